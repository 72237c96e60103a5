/*
 * Gives typed access to the views of the plain function card, which has the same card, flag,
 * background, title and content views as the animated card but no animation view. The static
 * inflate() methods build the tree from holder_home_function_card through DataBindingUtil, which
 * hands the root to the constructor. The constructor fills the fields and starts the dirty-flag
 * cycle that executeBindings() ends.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

public class FunctionCardBinding extends NoVariableBinding{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
// Without the animation view, the title and content ids take slots 4 and 5, one lower than in the
// animated card.
sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.card, 1);
    sViewsWithIds.put(R.id.iv_flag, 2);
    sViewsWithIds.put(R.id.iv_bg, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.tv_content, 5);
      }
  // views
  public final ConstraintLayout cardLayout;
  public final ImageView ivBg;
  public final ImageView ivFlag;
  private final CardView rootCard;
  public final TextView tvContent;
  public final AppCompatTextView tvTitle;

  public FunctionCardBinding(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root, 0);
    // Six slots in total; an id index at or above this count would not fit the array.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.cardLayout = (ConstraintLayout) bindings[1];
    this.ivBg = (ImageView) bindings[3];
    this.ivFlag = (ImageView) bindings[2];
    this.rootCard = (CardView) bindings[0];
    // The private root card stays reachable through getRoot().
    this.rootCard.setTag(null);
    this.tvContent = (TextView) bindings[5];
    this.tvTitle = (AppCompatTextView) bindings[4];
    setRootTag(root);
    invalidateAll();
  }
  /**
   * Every bit is set at first, and invalidateAll() narrows the flag to the single bit 0x1.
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
  public static FunctionCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static FunctionCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
      // The cast holds only while the library maps holder_home_function_card to this class.
      return (FunctionCardBinding)DataBindingUtil.inflate(inflater, R.layout.holder_home_function_card, root, attachToRoot, bindingComponent);
  }
}
