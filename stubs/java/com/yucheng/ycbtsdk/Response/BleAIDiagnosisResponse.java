/* Plain stand-in for the smart-band SDK callback of the same name (com.yucheng.ycbtsdk, vendor AAR, not served). */
package com.yucheng.ycbtsdk.Response;

import com.yucheng.ycbtsdk.Bean.AIDataBean;

public interface BleAIDiagnosisResponse {
    /** bean null: the recording was too short to analyse. */
    void onAIDiagnosisResponse(AIDataBean bean);
}
