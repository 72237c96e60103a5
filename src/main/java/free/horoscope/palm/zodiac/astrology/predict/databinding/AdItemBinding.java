/*
 * Gives typed access to the views of an ad item layout without repeated findViewById calls. The
 * constructor walks the inflated tree once, puts each listed view into a fixed array slot and
 * copies the slots into fields. No data is bound, so the dirty flag only goes from set, by
 * invalidateAll(), to clear, by executeBindings().
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

public class AdItemBinding extends NoVariableBinding{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.ad_close_img, 1);
    sViewsWithIds.put(R.id.ad_item_container, 2);
      }
  // views
  public final ImageView adCloseImg;
  public final RelativeLayout adItemContainer;
  public final RelativeLayout rootLayout;

  public AdItemBinding(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root, 0);
    // The count 3 covers the root in slot 0 plus the two ids mapped above; each index in the id
    // table must be below this count.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.adCloseImg = (ImageView) bindings[1];
    this.adItemContainer = (RelativeLayout) bindings[2];
    this.rootLayout = (RelativeLayout) bindings[0];
    // The root is not in the id table, so it takes slot 0, and its tag is cleared once the walk is
    // done.
    this.rootLayout.setTag(null);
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
}
