/*
 * An unchecked exception type that NetworkObserver uses to tell no-network failures apart from
 * other errors.
 */
package free.horoscope.palm.zodiac.astrology.predict.network.error;

public class NetworkException extends RuntimeException {
}
