/*
 * Runs the credit-manager identity step, in which the user passes face recognition through one of
 * two providers before the second identity screen opens. On creation it fires three requests: the
 * user's profile, which pre-fills name and ID number; the udcredit callback URL; and the server's
 * face-recognition switches, which set isUdFace, isAliFace and isShowBtn. The udcredit path builds
 * a signed AuthBuilder chain, and its result listener branches on op_type. The Ali path first
 * fetches a token, then starts AliFaceIdentifyUtil. Either path, on a pass, reports the result to
 * the server, submits the user information and opens IdentifyManagerTwoActivity. The Ali entry
 * points share the isStart/time/runnable throttle.
 */
package com.caldato.creditmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorritor.api.AuthBuilder;
import com.lorritor.api.OnResultListener;
import com.lorritor.component.AuthComponentFactory;
import com.lorritor.component.CompareItemFactory;
import com.lorritor.component.CompareItemSession;
import com.lorritor.util.Md5;
import com.lorritor.util.ToastUtil;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.bean.AliFaceTokenBean;
import com.caldato.creditmanager.bean.CompareFaceBean;
import com.caldato.creditmanager.bean.FaceIdentifySetBean;
import com.caldato.creditmanager.bean.IdentifyResultBean;
import com.caldato.creditmanager.bean.UDOCRBean;
import com.caldato.creditmanager.bean.UDUrlBean;
import com.caldato.creditmanager.bean.UserInfoBean;
import com.caldato.creditmanager.bean.VerifyCompareBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.event.CommonEvent;
import com.caldato.creditmanager.event.IdentifyEvent;
import com.caldato.creditmanager.utils.AliFaceIdentifyUtil;
import com.caldato.creditmanager.utils.DialogUtil;
import com.caldato.creditmanager.utils.IdCardValidator;
import com.caldato.creditmanager.utils.SimpleOptionDialogListener;
import com.caldato.creditmanager.utils.klog.KLog;
import com.caldato.creditmanager.view.IdentifyFailDialog;
import com.google.gson.Gson;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens for clicks itself, so every clickable view is routed through the single onClick switch
 * by view id.
 */
public class IdentifyManagerActivityBack extends BaseActivity implements View.OnClickListener {
	private LinearLayout mIvBack;
	private TextView mTvTitle;
	private TextView mTvMore;
	private ImageView iv_identify_card;
	private EditText et_name;
	private EditText et_id_card;
	private Button btn_next;
	/**
	 * Trimmed form values, written only by checkInputInfo; the udcredit verify-compare chain
	 * passes them to setNameAndNumber, and the Ali success path forwards them to the second
	 * screen.
	 */
	private String name;
	private String id_card;
	private AVLoadingIndicatorView av_loading;
	private LinearLayout ll_input;
	private String contactAddress;
	private String parentCompanyName;
	private String companyTypeName;
	/**
	 * Name and ID number read from the ID card by the udcredit OCR step (op_type 0), later used
	 * when the face compare (op_type 8) passes.
	 */
	private String id_name;
	private String id_number;
	private TextView tv_change_identify;
	private TextView tv_no_card_identify;
	/**
	 * True shows the udcredit layout, with the input form and next button; false shows the Ali
	 * layout, with the no-card link. setFaceIdentifyType applies it to the views.
	 */
	private boolean isShowBtn = false;
	/**
	 * Chooses the biz value sent when requesting an Ali token: the card click sets it true, and
	 * the next button and no-card link set it false.
	 */
	private boolean isHaveCard = true;
	//地宝回调地址
	private String udcreditNotifyUrl = Constants.IPADDRESS + "/creditUnion/udcreditNotify";
	/**
	 * Set from the server switches; false until the config reply arrives, so clicks made before it
	 * land in the "unavailable" toast branches.
	 */
	private boolean isUdFace = false;
	private boolean isAliFace = false;
	/**
	 * Click throttle for the Ali entry points: set on start and cleared by runnable once the
	 * countdown reaches zero.
	 */
	private boolean isStart = false;
	/**
	 * Seconds left in the throttle countdown; each Ali entry resets it to 3 before starting
	 * runnable.
	 */
	private int time = 3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_identify_manager);
		initView();
		// initData issues network requests whose callbacks touch views, so it runs after initView
		// has looked them up.
		initData();
		setListener();
	}

	@Override
	public void initView() {
		mIvBack = (LinearLayout) findViewById(R.id.ll_back);
		mTvTitle = (TextView) findViewById(R.id.tv_title);
		mTvMore = (TextView) findViewById(R.id.tv_more);
		iv_identify_card = (ImageView) findViewById(R.id.iv_identify_card);
		et_name = (EditText) findViewById(R.id.et_name);
		et_id_card = (EditText) findViewById(R.id.et_id_card);
		btn_next = (Button) findViewById(R.id.btn_next);
		av_loading = (AVLoadingIndicatorView) findViewById(R.id.av_loading);
		ll_input = (LinearLayout) findViewById(R.id.ll_input);
		tv_change_identify = (TextView) findViewById(R.id.tv_change_identify);
		tv_no_card_identify = (TextView) findViewById(R.id.tv_no_card_identify);

		mTvTitle.setText("信贷经理认证");
		mTvMore.setVisibility(View.GONE);

	}

	@Override
	public void initData() {
		// The three requests are independent and none waits on another, so their replies can
		// arrive in any order.
		getUserInfo();
		getUdcreditNotifyUrl();
		getFaceRecognitionConfig();
	}


	/**
	 * Tells the server which provider produced a face-recognition attempt: udcredit for true,
	 * alicredit for false. The reply is only logged.
	 */
	private void applyFaceRecognition(final boolean isUdcreditType) {
		RequestInter requestInter = new RequestInter(this);
		// Called after every udcredit compare result (op_type 8 and 9), on a udcredit error
		// (op_type -1) and on an Ali success.
		String url = Constants.XINDAIKE_CONSUME_URL + "applyFaceRecognition";
		Map<String, String> parms = new HashMap<>();
		if (isUdcreditType) {
			parms.put("type", "udcredit");
		} else {
			parms.put("type", "alicredit");
		}
		requestInter.getData(url, false, parms);
		requestInter.setRequestListener(new RequestInter.RequestListener() {

			@Override
			public void startLoading() {

			}

			@Override
			public void parseData(String json) {
				KLog.e(json);
			}

			@Override
			public void parseErrorData(String json) {
				KLog.e(json);
			}
		});
	}

	/**
	 * 人脸识别配置
	 */
	private void getFaceRecognitionConfig() {
		// Fetches the provider switches; only a successful reply reaches parseIdentifySetData, and
		// an error leaves both providers disabled.
		RequestInter requestInter = new RequestInter(this);
		String url = Constants.XINDAIKE_CONSUME_URL + "getFaceRecognitionConfig";
		requestInter.getData(url, false, null);
		requestInter.setRequestListener(new RequestInter.RequestListener() {

			@Override
			public void startLoading() {

			}

			@Override
			public void parseData(String json) {
				KLog.e(json);
				parseIdentifySetData(json);
			}

			@Override
			public void parseErrorData(String json) {
				KLog.e(json);
			}
		});
	}

	/**
	 * Turns the server switches into UI mode. When udcredit is open, it wins and the udcredit
	 * layout is shown. When only Ali is open, the Ali layout is shown. When neither is open, the
	 * flags stay false and the layout is left as inflated.
	 */
	private void parseIdentifySetData(String json) {
		Gson gson = new Gson();
		FaceIdentifySetBean faceIdentifySetBean = gson.fromJson(json, FaceIdentifySetBean.class);
		if (faceIdentifySetBean.isSuccess()) {
			FaceIdentifySetBean.DataBean data = faceIdentifySetBean.getData();
			String alicreditOpen = data.getAlicreditOpen();
			String udcreditOpen = data.getUdcreditOpen();
			String RecognitionConfigExpression = data.getRecognitionConfigExpression();
			// A value must equal "open" exactly; any other text, including null, counts as closed.
			if ("open".equals(udcreditOpen)) {
				isUdFace = true;
				isShowBtn = true;
				setFaceIdentifyType();
			}

			// With both open, isAliFace is still set so that tv_change_identify can switch over to
			// Ali later.
			if ("open".equals(alicreditOpen)) {
				isAliFace = true;
				if (!isUdFace) {
					isShowBtn = false;
					setFaceIdentifyType();
				}

			}
		}
	}

	/**
	 * Requests a one-time token for the Ali flow; the biz value depends on isHaveCard, so callers
	 * set that flag first.
	 */
	private void getAliFaceIdentifyToken() {
		RequestInter requestInter = new RequestInter(this);
		String url = Constants.XINDAIKE_CONSUME_URL + "alicreditGetToken";
		Map<String, String> params = new HashMap<>();
		if (isHaveCard) {
			params.put("biz", "NiuniuOCR");
		} else {
			params.put("biz", "NiuniuManual");
		}
		// An error reply is ignored, so the flow just stops; the throttle still clears after three
		// seconds.
		requestInter.getData(url, false, params);
		requestInter.setRequestListener(new RequestInter.RequestListener() {

			@Override
			public void startLoading() {

			}

			@Override
			public void parseData(String json) {
				KLog.e(json);
				parseAliTokenData(json);
			}

			@Override
			public void parseErrorData(String json) {

			}
		});
	}

	/**
	 * Only starts the Ali face flow when the reply reports success; otherwise nothing visible
	 * happens.
	 */
	private void parseAliTokenData(String json) {
		Gson gson = new Gson();
		AliFaceTokenBean aliFaceTokenBean = gson.fromJson(json, AliFaceTokenBean.class);
		if (aliFaceTokenBean.isSuccess()) {
			AliFaceTokenBean.DataBean data = aliFaceTokenBean.getData();
			String alicreditToken = data.getAlicreditToken();
			startAliFaceIdentify(alicreditToken);
		}
	}



	/**
	 * 获取地推人脸回调地址
	 */
	private void getUdcreditNotifyUrl() {
		// The reply replaces the default udcreditNotifyUrl field, which every udcredit component
		// in startFaceIdentify receives.
		RequestInter requestInter = new RequestInter(this);
		String url = Constants.XINDAIKE_CONSUME_URL + "getUdcreditNotifyUrl";
		requestInter.getData(url, false, null);
		requestInter.setRequestListener(new RequestInter.RequestListener() {

			@Override
			public void startLoading() {

			}

			@Override
			public void parseData(String json) {
				KLog.e(json);
				parseUDUrlData(json);
			}

			@Override
			public void parseErrorData(String json) {

			}
		});
	}

	/**
	 * 解析地推人脸回调地址
	 *
	 * @param json
	 */
	private void parseUDUrlData(String json) {
		Gson gson = new Gson();
		UDUrlBean udUrlBean = gson.fromJson(json, UDUrlBean.class);
		// On failure the default URL built from Constants.IPADDRESS stays in place.
		if (udUrlBean.isSuccess()) {
			UDUrlBean.DataBean data = udUrlBean.getData();
			udcreditNotifyUrl = data.getUdcreditNotifyUrl();
		}
	}

	/**
	 * 获取个人信息
	 */
	private void getUserInfo() {
		// This is the only request here that drives av_loading: it is shown on start and hidden on
		// both success and error.
		String url = Constants.XINDAIKE_CONSUME_URL + "getConsumeUser";
		RequestInter requestInter = new RequestInter(this);
		requestInter.getData(url, false, null);
		requestInter.setRequestListener(new RequestInter.RequestListener() {

			@Override
			public void startLoading() {
				av_loading.setVisibility(View.VISIBLE);
			}

			@Override
			public void parseData(String json) {
				KLog.e(json);
				av_loading.setVisibility(View.GONE);
				parseInterData(json);
			}

			@Override
			public void parseErrorData(String json) {
				KLog.e(json);
				av_loading.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * Pre-fills the form and caches the company details that gotoIdentifyTwo forwards.
	 */
	private void parseInterData(String json) {
		try {
			Gson gson = new Gson();
			UserInfoBean userInfoBean = gson.fromJson(json, UserInfoBean.class);
			if (userInfoBean.isSuccess()) {
				UserInfoBean.DataBean data = userInfoBean.getData();
				UserInfoBean.DataBean.UserBean user = data.getUser();
				UserInfoBean.DataBean.UserBean.UserInformationBean userInformation = user.getUserInformation();
				String name = userInformation.getName();
				String idCard = userInformation.getIdCard();
				// Each field is filled only when the server has a value, and the cursor is moved
				// to its end so the user can keep typing.
				if (!TextUtils.isEmpty(name)) {
					et_name.setText(name);
					et_name.setSelection(name.length());
				}
				if (!TextUtils.isEmpty(idCard)) {
					et_id_card.setText(idCard);
					et_id_card.setSelection(idCard.length());
				}
				contactAddress = userInformation.getContactAddress();
				parentCompanyName = userInformation.getParentCompanyName();
				// If the company type object is absent, the call throws, and the catch below
				// leaves companyTypeName unset while the fields above stay filled.
				companyTypeName = userInformation.getParentCompanyType().getName();
				// An empty contact address is broadcast as a CommonEvent with a blank Message, so
				// other subscribers can react.
				if (TextUtils.isEmpty(contactAddress)) {
					CommonEvent commonEvent = new CommonEvent(new Message());
					EventBus.getDefault().post(commonEvent);
				}
			}
		} catch (Exception e) {
			// Any parse failure, such as a missing nested object, is swallowed, leaving the form
			// as the user left it.
			e.printStackTrace();
		}
	}

	/**
	 * All five views share this activity as listener; onClick tells them apart by id.
	 */
	@Override
	public void setListener() {
		mIvBack.setOnClickListener(this);
		btn_next.setOnClickListener(this);
		iv_identify_card.setOnClickListener(this);
		tv_change_identify.setOnClickListener(this);
		tv_no_card_identify.setOnClickListener(this);
	}

	/**
	 * Dispatches each click by view id; both buttons fall back to the Ali flow when udcredit is
	 * off, and to a toast when neither provider is on.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_next:
				// When udcredit is on, the next button runs the verify-compare chain with the
				// typed name and ID number, but only after they validate.
				if (isUdFace) {
					if (checkInputInfo()) {
						startFaceIdentify(false);
					}
				} else {
					if (isAliFace) {
						// Throttle: a second click within about three seconds shows a "too fast"
						// toast instead of requesting another token.
						if (!isStart) {
							isStart = true;
							time = 3;
							// Running it directly does the first tick at once: time goes from 3 to
							// 2 and the next tick is posted one second later.
							runnable.run();
							// The next button always uses the no-card biz value on the Ali path.
							isHaveCard = false;
							getAliFaceIdentifyToken();
						} else {
							ToastUtil.show(this, "您操作太快了");
						}
					} else {
						Toast.makeText(this, "人脸识别暂时无法使用", Toast.LENGTH_SHORT).show();
					}
				}
				break;
			case R.id.iv_identify_card:
				// The card image starts the udcredit OCR, living and face-compare chain only when
				// udcredit is on and its layout is shown; otherwise it takes the Ali card path.
				if (isUdFace && isShowBtn) {
					startFaceIdentify(true);
				} else {
					if (isAliFace) {
						if (!isStart) {
							isStart = true;
							time = 3;
							runnable.run();
							isHaveCard = true;
							getAliFaceIdentifyToken();
						} else {
							ToastUtil.show(this, "您操作太快了");
						}
					} else {
						Toast.makeText(this, "人脸识别暂时无法使用", Toast.LENGTH_SHORT).show();
					}
				}

				break;
			case R.id.ll_back:
				finish();
				break;
			case R.id.tv_change_identify:
				KLog.e("isShowBtn---" + isShowBtn);
				KLog.e("isUdFace---" + isUdFace);
				KLog.e("isAliFace---" + isAliFace);
				// Switches to the other provider's layout only if that provider is enabled;
				// otherwise it toasts that only one method is supported.
				if (isShowBtn) {
					if (isAliFace) {
						isShowBtn = false;
						setFaceIdentifyType();
					} else {
						Toast.makeText(IdentifyManagerActivityBack.this, "暂时只支持这一种认证方式", Toast.LENGTH_SHORT).show();
					}
				} else {
					if (isUdFace) {
						isShowBtn = true;
						setFaceIdentifyType();
					} else {
						Toast.makeText(IdentifyManagerActivityBack.this, "暂时只支持这一种认证方式", Toast.LENGTH_SHORT).show();
					}
				}
				break;
			// Unlike the other two entries, this starts the Ali no-card flow without checking
			// isAliFace, and relies only on the throttle.
			case R.id.tv_no_card_identify:
				if (!isStart) {
					isStart = true;
					time = 3;
					runnable.run();
					isHaveCard = false;
					getAliFaceIdentifyToken();
				} else {
					ToastUtil.show(this, "您操作太快了");
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Applies isShowBtn to the views: the form, next button and udcredit demo image for true, and
	 * the no-card link and ID-card demo image for false.
	 */
	private void setFaceIdentifyType() {
		if (isShowBtn) {
			ll_input.setVisibility(View.VISIBLE);
			btn_next.setVisibility(View.VISIBLE);
			tv_no_card_identify.setVisibility(View.GONE);
			iv_identify_card.setBackgroundResource(R.drawable.icon_ud_identify_demo);
		} else {
			ll_input.setVisibility(View.GONE);
			btn_next.setVisibility(View.GONE);
			tv_no_card_identify.setVisibility(View.VISIBLE);
			iv_identify_card.setBackgroundResource(R.drawable.icon_id_card_demo);
		}
	}

	/**
	 * 阿里云人脸识别
	 */
	private void startAliFaceIdentify(String token) {
		// On success it opens the second screen with the name and id_card fields, reports an
		// alicredit attempt, and submits the information with null name and ID number.
		AliFaceIdentifyUtil.startAliFaceIdentify(this, token, new AliFaceIdentifyUtil.OnCallBackListener() {
			@Override
			public void onSuccess() {
				showMessage("人脸认证成功");
				gotoIdentifyTwo(name, id_card);
				applyFaceRecognition(false);
				submitText(null,null);
			}

			@Override
			public void onFail(String msg) {
				// A failure with an empty message is dropped silently, and the user stays on this
				// screen.
				if (!TextUtils.isEmpty(msg)) {
					aliFaceFail(msg);
				}

			}
		});
	}

	/**
	 * 阿里云认证失败
	 * @param msg
	 */
	private void aliFaceFail(String msg) {
		// This repeats the empty check, so the method can also be called directly.
		if(TextUtils.isEmpty(msg)){
			return;
		}
		// The left button ends this activity; the right button adds no action of its own here.
		DialogUtil.showNormalOptionDialog(IdentifyManagerActivityBack.this, "认证失败", msg, "下次提交", getColorRes(R.color.color_999999), "确定", getColorRes(R.color.application_theme_blue), new SimpleOptionDialogListener() {
			@Override
			public void onLeftClick() {
				finish();
			}

			@Override
			public void onRightClick() {

			}
		});
	}

	/**
	 * 启动人脸识别
	 */
	private void startFaceIdentify(boolean isOnlyFace) {
		// True runs OCR, then liveness, then face compare between the ID photo and the live photo.
		// False runs liveness, then a verify compare of the live photo against name and id_card.
		// Results come back through the listener in getAuthBuilder.
		if (isOnlyFace) {
			try {
				// Each start builds a fresh AuthBuilder, so every attempt gets a new partner order
				// id and signature.
				getAuthBuilder().addFollow(AuthComponentFactory.getOcrComponent().showConfirm(true).setNotifyUrl(udcreditNotifyUrl))
						.addFollow(AuthComponentFactory.getLivingComponent().setNotifyUrl(udcreditNotifyUrl))
						.addFollow(AuthComponentFactory.getCompareFaceComponent().setCompareItemA(CompareItemFactory.getCompareItemBySessionId(CompareItemSession.SessionType.PHOTO_IDENTIFICATION))
								.setCompareItemB(CompareItemFactory.getCompareItemBySessionId(CompareItemSession.SessionType.PHOTO_LIVING))
								.setNotifyUrl(udcreditNotifyUrl))
						.start(IdentifyManagerActivityBack.this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			try {
				// Depends on name and id_card having been set by checkInputInfo, which the
				// next-button path always runs first.
				getAuthBuilder().addFollow(AuthComponentFactory.getLivingComponent().setNotifyUrl(udcreditNotifyUrl))
						.addFollow(AuthComponentFactory.getVerifyCompareComponent().setCompareItem(CompareItemFactory.getCompareItemBySessionId(CompareItemSession.SessionType.PHOTO_LIVING))
								.setNameAndNumber(name, id_card).setNotifyUrl(udcreditNotifyUrl))
						.start(IdentifyManagerActivityBack.this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Takes name and ID number as parameters, because callers pass either typed, OCR or field
	 * values; the company details always come from the profile fields.
	 */
	private void gotoIdentifyTwo(String name,String id_card) {
		Intent intent = new Intent(IdentifyManagerActivityBack.this, IdentifyManagerTwoActivity.class);
		intent.putExtra("name", name);
		intent.putExtra("id_card", id_card);
		intent.putExtra("contactAddress", contactAddress);
		intent.putExtra("parentCompanyName", parentCompanyName);
		intent.putExtra("companyTypeName", companyTypeName);
		startActivity(intent);

	}

	/**
	 * 提交信息
	 */
	private void submitText(String name, String id_card) {
		// Only the parameters are sent, not the fields of the same names; the Ali success path
		// passes nulls here.
		KLog.e("name---" + name);
		KLog.e("id_card---" + id_card);
		try {
			RequestInter requestInter = new RequestInter(this);
			String url = Constants.XINDAIKE_CONSUME_URL + "updateOrCreateUserInformation";

			// Name is sent both as the real name and as the contact person, and faceCheck is
			// always "true" because this is called only after a pass.
			Map<String, String> map = new HashMap<>();
			map.put("name", name);//真实姓名
			map.put("contactPerson", name);//联系人
			map.put("idCard", id_card);//身份证号码
			map.put("imei", UserInfo.iMEI);
			map.put("faceCheck", "true");

			// The object holds the entries at top level and also a nested copy under "map".
			JSONObject jsonObject = new JSONObject(map);
			jsonObject.put("map", map);
			requestInter.getDataByJson(url, true, jsonObject);
			requestInter.setRequestListener(new RequestInter.RequestListener() {

				@Override
				public void startLoading() {

				}

				@Override
				public void parseData(String json) {
					KLog.e(json);
					Gson gson = new Gson();
					IdentifyResultBean identifyResultBean = gson.fromJson(json, IdentifyResultBean.class);
					// Only a failure is surfaced, as a toast asking the user to resubmit; success
					// and transport errors give no message.
					if (!identifyResultBean.isSuccess()) {
						Toast.makeText(IdentifyManagerActivityBack.this, "认证提交失败，请重新提交认证", Toast.LENGTH_SHORT).show();
					}

				}

				@Override
				public void parseErrorData(String json) {
					KLog.e(json);

				}
			});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 检查信息是否填写正确、非空判断
	 *
	 * @return
	 */
	private boolean checkInputInfo() {
		// Stores the trimmed values in the fields as a side effect, even when validation then
		// fails.
		name = et_name.getText().toString().trim();
		id_card = et_id_card.getText().toString().trim();
		if (TextUtils.isEmpty(name)) {
			Toast.makeText(this, "真实姓名不能为空，请重新输入", Toast.LENGTH_SHORT).show();
			return false;
		}

		if (TextUtils.isEmpty(id_card)) {
			Toast.makeText(this, "身份证信息不能为空，请重新输入", Toast.LENGTH_SHORT).show();
			return false;
		}

		if (!TextUtils.isEmpty(id_card)) {
			IdCardValidator idCardValidator = new IdCardValidator();
			// A 15-digit number is first converted to the 18-digit form and then validated. Every
			// other length goes straight to the 18-digit check, which decides whether it passes.
			if (id_card.length() == 15) {
				String resultCard = idCardValidator.convertIdcarBy15bit(id_card);
				boolean validate18Idcard = idCardValidator.isValidate18Idcard(resultCard);
				if (!validate18Idcard) {
					Toast.makeText(this, "身份证号码不正确，请重新输入", Toast.LENGTH_SHORT).show();
					return false;
				}
			} else {
				boolean validate18Idcard = idCardValidator.isValidate18Idcard(id_card);
				if (!validate18Idcard) {
					Toast.makeText(this, "身份证号码不正确，请重新输入", Toast.LENGTH_SHORT).show();
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Delivered on the main thread; any IdentifyEvent ends this screen, so it closes once a later
	 * step signals success.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void identifySuccess(IdentifyEvent identifyEvent) {
		if (identifyEvent != null) {
			finish();
		}
	}

	/**
	 * 获取授权管理类
	 *
	 */
	private AuthBuilder getAuthBuilder() {
		// Builds the signed AuthBuilder whose listener handles every udcredit step result.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
		// The order id is a 14-digit yyyyMMddHHmmss timestamp, a comma, and the user id.
		String partner_order_id = simpleDateFormat.format(new Date()) + "," + UserInfo.userId;
		String sign_time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
		String security_key = "YOUR_SECURITY_KEY";
		String pub_key = "YOUR_PUB_KEY";
		// The signed string joins four key=value pairs with "|" in a fixed order: pub_key,
		// partner_order_id, sign_time, security_key. Its MD5 becomes the sign.
		String encrypt_str = "pub_key=" + pub_key + "|partner_order_id=" + partner_order_id +
				"|sign_time=" + sign_time + "|security_key=" + security_key;
		String sign = Md5.encrypt(encrypt_str);
		// The listener receives an op_type that identifies the step and a JSON result. Only
		// results whose "success" field is the string "true" are examined by step, and the rest
		// are only logged.
		return new AuthBuilder(partner_order_id, pub_key, sign_time, sign, new OnResultListener() {
			@Override
			public void onResult(int op_type, String result) {
				KLog.e("op_type--" + op_type);
				KLog.e("result--" + result);
				try {
					JSONObject jsonObject = new JSONObject(result);
					if (jsonObject.has("success") && jsonObject.getString("success").equals("true")) {
						// op_type: -1  报错
						if (op_type == 8) {
							// Face compare finished: the attempt is reported first, and a "T"
							// suggest_result counts as a pass.
							applyFaceRecognition(true);
							Gson gson = new Gson();
							CompareFaceBean compareFaceBean = gson.fromJson(result, CompareFaceBean.class);
							String success = compareFaceBean.getSuccess();
							String suggestResult = compareFaceBean.getSuggest_result();
							// On a pass the stored OCR name and number are forwarded, but they are
							// submitted only when both are non-empty.
							if ("true".contains(success)) {
								if ("T".equals(suggestResult)) {
									gotoIdentifyTwo(id_name, id_number);
									if(!TextUtils.isEmpty(id_name) && !TextUtils.isEmpty(id_number)){
										submitText(id_name,id_number);
									}
									Toast.makeText(IdentifyManagerActivityBack.this, "人脸识别通过", Toast.LENGTH_SHORT).show();
								} else {
									// The fail dialog's OK retries with the verify-compare chain
									// and dismisses the dialog; cancel ends the activity.
									Toast.makeText(IdentifyManagerActivityBack.this, "人脸识别未通过，请重新认证", Toast.LENGTH_SHORT).show();
									IdentifyFailDialog identifyFailDialog = new IdentifyFailDialog(IdentifyManagerActivityBack.this);
									identifyFailDialog.setCanceledOnTouchOutside(true);
									identifyFailDialog.setOnOkListener(new IdentifyFailDialog.OnOkListener() {
										@Override
										public void onOk() {
											startFaceIdentify(false);
											identifyFailDialog.dismiss();
										}

										@Override
										public void onCancel() {
											finish();
										}
									});
									identifyFailDialog.show();
								}
							} else {
								// A non-success compare reply gives the same retry dialog without
								// the toast.
								IdentifyFailDialog identifyFailDialog = new IdentifyFailDialog(IdentifyManagerActivityBack.this);
								identifyFailDialog.setCanceledOnTouchOutside(true);
								identifyFailDialog.setOnOkListener(new IdentifyFailDialog.OnOkListener() {
									@Override
									public void onOk() {
										startFaceIdentify(false);
										identifyFailDialog.dismiss();
									}

									@Override
									public void onCancel() {
										finish();
									}
								});
								identifyFailDialog.show();
							}

						} else if (op_type == 9) {
							// Verify compare finished; the attempt is reported and then judged on
							// success and suggest_result.
							applyFaceRecognition(true);
							Gson gson = new Gson();
							VerifyCompareBean verifyCompareBean = gson.fromJson(result, VerifyCompareBean.class);
							String success = verifyCompareBean.getSuccess();
							String verifyStatus = verifyCompareBean.getVerify_status();
							String suggestResult = verifyCompareBean.getSuggest_result();

							if ("true".equals(success)) {
								if ("T".equals(suggestResult)) {
									// These locals shadow the fields and re-read the form, so the
									// submitted values are the ones currently in the inputs.
									String name = et_name.getText().toString().trim();
									String id_card = et_id_card.getText().toString().trim();
									submitText(name, id_card);
									gotoIdentifyTwo(name, id_card);
									Toast.makeText(IdentifyManagerActivityBack.this, "人脸识别通过", Toast.LENGTH_SHORT).show();
								} else {
									Toast.makeText(IdentifyManagerActivityBack.this, "人脸识别未通过，请重新认证", Toast.LENGTH_SHORT).show();
									IdentifyFailDialog identifyFailDialog = new IdentifyFailDialog(IdentifyManagerActivityBack.this);
									identifyFailDialog.setCanceledOnTouchOutside(true);
									identifyFailDialog.setOnOkListener(new IdentifyFailDialog.OnOkListener() {
										@Override
										public void onOk() {
											// In this branch the retry runs the OCR chain, not the
											// verify-compare chain that produced the result.
											startFaceIdentify(true);
											identifyFailDialog.dismiss();
										}

										@Override
										public void onCancel() {
											finish();
										}
									});
									identifyFailDialog.show();
								}

							} else {
								Toast.makeText(IdentifyManagerActivityBack.this, "人脸识别请求失败", Toast.LENGTH_SHORT).show();
								IdentifyFailDialog identifyFailDialog = new IdentifyFailDialog(IdentifyManagerActivityBack.this);
								identifyFailDialog.setCanceledOnTouchOutside(true);
								identifyFailDialog.setOnOkListener(new IdentifyFailDialog.OnOkListener() {
									@Override
									public void onOk() {
										startFaceIdentify(true);
										identifyFailDialog.dismiss();
									}

									@Override
									public void onCancel() {
										finish();
									}
								});
								identifyFailDialog.show();
							}
						} else if (op_type == 0) {
							// OCR step: on success it only stores the card name and number for the
							// later compare result; on failure it shows the retry dialog.
							Gson gson = new Gson();
							UDOCRBean udocrBean = gson.fromJson(result, UDOCRBean.class);
							String success = udocrBean.getSuccess();
							if ("true".equals(success)) {
								id_name = udocrBean.getId_name();
								id_number = udocrBean.getId_number();

								KLog.e("id_name--" + id_name);
								KLog.e("id_number--" + id_number);
							} else {
								IdentifyFailDialog identifyFailDialog = new IdentifyFailDialog(IdentifyManagerActivityBack.this);
								identifyFailDialog.setCanceledOnTouchOutside(true);
								identifyFailDialog.setOnOkListener(new IdentifyFailDialog.OnOkListener() {
									@Override
									public void onOk() {
										startFaceIdentify(true);
										identifyFailDialog.dismiss();
									}

									@Override
									public void onCancel() {
										finish();
									}
								});
								identifyFailDialog.show();
							}
						} else if (op_type == -1) {
							// An error step gets a toast and is reported as a udcredit attempt,
							// with no retry dialog.
							Toast.makeText(IdentifyManagerActivityBack.this, "人脸识别出错了", Toast.LENGTH_SHORT).show();
							applyFaceRecognition(true);
						}
					} else {
						// Both keys must exist; if either is missing, getString throws and the
						// catch below logs it.
						String message = jsonObject.getString("message");
						String errorcode = jsonObject.getString("errorcode");
						KLog.e(errorcode + ":" + message);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * 三秒内无法重复点击
	 */
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			// Timeline after a click: the first tick (immediate) leaves 2 left, ticks at 1s and 2s
			// bring it to 0, and the tick at 3s clears isStart.
			if (time > 0) {
				// Posting on a view runs the next tick on the main thread.
				tv_no_card_identify.postDelayed(runnable, 1000);
				time--;
			} else {
				isStart = false;
			}

		}
	};
}
