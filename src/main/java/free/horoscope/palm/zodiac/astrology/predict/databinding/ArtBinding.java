/*
 * Gives typed access to the art screen's toolbar, sliding tab strip, divider view and view pager.
 * Views are read from the five-slot array filled by mapBindings, with slot 0 as the root and slots
 * 1 to 4 coming from sViewsWithIds. invalidateAll sets the dirty flag and requests a rebind,
 * hasPendingBindings reports that flag, and executeBindings clears it without touching any view.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.widget.flycotablayoutlib.SlidingTabLayout;

public class ArtBinding extends NoVariableBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.common_toolbar, 1);
        sViewsWithIds.put(R.id.art_tb, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.art_vp, 4);
    }

    public final SlidingTabLayout tabLayout;
    public final ViewPager viewPager;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.view.View divider;
    private final android.support.constraint.ConstraintLayout rootLayout;

    private long mDirtyFlags = -1;

    public ArtBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final java.lang.Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Each cast type must match the view declared in the layout; a mismatch raises
        // ClassCastException here, at construction.
        this.tabLayout = (SlidingTabLayout) bindings[2];
        this.viewPager = (ViewPager) bindings[4];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.divider = (android.view.View) bindings[3];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets one bit, so hasPendingBindings() reports pending work until the next
            // executeBindings pass.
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
            // Cleared under the lock, so hasPendingBindings() reports clean until the next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
