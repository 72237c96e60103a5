/*
 * Sets up the process at startup and tracks whether any activity is visible. Only the process
 * whose name matches starts the ad SDKs, the news manager, jobs and the keep service; other
 * processes get their own WebView data directory. Every process then initialises Facebook, the
 * DAO, AppsFlyer, the foreground tracker and crash reporting. The advertising ID is resolved off
 * the main thread into a static field that the news manager also receives.
 */
package free.horoscope.palm.zodiac.astrology.predict;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.util.Log;
import android.webkit.WebView;

import com.applovin.sdk.AppLovinSdk;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.facebook.FacebookSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.tencent.bugly.crashreport.CrashReport;

import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.DensityUtils;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.EventTracker;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.Logger;
import free.horoscope.palm.zodiac.astrology.predict.data.HoroscopeDao;
import free.horoscope.palm.zodiac.astrology.predict.firebase.NotificationHelper;
import free.horoscope.palm.zodiac.astrology.predict.job.AppJobService;
import free.horoscope.palm.zodiac.astrology.predict.service.KeepService;
import free.horoscope.palm.zodiac.astrology.predict.ui.lock.prefs.PrefsUtil;
import free.horoscope.palm.zodiac.astrology.predict.ui.news.manager.NewsManager;
import free.horoscope.palm.zodiac.astrology.predict.ui.palm.manager.PalmManager;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.SubscriptionPrefs;
import free.horoscope.palm.zodiac.astrology.predict.util.ChannelInfo;
import free.horoscope.palm.zodiac.astrology.predict.util.ForegroundTracker;

import io.mobitech.content.R;
import io.mobitech.content_ui.interfaces.OnLoadCompleteListener;

import java.security.MessageDigest;
import java.util.Map;

public class HoroscopeApplication extends MultiDexApplication implements Application.ActivityLifecycleCallbacks {
    /**
     * Counts activities between onActivityStarted and onActivityStopped; like inForeground it is
     * static and shared by the whole process.
     */
    private static int activeActivityCount = 0;
    private static boolean inForeground = false;
    private static HoroscopeApplication instance = null;
    private NewsManager newsManager;
    /**
     * Empty until initNewsManager's background task finishes and onPostExecute stores its result.
     */
    public static String advertisingId = "";
    public static Context appContext;
    public static boolean safeLockEnabled = false;
    public static boolean secondaryFlag = false;

    public static HoroscopeApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that getInstance, used below to read the safe lock preference, returns this
        // object rather than null.
        instance = this;
        // Callbacks run in registration order, so for each event MoPub's hooks and the
        // ActivityStack update run before this class's counter.
        registerActivityLifecycleCallbacks(new MoPubLifecycleCallbacks());
        registerActivityLifecycleCallbacks(this);
        MultiDex.install(this);
        // The process name is compared ignoring case; any other process of the app skips ads, news
        // and background work.
        if ("com.daily.horoscope.zodiac.facemystery.palmistry".equalsIgnoreCase(ChannelInfo.getProcessName())) {
            initThirdPartySdks();
            // A missing PREF_KEY_RECALL_USER counts as true, so the recall job is scheduled unless
            // it was stored as false or the user is subscribed.
            if (AppPrefs.getInstance().getBoolean("PREF_KEY_RECALL_USER", true) &&
                    !SubscriptionPrefs.isSubscribed()) {
                AppJobService.scheduleRecallJob();
            }
            AppJobService.scheduleKeepAlive();
            KeepService.launch(this);
            if (!SubscriptionPrefs.isSubscribed()) {
                NotificationHelper.getInstance().unsubscribeDailyTopic();
            }
        } else {
            // From Android P several processes cannot share one WebView data directory, so
            // secondary processes use their own suffix.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WebView.setDataDirectorySuffix("dir_name_no_separator");
            }
        }

        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        safeLockEnabled = PrefsUtil.getBoolean(getInstance(), "SETTINGS_SAFE_LOCK_KEY", false);
        PalmManager.getInstance().loadPalms();
        HoroscopeDao.init(this);
        initAppsFlyer();
        appContext = this.getApplicationContext();
        initLifecycleMonitor();

        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // The event name is the word Application followed directly by the hashed device ID, or by
        // nothing if hashing failed.
        EventTracker.logEvent("Application" + getHashedDeviceId(this));
    }

    private void initThirdPartySdks() {
        AudienceNetworkAds.initialize(this);
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        MoPubInitializer.initialize(this);
        AppLovinSdk.initializeSdk(this);
        initNewsManager(() -> {
        });
    }

    /**
     * Resolves an ID on a background thread, then on the main thread stores it, builds the
     * NewsManager with it, and calls the listener; getNewsManager returns null until then.
     */
    public void initNewsManager(final OnLoadCompleteListener listener) {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                AdvertisingIdClient.Info adInfo = null;
                // If this throws, the error is logged and adInfo stays null, so the device ID is
                // returned below; only if logging itself throws is the device ID stored and an
                // empty string returned.
                try {
                    adInfo = AdvertisingIdClient.getAdvertisingIdInfo(HoroscopeApplication.this);
                } catch (Exception e) {
                    try {
                        Log.e("HoroscopeApplication", e.getMessage(), e);
                    } catch (Exception exception) {
                        advertisingId = DensityUtils.getDeviceId(HoroscopeApplication.this);
                        return "";
                    }
                } catch (NoClassDefFoundError ignored) {
                }
                // A NoClassDefFoundError also leaves adInfo null. With no info or with ad tracking
                // limited, the device ID from DensityUtils is returned instead.
                try {
                    if (adInfo != null && !adInfo.isLimitAdTrackingEnabled()) {
                        return adInfo.getId();
                    } else {
                        return DensityUtils.getDeviceId(HoroscopeApplication.this);
                    }
                } catch (Exception exception) {
                    advertisingId = DensityUtils.getDeviceId(HoroscopeApplication.this);
                    return "";
                }
            }

            @Override
            protected void onPostExecute(String result) {
                advertisingId = result;
                newsManager = NewsManager.create(HoroscopeApplication.this.getApplicationContext(),
                        HoroscopeApplication.this.getBaseContext().getString(R.string.MOBITECH_CONTENT_PUBLISHER_API_KEY), result, null, "US");
                listener.onLoadComplete();
            }
        }.execute();
    }

    public static HoroscopeApplication getAppInstance() {
        return instance;
    }

    public String getAdvertisingId() {
        return advertisingId;
    }

    public NewsManager getNewsManager() {
        return newsManager;
    }

    private void initAppsFlyer() {
        Logger.setEnabled(false);
        AppsFlyerLib.getInstance().startTracking(this, "YOUR_APPSFLYER_DEV_KEY");
        AppsFlyerLib.getInstance().setDebugLog(false);
        AppsFlyerLib.getInstance().registerConversionListener(this, new AppsFlyerConversionListener() {
            @Override
            public void onInstallConversionDataLoaded(Map<String, String> conversionData) {
                // No af_status matches no branch below, and a missing is_first_launch counts as a
                // first launch.
                String status = "";
                boolean isFirstLaunch = true;
                for (String key : conversionData.keySet()) {
                    if ("af_status".equals(key)) {
                        status = conversionData.get(key);
                    } else if ("is_first_launch".equals(key)) {
                        // parseBoolean gives true only for "true" in any case, so "false" or a
                        // null value skips the handling below.
                        isFirstLaunch = Boolean.parseBoolean(conversionData.get(key));
                    }
                }
                // Example: {af_status=Non-organic, is_first_launch=true} logs
                // appsflyer_non_organic and stores false; Error is treated as organic, and any
                // other status changes nothing.
                if (isFirstLaunch) {
                    if ("Organic".equals(status)) {
                        EventTracker.logEvent("appsflyer_organic");
                        AppPrefs.getInstance().setUserNat(true);
                        onOrganicStatusChanged(instance, true);
                    } else if ("Non-organic".equals(status)) {
                        EventTracker.logEvent("appsflyer_non_organic");
                        AppPrefs.getInstance().setUserNat(false);
                        onOrganicStatusChanged(instance, false);
                    } else if ("Error".equals(status)) {
                        EventTracker.logEvent("appsflyer_error");
                        AppPrefs.getInstance().setUserNat(true);
                        onOrganicStatusChanged(instance, true);
                    }
                }
            }

            @Override
            public void onInstallConversionFailure(String errorMessage) {
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> attributionData) {
            }

            @Override
            public void onAttributionFailure(String errorMessage) {
            }
        });
    }

    /**
     * Mirrors ForegroundTracker's state into AppPrefs, apart from the inForeground field kept by
     * the callbacks below.
     */
    private void initLifecycleMonitor() {
        ForegroundTracker.init(this);
        ForegroundTracker.get().addListener(new ForegroundTracker.ForegroundListener() {
            @Override
            public void onForeground() {
                Logger.logInfo("Application", "onBecameForeground");
                AppPrefs.getInstance().setForegroundFlag(true);
            }

            @Override
            public void onBackground() {
                Logger.logInfo("Application", "onBecameBackground");
                AppPrefs.getInstance().setForegroundFlag(false);
            }
        });
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Starts pair with stops: after A starts, B starts and A stops, the count is 1 and the app
        // is still in the foreground.
        activeActivityCount++;
        inForeground = true;
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        activeActivityCount--;
        // Only the stop that brings the count to zero clears the foreground flag.
        if (activeActivityCount == 0) {
            inForeground = false;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * 组织状态已更改的方法。
     *
     * @param context   上下文
     * @param isOrganic 是否是有机的
     */
    public static void onOrganicStatusChanged(Context context, boolean isOrganic) {

    }

    @SuppressLint("DefaultLocale")
    public static String getHashedDeviceId(Context context) {
        StringBuilder result = new StringBuilder();
        try {
            String androidId = Settings.Secure
                    .getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            byte[] bytes = androidId.getBytes("UTF-8");
            digest.update(bytes, 0, bytes.length);
            bytes = digest.digest();
            for (byte b : bytes) {
                // %02X pads each byte to two digits and treats it as unsigned, so 10 gives 0A and
                // -1 gives FF, lowercased below to ff.
                result.append(String.format("%02X", b));
            }

            return result.toString().toLowerCase();
        } catch (Exception ignore) {
        }

        return "";
    }
}
