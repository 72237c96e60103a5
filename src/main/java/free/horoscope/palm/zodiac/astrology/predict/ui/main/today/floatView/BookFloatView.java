/*
 * A FloatView that adds nothing of its own, so all dragging and edge snapping come from the base
 * class.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.main.today.floatView;

import android.content.Context;
import android.util.AttributeSet;

public class BookFloatView extends FloatView {
    public BookFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
