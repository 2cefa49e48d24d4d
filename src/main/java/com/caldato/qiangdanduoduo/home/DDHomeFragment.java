/*
 * Home screen of the app: it shows the user's avatar and name, the current city, an unread-message
 * total and a tabbed pager of loan categories loaded from the server. onViewCreated asks for
 * location permissions, and the result always leads to initData, which fills the header from the
 * static UserInfo fields and, when online, fetches the categories and the message count. When
 * there is no token or no stored region codes, a location fix is turned into region codes by
 * names2Code, which refetches the categories and reruns initData. The methods marked as EventBus
 * subscribers react to profile, city, login, logout, filter and read-message events, and several
 * of them read and write the shared UserInfo state.
 */
package com.caldato.qiangdanduoduo.home;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.caldato.common.filter.FilterActivity;
import com.caldato.creditmanager.activity.AutomaticOrderActivity;
import com.caldato.creditmanager.activity.CityPickerActivity;
import com.caldato.creditmanager.activity.InviteFriendActivity;
import com.caldato.creditmanager.activity.MessageActivity;
import com.caldato.creditmanager.activity.SaleMarketActivity;
import com.caldato.creditmanager.activity.SecondKillActivity;
import com.caldato.creditmanager.adapter.ViewPager2HomePagerAdapter;
import com.caldato.creditmanager.bean.CodesToNamesBean;
import com.caldato.creditmanager.bean.LoanTypeBean;
import com.caldato.creditmanager.bean.NoticeAndMessageBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.ParseActivity;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.event.CommonEvent;
import com.caldato.creditmanager.event.LoginSuccessEvent;
import com.caldato.creditmanager.event.OrderTypeEvent;
import com.caldato.creditmanager.event.OutOfLoginEvent;
import com.caldato.creditmanager.event.ReadMsgEvent;
import com.caldato.creditmanager.event.SettingCityEvent;
import com.caldato.creditmanager.event.UserInfoUpdateEvent;
import com.caldato.creditmanager.fragment.BaseFragment;
import com.caldato.creditmanager.fragment.ViewPagerFragment;
import com.caldato.creditmanager.utils.GlideCircleTransform;
import com.caldato.creditmanager.utils.Helper;
import com.caldato.creditmanager.utils.LocationUtils;
import com.caldato.creditmanager.utils.NetUtils;
import com.caldato.creditmanager.utils.klog.KLog;
import com.caldato.creditmanager.view.CircleImageView;
import com.caldato.haoqidai.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DDHomeFragment extends BaseFragment {

    @BindView(R.id.iv_user_head)
    CircleImageView ivUserHead;
    @BindView(R.id.tv_city_name)
    TextView tvCityName;
    @BindView(R.id.tv_home_second)
    TextView tvHomeSecond;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp_home)
    ViewPager2 vpHome;
    @BindView(R.id.tv_message_count)
    TextView tvMsgCount;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.ll_tool_bar)
    LinearLayout llToolBar;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, so the bound
     * view fields are valid only between those two calls.
     */
    Unbinder unbinder;

    /**
     * Refilled in place by parseTypeData and never replaced after onViewCreated; the tab title
     * callback reads this field at call time, so each refill is what renames the tabs.
     */
    private List<LoanTypeBean.DataBean.ListBean> loanTypeList;
    /**
     * Built once by parseTypeData; later category responses only pass a new fragment list to it
     * through updateData.
     */
    private ViewPager2HomePagerAdapter viewPagerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_d_d_home, container, false);
        // Binding must come before anything touches the annotated fields, because initData and the
        // event handlers write to them directly.
        unbinder = ButterKnife.bind(this, view);
        initStateBarView(true, view.findViewById(R.id.ll_tool_bar));
        return view;
    }


    @Override
    public void initData() {
        // Called from the permission result, from names2Code and possibly from the base class, so
        // each step here must be safe to repeat.
        super.initData();
        initUserInfo();
        if (!TextUtils.isEmpty(UserInfo.regionNames)) {
            // Only the first comma-separated part is shown, for example "Hangzhou,Xihu" shows
            // "Hangzhou"; split on a non-empty string always yields at least one element, so index
            // 0 exists.
            String[] address = UserInfo.regionNames.split(",");
            if (!TextUtils.isEmpty(address[0])) {
                tvCityName.setText(address[0]);
            }
        }
        KLog.e("-----"+NetUtils.isConnected(mActivity));
        // When offline neither request is sent, so the tabs and the badge keep whatever they
        // showed before until a later call runs while connected.
        if (NetUtils.isConnected(mActivity)) {
            getLoanType();
            getMsgCount();
        }
    }

    /**
     * The avatar URL is the relative path in UserInfo.headImageUrl appended to a base from
     * Constants, drawn round by GlideCircleTransform. The label takes the first non-empty value of
     * name, realName and phone in that order; if all three are empty, the label's visibility and
     * text are left as they were.
     */
    private void initUserInfo() {
        if (!TextUtils.isEmpty(UserInfo.headImageUrl)) {
            Glide.with(getActivity()).load(Constants.XINDAIKE_COMMON_PART + UserInfo.headImageUrl).transform(new GlideCircleTransform(getActivity())).into(ivUserHead);
        }
        if (!TextUtils.isEmpty(UserInfo.name)) {
            tvUserName.setVisibility(View.VISIBLE);
            tvUserName.setText(UserInfo.name);
        } else if (!TextUtils.isEmpty(UserInfo.realName)) {
            tvUserName.setVisibility(View.VISIBLE);
            tvUserName.setText(UserInfo.realName);
        } else if (!TextUtils.isEmpty(UserInfo.phone)) {
            tvUserName.setVisibility(View.VISIBLE);
            tvUserName.setText(UserInfo.phone);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list is cleared rather than recreated when it already exists, because the pager
        // adapter was built with this same list.
        if (loanTypeList == null) {
            loanTypeList = new ArrayList<>();
        }
        loanTypeList.clear();
        // throttleFirst lets the first tap through and drops further taps for one second, so a
        // quick double tap opens the filter screen only once.
        RxView.clicks(view.findViewById(R.id.ll_tips))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(unit -> {
                    ParseActivity.toActivity(getContext(), FilterActivity.class);
                });

        List<String> viewList = new ArrayList<>();
        viewList.add("");
        // Starts the permission request whose result calls initData in every branch; that is what
        // loads the header and the categories for a newly created view.
        location();

        // Avatar, badge and name all open the same message screen.
        Helper.oneClickEvent(view.findViewById(R.id.iv_user_head), v -> ParseActivity.toActivity(getContext(), MessageActivity.class));
        Helper.oneClickEvent(view.findViewById(R.id.tv_message_count), v -> ParseActivity.toActivity(getContext(), MessageActivity.class));
        Helper.oneClickEvent(view.findViewById(R.id.tv_user_name), v -> ParseActivity.toActivity(getContext(), MessageActivity.class));
    }

    /**
     * The response goes to parseMsgData; loading and error callbacks do nothing, so a failed
     * request leaves the badge unchanged.
     */
    private void getMsgCount() {
        String url = Constants.XINDAIKE_CONSUME_URL + "getInfoAndPersonalMessage";
        requestData(url, new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String data) {
                parseMsgData(data);
            }

            @Override
            public void parseErrorData(String args) {

            }
        });
    }

    private void parseMsgData(String result) {
        // A response that is not a success leaves the badge as it was.
        NoticeAndMessageBean bean = new Gson().fromJson(result, NoticeAndMessageBean.class);
        if (bean.isSuccess()) {
            NoticeAndMessageBean.DataBean data = bean.getData();
            String systemCount = data.getInfoCount();//系统消息
            String personCount = data.getPersonalMessageCount();//个人消息

            // The badge is hidden only when both counts are exactly "0"; otherwise it shows their
            // sum, for example "3" system and "2" personal messages give 5.
            if ("0".equals(systemCount) && "0".equals(personCount)) {//系统消息未读数和个人消息未读数都为0，则消息数量显示消失
                tvMsgCount.setVisibility(View.GONE);
            } else {
                int total = Integer.parseInt(systemCount) + Integer.parseInt(personCount);
                tvMsgCount.setVisibility(View.VISIBLE);
                tvMsgCount.setText(String.valueOf(total));
            }
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        getMsgCount();
    }

    /**
     * 定位
     */
    public void location() {
        // RxPermissions emits a single boolean here, true only when both location permissions are
        // granted.
        getRxPermissions().request(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        // A logged-in user with stored region codes keeps the saved city, and no
                        // location lookup is started.
                        if (!TextUtils.isEmpty(UserInfo.token) && !TextUtils.isEmpty(UserInfo.regionCodes)) {
                            initData();
                            return;
                        }
                        // The screen is first drawn from the stored state; a later location fix
                        // may then replace the city and, through names2Code with type "location"
                        // and isCanInitData true, reload the categories and run initData again.
                        initData();
                        //定位
                        LocationUtils locationUtils = new LocationUtils(mActivity);
                        locationUtils.initLocation();
                        locationUtils.setOnSuccessListener(
                                new LocationUtils.OnSuccessListener() {
                                    @Override
                                    public void onSuccess(String sign_province, String sign_city, String sign_locality,
                                                          String sign_sub_locality, String latitude, String longitude, String district) {
                                        KLog.e(sign_province + sign_city + sign_locality);
                                        if (!TextUtils.isEmpty(sign_locality)) {
                                            names2Code(sign_locality, "location", true);
                                            // The stored region names become this single locality,
                                            // so later calls to initData and the city picker see
                                            // it.
                                            UserInfo.regionNames = sign_locality;
                                            tvCityName.setText(sign_locality);
                                        }
                                    }
                                }
                        );
                    } else {
                        initData();
                    }
                });
    }

    /**
     * 将地区转为编码
     */
    final void names2Code(String regionNames, String type, boolean isCanInitData) {
        if (NetUtils.isConnected(mActivity)) {
            RequestInter requestInter = new RequestInter(mActivity);
            String url = Constants.XINDAIKE_SYSTEM_URL + "names2Codes";
            Map<String, Object> params = new HashMap<>();
            params.put("names", regionNames);
            requestInter.getData(url, true, params);
            requestInter.setRequestListener(new RequestInter.RequestListener() {
                @Override
                public void startLoading() {

                }

                @Override
                public void parseData(String s) {
                    KLog.e(s);
                    CodesToNamesBean bean = new Gson().fromJson(s, CodesToNamesBean.class);
                    if (bean.isSuccess()) {
                        String regionCodes = bean.getData().getCodes();
                        if (!TextUtils.isEmpty(regionCodes)) {
                            // Both code fields get the same value, so after a lookup the location
                            // code and the selected region agree.
                            UserInfo.locationCityCode = regionCodes;
                            UserInfo.regionCodes = regionCodes;
                            if ("location".equals(type)) {
                                getLoanType();
                            } else if ("isOutOf".equals(type)) {
                                OrderTypeEvent event = new OrderTypeEvent();
                                EventBus.getDefault().post(event);
                            }
                            if (isCanInitData) {
                                initData();
                            }
                        }
                    }
                }

                @Override
                public void parseErrorData(String s) {
                    KLog.e(s);
                }
            });
        }
    }

    /**
     * 获取大额分类
     */
    public void getLoanType() {
        // The URL is built by Constants from the activity context; the response goes to
        // parseTypeData, and errors are ignored, so the existing tabs stay in place.
        String url = Constants.getAllLargeCreditType(mActivity);
        requestData(url, new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String s) {

                parseTypeData(s);
            }

            @Override
            public void parseErrorData(String s) {
            }
        });
    }

    private void parseTypeData(String typeData) {
        LoanTypeBean loanTypeBean = new Gson().fromJson(typeData, LoanTypeBean.class);
        if (loanTypeBean.isSuccess()) {
            LoanTypeBean.DataBean data = loanTypeBean.getData();
            // Refilling the same list object keeps the tab title callback in step with the new
            // categories without attaching the mediator again.
            loanTypeList.clear();
            loanTypeList.addAll(data.getList());
            // The adapter and the TabLayoutMediator are created once per view. The mediator's title
            // callback reads loanTypeList live, so later refills of that same list rename the tabs
            // without re-attaching. Nothing is built if the fragment is no longer attached to an
            // activity.
            if ((viewPagerAdapter == null || vpHome.getAdapter() == null) && getActivity() != null) {
                viewPagerAdapter = new ViewPager2HomePagerAdapter<>(getActivity(), loanTypeList);
                vpHome.setAdapter(viewPagerAdapter);
                new TabLayoutMediator(tabLayout, vpHome,
                        (tab, position) -> tab.setText(loanTypeList.get(position).getTypeName())
                ).attach();
            }
            // ViewPager2 keeps up to three pages on each side of the current one alive off screen,
            // so swiping between nearby categories does not rebuild them.
            vpHome.setOffscreenPageLimit(3);

            // An empty category list leaves the adapter's fragments untouched.
            if (loanTypeList != null && loanTypeList.size() > 0) {
                // 需要更新的Fragment列表
                List updateFMList = new ArrayList<>();
                // One ViewPagerFragment per category, keyed by its type code and built in list
                // order, so tab i and page i refer to the same category; four categories give four
                // fragments.
                for (int i = 0; i < loanTypeList.size(); i++) {
                    updateFMList.add(ViewPagerFragment.newInstance(loanTypeList.get(i).getTypeCode()));
                }
                KLog.i("Home=>add fragment=>" + updateFMList.size());
                viewPagerAdapter.updateData(updateFMList);
            }
        }
    }

    @OnClick({R.id.tv_city_name, R.id.tv_home_second, R.id.iv_home_invite, R.id.iv_home_vip, R.id.iv_home_order,
            R.id.iv_home_second, R.id.iv_home_discount, R.id.tv_home_invite, R.id.tv_home_vip, R.id.tv_home_order,
            R.id.tv_home_discount})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_city_name:
                //设置当前城市
                intent = new Intent(mActivity, CityPickerActivity.class);
                intent.putExtra("push", "push");
                intent.putExtra("fiveCity", UserInfo.regionNames);
                intent.putExtra("fiveCityCodes", UserInfo.regionCodes);
                startActivity(intent);
                break;
            case R.id.iv_home_invite:
            case R.id.tv_home_invite:
                //邀请好友
                ParseActivity.toActivity(getContext(), InviteFriendActivity.class);
                break;
            case R.id.iv_home_vip:
            case R.id.tv_home_vip:
                //超级会员
                ParseActivity.toWebActivity(getContext(), Helper.getVIPUrl(getContext()));
                break;
            case R.id.iv_home_order:
            case R.id.tv_home_order:
                //自动下单
                ParseActivity.openActivityNeedIdentify(getContext(), AutomaticOrderActivity.class);
                break;
            case R.id.iv_home_second:
            case R.id.tv_home_second:
                //秒杀限量
                ParseActivity.openActivityNeedIdentify(getContext(), SecondKillActivity.class);
                break;
            case R.id.iv_home_discount:
            case R.id.tv_home_discount:
                //限时折扣
                ParseActivity.openActivityNeedIdentify(getContext(), SaleMarketActivity.class);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references taken by ButterKnife.bind; a new view binds again in
        // onCreateView.
        unbinder.unbind();
    }

    /**
     * 用户信息更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateInfo(UserInfoUpdateEvent eventBus) {
        if (eventBus == null) {
            return;
        }
        initUserInfo();
    }

    /**
     * 设置城市成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setingCity(SettingCityEvent event) {
        if (event == null) {
            return;
        }
        if (!TextUtils.isEmpty(UserInfo.regionNames)) {
            String[] address = UserInfo.regionNames.split(",");
            if (!TextUtils.isEmpty(address[0])) {
                tvCityName.setText(address[0]);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSucess(LoginSuccessEvent event) {
        if (event == null) {
            return;
        }
        if (!TextUtils.isEmpty(UserInfo.regionNames)) {
            String[] address = UserInfo.regionNames.split(",");
            if (!TextUtils.isEmpty(address[0])) {
                tvCityName.setText(address[0]);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void identifyLocation(CommonEvent event) {
        if (event == null) {
            return;
        }
        //定位
        LocationUtils locationUtils = new LocationUtils(mActivity);
        locationUtils.initLocation();
        locationUtils.setOnSuccessListener(
                new LocationUtils.OnSuccessListener() {
                    @Override
                    public void onSuccess(String sign_province, String sign_city, String sign_locality,
                                          String sign_sub_locality, String latitude, String longitude, String district) {

                        if (!TextUtils.isEmpty(sign_locality)) {
                            names2Code(sign_locality, "identify", false);
                            UserInfo.locationCity = sign_locality;
                        }
                    }
                }
        );
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void outOfLoginLocation(OutOfLoginEvent event) {
        if (event == null) {
            return;
        }
        //定位
        LocationUtils locationUtils = new LocationUtils(mActivity);
        locationUtils.initLocation();
        locationUtils.setOnSuccessListener(
                new LocationUtils.OnSuccessListener() {
                    @Override
                    public void onSuccess(String sign_province, String sign_city, String sign_locality,
                                          String sign_sub_locality, String latitude, String longitude, String district) {
                        if (!TextUtils.isEmpty(sign_locality)) {
                            names2Code(sign_locality, "isOutOf", false);
                            UserInfo.regionNames = sign_locality;
                            tvCityName.setText(sign_locality);
                        }
                    }
                }
        );
    }

    /**
     * 刷新筛选图标的状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshLoanPageData(OrderTypeEvent event) {
        if (event != null) {

            //金额
            boolean isSelectLoan = false;
            if (!TextUtils.isEmpty(UserInfo.loanMoney) || UserInfo.startAge >= 0 || UserInfo.startAge >= 0 || UserInfo.canBuy) {
                //有金额/年龄/是否购买过产品
                isSelectLoan = true;
            }

            // The icon is not a bound field, so it is looked up in the current view on each event.
            ImageView imageView = getView().findViewById(R.id.iv_home_filter);

            if (isSelectLoan) {
                imageView.setImageResource(R.mipmap.xdnn_sy_shaixuan_pre);
            } else {
                imageView.setImageResource(R.mipmap.xdnn_sy_shaixuan);
            }
        }
    }

    /**
     * 已读消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void readedMsg(ReadMsgEvent event) {
        if (event != null) {
            getMsgCount();
        }
    }
}
