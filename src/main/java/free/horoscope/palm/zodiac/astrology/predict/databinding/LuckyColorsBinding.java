/*
 * Holds typed references to the lucky-colors screen's views: toolbar, animation view, an image, a
 * container with a color title and a color view. The constructor maps them once through
 * mapBindings with the static id table, tags the root with this binding and calls invalidateAll;
 * the dirty flag is then the only state, set by invalidateAll and cleared by executeBindings.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.daily.horoscope.zodiac.facemystery.palmistry.R;

public class LuckyColorsBinding extends NoVariableBinding {
    private static final IncludedLayouts sIncludes;

    /**
     * Field cardView is a ConstraintLayout; card_view must resolve to one or construction throws
     * ClassCastException.
     */
    public final ConstraintLayout cardView;

    public final Toolbar commonToolbar;

    /**
     * Field gridLayout is cast to ImageView, so the layout's grid_layout view has to be an
     * ImageView.
     */
    public final ImageView gridLayout;

    public final LottieAnimationView lottieAnimView;

    private final ConstraintLayout rootLayout;

    public final TextView tvColorTitle;

    /**
     * Typed as a plain View, so any view class under view_color is accepted.
     */
    public final View viewColor;
    private long mDirtyFlags = -1L;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Six ids take slots 1 to 6; with the root at slot 0 the array needs 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.common_toolbar, 1);
        sViewsWithIds.put(R.id.lottie_anim_view, 2);
        sViewsWithIds.put(R.id.grid_layout, 3);
        sViewsWithIds.put(R.id.card_view, 4);
        sViewsWithIds.put(R.id.tv_color_title, 5);
        sViewsWithIds.put(R.id.view_color, 6);
    }

    public LuckyColorsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Missing ids leave null slots, so the matching fields would be null.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.cardView = (ConstraintLayout) bindings[4];
        this.commonToolbar = (Toolbar) bindings[1];
        this.gridLayout = (ImageView) bindings[3];
        this.lottieAnimView = (LottieAnimationView) bindings[2];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Removes the root's lookup tag after mapping.
        this.rootLayout.setTag(null);
        this.tvColorTitle = (TextView) bindings[5];
        this.viewColor = (View) bindings[6];
        // Attaches this binding to the root view for later lookup.
        setRootTag(root);
        // Leaves the binding dirty so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this flag decides, since there are no child bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; no views are updated here.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
