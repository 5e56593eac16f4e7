/*
 * Draws the rows itself: views from an AbstractWheelTextAdapter1 are inflated into a detached
 * LinearLayout, kept in shown by index, and painted with canvas translations instead of being
 * added as children. Touches go through a GestureDetector; drags call doScroll directly, and
 * flings drive a Scroller that computeScroll reads back. doScroll turns the pixel shift into
 * scrollingOffset and currentItem, and every change of item rebuilds the row window and notifies
 * changing listeners. When motion ends, justify animates the remaining offset to zero and
 * finishScrolling tells the scrolling listeners.
 */
package elmevan.hyq.tyfy.widget.view.wheel.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

import elmevan.hyq.tyfy.widget.view.wheel.adapter.AbstractWheelTextAdapter1;

/**
 * Vertical wheel picker. It shows visibleItems rows of the adapter around the current item, which
 * sits between two lines in the middle. Dragging or flinging scrolls the rows; the current item
 * follows the row that crosses the middle (changing listeners are told at each change) and, when
 * the wheel stops, it settles on a row and the scrolling listeners are told.
 */
public class WheelView extends View {
    /**
     * Length in milliseconds of the settle animation started by justify.
     */
    private static final int SETTLE_DURATION = 300;

    private AbstractWheelTextAdapter1 adapter;
    private int currentItem;
    private int visibleItems = 5;
    private int itemHeight;
    /** How far (px) the rows are shifted down from their resting place. */
    private int scrollingOffset;
    /**
     * Pairs the scrolling callbacks: set on the first move of a gesture, cleared when
     * finishScrolling notifies.
     */
    private boolean scrollingPerformed;
    /**
     * True while the settle animation runs, so onMotionEnd can tell a finished settle from a
     * finished fling.
     */
    private boolean justifying;
    /**
     * Scroller position last applied; computeScroll passes only the difference to doScroll, and it
     * is reset to 0 whenever a new scroller run starts at 0.
     */
    private int lastScrollY;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    /** Parent used only to inflate item views; it is never attached. */
    private LinearLayout inflateParent;
    private final SparseArray<View> shown = new SparseArray<>();
    private final List<View> recycled = new ArrayList<>();
    private Scroller scroller;
    private GestureDetector gestureDetector;
    private final Paint linePaint = new Paint();

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        inflateParent = new LinearLayout(context);
        scroller = new Scroller(context);
        linePaint.setColor(0xFFDDDDDD);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down is needed for the detector to report the later scroll and
                // fling events.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                startScrolling();
                // distanceY is the previous position minus the new one, so it is negated: dragging
                // down gives a positive delta that moves the rows down.
                doScroll((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                startScrolling();
                lastScrollY = 0;
                // The fling starts at 0 with very wide limits; doScroll, not the scroller, stops
                // it at the ends of the list.
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        // The row window depends on visibleItems, so the rows are fetched again and the height is
        // remeasured.
        rebuild();
        requestLayout();
        invalidate();
    }

    public void setViewAdapter(AbstractWheelTextAdapter1 adapter) {
        this.adapter = adapter;
        // Views of the old adapter are dropped rather than reused, and the row height is measured
        // anew from the new adapter's rows.
        shown.clear();
        recycled.clear();
        itemHeight = 0;
        scrollingOffset = 0;
        scroller.forceFinished(true);
        int count = itemsCount();
        // The index is clamped directly without notifying listeners, e.g. 8 with a 5-item adapter
        // becomes 4.
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        rebuild();
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Moves to index (clamped to the list) without animation; changing listeners are told when the
     * item changes.
     */
    public void setCurrentItem(int index) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        // Example: with 10 items, 12 becomes 9 and -3 becomes 0.
        index = Math.max(0, Math.min(count - 1, index));
        // Any fling or settle is dropped so the wheel rests exactly on the row.
        scroller.forceFinished(true);
        justifying = false;
        scrollingOffset = 0;
        if (index != currentItem) {
            changeItem(index);
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private int itemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private void changeItem(int index) {
        int old = currentItem;
        currentItem = index;
        // Rows are rebuilt before the listeners run, so the listeners see the views of the new
        // window.
        rebuild();
        // Iterating a copy lets a listener add listeners during the callback.
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, old, index);
        }
    }

    /**
     * Fetches the item views for the rows around the current item, reusing the views of the last
     * build.
     */
    private void rebuild() {
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < shown.size(); i++) {
            recycled.add(shown.valueAt(i));
        }
        shown.clear();
        // One extra row beyond each half keeps rows drawn as they scroll in; with 7 visible items
        // half is 4, and item 10 fetches items 6 to 14, cut at the list ends.
        int half = visibleItems / 2 + 1;
        int count = itemsCount();
        for (int i = Math.max(0, currentItem - half); i <= Math.min(count - 1, currentItem + half); i++) {
            // Views are reused from the end of the pool, and a view the adapter rejects goes back
            // into it.
            View cached = recycled.isEmpty() ? null : recycled.remove(recycled.size() - 1);
            View view = adapter.getItem(i, cached, inflateParent);
            if (view != null) {
                shown.put(i, view);
            } else if (cached != null) {
                recycled.add(cached);
            }
        }
    }

    private int defaultItemHeight() {
        return (int) (40 * getResources().getDisplayMetrics().density);
    }

    private void ensureItemHeight() {
        if (itemHeight > 0) {
            return;
        }
        if (shown.size() > 0) {
            View view = shown.valueAt(0);
            // Measured once with no constraints and kept until a new adapter resets it to 0;
            // without rows it falls back to 40 dp, e.g. 120 px at density 3.
            view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = view.getMeasuredHeight();
        }
        if (itemHeight <= 0) {
            itemHeight = defaultItemHeight();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ensureItemHeight();
        int width = 0;
        for (int i = 0; i < shown.size(); i++) {
            View view = shown.valueAt(i);
            view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            width = Math.max(width, view.getMeasuredWidth());
        }
        // Asks for the widest row and visibleItems rows of height, e.g. 7 rows of 40 dp give 280
        // dp; resolveSize then fits both to the parent's spec.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(itemHeight * visibleItems, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null) {
            return;
        }
        ensureItemHeight();
        int width = getWidth();
        // Top edge of the middle slot; with a height of 280 and rows of 40 it is 120.
        int top = (getHeight() - itemHeight) / 2;
        for (int i = 0; i < shown.size(); i++) {
            View view = shown.valueAt(i);
            // Detached views get no layout pass of their own, so they are measured and laid out
            // here at the wheel's width before each draw.
            view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, width, view.getMeasuredHeight());
            // Row i sits (i - currentItem) slots from the middle, shifted by the scroll offset and
            // centred in its slot; at offset 0 the row after the current one starts at 160 in the
            // example above when it is 40 tall.
            float y = top + (shown.keyAt(i) - currentItem) * itemHeight + scrollingOffset
                    + (itemHeight - view.getMeasuredHeight()) / 2f;
            canvas.save();
            canvas.translate(0, y);
            view.draw(canvas);
            canvas.restore();
        }
        canvas.drawLine(0, top, width, top, linePaint);
        canvas.drawLine(0, top + itemHeight, width, top + itemHeight, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || itemsCount() == 0) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getParent() != null) {
                // Stops a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            scroller.forceFinished(true);
            justifying = false;
        }
        // The detector handles a fling on lift; any other lift, or a cancel, settles the rows
        // right away.
        if (!gestureDetector.onTouchEvent(event)
                && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)) {
            justify();
        }
        return true;
    }

    /**
     * Shifts the rows by delta px. Each time a row passes the middle the current item changes; at
     * either end of the list the rows stop half a row past it.
     */
    private void doScroll(int delta) {
        ensureItemHeight();
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        // Example with rows of 40 (half 20) on item 5: offset 0 plus 50 gives 50, the first loop
        // moves to item 4 leaving 10, and item 4 becomes current.
        scrollingOffset += delta;
        int half = itemHeight / 2;
        int item = currentItem;
        while (scrollingOffset > half && item > 0) {
            item--;
            scrollingOffset -= itemHeight;
        }
        while (scrollingOffset < -half && item < count - 1) {
            item++;
            scrollingOffset += itemHeight;
        }
        // At the first or last item the offset cannot be traded for another row, so it is held at
        // half a row; a running fling is stopped there, while a settle animation is left to
        // finish.
        if (scrollingOffset > half || scrollingOffset < -half) {
            scrollingOffset = scrollingOffset > 0 ? half : -half;
            if (!justifying) {
                scroller.forceFinished(true);
            }
        }
        if (item != currentItem) {
            changeItem(item);
        }
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            int delta = y - lastScrollY;
            lastScrollY = y;
            if (delta != 0) {
                doScroll(delta);
            }
            // doScroll may have stopped the fling just above, so isFinished is checked in the same
            // pass and the settle starts without waiting for another frame.
            if (scroller.isFinished()) {
                onMotionEnd();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    /**
     * A fling (also one stopped at an end of the list) settles on the row; a settle ends the
     * scrolling.
     */
    private void onMotionEnd() {
        if (justifying) {
            justifying = false;
            scrollingOffset = 0;
            invalidate();
            finishScrolling();
        } else {
            justify();
        }
    }

    /**
     * Animates the rows back onto the current item.
     */
    private void justify() {
        // With no offset left there is nothing to animate, and the gesture ends at once.
        if (scrollingOffset == 0) {
            finishScrolling();
            return;
        }
        justifying = true;
        lastScrollY = 0;
        // Moves by -scrollingOffset, e.g. an offset of 15 is scrolled back 15 px upward over 300
        // ms.
        scroller.startScroll(0, 0, 0, -scrollingOffset, SETTLE_DURATION);
        postInvalidateOnAnimation();
    }

    private void startScrolling() {
        if (!scrollingPerformed) {
            scrollingPerformed = true;
            for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                listener.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        if (scrollingPerformed) {
            scrollingPerformed = false;
            for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                listener.onScrollingFinished(this);
            }
        }
        invalidate();
    }
}
