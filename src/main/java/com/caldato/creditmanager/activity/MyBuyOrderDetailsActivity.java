/*
 * Shows the details of one order the user has accepted. The "transferAcceptId" extra is sent to
 * getOrderDetails, and parseOrderDetailsData fills the credit manager header, the customer fields
 * and the asset tags. It then passes the stored largeCreditTransferId to getAcceptDetails, whose
 * parser fills the accepts list and sets isEmpty. Click handlers and the tab switch read the
 * fields that parsing writes (name, userId, mobile, judgeScore and others), so before the first
 * successful response they still hold null. A JudgeSuccessEvent delivered on the main thread runs
 * initData again, which restarts the whole request chain.
 */
package com.caldato.creditmanager.activity;

import android.content.Intent;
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
import com.caldato.creditmanager.adapter.PostOrderAcceptsAdapter;
import com.caldato.creditmanager.bean.AcceptsDetailsBean;
import com.caldato.creditmanager.bean.MyBuyOrderDetailsBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.event.JudgeSuccessEvent;
import com.caldato.creditmanager.utils.CallPhoneUtils;
import com.caldato.creditmanager.utils.CooperateTypeUtils;
import com.caldato.creditmanager.utils.DateDistanceUtils;
import com.caldato.creditmanager.utils.DensityUtils;
import com.caldato.creditmanager.utils.klog.KLog;
import com.caldato.creditmanager.view.DividerItemDecoration;
import com.google.gson.Gson;
import com.wang.avi.AVLoadingIndicatorView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述：我的买单详情
 */
public class MyBuyOrderDetailsActivity extends BaseActivity implements View.OnClickListener {


    private LinearLayout mIvBack;
    private TextView mTvTitle;
    private TextView mTvMore;
    private RelativeLayout rl_title;

    /**
     * Holds the transferAcceptId extra and is sent as "orderId" to the complaint and evaluation
     * screens.
     */
    private String orderId;
    private TextView tv_target;
    private TextView tv_name;
    private TextView tv_score;
    private TagFlowLayout tf_layout;
    private TextView tv_phone_num;
    private TextView tv_call_phone;
    private TextView tv_im;
    private TextView tv_evaluate;
    private TextView tv_work_type;
    private TextView tv_address;
    private TextView tv_time;
    private TextView tv_cooperation_type;
    private LinearLayout ll_label;
    private TagFlowLayout tf_value_label;
    private TextView tv_customer_desc;
    private TextView tv_cus_phone;
    /**
     * Customer mobile from the transfer; any '*' in it marks it as masked, which hides the call
     * row and blocks dialing from tv_cus_phone.
     */
    private String mobile;
    /**
     * Sent as "id" to CustomerDetailsActivity, so that screen is keyed by the deal id rather than
     * by orderId.
     */
    private String largeCreditDealId;
    private TextView tv_details;
    private ImageView iv_call_phone;
    /**
     * Set only when the account phone is non-empty, so tv_call_phone may dial with null.
     */
    private String creditPhone;
    private String name;
    private RecyclerView rv_accepts;
    private PostOrderAcceptsAdapter acceptsAdapter;
    private LinearLayout ll_call;
    private RadioGroup rg_details;
    private RadioButton rb_customer_details;
    private RadioButton rb_order_details;
    private LinearLayout ll_customer_detail;
    private RelativeLayout rl_accepts;
    /**
     * Stays null until an accepts response parses successfully; the tab handler uses null to
     * decide whether to request the list again.
     */
    private List<AcceptsDetailsBean.DataBean.ListDataBean> listData;
    /**
     * True only after a successful accepts response with no items; read when the order tab is
     * selected to show rl_empty.
     */
    private boolean isEmpty=false;
    private RelativeLayout rl_empty;
    private String userId;
    private String judgeScore;
    private String judgeFlags;
    /**
     * Key for the accepts request, taken from the order details response.
     */
    private String largeCreditTransferId;
    private RelativeLayout rl_loading;
    private AVLoadingIndicatorView av_loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_buy_order_details);
        // initView must run before initData, because the request callbacks write into the views
        // found here.
        initView();
        initData();
        setListener();
    }

    @Override
    public void initView() {
        mIvBack = (LinearLayout) findViewById(R.id.ll_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvMore = (TextView) findViewById(R.id.tv_more);
        rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        tv_target = (TextView) findViewById(R.id.tv_target);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_score = (TextView) findViewById(R.id.tv_score);
        tf_layout = (TagFlowLayout) findViewById(R.id.tf_layout);
        tv_phone_num = (TextView) findViewById(R.id.tv_phone_num);
        tv_call_phone = (TextView) findViewById(R.id.tv_call_phone);
        tv_im = (TextView) findViewById(R.id.tv_im);
        tv_evaluate = (TextView) findViewById(R.id.tv_evaluate);
        tv_work_type = (TextView) findViewById(R.id.tv_work_type);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_cooperation_type = (TextView) findViewById(R.id.tv_cooperation_type);
        ll_label = (LinearLayout) findViewById(R.id.ll_label);
        tf_value_label = (TagFlowLayout) findViewById(R.id.tf_value_label);
        tv_customer_desc = (TextView) findViewById(R.id.tv_customer_desc);
        tv_cus_phone = (TextView) findViewById(R.id.tv_cus_phone);
        ll_call = (LinearLayout) findViewById(R.id.ll_call);
        tv_details = (TextView) findViewById(R.id.tv_details);
        iv_call_phone = (ImageView) findViewById(R.id.iv_call_phone);
        rv_accepts = (RecyclerView) findViewById(R.id.rv_accepts);
        rl_empty = (RelativeLayout) findViewById(R.id.rl_empty);
        av_loading = (AVLoadingIndicatorView) findViewById(R.id.av_loading);
        rl_loading = (RelativeLayout)findViewById(R.id.rl_loading);
        rv_accepts.setLayoutManager(new LinearLayoutManager(this));
        // Thin divider between accept rows, with its 0.5dp height converted to pixels by
        // DensityUtils.
        rv_accepts.addItemDecoration(new DividerItemDecoration(this,
                0, DensityUtils.dp2px(this, 0.5f),
                getResources().getColor(R.color.divider_gray)));

        rg_details = (RadioGroup) findViewById(R.id.rg_details);
        rb_customer_details = (RadioButton) findViewById(R.id.rb_customer_details);
        rb_order_details = (RadioButton) findViewById(R.id.rb_order_details);
        ll_customer_detail = (LinearLayout) findViewById(R.id.ll_customer_detail);
        rl_accepts = (RelativeLayout) findViewById(R.id.rl_accepts);

        mTvTitle.setText("我的接单");
        // The "more" text is relabelled as the complaint entry, which onClick opens under
        // R.id.tv_more.
        mTvMore.setText("投诉");
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        String transferAcceptId = intent.getStringExtra("transferAcceptId");
        KLog.e("transferAcceptId---" + transferAcceptId);
        // A missing or empty extra means no request is made and the layout keeps its defaults.
        if (!TextUtils.isEmpty(transferAcceptId)) {
            getOrderDetails(transferAcceptId);
            orderId = transferAcceptId;
        }
    }

    /*接单详情数据*/
    private void getAcceptDetails(String id) {
        RequestInter inter = new RequestInter(this);
        String url = Constants.XINDAIKE_POST_ORDER + "getTransferAccepts";
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        inter.getData(url, false, map);
        // Only the success path parses; the error path just logs.
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {
            }

            @Override
            public void parseData(String result) {
                KLog.e(result);
                parseAcceptsData(result);
            }

            @Override
            public void parseErrorData(String result) {
                // A failed accepts request leaves listData null, so the next switch to the order
                // tab tries again.
                KLog.e(result);
            }
        });
    }

    private void parseAcceptsData(String result) {
        Gson gson = new Gson();
        AcceptsDetailsBean acceptsDetailsBean = gson.fromJson(result, AcceptsDetailsBean.class);
        // An unsuccessful response changes neither listData nor isEmpty.
        if (acceptsDetailsBean.isSuccess()) {
            listData = acceptsDetailsBean.getData().getListData();
            // For three items the tab reads "接单详情(3)", and a new adapter is built around the same
            // list each time this succeeds.
            if (listData != null && listData.size() > 0) {
                isEmpty=false;
                rb_order_details.setText("接单详情("+listData.size()+")");
                acceptsAdapter = new PostOrderAcceptsAdapter(R.layout.post_order_accepts_item_layout, listData, this);
                rv_accepts.setAdapter(acceptsAdapter);
            }else{
                // This branch also runs when the list comes back empty but non-null; listData is
                // then non-null, so the tab handler will not request it again.
                isEmpty=true;
            }
        }
    }

    /*主单详情接口*/
    private void getOrderDetails(String id) {
        RequestInter inter = new RequestInter(this);
        String url = Constants.XINDAIKE_POST_ORDER + "getTransferAccept";
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        inter.getData(url, false, map);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {
                // The spinner is shown at request start, and both response paths hide it.
                av_loading.setVisibility(View.VISIBLE);
            }

            @Override
            public void parseData(String result) {
                KLog.e(result);
                av_loading.setVisibility(View.GONE);
                parseOrderDetailsData(result);
            }

            @Override
            public void parseErrorData(String result) {
                KLog.e(result);
                av_loading.setVisibility(View.GONE);
                // Only av_loading is hidden here; rl_loading is hidden only at the end of a
                // successful parse.
                Toast.makeText(MyBuyOrderDetailsActivity.this,"请求数据失败",Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void parseOrderDetailsData(String result) {
        Gson gson = new Gson();
        MyBuyOrderDetailsBean buyOrderDetailsBean = gson.fromJson(result, MyBuyOrderDetailsBean.class);
        // A successful response must carry item, largeCreditTransfer, and its userInformationBase
        // and accountUserForBaseInfo, since each is dereferenced directly.
        if (buyOrderDetailsBean.isSuccess()) {
            MyBuyOrderDetailsBean.DataBean.ItemBean item = buyOrderDetailsBean.getData().getItem();
            item.getUserInformationBase();
            MyBuyOrderDetailsBean.DataBean.ItemBean.LargeCreditTransferBean largeCreditTransfer = item.getLargeCreditTransfer();
            // The manager's name and user id come from the transfer's userInformationBase, while
            // score, flags and phone come from accountUserForBaseInfo.
            MyBuyOrderDetailsBean.DataBean.ItemBean.LargeCreditTransferBean.UserInformationBaseBean userInformationBase1 = largeCreditTransfer.getUserInformationBase();
            MyBuyOrderDetailsBean.DataBean.ItemBean.LargeCreditTransferBean.AccountUserForBaseInfoBeanX accountUserForBaseInfo = largeCreditTransfer.getAccountUserForBaseInfo();
            // These two ids drive later navigation (customer details) and the accepts request at
            // the end of this method.
            largeCreditDealId = item.getLargeCreditDealId();
            largeCreditTransferId = item.getLargeCreditTransferId();
            name = userInformationBase1.getName();
            userId = userInformationBase1.getUserId();
            judgeScore = accountUserForBaseInfo.getJudgeScore();
            judgeFlags = accountUserForBaseInfo.getJudgeFlags();
            String phone = accountUserForBaseInfo.getPhone();
            KLog.e("operatorId--" + userId);
            KLog.e("largeCreditDealId--" + largeCreditDealId);
            KLog.e("largeCreditTransferId--" + largeCreditTransferId);

            String work_type = largeCreditTransfer.getProfession_description();
            String work_city_name = largeCreditTransfer.getWork_city_name();
            String transferCreateTime = largeCreditTransfer.getTransferCreateTime();
            String cooperateType = CooperateTypeUtils.transformType(largeCreditTransfer.getCooperateType());
            int social_security = largeCreditTransfer.getSb_security();
            int accumulation_fund = largeCreditTransfer.getSb_fund();
            int house_property = largeCreditTransfer.getHouse();
            int car = largeCreditTransfer.getCar();
            int insurance = largeCreditTransfer.getZy_insurance();
            int wld_money = largeCreditTransfer.getWld_money();
            String customer_desc = largeCreditTransfer.getDescribeContent();
            mobile = largeCreditTransfer.getMobile();

            if (!TextUtils.isEmpty(name)) {
                tv_name.setText(name);
                // The avatar placeholder shows the first character of the name, e.g. "Abc" gives
                // "A".
                tv_target.setText(name.substring(0, 1));
            }

            if (!TextUtils.isEmpty(judgeScore)) {
                // Rounds to one decimal: "4.56" becomes 45.6, rounds to 46 and divides back to
                // 4.6. The score must be a parseable number, or parseFloat throws
                // NumberFormatException.
                float score = (float) Math.round(Float.parseFloat(judgeScore) * 10) / 10;
                tv_score.setText(score + "");//转分
            }
            if (!TextUtils.isEmpty(phone)) {
                creditPhone = phone;
                tv_phone_num.setText(phone);
            }
            tv_work_type.setText(work_type);
            tv_address.setText("【" + work_city_name + "】");
            // The raw creation time is turned into a relative distance text by DateDistanceUtils.
            tv_time.setText(DateDistanceUtils.getDateDistance(transferCreateTime));//转换时间
            tv_cooperation_type.setText(cooperateType);
            tv_customer_desc.setText(customer_desc);

            //传入mobile显示客户电话
            if (mobile.contains("*")) {
                // A masked mobile gets a grey hint to contact the credit manager instead, and the
                // call row is hidden. mobile must be non-null for the contains check above.
                tv_cus_phone.setText("请联系信贷经理获取客户电话");
                tv_cus_phone.setTextColor(getResources().getColor(R.color.text_simple_gray));
                ll_call.setVisibility(View.GONE);
            } else {
                // An unmasked number is shown as-is, and tapping it dials through onClick.
                tv_cus_phone.setText(mobile);
            }

            //社保
            List<String> list = new ArrayList<>();
            // Each asset counter counts as present when it is above zero, and the order of these
            // checks fixes the tag order: sb_security 1 and car 2 with the rest 0 give ["有社保",
            // "有车产"].
            if (social_security > 0) {
                list.add("有社保");
            }
            //公积金
            if (accumulation_fund > 0) {
                list.add("有公积金");
            }
            //房产
            if (house_property > 0) {
                list.add("有房产");
            }
            //车产
            if (car > 0) {
                list.add("有车产");
            }
            //保险
            if (insurance > 0) {
                list.add("保单");
            }
            //微粒贷
            if (wld_money > 0) {
                list.add("微粒贷");
            }
            if (list.size() == 0) {
                // The "无资产" placeholder still goes to the adapter, but the whole ll_label row is
                // hidden, so it is not visible.
                list.add("无资产");
                ll_label.setVisibility(View.GONE);
            }
            //显示所有标签
            final LayoutInflater mInflater = LayoutInflater.from(mContext);
            // The list is copied into an array for TagAdapter, and each tag is inflated from
            // circle_gray_label without attaching, so that the flow layout adds it itself.
            tf_value_label.setAdapter(new TagAdapter<String>(list.toArray(new String[list.size()])) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.circle_gray_label,
                            tf_value_label, false);
                    tv.setText(s);
                    return tv;
                }
            });
            if (!TextUtils.isEmpty(judgeFlags)) {
                //显示信贷经理的标签
                String[] split = judgeFlags.split(",");
                // judgeFlags is comma-separated: "a,b" gives two blue tags, and "a,,b" gives an
                // empty middle tag, since String.split keeps inner empty segments.
                tf_layout.setAdapter(new TagAdapter<String>(split) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) mInflater.inflate(R.layout.right_angle_blue_label,
                                tf_layout, false);
                        tv.setText(s);
                        return tv;
                    }
                });
            }

            // The overlay is removed only after every field has been filled.
            rl_loading.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(largeCreditTransferId)){
                // Chains the second request, so the accepts list loads as soon as the order is
                // parsed and not only when its tab is chosen.
                getAcceptDetails(largeCreditTransferId);
            }
        }
    }

    @Override
    public void setListener() {
        mIvBack.setOnClickListener(this);
        mTvMore.setOnClickListener(this);
        rl_title.setOnClickListener(this);
        tv_call_phone.setOnClickListener(this);
        tv_im.setOnClickListener(this);
        tv_evaluate.setOnClickListener(this);
        tv_details.setOnClickListener(this);
        tv_cus_phone.setOnClickListener(this);
        iv_call_phone.setOnClickListener(this);
        // Switching tabs toggles the customer panel and the accepts panel.
        rg_details.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_customer_details:
                        ll_customer_detail.setVisibility(View.VISIBLE);
                        rl_accepts.setVisibility(View.GONE);
                        // The empty view is hidden on the customer tab so that it does not cover
                        // the customer panel.
                        rl_empty.setVisibility(View.GONE);
                        break;
                    case R.id.rb_order_details:
                        ll_customer_detail.setVisibility(View.GONE);
                        rl_accepts.setVisibility(View.VISIBLE);
                        if (isEmpty){
                            rl_empty.setVisibility(View.VISIBLE);
                        }
                        // Lazily loads the accepts list when an earlier attempt failed or never
                        // ran; a successful empty response leaves listData non-null and is not
                        // fetched again.
                        if (listData == null && !TextUtils.isEmpty(largeCreditTransferId)) {
                            getAcceptDetails(largeCreditTransferId);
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
            case R.id.tv_more:
                // The complaint screen receives the order id and the manager name.
                Intent tousu = new Intent(this, ComplainActivity.class);
                tousu.putExtra("orderId", orderId);
                tousu.putExtra("name", name);
                startActivity(tousu);
                break;
            case R.id.rl_title:
                // Tapping the title bar opens the manager profile with the id, name, score and
                // flags stored during parsing.
                Intent intentInfo = new Intent(this, CreditManagerInfoActivity.class);
                intentInfo.putExtra("id", userId);
                intentInfo.putExtra("name", name);
                intentInfo.putExtra("judgeScore", judgeScore);
                intentInfo.putExtra("judgeFlags", judgeFlags);
                startActivity(intentInfo);
                break;
            case R.id.tv_call_phone:
                CallPhoneUtils.callPhone(this, creditPhone);
                break;
            case R.id.tv_im:
                // Chat does nothing but show a notice toast.
                Toast.makeText(this, "聊天功能暂未开通，敬请关注，感谢您的一直支持", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_evaluate:
                Intent intent1 = new Intent(this, EvaluateActivity.class);
                intent1.putExtra("orderId", orderId);
                intent1.putExtra("name", name);
                startActivity(intent1);
                break;
            case R.id.tv_details:
                Intent intentDetails = new Intent(this, CustomerDetailsActivity.class);
                intentDetails.putExtra("id", largeCreditDealId);
                startActivity(intentDetails);
                break;
            case R.id.tv_cus_phone:
                // Dials only a known, unmasked customer number.
                if (mobile != null && !mobile.contains("*")) {
                    CallPhoneUtils.callPhone(this, mobile);
                }
                break;
            case R.id.iv_call_phone:
                CallPhoneUtils.callPhone(this, mobile);
                break;
            default:
                break;
        }
    }

    /*评价成功之后刷新界面*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void judgeSuccess(JudgeSuccessEvent event){
        if (event!=null){
            // Re-reads the same intent extra and requests the order details again, which in turn
            // requests the accepts list again.
            initData();
        }
    }
}
