/*
 * Shows the home tab: a countdown to a daily 09:15–10:15 window, a marquee of hot news items, the
 * user's VIP state and a list that holds only the first loan entry of page one. onViewCreated sets
 * up the list and pull-to-refresh, then calls initData to start the requests. Pull-to-refresh and
 * the logout event rerun initData, while becoming visible only recomputes the countdown. Each
 * request reports through a RequestListener whose parseData or parseErrorData updates the bound
 * views. listCurrentPage and the adapter are shared between the refresh path and the list parser.
 */
package com.caldato.qiangdanduoduo2.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.caldato.creditmanager.activity.AutomaticOrderActivity;
import com.caldato.creditmanager.activity.MessageActivity;
import com.caldato.creditmanager.activity.NoteDetailsWebActivity;
import com.caldato.creditmanager.activity.OrderDetailSpecialActivity;
import com.caldato.creditmanager.activity.PostOrderActivity;
import com.caldato.creditmanager.activity.RechargeActivity;
import com.caldato.creditmanager.activity.SaleMarketActivity;
import com.caldato.creditmanager.activity.SecondKillActivity;
import com.caldato.creditmanager.adapter.HomeLoanAdapter;
import com.caldato.creditmanager.bean.ExpandNoteBean;
import com.caldato.creditmanager.bean.HomeLoanBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.ParseActivity;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.event.OutOfLoginEvent;
import com.caldato.creditmanager.fragment.BaseFragment;
import com.caldato.creditmanager.utils.DateDistanceUtils;
import com.caldato.creditmanager.utils.Helper;
import com.caldato.creditmanager.utils.NetUtils;
import com.caldato.haoqidai.R;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sunfusheng.marqueeview.MarqueeView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class DD2HomeFragment extends BaseFragment {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    Unbinder unbinder;
    @BindView(R.id.cv_time)
    CountdownView cvTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_time_label)
    TextView tvTimeLabel;
    @BindView(R.id.mv_article)
    MarqueeView mvArticle;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.tv_vip_state)
    TextView tvVipState;
    @BindView(R.id.tv_vip_date)
    TextView tvVipDate;
    @BindView(R.id.rl_vip)
    RelativeLayout rlVip;

    /**
     * Created in onViewCreated; initData uses it on both of its branches, so initData must not run
     * before the view is set up.
     */
    private HomeLoanAdapter adapter;
    /**
     * Passed as the creditType parameter of the loan request; as a private field it is never
     * assigned in this class, so that parameter is null.
     */
    private String loanType;
    /**
     * Page number sent with the loan request; parseListData only fills the list when it is 1, and
     * each pull-to-refresh resets it to 1.
     */
    private int listCurrentPage = 1;

    public DD2HomeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_d_d2_home, container, false);
        // The returned Unbinder is kept so onDestroyView can clear the bound views and their
        // listeners.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting the page before initData makes the next loan response count as page
                // one, so parseListData replaces the list.
                listCurrentPage = 1;
                refreshTime();
                initData();
            }
        });
        // With load-more off, pull-to-refresh is the only gesture on this layout that triggers a
        // reload.
        srlRefresh.setEnableLoadMore(false);

        adapter = new HomeLoanAdapter(R.layout.home_loan_item_qddd2, R.layout.home_loan_item_qddd2);
        rvList.setAdapter(adapter);

        // The first load runs here rather than in onCreateView because the adapter and refresh
        // listener it relies on are set up just above.
        initData();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        // Recomputed on every visibility so the countdown and label match the current clock when
        // the user returns to the tab; no data is refetched here.
        refreshTime();
    }

    /**
     * Compares the current time with a 09:15 start and a 10:15 end on today's date. Only hour and
     * minute are set on those copies, so their seconds and milliseconds stay those of the moment
     * each Calendar was created. Inside the window, bounds included, the countdown is zeroed and
     * the label hidden. Before it, the text shows the distance to today's start; after it, the
     * distance to tomorrow's start.
     */
    private void refreshTime() {
        Calendar calendarNow = Calendar.getInstance();
        Calendar calendarStart = Calendar.getInstance();
        calendarStart.set(Calendar.HOUR_OF_DAY, 9);
        calendarStart.set(Calendar.MINUTE, 15);
        Calendar calendarEnd = Calendar.getInstance();
        calendarEnd.set(Calendar.HOUR_OF_DAY, 10);
        calendarEnd.set(Calendar.MINUTE, 15);

        // 中间时间
        if (calendarNow.getTimeInMillis() >= calendarStart.getTimeInMillis()
                && calendarNow.getTimeInMillis() <= calendarEnd.getTimeInMillis()) {
            cvTime.reload(0.0F);
            tvTime.setText("活动中");
            tvTimeLabel.setVisibility(View.GONE);
        }
        // 早上
        else if (calendarNow.before(calendarStart)) {
            // 8.28E07F ms = 23 hours
            double result = ((calendarNow.getTimeInMillis() - calendarStart.getTimeInMillis()) * 1.0f) / 8.28E07F;
            // Traced: at 08:15 now minus start is -3,600,000 ms, so about -0.0435 is passed to
            // reload.
            cvTime.reload((float) result);
            tvTime.setText(DateDistanceUtils.getDateDistance(calendarNow, calendarStart));
            tvTimeLabel.setVisibility(View.VISIBLE);
        }
        // 晚上
        else if (calendarNow.after(calendarEnd)) {
            // Evening also measures from today's start: at 22:15 the gap is 46,800,000 ms, giving
            // about 0.565.
            double result = ((calendarNow.getTimeInMillis() - calendarStart.getTimeInMillis()) * 1.0f) / 8.28E07F;
            cvTime.reload((float) result);
            // The start moves to tomorrow only after the fraction is computed, so the text counts
            // down to the next day's 09:15 while the fraction still uses today's.
            calendarStart.add(Calendar.DAY_OF_MONTH, 1);
            tvTime.setText(DateDistanceUtils.getDateDistance(calendarNow, calendarStart));
            tvTimeLabel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Comparing from the literal sends a null state id down the else path. Any value other
        // than "1" shows an empty view whose tap opens OrderDetailSpecialActivity, clears the list
        // and stops the refresh spinner. No loan request is made on that path, so nothing else
        // would stop the spinner.
        if ("1".equals(UserInfo.userInformationStateId)) {
            getLoanTypeData();
        } else {
            View emptyView = getLayoutInflater().inflate(R.layout.empty_home_page_before_renzheng_dd2_home, null);
            emptyView.setOnClickListener(view -> {
                ParseActivity.toActivity(getContext(), OrderDetailSpecialActivity.class);
            });
            adapter.setEmptyView(emptyView);
            adapter.setNewInstance(null);
            srlRefresh.finishRefresh();
        }
        // News and VIP state load on both branches, whatever the identity state.
        initNoteData();
        getVipShowState();
    }

    @OnClick({R.id.iv_message, R.id.ll_vip, R.id.ll_kill, R.id.ll_paidan, R.id.ll_shuaidan, R.id.ll_zhekou, R.id.ll_chongzhi})
    public void onViewClicked(View view) {
        // Ids are those listed in @OnClick. Three targets go through openActivityNeedIdentify, the
        // rest open directly, and ll_vip opens a web page from Helper.getVIPUrl.
        switch (view.getId()) {
            case R.id.iv_message:
                ParseActivity.toActivity(getContext(), MessageActivity.class);
                break;
            case R.id.ll_vip:
                ParseActivity.toWebActivity(getContext(), Helper.getVIPUrl(getContext()));
                break;
            case R.id.ll_kill:
                ParseActivity.openActivityNeedIdentify(getContext(), SecondKillActivity.class);
                break;
            case R.id.ll_paidan:
                ParseActivity.toActivity(getContext(), AutomaticOrderActivity.class);
                break;
            case R.id.ll_shuaidan:
                ParseActivity.openActivityNeedIdentify(getContext(), PostOrderActivity.class);
                break;
            case R.id.ll_zhekou:
                ParseActivity.openActivityNeedIdentify(getContext(), SaleMarketActivity.class);
                break;
            case R.id.ll_chongzhi:
                ParseActivity.toActivity(getContext(), RechargeActivity.class);
                break;
        }
    }

    public static DD2HomeFragment newInstance() {
        DD2HomeFragment fragment = new DD2HomeFragment();
        // An empty Bundle is attached; no arguments are read anywhere in this class.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound view fields are null.
        unbinder.unbind();
    }

    private void getLoanTypeData() {
        // Offline, the request is skipped but the spinners are still stopped so pull-to-refresh
        // does not stay pending.
        if (NetUtils.isConnected(getActivity())) {
            String url = Constants.getPageLargeCredit(getContext());
            Map<String, String> parameters = new HashMap<>();
            parameters.put("regionCode", UserInfo.regionCodes);
            parameters.put("canBuy", String.valueOf(UserInfo.canBuy));
            parameters.put("creditType", loanType);
            parameters.put("listCurrentPage", listCurrentPage + "");

            requestData(url, parameters, new RequestInter.RequestListener() {
                @Override
                public void startLoading() {
                }

                @Override
                public void parseData(String result) {
                    // Both spinners stop before parsing, so they are released even if parsing
                    // throws.
                    srlRefresh.finishRefresh();
                    srlRefresh.finishLoadMore();

                    parseListData(result);
                }

                @Override
                public void parseErrorData(String error) {
                    srlRefresh.finishRefresh();
                    srlRefresh.finishLoadMore();
                }
            });


        } else {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
    }

    private void parseListData(String result) {
        HomeLoanBean bean = new Gson().fromJson(result, HomeLoanBean.class);
        // Only the first entry of page one is shown: with three items, subList(0, 1) hands the
        // adapter a one-element view of dataList. An empty page, or any page other than 1, leaves
        // the adapter's current content unchanged.
        if (bean.isSuccess()) {
            List<com.chad.library.adapter.base.entity.MultiItemEntity> dataList = new ArrayList<>();
            HomeLoanBean.DataBean.PageDateBean pageDate = bean.getData().getPageDate();
            dataList.addAll(pageDate.getList());

            if (dataList.size() > 0) {
                if (listCurrentPage == 1) {
                    adapter.setNewInstance(dataList.subList(0, 1));
                }
            }
        }
    }

    private void initNoteData() {
        String url = Constants.XINDAIKE_NEWS + "getPageNewsHot";
        Map<String, String> parameters = new HashMap<>();
        parameters.put("listCurrentPage", "1");

        requestData(url, parameters, new RequestInter.RequestListener() {
            @Override
            public void startLoading() {
            }

            @Override
            public void parseData(String result) {
                ExpandNoteBean bean = new Gson().fromJson(result, ExpandNoteBean.class);
                if (bean.isSuccess()) {
                    ExpandNoteBean.DataBean.PageDateBean pageDate = bean.getData().getPageDate();
                    // When the list is null or empty, the marquee entries and click handlers from
                    // an earlier load stay in place.
                    if (pageDate.getList() != null && !pageDate.getList().isEmpty()) {
                        List<String> articleList = new ArrayList<>();
                        for (ExpandNoteBean.DataBean.PageDateBean.ListBean listBean : pageDate.getList()) {
                            // Each marquee line joins the news property name and the title with a
                            // bar, in the same order as pageDate's list, so a marquee position
                            // indexes that list directly.
                            articleList.add(listBean.getNewsProperty().getName() + " | " + listBean.getTitle());
                        }
                        mvArticle.startWithList(articleList);

                        // The container click opens whichever item the marquee shows at that
                        // moment, because getPosition is read at click time rather than when the
                        // listener is set.
                        llTip.setOnClickListener(view ->
                                goToDetails(pageDate.getList().get(mvArticle.getPosition()).getId(),
                                        pageDate.getList().get(mvArticle.getPosition()).getTitle(),
                                        pageDate.getList().get(mvArticle.getPosition()).getTextContentShort(),
                                        Constants.XINDAIKE_COMMON_PART +
                                                pageDate.getList().get(mvArticle.getPosition()).getCoverImgUrl()));

                        // Item clicks use the tapped position instead. Both paths prefix the cover
                        // image path with XINDAIKE_COMMON_PART to form picUrl.
                        mvArticle.setOnItemClickListener((position, textView) -> goToDetails(pageDate.getList().get(position).getId(),
                                pageDate.getList().get(position).getTitle(),
                                pageDate.getList().get(position).getTextContentShort(),
                                Constants.XINDAIKE_COMMON_PART + pageDate.getList().get(position).getCoverImgUrl()));
                    }
                }
            }

            @Override
            public void parseErrorData(String error) {
            }
        });
    }

    /**
     * Opens the article screen with the four values as string extras under the keys id, title,
     * textContentShort and picUrl.
     */
    private void goToDetails(String id, String title, String textContentShort, String picUrl) {
        Intent intent = new Intent(getContext(), NoteDetailsWebActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra("textContentShort", textContentShort);
        intent.putExtra("picUrl", picUrl);
        startActivity(intent);
    }

    /**
     * Runs on the main thread, so initData can touch views directly; a logout event reloads the
     * whole page for the new identity state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void outOfLoginLocation(OutOfLoginEvent event) {
        if (event != null) {
            initData();
        }
    }

    private void getVipShowState() {
        String url = Constants.XINDAIKE_CONSUME_URL + "getVipMyself";

        requestData(url, null, new RequestInter.RequestListener() {
            @Override
            public void startLoading() {
            }

            @Override
            public void parseData(String result) {
                try {
                    // The flag is read from data.item.isValid and stored on the shared UserInfo
                    // before any view changes; if parsing throws before this assignment, the
                    // earlier value stays.
                    UserInfo.isVIP = new JSONObject(result).getJSONObject("data").getJSONObject("item").getBoolean("isValid");
                    if (UserInfo.isVIP) {
                        // vipEndDay is read from a second parse of the same response and passed to
                        // getDateDistanceDay with the yyyy-MM-dd pattern; the VIP block then
                        // replaces the plain state text.
                        tvVipDate.setText(DateDistanceUtils.getDateDistanceDay("yyyy-MM-dd", new JSONObject(result).getJSONObject("data").getJSONObject("item").getString("vipEndDay")));
                        rlVip.setVisibility(View.VISIBLE);
                        tvVipState.setVisibility(View.GONE);
                    } else {
                        tvVipState.setVisibility(View.VISIBLE);
                        rlVip.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // Any failure, such as a missing key or malformed JSON, falls back to the
                    // non-VIP display.
                    tvVipState.setVisibility(View.VISIBLE);
                    rlVip.setVisibility(View.GONE);
                }
            }

            // Network errors leave the VIP views as they were.
            @Override
            public void parseErrorData(String error) {
            }
        });
    }
}
