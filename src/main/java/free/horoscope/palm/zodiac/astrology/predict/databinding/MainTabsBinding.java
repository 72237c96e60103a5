package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomNavigationView;
import android.view.View;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.widget.NoSlideViewPager;

public class MainTabsBinding extends NoVariableBinding{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
sViewsWithIds = new android.util.SparseIntArray();
    // Slot 0 is the root layout, and the pager and navigation take slots 1 and 2. That gives the
    // count of 3 passed to mapBindings.
    sViewsWithIds.put(R.id.view_pager, 1);
    sViewsWithIds.put(R.id.navigation, 2);
      }
  // views
  public final ConstraintLayout rootLayout;
  public final BottomNavigationView navigation;
  public final NoSlideViewPager viewPager;

  public MainTabsBinding(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the plain tag the layout left on the root before setRootTag attaches this binding to
    // the same view.
    this.rootLayout.setTag(null);
    this.navigation = (BottomNavigationView) bindings[2];
    this.viewPager = (NoSlideViewPager) bindings[1];
    setRootTag(root);
    invalidateAll();
  }
  /**
   * Field initializers run after super() returns. This -1 (every bit set) is therefore in place
   * before the constructor's invalidateAll() sets it to 0x1L.
   */
  private long mDirtyFlags = -1;

  // Marks every binding dirty and schedules a rebind.
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }
  }

  
  // No variables are bound, so this only clears the dirty flags.
  @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
