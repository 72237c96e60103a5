/*
 * Binds a quiz tag tile whose root is a CardView holding an ImageView and an AppCompatTextView,
 * all three exposed as public fields. It registers the same two ids as the tag header binding but
 * inflates item_quizzes_tags, so its casts follow that layout: the root is read as a CardView and
 * the title as an AppCompatTextView. The constructor maps three slots, and dirtyFlags runs the
 * usual cycle of invalidateAll setting it, executeBindings clearing it, and hasPendingBindings
 * reporting it.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

public class QuizzesTagsItemBinding extends NoVariableBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  // Binding slots of the views that carry an id
  static {
    // The slot numbers match the header binding, but the views they resolve come from this class's
    // own layout.
    viewsWithIds.put(R.id.hiv_tags_img, 1);
    viewsWithIds.put(R.id.tv_tags_title, 2);
  }

  public final android.support.v7.widget.CardView root;

  public final android.widget.ImageView image;

  public final android.support.v7.widget.AppCompatTextView title;

  private long dirtyFlags = -1;
  public QuizzesTagsItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Three slots are needed: the CardView root at 0, the image at 1 and the title at 2.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
    this.root = (android.support.v7.widget.CardView) bindings[0];
    this.root.setTag(null);
    this.image = (android.widget.ImageView) bindings[1];
    // Slot 2 must be an AppCompatTextView in this layout, or the cast throws ClassCastException.
    this.title = (android.support.v7.widget.AppCompatTextView) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    // Setting the flag first means a rebind scheduled here always finds work marked as pending.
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
      // No view value is set, so this only marks the binding as clean.
      if (true) {
        dirtyFlags = 0;
      }
    }
  }


  /**
   * This overload uses DataBindingUtil's default component.
   */
  public static QuizzesTagsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static QuizzesTagsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    return (QuizzesTagsItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_quizzes_tags, root, attachToRoot, bindingComponent);
  }

}
