/*
 * Shows the loan types as tabs over a ViewPager, one OrderItemFragment page per type code fetched
 * from the server, under a city label and buttons for picking a city, filters and customer
 * service. onViewCreated wires the pager and listeners, then location() asks for location
 * permission. A stored token and region codes, or a refused permission, lead straight to initData;
 * otherwise the device is located and its district is turned into region codes by names2Code
 * before the types load. initData and getLoanType both end in parseTypeData, which refills the
 * shared loanTypeList and hands new pages to the adapter. Static UserInfo fields carry region
 * names and codes between these steps, and EventBus subscriber methods re-run parts of the flow.
 */
package com.caldato.crediteconomy.home;

import android.Manifest;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.caldato.common.filter.FilterActivity;
import com.caldato.crediteconomy.util.DensityUtil;
import com.caldato.creditmanager.activity.CityPickerActivity;
import com.caldato.creditmanager.adapter.HomeTipsAdapter;
import com.caldato.creditmanager.adapter.ViewPagerHomePagerAdapter;
import com.caldato.creditmanager.bean.CodesToNamesBean;
import com.caldato.creditmanager.bean.LoanTypeBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.ParseActivity;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.event.LoginSuccessEvent;
import com.caldato.creditmanager.event.OrderTypeEvent;
import com.caldato.creditmanager.event.PopDismissEvent;
import com.caldato.creditmanager.event.SettingCityEvent;
import com.caldato.creditmanager.fragment.BaseFragment;
import com.caldato.creditmanager.utils.LocationUtils;
import com.caldato.creditmanager.utils.NetUtils;
import com.caldato.creditmanager.utils.klog.KLog;
import com.caldato.creditmanager.view.MyPopupWindow;
import com.caldato.haoqidai.R;
import com.caldato.qiangdanduoduo2.home.DD2CustomerActivity;
import com.google.android.material.tabs.TabLayout;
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

public class CCOrderFragment extends BaseFragment {


    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    Unbinder unbinder;
    private ViewPagerHomePagerAdapter viewPagerAdapter;

    private GridView gv_tips;
    private View v_gray;
    private RelativeLayout ll_dismiss;
    private MyPopupWindow popupWindow;
    /**
     * One list is shared by the adapter, parseTypeData and the tips grid in showWindow, so it is
     * cleared and refilled in place rather than replaced.
     */
    private List<LoanTypeBean.DataBean.ListBean> loanTypeList;
    @BindView(R.id.tv_city_name)
    TextView tvCityName;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Pads the top bar by the status bar height so its content starts below the status bar.
        getView().findViewById(R.id.ll_state_bar).setPadding(0, DensityUtil.getStatusBarHeight(getContext()),0,0);

        // Created only once and kept across view recreations.
        if (loanTypeList == null) {
            loanTypeList = new ArrayList<>();
        }
        // Emptied on each new view, so the new adapter starts with no types until getLoanType
        // replies.
        loanTypeList.clear();

        // The adapter is built once per view, so a recreated view binds a new one to its new pager
        // and tabs, and only while attached to an activity. getChildFragmentManager ties the page
        // fragments to this fragment's lifecycle.
        if (getActivity() != null) {
            viewPagerAdapter = new ViewPagerHomePagerAdapter(getChildFragmentManager(), loanTypeList);
            viewPager.setAdapter(viewPagerAdapter);
            tabLayout.setupWithViewPager(viewPager);
        }
        // Keeps up to three pages on each side of the current one alive, so moving between nearby
        // loan types does not rebuild their fragments.
        viewPager.setOffscreenPageLimit(3);

        //定位的入口
        llLocation.setOnClickListener(v -> {
            // The picker gets the stored comma-separated region names and their codes under these
            // extra keys.
            Intent intent = new Intent(mActivity, CityPickerActivity.class);
            intent.putExtra("push", "push");
            intent.putExtra("fiveCity", UserInfo.regionNames);
            intent.putExtra("fiveCityCodes", UserInfo.regionCodes);
            startActivity(intent);
        });

        /*点击筛选条件图标，进行筛选条件配置*/
        RxView.clicks(view.findViewById(R.id.ll_tips)).throttleFirst(1, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(unit -> {
            // throttleFirst above lets through at most one click per second, so a double tap opens
            // the filter screen only once.
            ParseActivity.toActivity(getContext(), FilterActivity.class);
        });

        //进行定位权限判断
        location();
    }

    @Override
    public void initData() {
        super.initData();
        // Shows the first comma-separated region name; for example, regionNames "A,B" shows "A".
        if (!TextUtils.isEmpty(UserInfo.regionNames)) {
            String[] split = UserInfo.regionNames.split(",");
            if (!TextUtils.isEmpty(split[0])) {
                tvCityName.setText(split[0]);
            }
        }
        //判断网络
        KLog.e("-----" + NetUtils.isConnected(mActivity));
        // Offline, no types are requested and the pager is hidden. Only a later successful
        // parseTypeData makes it visible again.
        if (NetUtils.isConnected(mActivity)) {
            //获取大额小额贷款的类型
            getLoanType();
        } else {
            viewPager.setVisibility(View.GONE);
        }
    }

    public void location() {
        // RxPermissions emits true only when both location permissions are granted.
        getRxPermissions().request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).subscribe(aBoolean -> {
            if (aBoolean) {
                // A known user and region skip locating and load data for the stored region.
                if (!TextUtils.isEmpty(UserInfo.token) && !TextUtils.isEmpty(UserInfo.regionCodes)) {
                    initData();
                } else {
                    // names2Code sends no request while offline, so a located district cannot load
                    // types until the device is back online.
                    if (!NetUtils.isConnected(mActivity)) {
                        viewPager.setVisibility(View.GONE);
                    }
                    LocationUtils locationUtils = new LocationUtils(mActivity);
                    locationUtils.initLocation();
                    locationUtils.setOnSuccessListener(new LocationUtils.OnSuccessListener() {
                        @Override
                        public void onSuccess(String Province, String City, String District, String Address, String Latitude, String Longitude, String LocationTime) {
                            KLog.e(Province + City + District);
                            if (!TextUtils.isEmpty(District)) {
                                // "location" makes a successful code lookup call getLoanType, and
                                // true makes it also re-run initData so the city label and types
                                // refresh.
                                names2Code(District, "location", true);
                                UserInfo.regionNames = District;
                                tvCityName.setText(District);
                            }
                        }
                    });
                }
            } else {
                initData();
            }

        });
    }

    /**
     * Asks the server to turn a place name into region codes. Non-empty codes are stored, and
     * orderStr chooses what follows: "location" reloads the loan types, "isOutOf" posts an
     * OrderTypeEvent, and any other value does neither. Nothing happens when offline, or when the
     * reply fails or its codes are empty.
     */
    final void names2Code(String name, String orderStr, boolean isLoadFilter) {
        if (NetUtils.isConnected(mActivity)) {
            RequestInter requestInter = new RequestInter(mActivity);
            String url = Constants.XINDAIKE_SYSTEM_URL + "names2Codes";
            Map params = new HashMap();
            params.put("names", name);
            requestInter.getData(url, true, params);
            requestInter.setRequestListener(new RequestInter.RequestListener() {
                @Override
                public void parseData(String s) {
                    KLog.e(s);
                    CodesToNamesBean codesToNamesBean = new Gson().fromJson(s, CodesToNamesBean.class);
                    if (codesToNamesBean.isSuccess()) {
                        CodesToNamesBean.DataBean data = codesToNamesBean.getData();
                        String codes = data.getCodes();
                        if (!TextUtils.isEmpty(codes)) {
                            // Because regionCodes is now set, a later location() call made with a
                            // token goes straight to initData instead of locating again.
                            UserInfo.locationCityCode = codes;
                            UserInfo.regionCodes = codes;
                            if ("location".equals(orderStr)) {
                                getLoanType();
                            } else if ("isOutOf".equals(orderStr)) {
                                OrderTypeEvent orderTypeEvent = new OrderTypeEvent();
                                EventBus.getDefault().post(orderTypeEvent);
                            }
                            // With "location" and isLoadFilter both set, as from the location
                            // callback, getLoanType runs here and again through initData while
                            // online. A reply after onDestroyView skips it, as the views are
                            // unbound.
                            if (isLoadFilter && tvCityName != null) {
                                initData();
                            }
                        }
                    }
                }

                @Override
                public void parseErrorData(String s) {
                    KLog.e(s);
                }

                @Override
                public void startLoading() {
                }
            });
        }
    }


    /**
     * Requests the loan-type list without parameters. A reply goes to parseTypeData and an error
     * hides the pager. This method does not check connectivity: initData calls it only when
     * online, and names2Code only gets a reply when online.
     */
    public void getLoanType() {
        RequestInter requestInter = new RequestInter(mActivity);
        String url = Constants.getAllLargeCreditType(mActivity);
        requestInter.getData(url, false, null);
        requestInter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void parseData(String s) {
                KLog.e(s);
                parseTypeData(s);
            }

            @Override
            public void parseErrorData(String s) {
                KLog.e(s);
                // A reply that comes after onDestroyView finds the views unbound.
                if (viewPager != null) {
                    viewPager.setVisibility(View.GONE);
                }
            }

            @Override
            public void startLoading() {
            }
        });
    }

    /**
     * Rebuilds the pages in server order, one OrderItemFragment per type code; for example, three
     * types give three pages. An unsuccessful reply or an empty list hides the pager instead.
     */
    private void parseTypeData(String s) {
        // A reply that comes after onDestroyView finds the views unbound.
        if (viewPager == null) {
            return;
        }
        LoanTypeBean loanTypeBean = new Gson().fromJson(s, LoanTypeBean.class);
        if (loanTypeBean.isSuccess()) {
            LoanTypeBean.DataBean data = loanTypeBean.getData();
            // Refilled in place because the adapter and the tips grid hold this same list.
            loanTypeList.clear();
            loanTypeList.addAll(data.getList());
            if (loanTypeList != null && loanTypeList.size() > 0) {
                viewPager.setVisibility(View.VISIBLE);
                List<Fragment> fragments = new ArrayList<>();
                for (int i = 0; i < loanTypeList.size(); i++) {
                    fragments.add(OrderItemFragment.newInstance(loanTypeList.get(i).getTypeCode()));
                }
                KLog.i("Home=>add fragment=>" + fragments.size());
                viewPagerAdapter.updateData(fragments);
            } else {
                viewPager.setVisibility(View.GONE);
            }
        } else {
            viewPager.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_c_c_order, container, false);
        // Binding here fills the @BindView fields before onViewCreated uses them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; late network replies check these nulls to avoid touching a dead
        // view.
        unbinder.unbind();
    }


    @OnClick(R.id.tv_customer)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_customer:
                ParseActivity.toActivity(getContext(), DD2CustomerActivity.class);
                break;
        }
    }

    /*所有可贷款项目的筛选条件展示*/
    private void showWindow(View v) {

        // The window and its views are inflated once and then reused. Each call only rebinds the
        // grid to the current loanTypeList and re-applies the window settings.
        if (popupWindow == null) {

            View view = View.inflate(mActivity, R.layout.home_all_tips_layout, null);
            popupWindow = new MyPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            gv_tips = (GridView) view.findViewById(R.id.gv_tips);

            v_gray = view.findViewById(R.id.v_gray);
            ll_dismiss = (RelativeLayout) view.findViewById(R.id.ll_dismiss);
        }

        HomeTipsAdapter tipsAdapter = new HomeTipsAdapter(mActivity, loanTypeList);
        gv_tips.setAdapter(tipsAdapter);


        //设置焦点可点击
        popupWindow.setFocusable(true);
        //设置外部可点击
        popupWindow.setOutsideTouchable(true);

        ll_dismiss.setOnClickListener(v1 -> popupWindow.dismiss());

        v_gray.setOnClickListener(v1 -> {
            popupWindow.dismiss();
        });
        //设置进入和退出效果
        popupWindow.setAnimationStyle(R.style.popup_style_alpha);

        //设置背景颜色
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //显示在控件的下方
        popupWindow.showAsDropDown(v);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void popDismiss(PopDismissEvent event) {
        // Closes the tips popup and moves the pager to the event's position. Pages are created in
        // loanTypeList order, so position N shows the Nth type.
        if (event != null) {
            //让窗口消失
            popupWindow.dismiss();
            //改变VIEWPAGER的位置
            int position = event.getPosition();
            viewPager.setCurrentItem(position);
            WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
            mActivity.getWindow().setAttributes(lp);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setingCity(SettingCityEvent event) {
        // After a city change, shows the first stored region name and reloads. Nothing happens
        // when no region names are stored or the first name is empty.
        if (event != null && !TextUtils.isEmpty(UserInfo.regionNames)) {
            String[] split = UserInfo.regionNames.split(",");
            if (!TextUtils.isEmpty(split[0])) {
                tvCityName.setText(split[0]);
                initData();
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSucess(LoginSuccessEvent event) {
        // The same refresh as setingCity, run after a successful login.
        if (event != null && !TextUtils.isEmpty(UserInfo.regionNames)) {
            String[] split = UserInfo.regionNames.split(",");
            if (!TextUtils.isEmpty(split[0])) {
                tvCityName.setText(split[0]);
                initData();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshLoanPageData(OrderTypeEvent event) {
        if (event != null) {
            boolean canPost = true;
            // The filter icon shows its highlighted image unless loanMoney is empty, startAge is
            // negative and canBuy is false, all at once.
            if (TextUtils.isEmpty(UserInfo.loanMoney) && UserInfo.startAge < 0 && UserInfo.startAge < 0 && UserInfo.canBuy == false) {
                canPost = false;
            }
            ImageView ivHomeFilter = getView().findViewById(R.id.iv_home_filter);
            ivHomeFilter.setImageResource(canPost ? R.mipmap.xdnn_sy_shaixuan_pre : R.mipmap.xdnn_sy_shaixuan);
        }
    }


}
