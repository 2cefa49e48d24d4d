/*
 * Forwards a result code as an error to the DetectController singleton held by
 * PageComponentHolder, through its notifyError method.
 */
package com.alibaba.security.biometrics.build;

import com.alibaba.security.biometrics.activity.BaseAlBioActivity;

public class BroadcastRestartTask implements Runnable {
    public final BaseAlBioActivity.RestartBiometricsBroadcast broadcast;

    public final int resultCode;

    public BroadcastRestartTask(BaseAlBioActivity.RestartBiometricsBroadcast broadcast, int resultCode) {
        this.broadcast = broadcast;
        this.resultCode = resultCode;
    }

    @Override
    public void run() {
        PageComponentHolder.getSingleInstance(DetectController.class).notifyError(resultCode);
    }
}
