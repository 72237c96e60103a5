/*
 * Holds typed references to the views of the home menu layout: a background image, a menu
 * container, the views with ids tv_face and tv_vip, a key area with text and image, a settings
 * icon, a title and a RecyclerView. The constructor finds all ten in one tree walk and copies them
 * into fields. No data is bound, so callers work with the views directly and the rebind cycle only
 * clears the dirty flag.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

public class HomeMenuBinding extends NoVariableBinding{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
// The ten ids take slots 1 to 10 in the order listed, and slot 0 is the root layout.
sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.iv_bg, 1);
    sViewsWithIds.put(R.id.menu_container, 2);
    sViewsWithIds.put(R.id.tv_face, 3);
    sViewsWithIds.put(R.id.tv_vip, 4);
    sViewsWithIds.put(R.id.key_wrapper, 5);
    sViewsWithIds.put(R.id.key_txt, 6);
    sViewsWithIds.put(R.id.key_img, 7);
    sViewsWithIds.put(R.id.iv_setting, 8);
    sViewsWithIds.put(R.id.home_title, 9);
    sViewsWithIds.put(R.id.recyclerView, 10);
      }
  // views
  public final TextView homeTitle;
  public final ImageView ivBg;
  public final AppCompatImageView ivSetting;
  public final ImageView keyImg;
  public final TextView keyTxt;
  public final ConstraintLayout keyWrapper;
  private final ConstraintLayout rootLayout;
  public final ConstraintLayout menuContainer;
  public final RecyclerView recyclerView;
   public final ImageView faceView;
   public final ImageView vipView;

  public HomeMenuBinding(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root, 0);
    // Eleven slots hold the root plus ten ids.
    final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
    this.homeTitle = (TextView) bindings[9];
    this.ivBg = (ImageView) bindings[1];
    this.ivSetting = (AppCompatImageView) bindings[8];
    this.keyImg = (ImageView) bindings[7];
    this.keyTxt = (TextView) bindings[6];
    this.keyWrapper = (ConstraintLayout) bindings[5];
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.menuContainer = (ConstraintLayout) bindings[2];
    this.recyclerView = (RecyclerView) bindings[10];
    // The ids tv_face and tv_vip are read as ImageView here, so those views must be ImageView or a
    // subclass in the layout.
    this.faceView = (ImageView) bindings[3];
    this.vipView = (ImageView) bindings[4];
    setRootTag(root);
    invalidateAll();
  }
  /**
   * The flag starts nonzero, so hasPendingBindings() is true before the first rebind.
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
}
