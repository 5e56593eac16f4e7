/*
 * Keeps the chosen value as a float, current, clamped to min..max. Ticks are drawn relative to it,
 * so the middle line always marks current. Drags pass GestureDetector scroll distances straight to
 * moveBy(). A fling starts a Scroller whose position changes computeScroll() replays through
 * moveBy(). When the scroller finishes or a bound is reached, settle() snaps to the nearest whole
 * value. moveBy() is the single path that changes current, reports to the listener and redraws.
 */
package elmevan.hyq.tyfy.health.view.rule;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

/**
 * Horizontal ruler picker from min to max, one tick per unit 10 dp apart (longer every 5, labelled
 * every 10). The value under the red middle line is chosen by dragging or flinging; the listener
 * gets the exact value as it moves and the whole value each time it changes, and the ruler
 * settles on a whole value when it stops.
 */
public class HorizontalScaleScrollView extends View {

    /**
     * Both overloads are called from moveBy(). The float one runs on every move; the int one runs
     * only when the rounded value changes.
     */
    public interface OnScrollListener {
        void onScaleScroll(int scale);

        void onScaleScroll(float scale);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int min = 0;
    private int max = 100;
    private float current;
    /**
     * MIN_VALUE makes the first move always report a whole value.
     */
    private int lastReported = Integer.MIN_VALUE;
    /**
     * The scroller x already applied, so each animation frame moves only by the difference.
     */
    private int lastScrollX;
    private Scroller scroller;
    private GestureDetector gestureDetector;
    private OnScrollListener listener;

    public HorizontalScaleScrollView(Context context) {
        super(context);
        init(context);
    }

    public HorizontalScaleScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down is needed for GestureDetector to deliver the scroll and
                // fling events that follow.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is the old x minus the new x, so dragging left gives a positive
                // distance and raises the value.
                moveBy(distanceX);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Each fling runs in a fresh coordinate space from 0. Velocity is negated to match
                // the scroll sign, so a leftward fling moves towards larger values. The very wide
                // bounds leave stopping at min and max to computeScroll().
                lastScrollX = 0;
                scroller.fling(0, 0, (int) -velocityX, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2, 0, 0);
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    public void setScrollListener(OnScrollListener listener) {
        this.listener = listener;
    }

    public void setMinAndMaxScale(int min, int max) {
        this.min = min;
        this.max = max;
        // Pulls current into the new range. If max is below min, current becomes min.
        current = Math.max(min, Math.min(max, current));
        invalidate();
    }

    private float spacing() {
        // 10 dp between ticks, in pixels; for example 30 px at density 3.
        return 10 * getResources().getDisplayMetrics().density;
    }

    /**
     * Moves the ruler by px (positive: towards larger values).
     */
    private void moveBy(float px) {
        // Pixels become value units by dividing by the spacing, so 45 px at density 3 moves the
        // value by 1.5.
        current = Math.max(min, Math.min(max, current + px / spacing()));
        if (listener != null) {
            listener.onScaleScroll(current);
            int whole = Math.round(current);
            // Math.round rounds halves up, so 12.5 reports 13.
            if (whole != lastReported) {
                lastReported = whole;
                listener.onScaleScroll(whole);
            }
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A new touch stops any running fling. The parent is told not to intercept, so a
            // scrolling container does not take over horizontal drags.
            scroller.forceFinished(true);
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        boolean handled = gestureDetector.onTouchEvent(event);
        // When the up event ends in a fling, onFling returns true and settling waits for the
        // scroller. Otherwise the ruler snaps at once.
        if (!handled && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)) {
            settle();
        }
        // Always consumes the event, so the later events of the same gesture keep arriving.
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int x = scroller.getCurrX();
            moveBy(x - lastScrollX);
            lastScrollX = x;
            // Ends the fling at either bound, because moveBy clamps there and further frames would
            // not move the ruler.
            if (current <= min || current >= max) {
                scroller.forceFinished(true);
            }
            if (scroller.isFinished()) {
                settle();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    private void settle() {
        // Moves by the gap to the nearest whole value, in pixels. For example, at 7.3 it moves
        // -0.3 units to land on 7, and reports to the listener as any other move does.
        moveBy((Math.round(current) - current) * spacing());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float cx = getWidth() / 2f;
        float spacing = spacing();
        // Only ticks within half the width on each side, plus one spare, are drawn. For example, a
        // width of 600 px with 30 px spacing at value 50 gives ticks 39 to 61 before clamping.
        int first = Math.max(min, (int) Math.floor(current - cx / spacing) - 1);
        int last = Math.min(max, (int) Math.ceil(current + cx / spacing) + 1);
        paint.setColor(0xFF999999);
        paint.setStrokeWidth(density);
        paint.setTextSize(12 * density);
        for (int i = first; i <= last; i++) {
            float x = cx + (i - current) * spacing;
            // Multiples of 10 are half the height, multiples of 5 a third, and the others a fifth.
            // Negative multiples match too, since % gives 0 for them.
            float length = i % 10 == 0 ? getHeight() / 2f : (i % 5 == 0 ? getHeight() / 3f : getHeight() / 5f);
            canvas.drawLine(x, 0, x, length, paint);
            if (i % 10 == 0) {
                String label = String.valueOf(i);
                // The label is centred on its tick and drawn 16 dp below the middle of the view.
                canvas.drawText(label, x - paint.measureText(label) / 2, getHeight() / 2f + 16 * density, paint);
            }
        }
        paint.setColor(0xFFFE0137);
        paint.setStrokeWidth(2 * density);
        // Drawn after the ticks, so the marker sits on top of them.
        canvas.drawLine(cx, 0, cx, getHeight() * 0.6f, paint);
    }
}
