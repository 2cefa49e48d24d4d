/*
 * Declares the callback that passes a request code with its result as text and as JSON.
 */
package com.lorritor.api;

import org.json.JSONObject;

/**
 * 回传结果信息的Callback接口。
 */
public interface OnResultCallListener {
    void onResultCall(int request, String result, JSONObject resultJson);
}
