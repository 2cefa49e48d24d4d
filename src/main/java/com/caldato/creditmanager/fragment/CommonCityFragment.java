/*
 * Shows a paged list of large credit transfer orders for one region, filtered by an asset type
 * that the user picks from a drop-down grid. The region code comes from UserInfo when a token and
 * stored region codes exist. Otherwise the device location gives a district name, which
 * names2codes turns into a code before the first fetch. getPostOrderList sends userCityCode,
 * listCurrentPage and creditType; parseOrderData builds a new adapter for page 1 and appends rows
 * for later pages. EventBus handlers for city change, asset choice, order post or close, login and
 * logout update that shared state and fetch again.
 */
package com.caldato.creditmanager.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.activity.CityPickerActivity;
import com.caldato.creditmanager.adapter.CustomerAssetsAdapter;
import com.caldato.creditmanager.adapter.PostOrderAdapter;
import com.caldato.creditmanager.bean.CodesToNamesBean;
import com.caldato.creditmanager.bean.PostOrderBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.event.CloseOrderSuccessEvent;
import com.caldato.creditmanager.event.CustomerAssetsEvent;
import com.caldato.creditmanager.event.LoginSuccessEvent;
import com.caldato.creditmanager.event.OutOfLoginEvent;
import com.caldato.creditmanager.event.PostOrderSuccessEvent;
import com.caldato.creditmanager.event.SettingCityEvent;
import com.caldato.creditmanager.utils.LocationUtils;
import com.caldato.creditmanager.utils.klog.KLog;
import com.caldato.creditmanager.view.MyPopupWindow;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommonCityFragment extends BaseFragment implements View.OnClickListener{
    private GridView gv_tips;
    private View v_gray;
    private MyPopupWindow popupWindow;
    private LinearLayout ll_title;
    private ImageView iv_arrow;
    private TextView tv_city_name;
    private TextView tv_customer_assets;
    private LinearLayout ll_customer_value;
    private RecyclerView recycler;
    private SmartRefreshLayout refreshLayout;
    private AVLoadingIndicatorView av_loading;
    private PostOrderAdapter adapter;
    private LinearLayout ll_empty;
    /**
     * One-based page number sent with every request; each refetch resets it to 1 first so
     * parseOrderData rebuilds the list instead of appending to it.
     */
    private int listCurrentPage = 1;
    /**
     * Region code sent as regionCode, taken from UserInfo.regionCodes or from the names2Codes
     * response.
     */
    private String userCityCode;
    private int USER_CITY_REQUEST = 10;
    /**
     * Labels shown in the asset pop-up grid; selectAssestEvent maps the chosen label to
     * creditType, and the first label maps to "all".
     */
    private String[] assetsType = {
            "全部", "社保", "公积金", "有房产", "有车产", "保单", "微粒贷"};
    /**
     * Starts as "all", which matches the first label, so the first load is unfiltered.
     */
    private String creditType = "all";
    private LinearLayout ll_post_order_city;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_city_fragment, container, false);
        ll_post_order_city = view.findViewById(R.id.ll_post_order_city);
        ll_title = view.findViewById(R.id.ll_title);
        tv_city_name = view.findViewById(R.id.tv_city_name);
        tv_customer_assets = view.findViewById(R.id.tv_customer_assets);
        iv_arrow = view.findViewById(R.id.iv_arrow);
        ll_customer_value = view.findViewById(R.id.ll_customer_value);
        recycler = view.findViewById(R.id.recycler);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        av_loading = view.findViewById(R.id.av_loading);
        ll_empty = view.findViewById(R.id.ll_empty);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Pull-to-refresh only; later pages are requested through the adapter's load-more module
        // that parseOrderData sets up.
        refreshLayout.setEnableLoadMore(false);
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the response replace the current rows rather than
                // being added after them.
                listCurrentPage = 1;
                getPostOrderList();
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(ref -> {
            listCurrentPage++;
            getPostOrderList();
        });
        // A logged-in user with stored region codes loads straight from UserInfo; anyone else
        // waits for a location fix before any list request is made.
        if (!TextUtils.isEmpty(UserInfo.token)&&!TextUtils.isEmpty(UserInfo.regionCodes)) {
            initData();
        } else {
            //初始化定位
            LocationUtils locationUtils = new LocationUtils(getActivity());
            locationUtils.initLocation();
            locationUtils.setOnSuccessListener(new LocationUtils.OnSuccessListener() {
                @Override
                public void onSuccess(String latitude, String longitude, String district,
                                      String city, String province, String street,
                                      String streetNumber) {
                    KLog.e(latitude + longitude + district);
                    // The district name is stored as regionNames so the city picker receives it,
                    // and names2codes fetches the list once the matching code returns.
                    if (!TextUtils.isEmpty(district)) {
                        names2codes(district);
                        UserInfo.regionNames = district;
                        tv_city_name.setText(district);
                    }
                }
            });
        }
        setListener();
        return view;
    }

    @Override
    public void initData() {
        if (!TextUtils.isEmpty(UserInfo.regionNames)) {
            // regionNames can hold several names separated by commas and only the first is shown,
            // e.g. "A,B" displays "A".
            String[] split = UserInfo.regionNames.split(",");
            if (!TextUtils.isEmpty(split[0])) {
                tv_city_name.setText(split[0]);
            }
        }
        if (!TextUtils.isEmpty(UserInfo.regionCodes)) {
            // The stored codes are passed on unchanged as the region code for the request.
            userCityCode = UserInfo.regionCodes;
            getPostOrderList();
        }
    }
    //根据城市名称获取城市code
    private void names2codes(String name) {
        RequestInter requestInter = new RequestInter(getActivity());
        String url = Constants.XINDAIKE_SYSTEM_URL + "names2Codes";
        Map<String, Object> params = new HashMap<>();
        params.put("names", name);
        KLog.e("name--" + name);
        requestInter.getData(url, true, params);
        requestInter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void parseData(String response) {
                KLog.e(response);
                CodesToNamesBean bean = new Gson().fromJson(response, CodesToNamesBean.class);
                // The list is fetched only when the call succeeds and returns non-empty codes; on
                // a network error the message is only logged and the list stays unloaded.
                if (bean.isSuccess()) {
                    CodesToNamesBean.DataBean data = bean.getData();
                    String names = data.getNames();
                    String codes = data.getCodes();
                    KLog.e("names--" + names);
                    KLog.e("codes--" + codes);
                    if (!TextUtils.isEmpty(codes)) {
                        userCityCode = codes;
                        getPostOrderList();
                    }
                }
            }

            @Override
            public void parseErrorData(String error) {
                KLog.e(error);
            }

            @Override
            public void startLoading() {

            }
        });
    }
    //获取大额转单列表
    private void getPostOrderList() {
        RequestInter requestInter = new RequestInter(getActivity());
        String url = Constants.XINDAIKE_POST_ORDER+"getPageLargeCreditTransfer";
        Map<String, Object> params = new HashMap<>();
        params.put("regionCode", userCityCode);
        // The page number is sent as a string, e.g. page 2 becomes "2".
        params.put("listCurrentPage", "" + listCurrentPage);
        params.put("creditType", creditType);
        requestInter.getData(url, false, params);
        requestInter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void parseData(String response) {
                KLog.e(response);
                parseOrderData(response);
                // Both refresh and load-more indicators are finished on success and on error, so
                // whichever gesture started the request stops spinning, and the loading view is
                // hidden.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                av_loading.setVisibility(View.GONE);
            }

            @Override
            public void parseErrorData(String error) {
                KLog.e(error);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                av_loading.setVisibility(View.GONE);
            }

            @Override
            public void startLoading() {

            }
        });
    }

    private void parseOrderData(String response) {
        PostOrderBean bean = new Gson().fromJson(response, PostOrderBean.class);
        if (bean.isSuccess()) {
            PostOrderBean.DataBean data = bean.getData();
            List<PostOrderBean.DataBean.PageDateBean.ListBean> list = data.getPageDate().getList();
            // Page 1 creates a fresh adapter and drops earlier rows; the adapter's load-more
            // listener increments the page and fetches again, starting when 5 items remain before
            // the end.
            if (listCurrentPage == 1) {
                adapter = new PostOrderAdapter(R.layout.common_city_post_order_item_layout, list, getActivity());
                adapter.getLoadMoreModule().setPreLoadNumber(5);
                adapter.getLoadMoreModule().setOnLoadMoreListener(()->{
                    listCurrentPage++;
                    getPostOrderList();
                });
                recycler.setAdapter(adapter);
            } else {
                adapter.addData(list);
            }
            // The pending load is marked complete, and an empty page also marks the end so the
            // adapter stops asking for more pages.
            adapter.getLoadMoreModule().loadMoreComplete();
            if (list == null || list.size() == 0) {
                adapter.getLoadMoreModule().loadMoreEnd();
            }
            // The empty view appears only when the list is null or page 1 is empty; an empty later
            // page, e.g. page 3 with 0 rows, keeps the rows already shown.
            if (list == null || (list.size() == 0 && listCurrentPage == 1)) {
                ll_empty.setVisibility(View.VISIBLE);
                recycler.setVisibility(View.GONE);
            } else {
                ll_empty.setVisibility(View.GONE);
                recycler.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setListener() {
        ll_post_order_city.setOnClickListener(this);
        ll_customer_value.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_post_order_city:
                // Opens the city picker with the current names and codes; a changed city is
                // applied in setingCity, which reads UserInfo again.
                Intent intent = new Intent(getActivity(), CityPickerActivity.class);
                intent.putExtra("push", "push");
                intent.putExtra("fiveCity", UserInfo.regionNames);
                intent.putExtra("fiveCityCodes", UserInfo.regionCodes);
                startActivity(intent);
                break;
            case R.id.ll_customer_value:
                // Chooses the arrow rotation, 0 to 180 or 180 to 360, from isOpen, then shows the
                // asset pop-up under the title bar.
                if (!isOpen) {
                    isOpen = false;
                    arrowAnimation(iv_arrow, 0, 180);
                }else{
                    isOpen = true;
                    arrowAnimation(iv_arrow, 180, 360);
                }
                showWindow(ll_title);
                break;
        }
    }

    private void arrowAnimation(ImageView iv_arrow, float start, float end) {
        // Rotates about the image centre for 500 ms; fillAfter keeps the final angle so the arrow
        // stays turned after the animation ends.
        RotateAnimation animation = new RotateAnimation(start, end,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(500);
        animation.setFillAfter(true);
        iv_arrow.startAnimation(animation);
    }

    private boolean isOpen = false;
    //显示资产选择弹窗
    private void showWindow(View view) {
        // The pop-up and its asset grid are built on the first call and kept; later calls only
        // reattach the listeners and show the window again.
        if (popupWindow==null) {
            View inflate = View.inflate(getActivity(), R.layout.customer_assests_select_layout, null);
            popupWindow = new MyPopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            gv_tips = inflate.findViewById(R.id.gv_tips);
            v_gray = inflate.findViewById(R.id.v_gray);
            CustomerAssetsAdapter adapter = new CustomerAssetsAdapter(getActivity(), Arrays.asList(assetsType));
            gv_tips.setAdapter(adapter);
            popupWindow = new MyPopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Tapping the gray area sets isOpen to false, turns the arrow back and closes the window.
        v_gray.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isOpen = false;
                arrowAnimation(iv_arrow, 180, 360);
                popupWindow.dismiss();
            }
        });
        // Any dismissal, whether by outside touch, the gray area or an asset choice, turns the
        // arrow back to 180 to 360.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                arrowAnimation(iv_arrow, 180, 360);
            }
        });
        // A background drawable, together with focusable and outside-touchable, lets a touch
        // outside the window close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(view);
    }
    //城市切换
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setingCity(SettingCityEvent event) {
        if (event!=null) {
            KLog.e("UserInfo.regionCodes---" + UserInfo.regionCodes);
            // Reads UserInfo again after the picker: a non-empty code resets to page 1 and
            // fetches, and the first stored name is shown as the city.
            if (!TextUtils.isEmpty(UserInfo.regionCodes)) {
                userCityCode = UserInfo.regionCodes;
                listCurrentPage = 1;
                getPostOrderList();
            }
            if (!TextUtils.isEmpty(UserInfo.regionNames)) {
                String[] split = UserInfo.regionNames.split(",");
                if (!TextUtils.isEmpty(split[0])) {
                    tv_city_name.setText(split[0]);
                }
            }
        }
    }
    //选择资产类型
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectAssestEvent(CustomerAssetsEvent event) {
        if (event!=null) {
            String assets = event.getAssets();
            if (!TextUtils.isEmpty(assets)) {
                tv_customer_assets.setText(assets);
                // "全部" must match exactly, and the other labels are checked by substring in this
                // order, e.g. "有房产" contains "房产" and becomes "house". A label that matches none
                // keeps the previous creditType but still fetches page 1.
                if ("全部".equals(assets)){
                    creditType = "all";
                }else if (assets.contains("社保")) {
                    creditType = "sb_security";
                }else if (assets.contains("公积金")) {
                    creditType = "sb_fund";
                }else if (assets.contains("房产")) {
                    creditType = "house";
                }else if (assets.contains("车产")) {
                    creditType = "car";
                }else if (assets.contains("保单")) {
                    creditType = "zy_insurance";
                }else if (assets.contains("微粒贷")) {
                    creditType = "wld_money";
                }
                listCurrentPage = 1;
                getPostOrderList();
            }
            // The pop-up is closed even when the event carries an empty label.
            popupWindow.dismiss();
        }
    }
    //发布订单成功刷新订单列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void postOrderSuccess(PostOrderSuccessEvent event) {
        if (event!=null) {
            // Starts again from page 1 through initData, which fetches only when
            // UserInfo.regionCodes is set; a code that came only from the location lookup does not
            // trigger a fetch here.
            listCurrentPage = 1;
            initData();
        }
    }
    //关闭订单成功刷新订单列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeOrderSuccess(CloseOrderSuccessEvent event) {
        if (event!=null) {
            // Same reload as after posting an order, so a closed order drops out of the list.
            listCurrentPage = 1;
            initData();
        }
    }
    //登录成功后刷新城市和订单列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSucess(LoginSuccessEvent event) {
        if (event!=null) {
            // Repeats the initData steps with an explicit page reset, so the new user's region
            // name and orders replace the previous ones.
            if (!TextUtils.isEmpty(UserInfo.regionNames)) {
                String[] split = UserInfo.regionNames.split(",");
                if (!TextUtils.isEmpty(split[0])) {
                    tv_city_name.setText(split[0]);
                }
            }
            if (!TextUtils.isEmpty(UserInfo.regionCodes)) {
                userCityCode = UserInfo.regionCodes;
                listCurrentPage = 1;
                getPostOrderList();
            }
        }

    }
    //退出登录后重新定位
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void outOfLoginLocation(OutOfLoginEvent event) {
        if (event!=null) {
            // Runs the startup location flow again: the district overwrites regionNames and the
            // city label, and names2codes sets the new code and fetches the list.
            LocationUtils locationUtils = new LocationUtils(getActivity());
            locationUtils.initLocation();
            locationUtils.setOnSuccessListener(new LocationUtils.OnSuccessListener() {
                @Override
                public void onSuccess(String latitude, String longitude, String district,
                                      String city, String province, String street,
                                      String streetNumber) {
                    if (!TextUtils.isEmpty(district)) {
                        names2codes(district);
                        UserInfo.regionNames = district;
                        tv_city_name.setText(district);
                    }
                }
            });
        }
    }
}
