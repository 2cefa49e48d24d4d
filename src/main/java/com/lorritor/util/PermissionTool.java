/*
 * Handles runtime permissions for a fragment. requestPermission asks only for what is missing,
 * hasDeniedPermission reads the outcome handed to onRequestPermissionsResult, and
 * showPermissionDeniedDialog tells the user which permission is missing.
 */
package com.lorritor.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public class PermissionTool {

    /**
     * Asks the fragment's host for the permissions not yet granted. True means a request is
     * pending and the caller continues in onRequestPermissionsResult.
     */
    public static boolean requestPermission(Fragment fragment, String[] permissions, int requestCode) {
        // Below API 23 there is no runtime request; returning false lets the caller go on at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // fragment.getActivity() is dereferenced here, so the fragment must be attached.
            if (fragment.getActivity().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return false;
        }
        // Only the missing permissions are requested; e.g. of camera and microphone, with camera
        // already granted, only microphone is asked for.
        fragment.requestPermissions(missing.toArray(new String[0]), requestCode);
        return true;
    }

    /**
     * The first permission that was refused, or null when all were granted.
     */
    public static String hasDeniedPermission(String[] permissions, int[] grantResults) {
        // Looping to the shorter of the two arrays avoids indexing past either one.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                return permissions[i];
            }
        }
        return null;
    }

    public static void showPermissionDeniedDialog(Activity activity, String permission, DialogInterface.OnClickListener listener) {
        // The dialog cannot be cancelled, so it can be left only through OK and the listener.
        new AlertDialog.Builder(activity)
                .setMessage("缺少必要权限：" + permission + "\n请在设置中开启后重试")
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, listener)
                .show();
    }
}
