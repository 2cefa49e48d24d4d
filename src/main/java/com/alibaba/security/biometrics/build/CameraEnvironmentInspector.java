/*
 * Decides whether the device can run detection. checkEnvironment runs a chain of tests and stores
 * the first failing test's code in errorCode, which getErrorCode returns, so read the code only
 * after a check. The chain requires NEON support, one of four CPU ABIs, and a non-x86 CPU unless
 * the flag allows it. It also needs a camera facing the direction chosen by
 * DisplayUtil2.isSpecialModel.
 */
package com.alibaba.security.biometrics.build;

import android.content.Context;
import android.hardware.Camera;
import android.os.Build;

import com.alibaba.security.common.log.Logging;
import com.alibaba.security.common.utils.SystemUtils;

public class CameraEnvironmentInspector implements EnvironmentInspector {
    public static final String TAG = "CommonInspector";
    public int errorCode;
    
    public Context context;
    
    public CameraEnvironmentInspector(Context context) {
        this.context = context;
    }
    
    private boolean checkDeviceSupport(boolean isCheckEnabled) {
        // Reset so that a passing run reports 0 rather than a code left from an earlier call.
        errorCode = 0;
        if (!SystemUtils.supportNEON()) {
            errorCode = -10100;
        } else if (!"armeabi-v7a".equalsIgnoreCase(Build.CPU_ABI) &&
                           !"armeabi".equalsIgnoreCase(Build.CPU_ABI) &&
                           !"x86".equalsIgnoreCase(Build.CPU_ABI) &&
                           !"arm64-v8a".equalsIgnoreCase(Build.CPU_ABI)) {
            errorCode = -10104;
        } else if (!isCheckEnabled && SystemUtils.isCpuX86()) {
            errorCode = -10105;
        } else if (!hasCamera(DisplayUtil2.isSpecialModel())) {
            errorCode = -10101;
        } else {
            return true;
        }
        return false;
    }
    
    /**
     * Facing 1 is the front camera and 0 the back one, so false looks for a front camera and true
     * for a back camera.
     */
    private boolean hasCamera(boolean isFrontCamera) {
        int cameraCount = 0;
        try {
            // At API level 8 or below the count stays 0, the loop is skipped and false is
            // returned.
            if(Integer.parseInt(Build.VERSION.SDK) > 8) {
                cameraCount = Camera.getNumberOfCameras();
            }
        } catch (Throwable e) {
            Logging.e(TAG, e);
            return false;
        }

        for (int i = 0; i < cameraCount; i++) {
            try {
                Camera.CameraInfo e = new Camera.CameraInfo();
                Camera.getCameraInfo(i, e);
                if (!isFrontCamera && e.facing == 1) {
                    return true;
                }
                if (isFrontCamera && e.facing == 0) {
                    return true;
                }
            } catch (Throwable e) {
            }
        }

        return false;
    }
    
    @Override
    public int getErrorCode() {
        return errorCode;
    }
    
    @Override
    public boolean checkEnvironment(boolean isCheckEnabled) {
        return !this.checkDeviceSupport(isCheckEnabled)?false:true;
    }
}
