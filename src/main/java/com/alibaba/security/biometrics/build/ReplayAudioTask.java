/*
 * Runnable that behaves the same as PlayAudioTask: run starts resId through startPlayWithCallback
 * with a null callback.
 */
package com.alibaba.security.biometrics.build;

/**
 * 播放指定音频资源的任务
 */
public class ReplayAudioTask implements Runnable {

    public final AudioService audioService;
    public final int resId;

    public ReplayAudioTask(AudioService audioService, int resId) {
        this.audioService = audioService;
        this.resId = resId;
    }

    @Override
    public void run() {
        audioService.startPlayWithCallback(resId, null);
    }
}
