/*
 * Gives typed access to the quit-app layout: a ConstraintLayout root holding one tips text.
 * inflate() builds activity_quit_app through DataBindingUtil. The constructor pulls the text from
 * the tree by its id, links the binding to the root and marks it dirty. No data is bound, so the
 * rebind pass only clears the flag.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

public class QuitAppBinding extends NoVariableBinding{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
// Only tv_tips is listed, in slot 1, and the root takes slot 0.
sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tv_tips, 1);
      }
  // views
  private final ConstraintLayout rootLayout;
  public final TextView tipsText;

  public QuitAppBinding(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root, 0);
    // Two slots: the root and the tips text.
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tipsText = (TextView) bindings[1];
    setRootTag(root);
    invalidateAll();
  }
  /**
   * The flag is set to -1 here and narrowed to 0x1L by invalidateAll() at the end of the
   * constructor.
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
  public static QuitAppBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      // Uses DataBindingUtil's default component for the four-argument form.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static QuitAppBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
      // With attachToRoot true, the tree is added to root; with false, root is used only for
      // layout params.
      return (QuitAppBinding)DataBindingUtil.inflate(inflater, R.layout.activity_quit_app, root, attachToRoot, bindingComponent);
  }
}
