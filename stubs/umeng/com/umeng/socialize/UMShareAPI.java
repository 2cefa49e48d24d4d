// Stand-in for Umeng Share's entry point (com.umeng.socialize.UMShareAPI), which no registry serves.
// A share or sign-in needs the platform's app and Umeng's servers, which the stand-in never reaches:
// isInstall asks the package manager whether the platform's app is installed, and sign-in calls
// (doOauthVerify, getPlatformInfo) answer the listener with onError, on the main thread, unless a
// test has given a sign-in result with setAuthResult. Shares (ShareAction) likewise fail unless a
// test calls setShareResult(true).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ContextUtil;

import java.util.Map;

public class UMShareAPI {

    private static UMShareAPI instance;
    private static Map<String, String> authResult;
    private static boolean shareResult;

    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (ContextUtil.getContext() == null) {
            ContextUtil.setContext(context);
        }
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** For tests: the user data a sign-in completes with from now on; null makes sign-ins fail again. */
    public static synchronized void setAuthResult(Map<String, String> data) {
        authResult = data;
    }

    /** For tests: whether shares succeed from now on (they fail by default). */
    public static synchronized void setShareResult(boolean shared) {
        shareResult = shared;
    }

    static synchronized boolean shareSucceeds() {
        return shareResult;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo(platform.getAppPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Ignores the activity and platform: every platform counts as signed in once a test sets an
     * auth result, whereas Umeng checks the given platform's stored sign-in.
     */
    public boolean isAuthorize(Activity activity, SHARE_MEDIA platform) {
        synchronized (UMShareAPI.class) {
            return authResult != null;
        }
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, UMAuthListener.ACTION_AUTHORIZE, listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, UMAuthListener.ACTION_GET_PROFILE, listener);
    }

    private void answer(final SHARE_MEDIA platform, final int action, final UMAuthListener listener) {
        final Map<String, String> data;
        synchronized (UMShareAPI.class) {
            data = authResult;
        }
        MAIN.post(() -> {
            listener.onStart(platform);
            if (data != null) {
                listener.onComplete(platform, action, data);
            } else {
                listener.onError(platform, action, new IllegalStateException("授权服务不可用"));
            }
        });
    }

    /** No sign-in is kept here, so there is nothing to delete; a listener hears that it is done. */
    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener != null) {
            MAIN.post(() -> listener.onComplete(platform, UMAuthListener.ACTION_DELETE, new java.util.HashMap<String, String>()));
        }
    }

    /** Nothing to hand on: no platform activity was started. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
