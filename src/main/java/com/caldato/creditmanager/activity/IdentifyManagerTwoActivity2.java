/*
 * Collects a credit manager's certification details (city, street address, institution name and
 * type) plus up to four proof images, and submits them as one JSON request. The form is pre-filled
 * either from a network fetch of the current user, when UserInfo.faceCheck is set, or from the
 * launching Intent's extras. Tapping an image tile stores its slot in imageFlag, asks for camera
 * and storage permission and opens a chooser dialog. The chosen image then runs through
 * onActivityResult, a UCrop crop, a multipart upload and a parse step that stores the returned URL
 * in uploadImageMap under that slot. Submitting validates the text fields, requires two filled
 * slots, posts the data and on success broadcasts IdentifyEvent and closes.
 */
package com.caldato.creditmanager.activity;

import android.Manifest;
import android.annotation.SuppressLint;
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
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 信贷经理认证页面
 */

public class IdentifyManagerTwoActivity2 extends BaseActivity implements View.OnClickListener {

    private LinearLayout mIvBack;
    private TextView mTvTitle;
    private TextView mTvMore;
    private TextView tv_city_select;
    private EditText et_address;
    private TextView tv_organization_name;
    private TextView tv_organization_type;
    private Button btn_next;
    /**
     * Request codes for the two pickers started from onClick; onActivityResult tells their results
     * apart by these values (0 for the city picker, 1 for the institution search).
     */
    private int IDENTIFY_CITY_REQUEST = 0;
    private int IDENTIFY_ORGANIZATION_REQUEST = 1;
    private AVLoadingIndicatorView av_loading;
    /**
     * Filled from the server or from extras in initData; submitText sends name twice, as both name
     * and contactPerson, and sends id_card unchanged.
     */
    private String name, id_card, contactAddress, parentCompanyName, companyTypeName;
    /**
     * Starts with length 2 so the fallback branch can write index 0 without a split. After a split
     * its length equals the number of '|'-separated parts, which can be 1.
     */
    String[] city_address = new String[2];
    private String cityName, cityCode;
    /**
     * Origin tag from the launching Intent; the value "faceIdentify" makes leaving post
     * FaceIdentifyEvent and makes submitText add faceCheck=true.
     */
    private String from;
    //上传的四种类型的图片
    private static final int IMAGE_PERSONAL_CARD = 0;
    private static final int IMAGE_DING_DING = 1;
    private static final int IMAGE_COMPANY_LOGO = 2;
    private static final int IMAGE_COMPANY_YINGYEZHIZHAO = 3;
    /**
     * Slot of the image being chosen, set when a tile is tapped and read again only when the
     * upload response is parsed. The slot a URL lands in is therefore whatever this holds at that
     * later moment, so it must not change between picking and the upload reply.
     */
    private int imageFlag = 0;
    /**
     * Keyed by the four IMAGE_ constants and holding full image URLs. Re-uploading a slot
     * overwrites its entry, so size() counts distinct filled slots, from 0 to 4.
     */
    private Map<Integer, String> uploadImageMap;

    /**
     * Crop destination, recreated by iniFileDir before each crop so that every crop writes to a
     * new file.
     */
    private File pictureFile;

    /**
     * These four previews are filled by ButterKnife.bind in onCreate, not by findViewById;
     * parseData loads uploaded images into them.
     */
    @BindView(R.id.iv_image_card)
    ImageView ivImageCard;
    @BindView(R.id.iv_image_dingding)
    ImageView ivImageDingding;
    @BindView(R.id.iv_image_com_logo)
    ImageView ivImageComLogo;
    @BindView(R.id.iv_image_com_zhizhao)
    ImageView ivImageComZhizhao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identify_manager_two);
        // Binding must come before initView and initData, and initView before initData, because
        // initData writes into the views that initView looks up.
        ButterKnife.bind(this);
        initView();
        initData();
        setListener();
    }


    @Override
    public void initView() {
        mIvBack = findViewById(R.id.ll_back);
        mTvTitle = findViewById(R.id.tv_title);
        mTvMore = findViewById(R.id.tv_more);
        tv_city_select = findViewById(R.id.tv_city_select);
        et_address = findViewById(R.id.et_address);
        tv_organization_name = findViewById(R.id.tv_organization_name);
        tv_organization_type = findViewById(R.id.tv_organization_type);

        btn_next = findViewById(R.id.btn_next);
        av_loading = findViewById(R.id.av_loading);
        mTvTitle.setText("信贷经理认证");
        mTvMore.setVisibility(View.GONE);

        //初始化存放上传的四张图片的map
        uploadImageMap = new HashMap<>();
    }

    @Override
    public void initData() {
        // Read here for both branches, because the faceCheck branch below never reads extras
        // itself.
        from = getIntent().getStringExtra("from");
        //判断是否需要在当前页面直接联网获取用户信息
        if (UserInfo.faceCheck) {
            //进入此页面直接联网获取用户信息
            getUserInfo();
        } else {
            // Without faceCheck, the previous screen passes the saved values as extras; missing
            // extras come back null and the isEmpty checks below skip them.
            Intent intentRecive = getIntent();
            name = intentRecive.getStringExtra("name");
            id_card = intentRecive.getStringExtra("id_card");
            contactAddress = intentRecive.getStringExtra("contactAddress");
            parentCompanyName = intentRecive.getStringExtra("parentCompanyName");
            companyTypeName = intentRecive.getStringExtra("companyTypeName");
            // Reads the same extra as the first line of initData again, so the value does not
            // change.
            from = intentRecive.getStringExtra("from");
            try {
                // contactAddress is stored as city|detail. For example, "CityA|Road 5" splits into
                // ["CityA", "Road 5"], filling the city label and the address box, with the cursor
                // placed at the end of the text. An address without '|' gives a one-element array,
                // and reading index 1 throws; the catch below keeps that from ending initData.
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
                    // With no saved address, the located city and its code are used; only the
                    // label is set, and cityName stays unset.
                    city_address[0] = UserInfo.locationCity;
                    cityCode = UserInfo.locationCityCode;
                    KLog.e("city_address[0]---" + city_address[0]);
                    KLog.e("UserInfo.locationCity---" + UserInfo.locationCity);
                    tv_city_select.setText(UserInfo.locationCity);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Both institution labels keep their layout defaults when no value was passed, so
            // checkInputInfo still sees whatever text those defaults hold.
            if (!TextUtils.isEmpty(parentCompanyName)) {
                tv_organization_name.setText(parentCompanyName);
            }

            if (!TextUtils.isEmpty(companyTypeName)) {
                tv_organization_type.setText(companyTypeName);
            }
        }
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // Fetches the logged-in user's profile; the loading indicator is shown in startLoading and
        // hidden in both the success and the error callbacks.
        String url = Constants.XINDAIKE_CONSUME_URL + "getConsumeUser";
        RequestInter requestInter = new RequestInter(this);
        requestInter.getData(url, false, null);
        requestInter.setRequestListener(new RequestInter.RequestListener() {

            @Override
            public void startLoading() {
                av_loading.setVisibility(View.VISIBLE);
            }

            @Override
            public void parseData(String data) {
                //获取用户信息成功
                KLog.e(data);
                av_loading.setVisibility(View.GONE);
                parseUserInfoData(data);
            }

            @Override
            public void parseErrorData(String data) {
                KLog.e(data);
                // On error only the indicator is hidden, so the form stays empty and the user must
                // fill every field by hand.
                av_loading.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 解析用户信息并填充到页面
     */
    private void parseUserInfoData(String parseData) {
        try {
            Gson gson = new Gson();
            // The outer try covers malformed JSON and any null along the getter chain below;
            // either case leaves the whole form unfilled rather than partly filled.
            UserInfoBean userInfoBean = gson.fromJson(parseData, UserInfoBean.class);
            boolean success = userInfoBean.isSuccess();
            if (success) {
                // Reached only when success is true; the profile sits at
                // data.user.userInformation.
                UserInfoBean.DataBean.UserBean.UserInformationBean userInformationBean = userInfoBean.getData().getUser().getUserInformation();
                name = userInformationBean.getName();
                id_card = userInformationBean.getIdCard();
                contactAddress = userInformationBean.getContactAddress();
                parentCompanyName = userInformationBean.getParentCompanyName();
                // The type name comes from a nested object, so a user with no company type raises
                // a NullPointerException here, and the outer catch stops all filling, including
                // the city and the address.
                companyTypeName = userInformationBean.getParentCompanyType().getName();
                try {
                    if (!TextUtils.isEmpty(contactAddress)) {
                        // Same city|detail handling as initData, with the same fallback to the
                        // located city when the address is empty.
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

                if (!TextUtils.isEmpty(parentCompanyName)) {
                    tv_organization_name.setText(parentCompanyName);
                }

                if (!TextUtils.isEmpty(companyTypeName)) {
                    tv_organization_type.setText(companyTypeName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setListener() {
        // Only these five views use the onClick switch; the four image tiles are routed through
        // the ButterKnife @OnClick method instead.
        mIvBack.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        tv_city_select.setOnClickListener(this);
        tv_organization_name.setOnClickListener(this);
        tv_organization_type.setOnClickListener(this);
    }

    @OnClick({R.id.ll_image_card, R.id.ll_image_com_logo, R.id.ll_image_com_zhizhao, R.id.ll_image_dingding})
    public void onViewClicked(View view) {
        // Each tile maps to one slot constant; the slot decides which dialog opens and which
        // preview and request key the uploaded URL later uses.
        switch (view.getId()) {
            case R.id.ll_image_card:
                //个人名片
                getCameraAndExternalPermission(IMAGE_PERSONAL_CARD);
                break;
            case R.id.ll_image_com_logo:
                //公司logo
                getCameraAndExternalPermission(IMAGE_COMPANY_LOGO);
                break;
            case R.id.ll_image_com_zhizhao:
                //营业执照
                getCameraAndExternalPermission(IMAGE_COMPANY_YINGYEZHIZHAO);
                break;
            case R.id.ll_image_dingding:
                //钉钉/企业微信截图
                getCameraAndExternalPermission(IMAGE_DING_DING);
                break;
            default:
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void getCameraAndExternalPermission(int flag) {
        // Stored before the asynchronous permission request so the callback, and later the upload
        // parser, know which slot is being filled.
        imageFlag = flag;
        // RxPermissions emits true only if all three permissions are granted; a denial of any one
        // leads to the message in the else branch.
        getRxPermissions()
                .request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                //同意拍照、写存储卡、读存储卡的权限
                switch (imageFlag) {
                    case IMAGE_PERSONAL_CARD:
                        // The banner dialogs take a title and two sample drawables; the card and
                        // chat-screenshot slots each show two examples.
                        new ImageSelectWithBannerDialog(this, "上传个人名片/工牌照片", R.drawable.image_shili_mingpian, R.drawable.image_shili_gongpai).show();
                        break;
                    case IMAGE_DING_DING:
                        new ImageSelectWithBannerDialog(this, "上传钉钉/企业微信截图", R.drawable.image_shili_dingding, R.drawable.image_shili_wechat).show();
                        break;
                    case IMAGE_COMPANY_LOGO:
                        // The single-image dialog takes one sample drawable and the title in the
                        // reverse argument order from the banner dialog.
                        new ImageSelectWithSingleImageDialog(this, R.drawable.image_shili_logo, "上传公司logo合照").show();
                        break;
                    case IMAGE_COMPANY_YINGYEZHIZHAO:
                        new ImageSelectWithSingleImageDialog(this, R.drawable.image_shili_yyzz, "上传企业营业执照合照").show();
                        break;
                    default:
                }
            } else {
                // No dialog opens, but imageFlag has already changed to the tapped slot.
                showMessage("拒绝权限将无法使用该功能！");
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                //如果是从人脸识别页面过来，返回时需要通知该页面关闭
                if ("faceIdentify".equals(from)) {
                    // The back button here and the hardware back key in onKeyDown share this
                    // logic: post FaceIdentifyEvent first when opened from face identification,
                    // then finish.
                    FaceIdentifyEvent faceIdentifyEvent = new FaceIdentifyEvent();
                    EventBus.getDefault().post(faceIdentifyEvent);
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.btn_next:

                // Field checks run first; the two-image rule is then enforced inside submitText,
                // so its message appears only after all four fields are filled.
                if (checkInputInfo()) {
                    //提交所有文字信息
                    submitText();
                }

                break;
            case R.id.tv_city_select:
                // The "single" extra is passed through to CityPickerActivity; the chosen City
                // comes back in onActivityResult under IDENTIFY_CITY_REQUEST.
                Intent intent = new Intent(this, CityPickerActivity.class);
                intent.putExtra("single", "single");
                startActivityForResult(intent, IDENTIFY_CITY_REQUEST);
                break;
            case R.id.tv_organization_name:
                // Only the returned orgName is used in onActivityResult; orgId is just logged.
                Intent intent1 = new Intent(this, SearchOrganizationActivity.class);
                startActivityForResult(intent1, IDENTIFY_ORGANIZATION_REQUEST);
                break;
            case R.id.tv_organization_type:
                // The order of these labels matches the ids in submitText: position 0, 银行, becomes
                // id 1, and position 7, 其他, becomes id 8.
                OptionPicker picker = new OptionPicker(this, new String[]{
                        "银行", "小贷公司", "典当行", "担保公司", "P2P网贷", "汽车金融", "投资咨询", "其他"
                });
                setPicker(picker);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        // Only the label text is kept; submitText maps that text back to an id, so
                        // the label and the mapping must stay in step.
                        tv_organization_type.setText(item);
                    }
                });
                picker.show();
                break;
            default:
                break;
        }
    }

    /**
     * 按键监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // KEYCODE_BACK is a static constant read through the event instance; other keys fall
        // through to the default handling.
        if (keyCode == event.KEYCODE_BACK) {
            //如果是从人脸识别页面过来，返回时需要通知该页面关闭
            if ("faceIdentify".equals(from)) {
                FaceIdentifyEvent faceIdentifyEvent = new FaceIdentifyEvent();
                EventBus.getDefault().post(faceIdentifyEvent);
                finish();
            } else {
                finish();
            }
            // Returning true consumes the key, so the default back handling does not run a second
            // time.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 提交所有文字信息
     */
    private void submitText() {
        // At least two distinct slots must hold an uploaded URL; for example, uploading the card
        // image twice still gives size 1 and is rejected.
        if (uploadImageMap.size() < 2) {
            showMessage("请至少上传2张公司相关图片！");
            return;
        }
        // Values are read from the views at submit time, so manual edits and picker choices
        // override anything pre-filled.
        String city = tv_city_select.getText().toString().trim();
        String address = et_address.getText().toString().trim();
        String orgName = tv_organization_name.getText().toString().trim();
        String orgType = tv_organization_type.getText().toString().trim();
        Map<String, Object> map = new HashMap<>();
        //设置姓名
        map.put("name", name);
        // contactPhone and imei come from the global UserInfo of the logged-in session, not from
        // this form.
        map.put("contactPerson", name);
        map.put("idCard", id_card);
        //联系地址城市+地址
        map.put("contactAddress", city + "|" + address);
        //所属机构名称
        map.put("parentCompanyName", orgName);
        //联系人电话=当前登录用户的电话号码
        map.put("contactPhone", UserInfo.phone);
        //设置imei
        map.put("imei", UserInfo.iMEI);

        //获取上传的真实图片路径
        //个人名片
        if (uploadImageMap.containsKey(IMAGE_PERSONAL_CARD)) {
            // Each image key is added only for a filled slot, so at most four image keys and as
            // few as two are sent.
            map.put("parentCompanyImgUrls", uploadImageMap.get(IMAGE_PERSONAL_CARD));
        }

        if (uploadImageMap.containsKey(IMAGE_DING_DING)) {
            map.put("dingDingImgUrls", uploadImageMap.get(IMAGE_DING_DING));
        }

        //公司图片
        if (uploadImageMap.containsKey(IMAGE_COMPANY_LOGO)) {
            map.put("parentCompanyLogoUrls", uploadImageMap.get(IMAGE_COMPANY_LOGO));
        }

        if (uploadImageMap.containsKey(IMAGE_COMPANY_YINGYEZHIZHAO)) {
            map.put("parentCompanyLicenseImgUrls", uploadImageMap.get(IMAGE_COMPANY_YINGYEZHIZHAO));
        }

        //设置核身标识
        if ("faceIdentify".equals(from)) {
            // Marks the submission as coming after face identification; otherwise the key is
            // absent.
            map.put("faceCheck", "true");
        }

        //将机构名称转换为机构id
        if ("银行".equals(orgType)) {
            // The type label becomes ids 1 to 8. A label that matches none of them, such as a
            // server-supplied name not in the picker list, sends no parentCompanyTypeId key at
            // all.
            map.put("parentCompanyTypeId", 1);
        } else if ("小贷公司".equals(orgType)) {
            map.put("parentCompanyTypeId", 2);
        } else if ("典当行".equals(orgType)) {
            map.put("parentCompanyTypeId", 3);
        } else if ("担保公司".equals(orgType)) {
            map.put("parentCompanyTypeId", 4);
        } else if ("P2P网贷".equals(orgType)) {
            map.put("parentCompanyTypeId", 5);
        } else if ("汽车金融".equals(orgType)) {
            map.put("parentCompanyTypeId", 6);
        } else if ("投资咨询".equals(orgType)) {
            map.put("parentCompanyTypeId", 7);
        } else if ("其他".equals(orgType)) {
            map.put("parentCompanyTypeId", 8);
        }

        // The JSON body holds every field at top level and the same fields again under the key
        // "map".
        JSONObject object = new JSONObject(map);
        try {
            object.put("map", map);
            String url = Constants.XINDAIKE_CONSUME_URL + "updateOrCreateUserInformation";
            RequestInter requestInter = new RequestInter(this);
            // The true argument differs from the false one used in getUserInfo; the listener is
            // attached after the call, as it is there.
            requestInter.getDataByJson(url, true, object);
            requestInter.setRequestListener(new RequestInter.RequestListener() {
                @Override
                public void startLoading() {
                    av_loading.setVisibility(View.VISIBLE);
                }

                @Override
                public void parseData(String data) {
                    av_loading.setVisibility(View.GONE);
                    Gson gson = new Gson();
                    // A response that Gson cannot map throws here inside the callback, outside the
                    // JSONException catch of this method.
                    IdentifyResultBean resultBean = gson.fromJson(data, IdentifyResultBean.class);
                    if (resultBean.isSuccess()) {
                        Toast.makeText(IdentifyManagerTwoActivity2.this, "认证信息提交成功，请等待审核", Toast.LENGTH_SHORT).show();
                        //通知认证信息已提交
                        IdentifyEvent identifyEvent = new IdentifyEvent();
                        // Notifies other screens that the certification was sent; identifySuccess
                        // in this class subscribes to the same event type.
                        EventBus.getDefault().post(identifyEvent);
                        finish();
                    } else {
                        Toast.makeText(IdentifyManagerTwoActivity2.this, "认证提交失败，请重新提交认证", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void parseErrorData(String data) {
                    // The form and uploadImageMap are kept, so the user can resubmit without
                    // uploading the images again.
                    showMessage("提交失败请重试！");
                    av_loading.setVisibility(View.GONE);
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 检测输入信息
     */
    private boolean checkInputInfo() {
        // Values are trimmed, so input made only of spaces counts as empty.
        String city = tv_city_select.getText().toString().trim();
        String address = et_address.getText().toString().trim();
        String orgName = tv_organization_name.getText().toString().trim();
        String orgType = tv_organization_type.getText().toString().trim();
        // Checks stop at the first failure and show one toast, in this order: city, address,
        // institution name, institution type.
        if (TextUtils.isEmpty(city)) {
            Toast.makeText(this, "城市选择有误，请重新选择", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(address)) {
            Toast.makeText(this, "详细地址不能为空，请重新输入", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(orgName)) {
            Toast.makeText(this, "机构名称不能为空，请重新输入", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(orgType)) {
            Toast.makeText(this, "机构类型不能为空，请重新输入", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 设置OptionPicker选择器的样式参数
     */
    private void setPicker(OptionPicker picker) {
        // Styles the wheel: a 50 unit top bar with a 1 unit line, black texts of size 14 for
        // cancel and submit, and 16 for the items.
        picker.setTopHeight(50);
        picker.setTopLineColor(getResources().getColor(R.color.gray_line));
        picker.setTopLineHeight(1);
        picker.setCancelTextColor(getResources().getColor(R.color.application_text_color_black));
        picker.setCancelTextSize(14);
        picker.setSubmitTextColor(getResources().getColor(R.color.application_text_color_black));
        picker.setSubmitTextSize(14);
        picker.setTextColor(getResources().getColor(R.color.application_text_color_black), getResources().getColor(R.color.gray_line));
        picker.setItemWidth(240);
        WheelView.DividerConfig lineConfig = new WheelView.DividerConfig();
        lineConfig.setColor(getResources().getColor(R.color.gray));
        lineConfig.setThick(0.5f);
        lineConfig.setAlpha(140);
        picker.setDividerConfig(lineConfig);
        picker.setCanceledOnTouchOutside(true);
        picker.setDividerRatio(1);
        // The wheel opens on the first option, 银行, whatever the label currently shows.
        picker.setSelectedIndex(0);
        // Scrolling stops at the ends instead of wrapping from the last option to the first.
        picker.setCycleDisable(true);
        picker.setTextSize(16);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The city and institution results are handled in this first chain, and the image results
        // in the separate chain below; both chains run for every result.
        if (requestCode == IDENTIFY_CITY_REQUEST && resultCode == RESULT_OK) {
            City address = (City) data.getSerializableExtra("address");
            // A null City, an empty name, or the picker's failed-location text 定位失败 leaves the
            // current city unchanged.
            if (address != null && !TextUtils.isEmpty(address.getName()) && !"定位失败".equals(address.getName())) {
                tv_city_select.setText(address.getName());
                cityName = address.getName();
                cityCode = address.getId();
            }
        } else if (requestCode == IDENTIFY_ORGANIZATION_REQUEST && resultCode == RESULT_OK) {
            //获取填写的组织机构名称
            String orgId = data.getStringExtra("orgId");
            // An empty name leaves the label unchanged.
            String orgName = data.getStringExtra("orgName");
            KLog.e("orgId---" + orgId + "---orgName--" + orgName);
            if (!TextUtils.isEmpty(orgName)) {
                tv_organization_name.setText(orgName);
            }
        }

        //拍照或选图后拿到图片并开启裁剪页面
        if (requestCode == 6709) {
            // Results under 6709 are treated as crop output; a cancelled or failed crop leaves
            // uploadImageMap untouched.
            if (resultCode == RESULT_OK) {
                //裁剪完成，处理裁剪结果
                handleCropResult(data);
            }
        } else if (requestCode == 9162) {
            if (resultCode == RESULT_OK) {
                //拿到照片开始裁剪
                final Uri resultUri = data.getData();
                // For 9162 the picked image's Uri comes in the Intent's data and goes straight
                // into the crop.
                startCropActivity(resultUri);
            }
        } else if (requestCode == 9163) {
            if (resultCode == RESULT_OK) {
                // For 9163 the image is read from the file UCropFileUtils gives for "icon" instead
                // of from the Intent.
                Uri imageUri = Uri.fromFile(UCropFileUtils.getInstence().iniFileDirTakePhoto("icon"));
                startCropActivity(imageUri);
            }
        }
    }

    /**
     * 收到IdentifyEvent时调用此方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void identifySuccess(IdentifyEvent identifyEvent) {
        // Runs on the main thread for each IdentifyEvent delivered here, including the one
        // submitText posts, and closes the page.
        if (identifyEvent != null) {
            //认证成功，关闭当前页面
            finish();
        }
    }

    //可以自由配置裁剪UI
    private UCrop advancedConfig(@NonNull UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        // Output is JPEG at quality 35 out of 100, which keeps upload files small.
        options.setCompressionQuality(35);
        //是否隐藏裁剪底部布局
        options.setHideBottomControls(false);

        return uCrop.withOptions(options);
    }

    /**
     * 开始裁剪
     */
    private void startCropActivity(@NonNull Uri source) {
        try {
            // Must run first so pictureFile points to a new file named by the current millisecond
            // count.
            iniFileDir();
            UCrop of = UCrop.of(source, Uri.fromFile(pictureFile));
            UCrop uCrop = advancedConfig(of);
            //此方法裁剪 和原图长宽比
            uCrop.useSourceImageAspectRatio();
            // The result comes back through onActivityResult; any exception while preparing the
            // crop is only printed, and nothing happens for the user.
            uCrop.start(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleCropResult(Intent result) {
        try {
            // The cropped image is at the Uri UCrop reports, the pictureFile passed in
            // startCropActivity.
            final Uri resultUri = UCrop.getOutput(result);
            File outUri = UCropFileUtils.getInstence().iniFileDirTakePhoto("temp");

            // Copies the crop into the "temp" file, and getpath("temp") below returns the path
            // that is then uploaded.
            UCropFileUtils.getInstence().copyFileToDownloads(resultUri, outUri);

            String picPath = UCropFileUtils.getInstence().getpath("temp");
            KLog.e("imagePath---" + picPath);
            //提交到后台api进行保存
            File file = new File(picPath);
            // Only the copied temp file is uploaded; the crop in the pictures folder stays where
            // it is.
            submitImg(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void iniFileDir() {
        // The public pictures folder is created when it is missing; the return value of mkdirs is
        // not checked.
        File picDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!picDir.exists()) {
            picDir.mkdirs();
        }
        // Each call names a new file, so earlier crops are never overwritten.
        pictureFile = new File(picDir.getAbsoluteFile() + "/" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * 上传认证图片
     */
    private void submitImg(File file) {
        // A list of one file is sent under the multipart field imgAttach.
        ArrayList<File> arrayList = new ArrayList<File>();
        arrayList.add(file);
        // The session token goes in the authorization header, and tag(this) links the request to
        // this activity in OkGo.
        PostRequest<String> postRequest = OkGo.<String>post(Constants.XINDAIKE_SYSTEM_URL + "uploadFile")
                .tag(this).isMultipart(true).headers("authorization", UserInfo.token)
                .cacheKey("cacheKey")
                .addFileParams("imgAttach", arrayList)
                .cacheMode(CacheMode.DEFAULT);
        postRequest.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                av_loading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(Response<String> response) {
                //上传图片成功
                String body = response.body();
                KLog.e(body);
                av_loading.setVisibility(View.GONE);
                // The server signals an expired token in the body text, so a reply containing 令牌失效
                // logs the user out and closes the page instead of being parsed.
                if (body.contains("令牌失效")) {
                    //token失效，重新登录
                    Toast.makeText(IdentifyManagerTwoActivity2.this, "登录失效，请重新登录", Toast.LENGTH_SHORT).show();
                    LoginUtils.outOfLogin(IdentifyManagerTwoActivity2.this);
                    finish();
                } else {
                    KLog.e(body);
                    // After either branch, ParseActivity.handleInterfaceMessage also receives the
                    // same body.
                    parseData(body);
                }
                //检验返回的信息
                ParseActivity.handleInterfaceMessage(mContext, response.body());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                KLog.e(response.body());
                KLog.e(response.code());
                // A failed upload only hides the indicator, leaving the slot empty and its preview
                // unchanged.
                av_loading.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 解析图片上传结果
     */
    private void parseData(String data) {
        Gson gson = new Gson();
        // A body that Gson cannot map throws here, and nothing in this method catches it.
        IdentifyImageUpdateBean imageUpdateBean = gson.fromJson(data, IdentifyImageUpdateBean.class);
        boolean success = imageUpdateBean.isSuccess();
        if (success) {
            IdentifyImageUpdateBean.DataBean dataBean = imageUpdateBean.getData();
            //上传图片的真实网络路径
            String trueUrl = Constants.XINDAIKE_COMMON_PART + dataBean.getFileUrl();
            //记录上传的图片
            uploadImageMap.put(imageFlag, trueUrl);
            //设置加载的图片
            if (isDestroyed()) {
                // The URL is recorded before this check, so a reply that arrives after the page is
                // destroyed still fills the map; the check only skips the Glide load, which Glide
                // rejects for a destroyed activity.
                return;
            }
            // The preview is chosen by imageFlag, the same key that the URL was just stored under.
            switch (imageFlag) {
                case IMAGE_PERSONAL_CARD:
                    Glide.with(this).load(trueUrl).into(ivImageCard);
                    break;
                case IMAGE_DING_DING:
                    Glide.with(this).load(trueUrl).into(ivImageDingding);
                    break;
                case IMAGE_COMPANY_LOGO:
                    Glide.with(this).load(trueUrl).into(ivImageComLogo);
                    break;
                case IMAGE_COMPANY_YINGYEZHIZHAO:
                    Glide.with(this).load(trueUrl).into(ivImageComZhizhao);
                    break;
                default:
            }
        }
    }
}
