/*
 * Waits for a finished biometrics run and, on success, copies the face detection metrics into a
 * caller's Bundle. Another thread can wait on the latch until this finishes.
 */
package com.alibaba.security.biometrics.build;

import android.os.Bundle;

import com.alibaba.security.biometrics.aidl.AuthAidlService$1;
import com.alibaba.security.biometrics.service.model.ALBiometricsEvents;
import com.alibaba.security.biometrics.service.model.result.ALBiometricsResult;
import com.alibaba.security.biometrics.service.model.result.ALFaceDetectResult;

import java.util.concurrent.CountDownLatch;

public class FaceResultCallback implements ALBiometricsEvents.OnFinishListener {
    public final AuthAidlService$1 service;

    public final Bundle params;

    public final CountDownLatch latch;

    public FaceResultCallback(AuthAidlService$1 service, Bundle params, CountDownLatch latch) {
        this.service = service;
        this.params = params;
        this.latch = latch;
    }

    @Override
    public void onFinish(int resultCode, Bundle resultBundle) {
        // Only result code 0 is read. Any other code leaves params unchanged and goes straight to
        // the countdown.
        if (resultCode == 0) {
            ALBiometricsResult result =
                    (ALBiometricsResult) resultBundle.getSerializable("K_RESULT_DATA");
            // A missing result object or a null face result also leaves params unchanged.
            ALFaceDetectResult
                    faceResult = result != null ? result.getFaceResult() : null;
            if (faceResult != null) {
                params.putBoolean("hasFace", faceResult.hasFace());
                params.putInt("faceDetected", faceResult.facesDetected());
                params.putInt("imageWidth", faceResult.getImageWidth());
                params.putInt("imageHeight", faceResult.getImageHeight());
                // The face box keys left, top, right and bottom are written only when a face was
                // found, so readers must check hasFace before using them. For example, with
                // hasFace false only width, height and the quality fields are present.
                if (faceResult.hasFace()) {
                    params.putInt("left", faceResult.getFaceSize().left);
                    params.putInt("top", faceResult.getFaceSize().top);
                    params.putInt("right", faceResult.getFaceSize().right);
                    params.putInt("bottom", faceResult.getFaceSize().bottom);
                }
                params.putFloat("brightness", faceResult.getBrightness());
                params.putFloat("gaussianBlur", faceResult.getGaussianBlur());
                params.putFloat("motionBlur", faceResult.getMotionBlur());
                params.putFloat("faceQuality", faceResult.getFaceQuality());
                params.putIntArray("errors", faceResult.getErrors());
                params.putBoolean("success", faceResult.isSuccess());
            }
        }
        // Runs after every branch, success, failure or missing data alike, so a thread waiting on
        // the latch is released once per callback.
        latch.countDown();
    }
}
