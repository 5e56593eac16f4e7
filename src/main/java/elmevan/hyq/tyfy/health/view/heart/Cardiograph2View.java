package elmevan.hyq.tyfy.health.view.heart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Whole recorded ECG strip: every sample of plist drawn one dp apart around the middle line,
 * over a view make() has made wide enough for them.
 */
public class Cardiograph2View extends View {
    public List<Integer> plist = new ArrayList<>();
    protected int stripWidth;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Cardiograph2View(Context context) {
        super(context);
    }

    public Cardiograph2View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the strip width in px (one dp per sample, as the callers compute it).
     */
    public void make(int width) {
        stripWidth = width;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (stripWidth > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            setMeasuredDimension(stripWidth, getMeasuredHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(0xFF222222);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
        drawTrace(canvas, paint, plist, getHeight(), getResources().getDisplayMetrics().density);
    }

    /**
     * Joins the samples one dp apart; a sample of 150 reaches the top edge, -150 the bottom.
     */
    static void drawTrace(Canvas canvas, Paint paint, List<Integer> samples, int height, float density) {
        if (samples == null || samples.size() < 2) {
            return;
        }
        float cy = height / 2f;
        float scale = height / 300f;
        float[] lines = new float[(samples.size() - 1) * 4];
        for (int i = 0; i < samples.size() - 1; i++) {
            lines[i * 4] = i * density;
            lines[i * 4 + 1] = cy - samples.get(i) * scale;
            lines[i * 4 + 2] = (i + 1) * density;
            lines[i * 4 + 3] = cy - samples.get(i + 1) * scale;
        }
        canvas.drawLines(lines, paint);
    }
}
