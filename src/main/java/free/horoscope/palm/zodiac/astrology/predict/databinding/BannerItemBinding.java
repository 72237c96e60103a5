/*
 * Binds a banner card: a ConstraintLayout root with cover and hot ImageViews and title and content
 * TextViews, all exposed as public fields. The constructor has mapBindings fill five slots and
 * casts each one by index. dirtyFlags is the only mutable state: invalidateAll sets it and
 * schedules executeBindings, which clears it, while hasPendingBindings reads it under the same
 * lock. Callers normally obtain instances through inflate on layout_banner_item.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

public class BannerItemBinding extends NoVariableBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  // Binding slots of the views that carry an id
  static {
    // The mapping is iv_cover→1, iv_hot→2, tv_title→3, tv_content→4, and each constructor cast
    // reads the matching index.
    viewsWithIds.put(R.id.iv_cover, 1);
    viewsWithIds.put(R.id.iv_hot, 2);
    viewsWithIds.put(R.id.tv_title, 3);
    viewsWithIds.put(R.id.tv_content, 4);
  }

  public final android.widget.ImageView cover;

  public final android.widget.TextView content;

  public final android.widget.ImageView hot;

  public final android.support.constraint.ConstraintLayout root;

  public final android.widget.TextView title;

  private long dirtyFlags = -1;
  public BannerItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Five slots hold the root at 0 and the four registered views at 1 to 4.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
    this.root = (android.support.constraint.ConstraintLayout) bindings[0];
    // The root's tag is cleared straight after the root is read, before the child casts;
    // setRootTag then attaches this binding to it.
    this.root.setTag(null);
    this.cover = (android.widget.ImageView) bindings[1];
    this.hot = (android.widget.ImageView) bindings[2];
    // content comes from slot 4 and title from slot 3, so swapping entries in the table would make
    // these casts pick the wrong view.
    this.content = (android.widget.TextView) bindings[4];
    this.title = (android.widget.TextView) bindings[3];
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
      // The binding pushes no data into its views, so executing it only clears the pending flag.
      if (true) {
        dirtyFlags = 0;
      }
    }
  }


  public static BannerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static BannerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    // The cast relies on layout_banner_item being generated as this binding class.
    return (BannerItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.layout_banner_item, root, attachToRoot, bindingComponent);
  }

}
