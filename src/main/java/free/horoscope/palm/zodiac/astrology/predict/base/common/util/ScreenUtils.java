/*
 * Reads sizes from a context's display metrics and from system dimension resources. Every method
 * looks the values up on each call and keeps no state.
 */
package free.horoscope.palm.zodiac.astrology.predict.base.common.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Screen sizes and dp conversion for a given context.
 */
public class ScreenUtils {

    public static int dp2px(Context context, float dp) {
        // applyDimension multiplies dp by the density, and the cast drops the fraction: 10.5 dp at
        // density 1.5 gives 15.75, returned as 15.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The system's status bar height, 0 when the system does not define one.
     */
    public static int getStatusBarHeight(Context context) {
        return getSystemDimension(context.getResources(), "status_bar_height");
    }

    /**
     * The system's navigation bar height, 0 when the system does not define one.
     */
    public static int getNavigationBarHeight(Context context) {
        return getSystemDimension(context.getResources(), "navigation_bar_height");
    }

    private static int getSystemDimension(Resources resources, String name) {
        int resourceId = resources.getIdentifier(name, "dimen", "android");
        // getIdentifier yields 0 for a name the system does not define, and that maps to 0 rather
        // than to a lookup of resource 0, which would throw.
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
