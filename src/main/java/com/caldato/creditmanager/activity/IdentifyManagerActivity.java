/*
 * Runs the credit-manager identity check screen. On creation it requests the user's profile, the
 * udcredit notify URL and the server's face-recognition configuration, and that configuration
 * decides which of two verification flows the page offers. The udcredit flow chains AuthBuilder
 * components (ID OCR, liveness, face or name/number comparison) and reports each step to onResult.
 * The alicredit flow first fetches a token, then hands it to AliFaceIdentifyUtil. The shared flags
 * isUdFace, isAliFace and isShowBtn pick the visible layout and which flow a click starts, while
 * isStart and time throttle alicredit token requests. A passed check submits the identity, opens
 * IdentifyManagerTwoActivity and finishes this page.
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
import com.caldato.creditmanager.event.FaceIdentifyEvent;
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
 * BaseActivity's initView, initData and setListener hooks are overridden here and called in that
 * order from onCreate; onClick serves every clickable view registered in setListener.
 */
public class IdentifyManagerActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout mIvBack;
    private TextView mTvTitle;
    private TextView mTvMore;
    private ImageView iv_identify_card;
    //按钮是否显示
    private boolean isShowBtn = false;
    /**
     * Read only by getAliFaceIdentifyToken to choose the biz value: true sends "NiuniuOCR", false
     * sends "NiuniuManual". Every click path assigns it just before requesting a token, so the
     * last click wins.
     */
    private boolean isHaveCard = true;//是否使用身份证OCR识别
    /**
     * Default notify URL, used by every AuthBuilder component. parseUDUrlData replaces it when the
     * getUdcreditNotifyUrl request succeeds, so a udcredit flow started before that reply arrives
     * uses this default.
     */
    private String udcreditNotifyUrl = Constants.IPADDRESS + "/creditUnion/udcreditNotify";

    /**
     * OCR results from op_type 0 in onResult; the op_type 8 branch forwards them to
     * gotoIdentifyTwo and submitText.
     */
    private String id_name;
    private String id_number;
    private Button btn_next;
    private TextView tv_change_identify;
    private TextView tv_no_card_identify;
    /**
     * Each of these two flags is true when the configuration enables that flow; both are true when
     * the expression is neither plain "udcredit" nor plain "alicredit" but starts with "a" or "u".
     */
    private boolean isUdFace = false;
    private boolean isAliFace = false;
    /**
     * Filled only by checkInputInfo, which stores the trimmed input even when validation fails;
     * before any btn_next click with isUdFace set they are null. The udcredit verify comparison
     * and the alicredit success path both read them.
     */
    private String name;
    private String id_card;
    /**
     * Copied from the getConsumeUser reply and forwarded unchanged as extras by gotoIdentifyTwo.
     */
    private String contactAddress;
    private String parentCompanyName;
    private String companyTypeName;
    /**
     * Shown only while the getConsumeUser request is loading, and hidden on both its success and
     * error callbacks.
     */
    private AVLoadingIndicatorView av_loading;
    private EditText et_name;
    private EditText et_id_card;
    /**
     * Container of the name and ID number fields; setFaceIdentifyType shows it only in the
     * udcredit layout.
     */
    private LinearLayout ll_input;
    /**
     * Starts the alicredit manual flow; visible only in the alicredit layout, where isShowBtn is
     * false.
     */
    private Button btnBorderNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identify_manager);

        // Views must be bound before initData, because the request callbacks write to av_loading,
        // et_name, et_id_card and tv_change_identify.
        initView();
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
        btnBorderNext = (Button) findViewById(R.id.btn_next_edit);

        mTvTitle.setText("信贷经理认证");
        // The shared title bar's right-hand text is not used on this page.
        mTvMore.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // Three independent requests, each handled in its own listener, so the code assumes no
        // order between their replies.
        getUserInfo();
        getUdcreditNotifyUrl();
        getFaceRecognitionConfig();
    }

    /**
     * Reports which flow finished to the server: true sends type "udcredit", false sends
     * "alicredit". The reply is only logged. onResult calls it after op_type -1, 8 and 9, and the
     * alicredit success callback calls it with false.
     */
    private void applyFaceRecognition(boolean isUDCredit) {
        RequestInter inter = new RequestInter(this);
        String url = Constants.XINDAIKE_CONSUME_URL + "applyFaceRecognition";
        Map<String, Object> params = new HashMap<String, Object>();
        if (isUDCredit) {
            params.put("type", "udcredit");
        } else {
            params.put("type", "alicredit");
        }
        inter.getData(url, false, params);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String json) {
                KLog.e(json);
            }

            @Override
            public void parseErrorData(String error_json) {
                KLog.e(error_json);
            }
        });
    }

    /**
     * Loads the server switch that decides which verification flows this page offers;
     * parseIdentifySetData applies the reply.
     */
    private void getFaceRecognitionConfig() {
        RequestInter inter = new RequestInter(this);
        String url = Constants.XINDAIKE_CONSUME_URL + "getFaceRecognitionConfig";
        inter.getData(url, false, null);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String json) {
                KLog.e(json);
                parseIdentifySetData(json);
            }

            @Override
            public void parseErrorData(String error_json) {
                KLog.e(error_json);
            }
        });
    }

    //解析是否开启认证服务数据
    private void parseIdentifySetData(String json) {
        // Only recognitionConfigExpression drives the choice. Empty opens
        // IdentifyManagerNoFaceActivity and closes this page. "udcredit" alone enables only
        // udcredit, with the input layout. "alicredit" alone enables only alicredit. A value such
        // as "alicredit,udcredit" (starting with "a") enables both and shows alicredit first. One
        // starting with "u" enables both and shows udcredit first. Any other non-empty value
        // changes no flag or layout, and an unsuccessful reply does nothing.
        FaceIdentifySetBean faceIdentifySetBean = new Gson().fromJson(json, FaceIdentifySetBean.class);
        if (faceIdentifySetBean.isSuccess()) {
            FaceIdentifySetBean.DataBean data = faceIdentifySetBean.getData();
            // These two getter results are discarded; the open flags play no part in the decision.
            data.getAlicreditOpen();
            data.getUdcreditOpen();
            String recognitionConfigExpression = data.getRecognitionConfigExpression();

            if (TextUtils.isEmpty(recognitionConfigExpression)) {
                Intent intent = new Intent(this, IdentifyManagerNoFaceActivity.class);
                startActivity(intent);
                finish();
            } else {
                //先判断是否只有一种认证
                if ("udcredit".equals(recognitionConfigExpression)) {
                    //优动优的按钮
                    isUdFace = true;
                    isAliFace = false;
                    isShowBtn = true;
                    //直接显示优动优的样式
                    setFaceIdentifyType();
                    // With a single flow there is nothing to switch to, so the switch text is
                    // hidden. INVISIBLE keeps its space in the layout.
                    tv_change_identify.setVisibility(View.INVISIBLE);
                } else if ("alicredit".equals(recognitionConfigExpression)) {
                    isUdFace = false;
                    isAliFace = true;
                    // isUdFace was cleared on the line before, so this branch runs every time and
                    // shows the alicredit layout.
                    if (!isUdFace) {
                        isShowBtn = false;
                        setFaceIdentifyType();
                    }
                    tv_change_identify.setVisibility(View.INVISIBLE);
                } else {
                    //以a或u开头
                    if (recognitionConfigExpression.startsWith("a")) {
                        isAliFace = true;
                        isUdFace = true;
                        isShowBtn = false;
                        setFaceIdentifyType();

                        //设置右上角可以切换认证方式
                        tv_change_identify.setVisibility(View.VISIBLE);
                    } else if (recognitionConfigExpression.startsWith("u")) {
                        isUdFace = true;
                        isAliFace = true;
                        isShowBtn = true;
                        setFaceIdentifyType();

                        //设置右上角可以切换认证方式
                        tv_change_identify.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * isStart is true while the countdown runs, and each alicredit click path refuses a new token
     * request until it clears. time holds the remaining ticks.
     */
    private boolean isStart = false;
    private int time = 3;
    /**
     * Each click path sets time to 3 and calls run() directly, so the first tick happens at once.
     * Ticks at 0s, 1s and 2s bring time from 3 down to 0, and the tick at 3s finds time 0 and
     * clears isStart. A further token request is therefore allowed about three seconds after the
     * click.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            //倒计时结束前禁止重复点击
            if (time > 0) {
                // tv_no_card_identify serves only as the view whose handler posts these delayed
                // ticks.
                tv_no_card_identify.postDelayed(runnable, 1000);
                time--;
            } else {
                isStart = false;
            }
        }
    };

    /**
     * Requests a one-time alicredit token. biz follows isHaveCard, so callers must set that flag
     * first. A successful reply goes to parseAliTokenData, and error replies are ignored.
     */
    private void getAliFaceIdentifyToken() {
        RequestInter inter = new RequestInter(this);
        String url = Constants.XINDAIKE_CONSUME_URL + "alicreditGetToken";
        Map<String, Object> params = new HashMap<String, Object>();
        if (isHaveCard) {
            params.put("biz", "NiuniuOCR");
        } else {
            params.put("biz", "NiuniuManual");
        }
        inter.getData(url, false, params);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String json) {
                KLog.e(json);
                parseAliTokenData(json);
            }

            @Override
            public void parseErrorData(String error_json) {

            }
        });
    }

    private void parseAliTokenData(String json) {
        AliFaceTokenBean aliFaceTokenBean = new Gson().fromJson(json, AliFaceTokenBean.class);
        // An unsuccessful reply shows nothing, and the user can retry once the isStart countdown
        // has cleared.
        if (aliFaceTokenBean.isSuccess()) {
            startAliFaceIdentify(aliFaceTokenBean.getData().getAlicreditToken());
        }
    }

    /**
     * Fetches the notify URL that the udcredit components report to. Error replies are ignored and
     * the default URL stays in place.
     */
    private void getUdcreditNotifyUrl() {
        RequestInter inter = new RequestInter(this);
        String url = Constants.XINDAIKE_CONSUME_URL + "getUdcreditNotifyUrl";
        inter.getData(url, false, null);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String json) {
                KLog.e(json);
                //解析所有数据
                parseUDUrlData(json);
            }

            @Override
            public void parseErrorData(String error_json) {

            }
        });
    }

    private void parseUDUrlData(String json) {
        UDUrlBean udUrlBean = new Gson().fromJson(json, UDUrlBean.class);
        if (udUrlBean.isSuccess()) {
            udcreditNotifyUrl = udUrlBean.getData().getUdcreditNotifyUrl();
        }
    }


    //合作信贷经理的个人信息
    private void getUserInfo() {
        // Loads the current user's profile to pre-fill the name and ID fields and to collect the
        // extras that gotoIdentifyTwo passes on.
        String url = Constants.XINDAIKE_CONSUME_URL + "getConsumeUser";

        RequestInter inter = new RequestInter(this);
        inter.getData(url, false, null);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {
                // Spinner is shown when loading starts and hidden in both the success and error
                // callbacks below.
                av_loading.setVisibility(View.VISIBLE);
            }

            @Override
            public void parseData(String json) {
                KLog.e(json);
                av_loading.setVisibility(View.GONE);

                parseInterData(json);
            }

            @Override
            public void parseErrorData(String error_json) {
                KLog.e(error_json);
                av_loading.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 解析获取"我"的数据
     *
     * @param json 需要解析的json数据
     */
    private void parseInterData(String json) {
        // Any exception, such as a null from one of the nested getters, is caught and printed. The
        // fields set before the failure keep their values, and the rest stay as they were.
        try {
            //解析所有数据
            Gson gson = new Gson();
            UserInfoBean userInfoBean = gson.fromJson(json, UserInfoBean.class);
            boolean success = userInfoBean.isSuccess();
            if (success) {
                //数据来源
                UserInfoBean.DataBean data = userInfoBean.getData();

                //2.数据配置
                //配置用户信息
                {
                    UserInfoBean.DataBean.UserBean userBean = data.getUser();
                    UserInfoBean.DataBean.UserBean.UserInformationBean userInformation = userBean.getUserInformation();
                    //姓名
                    String name = userInformation.getName();
                    //身份证
                    String idCard = userInformation.getIdCard();

                    //将姓名和身份证号设置给输入框
                    if (!TextUtils.isEmpty(name)) {
                        // setSelection puts the cursor after the pre-filled text, so the user
                        // edits at the end.
                        et_name.setText(name);
                        et_name.setSelection(name.length());
                    }
                    if (!TextUtils.isEmpty(idCard)) {
                        et_id_card.setText(idCard);
                        et_id_card.setSelection(idCard.length());
                    }
                    //详细地址
                    contactAddress = userInformation.getContactAddress();
                    //所属机构
                    parentCompanyName = userInformation.getParentCompanyName();
                    //公司类型
                    companyTypeName = userInformation.getParentCompanyType().getName();

                    /*
                     * 如果新用户找不到地址，则发送消息
                     */
                    if (TextUtils.isEmpty(contactAddress)) {
                        // A profile without a contact address posts a CommonEvent wrapping an
                        // empty Message for whichever subscriber handles new users.
                        CommonEvent commonEvent = new CommonEvent(new Message());
                        EventBus.getDefault().post(commonEvent);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setListener() {
        // tv_no_card_identify gets no click listener; it only hosts the countdown runnable.
        mIvBack.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        iv_identify_card.setOnClickListener(this);
        tv_change_identify.setOnClickListener(this);
        btnBorderNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each case picks a flow from the current flags, so its behaviour depends on what
        // parseIdentifySetData and tv_change_identify last set.
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            // In practice isUdFace together with isShowBtn starts the udcredit OCR flow. Any other
            // combination with isAliFace starts the alicredit card flow, and with neither flag the
            // user sees a toast.
            case R.id.iv_identify_card:
                //判断是哪种认证方式
                if (isUdFace) {
                    if (isShowBtn) {
                        //按钮显示了，说明是使用优动优认证
                        //优动优的身份证扫描
                        startFaceIdentify(true);
                    } else {
                        //阿里的认证
                        if (isAliFace) {
                            if (!isStart) {
                                isStart = true;
                                time = 3;
                                // Starts the countdown synchronously; that first tick already
                                // decrements time to 2 and schedules the next one.
                                runnable.run();
                                // The card-photo image path always asks for the OCR biz.
                                isHaveCard = true;
                                getAliFaceIdentifyToken();
                            } else {
                                ToastUtil.show(this, "您操作太快了");
                            }
                        } else {
                            Toast.makeText(this, "人脸识别暂时无法使用", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    //阿里的认证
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
            case R.id.btn_next:
                // isUdFace can also be true while the alicredit layout is shown, but btn_next is
                // hidden in that layout, so this branch runs only from the udcredit input form. It
                // validates the typed name and ID, then starts liveness plus name/number
                // comparison.
                if (isUdFace) {
                    if (checkInputInfo()) {
                        //优动优的人脸识别
                        startFaceIdentify(false);
                    }
                } else {
                    //阿里的认证

                    if (isAliFace) {
                        if (!isStart) {
                            isStart = true;
                            time = 3;
                            runnable.run();
                            // Typed-in data path, so the manual biz is requested.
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

            case R.id.tv_change_identify:
                KLog.e("isShowBtn---" + isShowBtn);
                KLog.e("isUdFace---" + isUdFace);
                KLog.e("isAliFace---" + isAliFace);

                // Switches to the other layout only when the other flow is enabled. Otherwise it
                // toasts and leaves the flags unchanged.
                if (isShowBtn) {
                    if (isAliFace) {
                        isShowBtn = false;
                        setFaceIdentifyType();
                    } else {
                        Toast.makeText(this, "暂时只支持这一种认证方式", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (isUdFace) {
                        isShowBtn = true;
                        setFaceIdentifyType();
                    } else {
                        Toast.makeText(this, "暂时只支持这一种认证方式", Toast.LENGTH_SHORT).show();
                    }
                }

                break;
            // Alicredit manual start from the alicredit layout. Unlike the other paths it does not
            // check isAliFace, because this button only appears when isShowBtn is false.
            case R.id.btn_next_edit:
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
        }
    }

    /**
     * Two layouts keyed on isShowBtn: udcredit shows the input form and btn_next with its demo
     * image, while alicredit hides the form and shows btnBorderNext with the ID-card image.
     * tv_no_card_identify stays hidden in both.
     */
    private void setFaceIdentifyType() {
        if (isShowBtn) {
            ll_input.setVisibility(View.VISIBLE);
            btn_next.setVisibility(View.VISIBLE);
            tv_no_card_identify.setVisibility(View.GONE);
            btnBorderNext.setVisibility(View.GONE);
            iv_identify_card.setBackgroundResource(R.drawable.icon_ud_identify_demo);
        } else {
            ll_input.setVisibility(View.GONE);
            btn_next.setVisibility(View.GONE);
            tv_no_card_identify.setVisibility(View.GONE);
            btnBorderNext.setVisibility(View.VISIBLE);
            iv_identify_card.setBackgroundResource(R.mipmap.renzheng_shenfz);
        }
    }

    /**
     * On success the page moves on with the name and id_card fields, which hold values only if
     * checkInputInfo ran earlier. finish() inside gotoIdentifyTwo does not stop this method, so
     * the report and the submission with null name and ID still run afterwards.
     */
    private void startAliFaceIdentify(String token) {
        //需要调用阿里人脸识别的界面
        AliFaceIdentifyUtil.startAliFaceIdentify(this, token, new AliFaceIdentifyUtil.OnCallBackListener() {
            @Override
            public void onSuccess() {
                showMessage("人脸认证成功");
                gotoIdentifyTwo(name, id_card);

                applyFaceRecognition(false);

                submitText(null, null);
            }

            @Override
            public void onFail(String message) {
                // Failures without a message are dropped silently, and aliFaceFail repeats that
                // check.
                if (!TextUtils.isEmpty(message)) {
                    aliFaceFail(message);
                }
            }
        });
    }

    /**
     * Left button ("下次提交") closes the page; the right button has no action of its own.
     */
    private void aliFaceFail(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }

        //根据错误信息弹窗
        DialogUtil.showNormalOptionDialog(this,
                "认证失败",
                message,
                "下次提交",
                getColorRes(R.color.color_999999),
                "确定",
                getColorRes(R.color.application_theme_blue), new SimpleOptionDialogListener() {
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
     * isOpen true chains ID OCR with user confirmation, liveness, and a comparison of the ID photo
     * against the live photo; onResult receives their results, with op_type 0 for OCR and 8 for
     * the comparison. isOpen false chains liveness and a name/number verification using the name
     * and id_card fields, reported as op_type 9. Exceptions from building or starting the chain
     * are only printed.
     */
    private void startFaceIdentify(boolean isOpen) {
        if (isOpen) {
            try {
                getAuthBuilder()
                        .addFollow(AuthComponentFactory.getOcrComponent().showConfirm(true)
                                .setNotifyUrl(udcreditNotifyUrl)) //OCR 识别，并用户确认识别结果
                        .addFollow(AuthComponentFactory.getLivingComponent().setNotifyUrl(udcreditNotifyUrl)) //活体检测
                        .addFollow(AuthComponentFactory.getCompareFaceComponent()
                                .setCompareItemA(CompareItemFactory.getCompareItemBySessionId(CompareItemSession.SessionType.PHOTO_IDENTIFICATION))
                                .setCompareItemB(CompareItemFactory.getCompareItemBySessionId(CompareItemSession.SessionType.PHOTO_LIVING))
                                .setNotifyUrl(udcreditNotifyUrl)) // 人脸比对
                        .start(this); // 执行动作
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                // getAuthBuilder creates a new order id, timestamp and signature on every start,
                // so each retry is a separate order.
                getAuthBuilder()
                        .addFollow(AuthComponentFactory.getLivingComponent().setNotifyUrl(udcreditNotifyUrl)) //活体检测
                        .addFollow(AuthComponentFactory.getVerifyCompareComponent()
                                .setCompareItem(CompareItemFactory.getCompareItemBySessionId(CompareItemSession.SessionType.PHOTO_LIVING))
                                .setNameAndNumber(name, id_card).setNotifyUrl(udcreditNotifyUrl)) // 姓名与证件号比对
                        .start(this); // 执行动作
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The "from" extra tells the next screen that it was reached through face verification. This
     * page finishes so that back navigation skips it.
     */
    private void gotoIdentifyTwo(String name, String id_card) {
        Intent intent = new Intent(this, IdentifyManagerTwoActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("id_card", id_card);
        intent.putExtra("contactAddress", contactAddress);
        intent.putExtra("parentCompanyName", parentCompanyName);
        intent.putExtra("companyTypeName", companyTypeName);
        intent.putExtra("from", "faceIdentify");
        startActivity(intent);
        finish();
    }

    /**
     * Sends the verified identity with faceCheck "true". The body holds the params as top-level
     * keys and again as a nested "map" object, because the JSONObject is built from params and
     * then params is put under "map". A JSONException from that put is only printed. The reply
     * only triggers a toast on failure.
     */
    private void submitText(String name, String id_card) {
        KLog.e("name---" + name);
        KLog.e("id_card---" + id_card);
        try {
            RequestInter inter = new RequestInter(this);
            String url = Constants.XINDAIKE_CONSUME_URL + "updateOrCreateUserInformation";
            //新建一个Map集合
            Map<String, Object> params = new HashMap<String, Object>();

            // The same name fills both the name and the contactPerson fields.
            params.put("name", name);
            params.put("contactPerson", name);
            params.put("idCard", id_card);
            params.put("imei", UserInfo.iMEI);
            params.put("faceCheck", "true");

            JSONObject obj = new JSONObject(params);
            obj.put("map", params);
            inter.getDataByJson(url, true, obj);
            inter.setRequestListener(new RequestInter.RequestListener() {
                @Override
                public void startLoading() {

                }

                @Override
                public void parseData(String json) {
                    KLog.e(json);
                    //解析所有数据
                    Gson gson = new Gson();
                    IdentifyResultBean identifyResultBean = gson.fromJson(json, IdentifyResultBean.class);
                    if (!identifyResultBean.isSuccess()) {
                        Toast.makeText(IdentifyManagerActivity.this, "认证提交失败，请重新提交认证", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void parseErrorData(String error_json) {
                    KLog.e(error_json);
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the trimmed input in name and id_card before checking it, so those fields change even
     * when it returns false. Empty name or ID fails with a toast. A 15-character ID is converted
     * to the 18-digit form and that form is validated, while any other length is validated
     * directly as an 18-digit ID.
     */
    private boolean checkInputInfo() {
        name = et_name.getText().toString().trim();
        id_card = et_id_card.getText().toString().trim();


        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "真实姓名不能为空，请重新输入", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(id_card)) {
            Toast.makeText(this, "身份证信息不能为空，请重新输入", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            // id_card is already known to be non-empty here.
            if (!TextUtils.isEmpty(id_card)) {
                IdCardValidator idCardValidator = new IdCardValidator();
                if (id_card.length() == 15) {
                    String id_card_18 = idCardValidator.convertIdcarBy15bit(id_card);

                    if (!idCardValidator.isValidate18Idcard(id_card_18)) {
                        Toast.makeText(this, "身份证号码不正确，请重新输入", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                } else {
                    if (!idCardValidator.isValidate18Idcard(id_card)) {
                        Toast.makeText(this, "身份证号码不正确，请重新输入", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                }
            }
        }

        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void identifySuccess(IdentifyEvent event) {
        // Another screen posts IdentifyEvent when verification completes, and this page closes in
        // response.
        if (event != null) {
            //结束当前页面
            finish();
        }
    }

    private AuthBuilder getAuthBuilder() {
        // partner_order_id is a 14-digit yyyyMMddHHmmss timestamp, a comma, then UserInfo.userId,
        // e.g. "<14 digits>,42" for user 42.
        String timePartnerOrderId = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        String partner_order_id = timePartnerOrderId + "," + UserInfo.userId;

        String timeSignTime = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        String sign_time = timeSignTime;
        String pub_key = "YOUR_PUB_KEY";
        // The signed text joins pub_key, partner_order_id, sign_time and security_key as key=value
        // pairs separated by "|" in that fixed order, then hashes it with Md5.encrypt.
        String sign = Md5.encrypt("pub_key=" + pub_key + "|partner_order_id="
                + partner_order_id + "|"
                + "sign_time=" + sign_time + "|"
                + "security_key=YOUR_SECURITY_KEY");

        // onResult is reached for every component step. Only replies whose "success" is the string
        // "true" enter the switch. Others log errorcode and message, and a reply missing either
        // key throws a JSONException that is printed.
        return new AuthBuilder(partner_order_id, pub_key, sign_time, sign, new OnResultListener() {
            @Override
            public void onResult(int op_type, String result) {
                KLog.e("op_type--" + op_type);
                KLog.e("result--" + result);
                try {
                    JSONObject resultObject = new JSONObject(result);
                    if (resultObject.has("success") && resultObject.getString("success").equals("true")) {
                        switch (op_type) {
                            // Error report from the component chain: the user sees a toast and the
                            // udcredit attempt is still reported.
                            case -1:
                                Toast.makeText(IdentifyManagerActivity.this, "人脸识别出错了", Toast.LENGTH_SHORT).show();
                                applyFaceRecognition(true);
                                break;
                            // Keeps the OCR name and number for the comparison step. If OCR
                            // parsing fails, the dialog's OK restarts the whole OCR chain and
                            // Cancel closes the page.
                            case 0://身份证认证照片
                                UDOCRBean udocrBean = new Gson().fromJson(result, UDOCRBean.class);
                                if ("true".equals(udocrBean.getSuccess())) {
                                    id_name = udocrBean.getId_name();
                                    id_number = udocrBean.getId_number();
                                    KLog.e("id_name--" + id_name);
                                    KLog.e("id_number--" + id_number);
                                } else {
                                    //弹出对话框
                                    final IdentifyFailDialog identifyFailDialog = new IdentifyFailDialog(IdentifyManagerActivity.this);
                                    identifyFailDialog.setCanceledOnTouchOutside(true);
                                    identifyFailDialog.setOnOkListener(new IdentifyFailDialog.OnOkListener() {
                                        @Override
                                        public void onOk() {
                                            //是否是OCR的身份证识别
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

                                break;
                            // Op types 1 and 2 need no handling; the chain continues to the
                            // comparison step.
                            case 1:

                                break;
                            case 2:

                                break;
                            // Face comparison after OCR. Suggest_result "T" passes: the page moves
                            // on with the OCR values and submits them only when both are
                            // non-empty. Any other result, or a failed reply, opens a retry dialog
                            // whose OK starts the name/number chain (isOpen false).
                            case 8: //人脸比对
                                applyFaceRecognition(true);
                                CompareFaceBean compareFaceBean = new Gson().fromJson(result, CompareFaceBean.class);
                                String success = compareFaceBean.getSuccess();
                                String suggest_result = compareFaceBean.getSuggest_result();
                                if ("true".contains(success)) {
                                    if ("T".equals(suggest_result)) {
                                        gotoIdentifyTwo(id_name, id_number);
                                        if (!TextUtils.isEmpty(id_name) && !TextUtils.isEmpty(id_number)) {
                                            submitText(id_name, id_number);
                                        }
                                        Toast.makeText(IdentifyManagerActivity.this, "人脸识别通过", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(IdentifyManagerActivity.this, "人脸识别未通过，请重新认证", Toast.LENGTH_SHORT).show();

                                        //弹出对话框
                                        final IdentifyFailDialog identifyFailDialog = new IdentifyFailDialog(IdentifyManagerActivity.this);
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

                                    //弹出对话框
                                    final IdentifyFailDialog identifyFailDialog = new IdentifyFailDialog(IdentifyManagerActivity.this);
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
                                break;
                            // Name/number/photo verification. Values are read again from the input
                            // fields rather than from the name and id_card fields. On pass the
                            // identity is submitted before the page moves on. A non-"T" result or
                            // a failed reply shows a dialog whose OK restarts the OCR chain
                            // (isOpen true).
                            case 9: // 7：姓名与身份证号比对 8：人脸比对 9：姓名、身份证号、头像比对
                                //优动优认证
                                applyFaceRecognition(true);
                                VerifyCompareBean verifyCompareBean = new Gson().fromJson(result, VerifyCompareBean.class);
                                String success2 = verifyCompareBean.getSuccess();
                                verifyCompareBean.getVerify_status();
                                String suggest_result2 = verifyCompareBean.getSuggest_result();
                                if ("true".equals(success2)) {
                                    if ("T".equals(suggest_result2)) {
                                        String name = et_name.getText().toString().trim();
                                        String id_card = et_id_card.getText().toString().trim();
                                        submitText(name, id_card);
                                        gotoIdentifyTwo(name, id_card);
                                        Toast.makeText(IdentifyManagerActivity.this, "人脸识别通过", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(IdentifyManagerActivity.this, "人脸识别未通过，请重新认证", Toast.LENGTH_SHORT).show();

                                        //弹出对话框
                                        final IdentifyFailDialog identifyFailDialog = new IdentifyFailDialog(IdentifyManagerActivity.this);
                                        identifyFailDialog.setCanceledOnTouchOutside(true);
                                        identifyFailDialog.setOnOkListener(new IdentifyFailDialog.OnOkListener() {
                                            @Override
                                            public void onOk() {
                                                //是否是OCR的身份证识别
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

                                    Toast.makeText(IdentifyManagerActivity.this, "人脸识别请求失败", Toast.LENGTH_SHORT).show();
                                    //弹出对话框
                                    final IdentifyFailDialog identifyFailDialog = new IdentifyFailDialog(IdentifyManagerActivity.this);
                                    identifyFailDialog.setCanceledOnTouchOutside(true);
                                    identifyFailDialog.setOnOkListener(new IdentifyFailDialog.OnOkListener() {
                                        @Override
                                        public void onOk() {
                                            //是否是OCR的身份证识别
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

                                break;
                            default:
                                break;
                        }
                    } else {
                        // getString throws JSONException when either key is absent, and the catch
                        // below prints it.
                        String message = resultObject.getString("message");
                        String errorCode = resultObject.getString("errorcode");
                        KLog.e(errorCode + ":" + message);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        });
    }

    /**
     * FaceIdentifyEvent closes this page the same way IdentifyEvent does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeIdentifyPage(FaceIdentifyEvent data) {
        if (data != null) {
            finish();
        }
    }

}
