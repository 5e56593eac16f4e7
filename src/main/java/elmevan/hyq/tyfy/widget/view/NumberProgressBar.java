/*
 * setProgress clamps the value and redraws, and onMeasure asks for a height of 14 dp. onDraw
 * splits the width so that the percent label travels with the end of the reached line. max stays
 * at 100.
 */
package elmevan.hyq.tyfy.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal bar of progress 0..100: a reached part, the percent text, then the unreached part.
 */
public class NumberProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int max = 100;
    private int progress;

    public NumberProgressBar(Context context) {
        super(context);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Values are clamped to 0..100.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(max, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (14 * getResources().getDisplayMetrics().density);
        // The width is taken from the spec as given, while resolveSize lets an exact or tighter
        // at-most height override the 14 dp.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float cy = getHeight() / 2f;
        String text = progress + "%";
        paint.setTextSize(10 * density);
        float textWidth = paint.measureText(text);
        float gap = 3 * density;
        // The label and a gap on each side are left out of the usable width, so at 100 % the label
        // ends at the right edge. For width 200, text width 30 and gap 3, usable is 164; at 50 %
        // the line ends at 82, the text starts at 85 and the gray part starts at 118.
        float usable = getWidth() - textWidth - 2 * gap;
        float reachedEnd = usable * progress / max;
        paint.setStrokeWidth(2 * density);
        paint.setColor(0xFFFF3D00);
        if (reachedEnd > 0) {
            canvas.drawLine(0, cy, reachedEnd, cy, paint);
        }
        // Shifting the baseline by −(descent + ascent) / 2 puts the middle of the text on the
        // line's centre.
        canvas.drawText(text, reachedEnd + gap, cy - (paint.descent() + paint.ascent()) / 2, paint);
        paint.setColor(0xFFCCCCCC);
        float unreachedStart = reachedEnd + textWidth + 2 * gap;
        if (unreachedStart < getWidth()) {
            canvas.drawLine(unreachedStart, cy, getWidth(), cy, paint);
        }
    }
}
