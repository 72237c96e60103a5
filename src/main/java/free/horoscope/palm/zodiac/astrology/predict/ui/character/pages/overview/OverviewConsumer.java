package free.horoscope.palm.zodiac.astrology.predict.ui.character.pages.overview;

import free.horoscope.palm.zodiac.astrology.predict.data.bean.CharacterBean;

import io.reactivex.functions.Consumer;

/**
 * Forwards each emitted value to the view; a value that is not a CharacterBean fails the cast.
 */
final class OverviewConsumer implements Consumer {


    private final OverviewContract.View2 view;

    private OverviewConsumer(OverviewContract.View2 view) {
        this.view = view;
    }

    static Consumer create(OverviewContract.View2 view) {
        return new OverviewConsumer(view);
    }

    @Override
    public void accept(Object o) {
        view.startChildFragment((CharacterBean) o);
    }
}
