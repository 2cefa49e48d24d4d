package com.caldato.creditmanager.event;

/**
 * 新消息: the push text, or no text when the message list was read.
 */
public class NewMessageEvent {
    /**
     * Null when the event only signals that the list was read.
     */
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
