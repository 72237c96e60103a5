/*
 * Builds a chooser for sending an image file. The file is exposed through a FileProvider content
 * URI, because other apps cannot open a raw path from this app's storage.
 */
package free.horoscope.palm.zodiac.astrology.predict.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import free.horoscope.palm.zodiac.astrology.predict.base.common.util.ObjectUtils;

import java.io.File;

public class ShareUtil {
    public static Intent createShareIntent(Context context, String imagePath, String title) {
        Uri uri = null;
        // For a null or empty path, uri stays null and the intent is still built, with a null
        // stream extra.
        if (ObjectUtils.isNotEmptyString(imagePath)) {
            File imgFile = new File(imagePath);
            if (ObjectUtils.isNotNull(imgFile)) {
                // The authority must match a provider declared in the manifest, and the file must
                // lie under a path its configuration lists; otherwise getUriForFile throws
                // IllegalArgumentException.
                uri = FileProvider.getUriForFile(context,
                        "com.daily.horoscope.zodiac.facemystery.palmistry.fileProvider", imgFile);
                context.grantUriPermission(context.getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        }
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setType("image/*");
        return Intent.createChooser(shareIntent, title);
    }
}
