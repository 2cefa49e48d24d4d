/*
 * Carries one action step's detect type, its index and the total step count; ListenerDispatcher
 * unpacks all three for the action start and end callbacks.
 */
package com.alibaba.security.biometrics.service.build;

import com.alibaba.security.biometrics.service.model.detector.ABDetectType;

public class ActionEvent
{
    public ABDetectType detectType;

    public int stepIndex;

    public int stepCount;

    public ActionEvent(ABDetectType detectType, int stepIndex, int stepCount){
        this.detectType = detectType;
        this.stepIndex = stepIndex;
        this.stepCount = stepCount;
    }
}
