/*
 * Top-level response for coin tasks: success, errorCode and msg stay strings as sent, and data
 * holds the tasks as a CoinTaskList.
 */
package com.caldato.creditmanager.bean;

public class CoinTaskBean {
    //    "success": "true",
    //    "errorCode": "",
    //    "msg": "",
    //    "data": {
    //            "list": [
    private String success;
    private String errorCode;
    private String msg;

    private CoinTaskList data;

    public CoinTaskList getData() {
        return data;
    }

    public String getSuccess() {
        return success;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }
}
