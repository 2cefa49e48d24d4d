/*
 * Common base for the biometrics states. At construction it caches the machine together with the
 * service, params, frame buffer and phase timer taken from that machine, and it forwards message
 * delivery and state changes to the machine.
 */
package com.alibaba.security.biometrics.service.build;

import android.os.Message;

import com.alibaba.security.biometrics.service.ALBiometricsService;
import com.alibaba.security.biometrics.service.model.params.ALBiometricsParams;

public class BaseBiometricsState extends StateBase implements State {

    public BiometricsStateMachine machine;

    public ALBiometricsService service;

    public ALBiometricsParams params;

    public FrameBuffer frameBuffer;

    public PhaseTimer phaseTimer;

    public static final String TAG = "ALBiometricsState";

    public BaseBiometricsState(BiometricsStateMachine machine) {
        this.machine = machine;

        this.service = machine.getService();
        // Params are read from the service once here; after that, new values reach a state only
        // through setParams.
        this.params = service.getParams();
        this.frameBuffer = machine.getFrameBuffer();
        this.phaseTimer = machine.getPhaseTimer();
    }

    public final void setParams(ALBiometricsParams params) {
        // A null argument is ignored, so the current params are kept.
        if (params != null) {
            this.params = params;
        }
    }

    public final void deliver(Message msg) {
        machine.deliver(msg);
    }

    public final void changeState(BiometricsState state) {
        machine.changeState(state);
    }
}
