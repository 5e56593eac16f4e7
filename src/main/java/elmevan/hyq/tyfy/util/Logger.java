/*
 * Writes error-level log lines under the fixed tag or a caller's tag; a null message is logged as
 * the text "null".
 */
package elmevan.hyq.tyfy.util;

import android.util.Log;

/**
 * 日志输出（Log.e）
 */
public class Logger {
    private static final String TAG = "tyfy";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
