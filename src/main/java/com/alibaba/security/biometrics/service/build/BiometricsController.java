/*
 * A state that accepts and consumes every message without acting on it, and does nothing on enter
 * or exit.
 */
package com.alibaba.security.biometrics.service.build;

import android.os.Message;

public class BiometricsController extends BaseBiometricsState {

    public BiometricsController(BiometricsStateMachine machine) {
        super(machine);
    }

    @Override
    public boolean handleMessage(Message msg) {
        return true;
    }

    @Override
    public void enter() {

    }

    @Override
    public void exit() {

    }
}
