/*
 * Reports whether a service of the given class is running under the fixed package name, by
 * scanning the running-service list from ActivityManager. It returns false when the manager or the
 * list is missing or empty.
 */
package free.horoscope.palm.zodiac.astrology.predict.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ServiceUtil {
    private static final String TAG = "af";

    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // Integer.MAX_VALUE asks for every entry, so a match is not cut off by a limit. On recent
        // Android versions the list holds only the caller's own services.
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services == null || services.isEmpty()) {
            return false;
        }
        boolean isServiceRunning = false;
        android.os.Process.myPid();
        for (int i = 0; i < services.size(); i++) {
            ActivityManager.RunningServiceInfo si = services.get(i);
            // Both the class name and the package must match, so a same-named class from another
            // package does not count.
            if (si.service.getClassName().equals(serviceClass.getName())
                    && "com.daily.horoscope.zodiac.facemystery.palmistry".equals(si.service.getPackageName())) {
                isServiceRunning = true;
                break;
            }
        }
        return isServiceRunning;
    }
}
