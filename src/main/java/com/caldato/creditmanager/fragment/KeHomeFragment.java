/*
 * Home screen of the loan app: it works out the user's region, then loads the loan-type tabs, the
 * banner, the flash-sale entry window and the unread message count. The region comes from the
 * UserInfo static fields (token, regionNames, regionCodes) when they are set. Otherwise a location
 * fix gives a city name, and names2Code turns it into region codes on the server. onCreateView
 * binds the views and the pager adapter. The first onSupportVisible runs location(), which leads
 * to initData and its four requests. Methods marked @Subscribe react on the main thread to city,
 * login, logout, message, flash-sale and filter events, and they share the same view fields and
 * UserInfo state.
 */
package com.caldato.creditmanager.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.caldato.common.filter.FilterActivity;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.activity.CityPickerActivity;
import com.caldato.creditmanager.activity.MessageActivity;
import com.caldato.creditmanager.activity.SecondKillActivity;
import com.caldato.creditmanager.adapter.HomeTipsAdapter;
import com.caldato.creditmanager.adapter.ViewPagerHomePagerAdapter;
import com.caldato.creditmanager.bean.BannerDataBean;
import com.caldato.creditmanager.bean.CodesToNamesBean;
import com.caldato.creditmanager.bean.LoanTypeBean;
import com.caldato.creditmanager.bean.NoticeAndMessageBean;
import com.caldato.creditmanager.bean.SecKillTimeBean;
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
import com.caldato.creditmanager.event.SecKillTimeEvent;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KeHomeFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Part of the popup layout inflated in showWindow; it stays null until that popup is first
     * built.
     */
    private RelativeLayout ll_dismiss;
    private View v_gray;
    /**
     * Loading spinner over the pager; it is hidden by parseTypeData, by a loan-type error or by
     * initData when offline.
     */
    private AVLoadingIndicatorView loadingIndicatorView;
    /**
     * Shows only the first entry of the comma-separated UserInfo.regionNames, or a freshly located
     * city name.
     */
    TextView tv_city_name;

    public static KeHomeFragment newInstance() {
        Bundle args = new Bundle();
        // The Bundle is empty, so the fragment reads no arguments and all its data comes from
        // UserInfo and network calls.
        KeHomeFragment fragmentHomeKe = new KeHomeFragment();
        fragmentHomeKe.setArguments(args);
        return fragmentHomeKe;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.home_fragment_ke, container, false);
        ll_location = (LinearLayout) view.findViewById(R.id.ll_location);
        tv_city_name = (TextView) view.findViewById(R.id.tv_city_name);
        loadingIndicatorView = (AVLoadingIndicatorView) view.findViewById(R.id.av_loading);
        tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
        ll_tips = (LinearLayout) view.findViewById(R.id.ll_tips);
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        tv_empty = (TextView) view.findViewById(R.id.tv_empty);
        banner = (BGABanner) view.findViewById(R.id.banner);
        ivGif = (ImageView) view.findViewById(R.id.iv_banner_gif);
        rl_second_kill = view.findViewById(R.id.rl_second_kill);
        // The flash-sale entry always opens SecondKillActivity; whether it is shown at all is
        // decided later by checkSecKillIsVisible.
        rl_second_kill.setOnClickListener(v -> ParseActivity.toActivity(getContext(), SecondKillActivity.class));
        viewLabel = view.findViewById(R.id.view_label);
        tv_notice_count = (TextView) view.findViewById(R.id.tv_notice_count);
        iv_msg = (ImageView) view.findViewById(R.id.iv_msg);
        // Must run after the findViewById calls above, because setListener uses ll_location,
        // ll_tips and tv_empty and would fail on null views.
        setListener();
        // The same list instance is handed to the adapter below and refilled in place by
        // parseTypeData, so it is cleared here rather than replaced; a recreated view starts with
        // no tabs until the next response.
        if (loanTypeList == null) {
            loanTypeList = new ArrayList<>();
        }
        loanTypeList.clear();
        // The adapter is built once per view and only while attached to an activity, so a
        // recreated view binds a new one to its new pager and tabs.
        if (getActivity() != null) {
            viewPagerAdapter = new ViewPagerHomePagerAdapter(getChildFragmentManager(), loanTypeList);
            viewPager.setAdapter(viewPagerAdapter);
            tabLayout.setupWithViewPager(viewPager);
        }
        // Keeps up to three pages on each side of the current one alive, so tab fragments are not
        // rebuilt on every swipe.
        viewPager.setOffscreenPageLimit(3);
        // The message icon area is handled in onClick, where a missing token sends the user to
        // login instead.
        view.findViewById(R.id.ll_msg).setOnClickListener(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The spinner stays up until a loan-type response, an error or being offline hides it.
        loadingIndicatorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // initData sets firstLocation to false, so the permission and location flow repeats on
        // each visibility until initData has run once.
        if (firstLocation) {
            location();
        }
    }

    @SuppressLint("CheckResult")
    public void location() {
        // Both coarse and fine location are requested together, and the single boolean that is
        // emitted decides between locating and loading straight away.
        getRxPermissions()
                .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(aBoolean -> {
                            if (aBoolean) {
                                // A logged-in user with stored region codes needs no location fix,
                                // so data loads at once from the stored region.
                                if (!TextUtils.isEmpty(UserInfo.token) && !TextUtils.isEmpty(UserInfo.regionCodes)) {
                                    initData();
                                } else {
                                    // When offline the empty view is shown right away, while the
                                    // location attempt below still starts.
                                    if (!NetUtils.isConnected(mActivity)) {
                                        viewPager.setVisibility(View.GONE);
                                        tv_empty.setVisibility(View.VISIBLE);
                                    }
                                    LocationUtils utils = new LocationUtils(mActivity);
                                    utils.initLocation();
                                    utils.setOnSuccessListener(new LocationUtils.OnSuccessListener() {
                                        @Override
                                        public void onSuccess(String state, String city, String locationCity, String district, String street, String streetNumber, String addressDetail) {
                                            // Only a non-empty city is used; with state "location"
                                            // and isRefreshData true, names2Code calls getLoanType
                                            // and then initData once the codes come back.
                                            if (!TextUtils.isEmpty(locationCity)) {
                                                names2Code(locationCity, "location", true);
                                                UserInfo.regionNames = (locationCity);
                                                tv_city_name.setText(locationCity);
                                            }
                                        }
                                    });
                                }
                            } else {
                                // If permission is refused, data loads with whatever region is
                                // already stored in UserInfo, which may be empty.
                                initData();
                            }
                        }
                );
    }

    @Override
    public void initData() {
        // Cleared first so that later visibility changes do not restart the location flow.
        firstLocation = false;
        KLog.e("-----" + UserInfo.regionNames);
        KLog.e("+++++++++" + UserInfo.regionCodes);
        // regionNames may hold several comma-separated names; for "A,B" the label shows "A", and
        // an empty first entry leaves the label as it was.
        if (!TextUtils.isEmpty(UserInfo.regionNames)) {
            String[] split = UserInfo.regionNames.split(",");
            if (!TextUtils.isEmpty(split[0])) {
                tv_city_name.setText(split[0]);
            }
        }
        KLog.e("-----" + NetUtils.isConnected(mActivity));
        // Only the loan types depend on connectivity; the banner, flash-sale time and message
        // count requests below are sent either way.
        if (NetUtils.isConnected(mActivity)) {
            getLoanType();
        } else {
            loadingIndicatorView.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            tv_empty.setVisibility(View.VISIBLE);
        }
        getBannerData();
        getSecKillTime();
        getMsgCount();
    }

    /**
     * 获取Banner数据
     */
    private void getBannerData() {
        String url = Constants.XINDAIKE_LOAN_URL + "getBannerList";
        RequestInter interBanner = new RequestInter(getActivity());
        interBanner.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void parseData(String result) {
                KLog.e(result);
                parseBannerData(result);
            }

            @Override
            public void parseErrorData(String result) {
                KLog.e(result);
            }

            @Override
            public void startLoading() {

            }
        });
        interBanner.getData(url, false, null);
    }

    private void parseBannerData(String result) {
        // The success flag decides whether the banner is filled and shown or hidden.
        BannerDataBean dataBean = new Gson().fromJson(result, BannerDataBean.class);
        if (dataBean.isSuccess()) {
            banner.setAdapter(new BGABanner.Adapter() {
                @Override
                public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {
                    ImageView view = (ImageView) itemView;
                    view.setScaleType(ImageView.ScaleType.FIT_XY);
                    // model is one of the full picture URLs in ivList, loaded without an animation
                    // so that items do not fade as they scroll.
                    Glide.with(getActivity()).load(model).dontAnimate().into(view);
                }
            });
            // Each picture gets an empty title, so both lists passed to setData have the same
            // length.
            List<String> ivList = new ArrayList<>();
            List<String> titleList = new ArrayList<>();
            List<BannerDataBean.DataBean.BannerListBean> bannerList = dataBean.getData().getBannerList();
            for (int i = 0; i < bannerList.size(); i++) {
                String pictureUrl = bannerList.get(i).getPictureUrl();
                // The server sends a relative picture path, which is prefixed with the shared base
                // address to form a loadable URL.
                ivList.add(Constants.XINDAIKE_COMMON_PART + pictureUrl);
                titleList.add("");
            }
            banner.setData(ivList, titleList);
            // The click position indexes bannerList directly, which works because ivList was
            // filled from it in the same order.
            banner.setDelegate((banner1, itemView, model, position) -> ParseActivity.homeBannerJump(getActivity(), bannerList.get(position)));
            banner.setVisibility(View.VISIBLE);
        } else {
            banner.setVisibility(View.GONE);
        }
    }

    private View rl_second_kill;
    private BGABanner banner;
    private ImageView ivGif;
    /**
     * These hold the three times of the last successful flash-sale response; checkSecKillIsVisible
     * appends ":00" to them, so they are read as "HH:mm".
     */
    private String secKillTimeStart;
    private String secKillTimeEnd;
    private String secKillTimeWarm;
    /**
     * When false, the entry stays hidden even inside the time window.
     */
    private boolean secKillOpen;

    private void getSecKillTime() {
        String url = Constants.XINDAIKE_SECKILL + "getSecKillTime";
        RequestInter interSecKillTime = new RequestInter(getActivity());
        interSecKillTime.getData(url, false, null);
        interSecKillTime.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void parseData(String result) {
                KLog.e(result);
                parseSecKillTime(result);
            }

            @Override
            public void parseErrorData(String result) {
                KLog.e(result);
            }

            @Override
            public void startLoading() {

            }
        });
    }

    private void parseSecKillTime(String result) {
        SecKillTimeBean dataBean = new Gson().fromJson(result, SecKillTimeBean.class);
        if (dataBean.isSuccess()) {
            SecKillTimeBean.DataBean data = dataBean.getData();
            secKillTimeStart = data.getSecKillTimeStart(); //秒杀开始时间
            secKillTimeEnd = data.getSecKillTimeEnd(); //秒杀结束时间
            secKillTimeWarm = data.getSecKillTimeWarm(); //秒杀入口显示时间
            secKillOpen = data.isSecKillOpen();
            data.isIsKillTime();
            // Only non-empty values overwrite UserInfo, so an empty field in the response keeps
            // the previously stored time.
            if (!TextUtils.isEmpty(secKillTimeStart)) {
                UserInfo.secKillTimeStart = secKillTimeStart;
            }
            if (!TextUtils.isEmpty(secKillTimeEnd)) {
                UserInfo.secKillTimeEnd = secKillTimeEnd;
            }
            if (!TextUtils.isEmpty(secKillTimeWarm)) {
                UserInfo.secKillTimeWarm = secKillTimeWarm;
            }
            // Recomputed right away from the fields just set, so the entry matches the newest
            // times.
            checkSecKillIsVisible();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void secKillTimeScope(SecKillTimeEvent event) {
        if (event != null) {
            checkSecKillIsVisible();
        }
    }

    /**
     * 判断秒杀入口显示的时段
     */
    private void checkSecKillIsVisible() {
        try {
            // The animated banner image is loaded on each check, whatever the outcome.
            Glide.with(getActivity()).asGif().load(R.drawable.banner_gif).into(ivGif);
            // Only the time of day is kept, so all three times are parsed onto the same base day
            // and compared as clock times.
            String curTime = new SimpleDateFormat("HH:mm:ss").format(new Date());
            String kaishi = secKillTimeWarm + ":00";
            String jieshu = secKillTimeEnd + ":00";
            // d1 is the milliseconds from the warm-up time to now and d2 the milliseconds from now
            // to the end. With warm "09:50", end "10:30" and now 10:00:00, d1 is 600000 and d2 is
            // 1800000, so the entry shows if secKillOpen. At 11:00 d2 is negative and it hides. A
            // window that crosses midnight, such as 23:00 to 01:00, always gives a negative d2 and
            // hides.
            long d1 = timeCompare(kaishi, curTime);// 小于结束时间 大于开始时间 秒杀按钮显示
            long d2 = timeCompare(curTime, jieshu);
            rl_second_kill.setVisibility(View.VISIBLE);
            // A null warm time becomes "null:00", which fails to parse; timeCompare then returns 0
            // and this branch hides the entry.
            if (d1 > 0) {
                if (d1 > 0 && d2 > 0) {
                    if (secKillOpen) {
                        rl_second_kill.setVisibility(View.VISIBLE);
                    } else {
                        rl_second_kill.setVisibility(View.GONE);
                    }
                } else {
                    rl_second_kill.setVisibility(View.GONE);
                }
            } else {
                rl_second_kill.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns e minus s in milliseconds, after parsing both as "HH:mm:ss"; if either fails to
     * parse it returns 0, which callers treat as not after the start.
     */
    private long timeCompare(String s, String e) {
        long diff;
        SimpleDateFormat sd = new SimpleDateFormat("HH:mm:ss");
        Date today;
        Date endDate;
        try {
            today = sd.parse(s);
            endDate = sd.parse(e);
            diff = endDate.getTime() - today.getTime();
            return diff;
        } catch (Exception ignored) {
        }
        return 0;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Replaced by a new request object on each getLoanType call.
     */
    private RequestInter interType;
    private List<LoanTypeBean.DataBean.ListBean> loanTypeList;

    public void getLoanType() {
        interType = new RequestInter(mActivity);
        // The URL is built by Constants from the activity, unlike the other requests, which append
        // an endpoint name to a fixed base.
        String url = Constants.getAllLargeCreditType(mActivity);
        interType.getData(url, false, null);
        interType.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void parseData(String result) {
                KLog.e(result);
                parseTypeData(result);
            }

            @Override
            public void parseErrorData(String result) {
                KLog.e(result);
                // Errors hide the spinner and show tv_empty, which acts as the retry button in
                // onClick.
                loadingIndicatorView.setVisibility(View.GONE);
                viewPager.setVisibility(View.GONE);
                tv_empty.setVisibility(View.VISIBLE);
            }

            @Override
            public void startLoading() {

            }
        });
    }

    private void parseTypeData(String result) {
        LoanTypeBean typeBean = new Gson().fromJson(result, LoanTypeBean.class);
        // The spinner is hidden as soon as any response is parsed, whether it succeeded or failed.
        loadingIndicatorView.setVisibility(View.GONE);
        if (typeBean.isSuccess()) {
            LoanTypeBean.DataBean data = typeBean.getData();
            // Refilled in place because the adapter and the tips popup hold this same list
            // instance.
            loanTypeList.clear();
            loanTypeList.addAll(data.getList());
            if (loanTypeList != null && loanTypeList.size() > 0) {
                viewPager.setVisibility(View.VISIBLE);
                tv_empty.setVisibility(View.GONE);
                List<Fragment> fragments = new ArrayList<>();
                for (int i = 0; i < loanTypeList.size(); i++) {
                    // One ViewPagerFragment per loan type, in server order and keyed by type code,
                    // so tab positions match loanTypeList indexes.
                    fragments.add(ViewPagerFragment.newInstance(loanTypeList.get(i).getTypeCode()));
                }
                KLog.i("Home=>add fragment=>" + fragments.size());
                // The adapter is given the new fragment list; its tab titles come from
                // loanTypeList, which it shares.
                viewPagerAdapter.updateData(fragments);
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
        // throttleFirst lets only the first tap in each one-second window through, so a quick
        // double tap opens FilterActivity once.
        RxView.clicks(ll_tips)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(obj -> ParseActivity.toActivity(getContext(), FilterActivity.class));
        tv_empty.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_location:
                // The picker receives the current region names and codes so it can start from the
                // stored selection.
                Intent intent = new Intent(mActivity, CityPickerActivity.class);
                intent.putExtra("push", "push");
                intent.putExtra("fiveCity", UserInfo.regionNames);
                intent.putExtra("fiveCityCodes", UserInfo.regionCodes);
                startActivity(intent);
                break;
            case R.id.tv_empty: //点击重试
                // Retry does nothing while still offline.
                if (NetUtils.isConnected(mActivity)) {
                    // With a token and codes, a full reload runs; otherwise a new location fix is
                    // made.
                    if (!TextUtils.isEmpty(UserInfo.token) && !TextUtils.isEmpty(UserInfo.regionCodes)) {
                        initData();
                    }else{
                        LocationUtils utils = new LocationUtils(mActivity);
                        utils.initLocation();
                        utils.setOnSuccessListener(new LocationUtils.OnSuccessListener() {
                            @Override
                            public void onSuccess(String state, String city, String locationCity, String district, String street, String streetNumber, String addressDetail) {
                                if (!TextUtils.isEmpty(locationCity)) {
                                    // isRefreshData is false here, so a successful lookup triggers
                                    // only getLoanType and not a full initData.
                                    names2Code(locationCity, "location", false);
                                    UserInfo.regionNames = (locationCity);
                                    tv_city_name.setText(locationCity);
                                }
                            }
                        });
                    }
                }
                break;
            case R.id.ll_msg: // 消息
                if (!TextUtils.isEmpty(UserInfo.token)) {
                    startActivity(new Intent(mActivity, MessageActivity.class));
                } else {
                    ParseActivity.toLogin(getContext());
                }
                break;
            default:
                break;
        }
    }

    private void showWindow(View v) {
        // The popup and its views are built once and reused, but the grid adapter below is rebuilt
        // on each show so it reflects the current loanTypeList.
        if (popupWindow == null) {
            View inflate = View.inflate(mActivity, R.layout.home_all_tips_layout, null);
            popupWindow = new MyPopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            gv_tips = (GridView) inflate.findViewById(R.id.gv_tips);
            v_gray = inflate.findViewById(R.id.v_gray);
            ll_dismiss = (RelativeLayout) inflate.findViewById(R.id.ll_dismiss);
        }
        HomeTipsAdapter adapter = new HomeTipsAdapter(mActivity, loanTypeList);
        gv_tips.setAdapter(adapter);
        // Being focusable and outside-touchable, together with the non-null transparent background
        // set below, lets a touch outside the popup close it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        ll_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the close area and the grey backdrop simply dismiss the popup.
                popupWindow.dismiss();
            }
        });
        v_gray.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setAnimationStyle(R.style.popup_style_alpha);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The popup is anchored just below the given view.
        popupWindow.showAsDropDown(v);
    }

    /**
     * 通过城市名称转换成行政区划代码
     *
     * @param location
     */
    final void names2Code(String location, final String state, final boolean isRefreshData) {
        // When offline nothing is requested and UserInfo is left as it was. state picks the
        // follow-up on success: "location" reloads the loan types, "isOutOf" posts OrderTypeEvent,
        // and any other value, such as "identify", only stores the codes.
        if (NetUtils.isConnected(mActivity)) {
            RequestInter requestInter = new RequestInter(mActivity);
            String url = Constants.XINDAIKE_SYSTEM_URL + "names2Codes";
            Map<String, String> map = new HashMap<>();
            map.put("names", location);
            requestInter.getData(url, true, map);
            requestInter.setRequestListener(new RequestInter.RequestListener() {
                @Override
                public void parseData(String result) {
                    KLog.e(result);
                    CodesToNamesBean codesToNamesBean = new Gson().fromJson(result, CodesToNamesBean.class);
                    if (codesToNamesBean.isSuccess()) {
                        CodesToNamesBean.DataBean data = codesToNamesBean.getData();
                        String codes = data.getCodes();
                        // An empty code string ends the handling without touching UserInfo or
                        // running any follow-up.
                        if (!TextUtils.isEmpty(codes)) {
                            // The looked-up codes replace both the located-city code and the
                            // active region codes.
                            UserInfo.locationCityCode = codes;
                            UserInfo.regionCodes = codes;
                            if ("location".equals(state)) {
                                getLoanType();
                            } else if ("isOutOf".equals(state)) {
                                OrderTypeEvent event = new OrderTypeEvent();
                                EventBus.getDefault().post(event);
                            }
                            // Runs after the state follow-up, so with "location" and true the loan
                            // types are requested twice: once directly and once through initData.
                            if (isRefreshData) {
                                initData();
                            }
                        }
                    }
                }

                @Override
                public void parseErrorData(String result) {
                    KLog.e(result);
                }

                @Override
                public void startLoading() {

                }
            });
        }
    }

    private MyPopupWindow popupWindow;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void popDismiss(PopDismissEvent event) {
        if (event != null) {
            // Relies on showWindow having built popupWindow before this event arrives; the event's
            // position indexes the pager pages, which follow loanTypeList order.
            popupWindow.dismiss();
            int pisiton = event.getPosition();
            viewPager.setCurrentItem(pisiton);
            WindowManager.LayoutParams att = mActivity.getWindow().getAttributes();
            mActivity.getWindow().setAttributes(att);
        }
    }

    private LinearLayout ll_location, ll_tips;
    private View viewLabel;
    private TextView tv_empty, tv_notice_count;
    private ImageView iv_msg;
    /**
     * True until initData first runs; it gates the location flow in onSupportVisible.
     */
    private boolean firstLocation = true;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private GridView gv_tips;
    /**
     * Created in onCreateView only while attached to an activity, and given new fragments by
     * parseTypeData.
     */
    private ViewPagerHomePagerAdapter viewPagerAdapter;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setingCity(SettingCityEvent event) {
        if (event != null) {
            // After a city is picked elsewhere, the label shows the first of the stored region
            // names, as in initData.
            if (!TextUtils.isEmpty(UserInfo.regionNames)) {
                String[] split = UserInfo.regionNames.split(",");
                if (!TextUtils.isEmpty(split[0])) {
                    tv_city_name.setText(split[0]);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSucess(LoginSuccessEvent event) {
        if (event != null) {
            // After login the label is refreshed the same way from the stored region names.
            if (!TextUtils.isEmpty(UserInfo.regionNames)) {
                String[] split = UserInfo.regionNames.split(",");
                if (!TextUtils.isEmpty(split[0])) {
                    tv_city_name.setText(split[0]);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void identifyLocation(CommonEvent event) {
        if (event != null) {
            // Locates again and stores the city as UserInfo.locationCity; the "identify" lookup
            // stores the codes but triggers no reload.
            LocationUtils utils = new LocationUtils(mActivity);
            utils.initLocation();
            utils.setOnSuccessListener(new LocationUtils.OnSuccessListener() {
                @Override
                public void onSuccess(String state, String city, String locationCity, String district, String street, String streetNumber, String addressDetail) {
                    if (!TextUtils.isEmpty(locationCity)) {
                        names2Code(locationCity, "identify", false);
                        UserInfo.locationCity = locationCity;
                    }
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void outOfLoginLocation(OutOfLoginEvent event) {
        if (event != null) {
            // After logout the region is reset to the located city; the "isOutOf" lookup then
            // posts OrderTypeEvent, which this fragment also handles in refreshLoanPageData.
            LocationUtils utils = new LocationUtils(mActivity);
            utils.initLocation(); //开始定位
            utils.setOnSuccessListener(new LocationUtils.OnSuccessListener() {
                @Override
                public void onSuccess(String state, String city, String locationCity, String district, String street, String streetNumber, String addressDetail) {
                    if (!TextUtils.isEmpty(locationCity)) {
                        names2Code(locationCity, "isOutOf", false);
                        UserInfo.regionNames = (locationCity);
                        tv_city_name.setText(locationCity);
                    }
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void newMessage(NewMessageEvent event) {
        if (event != null) {
            String message = event.getMessage();
            KLog.e(message);
            // Any non-empty message switches to the new-message icon, and an empty one restores
            // the plain icon.
            if (!TextUtils.isEmpty(message)) {
                iv_msg.setImageResource(R.drawable.icon_home_have_new_msg);
            } else {
                iv_msg.setImageResource(R.drawable.icon_home_msg);
            }
        }
    }

    /**
     * 获取消息总条数
     */
    private void getMsgCount() {
        RequestInter interMsg = new RequestInter(mActivity);
        // The response carries separate counts for notices and personal messages, which
        // parseMsgData adds up.
        String url = Constants.XINDAIKE_CONSUME_URL + "getInfoAndPersonalMessage";
        interMsg.getData(url, false, null);
        interMsg.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void parseData(String result) {
                KLog.e(result);
                parseMsgData(result);
            }

            @Override
            public void parseErrorData(String result) {
                KLog.e(result);
            }

            @Override
            public void startLoading() {

            }
        });
    }

    private void parseMsgData(String result) {
        NoticeAndMessageBean dataBean = new Gson().fromJson(result, NoticeAndMessageBean.class);
        if (dataBean.isSuccess()) {
            NoticeAndMessageBean.DataBean bean = dataBean.getData();
            bean.getInfo();
            bean.getPersonalMessage();
            String infoCount = bean.getInfoCount();
            String personalMessageCount = bean.getPersonalMessageCount();
            // The badge is hidden only when both counts are exactly "0". Otherwise both are parsed
            // and added: "2" and "3" show "5", and "0" with "4" shows "4". parseInt throws on a
            // null or non-numeric count.
            if ("0".equals(infoCount) && "0".equals(personalMessageCount)) {
                tv_notice_count.setVisibility(View.GONE);
                iv_msg.setImageResource(R.drawable.icon_home_msg);
            } else {
                int infoNum = Integer.parseInt(infoCount);
                int personalMessageNum = Integer.parseInt(personalMessageCount);
                int allCount = infoNum + personalMessageNum;
                tv_notice_count.setVisibility(View.VISIBLE);
                tv_notice_count.setText(allCount + "");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void readedMsg(ReadMsgEvent event) {
        if (event != null) {
            // Once messages are read elsewhere, the counts are fetched again so the badge drops.
            getMsgCount();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshLoanPageData(OrderTypeEvent event) {
        if (event != null) {
            // The filter counts as empty when no loan amount is set, startAge is negative and
            // canBuy is false; the icon then switches between the plain and "_pre" versions.
            boolean isEmptyFilter = TextUtils.isEmpty(UserInfo.loanMoney) &&
                    UserInfo.startAge < 0 && UserInfo.startAge < 0 && !UserInfo.canBuy;
            // getView() is used directly, so this handler expects the fragment's view to exist
            // when the event arrives.
            View view = getView();
            ImageView ivIcon = view.findViewById(R.id.iv_home_filter);
            ivIcon.setImageResource(isEmptyFilter ? R.mipmap.xdnn_sy_shaixuan : R.mipmap.xdnn_sy_shaixuan_pre);
        }
    }
}
