/*
 * Copies whatever a content URI points to into a new file in the app's cache dir, so later code
 * can work with a plain file path.
 */
package free.horoscope.palm.zodiac.astrology.predict.util.uri;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns picked content URIs into files the camera screens can read.
 */
public class UriUtils {

    public static boolean isFileUri(Uri uri) {
        // A URI with no scheme compares as not equal and gives false.
        return ContentResolver.SCHEME_FILE.equals(uri.getScheme());
    }

    /**
     * Copies the URI's content into the app cache and returns that file's path (the "cache path"
     * the caller asks for).
     */
    public static String getPath(Context context, Uri uri) throws IOException {
        // The current time in the name keeps picks made at different moments from overwriting each
        // other, e.g. "picked_1700000000000.jpg".
        File file = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        // Both streams are closed by try-with-resources, even when the copy fails partway.
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at end of stream, which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        return file.getAbsolutePath();
    }
}
