package com.caldato.creditmanager.event;

/**
 * 刷新余额: the balance changed; money is the paid amount when known.
 */
public class RefreshBalanceEvent {
    /**
     * Null when the amount paid is not known.
     */
    private String money;

    public void setMoney(String money) {
        this.money = money;
    }
}
