/*
 * Schedules a one-shot callback: each method emits a single empty string after the delay and
 * passes it to onSuccess, with errors going to onError. The variants differ in the thread the
 * callback runs on and in whether a Disposable is returned for cancelling.
 */
package free.horoscope.palm.zodiac.astrology.predict.util;

import free.horoscope.palm.zodiac.astrology.predict.base.ErrorConsumer;
import free.horoscope.palm.zodiac.astrology.predict.base.NoOpConsumer;

import java.util.concurrent.TimeUnit;

/**
 * Timer utilities: delivers a callback after a delay.
 */
public class RxTimerUtil {
    /**
     * The callback runs on an io thread and no Disposable is returned, so once scheduled it cannot
     * be cancelled. The UI must not be touched from it.
     */
    public static void subscribeDelayed(NoOpConsumer<String> onSuccess,
                                        ErrorConsumer onError,
                                        long delayedMillis) {
        io.reactivex.Flowable.just("")
                .delay(delayedMillis, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(onSuccess, onError);
    }

    /**
     * Even with zero delay, emission passes through the delay and observeOn schedulers, so
     * onSuccess runs on another thread after this method returns.
     */
    public static void subscribeImmediate(NoOpConsumer<String> onSuccess) {
        subscribeDelayed(onSuccess, new ErrorConsumer(), 0);
    }

    /**
     * The callback runs on the main thread. Keep the returned Disposable and pass it to
     * DisposableUtil.dispose when the screen closes, so the callback does not fire after that.
     */
    public static io.reactivex.disposables.Disposable subscribeDelayedForDisposable(NoOpConsumer<String> onSuccess,
                                                           ErrorConsumer onError,
                                                           long delayedMillis) {
        return io.reactivex.Flowable.just("")
                .delay(delayedMillis, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    public static io.reactivex.disposables.Disposable subscribeImmediateForDisposable(NoOpConsumer<String> onSuccess) {
        return subscribeDelayedForDisposable(onSuccess, new ErrorConsumer(), 0);
    }

    /**
     * Same as subscribeDelayedForDisposable, with a new ErrorConsumer supplied as the error
     * handler.
     */
    public static io.reactivex.disposables.Disposable subscribeDelayedWithDefaultHandler(NoOpConsumer<String> onSuccess,
                                                                long delayedMillis) {
        return subscribeDelayedForDisposable(onSuccess, new ErrorConsumer(), delayedMillis);
    }
}
