/*
 * Shows an invite screen. At creation it fetches an invite page URL and a register URL from the
 * server, loads the page into a WebView, and draws the register URL as a QR code on a poster
 * layout next to the user's display name and avatar. A second request can replace the red-packet
 * text on the poster. One button opens a dialog that shares a web link pointing at the register
 * URL. The other button opens a dialog that snapshots the poster layout into a bitmap and shares
 * that picture. The fields content, name and redDesc start with defaults and are overwritten by
 * the responses, so the dialogs share whatever they hold when opened.
 */
package com.caldato.creditmanager.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.bean.InviteDesBean;
import com.caldato.creditmanager.bean.InviteFriendBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.utils.GlideCircleTransform;
import com.caldato.creditmanager.utils.Helper;
import com.caldato.creditmanager.utils.klog.KLog;
import com.caldato.creditmanager.view.ShareBillDialog;
import com.caldato.creditmanager.view.ShareDialog;
import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * 邀请好友
 */

public class InviteFriendActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout mIvBack;
    private TextView mTvTitle;
    private TextView mTvMore;
    private TextView tv_empty;
    private ProgressBar progressbar;
    private WebView webView;
    private AVLoadingIndicatorView av_loading;
    private RelativeLayout rl_loading;
    private Button btn_invite;
    private Button btn_bill;
    private RelativeLayout rl_bill;
    private TextView tv_name, tv_red_packet_desc;
    private ImageView iv_head;
    private ImageView iv_qr_code;
    /**
     * Link target for every share and the payload of the QR code. The default stays unless
     * getInviteUrl receives a non-empty register URL.
     */
    private String content = "http://www.invite-site.example/";
    /**
     * Title used only by shareToPlatform. The poster-image shares set their own fixed title.
     */
    private String shareTitle = "邀请您注册信贷牛牛：领取红包，优质好单天天抢！";
    /**
     * QR bitmap. It stays null until a non-empty register URL arrives.
     */
    private Bitmap mBitmap;
    /**
     * Display name shown on the poster and used as the prefix of link-share descriptions. It is
     * set once in initData, before either request is made.
     */
    private String name;
    /**
     * Default poster text. getInviteDescription overwrites it only when the server sends a
     * non-empty description.
     */
    private String redDesc = "我在信贷牛牛抢单成功  \n现送您一个红包，扫码领取";
    /**
     * Both wrap the same drawable. shareToPlatform uses imagelocal as the link thumbnail. The four
     * poster-share methods declare a local of the same name, which hides this field.
     */
    private UMImage imageurl, imagelocal;
    /**
     * Taken from the "isAd" intent extra. When true, leaving the screen starts the home activity
     * instead of finishing this one.
     */
    private boolean isAd = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friend);
        // initView must come before initData, because the response handlers write to views that
        // initView looks up.
        initView();
        initData();
        setListener();
    }

    @Override
    public void initView() {
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mIvBack = (LinearLayout) findViewById(R.id.ll_back);
        mTvMore = (TextView) findViewById(R.id.tv_more);
        tv_empty = (TextView) findViewById(R.id.tv_empty);
        progressbar = (ProgressBar) findViewById(R.id.progressbar);
        webView = (WebView) findViewById(R.id.webView);
        av_loading = (AVLoadingIndicatorView) findViewById(R.id.av_loading);
        rl_loading = (RelativeLayout) findViewById(R.id.rl_loading);
        btn_invite = (Button) findViewById(R.id.btn_invite);
        btn_bill = (Button) findViewById(R.id.btn_bill);
        mTvTitle.setText("邀请好友");
        mTvMore.setVisibility(View.GONE);
        rl_bill = (RelativeLayout) findViewById(R.id.rl_bill);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_red_packet_desc = (TextView) findViewById(R.id.tv_red_packet_desc);
        iv_head = (ImageView) findViewById(R.id.iv_head);
        iv_qr_code = (ImageView) findViewById(R.id.iv_qr_code);
        // Both wrap the share logo drawable. Only imagelocal is read by the share code shown here.
        imageurl = new UMImage(this, R.drawable.logo_share);
        imagelocal = new UMImage(this, R.drawable.logo_share);


        // JavaScript and DOM storage are enabled for the invite page. Wide viewport plus overview
        // mode scale the page to the screen width.
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link the page navigates to is loaded in this same WebView. Returning true
                // tells the WebView the URL was handled here rather than by another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hides the loading overlay once a page has finished loading. The request error
                // path also hides it.
                rl_loading.setVisibility(View.GONE);
            }
        });


        webView.setWebChromeClient(new WebChromeClient() {
            //获得网页的加载进度并显示
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The progress bar is shown while progress is below 100 and hidden at exactly 100.
                // For example, 40 shows the bar at 40.
                if (newProgress == 100) {
                    progressbar.setVisibility(View.GONE);
                } else {
                    progressbar.setVisibility(View.VISIBLE);
                    progressbar.setProgress(newProgress);
                }
            }
        });


    }

    @Override
    public void initData() {
        isAd = getIntent().getBooleanExtra("isAd", false);
        // Picks the name suffix in this order: real name, then phone, then nothing. An empty real
        // name with a phone set gives the prefix plus the phone. If both are empty, only the
        // prefix remains.
        if (!TextUtils.isEmpty(UserInfo.realName))
            name = "您的好友" + UserInfo.realName;
        else if (!TextUtils.isEmpty(UserInfo.phone)) {
            name = "您的好友" + UserInfo.phone;
        } else
            name = "您的好友";
        // Each request builds its own RequestInter and listener. Neither reads the other's result,
        // so they share state only through the fields.
        getInviteUrl();
        getInviteDescription();

    }

    /**
     * 获取邀请红包描述
     */
    private void getInviteDescription() {
        RequestInter requestInter = new RequestInter(InviteFriendActivity.this);
        String notice_url = Constants.XINDAIKE_CONSUME_URL + "getInviteDescription";
        // The false argument and the null parameters are passed the same way as in getInviteUrl.
        requestInter.getData(notice_url, false, null);
        requestInter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void parseData(String response) {
                KLog.e(response);
                // Parses the whole response with Gson into InviteDesBean. Nothing else is read
                // unless its success flag is true.
                InviteDesBean inviteDesBean = new Gson().fromJson(response, InviteDesBean.class);
                boolean success = inviteDesBean.isSuccess();
                if (success) {
                    InviteDesBean.DataBean data = inviteDesBean.getData();

                    String inviteRedPacketDescription = data.getInviteRedPacketDescription();//红包描述
                    String inviteTimeDescription = data.getInviteTimeDescription();//邀请领取截至时间

                    // An empty description leaves both the poster text and redDesc at their
                    // defaults. A description d produces "现送您" + d + "，扫码领取", and the bill dialog
                    // later receives that text.
                    if (!TextUtils.isEmpty(inviteRedPacketDescription)) {
                        redDesc = "现送您" + inviteRedPacketDescription + "，扫码领取";
                        tv_red_packet_desc.setText(redDesc);
                    }
                }

            }

            @Override
            public void parseErrorData(String data) {

            }

            @Override
            public void startLoading() {

            }
        });


    }

    /**
     * 邀请连接相关接口
     */
    private void getInviteUrl() {
        RequestInter requestInter = new RequestInter(InviteFriendActivity.this);

        String notice_url = Constants.XINDAIKE_CONSUME_URL + "getInviteUrl";

        requestInter.getData(notice_url, false, null);
        requestInter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void parseData(String response) {
                KLog.e(response);
                // Parses the response into InviteFriendBean. A false success flag only shows the
                // empty view.
                InviteFriendBean inviteFriendBean = new Gson().fromJson(response, InviteFriendBean.class);
                boolean success = inviteFriendBean.isSuccess();
                if (success) {
                    // Hides the empty view as soon as the server reports success, even before any
                    // page loads.
                    tv_empty.setVisibility(View.GONE);
                    InviteFriendBean.DataBean data = inviteFriendBean.getData();
                    String inviteRegisterUrl = data.getInviteRegisterUrl();
                    String inviteUrl = data.getInviteUrl();
                    // The WebView loads a page only when the server sends a non-empty invite page
                    // URL.
                    if (!TextUtils.isEmpty(inviteUrl))
                        webView.loadUrl(inviteUrl);

                    if (!TextUtils.isEmpty(inviteRegisterUrl)) {
                        // The register URL becomes content, so later shares and the QR code point
                        // at it. The QR image is 400 by 400, with the logo drawable passed as its
                        // embedded image.
                        content = inviteRegisterUrl;
                        tv_name.setText(name);
                        mBitmap = CodeUtils.createImage(content, 400, 400, BitmapFactory.decodeResource(getResources(), R.drawable.logo));
                        iv_qr_code.setImageBitmap(mBitmap);
                    }

                    // The avatar URL is the common prefix plus the user's relative head-image
                    // path, cropped to a circle. The isFinishing check skips the load once the
                    // activity is going away. With no head-image path, the avatar view is hidden.
                    if (!TextUtils.isEmpty(UserInfo.headImageUrl) && !isFinishing())
                        Glide.with(InviteFriendActivity.this).load(Constants.XINDAIKE_COMMON_PART + UserInfo.headImageUrl).transform(new GlideCircleTransform(InviteFriendActivity.this.mContext)).into(iv_head);
                    else
                        iv_head.setVisibility(View.GONE);

                } else {
                    tv_empty.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void parseErrorData(String data) {
                KLog.e(data);
                // On error the empty view appears and the loading overlay is hidden, since no page
                // will finish loading.
                tv_empty.setVisibility(View.VISIBLE);
                rl_loading.setVisibility(View.GONE);
            }

            @Override
            public void startLoading() {

            }
        });


    }

    @Override
    public void setListener() {
        mIvBack.setOnClickListener(this);
        btn_invite.setOnClickListener(this);
        btn_bill.setOnClickListener(this);
    }

    /**
     * Replaces the characters from starLocation up to, but not including, endLocation with '*'.
     * For example, "abcdefg" with 2 and 5 gives "ab" + "***" + "fg". Both indices must lie in 0 to
     * length-1, so an endLocation equal to the length returns the input unchanged. A start at or
     * past the end also returns it unchanged.
     */
    public static String getStarString(String content, int starLocation, int endLocation) {
        if (starLocation < content.length() && starLocation >= 0 && endLocation < content.length() && endLocation >= 0) {
            if (starLocation >= endLocation) {
                return content;
            } else {
                String starStr = "";
                for (int i = starLocation; i < endLocation; i++) {
                    starStr = starStr + "*";
                }
                return content.substring(0, starLocation) + starStr + content.substring(endLocation, content.length());
            }
        } else {
            return content;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here. Returning true stops the default back handling,
        // and in the isAd case this activity is not finished.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isAd) {
                startActivity(new Intent(this, Helper.getHomeActivity(this)));
            } else
                finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_bill:
                // The bill dialog receives name, redDesc and content as they are at click time, so
                // text that arrives after the dialog opens is not passed to it.
                if (!isFinishing()) {

                    // Each option in this dialog snapshots the poster layout and shares it as an
                    // image.
                    ShareBillDialog shareBillDialog = new ShareBillDialog(this);
                    shareBillDialog.setData(this, name, redDesc, content);
                    shareBillDialog.setOnPayListener(new ShareBillDialog.OnPayListener() {
                        @Override
                        public void shareWX() {
                            shareToWX();
                        }

                        @Override
                        public void shareWXFriend() {
                            shareToWXFriend();
                        }

                        @Override
                        public void shareQQ() {
                            shareToQQ();
                        }

                        @Override
                        public void shareQzone() {
                            shareToQQZone();
                        }

                        @Override
                        public void onDismiss() {
                            shareBillDialog.dismiss();
                        }
                    });
                    // The second isFinishing check repeats the guard just before show.
                    if (!isFinishing())
                        shareBillDialog.show();
                }
                break;
            case R.id.ll_back:
                // Behaves the same as the back key in onKeyDown.
                if (isAd) {
                    startActivity(new Intent(this, Helper.getHomeActivity(this)));
                } else
                    finish();
                break;
            case R.id.btn_invite:

                // Each option in this dialog goes through shareToPlatform with a string key and
                // shares a web link, not the poster.
                final ShareDialog dialog = new ShareDialog(InviteFriendActivity.this);
                dialog.setOnPayListener(new ShareDialog.OnPayListener() {
                    @Override
                    public void shareWX() {
                        shareToPlatform("WX");
                    }

                    @Override
                    public void shareWXFriend() {
                        shareToPlatform("WXFriend");
                    }

                    @Override
                    public void shareQQ() {
                        shareToPlatform("QQ");
                    }

                    @Override
                    public void shareQzone() {
                        shareToPlatform("QQZone");
                    }

                    @Override
                    public void onDismiss() {
                        dialog.dismiss();
                    }
                });
                if (!isFinishing())
                    dialog.show();

                break;
        }
    }

    /**
     * QQ、QQZone、微信、微信朋友圈 分享
     */
    private void shareToPlatform(String to) {
        // Recognised keys are "QQ", "QQZone", "WX" and "WXFriend". Any other string does nothing.
        // The QQ and QZONE targets both require the QQ app, checked through SHARE_MEDIA.QQ.
        if ("QQ".equals(to) || "QQZone".equals(to)) {//QQ分享
            //判断是否安装qq
            boolean qqInstall = UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ);
            if (!qqInstall) {
                Toast.makeText(this, "您未安装手机QQ，请安装！", Toast.LENGTH_SHORT).show();
                return;
            }
            // The link opens content, meaning the register URL once it has loaded. The description
            // is the display name followed by a fixed sentence.
            UMWeb web = new UMWeb(content);
            web.setTitle(shareTitle);//标题
            web.setThumb(imagelocal);  //缩略图
            web.setDescription(name + "在信贷牛牛成功抢单，现在送您一个红包，即刻领取！");//描述
            if ("QQ".equals(to))
                new ShareAction(this).setPlatform(SHARE_MEDIA.QQ).withMedia(web).setCallback(shareListener).share();
            else
                new ShareAction(this).setPlatform(SHARE_MEDIA.QZONE).withMedia(web).setCallback(shareListener).share();
        } else if ("WX".equals(to) || "WXFriend".equals(to)) {//微信分享

            //判断是否安装微信
            boolean weixinInstall = UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN);
            // WEIXIN and WEIXIN_CIRCLE both depend on the same WEIXIN install check. When the app
            // is missing, the user gets a toast and nothing is shared.
            if (!weixinInstall) {
                Toast.makeText(this, "您未安装微信，请安装！", Toast.LENGTH_SHORT).show();
                return;
            }
            //用网址分享
            UMWeb web = new UMWeb(content);
            web.setTitle(shareTitle);//标题
            web.setThumb(imagelocal);  //缩略图
            web.setDescription(name + "在信贷牛牛成功抢单，现在送您一个红包，即刻领取！");//描述

            // "WX" goes to WEIXIN. "WXFriend" goes to WEIXIN_CIRCLE.
            if ("WX".equals(to))
                new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(shareListener).share();
            else
                new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(shareListener).share();
        }
    }

    /**
     * Renders a view into a new ARGB_8888 bitmap at its current width and height. The view must
     * already be laid out, because Bitmap.createBitmap rejects a zero width or height.
     */
    private Bitmap loadBitmapFromView(View v) {
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        // Without this white fill, areas the view does not paint would come out transparent in the
        // shared image.
        c.drawColor(Color.WHITE);
        /** 如果不设置canvas画布为白色，则生成透明 */

        v.layout(0, 0, w, h);
        v.draw(c);

        return bmp;
    }

    private void shareToQQZone() {
        boolean qqInstall = UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ);
        if (!qqInstall) {
            Toast.makeText(this, "您未安装手机QQ，请安装！", Toast.LENGTH_SHORT).show();
            return;
        }
        // Captures the poster layout, with its QR code, name and red-packet text, at the moment of
        // sharing.
        Bitmap bitmap = loadBitmapFromView(rl_bill);
        UMImage imagelocal = new UMImage(this, bitmap);
        UMWeb web = new UMWeb(content);
        web.setTitle("信贷牛牛");//标题
        web.setThumb(imagelocal);  //缩略图
        // withMedia receives the snapshot image, so the share sends the poster as a picture to the
        // QZONE target.
        new ShareAction(this).setPlatform(SHARE_MEDIA.QZONE).withMedia(imagelocal).setCallback(shareListener).share();
    }

    private void shareToQQ() {
        boolean qqInstall = UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ);
        if (!qqInstall) {
            Toast.makeText(this, "您未安装手机QQ，请安装！", Toast.LENGTH_SHORT).show();
            return;
        }
        // Same snapshot as shareToQQZone, sent to the QQ target instead.
        Bitmap bitmap = loadBitmapFromView(rl_bill);
        UMImage imagelocal = new UMImage(this, bitmap);
        UMWeb web = new UMWeb(content);
        web.setTitle("信贷牛牛");//标题
        web.setThumb(imagelocal);  //缩略图
        // Only the snapshot image is passed to the share action here.
        new ShareAction(this).setPlatform(SHARE_MEDIA.QQ).withMedia(imagelocal).setCallback(shareListener).share();
    }

    private void shareToWXFriend() {
        boolean weixinInstall = UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN);
        if (!weixinInstall) {
            Toast.makeText(this, "您未安装微信，请安装！", Toast.LENGTH_SHORT).show();
            return;
        }
        // Checks for the WEIXIN app, then snapshots the poster for the WEIXIN_CIRCLE target.
        Bitmap bitmap = loadBitmapFromView(rl_bill);
        UMImage imagelocal = new UMImage(this, bitmap);
        UMWeb web = new UMWeb(content);
        web.setTitle("信贷牛牛");//标题
        web.setThumb(imagelocal);  //缩略图
        // The image, not a link, is what reaches the share action.
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(imagelocal).setCallback(shareListener).share();
    }

    private void shareToWX() {
        boolean weixinInstall = UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN);
        if (!weixinInstall) {
            Toast.makeText(this, "您未安装微信，请安装！", Toast.LENGTH_SHORT).show();
            return;
        }
        // Same snapshot flow, sent to the WEIXIN target.
        Bitmap bitmap = loadBitmapFromView(rl_bill);
        UMImage imagelocal = new UMImage(this, bitmap);
        UMWeb web = new UMWeb(content);
        web.setTitle("信贷牛牛");//标题
        web.setThumb(imagelocal);  //缩略图
        // The share outcome is reported through shareListener like every other share on this
        // screen.
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(imagelocal).setCallback(shareListener).share();
    }


    /**
     * Callback shared by every share action on this screen. It shows a long toast on success,
     * failure or cancel, and does nothing on start.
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
            Toast.makeText(InviteFriendActivity.this,"成功了",Toast.LENGTH_LONG).show();
        }
        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The failure toast appends the throwable's message after the failure text.
            Toast.makeText(InviteFriendActivity.this,"失败"+t.getMessage(),Toast.LENGTH_LONG).show();
        }
        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // Cancellation gets its own toast, separate from failure.
            Toast.makeText(InviteFriendActivity.this,"取消了",Toast.LENGTH_LONG).show();
        }
    };
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls release on the share API instance obtained for this activity once the activity is
        // destroyed.
        UMShareAPI.get(this).release();

    }

}
