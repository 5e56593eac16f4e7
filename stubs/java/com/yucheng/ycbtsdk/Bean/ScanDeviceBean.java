/* Plain stand-in for the smart-band SDK's scan result bean (com.yucheng.ycbtsdk, vendor AAR, not served). */
package com.yucheng.ycbtsdk.Bean;

public class ScanDeviceBean {
    private final String mac;
    private final String name;
    private final int rssi;

    public ScanDeviceBean(String mac, String name, int rssi) {
        this.mac = mac;
        this.name = name;
        this.rssi = rssi;
    }

    public String getDeviceMac() {
        return mac;
    }

    public String getDeviceName() {
        return name;
    }

    public int getDeviceRssi() {
        return rssi;
    }
}
