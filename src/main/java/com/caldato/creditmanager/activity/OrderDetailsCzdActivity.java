/*
 * Shows one large-credit customer order fetched from the loan service and runs the purchase flow
 * for it. onCreate wires the views, initData requests the detail for the intent's "id" extra, and
 * parseDetailsData fills the profile, price, income and asset sections while collecting highlight
 * strings into a tag flow layout. The buy button runs a chain of asynchronous steps: a
 * verification-state check, an optional face re-check, a red-packet query, then a PayDialog.
 * Confirming in that dialog re-fetches the detail, and pay() is called only if the fresh data
 * still says the order can be bought. The pay reply goes back through parseDetailsData with the
 * bought flag set, and a red packet chosen on another screen arrives as a RedPacketEvent that
 * rewrites the dialog's amount.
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

/**
 * One onClick switch handles every view registered in setListener, keyed by view id. showMessage,
 * showLoading and dismissLoading are inherited helpers that are not defined in this class.
 */
public class OrderDetailsCzdActivity extends BaseActivity implements View.OnClickListener {
    private View mIvBack;
    private TextView mTvTitle;
    private TextView mTvMore;
    private View ll_education_degree;
    private View rl_profession;
    private View v_profession_line;
    private View ll_sbz;
    private View ll_gth;
    private View ll_dsz;
    private View ll_zyzy;
    private View ll_qyz;
    private ImageView iv_profession_type;
    private ImageView iv_house_asset;
    private ImageView iv_cart_asset;
    private ImageView iv_insurance;
    private View ll_house;
    private View ll_cart;
    private View ll_insurance;
    private TextView tv_name;
    private ImageView iv_sex;
    private TextView tv_apply_time;
    private ImageView iv_sale_type;
    private TextView tv_years;
    private TextView tv_loan_purpose;
    private TextView tv_phone_num;
    private TextView tv_education_degree;
    private TextView tv_address;
    private TextView tv_work_type;
    private TextView tv_money;
    private TagFlowLayout tf_layout;
    private View ll_tag;
    private TextView tv_personal_income_type;
    private TextView tv_month_income;
    private TextView tv_dead_line;
    private View rl_security;
    private View rl_public_funds;
    private TextView tv_house_asset;
    private TextView tv_insurance;
    private TextView tv_cart_asset;
    private TextView tv_gth_com_city;
    private View ll_gth_com_city;
    private TextView tv_gth_operate_time;
    private View ll_gth_operate_time;
    private TextView tv_ght_business_licence;
    private View ll_ght_business_licence;
    private TextView tv_gth_have_pos;
    private View ll_gth_have_pos;
    private TextView tv_gth_pos_order;
    private View ll_gth_pos_order;
    private TextView tv_dsz_business_licence;
    private TextView tv_dsz_month_income;
    private TextView tv_zyzy_month_income;
    private TextView tv_qyz_city;
    private TextView tv_security;
    private View rl_month_income;
    private View rl_income_type;
    private View rl_house;
    private View rl_cart;
    private View rl_insurance;
    private TextView tv_qyz_com_type;
    private TextView tv_qyz_operate_years;
    private View ll_qyz_city;
    private View ll_qyz_com_type;
    private View ll_qyz_have_business_licence;
    private TextView tv_idCard_address;
    private View rl_idCard_address;
    private TextView tv_phone_address;
    private View rl_phone_address;
    private TextView tv_contact_time;
    private View rl_contact_time;

    /**
     * Created once in initView and reused for every purchase attempt. parseInterData,
     * redpacketSelect and getCanUseRedPacket all work on this same instance, so its labels show
     * whichever of them wrote last.
     */
    private PayDialog payDialog;

    /**
     * Shared by the detail fetch and the red-packet query, and each of those calls sets its own
     * listener on it. getFaceIdentificationToken, checkIsNeedFaceIdentification, sendNotification
     * and getChannelName create their own RequestInter instead.
     */
    private RequestInter inter = new RequestInter(this);
    /**
     * Separate request object for the buy call, so the purchase listener is set on a different
     * object from the one used by the detail and red-packet requests.
     */
    private RequestInter interPay = new RequestInter(this);
    private AVLoadingIndicatorView av_loading;
    private View rl_loading;

    /**
     * Expanded state of the profession, house, car and insurance panels. All four start true, and
     * onClick flips the matching flag together with the panel's visibility and an arrow rotation,
     * so flag and panel stay in step.
     */
    private boolean profession = true;
    private boolean house = true;
    private boolean cart = true;
    private boolean insurance = true;
    /**
     * True means the shared purchase and false means exclusive. selectPrice writes it, and
     * parseInterData, pay and redpacketSelect read it to pick the price, the dialog labels and the
     * buyType sent to the server.
     */
    private boolean isShare = true; //是否是支持分享  默认支持

    private TextView tv_send_msg;
    private TextView tv_call_phone;
    /**
     * Set from the item id in each parsed detail response and sent by pay(). initData reads the
     * intent extra into a local variable of the same name, so this field stays null until a
     * response has been parsed.
     */
    private String orderId;
    private TextView tv_sbz_com_type;
    private TextView tv_sbz_com_name;
    private TextView tv_sbz_month_income;
    private TextView tv_sbz_salary_type;
    private TextView tv_sbz_work_years;
    private TextView tv_wld_money;
    private TextView tv_credit_money;
    private TextView tv_income_type;
    private TextView tv_public_funds;
    private TextView tv_profession_type;
    private TextView tv_ds_platform;
    private TextView tv_dsz_operate_years;

    private View ll_sbz_com_type;
    private View ll_sbz_com_name;
    private View ll_sbz_month_income;
    private View ll_sbz_salary_type;
    private View ll_sbz_work_years;
    private View ll_dsz_business_licence;
    private View ll_dsz_month_income;
    private View ll_wld_money;
    private View ll_dsz_operate_years;


    private TextView tv_share_price;
    private TextView tv_share_money;
    private ImageView iv_share;
    private TextView tv_only_price;
    private TextView tv_only_money;
    private ImageView iv_only;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.tv_new_price)
    TextView tvNewPrice;
    @BindView(R.id.iv_tehui2)
    ImageView ivTehui;

    private Button btn_buy;
    /**
     * Exclusive price from the last parsed item, read by the discount back-computation, the pay
     * dialog and the red-packet deduction.
     */
    private int price;
    /**
     * Shared price from the last parsed item. It is also what tvNewPrice shows and the base that a
     * money red packet is subtracted from in shared mode.
     */
    private int sharePrice;//分享价格
    private TextView tv_house_value;
    private View rl_house_value;
    private TextView tv_house_age;
    private View rl_house_age;
    private TextView tv_house_type;
    private View rl_house_type;
    private TextView tv_cart_value;
    private TextView tv_public_month_income;
    private TextView tv_private_month_income;
    private TextView tv_qyz_have_business_licence;
    private View ll_ds_platform;

    private View ll_only_price;
    private View ll_public_month_income;
    private View ll_private_month_income;
    private View ll_qyz_operate_years;
    private View ll_cannot_buy;
    private TextView tv_share_count;
    /**
     * Text count of managers the order is already shared with. The value "0" or an empty value
     * keeps the exclusive option visible. Any other value hides that option and makes
     * selectRedPacket ask for the "free" packet type.
     */
    private String shareCount;
    private TextView tv_insurance_value;
    private TextView tv_insurance_com;
    private View rl_insurance_value;
    private View rl_insurance_com;
    /**
     * Channel code from the item. getChannelName sends it to look up a product name, and an empty
     * code skips the lookup.
     */
    private String channel;
    /**
     * Cleared at the start of every detail parse and set by pay's response handler.
     * parseDetailsData takes a parameter with the same name that hides this field, so inside that
     * method only the passed value counts.
     */
    private boolean isBuy = false;//是否点击购买 ，默认为没有点击
    /**
     * Highlight strings gathered by parseDetailsData and turned into the tag flow layout at its
     * end. Entries are added only when the parse is not a purchase reply.
     */
    private List<String> tags = new ArrayList<>();

    /**
     * Set by redpacketSelect, cleared by selectPrice whenever the buy mode changes, and sent with
     * the buy request. While it is set, getCanUseRedPacket reopens the dialog without querying
     * packets again.
     */
    private String redPacketId;// 红包id

    @BindView(R.id.tv_loan_money)
    TextView tvLoanMoney;
    @BindView(R.id.ll_price_new)
    View llPriceNew;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_diya)
    TextView tvDiya;
    @BindView(R.id.tv_car_model)
    TextView tvCarModel;
    @BindView(R.id.tv_from)
    TextView tvFrom;
    /**
     * Station name from the item. onClick passes it to the call and SMS helpers, or the string
     * "default" when it is empty, and those helpers then use their fixed greeting.
     */
    private String channelNew=null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters here. The views must be bound and looked up before initData starts a
        // request whose handler writes to them, and before setListener attaches click listeners to
        // them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details_czd);
        // Fills the @BindView fields such as tvOldPrice, tvNewPrice, ivTehui and llPriceNew from
        // the inflated layout.
        ButterKnife.bind(this);
        initView();
        initData();
        setListener();
    }


    @Override
    public void initView() {
        // Only plain lookups happen here. Every field that parseDetailsData and onClick
        // dereference must be assigned in this method, because those methods use the fields
        // directly.
        mIvBack = findViewById(R.id.ll_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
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
        mTvMore = (TextView) findViewById(R.id.tv_more);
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
        //个体户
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
        //电商主
        ll_dsz = findViewById(R.id.ll_dsz);
        tv_ds_platform = (TextView) findViewById(R.id.tv_ds_platform);
        tv_dsz_month_income = (TextView) findViewById(R.id.tv_dsz_month_income);
        tv_dsz_operate_years = (TextView) findViewById(R.id.tv_dsz_operate_years);
        tv_dsz_business_licence = (TextView) findViewById(R.id.tv_dsz_business_licence);
        ll_ds_platform = findViewById(R.id.ll_ds_platform);
        ll_dsz_month_income = findViewById(R.id.ll_dsz_month_income);
        ll_dsz_operate_years = findViewById(R.id.ll_dsz_operate_years);
        ll_dsz_business_licence = findViewById(R.id.ll_dsz_business_licence);
        //自由职业者
        ll_zyzy = findViewById(R.id.ll_zyzy);
        tv_zyzy_month_income = (TextView) findViewById(R.id.tv_zyzy_month_income);
        //企业主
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

        tv_credit_money = (TextView) findViewById(R.id.tv_credit_money);
        tv_wld_money = (TextView) findViewById(R.id.tv_wld_money);
        rl_credit_money = findViewById(R.id.rl_credit_money);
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
        // The full-screen loading overlay stays on screen until parseDetailsData finishes a
        // successful detail parse and hides it.
        rl_loading.setVisibility(View.VISIBLE);

        // The single PayDialog is built here with the activity as its context and is reused by
        // every later purchase step.
        payDialog = new PayDialog(this);
        mTvTitle.setText("订单详情");
        mTvMore.setVisibility(View.GONE);

    }

    @Override
    public void initData() {
        //获取订单详情
        String orderId = getIntent().getStringExtra("id");
        // An empty or missing id skips the request entirely, and the loading overlay shown by
        // initView then stays on screen.
        if (!TextUtils.isEmpty(orderId)) {
            getOrderDetails(orderId, false);
        }
    }

    /**
     * Fetches the detail for one order id. isPaySuccess is false for the first load and true for
     * the confirmation re-fetch started from the pay dialog, and parseDetailsData uses it to
     * decide whether to call pay().
     */
    private void getOrderDetails(String orderId, final boolean isPaySuccess) {
        String url = Constants.XINDAIKE_LOAN_URL + "getLargeCredit";//获得大额信贷详情
        Map<String, String> params = new HashMap<>();
        params.put("id", orderId);
        inter.getData(url, false, params);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {
                // Only the small spinner is toggled here. The full overlay rl_loading is handled
                // separately by parseDetailsData.
                av_loading.setVisibility(View.VISIBLE);
            }

            @Override
            public void parseData(String result) {
                KLog.e(result);
                av_loading.setVisibility(View.GONE);
                // Resets the field so that a detail fetch is never treated as a purchase reply,
                // even when an earlier pay() set it to true.
                isBuy = false;
                try {
                    parseDetailsData(result, isBuy, isPaySuccess);
                } catch (NullPointerException e) {
                    showMessage("客户信息异常，请联系管理员！");
                    finish();

                } catch (Exception e) {
                    showMessage("服务器异常，请联系管理员！");
                    finish();

                }

            }

            @Override
            public void parseErrorData(String result) {
                KLog.e(result);
                // When the request fails, only the spinner is hidden and the loading overlay stays
                // on screen.
                av_loading.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fills every section from either a detail reply or a buy reply. isBuy true means the JSON
     * answers buyLargeCredit: a toast and a RefreshBalanceEvent are emitted and no tags are
     * collected. isPaySuccess true means the user confirmed payment, so the method ends by calling
     * pay() if the item can still be bought.
     */
    private void parseDetailsData(String json, boolean isBuy, boolean isPaySuccess) {
        Gson gson = new Gson();
        OrderDetailsBean bean = gson.fromJson(json, OrderDetailsBean.class);
        // A reply without success only does something when its message contains the
        // insufficient-balance text. In that case it offers the recharge dialog at the end of this
        // method.
        if (bean.isSuccess()) {
            if (isBuy) {//购买成功  底部展示 显示已拿单
                Toast.makeText(this, "已接单", Toast.LENGTH_SHORT).show();
                // Posted on the default EventBus so that any subscriber can reload the balance
                // after a purchase.
                EventBus.getDefault().post(new RefreshBalanceEvent());
            }
            OrderDetailsBean.DataBean.ItemBean item = bean.getData().getItem();
            // Keeps the server's id for pay(), which sends this value rather than the intent
            // extra.
            orderId = item.getId();
            String sex = item.getSex();
            // Built from the ID-card number. It supplies a fallback age, a gender for the avatar
            // and, further down, a city for the address row.
            IdCardInfoUtils idCardInfoUtils = new IdCardInfoUtils(item.getId_card());
            tv_name.setText(item.getName());
            String ages = item.getAge();
            // The server age is preferred. An empty value or "0" falls back to the age derived
            // from the ID card, and a derived age of 0 or less hides the field.
            if (!TextUtils.isEmpty(ages)&&!"0".equals(ages)){
                tv_years.setText(ages + "岁");
            }else {
                if (idCardInfoUtils.getAge()<=0){
                    tv_years.setVisibility(View.GONE);
                }else {
                    tv_years.setText(idCardInfoUtils.getAge() + "岁");
                }

            }

            String gender = idCardInfoUtils.getGender();

            // An empty sex field falls back to the ID-card gender text. Otherwise only the value
            // "female" picks the female icon, and every other value picks the male one.
            // Helper.isQiangDDD2 chooses between two icon sets in every case.
            if (TextUtils.isEmpty(sex)) {
                if ("女".equals(gender)) {
                    iv_sex.setImageResource(Helper.isQiangDDD2(this) ? R.mipmap.qddd2_kehu_nv : R.drawable.order_details_head_girl);
                } else {
                    iv_sex.setImageResource(Helper.isQiangDDD2(this) ? R.mipmap.qddd2_kehu_nan : R.drawable.order_details_head_boy);
                }
            } else {
                if ("female".equals(sex)) {
                    iv_sex.setImageResource(Helper.isQiangDDD2(this) ? R.mipmap.qddd2_kehu_nv : R.drawable.order_details_head_girl);

                } else {
                    iv_sex.setImageResource(Helper.isQiangDDD2(this) ? R.mipmap.qddd2_kehu_nan : R.drawable.order_details_head_boy);

                }
            }

            if (!TextUtils.isEmpty(item.getInfoUpdateTime())) {
                // Keeps only the text before the first space, so a date-and-time value shows just
                // its date part. A value with no space is shown whole.
                String[] date = item.getInfoUpdateTime().split(" ");
                if (date != null) {
                    tv_apply_time.setText("申请时间：" + date[0]);
                    tvTime.setText("申请时间："+date[0]);

                }
            }
            // Under isQiangDDD2 the apply-time label is overwritten with a distance text from
            // DateDistanceUtils, using this pattern to parse the raw value. tvTime keeps the plain
            // date.
            if (Helper.isQiangDDD2(this)) {
                tv_apply_time.setText(DateDistanceUtils.getDateDistance("yyyy-MM-dd HH:mm:ss", item.getInfoUpdateTime()));
            }
            //促销皮肤
            //preferential(特惠), discount(折扣), newDiscount
            int discount = item.getDiscount();
            // Only the three listed patterns change the badges. Any other value leaves the badge,
            // the tehui images and the struck-through labels as the layout defines them.
            String sellPattern = item.getSellPattern();
            if ("preferential".equals(sellPattern)) {
                ivTehui.setVisibility(View.GONE);
                findViewById(R.id.iv_tehui).setVisibility(View.GONE);

                iv_sale_type.setImageResource(R.drawable.icon_order_details_special_sale);
                iv_sale_type.setVisibility(View.VISIBLE);
            }else   if("discount".equals(sellPattern)){
                ivTehui.setVisibility(View.GONE);
                findViewById(R.id.iv_tehui).setVisibility(View.GONE);

                tv_share_sale_money.setVisibility(View.VISIBLE);
                // setFlags replaces all paint flags at once, so ANTI_ALIAS is set together with
                // STRIKE_THRU. This keeps smoothing while drawing the line through the text.
                tv_share_sale_money.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                tv_share_sale_money.getPaint().setAntiAlias(true);
                tv_only_sale_money.setVisibility(View.VISIBLE);
                tv_only_sale_money.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                tv_only_sale_money.getPaint().setAntiAlias(true);

                iv_sale_type.setVisibility(View.VISIBLE);
                // Discount values 1 to 9 each pick a matching badge image. Any other value keeps
                // the image the view already had, although the view has still been made visible.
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
                ivTehui.setVisibility(View.GONE);
                findViewById(R.id.iv_tehui).setVisibility(View.GONE);

            }else   if("newDiscount".equals(sellPattern)){
                // newDiscount hides the numeric badge and both struck-through labels, and shows
                // the two tehui images instead.
                iv_sale_type.setVisibility(View.GONE);

                tv_share_sale_money.setVisibility(View.GONE);
                tv_only_sale_money.setVisibility(View.GONE);

                ivTehui.setVisibility(View.VISIBLE);
                findViewById(R.id.iv_tehui).setVisibility(View.VISIBLE);
            }
            int car = item.getCar();//是否有车
            String carStr="";
            // Only a car value of 1 gets the has-loan text. Every other value, including 0 and -1,
            // gets the no-loan text.
            if (1==item.getCar()){
                carStr="车辆有贷款";
            }else {
                carStr="车辆无贷款";

            }
            tvDiya.setText(carStr);
            tvCarModel.setText(item.getCarModel());
            tvLoanMoney.setText(item.getMoney_description());
            tv_money.setText(item.getMoney_description());
            tv_dead_line.setText(item.getLimit_description());
            tv_loan_purpose.setText(item.getPurpose_description());
            tv_phone_num.setText(item.getMobile());
            tv_address.setText(item.getWork_city_name());
            tv_work_type.setText(item.getProfession_description());
            price = item.getPrice();
            sharePrice = item.getSharePrice();
            channel = item.getChannel();

            // By default the shared price is shown with no struck-out old price. Only the discount
            // branch below brings the old price back.
            tvNewPrice.setText(sharePrice+"牛币");
            tvOldPrice.setVisibility(View.GONE);


            // Any exception from reading the station name is swallowed, which leaves channelNew at
            // its previous value, null on the first load.
            try {
                  channelNew = item.getStationName();

            }catch (Exception e){

            }
            if("discount".equals(sellPattern)){
                //由折后价反推原价
                // Back-computes the pre-discount price from the discounted one and rounds up. For
                // example, sharePrice 70 with discount 8 gives 70 * 10 / 8 = 87.5, shown as 88.
                // Only discount values 1–9 get a badge above. With discount 0 the double division
                // gives Infinity, which the int cast turns into Integer.MAX_VALUE.
                double sP = (double) sharePrice * 10 / discount;
                double oP = (double) price * 10 / discount;
                int discountPrice = (int) Math.ceil(oP);
                int discountSharePrice = (int) Math.ceil(sP);

                KLog.e("oP----"+oP);
                KLog.e("sP----"+sP);
                KLog.e("discountPrice----"+discountPrice);
                KLog.e("discountSharePrice----"+discountSharePrice);
                // The struck-through labels show the back-computed prices next to the real ones.
                // For example, price 90 at discount 9 gives 90 * 10 / 9 = 100.0, so 100 is shown.
                tv_share_sale_money.setText(discountSharePrice + "牛币");
                tv_only_sale_money.setText(discountPrice + "牛币");

                tvNewPrice.setText(sharePrice+"牛币");
                tvOldPrice.setText(discountSharePrice+"牛币");
                tvOldPrice.setVisibility(View.VISIBLE);
                // setPaintFlags replaces the view's paint flags with STRIKE_THRU alone, so only
                // the old price is drawn crossed out.
                tvOldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);


            }


            // A price of 0 or less leaves the label's previous text unchanged instead of showing a
            // zero price.
            if (sharePrice > 0)
                tv_share_money.setText(sharePrice + "牛币");
            if (price > 0)
                tv_only_money.setText(price + "牛币");


            boolean mCanBuy = item.isCanBuy();
            // A closed order makes the button stop taking clicks, hides the price bar, and shows
            // closed text on a grey or inactive background. setClickable runs after setListener,
            // so it overrides the clickable state that setOnClickListener gave.
            btn_buy.setClickable(mCanBuy);
            if (!mCanBuy) {
                llPriceNew.setVisibility(View.GONE);
                btn_buy.setText("已结束");
                if (Helper.isQiangDDD2(this)) {
                    btn_buy.setBackgroundResource(R.drawable.background_dd2_button_inactive);
                } else {
                    btn_buy.setBackgroundColor(Color.parseColor("#bfbfbf"));
                }
            }
            // An unmasked mobile number, meaning one with no "*", is taken as proof that this user
            // already holds the order. The price bar is hidden, the button shows the taken text,
            // the call and SMS buttons are enabled and restyled, and the channel row shows the
            // station name.
            if (!item.getMobile().contains("*")) {//说明拿单成功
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
                tvFrom.setText("渠道方："+bean.getData().getItem().getStationName());




            }

            shareCount = item.getShareCount();
            KLog.e(shareCount);
            // An empty share count is handled like "0": the exclusive option stays visible and the
            // shared-count notice stays hidden.
            if (!TextUtils.isEmpty(shareCount)) {
                if ("0".equals(shareCount)) {//并未分享过
                    ll_cannot_buy.setVisibility(View.GONE);
                    ll_only_price.setVisibility(View.VISIBLE);

                } else {
                    ll_cannot_buy.setVisibility(View.VISIBLE);
                    ll_only_price.setVisibility(View.GONE);
                    // Any non-zero count hides the exclusive option and shows how many managers
                    // already share the order, against the stated limit of two.
                    tv_share_count.setText("已共享" + shareCount + "位经理,最多共享2位");

                }

            } else {
                ll_cannot_buy.setVisibility(View.GONE);
                ll_only_price.setVisibility(View.VISIBLE);

            }

            final int creditCard = item.getCredit_card();//信用卡信息
            String sb_security_description = item.getSb_security_description();
            String sb_fund_description = item.getSb_fund_description();

            // The credit card, social security and fund tags are added only when their flag is
            // positive, their description is non-empty and this is not a buy reply.
            if (creditCard > 0) {
                if (!isBuy && !TextUtils.isEmpty(item.getCredit_card_money_description()))
                    tags.add("信用卡额度" + item.getCredit_card_money_description());
            }

            if (item.getSb_security() > 0) {//社保
                if (!isBuy && !TextUtils.isEmpty(sb_security_description))
                    tags.add("本地社保" + sb_security_description);
            }

            if (item.getSb_fund() > 0) {//公积金
                if (!isBuy && !TextUtils.isEmpty(sb_fund_description))
                    tags.add("本地公积金" + sb_fund_description);
            }


            // For the income row, the first of five sources that has data wins, checked in this
            // order. The last case adds private and public income, so 3000 + 2000 gives 5000
            // before MoneyFormatUtil formats it. The profession branch further down may overwrite
            // the label set here.
            if (!TextUtils.isEmpty(item.getSb_income_description()) && item.getSb_income() > 0) {//代表上班族
                tv_personal_income_type.setText("月收入");
                tv_month_income.setText(item.getSb_income_description());
            } else if (!TextUtils.isEmpty(item.getGt_income_description()) && item.getGt_income() > 0) {//代表个体户
                tv_personal_income_type.setText("月经营收入");
                tv_month_income.setText(item.getGt_income_description());

            } else if (!TextUtils.isEmpty(item.getDs_income_description()) && item.getDs_income() > 0) {//代表电商主
                tv_personal_income_type.setText("月流水");
                tv_month_income.setText(item.getDs_income_description());

            } else if (!TextUtils.isEmpty(item.getZy_income_description()) && item.getZy_income() > 0) {//代表自由
                tv_personal_income_type.setText("月收入");
                tv_month_income.setText(item.getZy_income_description());
            } else if (item.getQy_income_public() > 0 || item.getQy_income_private() > 0) {//代表企业主
                long qyPayIncome = item.getQy_income_private() + item.getQy_income_public();
                tv_personal_income_type.setText("月流水");
                tv_month_income.setText(MoneyFormatUtil.fomart(qyPayIncome));

            } else {
                // When no source has data the row is hidden, except under isQiangDDD2, where it
                // stays visible with its layout text.
                rl_month_income.setVisibility(View.GONE);
                if (Helper.isQiangDDD2(this)) {
                    rl_month_income.setVisibility(View.VISIBLE);
                }
            }

            // The placeholder text that marks an unfilled field is treated like an empty value,
            // both here and in each similar check below.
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

            //职业类型（上班族，个体户，电商主，自由者，企业主）
            tv_profession_type.setText(item.getProfession_description());

            //显示身份证居住地和手机号归属地
            if (!TextUtils.isEmpty(item.getIdCardAddress()) && !"".equals(item.getIdCardAddress()) && !"未填写".equals(item.getIdCardAddress())) {
                tv_idCard_address.setText(item.getIdCardAddress());
            } else {
                // When there is no usable address text, the city derived from the ID card is
                // shown. The row is hidden only when the ID-card number is also empty.
                if (!TextUtils.isEmpty(item.getId_card())) {
                    IdCardInfoUtils utils = new IdCardInfoUtils(item.getId_card());
                    String city = utils.getCity();
                    tv_idCard_address.setText(city );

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

            // One profession panel is shown, matched on the whole description string. Each branch
            // sets the income label and hides every sub-row whose value is empty or the
            // placeholder. A description that matches no branch leaves every panel in its layout
            // state.
            if ("上班族".equals(item.getProfession_description())) {
                ll_sbz.setVisibility(View.VISIBLE);
                tv_personal_income_type.setText("月收入");

                if (!TextUtils.isEmpty(item.getSb_company_type_description()) && !"未填写".equals(item.getSb_company_type_description())) {
                    tv_sbz_com_type.setText(item.getSb_company_type_description());
                } else {
                    ll_sbz_com_type.setVisibility(View.GONE);

                }

                if (!TextUtils.isEmpty(item.getSb_company_name()) && !"未填写".equals(item.getSb_company_name())) {
                    tv_sbz_com_name.setText(item.getSb_company_name());
                } else {
                    ll_sbz_com_name.setVisibility(View.GONE);

                }

                if (!TextUtils.isEmpty(item.getSb_pay_type_description()) && !"未填写".equals(item.getSb_pay_type_description())) {
                    tv_sbz_salary_type.setText(item.getSb_pay_type_description());
                } else {
                    ll_sbz_salary_type.setVisibility(View.GONE);

                }

                if (!TextUtils.isEmpty(item.getSb_work_time_description()) && !"未填写".equals(item.getSb_work_time_description())) {
                    tv_sbz_work_years.setText(item.getSb_work_time_description());
                } else {
                    ll_sbz_work_years.setVisibility(View.GONE);

                }

            } else if ("个体户".equals(item.getProfession_description())) {
                ll_gth.setVisibility(View.VISIBLE);
                tv_personal_income_type.setText("月经营收入");

                if (!TextUtils.isEmpty(item.getGt_company_city_name()) && !"未填写".equals(item.getGt_company_city_name())) {
                    tv_gth_com_city.setText(item.getGt_company_city_name());
                } else {
                    ll_gth_com_city.setVisibility(View.GONE);

                }

                if (!TextUtils.isEmpty(item.getGt_company_age_description()) && !"未填写".equals(item.getGt_company_age_description())) {
                    tv_gth_operate_time.setText(item.getGt_company_age_description());
                } else {
                    ll_gth_operate_time.setVisibility(View.GONE);

                }

                if (!TextUtils.isEmpty(item.getGt_license_description()) && !"未填写".equals(item.getGt_license_description())) {
                    tv_ght_business_licence.setText(item.getGt_license_description());
                } else {
                    ll_ght_business_licence.setVisibility(View.GONE);

                }

                if (!TextUtils.isEmpty(item.getGt_pos_description()) && !"未填写".equals(item.getGt_pos_description())) {
                    tv_gth_have_pos.setText(item.getGt_pos_description());
                } else {
                    ll_gth_have_pos.setVisibility(View.GONE);

                }

                // POS income is numeric. A value of 0 or less hides its row, and any other value
                // is passed through MoneyFormatUtil.
                if (item.getGt_pos_income() > 0) {
                    String finalGtPos = MoneyFormatUtil.fomart(item.getGt_pos_income());
                    tv_gth_pos_order.setText(finalGtPos);
                } else {
                    ll_gth_pos_order.setVisibility(View.GONE);
                }


            } else if ("电商主".equals(item.getProfession_description())) {
                ll_dsz.setVisibility(View.VISIBLE);
                tv_personal_income_type.setText("月流水");

                if (!TextUtils.isEmpty(item.getDs_platform_description()) && !"未填写".equals(item.getDs_platform_description())) {
                    tv_ds_platform.setText(item.getDs_platform_description());
                } else {
                    ll_ds_platform.setVisibility(View.GONE);

                }

                if (!TextUtils.isEmpty(item.getDs_company_age_description()) && !"未填写".equals(item.getDs_company_age_description())) {
                    tv_dsz_operate_years.setText(item.getDs_company_age_description());
                } else {
                    ll_dsz_operate_years.setVisibility(View.GONE);

                }

                if (!TextUtils.isEmpty(item.getDs_license_description()) && !"未填写".equals(item.getDs_license_description())) {
                    tv_dsz_business_licence.setText(item.getDs_license_description());
                } else {
                    ll_dsz_business_licence.setVisibility(View.GONE);

                }


            } else if ("自由职业者".equals(item.getProfession_description())) {
                // Clearing the arrow image marks that this profession has nothing to expand, which
                // matches the empty branches for it in onClick.
                iv_profession_type.setImageResource(0);
                tv_personal_income_type.setText("月收入");


            } else if ("企业主".equals(item.getProfession_description())) {
                ll_qyz.setVisibility(View.VISIBLE);
                tv_personal_income_type.setText("月流水");

                if (!TextUtils.isEmpty(item.getQy_company_city_name()) && !"未填写".equals(item.getQy_company_city_name())) {
                    tv_qyz_city.setText(item.getQy_company_city_name());
                } else {
                    ll_qyz_city.setVisibility(View.GONE);

                }

                if (!TextUtils.isEmpty(item.getQy_company_type_description()) && !"未填写".equals(item.getQy_company_type_description())) {
                    tv_qyz_com_type.setText(item.getQy_company_type_description());
                } else {
                    ll_qyz_com_type.setVisibility(View.GONE);

                }

                if (!TextUtils.isEmpty(item.getQy_company_age_description()) && !"未填写".equals(item.getQy_company_age_description())) {
                    tv_qyz_operate_years.setText(item.getQy_company_age_description());
                } else {
                    ll_qyz_operate_years.setVisibility(View.GONE);

                }

                if (!TextUtils.isEmpty(item.getQy_license_description()) && !"未填写".equals(item.getQy_license_description())) {
                    tv_qyz_have_business_licence.setText(item.getQy_license_description());
                } else {
                    ll_qyz_have_business_licence.setVisibility(View.GONE);

                }
            }

            KLog.e("item.getCredit_card_money_description()---" + item.getCredit_card_money_description());
            KLog.e("item.getCredit_card()---" + item.getCredit_card());
            //信用卡额度
            if (item.getCredit_card() == 0) {//无卡
                // A card count of 0 shows the card description. The placeholder money text hides
                // the row, except under isQiangDDD2. Anything else shows the money text.
                tv_credit_money.setText(item.getCredit_card_description());
            } else if ("未填写".equals(item.getCredit_card_money_description())) {
                rl_credit_money.setVisibility(View.GONE);
                if (Helper.isQiangDDD2(this)) {
                    rl_credit_money.setVisibility(View.VISIBLE);
                }
            } else {
                tv_credit_money.setText(item.getCredit_card_money_description());
            }

            // Runs after the block above, so under isQiangDDD2 an empty money text always ends as
            // the none marker, whatever branch ran before.
            if (Helper.isQiangDDD2(this) && TextUtils.isEmpty(item.getCredit_card_money_description())) {
                tv_credit_money.setText("无");

            }
            //网络借贷平台逾期金额
            if (TextUtils.isEmpty(item.getWld_money_description()) || item.getWld_money() <= 0) {
                // The row is hidden when the description is empty or the amount is 0 or less, but
                // under isQiangDDD2 it is shown again with its layout text.
                ll_wld_money.setVisibility(View.GONE);
                if (Helper.isQiangDDD2(this)) {
                    ll_wld_money.setVisibility(View.VISIBLE);
                }
            } else {
                tv_wld_money.setText(item.getWld_money_description());
            }

            //房产
            tv_house_asset.setText(item.getHouse_description());
            // Under isQiangDDD2 an empty house description becomes the none marker. That same
            // marker also makes onClick ignore taps on rl_house.
            if (Helper.isQiangDDD2(this) && TextUtils.isEmpty(item.getHouse_description())) {
                tv_house_asset.setText("无");

            }
            // House values 0 and -1 both mean no property. In that case the detail panel and its
            // arrow are hidden while the sub-row texts are still filled. Any other value adds tags
            // and shows each sub-row that has data.
            if (item.getHouse() != 0 && item.getHouse() != -1) {

                if (!isBuy) {

                    //房产估值
                    if (!TextUtils.isEmpty(item.getHouse_value())) {
                        // Presence is tested on the raw house value, but the tag shows the value
                        // description instead.
                        tags.add("房产估值" + item.getHouse_value_description());
                    }
                    //房产描述
                    if (!TextUtils.isEmpty(item.getHouse_description()) && !item.getHouse_description().contains("未填写") && !item.getHouse_description().contains("没有") && !item.getHouse_description().contains("无")) {
                        // A description containing the placeholder or a no/none word is skipped,
                        // so a negative answer never turns into a tag.
                        tags.add(item.getHouse_description());
                    }
                }
                //房产估值
                if (!TextUtils.isEmpty(item.getHouse_value_description()) && !"未填写".equals(item.getHouse_value_description())) {
                    tv_house_value.setText(item.getHouse_value_description());
                } else {
                    rl_house_value.setVisibility(View.GONE);

                }

                //楼龄
                if (!TextUtils.isEmpty(item.getHouse_age_description()) && !"未填写".equals(item.getHouse_age_description())) {
                    tv_house_age.setText(item.getHouse_age_description());
                } else {
                    rl_house_age.setVisibility(View.GONE);

                }

                //房产类型
                if (!TextUtils.isEmpty(item.getHouse_type_description()) && !"未填写".equals(item.getHouse_type_description())) {
                    tv_house_type.setText(item.getHouse_type_description());
                } else {
                    rl_house_type.setVisibility(View.GONE);

                }


            } else {
                ll_house.setVisibility(View.GONE);
                tv_house_value.setText(item.getHouse_value_description());
                tv_house_age.setText(item.getHouse_age_description());
                tv_house_type.setText(item.getHouse_type_description());
                iv_house_asset.setVisibility(View.GONE);
            }

            // An empty car description shows the none marker, which also makes onClick ignore taps
            // on rl_car.
            tv_cart_asset.setText(TextUtils.isEmpty(item.getCar_description()) ? "无" : item.getCar_description());
            // Car values 0 and -1 mean no car, the same rule as for the house.
            if (item.getCar() != 0 && item.getCar() != -1) {

                if (!isBuy) {
                    //车产估值
                    if (!TextUtils.isEmpty(item.getCar_value_description())) {
                        tags.add("车产估值" + item.getCar_value_description());
                    }

                    //车产描述
                    if (!TextUtils.isEmpty(item.getCar_description()) && !item.getCar_description().contains("未填写") && !item.getCar_description().contains("没有") && !item.getCar_description().contains("无")) {
                        tags.add(item.getCar_description());
                    }
                }

                if (!TextUtils.isEmpty(item.getCar_value_description()) && !"未填写".equals(item.getCar_value_description())) {
                    tv_cart_value.setText(item.getCar_value_description());
                } else {
                    // Without a usable value description the whole ll_cart panel is hidden, not a
                    // single row inside it.
                    ll_cart.setVisibility(View.GONE);

                }

            } else {
                // With no car, both the detail panel and its arrow are hidden. The value text is
                // still filled, even though it stays out of view.
                ll_cart.setVisibility(View.GONE);
                iv_cart_asset.setVisibility(View.GONE);

                tv_cart_value.setText(item.getCar_value_description());
            }

            if (item.getZy_insurance() > 0) {
                // For a positive insurance flag, the insurance time description is preferred. When
                // it is empty or the placeholder, the general description is shown instead.
                if (!TextUtils.isEmpty(item.getZy_insurance_time_description()) && !"未填写".equals(item.getZy_insurance_time_description())) {
                    tv_insurance.setText(item.getZy_insurance_time_description());
                } else {
                    tv_insurance.setText(item.getZy_insurance_description());
                }
            } else {
                // Without insurance, an empty description shows the none marker, which also makes
                // the insurance header ignore taps.
                tv_insurance.setText(TextUtils.isEmpty(item.getZy_insurance_description()) ? "无" : item.getZy_insurance_description());

            }

            // Insurance values 0 and -1 mean no policy, the same rule as for the house and the
            // car.
            if (item.getZy_insurance() != 0 && item.getZy_insurance() != -1) {

                //保单价值
                if (!isBuy) {
                    if (!TextUtils.isEmpty(item.getZy_insurance_value_description())) {
                        tags.add("保单价值" + item.getZy_insurance_value_description());
                    }

                }

                //所属公司
                if (!TextUtils.isEmpty(item.getZy_insurance_company_description()) && !"未填写".equals(item.getZy_insurance_company_description())) {
                    tv_insurance_com.setText(item.getZy_insurance_company_description());
                } else {
                    rl_insurance_com.setVisibility(View.GONE);

                }

                //保单价值
                if (!TextUtils.isEmpty(item.getZy_insurance_value_description()) && !"未填写".equals(item.getZy_insurance_value_description())) {
                    tv_insurance_value.setText(item.getZy_insurance_value_description());
                } else {
                    rl_insurance_value.setVisibility(View.GONE);

                }

            } else {
                // With no policy, the detail panel and its arrow are hidden, while the company and
                // value texts are still filled.
                ll_insurance.setVisibility(View.GONE);
                tv_insurance_com.setText(item.getZy_insurance_company_description());
                tv_insurance_value.setText(item.getZy_insurance_value_description());
                iv_insurance.setVisibility(View.GONE);
            }

            if (!isBuy) {
                // Tags are rebuilt only when this is not a buy reply. An empty list hides the flow
                // layout.
                if (tags != null && tags.size() > 0) {

                    //标签流式布局
                    String[] strings = new String[tags.size()];
                    // The tag list is copied into an array, because the TagAdapter here is built
                    // from an array.
                    tags.toArray(strings);
                    final LayoutInflater mInflater = LayoutInflater.from(this);
                    // TagAdapter calls getView once per string. Each tag is a fresh TextView
                    // inflated from order_tag_tv, using the flow layout for its layout parameters
                    // but not attached to it, so the flow layout does the adding.
                    tf_layout.setAdapter(new TagAdapter<String>(strings) {
                        @Override
                        public View getView(FlowLayout parent, int position, String tag) {
                            TextView tv = (TextView) mInflater.inflate(R.layout.order_tag_tv,
                                    tf_layout, false);
                            tv.setText(tag);
                            return tv;
                        }
                    });
                } else {
                    tf_layout.setVisibility(View.GONE);
                }
            }


            // This is the only place the loading overlay is hidden, and it is reached only after
            // the item has been fully applied.
            rl_loading.setVisibility(View.GONE);

            //拿单成功  开始付款  为余额足够的情况
            if (isPaySuccess && mCanBuy) {
                // With isPaySuccess, the fresh detail decides the outcome. A still-buyable order
                // goes on to pay(), and a closed one only gets a long toast saying another manager
                // took it first.
                pay();
            } else if (isPaySuccess && !mCanBuy) {
                //余额足够的情况下 订单已被抢
                MyToast.showToastLong(this, "诶呀~手速慢了一步,该订单已被同行抢先接单了。\n去试试其他订单吧~", 4000L);

            }
        } else if (bean.getMsg().contains("余额不足")) {//充值
            // A failed reply whose message contains the insufficient-balance text offers a
            // recharge dialog that opens RechargeActivity. Any other failed reply changes nothing
            // on screen.
            final GoRechargeDialog dialog = new GoRechargeDialog(OrderDetailsCzdActivity.this);
            dialog.setOnOkListener(new GoRechargeDialog.OnOkListener() {
                @Override
                public void onOk() {
                    Intent intent = new Intent(OrderDetailsCzdActivity.this, RechargeActivity.class);
                    startActivity(intent);
                }
            });
            if (!isFinishing()) {
                dialog.show();
            }

        }
    }

    @Override
    public void setListener() {
        // Only these views are routed to onClick. ll_only_price is the one price option wired
        // here, and each tap on it switches the mode.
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
                // The string "default" makes setCallPhoneDialog use its fixed greeting, the same
                // as an empty name would.
                setCallPhoneDialog(!TextUtils.isEmpty(channelNew)?channelNew:"default");
                break;
            case R.id.tv_send_msg:


                setSendMsg(!TextUtils.isEmpty(channelNew)?channelNew:"default");
                break;
            case R.id.rl_profession:
                // Collapsing plays an arrow rotation from 180 to 360 degrees, and expanding plays
                // one from 0 to 180. The flag flips only for professions that have a panel, so the
                // free-lance cases below leave both the flag and the arrow untouched.
                if (!TextUtils.isEmpty(tv_profession_type.getText())) {
                    String professtion_content = tv_profession_type.getText().toString().trim();
                    if (profession) {
                        if ("上班族".equals(professtion_content)) {
                            ll_sbz.setVisibility(View.GONE);
                            profession = false;
                            arrowAnimation(iv_profession_type, 180, 360);
                        } else if ("个体户".equals(professtion_content)) {
                            ll_gth.setVisibility(View.GONE);
                            profession = false;
                            arrowAnimation(iv_profession_type, 180, 360);
                        } else if ("电商主".equals(professtion_content)) {
                            ll_dsz.setVisibility(View.GONE);
                            profession = false;
                            arrowAnimation(iv_profession_type, 180, 360);

                        } else if (professtion_content.contains("自由职业者")) {
                            //自由职业者没有可展开的详情

                        } else if ("企业主".equals(professtion_content)) {
                            ll_qyz.setVisibility(View.GONE);
                            profession = false;
                            arrowAnimation(iv_profession_type, 180, 360);

                        }

                    } else {
                        if ("上班族".equals(professtion_content)) {
                            ll_sbz.setVisibility(View.VISIBLE);
                            profession = true;
                            arrowAnimation(iv_profession_type, 0, 180);
                        } else if ("个体户".equals(professtion_content)) {
                            ll_gth.setVisibility(View.VISIBLE);
                            profession = true;
                            arrowAnimation(iv_profession_type, 0, 180);
                        } else if ("电商主".equals(professtion_content)) {
                            ll_dsz.setVisibility(View.VISIBLE);
                            profession = true;
                            arrowAnimation(iv_profession_type, 0, 180);
                        } else if (professtion_content.contains("自由职业者")) {
                            //自由职业者没有可展开的详情

                        } else if ("企业主".equals(professtion_content)) {
                            ll_qyz.setVisibility(View.VISIBLE);
                            profession = true;
                            arrowAnimation(iv_profession_type, 0, 180);

                        }

                    }
                }
                break;
            case R.id.rl_house:
                // An empty house text or the none marker means there is nothing to expand, so the
                // tap is ignored. The same rule applies to the car and insurance headers below.
                if (!TextUtils.isEmpty(tv_house_asset.getText()) && !"无".equals(tv_house_asset.getText().toString().trim())) {
                    if (house) {
                        ll_house.setVisibility(View.GONE);
                        house = false;
                        arrowAnimation(iv_house_asset, 180, 360);


                    } else {
                        ll_house.setVisibility(View.VISIBLE);
                        house = true;
                        arrowAnimation(iv_house_asset, 0, 180);

                    }
                }

                break;
            case R.id.rl_cart:
                if (!TextUtils.isEmpty(tv_cart_asset.getText()) && !"无".equals(tv_cart_asset.getText().toString().trim())) {
                    if (cart) {
                        ll_cart.setVisibility(View.GONE);
                        cart = false;
                        arrowAnimation(iv_cart_asset, 180, 360);

                    } else {
                        ll_cart.setVisibility(View.VISIBLE);
                        cart = true;
                        arrowAnimation(iv_cart_asset, 0, 180);

                    }
                }

                break;
            case R.id.rl_insurance:
                if (!TextUtils.isEmpty(tv_insurance.getText()) && !"无".equals(tv_insurance.getText().toString().trim())) {
                    if (insurance) {
                        ll_insurance.setVisibility(View.GONE);
                        insurance = false;
                        arrowAnimation(iv_insurance, 180, 360);

                    } else {
                        ll_insurance.setVisibility(View.VISIBLE);
                        insurance = true;
                        arrowAnimation(iv_insurance, 0, 180);

                    }

                }

                break;
            case R.id.ll_only_price:
                // Passes the opposite of the current mode, so each tap switches between shared and
                // exclusive buying.
                selectPrice(!isShare);
                break;
            case R.id.btn_buy:
                // Without a login token the user is sent to login. With a token, normalSubmit
                // starts the chain that ends in the pay dialog.
                if (!TextUtils.isEmpty(UserInfo.token)) {
                    normalSubmit();//正常提交
                } else {
                    ParseActivity.toLogin(this);
                }
                break;
        }
    }

    /**
     * 获取人脸识别token
     */
    private void getFaceIdentificationToken() {
        String url = Constants.XINDAIKE_CONSUME_URL + "alicreditGetRecheckToken";//获取人脸识别token
        // A local RequestInter keeps this request's listener separate from the shared inter field.
        RequestInter inter = new RequestInter(this);
        Map<String, String> params = new HashMap<>();
        params.put("biz", "NiuniuRecheck");
        inter.getData(url, false, params);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {
                showLoading();

            }

            @Override
            public void parseData(String result) {
                KLog.e(result);
                dismissLoading();
                //无论回调结果怎样，都允许抢单
                try {
                    // Only a successful reply with a non-empty token starts the face check and
                    // returns. An unsuccessful reply, an empty token or any parse exception falls
                    // through to the red-packet step, so the purchase can go on.
                    Gson gson = new Gson();
                    FaceIndefiticationToken token = gson.fromJson(result, FaceIndefiticationToken.class);
                    if (token.isSuccess() && !TextUtils.isEmpty(token.getData().getAlicreditToken())) { //获取token 成功  并且不为空，开始执行人脸验证
                        doAliFaceCheck(token.getData().getAlicreditToken());
                        return;
                    }

                } catch (Exception e) {
                    KLog.e(e.getMessage());
                }

                getCanUseRedPacket();

            }

            @Override
            public void parseErrorData(String result) {
                dismissLoading();
                KLog.e(result);

                // A failed token request also continues to the red-packet step.
                getCanUseRedPacket();

            }
        });

    }


    private void showDialogForFaceIdentification() {
        // The left button does nothing, so declining stops the purchase at this point. The right
        // button starts the token request, which leads either to the face check or on to the
        // red-packet step.
        DialogUtil.showNormalOptionDialog(this, "抢单提示", "为确保账户安全，需进行人脸验证才能继续抢单", "稍后再说", Color.parseColor("#bbbbbb"), "立即前往", Color.parseColor("#ff5832"), new SimpleOptionDialogListener() {
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {
                //前往人脸识别
                getFaceIdentificationToken();
            }
        });
    }

    /**
     * 完成人脸识别
     */
    private void sendNotification() {
        // Tells the server the re-check passed. The reply is not used, because all three callbacks
        // are empty.
        String url = Constants.XINDAIKE_CONSUME_URL + "recheckIdentity";//完成人脸识别
        RequestInter inter = new RequestInter(this);
        inter.getData(url, false, null);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String result) {

            }

            @Override
            public void parseErrorData(String result) {

            }
        });

    }

    /**
     * Runs the face check with the server token. Success sends the completion request and shows a
     * message, and failure only shows a message. Neither callback calls getCanUseRedPacket, so the
     * purchase does not continue from here.
     */
    private void doAliFaceCheck(String token) {
        AliFaceIdentifyUtil.startAliFaceIdentify(this, token, new AliFaceIdentifyUtil.OnCallBackListener() {
            @Override
            public void onSuccess() {
                //验证通过   发送通知给后台
                sendNotification();
                showMessage("恭喜您！人脸认证通过");
            }

            @Override
            public void onFail(String result) {
                //人脸识别失败
                showMessage("很抱歉！人脸验证不通过，请确保账户认证人使用本软件");
            }
        });
    }

    /**
     * 判断是否需要上传人脸
     */
    private void checkIsNeedFaceIdentification() {
        // Asks whether the current user needs a face re-check. Only a successful reply with
        // needRecheck true opens the prompt. Any other reply, a parse exception or a failed
        // request goes straight to getCanUseRedPacket.
        String url = Constants.XINDAIKE_CONSUME_URL + "isCurrentUserNeedRecheck";//判断是否需要上传人脸
        RequestInter inter = new RequestInter(this);
        inter.getData(url, false, null);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String result) {
                KLog.e(result);
                dismissLoading();
                //无论回调结果怎样，都允许抢单
                try {
                    Gson gson = new Gson();
                    CheckFaceIndefitication indefitication = gson.fromJson(result, CheckFaceIndefitication.class);
                    if (indefitication.isSuccess() && indefitication.getData().isNeedRecheck()) { //是否需要验证  后台返回为true  继续执行人脸验证
                        showDialogForFaceIdentification();
                        return;
                    }

                } catch (Exception e) {
                    KLog.e(e.getMessage());
                }

                getCanUseRedPacket();

            }

            @Override
            public void parseErrorData(String result) {
                dismissLoading();
                KLog.e(result);

                getCanUseRedPacket();

            }
        });

    }

    private void normalSubmit() {
        // Only verification state "1" goes on to the face check. An empty state, state "-1" and
        // any other unknown state open the verification dialog with their own message, while state
        // "0" only shows an under-review toast.
        if ("1".equals(UserInfo.userInformationStateId)) {
            checkIsNeedFaceIdentification();
        } else if (TextUtils.isEmpty(UserInfo.userInformationStateId)) {

            // The codes "-10" and "-100" used here and below only matter in goIdentify, where any
            // value other than "-1" leads to the same screen.
            goIdentify("-10", "您还未认证成为信贷经理 \n 请前往认证");
        } else if ("0".equals(UserInfo.userInformationStateId)) {
            Toast.makeText(this, "您的认证正在审核中，请稍后再进行购买", Toast.LENGTH_SHORT).show();
        } else if ("-1".equals(UserInfo.userInformationStateId)) {
            goIdentify(UserInfo.userInformationStateId, "您的认证资料还未完善 \n 请前往完善");
        } else {

            goIdentify("-100", "您的认证审核未通过 \n 请重新提交认证");
        }
    }


    private void getChannelName(final String type) {
        // Resolves a display name for the channel before opening the SMS or call helper. A type of
        // "msg" picks SMS and any other type picks the call dialog, and with no channel code both
        // use "default".
        if (!TextUtils.isEmpty(channel)) {
            String url = Constants.XINDAIKE_LOAN_URL + "getChannelProductName";//获取渠道名称
            RequestInter requestInter = new RequestInter(this);
            Map<String, String> params = new HashMap<>();
            params.put("channel", channel);
            requestInter.getData(url, false, params);
            requestInter.setRequestListener(new RequestInter.RequestListener() {
                @Override
                public void startLoading() {

                }

                @Override
                public void parseData(String result) {
                    KLog.e(result);
                    parseChannelData(result, type);

                }

                @Override
                public void parseErrorData(String result) {
                    KLog.e(result);
                }
            });
        } else {
            if ("msg".equals(type)) {
                setSendMsg("default");
            } else {
                setCallPhoneDialog("default");
            }
        }
    }

    private void parseChannelData(String result, String type) {
        Gson gson = new Gson();
        ProductChannelNameBean nameBean = gson.fromJson(result, ProductChannelNameBean.class);
        // For calls an empty product name falls back to a fixed name. For SMS the name is passed
        // on unchanged, because setSendMsg already falls back when the name is empty. An
        // unsuccessful reply uses "default" for both.
        if (nameBean.isSuccess()) {
            String channelProductName = nameBean.getData().getChannelProductName();
            if ("msg".equals(type)) {
                setSendMsg(channelProductName);
            } else {
                if (!TextUtils.isEmpty(channelProductName)) {
                    setCallPhoneDialog(channelProductName);
                } else {
                    setCallPhoneDialog("大金贷");
                }
            }
        } else {
            if ("msg".equals(type)) {
                setSendMsg("default");
            } else {
                setCallPhoneDialog("default");
            }
        }
    }

    /**
     * @param channelName 渠道名称
     */
    private void setCallPhoneDialog(String channelName) {
        // The dialog is built only while the activity is not finishing. Its greeting names the
        // channel unless the name is empty or "default", in which case a fixed name is used in
        // both the text and the highlight.
        if (!isFinishing()) {
            CallCustomerPhoneDialog dialog = new CallCustomerPhoneDialog(OrderDetailsCzdActivity.this);
            String channelName1 = "大金贷";
            String text = "您好！我是来自大金贷的信贷经理，您的贷款需求我们收到了...";
            if (!TextUtils.isEmpty(channelName) && !"default".equals(channelName)) {
                channelName1 = channelName;
                text = "您好！我是来自" + channelName + "的信贷经理，您的贷款需求我们收到了...";
            }
            // The prefix length marks where the name starts, and channelName1 always holds the
            // same name that was put into text, so the bold and blue spans cover exactly that
            // name. The prefix is 7 characters long, so a 4-character name gets spans from index 7
            // to 11.
            int length = "您好！我是来自".length();
            SpannableString sps = new SpannableString(text);
            sps.setSpan(new StyleSpan(Typeface.BOLD), length, length + channelName1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sps.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.application_theme_blue)), length, length + channelName1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            dialog.setContent(sps);
            dialog.setOnOkListener(new CallCustomerPhoneDialog.OnOkListener() {
                @Override
                public void onOk() {
                    // ACTION_DIAL opens the dialer with the shown number already filled in,
                    // without placing the call. An empty number keeps the dialog open and does
                    // nothing.
                    if (!TextUtils.isEmpty(tv_phone_num.getText())) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tv_phone_num.getText().toString().trim()));
                        startActivity(intent);
                        dialog.dismiss();
                    }
                }
            });
            if (!isFinishing()) {
                dialog.show();
            }
        }
    }

    /**
     * @param channelName 渠道名称
     */
    private void setSendMsg(String channelName) {
        // Nothing happens when the shown number is empty. The greeting uses the given name unless
        // it is empty or "default", exactly as the call dialog does.
        if (!TextUtils.isEmpty(tv_phone_num.getText())) {
            String text = "您好！我是来自大金贷的信贷经理，您的贷款需求我们收到了...";
            if (!TextUtils.isEmpty(channelName) && !"default".equals(channelName)) {
                text = "您好！我是来自" + channelName + "的信贷经理，您的贷款需求我们收到了...";

            }
            // ACTION_SENDTO with an smsto: URI opens an SMS app addressed to the shown number, and
            // the sms_body extra fills in the greeting.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + tv_phone_num.getText().toString().trim()));
            intent.putExtra("sms_body", text);
            startActivity(intent);
        }
    }

    private void goIdentify(final String type, String info) {
        // Tapping outside the dialog closes it without navigating anywhere. The OK handler
        // dismisses the dialog before it starts the next screen.
        final GoIdentifyDialog goIdentifyDialog = new GoIdentifyDialog(this);
        goIdentifyDialog.setCanceledOnTouchOutside(true);
        goIdentifyDialog.setContent(info);
        goIdentifyDialog.setOnOkListener(new GoIdentifyDialog.OnOkListener() {
            @Override
            public void onOk() {
                goIdentifyDialog.dismiss();
                // Type "-1" goes to IdentifyManagerTwoActivity. Every other type goes to
                // IdentifyManagerOverActivity, which also receives the current verification state
                // id as an extra.
                if ("-1".equals(type)) {//跳转完善资料页面
                    Intent intent = new Intent(OrderDetailsCzdActivity.this, IdentifyManagerTwoActivity.class);
                    startActivity(intent);

                } else {
                    Intent intent = new Intent(OrderDetailsCzdActivity.this, IdentifyManagerOverActivity.class);
                    intent.putExtra("userInformationId", UserInfo.userInformationStateId);
                    startActivity(intent);

                }
            }
        });
        goIdentifyDialog.show();
    }


    //箭头的动画
    private void arrowAnimation(ImageView imageView, float fromDegrees, float toDegrees) {
        //箭头旋转的动画
        RotateAnimation rotateAnimation = new RotateAnimation(fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        //动画执行时间
        rotateAnimation.setDuration(500);
        //是否在结束后的位置
        rotateAnimation.setFillAfter(true);
        //动画执行
        imageView.startAnimation(rotateAnimation);
    }


    //红包付款
    private void getCanUseRedPacket() {
        // A packet already chosen through RedPacketEvent means the dialog was set up by an earlier
        // parseInterData and then updated by redpacketSelect, so it is only shown again. Otherwise
        // the list of valid packets is fetched and parseInterData builds the dialog.
        if (!TextUtils.isEmpty(redPacketId)) {
            payDialog.show();
        } else {//不是经过选择红包的弹框
            String url = Constants.XINDAIKE_LOAN_URL + "getAllRedPacketValid";//查询可用红包
            // Uses the shared inter and sets this query's listener on it. A later getOrderDetails
            // call sets the detail listener on it again.
            inter.getData(url, false, null);
            inter.setRequestListener(new RequestInter.RequestListener() {
                @Override
                public void startLoading() {

                }

                @Override
                public void parseData(String result) {
                    KLog.e(result);
                    parseInterData(result);

                }

                @Override
                public void parseErrorData(String result) {
                    KLog.e(result);
                }
            });

        }
    }

    private void parseInterData(String result) {
        Gson gson = new Gson();
        ValidRedPacket validRedPacket = gson.fromJson(result, ValidRedPacket.class);
        // An unsuccessful reply does nothing, so no dialog appears for that buy tap.
        if (validRedPacket.isSuccess()) {
            List<?> list = validRedPacket.getData().getList();
            if (list == null || list.size() <= 0) {
                // This text is overwritten further down whenever the user has a login token.
                payDialog.setRedPacket("0个红包可用");
            }

            if (!TextUtils.isEmpty(UserInfo.token)) {
                // An order already taken by this user is not offered again. The button text
                // written by parseDetailsData is the signal used here.
                if ("已接单".equals(btn_buy.getText().toString().trim())) {
                    return;
                }

                if (isShare) {//true表示共享接单  false代表独享接单
                    payDialog.setTittle("抢单");
                    payDialog.setOderType("接单");
                    // A price of 0 or less leaves the dialog's order and pay amounts as they were
                    // before.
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
                // A null packet list counts as 0 packets.
                payDialog.setRedPacket((list == null ? 0 : list.size()) + "个红包可用");
                payDialog.setOnPayListener(new PayDialog.OnPayListener() {
                    @Override
                    public void onPay() {
                        // Pay checks the verification state again. State "1" re-fetches the order
                        // with isPaySuccess true, so the final decision is made on fresh data. An
                        // empty state or a failing state opens the verification screen, and state
                        // "0" only shows a toast. The dialog closes in every case.
                        if (TextUtils.isEmpty(UserInfo.userInformationStateId)) {
                            Toast.makeText(OrderDetailsCzdActivity.this, "您还未认证，请前往认证", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(OrderDetailsCzdActivity.this, IdentifyManagerOverActivity.class);
                            startActivity(intent);

                        } else if ("1".equals(UserInfo.userInformationStateId)) {

                            getOrderDetails(getIntent().getStringExtra("id"), true);

                        } else if ("0".equals(UserInfo.userInformationStateId)) {
                            Toast.makeText(OrderDetailsCzdActivity.this, "您的认证正在审核中，请稍后再进行购买", Toast.LENGTH_SHORT).show();
                        } else {

                            Toast.makeText(OrderDetailsCzdActivity.this, "您的认证审核未通过，请重新提交认证", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(OrderDetailsCzdActivity.this, IdentifyManagerOverActivity.class);
                            startActivity(intent);
                        }

                        payDialog.dismiss();
                    }

                    @Override
                    public void selectRedPacket() {
                        Intent intent = new Intent(OrderDetailsCzdActivity.this, RedPacketActivity.class);
                        KLog.e("shareCount----" + shareCount);
                        // An empty share count or "0" asks for money packets. Any other count asks
                        // for the free type, the same split that decides whether the exclusive
                        // option is shown.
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

                // The dialog is shown only while the activity is not finishing, and tapping
                // outside it closes it.
                payDialog.setCanceledOnTouchOutside(true);
                if (!isFinishing()) {
                    payDialog.show();

                }
            } else {
                ParseActivity.toLogin(this);
            }
        }
    }

    private void pay() {
        // Sends the buy request with the id from the last parsed detail, "share" or "exclusive"
        // depending on isShare, and the chosen packet id, which is null when no packet was picked.
        String url = Constants.XINDAIKE_LOAN_URL + "buyLargeCredit";//购买大额信贷
        Map<String, String> params = new HashMap<>();
        params.put("id", orderId);
        if (isShare) {
            params.put("buyType", "share");

        } else {
            params.put("buyType", "exclusive");
        }
        params.put("redPacketId", redPacketId);

        interPay.getData(url, false, params);
        interPay.setRequestListener(new RequestInter.RequestListener() {

            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String result) {
                KLog.e(result);
                // Sets the field and passes it on, so parseDetailsData shows the taken toast,
                // posts RefreshBalanceEvent and collects no tags. Passing isPaySuccess as false
                // keeps it from calling pay() again.
                isBuy = true;

                parseDetailsData(result, isBuy, false);
            }

            @Override
            public void parseErrorData(String result) {
                KLog.e(result);
            }
        });
    }

    /**
     * Declared down here but looked up in initView and used by parseDetailsData and selectPrice
     * like the fields above.
     */
    private TextView tv_share_sale_money;
    private TextView tv_only_sale_money;
    private View rl_credit_money;

    private void selectPrice(boolean isShare) {
        this.isShare = isShare;
        // Clearing the packet drops any packet that was picked for the other mode, so the next buy
        // tap queries the packet list again and rebuilds the dialog for the new price.
        redPacketId = null;
        // The selected option gets the select icon and the select colour on all of its texts, and
        // the other option gets the unselect icon and black text.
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
     * Called on the main thread for every RedPacketEvent posted on EventBus, so it can touch the
     * dialog views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void redpacketSelect(RedPacketEvent event) {
        if (event != null) {

            final boolean free = event.isFree();
            String money = event.getMoney();
            // Stored so the next getCanUseRedPacket only reopens the dialog and pay() sends this
            // id.
            redPacketId = event.getRedPacketId();
            KLog.e("free----" + free + "money---" + money);
            // A free packet zeroes the pay amount. If the event also carries a money value, the
            // money branch below runs afterwards and overwrites both labels.
            if (free) {
                payDialog.setRedPacket("免单红包");
                payDialog.setPayMoney("0牛币");
            }

            if (!TextUtils.isEmpty(money)) {
                payDialog.setRedPacket(money + "牛币红包");
                if (isShare) {
                    // Subtracts the packet from the current mode's price and truncates the result
                    // to an int. For example, sharePrice 70 minus "12.5" gives 57.5, which is
                    // shown as 57, and a result of 0 or less is shown as 0. The money text must
                    // parse as a number, or Double.parseDouble throws.
                    int finalPrice = (int) (sharePrice - Double.parseDouble(money));
                    if (finalPrice <= 0) {
                        payDialog.setPayMoney("0牛币");
                    } else {
                        payDialog.setPayMoney(finalPrice + "牛币");
                    }
                    KLog.e("finalPrice---" + finalPrice);
                } else {
                    int finalPrice = (int) (price - Double.parseDouble(money));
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
}
