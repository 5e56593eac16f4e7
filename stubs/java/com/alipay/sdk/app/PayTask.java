/*
 * Plain stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask. The served SDK needs the Alipay
 * app or its web checkout; neither is reachable here, so every payment ends unpaid, as when the
 * user leaves the checkout: resultStatus "6001" (cancelled), empty result. It never answers "9000".
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "payment cancelled: no Alipay checkout available");
        result.put("result", "");
        return result;
    }
}
