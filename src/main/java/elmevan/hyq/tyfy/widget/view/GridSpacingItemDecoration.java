/*
 * Reserves a strip of thickness pixels to the right of and below every item, then paints the
 * divider drawable into those strips for each visible child. The thickness is the larger intrinsic
 * dimension of the drawable, or 1 px when that is zero or negative. With a null drawable the space
 * is still left, but nothing is drawn.
 */
package elmevan.hyq.tyfy.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid lines: the drawable is drawn along the right and bottom edge of every item. Its intrinsic
 * size gives the line thickness (1 px when it has none).
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final int thickness;

    public GridSpacingItemDecoration(Context context, Drawable divider) {
        this.divider = divider;
        int size = divider == null ? -1 : Math.max(divider.getIntrinsicWidth(), divider.getIntrinsicHeight());
        this.thickness = size > 0 ? size : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the right and bottom are offset, so the first row and first column have no line
        // before them.
        outRect.set(0, 0, thickness, thickness);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int left = child.getLeft();
            // The bottom strip reaches past the child by the thickness so it also fills the
            // corner. For a child spanning x 0..100 with thickness 2, the bottom strip covers
            // 0..102 and the right strip covers 100..102.
            int right = child.getRight() + thickness;
            int top = child.getTop();
            int bottom = child.getBottom();
            divider.setBounds(left, bottom, right, bottom + thickness);
            divider.draw(c);
            divider.setBounds(child.getRight(), top, right, bottom);
            divider.draw(c);
        }
    }
}
