/*
 * Moves two dots across the view. start() builds a ValueAnimator that runs from 0 to 1 and back
 * forever in 500 ms legs, and each update stores the value in fraction and redraws. onDraw places
 * both dots from that value, and stop(), which also runs on detach, cancels the animator and sets
 * fraction back to 0.
 */
package elmevan.hyq.tyfy.widget.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Loading indicator: two dots (red and cyan) that keep swapping places between start() and
 * stop().
 */
public class DYLoadingView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    /**
     * At 0 the cyan dot sits on the right and the red dot on the left; at 1 they have swapped
     * places.
     */
    private float fraction;

    public DYLoadingView(Context context) {
        super(context);
    }

    public DYLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // Stopping first ensures a repeated start() never leaves an earlier animator running.
        stop();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        fraction = 0;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For a 120×30 view the radius is min(15, 20) = 15, and the centres are 60 ∓ 22.5, which
        // is 37.5 and 82.5.
        float radius = Math.min(getHeight() / 2f, getWidth() / 6f);
        float left = getWidth() / 2f - radius * 1.5f;
        float right = getWidth() / 2f + radius * 1.5f;
        float cy = getHeight() / 2f;
        paint.setColor(0xFF25F4EE);
        canvas.drawCircle(right - (right - left) * fraction, cy, radius, paint);
        // The red dot is drawn second, so it covers the cyan one where they cross.
        paint.setColor(0xFFFE2C55);
        canvas.drawCircle(left + (right - left) * fraction, cy, radius, paint);
    }
}
