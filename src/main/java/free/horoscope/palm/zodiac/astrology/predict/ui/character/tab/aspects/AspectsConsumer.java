package free.horoscope.palm.zodiac.astrology.predict.ui.character.tab.aspects;

import free.horoscope.palm.zodiac.astrology.predict.bean.ItemBean;

import io.d.e.d_2;

final class AspectsConsumer implements d_2 {
    private final AspectsContract.View2 view;

    static d_2 create(AspectsContract.View2 view) {
        return new AspectsConsumer(view);
    }

    private AspectsConsumer(AspectsContract.View2 view) {
        this.view = view;
    }

    @Override
    public void a(Object o) {
        // The cast throws ClassCastException if the emitted value is not an ItemBean.
        view.showAspects((ItemBean) o);
    }
}
