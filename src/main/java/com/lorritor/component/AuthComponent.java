/*
 * Base of a singly linked chain of authentication steps: setNext stores the following step and
 * clears that step's isFirs flag, so only the step no other step points to keeps isFirs true.
 */
package com.lorritor.component;

public abstract class AuthComponent {
    boolean isFirs = true;
    public AuthComponent mAuthComponent;
    boolean isOpenVibrate = false;
    boolean isOpenFlashlight = true;
    boolean isOpenLocalAlbum = false;
    boolean isSingleFront = false;

    public AuthComponent next() {
        return mAuthComponent;
    }

    public void setNext(AuthComponent authComponent) {
        mAuthComponent = authComponent;
        authComponent.isFirs = false;
    }

    public abstract int getAuthOp();

    public abstract boolean usable();

    public abstract String getNotifyUrl();

    public boolean isFirs() {
        return isFirs;
    }

}
