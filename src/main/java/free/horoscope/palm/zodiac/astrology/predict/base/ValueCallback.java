package free.horoscope.palm.zodiac.astrology.predict.base;

/**
 * A simple callback.
 *
 */
public interface ValueCallback<T> {
    /**
     * Invoked when the value is available.
     */
    void onResult(T value);
}
