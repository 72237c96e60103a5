/*
 * Draws a square countdown dial: a full ring in the first colour, an arc over it whose sweep grows
 * with elapsed against total time, and a centred number or "Finished". onMeasure takes the smaller
 * of screen and offered sizes on each axis and uses the least of those for both sides, so the view
 * is always square and width alone sets centre and radius in onDraw. The setters store colours or
 * stroke width on the shared circle paint and call invalidate so the next onDraw uses them.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.detect.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class TimeCounterView extends View {

    private int firstColor;
    private int secondColor;
    private int[] gradientColors;

    private boolean gradientEnabled;

    private int circleWidth;
    private Paint circlePaint;

    private int textSize;
    private Paint textPaint;
    private int textColor;

    private int totalTime;
    private int elapsedTime;

    private float sweepAngle;

    private int remainingMillis;

    private OnFinishListener finishListener;

    public TimeCounterView(Context context) {
        this(context, null);
    }

    public TimeCounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: a 1080x1920 screen offered 1080x600 gives min 1080 and min1 600, so the view
        // measures 600x600.
        int w = getResources().getDisplayMetrics().widthPixels;
        int h = getResources().getDisplayMetrics().heightPixels;
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        int min = Math.min(w, widthSpecSize);
        int min1 = Math.min(h, heightSpecSize);


        setMeasuredDimension(Math.min(min, min1),
            Math.min(min, min1));
    }

    @Override
    protected void onDraw(Canvas canvas) {

        int center = getWidth() / 2;
        // Pulling the radius in by half the stroke keeps the ring's outer edge inside the view;
        // width 600 and stroke 20 give centre 300 and radius 290.
        int radius = center - circleWidth / 2;

        drawRing(canvas, center, radius);

        drawCenterText(canvas, center);

    }

    private void drawRing(Canvas canvas, int center, int radius) {
        // The shader is cleared first so the background circle is painted in plain firstColor even
        // when a gradient was set on the previous draw.
        circlePaint.setShader(null);
        circlePaint.setColor(firstColor);
        circlePaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(center, center, radius, circlePaint);

        RectF oval = new RectF(center - radius, center - radius,
                center + radius, center + radius);

        if (gradientEnabled) {
            LinearGradient linearGradient = new LinearGradient(circleWidth, circleWidth
                    , getMeasuredWidth() - circleWidth, getMeasuredHeight() - circleWidth,
                    gradientColors, null, Shader.TileMode.MIRROR);
            circlePaint.setShader(linearGradient);
        }


        // The paint keeps this shadow, round cap and shader after the arc, so they also apply to
        // the background circle on later draws.
        circlePaint.setShadowLayer(10, 10, 10, Color.BLUE);


        // When a gradient shader is set it supplies the arc colour, so secondColor shows only when
        // gradients are off.
        circlePaint.setColor(secondColor);

        circlePaint.setStrokeCap(Paint.Cap.ROUND);
        // Elapsed 15 of total 60 gives 15*360/60 = 90 degrees; starting at -90 draws clockwise
        // from the top.
        sweepAngle = (elapsedTime * 1.0f) * 360 / totalTime * 1.0f;
        canvas.drawArc(oval, -90, sweepAngle, false, circlePaint);

    }

    /**
     * Integer maths truncates remainingMillis to seconds first. Total 60, elapsed 15 and 60000 ms
     * give 45*60/60 = 45. A totalTime of 0 gives 0.
     */
    private void drawCenterText(Canvas canvas, int center) {
        // remaining whole seconds
        int part = totalTime == 0 ? 0 : (totalTime - elapsedTime) * (remainingMillis / 1000) / totalTime;
        String text;
        if (totalTime == elapsedTime) {
            text = "Finished";
            textPaint.setTextSize(textSize);
        } else {
            text = part + "";
            // The countdown number is drawn a third larger than "Finished"; textSize 30 gives 40.
            textPaint.setTextSize(textSize + textSize / 3);
        }
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(textColor);
        textPaint.setStrokeWidth(0f);

        Rect textBounds = new Rect();

        textPaint.getTextBounds(text, 0, text.length(), textBounds);

        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        // Shifts the baseline so the font's box is centred on the view's centre; top -40, bottom
        // 10 and centre 300 give 25 + 300 - 10 = 315.
        int baseLine = (fontMetrics.bottom - fontMetrics.top) / 2 + center - fontMetrics.bottom;
        canvas.drawText(text, center, baseLine, textPaint);
    }


    public void setCircleWidth(int circleWidth) {
        // The argument is taken in dp and stored in pixels; 10 at a density of 2 gives a 20 px
        // stroke.
        this.circleWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, circleWidth, getResources().getDisplayMetrics());
        circlePaint.setStrokeWidth(this.circleWidth);
        invalidate();
    }


    public void setFirstColor(int firstColor) {
        this.firstColor = firstColor;
        circlePaint.setColor(firstColor);
        invalidate();
    }

    public void setSecondColor(int secondColor) {
        this.secondColor = secondColor;
        circlePaint.setColor(secondColor);
        invalidate();
    }

    public void setColorArray(int[] colorArray) {
        this.gradientColors = colorArray;
        invalidate();
    }

    public interface OnFinishListener {
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.finishListener = onFinishListener;
    }
}
