/*
 * Pairs a view that receives its presenter through ValueCallback and shows a version string with a
 * presenter that has only the Lifecycle calls.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.about;

import free.horoscope.palm.zodiac.astrology.predict.base.Lifecycle;
import free.horoscope.palm.zodiac.astrology.predict.base.ValueCallback;

class AboutContract {

    interface View extends ValueCallback<Presenter> {

        void showVersion(String version);
    }

    interface Presenter extends Lifecycle {
    }
}
