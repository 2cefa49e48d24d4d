/*
 * Binds poster items to cards showing a name, a usage count and an image loaded by Glide, and
 * gates the card click on login and on the credit-manager verification state held in UserInfo. A
 * logged-in user whose state is "1" opens PosterDetailsActivity with the whole list and the tapped
 * id. State "0" only shows a pending-review toast. Every other state goes through goIdentify,
 * which shows a dialog whose OK button opens one of two verification screens. Without a token the
 * click goes to login instead. Implementing LoadMoreModule enables BaseQuickAdapter's load-more
 * support.
 */
package com.caldato.creditmanager.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.activity.IdentifyManagerOverActivity;
import com.caldato.creditmanager.activity.IdentifyManagerTwoActivity;
import com.caldato.creditmanager.activity.PosterDetailsActivity;
import com.caldato.creditmanager.bean.BillPageBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.ParseActivity;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.view.GoIdentifyDialog;

import java.io.Serializable;

public class PosterAdapter extends BaseQuickAdapter<BillPageBean.DataBean.PageDateBean.ListBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Only the layout is given; items live in the base adapter's own data list, which getData()
     * returns when a poster is opened.
     */
    public PosterAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillPageBean.DataBean.PageDateBean.ListBean item) {
        BillPageBean.DataBean.PageDateBean.ListBean.ShowBillBean data = item.getShowBill();
        // Items without a showBill get empty text, no image and no click listener.
        if (data != null) {
            //海报名字
            String billName = data.getName();
            //海报链接
            String picUrl = data.getPicUrl();
            //海报id
            final String billId = data.getId();
            // Shown with a suffix, e.g. "12" becomes "12人使用".
            String usedCount = data.getUsedCount();
            helper.setText(R.id.tv_banner_name, billName);
            helper.setText(R.id.tv_bill_use_count, usedCount + "人使用");
            // The picture path is prefixed with Constants.XINDAIKE_COMMON_PART to form the load
            // URL; the placeholder shows until the load completes.
            Glide.with(getContext()).load(Constants.XINDAIKE_COMMON_PART + picUrl).placeholder(R.drawable.icon_bill_loading).into((ImageView) helper.getView(R.id.iv_bill));


            helper.getView(R.id.ll_poster).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Login and verification state are read when the card is tapped, not when it
                    // is bound, so later changes take effect without rebinding.
                    if (!TextUtils.isEmpty(UserInfo.token)) {
                        // The checks run in order: "1", "0", "-1", then null or empty, and any
                        // other value falls to the last branch; e.g. "2" shows the resubmit
                        // message and passes "-100".
                        if ("1".equals(UserInfo.userInformationStateId)) {
                            Intent intent = new Intent(getContext(), PosterDetailsActivity.class);
                            // The whole adapter list is sent, not only this item, with billId
                            // marking the tapped one; the cast needs the list and its items to be
                            // Serializable at run time.
                            intent.putExtra("bills", (Serializable) getData());
                            intent.putExtra("billId", billId);
                            getContext().startActivity(intent);
                        } else if ("0".equals(UserInfo.userInformationStateId)) {
                            Toast.makeText(getContext(), "您的信贷经理认证正在审核中，请稍后再试", Toast.LENGTH_SHORT).show();
                        } else if ("-1".equals(UserInfo.userInformationStateId)) {
                            goIdentify(UserInfo.userInformationStateId, "您的认证资料还未完善 \n 请前往完善");
                        } else if (TextUtils.isEmpty(UserInfo.userInformationStateId)) {
                            goIdentify("-10", "您还未认证成为信贷经理 \n 请前往认证");
                        } else {
                            goIdentify("-100", "您的认证审核未通过 \n 请重新提交认证");
                        }
                    } else {
                        ParseActivity.toLogin(getContext());
                    }
                }
            });
        } else {
            // Resetting the text, clearing Glide's pending load and removing the listener keep a
            // recycled holder from showing or acting on the previous poster.
            helper.setText(R.id.tv_banner_name, "");
            helper.setText(R.id.tv_bill_use_count, "");
            Glide.with(getContext()).clear((ImageView) helper.getView(R.id.iv_bill));
            helper.getView(R.id.ll_poster).setOnClickListener(null);
        }
    }
    /**
     * type chooses the target screen, not the message: only "-1" opens IdentifyManagerTwoActivity,
     * while "-10" and "-100" both open IdentifyManagerOverActivity.
     */
    private void goIdentify(final String type, String content) {
        final GoIdentifyDialog goIdentifyDialog = new GoIdentifyDialog(getContext());
        // An outside tap closes the dialog without starting anything; only OK navigates, and it
        // dismisses the dialog first.
        goIdentifyDialog.setCanceledOnTouchOutside(true);
        goIdentifyDialog.setContent(content);
        goIdentifyDialog.setOnOkListener(new GoIdentifyDialog.OnOkListener() {
            @Override
            public void onOk() {
                goIdentifyDialog.dismiss();
                if ("-1".equals(type)) {
                    Intent intent = new Intent(getContext(), IdentifyManagerTwoActivity.class);
                    getContext().startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), IdentifyManagerOverActivity.class);
                    // Sends the current state id from UserInfo, which is null or empty in the
                    // "-10" case.
                    intent.putExtra("userInformationId", UserInfo.userInformationStateId);
                    getContext().startActivity(intent);
                }
            }
        });
        goIdentifyDialog.show();
    }
}
