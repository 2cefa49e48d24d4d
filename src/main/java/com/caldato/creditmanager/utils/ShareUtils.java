/*
 * Shares a fixed link, title and description through a share dialog to WeChat chat, WeChat
 * Moments, QQ or QZone. showDialog connects each dialog button to shareToPlatform with a string
 * key; that method checks that the app is installed, builds the link with a logo thumbnail and
 * shares it. One listener reports failures and cancellations as toasts. The stored context must be
 * an Activity, because shareToPlatform casts it to one.
 */
package com.caldato.creditmanager.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.view.ShareDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareUtils {
    private UMImage imageurl;
    private UMImage imagelocal;
    private String shareUrl;
    private String title;
    private String desc;
    private Context mContext;
    /**
     * Shared by every share from this instance; only the error and cancel callbacks show anything,
     * both as long toasts on the stored context.
     */
    public UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

            Toast.makeText(mContext, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(mContext, "取消了", Toast.LENGTH_LONG).show();

        }
    };

    public ShareUtils(Context mContext, String shareUrl, String title, String desc) {
        this.mContext = mContext;

        this.shareUrl = shareUrl;
        this.title = title;
        this.desc = desc;
        // Both images use the same logo resource; the shares below use imagelocal as the
        // thumbnail.
        imageurl =new UMImage(mContext, R.drawable.logo_share);
        imagelocal =new UMImage(mContext, R.drawable.logo_share);
    }

    public void showDialog() {
        final ShareDialog dialog = new ShareDialog(mContext);
        // Each button passes one of the keys "WX", "WXFriend", "QQ" or "QQZone", which
        // shareToPlatform matches exactly.
        dialog.setOnPayListener(new ShareDialog.OnPayListener() {
            @Override
            public void shareWX() {
                shareToPlatform(mContext, "WX");
            }

            @Override
            public void shareWXFriend() {
                shareToPlatform(mContext, "WXFriend");
            }

            @Override
            public void shareQQ() {
                shareToPlatform(mContext, "QQ");
            }

            @Override
            public void shareQzone() {
                shareToPlatform(mContext, "QQZone");
            }

            @Override
            public void onDismiss() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The parameter mContext shadows the field, so the install checks and share actions use the
     * argument, while the toasts in shareListener use the field. An unknown platform key matches
     * neither branch, and nothing happens.
     */
    public void shareToPlatform(final Context mContext, String platform) {

        if ("QQ".equals(platform) || "QQZone".equals(platform)) {
            UMShareAPI umShareAPI = UMShareAPI.get(mContext);
            // QZone shares are also gated on the QQ app, since both go through it.
            if (!umShareAPI.isInstall((Activity) mContext, SHARE_MEDIA.QQ)) {
                Toast.makeText(mContext, "您未安装手机QQ，请安装！", Toast.LENGTH_SHORT).show();
                return;
            }
            UMWeb qqShareUrl = new UMWeb(shareUrl);
            qqShareUrl.setTitle(title);
            qqShareUrl.setThumb(imagelocal);
            qqShareUrl.setDescription(desc);
            if ("QQ".equals(platform)) {
                new ShareAction((Activity) mContext)
                        .setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(qqShareUrl)
                        .setCallback(shareListener)
                        .share();
            } else {
                new ShareAction((Activity) mContext)
                        .setPlatform(SHARE_MEDIA.QZONE)
                        .withMedia(qqShareUrl)
                        .setCallback(shareListener)
                        .share();

            }

        }

        if ("WX".equals(platform) || "WXFriend".equals(platform)) {
            UMShareAPI umShareAPI = UMShareAPI.get(mContext);
            // Moments shares are gated on the WeChat app, the same check as chat shares.
            if (!umShareAPI.isInstall((Activity) mContext, SHARE_MEDIA.WEIXIN)) {
                Toast.makeText(mContext, "您未安装微信，请安装！", Toast.LENGTH_SHORT).show();
                return;
            }
            UMWeb wxShareUrl = new UMWeb(shareUrl);
            wxShareUrl.setTitle(title);
            wxShareUrl.setThumb(imagelocal);
            wxShareUrl.setDescription(desc);

            if ("WX".equals(platform)) {
                new ShareAction((Activity) mContext)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(wxShareUrl)
                        .setCallback(shareListener)
                        .share();
            } else {
                new ShareAction((Activity) mContext)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(wxShareUrl)
                        .setCallback(shareListener)
                        .share();
            }
        }
    }
}
