/*
 * Lottie view whose animation follows its window's visibility. The superclass handler runs first;
 * VISIBLE then plays the animation, and any other visibility cancels it.
 */
package free.horoscope.palm.zodiac.astrology.predict.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Content: 根据播放控件的窗口可见性设置动画开始和结束
 */
public class AutoLottieAnimationView extends LottieAnimationView {
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // INVISIBLE and GONE both take the cancel branch.
        if (visibility == VISIBLE) {
            playAnimation();
        } else {
            cancelAnimation();
        }
    }

    protected AutoLottieAnimationView() {
        super(null);
    }

    public AutoLottieAnimationView(Context context) {
        super(context);
    }

    public AutoLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
