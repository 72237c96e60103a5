/*
 * RxJava Consumer for error callbacks that hands every Throwable to Logger.logError and does
 * nothing else.
 */
package free.horoscope.palm.zodiac.astrology.predict.base;

import free.horoscope.palm.zodiac.astrology.predict.base.common.util.Logger;

import io.reactivex.functions.Consumer;

public class ErrorConsumer implements Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) {
        Logger.logError(throwable);
    }

}
