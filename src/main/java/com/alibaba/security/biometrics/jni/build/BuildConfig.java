package com.alibaba.security.biometrics.jni.build;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String PACKAGE_NAME = "com.alibaba.security.biometrics.jni";
    public static final String FLAVOR = "cloud";
    public static final String VERSION_NAME = "3.0";
    public static final int MIN_LEVEL = 16;
}
