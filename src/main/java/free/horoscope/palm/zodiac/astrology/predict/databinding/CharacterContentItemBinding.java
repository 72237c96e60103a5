/*
 * Gives typed access to a LinearLayout named content and a TextView named text under a
 * RelativeLayout root. mapBindings fills three slots that the constructor casts by index. The
 * constructor takes an already inflated root, and this class declares no inflate helper.
 * invalidateAll, executeBindings and hasPendingBindings coordinate through dirtyFlags under a lock
 * on this.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

public class CharacterContentItemBinding extends NoVariableBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  // Binding slots of the views that carry an id
  static {
    // character_content_ll takes slot 1 and content_tv slot 2, which are the indexes the
    // constructor reads.
    viewsWithIds.put(R.id.character_content_ll, 1);
    viewsWithIds.put(R.id.content_tv, 2);
  }

  public final android.widget.LinearLayout content;

  public final android.widget.TextView text;

  private final android.widget.RelativeLayout root;

  /**
   * Every bit starts set until invalidateAll in the constructor narrows the value to 1.
   */
  private long dirtyFlags = -1;
  public CharacterContentItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // A length of 3 covers the root plus the two registered ids.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
    this.content = (android.widget.LinearLayout) bindings[1];
    this.text = (android.widget.TextView) bindings[2];
    this.root = (android.widget.RelativeLayout) bindings[0];
    this.root.setTag(null);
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
      // The layout has nothing to bind, so this only zeroes the flag.
      if (true) {
        dirtyFlags = 0;
      }
    }
  }


}
