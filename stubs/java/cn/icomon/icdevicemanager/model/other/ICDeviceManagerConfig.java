/* Plain stand-in for the scale SDK's start-up settings (cn.icomon.icdevicemanager, vendor AAR, not served). */
package cn.icomon.icdevicemanager.model.other;

import android.content.Context;

public class ICDeviceManagerConfig {
    public Context context;
}
