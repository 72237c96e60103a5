/*
 * Wraps the one-view layout holder_home_title, whose root is itself the title TextView. inflate()
 * builds it through DataBindingUtil, and the constructor takes that root from slot 0 as its only
 * field. No data is bound, so rebinds only clear the dirty flag.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

public class HomeTitleBinding2 extends NoVariableBinding{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
// No id table is needed: the root is the only view kept, and it takes slot 0 without one.
sViewsWithIds = null;
      }
  // views
  public final TextView titleView;

  public HomeTitleBinding2(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root, 0);
    // A count of 1 holds just the root; with no ids listed, nothing else is collected.
    final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
    this.titleView = (TextView) bindings[0];
    // The root's tag is cleared, and then setRootTag() links this binding to it.
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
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
  public static HomeTitleBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static HomeTitleBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
      // The layout's root must be a TextView for the constructor's cast to hold.
      return (HomeTitleBinding2)DataBindingUtil.inflate(inflater, R.layout.holder_home_title, root, attachToRoot, bindingComponent);
  }
}
