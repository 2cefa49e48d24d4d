/*
 * Shares a web link with a thumbnail to one of five social platforms. shareUrl first requests
 * storage permission, then afterPermission maps the target index to a platform, checks that its
 * app is installed and builds the link. The thumbnail is loaded as a bitmap before toShare sends
 * the share. The index is mapped to a platform separately in afterPermission and toShare, so the
 * two mappings must stay identical for the install check and the share to target the same app.
 */
package com.caldato.creditmanager.utils;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.caldato.creditmanager.R;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareManager {


    /**
     * shareTo selects the platform: 0 is WeChat chat, 1 is WeChat Moments, 2 is Weibo, 3 is QQ and
     * 4 is QZone; any other value falls back to WeChat chat. The listener receives the share SDK's
     * callbacks.
     */
    public static void shareUrl(AppCompatActivity context, int shareTo, String title, String description, String imgUrl, String url, UMShareListener listener) {

        new RxPermissions(context).request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                afterPermission(context, shareTo, title, description, imgUrl, url, listener);
            } else {

                // A denied permission ends the flow here with a message, and nothing is shared.
                Helper.showMessage(context, "拒绝权限将无法使用该功能！");

            }
        });
    }

    private static void afterPermission(AppCompatActivity context, int shareTo, String title, String description, String imgUrl, String url, UMShareListener listener) {
        SHARE_MEDIA medias = SHARE_MEDIA.WEIXIN;
        if (shareTo == 0)
            medias = SHARE_MEDIA.WEIXIN;
        if (shareTo == 1)
            medias = SHARE_MEDIA.WEIXIN_CIRCLE;
        if (shareTo == 2)
            medias = SHARE_MEDIA.SINA;
        if (shareTo == 3)
            medias = SHARE_MEDIA.QQ;
        if (shareTo == 4)
            medias = SHARE_MEDIA.QZONE;

        // The install check runs before any network load, so a missing app stops the flow without
        // fetching the thumbnail.
        boolean isInstall = UMShareAPI.get(context).isInstall(context, medias);
        if (!isInstall) {
            // Since medias is always one of the five platforms, exactly one of the branches below
            // fills in the app name for the message.
            String temp = "";
            if (medias == SHARE_MEDIA.WEIXIN || medias == SHARE_MEDIA.WEIXIN_CIRCLE)
                temp = "微信";
            if (medias == SHARE_MEDIA.SINA)
                temp = "新浪微博";
            if (medias == SHARE_MEDIA.QQ || medias == SHARE_MEDIA.QZONE)
                temp = "手机QQ";
            Helper.showMessage(context, "请先安装" + temp);
            return;
        }


        // The link, title and description are set now; the thumbnail is attached later in toShare,
        // after the image has loaded.
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setDescription(description);//描述


        // The thumbnail loads asynchronously, and sharing starts only from these callbacks. A
        // failed load goes to onLoadFailed, which shares with the app icon.
        Glide.with(context).asBitmap().load(imgUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                UMImage image = new UMImage(context, resource);
                toShare(web, image, shareTo, context, listener);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                UMImage image = new UMImage(context, R.drawable.app_icon);
                toShare(web, image, shareTo, context, listener);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });


    }

    /**
     * Called only from the Glide callbacks, so it runs after the thumbnail has loaded or failed to
     * load.
     */
    private static void toShare(UMWeb web, UMImage image, int shareTo, Activity context, UMShareListener listener) {
        SHARE_MEDIA medias = SHARE_MEDIA.WEIXIN;
        if (shareTo == 0)
            medias = SHARE_MEDIA.WEIXIN;
        if (shareTo == 1)
            medias = SHARE_MEDIA.WEIXIN_CIRCLE;
        if (shareTo == 2)
            medias = SHARE_MEDIA.SINA;
        if (shareTo == 3)
            medias = SHARE_MEDIA.QQ;
        if (shareTo == 4)
            medias = SHARE_MEDIA.QZONE;

        // The thumbnail is the loaded bitmap, or the app icon when the load failed.
        web.setThumb(image);  //缩略图

        new ShareAction(context)
                .withMedia(web)
                .setPlatform(medias)
                .setCallback(listener)
                .share();
    }


}
