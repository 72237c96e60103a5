package free.horoscope.palm.zodiac.astrology.predict.ui.character.tab.career;

import free.horoscope.palm.zodiac.astrology.predict.base.Lifecycle;
import free.horoscope.palm.zodiac.astrology.predict.base.ValueCallback;
import free.horoscope.palm.zodiac.astrology.predict.bean.DetailBean;

/**
 * Pairs the career tab view and presenter; the view receives the presenter through setPresenter.
 */
class CareerContract {
    interface View2 extends ValueCallback<Presenter> {
        void startChildFragment(DetailBean detailBean);
    }

    interface Presenter extends Lifecycle {
    }
}
