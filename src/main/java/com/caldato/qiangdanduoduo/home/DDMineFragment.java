/*
 * Shows the signed-in user's profile page: a header with avatar, name, company, balance,
 * red-packet count and points, a VIP banner, and a set of entries that open other screens. Each
 * time the view is created or shown again, initData sends three requests: the consumer-user
 * profile, the points total and the VIP state. Each response fills its own views from its
 * callback. The points total does not go straight to the view; it travels as a PointChangeEvent on
 * EventBus and lands in onPointsChange on the main thread. The profile response also copies push
 * settings into static UserInfo fields, and UserInfo.userInformationStateId decides where the
 * order and certify entries lead.
 */
package com.caldato.qiangdanduoduo.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.caldato.crediteconomy.util.DensityUtil;
import com.caldato.creditmanager.activity.AutomaticOrderActivity;
import com.caldato.creditmanager.activity.BusinessCooperationActivity;
import com.caldato.creditmanager.activity.ConnectServiceActivity;
import com.caldato.creditmanager.activity.FrequentlyQuestionActivity;
import com.caldato.creditmanager.activity.IdentifyManagerOverActivity;
import com.caldato.creditmanager.activity.IdentifyManagerTwoActivity;
import com.caldato.creditmanager.activity.InviteFriendActivity;
import com.caldato.creditmanager.activity.MyPointActivity;
import com.caldato.creditmanager.activity.RechargeActivity;
import com.caldato.creditmanager.activity.RedPacketActivity;
import com.caldato.creditmanager.activity.SettingActivity;
import com.caldato.creditmanager.activity.UserInfoEditActivity;
import com.caldato.creditmanager.bean.LoginSuccessBean;
import com.caldato.creditmanager.bean.UserInfoBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.ParseActivity;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.event.PointChangeEvent;
import com.caldato.creditmanager.fragment.BaseFragment;
import com.caldato.creditmanager.utils.GlideCircleTransform;
import com.caldato.creditmanager.utils.Helper;
import com.caldato.creditmanager.utils.LoginUtils;
import com.caldato.creditmanager.utils.NetUtils;
import com.caldato.creditmanager.utils.klog.KLog;
import com.caldato.creditmanager.view.CircleImageView;
import com.caldato.creditmanager.view.IdentifyStateDialog;
import com.caldato.haoqidai.R;
import com.google.gson.Gson;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class DDMineFragment extends BaseFragment {

    @BindView(R.id.iv_user_head)
    CircleImageView ivUserHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_company)
    TextView tvUserCompany;
    @BindView(R.id.tv_user_account_money)
    TextView tvUserAccountMoney;
    @BindView(R.id.tv_user_account_package)
    TextView tvUserAccountPackage;
    @BindView(R.id.tv_user_account_point)
    TextView tvUserAccountPoint;
    @BindView(R.id.tv_vip_next)
    TextView tvVipNext;
    @BindView(R.id.tv_vip_detail)
    TextView tvVipDetail;
    @BindView(R.id.ll_tool_top)
    LinearLayout llToolTop;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; the bound view fields
     * are only usable between those two calls.
     */
    Unbinder unbinder;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pads the top toolbar by the status bar's height so its content starts below the status
        // bar.
        llToolTop.setPadding(0, DensityUtil.getStatusBarHeight(getContext()), 0, 0);
        // The listener reloads everything, but the layout is disabled on the next line, so the
        // user cannot start a pull; the profile callback still calls setRefreshing(false) to stop
        // the spinner.
        srlRefresh.setOnRefreshListener(() -> initData());
        srlRefresh.setEnabled(false);
        srlRefresh.setColorSchemeColors(Color.parseColor("#ff8d20"));
        // Loads once the bound views exist; onSupportVisible reloads again whenever the page
        // becomes visible.
        initData();
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloading on each return to this page lets balances, points and VIP state changed on
        // other screens appear here.
        initData();
    }

    @Override
    public void initData() {
        // The profile request sends no parameters of its own.
        HashMap<String, String> params = new HashMap<>();
        requestData(Constants.XINDAIKE_CONSUME_URL + "getConsumeUser",
                params, new RequestInter.RequestListener() {
                    @Override
                    public void startLoading() {

                    }

                    @Override
                    public void parseData(String data) {
                        // A body containing the token-invalid text counts as an expired session: a
                        // toast is shown, LoginUtils logs the user out, and no views are updated.
                        if (data.contains("令牌失效")) {
                            Toast.makeText(getActivity(), "登录失效，请重新登录", Toast.LENGTH_SHORT).show();
                            LoginUtils.outOfLogin(getActivity());
                        } else {
                            // 用户信息数据
                            parseUserInfoData(data);
                            // 登录后返回的数据
                            parseUserInfoDataByLogin(data);
                            // Reached only after both parsers have returned.
                            srlRefresh.setRefreshing(false);
                        }
                    }

                    @Override
                    public void parseErrorData(String errorMsg) {

                    }
                });
        // The points and VIP requests are started on every call, whatever the profile callback
        // later finds, including the expired-session case.
        getPointTotal();
        getVipShowState();
    }

    /**
     * 获取是否是vip会员
     */
    private void getVipShowState() {
        requestData(Constants.XINDAIKE_CONSUME_URL + "getVipMyself", null, new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String data) {
                try {
                    // The flag is stored in the static UserInfo.isVIP for other screens, then it
                    // picks the banner. For a valid VIP, vipEndDay is reformatted through
                    // Helper.getTimeDate with the two date patterns and shown as the expiry date,
                    // and the next-step view appears.
                    UserInfo.isVIP = new JSONObject(data).getJSONObject("data").getJSONObject("item").getBoolean("isValid");
                    if (UserInfo.isVIP) {
                        tvVipDetail.setText("有效期至：" + Helper.getTimeDate("yyyy年MM月dd日", "yyyy-MM-dd", new JSONObject(data).getJSONObject("data").
                                getJSONObject("item").getString("vipEndDay")));
                        tvVipNext.setVisibility(View.VISIBLE);
                    } else {
                        tvVipDetail.setText("vip特权福利-助你成单冲业绩");
                        tvVipNext.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    tvVipDetail.setText("vip特权福利-助你成单冲业绩");
                    tvVipNext.setVisibility(View.GONE);
                }
            }

            @Override
            public void parseErrorData(String errorMsg) {

            }
        });
    }

    /**
     * 获取用户积分总数
     */
    public void getPointTotal() {
        // Builds a standalone RequestInter rather than going through requestData, and sends no
        // parameters.
        RequestInter inter = new RequestInter(getContext());
        inter.getData(Constants.XINDAIKE_POINTS + "getPointsMyself", false, null);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String data) {
                try {
                    // The total is not written to the view here. It is posted as a
                    // PointChangeEvent, so onPointsChange and any other subscriber receive the
                    // same value.
                    EventBus.getDefault().post(new PointChangeEvent((new JSONObject(data)).getJSONObject("data").getString("pointsSum")));
                } catch (Exception e) {
                    EventBus.getDefault().post(String.valueOf(0));
                }
            }

            @Override
            public void parseErrorData(String errorMsg) {

            }
        });
    }

    /**
     * Runs on the main thread because it sets a TextView; the point string is shown exactly as
     * received.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPointsChange(PointChangeEvent event) {
        if (event != null) {
            tvUserAccountPoint.setText(event.getPoint());
        }
    }


    /**
     * 解析串联登录数据(登录后返回的数据)
     *
     * @param data json数据
     */
    private void parseUserInfoDataByLogin(String data) {
        KLog.e(data);
        Gson gson = new Gson();
        // The same profile JSON is read a second time, in the login response shape, and its data
        // is passed to LoginUtils.refreshData to update the stored login state.
        LoginSuccessBean bean = gson.fromJson(data, LoginSuccessBean.class);
        if (bean.isSuccess()) {
            LoginSuccessBean.DataBean dataBean = bean.getData();
            LoginSuccessBean.DataBean.UserBean userBean = dataBean.getUser();
            userBean.getRegionCodes();
            userBean.getUserInformation().getUserInformationState();
            LoginUtils.refreshData(getActivity(), dataBean);
        }
    }

    /**
     * 解析登录获取用户信息数据
     *
     * @param data json数据
     */
    private void parseUserInfoData(String data) {
        Gson gson = new Gson();
        // Parsed as UserInfoBean; when success is false nothing on screen changes, so the previous
        // values stay.
        UserInfoBean bean = gson.fromJson(data, UserInfoBean.class);
        if (bean.isSuccess()) {
            UserInfoBean.DataBean dataBean = bean.getData();
            UserInfoBean.DataBean.UserBean userBean = dataBean.getUser();
            String phone = userBean.getPhone();
            String userName = userBean.getName();
            String imgUrl = userBean.getImgUrl();
            // An avatar is loaded only when a path is given. The path is prefixed with
            // Constants.XINDAIKE_COMMON_PART and the image is cropped to a circle.
            if (!TextUtils.isEmpty(imgUrl)) {
                Glide.with(getActivity())
                        .load(Constants.XINDAIKE_COMMON_PART + imgUrl)
                        .transform(new GlideCircleTransform(getActivity()))
                        .into(ivUserHead);
            }
            UserInfoBean.DataBean.UserBean.PushSet pushSet = userBean.getPushSet();
            String typeCodes = pushSet.getTypeCodes();
            String openPush = pushSet.getOpenPush();
            // Push settings are copied into static UserInfo fields so code outside this page can
            // read them.
            UserInfo.pushTypeCodes = typeCodes;
            UserInfo.openPush = openPush;
            UserInfoBean.DataBean.UserBean.UserInformationBean userInformation = userBean.getUserInformation();
            String companyName = userInformation.getParentCompanyName();
            String name = userInformation.getName();
            UserInfoBean.DataBean.UserBean.UserInformationBean.UserInformationStateBean userInformationState
                    = userInformation.getUserInformationState();
            userInformationState.getName();
            userInformationState.getId();
            UserInfoBean.DataBean.UserBean.ConsumeMoneyBean consumeMoney = userBean.getConsumeMoney();
            String accountMoney = consumeMoney.getMoney();
            String accountPackage = consumeMoney.getValidRedPacketSize();
            // The display name falls back in order: account name, then the name from user
            // information, then the phone. For example, an empty account name with a non-empty
            // information name shows the information name. If all three are empty the view is
            // hidden.
            if (!TextUtils.isEmpty(userName)) {
                tvUserName.setVisibility(View.VISIBLE);
                tvUserName.setText(userName);
            } else if (!TextUtils.isEmpty(name)) {
                tvUserName.setVisibility(View.VISIBLE);
                tvUserName.setText(name);
            } else if (!TextUtils.isEmpty(phone)) {
                tvUserName.setVisibility(View.VISIBLE);
                tvUserName.setText(phone);
            } else {
                tvUserName.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(companyName)) {
                tvUserCompany.setVisibility(View.VISIBLE);
                tvUserCompany.setText(companyName);
            } else {
                tvUserCompany.setVisibility(View.GONE);
            }
            // An empty or null balance or red-packet count shows "0" rather than a blank.
            if (!TextUtils.isEmpty(accountMoney)) {
                tvUserAccountMoney.setText(accountMoney);
            } else {
                tvUserAccountMoney.setText("0");
            }
            if (!TextUtils.isEmpty(accountPackage)) {
                tvUserAccountPackage.setText(accountPackage);
            } else {
                tvUserAccountPackage.setText("0");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_d_d_mine, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and click listeners; after this the bound view fields are null
        // until onCreateView binds again.
        unbinder.unbind();
    }

    @OnClick({R.id.ll_user, R.id.ll_user_account_package, R.id.ll_user_account_point,
            R.id.ll_user_account_money, R.id.ll_vip, R.id.ll_order, R.id.ll_certify,
            R.id.ll_pay, R.id.ll_invite, R.id.ll_question, R.id.ll_connect,
            R.id.ll_work, R.id.ll_setting})
    public void onViewClicked(View view) {
        // Each bound id opens its own destination; ll_user_account_money and ll_pay both open
        // RechargeActivity.
        switch (view.getId()) {
            case R.id.ll_user:
                // 编辑用户信息
                ParseActivity.toActivity(getContext(), UserInfoEditActivity.class);
                break;
            case R.id.ll_user_account_package:
                // 红包
                ParseActivity.toActivity(getContext(), RedPacketActivity.class);
                break;
            case R.id.ll_user_account_point:
                // 我的积分
                ParseActivity.toActivity(getContext(), MyPointActivity.class);
                break;
            case R.id.ll_user_account_money:
                // 充值
                ParseActivity.toActivity(getContext(), RechargeActivity.class);
                break;
            case R.id.ll_vip:
                // vip
                ParseActivity.toWebActivity(getContext(), Helper.getVIPUrl(getContext()));
                break;
            case R.id.ll_order:
                // 自动抢单
                if ("-1".equals(UserInfo.userInformationStateId)) {
                    ParseActivity.toActivity(getContext(), IdentifyManagerTwoActivity.class);
                } else if ("0".equals(UserInfo.userInformationStateId)) {
                    IdentifyStateDialog dialog = new IdentifyStateDialog(getActivity());
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setOnOkListener(() -> dialog.dismiss());
                    dialog.show();
                } else {
                    ParseActivity.toActivity(getContext(), AutomaticOrderActivity.class);
                }
                break;
            case R.id.ll_certify:
                // 工号认证
                goIdentify();
                break;
            case R.id.ll_pay:
                // 充值
                ParseActivity.toActivity(getContext(), RechargeActivity.class);
                break;
            case R.id.ll_invite:
                // 邀请好友
                ParseActivity.toActivity(getContext(), InviteFriendActivity.class);
                break;
            case R.id.ll_question:
                // 常见问题
                ParseActivity.toActivity(getContext(), FrequentlyQuestionActivity.class);
                break;
            case R.id.ll_connect:
                // 联系客服
                ParseActivity.toActivity(getContext(), ConnectServiceActivity.class);
                break;
            case R.id.ll_work:
                // 商务合作
                ParseActivity.toActivity(getContext(), BusinessCooperationActivity.class);
                break;
            case R.id.ll_setting:
                // 设置
                ParseActivity.toActivity(getContext(), SettingActivity.class);
                break;
        }
    }


    /**
     * 去认证工号
     */
    private void goIdentify() {
        // Returns without opening anything when NetUtils reports no connection.
        if (!NetUtils.isConnected(getContext())) {
            return;
        }
        // An empty token means no login, so the login screen opens instead of any identity step.
        if (TextUtils.isEmpty(UserInfo.token)) {
            ParseActivity.toLogin(getContext());
            return;
        }

        // 判断是否认证
        if ("-1".equals(UserInfo.userInformationStateId)) {
            Intent i = new Intent(getActivity(), IdentifyManagerTwoActivity.class);
            startActivity(i);
        } else if ("0".equals(UserInfo.userInformationStateId)) {
            IdentifyStateDialog dialog = new IdentifyStateDialog(getActivity());
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnOkListener(new IdentifyStateDialog.OnOkListener() {
                @Override
                public void onOk() {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {
            // Unlike the order entry, any state other than "-1" or "0" opens the
            // completed-identification screen. The state id is passed under the extra key
            // userInformationId.
            Intent i = new Intent(getActivity(), IdentifyManagerOverActivity.class);
            i.putExtra("userInformationId", UserInfo.userInformationStateId);
            startActivity(i);
        }
    }
}
