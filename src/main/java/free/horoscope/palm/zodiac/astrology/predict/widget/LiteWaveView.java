/*
 * Draws concentric circles at the view's center, each growing from initialRadius to maxRadius and
 * fading over duration milliseconds. Each WaveCircle's radius and alpha are computed from its age
 * when drawing happens. onDraw drops circles older than duration and redraws every 10 ms while any
 * remain. maxRadius comes from the view size times maxRadiusRate unless setMaxRadiusLiteMethod
 * fixed it. An interpolator and a non-zero duration must be set before circles are drawn, since
 * both are read without checks.
 */
package free.horoscope.palm.zodiac.astrology.predict.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LiteWaveView extends View {
    private long duration;
    private Interpolator interpolator;
    private int speed;
    private float initialRadius;
    private float maxRadius;
    private boolean maxRadiusFixed;
    private float maxRadiusRate;
    private Paint paint = new Paint();
    /**
     * Live circles in drawing order; onDraw removes expired ones while it iterates.
     */
    private List<WaveCircle> circles = new ArrayList<>();

    public LiteWaveView(Context context) {
        super(context);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Derives the radius from the smaller side, for example 500 × 400 px with rate 1 gives 400
        // × 0.6 = 240 px.
        if (!maxRadiusFixed) {
            maxRadius = Math.min(w, h) * maxRadiusRate * 0.6f;
        }
    }

    public void setMaxRadiusRateLiteMethod(float radiusRate) {
        maxRadiusRate = radiusRate;
    }

    public void setColorLiteMethod(int start) {
        paint.setColor(start);
    }

    public void setStyleLiteMethod(Paint.Style style) {
        paint.setStyle(style);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Iterator<WaveCircle> iterator = circles.iterator();
        while (iterator.hasNext()) {
            WaveCircle circle = iterator.next();
            float radius = circle.getRadius();
            // A circle is drawn while its age is below duration and removed on the first frame
            // after that.
            if (System.currentTimeMillis() - circle.startTime < duration) {
                paint.setAlpha(circle.getAlpha());
                canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, paint);
            } else {
                iterator.remove();
            }
        }
        // Redraws every 10 ms only while circles remain, so an empty view stops redrawing itself.
        if (circles.size() > 0) {
            postInvalidateDelayed(10L);
        }
    }

    public void setInitialRadiusLiteMethod(float initialRadius) {
        this.initialRadius = initialRadius;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setMaxRadiusLiteMethod(float maxRadius) {
        this.maxRadius = maxRadius;
        // Marks the radius as fixed so later size changes do not overwrite it.
        maxRadiusFixed = true;
    }

    public void setSpeedLiteMethod(int speed) {
        this.speed = speed;
    }

    public void setInterpolatorLiteMethod(Interpolator interpolator) {
        this.interpolator = interpolator;
        // A null interpolator becomes linear.
        if (this.interpolator == null) {
            this.interpolator = new LinearInterpolator();
        }
    }

    private class WaveCircle {
        LiteWaveView owner;
        private long startTime;

        int getAlpha() {
            // Age is scaled by 0.7, so with a linear interpolator alpha falls from 100 to about 30
            // over duration; at half the duration 100 − 35 = 65.
            float percent = ((System.currentTimeMillis() - startTime) * 0.7f) / owner.duration;
            int transform = (int) (100.0f - owner.interpolator.getInterpolation(percent) * 100.0f);
            return transform;
        }

        float getRadius() {
            // Fraction of duration elapsed, for example 0.5 with a linear interpolator gives a
            // radius halfway between the initial and the max radius.
            float percent = (1.0f * (System.currentTimeMillis() - startTime)) / owner.duration;
            return owner.initialRadius + owner.interpolator.getInterpolation(percent) * (owner.maxRadius - owner.initialRadius);
        }
    }
}
