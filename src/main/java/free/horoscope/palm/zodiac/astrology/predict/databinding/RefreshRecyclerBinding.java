/*
 * Wraps a MultiStateView root holding a RecyclerRefreshLayout and a RecyclerView, and exposes all
 * three views. The constructor takes an already inflated root, maps it into three slots, and casts
 * them to these project and support-library types. invalidateAll, executeBindings and
 * hasPendingBindings share dirtyFlags to track whether a rebind is outstanding; execution itself
 * changes no view.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.pullrefresh.RecyclerRefreshLayout;
import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.view.MultiStateView;

public class RefreshRecyclerBinding extends NoVariableBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  // Binding slots of the views that carry an id
  static {
    // refresh_layout is slot 1 and recycler_view slot 2, matching the indexes the constructor
    // reads.
    viewsWithIds.put(R.id.refresh_layout, 1);
    viewsWithIds.put(R.id.recycler_view, 2);
  }

  public final MultiStateView root;

  public final RecyclerView recyclerView;

  public final RecyclerRefreshLayout refreshLayout;

  /**
   * The initial -1 counts as pending until invalidateAll narrows it to 1.
   */
  private long dirtyFlags = -1;
  public RefreshRecyclerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
    // Slot 0 is always the root, here cast to MultiStateView, so the layout's top element must be
    // that type.
    this.root = (MultiStateView) bindings[0];
    this.root.setTag(null);
    this.recyclerView = (RecyclerView) bindings[2];
    // refreshLayout reads slot 1 even though it is assigned after recyclerView.
    this.refreshLayout = (RecyclerRefreshLayout) bindings[1];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      if (true) {
        // Only the flag is reset, because the layout carries no data expressions.
        dirtyFlags = 0;
      }
    }
  }


}
