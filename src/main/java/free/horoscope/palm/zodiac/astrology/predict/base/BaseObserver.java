package free.horoscope.palm.zodiac.astrology.predict.base;

/**
 * Stores the handle from a(disposable) and releases it on both end paths.
 */
public abstract class BaseObserver<T> implements io.d.r<T> {

    protected io.d.b.b_2 disposable;

    @Override
    public void a(io.d.b.b_2 disposable) {
        this.disposable = disposable;
    }

    @Override
    public void y_() {
        // Guards against null before subscription and against disposing twice.
        if (disposable != null && !disposable.b()) {
            disposable.a();
        }
    }

    @Override
    public void a(Throwable e) {
        e.printStackTrace();
        if (disposable != null && !disposable.b()) {
            disposable.a();
        }
    }
}
