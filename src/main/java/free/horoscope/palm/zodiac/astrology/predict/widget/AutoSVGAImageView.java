/*
 * SVGA image view whose animation follows its window's visibility. After the superclass handles
 * the change, VISIBLE starts the animation and any other value stops it.
 */
package free.horoscope.palm.zodiac.astrology.predict.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.opensource.svgaplayer.SVGAImageView;

public class AutoSVGAImageView extends SVGAImageView {
    public AutoSVGAImageView(Context context) {
        super(context);
    }

    public AutoSVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoSVGAImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) {
            startAnimation();
        } else {
            stopAnimation();
        }
    }
}
