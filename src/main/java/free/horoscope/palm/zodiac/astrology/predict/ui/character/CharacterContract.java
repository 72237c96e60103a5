package free.horoscope.palm.zodiac.astrology.predict.ui.character;

import free.horoscope.palm.zodiac.astrology.predict.base.Lifecycle;
import free.horoscope.palm.zodiac.astrology.predict.base.ValueCallback;

/**
 * Couples the character screen to its presenter: the view receives the presenter through
 * ValueCallback, and the presenter supplies the stored sign index that picks the title.
 */
public class CharacterContract {

    interface CharacterPresenter extends Lifecycle {

        int getSelectedSign();

    }

    interface CharacterView extends ValueCallback<CharacterPresenter> {
        void closePage();
    }
}
