/*
 * Makes sure the camera permission is held when the page resumes. If the permission is missing,
 * the first resume asks for it, and a later resume still without it reports the denial through
 * PermissionUtil and finishes the activity. The outcome comes back through
 * onRequestPermissionsResult, which records it. When that outcome is empty, it also reports an
 * error to the DetectController instance. onCreate adjusts the window only while no request has
 * been made and the permission has not been found granted.
 */
package com.alibaba.security.biometrics.build;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

import com.alibaba.security.biometrics.ALBiometricsEventListener;
import com.alibaba.security.biometrics.activity.BaseAlBioActivity;
import com.alibaba.security.biometrics.params.ALBiometricsParams;
import com.alibaba.security.biometrics.theme.ALBiometricsConfig;

@KeepAnnotation(priority = 9)
public class FaceDetectComponent extends AbstractPageComponent {

    /**
     * Set once a request has been made or the permission was found granted. It decides whether the
     * next resume that lacks the permission asks again or gives up.
     */
    public boolean permissionRequested;
    /**
     * Holds the first grant result. It is 404 while a request is pending and -1 when the result
     * array came back empty.
     */
    public int permissionResult;
    public static final int requestCode = 1;

    @Override
    public boolean onEvent(BaseAlBioActivity activity, ALBiometricsParams params, ALBiometricsConfig config,
                           ALBiometricsEventListener eventListener) {
        this.eventListener = eventListener;
        return false;
    }

    @Override
    public boolean onResume(BaseAlBioActivity activity) {
        // True is returned only on the missing-permission path; a granted permission returns false
        // and marks the permission as handled.
        if (PermissionChecker.checkSelfPermission(activity, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermission(activity, new String[]{Manifest.permission.CAMERA}, requestCode);
            return true;
        } else {
            permissionRequested = true;
            return false;
        }
    }

    public boolean hasCameraPermission(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission(@NonNull Activity activity, @NonNull String[] permissions,
                                   @IntRange(from = 0) int requestCode) {
        // Only the first call asks the system. Because permissionRequested then stays true, a
        // later call with the permission still absent treats it as denied and closes the activity.
        if (!permissionRequested) {
            permissionResult = 404;
            permissionRequested = true;
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, requestCode);
        } else {
            PermissionUtil.onCameraPermissionDenied(activity);
            activity.finish();
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == this.requestCode) {
            // Android hands back an empty grant array when the request is interrupted, so that
            // case is treated as a failure here.
            if (grantResults.length > 0) {
                permissionResult = grantResults[0];
            } else {
                permissionResult = -1;
                PageComponentHolder.getSingleInstance(DetectController.class)
                        .notifyError(-10103);
            }
        }
    }

    @Override
    public boolean onCreate(BaseAlBioActivity activity) {
        // Skipped when an earlier resume already requested the permission or found it granted.
        if (!permissionRequested) {
            WindowUtil.adjustWindow(activity, -1, true);
        }
        return false;
    }

    @Override
    public boolean onDestroy(BaseAlBioActivity activity) {
        return false;
    }
}
