/* Plain stand-in for the scale SDK's scan callback (cn.icomon.icdevicemanager, vendor AAR, not served). */
package cn.icomon.icdevicemanager.callback;

import cn.icomon.icdevicemanager.model.device.ICScanDeviceInfo;

public interface ICScanDeviceDelegate {
    void onScanResult(ICScanDeviceInfo info);
}
