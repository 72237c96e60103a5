/*
 * Declares the fragment-side TodayDataView, which shows a TodayInfo, and the presenter-side
 * TodayView, which loads data and clears the cache.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.main.today;

import free.horoscope.palm.zodiac.astrology.predict.base.ListContract;
import free.horoscope.palm.zodiac.astrology.predict.network.article.TodayInfo;

public class TodayContract {
    interface TodayDataView extends ListContract.ListView {

        void showTodayInfo(TodayInfo todayInfo);

    }
    interface TodayView extends ListContract.ListPresenter<TodayDataView> {

        void loadData(boolean clear);

        void clearCache();

    }
}
