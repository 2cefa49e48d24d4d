/*
 * Wraps an android Message. A null argument is replaced by a pooled Message.obtain() instance
 * whose what is -1.
 */
package com.caldato.creditmanager.event;

import android.os.Message;

/**
 * 公共事件.
 */

public class CommonEvent {
    public Message msg;

    public CommonEvent(Message msg) {
        if (null==msg){
            msg= Message.obtain();
            msg.what=-1;
        }
        this.msg = msg;
    }

}
