/*
 * Builds the whole sheet once in the constructor as a vertical list of text rows in a
 * bottom-anchored dialog. Positions count destructive items first and then the others, so with two
 * destructive and three other items the others report 2, 3 and 4. Plain labels use the marker -2
 * internally. Every other row gets a click handler that dismisses the dialog and then calls the
 * listener. setCancelable() and show() act on the same dialog afterwards.
 */
package elmevan.hyq.tyfy.health.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.alertview.OnItemClickListener;

/**
 * Action sheet at the bottom of the screen: optional title and message, the destructive items (red)
 * then the other items, and a cancel row. A tap closes it and reports the item's position over
 * destructive + others, or -1 for cancel.
 */
public class MyAlertView {

    public enum Style {
        ActionSheet
    }

    private final Dialog dialog;
    private final OnItemClickListener listener;

    /**
     * A null title, message, cancel text or array simply leaves out those rows. With a null
     * cancel, -1 is never reported.
     */
    public MyAlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                       Context context, Style style, OnItemClickListener listener) {
        this.listener = listener;
        dialog = new Dialog(context);
        // Must come before setContentView, because Android rejects window features requested after
        // the content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        if (title != null) {
            TextView tv = row(context, title, 0xFF333333, -2);
            tv.setTypeface(Typeface.DEFAULT_BOLD);
            content.addView(tv);
        }
        if (msg != null) {
            content.addView(row(context, msg, 0xFF999999, -2));
        }
        // One counter runs through both loops, so positions stay continuous from the destructive
        // items into the others.
        int position = 0;
        if (destructive != null) {
            for (String item : destructive) {
                content.addView(row(context, item, 0xFFFF3B30, position++));
            }
        }
        if (others != null) {
            for (String item : others) {
                content.addView(row(context, item, 0xFF007AFF, position++));
            }
        }
        if (cancel != null) {
            content.addView(row(context, cancel, 0xFF999999, -1));
        }
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        // getWindow can return null. The styling below is then skipped and the dialog keeps its
        // defaults.
        if (window != null) {
            // A transparent window background drops the default dialog frame, so only the white
            // rows show.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            // Full screen width and height wrapping the rows, pinned to the bottom by the gravity
            // set above.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * A text row; position -2 makes it a plain label, any other value a tappable item.
     */
    private TextView row(Context context, String text, int color, final int position) {
        TextView tv = new TextView(context);
        // 14 dp of padding converted to pixels, for example 42 px at density 3.
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setGravity(Gravity.CENTER);
        // setTextSize(float) takes scaled pixels (sp).
        tv.setTextSize(16);
        tv.setTextColor(color);
        tv.setText(text);
        if (position != -2) {
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the callback runs, so a listener that opens
                    // another dialog does so after this one is closed.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onItemClick(MyAlertView.this, position);
                    }
                }
            });
        }
        return tv;
    }

    /**
     * Covers both the Back key and taps outside the dialog. It returns this so the call can be
     * chained before show().
     */
    public MyAlertView setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
