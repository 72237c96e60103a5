package free.horoscope.palm.zodiac.astrology.predict.ui.character;

import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;

/**
 * Gives itself to the view in its constructor and reads the selected sign index from app
 * preferences, which is 4 when none is stored. start and stop do nothing.
 */
public class CharacterPresenterImpl implements CharacterContract.CharacterPresenter {

    private CharacterContract.CharacterView view;

    public CharacterPresenterImpl(CharacterContract.CharacterView view) {
        this.view = view;
        this.view.onResult(this);
    }

    @Override
    public int getSelectedSign() {
        return AppPrefs.getInstance().getInt("KEY_SELECTED_SIGN", 4);
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }
}
