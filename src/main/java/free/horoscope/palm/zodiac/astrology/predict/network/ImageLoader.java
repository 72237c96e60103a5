/*
 * Loads an image from a URL string into an ImageView using Glide with the given context.
 */
package free.horoscope.palm.zodiac.astrology.predict.network;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoader {

    public static void loadPicture(Context context, String url, ImageView into) {
        Glide.with(context)
                .load(url)
                .into(into);
    }


    /**
     * Alias of loadPicture with the same arguments and behavior.
     */
    public static void loadImage(Context context, String url, ImageView into) {
        loadPicture(context, url, into);
    }
}
