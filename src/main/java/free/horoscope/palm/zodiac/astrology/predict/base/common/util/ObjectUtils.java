/*
 * Static null and emptiness checks for arrays, collections and strings, plus a click throttle that
 * keeps its last accepted click time in one static field shared by every caller.
 */
package free.horoscope.palm.zodiac.astrology.predict.base.common.util;

import java.util.Collection;

public class ObjectUtils {

    private static long lastClickTime;

    public static boolean isEmptyArray(Object[] array) {
        return isNull(array) || isZero(array.length);
    }

    public static boolean isEmptyCollection(Collection collection) {
        return isNull(collection) || isZero(collection.size());
    }

    public static boolean isNotEmptyCollection(Collection collection) {
        return !isNull(collection) && !isZero(collection.size());
    }

    public static boolean isNotNull(Object cs) {
        return !isNull(cs);
    }

    public static boolean isEmptyString(String cs) {
        // Whitespace counts as empty: "  " trims to length 0 and returns true.
        return (isNull(cs)) ? true : (isZero(cs.trim().length())) ? true : false;
    }

    public static boolean areAllNotNull(Object... objects) {
        for (Object object : objects) {
            if (isNull(object)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNotEmptyString(String cs) {
        return !isEmptyString(cs);
    }

    /**
     * 是否过快点击（400 毫秒内）
     */
    public static boolean isFastClick() {
        // Rejected clicks do not move lastClickTime. With a last click at 1000 ms, a call at 1300
        // returns true and keeps 1000; a call at 1450 then returns false and stores 1450. If the
        // clock is at or before the stored time, the click is accepted and the time is reset.
        long current = System.currentTimeMillis();
        if (lastClickTime < current) {
            long timeDiff = current - lastClickTime;
            if (timeDiff < 400) {
                return true;
            }
        }

        lastClickTime = current;
        return false;
    }

    public static boolean isZero(int value) {
        return value == 0;
    }

    public static boolean isNull(Object cs) {
        return cs == null;
    }

}
