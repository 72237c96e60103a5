// Stand-in for the AppLovin SDK: no network; initialising only marks it done.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    private static boolean initialized;

    public static void initializeSdk(Context context) {
        initialized = true;
    }
}
