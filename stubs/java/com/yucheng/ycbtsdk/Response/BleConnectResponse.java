/* Plain stand-in for the smart-band SDK callback of the same name (com.yucheng.ycbtsdk, vendor AAR, not served). */
package com.yucheng.ycbtsdk.Response;

public interface BleConnectResponse {
    /** connectBle: 0 connected, 1 failed. State listeners: the new connect state (10 connected, 3 disconnected). */
    void onConnectResponse(int code);
}
