/*
 * Persists the subscription flag and a first-purchase marker in a private SharedPreferences file,
 * opened from the application instance when the class is first used. Writes use apply, so other
 * reads see them at once while the disk write happens in the background.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.subscription;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.billingclient.api.Purchase;

import free.horoscope.palm.zodiac.astrology.predict.HoroscopeApplication;

public class SubscriptionPrefs {
    private static final SharedPreferences
        prefs = HoroscopeApplication.getInstance().getSharedPreferences("SP_NAME_SUBSCRIPTION",
        Context.MODE_PRIVATE);

    public static boolean isSubscribed() {
        return prefs.getBoolean("PREF_KEY_IS_SUBSCRIPTION", false);
    }

    public static void setSubscribed(boolean value) {
        prefs.edit()
            .putBoolean("PREF_KEY_IS_SUBSCRIPTION", value)
            .apply();
    }

    /**
     * Defaults to true until clearFirstPurchase has run.
     */
    public static boolean isFirstPurchase() {
        return prefs.getBoolean("PREF_KEY_FIRST_PURCHASE", true);
    }

    public static void clearFirstPurchase() {
        prefs.edit()
            .putBoolean("PREF_KEY_FIRST_PURCHASE", false)
            .apply();
    }
    /**
     * Ignores null. Otherwise it only clears the first-purchase marker; the purchase itself is not
     * stored.
     */
    public static void onPurchase(Purchase purchase) {
        if (purchase == null) {
            return;
        }
        clearFirstPurchase();
    }
}
