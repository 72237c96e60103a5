// Stand-in for the Mobitech news UI's generated GlideApp: the same requests through Glide itself.
package io.mobitech.content_ui.utils;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Returns plain RequestManagers; Glide's generated GlideApp returns GlideRequests.
 */
public final class GlideApp {
    public static RequestManager with(Context context) {
        return Glide.with(context);
    }

    public static RequestManager with(View view) {
        return Glide.with(view);
    }
}
