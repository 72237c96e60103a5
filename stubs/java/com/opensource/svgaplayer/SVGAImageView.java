// Stand-in for SVGAPlayer's (not served) SVGAImageView, under the shortened names its callers use:
// an ImageView that plays the frames of its SVGA drawable (e_2) at the movie's frame rate, the given
// number of loops (0 or less: forever).
package com.opensource.svgaplayer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private int loops;
    private ValueAnimator animator;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    /** startAnimation */
    public void a() {
        b();
        Drawable drawable = getDrawable();
        if (!(drawable instanceof e_2)) {
            return;
        }
        final e_2 svgaDrawable = (e_2) drawable;
        int frames = svgaDrawable.getFrames();
        animator = ValueAnimator.ofInt(0, frames - 1);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(Math.max(1, frames * 1000L / svgaDrawable.getFps()));
        animator.setRepeatCount(loops <= 0 ? ValueAnimator.INFINITE : loops - 1);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                svgaDrawable.setCurrentFrame((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    /** stopAnimation */
    public void b() {
        if (animator != null) {
            animator.cancel();
            animator.removeAllUpdateListeners();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        b();
    }
}
