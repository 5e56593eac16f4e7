/*
 * Draws a line chart over a RecyclerView's visible children, each of which must carry a NodeBean
 * as its tag. CalcPointY turns each bean's number into a height within the parent, using the range
 * given to setMaxValue. Until setMaxValue is called, both bounds are zero. Neighbouring points are
 * joined by lines, then a node icon is drawn on each point. A checked bean gets the checked icon
 * and, if enabled, its number as a label. One Paint is shared by lines and text, so its color is
 * set again before each use.
 */
package elmevan.hyq.tyfy.widget.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import elmevan.hyq.tyfy.model.NodeBean;
import elmevan.hyq.tyfy.util.CalcPointY;
import elmevan.hyq.tyfy.util.Logger;
import elmevan.hyq.tyfy.util.UIUtils;

/**
 * 关键数据绘制用的
 */

public class LinkedViewDecoration extends RecyclerView.ItemDecoration {
    private Drawable nodeDrawable;//非选中的节点图标
    private Drawable nodeCheckedDrawable;//选中的节点图标
    private Paint paint;//颜色画笔(传递进来的颜色)
    private int lineColor;//节点连线颜色(传递来的对应颜色)
    private int textColor;//文本颜色(传递来的对应颜色)
    private int textSize;//文字大小(传递来的对应大小)
    private int gap;//文本与节点间的距离
    private boolean whetherDrawText;//是否绘制文本
    private float maxValue;
    private float minValue;

    LinkedViewDecoration(Drawable nodeDrawable, Drawable nodeCheckedDrawable, int textColor, int lineColor, int textSize) {
        this.nodeDrawable = nodeDrawable;
        this.nodeCheckedDrawable = nodeCheckedDrawable;
        this.lineColor = lineColor;
        this.textColor = textColor;
        this.textSize = textSize;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(UIUtils.dp2px(1.0F));
        gap = UIUtils.dp2px(6.0F);
        whetherDrawText = true;
    }

    /**
     * Text drawing stays off with this constructor, because whetherDrawText keeps its default of
     * false and textColor and textSize stay zero.
     */
    LinkedViewDecoration(Drawable nodeDrawable, Drawable nodeCheckedDrawable, int lineColor) {
        this.nodeDrawable = nodeDrawable;
        this.nodeCheckedDrawable = nodeCheckedDrawable;
        this.lineColor = lineColor;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(UIUtils.dp2px(1.0F));
        gap = UIUtils.dp2px(6.0F);
    }

     /**
      * Both bounds are passed unchanged to every CalcPointY call in onDraw.
      */
     void setMaxValue(float maxValue, float minValue) {
        this.maxValue = maxValue;
        this.minValue = minValue;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int viewCount = parent.getChildCount();
        int height = parent.getHeight();
        // Walks the children from last to first, and child 0 gets no connecting line, so three
        // children give two segments.
        for (int i = viewCount - 1; i >= 0; i--) {
            View view1 = parent.getChildAt(i);
            final NodeBean bean = (NodeBean) view1.getTag();
            float x1 = (float) view1.getWidth() / 2;
            float y = (float) view1.getHeight() / 2;
            float centerX = view1.getRight() - x1;
            // The computed height is subtracted from the child's bottom, so a larger result places
            // the point higher on screen.
            float pointY = view1.getBottom() - CalcPointY.getPointY(height, bean.getNumber(),maxValue,minValue);
            Logger.e("TAG", "onDraw: pointY " + pointY + "," + view1.getBottom());
            if (i != 0) {
                paint.setColor(lineColor);
                View view2 = parent.getChildAt(i - 1);
                NodeBean bean2 = (NodeBean) view2.getTag();
                // The segment ends one child width to the right of this center, at the height
                // computed from child i-1's number.
                float x2 = centerX + view1.getWidth();
                float y2 = view2.getBottom() - CalcPointY.getPointY(height,bean2.getNumber(),maxValue, minValue);
                c.drawLine(centerX, pointY, x2, y2, paint);
                Logger.e("TAG", "onDraw: y1 " + y2+","+view2.getBottom()+","+height+","+bean2.getNumber());
            }
            if (bean.isChecked()) {
                float checkedWidth = nodeCheckedDrawable.getIntrinsicWidth() / 2;
                // The icon's half-size is capped at half the child's size. For example, a 40 px
                // wide icon in a 30 px wide child is drawn 30 px wide.
                x1 = checkedWidth > x1 ? x1 : checkedWidth;
                float checkedHeight = nodeCheckedDrawable.getIntrinsicHeight() / 2;
                y = checkedHeight > y ? y : checkedHeight;
                nodeCheckedDrawable.setBounds((int) (centerX - x1), (int) (pointY - y), (int) (centerX + x1), (int) (pointY + y));
                nodeCheckedDrawable.draw(c);
                if (whetherDrawText) {
                    String text = String.valueOf(bean.getNumber());
                    paint.setTextAlign(Paint.Align.CENTER);
                    paint.setColor(textColor);
                    paint.setTextSize(textSize * 2);
                    float textBaseline = pointY - y - gap;
                    Rect rect = new Rect();
                    // Only the first character is measured, and its height is used as the label
                    // height.
                    paint.getTextBounds(text, 0, 1, rect);
                    // If the baseline above the node leaves less room than one text height, the
                    // label moves below the node instead, gap plus one text height under its lower
                    // edge.
                    if (textBaseline < rect.height()) {
                        textBaseline = pointY + y + gap + rect.height();
                    }
                    c.drawText(text, centerX, textBaseline, paint);
                }
            } else {
                float unCheckedWidth = nodeDrawable.getIntrinsicWidth() / 2;
                x1 = unCheckedWidth > x1 ? x1 : unCheckedWidth;
                float unCheckedHeight = nodeDrawable.getIntrinsicHeight() / 2;
                y = unCheckedHeight > y ? y : unCheckedHeight;
                nodeDrawable.setBounds((int) (centerX - x1), (int) (pointY - y), (int) (centerX + x1), (int) (pointY + y));
                nodeDrawable.draw(c);
            }
        }
    }

}
