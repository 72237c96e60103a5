/*
 * Round button drawn as a translucent ring around a filled disc, with a short shrink-and-grow
 * pulse of the disc when a touch is released. onSizeChanged derives the radii and centre from the
 * view width. onDraw paints from those fields, and the animator rewrites innerRadius and
 * invalidates on each frame.
 */
package free.horoscope.palm.zodiac.astrology.predict.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CaptureButton extends View {
    private float baseRadius;
    private Paint fillPaint;
    private float outerRadius;
    private float innerRadius;
    private int shadowColor = 0xee16ae16;
    private int fillColor = Color.parseColor("#f92d7d");
    private Paint strokePaint;
    private int strokeColor = Color.parseColor("#66ffffff");
    private float centerX;
    private float centerY;
    private int gapSize;

    public CaptureButton(Context context) {
        this(context, null);
    }

    public CaptureButton(Context context, AttributeSet attrs) {
        this(context, attrs,-1);
    }

    public CaptureButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(fillColor);

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(strokeColor);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // With a width of 220, the base and outer radius are 100, the inner radius is 75, the gap
        // is 44 and the centre is (110, 110). Both centre coordinates come from the width.
        baseRadius = getWidth() / 2.2f;
        outerRadius = baseRadius;
        innerRadius = baseRadius * 0.75f;
        gapSize = getWidth() / 5;
        centerX = getWidth() / 2f;
        centerY = getWidth() / 2f;

        // This is half of the band between the two radii: 12.5 px for a 25 px band at width 220.
        // The stroke straddles outerRadius and reaches out to 106.25.
        strokePaint.setStrokeWidth((outerRadius - innerRadius) / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A 360° sweep draws the complete ring, so the start angle has no visible effect.
        canvas.drawArc(centerX - outerRadius, centerY - outerRadius,
                centerX + outerRadius, centerY + outerRadius,
                360, 360, false, strokePaint);

        canvas.drawCircle(centerX, centerY, innerRadius, fillPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int eventAction = event.getAction();
        switch (eventAction) {
            // Only ACTION_UP starts the pulse; every event still goes through View's own handling,
            // which supplies the return value.
            case MotionEvent.ACTION_UP:
                onTouchRelease();
                break;
            default:

                break;
        }
        return super.onTouchEvent(event);
    }

    private void onTouchRelease() {
        animateRadius(innerRadius);
    }

    private void animateRadius(float radius) {
        // The keyframes run from radius to 75% and back in 100 ms, for example 75 → 56.25 → 75,
        // ending at the starting value.
        ValueAnimator animator = ValueAnimator.ofFloat(radius, radius * 0.75f, radius);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                innerRadius = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.setDuration(100);
        animator.start();
    }
}
