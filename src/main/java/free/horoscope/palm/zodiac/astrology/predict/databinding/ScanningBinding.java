/*
 * Holds the views of a scanning screen: a result image, a FrameLayout (fl_points), a background
 * image, a Lottie animation view and a status text. The constructor reads them from the six-slot
 * array built by mapBindings, with the root ConstraintLayout in slot 0. It then clears the root
 * tag, links itself to the root and calls invalidateAll. The only state is one dirty flag:
 * invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and executeBindings
 * clears it.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.daily.horoscope.zodiac.facemystery.palmistry.R;

/**
 * The field order differs from the slot order. For example, scanImage is slot 1 although it is
 * declared third.
 */
public class ScanningBinding extends NoVariableBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Index 4 gives the LottieAnimationView, cast from slot 4 in the constructor; index 5 is
        // the highest, so the array length is 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_result, 1);
        sViewsWithIds.put(R.id.fl_points, 2);
        sViewsWithIds.put(R.id.img_bg, 3);
        sViewsWithIds.put(R.id.lottie_anim_view, 4);
        sViewsWithIds.put(R.id.tv_scanning, 5);
    }

    public final FrameLayout pointsLayout;
    public final ImageView bgImage;
    public final ImageView scanImage;
    public final LottieAnimationView scanAnimation;
    private final ConstraintLayout rootLayout;
    public final android.widget.TextView scanTips;

    private long mDirtyFlags = -1;

    public ScanningBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final java.lang.Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.pointsLayout = (android.widget.FrameLayout) bindings[2];
        this.bgImage = (android.widget.ImageView) bindings[3];
        this.scanImage = (android.widget.ImageView) bindings[1];
        this.scanAnimation = (com.airbnb.lottie.LottieAnimationView) bindings[4];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scanTips = (android.widget.TextView) bindings[5];
        setRootTag(root);

        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This lock is the same monitor that invalidateAll and executeBindings use, so the flag
        // read here is current.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
