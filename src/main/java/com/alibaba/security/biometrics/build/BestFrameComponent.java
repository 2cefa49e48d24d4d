/*
 * Watches for the screen turning off while a biometrics page is active. start registers a receiver
 * for the system screen-off broadcast on the activity and keeps the event listener. stop
 * unregisters that receiver. Both lifecycle methods return false.
 */
package com.alibaba.security.biometrics.build;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import com.alibaba.security.biometrics.ALBiometricsEventListener;
import com.alibaba.security.biometrics.activity.BaseAlBioActivity;
import com.alibaba.security.biometrics.params.ALBiometricsParams;
import com.alibaba.security.biometrics.theme.ALBiometricsConfig;
import com.alibaba.security.common.utils.LocalBroadcastManagerUtils;

public class BestFrameComponent extends AbstractPageComponent {

    /**
     * 监听屏幕关闭
     */
    public BroadcastReceiver screenOffReceiver = new ScreenOffReceiver(BestFrameComponent.this);

    /**
     * Pair with stop on the same activity, because the receiver is registered against that
     * activity's context and must be unregistered from it.
     */
    @Override
    public boolean start(BaseAlBioActivity activity, ALBiometricsParams params, ALBiometricsConfig config,
            ALBiometricsEventListener listener) {
        // Registered through the activity's own registerReceiver so the system broadcast is delivered.
        IntentFilter filter = new IntentFilter("android.intent.action.SCREEN_OFF");
        activity.registerReceiver(screenOffReceiver, filter);
        this.eventListener = listener;
        return false;
    }

    @Override
    public boolean stop(BaseAlBioActivity activity) {
        unregisterReceiver2(activity);
        return false;
    }

    /**
     * Unregister failures are swallowed. The field is cleared in finally whether or not
     * unregistering succeeded, so a second call finds null and does nothing.
     */
    private void unregisterReceiver2(Activity activity) {
        if (screenOffReceiver != null) {
            try {
                activity.unregisterReceiver(screenOffReceiver);
            } catch (Exception e) {
                // ignore error
            } finally {
                screenOffReceiver = null;
            }
        }
    }
}
