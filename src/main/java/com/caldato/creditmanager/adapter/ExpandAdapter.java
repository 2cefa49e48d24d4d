/*
 * Binds a mixed RecyclerView list with five row kinds: label entries, a strip of poster banners,
 * news notes, a bank-card entry and a good-news entrance. The constructor pairs each type code
 * with a layout, and convert switches on getItemType to bind the row. Each entity must be the bean
 * class its case casts to. The label and banner layouts are chosen by Helper.isXinDaiKe(context)
 * once, at construction. Taps lead to other screens through ParseActivity helpers or explicit
 * intents, and every clickable part of a note row goes through goToDetails.
 */
package com.caldato.creditmanager.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldato.common.xibao.XiBaoAdapter;
import com.caldato.common.xibao.XiBaoListActivity;
import com.caldato.common.xibao.XiBaoMulti;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.activity.CreditInfoActivity;
import com.caldato.creditmanager.activity.ExpandPosterActivity;
import com.caldato.creditmanager.activity.NoteDetailsWebActivity;
import com.caldato.creditmanager.activity.PosterDetailsActivity;
import com.caldato.creditmanager.bean.BillPageBean;
import com.caldato.creditmanager.bean.ExpandBannerListBean;
import com.caldato.creditmanager.bean.ExpandLabelBean;
import com.caldato.creditmanager.bean.ExpandNoteBean;
import com.caldato.creditmanager.bean.TuiKaBao;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.ParseActivity;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.utils.Helper;
import com.caldato.creditmanager.utils.SpaceItemDecoration;
import com.caldato.creditmanager.utils.UrlUtils;
import com.caldato.creditmanager.utils.klog.KLog;
import com.caldato.creditmanager.view.NineGrid.ImageInfo;
import com.caldato.creditmanager.view.NineGrid.NineGridView;
import com.caldato.creditmanager.view.NineGrid.NineGridViewAdapter;
import com.uuzuche.lib_zxing.DisplayUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Rows are held as MultiItemEntity so one list can mix bean types; the base adapter picks each
 * row's layout from getItemType using the mapping registered in the constructor, and
 * LoadMoreModule marks the adapter for the library's load-more support.
 */
public class ExpandAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> implements LoadMoreModule {
    /**
     * Type codes that entities return from getItemType; the same code keys both the layout mapping
     * and the switch in convert, so an entity reporting a code must be the class that case casts
     * to, or the cast throws ClassCastException.
     */
    public static final int EXPAND_LABEL = 1;
    public static final int EXPAND_BANNER = 2;
    public static final int EXPAND_NOTE = 3;
    public static final int EXPAND_TUIKABAO = 4;
    public static final int EXPAND_XIBAO = 5;
    /**
     * Shared by every bind and click: Glide loads, inflation, colors and startActivity all use
     * this context.
     */
    private Context context;


    /**
     * The raw list goes straight to the base adapter; since isXinDaiKe is read only here, the
     * label and banner layout variant stays fixed for the adapter's lifetime.
     */
    public ExpandAdapter(List data, Context context) {
        super(data);
        this.context = context;
        //上方标签条
        addItemType(EXPAND_LABEL, Helper.isXinDaiKe(context) ?
                R.layout.expand_business_label_ke : R.layout.expand_business_label);
        //金融账单海报条
        addItemType(EXPAND_BANNER, Helper.isXinDaiKe(context) ?
                R.layout.expand_business_banner_layout_ke : R.layout.expand_business_banner_layout);
        //资讯
        addItemType(EXPAND_NOTE, R.layout.expand_note_item);
        //退卡宝
        addItemType(EXPAND_TUIKABAO, R.layout.expand_note_tkb);
        //喜报入口
        addItemType(EXPAND_XIBAO, R.layout.layout_xibao_entrance);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MultiItemEntity multiItemEntity) {
        switch (multiItemEntity.getItemType()) {
            case EXPAND_LABEL:
                ExpandLabelBean.DataBean.HeadBoxListBean headBoxListBean = (ExpandLabelBean.DataBean.HeadBoxListBean) multiItemEntity;
                String name = headBoxListBean.getName();
                // When UserInfo.toggle is "open", the entry named "网贷口子" returns before any
                // binding. The recycled row's text, image and click listener are cleared first.
                if ("open".equals(UserInfo.toggle)) {
                    if ("网贷口子".equals(name)) {
                        baseViewHolder.setText(R.id.tv_tips, "");
                        Glide.with(context).clear((ImageView) baseViewHolder.getView(R.id.iv_tips));
                        baseViewHolder.getView(R.id.ll_tips).setOnClickListener(null);
                        // iv_tips_nine is touched only in the isXinDaiKe case, matching the layout
                        // variant chosen in the constructor.
                        if (Helper.isXinDaiKe(context)) {
                            baseViewHolder.getView(R.id.iv_tips_nine).setVisibility(View.GONE);
                        }
                        return;
                    }
                }

                baseViewHolder.setText(R.id.tv_tips, headBoxListBean.getName());
                // Image paths from the bean are relative; prefixing Constants.XINDAIKE_COMMON_PART
                // makes the full URL, and the banner and note branches build theirs the same way.
                Glide.with(context).load(Constants.XINDAIKE_COMMON_PART + headBoxListBean.getPictureUrl()).into((ImageView) baseViewHolder.getView(R.id.iv_tips));
                headBoxListBean.getName();
                // needLogin and url are copied into locals at bind time so the click listener uses
                // this row's values, while UserInfo.token is read only when the tap happens.
                boolean needLogin = headBoxListBean.isNeedLogin();
                String url = headBoxListBean.getUrl();
                // Logs the value of UrlUtils.URLRequest(url); that value is not used for the jump
                // itself.
                KLog.e("urlRequest---" + UrlUtils.URLRequest(url));
                baseViewHolder.getView(R.id.ll_tips).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The login check runs at tap time, so a user who logs in after the row
                        // was bound is let through without a rebind; otherwise toLogin is shown
                        // instead of the jump.
                        if (needLogin) {//需要登陆才可进行
                            if (!TextUtils.isEmpty(UserInfo.token)) {//已登录状态
                                ParseActivity.functionJump(context, url);
                            } else {//未登录状态
                                ParseActivity.toLogin(context);
                            }
                        } else {
                            ParseActivity.functionJump(context, url);
                        }

                    }
                });
                //新贷客版本的免费秒单角标
                if (Helper.isXinDaiKe(context)) {
                    // Visibility is set in both directions so a recycled row does not keep the
                    // corner mark of a label other than "免费秒单".
                    baseViewHolder.getView(R.id.iv_tips_nine).setVisibility("免费秒单".equals(name) ? View.VISIBLE : View.GONE);
                }


                break;
            case EXPAND_BANNER:
                ExpandBannerListBean billPageBean = (ExpandBannerListBean) multiItemEntity;
                List<BillPageBean.DataBean.PageDateBean.ListBean> list = billPageBean.getList();
                LinearLayout ll_item = baseViewHolder.getView(R.id.ll_item);
                // Clearing first is required because this LinearLayout is reused; without it, each
                // rebind would append another full set of poster items.
                ll_item.removeAllViews();
                // A null or empty list leaves the strip empty, but the rl_more listener below is
                // still attached.
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        BillPageBean.DataBean.PageDateBean.ListBean.ShowBillBean showBill = list.get(i).getShowBill();
                        View bannerItem = View.inflate(context, R.layout.expand_business_banner_item, null);
                        //海报
                        ImageView iv_bill = bannerItem.findViewById(R.id.iv_bill);
                        // Entries whose getShowBill is null are skipped, so the strip can hold
                        // fewer children than list.size().
                        if (showBill != null) {
                            ((TextView) bannerItem.findViewById(R.id.tv_banner_name)).setText(list.get(i).getShowBill().getName());
                            ((TextView) bannerItem.findViewById(R.id.tv_bill_use_count)).setText(list.get(i).getShowBill().getUsedCount() + "人使用");
                            // The placeholder drawable is shown until Glide finishes loading the
                            // poster picture.
                            Glide.with(context).load(Constants.XINDAIKE_COMMON_PART + showBill.getPicUrl()).placeholder(R.drawable.icon_bill_loading).into(iv_bill);
                            bannerItem.findViewById(R.id.ll_poster).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Opening a poster needs a non-empty UserInfo.token at tap
                                    // time; otherwise the login screen opens.
                                    if (!TextUtils.isEmpty(UserInfo.token)) {//已登录状态
                                        Intent intent = new Intent(context, PosterDetailsActivity.class);
                                        // The whole list is sent along with the tapped bill id so
                                        // the detail screen gets every poster plus the one to
                                        // show; the cast requires the list object to implement
                                        // Serializable.
                                        intent.putExtra("bills", (Serializable) list);
                                        intent.putExtra("billId", showBill.getId());
                                        context.startActivity(intent);
                                    } else {//未登录状态
                                        ParseActivity.toLogin(context);
                                    }
                                }
                            });
                            ll_item.addView(bannerItem);
                        }
                    }
                }


                // The "more" entry opens ExpandPosterActivity with no login check, unlike the
                // single posters.
                baseViewHolder.getView(R.id.rl_more).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ExpandPosterActivity.class);
                        context.startActivity(intent);
                    }
                });
                break;
            case EXPAND_NOTE:
                ExpandNoteBean.DataBean.PageDateBean.ListBean listBean = (ExpandNoteBean.DataBean.PageDateBean.ListBean) multiItemEntity;
                int listCurrentPage = listBean.getListCurrentPage();
                String id = listBean.getId();
                String textContentShort = listBean.getTextContentShort();
                // The rl_more header is shown only for notes whose listCurrentPage is 1 and hidden
                // for later pages.
                if (listCurrentPage == 1) {
                    baseViewHolder.getView(R.id.rl_more).setVisibility(View.VISIBLE);
                } else {
                    baseViewHolder.getView(R.id.rl_more).setVisibility(View.GONE);
                }


                //调整布局是否需要显示
                RelativeLayout rl_item_one = baseViewHolder.getView(R.id.rl_item_one);
                LinearLayout ll_item_two = baseViewHolder.getView(R.id.ll_item_two);
                LinearLayout ll_item_three = baseViewHolder.getView(R.id.ll_item_three);
                String coverImgUrl = listBean.getCoverImgUrl();
                String contentImgUrls = listBean.getContentImgUrls();
                String imgUrls = listBean.getImgUrls();
                boolean isVideo = listBean.isVideo();
                // getNewsProperty must not be null here. Its name becomes the clickable category
                // prefix: a name "Loans" and title "Rates" give "Loans | Rates", with "Loans | "
                // as the prefix.
                ExpandNoteBean.DataBean.PageDateBean.ListBean.NewsPropertyBean newsPropertyBean = listBean.getNewsProperty();
                String titlePrefix = newsPropertyBean.getName() + " | ";
                String newsPropertyId = newsPropertyBean.getId();
                String title = listBean.getTitle();
                String title1 = titlePrefix + title;
                // The picture handed to the details screen, chosen in order: the cover image, else
                // the first content image, else imgUrls; it stays null when none applies.
                String titleUrl;
                //coverImgUrl不为空显示第一个布局
                if (!TextUtils.isEmpty(coverImgUrl)) {
                    rl_item_one.setVisibility(View.VISIBLE);
                    ll_item_two.setVisibility(View.GONE);
                    ll_item_three.setVisibility(View.GONE);

                    Glide.with(context).load(Constants.XINDAIKE_COMMON_PART + coverImgUrl).into((ImageView) baseViewHolder.getView(R.id.iv_logo));
                    baseViewHolder.setText(R.id.tv_one_time, listBean.getCreateTime());
                    baseViewHolder.setText(R.id.tv_one_read_count, listBean.getReadedCount());
                    baseViewHolder.setText(R.id.tv_one_share_count, listBean.getForward());
                    titleUrl = Constants.XINDAIKE_COMMON_PART + coverImgUrl;
                } else {//coverImgUrl为空不显示第一个布局
                    if (TextUtils.isEmpty(imgUrls)) {//大图为空
                        if (!TextUtils.isEmpty(contentImgUrls)) {
                            rl_item_one.setVisibility(View.GONE);
                            ll_item_two.setVisibility(View.VISIBLE);
                            ll_item_three.setVisibility(View.GONE);
                            List<ImageInfo> imagesList = new ArrayList<ImageInfo>();
                            if (!TextUtils.isEmpty(contentImgUrls)) {
                                // contentImgUrls is comma-separated: "a.jpg,b.jpg" yields two
                                // ImageInfo entries, each using the same prefixed URL for both
                                // thumbnail and large image.
                                String[] contentImgUrlsNew = contentImgUrls.split(",");
                                for (int i = 0; i < contentImgUrlsNew.length; i++) {
                                    ImageInfo imageInfo = new ImageInfo();
                                    imageInfo.setThumbnailUrl(Constants.XINDAIKE_COMMON_PART + contentImgUrlsNew[i]);
                                    imageInfo.setBigImageUrl(Constants.XINDAIKE_COMMON_PART + contentImgUrlsNew[i]);
                                    imagesList.add(imageInfo);
                                }
                                NineGridView nineGridImages = baseViewHolder.getView(R.id.nine_grid_images);
                                // A new grid adapter is built on every bind; tapping any tile
                                // calls the base click handler and then opens details with the
                                // first content image, whatever index was tapped.
                                NineGridViewAdapter adapter = new NineGridViewAdapter(context, imagesList) {
                                    @Override
                                    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
                                        super.onImageItemClick(context, nineGridView, index, imageInfo);
                                        goToDetails(id, title, textContentShort, Constants.XINDAIKE_COMMON_PART + contentImgUrlsNew[0]);
                                    }
                                };
                                nineGridImages.setAdapter(adapter);

                                titleUrl = Constants.XINDAIKE_COMMON_PART + contentImgUrlsNew[0];
                            } else {
                                titleUrl = null;
                            }


                            baseViewHolder.setText(R.id.tv_two_time, listBean.getCreateTime());
                            baseViewHolder.setText(R.id.tv_two_read_count, listBean.getReadedCount());
                            baseViewHolder.setText(R.id.tv_two_share_count, listBean.getForward());
                        } else {
                            // With coverImgUrl, imgUrls and contentImgUrls all empty, no
                            // container's visibility is set in this bind.
                            titleUrl = null;
                        }
                    } else {//大图不为空
                        rl_item_one.setVisibility(View.GONE);
                        ll_item_two.setVisibility(View.GONE);
                        ll_item_three.setVisibility(View.VISIBLE);

                        // The play icon marks video notes in the large-image layout and is hidden
                        // for the rest.
                        if (isVideo) {//为一个视频控件
                            baseViewHolder.getView(R.id.iv_play).setVisibility(View.VISIBLE);
                        } else {
                            baseViewHolder.getView(R.id.iv_play).setVisibility(View.GONE);
                        }

                        Glide.with(context).load(Constants.XINDAIKE_COMMON_PART + imgUrls).into((ImageView) baseViewHolder.getView(R.id.iv_big_img));

                        baseViewHolder.setText(R.id.tv_three_time, listBean.getCreateTime());
                        baseViewHolder.setText(R.id.tv_three_read_count, listBean.getReadedCount());
                        baseViewHolder.setText(R.id.tv_three_share_count, listBean.getForward());
                        // For the large-image layout the details picture is the prefixed imgUrls
                        // string, the same URL loaded into iv_big_img.
                        titleUrl = Constants.XINDAIKE_COMMON_PART + imgUrls;
                    }
                }
                //设置标题
                TextView tv_one = baseViewHolder.getView(R.id.tv_note_content_one);
                TextView tv_two = baseViewHolder.getView(R.id.tv_content_two);
                TextView tv_three = baseViewHolder.getView(R.id.tv_content_three);
                //利用spannable给分类名上色并设置点击
                SpannableStringBuilder builder = new SpannableStringBuilder();
                // The prefix span covers indices 0 to titlePrefix.length(); with "Loans | " that
                // is 0 to 8, so only the category name and separator are tinted and open the
                // category.
                builder.append(title1);
                builder.setSpan(new Clickable(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the category prefix opens CreditInfoActivity filtered by that
                        // property's id.
                        Intent intent = new Intent(context, CreditInfoActivity.class);
                        intent.putExtra("newsPropertyId", newsPropertyId);
                        context.startActivity(intent);
                    }
                }), 0, titlePrefix.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.context, R.color.info_group_text_color)), 0,
                        titlePrefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                // The same styled title goes to all three layouts, so whichever one is visible
                // shows it; LinkMovementMethod is needed for the ClickableSpan to receive taps at
                // all.
                tv_one.setText(builder);
                tv_one.setMovementMethod(LinkMovementMethod.getInstance());


                tv_two.setText(builder);
                tv_two.setMovementMethod(LinkMovementMethod.getInstance());
                tv_three.setText(builder);
                tv_three.setMovementMethod(LinkMovementMethod.getInstance());

                List<ImageInfo> imagesList = new ArrayList<ImageInfo>();
                //1 logo

                if (!TextUtils.isEmpty(coverImgUrl)) {
                    baseViewHolder.getView(R.id.nine_grid_images).setVisibility(View.VISIBLE);
                    String[] split = coverImgUrl.split(",");
                    for (int i = 0; i < split.length; i++) {
                        ImageInfo imageInfo = new ImageInfo();
                        imageInfo.setThumbnailUrl(Constants.XINDAIKE_COMMON_PART + split[i]);
                        imageInfo.setBigImageUrl(Constants.XINDAIKE_COMMON_PART + split[i]);
                        imagesList.add(imageInfo);
                    }

                }
                // titleUrl is assigned in several branches and so is not effectively final; this
                // copy is what the anonymous listeners below can capture.
                String finalTitleUrl = titleUrl;
                // Every tappable part of a note (the three titles, the logo, the big image and
                // each container) opens the same details screen with the same four values.
                tv_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goToDetails(id, title, textContentShort, finalTitleUrl);
                    }
                });
                tv_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goToDetails(id, title, textContentShort, finalTitleUrl);
                    }
                });
                tv_three.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goToDetails(id, title, textContentShort, finalTitleUrl);
                    }
                });

                baseViewHolder.getView(R.id.iv_logo).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goToDetails(id, title, textContentShort, finalTitleUrl);
                    }
                });
                //2 imgurl
                List<ImageInfo> imagesListBig = new ArrayList<ImageInfo>();
                if (!TextUtils.isEmpty(imgUrls)) {
                    baseViewHolder.getView(R.id.nine_grid_images).setVisibility(View.VISIBLE);
                    String[] split = imgUrls.split(",");
                    for (int i = 0; i < split.length; i++) {
                        ImageInfo imageInfo = new ImageInfo();
                        imageInfo.setThumbnailUrl(Constants.XINDAIKE_COMMON_PART + split[i]);
                        imageInfo.setBigImageUrl(Constants.XINDAIKE_COMMON_PART + split[i]);
                        imagesListBig.add(imageInfo);
                    }


                }
                baseViewHolder.getView(R.id.iv_big_img).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goToDetails(id, title, textContentShort, finalTitleUrl);
                    }
                });
                rl_item_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goToDetails(id, title, textContentShort, finalTitleUrl);
                    }
                });
                ll_item_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goToDetails(id, title, textContentShort, finalTitleUrl);
                    }
                });
                ll_item_three.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goToDetails(id, title, textContentShort, finalTitleUrl);
                    }
                });

                // The note's "more" header opens CreditInfoActivity without a newsPropertyId
                // extra, unlike the title prefix, which passes one.
                baseViewHolder.getView(R.id.rl_more).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, CreditInfoActivity.class);
                        context.startActivity(intent);
                    }
                });
                break;
            case EXPAND_TUIKABAO:
                TuiKaBao tuiKaBao = (TuiKaBao) multiItemEntity;
                // The whole row opens the bean's URL in a web screen.
                baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ParseActivity.toWebActivity(context, tuiKaBao.getUrl());
                    }
                });
                //设置图片
                Glide.with(context).load(Constants.IPADDRESS + "/creditUnion/xindaike/img/yinhangka1.png").into((ImageView) baseViewHolder.getView(R.id.iv_card1));
                // The three card pictures are fixed paths under Constants.IPADDRESS, not values
                // from the bean.
                Glide.with(context).load(Constants.IPADDRESS + "/creditUnion/xindaike/img/yinhangka2.png").into((ImageView) baseViewHolder.getView(R.id.iv_card2));
                Glide.with(context).load(Constants.IPADDRESS + "/creditUnion/xindaike/img/yinhangka3.png").into((ImageView) baseViewHolder.getView(R.id.iv_card3));
                break;
            case EXPAND_XIBAO:
                //页面跳转
                baseViewHolder.getView(R.id.ll_xibao_more).setOnClickListener(v -> {
                    ParseActivity.toActivity(context, XiBaoListActivity.class);
                });

                //喜报列表
                RecyclerView rvXiBaoDetail = baseViewHolder.getView(R.id.rv_xi_bao_detail);
                // A fresh layout manager and XiBaoAdapter are created on each bind and replace the
                // ones from any earlier bind of this holder.
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rvXiBaoDetail.setLayoutManager(manager);
                XiBaoAdapter xiBaoAdapter = new XiBaoAdapter(R.layout.item_xibao_small);
                rvXiBaoDetail.setAdapter(xiBaoAdapter);
                // Item decorations pile up on a reused RecyclerView, so the spacing is added only
                // when none is present; otherwise every rebind would widen the gaps.
                if (rvXiBaoDetail.getItemDecorationCount() == 0) {
                    // The spacing values are 5dp, converted to pixels for this context by
                    // DisplayUtil.dip2px.
                    rvXiBaoDetail.addItemDecoration(new SpaceItemDecoration(false, 0.0f, true, DisplayUtil.dip2px(context, 5), true, DisplayUtil.dip2px(context, 5), false, 0.0f));
                }
                XiBaoMulti xiBaoMulti = (XiBaoMulti) multiItemEntity;
                // setNewInstance swaps in this entity's list as the horizontal adapter's data.
                xiBaoAdapter.setNewInstance(xiBaoMulti.getList());
                break;
            // Unknown type codes bind nothing.
            default:
                break;
        }
    }

    /**
     * Shared target of all note taps: it puts the extras "id", "title", "textContentShort" and
     * "picUrl", where picUrl may be null, logs each value and starts NoteDetailsWebActivity.
     */
    private void goToDetails(String id, String title, String textContentShort, String titleUrl) {
        Intent intent = new Intent(context, NoteDetailsWebActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra("textContentShort", textContentShort);
        intent.putExtra("picUrl", titleUrl);
        KLog.e("id----" + id);
        KLog.e("title----" + title);
        KLog.e("textContentShort----" + textContentShort);
        KLog.e("picUrl----" + titleUrl);
        KLog.e("goToDetails----id__" + id);
        context.startActivity(intent);
    }

    /**
     * A span that forwards its tap to the wrapped listener; ClickableSpan.onClick(View) has the
     * same signature as View.OnClickListener.onClick, so one method serves both. It is an inner
     * class because updateDrawState reads the adapter's context.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener mListener) {
            this.mListener = mListener;
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        // 可自定义超链接的样式信息
        @Override
        public void updateDrawState(TextPaint ds) {
            // Replaces the default link look, setting the note_text_color color and no underline.
            ds.setColor(ContextCompat.getColor(context, R.color.note_text_color));
            ds.setUnderlineText(false);
        }
    }
}
