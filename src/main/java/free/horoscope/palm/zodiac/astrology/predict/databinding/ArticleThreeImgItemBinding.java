/*
 * Holds typed references to the views of an article list item whose cover is a LinearLayout
 * container rather than one image, plus a section title, an article title and a time text. The
 * constructor fills the fields from one walk of the inflated tree. inflate() builds the tree from
 * home_article_three_img_item through DataBindingUtil. Nothing is bound from data, so
 * executeBindings() has nothing to set and only clears the flag that invalidateAll() raises.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

public class ArticleThreeImgItemBinding extends NoVariableBinding{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
// These are the same ids as in the single-cover item, but cover and title swap slots: the title is
// slot 2 and the cover is slot 3 here.
sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tv_article_item_title, 1);
    sViewsWithIds.put(R.id.article_item_title_tv, 2);
    sViewsWithIds.put(R.id.article_item_cover_iv, 3);
    sViewsWithIds.put(R.id.article_item_time_tv, 4);
      }
  // views
  public final LinearLayout coverContainer;
  public final TextView timeText;
  public final TextView titleText;
  public final RelativeLayout rootLayout;
  public final TextView articleTitle;

  public ArticleThreeImgItemBinding(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    // The view with id article_item_cover_iv must be a LinearLayout in this layout, or the cast
    // throws.
    this.coverContainer = (LinearLayout) bindings[3];
    this.timeText = (TextView) bindings[4];
    this.titleText = (TextView) bindings[2];
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.articleTitle = (TextView) bindings[1];
    setRootTag(root);
    invalidateAll();
  }
  /**
   * The flag starts nonzero, so the binding stays pending from construction until the first rebind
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
  public static ArticleThreeImgItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      // Delegates with DataBindingUtil's default component.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ArticleThreeImgItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
      return (ArticleThreeImgItemBinding)DataBindingUtil.inflate(inflater, R.layout.home_article_three_img_item, root, attachToRoot, bindingComponent);
  }
}
