/*
 * Finishes the adjust phase for the face frame carried by message 3, but only while the shared
 * context is still in ADJUST_BEGIN. It stores the frame as best frame, applies the adjustment,
 * copies the frame's detect counters into the result's adjust action, sends message 4 and reports
 * the outcome. Depending on params it then starts face recognition. When no actions are
 * configured, it stores a mirrored cover bitmap and either moves on to the record state with
 * message 8 or finishes with message 887.
 */
package com.alibaba.security.biometrics.service.build;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;

import com.alibaba.security.biometrics.service.model.ABDetectContext;
import com.alibaba.security.biometrics.service.model.detector.ABFaceFrame;
import com.alibaba.security.biometrics.service.util.BitmapUtil;
import com.alibaba.security.biometrics.service.util.FaceImageUtil;
import com.alibaba.security.common.log.Logging;

public class AdjustEndState extends BaseBiometricsState {

    public AdjustEndState(BiometricsStateMachine machine) {
        super(machine);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 3:
                doAdjustEnd((ABFaceFrame) msg.obj);
                break;

            default:
                return false;
        }
        return true;

    }

    private void doAdjustEnd(ABFaceFrame frame) {
        if (Logging.isEnable()) {
            Logging.d(TAG, "AdjustEndState doAdjustEnd start ...");
        }

        // This guard drops a repeated or late message 3. Once the phase has moved past
        // ADJUST_BEGIN the frame is ignored, so the work below runs once per adjust begin.
        if (ABDetectContext.getInstance().getCurrentPhase() != DetectPhase.ADJUST_BEGIN) {
            return;
        }

        ABDetectContext.getInstance().setCurrentPhase(DetectPhase.ADJUST_END);
        ABDetectContext.getInstance().setBestFrame(frame);

        // The adjustment uses the qi value already held in the shared result, and the frame has
        // just been stored as best frame.
        machine.applyAdjust(frame, ABDetectContext.getInstance()
                .getResult().getQi());

        // The four ec-related values are copied from this frame's detect info into the result's
        // adjust action.
        ABDetectContext.getInstance().getResult().getAdjustAction().setEc(frame.getDetectInfo().getEc());
        ABDetectContext.getInstance().getResult().getAdjustAction().setEtcc(frame.getDetectInfo().getEtcc());
        ABDetectContext.getInstance().getResult().getAdjustAction().setEcpc(frame.getDetectInfo().getEcpc());
        ABDetectContext.getInstance().getResult().getAdjustAction().setEcResult(frame.getDetectInfo().getEcResult());

        // Message 4 goes out before the report and recognition steps, and the dispatch state
        // routes it to the detect wait state.
        machine.sendWhat(4);

        Bundle b2 = new Bundle();

        b2.putInt("result", 1);
        b2.putInt("frm_c", ABDetectContext.getInstance().getFrameCount());
        b2.putInt("blink_t", ABDetectContext.getInstance().getAjustBlinkTimes());

        ReportManager.getInstance().report("10005", b2);

        if (params.faceRecognizeEnable) {
            // 当faceRecognizeEnable==true && faceImgCheckEnable == true的情况，需要人脸检测通过后进行人脸识别
            if (params.faceImgCheckEnable) {
                // With face image check on, recognition runs only for frames that contain a face.
                // The image fields are copied into locals, and recognition is posted to the
                // machine's handler as a FaceRecognizeTask instead of running here.
                if (frame.hasFace()) {
                    final byte[] imageData = frame.getImageData();
                    final int imageWidth = frame.getImageWidth();
                    final int imageHeight = frame.getImageHeight();
                    final int imageAngle = frame.getImageAngle();
                    machine.getHandler().post(new FaceRecognizeTask(AdjustEndState.this,
                            imageData, imageWidth, imageHeight, imageAngle));
                }
            }

            // 当faceRecognizeEnable==true && faceImgCheckEnable == false的情况，在adjust一帧结束后进行人脸识别
            if (!params.faceImgCheckEnable) {
                // Without face image check, recognition runs synchronously here, and only while
                // the recognize result is still -1, so it is not repeated once a result exists.
                if (ABDetectContext.getInstance().getResult().getRecognizeResult() == -1) {
                    if (Logging.isEnable()) {
                        Logging.d(TAG, "AdjustEndState ... faceRecognizeEnable==false" +
                                " && recognizeResult == ALBiometricsResult.UNDEFINED");
                    }
                    machine.recognize(frame.getImageData(), frame.getImageWidth(),
                            frame.getImageHeight(), frame.getImageAngle());
                }
            }
        }

        // 单张检测，判断是否需要反光检测
        if (params.actionCount == 0) {
            // With no actions configured, this frame's image is flipped left to right and kept as
            // the cover bitmap.
            Bitmap bm = FaceImageUtil.getImageFromFaceFrame(frame);
            ABDetectContext.getInstance().setCoverBitmap(BitmapUtil.flipLeftRight(bm));
            if (params.reflectEnable) {
                // If reflect passes, message 8 moves on to the record state. If it fails, the
                // illuminance and code 402 are stored in the result and the flow finishes with
                // 887. Either way the method returns here, so the continuous capture setup below
                // is skipped.
                if (machine.isReflectPass()) {
                    machine.postWhat(8);
                } else {
                    ABDetectContext.getInstance().getResult().setIlluminance(ABDetectContext.getInstance().getIlluminance());
                    ABDetectContext.getInstance().getResult().setReflectAdjustCode(402);
                    machine.postWhat(887);
                }
                return;
            } else {
                // Without a reflect check the flow finishes with 887 but, unlike the reflect
                // branch, falls through to the continuous capture check.
                machine.postWhat(887);
            }
        }

        // 无动作且需要多张图片时，开始连续采集
        if (params.actionCount == 0 && params.needDisplayWaitingView && params.imageCount > 1) {
            // Continuous capture starts only when there are no actions, the waiting view is shown
            // and more than one image is wanted, for example imageCount 3. Its clock starts now
            // and its count starts at 1.
            ABDetectContext.getInstance().setQualityImageTime(System.currentTimeMillis());
            ABDetectContext.getInstance().setQualityImageCount(1);
            ABDetectContext.getInstance().setNeedContinueImage(true);
        }

        if (Logging.isEnable()) {
            Logging.d(TAG, "AdjustEndState doAdjustEnd... end");
        }
    }

    @Override
    public void enter() {
        if (Logging.isEnable()) {
            Logging.d(TAG, "AdjustEndState enter()");
        }
    }

    @Override
    public void exit() {
        if (Logging.isEnable()) {
            Logging.d(TAG, "AdjustEndState exit()");
        }
    }


}
