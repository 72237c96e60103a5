/*
 * Holds the horoscope screen's views: a background image, a toolbar with a title row of icon and
 * text, a SmartTabLayout tab strip and a ViewPager. The constructor pulls them from the eight-slot
 * array that mapBindings fills, with the root in slot 0 and the ids in slots 1 to 7. It then
 * clears the root tag, links the binding to the root and calls invalidateAll. The dirty flag is
 * the only state, and the rebind pass only resets it, so binding changes no view.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

public class HoroscopeBinding extends NoVariableBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.title_ll, 3);
        sViewsWithIds.put(R.id.iv_icon, 4);
        sViewsWithIds.put(R.id.title_tv, 5);
        sViewsWithIds.put(R.id.horoscope_tb, 6);
        // horoscope_vp at index 7 is the highest, which is why the array length is 8.
        sViewsWithIds.put(R.id.horoscope_vp, 7);
    }

    private final ConstraintLayout rootLayout;
    public final com.ogaclejapan.smarttablayout.SmartTabLayout tabLayout;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.support.v4.view.ViewPager viewPager;
    public final android.widget.ImageView ivBg;
    public final android.widget.ImageView icon;
    public final android.widget.LinearLayout titleLayout;
    public final android.widget.TextView titleText;

    /**
     * Every bit starts set, so hasPendingBindings() reports pending work even before invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    public HoroscopeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final java.lang.Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Fields are assigned in a different order from their slots, so check each cast against
        // its index in sViewsWithIds, not its place in this list.
        this.tabLayout = (com.ogaclejapan.smarttablayout.SmartTabLayout) bindings[6];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[7];
        this.ivBg = (android.widget.ImageView) bindings[1];
        this.icon = (android.widget.ImageView) bindings[4];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleLayout = (android.widget.LinearLayout) bindings[3];
        this.titleText = (android.widget.TextView) bindings[5];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        setRootTag(root);

        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-bits-set start value with a single bit; both values count as
            // pending.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
