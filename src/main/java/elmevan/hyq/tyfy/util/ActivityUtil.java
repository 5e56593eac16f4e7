/*
 * Collects stateless static helpers for screens: blank checks, seconds-timestamp formatting, unit
 * labels read from stored preferences, a centered toast, screen and version lookups, and two regex
 * text checks. The formatting helpers share one private path that treats blank input as an empty
 * result.
 */
package elmevan.hyq.tyfy.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.Gravity;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Pattern;

import elmevan.hyq.tyfy.Constant;

/**
 * 页面常用的小工具：判空、时间戳格式化、单位文字、居中提示等
 */
public class ActivityUtil {

    /**
     * null、空串或全是空白时为 true
     */
    public static boolean isSpace(String s) {
        return s == null || s.trim().length() == 0;
    }

    /**
     * 秒级时间戳 → "yyyy-MM-dd"
     */
    public static String timeStampTpDate(String seconds) {
        return format(seconds, "yyyy-MM-dd");
    }

    /**
     * 秒级时间戳 → "yyyy-MM-dd HH:mm:ss"
     */
    public static String timeStampTpDateAndTime(String seconds) {
        return format(seconds, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Blank input returns "" before parsing. Seconds are multiplied by 1000 because Date expects
     * milliseconds. For example, " 60 " trims to 60 and becomes 60000 ms, printed in the device's
     * default time zone. Text that is not a whole number throws NumberFormatException.
     */
    private static String format(String seconds, String pattern) {
        if (isSpace(seconds)) {
            return "";
        }
        return new SimpleDateFormat(pattern).format(new Date(Long.parseLong(seconds.trim()) * 1000));
    }

    /**
     * 当前时间，毫秒
     */
    public static long timeStamp() {
        // Returns milliseconds, unlike DateUtil.timeStamp, which returns a seconds string.
        return System.currentTimeMillis();
    }

    public static int getHour(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // HOUR_OF_DAY gives 0–23 in the default time zone, not the 12-hour clock.
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * 体重单位："1" 为斤，其余为 kg
     */
    public static String getWeightUnit(Context context) {
        // The default "0" is used when nothing is stored, so a fresh install shows kg.
        return "1".equals(PreUtil.getString(context, Constant.WEIGHT_UNIT, "0")) ? "斤" : "kg";
    }

    /**
     * 身高单位："1" 为英寸，其余为 cm
     */
    public static String getHeightUnit(Context context) {
        return "1".equals(PreUtil.getString(context, Constant.HEIGHT_UNIT, "0")) ? "英寸" : "cm";
    }

    /**
     * Gravity.CENTER with zero offsets places the toast in the middle instead of the default
     * bottom position.
     */
    public static void showToastCenter(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static int getScreenHeight(Context context) {
        // heightPixels comes from the current display metrics, so it changes with orientation.
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // 0 is returned if the package lookup fails, so callers comparing versions will treat
            // that as older than any real build.
            return 0;
        }
    }

    /**
     * 含有特殊字符（非中文、字母、数字、空格）时为 true
     */
    public static boolean checkSpecial(String s) {
        // find() succeeds on the first disallowed character anywhere. An empty string returns
        // false, and null throws.
        return Pattern.compile("[^\\u4e00-\\u9fa5a-zA-Z0-9\\s]").matcher(s).find();
    }

    /**
     * 只含中文或英文字母时为 true
     */
    public static boolean checkAccountMark(String s) {
        // matches() needs the whole string to match, and the + makes an empty string return false.
        // Digits and spaces also fail.
        return Pattern.matches("[\\u4e00-\\u9fa5a-zA-Z]+", s);
    }
}
