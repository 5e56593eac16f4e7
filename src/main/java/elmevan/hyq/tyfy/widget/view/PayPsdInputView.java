/*
 * Turns an EditText into a six-box password pad. init() sets numeric password input, caps the
 * length with a filter, and hides the cursor and the default background. onDraw replaces the text
 * with outlined boxes and a dot for each entered character. Every text change is passed to the
 * listener's inputIng, and a change that adds characters and leaves exactly six also calls
 * inputFinished.
 */
package elmevan.hyq.tyfy.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Six-digit payment password field drawn as six boxes with a dot per typed digit. Every change is
 * reported through inputIng; the sixth digit reports the whole password through inputFinished.
 */
public class PayPsdInputView extends EditText {
    /**
     * Drives the length filter, the number of boxes, the finish check and the minimum height.
     */
    private static final int MAX_COUNT = 6;

    public interface onPasswordListener {
        void onDifference(String oldPsd, String newPsd);

        void onEqual(String psd);

        void inputFinished(String inputPsd);

        void inputIng(String inputIngPsd);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private onPasswordListener listener;

    public PayPsdInputView(Context context) {
        super(context);
        init();
    }

    public PayPsdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_COUNT)});
        setCursorVisible(false);
        setBackground(null);
        setLongClickable(false);
    }

    public void setonPasswordListener(onPasswordListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (listener == null) {
            return;
        }
        String psd = text.toString();
        listener.inputIng(psd);
        // lengthAfter > 0 limits this to changes that inserted characters, such as typing the
        // sixth digit or setting a six-digit text.
        if (psd.length() == MAX_COUNT && lengthAfter > 0) {
            listener.inputFinished(psd);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // The height is at least one box width, so a 360 px wide view asks for at least 60 px
        // unless the spec forbids it.
        setMeasuredDimension(width, resolveSize(Math.max(getMeasuredHeight(), width / MAX_COUNT), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        // Each box is a square of min(cell, height) centred vertically and inset by 1 dp on every
        // side, so the strokes of neighbouring boxes do not overlap.
        float cell = (float) getWidth() / MAX_COUNT;
        float size = Math.min(cell, getHeight());
        float top = (getHeight() - size) / 2;
        // Only the number of characters matters: the first count boxes get a dot. The digits
        // themselves are never drawn, because super.onDraw is not called.
        int count = getText() == null ? 0 : getText().length();
        paint.setStrokeWidth(density);
        for (int i = 0; i < MAX_COUNT; i++) {
            box.set(i * cell + density, top + density, i * cell + cell - density, top + size - density);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(0xFFCCCCCC);
            canvas.drawRoundRect(box, 4 * density, 4 * density, paint);
            if (i < count) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(0xFF333333);
                // The dot's radius is an eighth of the box size, so a 60 px box gets a 7.5 px dot.
                canvas.drawCircle(box.centerX(), box.centerY(), size / 8, paint);
            }
        }
    }
}
