/*
 * Binds feed note rows in one of three layouts and sends taps on a row to the note details screen.
 * convert picks the layout from whichever image field is filled. It builds one clickable
 * category-and-title text shared by three text views. It then wires image, layout and text clicks
 * to goToDetails with the note id, title, short text and a preview image URL. Clickable wraps a
 * plain listener as a text span with its own colour and no underline, and LoadMoreModule adds
 * load-more paging.
 */
package com.caldato.creditmanager.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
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

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.activity.NoteDetailsWebActivity;
import com.caldato.creditmanager.bean.ExpandNoteBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.utils.klog.KLog;
import com.caldato.creditmanager.view.NineGrid.ImageInfo;
import com.caldato.creditmanager.view.NineGrid.NineGridView;
import com.caldato.creditmanager.view.NineGrid.NineGridViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class CreditInfoAdapter extends BaseQuickAdapter<ExpandNoteBean.DataBean.PageDateBean.ListBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Used for Glide loads, colour lookups and starting the details activity; supplied by the
     * caller.
     */
    private Context context;

    public CreditInfoAdapter(@LayoutRes int layoutResId, @Nullable List<ExpandNoteBean.DataBean.PageDateBean.ListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ExpandNoteBean.DataBean.PageDateBean.ListBean item) {
        RelativeLayout rlOne = holder.getView(R.id.rl_item_one);
        LinearLayout llTwo = holder.getView(R.id.ll_item_two);
        LinearLayout llThree = holder.getView(R.id.ll_item_three);

        String coverImgUrl = item.getCoverImgUrl();
        String contentImgUrls = item.getContentImgUrls();
        String imgUrls = item.getImgUrls();
        boolean isVideo = item.isVideo();
        String id = item.getId();
        String textContentShort = item.getTextContentShort();
        // For example, a property name "Policy" becomes "Policy | ", which is placed in front of
        // the title in the row text.
        String newsPro = item.getNewsProperty().getName() + " | ";
        String title = item.getTitle();

        // This is a one-element array rather than a plain local because the anonymous listeners
        // below may only capture effectively final variables. The array lets them read the URL the
        // layout branches choose later; it stays null when no image field is set.
        final String[] picUrl = {null};
        // The order sets priority: a cover image selects the first layout, otherwise imgUrls
        // selects the large-image layout, otherwise contentImgUrls selects the nine-grid layout.
        // Only the chosen layout is made visible.
        if (!TextUtils.isEmpty(coverImgUrl)) {
            rlOne.setVisibility(View.VISIBLE);
            llTwo.setVisibility(View.GONE);
            llThree.setVisibility(View.GONE);
            Glide.with(context).load(Constants.XINDAIKE_COMMON_PART + coverImgUrl).into((ImageView) holder.getView(R.id.iv_logo));
            holder.setText(R.id.tv_one_time, item.getCreateTime());
            holder.setText(R.id.tv_one_read_count, item.getReadedCount());
            holder.setText(R.id.tv_one_share_count, item.getForward());
            picUrl[0] = Constants.XINDAIKE_COMMON_PART + coverImgUrl;
        } else if (!TextUtils.isEmpty(imgUrls)) {
            rlOne.setVisibility(View.GONE);
            llTwo.setVisibility(View.GONE);
            llThree.setVisibility(View.VISIBLE);
            // The play icon is set in both cases because a recycled holder may still show it from
            // a video row.
            if (isVideo) {
                holder.getView(R.id.iv_play).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.iv_play).setVisibility(View.GONE);
            }
            Glide.with(context).load(Constants.XINDAIKE_COMMON_PART + imgUrls).into((ImageView) holder.getView(R.id.iv_big_img));
            holder.setText(R.id.tv_three_time, item.getCreateTime());
            holder.setText(R.id.tv_three_read_count, item.getReadedCount());
            holder.setText(R.id.tv_three_share_count, item.getForward());
            picUrl[0] = Constants.XINDAIKE_COMMON_PART + imgUrls;
        } else if (!TextUtils.isEmpty(contentImgUrls)) {
            rlOne.setVisibility(View.GONE);
            llTwo.setVisibility(View.VISIBLE);
            llThree.setVisibility(View.GONE);
            List<ImageInfo> imageInfo = new ArrayList<>();
            if (!TextUtils.isEmpty(contentImgUrls)) {
                // Each comma-separated path becomes one grid image, with the same URL for
                // thumbnail and full size. For example, "a.jpg,b.jpg" yields two entries, and the
                // first, base plus "a.jpg", becomes the preview URL.
                String[] imgUrls1 = contentImgUrls.split(",");
                for (int i = 0; i < imgUrls1.length; i++) {
                    ImageInfo imageBean = new ImageInfo();
                    imageBean.setThumbnailUrl(Constants.XINDAIKE_COMMON_PART + imgUrls1[i]);
                    imageBean.setBigImageUrl(Constants.XINDAIKE_COMMON_PART + imgUrls1[i]);
                    imageInfo.add(imageBean);
                }
                picUrl[0] = Constants.XINDAIKE_COMMON_PART + imgUrls1[0];

                NineGridView nineGrid = holder.getView(R.id.nine_grid_images);
                nineGrid.setAdapter(new NineGridViewAdapter(context, imageInfo) {
                    @Override
                    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
                        // The grid's own click handling runs first, then the details screen opens
                        // with the first grid image as preview, whichever cell was tapped.
                        super.onImageItemClick(context, nineGridView, index, imageInfo);
                        goToDetails(id, title, textContentShort, Constants.XINDAIKE_COMMON_PART + imgUrls1[0]);
                    }
                });
            }

            holder.setText(R.id.tv_two_time, item.getCreateTime());
            holder.setText(R.id.tv_two_read_count, item.getReadedCount());
            holder.setText(R.id.tv_two_share_count, item.getForward());
        }

        TextView tvContentOne = holder.getView(R.id.tv_note_content_one);
        TextView tvContentTwo = holder.getView(R.id.tv_content_two);
        TextView tvContentThree = holder.getView(R.id.tv_content_three);
        // One span builder holds the category label followed by the title; only the title span
        // opens the details screen.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        SpannableString concetratedBuilder = new SpannableString(newsPro);
        // The category label's span has an empty handler, so tapping the label opens nothing.
        concetratedBuilder.setSpan(new Clickable(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        }), 0, newsPro.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        concetratedBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.info_group_text_color)), 0, newsPro.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(concetratedBuilder);
        SpannableString concetratedBuilderTwo = new SpannableString(title);
        concetratedBuilderTwo.setSpan(new Clickable(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToDetails(id, title, textContentShort, picUrl[0]);
            }
        }), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(concetratedBuilderTwo);
        // The same text goes into the text views of all three layouts, since only one layout is
        // visible. LinkMovementMethod is what lets the spans receive taps.
        tvContentOne.setText(spannableStringBuilder);
        tvContentOne.setMovementMethod(LinkMovementMethod.getInstance());
        tvContentTwo.setText(spannableStringBuilder);
        tvContentTwo.setMovementMethod(LinkMovementMethod.getInstance());
        tvContentThree.setText(spannableStringBuilder);
        tvContentThree.setMovementMethod(LinkMovementMethod.getInstance());


        List<ImageInfo> imageInfo = new ArrayList<>();
        if (!TextUtils.isEmpty(coverImgUrl)) {
            holder.getView(R.id.nine_grid_images).setVisibility(View.VISIBLE);
            String[] imgUrls1 = coverImgUrl.split(",");
            for (int i = 0; i < imgUrls1.length; i++) {
                ImageInfo imageBean = new ImageInfo();
                imageBean.setThumbnailUrl(Constants.XINDAIKE_COMMON_PART + imgUrls1[i]);
                imageBean.setBigImageUrl(Constants.XINDAIKE_COMMON_PART + imgUrls1[i]);
                imageInfo.add(imageBean);
            }
        }

        // The logo, the big image, the first and second layouts and the third text view each open
        // details with the same arguments.
        holder.getView(R.id.iv_logo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToDetails(id, title, textContentShort, picUrl[0]);
            }
        });
        List<ImageInfo> imageInfo1 = new ArrayList<>();
        if (!TextUtils.isEmpty(imgUrls)) {
            holder.getView(R.id.nine_grid_images).setVisibility(View.VISIBLE);
            String[] imgUrls1 = imgUrls.split(",");
            for (int i = 0; i < imgUrls1.length; i++) {
                ImageInfo imageBean = new ImageInfo();
                imageBean.setThumbnailUrl(Constants.XINDAIKE_COMMON_PART + imgUrls1[i]);
                imageBean.setBigImageUrl(Constants.XINDAIKE_COMMON_PART + imgUrls1[i]);
                imageInfo1.add(imageBean);
            }
        }
        holder.getView(R.id.iv_big_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToDetails(id, title, textContentShort, picUrl[0]);
            }
        });
        rlOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToDetails(id, title, textContentShort, picUrl[0]);
            }
        });

        llTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToDetails(id, title, textContentShort, picUrl[0]);
            }
        });

        tvContentThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToDetails(id, title, textContentShort, picUrl[0]);
            }
        });
    }

    /**
     * Starts NoteDetailsWebActivity with the id, title, short text and preview URL as string
     * extras under matching key names, logging each value first. picUrl is null when the note had
     * no image field set.
     */
    private void goToDetails(String id, String title, String textContentShort, String picUrl) {
        Intent intent = new Intent(context, NoteDetailsWebActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra("textContentShort", textContentShort);
        intent.putExtra("picUrl", picUrl);
        KLog.e("id----" + id);
        KLog.e("title----" + title);
        KLog.e("textContentShort----" + textContentShort);
        KLog.e("picUrl----" + picUrl);
        context.startActivity(intent);
    }


    /**
     * An inner class, so updateDrawState can read the adapter's context. It passes span clicks to
     * the given listener and draws its text in the note colour without an underline.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        /**
         * 被点击的区域的点击事件
         */
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener l) {
            this.mListener = l;
        }

        /**
         * Serves as the click callback for both ClickableSpan and View.OnClickListener, passing
         * the view on to the wrapped listener.
         */
        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ContextCompat.getColor(context, R.color.note_text_color));// 设置文本颜色
            ds.setUnderlineText(false);// 去除下划线
        }
    }
}
