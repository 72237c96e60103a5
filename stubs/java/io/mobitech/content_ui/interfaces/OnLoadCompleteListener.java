// Stand-in for the Mobitech news UI's OnLoadCompleteListener: told when set-up has finished.
package io.mobitech.content_ui.interfaces;

public interface OnLoadCompleteListener {
    void onLoadComplete();
}
