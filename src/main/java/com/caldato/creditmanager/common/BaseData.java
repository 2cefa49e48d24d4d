/*
 * Read-only response fields with defaults: success true, message show time 2000 and the OK button
 * hidden. No setters exist, so these defaults hold unless the private fields are written by
 * reflection.
 */
package com.caldato.creditmanager.common;

public class BaseData {

    private boolean success = true;
    private String msg;
    private int msgShowTime = 2000;
    private boolean showOkButton = false;
    private String jumpAfterOk;

    private String buttonText;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public int getMsgShowTime() {
        return msgShowTime;
    }

    public boolean isShowOkButton() {
        return showOkButton;
    }

    public String getJumpAfterOk() {
        return jumpAfterOk;
    }

    public String getButtonText() {
        return buttonText;
    }
}
