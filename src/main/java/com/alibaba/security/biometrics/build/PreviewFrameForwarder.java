/*
 * Forwards each camera preview frame to a FrameCallback, together with the preview width, height
 * and the orientation fixed at construction.
 */
package com.alibaba.security.biometrics.build;

import android.hardware.Camera;

public class PreviewFrameForwarder implements Camera.PreviewCallback {
    public final HalCameraAdapter host;

    public final CameraFrameSource.FrameCallback callback;

    public final int orientation;

    public PreviewFrameForwarder(HalCameraAdapter host,
                                 CameraFrameSource.FrameCallback callback,
                                 int orientation) {
        this.host = host;
        this.callback = callback;
        this.orientation = orientation;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        try {
            // The preview size is read from the camera parameters only on the first frame and
            // cached on the adapter. Later frames reuse that cached size.
            if (HalCameraAdapter.getPreviewSize(host) == null) {
                HalCameraAdapter.setPreviewSize(host, camera.getParameters().getPreviewSize());
            }
            // An exception here, whether from reading the size or from the callback, is caught, so
            // only that frame is skipped.
            callback.onFrame(data, HalCameraAdapter.getPreviewSize(host).width,
                    HalCameraAdapter.getPreviewSize(host).height, orientation);
        } catch (Exception e) {
        }
    }
}
