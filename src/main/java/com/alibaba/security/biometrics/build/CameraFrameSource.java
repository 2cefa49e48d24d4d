package com.alibaba.security.biometrics.build;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;

/**
 * Camera source contract. Preview frames go to FrameCallback and still image bytes go to
 * ImageDataCallback. isOpened and isPreviewing report state, and release frees the camera.
 */
public interface CameraFrameSource {

    /**
     * 启动相机.
     */
    void startCamera(Context context, FrameCallback callback);

    /**
     * 设置相机预览界面装载器.
     */
    void setPreviewDisplay(SurfaceHolder staticSurface, float previewRatio);

    /**
     * Set the image data callback.
     */
    void setImageCallback(ImageDataCallback imageDataCallback);

    /**
     * Check if the camera is opened.
     *
     * @return opened or not
     */
    boolean isOpened();

    /**
     * Check if the camera is previewing.
     *
     * @return previewing or not
     */
    boolean isPreviewing();

    /**
     * Get the camera parameters.
     *
     * @return the camera parameters
     */
    Camera.Parameters getParameters();

    /**
     * Release the camera.
     */
    void release();

    /**
     * 图片数据回调.
     */
    public interface FrameCallback {

        /**
         * 回调方法.
         *
         * @param data 数据内容
         */
        void onFrame(byte[] data, int width, int height, int orientation);
    }
}
