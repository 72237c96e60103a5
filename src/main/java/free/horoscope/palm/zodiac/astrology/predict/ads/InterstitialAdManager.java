/*
 * Singleton entry point for interstitials. showAd fetches or creates the cached InterstitialAd,
 * then either reports onLoaded at once for a fresh loaded ad or attaches the listener and starts a
 * load. showCachedAd displays a ready ad, and removeAd evicts and destroys it, so a closed ad is
 * reloaded on the next request.
 */
package free.horoscope.palm.zodiac.astrology.predict.ads;

import android.app.Activity;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.Logger;

import free.horoscope.palm.zodiac.astrology.predict.base.common.util.EventTracker;

public class InterstitialAdManager {
    private static String TAG = "d";
    private static InterstitialAdManager instance = new InterstitialAdManager();

    public static InterstitialAdManager getInstance() {
        return instance;
    }

    private InterstitialAdManager() {
    }

    /**
     * Builds a listener that always evicts the ad on close, so the next call starts a new load.
     * When showOnLoad is true, it also shows the ad as soon as it loads.
     */
    public void showAd(Activity context, int adConfigId, int tryCount, boolean showOnLoad) {
        showAd(context, adConfigId, new Ad.AdListener() {
            @Override
            public void onClosed() {
                super.onClosed();
                removeAd(adConfigId);
            }

            @Override
            public void onLoaded() {
                super.onLoaded();
                if (showOnLoad) {
                    showCachedAd(adConfigId);
                }
            }


        }, tryCount);
    }

    public void showAd(Activity context, int adConfigId, int tryCount) {
        showAd(context, adConfigId, tryCount, false);
    }

    public void showAd(Activity context, int adConfigId, Ad.AdListener manager, int tryCount) {
        showAd(context, adConfigId, manager, InterstitialAd.class, tryCount);
    }

    public void showAd(Activity context, int adConfigId, Ad.AdListener manager, Class<? extends InterstitialAd> clazz, int tryCount) {
        Ad ad = AdCache.getInstance().getOrCreate(context, clazz, adConfigId);
        if (ad == null) {
            Logger.debug(TAG, "Interstitial error,check code!");
            return;
        }

        // A loaded, unshown ad still inside the expiry window is reused: the new listener replaces
        // the old one and gets onLoaded synchronously. In any other case, for example an ad loaded
        // 56 minutes ago, the listener is set before load() so the ad's callbacks reach it.
        if (!ad.isIdle() && !isExpired(ad.getLoadTime())) {
            ad.setManager(manager);
            if (manager != null) {
                manager.onLoaded();
            }
        } else {
            ad.setManager(manager);
            ad.load(context);
            logRequireCallback(adConfigId);
        }
    }

    /**
     * Detaches the listener before destroy so no further callbacks reach the caller. Returns false
     * when nothing was cached for the id.
     */
    public boolean removeAd(int configId) {
        Ad ad = AdCache.getInstance().remove(configId);
        if (ad != null) {
            ad.setManager(null);
            ad.destroy();
            return true;
        }
        return false;
    }

    public Ad getAd(int adConfig) {
        return AdCache.getInstance().get(adConfig);
    }

    public void showCachedAd(int configId) {
        Ad ad = AdCache.getInstance().get(configId);
        if (ad != null && ad.isReady()) {
            ad.show();
            logShow(configId);
        }
    }

    public boolean isExpired(long loadTime) {
        // 3,300,000 ms is 55 minutes, and a loadTime of 0 from a never-loaded ad counts as
        // expired.
        return System.currentTimeMillis() - loadTime >= 3300000L;
    }

    public boolean isAdReady(int adId) {
        Ad ad = getInstance().getAd(adId);
        return ad != null && !ad.isIdle() && !isExpired(ad.getLoadTime());
    }

    private void logRequireCallback(int adId) {
        switch (adId) {
            case R.array.lovecompatibility_interstitial_ad_ids:
                EventTracker.logEvent("ad_lovecompatibility_require_callback");
                break;
            case R.array.open_interstitial_ad_ids:
                EventTracker.logEvent("ad_startapp_require_callback");
                break;
            case R.array.quit_interstitial_ad_ids:
                EventTracker.logEvent("ad_quitapp_require_callback");
                break;
        }
    }

    private void logShow(int adId) {
        switch (adId) {
            case R.array.lovecompatibility_interstitial_ad_ids:
                EventTracker.logEvent("ad_lovecompatibility_show");
                break;
            case R.array.open_interstitial_ad_ids:
                EventTracker.logEvent("ad_startapp_show");
                break;
            case R.array.quit_interstitial_ad_ids:
                EventTracker.logEvent("ad_quitapp_show");
                break;
        }
    }
}
