/*
 * Draws a horizontal dashed reference line at a height derived from yValue, with the value label
 * at the left edge and the content label centered on the line. Setters store the label text and
 * the scale (totalHeight, maxValue, minVlaue). onDraw measures both labels, computes the line's y,
 * then draws the value text, the left dash segment, the centered content text and the right
 * segment, in that order. The segments are split around the content label's measured width so the
 * line does not pass through it.
 */
package elmevan.hyq.tyfy.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.util.CalcPointY;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.UIUtils;

/*
 * 带值刻度的虚线
 * */
public class StandardLineView extends View {

    private String value = "23";
    private String content = "dddd";
    /**
     * 线的颜色，默认绘制成灰色
     */
    private int lineColor;
    /**
     * 虚线的长度，默认为5
     */
    private int lineLength;

    /**
     * 虚线的间隔，默认为5
     */
    private int lineSpace;

    /**
     * 画笔
     */
    private Paint mPaint;

    /**
     * 路径
     */
    private Path mPath;
    /**
     * 虚线的长度和间隔
     */
    private float[] dashIntervals;
    /**
     * Built once in init from dashIntervals, so changing lineLength or lineSpace later would not
     * affect it.
     */
    private PathEffect pe = null;
    /**
     * Scale onDraw uses to turn yValue into a y coordinate. Defaults are 320 px tall and a range
     * of 0..200.
     */
    float totalHeight = 320;
    float maxValue = 200;
    float minVlaue = 0;
    private float yValue = 0;
    /**
     * Recomputed on every onDraw from the current labels' text bounds.
     */
    float contentWidth, valueWidth;

    private Paint textPaint;
    /**
     * Y coordinate of the line and vertical center of both labels. It is set in onDraw before any
     * drawing helper reads it.
     */
    float height;

    public StandardLineView(Context context) {
        super(context, null);
        init(context, null);
    }

    public StandardLineView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        init(context, attrs);
    }

    public StandardLineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

    }

    /**
     * 初始化所有
     *
     * @param context
     * @param attrs
     */
    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StandardLineView);
        lineColor = typedArray.getColor(R.styleable.StandardLineView_slColor, Color.GRAY);
        // getDimension returns the attribute in pixels, or the default 5 when the attribute is
        // absent. Either way the number is then passed through UIUtils.dp2px below.
        lineLength = (int) typedArray.getDimension(R.styleable.StandardLineView_slDashLength, 5);
        lineSpace = (int) typedArray.getDimension(R.styleable.StandardLineView_slDashSpace, 5);
        typedArray.recycle();
        mPaint = new Paint();
        mPath = new Path();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(lineColor);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(2);
        mPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        dashIntervals = new float[2];
        dashIntervals[0] = UIUtils.dp2px(lineLength);
        dashIntervals[1] = UIUtils.dp2px(lineSpace);
        // Intervals are [dash, gap]. The phase of 1 shifts where the pattern starts along the
        // path.
        pe = new DashPathEffect(dashIntervals, 1.0F);

        textPaint = new Paint();
        textPaint.setColor(lineColor);
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // STROKE style draws the labels as glyph outlines, not filled. Text size 23 is in raw
        // pixels.
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(23);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Reset once per frame so segments from earlier draws do not pile up in the shared path.
        mPath.reset();
        Rect rect = new Rect();
        textPaint.getTextBounds(content, 0, content.length(), rect);
        contentWidth = rect.width();
        Rect valueRect = new Rect();
        textPaint.getTextBounds(value, 0, value.length(), valueRect);
        valueWidth = valueRect.width();
        // Must come before the draw calls below, which all read height for their y coordinate.
        height = totalHeight - CalcPointY.getPointY((int) totalHeight, yValue, maxValue, minVlaue);

        drawValue(canvas);
        // The left segment runs from 10 px past the value label to where the centered content
        // label starts. For example, width 400 and contentWidth 40 give x from valueWidth+10 to
        // 180.
        drawLine(canvas, valueWidth + 10, height, (getWidth() - contentWidth) / 2, height);
        drawContent(canvas);
        // The right segment starts 10 px after the content label ends and runs to the right edge.
        // With the same numbers it spans 230 to 400.
        drawLine(canvas, (getWidth() + contentWidth) / 2 + 10, height, getWidth(), height);
        Logger.e("屏幕宽度", contentWidth + "," + height + "," + content + "," + valueWidth);

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Requests a redraw after every measure pass.
        invalidate();
    }

    private void drawValue(Canvas canvas) {
        Rect rect = new Rect();
        textPaint.getTextBounds(value, 0, value.length(), rect);
        // The baseline is the line's y plus half the text height, using integer division. For
        // example, a 17 px tall label sits 8 px below, which roughly centers it on the line.
        canvas.drawText(value, 0, height + rect.height() / 2, textPaint);
    }

    private void drawContent(Canvas canvas) {
        Rect rect = new Rect();
        textPaint.getTextBounds(content, 0, content.length(), rect);
        // X centers the label on the view width, matching the gap left between the two dash
        // segments.
        canvas.drawText(content, (getWidth() - rect.width()) / 2, height + rect.height() / 2, textPaint);
    }

    private void drawLine(Canvas canvas, float startX, float startY, float endX, float endY) {
        mPath.moveTo(startX, startY);
        mPath.lineTo(endX, endY);
        // The effect is set on each call, though pe never changes after init.
        mPaint.setPathEffect(pe);
        canvas.drawPath(mPath, mPaint);

    }

    public void setValue(String value) {
        this.value = value;
        invalidate();
    }

    public void setContent(String content) {
        this.content = content;
        invalidate();

    }

    /**
     * Unlike setValue, setContent and setyValue, this setter and setMaxMin do not invalidate. The
     * new scale shows up only on the next redraw.
     */
    public void setTotalHeight(float total) {
        this.totalHeight = total;
    }

    public void setMaxMin(float maxValue, float minVlaue) {
        this.maxValue = maxValue;
        this.minVlaue = minVlaue;
    }

    public void setyValue(float yValue) {
        this.yValue = yValue;
        invalidate();
    }
}
