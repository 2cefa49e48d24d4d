/*
 * Checks on resume whether the device can run detection. It tests NEON support first, then runs an
 * environment check from InspectorSelector that uses the supportX86 flag in ConfigManager's
 * params. A failed check reports an error code to the DetectController instance, marks it not
 * finished and returns true. Passing both marks it finished and returns false.
 */
package com.alibaba.security.biometrics.build;

import com.alibaba.security.biometrics.ALBiometricsEventListener;
import com.alibaba.security.biometrics.activity.BaseAlBioActivity;
import com.alibaba.security.biometrics.params.ALBiometricsParams;
import com.alibaba.security.biometrics.theme.ALBiometricsConfig;
import com.alibaba.security.common.utils.SystemUtils;

@KeepAnnotation(priority = 8)
public class ScreenComponent extends AbstractPageComponent {

    /**
     * Created in onEvent and dereferenced in onResume, so onEvent has to run first.
     */
    public EnvironmentInspector inspector;

    @Override
    public boolean onEvent(BaseAlBioActivity activity, ALBiometricsParams params, ALBiometricsConfig config,
                           ALBiometricsEventListener eventListener) {
        inspector = new InspectorSelector(activity.getApplicationContext());
        return false;
    }

    @Override
    public boolean onResume(BaseAlBioActivity activity) {
        // Checked first, so a device without NEON never reaches the inspector.
        if (!SystemUtils.supportNEON()) {
            PageComponentHolder.getSingleInstance(DetectController.class)
                    .notifyError(-10100);
            PageComponentHolder.getSingleInstance(DetectController.class)
                    .setFinished(false);
            return true;
        }
        boolean x86 = ConfigManager.getParams().supportX86;
        boolean checkResult = inspector.checkEnvironment(x86);
        if (!checkResult) {
            // The inspector supplies the code for its failed check, so it is read only on this
            // path.
            int code = inspector.getErrorCode();
            PageComponentHolder.getSingleInstance(DetectController.class)
                    .notifyError(code);
            PageComponentHolder.getSingleInstance(DetectController.class)
                    .setFinished(false);
            return true;
        }
        PageComponentHolder.getSingleInstance(DetectController.class)
                .setFinished(true);
        return false;
    }
}
