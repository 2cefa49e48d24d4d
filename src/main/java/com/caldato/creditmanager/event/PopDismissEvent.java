package com.caldato.creditmanager.event;

/**
 * 关闭贷款类型弹窗: the loan type tab picked in it.
 */
public class PopDismissEvent {
    /**
     * Tab index chosen in the pop-up.
     */
    private int position;

    public PopDismissEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
