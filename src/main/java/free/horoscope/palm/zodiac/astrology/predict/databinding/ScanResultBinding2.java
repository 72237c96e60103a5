/*
 * Maps a scan result screen into public fields: a ConstraintLayout root holding a content
 * ConstraintLayout, a Toolbar, a hands image, a SmartTabLayout tab strip and a ViewPager. Slots 1
 * to 5 come from the ID table and slot 0 from the root's binding tag. The constructor casts each
 * slot, clears the root's marker tag, stores the binding on the root and requests a rebind.
 * executeBindings binds nothing and only resets dirtyFlags.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class ScanResultBinding2 extends NoVariableBinding {

    public final ConstraintLayout contentView;
    public final ConstraintLayout rootLayout;
    public final ImageView scanHandsIcon;
    public final SmartTabLayout tabLayout;
    public final Toolbar toolbar;
    public final ViewPager viewPager;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each ID's number is the slot the constructor casts from; horoscope_tb at 4 becomes
        // tabLayout and horoscope_vp at 5 becomes viewPager.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scan_result_content_view, 1);
        sViewsWithIds.put(R.id.common_toolbar, 2);
        sViewsWithIds.put(R.id.iv_detect_scan_result_hands, 3);
        sViewsWithIds.put(R.id.horoscope_tb, 4);
        sViewsWithIds.put(R.id.horoscope_vp, 5);
    }

    /**
     * All bits are set so that hasPendingBindings() is true until the first executeBindings().
     */
    private long dirtyFlags = -1L;

    public ScanResultBinding2(DataBindingComponent bindingComponent, View root) {

        super(bindingComponent, root, 0);
        // Six slots, covering the root and the five IDs.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.toolbar = (Toolbar) bindings[2];
        this.tabLayout = (SmartTabLayout) bindings[4];
        this.viewPager = (ViewPager) bindings[5];
        this.scanHandsIcon = (ImageView) bindings[3];
        this.contentView = (ConstraintLayout) bindings[1];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {

        synchronized (this) {
            // A nonzero value is all hasPendingBindings() checks.
            dirtyFlags = 1;
        }
        this.requestRebind();
    }

    // True while a rebind is pending
    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    // No variables to bind; only clears the dirty flags
    @Override
    protected void executeBindings() {

        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
