/*
 * Hands out one lazily created YCBTClient. When the SDK's connection state is 3, it instead shows
 * a centred toast and returns null, so callers must handle null.
 */
package elmevan.hyq.tyfy.health.util;

import android.util.Log;

import com.yucheng.ycbtsdk.YCBTClient;

import elmevan.hyq.tyfy.app.MyApplication;
import elmevan.hyq.tyfy.util.ActivityUtil;

public class YCBTClientManager {
    private static YCBTClient mClient;


    public static YCBTClient getClient() {
        int state = YCBTClient.connectState();
        Log.e("获取设备蓝牙连接状态","YCBTClientManager" +state);
        if (state == 3) {
            ActivityUtil.showToastCenter(MyApplication.getContext(), "连接设备");
            return null;
        } else {
            if (mClient == null) {
                // The second null check inside the lock stops a thread that waited on the lock
                // from building another client.
                synchronized (ClientManager.class) {
                    if (mClient == null) {
                        mClient = new YCBTClient();
                    }
                }
            }
        }
        return mClient;
    }

}
