/*
 * Binds each person who accepted one of the user's posted orders into a row and lets the poster
 * act on them. convert reads the user and account sub-objects, shows the name and a relative
 * accept time, and wires call, chat, evaluate and profile actions, each capturing the row's values
 * in final locals. The share button reflects hasShareClient. Tapping it runs shareOrderToAccept,
 * which sends the accept id through RequestInter and, when the reply reports success, posts a
 * ShareOrderSuccessEvent on EventBus.
 */
package com.caldato.creditmanager.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.activity.CreditManagerInfoActivity;
import com.caldato.creditmanager.activity.EvaluateActivity;
import com.caldato.creditmanager.bean.AcceptsDetailsBean;
import com.caldato.creditmanager.bean.CommonBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.event.ShareOrderSuccessEvent;
import com.caldato.creditmanager.utils.CallPhoneUtils;
import com.caldato.creditmanager.utils.DateDistanceUtils;
import com.caldato.creditmanager.utils.klog.KLog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MyPostOrderAcceptsAdapter extends BaseQuickAdapter<AcceptsDetailsBean.DataBean.ListDataBean,BaseViewHolder> {

    private Context context;

    public MyPostOrderAcceptsAdapter(@LayoutRes int layoutResId, @Nullable List<AcceptsDetailsBean.DataBean.ListDataBean> data,Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AcceptsDetailsBean.DataBean.ListDataBean item) {

        // Both nested beans are dereferenced without checks, so each list item must carry both
        // user information and account info.
        AcceptsDetailsBean.DataBean.ListDataBean.UserInformationBaseBean userInformationBaseBean=item.getUserInformationBase();

        AcceptsDetailsBean.DataBean.ListDataBean.AccountUserForBaseInfoBean accountUserForBaseInfoBean=item.getAccountUserForBaseInfo();

        final String name=userInformationBaseBean.getName();
        final String id=userInformationBaseBean.getUserId();
        String createTime = item.getCreateTime();//接单时间
        final String acceptOrderId=item.getId();
        final boolean hasShareClient=item.isHasShareClient();
        final String judgeScore = accountUserForBaseInfoBean.getJudgeScore();
        final String judgeFlags = accountUserForBaseInfoBean.getJudgeFlags();
        final String phone = accountUserForBaseInfoBean.getPhone();
        // Name and time are set only when present; otherwise the views keep whatever text they
        // already had.
        if (!TextUtils.isEmpty(name)){
            helper.setText(R.id.tv_name,name);
        }

        if (!TextUtils.isEmpty(createTime)) {
            // The raw create time goes through DateDistanceUtils, and only the text it returns is
            // shown.
            String dateDistance = DateDistanceUtils.getDateDistance(createTime);
            helper.setText(R.id.tv_time,dateDistance);
        }

        helper.getView(R.id.tv_call_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CallPhoneUtils.callPhone(context,phone);
            }
        });
        helper.getView(R.id.tv_im).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chat button only shows a not-yet-available toast.
                Toast.makeText(context,"暂未开通该功能，敬请期待...",Toast.LENGTH_SHORT).show();
            }
        });
        helper.getView(R.id.tv_evaluate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Evaluation is keyed by the accept record id, passed as orderId, together with
                // the display name.
                Intent intent =new Intent(context, EvaluateActivity.class);
                intent.putExtra("orderId",acceptOrderId);
                intent.putExtra("name",name);
                context.startActivity(intent);
            }
        });
        helper.getView(R.id.rl_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The profile screen receives the accepter's user id, name, score, flags and phone
                // as string extras.
                Intent intent=new Intent(context,CreditManagerInfoActivity.class);
                intent.putExtra("id",id);
                intent.putExtra("name",name);
                intent.putExtra("judgeScore",judgeScore);
                intent.putExtra("judgeFlags",judgeFlags);
                intent.putExtra("phone",phone);
                context.startActivity(intent);
            }
        });

        // Both branches set text, background and enabled state, so a recycled row never keeps
        // another item's share state. Once shared, the button is gray and disabled, so the click
        // listener below cannot fire.
        if (hasShareClient) {
            helper.setText(R.id.btn_share,"已共享");
            helper.getView(R.id.btn_share).setBackgroundResource(R.drawable.button_bg_gray);

            helper.getView(R.id.btn_share).setEnabled(false);
        }else {
            helper.setText(R.id.btn_share,"共享客户");
            helper.getView(R.id.btn_share).setBackgroundResource(R.drawable.button_bg);
            helper.getView(R.id.btn_share).setEnabled(true);
        }


        helper.getView(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareOrderToAccept(acceptOrderId);
            }
        });
    }

    /**
     * 接单人接单信息-共享客户
     * @param acceptOrderId
     */
    private void shareOrderToAccept(String acceptOrderId) {
        // Builds a request carrying the accept id and hands the reply to the listener. parseData
        // treats only a true success flag as a completed share and posts an event with no payload;
        // errors are only logged.
        RequestInter requestInter=new RequestInter(context);
        String well=Constants.XINDAIKE_POST_ORDER+"shareClient2TransferAccept";
        Map<String,String> map=new HashMap<>();
        map.put("id",acceptOrderId);
        requestInter.getData(well,false,map);
        requestInter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void parseData(String body) {
                KLog.e(body);
                Gson gson=new Gson();
                CommonBean commonBean = gson.fromJson(body, CommonBean.class);
                boolean success = commonBean.isSuccess();
                if (success){
                    ShareOrderSuccessEvent shareOrderSuccessEvent =new ShareOrderSuccessEvent();
                    EventBus.getDefault().post(shareOrderSuccessEvent);
                }
            }

            @Override
            public void parseErrorData(String body) {
                KLog.e(body);
            }

            // Loading start needs no UI here.
            @Override
            public void startLoading() {

            }
        });
    }
}
