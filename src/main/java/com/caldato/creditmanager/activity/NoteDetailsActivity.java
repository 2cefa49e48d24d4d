/*
 * Shows one community post with its paged comment list, and lets the user like it, comment on it,
 * reply to a comment, and run moderation actions. onCreate looks up the views and a header layout
 * that is attached above the comments, then reads the post id from the Intent and starts two
 * independent requests: one for the post and one for comment page 1. Each OkGo response is checked
 * for the token-expired marker before Gson parses it into the header or the adapter. The shared
 * fields listCurrentPage, fatherCommentId, isLoad and isZan carry paging, the reply target, the
 * send guard and the like state between the click handlers and the callbacks. Like and comment
 * changes are posted to EventBus as a CommonEvent wrapping a Message (what = clicked view id, arg1
 * = itemPosition, arg2 = new count). A delivered DiscussEvent opens the reply/mute/delete dialog.
 */
package com.caldato.creditmanager.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.droidlover.xrichtext.ImageLoader;
import cn.droidlover.xrichtext.XRichText;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.adapter.NoteDiscussAdapter;
import com.caldato.creditmanager.bean.DeleteBean;
import com.caldato.creditmanager.bean.DisableSpeakBean;
import com.caldato.creditmanager.bean.NoteDetailsBean;
import com.caldato.creditmanager.bean.NoteDiscussBean;
import com.caldato.creditmanager.bean.SendCommentBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.ParseActivity;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.event.CommonEvent;
import com.caldato.creditmanager.event.DeleteNoteEvent;
import com.caldato.creditmanager.event.DiscussEvent;
import com.caldato.creditmanager.utils.GlideCircleTransform;
import com.caldato.creditmanager.utils.KeyBoardUtils;
import com.caldato.creditmanager.utils.LoginUtils;
import com.caldato.creditmanager.utils.klog.KLog;
import com.caldato.creditmanager.view.DeleteDialog;
import com.caldato.creditmanager.view.DeleteDiscussDialog;
import com.caldato.creditmanager.view.NineGrid.ImageInfo;
import com.caldato.creditmanager.view.NineGrid.NineGridView;
import com.caldato.creditmanager.view.NineGrid.preview.NineGridViewClickAdapter;
import com.caldato.creditmanager.view.SetNickNameDialog;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 帖子详情
 */
public class NoteDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds the back row, which is a LinearLayout despite the name; tapping it closes the keyboard
     * before finish().
     */
    private LinearLayout mIvBack;
    private TextView mTvTitle;
    /**
     * Hidden in initView; this screen offers no "more" action.
     */
    private TextView mTvMore;

    /**
     * The post details sit in a header view of this list, so the post scrolls together with the
     * comments.
     */
    private ListView lv_discuss;
    private EditText et_send_content;//评论内容框
    private Button btn_send;

    /**
     * Serves both pull-to-refresh (page reset to 1) and load-more (page incremented); both finish
     * calls are made after every comments response.
     */
    private SmartRefreshLayout refreshLayout;
    /**
     * Made visible only in sendComment's onStart; every success handler here hides it again.
     */
    private AVLoadingIndicatorView av_loading;
    /**
     * Full-screen loading cover, hidden once the first successful comment page has been parsed; a
     * failed parse leaves it showing.
     */
    private RelativeLayout rl_loading;

    private ImageView iv_user_logo;
    private TextView tv_nick_name;
    private ImageView iv_manager;//标记是否为管理员的图片
    private TextView tv_time;
    private TextView tv_zan_count;
    private TextView tv_discuss_count;
    /**
     * Exactly one of richText and text is shown for non-empty content, chosen by whether the
     * content contains "/p".
     */
    private XRichText richText;
    private TextView text;
    /**
     * Shown only for content without "<p>"; its adapter is set only when the post has image paths.
     */
    private NineGridView nine_grid_images;
    private LinearLayout ll_zan;
    private LinearLayout ll_discuss;
    private ImageView iv_zan;
    private ImageView iv_discuss;
    /**
     * Read from the "noteId" extra and sent as postId or id in every post-level request; when
     * empty, neither the post nor its comments are requested.
     */
    private String noteId;
    /**
     * Seeded from the "zanState" extra and flipped on every like tap before the server answers.
     */
    private boolean isZan = false;
    /**
     * Null until the first successful comments page; then replaced on page 1 and appended to on
     * later pages.
     */
    private NoteDiscussAdapter discussAdapter;
    /**
     * Set only by the dialog's onReply; reset to "" when the list is touched or the comment button
     * is tapped. A successful send leaves it unchanged.
     */
    private String fatherCommentId="";//被回复的评论id，为空时评论帖子
    /**
     * Read by parseDiscussData when the response arrives to decide between replacing and
     * appending, so it must still equal the page that was requested.
     */
    private int listCurrentPage = 1;//评论列表当前页数
    /**
     * Only sendComment sets it; both its success and error callbacks clear it, so at most one
     * comment request is in flight.
     */
    private boolean isLoad = false;//防止重复点击提交数据
    /**
     * One RequestInter is shared by the mute and delete requests; each of those calls installs a
     * new listener on it, replacing the one before.
     */
    private RequestInter inter = new RequestInter(this);
    /**
     * From the "itemPosition" extra (default 0); sent back as arg1 of every CommonEvent so the
     * previous screen can find the row to update.
     */
    private int itemPosition;//列表位置

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_details);

        // initView must run first: initData writes to iv_zan and et_send_content, and setListener
        // attaches to views that initView looks up.
        initView();
        initData();
        setListener();
    }

    @Override
    public void initView() {
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mIvBack = (LinearLayout) findViewById(R.id.ll_back);
        mTvMore = (TextView) findViewById(R.id.tv_more);
        lv_discuss = (ListView) findViewById(R.id.lv_discuss);
        et_send_content = (EditText) findViewById(R.id.et_send_content);
        btn_send = (Button) findViewById(R.id.btn_send);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        av_loading = (AVLoadingIndicatorView) findViewById(R.id.av_loading);
        rl_loading = (RelativeLayout) findViewById(R.id.rl_loading);

        // Inflated without a parent so it can be handed to addHeaderView; every header field below
        // is looked up in this view, not in the activity layout.
        View headView = View.inflate(this, R.layout.note_details_content_title,null);//帖子详情头部
        iv_user_logo = (ImageView) headView.findViewById(R.id.iv_user_logo);
        tv_nick_name = (TextView) headView.findViewById(R.id.tv_nick_name);
        iv_manager = (ImageView) headView.findViewById(R.id.iv_manager);
        tv_time = (TextView) headView.findViewById(R.id.tv_time);
        ll_zan = (LinearLayout) headView.findViewById(R.id.ll_zan);
        ll_discuss = (LinearLayout) headView.findViewById(R.id.ll_discuss);
        iv_zan = (ImageView) headView.findViewById(R.id.iv_zan);
        iv_discuss = (ImageView) headView.findViewById(R.id.iv_discuss);
        tv_zan_count = (TextView) headView.findViewById(R.id.tv_zan_count);
        tv_discuss_count = (TextView) headView.findViewById(R.id.tv_discuss_count);
        richText = (XRichText) headView.findViewById(R.id.richText);
        text = (TextView) headView.findViewById(R.id.text);
        nine_grid_images = (NineGridView) headView.findViewById(R.id.nine_grid_images);

        // Added before any setAdapter call (those happen later in parseDiscussData), which older
        // ListView versions require for header views.
        lv_discuss.addHeaderView(headView);

        mTvTitle.setText("详情");
        mTvMore.setVisibility(View.GONE);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //刷新数据
                listCurrentPage = 1;
                // With the page back at 1, parseDiscussData builds a new adapter instead of
                // appending, so refreshed data replaces the old list.
                getDiscussData(listCurrentPage+"");
            }
        });
        // After page 1 has loaded, the first load-more requests page 2 and its items are appended.
        // An empty later page only shows the "no more data" toast.
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            //加载更多
            listCurrentPage++;
            // listCurrentPage must be raised before this call, because the comment page is
            // requested with the current value.
            getDiscussData(listCurrentPage+"");
        });

    }

    @Override
    public void initData() {
        // Expected extras: "noteId", "itemPosition", "openKeyboard" and "zanState"; the last three
        // default to 0 or false.
        Intent intent = getIntent();
        noteId = intent.getStringExtra("noteId");
        itemPosition = intent.getIntExtra("itemPosition", 0);
        boolean isOpenKeyboard = intent.getBooleanExtra("openKeyboard", false);
        boolean zanState = intent.getBooleanExtra("zanState", false);
        if (!TextUtils.isEmpty(noteId)) {
            // The two requests are not ordered against each other; the header and the comment list
            // fill in whichever answer arrives first.
            getNoteDetails(noteId);
            getDiscussData(listCurrentPage+"");
        }
        if (isOpenKeyboard) {//需要打开键盘
            // The field is made focusable and given focus before the keyboard is opened, so the
            // soft keyboard attaches to the comment box.
            et_send_content.setFocusable(true);
            et_send_content.setFocusableInTouchMode(true);
            et_send_content.requestFocus();
            KeyBoardUtils.openKeybord(et_send_content,this);
        }
        // Only the like state and its icon come from the caller; the like count shown next to it
        // is filled later from the post response.
        isZan = zanState;
        if (zanState) {//标记点赞按钮
            iv_zan.setImageResource(R.drawable.icon_circle_zan_sel);
        } else {
            iv_zan.setImageResource(R.drawable.icon_circle_zan_nor);
        }
    }

    @Override
    public void setListener() {
        mIvBack.setOnClickListener(this);
        ll_zan.setOnClickListener(this);
        ll_discuss.setOnClickListener(this);
        btn_send.setOnClickListener(this);

        lv_discuss.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the list drops a pending reply: the hint goes back to the plain
                // comment prompt and the next send targets the post itself.
                et_send_content.setHint("说点什么吧");
                fatherCommentId = "";
                // Focus is moved to the list so the edit box loses it before the keyboard is
                // closed.
                lv_discuss.setFocusable(true);
                lv_discuss.setFocusableInTouchMode(true);
                lv_discuss.requestFocus();
                KeyBoardUtils.closeKeybord(et_send_content,NoteDetailsActivity.this);
                // Returning false leaves the touch unconsumed, so scrolling, pull-to-refresh and
                // row clicks still work.
                return false;
            }
        });
    }

    /**
     * 获取帖子评论信息
     */
    private void getDiscussData(String currentPage) {
        // The page number travels as a string; callers build it from listCurrentPage, e.g. page 2
        // is sent as "2".
        Map<String, String> params = new HashMap<>();
        params.put("postId", noteId);
        params.put("listCurrentPage", currentPage);

        // Every request in this class sends the login token as the authorization header and uses
        // the same cacheKey with CacheMode.DEFAULT.
        OkGo.<String>post(Constants.XINDAIKE_COMMUNITY + "getPageComment")
                .tag(this)                      // 请求的 tag, 主要用于取消对应的请求
                .isMultipart(true)              //强制使用 Mulitpart/form-data 表单上传
                .headers("authorization", UserInfo.token)
                .cacheKey("cacheKey")
                .params(params)
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }


                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        av_loading.setVisibility(View.GONE);
                        // Both finish calls are made because this one method answers both refresh
                        // and load-more, and the layout may be in either state.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // An expired token is detected by searching the raw body for the marker
                        // text, before any parsing; the user is then logged out.
                        if (json.contains("令牌失效")) {
                            Toast.makeText(NoteDetailsActivity.this, "登录失效，请重新登录", Toast.LENGTH_SHORT).show();
                            LoginUtils.outOfLogin(NoteDetailsActivity.this);
                        } else {//解析数据
                            parseDiscussData(json);
                        }
                        // Runs for every successful body, including the token-expired one, after
                        // this screen's own handling.
                        ParseActivity.handleInterfaceMessage(mContext, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        KLog.e(response.body());
                        // Stops the refresh and load-more animations so a failed request does not
                        // leave the header spinning.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        av_loading.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * 解析评论数据
     */
    private void parseDiscussData(String json) {
        // A body whose success flag is false changes nothing, not even the loading cover.
        NoteDiscussBean discussBean = new Gson().fromJson(json, NoteDiscussBean.class);
        if (discussBean.isSuccess()) {
            List<NoteDiscussBean.DataBean.PageDateBean.ListBean> list = discussBean.getData().getPageDate().getList();
            // The adapter is replaced on page 1 (e.g. after a refresh or a new comment) or when
            // none exists yet; page 2 and later pages are appended.
            if (listCurrentPage == 1 || discussAdapter == null) {
                discussAdapter = new NoteDiscussAdapter(this, list);
                lv_discuss.setAdapter(discussAdapter);
            } else {
                discussAdapter.addData(list);
            }
            // An empty page 1 just shows an empty list; only an empty later page tells the user
            // there is nothing more.
            if (list==null || list.size()==0) {
                if (listCurrentPage>1) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                }
            }
            rl_loading.setVisibility(View.GONE);

        }
    }

    /**
     * 获取帖子详情
     */
    private void getNoteDetails(String noteId) {
        Map<String, String> params = new HashMap<>();
        // The post is requested by its id alone; the like state is not part of this response and
        // stays as passed in by the caller.
        params.put("id", noteId);

        OkGo.<String>post(Constants.XINDAIKE_COMMUNITY + "getPost")
                .tag(this)                      // 请求的 tag, 主要用于取消对应的请求
                .isMultipart(true)              //强制使用 Mulitpart/form-data 表单上传
                .headers("authorization", UserInfo.token)
                .cacheKey("cacheKey")
                .params(params)
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Hidden first so the indicator goes away even when the token check below
                        // logs the user out.
                        av_loading.setVisibility(View.GONE);
                        String json = response.body();
                        KLog.e(json);
                        if (json.contains("令牌失效")) {
                            Toast.makeText(NoteDetailsActivity.this, "登录失效，请重新登录", Toast.LENGTH_SHORT).show();
                            LoginUtils.outOfLogin(NoteDetailsActivity.this);
                        } else {//解析数据
                            parseNoteData(json);
                        }
                        ParseActivity.handleInterfaceMessage(mContext, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        KLog.e(response.body());
                        av_loading.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * 解析帖子详情
     */
    private void parseNoteData(String json) {
        // Nothing in the header changes unless the success flag is true.
        NoteDetailsBean detailsBean = new Gson().fromJson(json, NoteDetailsBean.class);
        if (detailsBean.isSuccess()) {
            NoteDetailsBean.DataBean.ItemBean item = detailsBean.getData().getItem();
            NoteDetailsBean.DataBean.ItemBean.CreaterBean creater = item.getCreater();
            String name = creater.getName();
            String imgUrl = creater.getImgUrl();
            String createTime = item.getCreateTime();
            String textContent = item.getTextContent();
            String imgUrls = item.getImgUrls();
            String thumbUp = item.getThumbUp();
            String commentCount = item.getCommentCount();
            ArrayList<ImageInfo> list = new ArrayList<>();
            // Content containing "<p>" is treated as rich text with its images inline, so the
            // nine-grid is hidden.
            if (textContent.contains("<p>")) {//有富文本
                nine_grid_images.setVisibility(View.GONE);
            } else {//没有富文本
                nine_grid_images.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(imgUrls)) {//包含图片信息
                    // imgUrls is a comma-separated list of relative paths, each prefixed with
                    // XINDAIKE_COMMON_PART for both sizes; e.g. "a.jpg,b.jpg" gives two entries,
                    // prefix+"a.jpg" and prefix+"b.jpg".
                    String[] imgs = imgUrls.split(",");
                    for (int i=0;i<imgs.length;i++) {
                        ImageInfo imageInfo = new ImageInfo();
                        imageInfo.setThumbnailUrl(Constants.XINDAIKE_COMMON_PART+imgs[i]);
                        imageInfo.setBigImageUrl(Constants.XINDAIKE_COMMON_PART+imgs[i]);
                        list.add(imageInfo);
                    }
                    // Set only when paths exist; the grid stays visible but without a new adapter
                    // when imgUrls is empty.
                    nine_grid_images.setAdapter(new NineGridViewClickAdapter(this, list));
                }
            }

            // Empty strings are skipped so the layout's default text stays in place; the same rule
            // applies to the time below.
            if (!TextUtils.isEmpty(name)) {
                tv_nick_name.setText(name);
            }
            String roles = item.getCreater().getRoles();
            // No roles hides the badge, roles containing the administrator label show it, and any
            // other roles leave the layout's default visibility.
            if (TextUtils.isEmpty(roles)) {
                iv_manager.setVisibility(View.GONE);
            } else {
                if (roles.contains("管理员")) {
                    iv_manager.setVisibility(View.VISIBLE);
                }
            }

            if (!TextUtils.isEmpty(imgUrl)) {
                // Skipped once the activity is finishing, because Glide refuses to start a load
                // for a destroyed activity.
                if (!isFinishing()) {
                    Glide.with(this).load(Constants.XINDAIKE_COMMON_PART + imgUrl).transform(new GlideCircleTransform(this)).into(iv_user_logo);
                }
            }
            if (!TextUtils.isEmpty(createTime)) {
                tv_time.setText(createTime);
            }
            if (!TextUtils.isEmpty(textContent)) {
                // The text is passed to both views below; only their visibility decides which one
                // the user sees.
                if (textContent.contains("/p")) {
                    richText.setVisibility(View.VISIBLE);
                    text.setVisibility(View.GONE);
                } else {
                    richText.setVisibility(View.GONE);
                    text.setVisibility(View.VISIBLE);
                }
                text.setText(textContent);
                // 加载后台的富文本
                richText.callback(new XRichText.BaseClickCallback() {
                    @Override
                    public void onImageClick(List<String> urlList, int position) {
                        super.onImageClick(urlList, position);
                    }

                    // Centers every inline image of the rich text.
                    @Override
                    public void onFix(XRichText.ImageHolder holder) {// 自定义图片的样式
                        super.onFix(holder);
                        holder.setStyle(XRichText.Style.CENTER);
                    }

                    // Reports every link click as handled.
                    @Override
                    public boolean onLinkClick(String url) {
                        return true;
                    }
                }).imageDownloader(new ImageLoader() {
                    @Override
                    public Bitmap getBitmap(String url) throws IOException {
                        Bitmap result = null;
                        try {
                            result = Glide.with(NoteDetailsActivity.this)
                                    .asBitmap()
                                    .load(url)
                                    .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        }
                        return result;
                    }
                }).text(textContent);
            } else {
                richText.setVisibility(View.GONE);
                text.setVisibility(View.GONE);
            }
            // Both counts are shown exactly as the server sends them; onClick and sendComment
            // later parse them with Integer.parseInt, so they must be whole-number strings.
            tv_zan_count.setText(thumbUp);
            tv_discuss_count.setText(commentCount);

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                KeyBoardUtils.closeKeybord(et_send_content,this);
                finish();
                break;
            // The like count and icon change at once, before the request returns, and isZan flips
            // with them. For example, showing "12" while not liked becomes "13" with the selected
            // icon, then postZan runs.
            case R.id.ll_zan:
                //点赞或取消点赞
                if (isZan) {
                    // Integer.parseInt reads the displayed count, so this relies on parseNoteData
                    // having already written a whole number.
                    int count = Integer.parseInt(tv_zan_count.getText().toString());
                    count--;
                    tv_zan_count.setText(count + "");
                    postCancelZan();
                    isZan = false;
                    iv_zan.setImageResource(R.drawable.icon_circle_zan_nor);
                } else {
                    int count = Integer.parseInt(tv_zan_count.getText().toString());
                    count++;
                    tv_zan_count.setText(count + "");
                    postZan();
                    isZan = true;
                    iv_zan.setImageResource(R.drawable.icon_circle_zan_sel);
                }
                break;
            // Tapping the comment icon always targets the post: any reply chosen through the
            // dialog is dropped.
            case R.id.ll_discuss:
                //评论
                et_send_content.setHint("说点什么吧");
                et_send_content.setFocusable(true);
                et_send_content.setFocusableInTouchMode(true);
                et_send_content.requestFocus();
                fatherCommentId = "";
                KeyBoardUtils.openKeybord(et_send_content,this);
                break;
            // Three cases: no token opens login; a missing nickname or avatar opens the profile
            // dialog; otherwise the text is sent as a comment or as a reply to fatherCommentId.
            case R.id.btn_send:
                KLog.e("UserInfo.name----" + UserInfo.name);
                KLog.e("UserInfo.name----" + UserInfo.headImageUrl);
                //提交按钮
                if (TextUtils.isEmpty(UserInfo.token)) {
                    //跳转到登录页
                    ParseActivity.toLogin(this);
                } else {
                    if (TextUtils.isEmpty(UserInfo.name) || TextUtils.isEmpty(UserInfo.headImageUrl)) {//昵称或头像为空
                        // Choosing OK only opens the profile editor; the comment is not sent, and
                        // the user must tap send again afterwards.
                        SetNickNameDialog dialog = new SetNickNameDialog(this);
                        dialog.setOnOkListener(new SetNickNameDialog.OnOkListener() {
                            @Override
                            public void onOk() {
                                //跳转到信息编辑页面
                                Intent intent = new Intent(NoteDetailsActivity.this, UserInfoEditActivity.class);
                                NoteDetailsActivity.this.startActivity(intent);
                                dialog.dismiss();
                            }
                        });
                        if (!this.isFinishing()) {
                            dialog.show();
                        }
                    } else {
                        sendComment(noteId,fatherCommentId, et_send_content.getText().toString());//提交评论、回复或评论内的回复
                    }
                }
                break;
        }

    }

    /**
     * 评论
     */
    private void sendComment(String postId,String parentId, String content) {
        // TextUtils.isEmpty checks only the length, so whitespace-only text is still sent.
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "评论的内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // While a send is in flight, further taps return without any message.
        if (!isLoad) {
            isLoad = true;//设置为正在提交数据，避免重复提交
            Map<String, String> params = new HashMap<>();
            params.put("postId", postId);
            // An empty string makes the server treat this as a comment on the post; a comment id
            // makes it a reply.
            params.put("fatherCommentId", parentId);//为空时评论帖子
            params.put("textContent", content);

            OkGo.<String>post(Constants.XINDAIKE_COMMUNITY + "sendComment")
                    .tag(this)                      // 请求的 tag, 主要用于取消对应的请求
                    .isMultipart(true)              //强制使用 Mulitpart/form-data 表单上传
                    .headers("authorization", UserInfo.token)
                    .cacheKey("cacheKey")
                    .params(params)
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
                            isLoad = false;
                            String json = response.body();
                            KLog.e(json);
                            if (json.contains("令牌失效")) {
                                Toast.makeText(NoteDetailsActivity.this, "登录失效，请重新登录", Toast.LENGTH_SHORT).show();
                                LoginUtils.outOfLogin(NoteDetailsActivity.this);
                            } else {//解析数据
                                // msg is shown only on failure. Success is decided by the raw body
                                // containing "true", not by a parsed flag.
                                SendCommentBean commentBean = new Gson().fromJson(json, SendCommentBean.class);
                                String msg = commentBean.getMsg();
                                if (json.contains("true")) {//添加评论成功
                                    Toast.makeText(NoteDetailsActivity.this, "评论成功", Toast.LENGTH_SHORT).show();
                                    et_send_content.setText("");
                                    KeyBoardUtils.closeKeybord(et_send_content,NoteDetailsActivity.this);
                                    //刷新评论列表
                                    listCurrentPage = 1;
                                    getDiscussData(listCurrentPage+"");

                                    //给上一个界面传值
                                    Message message = Message.obtain();
                                    message.what = R.id.ll_discuss;
                                    message.arg1 = itemPosition;
                                    message.arg2 = Integer.parseInt(tv_discuss_count.getText().toString()) + 1;
                                    EventBus.getDefault().post(new CommonEvent(message));

                                    et_send_content.setText("");
                                    int count = Integer.parseInt(tv_discuss_count.getText().toString());
                                    count++;
                                    tv_discuss_count.setText(count + "");
                                } else {
                                    Toast.makeText(NoteDetailsActivity.this, msg, Toast.LENGTH_SHORT).show();
                                }
                            }
                            ParseActivity.handleInterfaceMessage(mContext, response.body());
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            KLog.e(response.body());
                            isLoad = false;
                        }
                    });
        }

    }

    /**
     * 取消点赞
     */
    private void postCancelZan() {
        Map<String, String> params = new HashMap<>();
        params.put("id", noteId);

        // The server answers this request only; the displayed count was already lowered in
        // onClick, and this request is sent without the multipart flag.
        OkGo.<String>post(Constants.XINDAIKE_COMMUNITY + "thumbDownPost")
                .tag(this)                      // 请求的 tag, 主要用于取消对应的请求
                .headers("authorization", UserInfo.token)
                .cacheKey("cacheKey")
                .params(params)
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        KLog.e(json);
                        if (json.contains("令牌失效")) {
                            Toast.makeText(NoteDetailsActivity.this, "登录失效，请重新登录", Toast.LENGTH_SHORT).show();
                            LoginUtils.outOfLogin(NoteDetailsActivity.this);
                        } else {
                            //给上一个界面传值
                            Message message = Message.obtain();
                            message.what = R.id.ll_zan;
                            message.arg1 = itemPosition;
                            // arg2 is the count shown when the response arrives, which onClick has
                            // already decremented.
                            message.arg2 = Integer.parseInt(tv_zan_count.getText().toString());
                            EventBus.getDefault().post(new CommonEvent(message));

                        }
                        ParseActivity.handleInterfaceMessage(mContext, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        KLog.e(response.body());
                    }
                });
    }

    /**
     * 点赞
     */
    private void postZan() {
        Map<String, String> params = new HashMap<>();
        params.put("id", noteId);

        // Counterpart of postCancelZan: the count was already raised in onClick, and the same
        // CommonEvent format is posted on success.
        OkGo.<String>post(Constants.XINDAIKE_COMMUNITY + "thumbUpPost")
                .tag(this)                      // 请求的 tag, 主要用于取消对应的请求
                .headers("authorization", UserInfo.token)
                .cacheKey("cacheKey")
                .params(params)
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        KLog.e(json);
                        if (json.contains("令牌失效")) {
                            Toast.makeText(NoteDetailsActivity.this, "登录失效，请重新登录", Toast.LENGTH_SHORT).show();
                            LoginUtils.outOfLogin(NoteDetailsActivity.this);
                        } else {
                            //给上一个界面传值
                            Message message = Message.obtain();
                            message.what = R.id.ll_zan;
                            message.arg1 = itemPosition;
                            // arg2 is the count shown when the response arrives, which onClick has
                            // already incremented.
                            message.arg2 = Integer.parseInt(tv_zan_count.getText().toString());
                            EventBus.getDefault().post(new CommonEvent(message));

                        }
                        ParseActivity.handleInterfaceMessage(mContext, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        KLog.e(response.body());
                    }
                });
    }

    /**
     * 禁言
     * @param userId
     */
    private void disableSpeakable(String userId) {
        // userId is the comment author's id passed from the dialog; the result is only shown as a
        // toast.
        String url = Constants.XINDAIKE_COMMUNITY + "disableSpeakable";
        Map<String, String> params = new HashMap<>();
        params.put("id", userId);
        inter.getData(url, false, params);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String json) {
                KLog.e(json);
                // Unlike deleteDiscuss, this response is parsed without checking for the
                // token-expired marker.
                DisableSpeakBean disableSpeakBean = new Gson().fromJson(json, DisableSpeakBean.class);
                if (disableSpeakBean.isSuccess()) {
                    Toast.makeText(NoteDetailsActivity.this, "禁言成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(NoteDetailsActivity.this, "禁言失败", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void parseErrorData(String json) {

            }
        });
    }

    /**
     * 删除评论
     * @param commentId
     */
    private void deleteDiscuss(String commentId) {
        // Deletes one comment by id; on success only the list is reloaded, and the comment count
        // in the header is not changed.
        String url = Constants.XINDAIKE_COMMUNITY + "deleteComment";
        Map<String, String> params = new HashMap<>();
        params.put("id", commentId);
        inter.getData(url, false, params);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String json) {
                if (json.contains("令牌失效")) {
                    Toast.makeText(NoteDetailsActivity.this, "登录失效，请重新登录", Toast.LENGTH_SHORT).show();
                    LoginUtils.outOfLogin(NoteDetailsActivity.this);
                } else {
                    DeleteBean deleteBean = new Gson().fromJson(json, DeleteBean.class);
                    if (deleteBean.isSuccess()) {
                        //刷新评论列表
                        listCurrentPage = 1;
                        getDiscussData(listCurrentPage+"");
                    }
                }
            }

            @Override
            public void parseErrorData(String json) {

            }
        });
    }

    /**
     * 删除该用户的所有帖子和评论
     * @param userId
     */
    private void deleteAllNoteAndDiscuss(String userId) {
        // Removes every post and comment of the given user, so on success this screen's post may
        // be gone too.
        String url = Constants.XINDAIKE_COMMUNITY + "deleteSomeonesAllPostComment";
        Map<String, String> params = new HashMap<>();
        params.put("id", userId);
        inter.getData(url, false, params);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String json) {
                KLog.e(json);
                DeleteBean deleteBean = new Gson().fromJson(json, DeleteBean.class);
                if (deleteBean.isSuccess()) {
                    Toast.makeText(NoteDetailsActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                    // DeleteNoteEvent tells other screens to refresh, then this screen closes
                    // itself.
                    DeleteNoteEvent deleteNoteEvent = new DeleteNoteEvent();
                    EventBus.getDefault().post(deleteNoteEvent);
                    NoteDetailsActivity.this.finish();
                } else {
                    Toast.makeText(NoteDetailsActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void parseErrorData(String json) {

            }
        });
    }



    /**
     * 评论的操作弹框：回复、禁言、删除
     * @param discussEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void discussAndDiscuss(DiscussEvent discussEvent) {
        // Delivered on the main thread (ThreadMode.MAIN), so the dialog can be built and shown
        // directly here.
        if (discussEvent != null) {
            // The chosen comment id is kept for this dialog. A reply sent next goes under this
            // comment only once Reply is tapped, and onDelete uses the same id.
            String commentId = discussEvent.getId();
            // name is shown in the reply hint; createrId is the comment author's id, used for
            // muting, for deleting all their content, and for the ownership check.
            String name = discussEvent.getName();
            String createrId = discussEvent.getCreaterId();
            //弹框
            DeleteDiscussDialog dialog = new DeleteDiscussDialog(this);
            dialog.setSelectListener(new DeleteDiscussDialog.SelectListener() {
                @Override
                public void onReply() {
                    //回复
                    fatherCommentId = commentId;
                    // The hint shows which user the reply goes to until the list is touched or the
                    // comment button resets it.
                    et_send_content.setHint("回复：@" + name);
                    et_send_content.setFocusable(true);
                    et_send_content.setFocusableInTouchMode(true);
                    et_send_content.requestFocus();
                    KeyBoardUtils.openKeybord(et_send_content,NoteDetailsActivity.this);
                }

                @Override
                public void onShutup() {
                    // This toast appears immediately; the result arrives separately through
                    // disableSpeakable's own toast.
                    Toast.makeText(NoteDetailsActivity.this, "禁言", Toast.LENGTH_SHORT).show();
                    //禁言
                    disableSpeakable(createrId);

                }

                @Override
                public void onDelete() {
                    // This sends the id of the comment this dialog was opened for.
                    deleteDiscuss(commentId);

                }

                @Override
                public void onDeleteAll() {

                    Toast.makeText(NoteDetailsActivity.this, "删除痕迹", Toast.LENGTH_SHORT).show();
                    // A second confirmation dialog guards this action, since it deletes all of the
                    // author's posts and comments.
                    DeleteDialog deleteDialog = new DeleteDialog(NoteDetailsActivity.this);
                    deleteDialog.setContent("确定要删除该用户的所有帖子和评论吗？");
                    deleteDialog.setOnOkListener(new DeleteDialog.OnOkListener() {
                        @Override
                        public void onOk() {
                            deleteAllNoteAndDiscuss(createrId);
                            // Dismissed after the request is started; the activity finishes only
                            // if the server reports success.
                            deleteDialog.dismiss();
                        }
                    });
                    deleteDialog.setCanceledOnTouchOutside(true);
                    if (!NoteDetailsActivity.this.isFinishing()) {
                        deleteDialog.show();
                    }
                }
            });
            dialog.setCanceledOnTouchOutside(true);
            // Administrators get the dialog without either restriction call; a normal user is also
            // told when the comment is their own. createrId must not be null here.
            if (!"管理员".equals(UserInfo.roles)) {//非管理员
                dialog.isNormalUser();
                if (createrId.equals(UserInfo.userId)) {
                    dialog.isSelfNote();
                }
            }
            // Skipped while finishing so no dialog is attached to a window that is going away.
            if (!this.isFinishing()) {
                dialog.show();
            }
        }
    }
}
