/*
 * Reads resultStatus and the result_code pair from an auth call's map. Each value stays null when
 * the map, its result entry or the pair is missing.
 */
package elmevan.hyq.tyfy.util.alipay;

import java.util.Map;

/**
 * 支付宝授权结果：授权接口返回的 Map（resultStatus、result、memo），
 * result 为 "key=value&key=value" 形式，其中 result_code 为授权结果码（"200" 为成功）
 */
public class AuthResult {
    private String resultStatus;
    private String resultCode;

    /**
     * @param removeBrackets 为 true 时去掉值两端的引号
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result != null) {
            // Each "&" piece is matched by prefix, and a repeated result_code keeps the last one.
            // Example: success=true&result_code="200" gives 200 with removeBrackets and "200" with
            // its quotes without.
            for (String pair : result.split("&")) {
                if (pair.startsWith("result_code=")) {
                    resultCode = pair.substring("result_code=".length());
                    // The length check keeps a value that is one lone quote mark from reaching
                    // substring(1, 0), which would throw.
                    if (removeBrackets && resultCode.length() >= 2 && resultCode.startsWith("\"") && resultCode.endsWith("\"")) {
                        resultCode = resultCode.substring(1, resultCode.length() - 1);
                    }
                }
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }
}
