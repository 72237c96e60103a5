/*
 * Hosts the rating content in a list row by creating a DialogRatingView in code and filling the
 * width with it. It releases that view on detach, the same way RatingDialog does in onDestroyView.
 */
package free.horoscope.palm.zodiac.astrology.predict.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The rating card of the home list: the same rating content as the rating dialog.
 */
public class RatingView extends FrameLayout {
    private final DialogRatingView ratingView;

    public RatingView(Context context) {
        this(context, null);
    }

    public RatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ratingView = new DialogRatingView(context);
        addView(ratingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onDetachedFromWindow() {
        // The release comes before super.onDetachedFromWindow, while the child is still attached.
        ratingView.release();
        super.onDetachedFromWindow();
    }
}
