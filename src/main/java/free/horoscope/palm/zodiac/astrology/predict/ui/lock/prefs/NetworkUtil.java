/*
 * Reports whether Wi-Fi or mobile data is connected by asking ConnectivityManager for those two
 * network types. It returns false when neither is connected, or when anything thrown during the
 * query is swallowed by the catch.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.lock.prefs;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

    /**
     * 检查网络是否可以
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean flag = false;
        try {
            ConnectivityManager cwjManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifi = cwjManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo internet = cwjManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if (wifi.isConnected() || internet.isConnected()) {
                flag = true;
            }

        } catch (Throwable t) {

        }

        return flag;
    }
}
