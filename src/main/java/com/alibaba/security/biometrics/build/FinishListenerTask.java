/*
 * Runnable that finishes the receiver's activity and then, if the broadcast holds an event
 * listener, calls onFinish(0, true); the listener is told only after finish has been requested.
 */
package com.alibaba.security.biometrics.build;

import com.alibaba.security.biometrics.ALBiometricsEventListener;
import com.alibaba.security.biometrics.activity.BaseAlBioActivity;

public class FinishListenerTask implements Runnable {
    public final BaseAlBioActivity.FinishBiometricsBroadcast receiver;

    public FinishListenerTask(BaseAlBioActivity.FinishBiometricsBroadcast broadcast) {
        this.receiver = broadcast;
    }

    @Override
    public void run() {
        this.receiver.activity.finish();
        ALBiometricsEventListener ref = BaseAlBioActivity.FinishBiometricsBroadcast.getEventListener(this.receiver);
        if (ref != null) {
            ref.onFinish(0, true);
        }

    }
}
