// Stand-in for Tencent Bugly's CrashReport: nothing is uploaded; init keeps the app id and flag.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    private static String appId;
    private static boolean debug;

    /**
     * Only stores its arguments; Bugly installs crash capture here.
     */
    public static void initCrashReport(Context context, String crashReportAppId, boolean isDebug) {
        appId = crashReportAppId;
        debug = isDebug;
    }
}
