package com.lorritor.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lorritor.component.AuthComponent;
import com.lorritor.ui.SuperActivity;

/**
 * Entry point of the SDK: holds the partner's order data and a chain of components, and start
 * opens SuperActivity, which runs the components in order and reports each result to the
 * listener. The order data is kept in statics because every request header reads it from here.
 */
public class AuthBuilder {

    /**
     * These are shared by every request of a run. A new builder overwrites them, so only one run
     * at a time has its own order data.
     */
    public static String PARTNER_ORDER_NUMBER;
    public static String PUB_KEY;
    public static String SIGN_TIME;
    public static String SIGN;
    public static String URL_NOTIFY;
    /**
     * Set by the first OCR answer; later requests of the same run carry it.
     */
    public static String PACKAGE_SESSION_ID;
    /**
     * Name and number the user confirmed.
     */
    public static String ID_NAME;
    public static String ID_NO;

    /**
     * Handed to SuperActivity through statics because an Intent cannot carry the listener or the
     * chain.
     */
    private static OnResultListener sListener;
    private static AuthComponent sFirst;

    private final OnResultListener listener;
    /**
     * last is the tail, so addFollow appends without walking the chain. Both stay null until the
     * first add.
     */
    private AuthComponent first;
    private AuthComponent last;

    /**
     * A new builder starts a new order, so the session and confirmed data of an earlier run are
     * dropped.
     */
    public AuthBuilder(String partnerOrderId, String pubKey, String signTime, String sign, OnResultListener listener) {
        PARTNER_ORDER_NUMBER = partnerOrderId;
        PUB_KEY = pubKey;
        SIGN_TIME = signTime;
        SIGN = sign;
        PACKAGE_SESSION_ID = null;
        ID_NAME = null;
        ID_NO = null;
        this.listener = listener;
    }

    /**
     * Components run in the order they are added. Without any add, start opens a screen that
     * closes at once and reports nothing.
     */
    public AuthBuilder addFollow(AuthComponent component) {
        if (first == null) {
            first = component;
        } else {
            last.setNext(component);
        }
        last = component;
        return this;
    }

    public void start(Context context) {
        // Set before the screen starts, since SuperActivity reads these in onCreate. A second
        // start replaces the first run's listener and chain.
        sListener = listener;
        sFirst = first;
        Intent intent = new Intent(context, SuperActivity.class);
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an Activity needs a new task, or
            // Android refuses the call.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static OnResultListener getListener() {
        return sListener;
    }

    public static AuthComponent getFirstComponent() {
        return sFirst;
    }
}
