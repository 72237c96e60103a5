package free.horoscope.palm.zodiac.astrology.predict.ui.character.fragment.aspect;

import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;
import free.horoscope.palm.zodiac.astrology.predict.data.HoroscopeDao;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

/**
 * Reads the aspects of the selected sign from the local database off the main thread and passes
 * the result to the view. start runs loadSign, and stop disposes its subscription. The sign index
 * comes from app preferences and is 4 when none is stored.
 */
public class AspectPresenterImpl implements AspectContract.AspectPresenter {

    private final AspectContract.AspectView view;
    private io.reactivex.disposables.Disposable disposable;

    AspectPresenterImpl(AspectContract.AspectView view) {
        this.view = view;
        view.onResult(this);
    }

    public int getSelectedSign() {
        return AppPrefs.getInstance().getInt("KEY_SELECTED_SIGN", 4);
    }

    @Override
    public void start() {
        loadSign();
    }

    @Override
    public void stop() {
        // The null check lets stop run safely before start has been called.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public void loadSign() {
        // The source emits one value and never completes. The consumer casts that value to
        // AspectsBean and calls showAspects on the main thread.
        disposable = Observable.create((ObservableOnSubscribe<Object>) emitter -> {
                    emitter.onNext(HoroscopeDao.getInstance().queryAspects(getSelectedSign()));
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(AspectConsumer.create(view));

    }
}
