/*
 * Subclasses supply onNext and may cancel early through the protected handle. Each end callback
 * disposes only when a handle exists and is still live, so repeated end calls do nothing;
 * overriders must call super to keep this.
 */
package free.horoscope.palm.zodiac.astrology.predict.base;

/**
 * Stores the handle from onSubscribe(disposable) and releases it on both end paths.
 */
public abstract class BaseObserver<T> implements io.reactivex.Observer<T> {

    protected io.reactivex.disposables.Disposable disposable;

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void onComplete() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
