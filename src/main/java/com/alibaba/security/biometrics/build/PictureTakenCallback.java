/*
 * Passes the data of a taken picture to the adapter's image callback, if one is set, then restarts
 * the camera preview.
 */
package com.alibaba.security.biometrics.build;

import android.hardware.Camera;

public class PictureTakenCallback implements Camera.PictureCallback {
    public final HalCameraAdapter host;

    public PictureTakenCallback(HalCameraAdapter host) {
        this.host = host;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        if (HalCameraAdapter.getImageCallback(host) != null) {
            HalCameraAdapter.getImageCallback(host).onImageData(data);
        }
        // Preview is stopped and started again because the camera halts preview after takePicture.
        // The previewing flag is then set to true to match.
        HalCameraAdapter.getCamera(host).stopPreview();
        HalCameraAdapter.getCamera(host).startPreview();
        HalCameraAdapter.setPreviewing(host, true);
    }
}
