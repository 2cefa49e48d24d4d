/*
 * Home screen fragment that, on creation, either starts device location or loads data straight
 * from the static UserInfo fields. It then fetches loan categories to build one tab page per
 * category, checks for an app update, and sets an unread-message icon. A location fix gives a city
 * name, which a server call turns into region codes stored back in UserInfo; only the default
 * "location" path then reloads the categories. EventBus subscribers handle city changes, login,
 * logout, new or read messages and popup picks by refreshing the label, restarting location or
 * re-querying counts. The flags identify and isOutOf are set by events before initLocation runs
 * and pick how the next location callback is handled.
 */
package com.caldato.creditmanager.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.activity.MessageActivity;
import com.caldato.creditmanager.activity.PushSettingActivity;
import com.caldato.creditmanager.adapter.HomeTipsAdapter;
import com.caldato.creditmanager.adapter.ViewPagerAdapter;
import com.caldato.creditmanager.bean.CodesToNamesBean;
import com.caldato.creditmanager.bean.LoanTypeBean;
import com.caldato.creditmanager.bean.NoticeAndMessageBean;
import com.caldato.creditmanager.bean.VersionBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.ParseActivity;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.event.CommonEvent;
import com.caldato.creditmanager.event.LoginSuccessEvent;
import com.caldato.creditmanager.event.NewMessageEvent;
import com.caldato.creditmanager.event.OutOfLoginEvent;
import com.caldato.creditmanager.event.PopDismissEvent;
import com.caldato.creditmanager.event.ReadMsgEvent;
import com.caldato.creditmanager.event.SettingCityEvent;
import com.caldato.creditmanager.utils.AddressUtils;
import com.caldato.creditmanager.utils.NetUtils;
import com.caldato.creditmanager.utils.UpdateManager;
import com.caldato.creditmanager.utils.VersionUtils;
import com.caldato.creditmanager.utils.klog.KLog;
import com.caldato.creditmanager.view.MyPopupWindow;
import com.caldato.creditmanager.view.SettingPermissionDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.umeng.socialize.utils.ContextUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 *
 */

public class HomeFragment_Back extends BaseFragment implements View.OnClickListener {


    private LinearLayout ll_location, ll_tips;
    private TextView tv_city_name, tv_all_order, tv_can_pay, tv_empty;
    private ImageView iv_msg;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private RelativeLayout rl_title;

    private String[] mTitles = {"全部", "社保贷", "流水贷", "车抵贷", "房抵贷", "企业贷", "寿险贷", "证件贷"};

    /**
     * Filled by parseTypeData with one page per loan type code, in the order the server lists the
     * types.
     */
    private ArrayList<ViewPagerFragment> mViewPagerFragments = new ArrayList<>();
    private ViewPagerAdapter viewPagerAdapter;

    private MyPopupWindow popupWindow;
    private RelativeLayout ll_dismiss;
    private GridView gv_tips;
    private View v_gray;

    /**
     * Latest category list from the server; also the data for the tips grid built the first time
     * showWindow runs.
     */
    private List<LoanTypeBean.DataBean.ListBean> loanTypeList;

    /**
     * One holder per request kind; each getLoanType, getNewVersion or getMsgCount call replaces
     * its field with a fresh RequestInter.
     */
    private RequestInter interType, interVersion,interMsg;


    /**
     * Binds every view field before choosing a start path, because initData, initLocation and
     * setListener all dereference these fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.home_fragment, container, false);
        rl_title = inflate.findViewById(R.id.rl_title);
        ll_location = inflate.findViewById(R.id.ll_location);
        tv_city_name = inflate.findViewById(R.id.tv_city_name);
        tv_all_order = inflate.findViewById(R.id.tv_all_order);
        tv_can_pay = inflate.findViewById(R.id.tv_can_pay);
        iv_msg = inflate.findViewById(R.id.iv_msg);
        tabLayout = inflate.findViewById(R.id.tabLayout);
        ll_tips = inflate.findViewById(R.id.ll_tips);
        viewPager = inflate.findViewById(R.id.viewPager);
        tv_empty = inflate.findViewById(R.id.tv_empty);


        // Location runs only when there is neither a token nor stored region codes, e.g. a first
        // launch with nothing saved; if either is present the stored values are used instead.
        if (TextUtils.isEmpty(UserInfo.token) && TextUtils.isEmpty(UserInfo.regionCodes)) {
            initLocation();
        } else {
            initData();
        }

        setListener();

        return inflate;
    }

    /**
     * Shows the first stored region name, then loads categories if online or shows the empty view;
     * the message count is fetched only when a token exists.
     */
    @Override
    public void initData() {

        KLog.e("-----" + UserInfo.regionNames);
        KLog.e("+++++++++" + UserInfo.regionCodes);

        if (!TextUtils.isEmpty(UserInfo.regionNames)) {
            // regionNames may hold several comma-separated names and only the first is shown:
            // "A,B" shows "A", while ",B" splits to an empty first element and leaves the label
            // unchanged.
            String[] split = UserInfo.regionNames.split(",");
            if (!TextUtils.isEmpty(split[0])) {
                tv_city_name.setText(split[0]);
            }
        }

        if (NetUtils.isConnected(getActivity())) {
            getLoanType();
        } else {
            // Offline, the pager is swapped for tv_empty, whose click handler in onClick retries
            // the load.
            viewPager.setVisibility(View.GONE);
            tv_empty.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(UserInfo.token)) {
            getMsgCount();
        }
    }

    /**
     * Asks the server for the update record of this app name on the android platform; it is called
     * only after a successful category response, so the update check always follows the category
     * load.
     */
    private void getNewVersion() {
        interVersion = new RequestInter(getActivity());
        String url = Constants.XINDAIKE_SYSTEM_URL + "packageUpdate";
        Map<String, String> params = new HashMap<>();
        params.put("appName", getString(R.string.get_wechat_app_name));
        params.put("os", "android");
        interVersion.getData(url, false, params);
        interVersion.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String json) {
                KLog.e(json);
                parseVersionData(json);
            }

            @Override
            public void parseErrorData(String json) {
                KLog.e(json);
            }
        });
    }


    /**
     * Versions are compared as numbers, not dotted strings: a server version "12" becomes 12.0 and
     * is checked against the local version code; an empty local code ends the check.
     */
    private void parseVersionData(String json) {
        Gson gson = new Gson();
        VersionBean versionBean = gson.fromJson(json, VersionBean.class);
        if (versionBean.isSuccess()) {
            VersionBean.DataBean.PackageUpdateBean packageUpdate = versionBean.getData().getPackageUpdate();
            String version = packageUpdate.getVersion();
            String url = packageUpdate.getUrl();
            double v = Double.parseDouble(version);
            String versionCode = VersionUtils.getVersionCode(getActivity());
            KLog.e("老版本号：" + versionCode);
            if (TextUtils.isEmpty(versionCode))
                return;
            if (v > Double.parseDouble(versionCode)) {
                // Only a downloaded package of the published version or later is offered; an
                // older one is downloaded again.
                PackageInfo downloaded = getActivity().getPackageManager().getPackageArchiveInfo("/sdcard/updatedemo/" + "xindainiuniu.apk", 0);
                // Example: with v = 12.0, a downloaded package whose versionCode is 11 gives exist
                // = false, so the download path runs; a missing file or an archive that cannot be
                // parsed also gives false.
                boolean exist = fileIsExists("/sdcard/updatedemo/" + "xindainiuniu.apk") && downloaded != null && downloaded.versionCode >= v;
                KLog.e("exist----------" + exist);
                if (exist) {
                    // The text "true" anywhere in the url chooses the boolean passed to
                    // UpdateManager; any other url passes false.
                    if (url.contains("true")) {
                        new UpdateManager(getActivity(), true).showInstallDialog();

                    } else {
                        new UpdateManager(getActivity(), false).showInstallDialog();

                    }

                } else {
                    if (url.contains("true")) {
                        // The server url is relative and is prefixed with
                        // Constants.XINDAIKE_COMMON_PART before the download check starts.
                        new UpdateManager(getActivity(), Constants.XINDAIKE_COMMON_PART + url, true).checkUpdateInfo();
                    } else {
                        new UpdateManager(getActivity(), Constants.XINDAIKE_COMMON_PART + url, false).checkUpdateInfo();
                    }

                }
            }

        }
    }

    /**
     * Returns true only when the path exists; any exception thrown while building or checking the
     * File counts as absent.
     */
    public boolean fileIsExists(String strFile) {
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }

        } catch (Exception e) {
            return false;
        }

        return true;
    }

    /**
     * Requests notice and personal-message counts with no parameters; runs from initData for a
     * logged-in user and again on every ReadMsgEvent.
     */
    private void getMsgCount() {
        interMsg = new RequestInter(getActivity());
        String url = Constants.XINDAIKE_CONSUME_URL + "getInfoAndPersonalMessage";
        interMsg.getData(url, false, null);
        interMsg.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String json) {
                KLog.e(json);
                parseMsgData(json);

            }

            @Override
            public void parseErrorData(String json) {
                KLog.e(json);
            }
        });
    }

    private void parseMsgData(String json) {
        Gson gson = new Gson();
        NoticeAndMessageBean noticeAndMessageBean = gson.fromJson(json, NoticeAndMessageBean.class);
        if(noticeAndMessageBean.isSuccess()){
            NoticeAndMessageBean.DataBean data = noticeAndMessageBean.getData();

            data.getInfo();

            data.getPersonalMessage();

            String infoCount = data.getInfoCount();
            String personalMessageCount = data.getPersonalMessageCount();
            // The plain icon needs both counts to be exactly the string "0"; "0" and "3", or a
            // null count, show the new-message icon.
            if("0".equals(infoCount)&&"0".equals(personalMessageCount)){
                iv_msg.setImageResource(R.drawable.icon_home_msg);

            }else {
                iv_msg.setImageResource(R.drawable.icon_home_have_new_msg);
            }

        }
    }

    /**
     * The category URL is built by Constants from the context; this runs from initData and after a
     * "location" region-code lookup succeeds.
     */
    public void getLoanType() {
        interType = new RequestInter(getActivity());
        String url = Constants.getAllLargeCreditType(getContext());
        interType.getData(url, false, null);
        interType.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String json) {
                //处理结果
                KLog.e(json);
                parseTypeData(json);
            }

            @Override
            public void parseErrorData(String json) {

                KLog.e(json);
            }
        });
    }


    /**
     * On success with a non-empty list, shows the pager and adds a page per type code; an empty
     * list or a failed response shows tv_empty instead.
     */
    private void parseTypeData(String json) {
        Gson gson = new Gson();
        LoanTypeBean loanTypeBean = gson.fromJson(json, LoanTypeBean.class);

        if (loanTypeBean.isSuccess()) {

            loanTypeList = loanTypeBean.getData().getList();
            if(loanTypeList!=null&&loanTypeList.size()>0){
                viewPager.setVisibility(View.VISIBLE);
                tv_empty.setVisibility(View.GONE);
                for (int i = 0; i < loanTypeList.size(); i++) {
                    mViewPagerFragments.add(ViewPagerFragment.newInstance(loanTypeList.get(i).getTypeCode()));
                }
                // The adapter and its titles are set up only on the first non-empty load; later
                // loads add pages but keep that adapter and those titles.
                if (viewPagerAdapter == null) {
                    viewPagerAdapter = new ViewPagerAdapter(getActivity().getSupportFragmentManager());
                    viewPagerAdapter.setTitles(loanTypeList);
                    viewPager.setAdapter(viewPagerAdapter);
                    // Links the tabs to the pager so each tab takes its title from the adapter,
                    // which got the titles from loanTypeList.
                    tabLayout.setupWithViewPager(viewPager);
                }
            }else {
                viewPager.setVisibility(View.GONE);
                tv_empty.setVisibility(View.VISIBLE);
            }
            // The update check runs after any successful response, empty list or not; a failed
            // response skips it.
            getNewVersion();
        } else {
            viewPager.setVisibility(View.GONE);
            tv_empty.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void setListener() {
        ll_location.setOnClickListener(this);
        iv_msg.setOnClickListener(this);
        ll_tips.setOnClickListener(this);
        tv_all_order.setOnClickListener(this);
        tv_can_pay.setOnClickListener(this);
        tv_empty.setOnClickListener(this);
    }

    /**
     * The location row opens push settings, the message icon needs a token or goes to login, the
     * tips row opens the category popup below the location row, and tv_empty retries.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_location:
                startActivity(new Intent(getActivity(), PushSettingActivity.class));
                break;
            case R.id.iv_msg:
                if(!TextUtils.isEmpty(UserInfo.token)){
                    startActivity(new Intent(getActivity(), MessageActivity.class));
                }else {
                    ParseActivity.toLogin(getContext());
                }

                break;
            case R.id.ll_tips:
                showWindow(ll_location);
                break;

            case R.id.tv_empty:
                if (NetUtils.isConnected(getActivity())) {
                    // The retry test is stricter than onCreateView's: it needs both a token and
                    // region codes to reload from stored data, so a logged-in user without codes
                    // is located again.
                    if (!TextUtils.isEmpty(UserInfo.token) && !TextUtils.isEmpty(UserInfo.regionCodes)) {
                        initData();
                    } else {
                        initLocation();
                    }
                }
                break;


        }
    }

    /**
     * Builds the popup and its grid once, then reuses them on later openings; the listeners and
     * window settings below are applied again each time it opens.
     */
    private void showWindow(View parent) {
        if (popupWindow == null) {
            // 加载popupWindow的布局文件
            View contentView = View.inflate(getActivity(), R.layout.home_all_tips_layout, null);
            popupWindow = new MyPopupWindow(contentView, -1, -2);

            gv_tips = (GridView) contentView.findViewById(R.id.gv_tips);
            v_gray = contentView.findViewById(R.id.v_gray);
            ll_dismiss = (RelativeLayout) contentView.findViewById(R.id.ll_dismiss);

            // The grid gets loanTypeList as it is on the first opening; the list is not passed to
            // the grid again on later openings.
            HomeTipsAdapter homeTipsAdapter = new HomeTipsAdapter(getActivity(), loanTypeList);
            gv_tips.setAdapter(homeTipsAdapter);

            popupWindow = new MyPopupWindow(contentView, -1, -2);
        }
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        // The close area and the gray overlay both dismiss the popup, so a tap either on the close
        // control or on the dimmed background closes it.
        ll_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        v_gray.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Anchored below the passed view, which onClick gives as the location row.
        popupWindow.showAsDropDown(parent);
    }

    /**
     * One location client for the fragment, created lazily by initLocation and reused by every
     * later call.
     */
    AMapLocationClient locationClient;
    private AMapLocationClientOption option;
    /**
     * Allows the settings dialog for a failed network fix to appear at most once per fragment
     * instance.
     */
    private boolean isLocation = true;
    /**
     * Set by CommonEvent so the next fix is stored as the located city without changing the label
     * or reloading categories.
     */
    private boolean identify = false;
    /**
     * Set by OutOfLoginEvent so the next fix with a city replaces the shown city and stored region
     * names.
     */
    private boolean isOutOf = false;

    /**
     * Creates the client and options only once, then reattaches the listener and options and
     * starts location; repeated calls restart the same client.
     */
    private void initLocation() {
        if (locationClient == null) {
            locationClient = new AMapLocationClient(getActivity().getApplication());
        }

        if (option == null) {
            //初始化定位参数
            option = getDefaultOption();
            //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        }

        //设置定位监听
        locationClient.setLocationListener(locationListener);
        //设置定位参数
        locationClient.setLocationOption(option);

        locationClient.startLocation();
    }


    /**
     * Continuous rather than one-time location every 2 seconds with address lookup, so the
     * listener keeps being called until the callback stops the client.
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        mOption.setGpsFirst(false);//设置是否gps优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间为30秒
        mOption.setInterval(2000);//设置定位间隔为2秒
        mOption.setNeedAddress(true);//设置是否返回逆地址信息
        mOption.setOnceLocation(false);//设置是否单次定位
        mOption.setOnceLocationLatest(false);//设置是否等待wifi刷新
        // setLocationProtocol is a static call, so it sets the protocol for the whole location
        // library, not just this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议为HTTP
        mOption.setSensorEnable(false);//设置是否使用传感器
        mOption.setWifiScan(true); //设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置是否使用缓存定位
        return mOption;
    }


    AMapLocationListener locationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (null != aMapLocation) {
                // Builds a readable report of the fix for the log; the restart decision below also
                // reads this text.
                StringBuffer sb = new StringBuffer();
                //errCode等于0代表定位成功，其他的为定位失败
                if (aMapLocation.getErrorCode() == 0) {
                    sb.append("定位成功" + "\n");
                    sb.append("定位类型: " + aMapLocation.getLocationType() + "\n");
                    sb.append("经    度    : " + aMapLocation.getLongitude() + "\n");
                    sb.append("纬    度    : " + aMapLocation.getLatitude() + "\n");
                    sb.append("精    度    : " + aMapLocation.getAccuracy() + "米" + "\n");
                    sb.append("提供者    : " + aMapLocation.getProvider() + "\n");

                    sb.append("速    度    : " + aMapLocation.getSpeed() + "米/秒" + "\n");
                    sb.append("角    度    : " + aMapLocation.getBearing() + "\n");
                    //获取当前提供定位服务的卫星个数
                    sb.append("星    数    : " + aMapLocation.getSatellites() + "\n");
                    sb.append("国    家    : " + aMapLocation.getCountry() + "\n");
                    sb.append("省            : " + aMapLocation.getProvince() + "\n");
                    sb.append("市            : " + aMapLocation.getCity() + "\n");
                    sb.append("城市编码 : " + aMapLocation.getCityCode() + "\n");
                    sb.append("区            : " + aMapLocation.getDistrict() + "\n");
                    sb.append("区域 码   : " + aMapLocation.getAdCode() + "\n");
                    sb.append("地    址    : " + aMapLocation.getAddress() + "\n");
                    sb.append("兴趣点    : " + aMapLocation.getPoiName() + "\n");
                } else {
                    //定位失败
                    sb.append("定位失败" + "\n");
                    sb.append("错误码:" + aMapLocation.getErrorCode() + "\n");
                    sb.append("错误信息:" + aMapLocation.getErrorInfo() + "\n");
                    sb.append("错误描述:" + aMapLocation.getLocationDetail() + "\n");
                }

                String string = sb.toString();
                KLog.e(sb);
                if (NetUtils.isConnected(getActivity())) {
                    // The failure text can only come from the error info or detail added in the
                    // failure branch; with a network connection present, such a failure restarts
                    // location and any other result stops it, so a successful fix ends the updates
                    // after one callback.
                    if (string.contains("网络定位失败")) {

                        if (isLocation) {
                            SettingPermissionDialog dialog = new SettingPermissionDialog(getActivity());
                            dialog.setOnOkListener(new SettingPermissionDialog.OnOkListener() {
                                @Override
                                public void onOk() {
                                    dialog.dismiss();
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    // Points the settings screen at this app's own details page,
                                    // where its permissions can be changed.
                                    Uri uri = Uri.fromParts("package", ContextUtil.getPackageName(), null);
                                    intent.setData(uri);
                                    startActivity(intent); // 打开系统设置界面
                                }

                                @Override
                                public void onCancel() {
                                    dialog.dismiss();
                                }
                            });

                            dialog.setCanceledOnTouchOutside(true);
                            dialog.show();

                            // Cleared after the first showing, so later failed fixes restart
                            // location without showing the dialog again.
                            isLocation = false;
                        }
                        locationClient.startLocation();

                    } else {
                        locationClient.stopLocation();
                    }
                } else {
                    viewPager.setVisibility(View.GONE);
                    tv_empty.setVisibility(View.VISIBLE);

                }

                KLog.e("44444444444");
                // In identify mode the city is looked up even when empty, and the flag stays set
                // until a non-empty city arrives, so an empty result keeps the next fix in
                // identify mode.
                if (identify) {
                    AddressUtils.city = aMapLocation.getCity();
                    UserInfo.locationCity = AddressUtils.city;
                    names2Code(AddressUtils.city, "identify");
                    if (!TextUtils.isEmpty(AddressUtils.city)) {
                        identify = false;
                    }
                    KLog.e("555555555555");
                } else if (isOutOf) {
                    AddressUtils.city = aMapLocation.getCity();
                    if (!TextUtils.isEmpty(AddressUtils.city)) {
                        tv_city_name.setText(AddressUtils.city);
                        UserInfo.regionNames = AddressUtils.city;
                        UserInfo.locationCity = AddressUtils.city;
                        names2Code(AddressUtils.city, "isOutOf");
                        isOutOf = false;
                    }
                } else {
                    AddressUtils.city = aMapLocation.getCity();
                    if (!TextUtils.isEmpty(AddressUtils.city)) {
                        tv_city_name.setText(AddressUtils.city);
                        UserInfo.regionNames = AddressUtils.city;
                        UserInfo.locationCity = AddressUtils.city;
                        names2Code(AddressUtils.city, "location");
                    }
                }
            } else {
                // A null fix falls back to a fixed default city and asks the user to choose one by
                // hand; UserInfo and the label are left unchanged.
                AddressUtils.city = "杭州市";
                Toast.makeText(getActivity(), "定位失败，请手动定位", Toast.LENGTH_SHORT).show();

            }
        }
    };


    /**
     * Runs only when online; a successful non-empty result sets both regionCodes and
     * locationCityCode, and failures are only logged.
     */
    private void names2Code(String names, final String identify) {
        if (NetUtils.isConnected(getActivity())) {
            RequestInter names2Code = new RequestInter(getActivity());
            String url = Constants.XINDAIKE_SYSTEM_URL + "names2Codes";
            Map<String, String> params = new HashMap<>();
            params.put("names", names);
            names2Code.getData(url, true, params);
            names2Code.setRequestListener(new RequestInter.RequestListener() {
                @Override
                public void startLoading() {

                }

                @Override
                public void parseData(String json) {
                    KLog.e(json);
                    Gson gson = new Gson();
                    CodesToNamesBean codesToNamesBean = gson.fromJson(json, CodesToNamesBean.class);
                    if (codesToNamesBean.isSuccess()) {
                        String codes = codesToNamesBean.getData().getCodes();
                        if (!TextUtils.isEmpty(codes)) {
                            UserInfo.regionCodes = codes;
                            UserInfo.locationCityCode = codes;

                            // Only the "location" tag reloads categories; "identify" and "isOutOf"
                            // lookups just store the codes.
                            if ("location".equals(identify)) {
                                getLoanType();
                            }

                        }
                    }
                }

                @Override
                public void parseErrorData(String json) {
                    KLog.e(json);
                }
            });
        }
    }

    /**
     * A pick in the tips grid closes the popup and moves the pager to the picked position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void popDismiss(PopDismissEvent event) {
        if (event != null) {
            popupWindow.dismiss();
            int position = event.getPosition();
            viewPager.setCurrentItem(position);

            WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();

            getActivity().getWindow().setAttributes(lp);
        }
    }

    /**
     * After a city change elsewhere, shows the first stored region name using the same split rule
     * as initData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setingCity(SettingCityEvent event) {
        if (event != null) {
            if (!TextUtils.isEmpty(UserInfo.regionNames)) {
                String[] split = UserInfo.regionNames.split(",");
                if (!TextUtils.isEmpty(split[0])) {
                    tv_city_name.setText(split[0]);
                }
            }

        }
    }

    /**
     * After login, refreshes the label from the first stored region name, as initData does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSucess(LoginSuccessEvent event) {
        if (event != null) {
            if (!TextUtils.isEmpty(UserInfo.regionNames)) {
                String[] split = UserInfo.regionNames.split(",");

                if (!TextUtils.isEmpty(split[0])) {
                    tv_city_name.setText(split[0]);
                }
            }

        }
    }

    /**
     * Sets identify before starting location so that the first callback after this event is
     * handled in identify mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void identifyLocation(CommonEvent event) {
        if (event != null) {
            identify = true;
            initLocation();
        }
    }

    /**
     * Sets isOutOf before starting location so that the next fix with a city resets the shown city
     * after logout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void outOfLoginLocation(OutOfLoginEvent event) {
        if (event != null) {
            isOutOf = true;
            initLocation();
        }
    }

    /**
     * Any non-empty pushed message marks new messages; a null or empty one restores the plain
     * icon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void newMessage(NewMessageEvent event) {
        if (event != null) {

            String message = event.getMessage();
            KLog.e(message);
            if(!TextUtils.isEmpty(message)){
                //有数据
                iv_msg.setImageResource(R.drawable.icon_home_have_new_msg);
            }else {
                iv_msg.setImageResource(R.drawable.icon_home_msg);
            }
        }
    }
    /**
     * Queries the counts again after messages are read, so the icon reflects the server's
     * remaining counts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void readedMsg(ReadMsgEvent event) {
        if (event != null) {

            getMsgCount();
        }
    }


}
