// Stand-in for BaseRecyclerViewAdapterHelper's (BRVAH 2.x, not served) MultiItemEntity, under the
// shortened names its callers use.
package com.b.a.a.a.b;

public interface a_2 {
    /** getItemType: the view type of this item in a multi-type adapter (com.b.a.a.a.a_2). */
    int a();
}
