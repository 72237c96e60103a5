/*
 * Draws a radar-style chart from the values list. Each value gets a spoke whose length grows with
 * the value, and the angular gap after it is proportional to that value's share of the total.
 * onSizeChanged derives the centre and length units from the view size and calls rebuild. rebuild
 * fills radii, then computeRings fills five concentric rings and the label anchors in points.
 * onDraw reads these cached lists in a fixed order: dashed axes, ring outlines, the filled value
 * polygon, labels, and a central box showing the mean. Nothing is drawn while values is empty.
 */
package free.horoscope.palm.zodiac.astrology.predict.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.SparseArray;
import android.view.View;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class SkillView extends View {
    private Paint boxPaint;
    private Paint axisPaint;
    private Paint gridPaint;
    private Paint fillPaint;

    private TextPaint labelPaint;
    private Paint valuePaint;

    /**
     * Read by drawLabels by index, alongside points and values, so it may not be longer than
     * values.
     */
    private String[] labels;        //标题
    private ArrayList<Float> values = new ArrayList<Float>();//数值

    private float centerX,centerY;  // Center point of the chart
    private float radius;           // Smaller side of the view
    private float unit;             // Base unit of length
    private float scale;            // Base unit of levels

    /**
     * Outer spoke length in pixels for each slice, parallel to values; filled by rebuild.
     */
    private ArrayList<Float> radii;

    /**
     * Five maps from slice index to an {x, y} point. Level 1 (one fifth of each spoke) comes first
     * and level 5 (the full spoke) last.
     */
    private ArrayList<SparseArray<Float[]>> rings;
    /**
     * Label anchor per slice, placed at 7/5 of that slice's spoke length so the text sits outside
     * the outer ring.
     */
    private SparseArray<Float[]> points;

    /**
     * Vertices of the value polygon, rebuilt on every draw.
     */
    private ArrayList<Float[]> polygonPoints;

    private void computeRings() {

        // A new random start angle is chosen each time the rings are recomputed, so the chart's
        // rotation changes on every size change.
        float startDegree = (float) (Math.random() * 360);
        // Degrees per unit of value
        float angle = 360f / getAngelCount();
        // For each level
        for (int j = 1; j <= 5; j++) {
            SparseArray<Float[]> p = new SparseArray<Float[]>();
            // Every level restarts from the same start angle, so slice i lies on the same spoke at
            // all five levels.
            float degree = startDegree;
            // For each slice
            for (int i = 0; i < values.size(); i++) {

                // Only the first level fills a missing anchor; later levels find it already set.
                // rebuild clears points so that a new size produces new anchors.
                if (points.get(i) == null) {
                    float dx11 = (float) (radii.get(i) * 7 / 5 * Math.sin(degree * Math.PI / 180));
                    float dx12 = (float) (radii.get(i) * 7 / 5 * Math.cos(degree * Math.PI / 180));
                    points.put(i, new Float[]{dx11 + centerX, dx12 + centerY});
                }
                System.out.println("===&&&&==degree" + degree);
                // Because x uses sin and y uses cos, angle 0 points straight below the centre and
                // 90 points to the right of it.
                float dx = (float) (radii.get(i) * j / 5 * Math.sin(degree * Math.PI / 180));
                float dy = (float) (radii.get(i) * j / 5   * Math.cos(degree * Math.PI / 180));
                System.out.println(i + ":" + dx + "   &&&&=======   " + dy);

                Float[] tmp = new Float[]{dx + centerX, dy + centerY};
                p.put(i, tmp); // Memorize the point
                // Advances by the value's share of 360 degrees. For example, values 2, 3 and 5 sum
                // to 10, giving 36 degrees per unit, so the spokes sit at start, start+72 and
                // start+180. The last value has no following spoke and needs no step.
                if (i < (values.size() - 1)) {
                    degree =
                            (degree + Math.abs(values.get(i)) * angle);
                }
            }
            rings.add(p);
        }
    }

    /**
     * 计算总角度
     */
    private float getAngelCount() {
        // Absolute values are summed, so the total matches the steps computeRings takes, which
        // also use absolute values.
        float sum = 0;
        for (int i = 0; i < values.size(); i++) {
            sum += (float) Math.abs(values.get(i));
        }
        return sum;
    }

    public SkillView(Context context) {
        super(context);
        init();
    }

    private void init() {
        boxPaint = new Paint();

        boxPaint.setColor( Color.parseColor("#FFDAD4FF"));
        boxPaint.setAntiAlias(true);

        axisPaint = new Paint();
        axisPaint.setColor(Color.LTGRAY);
        axisPaint.setAntiAlias(true);
        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setStrokeWidth(2);
        axisPaint.setPathEffect(new DashPathEffect(new float[]{4, 4}, 0));

        gridPaint = new Paint();
        gridPaint.setColor(Color.parseColor("#c6bdfe"));
        gridPaint.setAntiAlias(true);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(2);

        valuePaint = new Paint();
        valuePaint.setTextSize(26);
        valuePaint.setColor(Color.WHITE);
        valuePaint.setAntiAlias(true);
        valuePaint.setStyle(Paint.Style.FILL);

        labelPaint = new TextPaint();

        labelPaint.setTextSize(20);
        labelPaint.setColor(Color.WHITE);
        labelPaint.setAntiAlias(true);
        labelPaint.setStyle(Paint.Style.FILL);

        fillPaint = new Paint();
        fillPaint.setColor(Color.parseColor("#b4d9ce"));
        fillPaint.setAntiAlias(true);


        radii = new ArrayList<Float>();
        rings = new ArrayList<SparseArray<Float[]>>();
        points = new SparseArray<Float[]>();
        polygonPoints = new ArrayList<Float[]>();


    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Calculate sizes
        radius = Math.min(w, h);

        // Integer division, so an odd width puts the centre half a pixel to the left.
        centerX = w / 2;
        centerY = h / 2;

        // Worked example: a 400x600 view gives radius 400, unit 100 and scale 10, so rebuild gives
        // a value of 3 a spoke of 3*10 + 80 = 110 pixels.
        unit = radius / 4;
        scale = unit / 10;
        rebuild();
    }

    private void rebuild() {

        // All three caches are cleared before recomputing. Old anchors left in points would keep
        // the previous size's positions, because computeRings only fills empty slots.
        radii.clear();
        rings.clear();
        points.clear();

        for (Float fl : values) {
            // A value of 0 gets a spoke of 0.8 unit, and each unit of value adds one tenth of
            // unit.
            radii.add(fl * scale + unit * 0.8f);
        }
        computeRings();
        // postInvalidate schedules onDraw and may be called from any thread.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Every draw helper indexes into rings and points, which hold no points while values is
        // empty.
        if (values.size() > 0) {
            // Axes
            drawAxes(canvas);

            // Grid
            drawGrid(canvas);

            // Polygon of values
            drawPolygon(canvas);

            //Labels of axes
            drawLabels(canvas);

            // Drawn last so the mean box covers the centre where the axes meet.
            drawAverage(canvas);
        }

    }

    private void drawAverage(Canvas canvas) {

        float sum = 0;
        for (float fl : values) {
            sum += fl;
        }
        // Signed mean with one decimal place; for example, values 2, 3 and 5 show "3.3".
        String str = new DecimalFormat("##0.0").format(sum * 1f / values.size());
        // A 100 by 60 pixel box centred on the chart.
        Rect rect = new Rect((int) (centerX - 50), (int) (centerY- 30), (int) (centerX + 50), (int) (centerY + 30));
        canvas.drawRect(rect, boxPaint);
        Paint.FontMetricsInt fontMetricsInt = valuePaint.getFontMetricsInt();
        // Worked example: font top -24 and bottom 6 give (box top + box bottom + 18) / 2, which is
        // 9 pixels below the box centre.
        int baseline = (rect.bottom + rect.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
        // 下面这段代码是用来控制文本居中的，这里使用baseline的原因是baseline Android坐标系中y轴正方向是向下的，这里的baseline可以理解为文本是写在基准线上的
        canvas.drawText(str, rect.centerX(),baseline, valuePaint);
    }

    /**
     * 绘制轴线文本
     */
    private void drawLabels(Canvas canvas) {
        for (int i = 0; i < labels.length; i++) {
            // The label text sits on the anchor's baseline, with its value 40 pixels below it.
            float labelY =points.get(i)[1];
            canvas.drawText(labels[i], points.get(i)[0], labelY , labelPaint);
            canvas.drawText("" + values.get(i), points.get(i)[0], labelY +40, labelPaint);
        }
    }

    // Memorize the points of the polygon for fast processing
    private void drawPolygon(Canvas canvas) {
        polygonPoints.clear();
        for (int i = 0; i < values.size(); i++) {
            // For each point

            int ringCount = (int) (values.get(i) / 1);
            Float[] col = rings.get(ringCount - 1).get(i);
            polygonPoints.add(col);

        }
        Path polygon = new Path(); // Used to draw the polygon

        // The path visits the slices in spoke order, and close() joins the last one back to the
        // first.
        polygon.moveTo(polygonPoints.get(0)[0], polygonPoints.get(0)[1]);
        for (int i = 1; i < polygonPoints.size(); i++) {
            System.out.println("==-----" + polygonPoints.get(i)[0] + polygonPoints.get(i)[1]);
            polygon.lineTo(polygonPoints.get(i)[0], polygonPoints.get(i)[1]);
        }

        polygon.close();
        canvas.drawPath(polygon, fillPaint);
    }

    /**
     * 绘制网格
     */
    private void drawGrid(Canvas canvas) {

        // Each ring is drawn as a closed outline: lines between consecutive slice points, then the
        // last point joined to the first.
        for (SparseArray<Float[]> c : rings) {
            for (int i = 0; i < c.size() - 1; i++) {
                // Points of column/row i to column/row i+1
                canvas.drawLine(c.get(i)[0], c.get(i)[1],
                        c.get(i + 1)[0], c.get(i + 1)[1], gridPaint);
            }
            // To close the polygon, the last line to complete it
            canvas.drawLine(c.get(0)[0], c.get(0)[1],
                    c.get(c.size() - 1)[0], c.get(c.size() - 1)[1], gridPaint);
        }
    }

    /**
     * 绘制基准线
     */
    private void drawAxes(Canvas canvas) {
        // The axes run from the centre to each slice's level-5 point, at the full spoke length.
        SparseArray<Float[]> axes = rings.get(rings.size() - 1);
        for (int i = 0; i < axes.size(); i++) {
            System.out.println("====zuobao x:" + axes.get(i)[0] + "y:" + axes.get(i)[1]);
            canvas.drawLine(centerX, centerY, axes.get(i)[0], axes.get(i)[1], axisPaint);
        }
    }

}
