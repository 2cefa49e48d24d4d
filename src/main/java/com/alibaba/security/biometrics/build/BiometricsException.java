package com.alibaba.security.biometrics.build;

/**
 * Exception thrown by the biometrics library when an error occurs.
 */
public class BiometricsException extends Exception {
    public int mErrorCode;

    /**
     * Leaves mErrorCode at 0. The constructors without an explicit code use -10102.
     */
    public BiometricsException() {
        super();
    }

    /**
     * 获取错误码
     * @return 错误码
     */
    public int getErrorCode() {
        return mErrorCode;
    }

    /**
     * @param message 错误信息 The error message
     */
    public BiometricsException(String message) {
        super(message);
        mErrorCode = -10102;
    }

    /**
     * @param errorCode 指定错误码
     * @param message 错误信息
     */
    public BiometricsException(int errorCode, String message) {
        super(message);
        mErrorCode = errorCode;
    }

    /**
     * @param cause 引起的原因
     */
    public BiometricsException(Throwable cause) {
        super(cause);
        mErrorCode = -10102;
    }

    /**
     * @param message 错误信息
     * @param cause 引起的原因
     */
    public BiometricsException(String message, Throwable cause) {
        super(message, cause);
        mErrorCode = -10102;
    }
}
