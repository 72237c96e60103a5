package free.horoscope.palm.zodiac.astrology.predict.ui.character.pages.aspects;

import free.horoscope.palm.zodiac.astrology.predict.bean.RangeBean;

import io.d.e.d_2;

        /**
         * Forwards each emitted value to the view; a value that is not a RangeBean fails the cast.
         */
        final class AspectConsumer implements d_2 {


    private final AspectsContract.View2 view;

    private AspectConsumer(AspectsContract.View2 view) {
        this.view = view;
    }

    static d_2 create(AspectsContract.View2 view) {
        return new AspectConsumer(view);
    }

    @Override
    public void a(Object o) {
        view.showAspects((RangeBean) o);
    }
}
