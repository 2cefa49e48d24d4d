/*
 * A response holding only a success flag, false unless the parsed input sets it.
 */
package com.caldato.creditmanager.bean;

public class CodeSuccessBean {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
