/*
 * Custom view drawing a gauge: a faint full-length track, an orange arc over it whose sweep
 * follows the progress, and the percentage text centred inside. setProgress clamps the value and
 * triggers a redraw; onDraw rebuilds the arc bounds from the current size on each pass.
 */
package free.horoscope.palm.zodiac.astrology.predict.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import free.horoscope.palm.zodiac.astrology.predict.base.common.util.DensityUtils;

/**
 * A 270 degree arc filled in proportion to the progress (0..100), with the value in its centre.
 */
public class ArcProgressBar extends View {
    /**
     * Angles run clockwise from 3 o'clock, so 135 starts at lower left, and 135 + 270 ends at
     * lower right, leaving the gap at the bottom.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private int progress;

    public ArcProgressBar(Context context) {
        this(context, null);
    }

    public ArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke width comes from DensityUtils.dp2px(6) and is shared by both arcs.
        float stroke = DensityUtils.dp2px(6);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setColor(Color.parseColor("#33FFFFFF"));
        // Copies the track's style, stroke width and round cap, so only the colour differs between
        // the two arcs.
        progressPaint.set(trackPaint);
        progressPaint.setColor(Color.parseColor("#FFB74D"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(DensityUtils.dp2px(18));
    }

    public void setProgress(int progress) {
        // Clamps out-of-range values, e.g. 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the stroke width is inset on each side so the stroke, which is centred on the arc
        // path, is not clipped at the view edges.
        float inset = trackPaint.getStrokeWidth() / 2;
        // The gauge is a square at the top-left sized by the shorter side, so a non-square view
        // leaves blank space.
        float size = Math.min(getWidth(), getHeight());
        arcRect.set(inset, inset, size - inset, size - inset);
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
        // Sweep is proportional to progress, e.g. 40 gives 270 * 40 / 100 = 108 degrees.
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE * progress / 100f, false, progressPaint);
        // ascent is negative and descent positive, so subtracting their half sum moves the
        // baseline down so the text's visual middle sits at the centre.
        float baseline = size / 2 - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(progress + "%", size / 2, baseline, textPaint);
    }
}
