/*
 * Shows one of the user's own posted orders, looked up by the id in the launching Intent, on two
 * tabs: the borrower's profile and the list of managers who accepted the order. initData sends two
 * separate requests, and each listener fills its own tab. The accepts response also sets isEmpty
 * and largeCreditTransferId, which the tab switch and the share action read later. The details
 * response sets orderId, which the close action uses. A popup from the top-right icon offers
 * marking the order done or closing it; sharing and closing each post an EventBus event, and a
 * share event received here reloads the accepts list.
 */
package com.caldato.creditmanager.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.adapter.MyPostOrderAcceptsAdapter;
import com.caldato.creditmanager.bean.AcceptsDetailsBean;
import com.caldato.creditmanager.bean.CommonBean;
import com.caldato.creditmanager.bean.MyPostOrderDetailsBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.event.CloseOrderSuccessEvent;
import com.caldato.creditmanager.event.ShareOrderSuccessEvent;
import com.caldato.creditmanager.utils.CooperateTypeUtils;
import com.caldato.creditmanager.utils.DateDistanceUtils;
import com.caldato.creditmanager.utils.DensityUtils;
import com.caldato.creditmanager.utils.klog.KLog;
import com.caldato.creditmanager.view.CommonDialog;
import com.caldato.creditmanager.view.DividerItemDecoration;
import com.caldato.creditmanager.view.MyPopupWindow;
import com.google.gson.Gson;
import com.wang.avi.AVLoadingIndicatorView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的甩单详情
 */


public class MyPostOrderDetailsActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout mIvBack;
    private TextView mTvTitle;
    private LinearLayout ll_more;
    private TextView mTvMore;
    private ImageView iv_more;
    private RadioGroup rg_details;
    private RadioButton rb_customer_details;
    private RadioButton rb_order_details;
    private TextView tv_work_type;
    private TextView tv_address;
    private TextView tv_time;
    private TextView tv_cooperation_type;
    private TagFlowLayout tf_value_label;
    private TextView tv_customer_desc;
    private LinearLayout ll_name;
    private LinearLayout ll_cus_phone;
    private TextView tv_cus_name;
    private TextView tv_cus_phone;
    private TextView tv_share_all_order;
    private LinearLayout ll_customer_detail;
    private RelativeLayout rl_accepts;
    private RecyclerView rv_accepts;
    /**
     * Created on the first showWindow call and kept for reuse, so its inner views are looked up
     * only once.
     */
    private MyPopupWindow popupWindow;
    private LinearLayout ll_dismiss;
    private LinearLayout ll_pop;
    private TextView tv_post_success;
    private TextView tv_post_cancel;
    private MyPostOrderAcceptsAdapter acceptsAdapter;
    /**
     * Taken from the first entry of the accepts list and sent as the id when sharing the client's
     * phone; it stays null until a non-empty accepts list arrives.
     */
    private String largeCreditTransferId;
    /**
     * The order id returned by the details request, used by closeOrder; it is null if the order is
     * closed before the details response has been parsed.
     */
    private String orderId;
    private RelativeLayout rl_empty;
    private TextView tv_empty;
    /**
     * Source screen from the Intent; the value "fromBuy" makes parseDetailsData open on the
     * accepts tab instead of the customer tab.
     */
    private String table;
    /**
     * The Intent id used for both requests and for reloading the accepts list after a share.
     */
    private String id;
    /**
     * Set by parseAcceptsData and read when the accepts tab is checked; it starts false, so before
     * the accepts response arrives the tab shows the share button rather than the empty message.
     */
    private boolean isEmpty = false;
    private AVLoadingIndicatorView av_loading;
    /**
     * Covers the screen until parseDetailsData succeeds; no other path hides it.
     */
    private RelativeLayout rl_loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initData because the request callbacks write into the views it
        // looks up, and setListener wires those same views afterwards.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_post_order_details);
        initView();
        initData();
        setListener();
    }

    @Override
    public void initView() {
        mIvBack = (LinearLayout) findViewById(R.id.ll_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        ll_more = (LinearLayout) findViewById(R.id.ll_more);
        mTvMore = (TextView) findViewById(R.id.tv_more);
        iv_more = (ImageView) findViewById(R.id.iv_more);
        rg_details = (RadioGroup) findViewById(R.id.rg_details);
        rb_customer_details = (RadioButton) findViewById(R.id.rb_customer_details);
        rb_order_details = (RadioButton) findViewById(R.id.rb_order_details);
        tv_work_type = (TextView) findViewById(R.id.tv_work_type);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_cooperation_type = (TextView) findViewById(R.id.tv_cooperation_type);
        tf_value_label = (TagFlowLayout) findViewById(R.id.tf_value_label);
        tv_customer_desc = (TextView) findViewById(R.id.tv_customer_desc);
        ll_name = (LinearLayout) findViewById(R.id.ll_name);
        ll_cus_phone = (LinearLayout) findViewById(R.id.ll_cus_phone);
        tv_cus_name = (TextView) findViewById(R.id.tv_cus_name);
        tv_cus_phone = (TextView) findViewById(R.id.tv_cus_phone);
        tv_share_all_order = (TextView) findViewById(R.id.tv_share_all_order);
        ll_customer_detail = (LinearLayout) findViewById(R.id.ll_customer_detail);
        rl_accepts = (RelativeLayout) findViewById(R.id.rl_accepts);
        rv_accepts = (RecyclerView) findViewById(R.id.rv_accepts);
        rl_empty = (RelativeLayout) findViewById(R.id.rl_empty);
        tv_empty = (TextView) findViewById(R.id.tv_empty);
        av_loading = (AVLoadingIndicatorView) findViewById(R.id.av_loading);
        rl_loading = (RelativeLayout) findViewById(R.id.rl_loading);

        // The header shows the state icon instead of the "more" text; tapping it opens the state
        // popup.
        mTvTitle.setText("我的甩单");
        mTvMore.setVisibility(View.GONE);
        iv_more.setVisibility(View.VISIBLE);
        iv_more.setImageResource(R.drawable.icom_my_post_order_state);
        rv_accepts.setLayoutManager(new LinearLayoutManager(this));
        //设置间隔线
        rv_accepts.addItemDecoration(new DividerItemDecoration(this, 0,
                DensityUtils.dp2px(this, 0.5f), getResources().getColor(R.color.divider_gray)));
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        //获取来源Table
        table = intent.getStringExtra("table");
        //获取订单id
        id = intent.getStringExtra("id");
        // With no id neither request is sent, so the loading overlay stays up and only the toast
        // appears.
        if(!TextUtils.isEmpty(id)) {
            //获取甩单详情
            getPostOrderDetail(id);
            //获取甩单接单详情
            getAcceptDetails(id);
        }else{
            Toast.makeText(this, "获取甩单详情失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 获取甩单接单详情
     *
     * @param id
     */
    private void getAcceptDetails(String id) {
        // Fills the accepts tab; startLoading does nothing, so this request shows no spinner of
        // its own.
        RequestInter requestInter = new RequestInter(this);
        String url = Constants.XINDAIKE_POST_ORDER+ "getTransferAccepts";
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("id", id);
        requestInter.getData(url, false, parameters);
        requestInter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String data) {
                KLog.e(data);
                parseAcceptsData(data);
            }

            @Override
            public void parseErrorData(String data) {
                KLog.e(data);
                // On failure the tab label keeps its plain text and isEmpty keeps its last value.
                Toast.makeText(MyPostOrderDetailsActivity.this, "请求数据失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 解析接单详情数据
     *
     * @param data
     */
    private void parseAcceptsData(String data) {
        Gson gson = new Gson();
        AcceptsDetailsBean acceptsDetailsBean = gson.fromJson(data, AcceptsDetailsBean.class);
        // When success is false nothing changes: the adapter, tab count, isEmpty and
        // largeCreditTransferId all keep their previous values.
        if (acceptsDetailsBean.isSuccess()) {
            List<AcceptsDetailsBean.DataBean.ListDataBean> listData = acceptsDetailsBean.getData().getListData();
            if (listData != null && listData.size() > 0) {
                isEmpty = false;
                // The tab label carries the entry count, e.g. three accepts give "接单详情(3)".
                rb_order_details.setText("接单详情(" + listData.size() + ")");
                // A new adapter is built on each parse, so a reload after sharing replaces the
                // list rather than appending to it.
                acceptsAdapter = new MyPostOrderAcceptsAdapter(R.layout.my_post_order_accepts_item_layout, listData, this);
                rv_accepts.setAdapter(acceptsAdapter);
                //获取第一个对象的largeCreditTransferId
                largeCreditTransferId = listData.get(0).getLargeCreditTransferId();
            } else {
                // An empty or missing list only sets the flag; the empty message appears when the
                // accepts tab is next checked.
                isEmpty = true;
            }

        }
    }

    /**
     * 获取甩单详情
     */
    private void getPostOrderDetail(String id) {
        // Fills the customer tab; av_loading shows while the request runs and is hidden on success
        // and on error.
        RequestInter requestInter = new RequestInter(this);
        String url = Constants.XINDAIKE_POST_ORDER + "getLargeCreditTransfer";
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("id", id);
        requestInter.getData(url, false, parameters);
        requestInter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {
                av_loading.setVisibility(View.VISIBLE);
            }

            @Override
            public void parseData(String data) {
                KLog.e(data);
                av_loading.setVisibility(View.GONE);
                parseDetailsData(data);
            }

            @Override
            public void parseErrorData(String data) {
                KLog.e(data);
                // On error the full-screen rl_loading overlay stays visible, because only a
                // successful parse hides it.
                av_loading.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 解析甩单详情数据
     *
     * @param data
     */
    private void parseDetailsData(String data) {
        Gson gson = new Gson();
        MyPostOrderDetailsBean myPostOrderDetailsBean = gson.fromJson(data, MyPostOrderDetailsBean.class);
        if (myPostOrderDetailsBean.isSuccess()) {
            // Opening from the buy list switches to the accepts tab; checking the button fires the
            // radio listener, and the two visibilities are also set directly here.
            if ("fromBuy".equals(table)) {
                rb_order_details.setChecked(true);
                ll_customer_detail.setVisibility(View.GONE);
                rl_accepts.setVisibility(View.VISIBLE);
            }
            MyPostOrderDetailsBean.DataBean.ItemBean item = myPostOrderDetailsBean.getData().getItem();
            orderId = item.getId();
            String profession = item.getProfession_description();
            String work_city = item.getWork_city_name();
            String cooperateType = item.getCooperateType();
            int sb_security = item.getSb_security();
            int sb_fund = item.getSb_fund();
            int house = item.getHouse();
            int car = item.getCar();
            int zy_insurance = item.getZy_insurance();
            int wld_money = item.getWld_money();
            String describe = item.getDescribeContent();
            String mobile = item.getMobile();
            String name = item.getName();
            //设置岗位类型
            tv_work_type.setText(profession);
            //设置工作城市
            tv_address.setText("【" + work_city + "】");
            //设置合作类型
            tv_cooperation_type.setText(CooperateTypeUtils.transformType(cooperateType));
            //设置贷款人描述
            tv_customer_desc.setText(describe);
            //设置贷款人的手机号
            if (!TextUtils.isEmpty(mobile)) {
                ll_cus_phone.setVisibility(View.VISIBLE);
                tv_cus_phone.setText(mobile);
            } else {
                ll_cus_phone.setVisibility(View.GONE);
            }
            //设置贷款人的姓名
            if (!TextUtils.isEmpty(name)) {
                tv_cus_name.setText(name);
                ll_name.setVisibility(View.VISIBLE);
            } else {
                ll_name.setVisibility(View.GONE);
            }
            //时间
            tv_time.setText(DateDistanceUtils.getDateDistance(item.getTransferCreateTime()));

            // Each asset flag above zero adds one label, always in this fixed order; for example
            // sb_security=1 and car=2 with the rest 0 give ["有社保","有车产"].
            List<String> mVals = new ArrayList<>();
            if (sb_security > 0) {
                mVals.add("有社保");
            }
            if (sb_fund > 0) {
                mVals.add("有公积金");
            }
            if (house > 0) {
                mVals.add("有房产");
            }
            if (car > 0) {
                mVals.add("有车产");
            }
            if (zy_insurance > 0) {
                mVals.add("保单");
            }
            if (wld_money > 0) {
                mVals.add("微粒贷");
            }
            // If every flag is zero or below, the single label "无资产" is shown so the tag row is
            // never empty.
            if (mVals.size() == 0) {
                mVals.add("无资产");
            }

            final LayoutInflater mInflater = LayoutInflater.from(mContext);
            //为标签流设置适配器
            tf_value_label.setAdapter(new TagAdapter<String>(mVals.toArray(new String[mVals.size()])) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Inflated with attachToRoot false so the flow layout adds the returned view
                    // itself.
                    TextView tv = (TextView) mInflater.inflate(R.layout.circle_gray_label,
                            tf_value_label, false);
                    tv.setText(s);
                    return tv;
                }
            });
            // Hidden only here, after a successful parse, so the overlay covers the screen until
            // the details are filled in.
            rl_loading.setVisibility(View.GONE);
        }
    }

    @Override
    public void setListener() {
        mIvBack.setOnClickListener(this);
        iv_more.setOnClickListener(this);
        tv_share_all_order.setOnClickListener(this);

        // Each tab toggles the customer section, the accepts list, the empty view and the share
        // button together, so the two states never mix.
        rg_details.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_customer_details:
                        ll_customer_detail.setVisibility(View.VISIBLE);
                        rl_accepts.setVisibility(View.GONE);
                        // Hides the empty message and the share button, which belong only to the
                        // accepts tab.
                        rl_empty.setVisibility(View.GONE);
                        tv_share_all_order.setVisibility(View.GONE);
                        break;
                    case R.id.rb_order_details:
                        ll_customer_detail.setVisibility(View.GONE);
                        rl_accepts.setVisibility(View.VISIBLE);
                        // isEmpty picks the accepts-tab content: the "not yet found" message with
                        // no share button when nobody accepted, otherwise the share button.
                        if (isEmpty) {
                            tv_empty.setText("该订单还未被别人发现");
                            rl_empty.setVisibility(View.VISIBLE);
                            tv_share_all_order.setVisibility(View.GONE);
                        } else {
                            tv_share_all_order.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_more:
                // The popup drops down anchored below the ll_more header area.
                showWindow(ll_more);
                break;
            case R.id.tv_share_all_order:
                /**
                 * shareClient2AllTransferAccept
                 * 共享客户电话给已接单的所有信贷经理
                 */
                final CommonDialog dialog = new CommonDialog(this);
                dialog.setTittle("共享客户");
                dialog.setContent("您甩单客户的电话将被共享给已接单的信贷经理，是否进行共享？");
                dialog.setCanceledOnTouchOutside(true);
                dialog.setOnOkListener(new CommonDialog.OnOkListener() {
                    @Override
                    public void onOk() {
                        // Sends the id of the first accept entry, not the Intent id or orderId.
                        shareOrderToAllAccept(largeCreditTransferId);
                        dialog.dismiss();
                    }
                });
                // The dialog is not shown if the activity is already finishing, since it would
                // have no live window to attach to.
                if (!isFinishing()) {
                    dialog.show();
                }
                break;
        }
    }

    /**
     * @param largeCreditTransferId 针对此单id
     *                              共享给所有已经接单的人
     */
    private void shareOrderToAllAccept(String largeCreditTransferId) {
        RequestInter requestInter = new RequestInter(this);
        String url = Constants.XINDAIKE_POST_ORDER + "shareClient2AllTransferAccept";
        Map<String, Object> parameters = new HashMap<>();
        // The server is given largeCreditTransferId, which is null if the accepts list was empty
        // or has not loaded yet.
        parameters.put("id", largeCreditTransferId);
        requestInter.getData(url, false, parameters);
        requestInter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String data) {
                KLog.e(data);
                Gson gson = new Gson();
                CommonBean commonBean = gson.fromJson(data, CommonBean.class);
                // On success a ShareOrderSuccessEvent is posted; shareOrderSuccess reloads the
                // accepts list when that event is delivered here. A failed or unsuccessful
                // response only logs.
                if (commonBean.isSuccess()) {
                    Toast.makeText(MyPostOrderDetailsActivity.this, "共享成功", Toast.LENGTH_SHORT).show();
                    ShareOrderSuccessEvent shareOrderSuccessEvent = new ShareOrderSuccessEvent();
                    EventBus.getDefault().post(shareOrderSuccessEvent);
                }
            }

            @Override
            public void parseErrorData(String data) {
                KLog.e(data);
            }
        });
    }

    //共享成功后重新获取接单详情
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareOrderSuccess(ShareOrderSuccessEvent shareOrderSuccessEvent) {
        if (shareOrderSuccessEvent != null) {
            getAcceptDetails(id);
        }
    }


    private void showWindow(View parent) {
        // The layout and its four views are looked up only on first use; later calls reuse the
        // cached popup.
        if (popupWindow == null) {
            View view = View.inflate(this, R.layout.my_post_order_state_layout,
                    null);
            popupWindow = new MyPopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            ll_dismiss = (LinearLayout) view.findViewById(R.id.ll_dismiss);
            ll_pop = (LinearLayout) view.findViewById(R.id.ll_pop);
            tv_post_success = (TextView) view.findViewById(R.id.tv_post_success);
            tv_post_cancel = (TextView) view.findViewById(R.id.tv_post_cancel);
        }
        // 使其聚集
        popupWindow.setFocusable(true);
        // 设置允许在外点击消失
        popupWindow.setOutsideTouchable(true);
        // 设置背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(parent);

        // 菜单项的pupWindow
        tv_post_success.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                final CommonDialog dialog = new CommonDialog(MyPostOrderDetailsActivity.this);
                dialog.setTittle("甩单成功");
                dialog.setContent("您的订单甩单成功后，其他信贷经理将不能购买此甩单了，是否确定甩单成功？");
                // Confirming here only shows a toast; no request is sent and the order state is
                // not changed.
                dialog.setOnOkListener(new CommonDialog.OnOkListener() {
                    @Override
                    public void onOk() {
                        Toast.makeText(MyPostOrderDetailsActivity.this, "成功", Toast.LENGTH_SHORT).show();
                    }
                });
                dialog.show();
            }
        });

        tv_post_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                final CommonDialog dialogCancel = new CommonDialog(MyPostOrderDetailsActivity.this);
                dialogCancel.setTittle("甩单关闭");
                dialogCancel.setContent("您的订单关闭后,其他信贷经理将不能接此甩单了，是否确定甩单关闭？");
                // The dialog is dismissed before closeOrder runs, and the result is reported by a
                // toast from closeOrder's listener.
                dialogCancel.setOnOkListener(new CommonDialog.OnOkListener() {
                    @Override
                    public void onOk() {
                        dialogCancel.dismiss();
                        /**
                         * 关闭甩单
                         */
                        closeOrder(orderId);
                    }
                });
                dialogCancel.show();
            }
        });

        // Both the outer dismiss area and the popup body close the popup on tap.
        ll_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        ll_pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 关闭甩单
     *
     * @param orderId
     */
    private void closeOrder(String orderId) {
        // Logs the id being closed; it is orderId from the details response, not the Intent id.
        KLog.e("订单id--" + orderId);
        RequestInter requestInter = new RequestInter(this);
        // Closing calls deleteLargeCreditTransfer with the order's id.
        String url = Constants.XINDAIKE_POST_ORDER + "deleteLargeCreditTransfer";
        Map<String,Object> parameters=new HashMap<>();
        parameters.put("id",orderId);
        requestInter.getData(url, false, parameters);
        requestInter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String data) {
                KLog.e(data);
                Gson gson=new Gson();
                CommonBean commonBean=gson.fromJson(data,CommonBean.class);
                // Only a success flag posts CloseOrderSuccessEvent for other subscribers; this
                // screen itself stays open and does not refresh.
                if(commonBean.isSuccess()){
                    Toast.makeText(MyPostOrderDetailsActivity.this, "关闭成功", Toast.LENGTH_SHORT).show();
                    //发送订单已关闭的事件
                    CloseOrderSuccessEvent closeOrderSuccessEvent = new CloseOrderSuccessEvent();
                    EventBus.getDefault().post(closeOrderSuccessEvent);
                }
            }

            @Override
            public void parseErrorData(String data) {
                KLog.e(data);
                // A failed request shows a toast, while a response whose success flag is false
                // shows nothing.
                Toast.makeText(MyPostOrderDetailsActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
