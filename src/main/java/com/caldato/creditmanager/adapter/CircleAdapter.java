/*
 * Binds each community post to a list row, showing the author, the admin badge, likes, comment
 * count, the avatar, a nine-grid of images and up to two preview comments, and wires the row's
 * click actions. Clicking like updates the count and icon at once and fires a thumbUpPost or
 * thumbDownPost request. The comment, row and more/delete clicks copy the row's position and like
 * state into shared fields before opening the post details screen, which reads those fields. The
 * more/delete popup offers options chosen from the current user's id and role, and each option
 * sends its own community request, with the delete requests posting a DeleteNoteEvent on success.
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
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.activity.NoteDetailsActivity;
import com.caldato.creditmanager.bean.CircleNoteBean;
import com.caldato.creditmanager.bean.DeleteBean;
import com.caldato.creditmanager.bean.DisableSpeakBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.event.DeleteNoteEvent;
import com.caldato.creditmanager.utils.GlideCircleTransform;
import com.caldato.creditmanager.utils.klog.KLog;
import com.caldato.creditmanager.view.DeleteDialog;
import com.caldato.creditmanager.view.NineGrid.ImageInfo;
import com.caldato.creditmanager.view.NineGrid.NineGridView;
import com.caldato.creditmanager.view.NineGrid.preview.NineGridViewClickAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Adapter over the paged post list beans; every row uses the single layout passed to the
 * constructor.
 */
public class CircleAdapter extends BaseQuickAdapter<CircleNoteBean.DataBean.PageDateBean.ListBean, BaseViewHolder> {

    private Context context;
    public static final int TYPE = 0;
    /**
     * Set at bind time and again in each click handler; startNoteDetailsActivity reads this value
     * and zanState, so a handler must assign both before calling it.
     */
    private int itemPosition;
    private boolean zanState;
    /**
     * Overwritten by every bind with that row's author id, so after scrolling it holds the last
     * bound row's author; showWindow and selectType use their own parameter of the same name
     * instead.
     */
    private String createrId;
    /**
     * Replaced by a new RequestInter on every request, so it refers only to the most recent call.
     */
    private RequestInter inter;
    /**
     * Menu labels for the popup, rebuilt on each showWindow call; the click handler maps a tapped
     * position back to its label through this list.
     */
    private ArrayList<String> selects;
    /**
     * Inflated once on the first showWindow call and reused for every later post.
     */
    private PopupWindow popupWindow;
    private ListView lv_select;
    private LinearLayout ll_dismiss;


    /**
     * The context is cast to Activity in showWindow, so it must be an Activity for the more/delete
     * popup to open.
     */
    public CircleAdapter(@LayoutRes int layoutResId, @Nullable List<CircleNoteBean.DataBean.PageDateBean.ListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * Runs for each visible row and rebinds every view, so each branch sets visibility both ways
     * to clear state left over from a recycled row.
     */
    @Override
    protected void convert(BaseViewHolder helper, CircleNoteBean.DataBean.PageDateBean.ListBean item) {
        helper.setText(R.id.tv_name, item.getCreater().getName());
        // The last comment time is shown with " 回复" appended, e.g. a time value followed by " 回复".
        helper.setText(R.id.tv_time, item.getLastCommentTime() + " 回复");
        createrId = item.getCreater().getId();
        //内容
        if (!TextUtils.isEmpty(item.getTextContentShort())) {
            helper.getView(R.id.tv_content).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_content, item.getTextContentShort());
        } else {
            helper.getView(R.id.tv_content).setVisibility(View.GONE);
        }

        //是否是管理员
        String roles = item.getCreater().getRoles();
        // The badge shows when the author's roles string contains "管理员" anywhere; an empty or null
        // roles string hides it.
        if (TextUtils.isEmpty(roles)) {
            helper.getView(R.id.iv_manager).setVisibility(View.GONE);
        } else {
            if (roles.contains("管理员")) {
                helper.getView(R.id.iv_manager).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.iv_manager).setVisibility(View.GONE);
            }
        }
        //赞和评论数量
        helper.setText(R.id.tv_zan_count, item.getThumbUp());
        helper.setText(R.id.tv_discuss_count, item.getCommentCount());
        final String noteId = item.getId();
        final List<CircleNoteBean.DataBean.PageDateBean.ListBean.CommentListBean> commentList = item.getCommentList();
        //点赞状态显示
        if (item.isZanState()) {
            ((ImageView) helper.getView(R.id.iv_zan)).setImageResource(R.drawable.icon_circle_zan_sel);
        } else {
            ((ImageView) helper.getView(R.id.iv_zan)).setImageResource(R.drawable.icon_circle_zan_nor);
        }
        //加载用户头像
        Glide.with(context)
                .load(Constants.XINDAIKE_COMMON_PART + item.getCreater().getImgUrl())
                .transform(new GlideCircleTransform(context))
                .into(((ImageView) helper.getView(R.id.iv_user_logo)));
        //九宫格图片处理
        String imgUrls = item.getImgUrls();
        // Image URLs arrive as one comma-separated string; "a.jpg,b.jpg" becomes two ImageInfo
        // entries, each with the common prefix added and the same URL used for both thumbnail and
        // large image.
        ArrayList<ImageInfo> imageList = new ArrayList<>();
        if (!TextUtils.isEmpty(imgUrls)) {
            helper.getView(R.id.nine_grid_images).setVisibility(View.VISIBLE);
            String[] split = imgUrls.split(",");
            for (int i = 0; i < split.length; i++) {
                String url = split[i];
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setThumbnailUrl(Constants.XINDAIKE_COMMON_PART + url);
                imageInfo.setBigImageUrl(Constants.XINDAIKE_COMMON_PART + url);
                imageList.add(imageInfo);
            }
            NineGridView nineGridview = helper.getView(R.id.nine_grid_images);
            NineGridViewClickAdapter nineGridViewClickAdapter = new NineGridViewClickAdapter(context, imageList);
            nineGridview.setAdapter(nineGridViewClickAdapter);
        } else {
            helper.getView(R.id.nine_grid_images).setVisibility(View.GONE);
        }
        //评论
        if (commentList != null && commentList.size() > 0) {
            //显示
            helper.getView(R.id.ll_bottom_discuss).setVisibility(View.VISIBLE);
            //只有一条评论时
            if (commentList.size() == 1) {
                // With exactly one comment the second preview line is hidden; with more than one,
                // only the first two are shown and the rest are not displayed here.
                helper.getView(R.id.ll_discuss2).setVisibility(View.GONE);
                helper.setText(R.id.tv_discuss_creater1, commentList.get(0).getCreater().getName() + ":");
                helper.setText(R.id.tv_content1, commentList.get(0).getTextContent());
            } else {
                helper.getView(R.id.ll_discuss2).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_discuss_creater1, commentList.get(0).getCreater().getName() + ":");
                helper.setText(R.id.tv_content1, commentList.get(0).getTextContent());

                helper.setText(R.id.tv_discuss_creater2, commentList.get(1).getCreater().getName() + ":");
                helper.setText(R.id.tv_content2, commentList.get(1).getTextContent());
            }
        } else {
            //隐藏
            helper.getView(R.id.ll_bottom_discuss).setVisibility(View.GONE);
        }

        //点赞
        helper.getView(R.id.ll_zan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The like toggle updates the UI and the bean before any server reply, and both
                // request listeners are empty, so a failed request leaves the local count and
                // state as changed.
                if (!item.isZanState()) {
                    // The current count is read back from the TextView rather than the bean; text
                    // that is not a plain integer makes parseInt throw NumberFormatException.
                    int counts1 = Integer.parseInt(((TextView) helper.getView(R.id.tv_zan_count)).getText().toString());
                    counts1++;
                    helper.setText(R.id.tv_zan_count, "" + counts1);
                    // Writing the new count and state into the bean keeps them when the row is
                    // rebound after scrolling.
                    item.setThumbUp("" + counts1);
                    //网络请求，设置点赞
                    postZan(noteId);
                    item.setZanState(true);
                    ((ImageView) helper.getView(R.id.iv_zan)).setImageResource(R.drawable.icon_circle_zan_sel);
                } else {
                    //减一
                    int counts1 = Integer.parseInt(((TextView) helper.getView(R.id.tv_zan_count)).getText().toString());
                    counts1--;
                    helper.setText(R.id.tv_zan_count, "" + counts1);
                    item.setThumbUp("" + counts1);
                    //网络请求，取消点赞
                    postCancelZan(noteId);
                    item.setZanState(false);
                    ((ImageView) helper.getView(R.id.iv_zan)).setImageResource(R.drawable.icon_circle_zan_nor);
                }
            }
        });

        // These bind-time values are overwritten by every later bind, so the click handlers below
        // read the position and like state again at click time.
        itemPosition = helper.getPosition();
        zanState = item.isZanState();
        //评论：跳转帖子详情,打开键盘
        helper.getView(R.id.ll_discuss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refreshed here so startNoteDetailsActivity sends this row's position and like
                // state, not those of the last row bound.
                itemPosition = helper.getPosition();
                zanState = item.isZanState();
                startNoteDetailsActivity(noteId);
            }
        });
        //跳转帖子详情
        helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemPosition = helper.getPosition();
                zanState = item.isZanState();
                // Builds the same intent as startNoteDetailsActivity but without the openKeyboard
                // extra, so tapping the row opens the details without the keyboard.
                Intent intent = new Intent(context, NoteDetailsActivity.class);
                intent.putExtra("noteId", noteId);
                intent.putExtra("itemPosition", itemPosition);
                intent.putExtra("zanState", zanState);
                context.startActivity(intent);
            }
        });
        //更多/删除
        helper.getView(R.id.ll_more_or_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemPosition = helper.getPosition();
                zanState = item.isZanState();
                // The author id comes from the clicked item, not from the createrId field, which
                // may belong to another row.
                showWindow(helper.getView(R.id.iv_more_or_delete), noteId, item.getCreater().getId());
            }
        });
    }

    /**
     * Shows the action menu below the tapped icon for one post; the PopupWindow and its views are
     * built only once and then reused.
     */
    private void showWindow(View view, String noteId, String createrId) {
        KLog.e("createrId----" + createrId);
        // A fresh list is created on each call and then filled by selectType before a new
        // LoanSortAdapter is attached to it.
        selects = new ArrayList<>();
        if (popupWindow == null) {
            View contentView = View.inflate(context, R.layout.note_discuss_delete_layout, null);
            ll_dismiss = (LinearLayout) contentView.findViewById(R.id.ll_dismiss);
            lv_select = (ListView) contentView.findViewById(R.id.lv_select);
            // Both branches fill the menu, so the options always match the current post's author
            // even when the popup is reused.
            selectType(createrId);
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            selectType(createrId);
        }

        LoanSortAdapter loanSortAdapter = new LoanSortAdapter(context, selects);
        lv_select.setAdapter(loanSortAdapter);
        //需要设置一下此参数，点击外边可消失
        popupWindow.setFocusable(true);
        //设置点击窗口外边窗口消失
        popupWindow.setOutsideTouchable(true);
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        ((Activity) context).getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
                ((Activity) context).getWindow().setAttributes(lp);
            }
        });
        // An empty background drawable is set so outside touches can dismiss the popup on platform
        // versions that need a background for that.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(view);

        ll_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // The item listener is set again on each call so its captured noteId and createrId belong
        // to the post just tapped.
        lv_select.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
                String s = selects.get(position);
                // Dispatch compares the tapped label with the exact strings selectType adds;
                // changing a label in one place without the other leaves that option doing
                // nothing.
                if (s.equals("评论")) {
                    startNoteDetailsActivity(noteId);
                } else if (s.equals("禁言")) {
                    //请求禁言接口
                    disableSpeakable(createrId);
                } else if (s.equals("删除")) {
                    //请求删除接口
                    deleteNote(noteId);
                } else if (s.equals("删除痕迹")) {
                    //弹出提示框
                    final DeleteDialog deleteDialog = new DeleteDialog(context);
                    // The delete-all request runs only after the user confirms in this dialog, and
                    // the dialog is then dismissed.
                    deleteDialog.setTittle("提示");
                    deleteDialog.setContent("确定要删除该用户的所有帖子和评论吗？");
                    deleteDialog.setOnOkListener(new DeleteDialog.OnOkListener() {
                        @Override
                        public void onOk() {
                            //请求删除所有帖子和评论接口
                            deleteAllNoteAndDiscuss(createrId);
                            deleteDialog.dismiss();
                        }
                    });
                    deleteDialog.setCanceledOnTouchOutside(true);
                    deleteDialog.show();
                }
            }
        });
    }

    /**
     * Fills selects by author and role: own post as an exact "管理员" gives 评论, 禁言, 删除, 删除痕迹; own
     * post otherwise gives 评论, 删除; another author's post gives all four for that role, otherwise
     * only 评论.
     */
    private void selectType(String createrId) {
        // With no author id, a user whose role is "管理员" gets 评论 and 删除 and everyone else gets only
        // 评论.
        if (createrId != null) {
            if (createrId.equals(UserInfo.userId)) {
                // This needs the role to equal "管理员" exactly, while the row badge in convert only
                // checks that roles contains it, so a combined roles string can show the badge
                // without granting these options.
                if ("管理员".equals(UserInfo.roles)) {
                    selects.clear();
                    selects.add("评论");
                    selects.add("禁言");
                    selects.add("删除");
                    selects.add("删除痕迹");
                } else {
                    selects.clear();
                    selects.add("评论");
                    selects.add("删除");
                }
            } else {
                if ("管理员".equals(UserInfo.roles)) {
                    selects.clear();
                    selects.add("评论");
                    selects.add("禁言");
                    selects.add("删除");
                    selects.add("删除痕迹");
                } else {
                    selects.clear();
                    selects.add("评论");
                }
            }
        } else {
            if ("管理员".equals(UserInfo.roles)) {
                selects.clear();
                selects.add("评论");
                selects.add("删除");
            } else {
                selects.clear();
                selects.add("评论");
            }
        }
    }

    /**
     * Sends the author's id to deleteSomeonesAllPostComment; the request needs no loading
     * indicator.
     */
    private void deleteAllNoteAndDiscuss(String createrId) {
        inter = new RequestInter(context);
        String UrlPath = Constants.XINDAIKE_COMMUNITY + "deleteSomeonesAllPostComment";
        Map<String, String> parmas = new HashMap<>();
        parmas.put("id", createrId);
        inter.getData(UrlPath, false, parmas);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void parseData(String result) {
                KLog.e(result);
                // On a reply whose success flag is set, a DeleteNoteEvent is posted on the default
                // EventBus; an unsuccessful reply and the error callback change nothing.
                DeleteBean deleteBean = new Gson().fromJson(result, DeleteBean.class);
                if (deleteBean.isSuccess()) {
                    DeleteNoteEvent deleteNoteEvent = new DeleteNoteEvent();
                    EventBus.getDefault().post(deleteNoteEvent);
                }
            }

            @Override
            public void parseErrorData(String result) {

            }

            @Override
            public void startLoading() {

            }
        });
    }

    /**
     * Sends the author's id to disableSpeakable; the reply is parsed into a DisableSpeakBean and
     * logged, and nothing in the list changes.
     */
    private void disableSpeakable(String createrId) {
        inter = new RequestInter(context);
        String UrlPath = Constants.XINDAIKE_COMMUNITY + "disableSpeakable";
        Map<String, String> parmas = new HashMap<>();
        parmas.put("id", createrId);
        inter.getData(UrlPath, false, parmas);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void parseData(String result) {
                KLog.e(result);
                DisableSpeakBean disableSpeakBean = new Gson().fromJson(result, DisableSpeakBean.class);
            }

            @Override
            public void parseErrorData(String result) {

            }

            @Override
            public void startLoading() {

            }
        });
    }

    /**
     * Opens post details with the keyboard requested, passing the position and like state last
     * stored in the shared fields.
     */
    private void startNoteDetailsActivity(String noteId) {
        Intent intent = new Intent(context, NoteDetailsActivity.class);
        intent.putExtra("noteId", noteId);
        intent.putExtra("itemPosition", itemPosition);
        intent.putExtra("openKeyboard", true);
        intent.putExtra("zanState", zanState);
        context.startActivity(intent);
    }

    /**
     * Removes the like on the server for the given post id; every listener callback is empty, so
     * the reply is ignored.
     */
    private void postCancelZan(String noteId) {
        inter = new RequestInter(context);
        String UrlPath = Constants.XINDAIKE_COMMUNITY + "thumbDownPost";
        Map<String, String> parmas = new HashMap<>();
        parmas.put("id", noteId);
        inter.getData(UrlPath, false, parmas);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void parseData(String result) {

            }

            @Override
            public void parseErrorData(String result) {

            }

            @Override
            public void startLoading() {

            }
        });
    }

    /**
     * Adds a like on the server for the given post id; every listener callback is empty, so the
     * reply is ignored.
     */
    private void postZan(String noteId) {
        inter = new RequestInter(context);
        String UrlPath = Constants.XINDAIKE_COMMUNITY + "thumbUpPost";
        Map<String, String> parmas = new HashMap<>();
        parmas.put("id", noteId);
        inter.getData(UrlPath, false, parmas);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void parseData(String result) {

            }

            @Override
            public void parseErrorData(String result) {

            }

            @Override
            public void startLoading() {

            }
        });
    }

    /**
     * Sends the post id to deletePost and passes a successful reply to parseInterData.
     */
    private void deleteNote(String noteId) {
        inter = new RequestInter(context);
        String UrlPath = Constants.XINDAIKE_COMMUNITY + "deletePost";
        Map<String, String> parmas = new HashMap<>();
        parmas.put("id", noteId);
        inter.getData(UrlPath, false, parmas);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void parseData(String result) {
                parseInterData(result);
            }

            @Override
            public void parseErrorData(String result) {

            }

            @Override
            public void startLoading() {

            }
        });
    }

    /**
     * Parses the reply as a DeleteBean and posts a DeleteNoteEvent only when it reports success;
     * the adapter itself removes no row.
     */
    private void parseInterData(String result) {
        DeleteBean deleteBean = new Gson().fromJson(result, DeleteBean.class);
        if (deleteBean.isSuccess()) {
            DeleteNoteEvent deleteNoteEvent = new DeleteNoteEvent();
            EventBus.getDefault().post(deleteNoteEvent);
        }
    }
}
