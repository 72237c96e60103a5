/*
 * Wraps the function card layout that carries an animation view, giving callers typed fields for
 * the card, its two images, the animation view and two texts. Callers create it through the static
 * inflate() methods, which inflate that layout through DataBindingUtil and return the binding the
 * library builds for it. The constructor then fills the fields from one tree walk and marks the
 * binding dirty. With no bound data, each rebind only clears the flag.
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

import free.horoscope.palm.zodiac.astrology.predict.widget.AutoSVGAImageView;

public class AnimFunctionCardBinding extends NoVariableBinding{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each layout id to its array slot: the ids take slots 1 to 6 in the order below, and slot
   * 0 is the root card.
   */
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.card, 1);
    sViewsWithIds.put(R.id.iv_flag, 2);
    sViewsWithIds.put(R.id.iv_bg, 3);
    sViewsWithIds.put(R.id.lottie_anim_view, 4);
    sViewsWithIds.put(R.id.tv_title, 5);
    sViewsWithIds.put(R.id.tv_content, 6);
      }
  // views
  public final ConstraintLayout cardLayout;
  public final ImageView ivBg;
  public final ImageView ivFlag;
  public final AutoSVGAImageView svgaAnimView;
  private final CardView rootCard;
  public final TextView tvContent;
  public final AppCompatTextView tvTitle;

  public AnimFunctionCardBinding(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root, 0);
    // Seven slots hold the root plus six ids. Each cast below must match the view class in the
    // layout, or a ClassCastException is thrown here.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.cardLayout = (ConstraintLayout) bindings[1];
    this.ivBg = (ImageView) bindings[3];
    this.ivFlag = (ImageView) bindings[2];
    this.svgaAnimView = (AutoSVGAImageView) bindings[4];
    this.rootCard = (CardView) bindings[0];
    this.rootCard.setTag(null);
    this.tvContent = (TextView) bindings[6];
    this.tvTitle = (AppCompatTextView) bindings[5];
    setRootTag(root);
    invalidateAll();
  }
  /**
   * The value is nonzero from construction on, so hasPendingBindings() is true until the first
   * executeBindings() runs.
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
        // Reading and zeroing happen under one lock. An invalidateAll() that runs after the clear leaves the
        // flag set, so hasPendingBindings() reports pending again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
  public static AnimFunctionCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      // Uses the process-wide default component, which is whatever
      // DataBindingUtil.setDefaultComponent() last set.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static AnimFunctionCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
      // The cast holds only while the library maps holder_home_function_card_with_anim to this
      // class. With attachToRoot false, the tree is returned unattached and root only supplies
      // layout params.
      return (AnimFunctionCardBinding)DataBindingUtil.inflate(inflater, R.layout.holder_home_function_card_with_anim, root, attachToRoot, bindingComponent);
  }
}
