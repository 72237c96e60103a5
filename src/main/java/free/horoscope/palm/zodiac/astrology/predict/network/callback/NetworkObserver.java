/*
 * Adds a no-network hook to the base observer. When an error is a NetworkException, the subclass's
 * onNetworkError runs first, and then the base onError handles the error as usual.
 */
package free.horoscope.palm.zodiac.astrology.predict.network.callback;

import free.horoscope.palm.zodiac.astrology.predict.base.BaseObserver;
import free.horoscope.palm.zodiac.astrology.predict.network.error.NetworkException;

public abstract class NetworkObserver<T> extends BaseObserver<T> {

    @Override
    public void onError(Throwable e) {
        //无网络情况下
        if (e instanceof NetworkException) {
            onNetworkError();
        }
        // This runs for every error, including network ones, so the base handling is never
        // skipped.
        super.onError(e);
    }

    public abstract void onNetworkError();
}
