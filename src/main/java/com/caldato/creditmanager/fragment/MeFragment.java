/*
 * Builds the account tab, which shows login state, profile, balance, red-packet count, points,
 * auto-order state and VIP status, and sends taps to the matching screens. onCreateView binds the
 * views, sets the title, calls initData and then wires the clicks. When the shared UserInfo.token
 * is non-empty, initData starts network requests whose callbacks fill the views and write values
 * back into UserInfo statics; the user-info response in turn triggers the VIP query and the
 * region-name lookup. EventBus subscriber methods rerun initData after login, identity submission,
 * face verification or a balance refresh, update the points and auto-order views, toggle the VIP
 * tip banner and reset the profile views on logout.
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
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.caldato.creditmanager.event.OutOfLoginEvent;
import com.caldato.creditmanager.event.PointChangeEvent;
import com.caldato.creditmanager.event.RefreshBalanceEvent;
import com.caldato.creditmanager.event.VIPStateChangeEvent;
import com.caldato.creditmanager.utils.GlideCircleTransform;
import com.caldato.creditmanager.utils.Helper;
import com.caldato.creditmanager.utils.LoginUtils;
import com.caldato.creditmanager.utils.klog.KLog;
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

/**
 * The fragment is its own click listener, so every clickable view ends up in onClick, which
 * switches on the view id.
 */
public class MeFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * Shared title-bar views; processTitle hides the back and more controls and sets a fixed
	 * title.
	 */
	private ImageView mIvBack;
	private TextView mTvTitle;
	private TextView mTvMore;

	/**
	 * Shown only when the identity state id is "1" and isNotificationEnabled returns false; hidden
	 * when the id is empty and on logout.
	 */
	private RelativeLayout rl_notification;
	/**
	 * Identity banner: hidden when the state id is "1", shown for any other or empty id, and
	 * hidden by tv_close or on logout.
	 */
	private RelativeLayout rl_go_identify;
	private TextView tv_toggle;
	private TextView tv_go_identify;
	private TextView tv_close;
	private RelativeLayout ll_user_go;
	private LinearLayout ll_login;
	private LinearLayout ll_unlogin;
	private ImageView iv_user_logo;
	private TextView tv_user_name;
	private TextView tv_nick_name;
	private TextView tv_organization;
	private LinearLayout ll_money;
	private LinearLayout ll_red_packet;
	private TextView tv_money;
	private TextView tv_red_packet;

	private TextView tv_phone;
	private TextView tv_identify_percent;
	private RelativeLayout rl_identify;
	private RelativeLayout rl_recharge;
	private RelativeLayout rl_invite;
	private RelativeLayout rl_service;
	private RelativeLayout rl_question;
	private RelativeLayout rl_setting;
	private RelativeLayout rl_my_note;
	private RelativeLayout rl_wxgzh;
	private ImageView iv_new_note_notice;
	private TextView tvPoint;
	/**
	 * Text and background reflect the server's auto-buy setting fetched in getAutoBuyState.
	 */
	private TextView tvAutoOrderSwitch;
	/**
	 * VIP tip banner whose visibility is driven only by VIPStateChangeEvent in vipStateChange.
	 */
	private View vipLayout;
	private ImageView ivVipClose;
	private TextView tvVIPMsg;
	private TextView tvVIPTitle;

	/**
	 * Recreated on each logged-in initData for the consume-user request; other requests use their
	 * own local RequestInter.
	 */
	private RequestInter inter;
	/**
	 * Assigned from the user-info response in parseUserInfoData.
	 */
	private String userInformationId;

	/**
	 * Must run after onCreateView has bound these fields, otherwise the calls hit null. Views with
	 * no field (ll_point, ll_auto_order, rl_my_vip, rl_work) get their listener directly in
	 * onCreateView.
	 */
	private void initListener() {
		tv_toggle.setOnClickListener(this);
		tv_go_identify.setOnClickListener(this);
		tv_close.setOnClickListener(this);
		ll_user_go.setOnClickListener(this);
		ll_money.setOnClickListener(this);
		ll_red_packet.setOnClickListener(this);
		rl_identify.setOnClickListener(this);
		rl_recharge.setOnClickListener(this);
		rl_invite.setOnClickListener(this);
		rl_service.setOnClickListener(this);
		rl_question.setOnClickListener(this);
		rl_setting.setOnClickListener(this);
		rl_my_note.setOnClickListener(this);
		rl_wxgzh.setOnClickListener(this);
	}


	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// attachToRoot is false because the fragment framework attaches the returned view to the
		// container itself.
		View v = inflater.inflate(R.layout.me_fragment, container, false);
		mIvBack = v.findViewById(R.id.iv_back);
		mTvTitle = v.findViewById(R.id.tv_title);
		mTvMore = v.findViewById(R.id.tv_more);
		rl_notification = v.findViewById(R.id.rl_notification);
		tv_toggle = v.findViewById(R.id.tv_toggle);
		rl_go_identify = v.findViewById(R.id.rl_go_identify);
		tv_go_identify = v.findViewById(R.id.tv_go_identify);
		tv_close = v.findViewById(R.id.tv_close);
		ll_user_go = v.findViewById(R.id.ll_user_go);
		ll_login = v.findViewById(R.id.ll_login);
		ll_unlogin = v.findViewById(R.id.ll_unlogin);
		tv_phone = v.findViewById(R.id.tv_phone);
		iv_user_logo = v.findViewById(R.id.iv_user_logo);
		tv_user_name = v.findViewById(R.id.tv_user_name);
		tv_nick_name = v.findViewById(R.id.tv_nick_name);
		tv_organization = v.findViewById(R.id.tv_organization);
		ll_money = v.findViewById(R.id.ll_money);
		ll_red_packet = v.findViewById(R.id.ll_red_packet);
		tv_money = v.findViewById(R.id.tv_money);
		tv_red_packet = v.findViewById(R.id.tv_red_packet);
		tv_identify_percent = v.findViewById(R.id.tv_identify_percent);
		rl_identify = v.findViewById(R.id.rl_identify);
		rl_recharge = v.findViewById(R.id.rl_recharge);
		rl_invite = v.findViewById(R.id.rl_invite);
		rl_service = v.findViewById(R.id.rl_service);
		rl_question = v.findViewById(R.id.rl_question);
		rl_setting = v.findViewById(R.id.rl_setting);
		rl_my_note = v.findViewById(R.id.rl_my_note);
		rl_wxgzh = v.findViewById(R.id.rl_wxgzh);
		iv_new_note_notice = v.findViewById(R.id.iv_new_note_notice);
		// These views are not kept in fields; only their click routing to onClick is needed.
		v.findViewById(R.id.ll_point).setOnClickListener(this);
		v.findViewById(R.id.ll_auto_order).setOnClickListener(this);
		v.findViewById(R.id.rl_my_vip).setOnClickListener(this);
		tvPoint=v.findViewById(R.id.tv_point);
		tvAutoOrderSwitch=v.findViewById(R.id.tv_auto_order_switch);
		vipLayout = v.findViewById(R.id.cl_tip_vip);
		ivVipClose = v.findViewById(R.id.iv_vip_close);
		tvVIPMsg = v.findViewById(R.id.tv_vip_message);
		tvVIPTitle = v.findViewById(R.id.tv_vip);

		v.findViewById(R.id.rl_work).setOnClickListener(this);

		// processTitle and initData both touch bound fields, so they must follow the lookups
		// above; initData only changes visibility and starts requests, so running it before
		// initListener is harmless.
		processTitle();
		initData();
		initListener();
		return v;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}

	@Override
	public void setListener() {

	}

	private void processTitle() {
		mIvBack.setVisibility(View.GONE);
		mTvMore.setVisibility(View.GONE);
		mTvTitle.setText("我的");
	}

	@Override
	public void onClick(View view) {
		// Entries that open personal screens check that UserInfo.token is non-empty and otherwise
		// open login through ParseActivity.toLogin; VIP, questions, service, settings, the dialog,
		// cooperation and the settings toggle need no token.
		switch (view.getId()){
			case R.id.tv_go_identify:
			case R.id.rl_identify:
				goIdentify();
				break;
			// Hides the identity banner only for the current view; the next user-info response can
			// show it again when the state id is not "1".
			case R.id.tv_close:
				rl_go_identify.setVisibility(View.GONE);
				break;
			case R.id.ll_user_go:
				if (!TextUtils.isEmpty(UserInfo.token)){
					startActivity(new Intent(getActivity(), UserInfoEditActivity.class));
				}else {
					ParseActivity.toLogin(getContext());
				}
				break;
			case R.id.ll_red_packet:
				if (!TextUtils.isEmpty(UserInfo.token)){
					startActivity(new Intent(getActivity(), RedPacketActivity.class));
				}else {
					ParseActivity.toLogin(getContext());
				}
				break;
			case R.id.rl_invite:
				if (!TextUtils.isEmpty(UserInfo.token)){
					startActivity(new Intent(getActivity(), InviteFriendActivity.class));
				}else {
					ParseActivity.toLogin(getContext());
				}

				break;
			case R.id.rl_recharge:
			case R.id.ll_money:
				if (!TextUtils.isEmpty(UserInfo.token)){
					startActivity(new Intent(getActivity(), RechargeActivity.class));
				}else {
					ParseActivity.toLogin(getContext());
				}
				break;
			case R.id.ll_point:
				if (!TextUtils.isEmpty(UserInfo.token)) {
					startActivity(new Intent(getActivity(), MyPointActivity.class));
				} else {
					ParseActivity.toLogin(getContext());
				}
				break;
			case R.id.rl_my_vip:
				ParseActivity.toWebActivity(getContext(), Helper.getVIPUrl(getContext()));
				break;
			case R.id.rl_question:
				startActivity(new Intent(getActivity(), FrequentlyQuestionActivity.class));
				break;
			case R.id.rl_service:
				startActivity(new Intent(getActivity(), ConnectServiceActivity.class));
				break;
			case R.id.rl_setting:
				startActivity(new Intent(getActivity(), SettingActivity.class));
				break;
			case R.id.rl_my_note:
				if (!TextUtils.isEmpty(UserInfo.token)) {
					startActivity(new Intent(getActivity(), MyNoteActivity.class));
				} else {
					ParseActivity.toLogin(getContext());
				}
				break;
			case R.id.rl_wxgzh:
				// The dialog is shown before its listener is set; OK only dismisses it, and
				// touching outside also closes it.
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
			case R.id.rl_work:
				ParseActivity.toActivity(getContext(), BusinessCooperationActivity.class);
				break;
			case R.id.tv_toggle:
				// Opens the system app-details settings page for this app's package, as returned
				// by ContextUtil.getPackageName.
				Intent intent = new Intent();
				intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
				intent.setData(Uri.fromParts("package", ContextUtil.getPackageName(), null));
				startActivity(intent);
				break;
			case R.id.ll_auto_order:
				// Same state switch as goIdentify except for the last branch: "-1" opens the
				// identity form, "0" shows a dialog that only closes, and any other value,
				// including null, opens AutomaticOrderActivity.
				if (TextUtils.isEmpty(UserInfo.token)){
					ParseActivity.toLogin(getContext());
					return;
				}
				if ("-1".equals(UserInfo.userInformationStateId)) {
					startActivity(new Intent(getActivity(), IdentifyManagerTwoActivity.class));
				}else if ("0".equals(UserInfo.userInformationStateId)) {
					final IdentifyStateDialog identifyStateDialog = new IdentifyStateDialog(getActivity());
					identifyStateDialog.setCanceledOnTouchOutside(true);
					identifyStateDialog.setOnOkListener(new IdentifyStateDialog.OnOkListener() {
						@Override
						public void onOk() {
							identifyStateDialog.dismiss();
						}
					});
					identifyStateDialog.show();
				}else{
					startActivity(new Intent(getActivity(), AutomaticOrderActivity.class));
				}
				break;
			default:
				break;
		}
	}

	private void goIdentify() {
		// Without a token it goes to login. With one, the state id picks the target: "-1" opens
		// IdentifyManagerTwoActivity, "0" shows the state dialog, and anything else (for example
		// "1") opens IdentifyManagerOverActivity with UserInfo.userInformationStateId under the
		// extra key "userInformationId".
		if (!TextUtils.isEmpty(UserInfo.token)){
			if ("-1".equals(UserInfo.userInformationStateId)) {
				startActivity(new Intent(getActivity(), IdentifyManagerTwoActivity.class));
			}else if ("0".equals(UserInfo.userInformationStateId)) {
				final IdentifyStateDialog identifyStateDialog = new IdentifyStateDialog(getActivity());
				identifyStateDialog.setCanceledOnTouchOutside(true);
				identifyStateDialog.setOnOkListener(new IdentifyStateDialog.OnOkListener() {
					@Override
					public void onOk() {
						identifyStateDialog.dismiss();
					}
				});
				identifyStateDialog.show();
			}else{
				Intent intent = new Intent(getActivity(), IdentifyManagerOverActivity.class);
				intent.putExtra("userInformationId", UserInfo.userInformationStateId);
				startActivity(intent);
			}
		}else {
			ParseActivity.toLogin(getContext());
		}
	}

	@Override
	public void initData() {
		// Logged out, it only switches to the unlogin layout and resets the VIP title, with no
		// requests. Logged in, it fires four requests: the consume-user data, the point total, the
		// auto-buy state and the VIP tip state.
		if (TextUtils.isEmpty(UserInfo.token)){
			ll_login.setVisibility(View.GONE);
			ll_unlogin.setVisibility(View.VISIBLE);
			tvVIPTitle.setText("成为VIP");
		}else {
			ll_login.setVisibility(View.VISIBLE);
			ll_unlogin.setVisibility(View.GONE);
			inter = new RequestInter(getActivity());
			String url = Constants.XINDAIKE_CONSUME_URL + "getConsumeUser";
			inter.getData(url, false, null);
			inter.setRequestListener(new RequestInter.RequestListener() {
				@Override
				public void startLoading() {

				}

				@Override
				public void parseData(String jsonObject) {
					// A response containing the token-invalid text shows a toast and logs out via
					// LoginUtils.outOfLogin. Otherwise the same JSON is mapped twice: into
					// UserInfoBean for the profile views, then into LoginSuccessBean for the
					// banners and the stored login data. The second pass runs last, so its banner
					// decisions win.
					if (jsonObject.contains("令牌失效")){
						Toast.makeText(getActivity(), "登录失效，请重新登录", Toast.LENGTH_SHORT).show();
						LoginUtils.outOfLogin(getActivity());
					}else{
						parseUserInfoData(jsonObject);
						parseUserInfoDataByLogin(jsonObject);
					}
				}

				@Override
				public void parseErrorData(String jsonObject) {

				}
			});
			getPointTotal();
			getAutoBuyState();
			getVipShowState();
		}
	}

	/**
	 * 获取VIP状态
	 */
	private void getVipState(){
		// Called only at the end of parseUserInfoData, after the nickname badge has been cleared
		// there. Any missing field, parse exception or a false isValid falls through to the lines
		// after the try, which clear the badge and set UserInfo.isVIP to false. The early return
		// in the valid branch is what stops that fall-through from undoing the badge.
		requestData(Constants.XINDAIKE_CONSUME_URL + "getVipMyself", null, new RequestInter.RequestListener() {
			@Override
			public void startLoading() {

			}

			@Override
			public void parseData(String jsonObject) {
				try {
					JSONObject object = new JSONObject(jsonObject).getJSONObject("data").getJSONObject("item");
					if (object.getBoolean("isValid")){
						UserInfo.isVIP=true;
						Drawable vipIcon = getResources().getDrawable(R.drawable.me_vip_icon);
						// setCompoundDrawables draws nothing without bounds, so the drawable's
						// minimum size is set first; the 6 passed below is in pixels.
						vipIcon.setBounds(0, 0, vipIcon.getMinimumWidth(), vipIcon.getMinimumHeight());
						tv_nick_name.setCompoundDrawables(null, null, vipIcon, null);
						tv_nick_name.setCompoundDrawablePadding(6);
						tvVIPTitle.setText("我的VIP");
						return;
					}
				}catch (Exception e){}
				tv_nick_name.setCompoundDrawables(null,null,null,null);
				UserInfo.isVIP=false;
				tvVIPTitle.setText("成为VIP");
			}

			@Override
			public void parseErrorData(String jsonObject) {

			}
		});
	}

	/**
	 * 获取vip的通知状态
	 */
	private void getVipShowState(){
		// Stores showNotification in UserInfo.showVIPTip and posts an event only when it is true,
		// which makes vipStateChange show the banner. A false value or a parse failure posts
		// nothing and leaves the banner as it was.
		requestData(Constants.XINDAIKE_CONSUME_URL + "getVipNotificationMyself", null, new RequestInter.RequestListener() {
			@Override
			public void startLoading() {

			}

			@Override
			public void parseData(String jsonObject) {
				try {
					JSONObject object = new JSONObject(jsonObject).getJSONObject("data");
					boolean showVIPTip = object.getBoolean("showNotification");
					UserInfo.showVIPTip=showVIPTip;
					if (showVIPTip)
						EventBus.getDefault().post(new VIPStateChangeEvent(UserInfo.showVIPTip));
				}catch (Exception e){
				}
			}

			@Override
			public void parseErrorData(String jsonObject) {

			}
		});
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void vipStateChange(VIPStateChangeEvent event){
		// Listeners are reinstalled on every event. The close button sets the flag to false and
		// posts a false event, which comes back into this method and hides the banner.
		vipLayout.setVisibility(event.isOpen()?View.VISIBLE:View.GONE);
		tvVIPMsg.setText("成为VIP,享600元红包及每日可秒单2次");
		vipLayout.setOnClickListener(
				v -> ParseActivity.toWebActivity(getContext(), Helper.getVIPUrl(getContext()))
		);
		ivVipClose.setOnClickListener(
				v -> {
					UserInfo.showVIPTip=false;
					EventBus.getDefault().post(new VIPStateChangeEvent(UserInfo.showVIPTip));
				}
		);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void autoBuyChange(AutoBuyChangeEvent event){
		// Re-queries the server instead of reading anything from the event.
		getAutoBuyState();
	}

	private void getAutoBuyState(){
		// On success the label shows the on-text with bg_auto_order_open when auto-buy is open,
		// and the off-text with resource 0 (no background) when it is closed. A failed flag or any
		// exception, such as a null data or item, falls through to the same off look.
		requestData(Constants.XINDAIKE_CONSUME_URL + "getAutoBuySettingMyself", null, new RequestInter.RequestListener() {
			@Override
			public void startLoading() {

			}

			@Override
			public void parseData(String jsonObject) {
				try {
					AutoOrderSaveData autoOrderSaveData = new Gson().fromJson(jsonObject, AutoOrderSaveData.class);
					if (autoOrderSaveData.isSuccess()){
						tvAutoOrderSwitch.setText(autoOrderSaveData.getData().getItem().isAutoBuyOpen()?"已开启":"去开启");
						tvAutoOrderSwitch.setBackgroundResource(autoOrderSaveData.getData().getItem().isAutoBuyOpen()?R.drawable.bg_auto_order_open:0);
						return;
					}
				}catch (Exception e){}
				tvAutoOrderSwitch.setText("去开启");
				tvAutoOrderSwitch.setBackgroundResource(0);
			}

			@Override
			public void parseErrorData(String jsonObject) {

			}
		});
	}

	/***
	 * 获取积分合计
	 */
	public void getPointTotal(){
		// Uses a local RequestInter and does not touch tvPoint itself: the parsed pointsSum is
		// posted as a PointChangeEvent, and onPointsChange or any other subscriber shows it. Being
		// public, it can be called from outside to refresh the total.
		RequestInter inter = new RequestInter(getContext());
		String url = Constants.XINDAIKE_POINTS + "getPointsMyself";
		inter.getData(url, false, null);
		inter.setRequestListener(new RequestInter.RequestListener() {
			@Override
			public void startLoading() {

			}
			@Override
			public void parseData(String jsonObject) {
				try {
					JSONObject object = new JSONObject(jsonObject).getJSONObject("data");
					EventBus.getDefault().post(new PointChangeEvent(object.getString("pointsSum")));
				}catch (Exception e){
					EventBus.getDefault().post(String.valueOf(0));
				}
			}

			@Override
			public void parseErrorData(String jsonObject) {

			}
		});
	}

	private void parseUserInfoDataByLogin(String jsonObject){
		// Shows the identity banner for an empty state id or any id other than "1". For an id
		// other than "1" the notification banner keeps its state; for an empty id it is hidden.
		// LoginUtils.refreshData then receives the parsed data, and non-empty region codes start
		// the name lookup.
		KLog.e(jsonObject);
		LoginSuccessBean loginSuccessBean = new Gson().fromJson(jsonObject, LoginSuccessBean.class);
		if (loginSuccessBean.isSuccess()){
			LoginSuccessBean.DataBean data = loginSuccessBean.getData();
			LoginSuccessBean.DataBean.UserBean user = data.getUser();
			String regionCodes = user.getRegionCodes();
			String id = user.getUserInformation().getUserInformationState().getId();
			if (!TextUtils.isEmpty(id)){
				if ("1".equals(id)){
					rl_go_identify.setVisibility(View.GONE);
					// Unlike the matching branch in parseUserInfoData, getActivity() is passed
					// here without a null check.
					if (!isNotificationEnabled(getActivity())){
						rl_notification.setVisibility(View.VISIBLE);
					}else{
						rl_notification.setVisibility(View.GONE);
					}
				}else {
					rl_go_identify.setVisibility(View.VISIBLE);
				}
			}else{
				rl_go_identify.setVisibility(View.VISIBLE);
				rl_notification.setVisibility(View.GONE);
			}
			LoginUtils.refreshData(getActivity(), data);
			if (!TextUtils.isEmpty(regionCodes)){
				codeS2Names(regionCodes);
			}
		}
	}

	private void codeS2Names(String codes){
		// Sends the codes as the "codes" parameter. A non-empty names string is kept in
		// UserInfo.regionNames and written to the "userInfo" preferences under "regionNames";
		// commit writes synchronously.
		RequestInter inter1 = new RequestInter(getActivity());
		String url = Constants.XINDAIKE_SYSTEM_URL + "codes2Names";
		Map<String,String> map = new HashMap<>();
		map.put("codes", codes);
		inter1.getData(url, false, map);
		inter1.setRequestListener(new RequestInter.RequestListener() {
			@Override
			public void startLoading() {

			}

			@Override
			public void parseData(String jsonObject) {
				KLog.e(jsonObject);
				CodesToNamesBean codesToNamesBean = new Gson().fromJson(jsonObject, CodesToNamesBean.class);
				if (codesToNamesBean.isSuccess()){
					String names = codesToNamesBean.getData().getNames();
					if (!TextUtils.isEmpty(names)){
						UserInfo.regionNames = names;
						try {

							// getActivity() returns null once the fragment is detached; the empty
							// catch then drops the write, although UserInfo.regionNames is already
							// set.
							SharedPreferences sp = getActivity().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
							SharedPreferences.Editor edit = sp.edit();
							edit.putString("regionNames",names);
							edit.commit();
						}catch (Exception e){
						}
					}
				}
			}

			@Override
			public void parseErrorData(String jsonObject) {
				KLog.e(jsonObject);
			}
		} );
	}

	private void parseUserInfoData(String jsonObject) {
		// Fills the avatar, new-note dot, push settings in UserInfo, display name, organization,
		// identity label, banners, balance and red-packet count, then starts getVipState. Several
		// nested getters (push set, user information, its state, consume money) are dereferenced
		// without null checks.
		UserInfoBean userInfoBean = new Gson().fromJson(jsonObject, UserInfoBean.class);
		if (userInfoBean.isSuccess()) {
			UserInfoBean.DataBean.UserBean user = userInfoBean.getData().getUser();
			String phone = user.getPhone();
			String name = user.getName();
			String imgUrl = user.getImgUrl();
			boolean hasNewCommunityNote = user.isHasNewCommunityNote();
			if (!TextUtils.isEmpty(imgUrl)){
				// The relative image path is prefixed with XINDAIKE_COMMON_PART and loaded through
				// Glide with a circular transform; an empty path leaves the current image.
				Glide.with(getActivity()).load(Constants.XINDAIKE_COMMON_PART + imgUrl).transform(new GlideCircleTransform(getActivity())).into(iv_user_logo);
			}
			if (hasNewCommunityNote){
				iv_new_note_notice.setVisibility(View.VISIBLE);
			}else {
				iv_new_note_notice.setVisibility(View.GONE);
			}
			userInformationId = user.getUserInformationId();
			UserInfoBean.DataBean.UserBean.PushSet pushSet = user.getPushSet();
			String typeCodes = pushSet.getTypeCodes();
			String openPush = pushSet.getOpenPush();
			UserInfo.pushTypeCodes = typeCodes;
			UserInfo.openPush = openPush;
			UserInfoBean.DataBean.UserBean.UserInformationBean userInformation = user.getUserInformation();
			String parentCompanyName = userInformation.getParentCompanyName();
			String userName = userInformation.getName();
			UserInfoBean.DataBean.UserBean.UserInformationBean.UserInformationStateBean userInformationState = userInformation.getUserInformationState();
			String name1 = userInformationState.getName();
			String id = userInformationState.getId();
			UserInfoBean.DataBean.UserBean.ConsumeMoneyBean consumeMoney = user.getConsumeMoney();
			String money = consumeMoney.getMoney();
			String validRedPacketSize = consumeMoney.getValidRedPacketSize();
			// The VIP badge is cleared on every refresh; getVipState adds it back only for a valid
			// VIP.
			tv_nick_name.setCompoundDrawables(null, null, null, null);
			// Display-name priority is nickname, then the identity name, then the phone. For
			// example, with an empty nickname, identity name "A" and any phone, "A" is shown. When
			// all three are empty, the logged-out layout is shown.
			if (!TextUtils.isEmpty(name)) {//个人昵称不为空
				ll_unlogin.setVisibility(View.GONE);
				ll_login.setVisibility(View.VISIBLE);
				tv_nick_name.setVisibility(View.VISIBLE);
				tv_nick_name.setText(name);
			} else if (!TextUtils.isEmpty(userName)) {//姓名不为空
				ll_unlogin.setVisibility(View.GONE);
				ll_login.setVisibility(View.VISIBLE);
				tv_nick_name.setVisibility(View.VISIBLE);
				tv_nick_name.setText(userName);
			} else if (!TextUtils.isEmpty(phone)) {//手机号不为空
				ll_unlogin.setVisibility(View.GONE);
				ll_login.setVisibility(View.VISIBLE);
				tv_nick_name.setVisibility(View.VISIBLE);
				tv_nick_name.setText(phone);
			} else {//其余都为空，认为未登录
				ll_login.setVisibility(View.GONE);
				ll_unlogin.setVisibility(View.VISIBLE);
				tv_nick_name.setVisibility(View.GONE);
			}
			if (!TextUtils.isEmpty(parentCompanyName)) {
				tv_organization.setVisibility(View.VISIBLE);
				tv_organization.setText(parentCompanyName);
			} else {
				tv_organization.setVisibility(View.GONE);
			}
			// An empty state name, money or red-packet value leaves the previous text in place.
			if (!TextUtils.isEmpty(name1)) {
				tv_identify_percent.setText(name1);
			}
			if (!TextUtils.isEmpty(id)) {
				if ("1".equals(id)) {
					rl_go_identify.setVisibility(View.GONE);
					// Checked because isNotificationEnabled needs a context and the response may
					// arrive after the fragment is detached.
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
			if (!TextUtils.isEmpty(money)) {
				tv_money.setText(money);
			}
			if (!TextUtils.isEmpty(validRedPacketSize)){
				tv_red_packet.setText(validRedPacketSize);
			}
			getVipState();
		}
	}

	/**
	 * 判断是否开启了消息推送开关
	 */
	private boolean isNotificationEnabled(Context context) {

		// Reads the AppOpsManager constant OP_POST_NOTIFICATION through reflection and calls
		// checkOpNoThrow(op, uid, package); a result of 0, which is AppOpsManager.MODE_ALLOWED,
		// means notifications are allowed. Because the field is static, the argument passed to
		// Field.get is ignored. Any reflection failure returns false, which makes callers show the
		// notification banner.
		Class appOpsClass = null;
		try {
			AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
			ApplicationInfo appInfo = context.getApplicationInfo();
			String pkg = context.getApplicationContext().getPackageName();
			int uid = appInfo.uid;

			appOpsClass = Class.forName(AppOpsManager.class.getName());
			Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
			Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");

			int value = (int) opPostNotificationValue.get(Integer.class);
			return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == 0);
		} catch (Exception e) {
			return false;
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void registerSuccess(LoginSuccessEvent loginSuccessEvent){
		// Login, identity submission, face verification and balance refresh events all rerun the
		// whole initData, so every logged-in request is sent again.
		if (loginSuccessEvent != null){
			initData();
		}
	}

	/**
	 * 提交审核成功
	 * @param identifyEvent
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void submitIdentify(IdentifyEvent identifyEvent){
		if (identifyEvent != null){
			initData();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onPointsChange(PointChangeEvent changeEvent){
		// Shows the point total carried by the event as a string, unchanged.
		if(changeEvent!=null){
			tvPoint.setText(changeEvent.getPoint());
		}
	}

	/**
	 * 人脸认证成功
	 * @param faceIdentifyEvent
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void faceIdentifySuccess(FaceIdentifyEvent faceIdentifyEvent){
		if (faceIdentifyEvent != null){
			initData();
		}
	}

	/**
	 * 退出登录
	 * @param OutOfLoginEvent
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void outOfLogin(OutOfLoginEvent OutOfLoginEvent){
		// Switches to the logged-out layout, hides both banners and resets the name, organization,
		// balance, red-packet count, identity label and avatar to defaults without any request.
		// The nickname, points, auto-order label and VIP views keep their previous content until
		// the next initData.
		if (OutOfLoginEvent != null) {
			ll_login.setVisibility(View.GONE);
			ll_unlogin.setVisibility(View.VISIBLE);
			tv_user_name.setText("");
			tv_organization.setText("");
			tv_money.setText("0.0");
			tv_red_packet.setText("0");
			tv_identify_percent.setText("未认证");
			rl_notification.setVisibility(View.GONE);
			rl_go_identify.setVisibility(View.GONE);
			iv_user_logo.setImageResource(R.drawable.icon_user_logo);
		}

	}

	/**
	 * 刷新余额
	 * @param refreshBalanceEvent
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void refreshBalance(RefreshBalanceEvent refreshBalanceEvent){
		// A balance refresh goes through the full initData, so profile, points, auto-buy and VIP
		// tip are refetched along with the balance.
		if (refreshBalanceEvent != null) {
			initData();
		}

	}

}
