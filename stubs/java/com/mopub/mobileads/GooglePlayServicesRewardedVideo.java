// Stand-in for MoPub's AdMob adapter GooglePlayServicesRewardedVideo: only its mediation settings type.
package com.mopub.mobileads;

import com.mopub.common.MediationSettings;

public class GooglePlayServicesRewardedVideo {
    public static class GooglePlayServicesMediationSettings implements MediationSettings {
    }
}
