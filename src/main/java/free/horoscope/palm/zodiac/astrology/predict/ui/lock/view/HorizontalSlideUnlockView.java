/*
 * Draws a centred "slide to unlock" label with a coloured band sweeping across it. The constructor
 * picks a random band colour and measures the text. initSlideText sets the real text size and
 * colour from resources and prefs. onMeasure sizes the view from the text bounds and starts an
 * endlessly repeating ValueAnimator. Each animation step rebuilds a horizontal gradient ending at
 * the current offset and requests a redraw, and onDraw applies that shader. Detaching from the
 * window stops the animator.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.lock.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;


import free.horoscope.palm.zodiac.astrology.predict.ui.lock.prefs.PrefsUtil;

import java.util.Random;

public class HorizontalSlideUnlockView extends UnlockView{
    private float progress = 1f;
    /**
     * Guards startAnimation so repeated measure passes create only one animator; stopAnimation
     * clears it.
     */
    private boolean animating = false;
    int slideColor;
    private int textSize;

    private Paint paint;
    private String slideText;
    private int textWidth, textHeight;
    private ValueAnimator animator;
    private Shader shader;
    private float offset = 0f;
    private int measuredWidth, measuredHeight;
    private int[] gradientColors = new int[] {Color.RED, Color.BLACK, Color.BLUE,
            Color.CYAN, Color.DKGRAY, Color.GRAY, Color.GREEN,Color.LTGRAY, Color.MAGENTA};
    int paintColor;


    public HorizontalSlideUnlockView(Context context) {
        this(context, null);
    }

    public HorizontalSlideUnlockView(Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.HorizontalSlideUnlockView);
        // Styleable index 0 gives the size; when it is unset, the saved SLIDE_FONT_SIZE preference
        // or 60 px is used.
        textSize = (int) attributes.getDimension(0,
                PrefsUtil.getFloat(getContext(), "SLIDE_FONT_SIZE", 60f));
        attributes.recycle();

        // The index ranges from 0 to 7. This colour becomes the bright band in the gradient, while
        // the paint colour set next is replaced in initSlideText.
        paintColor = gradientColors[new Random().nextInt(8)];
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(paintColor);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        // This resets the paint's size and colour, so it must run before the text bounds below are
        // measured.
        initSlideText();

        // For empty text, width and height stay 0, so measuredWidth is 0 and startAnimation
        // returns early.
        if (!TextUtils.isEmpty(slideText)) {
            Rect txtBounds = new Rect();
            paint.getTextBounds(slideText, 0, slideText.length(), txtBounds);
            textWidth = txtBounds.width();
            textHeight = txtBounds.height();
        }

        // maxOffset is static, so this changes the sweep end to 1680 px for every instance's later
        // animations.
        maxOffset = 1680;
    }

    private void initSlideText() {
        slideColor = PrefsUtil.getInt3(getContext(), "SLIDE_COLOR", getContext().getResources().getColor(android.R.color.white));
        slideText = getContext().getString(R.string.screenlock_slide_to_unlock);
        paint.setTextSize(getContext().getResources().getDimension(R.dimen.slide_unlock_text_size));
        paint.setColor(slideColor);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultSize = getSuggestedMinimumWidth();
        measuredWidth = measureDimension(widthMeasureSpec, defaultSize);
        measuredHeight = measureDimension(heightMeasureSpec, defaultSize);

        // This replaces the spec-based sizes. The view takes 1.5 times the text width and twice
        // its height, for example 200x40 text gives 300x80.
        measuredWidth = (int) (1.5f * textWidth);
        measuredHeight = 2*textHeight;

        setMeasuredDimension(measuredWidth, measuredHeight);
        // Started here because measuredWidth is known only after measuring; the animating flag
        // makes later passes no-ops.
        startAnimation(progress);
    }

    /**
     * EXACTLY takes the spec size, AT_MOST the smaller of spec and default, and any other mode the
     * default.
     */
    private int measureDimension(int measureSpec, int defaultSize) {
        int result;
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (MeasureSpec.getMode(measureSpec)) {
            default:
            case MeasureSpec.UNSPECIFIED:
                result = defaultSize;
                break;

            case MeasureSpec.AT_MOST:
                result = Math.min(specSize, defaultSize);
                break;

            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (shader != null) {
            paint.setShader(shader);
        }
        // Text is centre-aligned, so x is the midpoint. A baseline of (height + textHeight)/2
        // centres it vertically, for example (80 + 40)/2 = 60.
        canvas.drawText(slideText, measuredWidth/2, (measuredHeight + textHeight)/2, paint);
    }

    public synchronized void startAnimation(float progress) {
        this.progress = progress;
        if (animating || measuredWidth <= 0) {
            return;
        }

        animating = true;
        // Sweeps from minOffset to maxOffset every 2.8 s, repeating until stopAnimation cancels
        // it.
        animator = ValueAnimator.ofFloat(minOffset, maxOffset);
        animator.setDuration(2800L);
        animator.addUpdateListener(updateListener);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();

        setFocusable(true);
    }

    private ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animator) {
            offset = Float.parseFloat(animator.getAnimatedValue().toString());

            try {
                // The gradient spans the 300 px ending at offset, at equal y, so it is horizontal.
                // The eight colours are spread evenly, which puts the paintColor band at 3/7 to
                // 4/7 of the span. For example, offset 900 gives 600 to 900, with the band near
                // 729 to 771. CLAMP paints text outside the span in slideColor.
                shader = new LinearGradient((offset - 300), 100, offset, 100,
                        new int[]{slideColor, slideColor, slideColor, paintColor, paintColor, slideColor, slideColor, slideColor},
                        null, Shader.TileMode.CLAMP);
            } catch (Exception e) {
            }
            // Schedules onDraw, which installs the newly built shader.
            postInvalidate();
        }
    };

    private static int maxOffset = 900;
    private static int minOffset = 90;

    public synchronized void stopAnimation() {
        // Removing the listener as well as cancelling ensures no further shader rebuilds or
        // invalidates reach a detached view.
        if (animating) {
            animating = false;
            if (animator != null) {
                animator.removeUpdateListener(updateListener);
                animator.cancel();
            }
        }
    }
}
