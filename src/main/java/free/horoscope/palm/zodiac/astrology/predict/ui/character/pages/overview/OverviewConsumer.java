package free.horoscope.palm.zodiac.astrology.predict.ui.character.pages.overview;

import free.horoscope.palm.zodiac.astrology.predict.bean.DetailBean;

import io.d.e.d_2;

/**
 * Forwards each emitted value to the view; a value that is not a DetailBean fails the cast.
 */
final class OverviewConsumer implements d_2 {


    private final OverviewContract.View2 view;

    private OverviewConsumer(OverviewContract.View2 view) {
        this.view = view;
    }

    static d_2 create(OverviewContract.View2 view) {
        return new OverviewConsumer(view);
    }

    @Override
    public void a(Object o) {
        view.startChildFragment((DetailBean) o);
    }
}
