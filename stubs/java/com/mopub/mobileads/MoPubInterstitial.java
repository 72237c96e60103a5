// Stand-in for MoPub's MoPubInterstitial. There is no ad server: a load fails with NO_FILL unless a
// test has called setTestFill(true); a shown ad stays open until a test calls dismissShown().
// Callbacks arrive on the main thread, as the SDK's do.
package com.mopub.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class MoPubInterstitial {

    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }

    private static boolean testFill;
    private static MoPubInterstitial showing;

    private final Activity activity;
    private final String adUnitId;
    private InterstitialAdListener listener;
    private boolean ready;
    private boolean destroyed;

    public MoPubInterstitial(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    /** Test hook: while true, loads succeed. */
    public static void setTestFill(boolean fill) {
        testFill = fill;
    }

    /** Test hook: the user closes the interstitial on screen, if any. */
    public static void dismissShown() {
        MoPubInterstitial ad = showing;
        showing = null;
        if (ad != null && ad.listener != null) {
            ad.listener.onInterstitialDismissed(ad);
        }
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        final boolean fill = testFill;
        onMain(() -> {
            // With no listener the load is dropped here and isReady stays false, while the library
            // loads an ad without a listener.
            if (destroyed || listener == null) {
                return;
            }
            if (fill) {
                ready = true;
                listener.onInterstitialLoaded(this);
            } else {
                listener.onInterstitialFailed(this, MoPubErrorCode.NO_FILL);
            }
        });
    }

    public boolean isReady() {
        return ready && !destroyed;
    }

    public boolean show() {
        if (!isReady()) {
            return false;
        }
        ready = false;
        showing = this;
        onMain(() -> {
            if (listener != null) {
                listener.onInterstitialShown(this);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        ready = false;
        listener = null;
        if (showing == this) {
            showing = null;
        }
    }

    private static void onMain(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }
}
