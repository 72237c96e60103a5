// Stand-in for MoPub's AdMob adapter GooglePlayServicesBanner: only its mediation settings type.
package com.mopub.mobileads;

import com.mopub.common.MediationSettings;

public class GooglePlayServicesBanner {
    public static class GooglePlayServicesMediationSettings implements MediationSettings {
    }
}
