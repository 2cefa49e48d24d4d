/*
 * Lists the user's own comments, each shown with the post it belongs to: the comment text with an
 * "@name:" prefix in black, plus the post's author, avatar, time, short text, likes and circle.
 * Tapping the note opens NoteDetailsActivity. A long press opens a confirmation dialog, and the
 * delete button opens a popup with a single "删除" entry. Both routes call deleteDiscuss, which
 * POSTs the comment id to the community deleteComment endpoint. When the server reports success, a
 * DeleteDiscussEvent is posted so other code can refresh the list. One popup is created on first
 * use and shared by all rows.
 */
package com.caldato.creditmanager.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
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
import com.caldato.creditmanager.bean.MyDiscussBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.ParseActivity;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.event.DeleteDiscussEvent;
import com.caldato.creditmanager.utils.GlideCircleTransform;
import com.caldato.creditmanager.utils.LoginUtils;
import com.caldato.creditmanager.utils.klog.KLog;
import com.caldato.creditmanager.view.DeleteDialog;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

//我的评论
public class MyDiscussAdapter extends BaseQuickAdapter<MyDiscussBean.DataBean.PageDateBean.ListBean,BaseViewHolder> {
    public static final int TYPE = 0;
    private Context context;
    /**
     * This field and the next three belong to the shared popup; they are null until showWindow
     * first runs.
     */
    private LinearLayout ll_dismiss;
    private PopupWindow popupWindow;
    private ListView lv_select;
    private ArrayList<String> selects;
    public MyDiscussAdapter(@LayoutRes int layoutResId, @Nullable List<MyDiscussBean.DataBean.PageDateBean.ListBean> data,Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MyDiscussBean.DataBean.PageDateBean.ListBean item) {//@ + 名字 + 评论内容
        String name = item.getFatherCommentUser().getName();
        String textContent = item.getTextContent();
        // When the parent comment has an author name N, the text is rendered through HTML as "@N:"
        // in black followed by the comment content.
        if(!TextUtils.isEmpty(name)){
            String s="@"+name+":";
            helper.setText(R.id.tv_discuss,Html.fromHtml("<html><body><p><font color=\"black\">"+s+"</font>"+textContent+"</p></body></html>"));
        }else {
            // With an empty or null name, the comment content is shown alone, without a prefix.
            helper.setText(R.id.tv_discuss,item.getTextContent());
        }
        helper.setText(R.id.tv_time,item.getCreateTime());
        helper.setText(R.id.tv_nick_name,item.getPost().getCreater().getName());
        helper.setText(R.id.tv_creat_time,item.getPost().getCreateTime());
        helper.setText(R.id.tv_note_content,item.getPost().getTextContentShort());
        helper.setText(R.id.tv_zan_count,item.getPost().getThumbUp());
        String name1 = item.getPost().getGroup().getName();//所属圈子
        // The circle name and its icon are shown or hidden together, depending on whether the post
        // has a circle name.
        if(!TextUtils.isEmpty(name1)){
            helper.getView(R.id.tv_circle_name).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_circle).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_circle_name,name1);
        }else {
            helper.getView(R.id.tv_circle_name).setVisibility(View.GONE);
            helper.getView(R.id.iv_circle).setVisibility(View.GONE);
        }
        String imgUrl = item.getPost().getCreater().getImgUrl();
        // The avatar URL is the common base prefix plus the creator's imgUrl, drawn through a
        // circular transform built for each bind.
        GlideCircleTransform glideCircleTransform = new GlideCircleTransform(context);
        Glide.with(context)
                .load(Constants.XINDAIKE_COMMON_PART+imgUrl)//图片的链接
                .transform(glideCircleTransform)
                .into((ImageView) helper.getView(R.id.iv_user_logo));


        helper.getView(R.id.ll_note).setOnClickListener(new View.OnClickListener() {
            //笔记跳转详情
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NoteDetailsActivity.class);
                String postId = item.getPostId();
                intent.putExtra("noteId",postId);
                context.startActivity(intent);
            }
        });

        // A long press on the note or on the whole row opens the same delete dialog. The note's
        // listener consumes the press so its click does not also fire.
        helper.getView(R.id.ll_note).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showDialog(item.getId());
                return true;
            }
        });

        // Returns false, so unlike the note's listener the row's long press is left unconsumed.
        helper.getView(R.id.ll_item).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showDialog(item.getId());
                return false;
            }
        });

        // Opens the popup anchored under this row's delete icon, bound to this row's comment id.
        helper.getView(R.id.ll_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //显示删除的popu
                showWindow(helper.getView(R.id.iv_delete),item.getId());
            }
        });


    }

    /**
     * Builds a new dialog on each call; OK deletes the comment and then closes the dialog, and a
     * tap outside cancels it.
     */
    private void showDialog(final String discussId) {
        final DeleteDialog dialog = new DeleteDialog(context);
        dialog.setContent("确定要删除该条评论吗？");
        dialog.setOnOkListener(new DeleteDialog.OnOkListener() {
            @Override
            public void onOk() {
                deleteDiscuss(discussId);
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void showWindow(View view, final String discussId) {
        // The popup's view, list and single "删除" entry are built only once per adapter and reused
        // for every row.
        if (popupWindow == null) {
            //加载视图
            View popu = View.inflate(context, R.layout.note_discuss_delete_layout, null);
            ll_dismiss = popu.findViewById(R.id.ll_dismiss);
            lv_select = popu.findViewById(R.id.lv_select);

            //配置listview
            selects = new ArrayList<>();
            selects.add("删除");
            LoanSortAdapter loanSortAdapter = new LoanSortAdapter(context, selects);
            lv_select.setAdapter(loanSortAdapter);

            popupWindow = new PopupWindow(popu, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        }
        //配置popupwindow
        popupWindow.setFocusable(true);
        // Focusable, touchable outside and given a background drawable, so a tap outside or the
        // back key closes the popup.
        popupWindow.setOutsideTouchable(true);
        WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();

        ((Activity) context).getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
                ((Activity) context).getWindow().setAttributes(params);
            }
        });
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(view);
        // Listeners are set again on every show, so they capture the current row's id; the list
        // has one entry, so any item click deletes.
        lv_select.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
                deleteDiscuss(discussId);//删除评论
            }
        });
        // Tapping the ll_dismiss area closes the popup without deleting.
        ll_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }
    //删除评论
    private void deleteDiscuss(String discussId) {
        // The comment id is sent as the form field "id" in a multipart POST that carries the
        // stored login token in the authorization header.
        Map<String, String> params = new HashMap<>();
        params.put("id",discussId);
        // The request is tagged with this adapter, which lets OkGo cancel it by that tag.
        PostRequest<String> post = OkGo.<String>post(Constants.XINDAIKE_COMMUNITY + "deleteComment")
                .tag(this)
                .isMultipart(true)
                .headers("authorization", UserInfo.token)
                .cacheKey("cacheKey")
                .params(params)
                .cacheMode(CacheMode.DEFAULT);

        post
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);

                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        KLog.e(body);
                        // A response body containing "令牌失效" is treated as an expired login: the
                        // user is told, then logged out.
                        if (body.contains("令牌失效")) {
                            Toast.makeText(context, "登录失效，请重新登录", Toast.LENGTH_SHORT).show();
                            LoginUtils.outOfLogin(context);
                        } else {
                            parseData(body);
                        }

                        // Called with the raw body on every successful response, whichever branch
                        // ran above.
                        ParseActivity.handleInterfaceMessage(getContext(), response.body());
                    }


                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed request is only logged; no event is posted, so the list stays
                        // as it was.
                        KLog.e(response.body());
                    }
                });
    }

    private void parseData(String body) {
        // Only a body that parses with success true posts the event; the event carries no id, so
        // subscribers must reload rather than remove one entry.
        DeleteBean deleteBean = new Gson().fromJson(body, DeleteBean.class);
        if(deleteBean.isSuccess()){//删除评论成功
            DeleteDiscussEvent deleteDiscussEvent = new DeleteDiscussEvent();
            EventBus.getDefault().post(deleteDiscussEvent);
        }
    }

}
