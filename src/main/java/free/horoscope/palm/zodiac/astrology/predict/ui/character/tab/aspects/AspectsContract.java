/*
 * Pairs the aspects view, which takes its presenter and a HealthBean to show, with a presenter
 * that adds nothing to Lifecycle's start and stop.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.character.tab.aspects;

import free.horoscope.palm.zodiac.astrology.predict.base.Lifecycle;
import free.horoscope.palm.zodiac.astrology.predict.base.ValueCallback;
import free.horoscope.palm.zodiac.astrology.predict.data.bean.HealthBean;

class AspectsContract {
    interface View2 {
        void setPresenter(Presenter presenter);

        void showAspects(HealthBean bean);
    }

    interface Presenter extends Lifecycle {
    }
}
