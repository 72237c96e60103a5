/*
 * Wraps a ScrollView root containing a content LinearLayout and a promotedAd FrameLayout. The
 * constructor receives an already inflated root, maps it into three slots, and casts them to
 * fields. The dirty-flag cycle is the same as in the other bindings: invalidateAll marks a rebind
 * as needed, executeBindings clears the mark, and hasPendingBindings checks it.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

public class CharacterScrollBinding extends NoVariableBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  // Binding slots of the views that carry an id
  static {
    // Slot 1 is the LinearLayout and slot 2 the FrameLayout, matching the constructor's indexes.
    viewsWithIds.put(R.id.character_content_ll, 1);
    viewsWithIds.put(R.id.promoted_ad_fl, 2);
  }

  public final android.widget.LinearLayout content;

  private final android.widget.ScrollView root;

  public final android.widget.FrameLayout promotedAd;

  private long dirtyFlags = -1;
  public CharacterScrollBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Three slots are needed: the root and the two registered children.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
    this.content = (android.widget.LinearLayout) bindings[1];
    this.root = (android.widget.ScrollView) bindings[0];
    // The tag is cleared after the root is resolved, and setRootTag then stores this binding on
    // the root.
    this.root.setTag(null);
    this.promotedAd = (android.widget.FrameLayout) bindings[2];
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
      // Only the pending flag is reset, because no view value depends on binding data.
      if (true) {
        dirtyFlags = 0;
      }
    }
  }


}
