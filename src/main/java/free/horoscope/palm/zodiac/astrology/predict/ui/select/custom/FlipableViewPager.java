/*
 * A ViewPager whose swiping can be switched off: touch handling and touch interception both return
 * false unless the touchable flag is set, so the pager neither pages nor takes gestures away from
 * its children.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.select.custom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class FlipableViewPager extends ViewPager {

    /**
     * Defaults to false, so swiping stays disabled until setTouchable(true) is called.
     */
    private boolean touchable;

    public FlipableViewPager(Context context) {
        super(context);
    }

    public FlipableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchable && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return touchable && super.onInterceptTouchEvent(event);
    }
}
