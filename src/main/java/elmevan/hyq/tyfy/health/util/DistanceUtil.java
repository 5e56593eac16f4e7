/*
 * Formats a distance in metres as text with two decimals, and switches to kilometres from 1000 up.
 */
package elmevan.hyq.tyfy.health.util;

import java.text.DecimalFormat;

public class DistanceUtil {
    /**
     * 转换为米或者千米
     *
     * @param distance 米为单位
     * @return 转化后的距离
     */
    public static String transfom(float distance) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (distance < 1000) {
            return df.format(distance) + "米";
        } else {
            // Example: 1234 gives round(123.4) = 123, then 123 / 100 = 1.23千米.
            return df.format((float) (Math.round(distance / 10)) / 100) + "千米";
        }
    }
}
