// Stand-in for MoPub's AdMob adapter GooglePlayServicesInterstitial: only its mediation settings type.
package com.mopub.mobileads;

import com.mopub.common.MediationSettings;

public class GooglePlayServicesInterstitial {
    public static class GooglePlayServicesMediationSettings implements MediationSettings {
    }
}
