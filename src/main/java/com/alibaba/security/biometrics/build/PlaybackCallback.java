package com.alibaba.security.biometrics.build;

/**
 * 音频播放回调
 */
public interface PlaybackCallback {

    /**
     * 播放完成
     */
    void onComplete();
}
