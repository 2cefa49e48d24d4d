/*
 * Environment check contract: checkEnvironment reports pass or fail, and getErrorCode gives the
 * reason code.
 */
package com.alibaba.security.biometrics.build;

public interface EnvironmentInspector {
    int getErrorCode();
    
    boolean checkEnvironment(boolean isCheckEnabled);
}
