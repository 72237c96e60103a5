/*
 * Loads the ParentBean for the stored sign on an IO thread and passes it to the view through
 * AspectConsumer on the main thread. The constructor registers this presenter with the view. start
 * launches the query, and stop disposes the subscription kept in disposable.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.character.pages.aspects;

import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;

import free.horoscope.palm.zodiac.astrology.predict.data.HoroscopeDao;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

public class AspectsPresenterImpl implements AspectsContract.Presenter {

    private final AspectsContract.View2 view;

    private io.reactivex.disposables.Disposable disposable;

    AspectsPresenterImpl(AspectsContract.View2 view) {
        this.view = view;
        view.setPresenter(this);
    }

    public int getSelectedSign() {
        // Falls back to 4 when nothing is saved under KEY_SELECTED_SIGN.
        return AppPrefs.getInstance().getInt("KEY_SELECTED_SIGN",4);
    }

    @Override
    public void start() {
        loadContent();
    }

    @Override
    public void stop() {
        // This is null until loadContent has run, so calling stop before start does nothing.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    // Queries in the background and delivers the result on the main thread
    public void loadContent() {
        disposable = Observable.create((ObservableOnSubscribe<Object>) emitter -> {
            emitter.onNext(HoroscopeDao.getInstance().queryParent(getSelectedSign()));
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(AspectConsumer.create(view));
    }
}
