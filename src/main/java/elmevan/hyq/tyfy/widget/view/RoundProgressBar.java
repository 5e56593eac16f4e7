/*
 * Draws a ring progress indicator whose max is 100 by default and can be set to any positive
 * value. setProgress clamps the value into 0..max. onDraw draws a track circle, the progress arc
 * and a centred whole-number percentage, and draws nothing when the view is too small for the
 * ring.
 */
package elmevan.hyq.tyfy.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring progress: a gray ring, a blue arc for progress/max from 12 o'clock clockwise, and the
 * percent in the middle.
 */
public class RoundProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max = 100;
    private int progress;

    public RoundProgressBar(Context context) {
        super(context);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getMax() {
        return max;
    }

    /**
     * Zero or less is ignored.
     */
    public void setMax(int max) {
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(max, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float stroke = 6 * density;
        // Subtracting the full stroke keeps the ring, which is stroked on both sides of the path,
        // inside the view.
        float radius = Math.min(getWidth(), getHeight()) / 2f - stroke;
        if (radius <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(0xFFDDDDDD);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(0xFF3861AB);
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // An angle of −90 is 12 o'clock; progress 25 of max 100 sweeps 90 degrees clockwise.
        canvas.drawArc(oval, -90, 360f * progress / max, false, paint);
        paint.setStyle(Paint.Style.FILL);
        // The text size follows the radius, so the label grows with the view.
        paint.setTextSize(radius / 2.5f);
        // Multiplying before dividing keeps the whole-number percentage: 1 of 3 gives 100 / 3 =
        // 33, not 0.
        String text = (progress * 100 / max) + "%";
        canvas.drawText(text, cx - paint.measureText(text) / 2, cy - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
