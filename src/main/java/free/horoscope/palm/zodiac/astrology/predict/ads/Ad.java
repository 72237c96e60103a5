/*
 * Base type for loadable ads. Subclasses fill config and adId from a resource array and set the
 * loading and idle flags from SDK callbacks. They forward events to an optional AdListener, which
 * the managers attach before each load.
 */
package free.horoscope.palm.zodiac.astrology.predict.ads;

import android.app.Activity;

import com.mopub.common.MoPubReward;

public abstract class Ad {

    protected AdListener manager;
    protected String[] config;
    protected int adId;
    /**
     * True while no loaded, unshown ad is held. Load success sets it false, and a show or a
     * failure sets it back to true.
     */
    protected boolean idle = true;
    protected boolean loading = false;

    public long loadTime;

    public long getLoadTime() {
        return loadTime;
    }

    public void setManager(AdListener manager) {
        this.manager = manager;
    }

    public AdListener getManager() {
        return manager;
    }

    public void setConfig(int adId, String[] config) {
        this.adId = adId;
        this.config = config;
    }

    public boolean isIdle() {
        return idle;
    }

    public void load(Activity activity) {
    }

    public boolean show() {
        return true;
    }

    public void destroy() {

    }

    public abstract boolean isReady();

    public static class AdListener {
        public void onLoaded() {}

        public void onFailed() {}

        public void onClosed() {}

        public void onClicked() {}

        public void onShown() {}

        public void onRewarded(MoPubReward reward) {}
    }

}
