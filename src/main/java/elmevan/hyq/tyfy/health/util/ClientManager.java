/*
 * Lazily creates one shared BluetoothClient from the application context, so every caller of
 * getClient() gets the same instance.
 */
package elmevan.hyq.tyfy.health.util;

import com.inuker.bluetooth.library.BluetoothClient;

import elmevan.hyq.tyfy.app.MyApplication;

/**
 * 蓝牙（BluetoothKit）客户端，全局一个，用应用的 Context 创建
 */
public class ClientManager {
    private static BluetoothClient mClient;

    public static BluetoothClient getClient() {
        if (mClient == null) {
            synchronized (ClientManager.class) {
                // Checked again under the lock, so two threads that both passed the outer check
                // still create only one client.
                if (mClient == null) {
                    mClient = new BluetoothClient(MyApplication.getContext());
                }
            }
        }
        return mClient;
    }
}
