/*
 * Wraps a MoPub interstitial for one config id. load() builds a fresh interstitial from the third
 * config entry, registers a listener and then requests the ad. The listener's callbacks update the
 * shared idle, loading and loadTime state and forward each event to the attached AdListener.
 * show() displays a ready ad and marks it idle, and destroy() detaches and releases the SDK
 * object.
 */
package free.horoscope.palm.zodiac.astrology.predict.ads;

import android.app.Activity;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.Logger;

import free.horoscope.palm.zodiac.astrology.predict.base.common.util.EventTracker;

public class InterstitialAd extends Ad {
    private static String TAG = "e";
    private MoPubInterstitial interstitial;

    @Override
    public boolean isReady() {
        // Ready only after a successful load that has not been shown since: the interstitial must
        // exist, no load may be in flight, onInterstitialLoaded must have cleared idle, and the
        // SDK must also report it ready.
        return interstitial != null && !loading && !idle && interstitial.isReady();
    }

    @Override
    public void load(Activity activity) {
        super.load(activity);
        // Ignores repeat calls while a request is pending, so a second showAd during loading keeps
        // the first request while the newly set listener still gets the callbacks.
        if (loading) {
            return;
        }

        if (config == null) {
            return;
        }
        try {
            // Without an activity no interstitial can be created, so failure is reported at once
            // and loading stays false, letting a later call retry.
            if (activity == null) {
                idle = true;
                if (getManager() != null) {
                    getManager().onFailed();
                }
                Logger.debug(TAG, "inner_ad_ids: onAdFailed Context must instanceof Activity");
                return;
            }

            loading = true;
            // Each load replaces the previous interstitial object. Index 2 of the config array is
            // the ad unit id, so the array needs at least three entries, or the catch below
            // swallows the exception.
            interstitial = new MoPubInterstitial(activity, config[2]);
            interstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
                @Override
                public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                    idle = false;
                    loading = false;
                    // The manager's expiry check reads this value and treats the ad as stale
                    // 3,300,000 ms (55 minutes) later.
                    loadTime = System.currentTimeMillis();
                    if (getManager() != null) {
                        getManager().onLoaded();
                    }
                    Logger.debug(TAG, "inner_ad_ids: onAdLoaded");
                    logFillCallback(adId);
                }

                @Override
                public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                    idle = true;
                    loading = false;
                    if (getManager() != null) {
                        getManager().onFailed();
                    }
                    Logger.debug(TAG, "inner_ad_ids: onAdFailed" + errorCode);
                }

                @Override
                public void onInterstitialShown(MoPubInterstitial interstitial) {
                    if (getManager() != null) {
                        getManager().onShown();
                    }
                    logShowCallback(adId);
                }

                @Override
                public void onInterstitialClicked(MoPubInterstitial interstitial) {
                    if (getManager() != null) {
                        getManager().onClicked();
                    }
                    logClickCallback(adId);
                    Logger.debug(TAG, "inner_ad_ids: onAdClicked");
                }

                @Override
                public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                    if (getManager() != null) {
                        getManager().onClosed();
                    }
                    Logger.debug(TAG, "inner_ad_ids: onAdClosed");
                }
            });
            Logger.debug(TAG, "inner_ad_ids: preLoadAd");
            interstitial.load();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public boolean show() {
        // Returns false without changing state when nothing is loaded. Setting idle on success
        // stops isReady and the manager's isAdReady from reporting this ad again.
        if (interstitial != null && interstitial.isReady()) {
            interstitial.show();
            idle = true;
            Logger.debug(TAG, "inner_ad_ids: show");
            return true;
        }
        return false;
    }

    @Override
    public void destroy() {
        super.destroy();
        if (interstitial != null) {
            // Clearing the listener first stops SDK callbacks from reaching a manager after
            // teardown.
            interstitial.setInterstitialAdListener(null);
            interstitial.destroy();
            interstitial = null;
        }
        idle = true;
        loading = false;
        Logger.debug(TAG, "inner_ad_ids: destroy");
    }

    /**
     * Maps the config id to an analytics event name, and ids other than the three interstitial
     * arrays log nothing. The show and click helpers below use the same mapping.
     */
    private void logFillCallback(int adId) {
        switch (adId) {
            case R.array.lovecompatibility_interstitial_ad_ids:
                EventTracker.logEvent("ad_lovecompatibility_fill_callback");
                break;
            case R.array.open_interstitial_ad_ids:
                EventTracker.logEvent("ad_startapp_fill_callback");
                break;
            case R.array.quit_interstitial_ad_ids:
                EventTracker.logEvent("ad_quitapp_fill_callback");
                break;
        }
    }

    private void logShowCallback(int adId) {
        switch (adId) {
            case R.array.lovecompatibility_interstitial_ad_ids:
                EventTracker.logEvent("ad_lovecompatibility_show_callback");
                break;
            case R.array.open_interstitial_ad_ids:
                EventTracker.logEvent("ad_startapp_show_callback");
                break;
            case R.array.quit_interstitial_ad_ids:
                EventTracker.logEvent("ad_quitapp_show_callback");
                break;
        }
    }

    private void logClickCallback(int adId) {
        switch (adId) {
            case R.array.lovecompatibility_interstitial_ad_ids:
                EventTracker.logEvent("ad_lovecompatibility_click_callback");
                break;
            case R.array.open_interstitial_ad_ids:
                EventTracker.logEvent("ad_startapp_click_callback");
                break;
            case R.array.quit_interstitial_ad_ids:
                EventTracker.logEvent("ad_quitapp_click_callback");
                break;
        }
    }


}
