/*
 * Binds a quiz list row: a ConstraintLayout root with an image ImageView and a desc TextView.
 * mapBindings walks the tree into three slots, and the constructor casts slot 1 to image and slot
 * 2 to desc. dirtyFlags carries the only state; invalidateAll sets it and requests a rebind,
 * executeBindings resets it, and hasPendingBindings tests it. Rows are created through inflate on
 * item_quizzes_lists.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

public class QuizzesListItemBinding extends NoVariableBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  // Binding slots of the views that carry an id
  static {
    // hiv_quizzes_img goes to slot 1 and tv_quizzes_desc to slot 2, the indexes read below.
    viewsWithIds.put(R.id.hiv_quizzes_img, 1);
    viewsWithIds.put(R.id.tv_quizzes_desc, 2);
  }

  public final android.widget.ImageView image;

  private final android.support.constraint.ConstraintLayout root;

  public final android.widget.TextView desc;

  /**
   * Starting at -1 leaves a rebind pending until the constructor's invalidateAll sets exactly bit
   * 1.
   */
  private long dirtyFlags = -1;
  public QuizzesListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Three slots hold the root and the two registered views.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
    this.image = (android.widget.ImageView) bindings[1];
    this.root = (android.support.constraint.ConstraintLayout) bindings[0];
    // The root's tag is emptied once it has been resolved, and setRootTag later stores this
    // binding on the root.
    this.root.setTag(null);
    this.desc = (android.widget.TextView) bindings[2];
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
      // Clearing the flag is all that execution does, because the row has no bound expressions.
      if (true) {
        dirtyFlags = 0;
      }
    }
  }


  public static QuizzesListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static QuizzesListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    // The cast depends on item_quizzes_lists being generated as this class.
    return (QuizzesListItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_quizzes_lists, root, attachToRoot, bindingComponent);
  }

}
