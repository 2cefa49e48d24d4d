// Stand-in for RxPermissions' per-permission result (com.tbruyelle.rxpermissions2.Permission): the
// permission name, whether it is granted, and, when denied, whether the system would still show its
// rationale (false after "don't ask again").
package com.tbruyelle.rxpermissions2;

public class Permission {

    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
