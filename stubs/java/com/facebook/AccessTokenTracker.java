// Stand-in for the Facebook SDK's AccessTokenTracker: tracks from construction until
// stopTracking and is told of every change of the current AccessToken.
package com.facebook;

public abstract class AccessTokenTracker {

    public AccessTokenTracker() {
        AccessToken.trackers.add(this);
    }

    protected abstract void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken);

    public void stopTracking() {
        AccessToken.trackers.remove(this);
    }
}
