/*
 * Extends ViewPager so swiping can be switched off. While paging is disabled, both touch handling
 * and interception return false, so the pager neither scrolls nor takes events from its children.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.lock.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ScreenLockViewPager extends ViewPager {
    private boolean pagingEnabled = true;
    public ScreenLockViewPager(Context context) {
        super(context);
    }
    public ScreenLockViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Short-circuits, so when disabled the superclass never sees the event.
        return pagingEnabled && super.onTouchEvent(event);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event)
    {
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    public void setPagingEnabled(boolean pagingEnabled)
    {
        this.pagingEnabled = pagingEnabled;
    }
}
