/*
 * Holds typed references to the news screen's toolbar, sliding tab strip and ViewPager. The
 * constructor maps them once through mapBindings with the static id table, tags the root with this
 * binding and calls invalidateAll. No variables are bound; the dirty flag is set by invalidateAll
 * and cleared by executeBindings.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.widget.flycotablayoutlib.SlidingTabLayout;

public class NewsBinding extends NoVariableBinding {
    private static final IncludedLayouts sIncludes;

    /**
     * Taken from the common_toolbar id, which differs from the field name.
     */
    public final Toolbar toolbar;

    private final ConstraintLayout rootLayout;

    /**
     * Taken from news_tab and cast to SlidingTabLayout.
     */
    public final SlidingTabLayout tabLayout;

    /**
     * Taken from news_viewpager.
     */
    public final ViewPager viewPager;
    /**
     * -1 sets all bits, so the binding is pending until invalidateAll writes 0x1.
     */
    private long mDirtyFlags = -1L;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Three ids take slots 1 to 3 after the root, so the array needs 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.common_toolbar, 1);
        sViewsWithIds.put(R.id.news_tab, 2);
        sViewsWithIds.put(R.id.news_viewpager, 3);
    }

    public NewsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.toolbar = (Toolbar) bindings[1];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Removes the root's lookup tag after mapping.
        this.rootLayout.setTag(null);
        this.tabLayout = (SlidingTabLayout) bindings[2];
        this.viewPager = (ViewPager) bindings[3];
        // Attaches this binding to the root view for later lookup.
        setRootTag(root);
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
        // Only this flag decides, since nothing is nested.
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
