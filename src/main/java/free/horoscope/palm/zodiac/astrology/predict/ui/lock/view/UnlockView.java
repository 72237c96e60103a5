/*
 * Abstract base view for unlock styles; the shorter constructors chain to the three-argument View
 * constructor, with null attributes and style 0 filling in omitted arguments.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.lock.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * &#x89e3;&#x9501;&#x65b9;&#x5f0f;
 */

public abstract class UnlockView extends View {
    public UnlockView(Context context) {
        this(context, null);
    }

    public UnlockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
