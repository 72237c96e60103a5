package free.horoscope.palm.zodiac.astrology.predict.util;

import android.view.View;

/**
 * View utilities
 */
public class ViewUtil {
    public static int[] getLocationInWindow(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return location;
    }
}
