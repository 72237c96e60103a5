/*
 * Hands each value emitted by the aspects presenter's stream to the view's showAspects, cast to
 * HealthBean, on the thread that delivers it.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.character.tab.aspects;

import free.horoscope.palm.zodiac.astrology.predict.data.bean.HealthBean;

import io.reactivex.functions.Consumer;

final class AspectsConsumer implements Consumer {
    private final AspectsContract.View2 view;

    /**
     * Factory behind the private constructor; it returns the raw Consumer type the presenter
     * subscribes with.
     */
    static Consumer create(AspectsContract.View2 view) {
        return new AspectsConsumer(view);
    }

    private AspectsConsumer(AspectsContract.View2 view) {
        this.view = view;
    }

    @Override
    public void accept(Object o) {
        // The cast throws ClassCastException if the emitted value is not an HealthBean.
        view.showAspects((HealthBean) o);
    }
}
