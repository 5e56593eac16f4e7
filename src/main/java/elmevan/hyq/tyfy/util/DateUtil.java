package elmevan.hyq.tyfy.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 时间戳与日期
 */
public class DateUtil {

    /**
     * 当前时间戳（秒）的字符串
     */
    public static String timeStamp() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * 解析以 "yyyy-MM-dd" 开头的日期（后面可带时间），返回毫秒；无法解析时为 0
     */
    public static long dateToTimeStamp1(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}
