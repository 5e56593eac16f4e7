/*
 * Reports whether location is switched on at all.
 */
package elmevan.hyq.tyfy.util;

import android.content.Context;
import android.location.LocationManager;

/**
 * 定位开关
 */
public class GpsUtil {

    /**
     * GPS 或网络定位任一打开时为 true
     */
    public static boolean isOPen(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either provider is enough. It returns false only when both GPS and network location are
        // off.
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
