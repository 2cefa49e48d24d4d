/*
 * Builds a start page as one mixed grid list with label tiles, a card-switch entry, a good-news
 * block, a banner group and a paged list of hot topics. initData starts three requests at once.
 * The label request chains into the banner request, which chains into the first topic page. Only
 * that last step assembles the list, from whatever the shared fields hold at that moment, so the
 * card-switch URL and good-news data appear only if their responses have already arrived. Later
 * topic pages are appended through the adapter's load-more module. The header action opens the
 * business card or an identification dialog, depending on login and verification state.
 */
package com.caldato.creditmanager.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caldato.common.xibao.XiBaoMulti;
import com.caldato.common.xibao.XiBaoRequest;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.activity.IdentifyManagerOverActivity;
import com.caldato.creditmanager.activity.IdentifyManagerTwoActivity;
import com.caldato.creditmanager.activity.MyBusinessCardActivity;
import com.caldato.creditmanager.activity.MyPointActivity;
import com.caldato.creditmanager.adapter.ExpandAdapter;
import com.caldato.creditmanager.bean.BillPageBean;
import com.caldato.creditmanager.bean.ExpandBannerListBean;
import com.caldato.creditmanager.bean.ExpandLabelBean;
import com.caldato.creditmanager.bean.ExpandNoteBean;
import com.caldato.creditmanager.bean.PersonBillUrlBean;
import com.caldato.creditmanager.bean.TuiKaBao;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.ParseActivity;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.event.LoginSuccessEvent;
import com.caldato.creditmanager.utils.klog.KLog;
import com.caldato.creditmanager.view.GoIdentifyDialog;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ExpandBusinessFragment extends BaseFragment implements View.OnClickListener {

    private LinearLayout ll_back;
    private TextView tv_title;
    private LinearLayout ll_more;
    private TextView tv_more;
    private RecyclerView recycler;
    private ExpandAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private List<MultiItemEntity> datas = new ArrayList<>();

    /**
     * headBoxList, bannerList and notes, together with xiBaoRequest and tuikabaoUrl, are written
     * by separate response callbacks and read together by getFormatData. Each keeps its last value
     * until a later response replaces it.
     */
    private List<ExpandLabelBean.DataBean.HeadBoxListBean> headBoxList = new ArrayList<>();
    private List<ExpandBannerListBean> bannerList = new ArrayList<>();
    private List<BillPageBean.DataBean.PageDateBean.ListBean> banners = new ArrayList<>();
    private List<ExpandNoteBean.DataBean.PageDateBean.ListBean> notes = new ArrayList<>();

    /**
     * Topic page number. At 1 the list is rebuilt with all header sections; any higher value means
     * only topics are appended.
     */
    private int listCurrentPage = 1;

    /**
     * 喜报数据
     */
    private XiBaoRequest xiBaoRequest = null;

    /**
     * 退卡宝链接
     */
    private String tuikabaoUrl = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.expand_business_fragment, container, false);
        ll_back = view.findViewById(R.id.ll_back);
        tv_title = view.findViewById(R.id.tv_title);
        ll_more = view.findViewById(R.id.ll_more);
        tv_more = view.findViewById(R.id.tv_more);
        recycler = view.findViewById(R.id.recycler);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        // Four columns, so the span lookup in parseNoteData can place four type-1 tiles in a row
        // and stretch all other items across the full width.
        recycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        view.findViewById(R.id.iv_point).setVisibility(View.VISIBLE);
        view.findViewById(R.id.iv_point).setOnClickListener(v -> {
            // Points need a login; an empty token sends the user to the login screen instead.
            if (TextUtils.isEmpty(UserInfo.token)) {
                ParseActivity.toLogin(getContext());
            } else {
                Intent intent = new Intent(getActivity(), MyPointActivity.class);
                startActivity(intent);
            }

        });

        ll_back.setVisibility(View.GONE);
        tv_title.setText(getString(R.string.flavor_app_name));
        tv_more.setText("我的名片");
        // Pull-up loading on the refresh layout is switched off; topic paging runs through the
        // adapter's load-more module set up in parseNoteData.
        refreshLayout.setEnableLoadMore(false);
        // 刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 跳转到第一页
                listCurrentPage = 1;
                // The page number was just reset to 1, so parseNoteData builds a fresh adapter
                // with all header sections instead of appending.
                initData();
            }
        });
        // 上拉加载
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            listCurrentPage++;
            initNoteData();
        });
        initData();
        setListener();
        return view;
    }

    /**
     * Fires the card-switch, good-news and label requests without waiting for one another; the
     * label response then starts the banner and topic chain. The share link is fetched only for a
     * logged-in user; otherwise loginSucess fetches it later.
     */
    @Override
    public void initData() {
        getActivity().getSharedPreferences("firstExpand", Context.MODE_PRIVATE).getBoolean("firstExpand", true);
        // 退卡宝
        getTuiKaBao();

        // 喜报数据
        getXiBaoData();

        // 标签
        initLabelData();
        // 展业码
        if (!TextUtils.isEmpty(UserInfo.token)) {
            getShareBillUrl();
        }
    }

    /**
     * 获取喜报数据
     */
    private void getXiBaoData() {
        // Always asks for the first good-news page. A response that fails to parse is ignored and
        // leaves the previous xiBaoRequest in place. An error response clears it, so getFormatData
        // drops the block.
        requestGetData(Constants.XINDAIKE_COMMON_PART + "goodnews?listCurrentPage=1", new RequestInter.RequestListener() {

            @Override
            public void parseData(String json) {
                try {
                    xiBaoRequest = new Gson().fromJson(json, XiBaoRequest.class);
                } catch (Exception ignored) {

                }
            }

            @Override
            public void parseErrorData(String json) {
                xiBaoRequest = null;
            }

            @Override
            public void startLoading() {

            }
        });
    }

    /**
     * 获取退卡宝信息链接
     */
    private void getTuiKaBao() {
        // The URL is read from data.keyValue of the response. On a missing key, bad JSON or an
        // error response, tuikabaoUrl keeps its previous value. An empty value keeps the entry out
        // of the list.
        requestData(Constants.IPADDRESS + "/creditUnion/generalDaoController/keyValueGet?key=creditCardSwitchUrl",
                null, new RequestInter.RequestListener() {

                    @Override
                    public void parseData(String json) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            JSONObject data = jsonObject.getJSONObject("data");
                            tuikabaoUrl = data.getString("keyValue");
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void parseErrorData(String json) {

                    }

                    @Override
                    public void startLoading() {

                    }
                });
    }

    /**
     * 获取分享链接
     */
    private void getShareBillUrl() {
        // The result goes to the global UserInfo.personBillUrl, not to a field of this fragment.
        RequestInter requestInter = new RequestInter(getActivity());
        String url = Constants.XINDAIKE_SHOW_BILL + "getShowBillShareUrl";
        requestInter.getData(url, false, null);
        requestInter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String json) {
                KLog.e(json);
                parseBillUrlData(json);
            }

            @Override
            public void parseErrorData(String json) {

            }

        });
    }

    private void parseBillUrlData(String json) {
        PersonBillUrlBean personBillUrlBean = new Gson().fromJson(json, PersonBillUrlBean.class);
        if (personBillUrlBean.isSuccess()) {
            String showBillShareUrl = personBillUrlBean.getData().getShowBillShareUrl();
            // An empty link leaves any earlier UserInfo.personBillUrl untouched.
            if (!TextUtils.isEmpty(showBillShareUrl)) {
                UserInfo.personBillUrl = showBillShareUrl;
            }
        }
    }

    /**
     * 热门话题数据
     */
    private void initNoteData() {
        RequestInter requestInter = new RequestInter(getActivity());
        String url = Constants.XINDAIKE_NEWS + "getPageNewsHot";
        Map<String, String> params = new HashMap<>();
        // The page sent is whatever listCurrentPage holds when this is called. Refresh sets it to
        // 1, and both load-more listeners increment it first.
        params.put("listCurrentPage", listCurrentPage + "");
        requestInter.getData(url, false, params);
        requestInter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String json) {
                KLog.e(json);
                parseNoteData(json);
                // Both finish calls run on success and on error, so the refresh header or
                // load-more footer stops, whichever started this request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void parseErrorData(String json) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

        });
    }

    private void parseNoteData(String json) {
        ExpandNoteBean expandNoteBean = new Gson().fromJson(json, ExpandNoteBean.class);
        if (expandNoteBean.isSuccess()) {
            // notes holds only the latest page, not the accumulated list; earlier pages live in
            // the adapter.
            notes = expandNoteBean.getData().getPageDate().getList();
            // Assembled on every page, but only page 1 hands the result to a new adapter; later
            // pages append just the topics.
            List<MultiItemEntity> datas = getFormatData();
            if (listCurrentPage == 1) {
                adapter = new ExpandAdapter(datas, getActivity());
                // Example with four type-1 label tiles followed by a banner: positions 0 to 3
                // return 1 and share one row of four, and position 4 returns 4 and takes a row
                // alone. Positions past the list, such as the load-more footer, also take the full
                // row.
                adapter.setGridSpanSizeLookup((layoutManager, viewType, position) -> {
                    // 类型为1的占1格，其余占满4格
                    if (position >= datas.size()) {
                        return 4;
                    }
                    if (datas.get(position).getItemType() == 1) {
                        return 1;
                    }
                    return 4;
                });
                // The next topic page is requested once the user scrolls within five items of the
                // end.
                adapter.getLoadMoreModule().setPreLoadNumber(5);
                adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
                    listCurrentPage++;
                    initNoteData();
                });
                recycler.setAdapter(adapter);
            } else {
                if (notes != null) {
                    adapter.addData(notes);
                }
            }
            // 加载更多完成
            adapter.getLoadMoreModule().loadMoreComplete();
            // 如果是最后一页，加上最后的完成的view
            if (notes == null || notes.size() == 0) {
                // A page with no topics marks the end of the list in the load-more module.
                adapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    /**
     * Sections come in a fixed order: labels, card-switch entry, good-news block, banner group,
     * then topics. Labels and banners are included only on page 1, while the card-switch and
     * good-news sections depend only on whether their data is present.
     */
    private List<MultiItemEntity> getFormatData() {
        List<MultiItemEntity> multiItemEntities = new ArrayList<>();
        // 标签
        if (headBoxList != null && headBoxList.size() > 0 && listCurrentPage == 1) {
            multiItemEntities.addAll(headBoxList);
        }

        // 退卡宝
        if (!TextUtils.isEmpty(tuikabaoUrl)) {
            // The URL is wrapped as a single list item.
            multiItemEntities.add(new TuiKaBao(tuikabaoUrl));
        }

        // 喜报数据
        if (xiBaoRequest != null && xiBaoRequest.getData() != null
                && xiBaoRequest.getData().getPageDate() != null
                && xiBaoRequest.getData().getPageDate().getList() != null
                && xiBaoRequest.getData().getPageDate().getList() != null
                && xiBaoRequest.getData().getPageDate().getList().size() > 0) {
            // The whole good-news list becomes one item, not one item per entry.
            multiItemEntities.add(new XiBaoMulti(xiBaoRequest.getData().getPageDate().getList()));
        }

        // 轮播
        if (bannerList != null && bannerList.size() > 0 && listCurrentPage == 1) {
            multiItemEntities.addAll(bannerList);
        }
        // 话题
        if (notes != null && notes.size() > 0) {
            // 第一页时标记首条话题
            if (listCurrentPage == 1) {
                // Only on page 1 is the first topic tagged this way; topics on later pages keep
                // their page field as parsed.
                notes.get(0).setListCurrentPage(1);
            }
            multiItemEntities.addAll(notes);
        }
        return multiItemEntities;
    }

    /**
     * Always requests page 1 with property id "1". Its response hands over to the topic request.
     */
    private void initBannerData() {
        RequestInter requestInter = new RequestInter(getActivity());
        String url = Constants.XINDAIKE_SHOW_BILL + "getPageShowBill";
        Map<String, String> params = new HashMap<>();
        params.put("showBillPropertyId", "1");
        params.put("listCurrentPage", "1");
        requestInter.getData(url, false, params);
        requestInter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String json) {
                KLog.e(json);
                parseBillData(json);
            }

            @Override
            public void parseErrorData(String json) {
                refreshLayout.finishRefresh();
            }
        });
    }

    private void parseBillData(String json) {
        BillPageBean billPageBean = new Gson().fromJson(json, BillPageBean.class);
        if (billPageBean.isSuccess()) {
            List<BillPageBean.DataBean.PageDateBean.ListBean> list = billPageBean.getData().getPageDate().getList();
            if (list != null && list.size() > 0) {
                ExpandBannerListBean bannerBean = new ExpandBannerListBean();
                bannerBean.setList(list);
                // Cleared only when new banners arrived, so an empty response keeps the previous
                // banner group.
                bannerList.clear();
                bannerList.add(bannerBean);
            }

            // Topics are requested even when no banners came back. Only an unsuccessful response
            // stops the chain and closes the refresh header.
            initNoteData();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Start of the chained load: labels, then banners, then topics. An error at any step closes
     * the refresh header itself, because no later step will run to do it.
     */
    private void initLabelData() {
        RequestInter requestInter = new RequestInter(getActivity());
        String url = Constants.XINDAIKE_CONSUME_URL + "getHeadBoxsNew";
        requestInter.getData(url, false, null);
        requestInter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String json) {
                KLog.e(json);
                parseLabelData(json);
            }

            @Override
            public void parseErrorData(String json) {
                refreshLayout.finishRefresh();
            }

        });
    }

    private void parseLabelData(String json) {
        ExpandLabelBean labelBean = new Gson().fromJson(json, ExpandLabelBean.class);
        if (labelBean.isSuccess()) {
            // Replaced with whatever the server returns, possibly null; getFormatData checks for
            // null before using it.
            headBoxList = labelBean.getData().getHeadBoxList();
            initBannerData();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void setListener() {
        ll_more.setOnClickListener(this);
    }

    /**
     * The verification state in UserInfo picks the action. "1" opens the business card; empty
     * opens the dialog with type "-10". "0" shows a review toast, "-1" opens the dialog to
     * complete the data, and any other value opens it with type "-100" to resubmit. Without a
     * token the user goes to login first.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_more:

                // 判断是否登录
                if (!TextUtils.isEmpty(UserInfo.token)) {
                    // 0审核中  1通过
                    if ("1".equals(UserInfo.userInformationStateId)) {
                        Intent intent = new Intent(getActivity(), MyBusinessCardActivity.class);
                        getActivity().startActivity(intent);
                    } else if (TextUtils.isEmpty(UserInfo.userInformationStateId)) {
                        goIdentify("-10", "您还未认证成为信贷经理 \n 请前往认证");
                    } else if ("0".equals(UserInfo.userInformationStateId)) {
                        Toast.makeText(getActivity(), "您的认证正在审核中，请稍后再试", Toast.LENGTH_SHORT).show();
                    } else {
                        if ("-1".equals(UserInfo.userInformationStateId)) {
                            goIdentify(UserInfo.userInformationStateId, "您的认证资料还未完善 \n 请前往完善");
                        } else {
                            goIdentify("-100", "您的认证审核未通过 \n 请重新提交认证");
                        }
                    }
                } else {
                    ParseActivity.toLogin(getContext());
                }

                break;
        }
    }

    /**
     * Only type "-1" leads to the second identification step. Every other type, such as "-10" or
     * "-100", opens the final identification screen and passes the current verification state as
     * userInformationId.
     */
    private void goIdentify(String type, String message) {
        final GoIdentifyDialog goIdentifyDialog = new GoIdentifyDialog(getActivity());
        goIdentifyDialog.setCanceledOnTouchOutside(true);
        goIdentifyDialog.setContent(message);
        goIdentifyDialog.setOnOkListener(new GoIdentifyDialog.OnOkListener() {
            @Override
            public void onOk() {
                goIdentifyDialog.dismiss();
                if ("-1".equals(type)) {
                    Intent intent = new Intent(getActivity(), IdentifyManagerTwoActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), IdentifyManagerOverActivity.class);
                    intent.putExtra("userInformationId", UserInfo.userInformationStateId);
                    startActivity(intent);
                }
            }
        });
        goIdentifyDialog.show();
    }

    /**
     * 接收消息
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSucess(LoginSuccessEvent event) {
        // Delivered on the main thread by EventBus. After login the share link is fetched here,
        // because initData skipped it while the token was empty.
        if (event != null && !TextUtils.isEmpty(UserInfo.token)) {
            // 获取展业码
            getShareBillUrl();
        }
    }
}
