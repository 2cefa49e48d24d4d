/*
 * Runs the second step of credit-manager verification, which collects a city, a street address, an
 * organization name and type, and up to four supporting photos, then posts them as one JSON
 * request. Earlier fields are prefilled either from the server (when UserInfo.faceCheck is set) or
 * from intent extras. Each photo goes through a chain of calls: a tap records the target slot in
 * imageFlag, then come the permissions, a picker dialog, a camera or gallery result, a crop, a
 * multipart upload, and finally the returned URL is stored in uploadImageMap under that slot.
 * submitText later reads that map and the on-screen fields, so the views, not the cityName or
 * cityCode fields, are what get submitted.
 */
package com.caldato.creditmanager.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.widget.WheelView;

import com.bumptech.glide.Glide;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.bean.City;
import com.caldato.creditmanager.bean.IdentifyImageUpdateBean;
import com.caldato.creditmanager.bean.IdentifyResultBean;
import com.caldato.creditmanager.bean.UserInfoBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.ParseActivity;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.event.FaceIdentifyEvent;
import com.caldato.creditmanager.event.IdentifyEvent;
import com.caldato.creditmanager.utils.LoginUtils;
import com.caldato.creditmanager.utils.klog.KLog;
import com.caldato.creditmanager.view.ImageSelectWithBannerDialog;
import com.caldato.creditmanager.view.ImageSelectWithSingleImageDialog;
import com.caldato.creditmanager.view.ucrop.UCrop;
import com.caldato.creditmanager.view.ucrop.UCropFileUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that handles its own view clicks through onClick and its photo-slot clicks through the
 * ButterKnife-bound onViewClicked.
 */
public class IdentifyManagerTwoActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout mIvBack;
    private TextView mTvTitle;
    private TextView mTvMore;
    /**
     * Request code for the city picker; it differs from the organization code and from the photo
     * and crop codes handled in onActivityResult's switch, so the two dispatch stages never match
     * the same result.
     */
    private int IDENTIFY_CITY_REQUEST = 0;
    private TextView tv_city_select;
    private Button btn_next;
    /**
     * Set from the prefilled address or from the city picker, but submitText reads the city from
     * tv_city_select rather than from this field.
     */
    private String cityName;
    private String name;
    private String id_card;
    private String cityCode;
    private TextView tv_organization_name;
    private TextView tv_organization_type;
    private String contactAddress;
    private String parentCompanyName;
    private String companyTypeName;
    /**
     * Intent extra that decides back-button behaviour and whether submitText adds faceCheck; it
     * stays null when the data is loaded from the server instead of the intent.
     */
    private String from;

    private int IDENTIFY_ORGANIZATION_REQUEST = 1;
    private AVLoadingIndicatorView av_loading;
    private EditText et_address;
    /**
     * Starts with two slots so the no-address branch can write index 0 without a split; a split
     * replaces it with an array whose length matches the input.
     */
    String[] city_address = new String[2];
    /**
     * Uploaded file URL per photo slot, keyed by the IMAGE_* constants; a repeat upload to one
     * slot replaces its URL, so the map size counts distinct slots, at most four.
     */
    private Map<Integer, String> uploadImageMap;
    /**
     * Slot identifiers: they key uploadImageMap, are stored in imageFlag, and choose both the
     * picker dialog and the ImageView for the upload result.
     */
    private static final int IMAGE_PERSONAL_CARD = 0;
    private static final int IMAGE_DING_DING = 1;
    private static final int IMAGE_COMPANY_LOGO = 2;
    private static final int IMAGE_COMPANY_YINGYEZHIZHAO = 3;

    @BindView(R.id.iv_image_card)
    ImageView ivImageCard;
    @BindView(R.id.iv_image_dingding)
    ImageView ivImageDingding;
    @BindView(R.id.iv_image_com_logo)
    ImageView ivImageComLogo;
    @BindView(R.id.iv_image_com_zhizhao)
    ImageView ivImageComZhizhao;

    /**
     * Crop output target, recreated by iniFileDir before each crop starts.
     */
    private File pictureFile;
    /**
     * Slot of the photo in progress; it is read again only when the upload response arrives, so it
     * reflects the slot tapped most recently.
     */
    private int imageFlag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identify_manager_two);
        // Binding must come before initView and initData so the @BindView image views and @OnClick
        // handlers are wired before anything uses them.
        ButterKnife.bind(this);
        // initView must run before initData, because both prefill paths write into the views that
        // initView looks up.
        initView();
        initData();
        setListener();
    }


    @Override
    public void initView() {
        mIvBack = (LinearLayout) findViewById(R.id.ll_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvMore = (TextView) findViewById(R.id.tv_more);
        tv_city_select = (TextView) findViewById(R.id.tv_city_select);
        et_address = (EditText) findViewById(R.id.et_address);
        tv_organization_name = (TextView) findViewById(R.id.tv_organization_name);
        tv_organization_type = (TextView) findViewById(R.id.tv_organization_type);
        btn_next = (Button) findViewById(R.id.btn_next);
        av_loading = (AVLoadingIndicatorView) findViewById(R.id.av_loading);
        mTvTitle.setText("信贷经理认证");
        mTvMore.setVisibility(View.GONE);
        // Created here rather than at declaration; submitText and parseData depend on it being
        // non-null.
        uploadImageMap = new HashMap<>();
    }

    @Override
    public void initData() {
        // Two prefill sources: a server fetch when faceCheck is set, or otherwise the intent
        // extras passed by the previous step.
        if (UserInfo.faceCheck) {
            getUserInfo();
        } else {

            Intent intent = getIntent();
            name = intent.getStringExtra("name");
            id_card = intent.getStringExtra("id_card");
            contactAddress = intent.getStringExtra("contactAddress");
            parentCompanyName = intent.getStringExtra("parentCompanyName");
            companyTypeName = intent.getStringExtra("companyTypeName");
            from = intent.getStringExtra("from");

            try {
                // The stored address is "city|detail". If it has no '|', the split gives one
                // element, reading index 1 throws, the catch swallows it, and neither field is
                // filled, because the logging of index 1 comes first.
                if (!TextUtils.isEmpty(contactAddress)) {
                    city_address = contactAddress.split("\\|");
                    KLog.e(contactAddress);
                    KLog.e(city_address[0]);
                    KLog.e(city_address[1]);
                    if (!TextUtils.isEmpty(city_address[0])) {
                        tv_city_select.setText(city_address[0]);
                        cityName = city_address[0];
                    }
                    if (!TextUtils.isEmpty(city_address[1])) {
                        et_address.setText(city_address[1]);
                        et_address.setSelection(city_address[1].length());
                    }
                } else {
                    // With no saved address, the located city is shown and cityCode is taken from
                    // the location, while cityName stays unset.
                    city_address[0] = UserInfo.locationCity;
                    cityCode = UserInfo.locationCityCode;
                    KLog.e("city_address[0]---" + city_address[0]);
                    KLog.e("UserInfo.locationCity---" + UserInfo.locationCity);
                    tv_city_select.setText(UserInfo.locationCity);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Empty values leave the layout's existing text, which checkInputInfo will then reject
            // if it is blank.
            if (!TextUtils.isEmpty(parentCompanyName)) tv_organization_name.setText(parentCompanyName);
            if (!TextUtils.isEmpty(companyTypeName)) tv_organization_type.setText(companyTypeName);
        }

    }


    /**
     * Fetches the current user and, on a response, hands the JSON to parseUserInfoData; the
     * loading indicator is shown on start and hidden on both success and error.
     */
    private void getUserInfo() {
        String url = Constants.XINDAIKE_CONSUME_URL + "getConsumeUser";
        RequestInter inter = new RequestInter(IdentifyManagerTwoActivity.this);
        inter.getData(url, false, null);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {
                av_loading.setVisibility(View.VISIBLE);
            }

            @Override
            public void parseData(String json) {
                KLog.e(json);
                av_loading.setVisibility(View.GONE);
                parseUserInfoData(json);
            }

            @Override
            public void parseErrorData(String errorCase) {
                KLog.e(errorCase);
                av_loading.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Same prefill as the intent branch of initData, but the values come from the user record. A
     * failed parse, a false success flag, or a null anywhere in the nested getters leaves the
     * screen unfilled, because the outer catch only prints.
     */
    private void parseUserInfoData(String json) {
        try {
            Gson gson = new Gson();
            UserInfoBean userInfoBean = gson.fromJson(json, UserInfoBean.class);
            if (userInfoBean.isSuccess()) {
                UserInfoBean.DataBean.UserBean.UserInformationBean userInformation = userInfoBean.getData().getUser().getUserInformation();
                name = userInformation.getName();
                id_card = userInformation.getIdCard();
                contactAddress = userInformation.getContactAddress();
                parentCompanyName = userInformation.getParentCompanyName();
                // The organization type name comes from a nested object; if that object is null
                // the call throws, and the outer catch skips the rest of the prefill.
                companyTypeName = userInformation.getParentCompanyType().getName();

                try {
                    if (!TextUtils.isEmpty(contactAddress)) {
                        // Same "city|detail" split and index-1 behaviour as in initData.
                        city_address = contactAddress.split("\\|");
                        KLog.e(contactAddress);
                        KLog.e(city_address[0]);
                        KLog.e(city_address[1]);
                        if (!TextUtils.isEmpty(city_address[0])) {
                            tv_city_select.setText(city_address[0]);
                            cityName = city_address[0];
                        }
                        if (!TextUtils.isEmpty(city_address[1])) {
                            et_address.setText(city_address[1]);
                            et_address.setSelection(city_address[1].length());
                        }
                    } else {
                        city_address[0] = UserInfo.locationCity;
                        cityCode = UserInfo.locationCityCode;
                        KLog.e("city_address[0]---" + city_address[0]);
                        KLog.e("UserInfo.locationCity---" + UserInfo.locationCity);
                        tv_city_select.setText(UserInfo.locationCity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (!TextUtils.isEmpty(parentCompanyName))
                    tv_organization_name.setText(parentCompanyName);
                if (!TextUtils.isEmpty(companyTypeName))
                    tv_organization_type.setText(companyTypeName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void setListener() {
        mIvBack.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        tv_city_select.setOnClickListener(this);
        tv_organization_name.setOnClickListener(this);
        tv_organization_type.setOnClickListener(this);
    }

    @OnClick({R.id.ll_image_card, R.id.ll_image_com_zhizhao, R.id.ll_image_dingding, R.id.ll_image_com_logo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_image_card:
                getCameraAndExternalPermission(IMAGE_PERSONAL_CARD);
                break;
            case R.id.ll_image_com_zhizhao:
                getCameraAndExternalPermission(IMAGE_COMPANY_YINGYEZHIZHAO);
                break;
            case R.id.ll_image_dingding:
                getCameraAndExternalPermission(IMAGE_DING_DING);
                break;
            case R.id.ll_image_com_logo:
                getCameraAndExternalPermission(IMAGE_COMPANY_LOGO);
                break;
        }

    }

    private void getCameraAndExternalPermission(int flag) {
        // Stored before the asynchronous permission request, so the subscriber and the later
        // upload both see the tapped slot.
        this.imageFlag = flag;
        getRxPermissions()
                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(b -> {
                    // The boolean is true only when all three permissions are granted; otherwise a
                    // message is shown and no dialog opens.
                    if (b) {
                        switch (imageFlag) {
                            case IMAGE_PERSONAL_CARD:
                                // The two-sample dialogs are used for the card and chat-screenshot
                                // slots, and the single-sample dialogs for the logo and licence
                                // slots; their image results come back through onActivityResult.
                                new ImageSelectWithBannerDialog(this, "上传个人名片/工牌照片", R.drawable.image_shili_mingpian, R.drawable.image_shili_gongpai).show();
                                break;
                            case IMAGE_DING_DING:
                                new ImageSelectWithBannerDialog(this, "上传钉钉/企业微信截图", R.drawable.image_shili_dingding, R.drawable.image_shili_wechat).show();
                                break;
                            case IMAGE_COMPANY_LOGO:
                                new ImageSelectWithSingleImageDialog(this, R.drawable.image_shili_logo, "上传公司logo合照").show();
                                break;
                            case IMAGE_COMPANY_YINGYEZHIZHAO:
                                new ImageSelectWithSingleImageDialog(this, R.drawable.image_shili_yyzz, "上传企业营业执照合照").show();
                                break;
                        }

                    } else {
                        showMessage("拒绝权限将无法使用该功能！");
                    }
                });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // Leaving a face-check flow first posts FaceIdentifyEvent so another subscriber
                // can react, then closes; the hardware back key in onKeyDown does the same.
                if ("faceIdentify".equals(from)) {
                    FaceIdentifyEvent faceIdentifyEvent = new FaceIdentifyEvent();
                    EventBus.getDefault().post(faceIdentifyEvent);
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.tv_city_select:
                Intent intent = new Intent(IdentifyManagerTwoActivity.this, CityPickerActivity.class);
                // Marks the picker for single selection; the chosen City returns under the
                // "address" extra, which onActivityResult reads.
                intent.putExtra("single", "single");
                startActivityForResult(intent, IDENTIFY_CITY_REQUEST);
                break;
            case R.id.btn_next:
                // Field validation runs first; submitText then checks the photo count itself.
                if (checkInputInfo()) {
                    submitText();
                }
                break;
            case R.id.tv_organization_name:
                Intent intent1 = new Intent(IdentifyManagerTwoActivity.this, SearchOrganizationActivity.class);
                startActivityForResult(intent1, IDENTIFY_ORGANIZATION_REQUEST);
                break;
            case R.id.tv_organization_type:
                // The order of these labels matches the type ids 1 to 8 that submitText assigns,
                // so a label added here also needs a branch there.
                String[] typeName = new String[]{"银行", "小贷公司", "典当行", "担保公司", "P2P网贷", "汽车金融", "投资咨询", "其他"};
                OptionPicker picker1 = new OptionPicker(this, typeName);
                setPicker(picker1);
                picker1.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int position, String option) {
                        // Only the label is kept; submitText turns it back into an id.
                        tv_organization_type.setText(option);
                    }
                });
                picker1.show();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按下的如果是BACK
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ("faceIdentify".equals(from)) {
                FaceIdentifyEvent faceIdentifyEvent = new FaceIdentifyEvent();
                EventBus.getDefault().post(faceIdentifyEvent);
                finish();
            } else {
                finish();
            }
            // Returning true consumes the back key so the default handling does not also finish
            // the activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void submitText() {
        // At least two distinct slots must hold an uploaded URL, for example the card and the
        // logo; two uploads to the same slot still count as one.
        if (uploadImageMap.size() < 2) {
            showMessage("请至少上传2张公司相关图片！");
            return;
        }
        String city = tv_city_select.getText().toString().trim();
        String detailAddress = et_address.getText().toString().trim();
        String organizeName = tv_organization_name.getText().toString().trim();
        String organizeTypeName = tv_organization_type.getText().toString().trim();

        Map map = new HashMap();
        map.put("name", name);
        map.put("contactPerson", name);
        map.put("idCard", id_card);
        // The city and the detail are rejoined with '|', the same format initData and
        // parseUserInfoData split on.
        map.put("contactAddress", city + "|" + detailAddress);
        map.put("parentCompanyName", organizeName);
        map.put("contactPhone", UserInfo.phone);
        map.put("imei", UserInfo.iMEI);
        // The ID-card photos IdentifyManagerNoFaceActivity uploaded, as "front,back".
        if (!TextUtils.isEmpty(getIntent().getStringExtra("idCard_fileUrls"))) {
            map.put("imgUrls", getIntent().getStringExtra("idCard_fileUrls"));
        }

        // Only the slots that have an upload are sent; the others are left out of the payload
        // entirely.
        if (uploadImageMap.containsKey(IMAGE_PERSONAL_CARD)) {
            map.put("parentCompanyImgUrls", uploadImageMap.get(IMAGE_PERSONAL_CARD));
        }
        if (uploadImageMap.containsKey(IMAGE_DING_DING)) {
            map.put("dingDingImgUrls", uploadImageMap.get(IMAGE_DING_DING));
        }
        if (uploadImageMap.containsKey(IMAGE_COMPANY_LOGO)) {
            map.put("parentCompanyLogoUrls", uploadImageMap.get(IMAGE_COMPANY_LOGO));
        }
        if (uploadImageMap.containsKey(IMAGE_COMPANY_YINGYEZHIZHAO)) {
            map.put("parentCompanyLicenseImgUrls", uploadImageMap.get(IMAGE_COMPANY_YINGYEZHIZHAO));
        }

        // faceCheck is added only when this screen was opened from the face flow, as recorded in
        // the from extra.
        if ("faceIdentify".equals(from)) {
            map.put("faceCheck", "true");
        }

        // Turns the type label back into its numeric id in picker order, for example "担保公司"
        // becomes 4. A label outside the eight, such as a different server-provided name, sends no
        // parentCompanyTypeId.
        if ("银行".equals(organizeTypeName)) {
            map.put("parentCompanyTypeId", 1);
        } else if ("小贷公司".equals(organizeTypeName)) {
            map.put("parentCompanyTypeId", 2);
        } else if ("典当行".equals(organizeTypeName)) {
            map.put("parentCompanyTypeId", 3);
        } else if ("担保公司".equals(organizeTypeName)) {
            map.put("parentCompanyTypeId", 4);
        } else if ("P2P网贷".equals(organizeTypeName)) {
            map.put("parentCompanyTypeId", 5);
        } else if ("汽车金融".equals(organizeTypeName)) {
            map.put("parentCompanyTypeId", 6);
        } else if ("投资咨询".equals(organizeTypeName)) {
            map.put("parentCompanyTypeId", 7);
        } else if ("其他".equals(organizeTypeName)) {
            map.put("parentCompanyTypeId", 8);
        }

        // The JSON holds every field at the top level and again as a nested object under the key
        // "map".
        JSONObject object = new JSONObject(map);
        try {
            object.put("map", map);
            String url = Constants.XINDAIKE_CONSUME_URL + "updateOrCreateUserInformation";
            RequestInter inter = new RequestInter(IdentifyManagerTwoActivity.this);
            inter.getDataByJson(url, true, object);
            inter.setRequestListener(new RequestInter.RequestListener() {
                @Override
                public void startLoading() {
                    av_loading.setVisibility(View.VISIBLE);
                }

                @Override
                public void parseData(String json) {
                    av_loading.setVisibility(View.GONE);
                    Gson gson = new Gson();
                    IdentifyResultBean identifyResultBean = gson.fromJson(json, IdentifyResultBean.class);
                    // On success it posts IdentifyEvent, which this activity's own identifySuccess
                    // subscriber also handles with finish, and then closes. On failure the screen
                    // stays open for another try.
                    if (identifyResultBean.isSuccess()) {
                        Toast.makeText(IdentifyManagerTwoActivity.this, "认证信息提交成功，请等待审核", Toast.LENGTH_SHORT).show();
                        IdentifyEvent identifyEvent = new IdentifyEvent();
                        EventBus.getDefault().post(identifyEvent);
                        finish();
                    } else {
                        Toast.makeText(IdentifyManagerTwoActivity.this, "认证提交失败，请重新提交认证", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void parseErrorData(String errorCase) {
                    // Transport or server errors keep the form as it is so the user can resubmit.
                    showMessage("提交失败请重试！");
                    av_loading.setVisibility(View.GONE);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the four text fields in screen order and toasts the first empty one; it returns true
     * only when all four hold non-blank text after trimming.
     */
    private boolean checkInputInfo() {
        String city = tv_city_select.getText().toString().trim();
        String detailAddress = et_address.getText().toString().trim();
        String organizeName = tv_organization_name.getText().toString().trim();
        String organizeTypeName = tv_organization_type.getText().toString().trim();
        if (TextUtils.isEmpty(city)) {
            Toast.makeText(this, "城市选择有误，请重新选择", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(detailAddress)) {
            Toast.makeText(this, "详细地址不能为空，请重新输入", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(organizeName)) {
            Toast.makeText(this, "机构名称不能为空，请重新输入", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(organizeTypeName)) {
            Toast.makeText(this, "机构类型不能为空，请重新输入", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Styles the organization-type picker: fixed top bar, black button text, grey divider, no
     * cycling, and the first option preselected.
     */
    private void setPicker(OptionPicker picker) {
        picker.setTopHeight(50);
        picker.setTopLineColor(getResources().getColor(R.color.gray_line));
        picker.setTopLineHeight(1);
        // 设置取消按钮的颜色
        picker.setCancelTextColor(getResources().getColor(R.color.application_text_color_black));
        // 设置取消按钮的大小，单位sp
        picker.setCancelTextSize(14);
        // 设置确认按钮的颜色
        picker.setSubmitTextColor(getResources().getColor(R.color.application_text_color_black));
        // 设置确认按钮的大小，单位sp
        picker.setSubmitTextSize(14);
        // 设置选中项与未选中项的颜色
        picker.setTextColor(getResources().getColor(R.color.application_text_color_black), getResources().getColor(R.color.gray_line));
        // 设置滑动选项的宽度
        picker.setItemWidth(240);
        WheelView.DividerConfig config = new WheelView.DividerConfig();
        config.setColor(getResources().getColor(R.color.gray));// 线颜色
        config.setThick(0.5f);// 线粗
        config.setAlpha(140);// 线透明度
        picker.setDividerConfig(config);
        // 设置是否可点击外部取消弹窗
        picker.setCanceledOnTouchOutside(true);
        picker.setDividerRatio(1.0f);
        picker.setSelectedIndex(0);
        // 禁止循环滚动
        picker.setCycleDisable(true);
        picker.setTextSize(16);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request results are handled in two stages: this if-chain covers the city and
        // organization pickers, and the switch below covers the image codes. The request codes
        // differ, so no result runs both.
        if (requestCode == IDENTIFY_CITY_REQUEST && resultCode == RESULT_OK) {
            City city = (City) data.getSerializableExtra("address");
            // A null City, an empty name or the location-failure label leaves the current city
            // unchanged.
            if (city != null && !TextUtils.isEmpty(city.getName()) && !"定位失败".equals(city.getName())) {
                tv_city_select.setText(city.getName());
                cityName = city.getName();
                cityCode = city.getId();
            }

        } else if (requestCode == IDENTIFY_ORGANIZATION_REQUEST && resultCode == RESULT_OK) {
            // orgId is only logged; only the name reaches the form.
            String orgId = data.getStringExtra("orgId");
            String orgName = data.getStringExtra("orgName");
            KLog.e("orgId---" + orgId + "---orgName--" + orgName);
            if (!TextUtils.isEmpty(orgName)) tv_organization_name.setText(orgName);
        }

        // 9162: 相册选图, 6709: 裁剪完成, 9163: 拍照
        switch (requestCode) {
            case 9162:
                if (resultCode == RESULT_OK) {
                    startCropActivity(data.getData());
                }
                break;
            case 6709:
                if (resultCode == RESULT_OK) {
                    handleCropResult(data);
                }
                break;
            case 9163:
                if (resultCode == RESULT_OK) {
                    // For a camera result the photo is read from the fixed "icon" file in
                    // UCropFileUtils, not from the result intent.
                    startCropActivity(Uri.fromFile(UCropFileUtils.getInstence().iniFileDirTakePhoto("icon")));
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void identifySuccess(IdentifyEvent identifyEvent) {
        if (identifyEvent != null) {
            finish();
        }
    }


    /**
     * Sends the picked or captured image to UCrop, which writes to a fresh pictureFile. The crop
     * result comes back under the crop request code and goes on to handleCropResult, and any
     * exception while setting it up only prints.
     */
    private void startCropActivity(@NonNull Uri uri) {
        try {
            // 裁剪结果输出到图片目录下的新文件
            iniFileDir();
            UCrop uCrop = UCrop.of(uri, Uri.fromFile(pictureFile));
            uCrop = advancedConfig(uCrop);
            // Keeps the crop frame at the source image's proportions instead of a fixed ratio.
            uCrop.useSourceImageAspectRatio();
            uCrop.start(IdentifyManagerTwoActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * JPEG at quality 35 keeps upload sizes small; the bottom controls stay visible so the user
     * can rotate and scale.
     */
    private UCrop advancedConfig(@NonNull UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(35);
        // 显示底部工具控件
        options.setHideBottomControls(false);

        return uCrop.withOptions(options);
    }

    private void handleCropResult(Intent result) {
        try {
            Uri resultUri = UCrop.getOutput(result);
            // Copies the crop output into the helper's "temp" file and uploads from that path, so
            // every upload reads the same temp location.
            UCropFileUtils.getInstence().copyFileToDownloads(resultUri, UCropFileUtils.getInstence().iniFileDirTakePhoto("temp"));
            String imagePath = UCropFileUtils.getInstence().getpath("temp");
            KLog.e("imagePath---" + imagePath);
            submitImg(new File(imagePath));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Names the crop output with the current millisecond time inside the public Pictures
     * directory, creating that directory if needed, so successive crops do not overwrite each
     * other.
     */
    private void iniFileDir() {
        File rootDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        if (!rootDir.exists()) {
            rootDir.mkdirs();
        }

        pictureFile = new File(rootDir.getAbsoluteFile() + "/" + System.currentTimeMillis() + ".jpg");
    }

    private void submitImg(File file) {
        List<File> files = new ArrayList<>();
        files.add(file);
        // Multipart upload with the login token in the authorization header; the file goes under
        // the imgAttach field.
        PostRequest<String> postRequest = OkGo.<String>post(Constants.XINDAIKE_SYSTEM_URL + "uploadFile").tag(this)
                .isMultipart(true)
                .headers("authorization", UserInfo.token)
                .cacheKey("cacheKey")
                .addFileParams("imgAttach", files)
                .cacheMode(CacheMode.DEFAULT);
        postRequest.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                av_loading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                KLog.e(result);
                av_loading.setVisibility(View.GONE);
                // A body containing the token-expiry marker logs the user out and closes the
                // screen instead of storing a URL.
                if (result.contains("令牌失效")) {
                    Toast.makeText(IdentifyManagerTwoActivity.this, "登录失效，请重新登录", Toast.LENGTH_SHORT).show();
                    LoginUtils.outOfLogin(IdentifyManagerTwoActivity.this);
                    finish();
                } else {
                    KLog.e(result);
                    parseData(result);
                }
                // Called for every successful response, including the expired-token case, after
                // the branch above.
                ParseActivity.handleInterfaceMessage(mContext, response.body());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                KLog.e(response.body());
                KLog.e(response.code());
                av_loading.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Stores the returned URL under imageFlag before the destroyed check, so the map is updated
     * even if the screen is gone, and then shows the image in the matching slot.
     */
    private void parseData(String data) {
        Gson gson = new Gson();
        IdentifyImageUpdateBean identifyImageUpdateBean = gson.fromJson(data, IdentifyImageUpdateBean.class);
        if (identifyImageUpdateBean.isSuccess()) {
            String fileUrl = identifyImageUpdateBean.getData().getFileUrl();
            uploadImageMap.put(imageFlag, fileUrl);
            // Glide.with rejects a destroyed activity, so the preview load is skipped once the
            // screen has been torn down.
            if (isDestroyed()) {
                return;
            }
            switch (imageFlag) {
                case IMAGE_PERSONAL_CARD:
                    // The server returns a relative path, which is prefixed with the common base
                    // before loading.
                    Glide.with(this).load(Constants.XINDAIKE_COMMON_PART + fileUrl).into(ivImageCard);
                    break;
                case IMAGE_DING_DING:
                    Glide.with(this).load(Constants.XINDAIKE_COMMON_PART + fileUrl).into(ivImageDingding);
                    break;
                case IMAGE_COMPANY_LOGO:
                    Glide.with(this).load(Constants.XINDAIKE_COMMON_PART + fileUrl).into(ivImageComLogo);
                    break;
                case IMAGE_COMPANY_YINGYEZHIZHAO:
                    Glide.with(this).load(Constants.XINDAIKE_COMMON_PART + fileUrl).into(ivImageComZhizhao);
                    break;
            }
        }
    }
}
