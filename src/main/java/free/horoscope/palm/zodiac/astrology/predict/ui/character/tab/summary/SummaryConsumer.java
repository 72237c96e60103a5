/*
 * Hands each value emitted by the summary presenter's stream to the view's startChildFragment,
 * cast to CharacterBean, on the thread that delivers it.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.character.tab.summary;

import free.horoscope.palm.zodiac.astrology.predict.data.bean.CharacterBean;

import io.reactivex.functions.Consumer;

final class SummaryConsumer implements Consumer {
    private final SummaryContract.View2 view;

    /**
     * Factory behind the private constructor; it returns the raw Consumer type the presenter
     * subscribes with.
     */
    static Consumer create(SummaryContract.View2 view) {
        return new SummaryConsumer(view);
    }

    private SummaryConsumer(SummaryContract.View2 view) {
        this.view = view;
    }

    @Override
    public void accept(Object o) {
        // The cast throws ClassCastException if the emitted value is not a CharacterBean.
        view.startChildFragment((CharacterBean) o);
    }
}
