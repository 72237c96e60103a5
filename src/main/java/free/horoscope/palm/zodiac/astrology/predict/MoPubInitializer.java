/*
 * Starts the MoPub SDK with AdMob mediation settings and INFO logging, and records in a static
 * flag when the SDK reports that initialisation has finished, posting an EventBus event at that
 * point.
 */
package free.horoscope.palm.zodiac.astrology.predict;

import android.content.Context;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.logging.MoPubLog;
import com.mopub.mobileads.GooglePlayServicesBanner;
import com.mopub.mobileads.GooglePlayServicesInterstitial;
import com.mopub.mobileads.GooglePlayServicesRewardedVideo;
import com.mopub.nativeads.GooglePlayServicesNative;

import org.greenrobot.eventbus.EventBus;

public class MoPubInitializer {

    /**
     * False until the init callback has run at least once; it is static and never reset, so it
     * holds for the whole process.
     */
    private static boolean sdkInitialized;

    public static void initialize(Context context) {

        SdkConfiguration.Builder configBuilder = new SdkConfiguration.Builder("YOUR_MOPUB_AD_UNIT_ID")
                .withMediationSettings(new GooglePlayServicesInterstitial.GooglePlayServicesMediationSettings(),
                        new GooglePlayServicesNative.GooglePlayServicesMediationSettings(),
                        new GooglePlayServicesBanner.GooglePlayServicesMediationSettings(),
                        new GooglePlayServicesRewardedVideo.GooglePlayServicesMediationSettings());

        // 设置 SDK SdkConfiguration.logLevel，此处设置为INFO
        MoPubLog.LogLevel level = MoPubLog.LogLevel.INFO;
        configBuilder.withLogLevel(level);

        MoPub.initializeSdk(context, configBuilder.build(), new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {
                /* MoPub SDK initialized; notify listeners only the first time. */
                if (!sdkInitialized) {
                    // Subscribers receive a plain String, so they must accept String events and
                    // compare against this value.
                    EventBus.getDefault().post("MOPUB_INITIALIZATION_FINISHED");
                }
                sdkInitialized = true;
            }
        });
    }

    /**
     * Lets callers check whether the SDK is ready before loading ads, instead of waiting for the
     * event.
     */
    public static boolean isInitialized() {
        return sdkInitialized;
    }
}
