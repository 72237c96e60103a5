/*
 * Binds a quiz tag header: a private ConstraintLayout root with an ImageView image and a TextView
 * title. The constructor maps the inflated tree into three slots and assigns each field from its
 * index. dirtyFlags is set by invalidateAll, cleared by executeBindings and read by
 * hasPendingBindings, all under a lock on the instance. Headers are built through inflate on
 * item_quizzes_tags_header.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

public class QuizzesTagsHeaderBinding extends NoVariableBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  // Binding slots of the views that carry an id
  static {
    // hiv_tags_img takes slot 1 and tv_tags_title slot 2, which the constructor's casts rely on.
    viewsWithIds.put(R.id.hiv_tags_img, 1);
    viewsWithIds.put(R.id.tv_tags_title, 2);
  }

  public final android.widget.ImageView image;

  private final android.support.constraint.ConstraintLayout root;

  public final android.widget.TextView title;

  private long dirtyFlags = -1;
  public QuizzesTagsHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The length of 3 covers slot 0 for the root plus the two ids.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
    this.image = (android.widget.ImageView) bindings[1];
    this.root = (android.support.constraint.ConstraintLayout) bindings[0];
    // The tag is cleared only after slot 0 has been read into the field.
    this.root.setTag(null);
    this.title = (android.widget.TextView) bindings[2];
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
      // Nothing is bound into the views, so execution reduces to resetting dirtyFlags.
      if (true) {
        dirtyFlags = 0;
      }
    }
  }


  /**
   * This overload passes DataBindingUtil's default component to the full overload.
   */
  public static QuizzesTagsHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static QuizzesTagsHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    return (QuizzesTagsHeaderBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_quizzes_tags_header, root, attachToRoot, bindingComponent);
  }

}
