package com.alibaba.security.biometrics.jni.build;

/**
 * 版本信息
 *
 */
public class VersionInfo {
    /**
     * SO版本号
     **/
    public static final String SO_VERSION = "3.3.0";

    /**
     * 版本名
     */
    public static final String VERSION_NAME = "4.3.1";
}
