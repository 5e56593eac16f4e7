/*
 * Runs an Android CountDownTimer that fires every second, and sends both the first value and every
 * later tick through tick(), which formats the time, sets the text and calls the tick listener.
 * The end of the count, whether natural or caused by a start of zero or less, goes through
 * finish(). When the view leaves its window, a running timer is cancelled and the absolute end
 * time is kept, so reattaching resumes with the seconds still left. The setters return the view
 * for chaining. The clickable choice is read only by startCountDown, while the format flags are
 * read on every tick.
 */
package elmevan.hyq.tyfy.widget.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that counts down a number of seconds. Each second it shows the remaining time (as
 * "HH:mm:ss" / "mm:ss" with setShowFormatTime(true), else as "Ns") and reports it to the tick
 * listener; at zero it shows the normal text again and calls the finish listener.
 */
public class CountDownTextView extends TextView {

    public interface OnCountDownTickListener {
        void onTick(long time, String text, CountDownTextView textView);
    }

    public interface OnCountDownFinishListener {
        void onFinish();
    }

    /**
     * The text shown while idle, which finish() puts back.
     */
    private String normalText = "";
    private boolean countDownClickable = true;
    private boolean showComplete = false;
    private boolean showFormatTime = false;
    private OnCountDownTickListener tickListener;
    private OnCountDownFinishListener finishListener;
    private CountDownTimer timer;
    /**
     * Time on the elapsedRealtime clock, in milliseconds, at which the count reaches zero; it is
     * read only when resuming after a detach.
     */
    private long endTime;
    /**
     * Set only when a detach cancels a running timer; onAttachedToWindow uses it to decide whether
     * to resume.
     */
    private boolean countDownPaused = false;

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView setNormalText(String normalText) {
        this.normalText = normalText;
        setText(normalText);
        return this;
    }

    /**
     * Whether the view stays clickable while counting.
     */
    public CountDownTextView setCountDownClickable(boolean clickable) {
        this.countDownClickable = clickable;
        return this;
    }

    /**
     * Whether the hours are shown even when they are zero.
     */
    public CountDownTextView setIsShowComplete(boolean showComplete) {
        this.showComplete = showComplete;
        return this;
    }

    public CountDownTextView setShowFormatTime(boolean showFormatTime) {
        this.showFormatTime = showFormatTime;
        return this;
    }

    public CountDownTextView setOnCountDownTickListener(OnCountDownTickListener listener) {
        this.tickListener = listener;
        return this;
    }

    public CountDownTextView setOnCountDownFinishListener(OnCountDownFinishListener listener) {
        this.finishListener = listener;
        return this;
    }

    /**
     * Starts counting down from the given number of seconds, replacing any running count. Zero or
     * less finishes at once.
     */
    public void startCountDown(long seconds) {
        countDownPaused = false;
        // Cancelling the old timer first keeps two timers from writing the text and calling the
        // listeners at once.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (seconds <= 0) {
            finish();
            return;
        }
        if (!countDownClickable) {
            setClickable(false);
        }
        tick(seconds);
        // elapsedRealtime keeps counting while the device sleeps and ignores wall-clock changes,
        // so the end time stays valid across a detach.
        endTime = SystemClock.elapsedRealtime() + seconds * 1000;
        timer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up: 4,200 ms left gives (4200 + 999) / 1000 = 5, so the full second count
                // shows until it has truly passed.
                tick((millisUntilFinished + 999) / 1000);
            }

            @Override
            public void onFinish() {
                // Clearing the timer before finish() means a later detach does not mark a finished
                // count as paused.
                timer = null;
                finish();
            }
        };
        timer.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (countDownPaused) {
            // 2,300 ms left resumes at 3 s. If the end has already passed, the result is zero or
            // less, so startCountDown finishes at once and the finish listener fires on reattach.
            long left = endTime - SystemClock.elapsedRealtime();
            startCountDown((left + 999) / 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only a running timer is marked paused, so an idle view stays idle when it is reattached.
        if (timer != null) {
            timer.cancel();
            timer = null;
            countDownPaused = true;
        }
        super.onDetachedFromWindow();
    }

    private void tick(long seconds) {
        String text = format(seconds);
        setText(text);
        if (tickListener != null) {
            tickListener.onTick(seconds, text, this);
        }
    }

    private void finish() {
        // Clickability comes back whether or not it was turned off for this count.
        setClickable(true);
        setText(normalText);
        if (finishListener != null) {
            finishListener.onFinish();
        }
    }

    /**
     * For 3725 s, h = 1, m = 2 and s = 5, giving "01:02:05". For 125 s the result is "02:05", or
     * "00:02:05" with showComplete, or "125s" when formatting is off. Hours are not wrapped at 24.
     */
    private String format(long seconds) {
        if (!showFormatTime) {
            return seconds + "s";
        }
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        if (h > 0 || showComplete) {
            return String.format("%02d:%02d:%02d", h, m, s);
        }
        return String.format("%02d:%02d", m, s);
    }
}
