/*
 * Loads the signed-in user's profile from the server, shows the phone, nickname and avatar, and
 * lets the user change the nickname and avatar and save them. initData fetches the profile through
 * RequestInter, and parseUserInfoData fills the views and the shared UserInfo fields. Tapping the
 * avatar runs a chain of camera and storage permission requests before showing an image source
 * dialog. Results returned with request codes 9162 or 9163 go to UCrop at a 1:1 ratio, and
 * handleCropResult stores the path of the cropped copy in imagePath. Saving posts the nickname,
 * plus the image when imagePath is set, as multipart. A successful reply is parsed again, which
 * refreshes the balance and closes the screen.
 */
package com.caldato.creditmanager.activity;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.bean.UserInfoBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.ParseActivity;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.event.RefreshBalanceEvent;
import com.caldato.creditmanager.utils.GlideCircleTransform;
import com.caldato.creditmanager.utils.Helper;
import com.caldato.creditmanager.utils.KeyBoardUtils;
import com.caldato.creditmanager.utils.LoginUtils;
import com.caldato.creditmanager.utils.PictureUtil;
import com.caldato.creditmanager.utils.klog.KLog;
import com.caldato.creditmanager.view.CustomImageSelectDialog;
import com.caldato.creditmanager.view.ucrop.UCrop;
import com.caldato.creditmanager.view.ucrop.UCropFileUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class UserInfoEditActivity extends BaseActivity implements View.OnClickListener{

    private CustomImageSelectDialog selectDialog;
    private LinearLayout mIvBack;
    private TextView mTvTitle;
    private TextView mTvMore;
    private RelativeLayout rl_user_logo;
    private EditText et_nick_name;
    private RelativeLayout rl_phone;
    private RelativeLayout rl_identify;
    private ImageView iv_user_logo;
    private TextView tv_phone_num;
    /**
     * Filled by parseUserInfoData and passed to IdentifyManagerOverActivity. It stays null until a
     * fetch succeeds.
     */
    private String userInformationId;
    /**
     * The nickname last returned by the server. On save it is compared with the edited text to
     * detect whether anything changed.
     */
    private String name;
    private AVLoadingIndicatorView av_loading;
    /**
     * Hidden only after a successful parse, so it stays visible when the fetch fails or the reply
     * reports failure.
     */
    private RelativeLayout rl_loading;

    /**
     * Built at field initialisation with this activity. Its listener is set in initData.
     */
    private RequestInter inter = new RequestInter(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_edit);
        initView();
        initData();
        setListener();
    }

    @Override
    public void initView() {
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mIvBack = (LinearLayout) findViewById(R.id.ll_back);
        mTvMore = (TextView) findViewById(R.id.tv_more);

        rl_user_logo = (RelativeLayout) findViewById(R.id.rl_user_logo);
        et_nick_name = (EditText) findViewById(R.id.et_nick_name);
        rl_phone = (RelativeLayout) findViewById(R.id.rl_phone);
        rl_identify = (RelativeLayout) findViewById(R.id.rl_identify);
        iv_user_logo = (ImageView) findViewById(R.id.iv_user_logo);
        tv_phone_num = (TextView) findViewById(R.id.tv_phone_num);
        av_loading = (AVLoadingIndicatorView) findViewById(R.id.av_loading);
        rl_loading = (RelativeLayout) findViewById(R.id.rl_loading);


        mTvTitle.setText("个人信息");
        mTvMore.setText("保存");
    }

    @Override
    public void initData() {
        String url= Constants.XINDAIKE_CONSUME_URL+"getConsumeUser";
        inter.getData(url,false,null);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void parseData(String json) {
                av_loading.setVisibility(View.GONE);
                // A body containing this token-expired marker clears UserInfo.token and sends the
                // user out through LoginUtils. It returns before parsing, so the views stay
                // unfilled.
                if(json.contains("令牌失效")){
                    Toast.makeText(UserInfoEditActivity.this,"登录失效，请重新登录",Toast.LENGTH_SHORT).show();
                    UserInfo.token="";
                    LoginUtils.outOfLogin(UserInfoEditActivity.this);
                    return;
                }
                // Passing false fills the screen without posting the refresh event or closing the
                // activity.
                parseUserInfoData(json,false);
            }
            @Override
            public void parseErrorData(String json) {
                av_loading.setVisibility(View.GONE);
            }
            @Override
            public void startLoading() {
            }
        });
    }

    /**
     * Parses json with Gson into UserInfoBean and does nothing if success is false. Empty phone,
     * name or imgUrl values leave the current view contents and UserInfo fields unchanged. When
     * isLoginOut is true, as after a save, the method also posts RefreshBalanceEvent, hides the
     * keyboard and finishes the activity once the fields are updated.
     */
    private void parseUserInfoData(String json,boolean isLoginOut) {
        Gson gson=new Gson();
        UserInfoBean uiBean = gson.fromJson(json, UserInfoBean.class);
        boolean success = uiBean.isSuccess();
        if(success){
            UserInfoBean.DataBean data = uiBean.getData();
            UserInfoBean.DataBean.UserBean user = data.getUser();
            userInformationId=user.getUserInformationId();
            String phone = user.getPhone();
            name = user.getName();
            String imgUrl = user.getImgUrl();
            if(!TextUtils.isEmpty(phone)){
                tv_phone_num.setText(phone);
            }
            if(!TextUtils.isEmpty(name)){
                et_nick_name.setText(name);
                // Places the cursor after the last character of the loaded nickname.
                et_nick_name.setSelection(name.length());
                UserInfo.name=name;
            }
            if(!TextUtils.isEmpty(imgUrl)){
                // Skips the Glide load once the activity is finishing. UserInfo.headImageUrl is
                // still updated.
                if(!isFinishing()){
                    // The server returns a relative path, so XINDAIKE_COMMON_PART is prepended
                    // before loading it as a circular avatar.
                    Glide.with(this).load(Constants.XINDAIKE_COMMON_PART+imgUrl).transform(new GlideCircleTransform(this)).into(iv_user_logo);
                }
                UserInfo.headImageUrl=imgUrl;
            }
            if(isLoginOut) {
                //通知刷新余额
                RefreshBalanceEvent refreshBalanceEvent = new RefreshBalanceEvent();
                EventBus.getDefault().post(refreshBalanceEvent);
                KeyBoardUtils.closeKeybord(et_nick_name, this);
                finish();
            }
            rl_loading.setVisibility(View.GONE);
        }
    }

    @Override
    public void setListener() {
        mIvBack.setOnClickListener(this);
        mTvMore.setOnClickListener(this);
        rl_user_logo.setOnClickListener(this);
        rl_phone.setOnClickListener(this);
        rl_identify.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_user_logo:
                getCameraPermission();
                break;
            // Checks are made in order: empty nickname, then no change, then a save already
            // running. The nickname is trimmed first, so with name "Tom" a field holding " Tom "
            // counts as unchanged unless pictureFile has been set by a crop.
            case R.id.tv_more:
                String nickName = et_nick_name.getText().toString().trim();
                if(!TextUtils.isEmpty(nickName)){
                    if(nickName.equals(name)&&pictureFile==null){
                        Toast.makeText(this, "您没有进行修改操作", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(!isLoad){
                        saveUserInfo();
                    }else{
                        Toast.makeText(this, "您操作得太快了", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(this, "请填写您的昵称", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_phone:
                startActivity(new Intent(this,ChangePhoneActivity.class));
                break;
            case R.id.rl_identify:
                Intent overIntent=new Intent(this,IdentifyManagerOverActivity.class);
                // userInformationId is null here if the profile fetch has not succeeded yet.
                overIntent.putExtra("userInformationId",userInformationId);
                startActivity(overIntent);
                break;
        }
    }

    /**
     * Set true when a save or image submit starts and reset in both onSuccess and onError. While
     * it is true, save taps only show a toast.
     */
    private boolean isLoad=false;
    /**
     * Both branches post to saveUserAdditional with the token header and the trimmed name. The
     * only difference is the imgAttach file part, which is added when imagePath is non-empty.
     * tag(this) labels the request with this activity.
     */
    private void saveUserInfo() {
        isLoad=true;
        String nickName = et_nick_name.getText().toString().trim();
        Map<String, String> param = new HashMap<>();
        param.put("name", nickName);
        // imagePath is non-empty only after handleCropResult has stored a cropped copy.
        if(!TextUtils.isEmpty(imagePath)){
            File file=new File(imagePath);
            OkGo.<String>post(Constants.XINDAIKE_CONSUME_URL + "saveUserAdditional")
                    .tag(this)
                    .isMultipart(true)
                    .headers("authorization", UserInfo.token)
                    .cacheKey("cacheKey")
                    .params(param)
                    .params("imgAttach", file)
                    .cacheMode(CacheMode.DEFAULT)
                    .execute(new StringCallback() {
                        @Override
                        public void onStart(Request<String, ? extends Request> request) {
                            super.onStart(request);
                            av_loading.setVisibility(View.VISIBLE);
                        }
                        @Override
                        public void onSuccess(Response<String> response) {
                            isLoad=false;
                            av_loading.setVisibility(View.GONE);
                            String body = response.body();
                            KLog.e(body);
                            // A token-expired reply clears the token without parsing. Any other
                            // reply is parsed with true, which closes the screen on success. In
                            // both cases the raw body is then passed to
                            // ParseActivity.handleInterfaceMessage.
                            if(body.contains("令牌失效")){
                                Toast.makeText(UserInfoEditActivity.this,"登录失效，请重新登录",Toast.LENGTH_SHORT).show();
                                UserInfo.token="";
                            }else{
                                parseUserInfoData(body,true);
                            }
                            //和服务器约定的处理返回结果方法
                            ParseActivity.handleInterfaceMessage(mContext, response.body());
                        }
                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            KLog.e(response.body());
                            av_loading.setVisibility(View.GONE);
                            isLoad=false;
                            Toast.makeText(UserInfoEditActivity.this, "哎呀~与服务器断开连接了，程序员小哥正在修理", Toast.LENGTH_SHORT).show();
                        }
                    });
        }else{
            // Same request as the branch above but without the imgAttach part, used when only the
            // nickname is being saved.
            OkGo.<String>post(Constants.XINDAIKE_CONSUME_URL + "saveUserAdditional")
                    .tag(this)
                    .isMultipart(true)
                    .headers("authorization", UserInfo.token)
                    .cacheKey("cacheKey")
                    .params(param)
                    .cacheMode(CacheMode.DEFAULT)
                    .execute(new StringCallback() {
                        @Override
                        public void onStart(Request<String, ? extends Request> request) {
                            super.onStart(request);
                            av_loading.setVisibility(View.VISIBLE);
                        }
                        @Override
                        public void onSuccess(Response<String> response) {
                            isLoad=false;
                            av_loading.setVisibility(View.GONE);
                            String body = response.body();
                            KLog.e(body);
                            // Same handling as the image branch: clear the token on expiry,
                            // otherwise parse, refresh and close.
                            if(body.contains("令牌失效")){
                                Toast.makeText(UserInfoEditActivity.this,"登录失效，请重新登录",Toast.LENGTH_SHORT).show();
                                UserInfo.token="";
                            }else{
                                parseUserInfoData(body,true);
                            }
                            //和服务器约定的处理返回结果方法
                            ParseActivity.handleInterfaceMessage(mContext, response.body());
                        }
                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            KLog.e(response.body());
                            av_loading.setVisibility(View.GONE);
                            isLoad=false;
                            Toast.makeText(UserInfoEditActivity.this, "哎呀~与服务器断开连接了，程序员小哥正在修理", Toast.LENGTH_SHORT).show();
                        }
                    });
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 9162 carries an image URI in data. 9163 means the camera wrote its photo to the "icon"
        // file from UCropFileUtils, which is then used as the crop source. 6709 is treated as crop
        // completion.
        switch (requestCode) {
            case 9162://从相册内返回时处理
                if (resultCode == RESULT_OK) {
                    // data.getData() is the URI of the picked image and is passed on as the crop
                    // source.
                    startCropActivity((data.getData()));
                }
                break;
            case 9163://从相机内返回时处理
                if (resultCode == RESULT_OK) {
                    Uri destinationUri=Uri.fromFile(UCropFileUtils.getInstence().iniFileDirTakePhoto("icon"));
                    startCropActivity(destinationUri);
                }
                break;
            case 6709://裁剪完成
                if (resultCode == RESULT_OK) {
                    // Results that are not RESULT_OK, such as a cancelled crop, are ignored.
                    handleCropResult(data);
                }
                break;
            default:
                break;
        }
    }
    /**
     * iniFileDir runs first and assigns pictureFile as the crop destination, so pictureFile is set
     * even if building or starting the crop then throws. Exceptions are only printed.
     */
    private void startCropActivity(@NonNull Uri uri) {
        try {
            iniFileDir();
            UCrop uCrop = advancedConfig(UCrop.of(uri, Uri.fromFile(pictureFile)));
            //设置裁剪宽高比
            uCrop.withAspectRatio(1, 1);
            uCrop.start(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Applies compression and control options to the crop request via {@link UCrop.Options}.
     */
    private UCrop advancedConfig(@NonNull UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        // 35 is on the 0 to 100 JPEG quality scale, so cropped avatars are heavily compressed.
        options.setCompressionQuality(35);
        options.setHideBottomControls(false);
        return uCrop.withOptions(options);
    }

    /**
     * Copies UCrop's output into the "temp" file from UCropFileUtils and reads that file's path
     * back into imagePath. When the path is non-empty, it previews the image as a circular avatar
     * and records currentTime. Any exception is printed and swallowed.
     */
    private void handleCropResult(@NonNull Intent result) {
        try {
            final Uri resultUri = UCrop.getOutput(result);
            UCropFileUtils.getInstence().copyFileToDownloads(resultUri,UCropFileUtils.getInstence().iniFileDirTakePhoto("temp"));
            imagePath = UCropFileUtils.getInstence().getpath("temp");
            KLog.e("imagePath---"+imagePath);
            if (!TextUtils.isEmpty(imagePath)) {
                File imgFile = new File(imagePath);
                Glide.with(this).load(imgFile).transform(new GlideCircleTransform(this)).into(iv_user_logo);
                UCropFileUtils.getInstence().currentTime = System.currentTimeMillis();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 提交图片
     */
    private void submitImg(File imgAttach) {
        isLoad=true;
        String nickName = et_nick_name.getText().toString().trim();
        // Sends only the imgAttach part and no name field. The reply is parsed with false, so the
        // screen stays open after success.
        OkGo.<String>post(Constants.XINDAIKE_CONSUME_URL +"saveUserAdditional")
                .tag(this)
                .isMultipart(true)
                .headers("authorization",UserInfo.token)
                .cacheKey("cacheKey")
                .params("imgAttach",imgAttach)
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        av_loading.setVisibility(View.VISIBLE);
                    }
                    @Override
                    public void onSuccess(Response<String> response) {
                        isLoad=false;
                        av_loading.setVisibility(View.GONE);
                        String body = response.body();
                        KLog.e(body);
                        if(body.contains("令牌失效")){
                            Toast.makeText(UserInfoEditActivity.this,"登录失效，请重新登录",Toast.LENGTH_SHORT).show();
                            UserInfo.token="";
                        }else{
                            parseUserInfoData(body,false);
                        }
                        //和服务器约定的处理返回结果方法
                        ParseActivity.handleInterfaceMessage(mContext, response.body());
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        KLog.e(response.body());
                        av_loading.setVisibility(View.GONE);
                        isLoad=false;
                        Toast.makeText(UserInfoEditActivity.this, "哎呀~与服务器断开连接了，程序员小哥正在修理", Toast.LENGTH_SHORT).show();
                    }
                });
    }
    /**
     * Crop destination, assigned by iniFileDir. On save, a non-null value counts as a change even
     * when the nickname is unchanged.
     */
    private File pictureFile; //图片文件
    private void iniFileDir() {
        // Uses the shared public Pictures directory and creates it if missing.
        File outputImage = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!outputImage.exists()) {
            outputImage.mkdirs(); //创建文件夹
        }
        // Each call gives a new name of the form <millis>.jpg, so earlier crop outputs are never
        // overwritten.
        pictureFile = new File(outputImage.getAbsoluteFile() + "/" + System.currentTimeMillis() + ".jpg");
    }
    /**
     * Path of the cropped copy. A non-empty value makes saveUserInfo attach the image.
     */
    String imagePath;
    /**
     * Resolves a content URI to a file path through the MediaStore DATA column, falling back to
     * uri.getPath() when the query returns no cursor. It then calls PictureUtil.compressImage with
     * a third argument chosen by file size. The output path is the source path with
     * "compressPic.jpg" appended, so /x/a.jpg becomes /x/a.jpgcompressPic.jpg.
     */
    private File uri2File(Uri uri) {
        String img_path;
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(uri, proj, null, null, null);
        if (cursor == null) {
            img_path = uri.getPath();
        } else {
            int actual_image_column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            img_path = cursor.getString(actual_image_column_index);
        }
        File file = new File(img_path);
        //路径
        String tempPath = img_path+"compressPic.jpg";
        KLog.e("文件大小："+file.length());
        String compressedPath;
        // The size bands are checked from largest down with strict greater-than. For example,
        // 2,500,000 bytes falls in the over-2,000,000 band and gets 65, while exactly 500,000
        // bytes matches no band and gets 85.
        if(file.length()>5000000){
            compressedPath = PictureUtil.compressImage(img_path, tempPath, 50);
        }else if (file.length()>4000000) {
            compressedPath = PictureUtil.compressImage(img_path, tempPath, 55);
        }else if (file.length()>3000000) {
            compressedPath = PictureUtil.compressImage(img_path, tempPath, 60);
        }else if (file.length()>2000000) {
            compressedPath = PictureUtil.compressImage(img_path, tempPath, 65);
        }else if (file.length()>1000000) {
            compressedPath = PictureUtil.compressImage(img_path, tempPath, 70);
        }else if (file.length()>500000) {
            compressedPath = PictureUtil.compressImage(img_path, tempPath, 80);
        }else{
            compressedPath = PictureUtil.compressImage(img_path, tempPath, 85);
        }
        return new File(compressedPath);
    }
    /**
     * First link of the chain: camera, then WRITE_EXTERNAL_STORAGE, then READ_EXTERNAL_STORAGE,
     * then the image select dialog. At each step, a denial that still allows a rationale asks
     * again at once. A permanent denial stops the chain and shows Helper's settings dialog.
     */
    private void getCameraPermission() {
        getRxPermissions().requestEach(Manifest.permission.CAMERA).subscribe(permission -> {
            if (permission.granted) {
                getReadPermission();
            } else if (permission.shouldShowRequestPermissionRationale) {
                getCameraPermission();
            } else {
                Helper.showPermissionDialog(this, "相机");
            }
        });
    }
    private void getReadPermission() {
        // Despite the method name, this step requests WRITE_EXTERNAL_STORAGE.
        getRxPermissions().requestEach("android.permission.WRITE_EXTERNAL_STORAGE").subscribe(permission -> {
            if (permission.granted) {
                getWritePermission();
            } else if (permission.shouldShowRequestPermissionRationale) {
                getReadPermission();
            } else {
                Helper.showPermissionDialog(this, "读写文件");
            }
        });
    }
    private void getWritePermission() {
        // Despite the method name, this step requests READ_EXTERNAL_STORAGE. It is the last link,
        // so granting it opens the image source dialog.
        getRxPermissions().requestEach("android.permission.READ_EXTERNAL_STORAGE").subscribe(permission -> {
            if (permission.granted) {
                // A new dialog is created on each grant. It is shown only while the activity is
                // not finishing.
                selectDialog = new CustomImageSelectDialog(this);
                if (!isFinishing()) {
                    selectDialog.show();
                }
            } else if (permission.shouldShowRequestPermissionRationale) {
                getWritePermission();
            } else {
                Helper.showPermissionDialog(this, "读写文件");
            }
        });
    }
}
