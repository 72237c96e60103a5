/*
 * A constant switch that is always true, so callers always choose the free-trial wording.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.subscription;

/**
 * Whether the primary plan is offered as a free trial. The primary SKU is the
 * "3days.freetrial" subscription, so the trial texts apply.
 */
public class TrialConfig {

    public static boolean isTrialEnabled() {
        return true;
    }
}
