package com.alibaba.security.biometrics.build;

/**
 * 语音播放接口
 */
public interface AudioPlayer {

    /**
     * 开始播放
     */
    int startPlay(int rawId);

    /**
     * 开始播放
     */
    int startPlayWithCallback(int rawId, PlaybackCallback callback);

    /**
     * 获取是否是循环播放
     *
     * @return true表示循环播放，false表示不是循环播放
     */
    boolean isLooping();

    /**
     * 设置是否循环播放
     *
     * @param loop true表示循环播放，false表示不是循环播放
     */
    void setLooping(boolean loop);

    /**
     * 是否正在播放
     *
     * @return true表示播放中，false表示未播放
     */
    boolean isPlaying();

    /**
     * 停止播放
     */
    void stop();

    /**
     * 获取音频资源的时长
     *
     * @return 时长
     */
    long getDuration();

    /**
     * 销毁
     */
    void destroy();


}
