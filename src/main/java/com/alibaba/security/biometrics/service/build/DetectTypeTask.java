/*
 * When run, asks the controller's biometrics controller to post the given detect type with message
 * 4. It does nothing if the type is DONE or if the shared detect context is no longer running.
 */
package com.alibaba.security.biometrics.service.build;

import com.alibaba.security.biometrics.service.model.ABDetectContext;
import com.alibaba.security.biometrics.service.model.detector.ABDetectType;

public class DetectTypeTask implements Runnable {
    public final ABDetectType type;
    public final Controller controller;

    public DetectTypeTask(Controller controller, ABDetectType type) {
        this.controller = controller;
        this.type = type;
    }

    @Override
    public void run() {
        if (type != ABDetectType.DONE && ABDetectContext.getInstance().isRunning()) {
            controller.biometricsController.postDetectType(4, type);
        }
    }
}
