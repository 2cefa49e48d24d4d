/*
 * Shows one post in an embedded WebView and lets the user share it to WeChat or QQ. The post id,
 * title, summary and picture URL come from Intent extras. initData fetches a base URL, and
 * parseBaseUrlData appends the id and loads the page. Shares can start from the header button,
 * which opens a dialog, or from page JavaScript through the "WebViewFunc" bridge; both go through
 * shareToPlatform and shareCount. The custom chrome client drives the progress bar, moves
 * fullscreen video into fl_video in landscape, and handles page file pickers by storing the
 * WebView callback in a field before calling take().
 */
package com.caldato.creditmanager.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.bean.NoteBaseUrlBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.utils.klog.KLog;
import com.caldato.creditmanager.view.ShareDialog;
import com.google.gson.Gson;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NoteDetailsWebActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Non-null only while a fullscreen custom view is attached to mLayout; onShowCustomView checks
     * it to refuse a second view, and onHideCustomView checks it to skip when nothing is shown.
     */
    private View nVideoView = null;
    private WebView web_view;
    private ProgressBar progressbar;
    private FrameLayout mLayout;
    private TextView mTvTitle;
    private LinearLayout mIvBack;
    private TextView mTvMore;
    private String id;
    /**
     * Stays null until parseBaseUrlData succeeds; shareToPlatform uses this field as the shared
     * link.
     */
    private String url;
    private String title;
    private String textContentShort;
    private String picUrl;
    /**
     * imagelocal is the bundled logo thumbnail, used whenever picUrl is empty.
     */
    private UMImage imagelocal, imageurl;
    private ImageView iv_more;
    private LinearLayout ll_more;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_details_web);
        // initView must run before initData, because the base-URL response loads into web_view.
        initView();
        initData();
        setListener();
    }

    @Override
    public void initView() {
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mIvBack = (LinearLayout) findViewById(R.id.ll_back);
        mTvMore = (TextView) findViewById(R.id.tv_more);
        iv_more = (ImageView) findViewById(R.id.iv_more);
        ll_more = (LinearLayout) findViewById(R.id.ll_more);
        web_view = (WebView) findViewById(R.id.web_view);
        progressbar = (ProgressBar) findViewById(R.id.progressbar);
        mLayout = (FrameLayout) findViewById(R.id.fl_video);
        mTvTitle.setText("帖子详情");
        mTvMore.setVisibility(View.GONE);
        iv_more.setVisibility(View.VISIBLE);
        iv_more.setImageResource(R.drawable.icon_note_share);
        imagelocal = new UMImage(this, R.drawable.logo_share);
        WebSettings ws = web_view.getSettings();
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);// 关闭webview中缓存
        ws.setJavaScriptCanOpenWindowsAutomatically(true);// 支持通过JS打开新窗口
        ws.setJavaScriptEnabled(true);// 支持JS
        ws.setLoadWithOverviewMode(true); //缩放至屏幕的大小
        ws.setAppCacheEnabled(true);//是否使用缓存
        ws.setDomStorageEnabled(true);//DOM Storage
        ws.setPluginState(WebSettings.PluginState.ON);//支持插件

        String ua = ws.getUserAgentString();
        // Appends the "; xindainiuniu" token to the default user agent, so every request from this
        // page carries it.
        ws.setUserAgentString(ua + "; xindainiuniu");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an https page load some http subresources. The setter exists
            // only from API 21, hence the version guard.
            ws.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        web_view.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                KLog.e("url---" + url);
                if (!TextUtils.isEmpty(url) && isWebUrl(url)) {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);

            }
        });
        web_view.setDownloadListener(new MyWebViewDownLoadListener());
        // mOpenFileWebChromeClient is a field initializer, so it already exists here. The cast
        // succeeds only if the inherited mContext is this activity instance.
        web_view.setWebChromeClient(((NoteDetailsWebActivity) mContext).mOpenFileWebChromeClient);
        // Page scripts reach the JsInteration methods as WebViewFunc.<method>(...).
        web_view.addJavascriptInterface(new JsInteration(), "WebViewFunc");
    }

    private static boolean isWebUrl(String url) {
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    @Override
    public void initData() {
        Intent receivedIntent = getIntent();
        id = receivedIntent.getStringExtra("id");
        title = receivedIntent.getStringExtra("title");
        textContentShort = receivedIntent.getStringExtra("textContentShort");
        picUrl = receivedIntent.getStringExtra("picUrl");
        KLog.e("id------" + id);
        KLog.e("title------" + title);
        KLog.e("textContentShort------" + textContentShort);
        KLog.e("picUrl------" + picUrl);
        // title and textContentShort feed the share card, so fallback text replaces missing
        // extras.
        if (TextUtils.isEmpty(textContentShort)) {
            textContentShort = "信贷牛牛资讯";
        }
        if (TextUtils.isEmpty(title)) {
            title = "信贷牛牛";
        }
        RequestInter requestinter = new RequestInter(this);
        String baseurl = Constants.XINDAIKE_NEWS + "getNewsUrlBase";
        requestinter.getData(baseurl, false, null);
        // parseData hands the raw JSON to parseBaseUrlData. Error responses are ignored, so the
        // page then stays blank with no message.
        requestinter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {
            }

            @Override
            public void parseData(String data) {
                KLog.e(data);
                parseBaseUrlData(data);
            }

            @Override
            public void parseErrorData(String data) {
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Reloading on every stop resets in-page state such as scroll position or a playing video.
        // This also happens when a share app or the image chooser covers this screen.
        web_view.reload();
    }

    @Override
    public void onResume() {
        super.onResume();
        web_view.onResume();
        // JavaScript timers are paused and resumed process-wide, not per WebView.
        web_view.resumeTimers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        web_view.destroy();
        // Cleared after destroy so the dead instance cannot be reused through this field.
        web_view = null;
    }


    private void parseBaseUrlData(String data) {
        Gson gson = new Gson();
        NoteBaseUrlBean noteBaseUrlBean = gson.fromJson(data, NoteBaseUrlBean.class);
        if (noteBaseUrlBean.isSuccess()) {
            String newsUrlBase = noteBaseUrlBean.getData().getNewsUrlBase();
            if (!TextUtils.isEmpty(newsUrlBase) && !TextUtils.isEmpty(id)) {
                KLog.e(newsUrlBase);
                url = newsUrlBase + id;
                if (!TextUtils.isEmpty(url)) {
                    web_view.loadUrl(url);
                } else {
                    Toast.makeText(NoteDetailsWebActivity.this, "访问的链接出错了", Toast.LENGTH_SHORT).show();
                }

            }

        }
    }

    /**
     * Sends the post id to "forwardNews" to record a share. The response is only logged, and
     * nothing waits for it.
     */
    private void shareCount() {
        String url = Constants.XINDAIKE_NEWS + "forwardNews";
        RequestInter requestinter = new RequestInter(this);
        Map<String, String> reqMap = new HashMap<>();
        reqMap.put("id", id);
        requestinter.getData(url, false, reqMap);
        requestinter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {
            }

            @Override
            public void parseData(String data) {
                KLog.e(data);
            }

            @Override
            public void parseErrorData(String data) {
                KLog.e(data);
            }
        });
    }

    @Override
    public void setListener() {
        mIvBack.setOnClickListener(this);
        ll_more.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_more:
                // The share is counted when the dialog opens, before any platform is chosen, so a
                // cancelled dialog still counts.
                showShareDialog();
                shareCount();
                break;
            default:
                break;
        }
    }

    /**
     * Each dialog callback maps to a channel string for shareToPlatform. Choosing a platform does
     * not dismiss the dialog; only onDismiss does.
     */
    private void showShareDialog() {
        final ShareDialog shareDialog = new ShareDialog(this);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.setOnPayListener(new ShareDialog.OnPayListener() {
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
                shareDialog.dismiss();
            }
        });
        shareDialog.show();
    }

    /**
     * Accepts "QQ", "QQZone", "WX" or "WXFriend"; any other value does nothing. Each branch first
     * checks that the client app is installed, and otherwise shows a toast. It then builds a web
     * card from url, title, a thumbnail (picUrl if present, else the bundled logo) and
     * textContentShort, and shares it with shareListener attached.
     */
    private void shareToPlatform(String channel) {
        if ("QQ".equals(channel) || "QQZone".equals(channel)) {
            // Both "QQ" and "QQZone" are gated on SHARE_MEDIA.QQ being installed.
            boolean qqAppInstalled = UMShareAPI.get(NoteDetailsWebActivity.this).isInstall(NoteDetailsWebActivity.this, SHARE_MEDIA.QQ);
            if (!qqAppInstalled) {
                Toast.makeText(NoteDetailsWebActivity.this, "您未安装手机QQ，请安装！", Toast.LENGTH_SHORT).show();
            } else {
                UMWeb web = new UMWeb(url);
                web.setTitle(title);
                if (!TextUtils.isEmpty(picUrl)) {
                    UMImage image = new UMImage(NoteDetailsWebActivity.this, picUrl);
                    image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
                    // Only this second assignment takes effect, so QUALITY compression is used.
                    image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩，适合长图的分享
                    web.setThumb(image);
                } else {
                    web.setThumb(imagelocal);
                }
                web.setDescription(textContentShort);
                if ("QQ".equals(channel)) {
                    new ShareAction(NoteDetailsWebActivity.this).setPlatform(SHARE_MEDIA.QQ).withMedia(web).setCallback(shareListener).share();
                } else {
                    new ShareAction(NoteDetailsWebActivity.this).setPlatform(SHARE_MEDIA.QZONE).withMedia(web).setCallback(shareListener).share();
                }
            }
        }
        if ("WX".equals(channel) || "WXFriend".equals(channel)) {
            // Both WeChat channels are gated on SHARE_MEDIA.WEIXIN being installed. "WXFriend"
            // posts to WEIXIN_CIRCLE.
            boolean wxAppInstalled = UMShareAPI.get(NoteDetailsWebActivity.this).isInstall(NoteDetailsWebActivity.this, SHARE_MEDIA.WEIXIN);
            if (!wxAppInstalled) {
                Toast.makeText(NoteDetailsWebActivity.this, "您未安装微信，请安装！", Toast.LENGTH_SHORT).show();
            } else {
                UMWeb web = new UMWeb(url);
                web.setTitle(title);
                if (!TextUtils.isEmpty(picUrl)) {
                    UMImage image = new UMImage(NoteDetailsWebActivity.this, picUrl);
                    image.compressStyle = UMImage.CompressStyle.SCALE;
                    // As above, QUALITY overrides SCALE.
                    image.compressStyle = UMImage.CompressStyle.QUALITY;
                    web.setThumb(image);
                } else {
                    web.setThumb(imagelocal);
                }
                web.setDescription(textContentShort);
                if ("WX".equals(channel)) {
                    new ShareAction(NoteDetailsWebActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(shareListener).share();
                } else {
                    new ShareAction(NoteDetailsWebActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(shareListener).share();
                }
            }

        }
    }

    /**
     * Only failure and cancellation show a toast; a successful share is silent.
     */
    public UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }
        @Override
        public void onResult(SHARE_MEDIA platform) {
        }
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(NoteDetailsWebActivity.this, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(NoteDetailsWebActivity.this, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Created during construction, before onCreate, so initView can install it.
     */
    public OpenFileWebChromeClient mOpenFileWebChromeClient = new OpenFileWebChromeClient(this);

    /**
     * Filled by the openFileChooser overloads, which take a single Uri.
     */
    public ValueCallback<Uri> mFilePathCallback;
    /**
     * Filled by onShowFileChooser, which takes a Uri array. Results for FILECHOOSER_RESULTCODE are
     * delivered to the activity's onActivityResult.
     */
    public ValueCallback<Uri[]> mFilePathCallbacks;
    private static final int FILECHOOSER_RESULTCODE = 1;
    /**
     * The file each camera app is told to write into; every take() call replaces it.
     */
    private Uri imageUri;

    // Opens a chooser for picking an image, offering camera apps alongside it
    private void take() {
        // Creates Pictures/MyApp if it is missing and names each capture IMG_<current millis>.jpg,
        // so repeated picks do not collide.
        File imageStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MyApp");
        if (!imageStorageDir.exists()) {
            imageStorageDir.mkdirs();
        }
        File file = new File(imageStorageDir + File.separator + "IMG_"
                + String.valueOf(System.currentTimeMillis()) + ".jpg");
        imageUri = Uri.fromFile(file);

        final List<Intent> cameraIntents = new ArrayList<Intent>();
        final Intent captureIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        final PackageManager packageManager = getPackageManager();
        final List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
        // Builds one explicit intent per camera activity, so each camera appears as its own
        // chooser entry, and all of them write to imageUri.
        for (ResolveInfo res : listCam) {
            final String packageName = res.activityInfo.packageName;
            final Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(packageName);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            cameraIntents.add(intent);
        }

        final Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
        galleryIntent.setType("image/*");

        // The gallery picker is the chooser's main intent, and the cameras are added as extra
        // initial intents.
        final Intent chooserIntent = Intent.createChooser(galleryIntent, "Image Chooser");

        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[]{}));
        startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE);
    }


    public class OpenFileWebChromeClient extends WebChromeClient {

        Activity mContext;
        private IX5WebChromeClient.CustomViewCallback customViewCallback;

        public OpenFileWebChromeClient(Activity context) {
            mContext = context;
        }

        /**
         * Three openFileChooser overloads cover the different signatures a WebView may call. All
         * three store the callback and open the same chooser.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            mFilePathCallback = uploadMsg;
            take();
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            mFilePathCallback = uploadMsg;
            take();
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            mFilePathCallback = uploadMsg;
            take();
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uploadMsg, WebChromeClient.FileChooserParams fileChooserParams) {
            mFilePathCallbacks = uploadMsg;
            take();
            // Returning true tells the WebView that this client owns the callback and will answer
            // it.
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar hides; any other value shows it with that progress.
            if (newProgress == 100) {
                progressbar.setVisibility(View.GONE);
            } else {
                progressbar.setVisibility(View.VISIBLE);
                progressbar.setProgress(newProgress);
            }
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
            super.onShowCustomView(view, customViewCallback);
            if (nVideoView != null) {
                customViewCallback.onCustomViewHidden();
                return;
            }
            nVideoView = view;
            nVideoView.setVisibility(View.VISIBLE);
            this.customViewCallback = customViewCallback;
            mLayout.addView(nVideoView);
            mLayout.setVisibility(View.VISIBLE);
            mLayout.bringToFront();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//强制设置成横屏
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        @Override
        public void onHideCustomView() {
            // Reverses onShowCustomView. Exceptions from the callback are swallowed so the view
            // removal, the portrait lock and the flag clearing still run.
            if (nVideoView == null) {

                return;
            }
            try {
                customViewCallback.onCustomViewHidden();

            } catch (Exception e) {

            }
            nVideoView.setVisibility(View.GONE);
            mLayout.removeView(nVideoView);
            nVideoView = null;
            mLayout.setVisibility(View.GONE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            // Clears only the fullscreen bit and keeps the other window flags.
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

    }

    private class MyWebViewDownLoadListener implements DownloadListener {

        /**
         * Hands any download URL to an app that views it. If no app handles the URI, startActivity
         * throws ActivityNotFoundException.
         */
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                    String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    public class JsInteration {
        @JavascriptInterface
        public void jsCallWebView() {
            // Opens a new detail page with no extras. Its id is then null, so that page loads
            // nothing.
            Intent intent = new Intent(NoteDetailsWebActivity.this, NoteDetailsWebActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void clickTheme(String data) {
            KLog.e("AndroidKey---" + data);
            try {
                JSONObject object = new JSONObject(data);
                String name = object.optString("name");
                Intent intent = new Intent(NoteDetailsWebActivity.this, CreditInfoActivity.class);
                intent.putExtra("newsPropertyName", name);
                startActivity(intent);
            } catch (
                    JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void toNewPost(String data) {
            KLog.e("AndroidKey---" + data);
            try {
                JSONObject object = new JSONObject(data);
                String postId = object.optString("postId");
                Intent intent = new Intent(NoteDetailsWebActivity.this, NoteDetailsWebActivity.class);
                intent.putExtra("id", postId);
                startActivity(intent);
            } catch (
                    JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void wechatShare(String data) {
            shareToPlatform("WX");
            shareCount();
        }

        @JavascriptInterface
        public void wechatFriendGroupShare(String data) {
            shareToPlatform("WXFriend");
            shareCount();
        }

        @JavascriptInterface
        public void QQShare(String data) {
            shareToPlatform("QQ");
            shareCount();
        }
    }
}
