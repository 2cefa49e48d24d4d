package com.alibaba.security.biometrics.service.build;

public final class BuildConfig {

    public static final boolean DEBUG = false;

    public static final String LIBRARY_PACKAGE_NAME = "com.alibaba.security.biometrics.service";

    public static final String BUILD_TYPE = "release";

    public static final String FLAVOR = "cloud";
    public static final int VERSION_CODE = 3;
    public static final String VERSION_NAME = "3.0";

}
