/*
 * Keeps the params passed to onEvent and a fresh ViewState for the page. It exposes the params
 * through a static lookup of the ConfigManager instance that PageComponentHolder returns. Priority
 * 10 puts it ahead of the priority 9 and 8 components under ComponentOrderComparator.
 */
package com.alibaba.security.biometrics.build;

import com.alibaba.security.biometrics.ALBiometricsEventListener;
import com.alibaba.security.biometrics.activity.BaseAlBioActivity;
import com.alibaba.security.biometrics.params.ALBiometricsParams;
import com.alibaba.security.biometrics.theme.ALBiometricsConfig;

@KeepAnnotation(priority = 10)
public class ConfigManager extends AbstractPageComponent {

    public ViewState biometricsConfig = null;
    public ALBiometricsParams params = null;

    /**
     * Never returns null. Before onEvent has stored params, callers get a new default
     * ALBiometricsParams that is not saved, so each such call builds another one.
     */
    public static ALBiometricsParams getParams() {
        ALBiometricsParams params = PageComponentHolder.getSingleInstance(ConfigManager.class)
                .getParamsField();
        if (params == null) {
            params = new ALBiometricsParams();
        }
        return params;
    }

    public ALBiometricsParams getParamsField() {
        return params;
    }

    /**
     * Creates the ViewState lazily when onEvent has not run yet; onEvent later replaces it with a
     * new one anyway.
     */
    public ViewState getConfig() {
        if (biometricsConfig == null) {
            biometricsConfig = new ViewState();
        }
        return biometricsConfig;
    }

    @Override
    public boolean onEvent(BaseAlBioActivity activity, ALBiometricsParams params, ALBiometricsConfig config,
                           ALBiometricsEventListener eventListener) {
        this.params = params;
        this.biometricsConfig = new ViewState();
        this.eventListener = eventListener;
        return false;
    }
}
