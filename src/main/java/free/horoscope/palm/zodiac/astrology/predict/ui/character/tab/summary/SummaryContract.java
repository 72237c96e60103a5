/*
 * Pairs the summary view, which takes its presenter and a CharacterBean to show, with a presenter
 * that adds nothing to Lifecycle's start and stop.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.character.tab.summary;

import free.horoscope.palm.zodiac.astrology.predict.base.Lifecycle;
import free.horoscope.palm.zodiac.astrology.predict.base.ValueCallback;
import free.horoscope.palm.zodiac.astrology.predict.data.bean.CharacterBean;

class SummaryContract {
    interface View2 {
        void setPresenter(Presenter presenter);

        void startChildFragment(CharacterBean detailBean);
    }

    interface Presenter extends Lifecycle {
    }
}
