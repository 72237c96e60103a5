/*
 * Gives typed access to the online banner layout: a ViewPager and a LinearLayout with id
 * dot_container, inside a ConstraintLayout root. inflate() builds holder_online_banner through
 * DataBindingUtil, and the constructor collects both views and the root in one tree walk. Any
 * paging and dot updates happen in caller code. The class binds no data, and its rebind pass only
 * clears the dirty flag.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

public class OnlineBannerBinding extends NoVariableBinding{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
// The pager is slot 1 and the dot container is slot 2, while slot 0 is the root.
sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.view_pager, 1);
    sViewsWithIds.put(R.id.dot_container, 2);
      }
  // views
  public final ViewPager bannerPager;
  public final LinearLayout dotContainer;
  private final ConstraintLayout rootLayout;

  public OnlineBannerBinding(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    // The view with id view_pager must be a ViewPager or a subclass here.
    this.bannerPager = (ViewPager) bindings[1];
    this.dotContainer = (LinearLayout) bindings[2];
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  /**
   * The flag stays nonzero until executeBindings() first runs.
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
  public static OnlineBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      // Works the same as the four-argument form, using DataBindingUtil's default component.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static OnlineBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
      // The returned binding is the one the library builds for holder_online_banner, cast to this
      // class.
      return (OnlineBannerBinding)DataBindingUtil.inflate(inflater, R.layout.holder_online_banner, root, attachToRoot, bindingComponent);
  }
}
