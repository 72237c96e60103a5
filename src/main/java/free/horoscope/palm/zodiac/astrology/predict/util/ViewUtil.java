/*
 * View helpers: one returns a view's position in its window, and one copies its drawing cache.
 */
package free.horoscope.palm.zodiac.astrology.predict.util;

import android.graphics.Bitmap;
import android.view.View;

/**
 * View utilities
 */
public class ViewUtil {
    public static int[] getLocationInWindow(View view) {
        // Filled by getLocationInWindow, with x at index 0 and y at index 1.
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return location;
    }

    /**
     * A copy of the view's drawing cache, or null when it has none. The view recycles its own cache when it is
     * detached (a list rebinding its rows), so a loader working on another thread takes the copy.
     */
    public static Bitmap copyDrawingCache(View view) {
        Bitmap cache = view.getDrawingCache();
        return cache == null ? null : Bitmap.createBitmap(cache);
    }
}
