/*
 * Binds R.layout.dail_share_card, a ConstraintLayout root with save, retry and share icons exposed
 * as public ImageViews. Slot 0 is the root, found by its binding tag, and slots 1 to 3 come from
 * the ID table; the root itself is kept private. The inflate pair builds the layout and this
 * binding in one step. The rebind cycle only sets and clears dirtyFlags because nothing is bound
 * from data.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

public class ShareCardBinding extends NoVariableBinding {

    public final ImageView retryIcon;
    public final ImageView saveIcon;
    public final ImageView shareIcon;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot order is save 1, retry 2, share 3, and the constructor reads each field from these
        // indexes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_save, 1);
        sViewsWithIds.put(R.id.img_retry, 2);
        sViewsWithIds.put(R.id.img_share, 3);
    }

    /**
     * Every bit is set, so a rebind counts as pending until executeBindings() runs.
     */
    private long dirtyFlags = -1L;
    /**
     * Root ConstraintLayout from slot 0; within this class only the constructor touches it.
     */
    private final ConstraintLayout rootLayout;

    public ShareCardBinding(DataBindingComponent bindingComponent, View root) {

        super(bindingComponent, root, 0);
        // Four slots: the root plus three icons.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.retryIcon = (ImageView) bindings[2];
        this.saveIcon = (ImageView) bindings[1];
        this.shareIcon = (ImageView) bindings[3];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {

        synchronized (this) {
            dirtyFlags = 1;
        }
        this.requestRebind();
    }

    // True while a rebind is pending
    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    // No variables to bind; only clears the dirty flags
    @Override
    protected void executeBindings() {

        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ShareCardBinding inflate(
            android.view.LayoutInflater inflater,
            android.view.ViewGroup root,
            boolean attachToRoot
    ) {

        // Supplies the default DataBindingComponent from DataBindingUtil.
        return ShareCardBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ShareCardBinding inflate(
            android.view.LayoutInflater inflater,
            android.view.ViewGroup root,
            boolean attachToRoot,
            DataBindingComponent bindingComponent
    ) {

        // Inflates through DataBindingUtil, which returns the binding made for the layout; the
        // cast relies on that binding being this class.
        return (ShareCardBinding) DataBindingUtil.inflate(inflater, R.layout.dail_share_card, root, attachToRoot, bindingComponent);
    }
}
