/*
 * Binds a ConstraintLayout card holding an image, a content LinearLayout, an AppCompatTextView
 * title and a ProgressBar. The constructor has mapBindings fill five slots and casts each by the
 * index set in viewsWithIds. Binding state lives entirely in dirtyFlags: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * nonzero. The inflate overloads build an instance from layout_home_daily_face.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

public class HomeDailyFaceBinding extends NoVariableBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  // Binding slots of the views that carry an id
  static {
    // The index order is iv_img 1, content 2, tv_title 3, progress_bar 4; the constructor casts
    // assume exactly this order.
    viewsWithIds.put(R.id.iv_img, 1);
    viewsWithIds.put(R.id.content, 2);
    viewsWithIds.put(R.id.tv_title, 3);
    viewsWithIds.put(R.id.progress_bar, 4);
  }

  public final android.widget.LinearLayout content;

  public final android.widget.ImageView image;

  private final android.support.constraint.ConstraintLayout root;

  public final android.widget.ProgressBar progressBar;

  public final android.support.v7.widget.AppCompatTextView title;

  private long dirtyFlags = -1;
  public HomeDailyFaceBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The array has 5 entries: the root at 0 and the four registered views.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
    // content is read from slot 2 and image from slot 1, following the table rather than field
    // order.
    this.content = (android.widget.LinearLayout) bindings[2];
    this.image = (android.widget.ImageView) bindings[1];
    this.root = (android.support.constraint.ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.progressBar = (android.widget.ProgressBar) bindings[4];
    // Slot 3 must hold an AppCompatTextView, because a plain TextView there would fail this cast.
    this.title = (android.support.v7.widget.AppCompatTextView) bindings[3];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view is updated here, so a run simply sets dirtyFlags back to 0.
      if (true) {
        dirtyFlags = 0;
      }
    }
  }


  /**
   * This overload supplies DataBindingUtil's default component.
   */
  public static HomeDailyFaceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static HomeDailyFaceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    return (HomeDailyFaceBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.layout_home_daily_face, root, attachToRoot, bindingComponent);
  }

}
