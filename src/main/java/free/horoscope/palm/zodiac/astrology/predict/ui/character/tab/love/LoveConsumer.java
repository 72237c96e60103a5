/*
 * Hands each value emitted by the love presenter's stream to the view's startChildFragment, cast
 * to CharacterBean, on the delivering thread.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.character.tab.love;

import free.horoscope.palm.zodiac.astrology.predict.data.bean.CharacterBean;

import io.reactivex.functions.Consumer;

final class LoveConsumer implements Consumer {
    private final LoveContract.View2 view;

    /**
     * Factory behind the private constructor; it returns the raw Consumer type the presenter
     * subscribes with.
     */
    static Consumer create(LoveContract.View2 view) {
        return new LoveConsumer(view);
    }

    private LoveConsumer(LoveContract.View2 view) {
        this.view = view;
    }

    @Override
    public void accept(Object o) {
        // The cast throws ClassCastException if the emitted value is not a CharacterBean.
        view.startChildFragment((CharacterBean) o);
    }
}
