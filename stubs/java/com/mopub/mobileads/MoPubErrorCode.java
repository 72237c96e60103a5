// Stand-in for MoPub's MoPubErrorCode: why an ad did not load or play.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL,
    VIDEO_NOT_AVAILABLE
}
