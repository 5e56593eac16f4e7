/*
 * Wraps a RoundProgressBar in an AlertDialog and lets callers set max and progress before the
 * layout exists. Values set early are kept in fields and applied in onCreate. After that, setMax
 * goes straight to the bar, while setProgress reaches the bar only between onStart and onStop.
 */
package elmevan.hyq.tyfy.widget.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import java.text.NumberFormat;

import elmevan.hyq.tyfy.R;

public class RoundProgressDialog extends AlertDialog {
    RoundProgressBar roundProgressBar;
    private int mMax;
    private int mProgressVal;
    /**
     * True between onStart and onStop. It decides whether setProgress writes to the bar or only
     * stores the value.
     */
    private boolean mHasStarted;
    private NumberFormat mProgressPercentFormat;


    public RoundProgressDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.round_progress);
        roundProgressBar = findViewById(R.id.round);

        // Applies stored values. Zero or negative stored values are skipped, which leaves the bar
        // at its layout defaults.
        if (mMax > 0) {
            setMax(mMax);
        }
        if (mProgressVal > 0) {
            setProgress(mProgressVal);
        }
    }

    /**
     * Reads from the bar once onCreate has bound it, and otherwise returns the stored value.
     */
    public int getMax() {
        if (roundProgressBar != null) {
            return roundProgressBar.getMax();
        }
        return mMax;
    }

    public void setMax(int max) {
        if (roundProgressBar != null) {
            roundProgressBar.setMax(max);
        } else {
            mMax = max;
        }
    }

    public void setProgress(int value) {
        if (mHasStarted) {
            roundProgressBar.setProgress(value);
        } else {
            mProgressVal = value;
        }
    }

    public void setProgressStyle(int style) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        mHasStarted = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        mHasStarted = false;
    }

}
