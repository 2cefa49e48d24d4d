/*
 * Turns the face frame carried by message 99 into a FaceDetectResult. Image size, pose angles and
 * quality values come from the frame's detect info. When the frame has a face, it also supplies
 * the face state, rectangles, action type, success flag and an int array. The result is stored in
 * the shared context and message 100 is posted, which the dispatch state routes to the finish
 * state.
 */
package com.alibaba.security.biometrics.service.build;

import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Message;

import com.alibaba.security.biometrics.service.model.ABDetectContext;
import com.alibaba.security.biometrics.service.model.detector.ABFaceFrame;
import com.alibaba.security.common.log.Logging;

public class FaceDetectState extends BaseBiometricsState {

    public FaceDetectState(BiometricsStateMachine machine) {
        super(machine);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 99:
                ABFaceFrame frame = (ABFaceFrame) msg.obj;
                // A null frame is consumed without building a result, so message 100 is not posted
                // for it.
                if (frame != null) {
                    doFaceDetect(frame);
                }
                break;

            default:
                return false;
        }
        return true;
    }

    private void doFaceDetect(ABFaceFrame frame) {
        if (Logging.isEnable()) {
            Logging.d(TAG, "FaceDetectState doFaceDetect start ...");
        }

        // 构建人脸检测结果
        FaceDetectResult faceDetectResult = new FaceDetectResult();

        if (frame != null) {
            if (frame.getDetectInfo() != null) {
                // 设置反光分数
                if (frame.getDetectInfo().getReflectScore() > 0) {
                    faceDetectResult.setReflectScore(frame.getDetectInfo().getReflectScore());
                } else if (frame.getDetectInfo().getFallbackReflectScore() >= 0) {
                    faceDetectResult.setReflectScore(frame.getDetectInfo().getFallbackReflectScore());
                }

                // 设置模糊分数
                if (frame.getDetectInfo().getBlurScore() >= 0) {
                    // Blur and glare scores are copied only when they are not negative; a negative
                    // value leaves the result's default in place.
                    faceDetectResult.setBlurScore(frame.getDetectInfo().getBlurScore());
                }

                // 设置高光分数
                if (frame.getDetectInfo().getGlareScore() >= 0) {
                    faceDetectResult.setGlareScore(frame.getDetectInfo().getGlareScore());
                }

                faceDetectResult.setImageWidth(frame.getImageWidth());
                faceDetectResult.setImageHeight(frame.getImageHeight());
                faceDetectResult.setRollAngle(frame.getDetectInfo().getRollAngle());
                faceDetectResult.setYawAngle(frame.getDetectInfo().getYawAngle());
                faceDetectResult.setPitchAngle(frame.getDetectInfo().getPitchAngle());

                // These values are copied as they are, without the range checks applied to the
                // scores above.
                faceDetectResult.setBlurScore2(frame.getDetectInfo().getBlurScore2());
                faceDetectResult.setBrightness(frame.getDetectInfo().getBrightness());
                faceDetectResult.setSharpness(frame.getDetectInfo().getSharpness());
                faceDetectResult.setContrast(frame.getDetectInfo().getContrast());
                faceDetectResult.setFaceScale(frame.getDetectInfo().getFaceScale());
            }

            if (frame.hasFace()) {
                // 设置人脸状态
                faceDetectResult.setDetectState(frame.facesDetected());
                // 设置人脸坐标信息
                if (frame.getFacePos() != null) {
                    // Both rectangles are copied into new objects instead of being shared with the
                    // frame.
                    faceDetectResult.setFaceRectF(new RectF(frame.getFacePos()));
                }
                // 设置裁切人脸区域
                if (frame.getFaceSize() != null) {
                    faceDetectResult.setFaceRect(new Rect(frame.getFaceSize()));
                }

                if (frame.getDetectInfo() != null) {
                    faceDetectResult.setActionType(frame.getDetectInfo().getActionType());
                }

                if (frame.getExts() != null) {
                    if(frame.getExts().containsKey("K_RESULT")) {
                        // Success is read only when K_RESULT is present, so a missing key leaves
                        // the default. On success, the image attached is from the first buffered
                        // frame, not from this frame, and only when the buffer holds at least one
                        // frame.
                        boolean result = frame.getExts().getBoolean("K_RESULT", false);
                        faceDetectResult.setSuccess(result);
                        if (faceDetectResult.isSuccess() && frameBuffer.getFrames() != null && frameBuffer.getFrames().size() > 0) {
                            faceDetectResult.setImageData(frameBuffer.getFrames().get(0).getImageData());
                        }
                    }
                }

                if (frame.getExts() != null) {
                    if(frame.getExts().containsKey("K_ERROR_CODE")) {
                        faceDetectResult.setLandmarks(frame.getExts().getIntArray("K_ERROR_CODE"));
                    }
                }
            }
        }

        // 保存人脸检测结果
        ABDetectContext.getInstance().getResult().setFaceResult(faceDetectResult);
        // This is posted only after the result is stored, so the next state can read it from the
        // shared context.
        machine.postWhat(100);

        if (Logging.isEnable()) {
            Logging.d(TAG, "FaceDetectState doFaceDetect... end");
        }
    }

    @Override
    public void enter() {
        if (Logging.isEnable()) {
            Logging.d(TAG, "FaceDetectState enter()");
        }
        // The phase is set on entry, before any frame is handled.
        ABDetectContext.getInstance().setCurrentPhase(DetectPhase.FACE_DETECT);
    }

    @Override
    public void exit() {
        if (Logging.isEnable()) {
            Logging.d(TAG, "FaceDetectState exit()");
        }
    }


}
