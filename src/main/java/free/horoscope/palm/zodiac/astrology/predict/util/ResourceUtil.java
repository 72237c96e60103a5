/*
 * Resource lookups that take their Context from the application instance, so callers need no
 * Context argument but the application must already exist. The unsuffixed methods only forward to
 * the "2" variants, and the display density is read once and cached.
 */
package free.horoscope.palm.zodiac.astrology.predict.util;

import android.content.res.AssetManager;
import android.content.res.Resources;

import free.horoscope.palm.zodiac.astrology.predict.HoroscopeApplication;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Resource utilities.
 */
public class ResourceUtil {

    public static String getString2(int id) {
        return HoroscopeApplication.getInstance().getString(id);
    }

    public static Resources getResources2() {
        return HoroscopeApplication.getInstance().getResources();
    }

    /**
     * Forwards to getString2, so both names return the same result.
     */
    public static String getString(int id) {
        return getString2(id);
    }

    public static Resources getResources() {
        return getResources2();
    }

    public static int getDimensionPixelOffset2(int resId) {
        return getResources2().getDimensionPixelOffset(resId);
    }

    /**
     * Zero means not yet read; the first call to getDensity fills it.
     */
    private static float density;

    public static float getDensity() {
        if (density <= 0) {
            density = getResources2().getDisplayMetrics().density;
        }
        return density;
    }

    /**
     * Rounds to the nearest pixel: density 1.5 and 7 dp give 10.5, which rounds to 11.
     */
    public static int dpToPx(float dp) {
        return Math.round(getDensity() * dp);
    }

    public static AssetManager getAssets2() {
        return HoroscopeApplication.getInstance().getAssets();
    }

    public static String readAssetText(String assetPath) {
        StringBuilder builder = new StringBuilder();
        AssetManager assetManager = getAssets2();
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(assetManager.open(assetPath)));
            String line;
            while ((line = in.readLine()) != null) builder.append(line);
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the partly read text is discarded, so the caller gets an empty string
            // instead of a fragment.
            builder.delete(0, builder.length());
        }
        return builder.toString().trim();
    }

    public static String getFormattedString(int resId, Object... args) {
        return getResources2().getString(resId, args);
    }
}
