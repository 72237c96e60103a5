// Stand-in for the Facebook SDK's AccessToken: the current token (none until a test's login
// result sets one), its refresh, and the trackers told of each change.
package com.facebook;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class AccessToken {

    public interface AccessTokenRefreshCallback {
        void OnTokenRefreshed(AccessToken accessToken);

        void OnTokenRefreshFailed(FacebookException exception);
    }

    private static AccessToken current;
    static final List<AccessTokenTracker> trackers = new ArrayList<>();

    private final String token;
    private final String userId;
    private final Date lastRefresh;

    public AccessToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
        this.lastRefresh = new Date();
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    /**
     * Trackers are called at once on the calling thread, where the real SDK tells them later
     * through a local broadcast.
     */
    public static void setCurrentAccessToken(AccessToken accessToken) {
        AccessToken old = current;
        current = accessToken;
        if (old != accessToken) {
            for (AccessTokenTracker tracker : new ArrayList<>(trackers)) {
                tracker.onCurrentAccessTokenChanged(old, accessToken);
            }
        }
    }

    /** Renews the current token (same token and user, new refresh time) on the main thread. */
    public static void refreshCurrentAccessTokenAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (current != null) {
                setCurrentAccessToken(new AccessToken(current.token, current.userId));
            }
        });
    }
}
