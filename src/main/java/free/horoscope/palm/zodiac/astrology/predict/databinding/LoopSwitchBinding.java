/*
 * Holds typed references to a screen built from a LoopRotarySwitchView, a toolbar, a LoopViewPager
 * and a LinearLayout for page points. One walk of the tree fills five slots, the root at 0 and the
 * id-mapped views in 1 to 4, and the constructor casts each into a final field. No layout is
 * included, so the lock-guarded dirty flag alone marks a pending pass, and that pass just resets
 * it.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.LoopViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.ui.character.wediget.LoopRotarySwitchView;

public class LoopSwitchBinding extends NoVariableBinding{
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot order follows this table, not the field order: loop_view_sw is slot 1 while
        // character_vp is slot 3.
        sViewsWithIds.put(R.id.loop_view_sw, 1);
        sViewsWithIds.put(R.id.common_toolbar, 2);
        sViewsWithIds.put(R.id.character_vp, 3);
        sViewsWithIds.put(R.id.view_pager_point, 4);
    }

    @NonNull
    public final LoopViewPager characterViewPager;
    @NonNull
    public final Toolbar commonToolbar;
    @NonNull
    public final LoopRotarySwitchView loopViewSw;

    @NonNull
    public final LinearLayout viewPagerPoint;

    /**
     * Private, unlike the other view fields.
     */
    @NonNull
    private final ConstraintLayout rootLayout;


    private long mDirtyFlags = -1;

    public LoopSwitchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A count of 5 is one above the highest slot, 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.characterViewPager = (LoopViewPager) bindings[3];
        this.commonToolbar = (Toolbar) bindings[2];
        this.loopViewSw = (LoopRotarySwitchView) bindings[1];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewPagerPoint = (LinearLayout) bindings[4];
        setRootTag(root);

        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used; while it is set, hasPendingBindings reports true.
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
            // Cleared in the same locked block that reads it.
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
