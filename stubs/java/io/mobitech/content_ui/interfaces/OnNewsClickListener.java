// Stand-in for the Mobitech news UI's OnNewsClickListener: a news item's link was chosen.
package io.mobitech.content_ui.interfaces;

public interface OnNewsClickListener {
    void onNewsClick(String url);
}
