/*
 * EnvironmentInspector that picks a concrete inspector once, in its constructor, from
 * DisplayUtil2.isSpecialModel, and forwards both methods to it. Because the choice is fixed at
 * construction, later setSpecialModels calls do not change it.
 */
package com.alibaba.security.biometrics.build;

import android.content.Context;

public class InspectorSelector implements EnvironmentInspector {
    
    /**
     * 内部真正检测环境的inspector对象
     */
    public EnvironmentInspector inspector;
    
    /**
     * 根据不同的model构造不同的真实inspector
     * @param context 上下文对象
     */
    public InspectorSelector(Context context) {
        boolean isSpecialModel = DisplayUtil2.isSpecialModel();
        if(isSpecialModel) {
            inspector = new SpecialModelInspector(context);
        } else {
            inspector = new CameraEnvironmentInspector(context);
        }
    }
    
    @Override
    public boolean checkEnvironment(boolean isCheckEnabled) {
        return inspector.checkEnvironment(isCheckEnabled);
    }
    
    @Override
    public int getErrorCode() {
        return inspector.getErrorCode();
    }
}
