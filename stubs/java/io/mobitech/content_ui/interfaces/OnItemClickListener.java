// Stand-in for the Mobitech news UI's OnItemClickListener.
package io.mobitech.content_ui.interfaces;

public interface OnItemClickListener<T> {
    void onItemClick(T item);
}
