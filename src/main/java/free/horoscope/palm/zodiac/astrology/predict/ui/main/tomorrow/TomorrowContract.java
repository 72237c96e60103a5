/*
 * Declares the view and presenter interfaces of the tomorrow page: the presenter loads a
 * DailyInfo, from cache or network, and delivers it through showInfo.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.main.tomorrow;

import free.horoscope.palm.zodiac.astrology.predict.base.ListContract;
import free.horoscope.palm.zodiac.astrology.predict.network.article.DailyInfo;

class TomorrowContract {
    interface View2 extends ListContract.ListView {
        void showInfo(DailyInfo info);
    }

    interface Presenter extends ListContract.ListPresenter<View2> {
        void loadData(boolean forceRefresh);
        void clearCache();
    }
}
