// Stand-in for Facebook Audience Network's AudienceNetworkAds: no network; initialising only marks
// it done.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    private static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }
}
