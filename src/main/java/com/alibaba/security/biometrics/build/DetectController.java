/*
 * Liveness page component. initialize creates the BiometricsController presenter, and attachView
 * wires it into the parent view as button listener, action-result listener and presenter. The
 * lifecycle and back-press hooks then forward to the presenter and view. initialize must run
 * before attachView, which uses presenter without a null check. The lifecycle methods return false
 * so the host keeps its own handling, while onBackPressed returns true to stop it.
 */
package com.alibaba.security.biometrics.build;

import android.view.View;

import com.alibaba.security.biometrics.ALBiometricsEventListener;
import com.alibaba.security.biometrics.activity.BaseAlBioActivity;
import com.alibaba.security.biometrics.component.AudioSettingComponent;
import com.alibaba.security.biometrics.logic.view.ALBiometricsDialogParentView;
import com.alibaba.security.biometrics.logic.view.ALBiometricsParentView;
import com.alibaba.security.biometrics.logic.view.AbsBiometricsParentView;
import com.alibaba.security.biometrics.params.ALBiometricsParams;
import com.alibaba.security.biometrics.theme.ALBiometricsConfig;

/**
 * 活体组件
 */
@KeepAnnotation
public class DetectController extends BaseComponent<CameraProxy, AbsBiometricsParentView, BiometricsController>
    implements PageComponent {

    public static final String TAG         = "AlBiometricsPageComponent";

    /**
     * 是否中断
     */
    public boolean             interrupted = false;

    /**
     * 活体上报状态
     */
    public boolean             finished;

    /**
     * SDK 主页组件ui库
     */
    public AbsBiometricsParentView      parentView;

    /**
     * 事件监听
     */
    public ALBiometricsEventListener   eventListener;

    /**
     * 检测状态
     */
    public boolean started;

    /**
     * UI Theme 配置
     */
    public ALBiometricsConfig   config;

    /**
     * 测量控制器
     */
    public BiometricsController presenter;

    /**
     * 初始化组件
     */
    @Override
    public boolean initialize(BaseAlBioActivity activity, ALBiometricsParams param, ALBiometricsConfig config,
                              ALBiometricsEventListener eventListener) {
        // Always returns false; the param argument is not kept.
        this.eventListener = eventListener;
        this.config = config;
        presenter = new BiometricsController(activity);
        return false;
    }

    @Override
    public void attachView(BaseAlBioActivity activity, AbsBiometricsParentView parentView) {
        this.parentView = parentView;
        presenter.setParentView(parentView);
        parentView.setOnButtonClickListener(presenter);
        parentView.setOnCloseListener(closeListener);
        parentView.setPresenter(presenter);

        // Only these two parent view types receive the presenter as detect-action result listener.
        // Each declares the setter itself, hence the separate casts, and any other subtype gets no
        // such listener.
        if (parentView instanceof ALBiometricsParentView) {
            ((ALBiometricsParentView)parentView).setOnDetectActionResultListener(presenter);
        } else if (parentView instanceof ALBiometricsDialogParentView) {
            ((ALBiometricsDialogParentView)parentView).setOnDetectActionResultListener(presenter);
        }

    }

    /**
     * 获取进度
     * @return
     */
    public int getProgress(){
        // -1 means there is no presenter yet, that is, before initialize.
        if (presenter != null) {
            return presenter.getProgress();
        }
        return -1;
    }


    public void resetParentView() {
        if(parentView!=null){
            parentView.reset();
        }
    }

    public void releasePresenter() {
        if(presenter != null){
            presenter.release();
        }
    }

    public void setTitleBarSoundEnabled(boolean isEnabled) {
        if (parentView != null) {
            parentView.setTitleBarSoundEnable(isEnabled);
        }
    }

    public boolean isFinished(){
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    /**
     * 生命周期
     * @param activity
     */
    @Override
    public boolean onActivityStart(BaseAlBioActivity activity) {
        started = true;
        if (presenter != null) {
            presenter.onStart();
        }
        return false;
    }

    /**
     * 生命周期
     * @param activity
     * @return true:中断流程，不执行返回事件处理逻辑
     */
    @Override
    public boolean onBackPressed(BaseAlBioActivity activity) {
        // Once the business retry limit is reached, back ends the flow with error -10405 and the
        // default back action is suppressed.
        if (ConfigManager.getParams().reachBusinessRetryLimit) {
            notifyError(-10405);
            return true;
        }
        // During an active detection phase, a back press only clears started and logs event 10029,
        // consuming the press. A second press, or one in the error, success or finish phase, falls
        // through to the reset.
        if (started
            && presenter.getPhase() != DetectPhase.PHASE_OPEN_DETECT_ERROR
            && presenter.getPhase() != DetectPhase.PHASE_OPEN_DETECT_SUCCESS
            && presenter.getPhase() != DetectPhase.PHASE_FINISH) {
            started = false;
            LogRecorder.getInstance().record("10029", null);
            return true;
        }
        // Resets the presenter and restores the title-bar sound state from the shared
        // AudioSettingComponent mute flag, then lets the host handle back.
        presenter.reset();
        setTitleBarSoundEnabled(!PageComponentHolder.getSingleInstance(AudioSettingComponent.class).isMuted());
        return false;
    }

    /**
     * 生命周期
     * @param activity
     */
    @Override
    public boolean onActivityDestroy(BaseAlBioActivity activity) {
        // Releases the presenter, then destroys the view, and calls presenter.onDestroy last.
        releasePresenter();
        if (parentView != null) {
            parentView.onDestroy();
        }
        if (presenter != null) {
            presenter.onDestroy();
        }
        return false;
    }

    /**
     * 中断回调
     * @param errorCode
     */
    public void notifyError(int errorCode) {
        // The presenter is released first, then the view shows errorCode.
        releasePresenter();
        if (parentView != null) {
            parentView.onError(errorCode);
        }
    }


    public DetectPhase getPhase() {
        if (presenter != null) {
            return presenter.getPhase();
        }
        // Returns null before initialize.
        return null;
    }



    /**
     * 关闭页面按钮
     */
    public View.OnClickListener closeListener   = new ButtonClickListener(this);


    /**
     * These static accessors expose the presenter, parent view and config to code that holds only
     * the component reference.
     */
    public static BiometricsController getPresenter(DetectController component) {
        return component.presenter;
    }

    public static AbsBiometricsParentView getParentView(DetectController component) {
        return component.parentView;
    }

    public static ALBiometricsConfig getConfig(DetectController component) {
        return component.config;
    }

    public void setPresenterListener(ALBiometricsEventListener presenterListener) {
        // Before initialize there is no presenter, so the listener is dropped rather than stored
        // for later.
        if(presenter!=null){
            presenter.setEventListener(presenterListener);
        }
    }
}
