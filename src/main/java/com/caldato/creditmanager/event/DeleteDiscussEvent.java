/*
 * Holds a position as a String through plain accessors; it is null until set.
 */
package com.caldato.creditmanager.event;

/**
 * 删除评论事件
 */

public class DeleteDiscussEvent {
    private String postion;

    public String getPostion() {
        return postion;
    }

    public void setPostion(String postion) {
        this.postion = postion;
    }
}
