/*
 * Shows a paged list of post orders for one region, with a city picker row and a drop-down filter
 * menu. With no token or no stored region codes, it builds the menu, asks LocationUtils for a
 * location, and sends the reported value to the names2Codes request, which loads the first page
 * once codes come back. Otherwise initData takes the names and codes stored in UserInfo. Every
 * list load goes through getPostOrderList, which sends userCityCode and listCurrentPage;
 * parseOrderData then replaces the rows on page 1 or appends them on later pages. Pull-to-refresh
 * resets the page, load-more increments it, and a SettingCityEvent re-reads UserInfo and reloads
 * from page 1.
 */
package com.caldato.creditmanager.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.activity.CityPickerActivity;
import com.caldato.creditmanager.adapter.ClassifyAdapter;
import com.caldato.creditmanager.adapter.PostOrderAdapter;
import com.caldato.creditmanager.bean.CodesToNamesBean;
import com.caldato.creditmanager.bean.PostOrderBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.event.SettingCityEvent;
import com.caldato.creditmanager.utils.LocationUtils;
import com.caldato.creditmanager.utils.klog.KLog;
import com.caldato.creditmanager.view.DropDownMenu.DropDownMenu;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommonCityFragmentBack extends BaseFragment implements View.OnClickListener {

    private LinearLayout ll_post_order_city;
    private TextView tv_city_name;
    private LinearLayout ll_customer_value;
    private DropDownMenu dropDownMenu;
    private RecyclerView recycler;
    private SmartRefreshLayout refreshLayout;

    /**
     * The 1-based page number sent with each list request. Refresh, load-more and the city event
     * all change it, and parseOrderData reads it when the response arrives to choose between
     * replacing and appending rows.
     */
    private int listCurrentPage = 1;
    /**
     * Labels for the money grid, indexed by the tapped position; index 0 is the no-limit choice.
     */
    private String[] range = new String[]{"金额不限", "2000元以下", "2000-10000元", "10000-20000元", "20000-50000元", "50000元以上"};
    private ClassifyAdapter moneyRange;
    private int selectPositionMoney = 0;
    private int selectPositionType = 0;
    private String[] headers = {"类型不限"};
    private String[] types = {"类型不限", "热门贷款", "小额极速", "息费低", "额度高", "新品专区", "芝麻分贷", "运营商授信"};
    private List<View> popupViews = new ArrayList<>();
    private TextView textView;
    private PostOrderAdapter adapter;
    /**
     * The region code or comma-separated codes sent as regionCode. It is set from
     * UserInfo.regionCodes, from a names2Codes response, or from a SettingCityEvent.
     */
    private String userCityCode;
    private int USER_CITY_REQUEST = 10;
    private String money;
    private String type;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The views are looked up before the branch because the location callback and the
        // listeners write into tv_city_name.
        View view = inflater.inflate(R.layout.common_city_fragment, container, false);
        ll_post_order_city = (LinearLayout) view.findViewById(R.id.ll_post_order_city);
        tv_city_name = (TextView) view.findViewById(R.id.tv_city_name);
        ll_customer_value = (LinearLayout) view.findViewById(R.id.ll_customer_value);
        dropDownMenu = (DropDownMenu) view.findViewById(R.id.dropDownMenu);
        //如果未登录，定位显示当前城市订单，默认不设置筛选条件
        if (TextUtils.isEmpty(UserInfo.token) || TextUtils.isEmpty(UserInfo.regionCodes)) {
            // This branch never calls initData, so initDropMenu is called directly on this path.
            initDropMenu();
            // The location result arrives through the callback. A non-empty value is sent to
            // names2codes, which loads the list on success, and it is also stored in
            // UserInfo.regionNames and shown as the city label.
            LocationUtils locationUtils = new LocationUtils(getActivity());
            locationUtils.initLocation();
            locationUtils.setOnSuccessListener(new LocationUtils.OnSuccessListener() {
                @Override
                public void onSuccess(String province, String cityName, String cityCode, String regionalName, String latitude, String address, String name) {
                    KLog.e(province + cityName + cityCode);
                    if (!TextUtils.isEmpty(cityCode)) {
                        names2codes(cityCode);
                        UserInfo.regionNames = cityCode;
                        tv_city_name.setText(cityCode);
                    }
                }
            });
        } else {
            //已登录获取用户当前城市订单
            initData();
        }
        // This runs on both branches, so the city and customer rows respond whether or not the
        // user is logged in.
        setListener();
        return view;
    }

    @Override
    public void initData() {
        // Only the first stored name is shown. For example, "A,B" splits to ["A","B"] and the
        // label becomes "A". With ",B" the first element is empty, so the label is left unchanged.
        if (!TextUtils.isEmpty(UserInfo.regionNames)) {
            //选择的城市名，默认显示地址列表的第一个城市
            String[] names = UserInfo.regionNames.split(",");
            if (!TextUtils.isEmpty(names[0])) {
                tv_city_name.setText(names[0]);
            }
        }
        // The whole comma list of codes is passed on unchanged as the region for the request.
        if (!TextUtils.isEmpty(UserInfo.regionCodes)) {
            userCityCode = UserInfo.regionCodes;
            getPostOrderList();
        }
        //初始化筛选条件，默认不筛选
        initDropMenu();
    }

    /**
     * Builds the single popup (the money grid) and the content view, and hands them to the
     * DropDownMenu together with the header titles. recycler and refreshLayout are assigned here,
     * and getPostOrderList and parseOrderData use them, so this method must run before any
     * response is handled.
     */
    private void initDropMenu() {
        //筛选
        View view1 = View.inflate(getActivity(), R.layout.all_type_layout, null);
        GridView gv_all_type = view1.findViewById(R.id.gv_all_type);
        moneyRange = new ClassifyAdapter(getActivity(), Arrays.asList(range));
        gv_all_type.setAdapter(moneyRange);
        popupViews.add(view1);
        gv_all_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                moneyRange.setCheckItem(position);
                selectPositionMoney = position;
                // Both branches of the ternary yield range[position], so the tab shows the tapped
                // label. For example, position 2 sets "2000-10000元" and stores 2.
                dropDownMenu.setTabText(selectPositionMoney == 0 ? range[0] : range[selectPositionMoney]);
                dropDownMenu.closeMenu();
            }
        });

        //中间的列表布局
        View view = View.inflate(getActivity(), R.layout.post_order_list_layout, null);
        recycler = view.findViewById(R.id.recycler);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        //刷新，加载
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新时，从第一页开始
                listCurrentPage = 1;
                getPostOrderList();
            }
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is advanced before the request. From page 1, load-more asks for page 2, and
            // parseOrderData then appends those rows instead of replacing them.
            listCurrentPage++;
            getPostOrderList();
        });
        //添加中间列表，默认选择内容布局
        textView = new TextView(getActivity());
        // This plain text view is what the DropDownMenu receives as its content view.
        textView.setText("内容显示区域");
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, textView);
    }

    /**
     * Posts the given value as "names" and waits for a CodesToNamesBean. Only a successful
     * response with non-empty codes updates userCityCode and loads the list. A failed response or
     * empty codes leaves the list as it is.
     */
    private void names2codes(String names) {
        RequestInter requestInter = new RequestInter(getActivity());
        String url = Constants.XINDAIKE_SYSTEM_URL + "names2Codes";
        Map<String, String> params = new HashMap<>();
        params.put("names", names);
        KLog.e("name--" + names);
        requestInter.getData(url, true, params);
        requestInter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void parseData(String response) {
                KLog.e(response);
                CodesToNamesBean codesToNamesBean = new Gson().fromJson(response, CodesToNamesBean.class);
                if (codesToNamesBean.isSuccess()) {
                    CodesToNamesBean.DataBean data = codesToNamesBean.getData();
                    String names = data.getNames();
                    String codes = data.getCodes();
                    KLog.e("names--" + names);
                    KLog.e("codes--" + codes);
                    if (!TextUtils.isEmpty(codes)) {
                        CommonCityFragmentBack.this.userCityCode = codes;
                        getPostOrderList();
                    }
                }
            }

            @Override
            public void parseErrorData(String error) {
                // Errors are only logged, so no list is requested on this path.
                KLog.e(error);
            }

            @Override
            public void startLoading() {

            }
        });
    }

    /**
     * Sends the current region and page. The response handler stops both the refresh and the
     * load-more indicators, on success and on error alike, so whichever one is running finishes.
     */
    private void getPostOrderList() {
        RequestInter requestInter = new RequestInter(getActivity());
        String url = Constants.XINDAIKE_POST_ORDER + "getPageLargeCreditTransfer";
        Map<String, String> params = new HashMap<>();
        params.put("regionCode", userCityCode);
        params.put("listCurrentPage", listCurrentPage + "");
        requestInter.getData(url, false, params);
        requestInter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void parseData(String response) {
                KLog.e(response);
                parseOrderData(response);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void parseErrorData(String error) {
                KLog.e(error);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void startLoading() {

            }
        });
    }

    /**
     * Parses the response with Gson. A non-empty page 1 builds a new adapter, which discards the
     * earlier rows. A non-empty later page is appended to the existing adapter. An empty list
     * changes nothing.
     */
    private void parseOrderData(String response) {
        PostOrderBean postOrderBean = new Gson().fromJson(response, PostOrderBean.class);
        if (postOrderBean.isSuccess()) {
            // This call chain assumes that data and pageDate are present whenever isSuccess is
            // true.
            List<PostOrderBean.DataBean.PageDateBean.ListBean> list = postOrderBean.getData().getPageDate().getList();
            if (list != null && list.size() > 0) {
                if (listCurrentPage == 1) {
                    adapter = new PostOrderAdapter(R.layout.common_city_post_order_item_layout, list, getActivity());
                    recycler.setAdapter(adapter);
                } else {
                    adapter.addData(list);
                }
            } else if (listCurrentPage != 1) {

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
        // The city row opens CityPickerActivity with the current names and codes as extras. It
        // uses startActivity, not a request for a result, so the only reload after a city change
        // shown here is in setingCity.
        switch (view.getId()) {
            case R.id.ll_post_order_city:
                Intent intent = new Intent(getActivity(), CityPickerActivity.class);
                intent.putExtra("push", "push");
                intent.putExtra("fiveCity", UserInfo.regionNames);
                intent.putExtra("fiveCityCodes", UserInfo.regionCodes);
                startActivity(intent);
                break;
            case R.id.ll_customer_value:
                // The customer row only shows a toast.
                Toast.makeText(getActivity(), "客户资质", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }


    /**
     * Runs on the main thread. It ignores the event's content and re-reads UserInfo. It sets the
     * page back to 1 before loading so that parseOrderData replaces the rows instead of appending
     * to the old city's list. The label is then updated with the same first-name rule as initData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setingCity(SettingCityEvent event) {
        if (event != null) {
            KLog.e("UserInfo.regionCodes---" + UserInfo.regionCodes);
            if (!TextUtils.isEmpty(UserInfo.regionCodes)) {
                userCityCode = UserInfo.regionCodes;
                listCurrentPage = 1;
                getPostOrderList();
            }
            if (!TextUtils.isEmpty(UserInfo.regionNames)) {
                //选择的城市名，默认显示地址列表的第一个城市
                String[] names = UserInfo.regionNames.split(",");
                if (!TextUtils.isEmpty(names[0])) {
                    tv_city_name.setText(names[0]);
                }
            }
        }
    }
}
