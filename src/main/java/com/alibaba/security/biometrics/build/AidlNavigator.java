/*
 * Adapts an AIDL service object to the biometrics navigator. The event listener comes from the
 * service's this$0 field, and the params are the Bundle passed at construction.
 */
package com.alibaba.security.biometrics.build;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.security.biometrics.ALBiometricsEventListener;
import com.alibaba.security.biometrics.ALBiometricsNavigator;
import com.alibaba.security.biometrics.aidl.AuthAidlService$1;

/**
 * AIDL navigator.
 */
public class AidlNavigator extends ALBiometricsNavigator {
    public final AuthAidlService$1 service;

    public final Bundle params;

    public AidlNavigator(AuthAidlService$1 service, Context context, Bundle params) {
        super(context);
        this.service = service;
        this.params = params;
    }

    @Override
    public ALBiometricsEventListener getEventListener() {
        return service.this$0;
    }

    @Override
    public Bundle getParams() {
        // Returns the same Bundle reference given to the constructor, not a copy.
        return params;
    }
}
