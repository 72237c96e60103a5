/*
 * Holds the views of one wall pager item: a background image, a download icon, a LinearLayout
 * (current_item_ll) and a progress RelativeLayout, under a RelativeLayout root. Static inflate
 * methods create it from R.layout.wall_pager_item through DataBindingUtil, with or without an
 * explicit DataBindingComponent. The constructor then reads the five slots filled by mapBindings,
 * links itself to the root and calls invalidateAll. The only state is the dirty flag, which
 * invalidateAll sets, hasPendingBindings reports and executeBindings clears.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

public class WallPagerItemBinding extends NoVariableBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wall_item_bg_iv, 1);
        sViewsWithIds.put(R.id.wall_pager_item_download_icon, 2);
        sViewsWithIds.put(R.id.current_item_ll, 3);
        sViewsWithIds.put(R.id.progress_rl, 4);
    }

    public final android.widget.LinearLayout currentItemLayout;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.RelativeLayout progressLayout;
    public final android.widget.ImageView wallItemBg;
    public final android.widget.ImageView downloadIcon;

    private long mDirtyFlags = -1;

    public WallPagerItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 and the four ids at 1 to 4; the constructor reads them out of
        // index order.
        final java.lang.Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.currentItemLayout = (android.widget.LinearLayout) bindings[3];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressLayout = (android.widget.RelativeLayout) bindings[4];
        this.wallItemBg = (android.widget.ImageView) bindings[1];
        this.downloadIcon = (android.widget.ImageView) bindings[2];
        setRootTag(root);

        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static WallPagerItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the component returned by DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static WallPagerItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds only if wall_pager_item's binding class is WallPagerItemBinding;
        // otherwise a ClassCastException is raised. With attachToRoot false, root only supplies
        // layout parameters and the new view is not added to it.
        return (WallPagerItemBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.wall_pager_item, root, attachToRoot, bindingComponent);
    }
}
