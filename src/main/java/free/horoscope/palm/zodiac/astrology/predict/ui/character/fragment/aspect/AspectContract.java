package free.horoscope.palm.zodiac.astrology.predict.ui.character.fragment.aspect;

import free.horoscope.palm.zodiac.astrology.predict.base.Lifecycle;
import free.horoscope.palm.zodiac.astrology.predict.base.ValueCallback;
import free.horoscope.palm.zodiac.astrology.predict.data.bean.AspectsBean;

/**
 * Couples the aspects page to its presenter: the view receives the presenter through ValueCallback
 * and draws an AspectsBean through showAspects. The presenter adds nothing beyond the start and
 * stop lifecycle calls.
 */
class AspectContract {

    interface AspectPresenter extends Lifecycle {
    }

    interface AspectView extends ValueCallback<AspectPresenter> {

        void showAspects(AspectsBean b);

    }
}
