/*
 * RxJava Consumer of any type that ignores every value it receives.
 */
package free.horoscope.palm.zodiac.astrology.predict.base;

import io.reactivex.functions.Consumer;

public class NoOpConsumer<T> implements Consumer<T> {
    @Override
    public void accept(T o) {
    }
}
