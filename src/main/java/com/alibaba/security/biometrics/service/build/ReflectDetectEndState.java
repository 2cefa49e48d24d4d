/*
 * State-machine node for the end of reflect detection. enter() marks the shared ABDetectContext
 * with the REFLECT_END phase, and handleMessage routes message 9, which carries an ABFaceFrame, to
 * doReflectDetectEnd. That method waits until the frame's detect info shows a reflect result of 0
 * or at least five reflect frames. It then copies the reflect metrics into the context's result,
 * updates the inherited reflectRecord's fail count and status, picks an adjust code from the
 * reflectConfig thresholds and sends a "10040" report.
 */
package com.alibaba.security.biometrics.service.build;

import android.os.Bundle;
import android.os.Message;

import com.alibaba.security.biometrics.service.model.ABDetectContext;
import com.alibaba.security.biometrics.service.model.detector.ABFaceFrame;
import com.alibaba.security.common.log.Logging;

public class ReflectDetectEndState extends BaseBiometricsState {

    public String stateName;

    public ReflectDetectEndState(BiometricsStateMachine stateMachine) {
        super(stateMachine);
    }

    /**
     * 离开当前状态时调用
     */
    @Override
    public void exit() {
        if (Logging.isEnable()) {
            Logging.d("ALBiometricsState", "ReflectDetectEndState exit()");
        }
    }

    /**
     * 进入当前状态时调用
     */
    @Override
    public void enter() {
        if (Logging.isEnable()) {
            Logging.d("ALBiometricsState", "ReflectDetectEndState enter()");
        }
        ABDetectContext.i().setCurrentPhase(DetectPhase.REFLECT_END);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only message 9 is consumed; any other message returns false to signal that it was not
        // handled here.
        switch (msg.what) {
            case 9:
                // msg.obj must be an ABFaceFrame; anything else fails the cast.
                doReflectDetectEnd((ABFaceFrame) msg.obj);
                break;
            default:
                return false;
        }
        return true;
    }

    private void doReflectDetectEnd(ABFaceFrame frame) {
        if (Logging.isEnable()) {
            Logging.d("ALBiometricsState", "ReflectDetectEndState doReflectDetectEnd start ...");
        }
        DetectInfo detectInfo = frame.getDetectInfo();
        if (Logging.isEnable()) {
            Logging.d("ALBiometricsState", LogBuilder.begin("ReflectDetectEndState doReflectDetectEnd... reflectlog detectInfo.getReflectResult()").append(detectInfo.getReflectResult()).append(" ,detectInfo.reflectScore=")
                    .append(detectInfo.getReflectScore()).append("，detectInfo.reflectFrames=").append(detectInfo.getReflectFrames())
                    .append(", brightnessResult=").append(detectInfo.getBrightnessResult()).append(", reflectResult=").append(detectInfo.getReflectResult()).toString());
        }
        // A result of 0 is accepted at once, while any other result is acted on only after 5 or
        // more reflect frames. Example: result 1 with 3 frames does nothing and sends no report;
        // the same result with 5 frames takes the failure branch below.
        if (detectInfo.getReflectResult() == 0 || detectInfo.getReflectFrames() >= 5) {
            ABDetectContext.i().getResult().setReflectResult(detectInfo.getReflectResult());
            ABDetectContext.i().getResult().setReflectScore(detectInfo.getReflectScore());
            ABDetectContext.i().getResult().setReflectFaceResult(detectInfo.getBrightnessResult());

            ABDetectContext.i().getResult().setReflectLeftEyeResult(detectInfo.getReflectLeftEyeResult());
            ABDetectContext.i().getResult().setReflectRightEyeResult(detectInfo.getReflectRightEyeResult());

            ABDetectContext.i().getResult().setReflectFrames(detectInfo.getReflectFrames());

            ABDetectContext.i().getResult().setIso(ABDetectContext.i().getIso());
            ABDetectContext.i().getResult().setIlluminance(ABDetectContext.i().getIlluminance());
            // The record's previous fail count is copied before this attempt updates it.
            ABDetectContext.i().getResult().setReflectPrevFailTimes(reflectRecord.getPrevFailTimes());
            if (detectInfo.getReflectResult() == 0) {
                // Result 0 resets the consecutive fail count and sets status 887.
                reflectRecord.setPrevFailTimes(0);
                reflectRecord.setStatus(887);
            } else {
                // Counts this failure: with a stored count of 2, the result and the record both
                // become 3.
                ABDetectContext.i().getResult().setReflectPrevFailTimes(ABDetectContext.i().getResult().getReflectPrevFailTimes() + 1);
                reflectRecord.setPrevFailTimes(ABDetectContext.i().getResult().getReflectPrevFailTimes());
                // At most one adjust code is set, checked in order: 400 when the illuminance
                // threshold and reading are both positive and the reading exceeds the threshold;
                // otherwise 401 when the fail count is over its positive threshold; otherwise 402
                // when the overall reflect result is -1 or both eye results are -1.
                if (reflectConfig.reflectILThreshold > 0 && ABDetectContext.i().getIlluminance() > 0.0f && ABDetectContext.i().getIlluminance() > reflectConfig.reflectILThreshold) {
                    if (Logging.isEnable()) {
                        Logging.d("ALBiometricsState", LogBuilder.begin("ReflectDetectEndState doReflectDetectEnd... setReflectAdjustCode:400,illuminance=").append(ABDetectContext.i().getIlluminance()).toString());
                    }
                    ABDetectContext.i().getResult().setReflectAdjustCode(400);
                } else if (reflectConfig.reflectPrevFailThreshold > 0 && ABDetectContext.i().getResult().getReflectPrevFailTimes() > reflectConfig.reflectPrevFailThreshold) {
                    if (Logging.isEnable()) {
                        Logging.d("ALBiometricsState", "ReflectDetectEndState doReflectDetectEnd... setReflectAdjustCode:401");
                    }
                    ABDetectContext.i().getResult().setReflectAdjustCode(401);
                    // After a 401 the record count restarts at 0. Example: with a threshold of 2
                    // and a count of 3, code 401 is set and the next failure is counted as 1.
                    reflectRecord.setPrevFailTimes(0);
                } else if (ABDetectContext.i().getResult().getReflectResult() == -1 || (ABDetectContext.i().getResult().getReflectLeftEyeResult() == -1 && ABDetectContext.i().getResult().getReflectRightEyeResult() == -1)) {
                    if (Logging.isEnable()) {
                        Logging.d("ALBiometricsState", "ReflectDetectEndState doReflectDetectEnd... setReflectAdjustCode:402");
                    }
                    ABDetectContext.i().getResult().setReflectAdjustCode(402);
                }
                // Mode 0 sets status 887 only when the result carries an adjust code above 0,
                // which this method sets but never clears; without one, the callback gets error
                // -10211. Any other mode sets 887 regardless.
                if (reflectConfig.reflectMode == 0) {
                    if (ABDetectContext.i().getResult().getReflectAdjustCode() > 0) {
                        reflectRecord.setStatus(887);
                    } else {
                        callback.reportError(-10211);
                    }
                } else {
                    reflectRecord.setStatus(887);
                }
            }
            // The report is sent from both the success and failure branches once the gate has
            // passed; p_f_times holds the result's count after this attempt's update.
            Bundle bundle = new Bundle();
            bundle.putInt("mode", reflectConfig.reflectMode);
            bundle.putFloat("score", detectInfo.getReflectScore());
            bundle.putInt("frm", detectInfo.getReflectFrames());
            bundle.putInt("b_result", detectInfo.getBrightnessResult());
            bundle.putFloat("b_score", detectInfo.getBrightnessScore());
            bundle.putInt("b_frm", detectInfo.getBrightnessFrames());
            bundle.putString("b_scores", detectInfo.getBrightnessScores());
            bundle.putString("b_his", detectInfo.getBrightnessHistory());
            bundle.putInt("e_result", detectInfo.getEyeResult());
            bundle.putInt("le_result", detectInfo.getReflectLeftEyeResult());
            bundle.putInt("re_result", detectInfo.getReflectRightEyeResult());
            bundle.putInt("e_frm", detectInfo.getEyeFrames());
            bundle.putInt("e_v_frm", detectInfo.getEyeValidFrames());
            bundle.putFloat("illuminance", ABDetectContext.i().getIlluminance());
            bundle.putInt("il_p_t", reflectConfig.reflectILThreshold);
            bundle.putInt("p_f_times", ABDetectContext.i().getResult().getReflectPrevFailTimes());
            ReportManager.getInstance().report("10040", bundle);
        }
        if (Logging.isEnable()) {
            Logging.d("ALBiometricsState", "ReflectDetectEndState doReflectDetectEnd... end");
        }
    }
}
