/*
 * Backs a ListView of comments on a note. getView binds each comment bean from the shared list
 * into a recycled row, with a styled "@name" prefix for replies, an admin badge and a like count.
 * Tapping the like area flips the bean's like state and count locally, then posts a like or unlike
 * request through postZan or postCancelZan. Those callbacks log the body, log the user out when it
 * contains the token-expired text, and pass it to ParseActivity. Tapping the row or the reply icon
 * posts a DiscussEvent on the default EventBus, and addData appends to the same list the
 * constructor received.
 */
package com.caldato.creditmanager.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.bean.NoteDiscussBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.ParseActivity;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.event.DiscussEvent;
import com.caldato.creditmanager.utils.GlideCircleTransform;
import com.caldato.creditmanager.utils.LoginUtils;
import com.caldato.creditmanager.utils.klog.KLog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class NoteDiscussAdapter extends BaseAdapter {
    /**
     * Stored by reference from the constructor, so addData appends into the caller's own list
     * object.
     */
    private List<NoteDiscussBean.DataBean.PageDateBean.ListBean> list;
    private Context context;

    public NoteDiscussAdapter(Context context, List<NoteDiscussBean.DataBean.PageDateBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // An empty list yields the separate empty-state layout instead of a comment row.
        if (list.size() == 0) {
            return View.inflate(context, R.layout.note_discuss_empty, null);
        }
        // New rows are inflated and their child views looked up once, then cached in a ViewHolder
        // stored as the view's tag; recycled rows read the holder back from the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.note_discuss_item, null);
            viewHolder = new ViewHolder();
            viewHolder.iv_user_logo = convertView.findViewById(R.id.iv_user_logo);
            viewHolder.tv_nick_name = convertView.findViewById(R.id.tv_nick_name);
            viewHolder.iv_manager = convertView.findViewById(R.id.iv_manager);
            viewHolder.tv_discussed_user = convertView.findViewById(R.id.tv_discussed_user);
            viewHolder.tv_discuss_content = convertView.findViewById(R.id.tv_discuss_content);
            viewHolder.tv_time = convertView.findViewById(R.id.tv_time);
            viewHolder.iv_discuss_zan = convertView.findViewById(R.id.iv_discuss_zan);
            viewHolder.tv_discuss_count = convertView.findViewById(R.id.tv_discuss_count);
            viewHolder.iv_discuss = convertView.findViewById(R.id.iv_discuss);
            viewHolder.ll_discuss_zan = convertView.findViewById(R.id.ll_discuss_zan);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Every bound value comes from the bean at this position; getCreater() and
        // getFatherCommentUser() are dereferenced directly, so each bean must carry both objects.
        NoteDiscussBean.DataBean.PageDateBean.ListBean bean = list.get(position);
        NoteDiscussBean.DataBean.PageDateBean.ListBean.CreaterBean creater = bean.getCreater();
        final String creator_name = creater.getName();
        final String roles = creater.getRoles();
        String imgUrl = creater.getImgUrl();
        creater.getId();
        // These locals are final so the click listeners below capture this row's values at bind
        // time.
        final String createrId = bean.getCreaterId();
        final String textContent = bean.getTextContent();
        String createTime = bean.getCreateTime();
        int thumbUp = bean.getThumbUp();
        NoteDiscussBean.DataBean.PageDateBean.ListBean.FatherCommentUserBean fatherCommentUser = bean.getFatherCommentUser();
        final String discussId = bean.getId();
        String name = fatherCommentUser.getName();
        //设置评论详情
        if (!TextUtils.isEmpty(name)) {
            String discussUser = "@" + name;
            String discussContent = discussUser + textContent;
            SpannableString str = new SpannableString(discussContent);
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            str.setSpan(styleSpan, 0, discussUser.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.application_theme_blue));
            str.setSpan(colorSpan, 0, discussUser.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.tv_discuss_content.setText(str);
        } else {
            // Without a parent name, the replied-user view is hidden and the plain text is shown.
            viewHolder.tv_discussed_user.setVisibility(View.GONE);
            viewHolder.tv_discuss_content.setText(textContent);
        }
        viewHolder.tv_nick_name.setText(creator_name);
        // The admin badge shows only when roles contains the substring "管理员"; null or empty roles
        // hide it.
        if (TextUtils.isEmpty(roles)) {
            viewHolder.iv_manager.setVisibility(View.GONE);
        } else {
            //判断是否是管理员，如果是管理员显示标签
            if (roles.contains("管理员")) {
                viewHolder.iv_manager.setVisibility(View.VISIBLE);
            } else {
                viewHolder.iv_manager.setVisibility(View.GONE);
            }
        }
        viewHolder.tv_time.setText(createTime);
        // The count is kept in the TextView as plain digits, and the like handler later parses it
        // back from there.
        viewHolder.tv_discuss_count.setText(thumbUp + "");
        //设置图片
        if (!TextUtils.isEmpty(imgUrl)) {
            Glide.with(context)
                    .load(Constants.XINDAIKE_COMMON_PART + imgUrl)
                    .transform(new GlideCircleTransform(context))
                    .into(viewHolder.iv_user_logo);
        }
        //判断点赞状态
        if (bean.isZanState()) {
            viewHolder.iv_discuss_zan.setImageResource(R.drawable.icon_circle_zan_sel);
        } else {
            viewHolder.iv_discuss_zan.setImageResource(R.drawable.icon_circle_zan_nor);
        }
        //点赞的监听
        final ViewHolder finalViewHolder = viewHolder;
        viewHolder.ll_discuss_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle updates the UI and the bean before the request completes. The new
                // count is the displayed number plus or minus one: "4" becomes 5 on like, and "5"
                // becomes 4 on unlike. It is written to both the TextView and bean.thumbUp so a
                // rebind shows it, and neither request callback reverts it.
                if (!bean.isZanState()) {
                    int currentcount = Integer.parseInt(finalViewHolder.tv_discuss_count.getText().toString()) + 1;
                    finalViewHolder.tv_discuss_count.setText(currentcount + "");
                    //点赞接口post提交
                    postZan(discussId);
                    //改变点赞状态
                    bean.setZanState(true);
                    //保存点赞数量
                    bean.setThumbUp(currentcount);
                    //改变点赞按钮的背景
                    finalViewHolder.iv_discuss_zan.setImageResource(R.drawable.icon_circle_zan_sel);
                } else {
                    int currentcount = Integer.parseInt(finalViewHolder.tv_discuss_count.getText().toString()) - 1;
                    finalViewHolder.tv_discuss_count.setText(currentcount + "");
                    //取消点赞接口post提交
                    postCancelZan(discussId);
                    //改变点赞状态
                    bean.setZanState(false);
                    //保存点赞数量
                    bean.setThumbUp(currentcount);
                    //改变点赞按钮的背景
                    finalViewHolder.iv_discuss_zan.setImageResource(R.drawable.icon_circle_zan_nor);
                }
            }
        });
        //点击评论的监听
        viewHolder.iv_discuss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Carries the comment id, the author name and the author id to whichever screen
                // composes the reply.
                DiscussEvent discussEvent = new DiscussEvent();
                //传递给发布评论页面备注的id
                discussEvent.setId(discussId);
                //回复人的名字
                discussEvent.setName(creator_name);
                //回复人的id
                discussEvent.setCreaterId(createrId);
                // Delivered to every subscriber registered for DiscussEvent on the default
                // EventBus.
                EventBus.getDefault().post(discussEvent);
            }
        });
        //条目的评论监听
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DiscussEvent discussEvent = new DiscussEvent();
                //传递给发布评论页面备注的id
                discussEvent.setId(discussId);
                //回复人的名字
                discussEvent.setName(creator_name);
                //回复人的id
                discussEvent.setCreaterId(createrId);
                EventBus.getDefault().post(discussEvent);
            }
        });
        return convertView;
    }

    /**
     * Appends to the list given to the constructor, which therefore must be non-null and mutable,
     * and then redraws the list.
     */
    public void addData(List<NoteDiscussBean.DataBean.PageDateBean.ListBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 取消点赞接口
     *
     * @param discussId
     */
    private void postCancelZan(String discussId) {
        // The comment id is the only form parameter.
        Map<String, String> params = new HashMap<>();
        params.put("id", discussId);

        // The request is tagged with this adapter and sends the token from UserInfo in the
        // authorization header.
        PostRequest postRequest = OkGo.<String>post(Constants.XINDAIKE_COMMUNITY + "thumbDownComment")
                .tag(this)
                .headers("authorization", UserInfo.token)
                .cacheKey("cacheKey")
                .params(params);
        // CacheMode.DEFAULT follows the HTTP cache headers, stored under the fixed key "cacheKey",
        // which postZan uses too.
        postRequest
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        //得到json的内容
                        String content = response.body();
                        KLog.e(content);
                        // A body containing the token-expired text shows a re-login toast and logs
                        // the user out, and the body is still handed to ParseActivity afterwards.
                        if (content.contains("令牌失效")) {
                            Toast.makeText(context, "登录失效，请重新登录", Toast.LENGTH_SHORT).show();
                            LoginUtils.outOfLogin(context);
                        }
                        ParseActivity.handleInterfaceMessage(context, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Failures are only logged, so the like state already set in getView stays
                        // as it is.
                        super.onError(response);
                        //得到服务器为我们返回的错误信息
                        String content = response.body();
                        KLog.e(content);
                    }
                });
    }

    /**
     * 点赞接口
     *
     * @param discussId
     */
    private void postZan(String discussId) {
        // Same request shape as postCancelZan; only the endpoint name differs.
        Map<String, String> params = new HashMap<>();
        params.put("id", discussId);

        PostRequest postRequest = OkGo.<String>post(Constants.XINDAIKE_COMMUNITY + "thumbUpComment")
                .tag(this)
                .headers("authorization", UserInfo.token)
                .cacheKey("cacheKey")
                .params(params);
        postRequest
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        //得到json的内容
                        String content = response.body();
                        KLog.e(content);
                        if (content.contains("令牌失效")) {
                            Toast.makeText(context, "登录失效，请重新登录", Toast.LENGTH_SHORT).show();
                            LoginUtils.outOfLogin(context);
                        }
                        ParseActivity.handleInterfaceMessage(context, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        //得到服务器为我们返回的错误信息
                        String content = response.body();
                        KLog.e(content);
                    }
                });
    }

    /**
     * Caches one row's child views so findViewById runs only when the row is first inflated.
     */
    class ViewHolder {
        ImageView iv_user_logo;
        TextView tv_nick_name;
        TextView tv_discussed_user;
        TextView tv_discuss_content;
        TextView tv_time;
        ImageView iv_discuss_zan;
        TextView tv_discuss_count;
        ImageView iv_discuss;
        LinearLayout ll_discuss_zan;
        ImageView iv_manager;
    }
}
