/*
 * Stores string, int and boolean settings in one private SharedPreferences file named "config".
 * The file is fetched again from the given Context on every call, so any Context of the app
 * reaches the same values.
 */
package elmevan.hyq.tyfy.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地配置：所有键都存放在同一个 SharedPreferences 文件里
 */
public class PreUtil {
    private static final String FILE_NAME = "config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // read right after sees the new value but a write failure is never reported to the caller.
        sp(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static void setBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }
}
