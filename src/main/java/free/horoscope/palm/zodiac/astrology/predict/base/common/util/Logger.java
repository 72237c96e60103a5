package free.horoscope.palm.zodiac.astrology.predict.base.common.util;

import android.util.Log;

/**
 * Static wrappers around android.util.Log. Every method does nothing while enabled is false. It
 * defaults to true.
 */
public final class Logger {
    private static final String TAG = "b";
    private static boolean enabled = true;

    /**
     * Enables or disables logging.
     *
     * @param enable true if enable logging.
     */
    public static void setEnabled(boolean enable) {
        // A process-wide flag: it affects every later call from any caller.
        enabled = enable;
    }

    /**
     * Logs a debug message with the default tag.
     *
     * @param message 调试的内容。
     */
    public static void logDebugMessage(String message) {
        logDebug(TAG, message);
    }

    /**
     * Logs debug with a given tag and message.
     *
     * @param tag         The tag for logging.
     * @param msg A message to display.
     */
    public static void logDebug(String tag, String msg) {
        if (enabled) {
            // Appending "" turns a null tag or message into the text "null" before it reaches Log.
            Log.d(tag + "", msg + "");
        }
    }

    public static void log(String tag, String msg) {
        logDebug(tag, msg);
    }

    public static void debug(String tag, String msg) {
        logDebug(tag, msg);
    }

    /**
     * Logs message with a tag with given message.
     *
     * @param tag         The tag for logging.
     * @param msg A message to display.
     */
    public static void logInfo(String tag, String msg) {
        if (enabled) {
            Log.i(tag + "", msg + "");
        }
    }

    /**
     * Logs an error message with a throwable.
     *
     * @param throwable A {@link Throwable} object that represents an error message.
     */
    public static void logError(Throwable throwable) {
        if (enabled) {
            // Logs only the throwable's toString, with no stack trace. logErrorWithThrowable keeps
            // the trace.
            Log.e(TAG, throwable + "");
        }
    }

    /**
     * Logs an error message with given tag and the message.
     *
     * @param tag     The tag for the log.
     * @param message A message to display with the log.
     */
    public static void logErrorMessage(String tag, String message) {
        if (enabled) {
            Log.e(tag + "", message + "");
        }
    }

    /**
     * Logs an error with a throwable.
     *
     * @param tag   The tag for the log.
     * @param error A {@link Throwable} object that represents an error message.
     */
    public static void logErrorWithThrowable(String tag, Throwable error) {
        if (enabled) {
            // The message is empty. The stack trace comes from the throwable argument.
            Log.e(tag + "", "", error);
        }
    }

    /**
     * Logs an error message with an object.
     *
     * @param tag The tag for the log.
     * @param obj An {@link Object} that will be logged.
     */
    public static void logErrorObject(String tag, Object obj) {
        if (enabled) {
            Log.e(tag + "", obj + "");
        }
    }
}
