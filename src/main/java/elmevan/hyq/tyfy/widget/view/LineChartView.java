/*
 * setData copies the values into the view's own list and asks for a redraw. onDraw then finds the
 * list's minimum and maximum, maps each value to a y between the top and bottom margins, spaces
 * the points evenly in x, and draws a segment, a dot and a label for each point. Nothing is drawn
 * for an empty list.
 */
package elmevan.hyq.tyfy.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Trend line: the values are spread evenly over the width, scaled between their own minimum and
 * maximum, joined by a line, and each point is marked with a dot and its value.
 */
public class LineChartView extends View {

    public static class Data {
        private final float value;

        public Data(float value) {
            this.value = value;
        }

        public float getValue() {
            return value;
        }
    }

    private final List<Data> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChartView(Context context) {
        super(context);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The values are copied, so the caller may reuse its list.
     */
    public void setData(ArrayList<Data> values) {
        data.clear();
        if (values != null) {
            data.addAll(values);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data.isEmpty()) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float pad = 16 * density;
        // The top margin is 12 dp more than the padding, so the label above the highest point has
        // room.
        float top = pad + 12 * density;
        float bottom = getHeight() - pad;
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (Data d : data) {
            min = Math.min(min, d.value);
            max = Math.max(max, d.value);
        }
        float range = max - min;
        // For a width of 320 px, density 1 and five values, the step is (320 − 32) / 4 = 72,
        // giving x = 16, 88, 160, 232 and 304. A single value gets step 0 and is centred instead.
        float step = data.size() > 1 ? (getWidth() - 2 * pad) / (data.size() - 1) : 0;
        float prevX = 0, prevY = 0;
        paint.setTextSize(10 * density);
        for (int i = 0; i < data.size(); i++) {
            float x = data.size() > 1 ? pad + i * step : getWidth() / 2f;
            // The minimum lands on the bottom line and the maximum on the top, so for values
            // 10..30 a value of 20 sits halfway. A range of 0 would divide by zero, so equal
            // values are all drawn at mid-height.
            float y = range == 0 ? (top + bottom) / 2 : bottom - (data.get(i).value - min) / range * (bottom - top);
            // Colour and stroke are set again for every point because the label drawn below
            // switches the colour to gray.
            paint.setColor(0xFF3861AB);
            paint.setStrokeWidth(2 * density);
            if (i > 0) {
                canvas.drawLine(prevX, prevY, x, y, paint);
            }
            canvas.drawCircle(x, y, 3 * density, paint);
            paint.setColor(0xFF999999);
            String text = String.valueOf(data.get(i).value);
            // The label is centred on the point and sits 6 dp above it; String.valueOf turns 12f
            // into "12.0".
            canvas.drawText(text, x - paint.measureText(text) / 2, y - 6 * density, paint);
            prevX = x;
            prevY = y;
        }
    }
}
