/*
 * Inspector used for special models; both overrides only call the CameraEnvironmentInspector
 * versions, so results match that class.
 */
package com.alibaba.security.biometrics.build;

import android.content.Context;

public class SpecialModelInspector extends CameraEnvironmentInspector {
    
    public SpecialModelInspector(Context context) {
        super(context);
    }

    @Override
    public boolean checkEnvironment(boolean isCheckEnabled) {
        return super.checkEnvironment(isCheckEnabled);
    }

    @Override
    public int getErrorCode() {
        return super.getErrorCode();
    }
}
