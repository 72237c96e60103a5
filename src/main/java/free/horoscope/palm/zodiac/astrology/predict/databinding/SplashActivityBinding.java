/*
 * Maps the home screen's splash frame, its overlay view and the splash image to fields. The root
 * itself is the public splashFrame, so slot 0 is exposed rather than kept private as on the other
 * screens; mapBindings fills the three slots before the casts copy them out. Rebinding follows the
 * shared flag cycle and writes nothing to the views.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.view.View;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

/**
 * The home screen: the fragment container under a splash frame, whose overlay (image included)
 * covers the screen while the start-up ad is pending.
 * Layout: activity_home.
 */
public class SplashActivityBinding extends NoVariableBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the overlay and image need ids here; the root always takes slot 0.
        sViewsWithIds.put(R.id.anim_view, 1);
        sViewsWithIds.put(R.id.img_splash, 2);
    }

    public final android.widget.FrameLayout splashFrame;
    public final android.view.View animView;
    public final android.widget.ImageView imgSplash;

    private long mDirtyFlags = -1;

    public SplashActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 slots: the root at 0 plus the ids above.
        final java.lang.Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.splashFrame = (android.widget.FrameLayout) bindings[0];
        // Clearing the root's tag frees it once the mapping is done.
        this.splashFrame.setTag(null);
        this.animView = (android.view.View) bindings[1];
        this.imgSplash = (android.widget.ImageView) bindings[2];
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taken and cleared together under the lock.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
