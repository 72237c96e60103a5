package free.horoscope.palm.zodiac.astrology.predict.util;

import free.horoscope.palm.zodiac.astrology.predict.base.ErrorConsumer;
import free.horoscope.palm.zodiac.astrology.predict.base.NoOpConsumer;

import java.util.concurrent.TimeUnit;

/**
 * Timer utilities: delivers a callback after a delay.
 */
public class RxTimerUtil {
    public static void subscribeDelayed(NoOpConsumer<String> onSuccess,
                                        ErrorConsumer onError,
                                        long delayedMillis) {
        io.d.f_2.b("")
                .a(delayedMillis, TimeUnit.MILLISECONDS)
                .a(io.d.j.a_2.b())
                .a(onSuccess, onError);
    }

    public static void subscribeImmediate(NoOpConsumer<String> onSuccess) {
        subscribeDelayed(onSuccess, new ErrorConsumer(), 0);
    }

    public static io.d.b.b_2 subscribeDelayedForDisposable(NoOpConsumer<String> onSuccess,
                                                           ErrorConsumer onError,
                                                           long delayedMillis) {
        return io.d.f_2.b("")
                .a(delayedMillis, TimeUnit.MILLISECONDS)
                .a(io.d.a.b.a_2.a())
                .a(onSuccess, onError);
    }

    public static io.d.b.b_2 subscribeImmediateForDisposable(NoOpConsumer<String> onSuccess) {
        return subscribeDelayedForDisposable(onSuccess, new ErrorConsumer(), 0);
    }

    public static io.d.b.b_2 subscribeDelayedWithDefaultHandler(NoOpConsumer<String> onSuccess,
                                                                long delayedMillis) {
        return subscribeDelayedForDisposable(onSuccess, new ErrorConsumer(), delayedMillis);
    }
}
