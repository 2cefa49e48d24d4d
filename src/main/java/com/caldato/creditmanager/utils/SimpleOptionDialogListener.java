/*
 * Callback contract with one handler for a left click and one for a right click.
 */
package com.caldato.creditmanager.utils;

public interface SimpleOptionDialogListener {

    void onLeftClick();

    void onRightClick();

}
