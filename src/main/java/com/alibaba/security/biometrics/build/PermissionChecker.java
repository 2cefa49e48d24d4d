/*
 * Checks a permission for the pid and uid of the current Binder call and returns
 * Context.checkPermission's result; a null context or permission throws IllegalArgumentException.
 */
package com.alibaba.security.biometrics.build;

import android.content.Context;
import android.os.Binder;

public class PermissionChecker {
    public static int checkCallingPermission(Context context, String permission) {
        if(permission == null || context == null) {
            throw new IllegalArgumentException("context or permission is null");
        } else {
            return context.checkPermission(permission, Binder.getCallingPid(), Binder.getCallingUid());
        }
    }
}
