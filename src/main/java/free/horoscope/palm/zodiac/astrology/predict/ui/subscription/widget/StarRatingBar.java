/*
 * Builds five equally weighted star images in code and keeps the rating as a float. Each star's
 * click handler captures its own 1-based value. setRating repaints every star from the current
 * value, so the drawing and the stored rating always agree.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.subscription.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of five stars. Tapping star n (while enabled) sets the rating to n and reports it to the
 * listener; setRating only redraws.
 */
public class StarRatingBar extends LinearLayout {
    private static final int STAR_COUNT = 5;
    private final ImageView[] stars = new ImageView[STAR_COUNT];
    private float rating;
    private OnRatingChangeListener ratingChangeListener;

    public StarRatingBar(Context context) {
        this(context, null);
    }

    public StarRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            // Captured per star, so the first star reports 1 and the fifth reports 5.
            final int value = i + 1;
            stars[i] = new ImageView(context);
            stars[i].setOnClickListener(v -> {
                if (!isEnabled()) {
                    return;
                }
                setRating(value);
                if (ratingChangeListener != null) {
                    ratingChangeListener.onRatingChanged(value);
                }
            });
            // Zero width with weight 1 gives the five stars equal shares of the row.
            addView(stars[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        // Starts with every star off.
        setRating(0);
    }

    public void setRating(float rating) {
        this.rating = rating;
        for (int i = 0; i < STAR_COUNT; i++) {
            // A star is lit when its index is below the rating, so 2.5 lights three stars and 0
            // lights none.
            stars[i].setImageResource(i < rating ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }

    public float getRating() {
        return rating;
    }

    public void setRatingChangeListener(OnRatingChangeListener listener) {
        this.ratingChangeListener = listener;
    }

    public interface OnRatingChangeListener {
        void onRatingChanged(float rating);
    }
}
