/*
 * Loads the HealthBean for the selected sign on an io thread and hands it to AspectsConsumer on
 * the main thread, keeping the subscription so stop can dispose it.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.character.tab.aspects;

import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;
import free.horoscope.palm.zodiac.astrology.predict.data.HoroscopeDao;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

/**
 * Same flow as the character tabs, but it calls queryHealth and the consumer casts the result to
 * HealthBean.
 */
public class AspectsPresenter implements AspectsContract.Presenter {
    private final AspectsContract.View2 view;
    /**
     * Holds only the latest subscription; a second loadData overwrites it, leaving the earlier one
     * out of stop's reach.
     */
    private io.reactivex.disposables.Disposable disposable;

    AspectsPresenter(AspectsContract.View2 view) {
        this.view = view;
        // Registers with the view so the fragment can stop this presenter in onDestroyView.
        this.view.setPresenter(this);
    }

    public int getSelectedSign() {
        // Reads the stored sign and falls back to 4 when none is saved.
        return AppPrefs.getInstance().getInt("KEY_SELECTED_SIGN", 4);
    }

    @Override
    public void start() {
        loadData();
    }

    @Override
    public void stop() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public void loadData() {
        disposable = Observable.create((ObservableOnSubscribe<Object>) emitter -> {
            emitter.onNext(HoroscopeDao.getInstance().queryHealth(getSelectedSign()));
        })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(AspectsConsumer.create(view));
    }
}
