package free.horoscope.palm.zodiac.astrology.predict.base;

/**
 * Represents some code that can be executed.
 */
public interface Action {
    /**
     * Run the code.
     */
    void run();
}
