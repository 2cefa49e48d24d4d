/*
 * Receives camera frames and passes them to the controller's detector, but only while detection is
 * started and not paused.
 */
package com.alibaba.security.biometrics.build;

/**
 * 获取当前帧数据回调
 */
public class DetectFrameHandler implements CameraController.FrameCallback {

    public final BiometricsController detector;

    public DetectFrameHandler(BiometricsController detector) {
        this.detector = detector;
    }

    /**
     * 单帧数据回调
     */
    @Override
    public void onFrame(byte[] bytes, int width, int height, int orientation) {
        // 暂停状态不检测输入数据
        if (!BiometricsController.isPaused(detector) && BiometricsController.isStarted(detector)) {
            // The first frame accepted during the init or camera-opening phase advances the phase
            // to open-detecting, so later frames skip this step.
            if (BiometricsController.getPhase(detector) == DetectPhase.PHASE_INIT ||
                    BiometricsController.getPhase(detector) == DetectPhase.PHASE_OPEN_CAMERA) {
                BiometricsController.setPhase(detector, DetectPhase.PHASE_OPEN_DETECTING);
            }
            BiometricsController.getDetector(detector).process(bytes, width, height, orientation);
        }
    }

}
