/*
 * Shows one loan customer's order in detail and drives a credit manager's purchase of it. The
 * order id from the launching Intent is fetched through getOrderDetails, and parseDetailsData
 * fills the sections, collects summary tags, sets prices and decides whether the buy button is
 * live. Pressing buy runs normalSubmit, which checks the stored verification state, may ask for a
 * face check, then loads usable red packets into a PayDialog. Confirming that dialog re-fetches
 * the order and, if it can still be bought, calls pay, whose response is parsed again as order
 * details with the purchased flag set. The fields isShare, price, sharePrice and redPacketId carry
 * the chosen mode and discount across these asynchronous steps.
 */
package com.caldato.creditmanager.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.bean.CheckFaceIndefitication;
import com.caldato.creditmanager.bean.FaceIndefiticationToken;
import com.caldato.creditmanager.bean.OrderDetailsBean;
import com.caldato.creditmanager.bean.ProductChannelNameBean;
import com.caldato.creditmanager.bean.ValidRedPacket;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.ParseActivity;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.event.RedPacketEvent;
import com.caldato.creditmanager.event.RefreshBalanceEvent;
import com.caldato.creditmanager.utils.AliFaceIdentifyUtil;
import com.caldato.creditmanager.utils.DateDistanceUtils;
import com.caldato.creditmanager.utils.DialogUtil;
import com.caldato.creditmanager.utils.Helper;
import com.caldato.creditmanager.utils.IdCardInfoUtils;
import com.caldato.creditmanager.utils.MoneyFormatUtil;
import com.caldato.creditmanager.utils.MyToast;
import com.caldato.creditmanager.utils.SimpleOptionDialogListener;
import com.caldato.creditmanager.utils.klog.KLog;
import com.caldato.creditmanager.view.CallCustomerPhoneDialog;
import com.caldato.creditmanager.view.GoIdentifyDialog;
import com.caldato.creditmanager.view.GoRechargeDialog;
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

public class OrderDetailsActivity extends BaseActivity implements View.OnClickListener {


    private View mIvBack;
    private TextView mTvTitle;
    private TextView mTvMore;
    private TextView tv_name;
    private ImageView iv_sex;
    private TextView tv_apply_time;
    private ImageView iv_sale_type;
    private TextView tv_money;
    private TextView tv_dead_line;
    private TextView tv_loan_purpose;
    private TextView tv_phone_num;
    private TextView tv_call_phone;
    private TextView tv_send_msg;
    private TextView tv_years;
    private TextView tv_education_degree;
    private View ll_education_degree;
    private TextView tv_address;
    private TextView tv_work_type;
    private View ll_tag;
    private TagFlowLayout tf_layout;
    private View rl_month_income;
    private TextView tv_personal_income_type;
    private TextView tv_month_income;
    private View rl_income_type;
    private TextView tv_income_type;
    private View rl_security;
    private TextView tv_security;
    private View rl_public_funds;
    private TextView tv_public_funds;
    private View rl_profession;
    private TextView tv_profession_type;
    private ImageView iv_profession_type;
    private View ll_sbz;
    private TextView tv_sbz_com_type;
    private TextView tv_sbz_com_name;
    private TextView tv_sbz_month_income;
    private TextView tv_sbz_salary_type;
    private TextView tv_sbz_work_years;
    private View ll_sbz_com_type;
    private View ll_sbz_com_name;
    private View ll_sbz_month_income;
    private View ll_sbz_salary_type;
    private View ll_sbz_work_years;
    private View ll_gth;
    private TextView tv_gth_com_city;
    private TextView tv_gth_operate_time;
    private TextView tv_ght_business_licence;
    private TextView tv_gth_have_pos;
    private TextView tv_gth_pos_order;
    private View ll_gth_com_city;
    private View ll_gth_operate_time;
    private View ll_ght_business_licence;
    private View ll_gth_have_pos;
    private View ll_gth_pos_order;
    private View ll_dsz;
    private TextView tv_ds_platform;
    private TextView tv_dsz_month_income;
    private TextView tv_dsz_operate_years;
    private TextView tv_dsz_business_licence;
    private View ll_ds_platform;
    private View ll_dsz_month_income;
    private View ll_dsz_operate_years;
    private View ll_dsz_business_licence;
    private View ll_zyzy;
    private TextView tv_zyzy_month_income;
    private View ll_qyz;
    private TextView tv_qyz_city;
    private TextView tv_qyz_com_type;
    private TextView tv_public_month_income;
    private TextView tv_private_month_income;
    private TextView tv_qyz_operate_years;
    private TextView tv_qyz_have_business_licence;
    private View ll_qyz_city;
    private View ll_qyz_com_type;
    private View ll_public_month_income;
    private View ll_private_month_income;
    private View ll_qyz_operate_years;
    private View ll_qyz_have_business_licence;
    private View rl_idCard_address;
    private TextView tv_idCard_address;
    private View rl_phone_address;
    private TextView tv_phone_address;
    private View rl_contact_time;
    private TextView tv_contact_time;
    private View rl_credit_money;
    private TextView tv_credit_money;
    private TextView tv_wld_money;
    private View ll_wld_money;
    private View rl_house;
    private TextView tv_house_asset;
    private ImageView iv_house_asset;
    private View ll_house;
    private View rl_house_value;
    private TextView tv_house_value;
    private View rl_house_age;
    private TextView tv_house_age;
    private View rl_house_type;
    private TextView tv_house_type;
    private View rl_cart;
    private TextView tv_cart_asset;
    private ImageView iv_cart_asset;
    private View ll_cart;
    private TextView tv_cart_value;
    private View rl_insurance;
    private TextView tv_insurance;
    private ImageView iv_insurance;
    private View ll_insurance;
    private View rl_insurance_com;
    private TextView tv_insurance_com;
    private TextView tv_insurance_value;
    private View rl_insurance_value;
    private ImageView iv_share;
    private TextView tv_share_price;
    private TextView tv_share_money;
    private TextView tv_share_sale_money;
    private View ll_only_price;
    private ImageView iv_only;
    private TextView tv_only_price;
    private TextView tv_only_money;
    private TextView tv_only_sale_money;
    private View ll_cannot_buy;
    private TextView tv_share_count;
    private Button btn_buy;

    /**
     * Expanded state of the four collapsible sections. They start true, meaning expanded, so the
     * first tap on a section collapses it; onClick flips the flag and rotates the matching arrow.
     */
    private boolean profession = true;
    private boolean house = true;
    private boolean cart = true;
    private boolean insurance = true;
    /**
     * Selected purchase mode: true means shared buying at sharePrice, false means exclusive buying
     * at price. It picks the pay dialog's title and amounts, the red-packet deduction in
     * redpacketSelect and the buyType sent by pay.
     */
    private boolean isShare = true;
    /**
     * Order id taken from the parsed response; pay sends this value, not the Intent extra.
     */
    private String orderId;
    //单独接单原价
    private int price;
    //共享接单原价
    private int sharePrice;
    /**
     * inter is shared by getOrderDetails and getCanUseRedPacket, and each call installs its own
     * listener on it, replacing the one set before. pay uses the separate interPay so the purchase
     * response reaches its own listener.
     */
    private RequestInter inter = new RequestInter(this);
    private RequestInter interPay = new RequestInter(this);
    private PayDialog payDialog;
    /**
     * Set false when a details fetch returns and true when the purchase returns, then passed to
     * parseDetailsData as isBuyLoan; true makes that parse show the taken toast, post a balance
     * refresh and skip tag collection.
     */
    private boolean isBuy = false;
    private AVLoadingIndicatorView av_loading;
    private View rl_loading;
    /**
     * Raw share count of the order. Empty or "0" offers the exclusive option and asks for
     * money-type red packets; any other value hides exclusive buying and asks for free-type
     * packets.
     */
    private String shareCount;
    /**
     * Channel code of the order; only getChannelName reads it, to look up a product name.
     */
    private String channel;
    /**
     * Summary labels gathered while parsing and shown as chips in tf_layout.
     */
    private List<String> tags = new ArrayList<String>();
    /**
     * Station name of the order; when non-empty it replaces "default" as the channel text in the
     * call and SMS greetings and is shown in the channel line once the order is taken.
     */
    private String channelNew = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setTheme runs before setContentView so the chosen layout inflates with the matching
        // theme; both choices follow Helper.isQiangDDD2.
        setTheme(Helper.isQiangDDD2(this) ? R.style.AppTheme_DD2 : R.style.AppTheme);
        setContentView(Helper.isQiangDDD2(this) ? R.layout.activity_order_details_dd2 : R.layout.activity_order_details);
        // ButterKnife must bind before initData, because parsing writes to the @BindView fields
        // tvNewPrice, tvOldPrice, llPriceNew and tvFrom.
        ButterKnife.bind(this);
        // initView comes before setListener because the listeners are attached to the views it
        // looks up.
        initView();
        initData();
        setListener();
    }

    @Override
    public void initView() {
        // Both layout variants need every id looked up here, since parsing and click handling use
        // these fields without null checks.
        mIvBack = findViewById(R.id.ll_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvMore = (TextView) findViewById(R.id.tv_more);
        tv_name = (TextView) findViewById(R.id.tv_name);
        iv_sex = (ImageView) findViewById(R.id.iv_sex);
        tv_apply_time = (TextView) findViewById(R.id.tv_apply_time);
        iv_sale_type = (ImageView) findViewById(R.id.iv_sale_type);
        tv_money = (TextView) findViewById(R.id.tv_money);
        tv_dead_line = (TextView) findViewById(R.id.tv_dead_line);
        tv_loan_purpose = (TextView) findViewById(R.id.tv_loan_purpose);
        tv_phone_num = (TextView) findViewById(R.id.tv_phone_num);
        tv_call_phone = (TextView) findViewById(R.id.tv_call_phone);
        tv_send_msg = (TextView) findViewById(R.id.tv_send_msg);
        tv_years = (TextView) findViewById(R.id.tv_years);
        tv_education_degree = (TextView) findViewById(R.id.tv_education_degree);
        ll_education_degree = findViewById(R.id.ll_education_degree);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_work_type = (TextView) findViewById(R.id.tv_work_type);
        ll_tag = findViewById(R.id.ll_tag);
        tf_layout = (TagFlowLayout) findViewById(R.id.tf_layout);
        rl_month_income = findViewById(R.id.rl_month_income);
        tv_personal_income_type = (TextView) findViewById(R.id.tv_personal_income_type);
        tv_month_income = (TextView) findViewById(R.id.tv_month_income);
        rl_income_type = findViewById(R.id.rl_income_type);
        tv_income_type = (TextView) findViewById(R.id.tv_income_type);
        rl_security = findViewById(R.id.rl_security);
        tv_security = (TextView) findViewById(R.id.tv_security);
        rl_public_funds = findViewById(R.id.rl_public_funds);
        tv_public_funds = (TextView) findViewById(R.id.tv_public_funds);
        rl_profession = findViewById(R.id.rl_profession);
        tv_profession_type = (TextView) findViewById(R.id.tv_profession_type);
        iv_profession_type = (ImageView) findViewById(R.id.iv_profession_type);
        ll_sbz = findViewById(R.id.ll_sbz);
        tv_sbz_com_type = (TextView) findViewById(R.id.tv_sbz_com_type);
        tv_sbz_com_name = (TextView) findViewById(R.id.tv_sbz_com_name);
        tv_sbz_month_income = (TextView) findViewById(R.id.tv_sbz_month_income);
        tv_sbz_salary_type = (TextView) findViewById(R.id.tv_sbz_salary_type);
        tv_sbz_work_years = (TextView) findViewById(R.id.tv_sbz_work_years);
        ll_sbz_com_type = findViewById(R.id.ll_sbz_com_type);
        ll_sbz_com_name = findViewById(R.id.ll_sbz_com_name);
        ll_sbz_month_income = findViewById(R.id.ll_sbz_month_income);
        ll_sbz_salary_type = findViewById(R.id.ll_sbz_salary_type);
        ll_sbz_work_years = findViewById(R.id.ll_sbz_work_years);
        ll_gth = findViewById(R.id.ll_gth);
        tv_gth_com_city = (TextView) findViewById(R.id.tv_gth_com_city);
        tv_gth_operate_time = (TextView) findViewById(R.id.tv_gth_operate_time);
        tv_ght_business_licence = (TextView) findViewById(R.id.tv_ght_business_licence);
        tv_gth_have_pos = (TextView) findViewById(R.id.tv_gth_have_pos);
        tv_gth_pos_order = (TextView) findViewById(R.id.tv_gth_pos_order);
        ll_gth_com_city = findViewById(R.id.ll_gth_com_city);
        ll_gth_operate_time = findViewById(R.id.ll_gth_operate_time);
        ll_ght_business_licence = findViewById(R.id.ll_ght_business_licence);
        ll_gth_have_pos = findViewById(R.id.ll_gth_have_pos);
        ll_gth_pos_order = findViewById(R.id.ll_gth_pos_order);
        ll_dsz = findViewById(R.id.ll_dsz);
        tv_ds_platform = (TextView) findViewById(R.id.tv_ds_platform);
        tv_dsz_month_income = (TextView) findViewById(R.id.tv_dsz_month_income);
        tv_dsz_operate_years = (TextView) findViewById(R.id.tv_dsz_operate_years);
        tv_dsz_business_licence = (TextView) findViewById(R.id.tv_dsz_business_licence);
        ll_ds_platform = findViewById(R.id.ll_ds_platform);
        ll_dsz_month_income = findViewById(R.id.ll_dsz_month_income);
        ll_dsz_operate_years = findViewById(R.id.ll_dsz_operate_years);
        ll_dsz_business_licence = findViewById(R.id.ll_dsz_business_licence);
        ll_zyzy = findViewById(R.id.ll_zyzy);
        tv_zyzy_month_income = (TextView) findViewById(R.id.tv_zyzy_month_income);
        ll_qyz = findViewById(R.id.ll_qyz);
        tv_qyz_city = (TextView) findViewById(R.id.tv_qyz_city);
        tv_qyz_com_type = (TextView) findViewById(R.id.tv_qyz_com_type);
        tv_public_month_income = (TextView) findViewById(R.id.tv_public_month_income);
        tv_private_month_income = (TextView) findViewById(R.id.tv_private_month_income);
        tv_qyz_operate_years = (TextView) findViewById(R.id.tv_qyz_operate_years);
        tv_qyz_have_business_licence = (TextView) findViewById(R.id.tv_qyz_have_business_licence);
        ll_qyz_city = findViewById(R.id.ll_qyz_city);
        ll_qyz_com_type = findViewById(R.id.ll_qyz_com_type);
        ll_public_month_income = findViewById(R.id.ll_public_month_income);
        ll_private_month_income = findViewById(R.id.ll_private_month_income);
        ll_qyz_operate_years = findViewById(R.id.ll_qyz_operate_years);
        ll_qyz_have_business_licence = findViewById(R.id.ll_qyz_have_business_licence);
        rl_idCard_address = findViewById(R.id.rl_idCard_address);
        tv_idCard_address = (TextView) findViewById(R.id.tv_idCard_address);
        rl_phone_address = findViewById(R.id.rl_phone_address);
        tv_phone_address = (TextView) findViewById(R.id.tv_phone_address);
        rl_contact_time = findViewById(R.id.rl_contact_time);
        tv_contact_time = (TextView) findViewById(R.id.tv_contact_time);
        rl_credit_money = findViewById(R.id.rl_credit_money);
        tv_credit_money = (TextView) findViewById(R.id.tv_credit_money);
        tv_wld_money = (TextView) findViewById(R.id.tv_wld_money);
        ll_wld_money = findViewById(R.id.ll_wld_money);
        rl_house = findViewById(R.id.rl_house);
        tv_house_asset = (TextView) findViewById(R.id.tv_house_asset);
        iv_house_asset = (ImageView) findViewById(R.id.iv_house_asset);
        ll_house = findViewById(R.id.ll_house);
        rl_house_value = findViewById(R.id.rl_house_value);
        tv_house_value = (TextView) findViewById(R.id.tv_house_value);
        rl_house_age = findViewById(R.id.rl_house_age);
        tv_house_age = (TextView) findViewById(R.id.tv_house_age);
        rl_house_type = findViewById(R.id.rl_house_type);
        tv_house_type = (TextView) findViewById(R.id.tv_house_type);
        rl_cart = findViewById(R.id.rl_cart);
        tv_cart_asset = (TextView) findViewById(R.id.tv_cart_asset);
        iv_cart_asset = (ImageView) findViewById(R.id.iv_cart_asset);
        ll_cart = findViewById(R.id.ll_cart);
        tv_cart_value = (TextView) findViewById(R.id.tv_cart_value);
        rl_insurance = findViewById(R.id.rl_insurance);
        tv_insurance = (TextView) findViewById(R.id.tv_insurance);
        iv_insurance = (ImageView) findViewById(R.id.iv_insurance);
        ll_insurance = findViewById(R.id.ll_insurance);
        rl_insurance_com = findViewById(R.id.rl_insurance_com);
        tv_insurance_com = (TextView) findViewById(R.id.tv_insurance_com);
        tv_insurance_value = (TextView) findViewById(R.id.tv_insurance_value);
        rl_insurance_value = findViewById(R.id.rl_insurance_value);
        iv_share = (ImageView) findViewById(R.id.iv_share);
        tv_share_price = (TextView) findViewById(R.id.tv_share_price);
        tv_share_money = (TextView) findViewById(R.id.tv_share_money);
        tv_share_sale_money = (TextView) findViewById(R.id.tv_share_sale_money);
        ll_only_price = findViewById(R.id.ll_only_price);
        iv_only = (ImageView) findViewById(R.id.iv_only);
        tv_only_price = (TextView) findViewById(R.id.tv_only_price);
        tv_only_money = (TextView) findViewById(R.id.tv_only_money);
        tv_only_sale_money = (TextView) findViewById(R.id.tv_only_sale_money);
        ll_cannot_buy = findViewById(R.id.ll_cannot_buy);
        tv_share_count = (TextView) findViewById(R.id.tv_share_count);
        btn_buy = (Button) findViewById(R.id.btn_buy);
        av_loading = (AVLoadingIndicatorView) findViewById(R.id.av_loading);
        rl_loading = findViewById(R.id.rl_loading);
        // The full-screen loading overlay stays up until a successful parseDetailsData hides it;
        // with no id or a failed request it remains shown.
        rl_loading.setVisibility(View.VISIBLE);
        // A single PayDialog is created here and reused for each purchase attempt; parseInterData
        // and redpacketSelect rewrite its labels.
        payDialog = new PayDialog(this);
        mTvTitle.setText("订单详情");
        mTvMore.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // Without a non-empty id no request is made and the screen keeps its loading state.
        String id = getIntent().getStringExtra("id");
        if (!TextUtils.isEmpty(id)) {
            getOrderDetails(id, false);
        }

    }


    /**
     * 获取详情
     *
     * @param id
     * @param isBuy
     */
    private void getOrderDetails(String id, final boolean isBuy) {
        // Requests the order by id and routes the response into parseDetailsData. The isBuy
        // argument is true only when called from the pay dialog's confirm, asking the parse to
        // continue to pay if the order is still buyable.
        String url = Constants.XINDAIKE_LOAN_URL + "getLargeCredit";
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        inter.getData(url, false, map);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {
                av_loading.setVisibility(View.VISIBLE);

            }

            @Override
            public void parseData(String data) {
                KLog.e(data);
                av_loading.setVisibility(View.GONE);
                // Resets the purchased flag so this response is parsed as a plain view (isBuyLoan
                // false), while the caller's isBuy still says whether to continue to payment.
                OrderDetailsActivity.this.isBuy = false;
                try {
                    parseDetailsData(data, OrderDetailsActivity.this.isBuy, isBuy);
                } catch (NullPointerException e) {
                    showMessage("客户信息异常，请联系管理员！");
                    finish();
                } catch (Exception e) {
                    showMessage("服务器异常，请联系管理员！");
                    finish();
                }
            }

            @Override
            public void parseErrorData(String data) {
                KLog.e(data);
                // Only the small spinner is hidden on error; the rl_loading overlay stays visible.
                av_loading.setVisibility(View.GONE);
            }
        });
    }


    /**
     * 解析详情
     *
     * @param data
     * @param isBuyLoan //是否购买过该贷款
     */
    private void parseDetailsData(String data, boolean isBuyLoan, boolean isBuy) {
        // Gson maps the whole response into OrderDetailsBean; the details call and the purchase
        // call are both read in this shape. isBuyLoan marks a purchase response, and isBuy asks to
        // proceed to pay after a confirming re-fetch.
        OrderDetailsBean orderDetailsBean = new Gson().fromJson(data, OrderDetailsBean.class);
        if (orderDetailsBean.isSuccess()) {
            if (isBuyLoan) {
                // Purchase succeeded: a toast, then a RefreshBalanceEvent posted on the default
                // EventBus so balance displays elsewhere can update.
                Toast.makeText(this, "已接单", Toast.LENGTH_SHORT).show();
                //刷新金额
                RefreshBalanceEvent event = new RefreshBalanceEvent();
                EventBus.getDefault().post(event);
            }
            OrderDetailsBean.DataBean.ItemBean item = orderDetailsBean.getData().getItem();
            orderId = item.getId();
            String sex = item.getSex();
            // Parses the id card number; its age, gender and city serve as fallbacks when the
            // matching server fields are empty.
            IdCardInfoUtils infoUtils = new IdCardInfoUtils(item.getId_card());
            tv_name.setText(item.getName());
            String age = item.getAge();
            // Server age wins unless empty or "0"; otherwise the id-card age is used, and 0 or
            // below hides the age view. Example: age "0" with an id card giving 31 shows 31岁.
            if (!TextUtils.isEmpty(age) && !"0".equals(age)) {
                tv_years.setText(item.getAge() + "岁");
            } else {
                if (infoUtils.getAge() <= 0) {
                    tv_years.setVisibility(View.GONE);
                } else {
                    tv_years.setText(infoUtils.getAge() + "岁");
                }
            }
            String idCardSex = infoUtils.getGender();
            //男女头像
            if (!TextUtils.isEmpty(sex)) {
                if ("female".equals(sex)) {
                    iv_sex.setImageResource(Helper.isQiangDDD2(this) ? R.mipmap.qddd2_kehu_nv : R.drawable.order_details_head_girl);
                } else {
                    iv_sex.setImageResource(Helper.isQiangDDD2(this) ? R.mipmap.qddd2_kehu_nan : R.drawable.order_details_head_boy);
                }
            } else {
                if ("女".equals(idCardSex)) {
                    iv_sex.setImageResource(Helper.isQiangDDD2(this) ? R.mipmap.qddd2_kehu_nv : R.drawable.order_details_head_girl);
                } else {
                    iv_sex.setImageResource(Helper.isQiangDDD2(this) ? R.mipmap.qddd2_kehu_nan : R.drawable.order_details_head_boy);
                }
            }

            //申请时间
            if (!TextUtils.isEmpty(item.getInfoUpdateTime())) {
                // Splitting on a space keeps the date part of a "date time" string. Under
                // isQiangDDD2 the next block overwrites this with a distance computed from the
                // full time in yyyy-MM-dd HH:mm:ss form.
                String[] time = item.getInfoUpdateTime().split(" ");
                if (time != null) {
                    tv_apply_time.setText("申请时间：" + time[0]);
                }
            }
            if (Helper.isQiangDDD2(this)) {
                tv_apply_time.setText(DateDistanceUtils.getDateDistance("yyyy-MM-dd HH:mm:ss", item.getInfoUpdateTime()));
            }
            //特惠
            int discount = item.getDiscount();
            String sellPattern = item.getSellPattern();
            if ("preferential".equals(sellPattern)) {
                findViewById(R.id.iv_tehui).setVisibility(View.GONE);
                iv_sale_type.setImageResource(R.drawable.icon_order_details_special_sale);
                iv_sale_type.setVisibility(View.VISIBLE);

            } else if ("discount".equals(sellPattern)) {//折扣订单
                findViewById(R.id.iv_tehui).setVisibility(View.GONE);
                tv_share_sale_money.setVisibility(View.VISIBLE);
                // setFlags replaces the whole paint flag set, so anti-aliasing is given again
                // together with strike-through.
                tv_share_sale_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tv_share_sale_money.getPaint().setAntiAlias(true);
                tv_only_sale_money.setVisibility(View.VISIBLE);
                tv_only_sale_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tv_only_sale_money.getPaint().setAntiAlias(true);
                iv_sale_type.setVisibility(View.VISIBLE);
                if (discount == 1) {
                    iv_sale_type.setImageResource(R.drawable.icon_order_details_one_sale);
                } else if (discount == 2) {
                    iv_sale_type.setImageResource(R.drawable.icon_order_details_two_sale);
                } else if (discount == 3) {
                    iv_sale_type.setImageResource(R.drawable.icon_order_details_three_sale);
                } else if (discount == 4) {
                    iv_sale_type.setImageResource(R.drawable.icon_order_details_fore_sale);
                } else if (discount == 5) {
                    iv_sale_type.setImageResource(R.drawable.icon_order_details_five_sale);
                } else if (discount == 6) {
                    iv_sale_type.setImageResource(R.drawable.icon_order_details_six_sale);
                } else if (discount == 7) {
                    iv_sale_type.setImageResource(R.drawable.icon_order_details_seven_sale);
                } else if (discount == 8) {
                    iv_sale_type.setImageResource(R.drawable.icon_order_details_eight_sale);
                } else if (discount == 9) {
                    iv_sale_type.setImageResource(R.drawable.icon_order_details_nine_sale);
                }
                findViewById(R.id.iv_tehui).setVisibility(View.GONE);
            } else if ("newDiscount".equals(sellPattern)) {//新特惠订单
                iv_sale_type.setVisibility(View.GONE);
                tv_share_sale_money.setVisibility(View.GONE);
                tv_only_sale_money.setVisibility(View.GONE);
                findViewById(R.id.iv_tehui).setVisibility(View.VISIBLE);
            }
            tv_money.setText(item.getMoney_description());
            tv_dead_line.setText(item.getLimit_description());
            tv_loan_purpose.setText(item.getPurpose_description());
            tv_phone_num.setText(item.getMobile());
            tv_address.setText(item.getWork_city_name());
            tv_work_type.setText(item.getProfession_description());
            // price is the exclusive price and sharePrice the shared price, both whole units; they
            // feed the price rows, the pay dialog and the red-packet deduction.
            price = item.getPrice();
            sharePrice = item.getSharePrice();
            channel = item.getChannel();
            //确定显示价格
            tvNewPrice.setText(sharePrice + "牛币");
            tvOldPrice.setVisibility(View.GONE);
            // The station name is read inside a try; on any exception channelNew keeps its
            // previous value.
            try {
                channelNew = item.getStationName();
            } catch (Exception e) {
            }

            if ("discount".equals(sellPattern)) {
                // Rebuilds the pre-discount price from the discounted one, where discount counts
                // tenths. Example: price 30 at discount 8 gives 30*10/8 = 37.5, ceil 38, shown
                // struck through beside 30. The double cast avoids integer division; a discount of
                // 0 yields Infinity, which the int cast turns into Integer.MAX_VALUE.
                double oP = (double) price * 10 / discount;
                double sP = (double) sharePrice * 10 / discount;
                int discountPrice = (int) Math.ceil(oP);
                int discountSharePrice = (int) Math.ceil(sP);
                KLog.e("oP----" + oP);
                KLog.e("sP----" + sP);
                KLog.e("discountPrice----" + discountPrice);
                KLog.e("discountSharePrice----" + discountSharePrice);
                tv_share_sale_money.setText(discountSharePrice + "牛币");
                tv_only_sale_money.setText(discountPrice + "牛币");
                tvNewPrice.setText(sharePrice + "牛币");
                tvOldPrice.setText(discountSharePrice + "牛币");
                tvOldPrice.setVisibility(View.VISIBLE);
                tvOldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
            //价格
            if (sharePrice > 0) {
                tv_share_money.setText(sharePrice + "牛币");
            }
            if (price > 0) {
                tv_only_money.setText(price + "牛币");
            }
            //是否已结束
            boolean canBuy = item.isCanBuy();
            btn_buy.setClickable(canBuy);
            if (!canBuy) {
                llPriceNew.setVisibility(View.GONE);
                btn_buy.setText("已结束");
                if (Helper.isQiangDDD2(this)) {
                    btn_buy.setBackgroundResource(R.drawable.background_dd2_button_inactive);
                } else {
                    btn_buy.setBackgroundColor(Color.parseColor("#bfbfbf"));
                }
            }
            // A phone number without an asterisk mask means this manager already holds the order,
            // so it is marked taken, call and SMS are enabled and the channel line is filled. This
            // runs after the canBuy block, so its text wins when both apply; a null mobile throws
            // here, which the details listener turns into the customer-data message.
            if (!item.getMobile().contains("*")) {
                //已接单
                llPriceNew.setVisibility(View.GONE);
                btn_buy.setText("已接单");
                if (Helper.isQiangDDD2(this)) {
                    btn_buy.setBackgroundResource(R.drawable.background_dd2_button_inactive);
                } else {
                    btn_buy.setBackgroundColor(Color.parseColor("#bfbfbf"));
                }
                tv_call_phone.setEnabled(true);
                tv_send_msg.setEnabled(true);
                tv_call_phone.setBackgroundResource(R.drawable.order_details_phone);
                tv_send_msg.setBackgroundResource(R.drawable.order_details_msg);
                tvFrom.setText("渠道方：" + orderDetailsBean.getData().getItem().getStationName());

            }
            shareCount = item.getShareCount();
            KLog.e(shareCount);
            // Example: shareCount "1" hides the exclusive option and shows 已共享1位经理,最多共享2位; "0" or
            // empty shows the exclusive option instead.
            if (!TextUtils.isEmpty(shareCount)) {
                if ("0".equals(shareCount)) {
                    //可以购买
                    ll_cannot_buy.setVisibility(View.GONE);
                    ll_only_price.setVisibility(View.VISIBLE);
                } else {
                    //已有共享，不能买
                    ll_cannot_buy.setVisibility(View.VISIBLE);
                    ll_only_price.setVisibility(View.GONE);
                    tv_share_count.setText("已共享" + shareCount + "位经理,最多共享2位");
                }
            } else {
                //可以购买
                ll_cannot_buy.setVisibility(View.GONE);
                ll_only_price.setVisibility(View.VISIBLE);
            }

            int isCreditCard = item.getCredit_card();//本地信用卡
            String sb_security = item.getSb_security_description();//本地社保
            String sb_fund = item.getSb_fund_description();//公积金

            // Tags are collected only when not parsing a purchase response, and each needs a
            // positive flag plus a non-empty description.
            if (isCreditCard > 0 && !isBuyLoan && !TextUtils.isEmpty(item.getCredit_card_money_description())) {
                tags.add("信用卡额度" + item.getCredit_card_money_description());
            }
            if (item.getSb_security() > 0 && !isBuyLoan && !TextUtils.isEmpty(sb_security)) {
                tags.add("本地社保" + sb_security);
            }
            if (item.getSb_fund() > 0 && !isBuyLoan && !TextUtils.isEmpty(sb_fund)) {
                tags.add("本地公积金" + sb_fund);
            }

            //月收入
            if (!TextUtils.isEmpty(item.getSb_income_description()) && item.getSb_income() > 0) {
                // Monthly income comes from the first source whose description is non-empty and
                // amount positive, checked in order: the sb, gt, ds and zy fields, then the two qy
                // amounts; the label text differs by source.
                tv_personal_income_type.setText("月收入");
                tv_month_income.setText(item.getSb_income_description());
            } else if (!TextUtils.isEmpty(item.getGt_income_description()) && item.getGt_income() > 0) {
                tv_personal_income_type.setText("月经营收入");
                tv_month_income.setText(item.getGt_income_description());
            } else if (!TextUtils.isEmpty(item.getDs_income_description()) && item.getDs_income() > 0) {
                tv_personal_income_type.setText("月流水");
                tv_month_income.setText(item.getDs_income_description());
            } else if (!TextUtils.isEmpty(item.getZy_income_description()) && item.getZy_income() > 0) {
                tv_personal_income_type.setText("月收入");
                tv_month_income.setText(item.getZy_income_description());
            } else if (item.getQy_income_public() > 0 || item.getQy_income_private() > 0) {
                // Example: qy public 3000 and private 2000 sum to 5000 in a long, formatted by
                // MoneyFormatUtil.fomart.
                long money = item.getQy_income_private() + item.getQy_income_public();
                tv_personal_income_type.setText("月流水");
                tv_month_income.setText(MoneyFormatUtil.fomart(money));
            } else {
                // With no income source the row is hidden, except under isQiangDDD2 where it is
                // made visible again with its previous text; the same hide-then-reshow pattern
                // recurs for the security, fund, credit and wld rows.
                rl_month_income.setVisibility(View.GONE);
                if (Helper.isQiangDDD2(this)) {
                    rl_month_income.setVisibility(View.VISIBLE);
                }
            }

            // 未填写 is handled like an empty value throughout: the row is hidden rather than showing
            // that placeholder.
            if (!TextUtils.isEmpty(item.getSb_security_description()) && !"未填写".equals(item.getSb_security_description())) {
                tv_security.setText(item.getSb_security_description());
            } else {
                rl_security.setVisibility(View.GONE);
                if (Helper.isQiangDDD2(this)) {
                    rl_security.setVisibility(View.VISIBLE);
                }
            }
            if (!TextUtils.isEmpty(item.getSb_fund_description()) && !"未填写".equals(item.getSb_fund_description())) {
                tv_public_funds.setText(item.getSb_fund_description());
            } else {
                rl_public_funds.setVisibility(View.GONE);
                if (Helper.isQiangDDD2(this)) {
                    rl_public_funds.setVisibility(View.VISIBLE);
                }
            }
            tv_profession_type.setText(item.getProfession_description());
            // The id-card address falls back to the city derived from the id card number; the row
            // is hidden only when both are absent.
            if (!TextUtils.isEmpty(item.getIdCardAddress()) && !"".equals(item.getIdCardAddress()) && !"未填写".equals(item.getIdCardAddress())) {
                tv_idCard_address.setText(item.getIdCardAddress());
            } else {
                if (!TextUtils.isEmpty(item.getId_card())) {
                    String city = new IdCardInfoUtils(item.getId_card()).getCity();
                    tv_idCard_address.setText(city);
                } else {
                    rl_idCard_address.setVisibility(View.GONE);
                }

            }
            if (!TextUtils.isEmpty(item.getPhoneBelongTo()) && !"未填写".equals(item.getPhoneBelongTo())) {
                tv_phone_address.setText(item.getPhoneBelongTo());
            } else {
                rl_phone_address.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(item.getContactTime()) && !"未填写".equals(item.getContactTime())) {
                tv_contact_time.setText(item.getContactTime());
            } else {
                rl_contact_time.setVisibility(View.GONE);
            }
            // The profession description selects which detail group is shown and overrides the
            // income label set above; inside each group, rows with empty or 未填写 text are hidden.
            // Freelancers get no group and their arrow image is cleared, so that row has no expand
            // arrow.
            if ("上班族".equals(item.getProfession_description())) {
                ll_sbz.setVisibility(View.VISIBLE);
                tv_personal_income_type.setText("月收入");
                //公司类型
                if (!TextUtils.isEmpty(item.getSb_company_type_description()) && !"未填写".equals(item.getSb_company_type_description())) {
                    tv_sbz_com_type.setText(item.getSb_company_type_description());
                } else {
                    ll_sbz_com_type.setVisibility(View.GONE);
                }
                //公司名称
                if (!TextUtils.isEmpty(item.getSb_company_name()) && !"未填写".equals(item.getSb_company_name())) {
                    tv_sbz_com_name.setText(item.getSb_company_name());
                } else {
                    ll_sbz_com_name.setVisibility(View.GONE);
                }
                //发工资形式
                if (!TextUtils.isEmpty(item.getSb_pay_type_description()) && !"未填写".equals(item.getSb_pay_type_description())) {
                    tv_sbz_salary_type.setText(item.getSb_pay_type_description());
                } else {
                    ll_sbz_salary_type.setVisibility(View.GONE);
                }
                //工作年限
                if (!TextUtils.isEmpty(item.getSb_work_time_description()) && !"未填写".equals(item.getSb_work_time_description())) {
                    tv_sbz_work_years.setText(item.getSb_work_time_description());
                } else {
                    ll_sbz_work_years.setVisibility(View.GONE);
                }

            } else if ("个体户".equals(item.getProfession_description())) {
                ll_gth.setVisibility(View.VISIBLE);
                tv_personal_income_type.setText("月经营收入");
                //公司所在地
                if (!TextUtils.isEmpty(item.getGt_company_city_name()) && !"未填写".equals(item.getGt_company_city_name())) {
                    tv_gth_com_city.setText(item.getGt_company_city_name());
                } else {
                    ll_gth_com_city.setVisibility(View.GONE);
                }
                //经营时长
                if (!TextUtils.isEmpty(item.getGt_company_age_description()) && !"未填写".equals(item.getGt_company_age_description())) {
                    tv_gth_operate_time.setText(item.getGt_company_age_description());
                } else {
                    ll_gth_operate_time.setVisibility(View.GONE);
                }
                //营业执照
                if (!TextUtils.isEmpty(item.getGt_license_description()) && !"未填写".equals(item.getGt_license_description())) {
                    tv_ght_business_licence.setText(item.getGt_license_description());
                } else {
                    ll_ght_business_licence.setVisibility(View.GONE);
                }
                //是否有POS机
                if (!TextUtils.isEmpty(item.getGt_pos_description()) && !"未填写".equals(item.getGt_pos_description())) {
                    tv_gth_have_pos.setText(item.getGt_pos_description());
                } else {
                    ll_gth_have_pos.setVisibility(View.GONE);
                }
                //POS月流水/订单量
                if (item.getGt_pos_income() > 0) {
                    tv_gth_pos_order.setText(MoneyFormatUtil.fomart(item.getGt_pos_income()));
                } else {
                    ll_gth_pos_order.setVisibility(View.GONE);
                }

            } else if ("电商主".equals(item.getProfession_description())) {
                ll_dsz.setVisibility(View.VISIBLE);
                tv_personal_income_type.setText("月流水");
                //电商平台
                if (!TextUtils.isEmpty(item.getDs_platform_description()) && !"未填写".equals(item.getDs_platform_description())) {
                    tv_ds_platform.setText(item.getDs_platform_description());
                } else {
                    ll_ds_platform.setVisibility(View.GONE);
                }
                //运营时长
                if (!TextUtils.isEmpty(item.getDs_company_age_description()) && !"未填写".equals(item.getDs_company_age_description())) {
                    tv_dsz_operate_years.setText(item.getDs_company_age_description());
                } else {
                    ll_dsz_operate_years.setVisibility(View.GONE);
                }
                //营业执照
                if (!TextUtils.isEmpty(item.getDs_license_description()) && !"未填写".equals(item.getDs_license_description())) {
                    tv_dsz_business_licence.setText(item.getDs_license_description());
                } else {
                    ll_dsz_business_licence.setVisibility(View.GONE);
                }
            } else if ("自由职业者".equals(item.getProfession_description())) {
                iv_profession_type.setImageResource(0);
                tv_personal_income_type.setText("月收入");
            } else if ("企业主".equals(item.getProfession_description())) {
                ll_qyz.setVisibility(View.VISIBLE);
                tv_personal_income_type.setText("月流水");
                //公司所在地
                if (!TextUtils.isEmpty(item.getQy_company_city_name()) && !"未填写".equals(item.getQy_company_city_name())) {
                    tv_qyz_city.setText(item.getQy_company_city_name());
                } else {
                    ll_qyz_city.setVisibility(View.GONE);
                }
                //公司类型
                if (!TextUtils.isEmpty(item.getQy_company_type_description()) && !"未填写".equals(item.getQy_company_type_description())) {
                    tv_qyz_com_type.setText(item.getQy_company_type_description());
                } else {
                    ll_qyz_com_type.setVisibility(View.GONE);
                }

                //运营时长
                if (!TextUtils.isEmpty(item.getQy_company_age_description()) && !"未填写".equals(item.getQy_company_age_description())) {
                    tv_qyz_operate_years.setText(item.getQy_company_age_description());
                } else {
                    ll_qyz_operate_years.setVisibility(View.GONE);
                }
                //营业执照
                if (!TextUtils.isEmpty(item.getQy_license_description()) && !"未填写".equals(item.getQy_license_description())) {
                    tv_qyz_have_business_licence.setText(item.getQy_license_description());
                } else {
                    ll_qyz_have_business_licence.setVisibility(View.GONE);
                }

            }

            KLog.e("item.getCredit_card_money_description()---" + item.getCredit_card_money_description());
            KLog.e("item.getCredit_card()---" + item.getCredit_card());
            // A credit card flag of 0 shows the plain credit-card description; otherwise 未填写 hides
            // the row (kept visible under isQiangDDD2) and anything else shows the limit. Under
            // isQiangDDD2 an empty limit description then forces 无, overriding whichever branch
            // ran.
            if (item.getCredit_card() == 0) {
                tv_credit_money.setText(item.getCredit_card_description());
            } else if ("未填写".equals(item.getCredit_card_money_description())) {
                rl_credit_money.setVisibility(View.GONE);
                if (Helper.isQiangDDD2(this)) {
                    rl_credit_money.setVisibility(View.VISIBLE);
                }
            } else {
                tv_credit_money.setText(item.getCredit_card_money_description());
            }
            if (Helper.isQiangDDD2(this)) {
                if (TextUtils.isEmpty(item.getCredit_card_money_description())) {
                    tv_credit_money.setText("无");
                }
            }
            //网络贷款
            if (!TextUtils.isEmpty(item.getWld_money_description()) && item.getWld_money() > 0) {
                tv_wld_money.setText(item.getWld_money_description());
            } else {
                ll_wld_money.setVisibility(View.GONE);
                if (Helper.isQiangDDD2(this)) {
                    ll_wld_money.setVisibility(View.VISIBLE);
                }
            }
            //是否有房
            tv_house_asset.setText(item.getHouse_description());
            if (Helper.isQiangDDD2(this)) {
                if (TextUtils.isEmpty(item.getHouse_description())) {
                    tv_house_asset.setText("无");
                }
            }
            // House values 0 and -1 mean no house: the details group and arrow are hidden, though
            // the detail texts are still filled. Any other value may add tags and hides each
            // detail row whose text is empty or 未填写.
            if (item.getHouse() == 0 || item.getHouse() == -1) {
                ll_house.setVisibility(View.GONE);
                tv_house_value.setText(item.getHouse_value_description());
                tv_house_age.setText(item.getHouse_age_description());
                tv_house_type.setText(item.getHouse_type_description());
                iv_house_asset.setVisibility(View.GONE);
            } else {
                if (!isBuyLoan) {
                    if (!TextUtils.isEmpty(item.getHouse_value())) {
                        tags.add("房产估值" + item.getHouse_value_description());
                    }
                    // The description becomes a tag only if it contains none of 未填写, 没有 or 无.
                    if (!TextUtils.isEmpty(item.getHouse_description()) && !item.getHouse_description().contains("未填写")&&!item.getHouse_description().contains("没有") && !item.getHouse_description().contains("无")) {
                        tags.add(item.getHouse_description());
                    }
                }
                if (!TextUtils.isEmpty(item.getHouse_value_description()) && !"未填写".equals(item.getHouse_value_description())) {
                    tv_house_value.setText(item.getHouse_value_description());
                } else {
                    rl_house_value.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(item.getHouse_age_description()) && !"未填写".equals(item.getHouse_age_description())) {
                    tv_house_age.setText(item.getHouse_age_description());
                } else {
                    rl_house_age.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(item.getHouse_type_description()) && !"未填写".equals(item.getHouse_type_description())) {
                    tv_house_type.setText(item.getHouse_type_description());
                } else {
                    rl_house_type.setVisibility(View.GONE);
                }
            }
            //是否有车
            String carDescription = TextUtils.isEmpty(item.getCar_description()) ? "无" : item.getCar_description();
            tv_cart_asset.setText(carDescription);
            if (item.getCar() == 0 || item.getCar() == -1) {
                ll_cart.setVisibility(View.GONE);
                iv_cart_asset.setVisibility(View.GONE);
                tv_cart_value.setText(item.getCar_value_description());
            } else {
                if (!isBuyLoan) {
                    if (!TextUtils.isEmpty(item.getCar_value_description())) {
                        tags.add("车产估值" + item.getCar_value_description());
                    }
                    if (!TextUtils.isEmpty(item.getCar_description()) && !item.getCar_description().contains("未填写")&&!item.getCar_description().contains("没有") && !item.getCar_description().contains("无")) {
                        tags.add(item.getCar_description());
                    }
                }
                if (!TextUtils.isEmpty(item.getCar_value_description()) && !"未填写".equals(item.getCar_value_description())) {
                    tv_cart_value.setText(item.getCar_value_description());
                } else {
                    ll_cart.setVisibility(View.GONE);
                }
            }

            //是否有保单
            String noInsurce = "无";
            // With a positive insurance flag the term description is preferred over the general
            // one; otherwise the description or 无 is shown, and 无 keeps onClick from expanding the
            // section.
            if (item.getZy_insurance() > 0) {
                //有保单时优先显示年限
                if (!TextUtils.isEmpty(item.getZy_insurance_time_description()) && !"未填写".equals(item.getZy_insurance_time_description())) {
                    tv_insurance.setText(item.getZy_insurance_time_description());
                } else {
                    tv_insurance.setText(item.getZy_insurance_description());
                }
            } else {//0  无
                tv_insurance.setText(TextUtils.isEmpty(item.getZy_insurance_description()) ? noInsurce : item.getZy_insurance_description());
            }

            if (item.getZy_insurance() == 0 || item.getZy_insurance() == -1) {
                ll_insurance.setVisibility(View.GONE);
                tv_insurance_com.setText(item.getZy_insurance_company_description());
                tv_insurance_value.setText(item.getZy_insurance_value_description());
                iv_insurance.setVisibility(View.GONE);
            } else {
                if (!isBuyLoan) {
                    if (!TextUtils.isEmpty(item.getZy_insurance_value_description())) {
                        tags.add("保单价值" + item.getZy_insurance_value_description());
                    }
                }
                if (!TextUtils.isEmpty(item.getZy_insurance_company_description()) && !"未填写".equals(item.getZy_insurance_company_description())) {
                    tv_insurance_com.setText(item.getZy_insurance_company_description());
                } else {
                    rl_insurance_com.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(item.getZy_insurance_value_description()) && !"未填写".equals(item.getZy_insurance_value_description())) {
                    tv_insurance_value.setText(item.getZy_insurance_value_description());
                } else {
                    rl_insurance_value.setVisibility(View.GONE);
                }
            }
            // Chips are built from an array copy of tags; the adapter inflates order_tag_tv per
            // tag without attaching it, leaving that to the flow layout. With no tags the layout
            // is hidden.
            if (!isBuyLoan) {
                if (tags != null && tags.size() > 0) {
                    String[] mVals = new String[tags.size()];
                    tags.toArray(mVals);
                    final LayoutInflater mInflater = LayoutInflater.from(this);
                    tf_layout.setAdapter(new TagAdapter<String>(mVals) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            TextView tv_tag = (TextView) mInflater.inflate(R.layout.order_tag_tv, tf_layout, false);
                            tv_tag.setText(s);
                            return tv_tag;
                        }
                    });
                } else {
                    tf_layout.setVisibility(View.GONE);
                }
            }
            // The loading overlay is hidden here, after the order has been shown.
            rl_loading.setVisibility(View.GONE);

            //从支付弹窗确认后，订单仍可接则直接支付
            if (isBuy && canBuy) {
                pay();
            } else if (isBuy && !canBuy) {
                MyToast.showToastLong(this, "诶呀~手速慢了一步,该订单已被同行抢先接单了。\n去试试其他订单吧~", 4000L);
            }
        } else {
            // On a failed response only a message containing 余额不足 (insufficient balance) is acted
            // on, by offering a recharge dialog that opens RechargeActivity; other failures show
            // nothing. The dialog is skipped while the activity is finishing.
            if (orderDetailsBean.getMsg().contains("余额不足")) { //余额不足提示
                GoRechargeDialog goRechargeDialog = new GoRechargeDialog(this);
                goRechargeDialog.setOnOkListener(new GoRechargeDialog.OnOkListener() {
                    @Override
                    public void onOk() {
                        Intent intent = new Intent(OrderDetailsActivity.this, RechargeActivity.class);
                        startActivity(intent);
                    }
                });
                if (!isFinishing()) {
                    goRechargeDialog.show();
                }
            }
        }

    }


    @Override
    public void setListener() {
        // Each click routes to onClick, which switches on the view id.
        mIvBack.setOnClickListener(this);
        tv_call_phone.setOnClickListener(this);
        tv_send_msg.setOnClickListener(this);
        rl_profession.setOnClickListener(this);
        rl_house.setOnClickListener(this);
        rl_cart.setOnClickListener(this);
        rl_insurance.setOnClickListener(this);
        ll_only_price.setOnClickListener(this);

        btn_buy.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_call_phone:
                // Call and SMS use the station name when present, otherwise "default", which
                // setCallPhoneDialog and setSendMsg map to their built-in channel name and
                // greeting.
                String channelStr = "default";
                setCallPhoneDialog(!TextUtils.isEmpty(channelNew) ? channelNew : channelStr);
                break;
            case R.id.tv_send_msg:
                String channel = "default";
                setSendMsg(!TextUtils.isEmpty(channelNew) ? channelNew : channel);
                break;
            case R.id.rl_profession://职业信息
                // Toggles the profession group named by the displayed description: expanding
                // rotates the arrow 0 to 180, collapsing 180 to 360, ending at the starting
                // orientation. The freelancer branches do nothing, so the flag never changes for
                // them.
                if (!TextUtils.isEmpty(tv_profession_type.getText())) {
                    String profession_description = tv_profession_type.getText().toString().trim();

                    if (!profession) {
                        if ("上班族".equals(profession_description)) {
                            ll_sbz.setVisibility(View.VISIBLE);
                            profession = true;
                            arrowAnimation(iv_profession_type, 0, 180);
                        } else if ("个体户".equals(profession_description)) {
                            ll_gth.setVisibility(View.VISIBLE);
                            profession = true;
                            arrowAnimation(iv_profession_type, 0, 180);
                        } else if ("电商主".equals(profession_description)) {
                            ll_dsz.setVisibility(View.VISIBLE);
                            profession = true;
                            arrowAnimation(iv_profession_type, 0, 180);
                        } else if (profession_description.contains("自由职业者")) {
                        } else if ("企业主".equals(profession_description)) {
                            ll_qyz.setVisibility(View.VISIBLE);
                            profession = true;
                            arrowAnimation(iv_profession_type, 0, 180);
                        }
                    } else {
                        if ("上班族".equals(profession_description)) {
                            ll_sbz.setVisibility(View.GONE);
                            profession = false;
                            arrowAnimation(iv_profession_type, 180, 360);
                        } else if ("个体户".equals(profession_description)) {
                            ll_gth.setVisibility(View.GONE);
                            profession = false;
                            arrowAnimation(iv_profession_type, 180, 360);
                        } else if ("电商主".equals(profession_description)) {
                            ll_dsz.setVisibility(View.GONE);
                            profession = false;
                            arrowAnimation(iv_profession_type, 180, 360);
                        } else if (profession_description.contains("自由职业者")) {
                        } else if ("企业主".equals(profession_description)) {
                            ll_qyz.setVisibility(View.GONE);
                            profession = false;
                            arrowAnimation(iv_profession_type, 180, 360);

                        }
                    }
                }
                break;
            case R.id.rl_house://房产信息
                // A section whose text is empty or 无 ignores taps, leaving its flag unchanged; the
                // car and insurance cases below follow the same rule.
                if (!TextUtils.isEmpty(tv_house_asset.getText()) && !"无".equals(tv_house_asset.getText().toString().trim())) {
                    if (!house) {
                        ll_house.setVisibility(View.VISIBLE);
                        house = true;
                        arrowAnimation(iv_house_asset, 0, 180);
                    } else {
                        ll_house.setVisibility(View.GONE);
                        house = false;
                        arrowAnimation(iv_house_asset, 180, 360);
                    }
                }
                break;
            case R.id.rl_cart://车产信息
                if (!TextUtils.isEmpty(tv_cart_asset.getText()) && !"无".equals(tv_cart_asset.getText().toString().trim())) {
                    if (!cart) {
                        ll_cart.setVisibility(View.VISIBLE);
                        cart = true;
                        arrowAnimation(iv_cart_asset, 0, 180);
                    } else {
                        ll_cart.setVisibility(View.GONE);
                        cart = false;
                        arrowAnimation(iv_cart_asset, 180, 360);
                    }
                }
                break;
            case R.id.rl_insurance://保单
                if (!TextUtils.isEmpty(tv_insurance.getText()) && !"无".equals(tv_insurance.getText().toString().trim())) {
                    if (!insurance) {
                        ll_insurance.setVisibility(View.VISIBLE);
                        insurance = true;
                        arrowAnimation(iv_insurance, 0, 180);
                    } else {
                        ll_insurance.setVisibility(View.GONE);
                        insurance = false;
                        arrowAnimation(iv_insurance, 180, 360);
                    }
                }
                break;

            case R.id.ll_only_price:
                // Each tap flips between shared and exclusive mode; this row is visible only when
                // shareCount is empty or "0".
                selectPrice(!isShare);
                break;
            case R.id.btn_buy:
                // A non-empty token means the user is logged in; otherwise the login screen opens
                // and the purchase stops.
                if (!TextUtils.isEmpty(UserInfo.token)) {
                    normalSubmit();

                } else {
                    //执行登录
                    ParseActivity.toLogin(this);
                }
                break;
        }
    }

    /**
     * Fetches a token for the face recheck and starts the check with it. Any other outcome,
     * including a missing token, a parse exception or an error response, falls through to
     * getCanUseRedPacket so the purchase goes on without the check.
     */
    private void getFaceIdentificationToken() {
        String url = Constants.XINDAIKE_CONSUME_URL + "alicreditGetRecheckToken";
        RequestInter inter = new RequestInter(this);
        Map<String, String> map = new HashMap<>();
        map.put("biz", "NiuniuRecheck");
        inter.getData(url, false, map);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {
                showLoading();
            }

            @Override
            public void parseData(String data) {
                KLog.e(data);
                dismissLoading();
                try {
                    FaceIndefiticationToken faceIndefiticationToken = new Gson().fromJson(data, FaceIndefiticationToken.class);
                    if (faceIndefiticationToken.isSuccess() && !TextUtils.isEmpty(faceIndefiticationToken.getData().getAlicreditToken())) {
                        doAliFaceCheck(faceIndefiticationToken.getData().getAlicreditToken());
                        return;
                    }
                } catch (Exception e) {
                    KLog.e(e.getMessage());
                }
                getCanUseRedPacket();
            }

            @Override
            public void parseErrorData(String data) {
                dismissLoading();
                KLog.e(data);
                getCanUseRedPacket();
            }
        });
    }

    private void showDialogForFaceIdentification() {
        // Prompts for a face check before the order can be taken. The left button does nothing, so
        // declining ends this purchase attempt; the right button starts the token request.
        DialogUtil.showNormalOptionDialog(this, "抢单提示", "为确保账户安全，需进行人脸验证才能继续抢单", "稍后再说", Color.parseColor("#bbbbbb"),
                "立即前往", Color.parseColor("#ff5832"), new SimpleOptionDialogListener() {
                    @Override
                    public void onRightClick() {
                        getFaceIdentificationToken();
                    }

                    @Override
                    public void onLeftClick() {

                    }
                });
    }

    private void sendNotification() {
        // Reports a passed recheck to the server; every callback ignores the response.
        String url = Constants.XINDAIKE_CONSUME_URL + "recheckIdentity";
        RequestInter inter = new RequestInter(this);
        inter.getData(url, false, null);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String data) {

            }

            @Override
            public void parseErrorData(String data) {

            }
        });
    }


    private void doAliFaceCheck(String alicreditToken) {
        // Runs face verification with the fetched token. Success notifies the server and shows a
        // message but does not reopen the pay dialog, so the user presses buy again to continue;
        // failure only shows a message.
        AliFaceIdentifyUtil.startAliFaceIdentify(this, alicreditToken, new AliFaceIdentifyUtil.OnCallBackListener() {
            @Override
            public void onSuccess() {
                sendNotification();
                showMessage("恭喜您！人脸认证通过");
            }

            @Override
            public void onFail(String message) {
                showMessage("很抱歉！人脸验证不通过，请确保账户认证人使用本软件");
            }
        });
    }

    private void checkIsNeedFaceIdentification() {
        // Asks whether this user must pass a face recheck. A successful answer requiring it shows
        // the prompt; every other outcome, including parse errors and failed requests, proceeds to
        // getCanUseRedPacket.
        String url = Constants.XINDAIKE_CONSUME_URL + "isCurrentUserNeedRecheck";
        RequestInter inter = new RequestInter(this);
        inter.getData(url, false, null);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {
            }

            @Override
            public void parseData(String data) {
                KLog.e(data);
                dismissLoading();
                try {
                    CheckFaceIndefitication faceIndefiticationToken = new Gson().fromJson(data, CheckFaceIndefitication.class);
                    if (faceIndefiticationToken.isSuccess() && faceIndefiticationToken.getData().isNeedRecheck()) {
                        showDialogForFaceIdentification();
                        return;
                    }
                } catch (Exception e) {
                    KLog.e(e.getMessage());
                }
                getCanUseRedPacket();
            }

            @Override
            public void parseErrorData(String data) {
                dismissLoading();
                KLog.e(data);
                getCanUseRedPacket();
            }
        });
    }

    //普通拢单信息提交
    private void normalSubmit() {
        // Verification state drives the purchase: "1" (verified) continues to the face-check step,
        // empty means never verified, "0" is under review, "-1" means incomplete and any other
        // value means rejected. The type passed to goIdentify only matters when it is "-1".
        if ("1".equals(UserInfo.userInformationStateId)) {
            checkIsNeedFaceIdentification();
        } else if (TextUtils.isEmpty(UserInfo.userInformationStateId)) {
            //还未认证
            goIdentify("-10", "您还未认证成为信贷经理 \n 请前往认证");
        } else if ("0".equals(UserInfo.userInformationStateId)) {
            Toast.makeText(this, "您的认证正在审核中，请稍后再进行购买", Toast.LENGTH_SHORT).show();
        } else if ("-1".equals(UserInfo.userInformationStateId)) {
            //资料未完善
            goIdentify(UserInfo.userInformationStateId, "您的认证资料还未完善 \n 请前往完善");
        } else {
            goIdentify("-100", "您的认证审核未通过 \n 请重新提交认证");
        }
    }

    private void getChannelName(final String clickType) {
        // Looks up the product name for channel and hands it to the SMS or call builder chosen by
        // clickType: "msg" means SMS, anything else a call. Without a channel both get "default";
        // a failed request is only logged.
        if (!TextUtils.isEmpty(channel)) {
            String url = Constants.XINDAIKE_LOAN_URL + "getChannelProductName";
            RequestInter inter = new RequestInter(this);
            Map<String, String> map = new HashMap<>();
            map.put("channel", channel);
            inter.getData(url, false, map);
            inter.setRequestListener(new RequestInter.RequestListener() {
                @Override
                public void startLoading() {
                }

                @Override
                public void parseData(String data) {
                    KLog.e(data);
                    parseChannelData(data, clickType);
                }

                @Override
                public void parseErrorData(String data) {
                    KLog.e(data);
                }
            });
        } else {
            if ("msg".equals(clickType)) {
                setSendMsg("default");
            } else {
                setCallPhoneDialog("default");
            }
        }
    }

    private void parseChannelData(String data, final String clickType) {
        // For a call an empty product name falls back to the built-in channel name; for SMS the
        // name is passed as is and setSendMsg handles an empty value itself. An unsuccessful
        // response uses "default" for either.
        ProductChannelNameBean productChannelNameBean = new Gson().fromJson(data, ProductChannelNameBean.class);
        if (productChannelNameBean.isSuccess()) {
            String channelPName = productChannelNameBean.getData().getChannelProductName();
            if ("msg".equals(clickType)) {
                setSendMsg(channelPName);
            } else {
                if (!TextUtils.isEmpty(channelPName)) {
                    setCallPhoneDialog(channelPName);
                } else {
                    setCallPhoneDialog("大金贷");
                }
            }
        } else {
            if ("msg".equals(clickType)) {
                setSendMsg("default");
            } else {
                setCallPhoneDialog("default");
            }
        }


    }

    //拨打电话
    private void setCallPhoneDialog(String channelPName) {
        // The whole dialog is skipped when the activity is finishing, and show is guarded again
        // below.
        if (!isFinishing()) {
            final CallCustomerPhoneDialog callAppointment = new CallCustomerPhoneDialog(this);
            SpannableString ss;
            String channelStr = "大金贷";
            String contentStr = "您好！我是来自大金贷的信贷经理，您的贷款需求我们收到了...";
            // Empty or "default" keeps the built-in channel name and greeting; any other name is
            // put into both.
            if (!TextUtils.isEmpty(channelPName) && !"default".equals(channelPName)) {
                channelStr = channelPName;
                contentStr = "您好！我是来自" + channelPName + "的信贷经理，您的贷款需求我们收到了...";
            }

            int length = channelStr.length();
            ss = new SpannableString(contentStr);

            //渠道名加粗并改变颜色
            ss.setSpan(new StyleSpan(Typeface.BOLD), 7, length + 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.application_theme_blue)), 7, length + 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            callAppointment.setContent(ss);
            callAppointment.setOnOkListener(new CallCustomerPhoneDialog.OnOkListener() {
                @Override
                public void onOk() {
                    // ACTION_DIAL opens the dialer with the number filled in rather than calling;
                    // the dialog closes only when a number is present.
                    if (!TextUtils.isEmpty(tv_phone_num.getText())) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tv_phone_num.getText().toString().trim()));
                        startActivity(intent);
                        callAppointment.dismiss();
                    }
                }
            });
            if (!isFinishing()) {
                callAppointment.show();
            }
        }

    }

    //发短信
    private void setSendMsg(String channelPName) {
        // Opens the SMS app through SENDTO with an smsto: URI and prefills sms_body with the
        // greeting; with no number shown nothing happens.
        if (!TextUtils.isEmpty(tv_phone_num.getText())) {
            String msg = "您好！我是来自大金贷的信贷经理，您的贷款需求我们收到了...";
            if (!TextUtils.isEmpty(channelPName) && !"default".equals(channelPName)) {
                msg = "您好！我是来自" + channelPName + "的信贷经理，您的贷款需求我们收到了...";
            }
            Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse("smsto:" + tv_phone_num.getText().toString().trim()));
            intent.putExtra("sms_body", msg);
            startActivity(intent);
        }
    }

    /**
     * 认证弹窗提示
     *
     * @param type    认证类型
     * @param content 内容
     */
    private void goIdentify(final String type, String content) {

        // Type "-1" opens IdentifyManagerTwoActivity; any other type opens
        // IdentifyManagerOverActivity with the current state id as userInformationId. Touching
        // outside cancels the dialog.
        final GoIdentifyDialog goIdentifyDialog = new GoIdentifyDialog(this);//创建dialog
        goIdentifyDialog.setCanceledOnTouchOutside(true);
        goIdentifyDialog.setContent(content);
        goIdentifyDialog.setOnOkListener(new GoIdentifyDialog.OnOkListener() {
            @Override
            public void onOk() {
                goIdentifyDialog.dismiss();
                if ("-1".equals(type)) {
                    Intent intent = new Intent(OrderDetailsActivity.this, IdentifyManagerTwoActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(OrderDetailsActivity.this, IdentifyManagerOverActivity.class);
                    intent.putExtra("userInformationId", UserInfo.userInformationStateId);
                    startActivity(intent);
                }
            }
        });
        goIdentifyDialog.show();
    }


    /**
     * 箭头旋转动画
     *
     * @param arrow
     * @param startAngle
     * @param endAngle
     */
    private void arrowAnimation(ImageView arrow, float startAngle, float endAngle) {
        // Rotates the arrow about its centre for 500 ms; setFillAfter keeps the final angle, which
        // is how the arrow stays flipped after the animation ends.
        RotateAnimation rotateAnim = new RotateAnimation(startAngle, endAngle,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setDuration(500);
        rotateAnim.setFillAfter(true);
        arrow.startAnimation(rotateAnim);
    }


    /**
     * Id of the red packet picked through RedPacketEvent; null means none. selectPrice clears it
     * and pay sends it.
     */
    private String redPacketId;

    /**
     * 获取可用红包
     */
    private void getCanUseRedPacket() {
        // With a packet already picked, the pay dialog reopens as configured, keeping the reduced
        // amount. Otherwise usable packets are fetched on the shared inter, and an error is only
        // logged.
        if (!TextUtils.isEmpty(redPacketId)) {
            payDialog.show();
            return;
        }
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


    private void parseInterData(String data) {
        // Configures and shows the pay dialog from the packet list. The empty-list label is
        // replaced below by a count unless the flow stops early: logged out goes to login, and a
        // button already reading 已接单 means the dialog is not shown.
        ValidRedPacket validRedPacket = new Gson().fromJson(data, ValidRedPacket.class);
        if (validRedPacket.isSuccess()) {
            List redPacketList = validRedPacket.getData().getList();
            if (redPacketList == null || redPacketList.size() <= 0) {
                payDialog.setRedPacket("0个红包可用");
            }
            if (!TextUtils.isEmpty(UserInfo.token)) {
                if (!"已接单".equals(btn_buy.getText().toString().trim())) {
                    // Example: shared mode with sharePrice 20 shows 20 as both order price and
                    // amount; exclusive mode uses price. A price of 0 or less leaves the dialog's
                    // earlier amounts.
                    if (isShare) {
                        payDialog.setTittle("抢单");
                        payDialog.setOderType("接单");
                        if (sharePrice > 0) {
                            payDialog.setOderPrice(sharePrice + "牛币");
                            payDialog.setPayMoney(sharePrice + "牛币");
                        }
                    } else {
                        payDialog.setTittle("买断抢单");
                        payDialog.setOderType("独享接单");
                        if (price > 0) {
                            payDialog.setOderPrice(price + "牛币");
                            payDialog.setPayMoney(price + "牛币");
                        }
                    }

                    KLog.e("shareCount--" + shareCount);
                    // The count comes from the raw list size, 0 when the list is null.
                    payDialog.setRedPacket((redPacketList == null ? 0 : redPacketList.size()) + "个红包可用");
                    payDialog.setOnPayListener(new PayDialog.OnPayListener() {
                        @Override
                        public void onPay() {
                            //点击支付付款
                            if (TextUtils.isEmpty(UserInfo.userInformationStateId)) {//还未认证
                                Toast.makeText(OrderDetailsActivity.this, "您还未认证，请前往认证", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(OrderDetailsActivity.this, IdentifyManagerOverActivity.class);
                                startActivity(intent);
                            } else if ("1".equals(UserInfo.userInformationStateId)) {//如果认证信息状态是1已认证
                                getOrderDetails(getIntent().getStringExtra("id"), true);

                            } else if ("0".equals(UserInfo.userInformationStateId)) {//审核中
                                Toast.makeText(OrderDetailsActivity.this, "您的认证正在审核中，请稍后再进行购买", Toast.LENGTH_SHORT).show();
                            } else {//未通过
                                Toast.makeText(OrderDetailsActivity.this, "您的认证审核未通过，请重新提交认证", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(OrderDetailsActivity.this, IdentifyManagerOverActivity.class);
                                startActivity(intent);
                            }
                            payDialog.dismiss();
                        }

                        @Override
                        public void selectRedPacket() {
                            // Asks for a money-type packet when shareCount is empty or "0", else a
                            // free-type one; the choice comes back through redpacketSelect.
                            Intent intent = new Intent(OrderDetailsActivity.this, RedPacketActivity.class);
                            KLog.e("shareCount----" + shareCount);
                            if (!TextUtils.isEmpty(shareCount)) {
                                if ("0".equals(shareCount)) {
                                    intent.putExtra("packetType", "money");
                                } else {
                                    intent.putExtra("packetType", "free");
                                }

                            } else {
                                intent.putExtra("packetType", "money");
                            }
                            intent.putExtra("fromOrder", "fromOrder");
                            startActivity(intent);
                        }
                    });

                    payDialog.setCanceledOnTouchOutside(true);
                    if (!isFinishing()) {
                        payDialog.show();
                    }
                }
            } else {
                ParseActivity.toLogin(this);

            }
        }


    }

    /**
     * 支付接口
     */
    private void pay() {
        // Buys the order in the selected mode with the picked red packet. The response is parsed
        // as order details with isBuyLoan true, so success shows the taken state, toasts and
        // refreshes the balance, and the false isBuy keeps that parse from paying again.
        String url = Constants.XINDAIKE_LOAN_URL + "buyLargeCredit";
        Map<String, String> map = new HashMap<>();
        map.put("id", orderId);
        map.put("buyType", isShare ? "share" : "exclusive");
        // redPacketId may be null when no packet was picked; it goes into the map as is.
        map.put("redPacketId", redPacketId);
        interPay.getData(url, false, map);
        interPay.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {
            }

            @Override
            public void parseData(String data) {
                KLog.e(data);
                isBuy = true;
                parseDetailsData(data, isBuy, false);
            }

            @Override
            public void parseErrorData(String data) {
                KLog.e(data);
            }
        });
    }

    /**
     * 普通接单/独享接单
     *
     * @param isShare
     */

    private void selectPrice(boolean isShare) {
        // Clearing redPacketId makes the next getCanUseRedPacket fetch packets again instead of
        // reusing a deduction made for the other price. The selected side gets the highlight
        // colour and icon, the other goes back to black.
        this.isShare = isShare;
        redPacketId = null;
        if (isShare) {
            iv_share.setImageResource(R.drawable.icon_order_select);
            tv_share_price.setTextColor(getResources().getColor(R.color.customer_select_color));
            tv_share_money.setTextColor(getResources().getColor(R.color.customer_select_color));
            tv_share_sale_money.setTextColor(getResources().getColor(R.color.customer_select_color));

            iv_only.setImageResource(R.drawable.icon_order_un_select);
            tv_only_price.setTextColor(getResources().getColor(R.color.application_text_color_black));
            tv_only_money.setTextColor(getResources().getColor(R.color.application_text_color_black));
            tv_only_sale_money.setTextColor(getResources().getColor(R.color.application_text_color_black));

        } else {
            iv_share.setImageResource(R.drawable.icon_order_un_select);
            tv_share_price.setTextColor(getResources().getColor(R.color.application_text_color_black));
            tv_share_money.setTextColor(getResources().getColor(R.color.application_text_color_black));
            tv_share_sale_money.setTextColor(getResources().getColor(R.color.application_text_color_black));

            iv_only.setImageResource(R.drawable.icon_order_select);
            tv_only_price.setTextColor(getResources().getColor(R.color.customer_select_color));
            tv_only_money.setTextColor(getResources().getColor(R.color.customer_select_color));
            tv_only_sale_money.setTextColor(getResources().getColor(R.color.customer_select_color));

        }
    }

    /**
     * 红包回调
     *
     * @param redPacketEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void redpacketSelect(RedPacketEvent redPacketEvent) {
        // Runs on the main thread when a packet is picked. A free packet sets the amount to 0; a
        // money packet is subtracted from the current mode's price, truncated toward zero and
        // floored at 0. Example: sharePrice 20 and money "5.5" give 14.5, shown as 14; money "25"
        // gives -5, shown as 0. With both set, the money label wins.
        if (redPacketEvent != null) {
            boolean isFree = redPacketEvent.isFree();
            String money = redPacketEvent.getMoney();
            redPacketId = redPacketEvent.getRedPacketId();
            KLog.e("free----" + isFree + "money---" + money);
            if (isFree) {
                payDialog.setRedPacket("免单红包");
                payDialog.setPayMoney("0牛币");
            }
            if (!TextUtils.isEmpty(money)) {
                payDialog.setRedPacket(money + "牛币红包");
                if (isShare) {
                    double d = sharePrice - Double.parseDouble(money);
                    int finalPrice = (int) d;
                    if (finalPrice <= 0) {
                        payDialog.setPayMoney("0牛币");
                    } else {
                        payDialog.setPayMoney(finalPrice + "牛币");
                    }
                    KLog.e("finalPrice---" + finalPrice);

                } else {
                    double d = price - Double.parseDouble(money);
                    int finalPrice = (int) d;
                    if (finalPrice <= 0) {
                        payDialog.setPayMoney("0牛币");
                    } else {
                        payDialog.setPayMoney(finalPrice + "牛币");
                    }
                    KLog.e("finalPrice---" + finalPrice);
                }
            }

        }

    }

    /**
     * Bound by ButterKnife.bind in onCreate; parseDetailsData uses these for the headline price
     * row and the channel line.
     */
    @BindView(R.id.ll_price_new)
    View llPriceNew;
    @BindView(R.id.tv_from)
    TextView tvFrom;
    @BindView(R.id.tv_new_price)
    TextView tvNewPrice;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;

}
