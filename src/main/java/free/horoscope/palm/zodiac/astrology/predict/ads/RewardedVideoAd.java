/*
 * Adapts MoPub's static rewarded video API to the Ad model. load() takes the unit id from the
 * third config entry, starts the request and registers a listener. The listener's callbacks set
 * the shared idle, loading and loadTime state and forward load, failure, close and reward events
 * to the attached AdListener. Readiness comes from the SDK by unit id, and the fill, show, click
 * and completion callbacks log analytics events for the reward config id.
 */
package free.horoscope.palm.zodiac.astrology.predict.ads;

import android.app.Activity;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;
import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.mopub.mobileads.MoPubRewardedVideos;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.Logger;

import free.horoscope.palm.zodiac.astrology.predict.base.common.util.EventTracker;

import java.util.Set;

public class RewardedVideoAd extends Ad {

    private static final String TAG = "f";
    private String adUnitId;

    public RewardedVideoAd() {
    }

    @Override
    public boolean isReady() {
        // Ignores idle and loading; the answer comes only from the SDK for the stored unit id.
        return MoPubRewardedVideos.hasRewardedVideo(adUnitId);
    }

    @Override
    public void load(Activity activity) {
        super.load(activity);
        if (loading) {
            return;
        }

        if (config == null) {
            return;
        }
        // Stored before the request because isReady and show read it later.
        adUnitId = config[2];
        try {
            loading = true;
            // The listener is registered through a static call after the load request. Its
            // callbacks never check their adUnitId argument, so they update this instance
            // whichever unit reported.
            MoPubRewardedVideos.loadRewardedVideo(adUnitId);
            MoPubRewardedVideos.setRewardedVideoListener(new MoPubRewardedVideoListener() {
                @Override
                public void onRewardedVideoLoadSuccess(String adUnitId) {
                    idle = false;
                    loading = false;
                    loadTime = System.currentTimeMillis();
                    if (getManager() != null) {
                        getManager().onLoaded();
                    }
                    logFillCallback(adId);
                    Logger.debug(TAG, " RewardedVideo: onAdLoaded" + (getManager() == null));
                }

                @Override
                public void onRewardedVideoLoadFailure(String adUnitId, MoPubErrorCode errorCode) {

                    idle = true;
                    loading = false;
                    if (getManager() != null) {
                        getManager().onFailed();
                    }
                    Logger.debug(TAG, " inner_ad_ids: onAdFailed" + errorCode);
                }

                @Override
                public void onRewardedVideoStarted(String adUnitId) {
                    logShowCallback(adId);
                }

                @Override
                public void onRewardedVideoPlaybackError(String adUnitId, MoPubErrorCode errorCode) {
                    // A playback error is reported as onClosed rather than onFailed, so
                    // RewardDialog dismisses and, with no reward, shows its failure toast.
                    idle = true;
                    loading = false;
                    if (getManager() != null) {
                        getManager().onClosed();
                    }
                    Logger.debug(TAG, " RewardedVideo: onPlaybackError" + errorCode);
                }

                @Override
                public void onRewardedVideoClicked(String adUnitId) {
                    logClickCallback(adId);
                }

                @Override
                public void onRewardedVideoClosed(String adUnitId) {
                    if (getManager() != null) {
                        getManager().onClosed();
                    }
                    Logger.debug(TAG, " RewardedVideo: onAdClosed");
                }

                @Override
                public void onRewardedVideoCompleted(Set<String> adUnitIds, MoPubReward reward) {
                    // Resetting idle on completion makes the manager reload for the next request.
                    // The reward is forwarded here, and the close comes as a separate callback.
                    idle = true;
                    if (getManager() != null) {
                        getManager().onRewarded(reward);
                    }
                    logShowSuccessCallback(adId);
                    Logger.debug(TAG, " RewardedVideo: onRewarded");
                }
            });
            Logger.debug(TAG, " inner_ad_ids: preLoadAd");
        } catch (IllegalArgumentException ignored) {
        }
    }

    @Override
    public boolean show() {
        if (isReady()) {
            MoPubRewardedVideos.showRewardedVideo(adUnitId);
            idle = true;
            Logger.debug(TAG, " RewardedVideo: show");
        }
        // Returns true even when no video was ready and nothing played; the managers ignore the
        // result.
        return true;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Only resets the flags, since no SDK object is held, so the next load starts from the
        // idle state.
        idle = true;
        loading = false;
        Logger.debug(TAG, " RewardedVideo: destroy");
    }

    private void logFillCallback(int adId) {
        switch (adId) {
            case R.array.reward_video_ad_ids:
                EventTracker.logEvent("ad_videoad_fill_callback");
                break;
        }
    }

    private void logShowCallback(int adId) {
        switch (adId) {
            case R.array.reward_video_ad_ids:
                EventTracker.logEvent("ad_videoad_show_callback");
                break;
        }
    }

    private void logClickCallback(int adId) {
        switch (adId) {
            case R.array.reward_video_ad_ids:
                EventTracker.logEvent("ad_videoad_click_callback");
                break;
        }
    }

    private void logShowSuccessCallback(int adId) {
        switch (adId) {
            case R.array.reward_video_ad_ids:
                EventTracker.logEvent("ad_videoad_show_success_callback");
                break;
        }
    }

}
