/*
 * Static helpers for the explosion effect: a dp-to-pixel conversion using the system density, and
 * an offscreen bitmap copy of a view's current drawing.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.main.lucky.explosionfield;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Sizes in dp for the explosion, and a snapshot of the view that explodes.
 */
public class ViewUtils {

    /**
     * Read once when the class loads, from the system resources rather than from any activity.
     */
    private static final float DENSITY = Resources.getSystem().getDisplayMetrics().density;

    public static int dpToPx(int dp) {
        // Rounded to the nearest pixel: at density 1.5, 3 dp is 4.5 and becomes 5.
        return Math.round(dp * DENSITY);
    }

    /**
     * Draws the view into a new bitmap of its size (at least 1 x 1, as a view not laid out yet has
     * none).
     */
    public static Bitmap captureBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
}
