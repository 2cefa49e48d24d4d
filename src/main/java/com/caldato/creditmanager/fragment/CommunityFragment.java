/*
 * Shows a community feed: a rotating image banner above a paged list of posts, both inside a
 * pull-to-refresh layout. initData only sends requests while the network is connected, and then
 * fires two independent requests: one for the banner images and one for a page of posts in group
 * "1000". listCurrentPage is shared by all paths: refresh and the post-added or post-deleted
 * events reset it to 1, load-more increments it, and going offline or a failed post request rolls
 * it back. A page-1 result replaces the list adapter, while later pages append to it. Tapping the
 * post button leads to login, profile completion or the post screen, depending on the stored user
 * info.
 */
package com.caldato.creditmanager.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.activity.PostNoteActivity;
import com.caldato.creditmanager.activity.UserInfoEditActivity;
import com.caldato.creditmanager.adapter.CircleAdapter;
import com.caldato.creditmanager.bean.BannerDataBean;
import com.caldato.creditmanager.bean.CircleNoteBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.ParseActivity;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.event.DeleteNoteEvent;
import com.caldato.creditmanager.event.PostNoteSuccessEvent;
import com.caldato.creditmanager.utils.DensityUtils;
import com.caldato.creditmanager.utils.NetUtils;
import com.caldato.creditmanager.utils.klog.KLog;
import com.caldato.creditmanager.view.DividerItemDecoration;
import com.caldato.creditmanager.view.SetNickNameDialog;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 小区界面
 */

public class CommunityFragment extends BaseFragment implements View.OnClickListener {

    private BGABanner banner;
    private RecyclerView rv_circle;
    /**
     * 1-based page number sent as the listCurrentPage parameter; it is raised before a load-more
     * request and lowered again if that request cannot be sent or fails.
     */
    private int listCurrentPage = 1;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout ll_post;
    private CircleAdapter circleAdapter;
    private AVLoadingIndicatorView av_loading;
    private ScrollView scrollView;
    /**
     * Each getNoteData call builds a new RequestInter and stores it here, replacing the one from
     * the previous page request.
     */
    private RequestInter inter;
    /**
     * Replaced on every getBannerData call in the same way as the posts request.
     */
    private RequestInter interBanner;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.community_fragment, container, false);
        ll_post = view.findViewById(R.id.ll_post);
        banner = view.findViewById(R.id.banner);
        rv_circle = view.findViewById(R.id.rv_circle);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        av_loading = view.findViewById(R.id.av_loading);

        // Pull-to-refresh starts over from page 1 and reloads both the banner and the first page
        // of posts.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                listCurrentPage = 1;
                initData();
            }
        });

        // Load-more asks for the next page, for example from 2 to 3; if the device is offline or
        // the request fails, the counter drops back to 2.
        refreshLayout.setOnLoadMoreListener(refreshLayout1 -> {
            listCurrentPage++;
            initData();
        });

        rv_circle.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Separates post rows with an 8dp gap drawn in the content_bg colour.
        rv_circle.addItemDecoration(new DividerItemDecoration(
                getActivity(), 0, DensityUtils.dp2px(getActivity(), 8.0F), getResources().getColor(R.color.content_bg)));
        // With nested scrolling off, the list does not take part in nested scrolling with the
        // refresh layout around it.
        rv_circle.setNestedScrollingEnabled(false);

        // Each banner item is an ImageView, and each model is a full image URL built in
        // parseBannerData; Glide loads it with no animation, stretched with FIT_XY.
        banner.setAdapter(new BGABanner.Adapter() {
            @Override
            public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {
                ImageView iv = (ImageView) itemView;
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(getActivity()).load(model).dontAnimate().into(iv);
            }
        });

        //让轮播图获取焦点
        banner.setFocusable(true);
        banner.setFocusableInTouchMode(true);
        banner.requestFocus();
        banner.requestFocusFromTouch();

        // First load at view creation uses the initial page value of 1.
        initData();
        setListener();
        return view;
    }

    @Override
    public void initData() {
        // Without a connection nothing is requested, but both refresh and load-more indicators are
        // stopped so they do not keep spinning.
        if (NetUtils.isConnected(getActivity())) {
            getBannerData();
            getNoteData();
        } else {
            // Undoes the load-more increment, for example 3 back to 2, because that page was never
            // fetched; page 1 is left as is.
            if (listCurrentPage > 1) listCurrentPage--;
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    private void getBannerData() {
        // The banner list is requested with no parameters, so it does not depend on the current
        // page.
        String url = Constants.XINDAIKE_COMMUNITY + "getBannerList";

        interBanner = new RequestInter(getActivity());
        interBanner.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String result) {
                KLog.e(result);
                parseBannerData(result);
            }

            @Override
            public void parseErrorData(String result) {
                // A banner failure also ends the refresh and load-more indicators, which would
                // otherwise only be stopped by the posts request.
                KLog.e(result);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
        interBanner.getData(url, false, null);
    }

    private void parseBannerData(String result) {
        // The JSON is parsed with Gson; when the response is not marked successful, the banner
        // keeps its current images and click handler.
        BannerDataBean bean = new Gson().fromJson(result, BannerDataBean.class);
        if (bean.isSuccess()) {
            ArrayList<String> imgs = new ArrayList<>();
            ArrayList<String> tips = new ArrayList<>();
            List<BannerDataBean.DataBean.BannerListBean> bannerList = bean.getData().getBannerList();
            for (int i = 0; i < bannerList.size(); i++) {
                String pictureUrl = bannerList.get(i).getPictureUrl();
                // Each picture path from the server is prefixed with the shared base part to form
                // the URL that Glide loads.
                imgs.add(Constants.XINDAIKE_COMMON_PART + pictureUrl);
                // One empty tip is added per image so that the image and tip lists stay the same
                // length.
                tips.add("");
            }

            for (int j = 0; j < imgs.size(); j++) {
                KLog.e(imgs.get(j));
            }

            banner.setData(imgs, tips);

            // A click uses its position to pick the matching entry in this response's bannerList;
            // the handler is set again on each successful load, so positions match the images
            // shown.
            banner.setDelegate((banner, itemView, model, position) -> ParseActivity.homeBannerJump(getActivity(), bannerList.get(position)));
        }
    }

    private void getNoteData() {
        String url = Constants.XINDAIKE_COMMUNITY + "getPagePost";

        Map<String, String> params = new HashMap<>();
        // The group id is fixed at "1000", the same value written to UserInfo.circleId before the
        // post screen opens.
        params.put("groupId", "1000");
        params.put("listCurrentPage", listCurrentPage + "");

        inter = new RequestInter(getActivity());
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String result) {
                KLog.e(result);
                // Indicators stop and the first-load spinner hides as soon as any response
                // arrives, even before it is checked for success.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                av_loading.setVisibility(View.GONE);
                parseNoteData(result);
            }

            @Override
            public void parseErrorData(String result) {
                // A failed page request rolls back the load-more increment, so a later load-more
                // asks for the same page again.
                if (listCurrentPage > 1) listCurrentPage--;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
        inter.getData(url, false, params);
    }

    private void parseNoteData(String result) {
        CircleNoteBean bean = new Gson().fromJson(result, CircleNoteBean.class);
        if (bean.isSuccess()) {
            List<CircleNoteBean.DataBean.PageDateBean.ListBean> list = bean.getData().getPageDate().getList();
            // An empty page replaces nothing, so a refresh that returns no posts leaves the old
            // rows on screen.
            if (list != null && list.size() > 0) {
                // Page 1, or any page when no adapter exists yet, swaps in a new adapter, dropping
                // the old rows. Later pages add to the existing adapter.
                if (listCurrentPage == 1 || circleAdapter == null) {
                    circleAdapter = new CircleAdapter(R.layout.circle_note_adapter_item, list, getActivity());
                    rv_circle.setAdapter(circleAdapter);
                } else {
                    circleAdapter.addData(list);
                    // Redraws the whole list after the new rows are appended.
                    circleAdapter.notifyDataSetChanged();
                }
            } else {
                if (listCurrentPage > 1)
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void setListener() {
        ll_post.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the post button is handled here.
        switch (view.getId()) {
            case R.id.ll_post:
                // Without a login token the user is sent to log in first.
                if (TextUtils.isEmpty(UserInfo.token)) {
                    ParseActivity.toLogin(getContext());
                } else {
                    // A logged-in user without a name or head image gets a dialog whose OK button
                    // opens profile editing; a tap outside the dialog closes it.
                    if (TextUtils.isEmpty(UserInfo.name) || TextUtils.isEmpty(UserInfo.headImageUrl)) {
                        SetNickNameDialog setNickNameDialog = new SetNickNameDialog(getActivity());
                        setNickNameDialog.setOnOkListener(new SetNickNameDialog.OnOkListener() {
                            @Override
                            public void onOk() {
                                Intent intent = new Intent(getActivity(), UserInfoEditActivity.class);
                                startActivity(intent);
                                setNickNameDialog.dismiss();
                            }
                        });
                        setNickNameDialog.setCanceledOnTouchOutside(true);
                        setNickNameDialog.show();
                    } else {
                        Intent intent = new Intent(getActivity(), PostNoteActivity.class);
                        // Sets the target group to "1000" before the post screen opens, so a new
                        // post lands in the group this feed lists.
                        UserInfo.circleId = "1000";
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    /**
     * After a post is published, the feed reloads from page 1 on the main thread so the new post
     * appears at the top.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshNoteData(PostNoteSuccessEvent event) {
        if (event != null) {
            listCurrentPage = 1;
            initData();
        }
    }

    /**
     * A deleted post triggers the same page-1 reload, so the removed row goes away.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteNote(DeleteNoteEvent event) {
        if (event != null) {
            listCurrentPage = 1;
            initData();
        }
    }
}
