/*
 * Ties the aspects presenter, which needs only the Lifecycle start and stop calls, to a view that
 * stores that presenter and renders a loaded ParentBean.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.character.pages.aspects;

import free.horoscope.palm.zodiac.astrology.predict.base.Lifecycle;
import free.horoscope.palm.zodiac.astrology.predict.base.ValueCallback;
import free.horoscope.palm.zodiac.astrology.predict.data.bean.ParentBean;

class AspectsContract {
    interface Presenter extends Lifecycle {
    }

    interface View2 {
        void setPresenter(Presenter presenter);

        void showAspects(ParentBean rangeBean);
    }
}
