// Stand-in for BaseRecyclerViewAdapterHelper's (BRVAH 2.x, not served) BaseMultiItemQuickAdapter,
// under the shortened names its callers use: each item's view type is its MultiItemEntity type, and
// a layout may be registered per type.
package com.chad.library.adapter.base;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private static final int DEFAULT_VIEW_TYPE = -0xff;
    private SparseIntArray layouts;

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    /** getDefItemViewType: the item's own type. */
    @Override
    protected int a(int position) {
        Object item = e.get(position);
        if (item instanceof MultiItemEntity) {
            return ((MultiItemEntity) item).a();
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
        return (K) new BaseViewHolder(d.inflate(layouts.get(viewType), parent, false));
    }
}
