package free.horoscope.palm.zodiac.astrology.predict.ui.character.fragment.aspect;

import free.horoscope.palm.zodiac.astrology.predict.bean.HoroscopeBean;

import io.d.e.d_2;

/**
 * Passes each emitted value to the view. The value must be a HoroscopeBean, or the cast throws.
 */
final class AspectConsumer implements d_2 {

    private final AspectContract.AspectView view;

    private AspectConsumer(AspectContract.AspectView view) {
        this.view = view;
    }

    static d_2 create(AspectContract.AspectView view) {
        return new AspectConsumer(view);
    }

    @Override
    public void a(Object object) {
        HoroscopeBean aspectBean = (HoroscopeBean) object;
        view.showAspects(aspectBean);
    }
}
