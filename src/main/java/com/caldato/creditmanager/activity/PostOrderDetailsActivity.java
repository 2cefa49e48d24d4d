/*
 * Shows the details of one transferred order and lets the signed-in user pay to take it. The order
 * id arrives as the "id" intent extra, and initData starts three separate requests: the order
 * details, the current taking price and the list of accepts. Each response parser writes into
 * shared fields and views. Tapping the buy button fetches usable red packets and opens a PayDialog
 * priced from the fetched price; on confirmation it calls buyLargeCreditTransfer, whose response
 * goes through the same detail parser with isBuy set. EventBus events update the dialog's price
 * after a red packet is chosen and reload the data after a share succeeds.
 */
package com.caldato.creditmanager.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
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
import com.caldato.creditmanager.bean.PostOrderDetailsBean;
import com.caldato.creditmanager.bean.TakingOrderBean;
import com.caldato.creditmanager.bean.ValidRedPacket;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.ParseActivity;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.event.RedPacketEvent;
import com.caldato.creditmanager.event.RefreshBalanceEvent;
import com.caldato.creditmanager.event.ShareOrderSuccessEvent;
import com.caldato.creditmanager.utils.CooperateTypeUtils;
import com.caldato.creditmanager.utils.DateDistanceUtils;
import com.caldato.creditmanager.utils.DensityUtils;
import com.caldato.creditmanager.utils.klog.KLog;
import com.caldato.creditmanager.view.CallCustomerPhoneDialog;
import com.caldato.creditmanager.view.DividerItemDecoration;
import com.caldato.creditmanager.view.PayDialog;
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
 * Fields below are filled by the response parsers and read later by the click handlers, so a
 * handler sees empty values until the matching response has been parsed.
 */
public class PostOrderDetailsActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout mIvBack;
    private TextView mTvTitle;
    private TextView mTvMore;
    private ImageView iv_more;
    private RelativeLayout rl_title;
    private TextView tv_target;
    private TextView tv_name;
    private TextView tv_score;
    private TagFlowLayout tf_layout;
    private TextView tv_work_type;
    private TextView tv_address;
    private TextView tv_time;
    private TextView tv_cooperation_type;
    private LinearLayout ll_label;
    private TagFlowLayout tf_value_label;
    private TextView tv_customer_desc;
    /**
     * User id of the person who posted the order, taken from userInformationBase; it is forwarded
     * with name, judgeScore, judgeFlags and phone to CreditManagerInfoActivity when the title bar
     * is tapped.
     */
    private String id;
    private String name;
    /**
     * Contact phone as returned by the server; a value containing "*" is treated as masked, and
     * any other non-empty value as the number of an order this user already holds.
     */
    private String operatorPhone;
    private String judgeScore;
    private String judgeFlags;
    private String phone;
    private TextView tv_phone_num;
    private TextView iv_call_phone;
    private TextView iv_send_msg;
    /**
     * Asset labels built from the item's numeric flags; each call of parseDetailsData with isBuy
     * false appends to this list.
     */
    private List<String> values = new ArrayList<>();
    private TextView tv_need_nb;
    private Button btn_buy;
    private RadioGroup rg_details;
    private RadioButton rb_customer_details;
    private RadioButton rb_order_details;
    private LinearLayout ll_customer_detail;
    private LinearLayout ll_desc_details;
    private RelativeLayout rl_accepts;
    private RecyclerView rv_accepts;
    private PostOrderAcceptsAdapter acceptsAdapter;
    private RelativeLayout rl_empty;
    /**
     * Set from the details response and passed to AcceptOrderSuccessActivity after a successful
     * purchase.
     */
    private String transferAcceptId;
    /**
     * Order id that pay() sends, so parseDetailsData must have filled it before the buy request
     * goes out.
     */
    private String orderId;
    /**
     * True only in the response path of pay(); parseDetailsData uses it to show the success toast,
     * post RefreshBalanceEvent, open the success page and skip rebuilding the tag lists.
     */
    private boolean isBuy = false;
    /**
     * Taking price in 牛币 parsed from getTransferPrice; it stays 0 until that response arrives, and
     * while it is 0 the dialog's price texts are not set.
     */
    private int price;
    /**
     * Set by parseAcceptsData; decides whether the empty view appears when the accepts tab is
     * selected.
     */
    private boolean isEmpty = false;
    private PayDialog payDialog;
    /**
     * Id of the red packet chosen on RedPacketActivity, delivered through RedPacketEvent and sent
     * with the buy request; it stays null if none was chosen.
     */
    private String redPacketId;
    private RelativeLayout rl_loading;
    private AVLoadingIndicatorView av_loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must bind the views before initData and setListener run, since both use those
        // fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_order_details);
        initView();
        initData();
        setListener();
    }

    @Override
    public void initView() {
        mTvTitle = findViewById(R.id.tv_title);
        mIvBack = findViewById(R.id.ll_back);
        mTvMore = findViewById(R.id.tv_more);
        iv_more = findViewById(R.id.iv_more);
        rl_title = findViewById(R.id.rl_title);
        tv_target = findViewById(R.id.tv_target);
        tv_name = findViewById(R.id.tv_name);
        tv_score = findViewById(R.id.tv_score);
        tf_layout = findViewById(R.id.tf_layout);
        tv_work_type = findViewById(R.id.tv_work_type);
        tv_address = findViewById(R.id.tv_address);
        tv_time = findViewById(R.id.tv_time);
        tv_cooperation_type = findViewById(R.id.tv_cooperation_type);
        ll_label = findViewById(R.id.ll_label);
        tf_value_label = findViewById(R.id.tf_value_label);
        tv_customer_desc = findViewById(R.id.tv_customer_desc);
        tv_phone_num = findViewById(R.id.tv_phone_num);
        iv_call_phone = findViewById(R.id.iv_call_phone);
        iv_send_msg = findViewById(R.id.iv_send_msg);
        tv_need_nb = findViewById(R.id.tv_need_nb);
        rg_details = findViewById(R.id.rg_details);
        rb_customer_details = findViewById(R.id.rb_customer_details);
        rb_order_details = findViewById(R.id.rb_order_details);
        ll_customer_detail = findViewById(R.id.ll_customer_detail);
        ll_desc_details = findViewById(R.id.ll_desc_details);
        rl_accepts = findViewById(R.id.rl_accepts);
        rv_accepts = findViewById(R.id.rv_accepts);
        rl_empty = findViewById(R.id.rl_empty);
        btn_buy = findViewById(R.id.btn_buy);
        av_loading = findViewById(R.id.av_loading);
        rl_loading = findViewById(R.id.rl_loading);
        // A single PayDialog is reused for every purchase attempt, and redpacketSelect updates its
        // texts in place.
        payDialog = new PayDialog(this);
        // The accepts list is vertical, with a half-dp gray divider between rows.
        rv_accepts.setLayoutManager(new LinearLayoutManager(this));
        rv_accepts.addItemDecoration(new DividerItemDecoration(this, 0,
                DensityUtils.dp2px(this, 0.5f), getResources().getColor(R.color.divider_gray)));
        mTvTitle.setText("甩单详情");
        mTvMore.setVisibility(View.GONE);
        iv_more.setImageResource(R.drawable.icon_i_want_post);
        iv_more.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        // This local shadows the orderId field; the field is filled only from the details
        // response.
        String orderId = getIntent().getStringExtra("id");
        KLog.e("订单id---" + orderId);
        // A missing or empty extra sends no request, so the page keeps its layout defaults.
        if (!TextUtils.isEmpty(orderId)) {
            getOrderDetails(orderId);
            getOrderPrice();
            getAcceptDetails(orderId);

        }
    }

    /**
     * Loads the users who accepted this order and hands the JSON to parseAcceptsData; a failure
     * only shows a toast.
     */
    private void getAcceptDetails(String orderId) {
        RequestInter inter = new RequestInter(this);
        String url = Constants.XINDAIKE_POST_ORDER + "getTransferAccepts";
        Map<String, String> params = new HashMap<>();
        params.put("id", orderId);
        inter.getData(url, false, params);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void parseData(String data) {
                KLog.e(data);
                parseAcceptsData(data);
            }

            @Override
            public void parseErrorData(String data) {
                KLog.e(data);
                Toast.makeText(PostOrderDetailsActivity.this, "请求数据失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void startLoading() {
            }
        });

    }

    /**
     * A successful response with a non-empty list puts the count in the tab title (three entries
     * give "接单详情(3)") and sets a new adapter in place of any earlier one. An empty or null list
     * sets isEmpty, so the accepts tab shows rl_empty. A response whose success flag is false
     * changes nothing.
     */
    private void parseAcceptsData(String data) {
        AcceptsDetailsBean acceptsDetailsBean = new Gson().fromJson(data, AcceptsDetailsBean.class);
        if (acceptsDetailsBean.isSuccess()) {
            List<AcceptsDetailsBean.DataBean.ListDataBean> listData = acceptsDetailsBean.getData().getListData();
            if (listData != null && listData.size() > 0) {
                isEmpty = false;
                rb_order_details.setText("接单详情(" + listData.size() + ")");
                acceptsAdapter = new PostOrderAcceptsAdapter(R.layout.post_order_accepts_item_layout, listData, this);
                rv_accepts.setAdapter(acceptsAdapter);
            } else {
                isEmpty = true;
            }
        }
    }

    /**
     * Loads the order itself; startLoading shows the indicator, and both success and failure hide
     * it. The success path always renders with isBuy false.
     */
    private void getOrderDetails(String orderId) {
        RequestInter inter = new RequestInter(this);
        String url = Constants.XINDAIKE_POST_ORDER + "getLargeCreditTransfer";
        Map<String, String> params = new HashMap<>();
        params.put("id", orderId);
        inter.getData(url, false, params);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void parseData(String data) {
                KLog.e(data);
                av_loading.setVisibility(View.GONE);
                isBuy = false;
                parseDetailsData(data, isBuy);
            }

            @Override
            public void parseErrorData(String data) {
                KLog.e(data);
                av_loading.setVisibility(View.GONE);
                Toast.makeText(PostOrderDetailsActivity.this, "请求数据失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void startLoading() {
                av_loading.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Renders a response from either getLargeCreditTransfer or buyLargeCreditTransfer, both parsed
     * as PostOrderDetailsBean; nothing happens unless the success flag is set.
     */
    private void parseDetailsData(String data, boolean isBuy) {
        PostOrderDetailsBean postOrderDetailsBean = new Gson().fromJson(data, PostOrderDetailsBean.class);
        if (postOrderDetailsBean.isSuccess()) {
            PostOrderDetailsBean.DataBean dataBean = postOrderDetailsBean.getData();
            PostOrderDetailsBean.DataBean.ItemBean item = dataBean.getItem();
            // pay() and the success page rely on the ids saved here.
            transferAcceptId = dataBean.getTransferAcceptId();
            this.orderId = item.getId();
            PostOrderDetailsBean.DataBean.ItemBean.UserInformationBaseBean userInformationBase = item.getUserInformationBase();
            name = userInformationBase.getName();
            id = userInformationBase.getUserId();
            String operatorId = item.getOperatorId();
            PostOrderDetailsBean.DataBean.ItemBean.AccountUserForBaseInfoBean accountUserForBaseInfo = item.getAccountUserForBaseInfo();
            judgeScore = accountUserForBaseInfo.getJudgeScore();
            judgeFlags = accountUserForBaseInfo.getJudgeFlags();
            phone = accountUserForBaseInfo.getPhone();
            String professionDes = item.getProfession_description();

            String workCityName = item.getWork_city_name();
            String transferCreateTime = item.getTransferCreateTime();
            String cooperateType = item.getCooperateType();
            int sb_security = item.getSb_security();
            int sb_fund = item.getSb_fund();
            int house = item.getHouse();
            int car = item.getCar();
            int zy_insurance = item.getZy_insurance();
            int wld_money = item.getWld_money();
            operatorPhone = item.getOperatorPhone();
            // Purchase path: confirms the purchase, asks subscribers to refresh the balance, and
            // opens the success page with the accept id and this order's id.
            if (isBuy) {
                Toast.makeText(this, "接单成功", Toast.LENGTH_SHORT).show();
                RefreshBalanceEvent refreshBalanceEvent = new RefreshBalanceEvent();
                EventBus.getDefault().post(refreshBalanceEvent);
                Intent intent = new Intent(this, AcceptOrderSuccessActivity.class);
                intent.putExtra("transferAcceptId", transferAcceptId);
                intent.putExtra("largeCreditTransferId", orderId);
                startActivity(intent);
            }
            if (!TextUtils.isEmpty(name)) {
                // The target text shows only the first character of the name.
                tv_target.setText(name.substring(0, 1));
                tv_name.setText(name);
            }
            if (!TextUtils.isEmpty(judgeScore)) {
                // Rounds the score to one decimal: "4.76" becomes 47.6, rounds to 48, then 4.8,
                // shown as "4.8分". A non-numeric score makes Float.parseFloat throw
                // NumberFormatException.
                float score = Math.round(Float.parseFloat(judgeScore) * 10) / 10f;
                tv_score.setText(score + "分");
            } else {
                tv_score.setVisibility(View.GONE);
            }
            tv_work_type.setText(professionDes);
            tv_address.setText("【" + workCityName + "】");
            tv_time.setText(DateDistanceUtils.getDateDistance(transferCreateTime));
            tv_cooperation_type.setText(CooperateTypeUtils.transformType(cooperateType));
            tv_customer_desc.setText(item.getDescribeContent());
            if (!TextUtils.isEmpty(operatorPhone)) {
                tv_phone_num.setText(operatorPhone);
                // An unmasked number means this user already holds the order. The button then
                // reads "已接单" and turns gray, and the call and message buttons are enabled with
                // their active backgrounds. parseInterData compares against that same text so the
                // pay dialog does not open.
                if (!operatorPhone.contains("*")) {
                    btn_buy.setText("已接单");
                    btn_buy.setBackgroundResource(R.drawable.button_bg_gray);
                    iv_call_phone.setEnabled(true);
                    iv_send_msg.setEnabled(true);
                    iv_call_phone.setBackgroundResource(R.drawable.order_details_phone);
                    iv_send_msg.setBackgroundResource(R.drawable.order_details_msg);
                }
            }
            KLog.e("id----" + operatorId);
            KLog.e("UserInfo.userId----" + UserInfo.userId);
            //判断自己甩的单子不能自己购买自己的
            if (operatorId.equals(UserInfo.userId)) {
                btn_buy.setVisibility(View.GONE);
            }
            // Tag lists are built only on a plain details load, not after a purchase.
            if (!isBuy) {
                // Each positive flag adds one label; for example, sb_security 1 and car 2 with the
                // rest 0 give ["有社保", "有车产"].
                if (sb_security > 0) {
                    values.add("有社保");
                }
                if (sb_fund > 0) {
                    values.add("有公积金");
                }

                if (house > 0) {
                    values.add("有房产");
                }

                if (car > 0) {
                    values.add("有车产");
                }

                if (zy_insurance > 0) {
                    values.add("保单");
                }

                if (wld_money > 0) {
                    values.add("微粒贷");
                }
                // When no flag is positive, a "无资产" placeholder is added and the whole label row
                // is hidden.
                if (values != null && values.size() == 0) {
                    values.add("无资产");
                    ll_label.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(judgeFlags)) {
                    // judgeFlags is a comma-separated list; "A,B" becomes two blue tags.
                    String[] str = judgeFlags.split(",");
                    final LayoutInflater mInflater = LayoutInflater.from(this);
                    tf_layout.setAdapter(new TagAdapter<String>(str) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            TextView tv = (TextView) mInflater.inflate(R.layout.right_angle_blue_label,
                                    tf_layout, false);
                            tv.setText(s);
                            return tv;
                        }
                    });
                }
                final LayoutInflater mInflater = LayoutInflater.from(this);
                // The adapter gets an array copy of values, so later additions to the list do not
                // show until a new adapter is set.
                tf_value_label.setAdapter(new TagAdapter<String>(values.toArray(new String[values.size()])) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) mInflater.inflate(R.layout.circle_gray_label,
                                tf_layout, false);
                        tv.setText(s);
                        return tv;
                    }
                });
            }
            // The full-page loading cover is hidden only after a successful parse.
            rl_loading.setVisibility(View.GONE);
        }
    }

    @Override
    public void setListener() {
        mIvBack.setOnClickListener(this);
        iv_more.setOnClickListener(this);
        rl_title.setOnClickListener(this);
        iv_call_phone.setOnClickListener(this);
        iv_send_msg.setOnClickListener(this);
        btn_buy.setOnClickListener(this);
        // Switching tabs swaps the customer and description sections for the accepts list. The
        // empty view appears only if an earlier accepts response set isEmpty, and choosing the
        // customer tab hides it again.
        rg_details.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                switch (checkId) {
                    case R.id.rb_customer_details:
                        ll_customer_detail.setVisibility(View.VISIBLE);
                        ll_desc_details.setVisibility(View.VISIBLE);
                        rl_accepts.setVisibility(View.GONE);
                        rl_empty.setVisibility(View.GONE);
                        break;
                    case R.id.rb_order_details:
                        ll_customer_detail.setVisibility(View.GONE);
                        ll_desc_details.setVisibility(View.GONE);
                        rl_accepts.setVisibility(View.VISIBLE);
                        if (isEmpty) {
                            rl_empty.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_more:
                // Posting an order requires a token; without one the login flow opens.
                if (!TextUtils.isEmpty(UserInfo.token)) {
                    intent = new Intent(this, IWantPostOrderActivity.class);
                    startActivity(intent);
                } else {
                    ParseActivity.toLogin(this);
                }
                break;
            case R.id.rl_title:
                intent = new Intent(this, CreditManagerInfoActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("name", name);
                intent.putExtra("judgeScore", judgeScore);
                intent.putExtra("judgeFlags", judgeFlags);
                intent.putExtra("phone", phone);
                startActivity(intent);
                break;
            case R.id.iv_call_phone:
                // The dialog shows a suggested opening line. On OK the dialer opens with the
                // number shown in tv_phone_num; if that text is empty, nothing happens and the
                // dialog stays open.
                final CallCustomerPhoneDialog dialog = new CallCustomerPhoneDialog(this);
                dialog.setContent("您好，我在" + UserInfo.AppName_Chinese + "平台上接了您甩的订单，现在跟您对接一下...");
                dialog.setOnOkListener(new CallCustomerPhoneDialog.OnOkListener() {
                    @Override
                    public void onOk() {
                        if (!TextUtils.isEmpty(tv_phone_num.getText().toString().trim())) {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
                                    + tv_phone_num.getText().toString().trim()));
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    }
                });
                // show() is skipped while the activity is finishing, because attaching a dialog
                // window to a finishing activity can fail.
                if (!this.isFinishing()) {
                    dialog.show();
                }
                break;
            case R.id.iv_send_msg:

                // Opens the SMS app addressed to the displayed number with a prefilled body;
                // nothing happens when no number is shown.
                if (!TextUtils.isEmpty(tv_phone_num.getText().toString().trim())) {
                    Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri
                            .parse("smsto:" + tv_phone_num.getText()
                                    .toString().trim()));
                    sendIntent.putExtra("sms_body", "您好！我是...");
                    startActivity(sendIntent);
                }
                break;
            case R.id.btn_buy:
                // Buying starts by fetching usable red packets; parseInterData then opens the pay
                // dialog.
                if (!TextUtils.isEmpty(UserInfo.token)) {
                    getCanUseRedPacket();
                } else {
                    ParseActivity.toLogin(this);
                }

                break;
        }
    }

    /**
     * Requests all currently valid red packets of the user; errors are only logged, so no dialog
     * appears.
     */
    private void getCanUseRedPacket() {

        RequestInter inter = new RequestInter(this);
        String url = Constants.XINDAIKE_LOAN_URL + "getAllRedPacketValid";
        inter.getData(url, false, null);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String data) {
                KLog.e(data);
                parseInterData(data);
            }

            @Override
            public void parseErrorData(String data) {
                KLog.e(data);
            }
        });
    }

    /**
     * Sets the dialog's red packet hint to the packet count, such as "2个红包可用", or to "0个红包可用" when
     * the list is empty. Packets are split by type into amount and free lists, whose sizes are
     * logged. The dialog is shown only for a signed-in user and an order whose button does not
     * read "已接单".
     */
    private void parseInterData(String data) {

        ValidRedPacket validRedPacket = new Gson().fromJson(data, ValidRedPacket.class);
        if (validRedPacket.isSuccess()) {
            ValidRedPacket.DataBean dataBean = validRedPacket.getData();
            List<ValidRedPacket.DataBean.RedPacket> list = dataBean.getList();
            List<ValidRedPacket.DataBean.RedPacket> listFree = new ArrayList<>();
            List<ValidRedPacket.DataBean.RedPacket> listMoney = new ArrayList<>();
            if (list != null && list.size() > 0) {
                payDialog.setRedPacket(list.size() + "个红包可用");

                for (int i = 0; i < list.size(); i++) {
                    if ("REDPACKET_AMOUNT".equals(list.get(i).getType())) {
                        listMoney.add(list.get(i));
                    } else if ("REDPACKET_FREE".equals(list.get(i).getType())) {
                        listFree.add(list.get(i));
                    }
                }
                KLog.e("listMoney.size()---" + listMoney.size());
                KLog.e("listFree.size()---" + listFree.size());
            } else {
                payDialog.setRedPacket("0个红包可用");
            }

            if (!TextUtils.isEmpty(UserInfo.token)) {
                if (!"已接单".equals(btn_buy.getText().toString().trim())) {
                    payDialog.setTittle("接单费用");
                    payDialog.setOderType("接单价格");
                    // While price is still 0 the price texts are not set, so the dialog keeps
                    // whatever it held before.
                    if (price > 0) {
                        payDialog.setOderPrice(price + "牛币");
                        payDialog.setPayMoney(price + "牛币");
                    }

                    // The pay listener is replaced each time the dialog is prepared.
                    payDialog.setOnPayListener(new PayDialog.OnPayListener() {
                        @Override
                        public void selectRedPacket() {
                            // Choosing a red packet opens RedPacketActivity filtered to free
                            // packets; the choice returns as a RedPacketEvent, which
                            // redpacketSelect handles.
                            Intent intent = new Intent(PostOrderDetailsActivity.this, RedPacketActivity.class);
                            intent.putExtra("packetType", "free");
                            intent.putExtra("fromOrder", "fromOrder");
                            startActivity(intent);
                        }

                        @Override
                        public void onPay() {
                            // The verification state decides the purchase. An empty state sends
                            // the user to verification, "1" buys, and "0" means under review. Any
                            // other value is treated as rejected and also opens verification. The
                            // dialog closes in every case.
                            if (TextUtils.isEmpty(UserInfo.userInformationStateId)) {
                                Toast.makeText(PostOrderDetailsActivity.this, "您还未认证，请前往认证", Toast.LENGTH_SHORT).show();
                                Intent intentAuth = new Intent(PostOrderDetailsActivity.this, IdentifyManagerOverActivity.class);
                                startActivity(intentAuth);
                            } else if ("1".equals(UserInfo.userInformationStateId)) {
                                pay();
                            } else if ("0".equals(UserInfo.userInformationStateId)) {
                                Toast.makeText(PostOrderDetailsActivity.this, "您的认证正在审核中，请稍后再进行购买", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(PostOrderDetailsActivity.this, "您的认证审核未通过，请重新提交认证", Toast.LENGTH_SHORT).show();
                                Intent intentAuth = new Intent(PostOrderDetailsActivity.this, IdentifyManagerOverActivity.class);
                                startActivity(intentAuth);
                            }

                            payDialog.dismiss();
                        }
                    });
                    payDialog.setCanceledOnTouchOutside(true);
                    if (!this.isFinishing()) {
                        payDialog.show();
                    }
                }
            } else {
                ParseActivity.toLogin(PostOrderDetailsActivity.this);
            }
        }
    }

    /**
     * Sends the buy request with the order id and the optional red packet id. A successful
     * response is rendered through parseDetailsData with isBuy true; errors are only logged.
     */
    private void pay() {
        RequestInter inter = new RequestInter(this);
        String url = Constants.XINDAIKE_POST_ORDER + "buyLargeCreditTransfer";
        Map<String, String> params = new HashMap<>();
        params.put("id", orderId);
        params.put("redPacketId", redPacketId);
        inter.getData(url, false, params);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void parseData(String data) {
                KLog.e(data);
                isBuy = true;
                parseDetailsData(data, isBuy);
            }

            @Override
            public void parseErrorData(String data) {
                KLog.e(data);
            }

            @Override
            public void startLoading() {

            }
        });
    }

    /**
     * Fetches the taking price shown on the page; the request carries no order id, and errors are
     * only logged.
     */
    private void getOrderPrice() {
        RequestInter inter = new RequestInter(this);
        String url = Constants.XINDAIKE_POST_ORDER + "getTransferPrice";
        inter.getData(url, false, null);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void parseData(String data) {
                KLog.e(data);
                parsePriceData(data);
            }

            @Override
            public void parseErrorData(String data) {
                KLog.e(data);
            }

            @Override
            public void startLoading() {
            }
        });
    }

    /**
     * A price of "30" becomes 30 with the hint "获取订单需要30个牛币"; a non-integer string makes
     * Integer.parseInt throw NumberFormatException.
     */
    private void parsePriceData(String data) {
        TakingOrderBean takingOrderBean = new Gson().fromJson(data, TakingOrderBean.class);
        if (takingOrderBean.isSuccess()) {
            TakingOrderBean.DataBean dataBean = takingOrderBean.getData();
            String transferPrice = dataBean.getTransferPrice();
            if (!TextUtils.isEmpty(transferPrice)) {
                price = Integer.parseInt(transferPrice);
                tv_need_nb.setText("获取订单需要" + price + "个牛币");
            }
        }
    }

    /**
     * Receives on the main thread the red packet picked on RedPacketActivity and stores its id for
     * pay(). A free packet sets the payable amount to "0牛币". An amount packet subtracts its value
     * from price and truncates: with price 50, money "20" gives 30, "19.5" gives 30.5 cut to 30,
     * and "60" gives -10, shown as "0牛币".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void redpacketSelect(RedPacketEvent event) {
        if (event != null) {
            boolean isFree = event.isFree();
            String money = event.getMoney();
            redPacketId = event.getRedPacketId();
            KLog.e("free----" + isFree + "money---" + money);
            if (isFree) {
                payDialog.setRedPacket("免单红包");
                payDialog.setPayMoney("0牛币");
            }
            // If an event carries both the free flag and an amount, this branch runs last and its
            // texts win.
            if (!TextUtils.isEmpty(money)) {
                payDialog.setRedPacket(money + "牛币红包");
                double finalPrice = price - Double.parseDouble(money);
                // This local shadows the field, so the field keeps the original taking price for
                // later selections.
                int price = (int) finalPrice;
                if (price <= 0) {
                    payDialog.setPayMoney("0牛币");
                } else {
                    payDialog.setPayMoney(price + "牛币");
                }

                KLog.e("finalPrice---" + price);
            }
        }
    }

    /**
     * After a share succeeds, initData requests all of the page data again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareOrderSuccess(ShareOrderSuccessEvent event) {
        if (event != null) {
            initData();
        }
    }
}
