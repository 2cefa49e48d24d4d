/*
 * Holds the settings, listener, context and state for one face-verification run, and launches it.
 * open first checks that the CPU supports NEON, then may preload theme files and check the camera
 * environment. Any failed check records two log events and cancels through the listener instead of
 * launching. When every check passes, open shows either the dialog or the activity, and each
 * receives this manager. Callers set params, listener, config and dialog mode before calling open.
 */
package com.alibaba.security.biometrics.build;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.security.biometrics.ALBiometricsEventListener;
import com.alibaba.security.biometrics.activity.ALBiometricsActivity;
import com.alibaba.security.biometrics.activity.ALBiometricsDialog;
import com.alibaba.security.biometrics.params.ALBiometricsKeys;
import com.alibaba.security.biometrics.params.ALBiometricsParams;
import com.alibaba.security.biometrics.theme.ALBiometricsConfig;
import com.alibaba.security.common.log.Logging;
import com.alibaba.security.common.track.model.TrackLog;
import com.alibaba.security.common.utils.JsonUtils;
import com.alibaba.security.common.utils.SystemUtils;

/**
 * manager
 */
public class BiometricsManager implements ALBiometricsKeys {

    public static final String TAG = "ALBiometricsManager";

    /**
     * Lifecycle of a run. The constructor starts at INITED; the other stages are set from outside
     * through setState.
     */
    public enum ManagerState {
        /**
         * 初始化
         */
        INITED,
        /**
         * 检测中
         */
        PROCESSING,
        /**
         * 取消
         */
        CANCELED,
        /**
         * 检测结束
         */
        PROCESS_END
    }

    /**
     * Must be set before open, because the NEON failure path calls onCancel on it without a null
     * check.
     */
    public ALBiometricsEventListener listener;

    public ALBiometricsParams params;

    public Context context;
    public Bundle bundle;
    public ALBiometricsConfig config;
    public ManagerState state;
    public boolean dialogMode;

    /**
     * Starts with empty params and bundle and with dialog mode off; withParams later replaces both
     * params and bundle.
     */
    public BiometricsManager(Context context) {
        this.state = ManagerState.INITED;
        this.params = new ALBiometricsParams();
        this.bundle = new Bundle();
        this.dialogMode = false;
        this.context = context;
    }

    /**
     * Launching and the inspectors use the context given to the constructor (getContext()), not
     * the argument passed here.
     */
    public void open(Context context) {
        if (Logging.isEnable()) {
            Logging.d(TAG, "open start ..." + JsonUtils.toJSON(params));
        }
        // The manager is handed to the shared recorder before any event is recorded on the failure
        // paths below.
        LogRecorder.getInstance().setManager(this);
        // 判断系统是否支持NEON指令集
        if (!SystemUtils.supportNEON()) {
            // The failure path records two events in order. First "10000", with nav "1" or "0"
            // from stepNav. Then "10031", with succ 0, reason -10100, retry_tt 0 and the nav and
            // adjust flags as 1 or 0. The same reason code is then passed to onCancel.
            Bundle beatBundle = new Bundle();
            beatBundle.putString("nav", params.stepNav ? "1" : "0");
            beatBundle.putString("code", "10000");
            beatBundle.putString("eventId", "10000");
            LogRecorder.getInstance().record("10000", beatBundle);

            Bundle closeBundle = new Bundle();
            closeBundle.putInt("succ", 0);
            closeBundle.putInt("reason", -10100);
            closeBundle.putString("code", "10031");
            closeBundle.putString("eventId", "10031");
            closeBundle.putInt("retry_tt", 0);
            closeBundle.putInt("time_show_nav", params.stepNav ? 1 : 0);
            closeBundle.putInt("time_adj_enable", params.stepAdjust ? 1 : 0);
            LogRecorder.getInstance().record("10031", closeBundle);
            getListener().onCancel(-10100);
            return;
        }
        if (getContext() != null && params.theme != null) {
            // 指定了主题时预加载主题资源
            ThemeManager.getInstance().setContext(getContext());
            if (ThemeManager.getInstance().buildDownloadQueue(params.theme).size() > 0) {
                ThemeManager.getInstance().preloadThemeFiles(ThemeManager.THEME_ORANGE, 3);
                try {
                    // When the theme has files queued for download, the orange theme is preloaded
                    // with argument 3 and the thread sleeps 150 ms before continuing. An
                    // interrupted or failed sleep is only logged.
                    Thread.sleep(150);
                } catch (Throwable ex) {
                    Logging.e(TAG, ex);
                }
            }
        }

        // The special-model list comes from backCameraCfg and must be set before isSpecialModel is
        // consulted just below.
        DisplayUtil2.setSpecialModels(params.backCameraCfg);
        if (!params.showCheckDialog) {
            // 不显示检测对话框时直接检测运行环境
            EnvironmentInspector environmentInspector = DisplayUtil2.isSpecialModel()
                    ? new SpecialModelInspector(getContext()) : new CameraEnvironmentInspector(getContext());
            // This check runs only when showCheckDialog is false. Special models use
            // SpecialModelInspector and others use CameraEnvironmentInspector; supportX86 is
            // passed to the check.
            if (!environmentInspector.checkEnvironment(params.supportX86)) {
                // The same two events are recorded, with the inspector's error code as reason, and
                // that code goes to onCancel. Without a listener nothing is recorded, but open
                // still returns without launching.
                if (getListener() != null) {
                    Bundle beatBundle = new Bundle();
                    beatBundle.putString("nav", params.stepNav ? "1" : "0");
                    beatBundle.putString("code", "10000");
                    beatBundle.putString("eventId", "10000");
                    LogRecorder.getInstance().record("10000", beatBundle);
                    Bundle closeBundle = new Bundle();
                    closeBundle.putInt("succ", 0);
                    closeBundle.putInt("reason", environmentInspector.getErrorCode());
                    closeBundle.putString("code", "10031");
                    closeBundle.putString("eventId", "10031");
                    closeBundle.putInt("retry_tt", 0);
                    closeBundle.putInt("time_show_nav", params.stepNav ? 1 : 0);
                    closeBundle.putInt("time_adj_enable", params.stepAdjust ? 1 : 0);
                    LogRecorder.getInstance().record("10031", closeBundle);
                    getListener().onCancel(environmentInspector.getErrorCode());
                }
                return;
            }
        }
        // Built from the class name plus the current time in milliseconds; only the activity path
        // receives it.
        String flowId = BiometricsManager.class.getName() + "." + System.currentTimeMillis();

        // dialogMode picks the launch target, so setDialogMode must be called before open to take
        // effect.
        if (dialogMode) {
            ALBiometricsDialog.show(getContext(), this);
        } else {
            ALBiometricsActivity.start(getContext(), flowId, this);
        }

    }

    public ManagerState getState() {
        return state;
    }

    public Context getContext() {
        return context;
    }

    public ALBiometricsEventListener getListener() {
        return listener;
    }

    public ALBiometricsParams getParams() {
        return params;
    }

    public Bundle getBundle() {
        return this.bundle;
    }

    private void logTrack(TrackLog trackLog) {
        getListener().onLogTrack(trackLog);
    }

    public void setListener(ALBiometricsEventListener listener) {
        this.listener = listener;
    }

    public void setDialogMode(boolean dialogMode) {
        this.dialogMode = dialogMode;
    }

    public BiometricsManager withParams(Bundle bundle, ALBiometricsParams params) {
        this.params = params;
        this.bundle = bundle;
        return this;
    }

    public ALBiometricsConfig getConfig() {
        // Lazily builds a default config on first access when none was set; a later setConfig
        // replaces it.
        if (config == null) {
            config = new ALBiometricsConfig.Builder().build();
        }
        return config;
    }

    public void setConfig(ALBiometricsConfig config) {
        this.config = config;
    }

    public void setState(ManagerState state) {
        this.state = state;
    }
}
