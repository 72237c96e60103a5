/*
 * Ties the relationship presenter, which needs only the Lifecycle start and stop calls, to a view
 * that stores it and renders a loaded CharacterBean.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.character.pages.relationship;

import free.horoscope.palm.zodiac.astrology.predict.base.Lifecycle;
import free.horoscope.palm.zodiac.astrology.predict.base.ValueCallback;
import free.horoscope.palm.zodiac.astrology.predict.data.bean.CharacterBean;

class RelationshipContract {
    interface Presenter extends Lifecycle {
    }

    interface View2 {
        void setPresenter(Presenter presenter);

        void startChildFragment(CharacterBean detailBean);
    }
}
