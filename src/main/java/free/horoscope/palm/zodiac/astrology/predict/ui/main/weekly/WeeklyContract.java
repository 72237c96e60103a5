/*
 * Declares the weekly page's view and presenter contracts: a callback that shows the week's
 * reading, and loading with a pull-refresh flag plus cache clearing.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.main.weekly;

import free.horoscope.palm.zodiac.astrology.predict.base.ListContract;
import free.horoscope.palm.zodiac.astrology.predict.network.article.WeeklyInfo;

class WeeklyContract {

    interface WeeklyView extends ListContract.ListView {
        void showWeekInfo(WeeklyInfo weekInfo);
    }

    interface WeeklyPresenter extends ListContract.ListPresenter<WeeklyView> {
        void loadData(boolean isPullRefresh);

        void clearCache();
    }

}
