/*
 * Application class that sets up process-wide services in onCreate in a fixed order: WebView data
 * directory, the OkGo HTTP client, identity verification, push, Umeng analytics and sharing, the
 * nine-grid image loader, QR scanning, logging, cached files, local user data and platform data.
 * It stores itself in a static field for getInstance, and writes the device model and manufacturer
 * into static UserInfo fields. A static block registers the default SmartRefreshLayout header and
 * footer when the class loads, before any screen builds a refresh layout.
 */
package com.caldato.creditmanager.application;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.security.cloud.CloudRealIdentityTrigger;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.utils.Helper;
import com.caldato.creditmanager.utils.LoginUtils;
import com.caldato.creditmanager.utils.PlatformMangerUtils;
import com.caldato.creditmanager.utils.klog.KLog;
import com.caldato.creditmanager.view.NineGrid.NineGridView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class DXApplication extends Application {

    /**
     * Assigned in onCreate, so getInstance returns the system-created Application once onCreate
     * has run.
     */
    private static DXApplication instance;

    public static DXApplication getInstance() {
        if (instance == null) {
            instance = new DXApplication();
        }
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before the setup steps below, so any of them that calls getInstance gets this
        // object.
        instance = this;


        //安卓P及以上非主进程时设置webview数据目录后缀
        initWebView();
        //网络请求初始化
        initOkGo();
        //实名认证
        CloudRealIdentityTrigger.initialize(this);
        //极光推送
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        //友盟统计（包含分享登陆）
        initUm();
        //初始化九宫格图片加载器
        NineGridView.setImageLoader(new GlideImageLoader());
        //二维码识别
        ZXingLibrary.initDisplayOpinion(this);
        //不需要打印日志
        Logger.addLogAdapter(new AndroidLogAdapter() {

            @Override
            public boolean isLoggable(int priority, String tag) {
                // Returning false for every priority and tag makes this adapter drop all Logger
                // output.
                return false;
            }
        });

        //获取设备信息
        getDeviceData();
        //初始化log日志
        KLog.init(false);
        //清除缓存
        Helper.cleanCache("/sdcard/updatedemo/");
        //初始化本地的用户数据
        LoginUtils.initLocalUserData(this);
        //初始化平台
        PlatformMangerUtils.initPlatform(this);
    }


    /**
     * WebView.setDataDirectorySuffix exists only from API 28, hence the version check. A process
     * whose name differs from the package name gets the package name as a suffix. If the name
     * can't be found, getProcessName returns null, which never equals the package name, so the
     * suffix is set as for a secondary process.
     */
    private void initWebView(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(this);
            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(getPackageName());
            }
        }
    }

    /**
     * 获取当前进程名
     */
    public String getProcessName(Context context) {
        if (context == null) return null;
        // Walks the running app processes for the entry whose pid equals this process's pid; a
        // null context or no matching entry gives null.
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == android.os.Process.myPid()) {
                return process.processName;
            }
        }
        return null;
    }

    /**
     * The scenario type and session interval are set before UMConfigure.init runs; the WeChat and
     * QQ keys for sharing are read from string resources rather than written in code.
     */
    private void initUm() {
        UMConfigure.setLogEnabled(true);
        UMConfigure.setEncryptEnabled(true);
        //设置场景类型
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        //设置session间隔时长为5s
        MobclickAgent.setSessionContinueMillis(1000 * 5);
        //初始化统计分析SDK
        UMConfigure.init(this, 1, null);
        //初始化分享sdk
        UMShareAPI.get(this);
        //分享应用微信和QQ的id
        PlatformConfig.setWeixin(getString(R.string.wechat_app_id), getString(R.string.wechat_app_secret));
        PlatformConfig.setQQZone(getString(R.string.qq_app_id), getString(R.string.qq_app_key));
    }

    /**
     * One OkHttpClient with a 15000 ms connect timeout is built and handed to OkGo, which must be
     * initialised with this Application before the client is set; the global cache mode reads the
     * cache after a request fails.
     */
    private void initOkGo() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 检测网络连接，超时时间
        builder.connectTimeout(15000, TimeUnit.MILLISECONDS);
        // Proxy.NO_PROXY makes the client connect directly and ignore any system proxy setting.
        builder.proxy(Proxy.NO_PROXY);
        //必须调用初始化
        OkGo.getInstance().init(this)
                //必须设置okhttpclient
                .setOkHttpClient(builder.build())
                //全局统一缓存模式
                .setCacheMode(CacheMode.REQUEST_FAILED_READ_CACHE);
    }

    /**
     * Copies Build.MODEL and Build.MANUFACTURER into static UserInfo fields, so other code can
     * read them without a Context.
     */
    private void getDeviceData() {
        String phoneModel = Build.MODEL;//手机型号
        String phoneManufacturer = Build.MANUFACTURER;//手机厂商

        UserInfo.phoneModel = phoneModel;
        UserInfo.phoneManufacturer = phoneManufacturer;
    }

    static {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // The primary color is transparent when Helper.isCrediteconomy is true for this
                // context, otherwise the application background color; darker_gray is passed as
                // the second (accent) color.
                layout.setPrimaryColorsId(Helper.isCrediteconomy(context)?R.color.transparent:R.color.application_bg_color,
                        android.R.color.darker_gray);//全局设置主题颜色
                return new ClassicsHeader(context);//指定为经典Header，默认是 贝塞尔雷达Header
            }
        });
        // Every default footer is a ClassicsFooter with its drawable size set to 20.
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer，默认是 BallPulseFooter
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    /**
     * Bridges NineGridView's loader interface to Glide: each image is loaded by URL with
     * DiskCacheStrategy.ALL, so both original and transformed data go to the disk cache.
     */
    private class GlideImageLoader implements NineGridView.ImageLoader {

        @Override
        public void onDisplayImage(Context context, ImageView imageView, String url) {
            Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        }

        @Override
        public Bitmap getCacheImage(String url) {
            // No bitmap is handed back from here; images reach the grid only through
            // onDisplayImage.
            return null;
        }
    }
}
