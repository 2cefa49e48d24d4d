/*
 * The result of a code check, carrying only a success flag that is false by default.
 */
package com.caldato.creditmanager.bean;

public class CheckCodeBean {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
