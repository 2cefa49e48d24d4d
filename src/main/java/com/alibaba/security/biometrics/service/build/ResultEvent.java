/*
 * Pairs a result code with an extras Bundle; ListenerDispatcher passes both to the message and
 * finish listeners.
 */
package com.alibaba.security.biometrics.service.build;

import android.os.Bundle;

public class ResultEvent
{
    public int code;

    public Bundle extras;

    public ResultEvent(int code, Bundle extras){
        this.code = code;
        this.extras = extras;
    }

}
