/*
 * Turns a bitmap into a burst of 225 coloured circles driven by this ValueAnimator. The
 * constructor samples a 15 by 15 pixel grid and gives each particle a random size, arc, start
 * point, delay and fade. draw, called from the host view's onDraw, moves every particle to the
 * current animated value, paints it and invalidates the host, so frames keep coming until the
 * animator ends.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.main.lucky.explosionfield;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.Random;

/**
 * 碎裂效果实现
 */
public class ExplosionAnimator extends ValueAnimator {
    static long defaultDuration = 1024;
    // 动画插值器
    private static final Interpolator interpolator = new AccelerateInterpolator(0.6f);

    private static final float MAX_RADIUS = ViewUtils.dpToPx(5);
    private static final float SPREAD = ViewUtils.dpToPx(20);
    private static final float MIN_RADIUS = ViewUtils.dpToPx(2);
    private static final float TINY_RADIUS = ViewUtils.dpToPx(1);

    // 爆炸范围
    private Rect bounds;

    // 粒子集
    private Particle[] particles;
    // 粒子画笔
    private Paint paint = new Paint();

    private View view;

    public ExplosionAnimator(View view, Bitmap bitmap, Rect bounds) {
        // Copied before the particle loop because createParticle reads bounds for heights, speeds
        // and the centre.
        this.bounds = new Rect(bounds);
        particles = new Particle[15 * 15];

        Random r = new Random(System.currentTimeMillis());

        // Sampling steps 1 to 15 of 17 keeps samples off the edges: a 170-pixel-wide bitmap gives
        // xStep 10 and x from 10 to 150. Below 17 pixels wide the step is 0, so only column 0 is
        // read.
        int xStep = bitmap.getWidth() / 17;
        int yStep = bitmap.getHeight() / 17;
        for (int row = 0; row < 15; ++row) {
            for (int col = 0; col < 15; ++col) {
                int x = (col + 1) * xStep;
                int y = (row + 1) * yStep;
                int color = bitmap.getPixel(x, y);
                particles[row * 15 + col] = createParticle(color, r);
            }
        }

        this.view = view;
        // Runs from 0 to 1.4; Particle.update divides by 1.4 to get a 0 to 1 fraction.
        setFloatValues(0, 1.4f);
        setInterpolator(interpolator);
        setDuration(defaultDuration);
    }

    // 创建粒子
    private Particle createParticle(int color, Random r) {
        Particle particle = new Particle();
        particle.color = color;

        particle.radius = MIN_RADIUS;
        // About one particle in five grows toward a radius between MIN_RADIUS and MAX_RADIUS; the
        // rest get a smaller target, so they shrink.
        if (r.nextFloat() < 0.2f) {
            particle.maxRadius = MIN_RADIUS + (MAX_RADIUS - MIN_RADIUS) * r.nextFloat();
        } else {
            particle.maxRadius = TINY_RADIUS + (MIN_RADIUS - TINY_RADIUS) * r.nextFloat();
        }

        // Below 0.2 keeps the base height and full horizontal speed. Otherwise height rises by up
        // to 20% and speed, first within ±0.9 times the bounds height, is scaled by 0.6 (below
        // 0.8) or 0.3.
        float direction = r.nextFloat();
        particle.peakHeight = (float) bounds.height() * (0.2f + (r.nextFloat()) * 0.18f);
        particle.peakHeight =
                direction < 0.2f ? particle.peakHeight : (particle.peakHeight + 0.2f * particle.peakHeight * r.nextFloat());
        particle.velocityX = (float) bounds.height() * 1.8f * (r.nextFloat() - 0.5f);
        particle.velocityX =
                direction < 0.2f ? particle.velocityX : (direction < 0.8f ? particle.velocityX * 0.6f : particle.velocityX * 0.3f);
        // These give y = originY - 4·peakHeight·f·(1 - f) in update, for either sign of velocityX:
        // highest at f = 0.5, back at originY at f = 1.
        particle.linearCoeff = particle.peakHeight * 4 / particle.velocityX;
        particle.quadCoeff = -particle.linearCoeff / particle.velocityX;

        particle.originX = particle.x = bounds.centerX() + SPREAD * (r.nextFloat() - 0.5f);
        particle.originY = particle.y = bounds.centerY() + SPREAD * (r.nextFloat() - 0.5f);
        particle.delayFraction = 0.14f * r.nextFloat();
        particle.fadeFraction = 0.4f * r.nextFloat();

        particle.alpha = 1;

        return particle;
    }

    public boolean draw(Canvas canvas) {
        if (!isStarted()) {
            return false;
        }
        for (Particle p : particles) {
            p.update((float) getAnimatedValue());
            if (p.alpha > 0) {
                paint.setColor(p.color);
                paint.setAlpha((int) (Color.alpha(p.color) * p.alpha));
                canvas.drawCircle(p.x, p.y, p.radius, paint);
            }
        }
        // Requests another frame; once the animator ends, isStarted turns false and the redraw
        // loop stops.
        view.invalidate();
        return true;
    }

    @Override
    public void start() {
        super.start();
        view.invalidate(bounds);
    }

    private class Particle {
        float x;
        float y;
        float originX;
        float originY;
        float radius;
        float alpha;

        float velocityX;
        float peakHeight;
        float linearCoeff;
        float quadCoeff;
        int color;

        // 粒子爆炸的最大尺寸
        float maxRadius;

        // 延迟后再开始变化
        float delayFraction;
        // 淡出比率
        float fadeFraction;

        public void update(float value) {
            float f = value / 1.4f;
            if (f < delayFraction || f > 1 - fadeFraction) {
                alpha = 0;
                return;
            }

            // Stretches the visible window to 0..1: with delay 0.1, fade 0.2 and f 0.5,
            // realFraction is 0.4 / 0.7 ≈ 0.57, and f becomes about 0.8.
            float realFraction = (f - delayFraction) / (1 - delayFraction - fadeFraction);

            f = realFraction * 1.4f;

            // 超过该进度后开始淡出
            float time = 0.7f;

            // Opaque until 70% of the window, then linear to 0: realFraction 0.85 gives alpha 0.5.
            alpha = realFraction < time ? 1 : 1f - ((realFraction - time) / (1 - time));
            float tx = (f) * (velocityX);
            x = originX + tx;
            y = (float) (originY - quadCoeff * Math.pow(tx, 2)) - tx * linearCoeff;
            // f can reach 1.4, so the radius overshoots maxRadius by 40% of its range, and y ends
            // 2.24·peakHeight below originY.
            radius = MIN_RADIUS + (maxRadius - MIN_RADIUS) * f;
        }
    }

}
