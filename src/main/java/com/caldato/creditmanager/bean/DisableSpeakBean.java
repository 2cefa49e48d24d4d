/*
 * Carries only a success flag, which reads false when the reply lacks it.
 */
package com.caldato.creditmanager.bean;

public class DisableSpeakBean {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
