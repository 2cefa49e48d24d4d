/*
 * Holds a reply whose only content is a success flag, false unless filled.
 */
package com.caldato.creditmanager.bean;

public class SendNoteBean {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
