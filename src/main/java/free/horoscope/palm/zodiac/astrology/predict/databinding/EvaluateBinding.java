/*
 * Holds typed references to the views of an evaluation layout: a title icon, title and content
 * texts, and two more texts with the ids cancel_thanks_tv and sure_like_tv. The constructor finds
 * them in one tree walk keyed by the id table, tags the root with this binding and marks it dirty.
 * With no inflate() helper here, instances come from the constructor being handed an already
 * inflated root.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

public class EvaluateBinding extends NoVariableBinding{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.evaluate_title_iv, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.tv_content, 3);
    sViewsWithIds.put(R.id.cancel_thanks_tv, 4);
    sViewsWithIds.put(R.id.sure_like_tv, 5);
      }
  // views
  public final TextView cancelThanksText;
  public final ImageView evaluateTitleIcon;
  private final ConstraintLayout rootLayout;
  public final TextView sureLikeText;
  public final TextView contentText;
  public final TextView titleText;

  public EvaluateBinding(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root, 0);
    // Six slots hold the root plus the five ids above. The layout must contain each id, in the
    // class that its cast below expects.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.cancelThanksText = (TextView) bindings[4];
    this.evaluateTitleIcon = (ImageView) bindings[1];
    // The root is kept private, and callers reach it through getRoot().
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.sureLikeText = (TextView) bindings[5];
    this.contentText = (TextView) bindings[3];
    this.titleText = (TextView) bindings[2];
    setRootTag(root);
    invalidateAll();
  }
  /**
   * The flag starts as -1, so the binding counts as dirty from the moment it exists.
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
        // Any nonzero value counts as pending, including the initial -1 and the 0x1L set by invalidateAll().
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
