package elmevan.hyq.tyfy.health.view.heart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * ECG strip drawn on its own paper (white with the ECG grid), so a picture taken of it is
 * complete.
 */
public class Cardiograph3View extends Cardiograph2View {
    private final Paint gridPaint = new Paint();

    public Cardiograph3View(Context context) {
        super(context);
    }

    public Cardiograph3View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        CarBgView.drawGrid(canvas, gridPaint, getWidth(), getHeight(), getResources().getDisplayMetrics().density);
        super.onDraw(canvas);
    }
}
