// Stand-in for MoPub's MoPubReward: the reward handed over when a rewarded video completes
// (only made by a test's call to MoPubRewardedVideos.finishShown).
package com.mopub.common;

public class MoPubReward {
    /**
     * Unlike the library's reward, nothing here gives the label or amount back.
     */
    private final String label;
    private final int amount;

    public MoPubReward(String label, int amount) {
        this.label = label;
        this.amount = amount;
    }
}
