// Stand-in for BaseRecyclerViewAdapterHelper's (BRVAH 2.x, not served) MultiItemEntity, under the
// shortened names its callers use.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    /** getItemType: the view type of this item in a multi-type adapter (BaseMultiItemQuickAdapter). */
    int a();
}
