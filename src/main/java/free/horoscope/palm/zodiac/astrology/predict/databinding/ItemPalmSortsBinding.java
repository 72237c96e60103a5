/*
 * Holds typed references to a palm sort item's image and name text in a ConstraintLayout root. The
 * constructor maps the views from an already-inflated root and marks the binding dirty. The only
 * state is that flag: invalidateAll sets it and executeBindings clears it, both under the same
 * lock.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

public class ItemPalmSortsBinding extends NoVariableBinding {
    private static final IncludedLayouts includes = null;
    /**
     * Slots by id: iv_palm_sorts 1, tv_palm_sorts_name 2.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    public final ImageView ivPalmSorts;
    public final TextView tvPalmSortsName;
    private final ConstraintLayout rootLayout;
    /**
     * Every bit is set at start, so the binding is pending before invalidateAll runs.
     */
    private long dirtyFlags = -1;

    static {
        viewIds.put(R.id.iv_palm_sorts, 1);
        viewIds.put(R.id.tv_palm_sorts_name, 2);
    }

    public ItemPalmSortsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots, with the root at 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewIds);
        this.ivPalmSorts = (ImageView) bindings[1];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used for the root.
        this.rootLayout.setTag(null);
        this.tvPalmSortsName = (TextView) bindings[2];
        // Stores this binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Schedules the pass that clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                // Nonzero until a pass has run.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and clear together, so a concurrent invalidateAll survives.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
}
