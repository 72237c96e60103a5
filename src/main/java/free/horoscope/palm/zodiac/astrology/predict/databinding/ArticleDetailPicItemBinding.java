/*
 * Wraps a layout whose root is a RelativeLayout holding one ImageView and exposes that image as
 * picture. The constructor has mapBindings walk the inflated tree into a two-slot array, with slot
 * 0 for the root and slot 1 for the id registered in viewsWithIds, then casts each slot into its
 * field. dirtyFlags tracks pending work: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it. The static inflate overloads are
 * the entry point.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

public class ArticleDetailPicItemBinding extends NoVariableBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  // Binding slots of the views that carry an id
  static {
    // The slot number here must match the bindings[1] index read in the constructor, because slot
    // 0 is always taken by the root.
    viewsWithIds.put(R.id.article_detail_pic_iv, 1);
  }

  public final android.widget.ImageView picture;

  private final android.widget.RelativeLayout root;

  /**
   * All bits are set (-1), so a rebind counts as pending from the start; the constructor's
   * invalidateAll then narrows this to 1.
   */
  private long dirtyFlags = -1;
  public ArticleDetailPicItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The array length of 2 covers slot 0 (the root) and slot 1 (the picture), so no registered
    // slot may be 2 or higher.
    final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
    this.picture = (android.widget.ImageView) bindings[1];
    this.root = (android.widget.RelativeLayout) bindings[0];
    // The root's tag is cleared once mapping has read it, and setRootTag then stores this binding
    // against the same view.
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
      // No view property is written, so running the bindings only resets dirtyFlags to 0 and
      // hasPendingBindings becomes false.
      if (true) {
        dirtyFlags = 0;
      }
    }
  }


  /**
   * This overload passes DataBindingUtil's default component and otherwise behaves like the
   * four-argument one.
   */
  public static ArticleDetailPicItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ArticleDetailPicItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    return (ArticleDetailPicItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.layout_article_detail_pic_item, root, attachToRoot, bindingComponent);
  }

}
