/*
 * Names the storage permission pair and checks a whole group at once through ContextCompat.
 */
package free.horoscope.palm.zodiac.astrology.predict.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * Permission groups the app asks for, and a check that all of a group are granted.
 */
public class Permissions {
    public static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static boolean isGranted(Context context, String[] permissions) {
        for (String permission : permissions) {
            // The first permission not granted ends the loop, so one denied permission makes the
            // group count as denied.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        // Also reached for an empty array, which counts as granted.
        return true;
    }
}
