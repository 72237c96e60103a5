// Stand-in for FirebaseAnalytics: nothing is sent; logged events are only recorded (loggedEvents()).
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();
    private final List<String> names = new ArrayList<>();
    private final List<Bundle> params = new ArrayList<>();

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public synchronized void logEvent(String name, Bundle bundle) {
        // Records any name as given, while the library drops events whose names break its naming
        // rules.
        names.add(name);
        params.add(bundle == null ? new Bundle() : new Bundle(bundle));
    }

    /** Test hook: the names of the events logged so far, oldest first. */
    public synchronized List<String> loggedEvents() {
        return new ArrayList<>(names);
    }

    /** Test hook: the parameters of the index-th logged event. */
    public synchronized Bundle loggedParams(int index) {
        return params.get(index);
    }
}
