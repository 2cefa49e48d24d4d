/*
 * Shows a credit manager's submitted identity and company details and routes the user into the
 * next verification step. On creation it binds views, then fires up to three server requests: the
 * user's record (only when the launching intent carries a userInformationId), the face recognition
 * config, and the face notice text. The config reply sets faceType and msg, and the notice reply
 * replaces faceNotification. next() later reads all three values to pick a screen. The bottom
 * button first asks for storage, audio and camera permissions and only then calls next(), while
 * identify or face-identify events delivered on the main thread close the screen.
 */
package com.caldato.creditmanager.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.bean.FaceIdentifySetBean;
import com.caldato.creditmanager.bean.UserInfoBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.event.FaceIdentifyEvent;
import com.caldato.creditmanager.event.IdentifyEvent;
import com.caldato.creditmanager.utils.Helper;
import com.caldato.creditmanager.utils.klog.KLog;
import com.caldato.creditmanager.view.NineGrid.ImageInfo;
import com.caldato.creditmanager.view.NineGrid.NineGridView;
import com.caldato.creditmanager.view.NineGrid.preview.NineGridViewClickAdapter;
import com.google.gson.Gson;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Acts as its own click listener; only the back row and the reset button are wired to it in
 * setListener.
 */
public class IdentifyManagerOverActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout mIvBack;
    private TextView mTvTitle;
    private TextView mTvMore;
    private ScrollView sl_info;
    private TextView tv_empty;
    private TextView tv_name;
    private TextView tv_id_card;
    private ImageView iv_positive;
    private ImageView iv_opposite;
    private TextView tv_city_name;
    private TextView tv_address;
    private TextView tv_com_type;
    private TextView tv_com_name;
    private TextView tv_identify;
    private Button btn_reset;
    private AVLoadingIndicatorView av_loading;
    private RelativeLayout rl_loading;
    /**
     * Face check mode from the config reply: the server's recognitionConfigExpression on success,
     * "noChange" on failure, and null until a reply is parsed. next() treats null and empty alike
     * and sends the user to the no-face screen.
     */
    private String faceType;
    private NineGridView nine_grid_images;
    private NineGridView com_nine_grid_images;
    private LinearLayout ll_com_info;
    private ImageView iv_company_logo;
    private ImageView iv_personal_card;
    /**
     * Notice shown before face verification; this default stays unless getAfterGoFace parses a
     * data.faceNotification field from the server reply.
     */
    private String faceNotification = "请确保使用本人身份认证，切勿帮他人认证，平台会保存身份信息，需承担法律责任。";
    /**
     * Server message kept from an unsuccessful config reply. next() toasts it and keeps the screen
     * open, while an empty message gives the default toast and closes the screen.
     */
    private String msg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identify_manager_over);
        // Views are bound before initData runs, since initData and the request callbacks write to
        // them.
        initView();
        initData();
        setListener();
    }

    @Override
    public void initView() {
        mIvBack = findViewById(R.id.ll_back);
        mTvTitle = findViewById(R.id.tv_title);
        mTvMore = findViewById(R.id.tv_more);
        sl_info = findViewById(R.id.sl_info);
        tv_empty = findViewById(R.id.tv_empty);
        tv_name = findViewById(R.id.tv_name);
        tv_id_card = findViewById(R.id.tv_id_card);
        nine_grid_images = findViewById(R.id.nine_grid_images);
        iv_positive = findViewById(R.id.iv_positive);
        iv_opposite = findViewById(R.id.iv_opposite);
        tv_city_name = findViewById(R.id.tv_city_name);
        tv_address = findViewById(R.id.tv_address);
        tv_com_type = findViewById(R.id.tv_com_type);
        tv_com_name = findViewById(R.id.tv_com_name);
        tv_identify = findViewById(R.id.tv_identify);
        ll_com_info = findViewById(R.id.ll_com_info);
        iv_company_logo = findViewById(R.id.iv_company_logo);
        iv_personal_card = findViewById(R.id.iv_personal_card);
        com_nine_grid_images = findViewById(R.id.com_nine_grid_images);
        btn_reset = findViewById(R.id.btn_reset);
        av_loading = findViewById(R.id.av_loading);
        rl_loading = findViewById(R.id.rl_loading);
        mTvTitle.setText("信贷经理认证");
        mTvMore.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // Without a userInformationId extra there is no record to load, so both loading layers are
        // hidden, the empty hint is shown and the button is relabelled to start verification.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("userInformationId"))) {
            getUserInfo();
        } else {
            rl_loading.setVisibility(View.GONE);
            sl_info.setVisibility(View.GONE);
            tv_empty.setVisibility(View.VISIBLE);
            av_loading.setVisibility(View.GONE);
            btn_reset.setText("去认证");
        }
        // The config and notice requests run whether or not a record exists, because the button
        // reads their results in next().
        getFaceRecognitionConfig();
        getAfterGoFace();
    }

    private void getAfterGoFace() {
        RequestInter inter = new RequestInter(this);
        inter.getData(Constants.XINDAIKE_CONSUME_URL + "getFaceNotification", false, null);
        inter.setRequestListener(new RequestInter.RequestListener() {

            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String data) {
                KLog.e(data);
                JSONObject object = null;
                try {
                    object = new JSONObject(data);
                    // A missing data object or field throws, the empty catch swallows it, and the
                    // default notice text is kept.
                    JSONObject dta = object.getJSONObject("data");
                    faceNotification = dta.getString("faceNotification");
                } catch (Exception e) {

                }
            }

            @Override
            public void parseErrorData(String msg) {
                KLog.e(msg);

            }
        });
    }

    private void getFaceRecognitionConfig() {
        RequestInter inter = new RequestInter(this);
        inter.getData(Constants.XINDAIKE_CONSUME_URL + "getFaceRecognitionConfig", false, null);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {
            }

            @Override
            public void parseData(String data) {
                KLog.e(data);
                parseIdentifySetData(data);
            }

            @Override
            public void parseErrorData(String msg) {
                KLog.e(msg);
            }
        });
    }

    private void parseIdentifySetData(String data) {
        Gson gson = new Gson();
        FaceIdentifySetBean bean = gson.fromJson(data, FaceIdentifySetBean.class);
        // On success only recognitionConfigExpression is kept, in faceType; nothing else from the
        // reply reaches the rest of the class.
        if (bean.isSuccess()) {
            FaceIdentifySetBean.DataBean dataBean = bean.getData();
            int ali = dataBean.getAlicreditOpen();
            int fyh = dataBean.getUdcreditOpen();
            faceType = dataBean.getRecognitionConfigExpression();
        } else {
            // A failed reply forces faceType to "noChange" so next() shows a toast instead of
            // opening a verification screen.
            msg = bean.getMsg();
            faceType = "noChange";
        }
    }

    private void getUserInfo() {
        RequestInter inter = new RequestInter(this);
        inter.getData(Constants.XINDAIKE_CONSUME_URL + "getConsumeUser", false, null);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {
                // The small spinner shows while the request runs; the full-screen rl_loading layer
                // stays visible until a reply is parsed or the request fails.
                av_loading.setVisibility(View.VISIBLE);
            }

            @Override
            public void parseData(String data) {
                KLog.e(data);
                av_loading.setVisibility(View.GONE);
                parseInterData(data);
            }

            @Override
            public void parseErrorData(String msg) {
                // On a failed request both loading layers are hidden and the rest of the screen
                // keeps its layout defaults.
                KLog.e(msg);
                av_loading.setVisibility(View.GONE);
                rl_loading.setVisibility(View.GONE);
            }
        });
    }

    private void parseInterData(String data) {
        Gson gson = new Gson();
        UserInfoBean bean = gson.fromJson(data, UserInfoBean.class);
        if (bean.isSuccess()) {
            UserInfoBean.DataBean dataBean = bean.getData();
            UserInfoBean.DataBean.UserBean user = dataBean.getUser();
            UserInfoBean.DataBean.UserBean.UserInformationBean userInformation
                    = user.getUserInformation();
            String name = userInformation.getName();
            String idCard = userInformation.getIdCard();
            String userInformationStateId = userInformation.getUserInformationStateId();
            // An empty state id shows the empty hint and relabels the button, but parsing does not
            // stop, so the fields below are still filled from the same record.
            if (TextUtils.isEmpty(userInformationStateId)) {
                sl_info.setVisibility(View.GONE);
                tv_empty.setVisibility(View.VISIBLE);
                av_loading.setVisibility(View.GONE);
                btn_reset.setText("去认证");
            }

            ArrayList<ImageInfo> personalInfos = new ArrayList<>();
            // Personal images arrive as one string of relative paths; each path is prefixed with
            // XINDAIKE_COMMON_PART and used for both thumbnail and full image. For example
            // "a.jpg,b.jpg" gives two grid cells and "a.jpg" gives one, while an empty string
            // leaves the grid without an adapter.
            String blockFrontPic = userInformation.getImgUrls();
            if (!TextUtils.isEmpty(blockFrontPic)) {
                if (blockFrontPic.contains(",")) {
                    String[] split = blockFrontPic.split(",");
                    for (int i = 0; i < split.length; i++) {
                        ImageInfo info = new ImageInfo();
                        info.setThumbnailUrl(Constants.XINDAIKE_COMMON_PART +split[i]);
                        info.setBigImageUrl(Constants.XINDAIKE_COMMON_PART + split[i]);
                        personalInfos.add(info);
                    }
                    NineGridViewClickAdapter adapter = new NineGridViewClickAdapter(mContext, personalInfos);
                    nine_grid_images.setAdapter(adapter);
                } else {
                    ImageInfo info = new ImageInfo();
                    info.setThumbnailUrl(Constants.XINDAIKE_COMMON_PART +blockFrontPic);
                    info.setBigImageUrl(Constants.XINDAIKE_COMMON_PART + blockFrontPic);
                    personalInfos.add(info);
                     NineGridViewClickAdapter adapter = new NineGridViewClickAdapter(mContext, personalInfos);
                     nine_grid_images.setAdapter(adapter);
                }
            }


            ArrayList<ImageInfo> comInfos = new ArrayList<>();
            String parentCompanyLogoUrls = userInformation.getParentCompanyLogoUrls();
            String parentCompanyImgUrls = userInformation.getParentCompanyImgUrls();
            // The company grid shows the logo first and the company image second when both exist,
            // and either one alone when only that one exists. When neither exists, the whole
            // company section is hidden.
            if (!TextUtils.isEmpty(parentCompanyLogoUrls) && !TextUtils.isEmpty(parentCompanyImgUrls)) {
                for (int i = 0; i < 2; i++) {
                    ImageInfo info = new ImageInfo();
                    if (i == 0) {
                        info.setThumbnailUrl(Constants.XINDAIKE_COMMON_PART +parentCompanyLogoUrls);
                        info.setBigImageUrl(Constants.XINDAIKE_COMMON_PART + parentCompanyLogoUrls);
                    } else {
                        info.setThumbnailUrl(Constants.XINDAIKE_COMMON_PART +parentCompanyImgUrls);
                        info.setBigImageUrl(Constants.XINDAIKE_COMMON_PART + parentCompanyImgUrls);
                    }
                    comInfos.add(info);
                }
                NineGridViewClickAdapter adapter = new NineGridViewClickAdapter(mContext, comInfos);
                com_nine_grid_images.setAdapter(adapter);
                com_nine_grid_images.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(parentCompanyLogoUrls) && TextUtils.isEmpty(parentCompanyImgUrls)) {
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(Constants.XINDAIKE_COMMON_PART +parentCompanyLogoUrls);
                info.setBigImageUrl(Constants.XINDAIKE_COMMON_PART + parentCompanyLogoUrls);
                comInfos.add(info);
                 NineGridViewClickAdapter adapter = new NineGridViewClickAdapter(mContext, comInfos);
                com_nine_grid_images.setAdapter(adapter);
                com_nine_grid_images.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(parentCompanyImgUrls) && TextUtils.isEmpty(parentCompanyLogoUrls)) {
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(Constants.XINDAIKE_COMMON_PART +parentCompanyImgUrls);
                info.setBigImageUrl(Constants.XINDAIKE_COMMON_PART + parentCompanyImgUrls);
                comInfos.add(info);
                NineGridViewClickAdapter adapter = new NineGridViewClickAdapter(mContext, comInfos);
                com_nine_grid_images.setAdapter(adapter);
                com_nine_grid_images.setVisibility(View.VISIBLE);
            } else {
                ll_com_info.setVisibility(View.GONE);
            }

            String contactAddress = userInformation.getContactAddress();
            if (!TextUtils.isEmpty(contactAddress)) {
                // The address is stored as pipe-separated parts, and split takes a regex, hence
                // the escaped pipe. "A|B" puts A in tv_city_name and B in tv_address, while "A" or
                // "A|" (trailing empties are dropped) sets only the city field.
                String[] splits = contactAddress.split("\\|");
                String province = splits[0];
                if (!TextUtils.isEmpty(province)) {
                    tv_city_name.setText(province);
                }
                if (splits.length >= 2) {
                    String city = splits[1];
                    if (!TextUtils.isEmpty(city)) {
                        tv_address.setText(city);
                    }
                }
            }

            String parentCompanyTypeName = userInformation.getParentCompanyType().getName();
            String parentCompanyName = userInformation.getParentCompanyName();
            String describe = userInformation.getUserInformationStateDescribe();
            tv_name.setText(name);
            tv_id_card.setText(idCard);
            tv_com_type.setText(parentCompanyTypeName);
            tv_com_name.setText(parentCompanyName);
            // State ids map to fixed labels: "-1" incomplete data, "0" awaiting review, "1"
            // approved. Any other id shows the server's description if present, else a
            // not-approved label.
            if ("-1".equals(userInformationStateId)) {
                tv_identify.setText("资料未填写完整");
            } else if ("0".equals(userInformationStateId)) {
                tv_identify.setText("等待审核");
            } else if ("1".equals(userInformationStateId)) {
                tv_identify.setText("审核通过");
            } else if (!TextUtils.isEmpty(describe)) {
                tv_identify.setText(describe);
            } else {
                tv_identify.setText("审核未通过");
            }
            // The full-screen loading layer is hidden after a parse, and also on an unsuccessful
            // reply or a failed request.
            rl_loading.setVisibility(View.GONE);
        } else {
            rl_loading.setVisibility(View.GONE);
        }
    }

    @Override
    public void setListener() {
        mIvBack.setOnClickListener(this);
        btn_reset.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids other than the back row and the reset button fall through without action.
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_reset:
                requestPer();
                break;
        }
    }

    private void requestPer() {
        // All four permissions are asked for together and the subscriber receives one boolean;
        // only when it is true does the flow continue to next().
        getRxPermissions().request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA)
                .subscribe(b -> {
                    if (b) {
                        next();
                    } else {
                        // On refusal, a dialog explains what each permission is used for. Its
                        // confirm button opens this app's system details page, addressed by a
                        // package: URI built from the app's package name, where the permissions
                        // can be granted by hand.
                        Helper.showSimpleDialog(IdentifyManagerOverActivity.this, "请授予", "\n【读写权限】：用于缓存身份证照片上传\n\n【相机权限】：用于拍张身份证照片上传\n\n【录音权限】：用于真人实名认证\n\n请前往【应用程序设置】-【权限管理】开启以上权限，否则将无法完成认证！！", "去授权", (d, i) -> {
                            d.dismiss();
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        }, "取消", (d, i) -> {
                            d.dismiss();
                        });
                    }
                });
    }

    private void next() {
        // Checks run in a fixed order. The global UserInfo.faceCheck flag wins over the config,
        // then a "noChange" config, then an empty or null faceType. Any other expression needs the
        // face notice confirmed first.
        if (UserInfo.faceCheck) {
            Intent intent = new Intent(IdentifyManagerOverActivity.this, IdentifyManagerTwoActivity.class);
            startActivity(intent);
        } else if ("noChange".equals(faceType)) {
            // A server message is toasted and this screen stays; without one the default
            // already-verified-or-limit toast is shown and the screen closes.
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(IdentifyManagerOverActivity.this, msg, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(IdentifyManagerOverActivity.this, "您已通过认证或认证次数达到上限", Toast.LENGTH_SHORT).show();
                finish();
            }
        } else if (TextUtils.isEmpty(faceType)) {
            Intent intent = new Intent(IdentifyManagerOverActivity.this, IdentifyManagerNoFaceActivity.class);
            startActivity(intent);
        } else {
            showMessageForUser();
        }
    }

    private void showMessageForUser() {
        // The confirm button opens the face verification screen; cancelling only dismisses the
        // dialog and leaves the user here.
        Helper.showSimpleDialog(this, "提示", faceNotification, "继续认证", (d, w) -> {
            d.dismiss();
            Intent intent = new Intent(IdentifyManagerOverActivity.this, IdentifyManagerActivity.class);
            startActivity(intent);
        }, "取消", (d, w) -> {
            d.dismiss();
        });
    }

    /**
     * Receives events on the main thread; any non-null IdentifyEvent closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void identifySuccess(IdentifyEvent identifyEvent) {
        if (identifyEvent != null) {
            finish();
        }
    }

    /**
     * Same as identifySuccess, but for face verification events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void faceIdentity(FaceIdentifyEvent event) {
        if (event != null) {
            finish();
        }
    }
}
