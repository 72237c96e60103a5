// Stand-in for the Facebook SDK's AppEventsLogger: nothing is sent; activateApp only counts the
// activations.
package com.facebook.appevents;

import android.app.Application;

public class AppEventsLogger {
    private static int activations;

    public static void activateApp(Application application) {
        activations++;
    }
}
