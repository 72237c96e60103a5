/*
 * Declares the yearly page's view and presenter contracts: a callback that shows the year's
 * reading, and loading with a pull-refresh flag plus cache clearing.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.main.yearly;

import free.horoscope.palm.zodiac.astrology.predict.base.ListContract;
import free.horoscope.palm.zodiac.astrology.predict.network.article.YearlyInfo;

class YearlyContract {

    interface YearlyView extends ListContract.ListView {
        void showYearInfo(YearlyInfo yearInfo);
    }

    interface YearlyPresenter extends ListContract.ListPresenter<YearlyView> {
        void loadData(boolean isPullRefresh);

        void clearCache();
    }

}
