// Stand-in for BaseRecyclerViewAdapterHelper's (BRVAH 2.x, not served) BaseMultiItemQuickAdapter,
// under the shortened names its callers use: each item's view type is its MultiItemEntity type, and
// a layout may be registered per type.
package com.b.a.a.a;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import java.util.List;

public abstract class a_2<T extends com.b.a.a.a.b.a_2, K extends c_2> extends b_2<T, K> {
    private static final int DEFAULT_VIEW_TYPE = -0xff;
    private SparseIntArray layouts;

    public a_2(List<T> data) {
        super(data);
    }

    /** getDefItemViewType: the item's own type. */
    @Override
    protected int a(int position) {
        Object item = e.get(position);
        if (item instanceof com.b.a.a.a.b.a_2) {
            return ((com.b.a.a.a.b.a_2) item).a();
        }
        return DEFAULT_VIEW_TYPE;
    }

    /** addItemType: the layout inflated for this view type. */
    protected void a(int type, int layoutResId) {
        if (layouts == null) {
            layouts = new SparseIntArray();
        }
        layouts.put(type, layoutResId);
    }

    /** onCreateDefViewHolder: a holder over the layout registered for the type. */
    @Override
    @SuppressWarnings("unchecked")
    protected K a(ViewGroup parent, int viewType) {
        return (K) new c_2(d.inflate(layouts.get(viewType), parent, false));
    }
}
