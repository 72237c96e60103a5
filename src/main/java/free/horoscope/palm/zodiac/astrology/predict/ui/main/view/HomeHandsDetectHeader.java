/*
 * A frame layout with a log tag and a protected constructor that passes a null context.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.main.view;

import android.widget.FrameLayout;

public class HomeHandsDetectHeader extends FrameLayout {
    private static final String TAG = "HomeHandsDetectHeader";

    protected HomeHandsDetectHeader() {
        super(null);
    }
}
