/*
 * Binds the article-list layout: a RelativeLayout root with a cover ImageView and title and time
 * TextViews, all exposed as public fields, the root included. mapBindings produces four slots, and
 * the constructor picks them by index rather than by declaration order. The shared dirtyFlags
 * follows the usual cycle: invalidateAll sets 1 and requests a rebind, executeBindings resets it
 * to 0, and hasPendingBindings reports any nonzero value. Instances come from the inflate
 * overloads on layout_article_item.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

public class ArticleItemBinding2 extends NoVariableBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  // Binding slots of the views that carry an id
  static {
    // Slot order is cover 1, title 2, time 3; the constructor's casts depend on this order, not on
    // the order the fields are declared.
    viewsWithIds.put(R.id.article_item_cover_iv, 1);
    viewsWithIds.put(R.id.article_item_title_tv, 2);
    viewsWithIds.put(R.id.article_item_time_tv, 3);
  }

  public final android.widget.ImageView cover;

  public final android.widget.TextView time;

  public final android.widget.TextView title;

  public final android.widget.RelativeLayout root;

  private long dirtyFlags = -1;
  public ArticleItemBinding2(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Four slots are needed: 0 for the root plus the three registered ids.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
    this.cover = (android.widget.ImageView) bindings[1];
    // time reads slot 3 and title reads slot 2, matching the table above even though time is
    // declared first.
    this.time = (android.widget.TextView) bindings[3];
    this.title = (android.widget.TextView) bindings[2];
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
      // Resetting to 0 is all this method does, because nothing in the layout is driven by
      // variables.
      if (true) {
        dirtyFlags = 0;
      }
    }
  }


  /**
   * This overload delegates with DataBindingUtil's default component.
   */
  public static ArticleItemBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ArticleItemBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    return (ArticleItemBinding2)android.databinding.DataBindingUtil.inflate(inflater, R.layout.layout_article_item, root, attachToRoot, bindingComponent);
  }

}
