/*
 * Returns the external Future face/Poster folder path while storage permissions are granted, and
 * null otherwise. The folder is not created here.
 */
package free.horoscope.palm.zodiac.astrology.predict.util;

import android.os.Environment;

import free.horoscope.palm.zodiac.astrology.predict.HoroscopeApplication;

import java.io.File;

public class PosterStorage {
    public static String getPosterDirectory(){
        if (Permissions.isGranted(HoroscopeApplication.getInstance(), Permissions.STORAGE_PERMISSIONS)) {
            return Environment.getExternalStorageDirectory() + File.separator + "Future face" + File.separator + "Poster";
        }
        return null;
    }
}
