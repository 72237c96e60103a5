/*
 * Resolves a color resource id to its int value through the application instance, so callers need
 * no Context of their own.
 */
package free.horoscope.palm.zodiac.astrology.predict.util;

import android.support.v4.content.ContextCompat;

import free.horoscope.palm.zodiac.astrology.predict.HoroscopeApplication;

public class ColorUtil {
    public static int getColor(int colorId) {
        return ContextCompat.getColor(HoroscopeApplication.getInstance(), colorId);
    }
}
