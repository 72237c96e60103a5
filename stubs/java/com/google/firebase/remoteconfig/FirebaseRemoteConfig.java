// Stand-in for Firebase Remote Config: setConfigSettings(settings) sets the settings,
// setDefaults(xmlRes) loads the in-app defaults (a <defaultsMap> of <entry><key/><value/>), and
// fetchAndActivate. There is no Firebase backend: the "server" holds only the values a test puts
// there with setServerValue; a fetch always completes, and activating makes those values win over
// the defaults.
package com.google.firebase.remoteconfig;

import android.app.Application;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private final Map<String, String> server = new HashMap<>();
    private FirebaseRemoteConfigSettings settings;

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Test hook: the backend serves this value for the key from the next fetch on. */
    public static void setServerValue(String key, String value) {
        synchronized (INSTANCE) {
            INSTANCE.server.put(key, value);
        }
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings configSettings) {
        // The settings are only stored, so fetches here are never throttled by the minimum fetch
        // interval as the library's are.
        this.settings = configSettings;
    }

    public synchronized void setDefaults(int resourceId) {
        XmlResourceParser parser = application().getResources().getXml(resourceId);
        try {
            String key = null;
            String value = null;
            String tag = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) {
                        key = parser.getText();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        defaults.put(key.trim(), value == null ? "" : value);
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Bad remote config defaults resource " + resourceId, e);
        } finally {
            parser.close();
        }
    }

    public Task<Boolean> fetchAndActivate() {
        Task<Boolean> task = new Task<>();
        synchronized (this) {
            active.putAll(server);
        }
        // Always succeeds here, even when the server holds nothing new, while the library's task
        // can fail, for example when it is throttled or offline.
        task.finish(true);
        return task;
    }

    public synchronized String getString(String key) {
        if (active.containsKey(key)) {
            return active.get(key);
        }
        return defaults.containsKey(key) ? defaults.get(key) : "";
    }

    public long getLong(String key) {
        String value = getString(key);
        if (value.isEmpty()) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a long.", e);
        }
    }

    private static Application application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("No application to read the defaults from", e);
        }
    }
}
