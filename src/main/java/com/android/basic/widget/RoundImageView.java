/*
 * Clips the image's drawing to a rounded rectangle the size of the view. The path is rebuilt
 * whenever the size changes, and each draw is wrapped in a save, a clip and a restore.
 */
package com.android.basic.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView whose picture is clipped to a rectangle with rounded corners (the settings screen's
 * subscription banner).
 */
public class RoundImageView extends AppCompatImageView {
    private static final float CORNER_RADIUS_DP = 8f;

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private final float radius;

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts the 8 dp corner to pixels once, so the radius follows screen density; at
        // density 2 it is 16 px.
        radius = CORNER_RADIUS_DP * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bounds.set(0, 0, w, h);
        clipPath.reset();
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        // Restoring removes the clip, so later drawing on this canvas is not cut to the rounded
        // shape.
        canvas.restoreToCount(save);
    }
}
