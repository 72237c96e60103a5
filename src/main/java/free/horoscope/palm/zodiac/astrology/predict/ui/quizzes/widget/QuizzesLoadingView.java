/*
 * A fake loading bar that fills from 0 to 100 over six seconds and then hides this view.
 * finishLoading sets the paused flag, which the slow animator checks on its next frame and uses to
 * pause itself. A second two-second animator then runs from the current value to 100 and hides the
 * view at the end. If the bar already shows 100, finishLoading does nothing.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.quizzes.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

public class QuizzesLoadingView extends FrameLayout {
    private ProgressBar progressBar;
    private ValueAnimator animator;
    private boolean paused;

    public QuizzesLoadingView(Context context) {
        this(context, null);
    }

    public QuizzesLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuizzesLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.quizzes_loading, this);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
    }

    /**
     * Each call creates a new 0-to-100 animator over 6000ms and stores it in animator. When it
     * ends it sets this view to GONE.
     */
    public void startLoading() {
        animator = ValueAnimator.ofInt(0, 100);
        animator.setDuration(6000);
        animator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            progressBar.setProgress(value);

            // The slow animator pauses itself from inside its own update callback once
            // finishLoading has set paused. Because of this, both animators do not write progress
            // at the same time.
            if (paused) {
                animator.pause();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setVisibility(View.GONE);
            }
        });
        animator.start();
    }

    public void finishLoading() {
        int current = progressBar.getProgress();
        if (current == 100) {
            return;
        }
        paused = true;
        // Starts from the progress already shown. At 40, for example, the bar runs 40 to 100 over
        // 2000ms and then the view is hidden.
        ValueAnimator finishAnimator = ValueAnimator.ofInt(progressBar.getProgress(), 100);
        finishAnimator.setDuration(2000);
        finishAnimator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            progressBar.setProgress(value);
        });
        finishAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setVisibility(View.GONE);
            }
        });
        finishAnimator.start();
    }
}
