package elmevan.hyq.tyfy.health.view.heart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Live ECG trace: the samples in plist are drawn left to right one dp apart around the middle
 * line. WidthDots is how many samples fit the width; the caller drops the oldest ones beyond it,
 * so the trace scrolls.
 */
public class CardiographView extends View {
    public List<Integer> plist = new ArrayList<>();
    public int WidthDots = 300;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CardiographView(Context context) {
        super(context);
    }

    public CardiographView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts an empty trace.
     */
    public void initList() {
        plist = new ArrayList<>();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        WidthDots = (int) (w / getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(0xFF168FFF);
        paint.setStrokeWidth(1.5f * getResources().getDisplayMetrics().density);
        Cardiograph2View.drawTrace(canvas, paint, plist, getHeight(),
                getResources().getDisplayMetrics().density);
    }
}
