/*
 * Turns counts of seconds or minutes, and Unix timestamps, into zero-padded clock strings. It also
 * tests whether a moment falls on the current local day. The date formatters use SimpleDateFormat
 * with the device's default time zone.
 */
package elmevan.hyq.tyfy.health.util;

import android.util.Log;
import android.widget.Chronometer;

import java.math.BigInteger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 将秒转换为时间
 * 时，分，秒
 */
public class TimeUtil {
    /**
     * 1小时
     */
    private static final long _1h = 60 * 60 * 1000;

    /**
     * @param time 刻度单位为秒
     * @return String对象的时间
     */
    public static String transfom(float time) {
        // Fractions are dropped before splitting: 3725.6 becomes 3725, which is 1 h, 2 min and 5
        // s, giving 01:02:05. Hours are padded to two digits but not capped, so 360000 prints
        // 100:00:00.
        int time_int = (int) Math.floor(time);

        int floorHour = time_int / 3600;
        int floorMinute = (time_int % 3600) / 60;
        int floorSecond = (time_int % 3600) % 60;


        String second = String.valueOf(floorHour < 10 ? ("0" + floorHour) : floorHour) + ":" +
                (floorMinute < 10 ? ("0" + floorMinute) : floorMinute) + ":" +
                (floorSecond < 10 ? ("0" + floorSecond) : floorSecond);
        return second;
    }

    public static String getCueDate(long pushRtime) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss ");
        return sdf.format(new Date(pushRtime));//映射到日期
    }

    /**
     * The input is in seconds, and leftover seconds are dropped: 3725 gives {"01", "02"}.
     */
    public static String[] getHourMin(int time) {
        int time_int = (int) Math.floor(time);

        int floorHour = time_int / 3600;
        int floorMinute = (time_int % 3600) / 60;

        String[] str = new String[2];
        str[0] = (floorHour < 10 ? ("0" + floorHour) : floorHour) + "";  //小时
        str[1] = (floorMinute < 10 ? ("0" + floorMinute) : floorMinute) + "";  //分钟
        return str;
    }

    /**
     * Unlike getHourMin, the input here is in minutes: 125 gives {"02", "05"}.
     */
    public static String[] getHmDate(int time) {
        int time_int = (int) Math.floor(time);

        int floorHour = time_int / 60;
        int floorMinute = time_int % 60;

        String[] str = new String[2];
        str[0] = (floorHour < 10 ? ("0" + floorHour) : floorHour) + "";  //小时
        str[1] = (floorMinute < 10 ? ("0" + floorMinute) : floorMinute) + "";  //分钟
        return str;
    }

    /**
     * Compares against today's local midnight. The result is true only when the moment is strictly
     * after midnight and less than 24 hours later, so exactly midnight returns false.
     */
    public static boolean isToday(long date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long rest = date - calendar.getTimeInMillis();
        if (rest < _1h * 24 && rest > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Parses time with the given pattern, then compares its year, month and day with the current
     * date and ignores the time of day.
     */
    public static boolean isToday(String time, String pattern) throws Exception {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        Date curDate = null;
        try {
            curDate = formatter.parse(time);
        } catch (ParseException e) {
            Log.e("解析日期错误", "" + e);
        }
        //当前要对比的日期
        Calendar selectCalendar = Calendar.getInstance();
        selectCalendar.setTime(curDate);
        int selectedYear=selectCalendar.get(Calendar.YEAR);
        int selectedMonth=selectCalendar.get(Calendar.MONTH)+1;
        int selectedDate=selectCalendar.get(Calendar.DATE);
        //当前日期，或者说，今天
        Calendar nowDate=Calendar.getInstance();
        nowDate.setTime(new Date());
        int currentYear=nowDate.get(Calendar.YEAR);
        int currentMonth=nowDate.get(Calendar.MONTH)+1;
        int currentDate=nowDate.get(Calendar.DATE);
        //对比传入的日期，判断是否就是“今天”
        return selectedYear == currentYear
                && selectedMonth == currentMonth
                && selectedDate == currentDate;

    }
    /**
     * Takes whole seconds as a decimal string and multiplies by 1000 to get milliseconds, then
     * keeps only HH:mm. A non-numeric string makes BigInteger throw NumberFormatException.
     */
    public static String timeStampTpDate(String timestamp) {
        BigInteger timesBig = new BigInteger(timestamp);
        BigInteger timeBig2 = new BigInteger("1000");//10的3次方，毫秒是10的-3次方
        BigInteger timestampTime = new BigInteger(timesBig.multiply(timeBig2) + "");
        return "" + new SimpleDateFormat("HH:mm").format(new Date(Long.parseLong(timestampTime + "")));
    }
    /**
     * Does the same conversion as timeStampTpDate but prints the full date and the seconds.
     */
    public static String timeStampTpDate1(String timestamp) {
        BigInteger timesBig = new BigInteger(timestamp);
        BigInteger timeBig2 = new BigInteger("1000");//10的3次方，毫秒是10的-3次方
        BigInteger timestampTime = new BigInteger(timesBig.multiply(timeBig2) + "");
        return "" + new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss").format(new Date(Long.parseLong(timestampTime + "")));
    }



    /**
     * Expects exactly three colon-separated numbers: "1:02:05" gives 3600 + 120 + 5 = 3725.
     */
    public static int getChronometerSeconds(Chronometer chronometer){
        String[] str=chronometer.getText().toString().split(":");
        int secondsA=Integer.parseInt(str[0])*3600+Integer.parseInt(str[1])*60+Integer.parseInt(str[2]);
        Log.e("xxxxxxxxx",chronometer.getText().toString()+"------"+secondsA);
        return secondsA;
    }
}
