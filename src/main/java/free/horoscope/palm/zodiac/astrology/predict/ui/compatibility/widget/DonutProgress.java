/*
 * Draws a progress ring sized to the smaller side of the view and centred in it. setProgress
 * clamps the value and asks for a redraw. onDraw recomputes every dimension from the current width
 * and height on each pass, so the ring follows any resize without extra state.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.compatibility.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top by progress (0 to 100) and shows the whole percent in
 * its centre.
 */
public class DonutProgress extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Always within 0 to 100 because setProgress clamps it, so 120 is stored as 100 and -5 as 0.
     */
    private float progress;

    public DonutProgress(Context context) {
        this(context, null);
    }

    public DonutProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DonutProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 10f;
        ringPaint.setStrokeWidth(stroke);
        // The oval is inset by half the stroke so the stroke's outer edge touches the square. A
        // 200 x 300 view gives size 200 and stroke 20, so the oval runs from 10, 60 to 190, 240.
        float left = (getWidth() - size) / 2f + stroke / 2f;
        float top = (getHeight() - size) / 2f + stroke / 2f;
        oval.set(left, top, left + size - stroke, top + size - stroke);
        ringPaint.setColor(0x33FFFFFF);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(0xFFFF5A8C);
        // The sweep is progress times 3.6 degrees starting at -90, the top, so 25 sweeps 90
        // degrees and ends at the right side.
        canvas.drawArc(oval, -90, progress * 3.6f, false, ringPaint);
        textPaint.setTextSize(size / 4f);
        // Ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // and centres the text vertically.
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        // The cast truncates, so 99.9 shows as 99%.
        canvas.drawText((int) progress + "%", getWidth() / 2f, y, textPaint);
    }
}
