package com.alibaba.security.biometrics.jni.build;

/**
 * 占位类
 **/
public class PlaceholderBuildClass {
}
