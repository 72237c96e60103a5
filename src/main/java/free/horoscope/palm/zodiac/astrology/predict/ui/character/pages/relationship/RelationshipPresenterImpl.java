/*
 * Loads the same CharacterBean query as the overview page for the stored sign, on an IO thread,
 * and hands it to the view through ContentConsumer on the main thread. The constructor registers
 * this presenter with the view. start runs loadContent, and stop disposes the subscription it
 * stored.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.character.pages.relationship;

import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;

import free.horoscope.palm.zodiac.astrology.predict.data.HoroscopeDao;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

public class RelationshipPresenterImpl implements RelationshipContract.Presenter {

    private final RelationshipContract.View2 view;

    private io.reactivex.disposables.Disposable disposable;

    RelationshipPresenterImpl(RelationshipContract.View2 view) {
        this.view = view;
        view.setPresenter(this);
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

    public int getSelectedSign() {
        // Falls back to 4 when no sign is saved under KEY_SELECTED_SIGN.
        return AppPrefs.getInstance().getInt("KEY_SELECTED_SIGN", 4);
    }

    // Queries in the background and delivers the result on the main thread
    public void loadContent() {
        disposable = Observable.create((ObservableOnSubscribe<Object>) emitter -> {
            emitter.onNext(HoroscopeDao.getInstance().queryCharacter(getSelectedSign()));
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(ContentConsumer.create(view));
    }
}
