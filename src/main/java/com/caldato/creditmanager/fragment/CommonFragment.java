/*
 * Renders one shareable poster inside rl_bill: a background image, a title, a QR code and an
 * optional phone line. initData reads the fields set by bindData during onCreateView, so values
 * bound after the view exists are not shown. A GenerateBillEvent acts only when its billId equals
 * this instance's billId; events with other ids are ignored. A matching event turns rl_bill into a
 * bitmap and either shares it to a WeChat chat or to Moments through UMeng's ShareAction, or saves
 * it with SaveImg.
 */
package com.caldato.creditmanager.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.event.GenerateBillEvent;
import com.caldato.creditmanager.utils.SaveImg;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommonFragment extends BaseFragment {
    private String wordColor;
    private ImageView imageView;
    private ConstraintLayout rl_bill;
    private TextView tv_phone_num;
    private ImageView iv_qr_code;
    private TextView tv_my_card;

    /**
     * The fallback content encoded in the QR code when the user has no personal bill link.
     */
    private String content = "http://www.creditapp.example/";

    /**
     * The id compared against each incoming event; only a matching event leads to a share or a
     * save.
     */
    private String billId;
    private String imageUrl;
    private String name;
    private TextView tv_poster_name;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_fragment, container, false);
        imageView = view.findViewById(R.id.imageView);
        iv_qr_code = view.findViewById(R.id.iv_qr_code);
        rl_bill = view.findViewById(R.id.rl_bill);
        tv_poster_name = view.findViewById(R.id.tv_poster_name);
        tv_phone_num = view.findViewById(R.id.tv_phone_num);
        tv_my_card = view.findViewById(R.id.tv_my_card);
        initData();
        setListener();
        return view;
    }

    @Override
    public void initData() {
        if (!TextUtils.isEmpty(UserInfo.personBillUrl)) {
            // The QR code is a 400 by 400 bitmap of UserInfo.personBillUrl, or of content when
            // that value is empty.
            Bitmap mBitmap = CodeUtils.createImage(UserInfo.personBillUrl, 400, 400, null);
            iv_qr_code.setImageBitmap(mBitmap);
        } else {
            Bitmap mBitmap = CodeUtils.createImage(content, 400, 400, null);
            iv_qr_code.setImageBitmap(mBitmap);
        }
        // The image address is the common prefix joined to the bound imageUrl; a placeholder
        // drawable is shown until it loads.
        Glide.with(getActivity()).load(Constants.XINDAIKE_COMMON_PART + imageUrl).placeholder(R.drawable.icon_bill_loading_big).into(imageView);
        tv_poster_name.setText(name);
        // wordColor is hex without the leading '#'. For example, "FF0000" becomes "#FF0000".
        // Color.parseColor throws IllegalArgumentException on any other form. The phone line
        // appears only when a color is bound and a phone number is present.
        if (!TextUtils.isEmpty(wordColor)) {
            String s = "#" + wordColor;
            int i = Color.parseColor(s);
            tv_phone_num.setTextColor(i);
            tv_my_card.setTextColor(i);
            if (!TextUtils.isEmpty(UserInfo.phone)) {
                tv_phone_num.setVisibility(View.VISIBLE);
                tv_phone_num.setText("要钱找我 \n" + UserInfo.phone);
            }
        }

    }

    @Override
    public void setListener() {

    }


    //传递过来的数据
    public void bindData(String billId, String imageUrl, String name, String wordColor) {
        this.billId = billId;
        this.imageUrl = imageUrl;
        this.imageUrl = imageUrl;
        this.name = name;
        this.wordColor = wordColor;
    }


    //事件接收处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void generateBill(GenerateBillEvent event) {
        if (event != null) {
            //分享目标  图片url  字颜色  名字  id
            String target = event.getTarget();
            String picUrl = event.getPicUrl();
            String color = event.getWordColor();
            String comeName = event.getName();
            String id = event.getBillId();
            //如果id相等启动
            if (!TextUtils.isEmpty(id) && id.equals(billId)) {
                // The event color is applied only to the phone text; tv_my_card keeps the color
                // set in initData.
                if (!TextUtils.isEmpty(color)) {
                    String s = "#" + color;
                    int i = Color.parseColor(s);
                    tv_phone_num.setTextColor(i);
                }
                if ("wx".equals(target)) {
                    shareToWX();
                } else if ("friend".equals(target)) {
                    shareToWXFriend();
                } else if ("saveImg".equals(target)) {
                    //图片生成保存到本地
                    boolean b = SaveImg.saveImg(loadBitmapFromView(rl_bill), comeName + ".png", getActivity());
                    if (b) {
                        // This path is built only for the toast text.
                        String path = System.getenv("EXTERNAL_STORAGE") + "/Picture/";
                        Toast.makeText(getActivity(), "下载成功,已保存至" + path + "目录", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getActivity(), "下载失败，试试分享吧...", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }

    }

    //微信好友分享
    private void shareToWX() {
        // Sharing goes ahead only when UMShareAPI reports WeChat installed; the bitmap of rl_bill
        // is what withMedia sends.
        if (UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
            Bitmap bitmap = loadBitmapFromView(rl_bill);
            UMImage image = new UMImage(getActivity(), bitmap);

            UMWeb web = new UMWeb(content);//链接地址
            web.setTitle("信贷牛牛");//标题
            web.setThumb(image);  //缩略图
            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(image)
                    .setCallback(shareListener)
                    .share();
        } else {
            Toast.makeText(getActivity(), "您未安装微信，请安装！", Toast.LENGTH_SHORT).show();
        }
    }

    //微信朋友圈分享
    private void shareToWXFriend() {
        // The same flow as shareToWX, but the target is WEIXIN_CIRCLE.
        if (UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
            Bitmap bitmap = loadBitmapFromView(rl_bill);
            UMImage image = new UMImage(getActivity(), bitmap);

            UMWeb web = new UMWeb(content);//连接地址
            web.setTitle("信贷牛牛");//标题
            web.setThumb(image);  //缩略图
            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withMedia(image)
                    .setCallback(shareListener)
                    .share();
        } else {
            Toast.makeText(getActivity(), "您未安装微信，请安装！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Both share methods use this callback. Start and result do nothing, an error shows the
     * throwable's message, and a cancel shows a toast.
     */
    public UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(getActivity(), "失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(getActivity(), "取消了", Toast.LENGTH_LONG).show();
        }
    };


    /**
     * 把视图绘制成bitmap
     *
     * @param view 需要生成bitmap的view
     * @return 生成后的bitmap
     */
    private Bitmap loadBitmapFromView(View view) {
        // The bitmap takes the view's current size, so this must run after rl_bill has been laid
        // out. Bitmap.createBitmap throws when the width or height is 0.
        int w = view.getWidth();
        int h = view.getHeight();

        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);

        /** 如果不设置canvas画布为白色，则生成透明 */

        view.layout(0, 0, w, h);
        view.draw(c);
        return bmp;
    }

}
