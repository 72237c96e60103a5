/*
 * Declares the view and presenter interfaces of the monthly page: the presenter loads a
 * MonthlyInfo, from cache or network, and delivers it through showInfo.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.main.monthly;

import free.horoscope.palm.zodiac.astrology.predict.base.ListContract;
import free.horoscope.palm.zodiac.astrology.predict.network.article.MonthlyInfo;

public class MonthlyContract {
    interface View2 extends ListContract.ListView {
        void showInfo(MonthlyInfo info);
    }

    interface Presenter extends ListContract.ListPresenter<View2> {
        void loadData(boolean forceRefresh);
        void clearCache();
    }
}
