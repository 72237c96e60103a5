/*
 * Binds a layout rooted in a MultiStateView that contains a RecyclerRefreshLayout and a
 * RecyclerView, exposing all three as public fields. The constructor has mapBindings fill three
 * slots, the root by its binding tag and the other two by ID. It then casts them, stores the
 * binding on the root and flags a rebind. No variables exist, so dirtyFlags, read and written
 * under the object lock, only records whether a rebind is still pending.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.pullrefresh.RecyclerRefreshLayout;
import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.view.MultiStateView;

public class RefreshListBinding extends NoVariableBinding {

    public final MultiStateView multiStateView;
    public final RecyclerView recyclerView;
    public final RecyclerRefreshLayout refreshLayout;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // refresh_layout takes slot 1 and recycler_view slot 2, and the constructor reads them
        // back by these numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    /**
     * All bits are set, so hasPendingBindings() reports a pending rebind before the first executeBindings().
     */
    private long dirtyFlags = -1L;

    public RefreshListBinding(DataBindingComponent bindingComponent, View root) {

        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.multiStateView = (MultiStateView) bindings[0];
        // Removes the layout marker tag from the root after mapping.
        this.multiStateView.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.refreshLayout = (RecyclerRefreshLayout) bindings[1];
        this.setRootTag(root);
        // Runs after every field is assigned, so a rebind is only requested once the binding is
        // fully built.
        this.invalidateAll();
    }

    public void invalidateAll() {

        synchronized (this) {
            // Only zero versus nonzero is tested by hasPendingBindings().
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
