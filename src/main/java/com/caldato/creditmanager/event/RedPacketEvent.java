/*
 * Mutable holder for a red packet id, a money amount stored as a String, and a free flag, each
 * with its own getter and setter. Unset Strings stay null and free defaults to false.
 */
package com.caldato.creditmanager.event;

/**
 * 红包变更事件
 */

public class RedPacketEvent {
    private String redPacketId;
    private String money;
    private boolean free;

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getRedPacketId() {
        return redPacketId;
    }

    public void setRedPacketId(String redPacketId) {
        this.redPacketId = redPacketId;
    }
}
