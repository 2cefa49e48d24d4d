package com.caldato.creditmanager.event;

/**
 * 微信支付结果: the errCode of the pay response, 0 on success.
 */
public class WXPayEvent {
    /**
     * WeChat BaseResp codes: 0 paid, -1 general error, -2 cancelled by the user.
     */
    private int errCode;

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }
}
