/*
 * Sends each named event to both AppsFlyer and Firebase Analytics through logEvent. The Firebase
 * copy is tagged with a device id that is read once, when the class loads.
 */
package free.horoscope.palm.zodiac.astrology.predict.base.common.util;

import android.os.Bundle;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;

import free.horoscope.palm.zodiac.astrology.predict.HoroscopeApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * APP data tracking
 */

public class EventTracker {
    private static String deviceId ="";
    static {
        // Read from DensityUtils during class initialization and reused for every later Firebase
        // event.
        deviceId = DensityUtils.getDeviceId(HoroscopeApplication.getInstance());
    }
    public static void logEvent(String eventName){
        logPlaceholder(eventName);

        logAppsFlyerEvent(eventName);

        logFirebaseEvent(eventName);
    }

    private static void logPlaceholder(String eventName){
    }

    private static void logAppsFlyerEvent(String eventName){
        Map<String, Object> eventValue = new HashMap<String, Object>();
        // AppsFlyer gets the event name twice: once as the event itself and once as its af_param_1
        // value.
        eventValue.put("af_param_1", eventName);
        AppsFlyerLib.getInstance().trackEvent(HoroscopeApplication.getInstance(), eventName, eventValue);
    }

    private static void logFirebaseEvent(String eventName){
        FirebaseAnalytics mFirebaseAnalytics;
        Bundle bundle = new Bundle();
        // The bundle uses the event name as both key and value, so logEvent("open") sends
        // open=open plus USER_DEVICE_ID.
        bundle.putString(eventName, eventName);
        bundle.putString("USER_DEVICE_ID", deviceId);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(HoroscopeApplication.getInstance());
        mFirebaseAnalytics.logEvent(eventName, bundle);
    }
}
