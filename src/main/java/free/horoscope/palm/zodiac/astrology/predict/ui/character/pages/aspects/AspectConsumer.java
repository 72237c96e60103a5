package free.horoscope.palm.zodiac.astrology.predict.ui.character.pages.aspects;

import free.horoscope.palm.zodiac.astrology.predict.data.bean.ParentBean;

import io.reactivex.functions.Consumer;

        /**
         * Forwards each emitted value to the view; a value that is not a ParentBean fails the cast.
         */
        final class AspectConsumer implements Consumer {


    private final AspectsContract.View2 view;

    private AspectConsumer(AspectsContract.View2 view) {
        this.view = view;
    }

    static Consumer create(AspectsContract.View2 view) {
        return new AspectConsumer(view);
    }

    @Override
    public void accept(Object o) {
        view.showAspects((ParentBean) o);
    }
}
