/*
 * Reads this app's own package record from the PackageManager.
 */
package free.horoscope.palm.zodiac.astrology.predict.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Facts about this app's package.
 */
public class PackageUtils {

    /**
     * When the app was first installed (ms since epoch), 0 if unknown.
     */
    public static long getAppInstallTime(Context context) {
        try {
            // Flags 0 asks for no extra package details; only firstInstallTime is used.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            // The package looked up is the app's own, and this fallback covers the case where the
            // lookup fails anyway.
            return 0L;
        }
    }
}
