/*
 * ViewPager that ignores touch entirely.
 */
package free.horoscope.palm.zodiac.astrology.predict.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that the finger cannot swipe; pages change only through setCurrentItem.
 */
public class NoSlideViewPager extends ViewPager {

    public NoSlideViewPager(Context context) {
        super(context);
    }

    public NoSlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false lets touches go on to the page's children, so their buttons still work.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false means a drag is never handled, so the pager never scrolls by finger;
        // setCurrentItem still changes the page.
        return false;
    }
}
