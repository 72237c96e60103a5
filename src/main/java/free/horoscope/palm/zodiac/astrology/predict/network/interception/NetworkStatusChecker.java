/*
 * Reports whether the device has an active network, by asking the system ConnectivityManager each
 * time it is called.
 */
package free.horoscope.palm.zodiac.astrology.predict.network.interception;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkStatusChecker {

    private final Context context;

    public NetworkStatusChecker(Context context) {
        // It keeps the application context, so a long-lived checker does not hold on to an
        // activity passed in.
        this.context = context.getApplicationContext();
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network, so the result is false. A network
        // that is still connecting counts as available.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }
}
