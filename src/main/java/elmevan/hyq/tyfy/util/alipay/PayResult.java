/*
 * Copies resultStatus and result from a pay call's map unchanged; both stay null for a null map,
 * and memo is not read.
 */
package elmevan.hyq.tyfy.util.alipay;

import java.util.Map;

/**
 * 支付宝支付结果：支付接口返回的 Map（resultStatus、result、memo）
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
