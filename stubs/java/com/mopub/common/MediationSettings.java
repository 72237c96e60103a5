// Stand-in for MoPub's MediationSettings: marker for per-network settings given to SdkConfiguration.
package com.mopub.common;

public interface MediationSettings {
}
