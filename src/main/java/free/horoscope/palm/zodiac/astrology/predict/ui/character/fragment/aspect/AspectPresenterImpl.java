package free.horoscope.palm.zodiac.astrology.predict.ui.character.fragment.aspect;

import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;
import free.horoscope.palm.zodiac.astrology.predict.data.HoroscopeDao;

import io.d.m;
import io.d.o;

public class AspectPresenterImpl implements AspectContract.AspectPresenter {

    private final AspectContract.AspectView view;
    /**
     * Kept so stop can end the query started by loadSign. stop does nothing if start was never
     * called.
     */
    private io.d.b.b_2 disposable;

    AspectPresenterImpl(AspectContract.AspectView view) {
        this.view = view;
        view.onResult(this);
    }

    /**
     * The default of 4 matches CharacterPresenterImpl, so both screens fall back to the same sign.
     */
    public int getSelectedSign() {
        return AppPrefs.getInstance().getInt("KEY_SELECTED_SIGN", 4);
    }

    @Override
    public void start() {
        loadSign();
    }

    @Override
    public void stop() {
        if (disposable != null) {
            disposable.b();
        }
    }

    /**
     * Each call replaces the stored subscription, so stop only ends the most recent one.
     */
    public void loadSign() {
        disposable = m.a((o<Object>) emitter -> {
                    emitter.a(HoroscopeDao.getInstance().queryAspects(getSelectedSign()));
                }).b(io.d.j.a_2.b())
                .a(io.d.a.b.a_2.a())
                .b(AspectConsumer.create(view));

    }
}
