package com.caldato.creditmanager.event;

/**
 * 推送订单类型选择: the loan type code tapped.
 */
public class PushSelectEvent {
    /**
     * Code as tapped, not a display label.
     */
    private String typeCode;

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }
}
