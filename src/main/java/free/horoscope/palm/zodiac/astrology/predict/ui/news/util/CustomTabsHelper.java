/*
 * Keeps one process-wide binding to the browser's Custom Tabs service in static fields shared by
 * all callers. init must run first. The client only appears later, when the service reports itself
 * connected, so sessions can be missing for a while after init. The methods that touch the binding
 * are synchronized on the class.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.news.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.support.customtabs.CustomTabsClient;
import android.support.customtabs.CustomTabsIntent;
import android.support.customtabs.CustomTabsServiceConnection;
import android.support.customtabs.CustomTabsSession;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

/**
 * Opens news links in a Custom Tab. init binds to the browser's Custom Tabs service, createSession
 * opens a session (null until the service is connected) and pre-loads the given links, openUrl
 * launches a link with or without a session, release unbinds.
 */
public class CustomTabsHelper {

    private static Context boundContext;
    private static CustomTabsClient client;
    private static CustomTabsServiceConnection connection;

    public static synchronized void init(Context context) {
        // A binding already exists, so repeated init calls do nothing until release clears it.
        if (connection != null) {
            return;
        }
        String packageName = CustomTabsClient.getPackageName(context, null);
        // No browser on the device offers Custom Tabs; openUrl still works without a session.
        if (packageName == null) {
            return;
        }
        // The application context outlives any activity, so the binding and the later unbind use
        // the same long-lived context.
        boundContext = context.getApplicationContext();
        connection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient tabsClient) {
                client = tabsClient;
                client.warmup(0L);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                client = null;
            }
        };
        if (!CustomTabsClient.bindCustomTabsService(boundContext, packageName, connection)) {
            // Binding failed, so connection is cleared and a later init may try again.
            connection = null;
        }
    }

    public static synchronized CustomTabsSession createSession(Context context, Uri[] uris) {
        if (client == null) {
            return null;
        }
        // Sessions come only from a connected client; each uri is then passed to mayLaunchUrl so
        // the browser can prepare it.
        CustomTabsSession session = client.newSession(null);
        if (session != null) {
            for (Uri uri : uris) {
                session.mayLaunchUrl(uri, null, null);
            }
        }
        return session;
    }

    public static void openUrl(Activity activity, CustomTabsSession session, Resources resources, String url) {
        // Without a session the plain builder is used, so links still open, just without the
        // pre-loading.
        CustomTabsIntent.Builder builder = session == null ? new CustomTabsIntent.Builder() : new CustomTabsIntent.Builder(session);
        builder.setToolbarColor(resources.getColor(R.color.common_card_bg_color));
        builder.build().launchUrl(activity, Uri.parse(url));
    }

    public static synchronized void release() {
        if (connection != null && boundContext != null) {
            // Unbinds with the same context that bound, and clears both fields afterwards so that
            // init can bind anew.
            boundContext.unbindService(connection);
        }
        connection = null;
        client = null;
    }
}
