/* Plain stand-in for the smart-band SDK callback of the same name (com.yucheng.ycbtsdk, vendor AAR, not served). */
package com.yucheng.ycbtsdk.Response;

import com.yucheng.ycbtsdk.Bean.ScanDeviceBean;

public interface BleScanResponse {
    /** code 0: a device was found; any other code: the scan has ended (bean null). */
    void onScanResponse(int code, ScanDeviceBean bean);
}
