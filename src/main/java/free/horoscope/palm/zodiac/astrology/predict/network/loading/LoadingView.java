/*
 * A view that draws two dots sliding back and forth across its width. The first onDraw sizes the
 * dots and creates the animator. Each later draw reads the animated value in -1..1 to place and
 * size the dots, and keeps redrawing while the animator runs. startAnimation restarts the animator
 * every 1500 ms through postDelayed until stopped is true.
 */
package free.horoscope.palm.zodiac.astrology.predict.network.loading;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class LoadingView extends View {

    private boolean sizeInitialized;
    private float progress;
    private ValueAnimator animator;
    private int dotRadius;
    private Paint firstDotPaint;
    private Paint secondDotPaint;
    /**
     * While this is false, each startAnimation call schedules the next one; once it is true, the
     * chain ends after the current cycle.
     */
    private boolean stopped; //停止动画标志位

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        firstDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        secondDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //初始化dot基本信息
        if (!sizeInitialized) {
            sizeInitialized = true;
            // A width of 160 gives a radius of 20, which leaves 160 - 2*20 = 120 pixels of travel
            // between the two edge positions.
            dotRadius = getWidth() / 8;
            startAnimation();
        }
        // Values run from -1 to 1. At 0 both branches put the first dot at the left edge and the
        // second at the right, so the motion is continuous across the sign change.
        progress = (Float) animator.getAnimatedValue();
        if (progress < 0) {
            // With width 160 and progress -0.5, both dots sit at x = 20 + 120*0.5 = 80, so they
            // cross in the middle. The second dot keeps a fixed radius of 15, while the first
            // dot's radius is 20 - |0.5 - 0.8|*5 = 18.5 and reaches its full 20 when |progress| is
            // 0.8. The second dot is drawn first, so the first dot lies on top.
            canvas.drawCircle(dotRadius + (getWidth() - dotRadius * 2)* (1 - Math.abs(progress)), getHeight() / 2, dotRadius - 5, secondDotPaint);
            canvas.drawCircle(
                    dotRadius + (getWidth() - dotRadius * 2) * Math.abs(progress)
                    , getHeight() / 2
                    , (dotRadius - (float)(Math.abs(Math.abs(progress) - 0.8)) * 5)
                    , firstDotPaint);
        } else {
            // For positive values, the first dot moves from left to right and the second moves
            // back. Here the second dot is drawn last, so the dot with the changing radius is
            // always painted on top.
            canvas.drawCircle(dotRadius + (getWidth() - dotRadius * 2)*(1 - Math.abs(progress - 1)), getHeight() / 2, dotRadius - 5, firstDotPaint);
            canvas.drawCircle(
                    dotRadius + (getWidth() - dotRadius * 2) * Math.abs(progress - 1),
                    getHeight() / 2, (dotRadius - (float)(Math.abs(Math.abs(progress) - 0.8)) * 5), secondDotPaint);
        }
        // Asking for another frame only while the animator runs keeps the view from redrawing
        // forever; the delayed restart in startAnimation then begins the next cycle.
        if (animator.isRunning()) {
            invalidate();
        }
    }

    /**
     * The first call creates the animator, which already starts it, and later calls restart the
     * same animator. Each call posts its next run after one duration of 1500 ms, which forms a
     * repeating loop.
     */
    public void startAnimation() {
        if (animator == null) {
            animator = getValueAnimator();
        } else {
            animator.start();
        }
        if (!stopped) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    startAnimation();
                    invalidate();
                }
            }, animator.getDuration());
        }
    }

    private ValueAnimator getValueAnimator() {
        // It moves linearly from -1 to 1 over 1500 ms, and the sign of the value picks the drawing
        // branch in onDraw.
        ValueAnimator animator = ValueAnimator.ofFloat(-1, 1);
        animator.setDuration(1500);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
        return animator;
    }
}
