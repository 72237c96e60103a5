/*
 * An empty frame layout whose protected constructor passes a null context to FrameLayout.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.main.view;

import android.widget.FrameLayout;

public class HomeCharacterAndBookHeader extends FrameLayout {

    protected HomeCharacterAndBookHeader() {
        super(null);
    }
}
