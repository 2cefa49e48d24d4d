/*
 * Runs the points screen: the coin total, a banner of point activities and a list of tasks that
 * earn points. initData fires four independent requests (invite link, banner, total, task list),
 * each with its own RequestInter. Pull-to-refresh reruns all four, and onResume and
 * PointChangeEvent refresh the total or the list. inviteRegisterUrl is shared state: getInviteUrl
 * may replace it, and shareToWXFriend uses it. A successful WeChat Moments share reports itself
 * through share(). A failed task list, sign-in or share goes through onErrorFinish, which closes
 * the screen.
 */
package com.caldato.creditmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.adapter.CoinTaskAdapter;
import com.caldato.creditmanager.bean.BaseBean;
import com.caldato.creditmanager.bean.CoinTaskBean;
import com.caldato.creditmanager.bean.InviteFriendBean;
import com.caldato.creditmanager.bean.PointBannerBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.ParseActivity;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.event.ChangePageEvent;
import com.caldato.creditmanager.event.PointChangeEvent;
import com.caldato.creditmanager.utils.Helper;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyPointActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvCoinsCount;
    private RecyclerView rvCoin;
    private CoinTaskAdapter adapter;
    private SmartRefreshLayout srlRefresh;
    private BGABanner banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_point);
        initView();
        setListener();
        initData();
    }

    @Override
    public void initView() {
        tvCoinsCount = (TextView) findViewById(R.id.tv_coins_count);
        rvCoin = (RecyclerView) findViewById(R.id.rv_coin);
        srlRefresh = (SmartRefreshLayout) findViewById(R.id.srl_refresh);
        banner = (BGABanner) findViewById(R.id.bga_banner);
        banner.setAdapter(new BGABanner.Adapter() {
            @Override
            public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {
                ImageView iv = (ImageView) itemView;
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                // Each banner image gets margin_10 of horizontal padding on both sides and is
                // stretched to fill the item.
                iv.setPadding((int) getDimen(R.dimen.margin_10), 0, (int) getDimen(R.dimen.margin_10), 0);
                // The model is the full image URL built in getBanner.
                Glide.with(MyPointActivity.this).load(model).dontAnimate().into(iv);
            }
        });
        srlRefresh.setEnableLoadMore(false);
        srlRefresh.setEnableRefresh(true);
        // Only handlePointsList calls finishRefresh, so the refresh indicator ends when the task
        // list arrives. A failure closes the screen instead.
        srlRefresh.setOnRefreshListener(refreshLayout -> initData());
        rvCoin.setLayoutManager(new LinearLayoutManager(this));

        // The adapter's task callback passes the tapped position to taskClick.
        adapter = new CoinTaskAdapter(R.layout.item_coin_task, this, this::taskClick);
        rvCoin.setAdapter(adapter);


    }


    private void taskClick(int position) {
        String behavior = adapter.getData().get(position).getBehavior();
        // The behavior string is first mapped to a code, and the code then picks the action. An
        // unlisted behavior leaves -1, so the tap does nothing.
        int type = -1;
        switch (behavior) {
            case "signIn":
                type = 0;
                break;
            case "share":
                type = 4;
                break;
            case "invite":
                type = 1;
                break;
            case "recharge":
                type = 3;
                break;
            case "largeCredit":
                type = 2;
                break;
        }

        switch (type) {
            case 0:
                signIn();
                break;
            case 1:
                startActivity(new Intent(this, InviteFriendActivity.class));
                break;
            case 2:
                //大额授信展示
                EventBus.getDefault().post(new ChangePageEvent(Helper.isXinDaiKe(mContext) ? 1 : 0));
                finish();
                break;
            case 3:
                startActivity(new Intent(this, RechargeActivity.class));
                break;
            case 4:
                shareToWXFriend();
                break;
        }
    }

    /**
     * 分享到微信
     */
    private void shareToWXFriend() {
        // The install check uses the WEIXIN platform, while the share itself goes to
        // WEIXIN_CIRCLE.
        if (!UMShareAPI.get(MyPointActivity.this).isInstall(MyPointActivity.this, SHARE_MEDIA.WEIXIN)) {
            Toast.makeText(this, "您未安装微信，请安装！", Toast.LENGTH_SHORT).show();
            return;
        }

        UMImage image = new UMImage(this, R.drawable.logo_share);
        //创建分享链接
        UMWeb web = new UMWeb(inviteRegisterUrl);
        //设置标题
        web.setTitle("邀请您注册信贷牛牛：领取红包，优质好单天天抢！");
        //设置缩略图
        web.setThumb(image);
        new ShareAction(MyPointActivity.this)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(web)
                .setCallback(shareListener)
                .share();
    }

    private String inviteRegisterUrl = "http://www.share-site.example/";


    /**
     * Only a completed share acts: onResult calls share() to report it to the points server.
     * Start, error and cancel do nothing.
     */
    public UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            share();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    @Override
    public void initData() {
        getInviteUrl();
        getBanner();
        getPointTotal();
        getPointsList();
    }

    private void getBanner() {
        RequestInter inter = new RequestInter(this);
        inter.getData(Constants.XINDAIKE_POINTS + "getPointsActivity", false, null);
        inter.setRequestListener(new RequestInter.RequestListener() {

            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String responseData) {

                try {
                    Gson gson = new Gson();
                    PointBannerBean bean = gson.fromJson(responseData, PointBannerBean.class);
                    // The banner is filled only on success with at least one activity. A failed
                    // result, an empty list or any parse exception falls through to hiding the
                    // banner.
                    if (bean.isSuccess() && bean.getData().getPointsActivityList().size() > 0) {
                        List<String> res = new ArrayList<>();
                        for (int i = 0; i < bean.getData().getPointsActivityList().size(); i++) {
                            // Each picture path is prefixed with the common server part, so
                            // "a.png" becomes XINDAIKE_COMMON_PART + "a.png".
                            res.add(Constants.XINDAIKE_COMMON_PART + bean.getData().getPointsActivityList().get(i).getPictureUrl());
                        }
                        banner.setData(res, null);

                        // The click position indexes the same activity list that built the URLs,
                        // so each image opens its own activity.
                        banner.setDelegate((bga, banner, model, position) ->
                                ParseActivity.pointsBannerJump(MyPointActivity.this, bean.getData().getPointsActivityList().get(position))
                        );
                        return;
                    }

                } catch (Exception e) {


                }
                banner.setVisibility(View.GONE);

            }

            @Override
            public void parseErrorData(String responseData) {
                banner.setVisibility(View.GONE);

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPointsChange(PointChangeEvent event) {
        if (event != null) {
            // The event's point value is shown as given, and the task list is fetched again
            // because task states may have changed.
            tvCoinsCount.setText(event.getPoint());
            getPointsList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getPointTotal();
    }

    /**
     * 获取任务列表
     */
    private void getPointsList() {
        RequestInter inter = new RequestInter(this);
        inter.getData(Constants.XINDAIKE_POINTS + "getAllPointsProduceDescription", false, null);
        inter.setRequestListener(new RequestInter.RequestListener() {

            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String responseData) {
                handlePointsList(responseData);
            }

            @Override
            public void parseErrorData(String responseData) {

                onErrorFinish();

            }
        });
    }

    private void handlePointsList(String responseData) {
        dismissLoading();
        try {
            CoinTaskBean bean = new Gson().fromJson(responseData, CoinTaskBean.class);
            // A missing body or an empty task list counts as failure and, like a parse exception,
            // closes the screen through onErrorFinish.
            if (bean != null && bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                adapter.setNewInstance(bean.getData().getList());
                srlRefresh.finishRefresh();
                return;
            }

        } catch (Exception e) {

        }

        onErrorFinish();

    }

    private void signIn() {
        RequestInter inter = new RequestInter(this);
        inter.getData(Constants.XINDAIKE_POINTS + "signIn", false, null);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {
                showLoading();
            }

            @Override
            public void parseData(String responseData) {
                dismissLoading();
                try {
                    Gson gson = new Gson();
                    BaseBean bean = gson.fromJson(responseData, BaseBean.class);
                    showMessage(bean.getMsg());
                    // Success is judged by "true" appearing anywhere in the raw response, not by a
                    // parsed field; only then is the total reloaded.
                    if (responseData.contains("true"))
                        getPointTotal();

                } catch (Exception e) {

                    // A response that cannot be parsed closes the screen, just as a failed request
                    // does.
                    onErrorFinish();
                }
            }

            @Override
            public void parseErrorData(String responseData) {

                onErrorFinish();

            }
        });
    }

    private void share() {
        RequestInter inter = new RequestInter(this);
        inter.getData(Constants.XINDAIKE_POINTS + "share", false, null);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {
                showLoading();
            }

            @Override
            public void parseData(String responseData) {
                dismissLoading();
                try {
                    Gson gson = new Gson();
                    BaseBean bean = gson.fromJson(responseData, BaseBean.class);
                    showMessage(bean.getMsg());

                } catch (Exception e) {

                    onErrorFinish();
                }
            }

            @Override
            public void parseErrorData(String responseData) {

                onErrorFinish();

            }
        });
    }

    /**
     * Hides any loading view, shows a failure message and finishes the activity, so every caller's
     * failure ends the points screen.
     */
    private void onErrorFinish() {
        dismissLoading();
        showMessage("数据获取失败！");
        finish();
    }


    private void getInviteUrl() {
        RequestInter inter = new RequestInter(this);
        inter.getData(Constants.XINDAIKE_CONSUME_URL + "getInviteUrl", false, null);
        inter.setRequestListener(new RequestInter.RequestListener() {

            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String responseData) {
                Gson gson = new Gson();

                InviteFriendBean bean = gson.fromJson(responseData, InviteFriendBean.class);

                // Only a successful result with a non-empty URL replaces the share link; otherwise
                // the earlier value stays.
                if (bean.isSuccess()) {
                    InviteFriendBean.DataBean data = bean.getData();
                    if (!TextUtils.isEmpty(data.getInviteRegisterUrl())) {
                        inviteRegisterUrl = data.getInviteRegisterUrl();
                    }
                }
            }

            @Override
            public void parseErrorData(String responseData) {
            }
        });
    }

    @Override
    public void setListener() {
        // Wires the three tap targets handled in onClick.
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_coins_detail).setOnClickListener(this);
        findViewById(R.id.view_click).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_coins_detail:
                // tv_coins_detail opens MyPointRulerActivity, while view_click opens
                // MyPointDetailActivity.
                startActivity(new Intent(this, MyPointRulerActivity.class));
                break;
            
            case R.id.view_click:
                startActivity(new Intent(this, MyPointDetailActivity.class));
                break;
        }
    }
}
