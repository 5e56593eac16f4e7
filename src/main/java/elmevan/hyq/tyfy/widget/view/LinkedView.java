/*
 * Shows a horizontal, reverse-ordered row of nodes inside a linear layout. The constructor reads
 * the styled attributes and builds a RecyclerView that uses LinkedViewAdapter for items and
 * LinkedViewDecoration for drawing, then adds it as a child. Public methods pass the checked
 * position, node data and click listener to the adapter, and the reference values to the
 * decoration. A scroll listener asks for a previous page when the row has reached its far end.
 * When the clickable attribute is false, touches are intercepted before they reach the row.
 */
package elmevan.hyq.tyfy.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import elmevan.hyq.tyfy.R;
import elmevan.hyq.tyfy.callback.INodeOnClickListener;
import elmevan.hyq.tyfy.model.NodeBean;
import elmevan.hyq.tyfy.util.UIUtils;
import elmevan.hyq.tyfy.widget.adapter.LinkedViewAdapter;

public class LinkedView extends LinearLayoutCompat {
    private RecyclerView mRecyclerView;
    private LinkedViewAdapter mAdapter;
    private LinkedViewDecoration mDecoration;
    private boolean mClickable;

    private LoadPreviousPageListener mLoadPreviousPageListener;

    public LinkedView(Context context) {
        this(context, null);
    }

    public LinkedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinkedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LinkedView);
        // getDimension returns pixels as a float, which is cut to an int here. The rail height
        // defaults to 12dp and the node size to 60dp.
        int centerLineHeight = (int) typedArray.getDimension(R.styleable.LinkedView_lvRailHeight, UIUtils.dp2px(12.0f));
        int centerLineColor = typedArray.getColor(R.styleable.LinkedView_lvRailColor, Color.BLACK);
        // When no node color is set, the node color takes the rail color.
        int centerNodeColor = typedArray.getColor(R.styleable.LinkedView_lvNodeColor, centerLineColor);
        int nodeWH = (int) typedArray.getDimension(R.styleable.LinkedView_lvSize, UIUtils.dp2px(60.0f));
        boolean isNestedScrollingEnabled = typedArray.getBoolean(R.styleable.LinkedView_lvEnableNestedScroll, true);
        mClickable = typedArray.getBoolean(R.styleable.LinkedView_lvClickable, true);
        Drawable mNodeDrawable = typedArray.getDrawable(R.styleable.LinkedView_lvNodeDrawable);
        Drawable mNodeCheckedDrawable = typedArray.getDrawable(R.styleable.LinkedView_lvNodeDrawableChecked);
        typedArray.recycle();
        // Both node drawables are required, so inflating the view without either attribute throws
        // at construction.
        if (mNodeDrawable == null || mNodeCheckedDrawable == null) {
            throw new NullPointerException("LinkedView node drawable or nodeChecked drawable is null ");
        }
        //设置Adapter
        mAdapter = new LinkedViewAdapter(nodeWH);
        //设置RecyclerView
        mRecyclerView = new RecyclerView(context);
        //设置适配器
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setClipToPadding(false);
        // The right padding is 40% of the screen width, for example 432px on a 1080px screen. With
        // clipping off, items can still scroll through that padding.
        mRecyclerView.setPadding(UIUtils.dp2px(12.0f),
                0,
                (int) (UIUtils.getScreenWidth() * 0.4f),
                0);
        //添加到布局
        addView(mRecyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        //设置LayoutManager Horizontal方向 倒序
        LinearLayoutManager testLayoutManager = new LinearLayoutManager(getContext());
        testLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Reverse layout places position 0 at the right edge, and later positions extend
        // leftwards.
        testLayoutManager.setReverseLayout(true);
        //添加
        mRecyclerView.setLayoutManager(testLayoutManager);
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The nested-scroll attribute only chooses the decoration constructor. The five-argument
        // form also receives the rail color and the rail height.
        if (isNestedScrollingEnabled) {
            mDecoration = new LinkedViewDecoration(mNodeDrawable, mNodeCheckedDrawable, centerLineColor, centerNodeColor, centerLineHeight);
        } else {
            mDecoration = new LinkedViewDecoration(mNodeDrawable, mNodeCheckedDrawable, centerNodeColor);
        }
        mRecyclerView.addItemDecoration(mDecoration);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The range being larger than the extent means the content is wider than the view,
                // so a row that fits on screen never triggers a load. With reverse layout, an
                // offset of 0 is the left end, where the highest positions sit. The check runs on
                // every onScrolled callback that meets these conditions, so it can fire more than
                // once.
                if (recyclerView.computeHorizontalScrollRange() > recyclerView.computeHorizontalScrollExtent()
                        && recyclerView.computeHorizontalScrollOffset() == 0
                        && mLoadPreviousPageListener != null) {
                    mLoadPreviousPageListener.onLoad();
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The height comes from the first child's measurement and the width from the spec size.
        // With no child, the size from super stands.
        View childView = getChildAt(0);
        if (childView != null) {
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
            int childHeight = childView.getMeasuredHeight();

            // 在这里可以设置LinkedView的宽度和高度

            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), childHeight);
        }
    }

    /**
     * 设置选中的节点
     *
     * @param position 位置
     */
    public void setCheckedNode(int position) {
        mAdapter.setCheckedPosition(position);
        // The checked state is set before scrolling so that the newly bound items show it.
        // scrollToPosition only brings the item into view.
        mRecyclerView.scrollToPosition(position);
    }

    /**
     * 获取选中的节点
     */
    public int getCheckedNode() {
        return mAdapter.getCheckedPosition();
    }

    /**
     * 设置参考值，y值
     *
     * @param valueA value 1
     * @param valueB value 2
     */
    public void setReferValue(float valueA, float valueB) {
        mDecoration.setMaxValue(valueA, valueB);
    }

    /**
     * 更新数据
     */
    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 设置node数据
     */
    public void setNodeData(List<NodeBean> list) {
        // Replaces the list and then refreshes every item.
        mAdapter.setList(list);
        mAdapter.notifyDataSetChanged();
    }


    public List<NodeBean> getNodeData() {
        return mAdapter.getmList();
    }

    public void setNodeOnClickListener(INodeOnClickListener listener) {
        mAdapter.setNodeOnClickListener(listener);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mClickable) {
            // Returning true takes every touch away from the RecyclerView, so both scrolling and
            // node clicks are blocked.
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setLoadPreviousPageListener(LoadPreviousPageListener loadPreviousPageListener) {
        this.mLoadPreviousPageListener = loadPreviousPageListener;
    }

    /**
     * Called on the thread that dispatches scroll callbacks, from inside onScrolled.
     */
    public interface LoadPreviousPageListener {
        void onLoad();
    }
}
