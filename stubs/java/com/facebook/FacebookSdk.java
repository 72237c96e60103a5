// Stand-in for the Facebook SDK's FacebookSdk (4.x): no network; sdkInitialize keeps the app
// context.
package com.facebook;

import android.content.Context;

public class FacebookSdk {
    private static Context applicationContext;

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
