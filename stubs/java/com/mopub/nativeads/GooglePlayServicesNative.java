// Stand-in for MoPub's AdMob adapter GooglePlayServicesNative: only its mediation settings type.
package com.mopub.nativeads;

import com.mopub.common.MediationSettings;

public class GooglePlayServicesNative {
    public static class GooglePlayServicesMediationSettings implements MediationSettings {
    }
}
