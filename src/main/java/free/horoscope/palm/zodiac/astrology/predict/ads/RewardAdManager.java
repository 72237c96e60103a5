/*
 * Singleton for rewarded video ads. It follows the interstitial manager but uses a 30-minute
 * expiry and does not evict on close. showAd reuses a fresh loaded RewardedVideoAd from AdCache or
 * starts a load, and showCachedAd plays it. tryShowReward uses the subscription state and the
 * stored subscription config to decide whether to request the rewarded ad for a given report type.
 */
package free.horoscope.palm.zodiac.astrology.predict.ads;

import android.app.Activity;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.EventTracker;
import free.horoscope.palm.zodiac.astrology.predict.config.model.SubscriptionData;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.SubscriptionHelper;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.SubscriptionPrefs;

public class RewardAdManager {

    private static class InstanceHolder {
        private static RewardAdManager instance = new RewardAdManager();
    }

    public static RewardAdManager getInstance() {
        return InstanceHolder.instance;
    }

    public void showAd(Activity context, int adConfigId, Ad.AdListener listener) {
        // Defaults tryCount to 100 and forwards to the class-typed overload.
        showAd(context, adConfigId, listener, 100);
    }

    public void showAd(Activity context, int adConfigId, Ad.AdListener listener, int tryCount) {
        showAd(context, adConfigId, listener, RewardedVideoAd.class, tryCount);
    }

    public void showAd(Activity context, int adConfigId, Ad.AdListener listener,
                       Class<? extends RewardedVideoAd> clazz, int tryCount) {
        Ad ad = AdCache.getInstance().getOrCreate(context, clazz, adConfigId);
        if (ad == null) {
            return;
        }
        // A non-idle ad loaded under 30 minutes ago gets the listener and an immediate onLoaded;
        // any other state sets the listener and loads. A null listener still replaces any listener
        // already attached.
        if (!ad.isIdle() && !isExpired(ad.getLoadTime())) {
            ad.setManager(listener);
            if (listener != null) {
                listener.onLoaded();
            }
        } else {
            ad.setManager(listener);
            ad.load(context);
            logRequireCallback(adConfigId);
        }
    }

    public void showCachedAd(int configId) {
        Ad ad = AdCache.getInstance().get(configId);
        // Plays only when the ad reports ready, which for rewarded video means the SDK has a video
        // for its unit id; otherwise nothing happens and no show event is logged.
        if (ad != null && ad.isReady()) {
            ad.show();
            logShow(configId);
        }
    }

    public boolean isExpired(long loadTime) {
        // 1,800,000 ms is 30 minutes, so an ad loaded 1,800,000 ms ago counts as expired and one
        // loaded 1,799,999 ms ago does not.
        return System.currentTimeMillis() - loadTime >= 1800000L;
    }

    public Ad getAd(int adConfig) {
        return AdCache.getInstance().get(adConfig);
    }

    public boolean isAdReady(int adId) {
        Ad ad = getInstance().getAd(adId);
        return ad != null && !ad.isIdle() && !isExpired(ad.getLoadTime());
    }

    private void logRequireCallback(int adId) {
        switch (adId) {
            case R.array.reward_video_ad_ids:
                EventTracker.logEvent("ad_videoad_require_callback");
                break;
        }
    }

    private void logShow(int adId) {
        switch (adId) {
            case R.array.reward_video_ad_ids:
                EventTracker.logEvent("ad_videoad_show");
                break;
        }
    }

    /**
     * Subscribers never get a reward ad, and unknown report types request nothing. For each known
     * type, a premium-only feature allows the ad while the reward count is below the all-function
     * limit: count 2 with limit 3 requests it, count 3 does not. Otherwise the ad is requested
     * when that feature is enabled.
     */
    public void tryShowReward(Activity activity, int reportFloatType) {
        try { // Do not throws any exception.
            if (SubscriptionPrefs.isSubscribed()) {
                return;
            }

            boolean showReward = false;
            SubscriptionData subscriptionConfig = AppPrefs.getInstance().getSubscriptionConfig();
            // Every premium-only branch below compares SubscriptionHelper.getRewardCount() against
            // this limit.
            long maxCount = AppPrefs.getInstance().getFunctionCountAll();
            switch (reportFloatType) {
                case 4097:
                    showReward = subscriptionConfig.isPremiumOnly(subscriptionConfig.getPalm())
                            ? SubscriptionHelper.getRewardCount() < maxCount
                            : subscriptionConfig.isEnabled(subscriptionConfig.getPalm());
                    break;

                case 4098:
                    showReward = subscriptionConfig.isPremiumOnly(subscriptionConfig.getAging())
                            ? SubscriptionHelper.getRewardCount() < maxCount
                            : subscriptionConfig.isEnabled(subscriptionConfig.getAging());
                    break;

                case 4099:
                    showReward = subscriptionConfig.isPremiumOnly(subscriptionConfig.getBaby())
                            ? SubscriptionHelper.getRewardCount() < maxCount
                            : subscriptionConfig.isEnabled(subscriptionConfig.getBaby());
                    break;

                case 4102:
                    showReward = subscriptionConfig.isPremiumOnly(subscriptionConfig.getBeauty())
                            ? SubscriptionHelper.getRewardCount() < maxCount
                            : subscriptionConfig.isEnabled(subscriptionConfig.getBeauty());
                    break;

                case 4103:
                    showReward = subscriptionConfig.isPremiumOnly(subscriptionConfig.getGender())
                            ? SubscriptionHelper.getRewardCount() < maxCount
                            : subscriptionConfig.isEnabled(subscriptionConfig.getGender());
                    break;

                case 4104:
                    showReward = subscriptionConfig.isPremiumOnly(subscriptionConfig.getExotic())
                            ? SubscriptionHelper.getRewardCount() < maxCount
                            : subscriptionConfig.isEnabled(subscriptionConfig.getExotic());
                    break;

                case 4105:
                    showReward = subscriptionConfig.isPremiumOnly(subscriptionConfig.getYoungSubscription())
                            ? SubscriptionHelper.getRewardCount() < maxCount
                            : subscriptionConfig.isEnabled(subscriptionConfig.getYoungSubscription());
                    break;

                default:
                    break;
            }

            if (showReward) {
                // The null listener means the ad is only preloaded or reused and nothing is shown
                // here. Any listener already on the cached ad is dropped.
                getInstance().showAd(activity, R.array.reward_video_ad_ids, null);
            }
        } catch (Exception ignore) {
        }

    }


}
