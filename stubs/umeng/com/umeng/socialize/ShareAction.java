// Stand-in for Umeng Share's ShareAction (com.umeng.socialize.ShareAction): collects the platform,
// media and listener; share() answers the listener on the main thread, with onStart and then onError
// (nothing reaches the platform) unless a test has called UMShareAPI.setShareResult(true), which
// makes it onResult.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private Object media;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        media = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Without a callback this stub does nothing, while Umeng's share() still opens the platform.
     */
    public void share() {
        if (listener == null) {
            return;
        }
        final UMShareListener l = listener;
        final SHARE_MEDIA p = platform;
        final boolean shared = UMShareAPI.shareSucceeds();
        UMShareAPI.MAIN.post(() -> {
            l.onStart(p);
            if (shared) {
                l.onResult(p);
            } else {
                l.onError(p, new IllegalStateException("分享服务不可用"));
            }
        });
    }
}
