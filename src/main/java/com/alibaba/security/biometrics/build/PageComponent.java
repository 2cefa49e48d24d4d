/*
 * Contract for page components: onEvent hands in the activity, params, config and listener, and
 * the three lifecycle hooks take only the activity. In the components shown, a hook returns true
 * only when its check failed or it had to request something.
 */
package com.alibaba.security.biometrics.build;

import com.alibaba.security.biometrics.ALBiometricsEventListener;
import com.alibaba.security.biometrics.activity.BaseAlBioActivity;
import com.alibaba.security.biometrics.params.ALBiometricsParams;
import com.alibaba.security.biometrics.theme.ALBiometricsConfig;

public interface PageComponent {

    boolean onEvent(BaseAlBioActivity activity, ALBiometricsParams params, ALBiometricsConfig config,
                    ALBiometricsEventListener eventListener);

    boolean onCreate(BaseAlBioActivity activity);

    boolean onResume(BaseAlBioActivity activity);

    boolean onDestroy(BaseAlBioActivity activity);
}
