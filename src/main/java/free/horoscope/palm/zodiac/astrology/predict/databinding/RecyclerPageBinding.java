/*
 * Binds a layout whose root is a MultiStateView wrapping a RecyclerView, with typed fields for
 * both. The root fills slot 0 through its binding tag and the recyclerView ID fills slot 1.
 * Construction then tags the root with this binding and flags a rebind, which executeBindings
 * later clears without binding anything.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.view.MultiStateView;

public class RecyclerPageBinding extends NoVariableBinding {

    public final MultiStateView multiStateView;
    public final RecyclerView recyclerView;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    /**
     * Every bit is set, so a rebind is pending until executeBindings() clears it.
     */
    private long dirtyFlags = -1L;

    public RecyclerPageBinding(DataBindingComponent bindingComponent, View root) {

        super(bindingComponent, root, 0);
        // Two slots: the root MultiStateView and the single ID above.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.multiStateView = (MultiStateView) bindings[0];
        // Clears the root's layout marker tag once it has served mapping.
        this.multiStateView.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        // Links this binding to the root view so it can be looked up from it.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {

        synchronized (this) {
            // Any nonzero value is enough for hasPendingBindings().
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
}
