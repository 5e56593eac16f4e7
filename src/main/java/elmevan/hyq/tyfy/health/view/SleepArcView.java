package elmevan.hyq.tyfy.health.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Sleep ring: a 270° gray track open at the bottom and a purple arc over it for current/max.
 */
public class SleepArcView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max = 1;
    private int current;

    public SleepArcView(Context context) {
        super(context);
    }

    public SleepArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * current is clamped to 0..max; a max of zero or less draws an empty ring.
     */
    public void setCurrentCount(int max, int current) {
        this.max = max;
        this.current = Math.max(0, Math.min(current, max));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = 10 * getResources().getDisplayMetrics().density;
        float radius = Math.min(getWidth(), getHeight()) / 2f - stroke;
        if (radius <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(stroke);
        paint.setColor(0xFFE6E6E6);
        canvas.drawArc(oval, 135, 270, false, paint);
        if (max > 0 && current > 0) {
            paint.setColor(0xFF7B68EE);
            canvas.drawArc(oval, 135, 270f * current / max, false, paint);
        }
    }
}
