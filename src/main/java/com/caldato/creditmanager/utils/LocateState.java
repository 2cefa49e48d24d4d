/*
 * Three distinct int status codes for locating, success and failure.
 */
package com.caldato.creditmanager.utils;

/**
 * 描述：定位状态码
 */
public class LocateState {
    public static final int LOCATING = 111;
    public static final int SUCCESS = 888;
    public static final int FAILED = 666;
}
