// Stand-in for AVLoadingIndicatorView (com.wang.avi, not served): a loading indicator of three
// pulsing dots that fades in on smoothToShow and out on smoothToHide.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;

public class AVLoadingIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes such as indicatorName and indicatorColor are ignored, so this always draws white
     * pulsing dots. AVLoadingIndicatorView draws the indicator that indicatorName names, in
     * indicatorColor.
     */
    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.WHITE);
    }

    public void smoothToShow() {
        startAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in));
        setVisibility(VISIBLE);
    }

    public void smoothToHide() {
        startAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out));
        setVisibility(GONE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float spacing = Math.min(width, height) / 12f;
        float maxRadius = Math.min((width - 4 * spacing) / 6f, height / 2f);
        if (maxRadius <= 0) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        float cx = getPaddingLeft() + width / 2f - 2 * maxRadius - spacing;
        float cy = getPaddingTop() + height / 2f;
        for (int i = 0; i < 3; i++) {
            // Each dot scales between 30% and 100% on a 750 ms cycle, a third of a cycle apart.
            float phase = ((now + i * 250L) % 750L) / 750f;
            float scale = 0.3f + 0.7f * (float) Math.abs(Math.cos(Math.PI * phase));
            canvas.drawCircle(cx + i * (2 * maxRadius + spacing), cy, maxRadius * scale, paint);
        }
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
