/*
 * Binds a MultiStateView-rooted list screen holding a RecyclerRefreshLayout, a RecyclerView and a
 * back-to-top ImageView, exposing each as a public field. The root is collected into slot 0 by its
 * binding tag and the other three by the ID table. The constructor casts them, tags the root with
 * this binding and flags a rebind. With no variables, executeBindings only zeroes dirtyFlags,
 * which the object lock guards.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.pullrefresh.RecyclerRefreshLayout;
import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.view.MultiStateView;

public class TodayListBinding extends NoVariableBinding {

    public final ImageView backToTopButton;
    public final MultiStateView multiStateView;
    public final RecyclerView recyclerView;
    public final RecyclerRefreshLayout refreshLayout;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // refresh_layout, recycler_view and today_back_to_top take slots 1, 2 and 3, the indexes
        // the constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.today_back_to_top, 3);
    }

    /**
     * All bits are set, so hasPendingBindings() is true before the first executeBindings().
     */
    private long dirtyFlags = -1L;

    public TodayListBinding(DataBindingComponent bindingComponent, View root) {

        super(bindingComponent, root, 0);
        // Four slots: the root plus three IDs.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.multiStateView = (MultiStateView) bindings[0];
        // Removes the layout marker tag from the root after mapping.
        this.multiStateView.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.refreshLayout = (RecyclerRefreshLayout) bindings[1];
        this.backToTopButton = (ImageView) bindings[3];
        // Makes this binding reachable from its root view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {

        synchronized (this) {
            // Only zero versus nonzero matters to hasPendingBindings().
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
