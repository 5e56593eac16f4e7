/*
 * Sets a TextView's background to a drawable resource looked up through ContextCompat.
 */
package elmevan.hyq.tyfy.util;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * 指标状态标签的背景
 */
public class ColorAndImageUtil {

    public static void changeTextViewBackGround(Context context, int drawableRes, TextView textView) {
        // The drawable is loaded fresh on each call, and an invalid id throws
        // Resources.NotFoundException.
        textView.setBackground(ContextCompat.getDrawable(context, drawableRes));
    }
}
