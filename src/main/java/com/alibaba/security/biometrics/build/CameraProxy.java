/*
 * Forwards each camera call to a replaceable CameraFrameSource delegate. While no delegate is set,
 * the boolean queries return false, getParameters returns null and the other calls do nothing.
 */
package com.alibaba.security.biometrics.build;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;

public class CameraProxy implements CameraFrameSource {

    /**
     * May be null, or swapped through setDelegate at any time. Each call goes to whichever
     * delegate is set at that moment, and a swap does not release the previous delegate.
     */
    public CameraFrameSource delegate;

    public void setDelegate(CameraFrameSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean isPreviewing() {
        return delegate != null && delegate.isPreviewing();
    }

    @Override
    public Camera.Parameters getParameters() {
        return delegate != null ? delegate.getParameters() : null;
    }

    @Override
    public void release() {
        if (delegate != null) {
            delegate.release();
        }
    }


    @Override
    public void startCamera(Context context, FrameCallback capturedCB) {
        if (delegate != null) {
            delegate.startCamera(context, capturedCB);
        }
    }

    @Override
    public boolean isOpened() {
        return delegate != null && delegate.isOpened();
    }

    @Override
    public void setPreviewDisplay(SurfaceHolder holder, float width) {
        if (delegate != null) {
            delegate.setPreviewDisplay(holder, width);
        }
    }

    @Override
    public void setImageCallback(ImageDataCallback callback) {
        if (delegate != null) {
            delegate.setImageCallback(callback);
        }
    }
}
