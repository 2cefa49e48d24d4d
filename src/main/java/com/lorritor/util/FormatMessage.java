/*
 * Formats an error code and message as one line of text through a shared instance; the
 * BaseResponse overload takes the response's ret code and message.
 */
package com.lorritor.util;

import android.text.TextUtils;

import com.lorritor.module.BaseResponse;

/**
 * Turns an error into the "code:message" text the screens show.
 */
public class FormatMessage {

    private static final FormatMessage instance = new FormatMessage();

    public static FormatMessage getInstance() {
        return instance;
    }

    public String formatMessage(BaseResponse response) {
        return formatMessage(response.getRet_code(), response.getRet_msg());
    }

    public String formatMessage(String code, String message) {
        // A null or empty code gives the message alone, e.g. ("", "timeout") gives "timeout" while
        // ("E1", "timeout") gives "E1:timeout".
        if (TextUtils.isEmpty(code)) {
            return message;
        }
        return code + ":" + message;
    }
}
