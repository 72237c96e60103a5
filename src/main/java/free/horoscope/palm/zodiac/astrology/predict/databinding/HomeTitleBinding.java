/*
 * Maps the views of a screen with a ConstraintLayout root, a title, a MultiStateView, a
 * RecyclerRefreshLayout and a RecyclerView into fields. The ID table assigns slots 1 to 4 and the
 * root takes slot 0. The constructor casts each slot, stores the binding on the root and marks it
 * dirty. With no variables, the rebind cycle only sets and clears dirtyFlags under the object
 * lock.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.pullrefresh.RecyclerRefreshLayout;
import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.view.MultiStateView;

public class HomeTitleBinding extends NoVariableBinding {

    public final TextView homeTitle;
    public final MultiStateView multiStateView;
    public final RecyclerView recyclerView;
    public final RecyclerRefreshLayout refreshLayout;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;

    static {
        // Slot order here must match the casts in the constructor; for example, refresh_layout at
        // 3 is read back as refreshLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_title, 1);
        sViewsWithIds.put(R.id.multi_stateV_view, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    /**
     * Every bit is set, so a rebind is pending from construction until executeBindings() clears it.
     */
    private long dirtyFlags = -1L;

    public HomeTitleBinding(DataBindingComponent bindingComponent, View root) {

        super(bindingComponent, root, 0);
        // Five slots, one more than the highest ID slot, 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.homeTitle = (TextView) bindings[1];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's layout marker tag once mapping has used it.
        this.rootLayout.setTag(null);
        this.multiStateView = (MultiStateView) bindings[2];
        this.recyclerView = (RecyclerView) bindings[4];
        this.refreshLayout = (RecyclerRefreshLayout) bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {

        synchronized (this) {
            // Any nonzero value marks the rebind as pending.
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
