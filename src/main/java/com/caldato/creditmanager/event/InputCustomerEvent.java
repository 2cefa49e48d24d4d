package com.caldato.creditmanager.event;

/**
 * 导入客户: the id of the customer picked for a transfer order.
 */
public class InputCustomerEvent {
    /**
     * Customer id only; the receiver has to look up the rest.
     */
    private String id;

    public InputCustomerEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
