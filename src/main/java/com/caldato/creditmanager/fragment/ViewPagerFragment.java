/*
 * Shows one credit type's loan list as pages, and for the type "all" also shows an image banner
 * and an entry to the flash-sale screen. initData starts up to three RequestInter requests: the
 * banner, the flash-sale times and the list. Each callback parses the JSON with Gson and updates
 * the views. listCurrentPage is shared by pull-to-refresh (reset to 1), load-more (incremented)
 * and the failure paths (rolled back). EventBus events for order type, city, login and flash-sale
 * time call initData again or re-check the flash-sale entry.
 */
package com.caldato.creditmanager.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.lorritor.util.ToastUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.activity.OrderDetailSpecialActivity;
import com.caldato.creditmanager.activity.SecondKillActivity;
import com.caldato.creditmanager.adapter.HomeLoanAdapter;
import com.caldato.creditmanager.bean.BannerDataBean;
import com.caldato.creditmanager.bean.HomeLoanBean;
import com.caldato.creditmanager.bean.SecKillTimeBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.ParseActivity;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.event.LoginSuccessEvent;
import com.caldato.creditmanager.event.OrderTypeEvent;
import com.caldato.creditmanager.event.SecKillTimeEvent;
import com.caldato.creditmanager.event.SettingCityEvent;
import com.caldato.creditmanager.utils.Helper;
import com.caldato.creditmanager.utils.NetUtils;
import com.caldato.creditmanager.utils.klog.KLog;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ViewPagerFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Argument key written by newInstance and read back in onCreate.
     */
    private static final String KEY = "extra";
    private RecyclerView recycler;
    private SmartRefreshLayout refreshLayout;
    private View rl_second_kill;
    private RequestInter inter;
    private RequestInter interBanner;
    /**
     * One-based page sent as listCurrentPage. A failed request lowers it again, so the next
     * load-more asks for the same page.
     */
    private int listCurrentPage = 1;
    /**
     * Sent as creditType. The value "all" also turns on the banner and flash-sale requests and
     * shows the banner container.
     */
    private String loanType;
    private HomeLoanAdapter adapter;
    private TextView iv_empty;
    private boolean isKillTime;
    private BGABanner banner;
    private String canBuy = "false";
    private AVLoadingIndicatorView loadingIndicatorView;
    private LinearLayout ll_banner;
    private ImageView ivGif;
    /**
     * The three times below are filled by parseSecKillTime. checkSecKillIsVisible appends ":00" to
     * them before parsing as HH:mm:ss.
     */
    private String secKillTimeStart;
    private String secKillTimeEnd;
    private String secKillTimeWarm;
    private boolean secKillOpen;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments loanType stays null, which never equals "all", so only the list
        // request can run.
        Bundle args = getArguments();
        if (args != null) {
            loanType = args.getString(KEY);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout variant depends on Helper.isQiangDDD. Both layouts must contain every id
        // looked up below.
        int layoutId = Helper.isQiangDDD(getContext()) ? R.layout.fragment_view_pager_item_qddd : R.layout.fragment_view_pager_item;
        View view = inflater.inflate(layoutId, container, false);
        ivGif = view.findViewById(R.id.iv_banner_gif);
        ll_banner = view.findViewById(R.id.ll_banner);
        banner = view.findViewById(R.id.banner);
        recycler = view.findViewById(R.id.recycler);
        rl_second_kill = view.findViewById(R.id.rl_second_kill);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        iv_empty = view.findViewById(R.id.iv_empty);
        loadingIndicatorView = view.findViewById(R.id.av_loading);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down restarts from page 1 and reloads banner, flash-sale times and list
                // together.
                listCurrentPage = 1;
                initData();
            }
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Load-more only asks for the next list page. getLoanTypeData or parseListData lower
            // the page again if the request fails.
            listCurrentPage++;
            getLoanTypeData();
        });
        banner.setFocusable(true);
        banner.setFocusableInTouchMode(true);
        banner.requestFocus();
        banner.requestFocusFromTouch();
        recycler.setNestedScrollingEnabled(false);
        // Item layouts are chosen in order of precedence: isQiangDDD2 overrides isQiangDDD, which
        // overrides isXinDaiKe, which overrides the default. For example, both QiangDDD checks
        // false and isXinDaiKe true gives home_loan_item_ke.
        int itemLayout = Helper.isXinDaiKe(getContext()) ? R.layout.home_loan_item_ke : R.layout.home_loan_item;
        int itemLayoutQddd = Helper.isQiangDDD(getContext()) ? R.layout.home_loan_item_qddd : itemLayout;
        int itemLayoutQddd2 = Helper.isQiangDDD2(getContext()) ? R.layout.home_loan_item_qddd2 : itemLayoutQddd;

        // A second item layout for the adapter, picked only by isXinDaiKe.
        int czditemLayout = Helper.isXinDaiKe(getContext()) ? R.layout.home_loan_item_ke_czd : R.layout.home_loan_item_czd;
        adapter = new HomeLoanAdapter(itemLayoutQddd2, czditemLayout);
        recycler.setAdapter(adapter);
        initData();
        setListener();
        return view;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads only when the list is still empty and the user state is "1". autoRefresh runs
        // the refresh listener, which resets the page and calls initData.
        if (adapter.getData() == null || (adapter.getData().size() == 0)) {
            if ("1".equals(UserInfo.userInformationStateId)) {
                refreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void initData() {
        // When offline no request is made and both refresh indicators are stopped.
        if (NetUtils.isConnected(getActivity())) {
            if (!Helper.isXinDaiKe(getContext())) {
                if (!Helper.isQiangDDD(getContext())) {
                    // Banner and flash-sale times are requested only for the "all" tab, and only
                    // when neither the isXinDaiKe nor the isQiangDDD check is true.
                    if ("all".equals(loanType)) {
                        //获取banner
                        getBannerData();
                        //获取秒杀时间
                        getSecKillTime();
                    }
                }
            }
            // The list is fetched only for user state "1". Any other state clears the adapter and
            // marks load-more as finished with no more data.
            if ("1".equals(UserInfo.userInformationStateId)) {
                getLoanTypeData();
            } else {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMoreWithNoMoreData();
                recycler.setVisibility(View.VISIBLE);
                loadingIndicatorView.setVisibility(View.GONE);
                iv_empty.setVisibility(View.GONE);
                adapter.setNewInstance(null);
            }
        } else {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // For states other than "1", the empty view opens OrderDetailSpecialActivity when tapped.
        // It is set on every call, including when offline.
        if (!"1".equals(UserInfo.userInformationStateId)) {
            View emptyView = getLayoutInflater().inflate(R.layout.empty_home_page_before_renzheng, null);
            emptyView.setOnClickListener(view -> ParseActivity.toActivity(getContext(), OrderDetailSpecialActivity.class));
            adapter.setEmptyView(emptyView);
        }
    }

    private void getSecKillTime() {
        String url = Constants.XINDAIKE_SECKILL + "getSecKillTime";
        // A local request object, separate from the inter field. The response goes to
        // parseSecKillTime, and errors are only logged.
        RequestInter inter = new RequestInter(getActivity());
        inter.getData(url, false, null);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String json) {
                KLog.e(json);
                parseSecKillTime(json);
            }

            @Override
            public void parseErrorData(String json) {
                KLog.e(json);
            }
        });
    }

    private void parseSecKillTime(String json) {
        Gson gson = new Gson();
        SecKillTimeBean timeBean = gson.fromJson(json, SecKillTimeBean.class);
        // Nothing changes unless the server reports success. On success the four fields are
        // overwritten, even with null values.
        if (timeBean.isSuccess()) {
            SecKillTimeBean.DataBean timeBeanData = timeBean.getData();
            secKillTimeStart = timeBeanData.getSecKillTimeStart();
            secKillTimeEnd = timeBeanData.getSecKillTimeEnd();
            secKillTimeWarm = timeBeanData.getSecKillTimeWarm();
            secKillOpen = timeBeanData.isSecKillOpen();
            timeBeanData.isIsKillTime();
            // Blank times are not copied into UserInfo, so UserInfo keeps its previous values in
            // that case.
            if (!TextUtils.isEmpty(secKillTimeStart)) {
                UserInfo.secKillTimeStart = (secKillTimeStart);
            }
            if (!TextUtils.isEmpty(secKillTimeEnd)) {
                UserInfo.secKillTimeEnd = (secKillTimeEnd);
            }
            if (!TextUtils.isEmpty(secKillTimeWarm)) {
                UserInfo.secKillTimeWarm = (secKillTimeWarm);
            }
            // Re-checks visibility with the times just received.
            checkSecKillIsVisible();
        }
    }

    private void starPlayAnimation(View v) {
        ScaleAnimation animation = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(800);
        animation.setRepeatCount(Animation.INFINITE);
        v.startAnimation(animation);
    }

    private void getBannerData() {
        String url = Constants.XINDAIKE_LOAN_URL + "getBannerList";
        // The listener is attached before getData starts the request. An error also stops the
        // refresh indicators.
        interBanner = new RequestInter(getActivity());
        interBanner.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String json) {
                KLog.e(json);
                parseBannerData(json);
            }

            @Override
            public void parseErrorData(String json) {
                KLog.e(json);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
        interBanner.getData(url, false, null);
    }

    private void parseBannerData(String json) {
        Gson gson = new Gson();
        BannerDataBean dataBean = gson.fromJson(json, BannerDataBean.class);
        if (dataBean.isSuccess()) {
            // Each banner model is a full image URL that Glide loads into the item view, stretched
            // with FIT_XY.
            banner.setAdapter(new BGABanner.Adapter() {
                @Override
                public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {
                    ImageView itemIv = (ImageView) itemView;
                    itemIv.setScaleType(ImageView.ScaleType.FIT_XY);
                    Glide.with(getActivity()).load(model)
                            .dontAnimate().into(itemIv);
                }
            });
            List<String> imageUrls = new ArrayList<>();
            List<String> titles = new ArrayList<>();
            List<BannerDataBean.DataBean.BannerListBean> bannerList = dataBean.getData().getBannerList();
            for (int i = 0; i < bannerList.size(); i++) {
                String pictureUrl = bannerList.get(i).getPictureUrl();
                // The server gives a relative picture path, and the common prefix makes it a full
                // URL.
                imageUrls.add(Constants.XINDAIKE_COMMON_PART + pictureUrl);
                // One empty title per image keeps the title list the same length as the image
                // list.
                titles.add("");
            }
            banner.setData(imageUrls, titles);
            // imageUrls was built in bannerList order, so a tapped position maps directly to its
            // bannerList entry.
            banner.setDelegate((banner1, view, model, position) -> ParseActivity.homeBannerJump(getActivity(), bannerList.get(position)));
        }
    }

    private void getLoanTypeData() {
        if (NetUtils.isConnected(getActivity())) {
            inter = new RequestInter(getActivity());
            // A new request object replaces the inter field on every page load.
            String url = Constants.getPageLargeCredit(getContext());
            Map<String, String> requestParams = new HashMap<>();
            requestParams.put("regionCode", UserInfo.regionCodes);
            requestParams.put("canBuy", String.valueOf(UserInfo.canBuy));
            if (!TextUtils.isEmpty(UserInfo.loanMoney)) {
                requestParams.put("money", UserInfo.loanMoney);
            }
            // startAge and endAge are stored as offsets from 18, and a negative value means unset,
            // so the parameter is left out. For example, startAge 2 sends "20".
            if (UserInfo.startAge >= 0) {
                requestParams.put("startAge", String.valueOf(UserInfo.startAge + 18));
            }
            if (UserInfo.endAge >= 0) {
                requestParams.put("endAge", String.valueOf(UserInfo.endAge + 18));
            }
            requestParams.put("creditType", loanType);
            requestParams.put("listCurrentPage", listCurrentPage + "");
            inter.setRequestListener(new RequestInter.RequestListener() {
                @Override
                public void startLoading() {
                }

                @Override
                public void parseData(String json) {
                    KLog.e(json);
                    // The indicators stop before parsing, so they stop even if parsing fails.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    parseListData(json);
                    // The banner container follows the same conditions as the banner request in
                    // initData.
                    if (!Helper.isXinDaiKe(getContext()) && !Helper.isQiangDDD(getContext()) && ("all".equals(loanType))) {
                        ll_banner.setVisibility(View.VISIBLE);
                    } else {
                        ll_banner.setVisibility(View.GONE);
                    }
                }

                @Override
                public void parseErrorData(String json) {
                    KLog.e(json);
                    // Undoes the increment from load-more. Page 1 is never lowered.
                    if (listCurrentPage > 1) {
                        listCurrentPage--;
                    }
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            });
            inter.getData(url, false, requestParams);
        } else {
            // For example, if load-more raised the page to 3 while offline, it drops back to 2 and
            // the next pull asks for 3 again.
            if (listCurrentPage > 1) {
                listCurrentPage--;
            }
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    private void parseListData(String json) {
        Gson gson = new Gson();
        HomeLoanBean dataBean = gson.fromJson(json, HomeLoanBean.class);
        boolean isSuccess = dataBean.isSuccess();
        // Any parsed response hides the first-load spinner, whether or not it was successful.
        loadingIndicatorView.setVisibility(View.GONE);
        if (isSuccess) {
            HomeLoanBean.DataBean listData = dataBean.getData();
            HomeLoanBean.DataBean.PageDateBean pageDateBean = listData.getPageDate();
            List<HomeLoanBean.DataBean.PageDateBean.ListBean> list = pageDateBean.getList();
            List<MultiItemEntity> datas = new ArrayList<>();
            List<HomeLoanBean.DataBean.PageDateBean.ListBean> listBeans = new ArrayList<>();
            // The page items are copied into a MultiItemEntity list, the type the adapter takes.
            listBeans.addAll(list);
            datas.addAll(listBeans);
            if (datas.size() > 0) {
                recycler.setVisibility(View.VISIBLE);
                iv_empty.setVisibility(View.GONE);
                // Page 1 replaces the whole list and later pages are appended.
                if (listCurrentPage == 1) {
                    adapter.setNewInstance(datas);
                } else {
                    adapter.addData(datas);
                    adapter.notifyDataSetChanged();
                }
            } else {
                // An empty later page only shows a "no more data" toast and keeps the page number.
                // An empty first page swaps the list for the empty text.
                if (listCurrentPage > 1) {
                    ToastUtil.show(getActivity(), "没有更多数据了");
                } else {
                    recycler.setVisibility(View.GONE);
                    iv_empty.setVisibility(View.VISIBLE);
                }
            }
        } else if (listCurrentPage > 1) {
            listCurrentPage--;
        }
    }

    @Override
    public void setListener() {
        rl_second_kill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flash-sale entry always opens SecondKillActivity.
                Intent intent = new Intent(getActivity(), SecondKillActivity.class);
                getActivity().startActivity(intent);
            }
        });
    }

    /**
     * The only shown way to pass the credit type, stored under KEY.
     */
    public static ViewPagerFragment newInstance(String extra) {
        Bundle args = new Bundle();
        args.putString(KEY, extra);
        ViewPagerFragment fragment = new ViewPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    //刷新数据---借款列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshLoanPageData(OrderTypeEvent orderTypeEvent) {
        if (orderTypeEvent != null) {
            // Unlike the other event handlers, this one restarts from page 1 before reloading.
            listCurrentPage = 1;
            initData();
        }
    }

    //设置城市
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setingCity(SettingCityEvent cityEvent) {
        if (cityEvent != null) {
            KLog.e("UserInfo.regionCodes---" + UserInfo.regionCodes);
            // Reloads only once a region code is set, since getLoanTypeData sends it as
            // regionCode.
            if (!TextUtils.isEmpty(UserInfo.regionCodes)) {
                initData();
            }
        }
    }

    //登录成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSucess(LoginSuccessEvent loginEvent) {
        if (loginEvent != null) {
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void secKillTimeScope(SecKillTimeEvent secKillTimeEvent) {
        if (secKillTimeEvent != null) {
            // Re-checks with the times already stored by parseSecKillTime, without a new request.
            checkSecKillIsVisible();
        }
    }

    private void checkSecKillIsVisible() {
        try {
            // The banner GIF is loaded again on every check.
            Glide.with(getActivity()).asGif().load(R.drawable.banner_gif).into(ivGif);
            SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");//设置日期格式
            String date = df.format(new Date());// new Date()为获取当前系统时间
            // For example, with warm "10:00", end "12:00" and now "11:30:00": startScd is now
            // minus warm, a positive 1.5 hours. endScd is end minus now, a positive 30 minutes.
            // The entry then stays visible only if loanType is "all" and secKillOpen is true.
            String secKillWarmTime = secKillTimeWarm + ":00";
            String secKillEndTime = secKillTimeEnd + ":00";
            long startScd = timeCompare(secKillWarmTime, date);
            // Shown by default and then hidden by every branch except the one open-window case.
            rl_second_kill.setVisibility(View.VISIBLE);
            // A null time becomes "null:00", which fails to parse. timeCompare then returns 0, so
            // the entry is hidden. Exact boundary times also give 0 and hide it.
            if (startScd > 0) {
                long endScd = timeCompare(date, secKillEndTime);
                if (startScd > 0 && endScd > 0) {
                    if (!"all".equals(loanType)) {
                        rl_second_kill.setVisibility(View.GONE);
                    } else {
                        if (secKillOpen) {
                            rl_second_kill.setVisibility(View.VISIBLE);
                        } else {
                            rl_second_kill.setVisibility(View.GONE);
                        }
                    }
                } else {
                    rl_second_kill.setVisibility(View.GONE);
                }
            } else {
                rl_second_kill.setVisibility(View.GONE);
            }
        } catch (Exception es) {
            es.printStackTrace();
        }
    }

    /**
     * 返回 dt2 减 dt1 的毫秒差，解析失败时返回 0
     */
    private long timeCompare(String dt1, String dt2) {
        // Both strings are parsed as times of day on the same base date, so the difference
        // compares clock times only and ignores the calendar day.
        SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
        Date d1;
        try {
            d1 = df.parse(dt1);
            Date d2 = df.parse(dt2);
            long diff = d2.getTime() - d1.getTime();
            return diff;
        } catch (Exception ex) {
        }
        return 0;
    }
}
