/*
 * Holds typed references to the views of a single-cover article list item: a section title, a
 * cover image, an article title and a time text, all found by one tree walk in the constructor.
 * The static inflate() pair creates the item from home_article_item, either with the default
 * binding component or with a given one. No data flows through the binding, and the rebind cycle
 * only toggles the dirty flag.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

public class ArticleItemBinding extends NoVariableBinding{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slot numbers here are local to this class: the three-image item maps the same ids to other
   * slots.
   */
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tv_article_item_title, 1);
    sViewsWithIds.put(R.id.article_item_cover_iv, 2);
    sViewsWithIds.put(R.id.article_item_title_tv, 3);
    sViewsWithIds.put(R.id.article_item_time_tv, 4);
      }
  // views
  public final ImageView coverImage;
  public final TextView timeText;
  public final TextView titleText;
  public final RelativeLayout rootLayout;
  public final TextView articleTitle;

  public ArticleItemBinding(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root, 0);
    // Five slots: the root goes in slot 0 and the four ids in slots 1 to 4.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.coverImage = (ImageView) bindings[2];
    this.timeText = (TextView) bindings[4];
    this.titleText = (TextView) bindings[3];
    this.rootLayout = (RelativeLayout) bindings[0];
    // setRootTag() below links this binding to the root, so DataBindingUtil.getBinding(root) can
    // return it later.
    this.rootLayout.setTag(null);
    this.articleTitle = (TextView) bindings[1];
    setRootTag(root);
    invalidateAll();
  }
  /**
   * The flag is nonzero from the start, so the binding reports pending work until its first rebind
   * pass.
   */
  private long mDirtyFlags = -1;

  // Marks every binding dirty and schedules a rebind.
    public void invalidateAll() {
        synchronized(this) {
                    mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
  @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        return false;
    }
  }

  
  // No variables are bound, so this only clears the dirty flags.
  @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
  public static ArticleItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ArticleItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
      // Returns the binding the library creates for home_article_item, cast to this class.
      return (ArticleItemBinding)DataBindingUtil.inflate(inflater, R.layout.home_article_item, root, attachToRoot, bindingComponent);
  }
}
