/*
 * Animates by reposting one Runnable on the view's own message queue. Each run advances the lit
 * index modulo five, redraws, and schedules itself again 300 ms later. Attaching restarts the
 * chain unless it has been stopped, and detaching removes pending posts, so nothing is queued
 * while the view is off-screen. onDraw splits the width into five equal cells and draws one circle
 * centred in each.
 */
package elmevan.hyq.tyfy.health.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * "Searching" indicator: a row of five dots, one lit at a time, moving along every 300 ms until
 * setDestroyCallBack() stops it.
 */
public class PointWaitBar extends View {
    private static final int COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index of the lit dot, always from 0 to 4.
     */
    private int lit;
    private boolean running = true;
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            // Once stopped, a run that is still in the queue returns without reposting, which ends
            // the chain.
            if (!running) {
                return;
            }
            lit = (lit + 1) % COUNT;
            invalidate();
            postDelayed(this, 300);
        }
    };

    public PointWaitBar(Context context) {
        super(context);
    }

    public PointWaitBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removes any pending post first, so a repeated attach never leaves two chains running.
        removeCallbacks(step);
        if (running) {
            postDelayed(step, 300);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(step);
        super.onDetachedFromWindow();
    }

    /**
     * Stops the animation for good.
     */
    public void setDestroyCallBack() {
        running = false;
        removeCallbacks(step);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) COUNT;
        // The radius is a quarter of the smaller of cell width and view height. For example, 500 x
        // 40 px gives cells of 100 px and a radius of 10 px.
        float radius = Math.min(cell, getHeight()) / 4f;
        for (int i = 0; i < COUNT; i++) {
            paint.setColor(i == lit ? 0xFF168FFF : 0xFFCCCCCC);
            canvas.drawCircle(cell * i + cell / 2, getHeight() / 2f, radius, paint);
        }
    }
}
