/*
 * Pairs a display text with a code. Both are fixed at construction and have no setters, so an
 * instance never changes.
 */
package com.caldato.creditmanager.bean;

public class CustomerSelectBean {

    private String content;
    private String code;

    public CustomerSelectBean(String content, String code) {
        this.content = content;
        this.code = code;
    }

    public String getContent() {
        return content;
    }

    public String getCode() {
        return code;
    }
}
