/*
 * Holds a reply whose only content is a success flag, false unless filled.
 */
package com.caldato.creditmanager.bean;

public class ResetPwdBean {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
