/*
 * Gathers static helpers for sizes, the device id and installed packages. The dp methods take
 * their answer from ResourceUtil and the screen methods pass to ScreenUtils, so each value comes
 * from the same source the rest of the app uses.
 */
package free.horoscope.palm.zodiac.astrology.predict.base.common.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import free.horoscope.palm.zodiac.astrology.predict.HoroscopeApplication;
import free.horoscope.palm.zodiac.astrology.predict.util.ResourceUtil;

/**
 * Density and device helpers that need no context of their own (the application's is used).
 */
public class DensityUtils {

    /**
     * dp2px, dpToPx and dp all give the result of ResourceUtil.dpToPx; dpToPx accepts only whole
     * dp.
     */
    public static int dp2px(float dp) {
        return ResourceUtil.dpToPx(dp);
    }

    public static int dpToPx(int dp) {
        return ResourceUtil.dpToPx(dp);
    }

    public static int dp(float dp) {
        return ResourceUtil.dpToPx(dp);
    }

    public static int getScreenWidth(Context context) {
        return ScreenUtils.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return ScreenUtils.getScreenHeight(context);
    }

    public static int getStatusBarHeight(Context context) {
        return ScreenUtils.getStatusBarHeight(context);
    }

    /**
     * True when the system shows an on-screen navigation bar.
     */
    public static boolean hasNavigationBar(Context context) {
        Resources resources = context.getResources();
        // Looks up the system's own boolean resource by name. An id of 0 means this build does not
        // define it, which counts as no bar.
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && resources.getBoolean(id);
    }

    public static String getDeviceId(Context context) {
        return HoroscopeApplication.getHashedDeviceId(context);
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static boolean isAppInstalled(String packageName) {
        // Checks against the application instance, so callers need no context.
        return isPackageInstalled(HoroscopeApplication.getInstance(), packageName);
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        // getPackageInfo throws NameNotFoundException for a package that is not installed, and
        // that exception becomes false.
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
