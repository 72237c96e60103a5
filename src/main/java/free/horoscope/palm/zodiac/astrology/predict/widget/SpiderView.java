/*
 * Draws a five-axis rating chart inside a circle: overall at the top, then money, career, love and
 * mood going clockwise, 72 degrees apart. setRatings stores four ratings, derives the overall mean
 * and builds the label strings. onSizeChanged precomputes every point the chart can use along each
 * axis, plus the label anchors. onDraw only looks these points up by rating, so it needs both
 * calls to have happened, and it draws nothing until setRatings has accepted ratings. Label texts,
 * label anchors and label colours all share the same index order.
 */
package free.horoscope.palm.zodiac.astrology.predict.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.util.ResourceUtil;

import java.util.ArrayList;

public class SpiderView extends View {

    /**
     * Centre and radius are set in onSizeChanged and used by every precomputed point.
     */
    private float centerX = 0f;
    private float centerY = 0f;
    private float radius = 0;

    /**
     * These paints are reused across draws. onDraw changes the style, colour, text size and shader
     * of areaPaint and labelPaint, so they keep the last draw's settings afterwards.
     */
    private Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint areaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private ArrayList<PointF> axisEndPoints = new ArrayList<>();
    private ArrayList<PointF> overallScalePoints = new ArrayList<>();
    private ArrayList<PointF> spoke1Points = new ArrayList<>();
    private ArrayList<PointF> spoke2Points = new ArrayList<>();
    private ArrayList<PointF> spoke3Points = new ArrayList<>();
    private ArrayList<PointF> spoke4Points = new ArrayList<>();
    private ArrayList<PointF> labelPoints = new ArrayList<>();
    private ArrayList<String> labelTexts = new ArrayList<>();

    /**
     * One colour per label, in labelTexts order: overall, money, career, love, mood.
     */
    private int[] labelColors = {Color.parseColor("#9e09c7"), Color.parseColor("#17a6ee"), Color.parseColor("#ff7d23")
    , Color.parseColor("#ff5252"), Color.parseColor("#5bd80a")};

    /**
     * The ratings start at 0 and are replaced only by setRatings, with values of at least 1.
     */
    private int moneyRating = 0;
    private int careerRating = 0;
    private int loveRating = 0;
    private int moodRating = 0;
    private float overallRating = 0;

    /**
     * All three constructors configure the paints identically, so a paint change must be made in
     * each of them.
     */
    public SpiderView(Context context) {
        super(context);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(Color.parseColor("#b3daccff"));

        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2f);
        ringPaint.setColor(Color.parseColor("#c6bdfe"));

        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setColor(Color.parseColor("#44D6D0FF"));
        axisPaint.setStrokeWidth(2f);
        axisPaint.setPathEffect(new DashPathEffect(new float[]{8, 8}, 0));

        areaPaint.setStyle(Paint.Style.FILL);
        areaPaint.setStrokeWidth(2f);

        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setColor(Color.parseColor("#ccFFFFFF"));
        labelPaint.setTextSize(30f);
    }

    public SpiderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(Color.parseColor("#b3daccff"));

        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2f);
        ringPaint.setColor(Color.parseColor("#c6bdfe"));

        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setColor(Color.parseColor("#44D6D0FF"));
        axisPaint.setStrokeWidth(2f);
        axisPaint.setPathEffect(new DashPathEffect(new float[]{8, 8}, 0));

        areaPaint.setStyle(Paint.Style.FILL);
        areaPaint.setStrokeWidth(2f);

        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setColor(Color.parseColor("#ccFFFFFF"));
        labelPaint.setTextSize(30f);
    }

    public SpiderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(Color.parseColor("#b3daccff"));

        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2f);
        ringPaint.setColor(Color.parseColor("#c6bdfe"));

        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setColor(Color.parseColor("#44D6D0FF"));
        axisPaint.setStrokeWidth(2f);
        axisPaint.setPathEffect(new DashPathEffect(new float[]{8, 8}, 0));

        areaPaint.setStyle(Paint.Style.FILL);
        areaPaint.setStrokeWidth(2f);

        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setColor(Color.parseColor("#ccFFFFFF"));
        labelPaint.setTextSize(30f);
    }

    public void setRatings(int moneyRating, int careerRating, int loveRating, int moodRating) {
        // Any rating below 1 leaves every field unchanged, including previously accepted ratings.
        // onDraw expects each rating to be from 1 to 6, the number of points per spoke.
        if (moneyRating < 1 || careerRating < 1 || loveRating < 1 || moodRating < 1) {
            return;
        }
        this.moneyRating = moneyRating;
        this.careerRating = careerRating;
        this.loveRating = loveRating;
        this.moodRating = moodRating;
        // The mean is truncated, not rounded, to one decimal: 3, 4, 4 and 4 give 150 / 4 = 37.5,
        // cast to 37, so 3.7.
        this.overallRating = (int)((moneyRating + careerRating + loveRating + moodRating) * 10f / 4) / 10f;
        labelTexts.clear();
        // Each label is the number, a newline, then the localized caption; onDraw splits on the
        // newline. Multiplying by 1f turns 4 into "4.0".
        labelTexts.add(overallRating * 1 + "\n"+ResourceUtil.getString2(R.string.rating_overall));
        labelTexts.add(this.moneyRating * 1f + "\n"+ResourceUtil.getString2(R.string.rating_money));
        labelTexts.add(this.careerRating * 1f + "\n"+ResourceUtil.getString2(R.string.rating_career));
        labelTexts.add(this.loveRating * 1f + "\n"+ResourceUtil.getString2(R.string.rating_love));
        labelTexts.add(this.moodRating * 1f + "\n"+ResourceUtil.getString2(R.string.rating_mood));
        invalidate();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        axisEndPoints.clear();
        centerX = w * 1f / 2;
        centerY = h * 1f / 2;
        // When the view is wider than tall, the radius is h/4; otherwise it is w/4. For example,
        // 800x600 gives 150 and 600x800 gives 150.
        radius = (w > h ? centerY : centerX) / 2;
        axisEndPoints.clear();
        overallScalePoints.clear();
        spoke1Points.clear();
        spoke2Points.clear();
        spoke3Points.clear();
        spoke4Points.clear();
        labelPoints.clear();

        // 51 points from the centre straight up. Index k lies at k/50 of the radius, so an overall
        // rating of 3.7 uses index 27, at 0.54 of the radius.
        for (int i = 0; i <= 50; i++) {
            float r = ((float) (i) * radius) / 50f;
            overallScalePoints.add(new PointF(centerX, centerY - r));
        }

        // Indices 0 to 5 fill the four spoke lists at i/5 of the radius. Looked up at rating-1,
        // this puts rating 1 at the centre and rating 6 at the full radius.
        for (int i = 0; i <= 6; i++) {
            float r;
            // Index 6 only produces label anchors, at 1.5 radius, in the order overall, money,
            // career, love, mood.
            if (i == 6) {
                r = 1.5f * radius;
            } else {
                r = (float) (i) * radius / 5f;
            }

            // 10, 30 and 20 hundredths of pi are 18, 54 and 36 degrees. The four spokes therefore
            // lie 72, 144, 216 and 288 degrees clockwise from straight up.
            if (i == 6) {
                labelPoints.add(new PointF(centerX, centerY - r)); // 总体评分Y轴坐标
                //第一象限Label
                labelPoints.add(new PointF((float) (centerX + r * Math.cos(10 * Math.PI / 100)),
                        (float) (centerY - r * Math.sin(10 * Math.PI / 100))));
                //第二象限Label
                labelPoints.add(new PointF((float) (centerX + r * Math.cos(30 * Math.PI / 100)),
                        (float) (centerY + r * Math.sin(30 * Math.PI / 100))));
                //第三象限Label
                labelPoints.add(new PointF((float) (centerX - r * Math.sin(20 * Math.PI / 100)),
                        (float) (centerY + r * Math.cos(20 * Math.PI / 100))));
                //第四象限Label
                labelPoints.add(new PointF((float) (centerX - r * Math.cos(10 * Math.PI / 100)),
                        (float) (centerY - r * Math.sin(10 * Math.PI / 100))));
            } else {
                //第一象限
                spoke1Points.add(new PointF((float) (centerX + r * Math.cos(10 * Math.PI / 100)),
                        (float) (centerY - r * Math.sin(10 * Math.PI / 100))));
                //第二象限
                spoke2Points.add(new PointF((float) (centerX + r * Math.cos(30 * Math.PI / 100)),
                        (float) (centerY + r * Math.sin(30 * Math.PI / 100))));
                //第三象限
                spoke3Points.add(new PointF((float) (centerX - r * Math.sin(20 * Math.PI / 100)),
                        (float) (centerY + r * Math.cos(20 * Math.PI / 100))));
                //第四象限
                spoke4Points.add(new PointF((float) (centerX - r * Math.cos(10 * Math.PI / 100)),
                        (float) (centerY - r * Math.sin(10 * Math.PI / 100))));
            }
        }

        // 五个轴线结束点
        axisEndPoints.add(overallScalePoints.get(overallScalePoints.size() - 1));
        // Each axis ends at the last point of its list, at the full radius.
        axisEndPoints.add(spoke1Points.get(spoke1Points.size() - 1));
        axisEndPoints.add(spoke2Points.get(spoke2Points.size() - 1));
        axisEndPoints.add(spoke3Points.get(spoke3Points.size() - 1));
        axisEndPoints.add(spoke4Points.get(spoke4Points.size() - 1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until setRatings has accepted a set of ratings.
        if (labelTexts.isEmpty()) {
            return;
        }

        // Clears the previous frame to transparent before drawing.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        canvas.drawCircle(centerX, centerY, radius, backgroundPaint);

        // Once setRatings succeeds, the mean is at least 1, so this holds whenever labels exist.
        if (overallRating != 0f) {
            Path path = new Path();
            // The overall index is round(mean*10) - 10, so 1.0 maps to the centre (0) and 6.0 to
            // the rim (50).
            path.moveTo(overallScalePoints.get(Math.round(overallRating * 10) - 10).x,
                    overallScalePoints.get(Math.round(overallRating * 10) - 10).y);
            path.lineTo(spoke1Points.get(moneyRating - 1).x, spoke1Points.get(moneyRating - 1).y);
            path.lineTo(spoke2Points.get(careerRating - 1).x, spoke2Points.get(careerRating - 1).y);
            path.lineTo(spoke3Points.get(loveRating - 1).x, spoke3Points.get(loveRating - 1).y);
            path.lineTo(spoke4Points.get(moodRating - 1).x, spoke4Points.get(moodRating - 1).y);
            path.close();
            areaPaint.setStyle(Paint.Style.FILL);
            int[] colors = {Color.parseColor("#b020fa"), Color.parseColor("#542bfd")};
            // The gradient runs from the love vertex to the overall vertex and blends the two
            // colours across the filled area.
            LinearGradient linearGradient = new LinearGradient(spoke3Points.get(loveRating - 1).x,
                    spoke3Points.get(loveRating - 1).y,
                    overallScalePoints.get(Math.round(overallRating * 10) - 10).x,
                    overallScalePoints.get(Math.round(overallRating * 10) - 10).y, colors, null, Shader.TileMode.REPEAT);
            areaPaint.setShader(linearGradient);
            canvas.drawPath(path, areaPaint);
            // A second pass strokes the same path to draw the outline.
            areaPaint.setStyle(Paint.Style.STROKE);
            areaPaint.setColor(Color.parseColor("#BF30FF"));
            canvas.drawPath(path, areaPaint);
        }
        labelPaint.setTextAlign(Paint.Align.CENTER);
        String[] lables = null;
        float readY = 0;
        for (int i = 0; i < labelPoints.size(); i++) {
            readY = labelPoints.get(i).y;
            lables = labelTexts.get(i).split("\n");
            for (int j = 0; j < lables.length; j++) {
                if (j == 0) {
                    labelPaint.setTextSize(60f);
                    labelPaint.setColor(labelColors[i]);
                    canvas.drawText(lables[j], labelPoints.get(i).x, readY, labelPaint);
                } else {
                    labelPaint.setTextSize(35f);
                    labelPaint.setColor(Color.parseColor("#88111111"));
                    canvas.drawText(lables[j], labelPoints.get(i).x, readY, labelPaint);
                }
                // The step to the next line is the measured width of the line just drawn minus 30,
                // so it varies with the text's length.
                readY += labelPaint.measureText(lables[j]) - 30f;
            }
        }

        // The rings at a quarter, half and three quarters of the radius, and then the dashed axes,
        // are drawn last, on top of the filled area.
        canvas.drawCircle(centerX, centerY, radius / 4, ringPaint);
        canvas.drawCircle(centerX, centerY, (radius * 2) / 4, ringPaint);
        canvas.drawCircle(centerX, centerY, (radius * 3) / 4, ringPaint);
        for (PointF point : axisEndPoints) {
            canvas.drawLine(centerX, centerY, point.x, point.y, axisPaint);
        }
    }
}
