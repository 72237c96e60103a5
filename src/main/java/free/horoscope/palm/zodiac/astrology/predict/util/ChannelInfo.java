/*
 * Finds the current process's name by matching its pid against the running app processes that the
 * activity manager lists.
 */
package free.horoscope.palm.zodiac.astrology.predict.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import free.horoscope.palm.zodiac.astrology.predict.HoroscopeApplication;

/**
 * Facts about the running process.
 */
public class ChannelInfo {

    /**
     * The name of the current process (the package name for the main process), or null if the
     * system does not list it.
     */
    public static String getProcessName() {
        ActivityManager manager = (ActivityManager) HoroscopeApplication.getInstance()
                .getSystemService(Context.ACTIVITY_SERVICE);
        // A missing activity manager or a null process list leads straight to null.
        if (manager != null && manager.getRunningAppProcesses() != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                // The first entry with the same pid is returned.
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }
}
