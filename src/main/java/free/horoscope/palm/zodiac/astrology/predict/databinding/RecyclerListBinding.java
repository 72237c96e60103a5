/*
 * Binds the quiz tags screen's toolbar, state view, refresh layout and the RecyclerView it holds.
 * The constructor walks the view tree once through mapBindings and casts the five slots into final
 * fields, so the same view objects serve for the life of the binding. The dirty flag only tracks
 * whether a rebind has been requested since the last executeBindings.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.view.View;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

/**
 * The quiz tags screen: toolbar, and the list in its refresh layout inside the state view.
 * Layout: app_activity_quizzes_tags.
 */
public class RecyclerListBinding extends NoVariableBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.common_toolbar, 1);
        // The state view, refresh layout and list are nested in that order, yet each gets its own
        // slot, 2 to 4, because every id is mapped individually.
        sViewsWithIds.put(R.id.multi_state_view, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    private final android.widget.LinearLayout rootLayout;
    public final android.support.v7.widget.Toolbar toolbar;
    public final free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.view.MultiStateView multiStateView;
    public final free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.pullrefresh.RecyclerRefreshLayout refreshLayout;
    public final android.support.v7.widget.RecyclerView recyclerView;

    /**
     * All bits set at first; invalidateAll then narrows it to 0x1.
     */
    private long mDirtyFlags = -1;

    public RecyclerListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 slots: the root at 0 plus the ids above.
        final java.lang.Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.multiStateView = (free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.view.MultiStateView) bindings[2];
        this.refreshLayout = (free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.pullrefresh.RecyclerRefreshLayout) bindings[3];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[4];
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Only schedules the rebind; the flag stays set until executeBindings clears it.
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
            // Reads and resets the flags as one step under the lock.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
