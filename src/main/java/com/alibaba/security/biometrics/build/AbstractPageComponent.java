/*
 * Gives page components a do-nothing base. Every lifecycle hook returns false, and onEvent only
 * saves the event listener in a public field for subclasses to read later, so a subclass overrides
 * just the hooks it needs.
 */
package com.alibaba.security.biometrics.build;

import com.alibaba.security.biometrics.ALBiometricsEventListener;
import com.alibaba.security.biometrics.activity.BaseAlBioActivity;
import com.alibaba.security.biometrics.params.ALBiometricsParams;
import com.alibaba.security.biometrics.theme.ALBiometricsConfig;

public abstract class AbstractPageComponent implements PageComponent {

    public static final String TAG = "AlBiometricsPageComponent";

    /**
     * Set by onEvent and null until onEvent has run.
     */
    public ALBiometricsEventListener eventListener;

    @Override
    public boolean onEvent(BaseAlBioActivity activity, ALBiometricsParams params, ALBiometricsConfig config,
                           ALBiometricsEventListener eventListener) {
        this.eventListener = eventListener;
        return false;
    }

    @Override
    public boolean onCreate(BaseAlBioActivity activity) {
        return false;
    }

    @Override
    public boolean onResume(BaseAlBioActivity activity) {
        return false;
    }

    @Override
    public boolean onDestroy(BaseAlBioActivity activity) {
        return false;
    }
}
