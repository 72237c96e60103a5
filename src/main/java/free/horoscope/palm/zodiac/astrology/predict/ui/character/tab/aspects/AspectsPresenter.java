package free.horoscope.palm.zodiac.astrology.predict.ui.character.tab.aspects;

import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;
import free.horoscope.palm.zodiac.astrology.predict.data.HoroscopeDao;

import io.d.m;
import io.d.o;

/**
 * Same flow as the character tabs, but it calls queryHealth and the consumer casts the result to
 * ItemBean.
 */
public class AspectsPresenter implements AspectsContract.Presenter {
    private final AspectsContract.View2 view;
    private io.d.b.b_2 disposable;

    AspectsPresenter(AspectsContract.View2 view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    public int getSelectedSign() {
        return AppPrefs.getInstance().getInt("KEY_SELECTED_SIGN", 4);
    }

    @Override
    public void start() {
        loadData();
    }

    @Override
    public void stop() {
        // Null before start(), so stop() then does nothing.
        if (disposable != null) {
            disposable.b();
        }
    }

    public void loadData() {
        // Kept so stop() can reach it; a second start() overwrites the earlier value.
        disposable = m.a((o<Object>) emitter -> {
            emitter.a(HoroscopeDao.getInstance().queryHealth(getSelectedSign()));
        })
                .b(io.d.j.a_2.b())
                .a(io.d.a.b.a_2.a())
                .b(AspectsConsumer.create(view));
    }
}
