/*
 * Holds a reply that carries only a msg text and no success flag.
 */
package com.caldato.creditmanager.bean;

public class SendCommentBean {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
