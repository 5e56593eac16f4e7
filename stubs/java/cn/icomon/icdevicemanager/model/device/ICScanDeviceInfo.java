/* Plain stand-in for the scale SDK's scan result (cn.icomon.icdevicemanager, vendor AAR, not served). */
package cn.icomon.icdevicemanager.model.device;

import cn.icomon.icdevicemanager.model.other.ICConstant;

public class ICScanDeviceInfo {
    private final String name;
    private final String macAddr;
    private final int rssi;

    public ICScanDeviceInfo(String name, String macAddr, int rssi) {
        this.name = name;
        this.macAddr = macAddr;
        this.rssi = rssi;
    }

    public String getName() {
        return name;
    }

    public String getMacAddr() {
        return macAddr;
    }

    /**
     * Always the fat scale here; the SDK reports each found device's own type.
     */
    public ICConstant.ICDeviceType getType() {
        return ICConstant.ICDeviceType.ICDeviceTypeFatScale;
    }

    public int getRssi() {
        return rssi;
    }
}
