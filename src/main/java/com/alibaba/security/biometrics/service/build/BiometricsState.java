/*
 * Contract for a node of the biometrics state machine: enter() and exit() bracket its activity,
 * and handleMessage processes each message, returning in ReflectDetectEndState whether it consumed
 * it.
 */
package com.alibaba.security.biometrics.service.build;

import android.os.Message;

public interface BiometricsState {
    /**
     * 是否启用
     */
    public final static boolean ENABLED = true;

    /**
     * 是否禁用
     */
    public final static boolean DISABLED = false;

    /**
     * 进行逻辑处理
     */
    public boolean handleMessage(Message msg);

    /**
     * 进入节点
     */
    public void enter();

    /**
     * 退出节点
     */
    public void exit();

    /**
     * 获得名称
     */
    public String getName();
}
