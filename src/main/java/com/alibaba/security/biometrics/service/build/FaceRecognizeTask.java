/*
 * Holds one frame's image data, size and angle. When run on the machine's handler, it passes them
 * to the machine's recognize method through the adjust-end state. Any Throwable from recognition
 * is logged and not rethrown, so a failure does not propagate into the handler's thread.
 */
package com.alibaba.security.biometrics.service.build;

import com.alibaba.security.common.log.Logging;

public class FaceRecognizeTask implements Runnable {
    public final AdjustEndState adjustEndState;
    public final byte[] imageData;
    public final int imageWidth;
    public final int imageHeight;
    public final int imageAngle;

    public FaceRecognizeTask(AdjustEndState adjustEndState,
                             byte[] imageData,
                             int imageWidth, int imageHeight,
                             int imageAngle) {
        this.adjustEndState = adjustEndState;
        this.imageData = imageData;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.imageAngle = imageAngle;
    }

    @Override
    public void run() {
        try {
            adjustEndState.machine.recognize(imageData, imageWidth, imageHeight, imageAngle);
        } catch (Throwable t) {
            Logging.e(BaseBiometricsState.TAG, t);
        }
    }
}
