/*
 * Starts the adjust phase when message 2 arrives. It marks the shared detect context as
 * ADJUST_BEGIN, reports the attempt number, starts a KEEP_STILL detection on the machine and sends
 * message 3, which the dispatch state routes to the adjust-end state.
 */
package com.alibaba.security.biometrics.service.build;

import android.os.Bundle;
import android.os.Message;

import com.alibaba.security.biometrics.service.model.ABDetectContext;
import com.alibaba.security.biometrics.service.model.detector.ABDetectType;

public class AdjustBeginState extends BaseBiometricsState {

    public AdjustBeginState(BiometricsStateMachine machine) {
        super(machine);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only message 2 is handled; any other code returns false so the caller treats it as
        // unhandled.
        switch (msg.what) {
            case 2:
                doAdjustBegin();
                break;

            default:
                return false;
        }
        return true;
    }

    private void doAdjustBegin() {
        ABDetectContext.getInstance().setCurrentPhase(DetectPhase.ADJUST_BEGIN);
        Bundle b = new Bundle();
        // The reported count is the retry times plus one, so 0 retries is reported as 1.
        b.putInt("aju_c", ABDetectContext.getInstance().getRetryTimes() + 1);
        ReportManager.getInstance().report("10004", b);

        machine.startDetect(ABDetectType.KEEP_STILL, false);
        machine.sendWhat(3);
    }

    @Override
    public void enter() {

    }

    @Override
    public void exit() {

    }
}
