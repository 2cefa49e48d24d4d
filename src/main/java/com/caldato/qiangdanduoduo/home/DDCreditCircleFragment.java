/*
 * A home-screen fragment that fills a news marquee, a banner carousel, three point-earning rows
 * (sign-in, invite, recharge), a horizontal poster list, a card-service entry and a horizontal
 * good-news list from server requests. onCreateView inflates and binds the views and prepares the
 * hidden good-news list. onViewCreated then creates the poster adapter and click handlers and
 * calls initData, which starts one request per section. Each request's callback writes only into
 * its own views. getPointsList runs again whenever the fragment becomes visible and after every
 * sign-in attempt, so the sign-in button follows the server's state. tuikabaoUrl is shared between
 * the request that fills it and the click handler that opens it.
 */
package com.caldato.qiangdanduoduo.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldato.common.xibao.XiBaoAdapter;
import com.caldato.common.xibao.XiBaoListActivity;
import com.caldato.common.xibao.XiBaoRequest;
import com.caldato.crediteconomy.util.DensityUtil;
import com.caldato.creditmanager.activity.ExpandPosterActivity;
import com.caldato.creditmanager.activity.InviteFriendActivity;
import com.caldato.creditmanager.activity.MyPointActivity;
import com.caldato.creditmanager.activity.NoteDetailsWebActivity;
import com.caldato.creditmanager.activity.PosterDetailsActivity;
import com.caldato.creditmanager.activity.RechargeActivity;
import com.caldato.creditmanager.bean.BannerDataBean;
import com.caldato.creditmanager.bean.BillPageBean;
import com.caldato.creditmanager.bean.CoinTaskBean;
import com.caldato.creditmanager.bean.CoinTaskItem;
import com.caldato.creditmanager.bean.ExpandNoteBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.ParseActivity;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.fragment.BaseFragment;
import com.caldato.creditmanager.utils.GlideRoundTransform;
import com.caldato.creditmanager.utils.Helper;
import com.caldato.creditmanager.utils.SpaceItemDecoration;
import com.caldato.creditmanager.utils.klog.KLog;
import com.caldato.haoqidai.R;
import com.google.gson.Gson;
import com.sunfusheng.marqueeview.MarqueeView;
import com.uuzuche.lib_zxing.DisplayUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class DDCreditCircleFragment extends BaseFragment {

    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.mv_article)
    MarqueeView mvArticle;
    @BindView(R.id.tv_sign_desc)
    TextView tvSignDesc;
    @BindView(R.id.tv_sign_point)
    TextView tvSignPoint;
    @BindView(R.id.tv_invite_desc)
    TextView tvInviteDesc;
    @BindView(R.id.tv_invite_point)
    TextView tvInvitePoint;
    @BindView(R.id.tv_pay_point)
    TextView tvPayPoint;
    @BindView(R.id.tv_sign_btn)
    TextView tvSignBtn;
    @BindView(R.id.tv_invite_btn)
    TextView tvInviteBtn;
    @BindView(R.id.tv_pay_btn)
    TextView tvPayBtn;
    @BindView(R.id.bga_banner)
    BGABanner bgaBanner;
    /**
     * Holds the binding returned in onCreateView so that onDestroyView can release the view
     * references.
     */
    Unbinder unbinder;
    @BindView(R.id.rv_poster)
    RecyclerView rvPoster;
    @BindView(R.id.cv_tuilabao)
    View viewTKB;
    /**
     * Starts empty and is overwritten by getTuiKaBao with the server's keyValue; the viewTKB click
     * handler opens whatever value it holds at tap time.
     */
    private String tuikabaoUrl = "";


    /**
     * Created in onViewCreated before initData runs, because the initPosterData callback calls
     * setNewInstance on it.
     */
    private ThisPosterAdapter posterAdapter;
    @BindView(R.id.cv_xibao)
    CardView cvXibao;
    @BindView(R.id.ll_xibao_more)
    LinearLayout llXibaoMore;
    @BindView(R.id.rv_xi_bao_detail)
    RecyclerView rvXiBaoDetail;
    @BindView(R.id.ll_poster)
    LinearLayout llPoster;

    /**
     * Created in initXiBaoView during onCreateView and filled by the initXiBaoData callback.
     */
    XiBaoAdapter xiBaoSmallListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_d_d_credit_circle, container, false);
        // Hides the top divider of the good-news block inside this layout.
        rootView.findViewById(R.id.view_xi_bao_top_line).setVisibility(View.GONE);
        // Binding must come before initXiBaoView, which uses the bound llXibaoMore, rvXiBaoDetail
        // and cvXibao fields.
        unbinder = ButterKnife.bind(this, rootView);
        initXiBaoView();
        return rootView;
    }

    /**
     * Sets up the good-news list as a horizontal row and leaves its card hidden; only
     * initXiBaoData reveals it, and only when the list has items.
     */
    private void initXiBaoView() {
        llXibaoMore.setOnClickListener(v -> {
            ParseActivity.toActivity(getContext(), XiBaoListActivity.class);
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvXiBaoDetail.setLayoutManager(layoutManager);
        xiBaoSmallListAdapter = new XiBaoAdapter(R.layout.item_xibao_small);
        rvXiBaoDetail.setAdapter(xiBaoSmallListAdapter);
        // Spacing uses 5dp converted to pixels for the current screen density.
        rvXiBaoDetail.addItemDecoration(new SpaceItemDecoration(false, 0, true, DisplayUtil.dip2px(getContext(), 5), true, DisplayUtil.dip2px(getContext(), 5), false, 0));
        // A tapped good-news item shows a fixed message and does not navigate anywhere.
        xiBaoSmallListAdapter.setOnItemClickListener((adapter, view, position) -> {
            Helper.showMessage(getContext(), "message");
        });
        // The card stays hidden so that an empty box is never shown while the data loads, or if it
        // never loads.
        cvXibao.setVisibility(View.GONE);

    }

    /**
     * Requests page 1 of good news. Any parse exception is swallowed, so a failed or malformed
     * reply leaves the card hidden.
     */
    private void initXiBaoData() {
        requestGetData(Constants.XINDAIKE_COMMON_PART + "goodnews?listCurrentPage=1", new RequestInter.RequestListener() {


            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String data) {
                try {
                    XiBaoRequest xiBaoRequest = new Gson().fromJson(data, XiBaoRequest.class);
                    // Each level of the reply is checked so that a missing data or pageDate object
                    // returns early without touching the views.
                    if (xiBaoRequest == null || xiBaoRequest.getData() == null || xiBaoRequest.getData().getPageDate() == null) {
                        return;
                    }
                    List<?> xiBaoList = xiBaoRequest.getData().getPageDate().getList();
                    // The card becomes visible only when the list holds at least one item. An
                    // empty list keeps it hidden.
                    if (xiBaoList != null && xiBaoList != null && xiBaoList.size() > 0) {
                        xiBaoSmallListAdapter.setNewInstance(xiBaoRequest.getData().getPageDate().getList());
                        cvXibao.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void parseErrorData(String data) {
                //TODO 错误信息
            }
        });
    }

    /**
     * Starts six independent requests. No callback reads another's result, so the order in which
     * the replies arrive does not matter.
     */
    @Override
    public void initData() {
        super.initData();

        initNoteData();
        getBannerData();
        getTuiKaBao();
        getPointsList();
        initPosterData();
        initXiBaoData();
    }

    /**
     * Reads data.keyValue from the key-value endpoint. A missing field throws and is swallowed,
     * which leaves both the URL and the entry's visibility unchanged.
     */
    private void getTuiKaBao() {
        requestData(Constants.IPADDRESS + "/creditUnion/generalDaoController/keyValueGet?key=creditCardSwitchUrl", null, new RequestInter.RequestListener() {

            @Override
            public void parseData(String data) {
                try {
                    JSONObject object = new JSONObject(data);
                    tuikabaoUrl = object.getJSONObject("data").getString("keyValue");
                    // An empty value hides the card-service entry, so the click handler in
                    // onViewCreated can only be reached while a non-empty URL is stored.
                    viewTKB.setVisibility(TextUtils.isEmpty(tuikabaoUrl) ? View.GONE : View.VISIBLE);
                } catch (Exception e) {
                }
            }

            @Override
            public void startLoading() {

            }

            @Override
            public void parseErrorData(String data) {
                //TODO 错误信息
            }
        });
    }

    /**
     * Loads page 1 of hot news and feeds the titles, in list order, to the marquee. Because of
     * that order, a marquee index can be used directly as an index into pageDateBean's list.
     */
    private void initNoteData() {


        String url = Constants.XINDAIKE_NEWS + "getPageNewsHot";
        Map map = new HashMap();
        map.put("listCurrentPage", "1");
        requestData(url, map, new RequestInter.RequestListener() {

            @Override
            public void parseData(String data) {
                ExpandNoteBean noteBean = new Gson().fromJson(data, ExpandNoteBean.class);
                if (noteBean.isSuccess()) {
                    ExpandNoteBean.DataBean.PageDateBean pageDateBean = noteBean.getData().getPageDate();
                    if (pageDateBean.getList() != null && !pageDateBean.getList().isEmpty()) {
                        List<String> noteList = new ArrayList<>();
                        for (ExpandNoteBean.DataBean.PageDateBean.ListBean bean : pageDateBean.getList()) {
                            noteList.add(bean.getTitle());
                        }

                        // The two click handlers below capture pageDateBean, so they always refer
                        // to the list from this reply.
                        mvArticle.startWithList(noteList);
                        // Tapping the tip row opens the article whose title is on screen. For
                        // example, if the third title is showing, getPosition gives 2 and the
                        // handler opens list.get(2).
                        llTip.setOnClickListener(v -> {
                            int selpos = mvArticle.getPosition();
                            // The cover path is joined to the XINDAIKE_COMMON_PART base before it
                            // is passed on as picUrl.
                            goToDetails(pageDateBean.getList().get(selpos).getId(),
                                    pageDateBean.getList().get(selpos).getTitle(),
                                    pageDateBean.getList().get(selpos).getTextContentShort(),
                                    Constants.XINDAIKE_COMMON_PART + pageDateBean.getList().get(selpos).getCoverImgUrl());
                        });
                        // Tapping the marquee text itself uses the position supplied by the view
                        // instead of reading it from the marquee.
                        mvArticle.setOnItemClickListener((position, textView) -> {

                            goToDetails(pageDateBean.getList().get(position).getId(),
                                    pageDateBean.getList().get(position).getTitle(),
                                    pageDateBean.getList().get(position).getTextContentShort(),
                                    Constants.XINDAIKE_COMMON_PART + pageDateBean.getList().get(position).getCoverImgUrl());
                        });
                    }
                }

            }

            @Override
            public void startLoading() {

            }

            @Override
            public void parseErrorData(String data) {
                //TODO 错误信息
            }
        });
    }

    /**
     * Passes the four values as string extras named id, title, textContentShort and picUrl.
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
     * Both the success and the error callback reload the points list, so the sign-in button shows
     * the server's answer whether or not the sign-in succeeded.
     */
    private void signIn() {
        requestData(Constants.XINDAIKE_POINTS + "signIn", new RequestInter.RequestListener() {

            @Override
            public void parseData(String data) {
                Helper.showMessage(getContext(), "签到成功");
                getPointsList();
            }

            @Override
            public void startLoading() {

            }

            @Override
            public void parseErrorData(String data) {
                //TODO 错误信息

                getPointsList();
            }
        });
    }

    /**
     * Refreshes the points rows each time the fragment becomes visible again, for example after
     * the user returns from the recharge or invite screen.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        getPointsList();
    }

    /**
     * Walks every task item and uses its behavior to pick the row to update. For example, a signIn
     * item with 5 points that is available sets "+5", "连续签到得5积分" and the "签到" button. Rows with no
     * matching item keep their previous text, and any exception is swallowed.
     */
    private void getPointsList() {
        requestData(Constants.XINDAIKE_POINTS + "getAllPointsProduceDescription", new RequestInter.RequestListener() {

            @Override
            public void parseData(String data) {
                KLog.e(data);
                try {
                    CoinTaskBean bean = new Gson().fromJson(data, CoinTaskBean.class);
                    if (bean == null || bean.getData() == null || bean.getData().getList() == null || bean.getData().getList().size() <= 0) {
                        return;
                    }
                    for (CoinTaskItem item : bean.getData().getList()) {
                        if ("signIn".equals(item.getBehavior())) {
                            tvSignPoint.setText("+" + item.getPoints());
                            tvSignDesc.setText("连续签到得" + item.getPoints() + "积分");
                            // The button text also serves as state: onViewClicked starts a sign-in
                            // only while the text is "签到".
                            tvSignBtn.setText(item.isAvailable() ? "签到" : "已签到");
                            tvSignBtn.setBackgroundResource(item.isAvailable() ? R.mipmap.qddd_xdq_anniu : R.mipmap.qddd_xdq_anniu_pre);
                        }
                        if ("invite".equals(item.getBehavior())) {
                            tvInvitePoint.setText("+" + item.getPoints());
                            tvInviteDesc.setText("好友充值得" + item.getPoints() + "积分");
                        }
                        if ("recharge".equals(item.getBehavior())) {
                            tvPayPoint.setText("+" + item.getPoints());
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void startLoading() {

            }

            @Override
            public void parseErrorData(String data) {
                //TODO 错误信息

            }
        });
    }

    /**
     * Requests page 1 of show bills with showBillPropertyId 1. On success the adapter's data is
     * replaced; a Gson failure returns without touching the list.
     */
    private void initPosterData() {

        String url = Constants.XINDAIKE_SHOW_BILL + "getPageShowBillForXDJJ";
        Map map = new HashMap();
        map.put("showBillPropertyId", "1");
        map.put("listCurrentPage", "1");
        requestData(url, map, new RequestInter.RequestListener() {

            @Override
            public void parseData(String data) {
                // The variable is declared outside the try so that a parse failure can return
                // early while a successful parse stays in scope.
                BillPageBean bannerDataBean;
                try {
                    bannerDataBean = new Gson().fromJson(data, BillPageBean.class);
                } catch (Exception e) {
                    return;
                }
                if (bannerDataBean != null && bannerDataBean.isSuccess()) {
                    posterAdapter.setNewInstance(bannerDataBean.getData().getPageDate().getList());
                }


            }

            @Override
            public void startLoading() {

            }

            @Override
            public void parseErrorData(String data) {
                //TODO 错误信息

            }
        });


    }

    /**
     * Builds the carousel from the banner list. For each banner the picture path is joined to the
     * XINDAIKE_COMMON_PART base, and a matching empty tip is added, so picUrls and tips always
     * have the same length.
     */
    private void getBannerData() {
        requestData(Constants.XINDAIKE_LOAN_URL + "getBannerList", new RequestInter.RequestListener() {

            @Override
            public void parseData(String data) {
                BannerDataBean bannerDataBean;
                try {
                    bannerDataBean = new Gson().fromJson(data, BannerDataBean.class);
                } catch (Exception e) {
                    return;
                }
                if (bannerDataBean != null && bannerDataBean.isSuccess()) {
                    // The adapter receives each URL string as the model and loads it through Glide
                    // with an 8-unit rounded-corner transform.
                    bgaBanner.setAdapter(new BGABanner.Adapter<ImageView, Object>() {
                        @Override
                        public void fillBannerItem(BGABanner banner, ImageView itemView, @Nullable Object model, int position) {
                            // FIT_XY stretches the picture to fill the item, ignoring its aspect
                            // ratio.
                            itemView.setScaleType(ImageView.ScaleType.FIT_XY);
                            Glide.with(getActivity())
                                    .load(model)
                                    .dontAnimate()
                                    .transform(new GlideRoundTransform(getContext(), 8))
                                    .into(itemView);
                        }
                    });
                    List<String> picUrls = new ArrayList<>();
                    List<String> tips = new ArrayList<>();
                    List<BannerDataBean.DataBean.BannerListBean> bannerList = bannerDataBean.getData().getBannerList();
                    for (int i = 0; i < bannerList.size(); i++) {
                        String pictureUrl = bannerList.get(i).getPictureUrl();
                        picUrls.add(Constants.XINDAIKE_COMMON_PART + pictureUrl);
                        tips.add("");
                    }

                    bgaBanner.setData(picUrls, tips);
                    // A tap is mapped back to bannerList by position. This works because picUrls
                    // was built in the same order; for example, with three banners, tapping the
                    // second passes bannerList.get(1).
                    bgaBanner.setDelegate((banner, itemView, model, position) -> {
                        ParseActivity.homeBannerJump(getActivity(), bannerList.get(position));
                    });
                }
            }

            @Override
            public void startLoading() {

            }

            // A failed request hides the whole carousel instead of leaving it empty.
            @Override
            public void parseErrorData(String data) {
                //TODO 错误信息
                bgaBanner.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The order matters here: the poster adapter and the card-entry listener are set up before
     * initData starts the requests whose callbacks use them.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initStateBarView(true, view.findViewById(R.id.ll_tool_bar));


        posterAdapter = new ThisPosterAdapter(R.layout.item_dd_home_poster);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPoster.setLayoutManager(layoutManager);
        rvPoster.setAdapter(posterAdapter);
        rvPoster.addItemDecoration(new SpaceItemDecoration(false, 0, true, DensityUtil.dip2px(getContext(), 5), true, DensityUtil.dip2px(getContext(), 5), false, 0));
        viewTKB.setOnClickListener(v -> {
            ParseActivity.toWebActivity(getContext(), tuikabaoUrl);
        });

        // Three fixed card pictures are loaded from server paths under IPADDRESS, independently of
        // any request callback.
        Glide.with(getContext()).load(Constants.IPADDRESS + "/creditUnion/xindaike/img/yinhangka1.png").into((ImageView) view.findViewById(R.id.iv_card1));
        Glide.with(getContext()).load(Constants.IPADDRESS + "/creditUnion/xindaike/img/yinhangka2.png").into((ImageView) view.findViewById(R.id.iv_card2));
        Glide.with(getContext()).load(Constants.IPADDRESS + "/creditUnion/xindaike/img/yinhangka3.png").into((ImageView) view.findViewById(R.id.iv_card3));
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views so that later callbacks and listeners no longer hold this view
        // hierarchy through the bindings.
        unbinder.unbind();
    }

    /**
     * Dispatches taps on the points area, the three task buttons and the poster header by view id.
     */
    @OnClick({R.id.ll_point, R.id.tv_invite_btn, R.id.tv_sign_btn, R.id.tv_pay_btn, R.id.ll_poster})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_point:
                ParseActivity.toActivity(getContext(), MyPointActivity.class);
                break;
            case R.id.tv_invite_btn:
                ParseActivity.toActivity(getContext(), InviteFriendActivity.class);
                break;
            case R.id.tv_sign_btn:
                // After a successful sign-in, the points refresh sets the text to "已签到", so
                // further taps do nothing until the server reports the task as available again.
                if ("签到".equals(tvSignBtn.getText().toString())) {
                    signIn();
                }
                break;
            case R.id.tv_pay_btn:
                ParseActivity.toActivity(getContext(), RechargeActivity.class);
                break;
            case R.id.ll_poster:
                ParseActivity.toActivity(getContext(), ExpandPosterActivity.class);
                break;
        }
    }

    /**
     * Shows each bill's poster picture, with a loading placeholder, and sends taps through a login
     * check and then a check of the user's certification state.
     */
    class ThisPosterAdapter extends BaseQuickAdapter<BillPageBean.DataBean.PageDateBean.ListBean, BaseViewHolder> {

        public ThisPosterAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, BillPageBean.DataBean.PageDateBean.ListBean item) {
            // The poster path is joined to the XINDAIKE_COMMON_PART base before loading.
            Glide.with(getContext()).load(Constants.XINDAIKE_COMMON_PART + item.getShowBill().getPicUrl()).placeholder(R.drawable.icon_bill_loading).into((ImageView) holder.getView(R.id.iv_image));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no token the user is sent to login, and none of the state checks below
                    // run.
                    if (TextUtils.isEmpty(UserInfo.token)) {
                        ParseActivity.toLogin(getContext());
                        return;
                    }

                    // State "1" opens the detail screen. It passes the adapter's whole bill list
                    // along with the tapped bill's id.
                    if ("1".equals(UserInfo.userInformationStateId)) {
                        Intent intent = new Intent(getContext(), PosterDetailsActivity.class);

                        intent.putExtra("bills", (Serializable) getData());
                        intent.putExtra("billId", item.getShowBill().getId());
                        getContext().startActivity(intent);
                        return;
                    }
                    // State "0" only shows a toast saying the certification is under review; it
                    // does not navigate.
                    if ("0".equals(UserInfo.userInformationStateId)) {
                        Toast.makeText(getContext(), "您的信贷经理认证正在审核中，请稍后再试", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // State "-1" passes its own state to goIdentify with a prompt to complete the
                    // certification details.
                    if ("-1".equals(UserInfo.userInformationStateId)) {
                        ParseActivity.goIdentify(getContext(), UserInfo.userInformationStateId, "您的认证资料还未完善 \n 请前往完善");
                        return;
                    }

                    // TextUtils.isEmpty is true for both null and "", so a user with no state
                    // value is treated as never certified and "-10" is passed.
                    if (TextUtils.isEmpty(UserInfo.userInformationStateId)) {
                        ParseActivity.goIdentify(getContext(), "-10", "您还未认证成为信贷经理 \n 请前往认证");
                        return;
                    }

                    // Any other non-empty value, such as "2", falls through to here and is sent on
                    // with "-100" and a prompt to resubmit.
                    ParseActivity.goIdentify(getContext(), "-100", "您的认证审核未通过 \n 请重新提交认证");

                }
            });
        }
    }
}
