// Stand-in for MoPub's static MoPubRewardedVideos API. There is no ad server: a load fails with
// NO_FILL unless a test has called setTestFill(true); a shown video plays until a test calls
// finishShown, and only a reward given there is delivered. Callbacks arrive on the main thread.
package com.mopub.mobileads;

import android.os.Handler;
import android.os.Looper;

import com.mopub.common.MoPubReward;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class MoPubRewardedVideos {
    private static final Set<String> loaded = new HashSet<>();
    private static MoPubRewardedVideoListener listener;
    private static boolean testFill;
    private static String playing;

    /** Test hook: while true, loads succeed. */
    public static void setTestFill(boolean fill) {
        testFill = fill;
    }

    /**
     * Test hook: the video on screen ends. A non-null reward means it was watched to the end and
     * the reward is granted before the close; null means the user closed it early.
     */
    public static void finishShown(MoPubReward reward) {
        String adUnitId = playing;
        playing = null;
        if (adUnitId == null || listener == null) {
            return;
        }
        if (reward != null) {
            listener.onRewardedVideoCompleted(Collections.singleton(adUnitId), reward);
        }
        listener.onRewardedVideoClosed(adUnitId);
    }

    public static void setRewardedVideoListener(MoPubRewardedVideoListener videoListener) {
        listener = videoListener;
    }

    public static void loadRewardedVideo(final String adUnitId) {
        final boolean fill = testFill;
        onMain(() -> {
            if (fill) {
                loaded.add(adUnitId);
            }
            if (listener == null) {
                return;
            }
            if (fill) {
                listener.onRewardedVideoLoadSuccess(adUnitId);
            } else {
                listener.onRewardedVideoLoadFailure(adUnitId, MoPubErrorCode.NO_FILL);
            }
        });
    }

    public static boolean hasRewardedVideo(String adUnitId) {
        return loaded.contains(adUnitId);
    }

    public static void showRewardedVideo(final String adUnitId) {
        final boolean available = loaded.remove(adUnitId);
        if (available) {
            playing = adUnitId;
        }
        onMain(() -> {
            if (listener == null) {
                return;
            }
            if (available) {
                listener.onRewardedVideoStarted(adUnitId);
            } else {
                listener.onRewardedVideoPlaybackError(adUnitId, MoPubErrorCode.VIDEO_NOT_AVAILABLE);
            }
        });
    }

    private static void onMain(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }
}
