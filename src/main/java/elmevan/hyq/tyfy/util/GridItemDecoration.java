/*
 * Gives every grid item the same fixed pixel margins.
 */
package elmevan.hyq.tyfy.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表每一项四周的间距（px）
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final int left, top, right, bottom;

    public GridItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Offsets do not depend on position, so the gap between two neighbours is right plus left,
        // and outer edges get only one side.
        outRect.set(left, top, right, bottom);
    }
}
