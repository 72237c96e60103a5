/*
 * An immutable value for one banner page: every field is final and set once in the constructor,
 * and the ints are resource ids that are only resolved where the page is bound.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.home;

import android.view.View;

/**
 * One page of the home banner: an image resource, title and content string resources and the
 * click action of the page.
 */
public class BannerItem {
    private final int image;
    private final int titleRes;
    private final int contentRes;
    private final View.OnClickListener clickListener;

    public BannerItem(int image, int titleRes, int contentRes, View.OnClickListener clickListener) {
        this.image = image;
        this.titleRes = titleRes;
        this.contentRes = contentRes;
        this.clickListener = clickListener;
    }

    public int getImage() {
        return image;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getContentRes() {
        return contentRes;
    }

    public View.OnClickListener getClickListener() {
        // Handed out as stored, so a null listener given to the constructor comes back null.
        return clickListener;
    }
}
