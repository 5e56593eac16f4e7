/*
 * Pairs a PagerSnapHelper with a child attach listener, both installed on the RecyclerView this
 * manager is attached to. Child counts of one mark the first page laid out and the page settled on
 * when scrolling stops. Each scrollBy override stores its delta in drift before delegating, so a
 * child detached during that scroll reports the same direction. The listener may be set before or
 * after attaching, since every callback checks it for null.
 */
package elmevan.hyq.tyfy.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import elmevan.hyq.tyfy.callback.OnViewPagerListener;

/**
 * LinearLayoutManager that pages one item per screen (snapping) and reports to the
 * OnViewPagerListener: the first page laid out (onInitComplete), the page settled on after a
 * scroll (onPageSelected), and each page scrolled away (onPageRelease, isNext when scrolling
 * forward).
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnViewPagerListener listener;
    private RecyclerView recyclerView;
    /** Direction of the last scroll: >= 0 forward, < 0 backward. */
    private int drift;

    private final RecyclerView.OnChildAttachStateChangeListener attachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            // The count is one only when a child joins an empty layout. So onInitComplete fires
            // for the first page, and again whenever the list is refilled from empty.
            if (listener != null && getChildCount() == 1) {
                listener.onInitComplete();
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
            if (listener != null) {
                // A drift of 0, as before any scroll, counts as forward.
                listener.onPageRelease(drift >= 0, getPosition(view));
            }
        }
    };

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // The guard keeps a repeated attach to the same RecyclerView from registering the child
        // listener twice, which would double each callback.
        if (recyclerView != view) {
            recyclerView = view;
            snapHelper.attachToRecyclerView(view);
            view.addOnChildAttachStateChangeListener(attachListener);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            View snapView = snapHelper.findSnapView(this);
            // While two pages are still partly visible the count is above one and no selection is
            // reported. The last-page flag compares with getItemCount() - 1: with 5 items,
            // position 4 reports true.
            if (snapView != null && listener != null && getChildCount() == 1) {
                int position = getPosition(snapView);
                listener.onPageSelected(position, position == getItemCount() - 1);
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Recorded before scrolling, so children detached by this scroll see its direction.
        drift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
