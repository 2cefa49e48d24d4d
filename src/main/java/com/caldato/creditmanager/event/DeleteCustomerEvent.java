package com.caldato.creditmanager.event;

/**
 * 删除客户: the customer id and its row in the list.
 */
public class DeleteCustomerEvent {
    private String id;
    /**
     * Row index at the time of posting. It no longer matches once rows above it are removed.
     */
    private int position;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
