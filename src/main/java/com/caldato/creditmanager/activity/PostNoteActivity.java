/*
 * Lets the user write a community post from text plus up to four photos and upload it. onCreate
 * sets up the shared ImagePicker singleton. initView then builds the photo grid, whose add cell
 * opens a camera/album dialog; initData fills the author header, and setListener wires the send
 * and back buttons. Picker results arrive in onActivityResult and deletions arrive as a
 * DeleteImageEvent, and both edit selImageList, which the adapter also holds. On send,
 * getImagePath compresses each chosen image and sendPost uploads everything as one multipart
 * request, with isPost blocking another send until the reply or error comes back.
 */
package com.caldato.creditmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.adapter.ImagePickerAdapter;
import com.caldato.creditmanager.bean.SendNoteBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.ParseActivity;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.event.DeleteImageEvent;
import com.caldato.creditmanager.event.PostNoteSuccessEvent;
import com.caldato.creditmanager.utils.GlideCircleTransform;
import com.caldato.creditmanager.utils.GlideImageLoader;
import com.caldato.creditmanager.utils.KeyBoardUtils;
import com.caldato.creditmanager.utils.LoginUtils;
import com.caldato.creditmanager.utils.PictureUtil;
import com.caldato.creditmanager.utils.klog.KLog;
import com.caldato.creditmanager.view.SelectPhotoDialog;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PostNoteActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout mIvBack;
    private TextView mTvTitle;
    private TextView mTvMore;
    private AVLoadingIndicatorView av_loading;

    private ImageView iv_user_logo;
    private TextView tv_nick_name;
    private TextView tv_time;
    private EditText et_input_content;

    private RecyclerView rv_images;

    private ImagePickerAdapter adapter;
    /**
     * The adapter is given this same list instance in initView; onActivityResult and deleteImage
     * change it and then call adapter.setImages so the grid shows the change.
     */
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片

    /**
     * Position the adapter reports for the add cell; the item click handler only acts on this
     * value and ignores taps on image cells.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    public static final int REQUEST_CODE_SELECT = 100;

    /**
     * Upper bound for the whole post; before each pick the picker's limit is recomputed from this
     * minus the images already chosen.
     */
    private int maxImgCount = 4;               //允许选择图片最大数
    private ImagePicker imagePicker;

    /**
     * Set true when sendPost starts and cleared in both onSuccess and onError, so taps on send are
     * ignored while an upload is in flight.
     */
    private boolean isPost = false;//防止连续点击多次

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_note);
        // ImagePicker.getInstance returns a shared singleton, so these settings outlive this
        // screen; the select limit is set again before each pick.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setCrop(false);        //不进行裁剪
        initView();
        initData();
        setListener();
    }

    @Override
    public void initView() {
        mTvTitle = findViewById(R.id.tv_title);
        mIvBack = findViewById(R.id.ll_back);
        mTvMore = findViewById(R.id.tv_more);

        iv_user_logo = findViewById(R.id.iv_user_logo);
        tv_nick_name = findViewById(R.id.tv_nick_name);
        tv_time = findViewById(R.id.tv_time);
        et_input_content = findViewById(R.id.et_input_content);
        av_loading = findViewById(R.id.av_loading);
        rv_images = findViewById(R.id.rv_images);

        selImageList = new ArrayList<>();
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position == IMAGE_ITEM_ADD) {
                    KeyBoardUtils.closeKeybord(et_input_content, PostNoteActivity.this);
                    final SelectPhotoDialog dialog = new SelectPhotoDialog(PostNoteActivity.this);
                    dialog.setOnTackListener(new SelectPhotoDialog.OnTackPictureListener() {
                        @Override
                        public void onTack() {
                            dialog.dismiss();
                            // Only the remaining slots may be picked: with one image already
                            // chosen, the picker allows 4 - 1 = 3 more.
                            imagePicker.setSelectLimit(maxImgCount - selImageList.size());
                            Intent intent1 = new Intent(PostNoteActivity.this, ImageGridActivity.class);
                            // Camera route; the album route below omits this extra and opens the
                            // image grid directly.
                            intent1.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                            startActivityForResult(intent1, REQUEST_CODE_SELECT);
                        }
                    });
                    dialog.setOnAblumListener(new SelectPhotoDialog.OnAblumPictureListener() {
                        @Override
                        public void onAblum() {
                            dialog.dismiss();
                            imagePicker.setSelectLimit(maxImgCount - selImageList.size());
                            Intent intent = new Intent(PostNoteActivity.this, ImageGridActivity.class);
                            startActivityForResult(intent, REQUEST_CODE_SELECT);
                        }
                    });
                    dialog.setCanceledOnTouchOutside(true);
                    // Showing a dialog on an activity that is already finishing would attach it to
                    // a window that is going away, so show() is skipped then.
                    if (!PostNoteActivity.this.isFinishing()) {
                        dialog.show();
                    }
                }
            }
        });
        // Four columns, the same number as maxImgCount.
        rv_images.setLayoutManager(new GridLayoutManager(this, 4));
        rv_images.setHasFixedSize(true);
        rv_images.setAdapter(adapter);

        mTvTitle.setText("详情");
        mTvMore.setText("发送");
        mTvMore.setTextColor(getResources().getColor(R.color.application_theme_blue));
    }

    @Override
    public void initData() {
        // The stored avatar path is relative, so it is prefixed with
        // Constants.XINDAIKE_COMMON_PART and drawn as a circle; an empty path leaves the layout's
        // default image.
        if (!TextUtils.isEmpty(UserInfo.headImageUrl)) {
            Glide.with(this).load(Constants.XINDAIKE_COMMON_PART + UserInfo.headImageUrl).
                    transform(new GlideCircleTransform(this)).into(iv_user_logo);
        }
        if (!TextUtils.isEmpty(UserInfo.name)) {
            tv_nick_name.setText(UserInfo.name);
        }
        //获取当前时间
        getTime();
    }

    /**
     * Builds year-month-day hour:minute in 24-hour form without zero padding. At 3 PM, AM_PM is 1
     * and HOUR is 3, so hour becomes 15; in the morning HOUR (0–11) is used as is.
     */
    private void getTime() {
        Calendar calendar = Calendar.getInstance();
        String year = String.valueOf(calendar.get(Calendar.YEAR));        //获取年
        String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);  //获取月份，0表示1月份
        String day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)); //获取当前天数
        String hour;
        if (calendar.get(Calendar.AM_PM) == 0) {
            hour = String.valueOf(calendar.get(Calendar.HOUR));
        } else {
            hour = String.valueOf(calendar.get(Calendar.HOUR) + 12);
        }
        String minute = String.valueOf(calendar.get(Calendar.MINUTE));
        String second = String.valueOf(calendar.get(Calendar.SECOND));
        String temp = year + "-" + month + "-" + day + " " + hour + ":" + minute;
        tv_time.setText(temp);
    }

    @Override
    public void setListener() {
        mIvBack.setOnClickListener(this);
        mTvMore.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                KeyBoardUtils.closeKeybord(et_input_content, PostNoteActivity.this);
                finish();
                break;
            case R.id.tv_more:
                //发表
                String content = et_input_content.getText().toString().trim();
                ArrayList<File> imagePath = getImagePath();
                // A post needs text or at least one image. getImagePath returns null rather than
                // an empty list when nothing is chosen, which this null check relies on; with
                // images only, an empty textContent is sent.
                if (!TextUtils.isEmpty(content)) {
                    if (!isPost) {
                        sendPost(UserInfo.circleId, content, imagePath);
                    }
                } else {
                    if (imagePath != null) {
                        if (!isPost) {
                            sendPost(UserInfo.circleId, content, imagePath);
                        }
                    } else {
                        Toast.makeText(this, "请输入要发送的内容", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    private void sendPost(String groupId, String textContent, ArrayList<File> files) {
        isPost = true;
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("groupId", groupId);
        paramMap.put("textContent", textContent);
        // Multipart POST tagged with this activity, carrying the user's token as the authorization
        // header, the circle id and text as form fields, and every compressed image under the one
        // name imgAttachs.
        OkGo.<String>post(Constants.XINDAIKE_COMMUNITY + "sendPost").tag(this).isMultipart(true)
                .headers("authorization", UserInfo.token).cacheKey("cacheKey")
                .params(paramMap)
                .addFileParams("imgAttachs", files)
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        av_loading.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        av_loading.setVisibility(View.GONE);
                        String dataResult = response.body();
                        KLog.e(dataResult);
                        isPost = false;
                        // An expired token is spotted by its marker text anywhere in the raw body;
                        // the user is logged out and this screen closed instead of parsing the
                        // reply.
                        if (dataResult.contains("令牌失效")) {
                            Toast.makeText(PostNoteActivity.this, "登录失效，请重新登录", Toast.LENGTH_SHORT).show();
                            LoginUtils.outOfLogin(PostNoteActivity.this);
                            finish();
                        } else {
                            parseData(dataResult);
                        }
                        // Runs for every successful response, after either branch above.
                        ParseActivity.handleInterfaceMessage(mContext, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        KLog.e(response.body());
                        av_loading.setVisibility(View.GONE);
                        isPost = false;
                    }
                });
    }

    /**
     * Parses the reply with Gson into SendNoteBean. On success it hides the keyboard, posts
     * PostNoteSuccessEvent for any subscribers and closes; otherwise the screen stays open with
     * the draft intact.
     */
    private void parseData(String result) {
        Gson gson = new Gson();
        SendNoteBean sendNoteBean = gson.fromJson(result, SendNoteBean.class);
        if (sendNoteBean.isSuccess()) {
            KeyBoardUtils.closeKeybord(et_input_content, PostNoteActivity.this);
            PostNoteSuccessEvent noteSuccessEvent = new PostNoteSuccessEvent();
            EventBus.getDefault().post(noteSuccessEvent);
            finish();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        KLog.e("resultCode--" + resultCode);
        // Reopens the keyboard after any return, including a cancelled pick.
        KeyBoardUtils.openKeybord(et_input_content, PostNoteActivity.this);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                if (selImageList == null) {
                    selImageList = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                } else {
                    selImageList.addAll((ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS));
                }
                if (selImageList != null) {
                    adapter.setImages(selImageList);
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == ImagePicker.REQUEST_CODE_PREVIEW) {
                // Returning from preview appends the returned items in the same way as a fresh
                // pick.
                if (selImageList == null) {
                    selImageList = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                } else {
                    selImageList.addAll((ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS));
                }
                if (selImageList != null) {
                    adapter.setImages(selImageList);
                }
            }
        }
    }

    /**
     * Delivered on the main thread, so the list and adapter can be touched directly. Only an index
     * inside the list matches the loop, so an out-of-range position removes nothing, and the grid
     * is refreshed either way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteImage(DeleteImageEvent deleteImageEvent) {
        if (deleteImageEvent != null) {
            int position = deleteImageEvent.getPosition();
            KLog.e("position----" + position);
            KLog.e(position);
            for (int i = 0; i < selImageList.size(); i++) {
                if (i == position) {
                    selImageList.remove(i);
                }
            }
            adapter.setImages(selImageList);
        }
    }

    /**
     * 获取上传图片路径
     */
    public ArrayList<File> getImagePath() {
        // Each chosen image is compressed into a sibling file whose name adds compressPic.jpg to
        // the original path, and the resulting files are collected in selection order.
        ArrayList<File> pathList = new ArrayList<>();
        if (selImageList != null && selImageList.size() > 0) {
            for (int i = 0; i < selImageList.size(); i++) {
                String imgUrl = selImageList.get(i).path;
                File file = new File(imgUrl);
                long length = file.length();
                String compressImgUrl = imgUrl + "compressPic.jpg";
                KLog.e("文件大小：" + length);
                String savePath;
                // Larger originals get a lower value: a 2,500,000-byte file fails the >3000000
                // test but passes >2000000, so 65 is passed; anything at or under 500,000 bytes
                // gets 85.
                if (length > 5000000) {
                    savePath = PictureUtil.compressImage(imgUrl, compressImgUrl, 50);
                } else if (length > 4000000) {
                    savePath = PictureUtil.compressImage(imgUrl, compressImgUrl, 55);
                } else if (length > 3000000) {
                    savePath = PictureUtil.compressImage(imgUrl, compressImgUrl, 60);
                } else if (length > 2000000) {
                    savePath = PictureUtil.compressImage(imgUrl, compressImgUrl, 65);
                } else if (length > 1000000) {
                    savePath = PictureUtil.compressImage(imgUrl, compressImgUrl, 70);
                } else if (length > 500000) {
                    savePath = PictureUtil.compressImage(imgUrl, compressImgUrl, 80);
                } else {
                    savePath = PictureUtil.compressImage(imgUrl, compressImgUrl, 85);
                }
                File saveFile = new File(savePath);
                pathList.add(saveFile);
            }
            return pathList;
        } else {
            return null;
        }
    }

}
