package free.horoscope.palm.zodiac.astrology.predict.base.common.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import free.horoscope.palm.zodiac.astrology.predict.HoroscopeApplication;

public class StoreHelper {

    public static void openStoreForPackage(String androidPackage) {
        // An empty url makes buildStoreUri build the link from the package name.
        openStore("", androidPackage);

    }

    public static void openStore(String url, String androidPackage) {
        try {
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
            // NEW_TASK is required because the activity is started from the application context,
            // not from an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Targets the Play Store app only when it is installed. Otherwise it goes straight to
            // the web link.
            if (DensityUtils.isAppInstalled("com.android.vending")) {
                intent.setData(buildStoreUri(url, androidPackage, false));
                // Pins an explicit activity class. If that class cannot be found, startActivity
                // throws ActivityNotFoundException, and the catch opens the web link instead.
                intent.setClassName("com.android.vending", "com.android.vending.AssetBrowserActivity");
                HoroscopeApplication.getInstance().startActivity(intent);
            } else {
                openWebStoreUrl(url, androidPackage);
            }
        } catch (ActivityNotFoundException anfe) {
            // Fallback scenario
            openWebStoreUrl(url, androidPackage);
        }
    }


    /**
     * Opens the Android web Store's app page. Not to be confused with
     * openStore* variants, which rather open the Android app Store app.
     *
     * @param androidPackage the package for which to display the app page in the
     *                       Android web Store
     */
    public static void openWebStoreForPackage(String androidPackage) {
        openWebStoreUrl("", androidPackage);
    }

    /**
     * Opens the Android web Store's app page for the given url. Not to be confused with
     * openStore* variants, which rather open the Android app Store app.
     *
     * @param androidPackage the package for which to display the app page in the Android web
     *                       Store
     */
    public static void openWebStoreUrl(String url, String androidPackage) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(buildStoreUri(url, androidPackage, true));
        // Starts only when some app can handle the link. Otherwise nothing happens, and nothing is
        // reported.
        if (intent.resolveActivity(HoroscopeApplication.getInstance().getPackageManager()) != null) {
            HoroscopeApplication.getInstance().startActivity(intent);
        }
    }

    /**
     * 通过url或者包名 获取Google play 商店链接
     *
     * @param url            the url to link to in the Android Store
     * @param androidPackage the package for which to display the app page in the Android web
     *                       Store
     * @param web            whether to open a Web link
     */
    public static Uri buildStoreUri(String url, String androidPackage, boolean web) {
        if (!TextUtils.isEmpty(url))
            return Uri.parse(url);
        if (web) {
            return Uri.parse("https://play.google.com/store/apps/details?id=" + androidPackage);
        }
        return Uri.parse("market://details?id=" + androidPackage);
    }

    public static void startViewIntent(Context context, Uri uri) {
        // Any failure to start, including no matching handler, is swallowed.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {}
    }
}
