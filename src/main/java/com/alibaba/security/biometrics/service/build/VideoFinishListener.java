/*
 * Callback for the end of video recording: it stores the finished video's path in the shared
 * detect result and then notifies the VideoRecorder it was built with.
 */
package com.alibaba.security.biometrics.service.build;

import com.alibaba.security.biometrics.service.model.ABDetectContext;
import com.alibaba.security.common.videorecorder.OnCameraVideoReorderListener;

public class VideoFinishListener implements OnCameraVideoReorderListener {
    public final VideoRecorder recorder;

    public VideoFinishListener(VideoRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onFinish(String videoPath) {
        // 录像结束保存录像路径
        ABDetectContext.getInstance().getResult().setVideoS(videoPath);
        VideoRecorder.notifyFinish(recorder);
    }
}
