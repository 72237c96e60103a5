/*
 * Disposes an RxJava subscription only when it is non-null and not yet disposed, so callers may
 * pass a field that was never set.
 */
package free.horoscope.palm.zodiac.astrology.predict.util;

public class DisposableUtil {
    public static void dispose(io.reactivex.disposables.Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
