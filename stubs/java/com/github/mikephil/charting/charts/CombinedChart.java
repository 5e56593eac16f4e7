// Plain stand-in for MPAndroidChart v3.1.0's CombinedChart (com.github.mikephil.charting.charts): keeps the
// data and settings given and draws them plainly on a Canvas: y grid lines and labels of the enabled y axes,
// x labels from the x axis formatter, then bars, candles and scatter points in the draw order set.
// setScaleMinima(x, y) shows 1/x of the x range at a time; a horizontal drag pans it. No highlighting,
// animation, legend or description text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterDataSet;

public class CombinedChart extends View {
    public enum DrawOrder { BAR, BUBBLE, LINE, CANDLE, SCATTER }

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();
    private final float dp;
    private CombinedData data;
    private DrawOrder[] drawOrder = {DrawOrder.BAR, DrawOrder.BUBBLE, DrawOrder.LINE, DrawOrder.CANDLE, DrawOrder.SCATTER};
    private boolean drawGridBackground;
    private boolean drawBarShadow;
    private boolean highlightFullBar;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private float scaleMinX = 1f;
    /** Start of the shown x window, as a fraction of the x range not shown (0 = left end). */
    private float pan;
    private float lastTouchX;

    public CombinedChart(Context context) {
        this(context, null);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setData(CombinedData data) {
        this.data = data;
        invalidate();
    }

    public void clear() {
        data = null;
        invalidate();
    }

    public void setDrawOrder(DrawOrder[] order) {
        drawOrder = order;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        highlightFullBar = enabled;
    }

    /**
     * The flag is only stored, because this stub has no pinch zoom; in MPAndroidChart, enabling it
     * lets the user scale the x axis with gestures.
     */
    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    /**
     * This flag is only stored as well, since no gesture here ever scales the y axis.
     */
    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public void setScaleMinima(float scaleX, float scaleY) {
        // scaleY is ignored, and scaleX becomes a fixed zoom of at least 1 (4 shows a quarter of
        // the x range). In MPAndroidChart both values are minimum zoom levels that the user can
        // zoom beyond.
        scaleMinX = Math.max(1f, scaleX);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (data == null || scaleMinX <= 1f) {
            return super.onTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && content.width() > 0) {
            float shown = content.width() * (scaleMinX - 1f);
            pan = Math.max(0f, Math.min(1f, pan - (ev.getX() - lastTouchX) / shown));
            getParent().requestDisallowInterceptTouchEvent(true);
            invalidate();
        }
        lastTouchX = ev.getX();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setTextSize(10 * dp);
        if (data == null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float label = paint.getTextSize() + 4 * dp;
        // Only TOP puts the x labels above the content. BOTH_SIDED, TOP_INSIDE and BOTTOM_INSIDE
        // are all drawn like BOTTOM here, while MPAndroidChart places each of them differently.
        boolean top = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        content.set(getPaddingLeft() + (axisLeft.isEnabled() ? 36 * dp : 8 * dp),
                getPaddingTop() + (top ? label : 8 * dp),
                getWidth() - getPaddingRight() - (axisRight.isEnabled() ? 36 * dp : 8 * dp),
                getHeight() - getPaddingBottom() - (top ? 8 * dp : label));
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        float xMin = xAxis.getAxisMinimum(data.getXMin() - 0.5f);
        float xMax = xAxis.getAxisMaximum(data.getXMax() + 0.5f);
        float span = Math.max(xMax - xMin, 1e-3f) / scaleMinX;
        float from = xMin + (xMax - xMin - span) * pan;
        drawYAxis(canvas, axisLeft, content.left - 4 * dp, Paint.Align.RIGHT);
        drawYAxis(canvas, axisRight, content.right + 4 * dp, Paint.Align.LEFT);

        // x labels, at most one per granularity step and none overlapping the previous one
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        float step = Math.max(xAxis.getGranularity(), span / 1000f);
        float lastRight = -Float.MAX_VALUE;
        for (float v = (float) Math.ceil(from / step) * step; v <= from + span; v += step) {
            String text = xAxis.getFormattedLabel(v);
            float px = px(v, from, span);
            float half = paint.measureText(text) / 2f;
            if (px - half > lastRight) {
                canvas.drawText(text, px, top ? content.top - 4 * dp : content.bottom + label - 2 * dp, paint);
                lastRight = px + half + 4 * dp;
            }
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(Color.GRAY);
            float y = top ? content.top : content.bottom;
            canvas.drawLine(content.left, y, content.right, y, paint);
        }

        canvas.save();
        canvas.clipRect(content);
        // Only BAR, CANDLE and SCATTER are drawn here, and BUBBLE and LINE in the order are passed
        // over; MPAndroidChart's CombinedChart also renders bubble and line data.
        for (DrawOrder order : drawOrder) {
            if (order == DrawOrder.BAR && data.getBarData() != null) {
                drawBars(canvas, data.getBarData(), from, span);
            } else if (order == DrawOrder.CANDLE && data.getCandleData() != null) {
                for (CandleDataSet set : data.getCandleData().getDataSets()) drawCandles(canvas, set, from, span);
            } else if (order == DrawOrder.SCATTER && data.getScatterData() != null) {
                for (ScatterDataSet set : data.getScatterData().getDataSets()) drawScatter(canvas, set, from, span);
            }
        }
        canvas.restore();
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float x, Paint.Align align) {
        if (!axis.isEnabled()) {
            return;
        }
        float min = yMin(axis), max = yMax(axis);
        paint.setTextAlign(align);
        for (int i = 0; i <= 5; i++) {
            float v = min + (max - min) * i / 5f;
            float y = py(v, axis);
            if (axis.isDrawGridLinesEnabled()) {
                paint.setColor(axis.getGridColor());
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            paint.setColor(Color.DKGRAY);
            canvas.drawText(axis.getFormattedLabel(Math.round(v * 10) / 10f), x, y + paint.getTextSize() / 3f, paint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            paint.setColor(Color.GRAY);
            float lx = axis == axisLeft ? content.left : content.right;
            canvas.drawLine(lx, content.top, lx, content.bottom, paint);
        }
    }

    private void drawBars(Canvas canvas, BarData bars, float from, float span) {
        float half = bars.getBarWidth() / 2f;
        for (BarDataSet set : bars.getDataSets()) {
            YAxis axis = axisOf(set.getAxisDependency());
            float base = py(Math.max(0f, yMin(axis)), axis);
            for (int i = 0; i < set.getEntries().size(); i++) {
                BarEntry e = set.getEntries().get(i);
                float l = px(e.getX() - half, from, span), r = px(e.getX() + half, from, span);
                paint.setStyle(Paint.Style.FILL);
                if (drawBarShadow) {
                    paint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(l, content.top, r, content.bottom, paint);
                }
                paint.setColor(set.getColor(i));
                canvas.drawRect(l, Math.min(base, py(e.getY(), axis)), r, Math.max(base, py(e.getY(), axis)), paint);
            }
        }
    }

    private void drawCandles(Canvas canvas, CandleDataSet set, float from, float span) {
        YAxis axis = axisOf(set.getAxisDependency());
        float half = 0.5f - set.getBarSpace();
        for (int i = 0; i < set.getEntries().size(); i++) {
            CandleEntry e = set.getEntries().get(i);
            int color = set.getCandleColor(e, i);
            paint.setColor(set.getShadowColorSameAsCandle() ? color : Color.BLACK);
            paint.setStrokeWidth(set.getShadowWidth() * dp);
            float x = px(e.getX(), from, span);
            canvas.drawLine(x, py(e.getHigh(), axis), x, py(e.getLow(), axis), paint);
            paint.setStrokeWidth(dp);
            paint.setColor(color);
            paint.setStyle(set.getCandleStyle(e));
            float o = py(e.getOpen(), axis), c = py(e.getClose(), axis);
            canvas.drawRect(px(e.getX() - half, from, span), Math.min(o, c), px(e.getX() + half, from, span), Math.max(o, c) + (o == c ? dp : 0), paint);
        }
        paint.setStrokeWidth(0);
        paint.setStyle(Paint.Style.FILL);
    }

    private void drawScatter(Canvas canvas, ScatterDataSet set, float from, float span) {
        YAxis axis = axisOf(set.getAxisDependency());
        float r = set.getScatterShapeSize() * dp / 2f;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntries().size(); i++) {
            Entry e = set.getEntries().get(i);
            paint.setColor(set.getColor(i));
            float x = px(e.getX(), from, span), y = py(e.getY(), axis);
            // Every shape other than CIRCLE is drawn as a filled square, whereas MPAndroidChart
            // draws triangles, crosses, X marks and chevrons for those shapes.
            if (set.getScatterShape() == ScatterChart.ScatterShape.CIRCLE) {
                canvas.drawCircle(x, y, r, paint);
            } else {
                canvas.drawRect(x - r, y - r, x + r, y + r, paint);
            }
        }
    }

    private YAxis axisOf(YAxis.AxisDependency dependency) {
        return dependency == YAxis.AxisDependency.RIGHT ? axisRight : axisLeft;
    }

    private float yMin(YAxis axis) {
        return axis.getAxisMinimum(Math.min(0f, data.getYMin()));
    }

    private float yMax(YAxis axis) {
        float max = axis.getAxisMaximum(data.getYMax() * 1.1f);
        return max > yMin(axis) ? max : yMin(axis) + 1f;
    }

    private float px(float x, float from, float span) {
        return content.left + (x - from) / span * content.width();
    }

    private float py(float y, YAxis axis) {
        float min = yMin(axis);
        return content.bottom - (y - min) / (yMax(axis) - min) * content.height();
    }
}
