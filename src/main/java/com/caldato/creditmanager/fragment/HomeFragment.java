/*
 * Drives the home screen, which shows a city label, a tab strip over a pager of loan types, and an
 * unread-message badge. Shared static `UserInfo` fields (token, `regionNames`, `regionCodes`)
 * decide whether `initData` loads straight away or whether a location lookup must first resolve
 * region names to codes through `names2Code`. When online, `initData` fetches loan types and
 * message counts. `parseTypeData` refills the list that the pager adapter shares and builds one
 * page per type code. EventBus handlers then refresh the label, the message icon and the filter
 * icon, or start a new lookup, as events arrive.
 */
package com.caldato.creditmanager.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.caldato.common.filter.FilterActivity;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.activity.CityPickerActivity;
import com.caldato.creditmanager.activity.MessageActivity;
import com.caldato.creditmanager.adapter.HomeTipsAdapter;
import com.caldato.creditmanager.adapter.ViewPagerHomePagerAdapter;
import com.caldato.creditmanager.bean.CodesToNamesBean;
import com.caldato.creditmanager.bean.LoanTypeBean;
import com.caldato.creditmanager.bean.NoticeAndMessageBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.ParseActivity;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.event.CommonEvent;
import com.caldato.creditmanager.event.LoginSuccessEvent;
import com.caldato.creditmanager.event.NewMessageEvent;
import com.caldato.creditmanager.event.OrderTypeEvent;
import com.caldato.creditmanager.event.OutOfLoginEvent;
import com.caldato.creditmanager.event.PopDismissEvent;
import com.caldato.creditmanager.event.ReadMsgEvent;
import com.caldato.creditmanager.event.SettingCityEvent;
import com.caldato.creditmanager.utils.LocationUtils;
import com.caldato.creditmanager.utils.NetUtils;
import com.caldato.creditmanager.utils.klog.KLog;
import com.caldato.creditmanager.view.MyPopupWindow;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.jakewharton.rxbinding3.view.RxView;
import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class HomeFragment extends BaseFragment implements View.OnClickListener {
    TextView tv_city_name;
    private LinearLayout ll_location;
    private LinearLayout ll_tips;
    private ImageView iv_msg;
    private AVLoadingIndicatorView loadingIndicatorView;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TextView tv_notice_count;
    private ViewPagerHomePagerAdapter viewPagerAdapter;
    /**
     * Built on the first `showWindow` call and then reused; `gv_tips`, `v_gray` and `ll_dismiss`
     * are looked up only at that moment, so they are null until then.
     */
    private MyPopupWindow popupWindow;
    private GridView gv_tips;
    private View v_gray;
    private RelativeLayout ll_dismiss;
    /**
     * This same list object is handed to `ViewPagerHomePagerAdapter` and to `HomeTipsAdapter`, so
     * it is refilled in place with `clear`/`addAll` and never replaced.
     */
    private List<LoanTypeBean.DataBean.ListBean> loanTypeList;
    private TextView tv_empty;
    /**
     * Each call to `getLoanType` or `getMsgCount` overwrites its field with a fresh
     * `RequestInter`, so the field holds only the latest request.
     */
    private RequestInter interType;
    private RequestInter interMsg;

    @SuppressLint("IntentReset")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_fragment, container, false);
        ll_location = view.findViewById(R.id.ll_location);
        tv_city_name = view.findViewById(R.id.tv_city_name);
        tv_notice_count = view.findViewById(R.id.tv_notice_count);
        iv_msg = view.findViewById(R.id.iv_msg);
        loadingIndicatorView = view.findViewById(R.id.av_loading);
        tabLayout = view.findViewById(R.id.tabLayout);
        ll_tips = view.findViewById(R.id.ll_tips);
        viewPager = view.findViewById(R.id.viewPager);
        tv_empty = view.findViewById(R.id.tv_empty);
        // Must follow the `findViewById` calls, because `setListener` attaches handlers to these
        // views.
        setListener();
        // The fragment object can outlive its view, so a list from an earlier view may still
        // exist. Clearing it means the new adapter starts with no pages until the loan-type
        // response arrives.
        if (loanTypeList == null) {
            loanTypeList = new ArrayList<>();
        }
        loanTypeList.clear();
        // The adapter is built once per view, so a recreated view gets one for its new pager and
        // tabs. getActivity() != null makes sure the fragment is attached before
        // getChildFragmentManager() is used.
        if (getActivity() != null) {
            // The adapter keeps a reference to `loanTypeList`, and `parseTypeData` later pushes
            // fragments into it through `updateData`.
            viewPagerAdapter = new ViewPagerHomePagerAdapter(getChildFragmentManager(), loanTypeList);
            viewPager.setAdapter(viewPagerAdapter);
            tabLayout.setupWithViewPager(viewPager);
        }
        // Keeps up to three pages on each side of the current one alive, so nearby loan-type pages
        // are not rebuilt while swiping.
        viewPager.setOffscreenPageLimit(3);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The indicator stays visible until a response, an error or being offline hides it.
        // initData runs here straight away and may run again once the permission result or the
        // location lookup arrives.
        loadingIndicatorView.setVisibility(View.VISIBLE);
        initData();
        location();
    }

    /**
     * 动态获取定位权限(定位)
     */
    public void location() {
        // Asks for both coarse and fine location. The boolean callback picks one of three paths:
        // reload at once, resolve the city by location lookup, or reload with whatever `UserInfo`
        // already holds.
        getRxPermissions().request(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION).subscribe(aBoolean -> {
            if (aBoolean) {
                //允许权限，进行定位。
                if (!TextUtils.isEmpty(UserInfo.token) && !TextUtils.isEmpty(UserInfo.regionCodes)) {
                    initData();
                } else {
                    // Offline, the empty view appears at once, but the location lookup below still
                    // starts.
                    if (!NetUtils.isConnected(mActivity)) {
                        viewPager.setVisibility(View.GONE);
                        tv_empty.setVisibility(View.VISIBLE);
                    }
                    //定位
                    LocationUtils locationUtils = new LocationUtils(mActivity);
                    locationUtils.initLocation();
                    locationUtils.setOnSuccessListener(new LocationUtils.OnSuccessListener() {
                        @Override
                        public void onSuccess(String latitude, String longitude, String regionNames,
                                              String province, String district, String street, String deatil) {
                            KLog.e(latitude + longitude + regionNames);
                            if (!TextUtils.isEmpty(regionNames)) {
                                // Passing `isFirst` as true means a successful lookup ends in
                                // `getLoanType` (mode `"location"`) and also `initData`, which
                                // fetches loan types again along with the message count.
                                names2Code(regionNames, "location", true);
                                // The full lookup string is stored and shown before its codes come
                                // back, unlike `initData`, which shows only the first
                                // comma-separated name.
                                UserInfo.regionNames = regionNames;
                                tv_city_name.setText(regionNames);
                            }
                        }
                    });
                }
            } else {
                // Without permission, the screen reloads using whatever city data `UserInfo`
                // already holds.
                initData();
            }
        });
    }

    @Override
    public void initData() {
        KLog.e("-----" + UserInfo.regionNames);
        KLog.e("+++++++++" + UserInfo.regionCodes);
        if (!TextUtils.isEmpty(UserInfo.regionNames)) {
            // `regionNames` is comma separated and only its first entry is shown; for example
            // "A,B" shows "A". A non-empty string always splits into at least one element. A
            // leading comma makes the first element empty, and then the label keeps its old text.
            String[] split = UserInfo.regionNames.split(",");
            if (!TextUtils.isEmpty(split[0])) {
                tv_city_name.setText(split[0]);
            }
        }
        //获取首页贷款类型
        KLog.e("-----" + NetUtils.isConnected(mActivity));
        // Both requests go out only when connected. When offline, the loader must be hidden here,
        // since no response will arrive to hide it.
        if (NetUtils.isConnected(mActivity)) {
            getLoanType();
            //获取消息数量
            getMsgCount();
        } else {
            loadingIndicatorView.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            tv_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    /**
     * 获取消息数量
     */
    private void getMsgCount() {
        interMsg = new RequestInter(mActivity);
        String url = Constants.XINDAIKE_CONSUME_URL + "getInfoAndPersonalMessage";
        interMsg.getData(url, false, null);
        // Errors are only logged, so a failed count request leaves the badge and icon as they
        // were.
        interMsg.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void parseData(String data) {
                KLog.e(data);
                parseMsgData(data);
            }

            @Override
            public void parseErrorData(String json) {
                KLog.e(json);
            }

            @Override
            public void startLoading() {

            }
        });
    }

    /**
     * 解析消息数量
     *
     * @param json
     */
    private void parseMsgData(String json) {
        Gson gson = new Gson();
        NoticeAndMessageBean msgBean = gson.fromJson(json, NoticeAndMessageBean.class);
        if (msgBean.isSuccess()) {
            NoticeAndMessageBean.DataBean data = msgBean.getData();
            data.getInfo();
            data.getPersonalMessage();
            String infoCount = data.getInfoCount();
            String personalMessageCount = data.getPersonalMessageCount();
            // The badge is hidden only when both counts are exactly "0". Otherwise both strings
            // are parsed as integers and summed; for example "2" and "3" show 5. The else branch
            // leaves the icon image unchanged.
            if ("0".equals(infoCount) && "0".equals(personalMessageCount)) {
                tv_notice_count.setVisibility(View.GONE);
                iv_msg.setImageResource(R.drawable.icon_home_msg);
            } else {
                int i = Integer.parseInt(infoCount) + Integer.parseInt(personalMessageCount);
                tv_notice_count.setVisibility(View.VISIBLE);
                tv_notice_count.setText(i + "");
            }
        }
    }

    /**
     * 获取首页贷款类型
     */
    public void getLoanType() {
        interType = new RequestInter(mActivity);
        // Sent with no parameters. The URL comes from `Constants` and depends on the activity
        // passed in.
        String url = Constants.getAllLargeCreditType(mActivity);
        interType.getData(url, false, null);
        interType.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void parseData(String data) {
                KLog.e(data);
                parseTypeData(data);
            }

            @Override
            public void parseErrorData(String json) {
                KLog.e(json);
                // On failure the loader is hidden and `tv_empty` is shown. Its click handler in
                // `onClick` retries the load.
                loadingIndicatorView.setVisibility(View.GONE);
                viewPager.setVisibility(View.GONE);
                tv_empty.setVisibility(View.VISIBLE);
            }

            @Override
            public void startLoading() {

            }
        });
    }

    /**
     * 解析首页贷款类型
     *
     * @param json
     */
    private void parseTypeData(String json) {
        Gson gson = new Gson();
        LoanTypeBean loanTypeBean = gson.fromJson(json, LoanTypeBean.class);
        boolean success = loanTypeBean.isSuccess();
        // Hidden whether or not the response reports success, since this response ends the loading
        // state.
        loadingIndicatorView.setVisibility(View.GONE);
        if (success) {
            LoanTypeBean.DataBean data = loanTypeBean.getData();
            loanTypeList.clear();
            // Refilling the shared list in place keeps the adapter and the tips popup in step with
            // the latest response.
            loanTypeList.addAll(data.getList());
            if (loanTypeList != null && loanTypeList.size() > 0) {
                viewPager.setVisibility(View.VISIBLE);
                tv_empty.setVisibility(View.GONE);
                List<ViewPagerFragment> fragmentList = new ArrayList<>();
                // One `ViewPagerFragment` per loan type, in server order, each built from that
                // type's code.
                for (int i = 0; i < loanTypeList.size(); i++) {
                    ViewPagerFragment homeFragment = ViewPagerFragment.newInstance(loanTypeList.get(i).getTypeCode());
                    fragmentList.add(homeFragment);
                }
                KLog.i("Home=>add fragment=>" + fragmentList.size());
                // Every successful response replaces the adapter's whole set of fragments with the
                // newly built ones.
                viewPagerAdapter.updateData(fragmentList);//更新TabLayout和ViewPager
            } else {
                viewPager.setVisibility(View.GONE);
                tv_empty.setVisibility(View.VISIBLE);
            }
        } else {
            viewPager.setVisibility(View.GONE);
            tv_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setListener() {
        ll_location.setOnClickListener(this);
        iv_msg.setOnClickListener(this);

        @SuppressLint("CheckResult")
        Disposable subscribe = RxView.clicks(ll_tips)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(unit -> {
                    //点击跳转到筛选界面
                    ParseActivity.toActivity(getContext(), FilterActivity.class);
                });
        tv_empty.setOnClickListener(this);
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Handles the three views registered in `setListener`: the message icon, the city selector
        // and the empty-state retry view.
        switch (view.getId()) {
            case R.id.iv_msg:
                // An empty token counts as logged out, and the user is sent to login instead of
                // the message list.
                if (!TextUtils.isEmpty(UserInfo.token)) {
                    Intent intent = new Intent(mActivity, MessageActivity.class);
                    startActivity(intent);
                } else {
                    //login
                    ParseActivity.toLogin(getContext());
                }
                break;
            case R.id.ll_location:
                Intent intent1 = new Intent(mActivity, CityPickerActivity.class);
                // The city picker receives the current names and codes from `UserInfo` under the
                // extra keys "fiveCity" and "fiveCityCodes".
                intent1.putExtra("push", "push");
                intent1.putExtra("fiveCity", UserInfo.regionNames);
                intent1.putExtra("fiveCityCodes", UserInfo.regionCodes);
                startActivity(intent1);
                break;
            case R.id.tv_empty:
                // Tapping while offline does nothing, so the empty view stays up.
                if (NetUtils.isConnected(mActivity)) {
                    if (!TextUtils.isEmpty(UserInfo.token) && !TextUtils.isEmpty(UserInfo.regionCodes)) {
                        initData();
                    } else {
//                    请求定位
                        LocationUtils locationUtils = new LocationUtils(mActivity);
                        locationUtils.initLocation();
                        locationUtils.setOnSuccessListener(new LocationUtils.OnSuccessListener() {
                            @Override
                            public void onSuccess(String latitude, String longitude, String regionNames, String province, String district, String street, String detail) {
                                if (!TextUtils.isEmpty(regionNames)) {
                                    // Here `isFirst` is false, so a successful lookup refetches
                                    // only loan types through the `"location"` mode. `initData`
                                    // does not run, so the message count is not requested again.
                                    names2Code(regionNames, "location", false);
                                    UserInfo.regionNames = regionNames;
                                    tv_city_name.setText(regionNames);
                                }
                            }
                        });
                    }
                }
                break;
        }
    }

    /**
     * 弹出所有标签对话框
     *
     * @param view
     */
    private void showWindow(View view) {
        if (popupWindow == null) {
            View viewPopup = View.inflate(mActivity, R.layout.home_all_tips_layout, null);
            popupWindow = new MyPopupWindow(viewPopup, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            gv_tips = viewPopup.findViewById(R.id.gv_tips);
            v_gray = viewPopup.findViewById(R.id.v_gray);
            ll_dismiss = viewPopup.findViewById(R.id.ll_dismiss);

        }
        // A new adapter is built on every show, so the grid lists whatever `loanTypeList` holds at
        // that moment.
        HomeTipsAdapter adapter = new HomeTipsAdapter(mActivity, loanTypeList);
        gv_tips.setAdapter(adapter);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // The dismiss row and the gray overlay both close the popup. The listeners are set again
        // on each show over the same views.
        ll_dismiss.setOnClickListener(view1 -> popupWindow.dismiss());
        v_gray.setOnClickListener(view12 -> popupWindow.dismiss());
        popupWindow.setAnimationStyle(R.style.popup_style_alpha);
        // A transparent background together with `setOutsideTouchable(true)` lets a touch outside
        // the popup dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.showAsDropDown(view);
    }

    /**
     * 地址转code
     *
     * @param cityNames
     * @param emsg location（定位）；identify（识别城市列表跳转）；isOutOf（外地登录定位）
     */
    final void names2Code(String cityNames, String emsg, boolean isFirst) {
        // When offline nothing is sent, and `UserInfo` and the screen stay as they were.
        if (NetUtils.isConnected(mActivity)) {
            RequestInter inter = new RequestInter(mActivity);
            String url = Constants.XINDAIKE_SYSTEM_URL + "names2Codes";
            Map<String, String> maps = new HashMap<>();
            maps.put("names", cityNames);
            inter.getData(url, true, maps);
            inter.setRequestListener(new RequestInter.RequestListener() {
                @Override
                public void parseData(String data) {
                    KLog.e(data);
                    Gson gson = new Gson();
                    CodesToNamesBean namesBean = gson.fromJson(data, CodesToNamesBean.class);
                    // On success with non-empty codes, both `locationCityCode` and `regionCodes`
                    // are overwritten. An empty codes string leaves `UserInfo` untouched and
                    // triggers nothing.
                    if (namesBean.isSuccess()) {
                        String codes = namesBean.getData().getCodes();
                        if (!TextUtils.isEmpty(codes)) {
                            UserInfo.locationCityCode = codes;
                            UserInfo.regionCodes = codes;
                            // Mode `"location"` refetches loan types and mode `"isOutOf"` posts an
                            // `OrderTypeEvent`. Mode `"identify"` only stores the codes.
                            // Separately, `isFirst` adds a full `initData` reload.
                            if ("location".equals(emsg)) {
                                getLoanType();
                            }
                            if ("isOutOf".equals(emsg)) {
                                OrderTypeEvent event = new OrderTypeEvent();
                                EventBus.getDefault().post(event);
                            }
                            if (isFirst) {
                                initData();
                            }
                        }
                    }
                }

                @Override
                public void parseErrorData(String json) {
                    KLog.e(json);
                }

                @Override
                public void startLoading() {

                }
            });
        }
    }

    /**
     * 弹窗关闭
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void popDismiss(PopDismissEvent event) {
        if (event != null) {
            popupWindow.dismiss();
            // The position from the event selects the matching pager tab, so tapping a tip in the
            // popup jumps to that loan type.
            int evPostion = event.getPosition();
            viewPager.setCurrentItem(evPostion);
            WindowManager.LayoutParams layoutParams = mActivity.getWindow().getAttributes();
            mActivity.getWindow().setAttributes(layoutParams);
        }
    }

    /**
     * 设置地址
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setingCity(SettingCityEvent event) {
        if (event != null) {
            // Uses the same first-entry rule as `initData` to show the city chosen elsewhere.
            if (!TextUtils.isEmpty(UserInfo.regionNames)) {
                String[] split = UserInfo.regionNames.split(",");
                if (!TextUtils.isEmpty(split[0])) {
                    tv_city_name.setText(split[0]);
                }
            }
        }
    }

    /**
     * 登录成功
     *
     * @param loginSuccessEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSucess(LoginSuccessEvent loginSuccessEvent) {
        if (loginSuccessEvent != null) {
            // After login the label is redrawn from `UserInfo.regionNames`, and no data is
            // refetched here.
            if (!TextUtils.isEmpty(UserInfo.regionNames)) {
                String[] split = UserInfo.regionNames.split(",");
                if (!TextUtils.isEmpty(split[0])) {
                    tv_city_name.setText(split[0]);
                }
            }
        }
    }

    /**
     * 重新识别
     *
     * @param commonEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void identifyLocation(CommonEvent commonEvent) {
        if (commonEvent != null) {
            LocationUtils locationUtils = new LocationUtils(mActivity);
            locationUtils.initLocation();
            locationUtils.setOnSuccessListener(new LocationUtils.OnSuccessListener() {
                @Override
                public void onSuccess(String latitude, String longitude, String locationCity, String province, String district,
                                      String street, String detail) {
                    if (!TextUtils.isEmpty(locationCity)) {
                        // Stores the result in `UserInfo.locationCity`, not `regionNames`, and
                        // leaves the city label unchanged. Mode `"identify"` only updates the
                        // stored codes.
                        names2Code(locationCity, "identify", false);
                        UserInfo.locationCity = locationCity;
                    }
                }
            });
        }
    }

    /**
     * 外地理登录定位
     *
     * @param outOfLoginEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void outOfLoginLocation(OutOfLoginEvent outOfLoginEvent) {
        if (outOfLoginEvent != null) {
            LocationUtils locationUtils = new LocationUtils(mActivity);
            locationUtils.initLocation();
            locationUtils.setOnSuccessListener(new LocationUtils.OnSuccessListener() {
                @Override
                public void onSuccess(String latitude, String longitude, String regionNames, String province, String district, String street, String detail) {
                    if (!TextUtils.isEmpty(regionNames)) {
                        // Mode `"isOutOf"` makes `names2Code` post an `OrderTypeEvent` once codes
                        // resolve. Meanwhile the label and `regionNames` take the full lookup
                        // string straight away.
                        names2Code(regionNames, "isOutOf", false);
                        UserInfo.regionNames = regionNames;
                        tv_city_name.setText(regionNames);
                    }
                }
            });
        }
    }

    /**
     * 有新消息
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void newMessage(NewMessageEvent event) {
        if (event != null) {
            String message = event.getMessage();
            KLog.e(message);
            // Only the icon image reflects whether the event carries a message text. The numeric
            // badge is left as it is.
            if (!TextUtils.isEmpty(message)) {
                iv_msg.setImageResource(R.drawable.icon_home_have_new_msg);
            } else {
                iv_msg.setImageResource(R.drawable.icon_home_msg);
            }
        }
    }

    /**
     * 检测是否有未读消息
     *
     * @param event 刷新消息列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void readedMsg(ReadMsgEvent event) {
        if (event != null) {
            // Fetches the counts again so the badge and icon reflect messages that have now been
            // read.
            getMsgCount();
        }
    }

    /**
     * 筛选
     *
     * @param event OrderTypeEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshLoanPageData(OrderTypeEvent event) {
        if (event != null) {
            // The filter counts as active if a loan amount is set, `startAge` is zero or more, or
            // `canBuy` is true. For example, an empty amount, `startAge` of -1 and `canBuy` false
            // show the plain icon.
            boolean isSelectedFilter = !TextUtils.isEmpty(UserInfo.loanMoney) || UserInfo.startAge >= 0 ||
                    UserInfo.startAge >= 0 || UserInfo.canBuy;

            ((ImageView) getView().findViewById(R.id.iv_home_filter)).setImageResource
                    (isSelectedFilter ? R.mipmap.xdnn_sy_shaixuan_pre : R.mipmap.xdnn_sy_shaixuan);
        }
    }

}
