package com.alibaba.security.biometrics.build;

/**
 * 阶段
 */
public enum DetectPhase {
    //初始化状态
    PHASE_INIT,
    // 展示取景框
    PHASE_OPEN_CAMERA,
    // 开始识别
    PHASE_OPEN_DETECTING,
    // 展示动作指引框
    PHASE_OPEN_DETECTING_ACTION,
    // 展示调整位置指引框
    PHASE_OPEN_DETECTING_ADJUST,
    // 识别失败
    PHASE_OPEN_DETECT_ERROR,
    // 识别成功
    PHASE_OPEN_DETECT_SUCCESS,
    // 过程结束
    PHASE_FINISH;
}
