// Stand-in for AppsFlyer's AppsFlyerLib: nothing is sent; tracked events are only recorded
// (trackedEvents()), and conversion data reaches the listener only when a test hands it over
// with deliverConversionData.
package com.appsflyer;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();
    private final List<String> events = new ArrayList<>();
    private AppsFlyerConversionListener conversionListener;
    private String devKey;
    private boolean debugLog;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void startTracking(Application application, String key) {
        devKey = key;
    }

    public void setDebugLog(boolean enabled) {
        debugLog = enabled;
    }

    public void registerConversionListener(Context context, AppsFlyerConversionListener listener) {
        conversionListener = listener;
    }

    /**
     * The event values are dropped and only the name is kept; nothing is sent, as the real library
     * would.
     */
    public synchronized void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        events.add(eventName);
    }

    /** Test hook: the names of the events tracked so far, oldest first. */
    public synchronized List<String> trackedEvents() {
        return new ArrayList<>(events);
    }

    /** Test hook: attribution answers with this conversion data (on the main thread). */
    public void deliverConversionData(final Map<String, String> conversionData) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (conversionListener != null) {
                conversionListener.onInstallConversionDataLoaded(conversionData);
            }
        });
    }
}
