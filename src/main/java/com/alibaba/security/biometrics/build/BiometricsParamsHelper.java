/*
 * Binds the generic ParamsHelper to ALBiometricsParams. This subclass only adds a log tag and a
 * constructor that hands the Bundle to the parent.
 */
package com.alibaba.security.biometrics.build;

import android.os.Bundle;

import com.alibaba.security.biometrics.params.ALBiometricsKeys;
import com.alibaba.security.biometrics.params.ALBiometricsParams;
import com.alibaba.security.biometrics.service.util.params.ParamsHelper;

/**
 * 生物识别参数帮助类
 */
public class BiometricsParamsHelper extends ParamsHelper<ALBiometricsParams> implements ALBiometricsKeys {

    public static final String TAG = "ABParamsHelper";



    public BiometricsParamsHelper(Bundle bundle) {
        super(bundle);
    }


}
