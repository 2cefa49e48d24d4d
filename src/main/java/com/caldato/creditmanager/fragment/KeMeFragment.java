/*
 * Builds the account page of the app: it binds the header, balance, points, auto-order, VIP and
 * identity views, then fires four server requests whose callbacks fill those views. The profile
 * response (initData) is fed to two parsers in turn: parseUserInfoData fills the header and
 * balances and then asks for VIP state, while parseUserInfoDataByLogin refreshes login data and
 * resolves region codes into names that are cached in preferences. Static UserInfo fields are the
 * shared state: an empty token sends most taps to the login screen, and userInformationStateId
 * picks the identity flow. EventBus events either trigger a full reload through initData or update
 * the points and VIP banner directly.
 */
package com.caldato.creditmanager.fragment;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.activity.AutomaticOrderActivity;
import com.caldato.creditmanager.activity.BusinessCooperationActivity;
import com.caldato.creditmanager.activity.ConnectServiceActivity;
import com.caldato.creditmanager.activity.FrequentlyQuestionActivity;
import com.caldato.creditmanager.activity.IdentifyManagerOverActivity;
import com.caldato.creditmanager.activity.IdentifyManagerTwoActivity;
import com.caldato.creditmanager.activity.InviteFriendActivity;
import com.caldato.creditmanager.activity.MyNoteActivity;
import com.caldato.creditmanager.activity.MyPointActivity;
import com.caldato.creditmanager.activity.RechargeActivity;
import com.caldato.creditmanager.activity.RedPacketActivity;
import com.caldato.creditmanager.activity.SettingActivity;
import com.caldato.creditmanager.activity.UserInfoEditActivity;
import com.caldato.creditmanager.bean.AutoOrderSaveData;
import com.caldato.creditmanager.bean.CodesToNamesBean;
import com.caldato.creditmanager.bean.LoginSuccessBean;
import com.caldato.creditmanager.bean.UserInfoBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.ParseActivity;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.event.AutoBuyChangeEvent;
import com.caldato.creditmanager.event.FaceIdentifyEvent;
import com.caldato.creditmanager.event.IdentifyEvent;
import com.caldato.creditmanager.event.LoginSuccessEvent;
import com.caldato.creditmanager.event.PointChangeEvent;
import com.caldato.creditmanager.event.RefreshBalanceEvent;
import com.caldato.creditmanager.event.VIPStateChangeEvent;
import com.caldato.creditmanager.utils.GlideCircleTransform;
import com.caldato.creditmanager.utils.Helper;
import com.caldato.creditmanager.utils.LoginUtils;
import com.caldato.creditmanager.utils.NetUtils;
import com.caldato.creditmanager.utils.klog.KLog;
import com.caldato.creditmanager.view.CircleImageView;
import com.caldato.creditmanager.view.GoingWxDialog;
import com.caldato.creditmanager.view.IdentifyStateDialog;
import com.google.gson.Gson;
import com.umeng.socialize.utils.ContextUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class KeMeFragment extends BaseFragment implements View.OnClickListener {

    private CircleImageView iv_user_logo;
    /**
     * Header and wallet labels written by parseUserInfoData; both identify-percent labels always
     * receive the same state name text.
     */
    private TextView tv_nick_name, tv_organization, tv_money,
            tv_red_packet, tv_identify_percent, tv_identify_percent2;

    /**
     * 到账记录，邀请好友，联系我们，常见问题,通知
     */
    private RelativeLayout rl_recharge, rl_invite, rl_service, rl_question, rl_setting, rl_wxgzh, rl_notification;
    /**
     * 认证管理
     */
    private RelativeLayout rl_identify;

    /**
     * Banner asking the user to verify identity; each profile response hides it when the state id
     * is "1" and shows it for any other or empty id.
     */
    private RelativeLayout rl_go_identify;

    /**
     * 去认证
     */
    private TextView tv_go_identify;

    /**
     * Hides the identity banner only until the next profile response, which sets its visibility
     * again.
     */
    private TextView tv_close;
    /**
     * Opens the system application-details screen for this package.
     */
    private TextView tv_toggle;

    /**
     * userId
     */
    private String userInformationId;

    /**
     * Header area that leads to profile editing when a token is present.
     */
    private RelativeLayout ll_user_go;

    /**
     * Request object for the profile call; initData replaces it with a fresh instance on every
     * reload.
     */
    private RequestInter inter;
    /**
     * Points label, set only through onPointsChange when a PointChangeEvent arrives.
     */
    private TextView tvPoint;

    /**
     * Auto-order label showing the switch state fetched by getAutoBuyState.
     */
    private TextView tvAutoOrderSwitch;
    /**
     * VIP tip banner whose visibility follows VIPStateChangeEvent.
     */
    private View vipLayout;
    private ImageView ivVipClose;
    private TextView tvVIPMsg;
    /**
     * VIP entry title, switched by getVipState between the member and non-member texts.
     */
    private TextView tvVIPTitle;

    /**
     * Public no-argument constructor, which the Android framework needs to re-create the fragment.
     */
    public KeMeFragment() {
    }

    /**
     * Factory that attaches an empty argument Bundle; no arguments are read anywhere in this
     * class.
     */
    public static KeMeFragment newInstance() {
        Bundle args = new Bundle();
        KeMeFragment fragment = new KeMeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the container adds the returned view itself.
        View inflate = inflater.inflate(R.layout.me_fragment_ke, container, false);

        rl_notification = inflate.findViewById(R.id.rl_notification);
        tv_toggle = inflate.findViewById(R.id.tv_toggle);

        rl_go_identify = inflate.findViewById(R.id.rl_go_identify);
        tv_go_identify = inflate.findViewById(R.id.tv_go_identify);
        tv_close = inflate.findViewById(R.id.tv_close);
        ll_user_go = inflate.findViewById(R.id.ll_user_go);
        iv_user_logo = inflate.findViewById(R.id.iv_user_logo);
        tv_nick_name = inflate.findViewById(R.id.tv_nick_name);
        tv_organization = inflate.findViewById(R.id.tv_organization);

        tv_money = inflate.findViewById(R.id.tv_money);
        tv_red_packet = inflate.findViewById(R.id.tv_red_packet);
        tv_identify_percent = inflate.findViewById(R.id.tv_identify_percent);
        tv_identify_percent2 = inflate.findViewById(R.id.tv_identify_percent2);

        rl_identify = inflate.findViewById(R.id.rl_identify);
        rl_recharge = inflate.findViewById(R.id.rl_recharge);
        rl_invite = inflate.findViewById(R.id.rl_invite);
        rl_service = inflate.findViewById(R.id.rl_service);
        rl_question = inflate.findViewById(R.id.rl_question);
        rl_setting = inflate.findViewById(R.id.rl_setting);
        rl_wxgzh = inflate.findViewById(R.id.rl_wxgzh);
        // These six rows are wired here by lookup and not kept as fields, because nothing else in
        // the class touches them.
        inflate.findViewById(R.id.ll_money).setOnClickListener(this);
        inflate.findViewById(R.id.ll_red_packet).setOnClickListener(this);
        inflate.findViewById(R.id.ll_point).setOnClickListener(this);
        inflate.findViewById(R.id.ll_auto_order).setOnClickListener(this);
        inflate.findViewById(R.id.rl_work).setOnClickListener(this);
        inflate.findViewById(R.id.rl_vip).setOnClickListener(this);

        tvPoint = inflate.findViewById(R.id.tv_point);
        tvAutoOrderSwitch = inflate.findViewById(R.id.tv_auto_order_switch);
        vipLayout = inflate.findViewById(R.id.cl_tip_vip);
        ivVipClose = inflate.findViewById(R.id.iv_vip_close);
        tvVIPMsg = inflate.findViewById(R.id.tv_vip_message);
        tvVIPTitle = inflate.findViewById(R.id.tv_vip);

        // initData starts network requests at once, so every view field must already be bound
        // above; its callbacks write to them without null checks.
        initData();

        initListener();

        return inflate;
    }

    /**
     * Left empty; click wiring lives in initListener and in onCreateView.
     */
    @Override
    public void setListener() {

    }

    private void initListener() {
        tv_toggle.setOnClickListener(this);
        tv_go_identify.setOnClickListener(this);
        tv_close.setOnClickListener(this);
        ll_user_go.setOnClickListener(this);
        rl_identify.setOnClickListener(this);
        rl_recharge.setOnClickListener(this);
        rl_invite.setOnClickListener(this);
        rl_service.setOnClickListener(this);
        rl_question.setOnClickListener(this);
        rl_setting.setOnClickListener(this);
        rl_wxgzh.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.tv_toggle:
                Intent localIntent = new Intent();
                // Passes the package URI so the settings screen opens on this app's own details
                // page.
                localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri uri = Uri.fromParts("package", ContextUtil.getPackageName(), null);
                localIntent.setData(uri);
                startActivity(localIntent);
                break;
            case R.id.ll_money:
            // The balance cell and the recharge row lead to the same record screen.
            case R.id.rl_recharge:
                //进入充值记录页面
                if (!TextUtils.isEmpty(UserInfo.token)) {
                    Intent intent = new Intent(getActivity(), RechargeActivity.class);
                    startActivity(intent);
                } else {
                    ParseActivity.toLogin(getContext());
                }
                break;
            case R.id.ll_point:
                //进入积分页面
                if (!TextUtils.isEmpty(UserInfo.token)) {
                    startActivity(new Intent(getActivity(), MyPointActivity.class));
                } else {
                    ParseActivity.toLogin(getContext());
                }
                break;
            // Three-way choice on the identity state: "-1" opens the identity form, "0" shows a
            // pending dialog, and any other value, including null, opens automatic ordering.
            case R.id.ll_auto_order:
                if (TextUtils.isEmpty(UserInfo.token)) {
                    ParseActivity.toLogin(getContext());
                } else {
                    if ("-1".equals(UserInfo.userInformationStateId)) {//未提交
                        startActivity(new Intent(getActivity(), IdentifyManagerTwoActivity.class));
                    } else if ("0".equals(UserInfo.userInformationStateId)) {//待审核
                        IdentifyStateDialog identifyStateDialog = new IdentifyStateDialog(getActivity());
                        // The dialog closes either by tapping outside it or through its OK button.
                        identifyStateDialog.setCanceledOnTouchOutside(true);
                        identifyStateDialog.setOnOkListener(new IdentifyStateDialog.OnOkListener() {
                            @Override
                            public void onOk() {
                                identifyStateDialog.dismiss();
                            }
                        });
                        identifyStateDialog.show();
                    } else {
                        startActivity(new Intent(getActivity(), AutomaticOrderActivity.class));
                    }
                }
                break;
            case R.id.rl_work:
                // Business cooperation opens without any login check.
                ParseActivity.toActivity(getContext(), BusinessCooperationActivity.class);
                break;
            case R.id.ll_user_go:
                if (!TextUtils.isEmpty(UserInfo.token)) {
                    Intent user = new Intent(getActivity(), UserInfoEditActivity.class);
                    startActivity(user);
                } else {
                    ParseActivity.toLogin(getContext());
                }
                break;
            case R.id.rl_identify:
            case R.id.tv_go_identify:
                // Both the identity row and the banner button share goIdentify, which also
                // requires network.
                goIdentify();
                break;
            // Questions, service and settings open without a token check.
            case R.id.rl_question:
                Intent frequentlyQuestion = new Intent(getActivity(), FrequentlyQuestionActivity.class);
                startActivity(frequentlyQuestion);
                break;
            case R.id.rl_service:
                Intent connectService = new Intent(getActivity(), ConnectServiceActivity.class);
                startActivity(connectService);
                break;
            case R.id.rl_invite:
                if (!TextUtils.isEmpty(UserInfo.token)) {
                    Intent inviteFriend = new Intent(getActivity(), InviteFriendActivity.class);
                    startActivity(inviteFriend);
                } else {
                    ParseActivity.toLogin(getContext());
                }
                break;
            case R.id.ll_red_packet:
                if (!TextUtils.isEmpty(UserInfo.token)) {
                    Intent redPacket = new Intent(getActivity(), RedPacketActivity.class);
                    startActivity(redPacket);
                } else {
                    ParseActivity.toLogin(getContext());
                }
                break;
            // Same token gate as the other account screens before opening notes.
            case R.id.rl_my_note:
                if (!TextUtils.isEmpty(UserInfo.token)) {
                    Intent intent = new Intent(getActivity(), MyNoteActivity.class);
                    startActivity(intent);
                } else {
                    ParseActivity.toLogin(getContext());
                }
                break;
            case R.id.rl_setting:
                Intent setting = new Intent(getActivity(), SettingActivity.class);
                startActivity(setting);
                break;
            case R.id.tv_close:
                // Only hides the banner; no state is stored, so a later reload can show it again.
                rl_go_identify.setVisibility(View.GONE);
                break;
            case R.id.rl_wxgzh:
                // The dialog is dismissed by its OK listener or by touching outside it.
                final GoingWxDialog goingWxDialog = new GoingWxDialog(getActivity(), true);
                goingWxDialog.show();
                goingWxDialog.setOnOkListener(new GoingWxDialog.OnOkListener() {
                    @Override
                    public void onOk() {
                        goingWxDialog.dismiss();
                    }
                });
                goingWxDialog.setCanceledOnTouchOutside(true);
                break;
            case R.id.rl_vip:
                //VIP会员
                ParseActivity.toWebActivity(getContext(), Helper.getVIPUrl(getContext()));
                break;
        }
    }

    /**
     * With no network the method returns silently, with no message to the user. Otherwise it
     * follows the same state branches as the auto-order cell, except that a state other than "-1"
     * or "0" opens the completed-identity screen; for example state "0" only shows the pending
     * dialog and starts no activity.
     */
    private void goIdentify() {
        if(!NetUtils.isConnected(getContext())){
            return;
        }

        if (!TextUtils.isEmpty(UserInfo.token)) {
            if ("-1".equals(UserInfo.userInformationStateId)) {//未提交
                startActivity(new Intent(getActivity(), IdentifyManagerTwoActivity.class));
            } else if ("0".equals(UserInfo.userInformationStateId)) {//待审核
                IdentifyStateDialog identifyStateDialog = new IdentifyStateDialog(getActivity());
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
                // Passes UserInfo.userInformationStateId under the "userInformationId" key for the
                // opened screen to read.
                intent.putExtra("userInformationId", UserInfo.userInformationStateId);
                startActivity(intent);
            }
        } else {
            ParseActivity.toLogin(getContext());
        }
    }

    @Override
    public void initData() {
        inter = new RequestInter(getActivity());
        String url = Constants.XINDAIKE_CONSUME_URL + "getConsumeUser";
        inter.getData(url, false, null);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void parseData(String result) {
                // The raw body is searched for the expired-token text before any parsing; on a
                // match the user is told to log in again, logged out, and both parsers are
                // skipped.
                if (result.contains("令牌失效")) {
                    Toast.makeText(getActivity(), "登录失效，请重新登录", Toast.LENGTH_SHORT).show();
                    LoginUtils.outOfLogin(getActivity());
                } else {
                    // Both parsers read the same body into different beans; header views are
                    // filled first, then login data is refreshed and region names are requested.
                    parseUserInfoData(result);
                    parseUserInfoDataByLogin(result);
                }
            }

            @Override
            public void parseErrorData(String result) {
            }

            @Override
            public void startLoading() {
            }
        });
        // These three requests are independent of the profile call and of each other, so their
        // results can arrive in any order.
        getPointTotal();
        getAutoBuyState();
        getVipShowState();
    }

    /**
     * Reads data.item.isValid from the VIP response. True stores isVIP and puts the VIP badge to
     * the right of the nickname; false or any parse error clears the badge and stores non-VIP, so
     * a malformed body is treated as no membership. Only parseUserInfoData calls this, after a
     * successful profile parse.
     */
    private void getVipState() {
        requestData(Constants.XINDAIKE_CONSUME_URL + "getVipMyself", null, new RequestInter.RequestListener() {
            @Override
            public void parseData(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject data = jsonObject.getJSONObject("data");
                    JSONObject item = data.getJSONObject("item");
                    boolean isValid = item.getBoolean("isValid");
                    if (isValid) {
                        UserInfo.isVIP = true;
                        Drawable drawable = getResources().getDrawable(R.drawable.me_vip_icon);
                        //必须设置图片大小，否则不显示
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv_nick_name.setCompoundDrawables(null, null, drawable, null);
                        tv_nick_name.setCompoundDrawablePadding(6);
                        tvVIPTitle.setText("我的VIP");
                    } else {
                        tv_nick_name.setCompoundDrawables(null, null, null, null);
                        UserInfo.isVIP = false;
                        tvVIPTitle.setText("成为VIP");
                    }
                } catch (Exception e) {
                    tv_nick_name.setCompoundDrawables(null, null, null, null);
                    UserInfo.isVIP = false;
                    tvVIPTitle.setText("成为VIP");
                }
            }

            @Override
            public void parseErrorData(String result) {
            }

            @Override
            public void startLoading() {
            }
        });
    }

    /**
     * 是否需要显示VIP
     */
    private void getVipShowState() {
        // Stores data.showNotification in UserInfo.showVIPTip but posts an event only when it is
        // true, so a false answer never hides a banner already shown. Parse errors are ignored and
        // leave the previous flag value.
        requestData(Constants.XINDAIKE_CONSUME_URL + "getVipNotificationMyself", null, new RequestInter.RequestListener() {
            @Override
            public void parseData(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject data = jsonObject.getJSONObject("data");
                    boolean showNotification = data.getBoolean("showNotification");
                    UserInfo.showVIPTip = showNotification;
                    if(UserInfo.showVIPTip){
                        EventBus.getDefault().post(new VIPStateChangeEvent(UserInfo.showVIPTip));
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void parseErrorData(String result) {
            }

            @Override
            public void startLoading() {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void vipStateChange(VIPStateChangeEvent event){
        vipLayout.setVisibility(event.isOpen()?View.VISIBLE:View.GONE);
        tvVIPMsg.setText("成为VIP,享600元红包及每日可秒取2次");
        vipLayout.setOnClickListener(view -> {
            ParseActivity.toWebActivity(getContext(), Helper.getVIPUrl(getContext()));
        });
        ivVipClose.setOnClickListener(view -> {
            UserInfo.showVIPTip = false;
            EventBus.getDefault().post(new VIPStateChangeEvent(UserInfo.showVIPTip));
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void autoBuyChange(AutoBuyChangeEvent event){
        getAutoBuyState();
    }

    /**
     * Parses the response with Gson. On success the label shows the open or go-open text, and the
     * open background is set or cleared with resource 0. Any exception, such as a null data or
     * item object, is swallowed and the label keeps its previous text.
     */
    private void getAutoBuyState() {
        requestData(Constants.XINDAIKE_CONSUME_URL + "getAutoBuySettingMyself", null, new RequestInter.RequestListener() {
            @Override
            public void parseData(String result) {
                try {
                    Gson gson = new Gson();
                    AutoOrderSaveData orderSaveData = gson.fromJson(result, AutoOrderSaveData.class);
                    if (orderSaveData.isSuccess()) {
                        tvAutoOrderSwitch.setText(orderSaveData.getData().getItem().isAutoBuyOpen() ? "已开启" : "去开启");
                        tvAutoOrderSwitch.setBackgroundResource(orderSaveData.getData().getItem().isAutoBuyOpen() ? R.drawable.bg_auto_order_open2 : 0);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void parseErrorData(String result) {
            }

            @Override
            public void startLoading() {
            }
        });
    }

    /**
     * Reads data.pointsSum as a string and posts it as a PointChangeEvent rather than writing
     * tvPoint directly, so onPointsChange does the update on the main thread.
     */
    public void getPointTotal() {
        RequestInter inter1 = new RequestInter(getContext());
        inter1.getData(Constants.XINDAIKE_POINTS + "getPointsMyself", false, null);
        inter1.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void parseData(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject data = jsonObject.getJSONObject("data");
                    String points = data.getString("pointsSum");
                    EventBus.getDefault().post(new PointChangeEvent(points));
                } catch (Exception e) {
                    EventBus.getDefault().post(String.valueOf(0));
                }
            }

            @Override
            public void parseErrorData(String result) {
            }

            @Override
            public void startLoading() {
            }
        });
    }

    //判断userInformationState的id是1还是-1
    private void parseUserInfoDataByLogin(String result) {
        KLog.e(result);
        Gson gson = new Gson();
        LoginSuccessBean userInfoBean = gson.fromJson(result, LoginSuccessBean.class);
        if (userInfoBean.isSuccess()) {
            LoginSuccessBean.DataBean data = userInfoBean.getData();
            LoginSuccessBean.DataBean.UserBean user = data.getUser();

            String regionCodes = user.getRegionCodes();

            // 获取userInformation
            LoginSuccessBean.DataBean.UserBean.UserInformationBean userInformation = user.getUserInformation();

            //获取userInformationState的id
            String stateId = userInformation.getUserInformationState().getId();
            if (!TextUtils.isEmpty(stateId)) {
                if ("1".equals(stateId)) {
                    rl_go_identify.setVisibility(View.GONE);
                    // The notification row appears only for a verified user whose notifications
                    // are off; isNotificationEnabled returns false when the context is null.
                    if (!isNotificationEnabled(getActivity())) {
                        rl_notification.setVisibility(View.VISIBLE);
                    } else {
                        rl_notification.setVisibility(View.GONE);
                    }
                } else {
                    rl_go_identify.setVisibility(View.VISIBLE);
                }
            } else {
                // An empty state id shows the identity banner and always hides the notification
                // row.
                rl_go_identify.setVisibility(View.VISIBLE);
                rl_notification.setVisibility(View.GONE);
            }

            LoginUtils.refreshData(getActivity(), data);

            if (!TextUtils.isEmpty(regionCodes)) {
                codeS2Names(regionCodes);
            }
        }
    }

    /**
     * Sends the comma-free or list form of regionCodes unchanged as the "codes" parameter. On
     * success a non-empty names value goes into UserInfo.regionNames and the "userInfo"
     * preferences; an empty value leaves both untouched.
     */
    private void codeS2Names(String regionCodes) {
        RequestInter requestInter = new RequestInter(getActivity());
        String url = Constants.XINDAIKE_SYSTEM_URL + "codes2Names";
        Map<String, String> map = new HashMap<>();
        map.put("codes", regionCodes);
        requestInter.getData(url, false, map);
        requestInter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void parseData(String result) {
                KLog.e(result);

                CodesToNamesBean codesToNamesBean = new Gson().fromJson(result, CodesToNamesBean.class);
                if (codesToNamesBean.isSuccess()) {
                    CodesToNamesBean.DataBean data = codesToNamesBean.getData();
                    String names = data.getNames();
                    if (!TextUtils.isEmpty(names)) {
                        UserInfo.regionNames = names;
                        try {
                            // Mode 0 is MODE_PRIVATE, and commit writes synchronously. If the
                            // fragment has been detached, getActivity() returns null and the
                            // exception is caught, so only the in-memory value is kept.
                            SharedPreferences userInfo = getActivity().getSharedPreferences("userInfo", 0);
                            SharedPreferences.Editor edit = userInfo.edit();
                            edit.putString("regionNames", names);
                            edit.commit();
                        } catch (Exception exception) {
                        }
                    }
                }
            }

            @Override
            public void parseErrorData(String result) {
                KLog.e(result);
            }

            @Override
            public void startLoading() {

            }
        });
    }

    /**
     * Fills the header and wallet from a UserInfoBean and does nothing when success is false. The
     * nickname falls back in order: name, then the verified real name, then phone, else the label
     * is hidden; for example, with name and realName both empty and phone set, the phone number is
     * shown.
     */
    private void parseUserInfoData(String result) {
        Gson gson = new Gson();
        UserInfoBean userInfoBean = gson.fromJson(result, UserInfoBean.class);
        if (userInfoBean.isSuccess()) {
            UserInfoBean.DataBean data = userInfoBean.getData();
            UserInfoBean.DataBean.UserBean user = data.getUser();
            //获取电话号码
            String phone = user.getPhone();
            //获取真实姓名
            String name = user.getName();
            //获取头像
            String imgUrl = user.getImgUrl();
            //新社区推送提醒
            boolean hasNewCommunityNote = user.isHasNewCommunityNote();
            //加载头像
            if (!TextUtils.isEmpty(imgUrl)) {
                // Stored image paths are relative, so the common base part is prefixed before
                // Glide loads them with a circular transform.
                Glide.with(getActivity()).load(Constants.XINDAIKE_COMMON_PART + imgUrl).
                        transform(new GlideCircleTransform(getActivity())).
                        into(iv_user_logo);
            } else {
                iv_user_logo.setImageResource(R.drawable.icon_user_logo);
            }
            //获取uesrinfo
            String userInformationId = user.getUserInformationId();
            // Kept on the fragment; the identity screens here use UserInfo values instead.
            this.userInformationId = userInformationId;
            //用户的推送通知
            UserInfoBean.DataBean.UserBean.PushSet pushSet = user.getPushSet();
            String typeCodes = pushSet.getTypeCodes();
            String openPush = pushSet.getOpenPush();
            // Push preferences are copied into static UserInfo for other screens to read.
            UserInfo.pushTypeCodes = typeCodes;
            UserInfo.openPush = openPush;
            // 获取userInformation
            UserInfoBean.DataBean.UserBean.UserInformationBean userInformation = user.getUserInformation();
            //获取公司
            String parentCompanyName = userInformation.getParentCompanyName();
            //获取userInformation : Name
            String realName = userInformation.getName();
            // 获取userInformationState
            UserInfoBean.DataBean.UserBean.UserInformationBean.UserInformationStateBean userInformationState = userInformation.getUserInformationState();
            //获取认证状态名称
            String state_name = userInformationState.getName();
            //获取userInformationState的id
            String stateId = userInformationState.getId();
            //获取金额
            UserInfoBean.DataBean.UserBean.ConsumeMoneyBean consumeMoney = user.getConsumeMoney();
            String money = consumeMoney.getMoney();
            String validRedPacketSize = consumeMoney.getValidRedPacketSize();
            // The VIP badge is cleared first so that getVipState, called at the end, alone decides
            // whether it comes back.
            tv_nick_name.setCompoundDrawables(null, null, null, null);
            if (!TextUtils.isEmpty(name)) {// 1.设置name
                tv_nick_name.setVisibility(View.VISIBLE);
                tv_nick_name.setText(name);
            } else if (!TextUtils.isEmpty(realName)) {
                tv_nick_name.setVisibility(View.VISIBLE);
                tv_nick_name.setText(realName);
            } else if (!TextUtils.isEmpty(phone)) {
                tv_nick_name.setVisibility(View.VISIBLE);
                tv_nick_name.setText(phone);
            } else {
                tv_nick_name.setVisibility(View.GONE);
            }
            //设置公司
            if (!TextUtils.isEmpty(parentCompanyName)) {
                tv_organization.setVisibility(View.VISIBLE);
                tv_organization.setText(parentCompanyName);
            } else {
                tv_organization.setVisibility(View.GONE);
            }
            //认证百分数
            if (!TextUtils.isEmpty(state_name)) {
                tv_identify_percent.setText(state_name);
                tv_identify_percent2.setText(state_name);
            } else {
                tv_identify_percent.setText("未通过");
                tv_identify_percent2.setText("未通过");
            }
            //userInformationState的id
            if (!TextUtils.isEmpty(stateId)) {
                if ("1".equals(stateId)) {
                    rl_go_identify.setVisibility(View.GONE);
                    // Guarded because the response can arrive after the fragment has been
                    // detached.
                    if (getActivity() != null) {
                        if (!isNotificationEnabled(getActivity())) {
                            rl_notification.setVisibility(View.VISIBLE);
                        } else {
                            rl_notification.setVisibility(View.GONE);
                        }
                    }
                } else {
                    rl_go_identify.setVisibility(View.VISIBLE);
                }
            } else {
                rl_go_identify.setVisibility(View.VISIBLE);
                rl_notification.setVisibility(View.GONE);
            }

            // An empty money or red-packet value is shown as "0" instead of blank.
            if (!TextUtils.isEmpty(money)) {
                tv_money.setText(money);
            } else {
                tv_money.setText("0");
            }
            if (!TextUtils.isEmpty(validRedPacketSize)) {
                tv_red_packet.setText(validRedPacketSize);
            } else {
                tv_red_packet.setText("0");
            }
            // VIP state is fetched only after a successful profile parse, so the badge reflects
            // the current user.
            getVipState();
        }
    }

    /**
     * 判断通知是否打开
     */
    private boolean isNotificationEnabled(Context mContext) {
        boolean flag = false;
        try {
            AppOpsManager appOpsManager = (AppOpsManager) mContext
                    .getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = mContext.getApplicationInfo();

            String pkg = mContext.getApplicationContext().getPackageName();
            int uid = appInfo.uid;

            Class appOpsClazz = Class.forName(AppOpsManager.class.getName());

            Method checkOpNoThrowMethod = appOpsClazz.getMethod("checkOpNoThrow",
                    new Class[]{int.class, int.class, String.class});
            Field opPostNotificationValue = appOpsClazz
                    .getDeclaredField("OP_POST_NOTIFICATION");

            // The field is static, so the argument passed to get is ignored.
            int value = (Integer) opPostNotificationValue
                    .get(Integer.class);
            flag = ((Integer) checkOpNoThrowMethod.invoke(appOpsManager, new Object[]{
                    Integer.valueOf(value), Integer.valueOf(uid), pkg
            })).intValue() == 0;
        } catch (Exception e) {
        }
        return flag;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPointsChange(PointChangeEvent event) {
        // The label receives the points string exactly as sent by getPointTotal.
        if (event != null) {
            tvPoint.setText(event.getPoint());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void registerSuccess(LoginSuccessEvent event) {
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void submitIdentify(IdentifyEvent event) {
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void faceIdentifySuccess(FaceIdentifyEvent event) {
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshBalance(RefreshBalanceEvent event) {
        initData();
    }
}
