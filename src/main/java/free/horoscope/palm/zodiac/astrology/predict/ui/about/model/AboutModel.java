/*
 * Reads this app's versionName from the package manager for display on the about screen.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.about.model;

import android.content.Context;
import android.content.pm.PackageManager;

import free.horoscope.palm.zodiac.astrology.predict.HoroscopeApplication;

/**
 * Supplies the about screen's data: the installed versionName of this app.
 */
public class AboutModel {

    /**
     * Returns an empty string if the package cannot be looked up.
     */
    public String getVersion() {
        Context context = HoroscopeApplication.getInstance();
        try {
            // Looks up its own package with no extra flags, through the application instance, so
            // no Activity context is needed.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
