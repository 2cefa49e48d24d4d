package com.caldato.creditmanager.zhifubao;

import java.util.Map;

/**
 * The result map of an Alipay payment: resultStatus ("9000" paid) and result, the signed reply
 * to verify on the server.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves both fields null, so callers must handle a null status and result.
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
