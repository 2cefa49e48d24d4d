/*
 * Shows the signed-in user's profile, balance, red-packet count and identity-verification state,
 * and routes taps on its rows to other screens. initData is the one refresh path. It runs when the
 * view is created, each time onSupportVisible fires, and on each login, identity,
 * face-verification, logout or balance event delivered by EventBus on the main thread. With no
 * token in UserInfo it resets the header to the logged-out look and stops. Otherwise it fetches
 * the consume-user record, fills the views from it and hands the same response to
 * LoginUtils.refreshData. Views are bound in onCreateView and released through the stored Unbinder
 * in onDestroyView.
 */
package com.caldato.crediteconomy.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.caldato.crediteconomy.util.DensityUtil;
import com.caldato.creditmanager.activity.ConnectServiceActivity;
import com.caldato.creditmanager.activity.FrequentlyQuestionActivity;
import com.caldato.creditmanager.activity.IdentifyManagerOverActivity;
import com.caldato.creditmanager.activity.IdentifyManagerTwoActivity;
import com.caldato.creditmanager.activity.InviteFriendActivity;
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
import com.caldato.creditmanager.event.FaceIdentifyEvent;
import com.caldato.creditmanager.event.IdentifyEvent;
import com.caldato.creditmanager.event.LoginSuccessEvent;
import com.caldato.creditmanager.event.OutOfLoginEvent;
import com.caldato.creditmanager.event.RefreshBalanceEvent;
import com.caldato.creditmanager.fragment.BaseFragment;
import com.caldato.creditmanager.utils.GlideCircleTransform;
import com.caldato.creditmanager.utils.Helper;
import com.caldato.creditmanager.utils.LoginUtils;
import com.caldato.creditmanager.utils.NetUtils;
import com.caldato.creditmanager.utils.klog.KLog;
import com.caldato.creditmanager.view.CircleImageView;
import com.caldato.creditmanager.view.GoingWxDialog;
import com.caldato.creditmanager.view.IdentifyStateDialog;
import com.caldato.haoqidai.R;
import com.google.gson.Gson;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CCMineFragment extends BaseFragment {
    /**
     * Handle returned by ButterKnife.bind in onCreateView. onDestroyView calls unbind on it, which
     * nulls the view fields below, so those fields are only usable between the two callbacks.
     */
    Unbinder unbinder;
    @BindView(R.id.circleImageView)
    CircleImageView circleImageView;
    @BindView(R.id.tv_un_login)
    TextView tvUnLogin;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.iv_mine_banner)
    ImageView ivMineBanner;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.tv_hongbao)
    TextView tvHongbao;
    @BindView(R.id.tv_state)
    TextView tvState;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pads the root layout by the status bar height so the header starts below it. getView()
        // is non-null here because onCreateView has already returned the view.
        getView().findViewById(R.id.cl_base).setPadding(0, DensityUtil.getStatusBarHeight(getContext()), 0, 0);
        initData();
    }

    /**
     * Refreshes the header from the current session. It is called from several lifecycle callbacks
     * and event handlers, so each call must leave the views consistent whether or not a user is
     * logged in.
     */
    @Override
    public void initData() {
        super.initData();
        // An empty or null token means logged out: the login prompt replaces the name and company
        // lines and both counters show "0". Returning here skips the network request.
        if (TextUtils.isEmpty(UserInfo.token)) {
            tvUnLogin.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.GONE);
            tvDesc.setVisibility(View.GONE);
            tvYue.setText("0");
            tvHongbao.setText("0");
            return;
        } else {
            tvUnLogin.setVisibility(View.GONE);
            tvName.setVisibility(View.VISIBLE);
            tvDesc.setVisibility(View.VISIBLE);
        }
        // The request is built on the hosting activity, and its URL is the consume base plus
        // "getConsumeUser".
        RequestInter requestInter = new RequestInter(getActivity());
        requestInter.getData(Constants.XINDAIKE_CONSUME_URL + "getConsumeUser", false, null);
        requestInter.setRequestListener(new RequestInter.RequestListener() {

            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String response) {
                // The raw body is checked for the token-invalid marker text before any JSON
                // parsing. When it matches, the user is told the login expired and
                // LoginUtils.outOfLogin runs instead of updating the views.
                if (response.contains("令牌失效")) {
                    Toast.makeText(getActivity(), "登录失效，请重新登录", Toast.LENGTH_SHORT).show();
                    LoginUtils.outOfLogin(getActivity());
                } else {
                    // The same body is parsed twice: once as UserInfoBean to fill the views, then
                    // as LoginSuccessBean to refresh stored session data.
                    parseUserInfoData(response);
                    parseUserInfoDataByLogin(response);
                }
            }

            @Override
            public void parseErrorData(String response) {

            }
        });

    }

    /**
     * Parses the response as LoginSuccessBean and, only when isSuccess is true, passes its data
     * object to LoginUtils.refreshData; an unsuccessful response changes nothing here.
     */
    private void parseUserInfoDataByLogin(String response) {
        KLog.e(response);
        Gson gson = new Gson();
        LoginSuccessBean loginSuccessBean = gson.fromJson(response, LoginSuccessBean.class);
        if (loginSuccessBean.isSuccess()) {
            LoginSuccessBean.DataBean data = loginSuccessBean.getData();
            LoginSuccessBean.DataBean.UserBean user = data.getUser();
            user.getRegionCodes();
            LoginSuccessBean.DataBean.UserBean.UserInformationBean userInformation = user.getUserInformation();
            LoginSuccessBean.DataBean.UserBean.UserInformationBean.UserInformationStateBean userInformationState = userInformation.getUserInformationState();
            userInformationState.getId();

            LoginUtils.refreshData(getActivity(), data);
        }
    }

    /**
     * Parses the response as UserInfoBean and, only when isSuccess is true, fills avatar, name,
     * company, verification label, balance and red-packet count. It also copies the push settings
     * into the static UserInfo fields, where other screens can read them.
     */
    private void parseUserInfoData(String response) {
        Gson gson = new Gson();
        UserInfoBean registerBean = gson.fromJson(response, UserInfoBean.class);

        if (registerBean.isSuccess()) {
            UserInfoBean.DataBean data = registerBean.getData();
            UserInfoBean.DataBean.UserBean user = data.getUser();
            String phone = user.getPhone();
            String name = user.getName();
            String imgUrl = user.getImgUrl();
            if (!TextUtils.isEmpty(imgUrl)) {
                // The avatar path is relative, so it is prefixed with the common base before Glide
                // loads it with a circular transform. An empty path leaves whatever image is
                // already shown.
                Glide.with(getActivity()).load(Constants.XINDAIKE_COMMON_PART + imgUrl).transform(new GlideCircleTransform(getActivity())).into(circleImageView);
            }
            UserInfoBean.DataBean.UserBean.PushSet pushSet = user.getPushSet();
            String typeCodes = pushSet.getTypeCodes();
            String openPush = pushSet.getOpenPush();
            //保存到内存
            UserInfo.pushTypeCodes = typeCodes;
            UserInfo.openPush = openPush;

            UserInfoBean.DataBean.UserBean.UserInformationBean userInformation = user.getUserInformation();
            String parentCompanyName = userInformation.getParentCompanyName();
            String rName = userInformation.getName();
            UserInfoBean.DataBean.UserBean.UserInformationBean.UserInformationStateBean userInformationState = userInformation.getUserInformationState();
            String stateName = userInformationState.getName();
            // Maps the state id to a label: "1" keeps the server-supplied name, "0" gives the
            // under-review text, and any other id gives the failed text. For id "-1" the failed
            // text is set first, then replaced below by the waiting-for-completion text.
            if (!"1".equals(userInformationState.getId()))
                if ("0".equals(userInformationState.getId())) {
                    stateName = "正在审核";
                } else {
                    stateName = "审核失败";
                }
            if ("-1".equals(userInformationState.getId())) {
                stateName = "等待完善";
            }

            userInformationState.getId();
            UserInfoBean.DataBean.UserBean.ConsumeMoneyBean consumeMoney = user.getConsumeMoney();
            String money = consumeMoney.getMoney();
            String redPacketSize = consumeMoney.getValidRedPacketSize();

            // Name fallback order is account name, then the userInformation name, then phone; with
            // all three empty the name line is hidden. For example, name "" and rName "" with a
            // phone set shows the phone.
            if (!TextUtils.isEmpty(name)) {
                tvName.setVisibility(View.VISIBLE);
                tvName.setText(name);
            } else if (!TextUtils.isEmpty(rName)) {
                tvName.setVisibility(View.VISIBLE);
                tvName.setText(rName);
            } else if (!TextUtils.isEmpty(phone)) {
                tvName.setVisibility(View.VISIBLE);
                tvName.setText(phone);
            } else {
                tvName.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(parentCompanyName)) {
                tvDesc.setVisibility(View.VISIBLE);
                tvDesc.setText(parentCompanyName);
            } else {
                tvDesc.setVisibility(View.GONE);
            }
            // An empty state label falls back to the default identity-verification caption.
            if (!TextUtils.isEmpty(stateName)) {
                tvState.setText(stateName);
            } else {
                tvState.setText("身份认证");
            }
            // Empty balance or red-packet values display "0", matching the logged-out defaults in
            // initData.
            if (!TextUtils.isEmpty(money)) {
                tvYue.setText(money);
            } else {
                tvYue.setText("0");
            }
            if (!TextUtils.isEmpty(redPacketSize)) {
                tvHongbao.setText(redPacketSize);
            } else {
                tvHongbao.setText("0");
            }
        }
    }


    /**
     * Inflates the layout without attaching it to container, then binds the annotated fields and
     * the onViewClicked handler to it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_c_c_mine, container, false);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Reruns initData each time this callback fires, so the figures are refetched whenever the
     * fragment is shown again.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        initData();
    }

    /**
     * One handler serves every bound clickable view. Avatar, name and company open profile
     * editing. Both recharge ids, red packets and invite require a token and otherwise open login.
     * Settings, FAQ and customer service open without a login check.
     */
    @OnClick({R.id.circleImageView, R.id.tv_state, R.id.tv_un_login, R.id.tv_desc, R.id.tv_name, R.id.iv_mine_banner, R.id.cv_layout_chongzhi,
            R.id.cv_layout1, R.id.cv_layout2, R.id.cv_layout_wenti, R.id.cv_layout_yaoqing, R.id.cv_layout_kefu, R.id.cv_layout_weixin, R.id.cv_layout_shezhi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.circleImageView:
            case R.id.tv_desc:
            case R.id.tv_name:
                if (TextUtils.isEmpty(UserInfo.token)) {
                    ParseActivity.toLogin(getContext());
                } else {
                    ParseActivity.toActivity(getContext(), UserInfoEditActivity.class);
                }
                break;
            case R.id.tv_state:
                goIdentify();
                break;
            case R.id.cv_layout_shezhi:
                ParseActivity.toActivity(getContext(), SettingActivity.class);
                break;
            case R.id.cv_layout_weixin:
                // The dialog is final so the OK listener can dismiss it; tapping outside also
                // dismisses it.
                final GoingWxDialog goingWxDialog = new GoingWxDialog(getActivity());
                goingWxDialog.show();
                goingWxDialog.setOnOkListener(new GoingWxDialog.OnOkListener() {
                    @Override
                    public void onOk() {
                        goingWxDialog.dismiss();
                    }
                });
                goingWxDialog.setCanceledOnTouchOutside(true);
                break;
            case R.id.iv_mine_banner:
                // The banner opens a web page at the URL returned by Helper.getVIPUrl.
                ParseActivity.toWebActivity(getContext(), Helper.getVIPUrl(getContext()));
                break;
            case R.id.tv_un_login:
                ParseActivity.toLogin(getContext());
                break;
            case R.id.cv_layout_yaoqing:
                if (TextUtils.isEmpty(UserInfo.token)) {
                    ParseActivity.toLogin(getContext());
                } else {
                    ParseActivity.toActivity(getContext(), InviteFriendActivity.class);
                }
                break;
            case R.id.cv_layout_wenti:
                ParseActivity.toActivity(getContext(), FrequentlyQuestionActivity.class);
                break;
            case R.id.cv_layout_kefu:
                ParseActivity.toActivity(getContext(), ConnectServiceActivity.class);
                break;
            case R.id.cv_layout1:
            case R.id.cv_layout_chongzhi:
                if (TextUtils.isEmpty(UserInfo.token)) {
                    ParseActivity.toLogin(getContext());
                } else {
                    ParseActivity.toActivity(getContext(), RechargeActivity.class);
                }
                break;
            case R.id.cv_layout2:
                if (TextUtils.isEmpty(UserInfo.token)) {
                    ParseActivity.toLogin(getContext());
                } else {
                    ParseActivity.toActivity(getContext(), RedPacketActivity.class);
                }
                break;
        }
    }

    /**
     * Does nothing without a network connection. For a logged-in user it branches on
     * UserInfo.userInformationStateId, not on the label shown in tvState. "-1" opens the step-two
     * verification screen and "0" shows a status dialog. Any other value, null included, opens the
     * completed-verification screen with the id passed as "userInformationId". Without a token it
     * opens login.
     */
    private void goIdentify() {
        if (!NetUtils.isConnected(getContext())) {
            return;
        }
        if (!TextUtils.isEmpty(UserInfo.token)) {
            if ("-1".equals(UserInfo.userInformationStateId)) {
                Intent intent = new Intent(getActivity(), IdentifyManagerTwoActivity.class);
                startActivity(intent);
            } else if ("0".equals(UserInfo.userInformationStateId)) {
                final IdentifyStateDialog identifyStateDialog = new IdentifyStateDialog(getActivity());
                identifyStateDialog.setCanceledOnTouchOutside(true);
                identifyStateDialog.setOnOkListener(new IdentifyStateDialog.OnOkListener() {
                    @Override
                    public void onOk() {
                        identifyStateDialog.dismiss();
                    }
                });
                identifyStateDialog.show();
            } else {
                Intent intent = new Intent(getActivity(), IdentifyManagerOverActivity.class);
                intent.putExtra("userInformationId", UserInfo.userInformationStateId);
                startActivity(intent);
            }
        } else {
            ParseActivity.toLogin(getContext());
        }
    }


    /**
     * Each subscriber ignores a null event and otherwise reruns initData on the main thread, which
     * initData needs because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void registerSuccess(LoginSuccessEvent loginSuccessEvent) {
        if (loginSuccessEvent != null) {
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void submitIdentify(IdentifyEvent identifyEvent) {
        if (identifyEvent != null) {
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void faceIdentifySuccess(FaceIdentifyEvent faceIdentifyEvent) {
        if (faceIdentifyEvent != null) {
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void outOfLogin(OutOfLoginEvent outOfLoginEvent) {
        // initData's token check decides whether the logged-out layout is shown.
        if (outOfLoginEvent != null) {
            //退出登录
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshBalance(RefreshBalanceEvent refreshBalanceEvent) {
        if (refreshBalanceEvent != null) {
            initData();
        }
    }


}
