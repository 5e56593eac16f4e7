/*
 * Converts between timestamps, date strings and whole years of age, with no shared state.
 */
package elmevan.hyq.tyfy.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 时间戳与日期
 */
public class DateUtil {

    /**
     * 当前时间戳（秒）的字符串
     */
    public static String timeStamp() {
        // Milliseconds are divided by 1000 and truncated, giving whole seconds as text.
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * 解析以 "yyyy-MM-dd" 开头的日期（后面可带时间），返回毫秒；无法解析时为 0
     */
    public static long dateToTimeStamp1(String date) {
        try {
            // parse reads from the start and ignores any trailing time text. Null input throws
            // NullPointerException, which is caught here so it returns 0.
            return new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * "年-月-日" 生日到 today 的周岁：今年生日未到时少一岁
     */
    public static int age(String birthday, Calendar today) {
        // The birthday must have three numeric parts, or parsing throws.
        String[] ymd = birthday.split("-");
        int age = today.get(Calendar.YEAR) - Integer.parseInt(ymd[0]);
        // Month and day are packed as month*100+day. For a birthday on month 6 day 15 and today on
        // month 6 day 14, 614 < 615, so one year is subtracted.
        return (today.get(Calendar.MONTH) + 1) * 100 + today.get(Calendar.DAY_OF_MONTH)
                < Integer.parseInt(ymd[1]) * 100 + Integer.parseInt(ymd[2]) ? age - 1 : age;
    }
}
