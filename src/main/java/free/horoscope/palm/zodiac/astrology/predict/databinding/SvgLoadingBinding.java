/*
 * Holds typed references to a loading screen with three SVGA animation views (top, center and
 * bottom), a male and a female image, and a toolbar. One walk of the tree fills seven slots, with
 * the root at 0 and six id-mapped views in 1 to 6, each cast into a final field. Without included
 * layouts, the dirty flag guarded by this object's lock alone marks a pending pass, and that pass
 * only clears it.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;
import com.opensource.svgaplayer.SVGAImageView;

public class SvgLoadingBinding extends NoVariableBinding{
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot order interleaves images and animations: svg_loading_top is slot 1, img_male slot 2
        // and svg_loading_bottom slot 3.
        sViewsWithIds.put(R.id.svg_loading_top, 1);
        sViewsWithIds.put(R.id.img_male, 2);
        sViewsWithIds.put(R.id.svg_loading_bottom, 3);
        sViewsWithIds.put(R.id.img_female, 4);
        sViewsWithIds.put(R.id.svg_loading_center, 5);
        sViewsWithIds.put(R.id.common_toolbar, 6);
    }

    /**
     * Bound from common_toolbar at slot 6.
     */
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ImageView imgFemale;
    @NonNull
    public final ImageView imgMale;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final SVGAImageView svgLoadingBottom;
    @NonNull
    public final SVGAImageView svgLoadingCenter;

    @NonNull
    public final SVGAImageView svgLoadingTop;

    private long mDirtyFlags = -1;

    public SvgLoadingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Count 7 is one above the top slot, 6; a view whose id is missing from the layout would
        // leave its slot null.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.toolbar = (Toolbar) bindings[6];
        this.imgFemale = (ImageView) bindings[4];
        this.imgMale = (ImageView) bindings[2];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Tag cleared once mapping has read it.
        this.rootLayout.setTag(null);
        this.svgLoadingBottom = (SVGAImageView) bindings[3];
        this.svgLoadingCenter = (SVGAImageView) bindings[5];
        this.svgLoadingTop = (SVGAImageView) bindings[1];
        setRootTag(root);

        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag 0x1; requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reset inside the lock that invalidateAll also takes, so no new mark is lost between
            // the read and the clear.
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
