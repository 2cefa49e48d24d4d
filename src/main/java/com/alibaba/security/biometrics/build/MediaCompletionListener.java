/*
 * MediaPlayer completion handler that releases the audio file AudioService keeps in its shared
 * audioFile field.
 */
package com.alibaba.security.biometrics.build;

import android.media.MediaPlayer;

import com.alibaba.security.common.log.Logging;

import java.io.IOException;

/**
 * 播放完成时关闭当前音频文件
 */
public class MediaCompletionListener implements MediaPlayer.OnCompletionListener {

    public final AudioService audioService;

    public MediaCompletionListener(AudioService audioService) {
        this.audioService = audioService;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        try {
            if (audioService.audioFile != null) {
                audioService.audioFile.close();
                // The field is cleared only after close succeeds. If close throws IOException, the
                // error is logged under "MediaService" and the field keeps the old handle.
                audioService.audioFile = null;
            }
        } catch (IOException ex) {
            Logging.e("MediaService", ex);
        }
    }
}
