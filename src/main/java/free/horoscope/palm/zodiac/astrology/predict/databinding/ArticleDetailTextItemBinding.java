/*
 * Gives typed access to one TextView, exposed as text, inside a RelativeLayout root. mapBindings
 * fills a two-slot array, slot 0 root and slot 1 text, and the constructor casts both.
 * invalidateAll, executeBindings and hasPendingBindings share dirtyFlags, which is set to 1,
 * cleared to 0, and tested for nonzero respectively. The inflate overloads build an instance from
 * layout_article_detail_text_item.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

public class ArticleDetailTextItemBinding extends NoVariableBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  // Binding slots of the views that carry an id
  static {
    // The registered slot 1 is the index the constructor reads into text.
    viewsWithIds.put(R.id.article_detail_text_tv, 1);
  }

  public final android.widget.TextView text;

  private final android.widget.RelativeLayout root;

  /**
   * The initial value -1 marks everything dirty until the constructor's invalidateAll runs.
   */
  private long dirtyFlags = -1;
  public ArticleDetailTextItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // mapBindings returns 2 entries, one for the root and one for the single registered id.
    final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
    this.text = (android.widget.TextView) bindings[1];
    this.root = (android.widget.RelativeLayout) bindings[0];
    // The constructor's View parameter and this field name the same root view, and setRootTag
    // below uses the parameter.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    // The rebind is requested outside the lock, after the flag is already set, so executeBindings
    // sees the dirty bit.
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
      // Only the flag is cleared here, because the layout has no values to push into its views.
      if (true) {
        dirtyFlags = 0;
      }
    }
  }


  public static ArticleDetailTextItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ArticleDetailTextItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    // The cast assumes DataBindingUtil maps layout_article_detail_text_item to this class.
    return (ArticleDetailTextItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.layout_article_detail_text_item, root, attachToRoot, bindingComponent);
  }

}
