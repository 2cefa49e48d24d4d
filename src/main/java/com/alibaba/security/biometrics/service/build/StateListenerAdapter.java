/*
 * Adapts DetectListener callbacks onto a DetectController: onEvent stores the latest event in the
 * controller's event field, onError clears it to null, and codes are ignored.
 */
package com.alibaba.security.biometrics.service.build;

public class StateListenerAdapter implements DetectListener {

    public final DetectController controller;

    public StateListenerAdapter(DetectController controller) {
        this.controller = controller;
    }

    @Override
    public void onEvent(DetectEvent event) {
        this.controller.event = event;
    }

    @Override
    public void onError(Throwable error) {
        this.controller.event = null;
    }

    @Override
    public void onCode(int code) {

    }
}
