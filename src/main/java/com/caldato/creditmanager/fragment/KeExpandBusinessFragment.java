/*
 * Builds the expand-business home screen: a four-column grid of head boxes, the cl_tuikabao block
 * that opens tuikabaoUrl, a horizontal news strip, and a two-page pager switched by two tabs.
 * onCreateView wires every view and then calls initData, which the pull-to-refresh also calls.
 * initData fires separate requests whose callbacks fill the grid, show or hide the cl_tuikabao
 * block, fill the strip and store the share URL in UserInfo. Only the head box request ends the
 * refresh, on both success and error. Login state read from UserInfo decides whether the share URL
 * is fetched and where the more button leads.
 */
package com.caldato.creditmanager.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caldato.common.xibao.XiBaoAdapter;
import com.caldato.common.xibao.XiBaoListActivity;
import com.caldato.common.xibao.XiBaoRequest;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.activity.IdentifyManagerOverActivity;
import com.caldato.creditmanager.activity.IdentifyManagerTwoActivity;
import com.caldato.creditmanager.activity.MyBusinessCardActivity;
import com.caldato.creditmanager.activity.MyPointActivity;
import com.caldato.creditmanager.adapter.ExpandAdapter;
import com.caldato.creditmanager.adapter.ViewPagerAdapter;
import com.caldato.creditmanager.bean.ExpandLabelBean;
import com.caldato.creditmanager.bean.PersonBillUrlBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.ParseActivity;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.event.LoginSuccessEvent;
import com.caldato.creditmanager.utils.Helper;
import com.caldato.creditmanager.utils.SpaceItemDecoration;
import com.caldato.creditmanager.utils.klog.KLog;
import com.caldato.creditmanager.view.GoIdentifyDialog;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.uuzuche.lib_zxing.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class KeExpandBusinessFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it, which nulls
     * the three bound view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.ll_xibao_more)
    LinearLayout llXibaoMore;
    @BindView(R.id.rv_xi_bao_detail)
    RecyclerView rvXiBaoDetail;
    @BindView(R.id.ll_xi_bao_base)
    LinearLayout llXiBaoBase;
    /**
     * Feeds the horizontal list inside llXiBaoBase; only initXiBaoData gives it items.
     */
    XiBaoAdapter xiBaoSmallListAdapter;

    private LinearLayout ll_back;
    private TextView tv_title;
    private SmartRefreshLayout refreshLayout;

    private ExpandAdapter adapterTop;
    private RecyclerView recyclerTop;
    private ViewPager vpExpand;
    private ViewPagerAdapter viewPagerAdapter;
    private TextView tvLeft, tvRight;
    /**
     * Set from keyValue by getTuiKaBao; viewTKB is shown only while this is non-empty, so a click
     * opens the last non-empty value received.
     */
    private String tuikabaoUrl = "";
    private View viewTKB;

    /**
     * The arguments are an empty Bundle, and the fragment reads nothing from them.
     */
    public static KeExpandBusinessFragment newInstance() {
        Bundle args = new Bundle();
        KeExpandBusinessFragment fragment = new KeExpandBusinessFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setListener() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.expand_business_fragment_ke, container, false);
        //绑定
        unbinder = ButterKnife.bind(this, view);
        //组件
        initXiBaoView();
        viewTKB = view.findViewById(R.id.cl_tuikabao);
        // Stays hidden until getTuiKaBao receives a non-empty URL.
        viewTKB.setVisibility(View.GONE);
        viewTKB.setOnClickListener(view1 -> {
            ParseActivity.toWebActivity(getContext(), tuikabaoUrl);
        });
        //银行卡图片
        Glide.with(getContext()).load(Constants.IPADDRESS + "/creditUnion/xindaike/img/yinhangka1.png").
                into((ImageView) view.findViewById(R.id.iv_card1));
        Glide.with(getContext()).load(Constants.IPADDRESS + "/creditUnion/xindaike/img/yinhangka2.png").
                into((ImageView) view.findViewById(R.id.iv_card2));
        Glide.with(getContext()).load(Constants.IPADDRESS + "/creditUnion/xindaike/img/yinhangka3.png").
                into((ImageView) view.findViewById(R.id.iv_card3));
        ll_back = view.findViewById(R.id.ll_back);
        tv_title = view.findViewById(R.id.tv_title);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        view.findViewById(R.id.tv_more).setOnClickListener(v -> {
            // Routes by the review state in UserInfo: "1" opens the business card, "0" shows a
            // pending toast, and the rest open the identify dialog with type "-1", "-10" or
            // "-100". For example, a state of "2" reaches the last branch, so goIdentify gets
            // "-100" and its OK button opens IdentifyManagerOverActivity.
            if ("1".equals(UserInfo.userInformationStateId)) {
                startActivity(new Intent(getContext(), MyBusinessCardActivity.class));
            } else if ("0".equals(UserInfo.userInformationStateId)) {
                Toast.makeText(getContext(), "您的信贷经理认证正在审核中，请稍后再试", Toast.LENGTH_SHORT).show();
            } else if ("-1".equals(UserInfo.userInformationStateId)) {
                goIdentify(UserInfo.userInformationStateId, "您的认证资料还未完善 \n 请前往完善");
            } else if (TextUtils.isEmpty(UserInfo.userInformationStateId)) {
                goIdentify("-10", "您还未认证成为信贷经理 \n 请前往认证");
            } else {
                goIdentify("-100", "您的认证审核未通过 \n 请重新提交认证");
            }
        });
        recyclerTop = view.findViewById(R.id.recycler_top);
        recyclerTop.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // Starts with no items; parseLabelData replaces them after each successful head box reply.
        adapterTop = new ExpandAdapter(null, getActivity());
        recyclerTop.setAdapter(adapterTop);

        vpExpand = view.findViewById(R.id.vp_expand);
        // Index 0 is the left page and index 1 the right, matching the page numbers that
        // leftRightChange sets.
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(KeExpandLeftFragment.newInstance());
        fragments.add(KeExpandRightFragment.newInstance());
        viewPagerAdapter.setFragments(fragments);
        vpExpand.setAdapter(viewPagerAdapter);
        vpExpand.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps tab styling in step with swipes. The repeat setCurrentItem inside
                // leftRightChange targets the page just selected, which ViewPager does not select
                // again, so no loop follows.
                leftRightChange(position == 0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tvLeft = view.findViewById(R.id.tv_left);
        tvRight = view.findViewById(R.id.tv_right);
        // A tab tap restyles the tabs and moves the pager; the page change then calls
        // leftRightChange once more with the same value.
        view.findViewById(R.id.rl_left).setOnClickListener(v -> {
            leftRightChange(true);
        });
        view.findViewById(R.id.rl_right).setOnClickListener(v -> {
            leftRightChange(false);
        });

        view.findViewById(R.id.iv_point).setVisibility(View.VISIBLE);
        view.findViewById(R.id.iv_point).setOnClickListener(view1 -> {
            // Without a token the tap goes to login instead of the points page.
            if (TextUtils.isEmpty(UserInfo.token)) {
                ParseActivity.toLogin(getContext());
                return;
            }
            startActivity(new Intent(getActivity(), MyPointActivity.class));
        });
        ll_back.setVisibility(View.GONE);
        tv_title.setText(getString(R.string.flavor_app_name));
        // Only pull-to-refresh is used; paging through more items is turned off.
        refreshLayout.setEnableLoadMore(false);
        //刷新
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            initData();
        });
        // First load; the refresh listener above repeats this same call.
        initData();
        setListener();
        // Applies the initial tab styling, since the pager reports no selection for the page it
        // starts on.
        leftRightChange(true);
        return view;
    }

    private void initXiBaoView() {
        llXibaoMore.setOnClickListener(view -> {
            ParseActivity.toActivity(getContext(), XiBaoListActivity.class);
        });//更多
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvXiBaoDetail.setLayoutManager(layoutManager);
        xiBaoSmallListAdapter = new XiBaoAdapter(R.layout.item_xibao_small);
        rvXiBaoDetail.setAdapter(xiBaoSmallListAdapter);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(false, 0f, true,
                DisplayUtil.dip2px(getContext(), 5), true,
                DisplayUtil.dip2px(getContext(), 5), false,
                0f);
        rvXiBaoDetail.addItemDecoration(spaceItemDecoration);
        xiBaoSmallListAdapter.setOnItemClickListener((adapter, view, position) -> {
            Helper.showMessage(getContext(), "message");
        });
        //初始化隐藏
        llXiBaoBase.setVisibility(View.GONE);
    }

    /**
     * Requests page 1 of the good news list through requestGetData. The section is shown only when
     * the reply holds a non-empty list. An empty reply, a parse failure or an error leaves both
     * visibility and items as they were, so after a refresh an earlier list stays on screen.
     */
    private void initXiBaoData() {
        String url = Constants.XINDAIKE_COMMON_PART + "goodnews?"
                + "listCurrentPage=1";
        requestGetData(url, new RequestInter.RequestListener() {
            @Override
            public void parseData(String result) {
                try {
                    XiBaoRequest xiBaoRequest = new Gson().fromJson(result, XiBaoRequest.class);
                    if (xiBaoRequest != null) {
                        if (xiBaoRequest.getData() != null && xiBaoRequest.getData().getPageDate() != null
                                && xiBaoRequest.getData().getPageDate().getList() != null
                                && xiBaoRequest.getData().getPageDate().getList() != null
                                && xiBaoRequest.getData().getPageDate().getList().size() > 0) {
                            xiBaoSmallListAdapter.setNewInstance(xiBaoRequest.getData().getPageDate().getList());
                            //显示
                            llXiBaoBase.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void parseErrorData(String error) {

            }

            @Override
            public void startLoading() {

            }
        });
    }

    /**
     * Makes the chosen tab bold at 15dip with the line_ke_home drawable below it, and the other
     * tab normal at 13dip with no drawable, then moves the pager to page 0 or 1. For example,
     * isLeft false makes tvRight bold with the line and shows KeExpandRightFragment.
     */
    private void leftRightChange(boolean isLeft) {
        tvLeft.setTypeface(Typeface.defaultFromStyle(isLeft ? Typeface.BOLD : Typeface.NORMAL));
        tvRight.setTypeface(Typeface.defaultFromStyle(isLeft ? Typeface.NORMAL : Typeface.BOLD));
        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_DIP, isLeft ? 15 : 13);
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_DIP, isLeft ? 13 : 15);
        Drawable nav_up = getResources().getDrawable(R.drawable.line_ke_home);
        // setCompoundDrawables draws with the bounds already set on the drawable, so without this
        // step the underline would have no size.
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        tvLeft.setCompoundDrawables(null, null, null, isLeft ? nav_up : null);
        tvRight.setCompoundDrawables(null, null, null, isLeft ? null : nav_up);
        vpExpand.setCurrentItem(isLeft ? 0 : 1);
    }

    @Override
    public void initData() {
        getActivity().getSharedPreferences("firstExpand", Activity.MODE_PRIVATE).getBoolean("firstExpand", true);
        getTuiKaBao();
        initLabelData();
        if (!TextUtils.isEmpty(UserInfo.token)) {
            getShareBillUrl();
        }
        initXiBaoData();
    }

    private void getTuiKaBao() {
        // Fetches the value stored under the key creditCardSwitchUrl.
        String url = Constants.IPADDRESS + "/creditUnion/generalDaoController/keyValueGet?key=creditCardSwitchUrl";
        requestData(url, null, new RequestInter.RequestListener() {
            @Override
            public void parseData(String result) {
                try {

                    // If the reply lacks data or keyValue, getString throws before the assignment,
                    // so both the URL and viewTKB's visibility stay as they were.
                    tuikabaoUrl = new JSONObject(result).getJSONObject("data").getString("keyValue");
                    viewTKB.setVisibility(TextUtils.isEmpty(tuikabaoUrl) ? View.GONE : View.VISIBLE);
                } catch (Exception e) {
                }
            }

            @Override
            public void parseErrorData(String error) {

            }

            @Override
            public void startLoading() {

            }
        });
    }

    /**
     * Requests the share URL, which parseBillUrlData stores in UserInfo.personBillUrl; error
     * replies are ignored.
     */
    private void getShareBillUrl() {
        RequestInter requestInter = new RequestInter(this.getActivity());
        String url = Constants.XINDAIKE_SHOW_BILL + "getShowBillShareUrl";
        requestInter.getData(url, false, null);
        requestInter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void parseData(String result) {
                KLog.e(result);
                parseBillUrlData(result);
            }

            @Override
            public void parseErrorData(String error) {
            }

            @Override
            public void startLoading() {

            }
        });
    }

    private void parseBillUrlData(String result) {
        PersonBillUrlBean bean = new Gson().fromJson(result, PersonBillUrlBean.class);
        if (bean != null && bean.isSuccess() && bean.getData() != null) {
            //展示数据
            String url = bean.getData().getShowBillShareUrl();
            // An empty URL keeps whatever value UserInfo.personBillUrl held before.
            if (!TextUtils.isEmpty(url)) {
                UserInfo.personBillUrl = url;
            }

        }
    }

    /**
     * This request ends pull-to-refresh: both its success parser and its error callback call
     * finishRefresh.
     */
    private void initLabelData() {
        RequestInter requestInter = new RequestInter(this.getActivity());
        String url = Constants.XINDAIKE_CONSUME_URL + "getHeadBoxsForXinDaiKeNew";
        requestInter.getData(url, false, null);
        requestInter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void parseData(String result) {
                KLog.e(result);
                parseLabelData(result);
            }

            @Override
            public void parseErrorData(String error) {
                refreshLayout.finishRefresh();
            }

            @Override
            public void startLoading() {

            }
        });
    }

    /**
     * A successful response replaces the grid with the head box list. It becomes an empty list
     * when data or the list is missing. An unsuccessful response leaves the grid as it was. Either
     * way the refresh ends.
     */
    private void parseLabelData(String result) {
        ExpandLabelBean bean = new Gson().fromJson(result, ExpandLabelBean.class);
        if (bean != null && bean.isSuccess()) {
            //展示数据
            List<MultiItemEntity> datas = new ArrayList<>();
            if (bean != null && bean.getData() != null && bean.getData().getHeadBoxList() != null) {
                for (ExpandLabelBean.DataBean.HeadBoxListBean headBoxListBean : bean.getData().getHeadBoxList()) {
                    datas.add(headBoxListBean);
                }
            }
            adapterTop.setNewInstance(datas);
        }
        refreshLayout.finishRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }


    /**
     * Shows the dialog with the given text. On OK it dismisses the dialog and opens
     * IdentifyManagerTwoActivity for type "-1", or otherwise IdentifyManagerOverActivity with the
     * current userInformationStateId as an extra. Types "-10" and "-100" therefore differ only in
     * the message shown.
     */
    private void goIdentify(String type, String content) {
        GoIdentifyDialog goIdentifyDialog = new GoIdentifyDialog(getActivity());
        goIdentifyDialog.setCanceledOnTouchOutside(true);
        goIdentifyDialog.setContent(content);
        goIdentifyDialog.setOnOkListener(new GoIdentifyDialog.OnOkListener() {
            @Override
            public void onOk() {
                goIdentifyDialog.dismiss();
                if ("-1".equals(type)) {
                    Intent intent = new Intent(getActivity(), IdentifyManagerTwoActivity.class);
                    startActivity(intent);
                } else {
                    //去认证
                    Intent intent = new Intent(getActivity(), IdentifyManagerOverActivity.class);
                    intent.putExtra("userInformationId", UserInfo.userInformationStateId);
                    startActivity(intent);
                }
            }
        });
        goIdentifyDialog.show();
    }

    /**
     * Runs on the main thread when a LoginSuccessEvent is delivered. initData skips the share URL
     * when there is no token, so the URL is fetched here once login has set one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSucess(LoginSuccessEvent event) {
        if (event != null && !TextUtils.isEmpty(UserInfo.token)) {
            getShareBillUrl();
        }
    }

    @Override
    public void onDestroyView() {
        // Nulls the three ButterKnife fields; the binding throws IllegalStateException if it is
        // unbound a second time.
        super.onDestroyView();
        unbinder.unbind();
    }
}
