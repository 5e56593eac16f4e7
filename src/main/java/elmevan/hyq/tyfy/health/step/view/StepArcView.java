/*
 * Draws everything in onDraw from the two ints stored by setCurrentCount. The ring is sized to the
 * view's smaller side so that it stays circular. The Paint and RectF are reused between frames,
 * and nothing else carries over.
 */
package elmevan.hyq.tyfy.health.step.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Step ring: a 270° gray track open at the bottom, an orange arc for current/target, and the step
 * count with "步" in the middle.
 */
public class StepArcView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Starts at 1 so that a view drawn before setCurrentCount shows an empty track rather than
     * dividing by zero.
     */
    private int target = 1;
    private int current;

    public StepArcView(Context context) {
        super(context);
    }

    public StepArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The arc is full once current reaches target; the count shown is current as given.
     */
    public void setCurrentCount(int target, int current) {
        this.target = target;
        this.current = current;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float stroke = 10 * density;
        // The stroke is subtracted so the thick line stays inside the view; a 200×300 px view at
        // density 2 gets stroke 20 and radius 80.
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
        // Starting at 135° and sweeping 270° clockwise runs from lower left over the top to lower
        // right, leaving the bottom 90° open.
        canvas.drawArc(oval, 135, 270, false, paint);
        if (target > 0 && current > 0) {
            paint.setColor(0xFFFA6521);
            // Clamping to target caps the sweep at 270°; 5000 of 8000 steps gives 270 × 5000 /
            // 8000 = 168.75°.
            canvas.drawArc(oval, 135, 270f * Math.min(current, target) / target, false, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF333333);
        paint.setTextSize(radius / 2.5f);
        String count = String.valueOf(current);
        // Half the text width is subtracted to centre it; y is the baseline, so the number sits
        // just above the centre and the unit label 22 dp below it.
        canvas.drawText(count, cx - paint.measureText(count) / 2, cy, paint);
        paint.setColor(0xFF999999);
        paint.setTextSize(14 * density);
        canvas.drawText("步", cx - paint.measureText("步") / 2, cy + 22 * density, paint);
    }
}
