package free.horoscope.palm.zodiac.astrology.predict.base;

/**
 * A lifecycle object manager component
 */

public interface Lifecycle {

    /**
     * A start and stop pair for lifecycle-bound components.
     */
    void start();

    void stop();
}
