/*
 * Binds the current user's own posts into list rows and handles deleting them. convert fills the
 * author name, time, optional short text, like and comment counts, a circular avatar and an image
 * grid. It then wires a tap that opens the note details screen and two delete paths: a long press
 * that shows a confirmation dialog, and a tap on the delete area that drops down a shared popup
 * list. Both paths end in deleteNote, which posts the note id to the server. parseData then reads
 * the reply and, on success, broadcasts a DeleteNoteEvent over EventBus carrying the
 * adapterPosition field.
 */
package com.caldato.creditmanager.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.activity.NoteDetailsActivity;
import com.caldato.creditmanager.bean.DeleteBean;
import com.caldato.creditmanager.bean.MyNoteBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.ParseActivity;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.event.DeleteNoteEvent;
import com.caldato.creditmanager.utils.GlideCircleTransform;
import com.caldato.creditmanager.utils.LoginUtils;
import com.caldato.creditmanager.utils.klog.KLog;
import com.caldato.creditmanager.view.DeleteDialog;
import com.caldato.creditmanager.view.NineGrid.ImageInfo;
import com.caldato.creditmanager.view.NineGrid.NineGridView;
import com.caldato.creditmanager.view.NineGrid.preview.NineGridViewClickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MyNoteAdapter extends BaseQuickAdapter<MyNoteBean.DataBean.PageDateBean.ListBean, BaseViewHolder> {
    private Context context;
    /**
     * The popup, its two child views and the one-entry option list are created together on the
     * first showWindow call and then reused for every row.
     */
    private PopupWindow popupWindow;
    private LinearLayout ll_dismiss;
    private ListView lv_select;
    private ArrayList<String> selects;
    /**
     * Overwritten with the holder position on every convert call, so it holds the position of the
     * row bound most recently; parseData sends this value in the delete event.
     */
    private int adapterPosition;

    /**
     * The context is used for Glide, dialogs and starting activities, and showWindow casts it to
     * Activity, so it must be an Activity.
     */
    public MyNoteAdapter(@LayoutRes int layoutResId, @Nullable List<MyNoteBean.DataBean.PageDateBean.ListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    public static final int TYPE = 0;

    @Override
    protected void convert(BaseViewHolder helper, MyNoteBean.DataBean.PageDateBean.ListBean item) {
        //用户名
        helper.setText(R.id.tv_name, item.getCreater().getName());
        //发布时间
        helper.setText(R.id.tv_time, item.getCreateTime());
        //文章内容
        String textContentShort = item.getTextContentShort();
        // Visibility is set in both branches so a recycled row does not keep the previous item's
        // text view state.
        if (!TextUtils.isEmpty(textContentShort)) {
            helper.getView(R.id.tv_content).setVisibility(View.VISIBLE);
            //文章内容
            helper.setText(R.id.tv_content, item.getTextContentShort());
        } else {
            helper.getView(R.id.tv_content).setVisibility(View.GONE);
        }

        // The position is also stored on the item itself, but the field copy is what the delete
        // event later uses.
        adapterPosition = helper.getAdapterPosition();
        item.setPosition(adapterPosition);
        //点赞数
        helper.setText(R.id.tv_zan_count, item.getThumbUp());
        //评论数
        helper.setText(R.id.tv_discuss_count, item.getCommentCount());
        //文章id
        final String noteId = item.getId();

        //加载头像
        Glide.with(context).load(Constants.XINDAIKE_COMMON_PART + item.getCreater().getImgUrl())
                .transform(new GlideCircleTransform(context))
                .into((ImageView) helper.getView(R.id.iv_user_logo));
        //发布的文章的图片
        String imgUrls = item.getImgUrls();
        // Each comma-separated relative path becomes one ImageInfo whose thumbnail and full-size
        // URLs are both the common prefix plus that path; for example "a.jpg,b.jpg" gives two
        // entries.
        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
        if (!TextUtils.isEmpty(imgUrls)) {
            String[] split = imgUrls.split(",");
            if (split != null) {
                for (int i = 0; i < split.length; i++) {
                    ImageInfo url = new ImageInfo();
                    url.setThumbnailUrl(Constants.XINDAIKE_COMMON_PART + split[i]);
                    url.setBigImageUrl(Constants.XINDAIKE_COMMON_PART + split[i]);
                    imageInfo.add(url);
                }
                NineGridView nineGridImages = helper.getView(R.id.nine_grid_images);
                // A new click adapter is set on every bind, replacing the images of whatever item
                // the recycled grid showed before.
                nineGridImages.setAdapter(new NineGridViewClickAdapter(context,imageInfo));
            }
        } else {
            // The grid is hidden when the item has no image URLs.
            helper.getView(R.id.nine_grid_images).setVisibility(View.GONE);
        }

        //跳转笔记详情页面
        helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // noteId is captured as a final local, so each row's listener opens the note bound
                // to it regardless of later binds.
                Intent intent = new Intent(context, NoteDetailsActivity.class);
                intent.putExtra("noteId",noteId);
                context.startActivity(intent);
            }
        });

        //长按删除
        helper.getView(R.id.ll_item).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // A fresh dialog is built per long press; confirming deletes the note and then
                // closes the dialog. Returning true consumes the long press so the ordinary click
                // does not also fire.
                final DeleteDialog dialog=new DeleteDialog(context);
                dialog.setContent("确定要删除该条帖子吗？");
                dialog.setOnOkListener(new DeleteDialog.OnOkListener() {
                    @Override
                    public void onOk() {
                        deleteNote(noteId);
                        dialog.dismiss();
                    }
                });
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                return true;
            }
        });

        //删除
        helper.getView(R.id.ll_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup anchors below the delete icon rather than below the tapped container.
                showWindow(helper.getView(R.id.iv_delete), noteId);
            }
        });
    }

    /**
     * 显示列表
     *
     * @param ll_root
     * @param noteId
     */
    private void showWindow(View ll_root, final String noteId) {
        // The inflated layout, option list and adapter are built only once; later calls skip
        // straight to configuring and showing.
        if (popupWindow == null) {
            View inflate = View.inflate(context, R.layout.note_discuss_delete_layout, null);
            //阴影覆盖的部分
            ll_dismiss = (LinearLayout) inflate.findViewById(R.id.ll_dismiss);
            //显示删除按钮
            lv_select = (ListView) inflate.findViewById(R.id.lv_select);
            //设置删除按钮
            selects = new ArrayList();
            selects.add("删除");
            LoanSortAdapter loanSortAdapter = new LoanSortAdapter(context, selects);
            lv_select.setAdapter(loanSortAdapter);

            // The popup spans the full width, and its height wraps the single-entry list.
            popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // Focus lets the popup take back presses, and outside-touchable lets taps outside it close
        // it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        WindowManager.LayoutParams layoutParams = (((Activity) context).getWindow().getAttributes());
        ((Activity) context).getWindow().setAttributes(layoutParams);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams layoutParams = (((Activity) context).getWindow().getAttributes());
                ((Activity) context).getWindow().setAttributes(layoutParams);
            }
        });
        // A background drawable is set before showing; on older platform versions a popup only
        // dismisses on outside touches when it has one.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(ll_root);

        //点击删除
        lv_select.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                popupWindow.dismiss();
                //删除笔记
                deleteNote(noteId);
            }
        });
        //关闭弹窗
        ll_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 删除笔记
     */
    private void deleteNote(String noteId) {
        // Sends the id as a multipart POST with the stored login token in the authorization
        // header; tag(this) groups the request under this adapter for OkGo.
        String url = Constants.XINDAIKE_COMMUNITY + "deletePost";

        Map<String, String> map = new HashMap<>();
        map.put("id", noteId);
        OkGo.<String>post(url).tag(this).isMultipart(true).headers("authorization", UserInfo.token)
                .cacheKey("cacheKey").params(map).cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        // A reply containing the token-expired text logs the user out instead of
                        // being parsed; handleInterfaceMessage below runs on every successful
                        // response either way.
                        if (body.contains("令牌失效")) {
                            Toast.makeText(context, "登录失效，请重新登录", Toast.LENGTH_SHORT).show();

                            LoginUtils.outOfLogin(context);
                        } else {
                            parseData(body);
                        }
                        ParseActivity.handleInterfaceMessage(getContext(),response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network or HTTP failures are only logged; no event is posted, so the
                        // list is not changed.
                        KLog.e(response.body());
                    }
                });
    }

    /**
     * Expects the reply JSON to map onto DeleteBean. Only a true success flag posts
     * DeleteNoteEvent, whose position comes from the adapterPosition field rather than from the
     * note id.
     */
    private void parseData(String body) {
        Gson gson = new Gson();
        DeleteBean deleteBean = gson.fromJson(body, DeleteBean.class);
        boolean success = deleteBean.isSuccess();
        if (success) {
            DeleteNoteEvent deleteNoteEvent=new DeleteNoteEvent();
            deleteNoteEvent.setPosition(adapterPosition);
            EventBus.getDefault().post(deleteNoteEvent);
        }
    }
}
