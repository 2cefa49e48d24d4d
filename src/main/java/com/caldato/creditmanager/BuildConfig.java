package com.caldato.creditmanager;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.caldato.haoqidai";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "Tencent";
  public static final int VERSION_CODE = 77;
  public static final String VERSION_NAME = "6.5.7";
  public static final boolean LOG_DEBUG = false;
}
