/*
 * Contract between the today-horoscope presenter and its view: the presenter fetches the horoscope
 * and reports the selected sign, and the view receives the presenter through onResult and renders
 * a TodayInfo.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.today;

import free.horoscope.palm.zodiac.astrology.predict.base.Lifecycle;
import free.horoscope.palm.zodiac.astrology.predict.base.ValueCallback;
import free.horoscope.palm.zodiac.astrology.predict.network.article.TodayInfo;

class TodayContract {

    interface Presenter extends Lifecycle {
        void fetchHoroscope(boolean forceRefresh);

        int getSelectedSign();
    }

    interface View2 extends ValueCallback<Presenter> {
        void showHoroscope(TodayInfo horoscope);
    }
}
