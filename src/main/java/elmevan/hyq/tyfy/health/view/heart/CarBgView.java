/*
 * Draws the grid for itself in onDraw. Other views in the package reuse it through the static
 * drawGrid. Lines start at the left and top edges, 5 dp apart.
 */
package elmevan.hyq.tyfy.health.view.heart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * ECG paper behind a trace: a fine pink grid every 5 dp with a stronger line every fifth one.
 */
public class CarBgView extends View {
    /**
     * No anti-aliasing. Its colour and width are reset for every line.
     */
    private final Paint paint = new Paint();

    public CarBgView(Context context) {
        super(context);
    }

    public CarBgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawGrid(canvas, paint, getWidth(), getHeight(), getResources().getDisplayMetrics().density);
    }

    /**
     * Draws the vertical lines first, then the horizontal ones. Each count starts at the edge, so
     * index 0, the edge line, is always a major line.
     */
    static void drawGrid(Canvas canvas, Paint paint, int width, int height, float density) {
        float cell = 5 * density;
        int i = 0;
        for (float x = 0; x <= width; x += cell, i++) {
            paint.setColor(i % 5 == 0 ? 0xFFF4A6A6 : 0xFFFBDADA);
            paint.setStrokeWidth(i % 5 == 0 ? density : density / 2);
            canvas.drawLine(x, 0, x, height, paint);
        }
        // The counter is reset so the horizontal lines start their five-line cycle at the top
        // edge.
        i = 0;
        for (float y = 0; y <= height; y += cell, i++) {
            paint.setColor(i % 5 == 0 ? 0xFFF4A6A6 : 0xFFFBDADA);
            paint.setStrokeWidth(i % 5 == 0 ? density : density / 2);
            canvas.drawLine(0, y, width, y, paint);
        }
    }
}
