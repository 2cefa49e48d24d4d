/*
 * The reply to a cancel call, reduced to a success flag that defaults to false.
 */
package com.caldato.creditmanager.bean;

public class CancelOrderResultBean {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
