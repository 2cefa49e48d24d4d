/*
 * Business cooperation page: four independent requests fill in the WeChat ID, phone number, email
 * address and a banner. The first three answers are kept in fields that the copy and call buttons
 * read when tapped, so a tap before an answer arrives acts on "". A failed request or an
 * unexpected JSON shape is ignored, leaving the text as it was; the banner card is shown only
 * after its data has been parsed and bound.
 */
package com.caldato.creditmanager.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.bean.PointBanner;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.ParseActivity;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.utils.Helper;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * 商务合作
 */

public class BusinessCooperationActivity extends BaseActivity {
    private TextView tvPhone;
    private TextView tvMail;
    private TextView tvWeChat;
    private ImageView ivBanner;
    /**
     * These start as "" so the click handlers never receive null before their request has
     * answered.
     */
    private String weChat = "";
    private String phone = "";
    private String mail = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_cooperation);
        initView();
        initData();

    }

    @Override
    public void initView() {

        // The listeners are all attached here; setListener is empty and is not called from
        // onCreate.
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        tvWeChat = findViewById(R.id.tv_we_chat); //获取微信号
        tvPhone = findViewById(R.id.tv_phone); //获取电话
        tvMail = findViewById(R.id.tv_mail); //获取邮箱
        ivBanner = findViewById(R.id.iv_banner); //获取头部“banner”图标
        // The copy and call actions read weChat, phone and mail at tap time, not when the listener
        // is attached.
        findViewById(R.id.ll_copy_we_chat).setOnClickListener(view -> {//一键复制功能（微信）
            Helper.copyMessageToClipboard(this, 0, "已为您复制微信号至粘贴板", weChat);//自定义toast提示信息
        });
        findViewById(R.id.iv_call).setOnClickListener(view -> {//拨打电话功能
            Helper.callPhone(this, phone);
        });
        findViewById(R.id.ll_copy_mail).setOnClickListener(view -> {//一键复制功能（邮箱）
            Helper.copyMessageToClipboard(this, 0, "已为您复制邮箱至粘贴板", mail);//自定义toast提示信息
        });
    }

    @Override
    public void initData() {
        // Responses may come back in any order, and each callback sets only its own field and
        // view. It expects {"data":{"keyValue":...}}; a missing key throws inside the try, and the
        // exception is ignored.
        requestData(Constants.IPADDRESS + "/creditUnion/generalDaoController/keyValueGet?key=businessCooperationWeixin",
                null, new RequestInter.RequestListener() {
                    @Override
                    public void parseData(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            JSONObject data = jsonObject.getJSONObject("data");
                            weChat = data.getString("keyValue");
                            tvWeChat.setText("联系微信：" + weChat);
                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void parseErrorData(String s) {
                    }

                    @Override
                    public void startLoading() {
                    }
                });
        requestData(Constants.IPADDRESS + "/creditUnion/generalDaoController/keyValueGet?key=businessCooperationPhone",
                null, new RequestInter.RequestListener() {
                    @Override
                    public void parseData(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            JSONObject data = jsonObject.getJSONObject("data");
                            phone = data.getString("keyValue");
                            tvPhone.setText("联系电话：" + phone);
                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void parseErrorData(String s) {
                    }

                    @Override
                    public void startLoading() {
                    }
                });
        requestData(Constants.IPADDRESS + "/creditUnion/generalDaoController/keyValueGet?key=businessCooperationEmail",
                null, new RequestInter.RequestListener() {
                    @Override
                    public void parseData(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            JSONObject data = jsonObject.getJSONObject("data");
                            mail = data.getString("keyValue");
                            tvMail.setText("联系邮箱：" + mail);
                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void parseErrorData(String s) {
                    }

                    @Override
                    public void startLoading() {
                    }
                });
        // Expects data.businessCooperationBanner, which Gson maps to PointBanner; the image URL is
        // Constants.XINDAIKE_COMMON_PART followed by the banner's picture path.
        requestData(Constants.IPADDRESS + "/creditUnion/consumeUser/getBusinessCooperationBanner",
                null, new RequestInter.RequestListener() {
                    @Override
                    public void parseData(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            JSONObject data = jsonObject.getJSONObject("data");
                            JSONObject businessCooperationBanner = data.getJSONObject("businessCooperationBanner");
                            Gson gson = new Gson();
                            final PointBanner pointBanner = gson.fromJson(businessCooperationBanner.toString(), PointBanner.class);
                            String url = Constants.XINDAIKE_COMMON_PART + pointBanner.getPictureUrl();
                            Glide.with(mContext)
                                    .load(url)
                                    .into(ivBanner);
                            // A tap passes the parsed banner to ParseActivity.pointsBannerJump,
                            // which decides where to go.
                            ivBanner.setOnClickListener(view -> {
                                ParseActivity.pointsBannerJump(mContext, pointBanner);
                            });
                            // This is the last step, so any exception while parsing or binding
                            // leaves the card's visibility unchanged.
                            findViewById(R.id.cv_banner).setVisibility(View.VISIBLE);
                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void parseErrorData(String s) {
                    }

                    @Override
                    public void startLoading() {
                    }
                });
    }

    @Override
    public void setListener() {

    }
}
