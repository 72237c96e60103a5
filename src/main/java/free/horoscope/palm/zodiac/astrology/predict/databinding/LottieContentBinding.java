package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.daily.horoscope.zodiac.facemystery.palmistry.R;

public class LottieContentBinding extends NoVariableBinding{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.lottie_anim_view, 1);
    sViewsWithIds.put(R.id.tv_content, 2);
      }
  // views
  public final LottieAnimationView lottieAnimView;
  private final ConstraintLayout rootLayout;
  public final TextView tvContent;

  public LottieContentBinding(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root, 0);
    // Three slots: the root at 0, the animation view at 1 and the text at 2. If an id is absent
    // from the layout, its slot stays null and the cast of null does not throw, so the field is
    // simply null.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.lottieAnimView = (LottieAnimationView) bindings[1];
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvContent = (TextView) bindings[2];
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
        // Reads the flag under the same lock that invalidateAll() and executeBindings() write it with, so a change made on
        // another thread is seen here.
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
