/*
 * Collects the user's real name, ID card number and front and back ID photos, then forwards them
 * with company details to IdentifyManagerTwoActivity. initData fetches the current user from
 * getConsumeUser and pre-fills the fields, the stored photo paths and the company values. Tapping
 * a photo slot records the side in isPositive, then runs a chain of three permission requests
 * ending in the image select dialog. Images come back through onActivityResult and are cropped
 * with UCrop, copied to a temp file and uploaded; parseData then writes the returned path into
 * id_card_imgs for that side. btn_next forwards only after checkInputInfo passes, and an
 * IdentifyEvent closes this screen.
 */
package com.caldato.creditmanager.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.bean.IdentifyImageUpdateBean;
import com.caldato.creditmanager.bean.UserInfoBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.ParseActivity;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.event.CommonEvent;
import com.caldato.creditmanager.event.IdentifyEvent;
import com.caldato.creditmanager.utils.Helper;
import com.caldato.creditmanager.utils.IdCardValidator;
import com.caldato.creditmanager.utils.LoginUtils;
import com.caldato.creditmanager.utils.klog.KLog;
import com.caldato.creditmanager.view.CustomImageSelectDialog;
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
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 信贷经理认证
 */
public class IdentifyManagerNoFaceActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout mIvBack;
    private TextView mTvTitle;
    private TextView mTvMore;

    private EditText et_name;
    private EditText et_id_card;

    private ImageView iv_positive;
    private ImageView iv_opposite;

    /**
     * Crop output target; iniFileDir points it at a new timestamped JPEG before each crop.
     */
    private File pictureFile;
    private Uri uri_positive;
    private Uri uri_opposite;

    /**
     * Chooses the slot that the next upload response fills. It is set on tap and read when the
     * response arrives, so it follows the last slot tapped.
     */
    private boolean isPositive = true;
    private boolean isFirst = true;

    private Button btn_next;

    /**
     * Filled from the fetched user info and only forwarded as extras; they stay null if the fetch
     * fails or its parsing throws first.
     */
    private String companyTypeName;
    private String contactAddress;
    private String parentCompanyName;
    private String imagePath;
    private AVLoadingIndicatorView av_loading;
    /**
     * Server paths of the front (index 0) and back (index 1) photos. Both slots start null.
     */
    private String[] id_card_imgs = new String[2];
    /**
     * Created once and shown only after all three permissions are granted.
     */
    private CustomImageSelectDialog selectDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identify_manager_no_face);
        initView();
        initData();
        setListener();
    }

    @Override
    public void initView() {
        mIvBack = (LinearLayout) findViewById(R.id.ll_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvMore = (TextView) findViewById(R.id.tv_more);
        et_name = (EditText) findViewById(R.id.et_name);
        et_id_card = (EditText) findViewById(R.id.et_id_card);
        iv_positive = (ImageView) findViewById(R.id.iv_positive);
        iv_opposite = (ImageView) findViewById(R.id.iv_opposite);
        btn_next = (Button) findViewById(R.id.btn_next);
        av_loading = (AVLoadingIndicatorView) findViewById(R.id.av_loading);
        mTvTitle.setText("信贷经理认证");
        mTvMore.setVisibility(View.GONE);
        selectDialog = new CustomImageSelectDialog(this);
    }

    @Override
    public void initData() {
        getUserInfo();
    }

    /**
     * The loading indicator covers the request. A success body goes to parseInterData; an error
     * only hides the indicator, leaving the form empty.
     */
    private void getUserInfo() {
        RequestInter inter = new RequestInter(this);
        inter.getData(Constants.XINDAIKE_CONSUME_URL + "getConsumeUser", false, null);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {
                av_loading.setVisibility(View.VISIBLE);
            }

            @Override
            public void parseData(String data) {
                KLog.e(data);
                av_loading.setVisibility(View.GONE);
                parseInterData(data);
            }

            @Override
            public void parseErrorData(String data) {
                KLog.e(data);
                av_loading.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fills a field only when the server value is non-empty, so empty values leave the current
     * input alone. Any exception is caught and printed, and the assignments after the failing line
     * are skipped. Examples are a missing nested object or a null parent company type.
     */
    private void parseInterData(String data) {
        try {
            UserInfoBean infoBean = new Gson().fromJson(data, UserInfoBean.class);
            if (infoBean.isSuccess()) {
                UserInfoBean.DataBean.UserBean.UserInformationBean userInformation =
                        infoBean.getData().getUser().getUserInformation();
                String name = userInformation.getName();
                String id_card = userInformation.getIdCard();
                if (!TextUtils.isEmpty(name)) {
                    et_name.setText(name);
                    et_name.setSelection(name.length());
                }
                if (!TextUtils.isEmpty(id_card)) {
                    et_id_card.setText(id_card);
                    et_id_card.setSelection(id_card.length());
                }
                String imgUrls = userInformation.getImgUrls();
                if (!TextUtils.isEmpty(imgUrls)) {
                    // This replaces the two-slot default with the server paths, padded to at
                    // least two slots. For example, "a.jpg" yields "a.jpg" and null.
                    String[] parts = imgUrls.split(",");
                    id_card_imgs = Arrays.copyOf(parts, Math.max(2, parts.length));
                    // Each side is shown by prefixing its stored path with XINDAIKE_COMMON_PART,
                    // the same way parseData shows a fresh upload.
                    if (!TextUtils.isEmpty(id_card_imgs[0])) {
                        Glide.with(this).load(Constants.XINDAIKE_COMMON_PART + id_card_imgs[0]).into(iv_positive);
                    }
                    if (!TextUtils.isEmpty(id_card_imgs[1])) {
                        Glide.with(this).load(Constants.XINDAIKE_COMMON_PART + id_card_imgs[1]).into(iv_opposite);
                    }
                }
                contactAddress = userInformation.getContactAddress();
                parentCompanyName = userInformation.getParentCompanyName();
                companyTypeName = userInformation.getParentCompanyType().getName();
                // An empty contact address posts a CommonEvent wrapping a blank Message to the
                // default EventBus.
                if (TextUtils.isEmpty(contactAddress)) {
                    CommonEvent event = new CommonEvent(new Message());
                    EventBus.getDefault().post(event);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setListener() {
        mIvBack.setOnClickListener(this);
        iv_positive.setOnClickListener(this);
        iv_opposite.setOnClickListener(this);
        btn_next.setOnClickListener(this);
    }

    /**
     * Both photo slots share one permission chain. isPositive is set before the chain starts so
     * the later upload lands in the matching slot.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_positive:
                isPositive = true;
                getCameraPermission();   //先获取相机权限，相机权限保证，再获取读写权限，成功后再弹窗。。。。
                break;
            case R.id.iv_opposite:
                isPositive = false;
                getCameraPermission();
                break;
            case R.id.btn_next:
                if (checkInputInfo()) {
                    final String name = et_name.getText().toString().trim();
                    final String id_card = et_id_card.getText().toString().trim();
                    for (int i = 0; i < id_card_imgs.length; i++) {
                        KLog.e(id_card_imgs[i]);
                    }
                    // Joins the slots as front then back, e.g. paths a.jpg and b.jpg give
                    // "a.jpg,b.jpg".
                    gotoIdentifyTwo(name, id_card, id_card_imgs[0] + "," + id_card_imgs[1]);
                }
                break;
        }
    }


    /**
     * Parses the upload response. On success it stores the returned file URL in the slot chosen by
     * isPositive and displays it; an unsuccessful response changes nothing.
     */
    private void parseData(String data) {
        IdentifyImageUpdateBean mImageUpdateBean = new Gson().fromJson
                (data, IdentifyImageUpdateBean.class);
        if (mImageUpdateBean.isSuccess()) {
            String fileUrls = mImageUpdateBean.getData().getFileUrl();
            KLog.e("idCard_fileUrls---" + fileUrls);
            if (isPositive) {
                // The length checks guard the slots because parseInterData may have replaced the
                // array with the server paths.
                if (id_card_imgs != null && id_card_imgs.length > 0) {
                    id_card_imgs[0] = fileUrls;
                    Glide.with(this).load(Constants.XINDAIKE_COMMON_PART + id_card_imgs[0]).into(iv_positive);
                }
            } else {
                if (id_card_imgs != null && id_card_imgs.length > 1) {
                    id_card_imgs[1] = fileUrls;
                    Glide.with(this).load(Constants.XINDAIKE_COMMON_PART + id_card_imgs[1]).into(iv_opposite);
                }
            }

        }
    }

    /**
     * Sends the form values and the fetched company fields as string extras. This screen is not
     * finished here; it stays underneath until an IdentifyEvent arrives.
     */
    private void gotoIdentifyTwo(String name, String id_card, String id_card_fileUrls) {
        Intent intent = new Intent(IdentifyManagerNoFaceActivity.this, IdentifyManagerTwoActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("id_card", id_card);
        intent.putExtra("idCard_fileUrls", id_card_fileUrls);
        intent.putExtra("contactAddress", contactAddress);
        intent.putExtra("parentCompanyName", parentCompanyName);
        intent.putExtra("companyTypeName", companyTypeName);
        startActivity(intent);
    }

    /**
     * Checks run in this order and stop at the first failure with a toast: name present, ID number
     * present, ID number valid, front photo, back photo.
     */
    private boolean checkInputInfo() {
        String name = et_name.getText().toString().trim();
        String id_card = et_id_card.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "真实姓名不能为空，请重新输入", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(id_card)) {
            Toast.makeText(this, "身份证信息不能为空，请重新输入", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!TextUtils.isEmpty(id_card)) {
            IdCardValidator idCardValidator = new IdCardValidator();
            // A 15-character number is converted to the 18-digit form before validation. Any other
            // length goes straight to the 18-digit check, which decides the result.
            if (id_card.length() == 15) {
                String trueId = idCardValidator.convertIdcarBy15bit(id_card);
                boolean trueIdCard = idCardValidator.isValidate18Idcard(trueId);
                if (!trueIdCard) {
                    Toast.makeText(this, "身份证号码不正确，请重新输入", Toast.LENGTH_SHORT).show();
                    return false;
                }
            } else {
                boolean trueIdCard = idCardValidator.isValidate18Idcard(id_card);
                if (!trueIdCard) {
                    Toast.makeText(this, "身份证号码不正确，请重新输入", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }

        }
        // A photo slot passes if either a local uri is set or a server path is stored for that
        // side.
        if (uri_positive == null && TextUtils.isEmpty(id_card_imgs[0])) {
            Toast.makeText(this, "身份证正面照片有误，请重新上传", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (uri_opposite == null && TextUtils.isEmpty(id_card_imgs[1])) {
            Toast.makeText(this, "身份证反面照片有误，请重新上传", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Request 9162 crops the Uri carried in the result intent, and 9163 crops the file given
        // by iniFileDirTakePhoto("icon"). Results other than RESULT_OK are ignored.
        switch (requestCode) {
            case 9162:
                if (resultCode == RESULT_OK) {
                    Uri uri = result.getData();
                    startCropActivity(uri);
                }
                break;
            case 9163:
                if (resultCode == RESULT_OK) {
                    Uri uri =
                            Uri.fromFile(UCropFileUtils.getInstence().iniFileDirTakePhoto("icon"));
                    startCropActivity(uri);
                }
                break;
            case 6709:  //图片裁剪
                if (resultCode == RESULT_OK) {
                    handleCropResult(result);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Uploads one file as the multipart field imgAttach, with UserInfo.token in the authorization
     * header. The request is tagged with this activity.
     */
    private void submitImg(File file) {
        try {
            ArrayList<File> files = new ArrayList<>();
            files.add(file);
            PostRequest postRequest = OkGo.post(Constants.XINDAIKE_SYSTEM_URL + "uploadFile");
            postRequest.tag(this);
            postRequest.isMultipart(true);
            postRequest.headers("authorization", UserInfo.token);
            postRequest.cacheKey("cacheKey");
            postRequest.cacheMode(CacheMode.DEFAULT);
            postRequest.addFileParams("imgAttach", files)
                    .execute(new StringCallback() {
                        @Override
                        public void onStart(Request<String, ? extends Request> request) {
                            super.onStart(request);
                            av_loading.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onSuccess(Response<String> response) {
                            String data = response.body();
                            KLog.e(data);
                            av_loading.setVisibility(View.GONE);
                            // A body containing 令牌失效 logs out and closes the screen; any other
                            // body goes to parseData. handleInterfaceMessage then runs for both.
                            if (data.contains("令牌失效")) {
                                Toast.makeText(IdentifyManagerNoFaceActivity.this, "登录失效，请重新登录", Toast
                                        .LENGTH_SHORT).show();
                                LoginUtils.outOfLogin(IdentifyManagerNoFaceActivity.this);
                                finish();
                            } else {
                                KLog.e(data);
                                parseData(data);
                            }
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * iniFileDir must run first so pictureFile names a fresh output file for this crop. The crop
     * keeps the source aspect ratio, and any exception is printed, so no crop starts.
     */
    private void startCropActivity(@NonNull Uri uri) {
        try {
            iniFileDir();
            UCrop uCrop = advancedConfig(UCrop.of(uri, Uri.fromFile(pictureFile)));
            uCrop.useSourceImageAspectRatio();
            uCrop.start(IdentifyManagerNoFaceActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Output is JPEG at quality 35 on the 0 to 100 scale, with the bottom controls left visible.
     */
    private UCrop advancedConfig(@NonNull UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();

        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(35);
        options.setHideBottomControls(false);
        return uCrop.withOptions(options);
    }

    /**
     * Copies the cropped image into the file from iniFileDirTakePhoto("temp"), reads its path back
     * with getpath("temp") and uploads that file. Any exception is printed, and nothing is
     * uploaded.
     */
    private void handleCropResult(Intent result) {
        try {
            final Uri resultUri = UCrop.getOutput(result);
            UCropFileUtils.getInstence().copyFileToDownloads(resultUri, UCropFileUtils
                    .getInstence().iniFileDirTakePhoto("temp"));
            String imagePath = UCropFileUtils.getInstence().getpath("temp");
            KLog.e("imagePath---" + imagePath);
            File file = new File(imagePath);
            submitImg(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the public Pictures directory, creating it if absent. The file is named with the
     * current time in milliseconds plus .jpg, so successive crops get distinct names.
     */
    private void iniFileDir() {
        File externalFilesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!externalFilesDir.exists()) {
            externalFilesDir.mkdirs();
        }
        pictureFile = new File(externalFilesDir.getAbsoluteFile() + "/" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * Delivered on the main thread; any IdentifyEvent closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void identifySuccess(IdentifyEvent event) {
        if (event != null) {
            finish();
        }
    }

    /**
     * First link of the chain. A grant moves on. A denial that still allows a rationale asks again
     * by calling itself, and a permanent denial shows Helper's permission dialog for 相机.
     */
    private void getCameraPermission() {
        getRxPermissions().requestEach(Manifest.permission.CAMERA)
                .subscribe(permission -> {
                    if (permission.granted) {
                        getReadPermission();
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        getCameraPermission();
                    } else {
                        Helper.showPermissionDialog(IdentifyManagerNoFaceActivity.this, "相机");
                    }
                });
    }

    /**
     * Second link: requests WRITE_EXTERNAL_STORAGE with the same retry and dialog rules, then
     * calls getWritePermission on a grant.
     */
    private void getReadPermission() {
        getRxPermissions().requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (permission.granted) {
                        getWritePermission();
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        getReadPermission();
                    } else {
                        Helper.showPermissionDialog(IdentifyManagerNoFaceActivity.this, "读写文件");
                    }
                });
    }

    /**
     * Last link: requests READ_EXTERNAL_STORAGE. On a grant it shows the dialog only if the
     * activity is not finishing, because showing a dialog on a finishing activity can throw.
     */
    private void getWritePermission() {
        getRxPermissions().requestEach(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (permission.granted) {
                        if (!IdentifyManagerNoFaceActivity.this.isFinishing()) {
                            selectDialog.show();
                        }
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        getWritePermission();
                    } else {
                        Helper.showPermissionDialog(IdentifyManagerNoFaceActivity.this, "读写文件");
                    }
                });
    }
}
