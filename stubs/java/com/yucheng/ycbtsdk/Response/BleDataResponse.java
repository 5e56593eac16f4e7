/* Plain stand-in for the smart-band SDK callback of the same name (com.yucheng.ycbtsdk, vendor AAR, not served). */
package com.yucheng.ycbtsdk.Response;

import java.util.HashMap;

public interface BleDataResponse {
    /** code 0 = done; resultMap holds the answer of a data request (null = no data). */
    void onDataResponse(int code, float ratio, HashMap resultMap);
}
