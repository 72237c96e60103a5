/*
 * Queries the CharacterBean for the selected sign on an io thread and delivers it through
 * CareerConsumer on the main thread, keeping the subscription so stop can dispose it.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.character.tab.career;

import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;
import free.horoscope.palm.zodiac.astrology.predict.data.HoroscopeDao;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

public class CareerPresenter implements CareerContract.Presenter {
    private final CareerContract.View2 view;
    /**
     * Holds only the latest subscription; calling loadData again overwrites it.
     */
    private io.reactivex.disposables.Disposable disposable;

    CareerPresenter(CareerContract.View2 view) {
        this.view = view;
        // Registers with the view so the fragment can stop this presenter when its view is
        // destroyed.
        this.view.setPresenter(this);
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

    public int getSelectedSign() {
        // Falls back to 4 when no sign is stored.
        return AppPrefs.getInstance().getInt("KEY_SELECTED_SIGN", 4);
    }

    public void loadData() {
        disposable = Observable.create((ObservableOnSubscribe<Object>) emitter -> {
            emitter.onNext(HoroscopeDao.getInstance().queryCharacter(getSelectedSign()));
        })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(CareerConsumer.create(view));
    }
}
