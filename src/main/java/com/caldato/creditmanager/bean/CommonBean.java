/*
 * A generic reply reduced to a success flag, false until parsed input sets it.
 */
package com.caldato.creditmanager.bean;

public class CommonBean {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
