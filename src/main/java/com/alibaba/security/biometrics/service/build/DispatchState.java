/*
 * Central router of the state machine. For most codes it delivers the message and switches to the
 * state that handles it, for example 2 to adjust begin, 3 to adjust end, 99 to face detect, 4 to
 * detect wait, 8 to record, and 100 or 887 to finish. Code 1 chooses between the adjust path and
 * direct action detection. Code 998 finishes without delivering the message, and 999 replaces
 * params.
 */
package com.alibaba.security.biometrics.service.build;

import android.os.Message;

import com.alibaba.security.biometrics.service.model.ABDetectContext;
import com.alibaba.security.biometrics.service.model.params.ALBiometricsParams;

public class DispatchState extends BaseBiometricsState {

    public DispatchState(BiometricsStateMachine machine) {
        super(machine);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {

            // Message 0 is accepted and consumed with no action.
            case 0:

                break;

            case 1:
                // With step adjust, the flow begins at message 2. Otherwise the next action taken
                // from the shared context is posted straight away as a detect type with message 4.
                if (params.stepAdjust) {
                    machine.postWhat(2);
                } else {
                    machine.postDetectType(4,
                            ABDetectContext.getInstance().offerAction());
                }
                break;

            case 2:
                deliver(msg);
                changeState(machine.getAdjustBeginState());
                break;

            case 3:
                deliver(msg);
                changeState(machine.getAdjustEndState());
                break;

            case 99:
                deliver(msg);
                changeState(machine.getFaceDetectState());
                break;

            case 100:
                deliver(msg);
                changeState(machine.getFinishState());
                break;

            case 4:
                deliver(msg);
                changeState(machine.getDetectWaitState());
                break;

            case 5:
                deliver(msg);
                changeState(machine.getStateForMessage5());
                break;

            case 6:
                deliver(msg);
                changeState(machine.getStateForMessage6());
                break;

            case 7:
                deliver(msg);
                changeState(machine.getStateForMessage7());
                break;

            case 8:
                deliver(msg);
                changeState(machine.getRecordState());
                break;

            case 9:
                deliver(msg);
                changeState(machine.getStateForMessage9());
                break;

            case 887:
                deliver(msg);
                changeState(machine.getFinishState());
                break;

            case 998:
                // Unlike 100 and 887, this code switches to the finish state without delivering
                // the message.
                changeState(machine.getFinishState());
                break;

            case 999:
                // A 999 that carries no params keeps the current ones.
                if (msg.obj != null) {
                    setParams((ALBiometricsParams) msg.obj);
                }
                break;

            default:
                return false;
        }
        return true;
    }

    @Override
    public void enter() {
        // Entering dispatch resets the shared phase to INIT.
        ABDetectContext.getInstance().setCurrentPhase(DetectPhase.INIT);
    }

    @Override
    public void exit() {

    }
}
