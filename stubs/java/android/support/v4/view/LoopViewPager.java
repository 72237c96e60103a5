// Stand-in for LoopViewPager (a third-party ViewPager subclass in android.support.v4.view, not served).
// Its caller only pages with the plain ViewPager API over real positions, so this is the ViewPager.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;

public class LoopViewPager extends ViewPager {
    public LoopViewPager(Context context) {
        super(context);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
