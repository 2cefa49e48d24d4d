/*
 * Runnable holding a FinishBiometricsBroadcast receiver; when run, it looks up the single
 * DetectController held by PageComponentHolder and calls resetParentView on it.
 */
package com.alibaba.security.biometrics.build;

import com.alibaba.security.biometrics.activity.BaseAlBioActivity;

public class BroadcastFinishTask implements Runnable {
    public final BaseAlBioActivity.FinishBiometricsBroadcast receiver;

    public BroadcastFinishTask(BaseAlBioActivity.FinishBiometricsBroadcast receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        PageComponentHolder.getSingleInstance(DetectController.class).resetParentView();
    }
}
