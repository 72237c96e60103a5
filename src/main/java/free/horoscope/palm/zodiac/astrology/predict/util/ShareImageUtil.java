/*
 * Holds one bitmap in static state shared by both methods, so captureView must run before
 * saveShareImage for the saved file to show the current view.
 */
package free.horoscope.palm.zodiac.astrology.predict.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;

/**
 * Keeps a picture of a view for sharing: captureView draws it, saveShareImage writes the last
 * picture to a file in the app's storage.
 */
public class ShareImageUtil {
    private static Bitmap shareBitmap;

    public static void captureView(View view) {
        // A view that has not been laid out has zero size, and Bitmap.createBitmap rejects zero
        // dimensions; the earlier capture, if any, is kept.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        shareBitmap = bitmap;
    }

    public static File saveShareImage(Context context) {
        File file = new File(context.getFilesDir(), "share_image.jpg");
        if (shareBitmap != null) {
            // With no capture yet, nothing is written and the returned file may not exist or may
            // still hold an earlier image.
            MediaFiles.saveBitmap(file.getAbsolutePath(), shareBitmap, 90, false);
        }
        // The name is fixed, so each save overwrites the previous share image.
        return file;
    }
}
