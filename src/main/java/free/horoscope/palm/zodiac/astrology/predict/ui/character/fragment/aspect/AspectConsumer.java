package free.horoscope.palm.zodiac.astrology.predict.ui.character.fragment.aspect;

import free.horoscope.palm.zodiac.astrology.predict.data.bean.AspectsBean;

import io.reactivex.functions.Consumer;

/**
 * Passes each emitted value to the view. The value must be a AspectsBean, or the cast throws.
 */
final class AspectConsumer implements Consumer {

    private final AspectContract.AspectView view;

    private AspectConsumer(AspectContract.AspectView view) {
        this.view = view;
    }

    static Consumer create(AspectContract.AspectView view) {
        return new AspectConsumer(view);
    }

    @Override
    public void accept(Object object) {
        AspectsBean aspectBean = (AspectsBean) object;
        view.showAspects(aspectBean);
    }
}
