// Stand-in for AdMob's MobileAds (Play services ads): no network; initialise only keeps the app id.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private static String appId;

    public static void initialize(Context context, String applicationId) {
        appId = applicationId;
    }
}
