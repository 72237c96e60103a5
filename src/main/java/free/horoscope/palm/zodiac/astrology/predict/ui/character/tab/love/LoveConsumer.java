package free.horoscope.palm.zodiac.astrology.predict.ui.character.tab.love;

import free.horoscope.palm.zodiac.astrology.predict.bean.DetailBean;

import io.d.e.d_2;

final class LoveConsumer implements d_2 {
    private final LoveContract.View2 view;

    static d_2 create(LoveContract.View2 view) {
        return new LoveConsumer(view);
    }

    private LoveConsumer(LoveContract.View2 view) {
        this.view = view;
    }

    @Override
    public void a(Object o) {
        // The cast throws ClassCastException if the emitted value is not a DetailBean.
        view.startChildFragment((DetailBean) o);
    }
}
