/*
 * Carries one boolean open flag, fixed at construction and read through isOpen.
 */
package com.caldato.creditmanager.event;

/**
 * VIP开启关闭状态发生改变
 */

public class VIPStateChangeEvent {
    private boolean open;

    public VIPStateChangeEvent (boolean open) {
        this.open=open;
    }

    public boolean isOpen() {
        return open;
    }
}
