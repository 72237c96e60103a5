// Stand-in for BaseRecyclerViewAdapterHelper's (BRVAH 2.x, not served) MultiItemEntity.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    /** The view type of this item in a multi-type adapter (BaseMultiItemQuickAdapter). */
    int getItemType();
}
