/*
 * Sends each failure to two places: the log, with a merge: or detect: prefix, and an event whose
 * name the flag picks, where true means merge.
 */
package free.horoscope.palm.zodiac.astrology.predict.util;

import free.horoscope.palm.zodiac.astrology.predict.base.common.util.EventTracker;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.Logger;

/**
 * Records a failed face API call: logs the message and sends an event naming the API
 * (merge or detect).
 */
public class ApiErrorReporter {

    public static void reportApiError(String message, boolean merge) {
        Logger.logErrorMessage("ApiErrorReporter", (merge ? "merge: " : "detect: ") + message);
        EventTracker.logEvent(merge ? "api_merge_fail" : "api_detect_fail");
    }
}
