package com.lorritor.module;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A service answer. success, message and errorcode are read from the JSON text; the text itself is
 * kept and returned unchanged by toJson. Subclasses are filled by Gson from toJson().
 */
public class BaseResponse {

    /**
     * Errors the SDK makes up itself, without a service answer.
     */
    public enum ResponseError {
        /**
         * All of these are marked failed. Code 900007 is missing because only the JSON constructor
         * makes it, for unreadable text.
         */
        PARAM_INVALID("900001", "参数错误"),
        CONNECT_TIMEOUT("900002", "网络异常"),
        AUTHORITY_FAILD("900003", "权限获取失败"),
        LIVE_FACE_OUT("900004", "检测过程中人脸离开"),
        LIVE_TIME_OUT("900005", "活体检测超时"),
        LIVE_OVER_TIMES("900006", "活体检测失败次数过多"),
        LIVE_LIP_UPLOAD_FAILED("900008", "唇语数据上传失败");

        final String code;
        final String message;

        ResponseError(String code, String message) {
            this.code = code;
            this.message = message;
        }
    }

    public String success;
    public String message;
    public String errorcode;
    public String session_id;

    /**
     * The answer text as received; empty for responses built from an error.
     */
    private transient String json;

    public BaseResponse() {
    }

    /**
     * Text that is not a JSON object (an empty body, for example) reads as a failed call.
     */
    public BaseResponse(String json) {
        this.json = json;
        try {
            JSONObject object = new JSONObject(json);
            // optString gives "" for a missing key, so a partial answer leaves these fields empty
            // rather than null.
            success = object.optString("success");
            message = object.optString("message");
            errorcode = object.optString("errorcode");
            session_id = object.optString("session_id");
        } catch (JSONException e) {
            // json is cleared so that toJson writes the made-up failure instead of returning the
            // unreadable text.
            this.json = null;
            success = "false";
            errorcode = "900007";
            message = "接口异常，请联系客服";
        }
    }

    public BaseResponse(ResponseError error) {
        this(error.code, error.message, "false");
    }

    public BaseResponse(String errorcode, String message, String success) {
        this.errorcode = errorcode;
        this.message = message;
        this.success = success;
    }

    public static BaseResponse createResponse(ResponseError error, String message) {
        // A null message falls back to the error's own text.
        return new BaseResponse(error.code, message == null ? error.message : message, "false");
    }

    public boolean isSuccess() {
        // Only the exact string "true" counts; "True", "1" or a missing field all read as failure.
        return "true".equals(success);
    }

    public String getRet_code() {
        return errorcode;
    }

    public String getRet_msg() {
        return message;
    }

    public String toJson() {
        if (json != null) {
            return json;
        }
        // Gson skips the transient json field and, by default, leaves null fields out, so an error
        // response gives only success, message and errorcode.
        return new Gson().toJson(this);
    }
}
