/*
 * Asks the server for the latest package of this app and decides whether to force an update,
 * install an already downloaded APK, or download over Wi-Fi. getNewVersion stores the context,
 * posts appName and os to the packageUpdate endpoint, and hands the JSON reply to
 * parseVersionData. parseVersionData compares version strings as doubles and routes the result to
 * UpdateManager. The package URL doubles as a flag: containing "true" selects a forced update. The
 * downloaded APK lives at the fixed path /sdcard/updatedemo/xindainiuniu.apk.
 */
package com.caldato.creditmanager.utils;

import android.content.Context;
import android.text.TextUtils;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.bean.VersionBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.utils.klog.KLog;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class CheckNewVersionUtils {
    /**
     * Set by getNewVersion and read by the later callbacks, so getNewVersion must run first on
     * each instance.
     */
    private Context context;
    public void getNewVersion(Context context){
        this.context=context;
        RequestInter requestInter=new RequestInter(context);
        String url= Constants.XINDAIKE_SYSTEM_URL +"packageUpdate";
        Map<String, String> map=new HashMap<>();
        map.put("appName",context.getString(R.string.get_wechat_app_name));
        map.put("os","android");
        requestInter.getData(url,false,map);
        requestInter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }
            @Override
            public void parseData(String result) {
                KLog.e(result);
                parseVersionData(result);
            }

            @Override
            public void parseErrorData(String errMsg) {
                KLog.e(errMsg);
            }
        });
    }

    private void parseVersionData(String result) {
        try {
            Gson gson=new Gson();
            VersionBean bean=gson.fromJson(result,VersionBean.class);
            // A parse error, a null bean or a non-numeric version throws into the catch below, so
            // the check silently does nothing.
            if (bean.isSuccess()){
                VersionBean.DataBean data = bean.getData();
                if (data==null){
                    return;
                }
                VersionBean.DataBean.PackageUpdateBean packageUpdateBean = data.getPackageUpdate();
                if (packageUpdateBean==null){
                    return;
                }
                String newVersion=packageUpdateBean.getVersion();
                // Despite its name, this holds the package URL path; it is appended to
                // XINDAIKE_COMMON_PART to build the download address.
                String version=packageUpdateBean.getUrl();
                String description=packageUpdateBean.getDescription();
                // Versions compare as decimals, so "1.10" parses to 1.1 and is not newer than
                // "1.9".
                Double newVersionID=Double.parseDouble(newVersion);
                String oldversion= VersionUtils.getVersionCode(context);
                long size=packageUpdateBean.getSize();
                int backerSize = (int) size;
                // Integer division rounds down to whole millions. For example, 23,456,789 bytes
                // becomes 23,000,000, and a local file at least that long counts as complete.
                backerSize=backerSize/1000000*1000000;
                KLog.e("老版本号："+oldversion);
                KLog.e("backerSize："+backerSize);
                KLog.e("description："+description);

                if (TextUtils.isEmpty(oldversion)){
                    return;
                }
                if ((newVersionID>Double.parseDouble(oldversion))){
                    // A URL containing "true" means a forced update; the notice dialog is shown
                    // without checking the local file or Wi-Fi.
                    if (version.contains("true")){
                        UpdateManager updateManager = new UpdateManager(
                                context,
                                Constants.XINDAIKE_COMMON_PART + version,true);
                        updateManager.setDialogContent(description);
                        // 检测软件更新
                        updateManager.showNoticeDialog();
                    }else {
                        ordinaryUpdate(version, backerSize, "/sdcard/updatedemo/xindainiuniu.apk", description);
                    }
                }else {
                    // When the server version is not newer, any leftover downloaded APK is
                    // removed.
                    boolean b = DeleteFileUtil.deleteFile("/sdcard/updatedemo/xindainiuniu.apk");
                    KLog.e("老版本："+"--"+b);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 普通更新
     */
    private void ordinaryUpdate(String downloadUrl, int backerSize, String apkPath,String description) {
        //判断该路径下的文件是否存在
        boolean fileExists = fileIsExists(apkPath);
        if (fileExists){
            long length = new File(apkPath).length();
            // A partial download is deleted and fetched again; if the delete fails, nothing
            // further happens.
            if (length<backerSize){//没有下载完整的安装包
                boolean b = DeleteFileUtil.deleteFile(apkPath);
                KLog.e("未完整包的删除--"+b);
                if (b){
                    UpDownLoadApk(downloadUrl);
                }
            }else {
                // A complete file already exists, so the install dialog is offered without
                // downloading again.
                UpdateManager updateManagerts = new UpdateManager(context,false);
                updateManagerts.setDialogContent(description);
                updateManagerts.showInstallDialog();
            }
        }else {
            UpDownLoadApk(downloadUrl);
        }
    }

    /**
     * Downloads only on Wi-Fi; otherwise it returns without any message. The parameter is the URL
     * path, and "true" inside it sets the force flag.
     */
    private void UpDownLoadApk(String version) {
        //非wifi状态下不更新
        if (NetUtils.isWifi(context)) {
            if (version.contains("true")){
                // 判断软件是否更新
                UpdateManager updateManager = new UpdateManager(
                        context,
                        Constants.XINDAIKE_COMMON_PART + version,
                        true);//true表示强制更新
                updateManager.checkUpdateInfo();
            }else {
                // 判断软件是否更新
                UpdateManager updateManager = new UpdateManager(
                        context,
                        Constants.XINDAIKE_COMMON_PART + version,
                        false);//true表示强制更新
                updateManager.checkUpdateInfo();
            }
        }
    }

    /**
     * 判断该路径下是否有文件
     * @param strFile  目标路径
     * @return 存在返回true  不存在返回false
     */
    public boolean fileIsExists(String strFile)
    {
        try
        {
            File f=new File(strFile);
            if(!f.exists())
            {
                return false;
            }

        }
        catch (Exception e)
        {
            return false;
        }

        return true;
    }
}
