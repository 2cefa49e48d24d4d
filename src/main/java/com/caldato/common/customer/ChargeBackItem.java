/*
 * Holds one refund record parsed from the list reply and turns its raw state code into the label
 * shown on screen.
 */
package com.caldato.common.customer;

public class ChargeBackItem {

    private String createTime;
    private String name;
    private String refundState;

    public String getName() {
        return name;
    }

    /**
     * Known codes map to fixed display labels. Any other code, including null, is returned
     * unchanged.
     */
    public String getRefundState() {
        if ("refunding".equals(refundState)) {
            return "退款中";
        }
        if ("refundSuccess".equals(refundState)) {
            return "退款成功";
        }
        if ("refundFail".equals(refundState)) {
            return "退款失败";
        }

        return refundState;
    }

    public String getCreateTime() {
        return createTime;
    }
}
