/*
 * Carries a page position for a switch; the no-argument constructor leaves it at 0.
 */
package com.caldato.creditmanager.event;

/**
 * 页面切换事件
 */

public class ChangePageEvent {
    private int position=0;

    public ChangePageEvent() {
    }
    public ChangePageEvent(int pos) {
        position=pos;
    }

    public int getPosition() {
        return position;
    }
}
