/*
 * Opens the system app-details settings screen for one hard-coded package, by building a package:
 * URI intent; any exception from starting it is swallowed.
 */
package free.horoscope.palm.zodiac.astrology.predict.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class AppSettings {
    public static void openAppSettings(Context context){
        try{
            String PACKAGE_URL_SCHEME = "package:";
            Uri uri = Uri.parse(PACKAGE_URL_SCHEME + "com.daily.horoscope.zodiac.facemystery.palmistry");
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
            // NEW_TASK lets a non-Activity context, such as the application, start the screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }
}
