/*
 * Holds typed references to a daily list screen: a toolbar, a header container, a MultiStateView
 * around a pull-to-refresh recycler, a progress bar and a back-to-top image. The constructor
 * resolves eight slots in one walk of the tree, with the root at slot 0 and the seven id-mapped
 * views in slots 1 to 7. With no included layout, the lock-guarded dirty flag alone decides
 * whether a pass is pending, and the pass only resets it.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.pullrefresh.RecyclerRefreshLayout;
import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.view.MultiStateView;

public class DailyListBinding extends NoVariableBinding{
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots follow this table's order; mapBindings needs a count one above the highest slot,
        // so a top slot of 7 gives the 8 used below.
        sViewsWithIds.put(R.id.common_toolbar, 1);
        sViewsWithIds.put(R.id.header_parent, 2);
        sViewsWithIds.put(R.id.multi_state_view, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
        sViewsWithIds.put(R.id.today_back_to_top, 7);
    }

    @NonNull
    public final Toolbar commonToolbar;
    @NonNull
    public final FrameLayout headerParent;
    @NonNull

    public final MultiStateView multiStateView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull

    public final RecyclerRefreshLayout refreshLayout;
    @NonNull

    public final ImageView todayBackToTop;

    /**
     * Private, unlike the other view fields, so it is reachable only inside this class.
     */
    @NonNull
    private final ConstraintLayout rootLayout;


    private long mDirtyFlags = -1;

    public DailyListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.commonToolbar = (Toolbar) bindings[1];
        this.headerParent = (FrameLayout) bindings[2];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag the mapping step used to find the root.
        this.rootLayout.setTag(null);
        this.multiStateView = (MultiStateView) bindings[3];
        this.progressBar = (ProgressBar) bindings[6];
        this.recyclerView = (RecyclerView) bindings[5];
        this.refreshLayout = (RecyclerRefreshLayout) bindings[4];
        this.todayBackToTop = (ImageView) bindings[7];
        // Stores this binding on the root view so it can be retrieved from it later.
        setRootTag(root);

        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; requestRebind then schedules executeBindings.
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
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reset under the lock so a concurrent invalidateAll is not overwritten.
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
