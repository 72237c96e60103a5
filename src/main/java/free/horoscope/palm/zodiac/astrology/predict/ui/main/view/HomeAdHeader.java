/*
 * A frame layout that exposes its adLayout field through getAdLayout. Its protected constructor
 * passes a null context to FrameLayout.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.main.view;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class HomeAdHeader extends FrameLayout {
    private LinearLayout adLayout;

    public LinearLayout getAdLayout() {
        return adLayout;
    }

    protected HomeAdHeader() {
        super(null);
    }
}
