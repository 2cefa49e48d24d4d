/*
 * Shows one customer's record, fetched by the id passed in the launching Intent, and offers
 * actions on it: call, SMS, edit, refund request, posting an order and sharing a link. initData
 * starts two requests: getClient fills the header, labels, tag cloud and three-tab pager, and
 * shareClient supplies the share URL and description. The popup menu reads that share URL each
 * time it opens, and the call and SMS actions read the station name saved by the details parse. An
 * AddSuccessEvent or AddRecordEvent sets isFirst to false and requests the details again, so later
 * parses refresh only the header and leave the tags and pager alone.
 */
package com.caldato.creditmanager.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.adapter.CustomerDetailsAdapter;
import com.caldato.creditmanager.bean.CustomerDetailsBean;
import com.caldato.creditmanager.bean.CustomerShareBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.event.AddRecordEvent;
import com.caldato.creditmanager.event.AddSuccessEvent;
import com.caldato.creditmanager.fragment.CustomerDetailsInfoFragment;
import com.caldato.creditmanager.fragment.CustomerLoanNeedFragment;
import com.caldato.creditmanager.fragment.FollowRecordFragment;
import com.caldato.creditmanager.utils.DensityUtils;
import com.caldato.creditmanager.utils.IdCardInfoUtils;
import com.caldato.creditmanager.utils.MoneyFormatUtil;
import com.caldato.creditmanager.utils.klog.KLog;
import com.caldato.creditmanager.view.CallCustomerPhoneDialog;
import com.caldato.creditmanager.view.MyPopupWindow;
import com.caldato.creditmanager.view.ShareDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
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
import org.json.JSONException;
import org.json.JSONObject;

public class CustomerDetailsActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout mIvBack;
    private TextView mTvTitle;
    private LinearLayout ll_more;
    private TextView mTvMore;
    private ImageView iv_more;
    private TextView tv_name;
    private ImageView iv_head_sex;
    private TextView tv_edit;
    private TextView tv_follow_record;
    private TextView tv_follow_time;
    private TextView tv_notice;
    private TextView tv_add_notice;
    private LinearLayout ll_label;
    private TextView tv_age;
    private TextView tv_city_name;
    private TextView tv_work_type;
    private LinearLayout ll_age;
    private LinearLayout ll_city;
    private LinearLayout ll_word_type;
    private LinearLayout ll_tag;
    private TagFlowLayout tf_layout;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Tab titles, in the same order as the fragments added in setupViewPager: follow-up records,
     * details, loan needs.
     */
    private String[] mTitles = new String[]{"跟进记录", "详细情况", "贷款需求"};
    private ArrayList<Fragment> mFragments;
    private TextView tv_phone_num;
    private ImageView iv_call_phone;
    private ImageView iv_send_msg;
    private AVLoadingIndicatorView av_loading;
    private RelativeLayout rl_loading;
    private MyPopupWindow popupWindow;
    private LinearLayout ll_dismiss;
    private LinearLayout ll_pop;
    private TextView tv_pop_edit;
    private TextView tv_go_post_order;
    String id;
    /**
     * Shared by every getCustomerDetails call, including refreshes; each call sets a new listener
     * on it. getShareCustomerUrl uses its own local instance, so its listener never replaces this
     * one.
     */
    private RequestInter inter = new RequestInter(this);
    /**
     * Filled only while isFirst is true, so a refresh never adds duplicate tags.
     */
    private List<String> tags = new ArrayList<>();
    /**
     * True until either refresh event arrives; it gates tag building and pager setup in
     * parseInterData.
     */
    private boolean isFirst = true;
    /**
     * Share-title prefix built in initData from the logged-in user's real name or phone.
     */
    private String name;
    private String phoneNum;
    private String channel;
    /**
     * Share URL from shareClient. While it is empty the popup hides the share entry, so
     * shareToPlatform only runs once it is set.
     */
    private String content;
    private String shareTitle = "从信贷牛牛分享了一个客户给您，赶紧去查看详情吧！";
    /**
     * Starts empty and is replaced only by a non-empty sumUp from shareClient.
     */
    private String shareDesc = "";
    private UMImage imageurl;
    /**
     * Only imagelocal is used as the share thumbnail; both are built from the same drawable.
     */
    private UMImage imagelocal;
    private View v_line;
    private TextView tv_share_order;
    /**
     * Item id from the details response, passed to IWantPostOrderActivity as "largeCreditDealId".
     */
    private String largeCreditDealId;
    /**
     * The three ButterKnife fields are filled by ButterKnife.bind in onCreate; all other views
     * come from findViewById in initView.
     */
    @BindView(R.id.rl_from)
    RelativeLayout rlFrom;
    @BindView(R.id.tv_from)
    TextView tvFrom;
    @BindView(R.id.tv_charge_back)
    TextView tvChargeBack;
    /**
     * Station name from the details response. It stays null until the parse succeeds, and while it
     * is empty the call and SMS actions pass "default".
     */
    private String channelNew = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_details);
        // Binding must run before setListener, which attaches a click handler to the bound
        // tvChargeBack.
        ButterKnife.bind(this);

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
        tv_name = (TextView) findViewById(R.id.tv_name);
        iv_head_sex = (ImageView) findViewById(R.id.iv_head_sex);
        tv_edit = (TextView) findViewById(R.id.tv_edit);
        tv_follow_record = (TextView) findViewById(R.id.tv_follow_record);
        tv_follow_time = (TextView) findViewById(R.id.tv_follow_time);
        tv_notice = (TextView) findViewById(R.id.tv_notice);
        tv_add_notice = (TextView) findViewById(R.id.tv_add_notice);
        ll_label = (LinearLayout) findViewById(R.id.ll_label);
        tv_age = (TextView) findViewById(R.id.tv_age);
        tv_city_name = (TextView) findViewById(R.id.tv_city_name);
        tv_work_type = (TextView) findViewById(R.id.tv_work_type);
        ll_age = (LinearLayout) findViewById(R.id.ll_age);
        ll_city = (LinearLayout) findViewById(R.id.ll_city);
        ll_word_type = (LinearLayout) findViewById(R.id.ll_word_type);
        ll_tag = (LinearLayout) findViewById(R.id.ll_tag);
        tf_layout = (TagFlowLayout) findViewById(R.id.tf_layout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // The pager has no adapter yet; tabs appear once setupViewPager sets one after the first
        // successful details parse.
        tabLayout.setupWithViewPager(viewPager);
        tv_phone_num = (TextView) findViewById(R.id.tv_phone_num);
        iv_call_phone = (ImageView) findViewById(R.id.iv_call_phone);
        iv_send_msg = (ImageView) findViewById(R.id.iv_send_msg);
        av_loading = (AVLoadingIndicatorView) findViewById(R.id.av_loading);
        rl_loading = (RelativeLayout) findViewById(R.id.rl_loading);

        // The TabLayout's first child is cast to LinearLayout and treated as the strip holding the
        // tab views, so the divider drawable is drawn between tabs, inset by 10dp converted to
        // pixels.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.tab_vertical_divider));
        linearLayout.setDividerPadding(DensityUtils.dp2px(this, 10));

        mTvTitle.setText("客户");
        // The top-right text is hidden and the icon that opens the popup menu is shown in its
        // place.
        mTvMore.setVisibility(View.GONE);
        iv_more.setVisibility(View.VISIBLE);
        iv_more.setImageResource(R.drawable.icom_my_post_order_state);

        imageurl = new UMImage(this, R.drawable.logo_share);
        imagelocal = new UMImage(this, R.drawable.logo_share);
    }

    /**
     * Each of the three fragments gets only the customer id and presumably loads its own data. The
     * add order must match mTitles, because the adapter pairs them by index.
     */
    private void setupViewPager(ViewPager viewPager, CustomerDetailsBean.DataBean.ItemBean itemBean) {
        mFragments = new ArrayList<>();
        FollowRecordFragment followRecordFragment = new FollowRecordFragment();
        followRecordFragment.setData(id);
        CustomerDetailsInfoFragment customerDetailsInfoFragment = new CustomerDetailsInfoFragment();
        customerDetailsInfoFragment.setData(id);
        CustomerLoanNeedFragment customerLoanNeedFragment = new CustomerLoanNeedFragment();
        customerLoanNeedFragment.setData(id);
        mFragments.add(followRecordFragment);
        mFragments.add(customerDetailsInfoFragment);
        mFragments.add(customerLoanNeedFragment);

        // With three pages, a limit of 3 keeps every page alive, so switching tabs does not
        // rebuild a fragment.
        viewPager.setOffscreenPageLimit(3);
        CustomerDetailsAdapter adapter = new CustomerDetailsAdapter(getSupportFragmentManager(), mFragments, mTitles);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
    }

    @Override
    public void initData() {
        // If the extra is missing or empty, neither request runs, the views keep their layout
        // defaults, and the pager never gets an adapter.
        id = getIntent().getStringExtra("id");
        KLog.e("id----" + id);

        if (!TextUtils.isEmpty(id)) {
            getCustomerDetails(id);
            getShareCustomerUrl(id);
        }

        // Title prefix picks the first non-empty value of real name, then phone, and falls back to
        // the bare prefix.
        if (!TextUtils.isEmpty(UserInfo.realName)) {
            name = "您的好友" + UserInfo.realName;
        } else if (!TextUtils.isEmpty(UserInfo.phone)) {
            name = "您的好友" + UserInfo.phone;
        } else {
            name = "您的好友";
        }
    }

    private void getShareCustomerUrl(String id) {
        // A separate RequestInter keeps this request's listener from overwriting the details
        // listener stored on the shared inter.
        RequestInter inter = new RequestInter(this);
        String url = Constants.XINDAIKE_LOAN_URL + "shareClient";
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        inter.getData(url, false, map);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void parseData(String result) {
                KLog.e(result);
                parseShareData(result);
            }

            @Override
            public void parseErrorData(String result) {
                // Errors are only logged, so content stays unset and the share entry stays hidden.
                KLog.e(result);
            }

            @Override
            public void startLoading() {

            }
        });
    }

    private void parseShareData(String result) {
        // Each field overwrites the share defaults only when non-empty, so a blank url or sumUp
        // keeps the earlier value.
        CustomerShareBean bean = new Gson().fromJson(result, CustomerShareBean.class);
        if (bean.isSuccess()) {
            CustomerShareBean.DataBean data = bean.getData();
            String url = data.getUrl();
            String sumUp = data.getSumUp();
            if (!TextUtils.isEmpty(url)) {
                content = url;
            }
            if (!TextUtils.isEmpty(sumUp)) {
                shareDesc = sumUp;
            }
        }
    }

    /**
     * Also called by both refreshData handlers with the same id.
     */
    private void getCustomerDetails(String id) {
        String url = Constants.XINDAIKE_LOAN_URL + "getClient";
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        inter.getData(url, false, map);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void parseData(String result) {
                KLog.e(result);
                // The spinner is hidden on both success and error, but rl_loading is hidden only
                // after a successful parse.
                av_loading.setVisibility(View.GONE);
                parseInterData(result);
            }

            @Override
            public void parseErrorData(String result) {
                KLog.e(result);
                av_loading.setVisibility(View.GONE);
            }

            @Override
            public void startLoading() {

            }
        });
    }

    /**
     * Runs for the first load and for every refresh. Header fields are rewritten each time, while
     * tags and pager are built only when isFirst is true. If isSuccess is false, nothing changes,
     * including the loading overlay.
     */
    private void parseInterData(String result) {
        CustomerDetailsBean bean = new Gson().fromJson(result, CustomerDetailsBean.class);
        if (bean.isSuccess()) {
            CustomerDetailsBean.DataBean data = bean.getData();
            CustomerDetailsBean.DataBean.ItemBean item = data.getItem();
            largeCreditDealId = item.getId();
            String real_name = item.getName();
            String customerFrom = item.getFrom();
            // A blank name falls back to a label for the source. An unrecognised or null source
            // leaves the name text as it was.
            if (!TextUtils.isEmpty(real_name)) {
                tv_name.setText(real_name);
            } else {
                if ("largeCreditMain".equals(customerFrom)) {
                    tv_name.setText("新接单");
                } else if ("transfer".equals(customerFrom)) {
                    tv_name.setText("甩单客户");
                } else if ("itself".equals(customerFrom)) {
                    tv_name.setText("新增客户");
                } else if ("secKill".equals(customerFrom)) {
                    tv_name.setText("秒单客户");
                } else if ("autoBuy".equals(customerFrom)) {
                    tv_name.setText("自动派单");
                }
            }

            // Any source other than "itself", including null, shows the channel row and refund
            // button. Nothing here hides them again, so a refresh cannot remove them.
            if (!"itself".equals(customerFrom)) {
                rlFrom.setVisibility(View.VISIBLE);
                tvFrom.setText("渠道方：" + item.getStationName());

                tvChargeBack.setVisibility(View.VISIBLE);
            }

            String id_card = item.getId_card();
            String mobile = item.getMobile();
            String sex = item.getSex();
            item.getAge();
            channel = item.getChannel();
            try {
                // Any exception from the getter is swallowed, leaving channelNew at its previous
                // value, null on the first load.
                channelNew = item.getStationName();
            } catch (Exception e) { }

            // Age and gender are derived from the ID-card number and used as fallbacks for the
            // fields the server sends.
            IdCardInfoUtils idCardInfoUtils = new IdCardInfoUtils(id_card);
            String sexId = idCardInfoUtils.getGender();
            int ages = idCardInfoUtils.getAge();
            if (ages > 0) {
                tv_age.setText(ages + "岁");
                ll_age.setVisibility(View.VISIBLE);
            } else {
                ll_age.setVisibility(View.GONE);
            }
            // A non-empty sex field wins: "female" gives the girl avatar and any other value the
            // boy avatar. Only when it is empty does the ID-card gender decide, with "女" giving
            // the girl avatar and anything else the boy.
            if (!TextUtils.isEmpty(sex)) {
                if ("female".equals(sex)) {
                    iv_head_sex.setImageResource(R.drawable.order_details_head_girl);
                } else {
                    iv_head_sex.setImageResource(R.drawable.order_details_head_boy);
                }
            } else {
                if ("女".equals(sexId)) {
                    iv_head_sex.setImageResource(R.drawable.order_details_head_girl);
                } else {
                    iv_head_sex.setImageResource(R.drawable.order_details_head_boy);
                }
            }
            // This overwrites the ID-card age with the server's age string. For example, "35"
            // shows "35岁" with the chip visible, and "" or "0" hides the chip, whatever the ID
            // card gave.
            tv_age.setText(item.getAge() + "岁");
            ll_age.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(item.getAge()) || "0".equals(item.getAge())) {
                ll_age.setVisibility(View.GONE);
            }

            // phoneNum is assigned only when non-empty, so a refresh with no mobile keeps the
            // number already shown and used for SMS.
            if (!TextUtils.isEmpty(mobile)) {
                tv_phone_num.setText(mobile);
                phoneNum = mobile;
            }

            // The latest follow-up label wins, with the same source-based fallback as the name. An
            // unknown source leaves the text unchanged.
            if (!TextUtils.isEmpty(item.getLastestDealFollowUpLogLable())) {
                tv_follow_record.setText(item.getLastestDealFollowUpLogLable());
            } else {
                if ("largeCreditMain".equals(customerFrom)) {
                    tv_follow_record.setText("新接单");
                } else if ("transfer".equals(customerFrom)) {
                    tv_follow_record.setText("甩单客户");
                } else if ("itself".equals(customerFrom)) {
                    tv_follow_record.setText("新增客户");
                } else if ("secKill".equals(customerFrom)) {
                    tv_follow_record.setText("秒单客户");
                } else if ("autoBuy".equals(customerFrom)) {
                    tv_follow_record.setText("自动派单");
                }
            }

            if (!TextUtils.isEmpty(item.getLargeCreditDealCreateTime())) {
                tv_follow_time.setText(item.getLargeCreditDealCreateTime());
            }

            if (!TextUtils.isEmpty(item.getWork_city_name())) {
                tv_city_name.setText(item.getWork_city_name());
                ll_city.setVisibility(View.VISIBLE);
            } else {
                ll_city.setVisibility(View.GONE);
            }

            // The work chip needs both a description and a positive profession code; a description
            // with code 0 is hidden.
            if (!TextUtils.isEmpty(item.getProfession_description()) && item.getProfession() > 0) {
                tv_work_type.setText(item.getProfession_description());
                ll_word_type.setVisibility(View.VISIBLE);
            } else {
                ll_word_type.setVisibility(View.GONE);
            }

            // The whole label row is hidden only when all three chips are gone, which keeps an
            // empty row from taking space.
            if (ll_age.getVisibility() == View.GONE && ll_city.getVisibility() == View.GONE && ll_word_type.getVisibility() == View.GONE) {
                ll_label.setVisibility(View.GONE);
            } else {
                ll_label.setVisibility(View.VISIBLE);
            }

            int creditCard = item.getCredit_card();
            int socialInsurance = item.getSb_security();
            String socialInsuranceDescription = item.getSb_security_description();
            int publicAccumulationFund = item.getSb_fund();
            String publicAccumulationFundDescription = item.getSb_fund_description();
            item.getCredit_card_money();

            // Only one of credit card, social insurance and housing fund is added, in that order
            // of precedence. For example, credit_card 1 with sb_security 2 and a description adds
            // only the credit-card tag. House, car and insurance tags are then added
            // independently.
            if (isFirst) {
                if (creditCard == 1) {
                    tags.add("信用卡额度" + item.getCredit_card_money_description());
                } else if (!TextUtils.isEmpty(socialInsuranceDescription) && socialInsurance > 0) {
                    tags.add("社保" + socialInsuranceDescription);
                } else if (!TextUtils.isEmpty(publicAccumulationFundDescription) && publicAccumulationFund > 0) {
                    tags.add("公积金" + publicAccumulationFundDescription);
                }

                // Each asset tag needs its flag above 0, a non-empty description and a positive
                // value.
                if (item.getHouse() > 0 && !TextUtils.isEmpty(item.getHouse_value_description()) && item.getHouse_value() > 0) {
                    tags.add("房产估值" + item.getHouse_value_description());
                }
                if (item.getCar() > 0 && !TextUtils.isEmpty(item.getCar_value_description()) && item.getCar_value() > 0) {
                    tags.add("车产估值" + item.getCar_value_description());
                }

                if (item.getZy_insurance() > 0) {
                    if (item.getZy_insurance_value() > 0) {
                        // The insurance value is formatted through MoneyFormatUtil, while the
                        // other tags use the server's description strings.
                        tags.add("保单估值" + MoneyFormatUtil.fomart(item.getZy_insurance_value()));
                    }
                }

                // The list is never null here, so only the size decides. An empty list hides the
                // tag cloud instead of showing an empty layout.
                if (tags != null && tags.size() > 0) {
                    String[] array = new String[tags.size()];
                    tags.toArray(array);

                    final LayoutInflater mInflater = LayoutInflater.from(this);
                    tf_layout.setAdapter(new TagAdapter<String>(array) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            // Inflated against tf_layout without attaching, so the tag view gets
                            // the parent's layout params and TagFlowLayout adds it itself.
                            TextView tv = (TextView) mInflater.inflate(R.layout.order_tag_tv, tf_layout, false);
                            tv.setText(s);
                            return tv;
                        }
                    });

                } else {
                    tf_layout.setVisibility(View.GONE);
                }

                // Runs only on the first successful parse, so refresh events never recreate the
                // fragments.
                setupViewPager(viewPager, item);
            }
            // Hidden only here, so a failed request or a response without success leaves the
            // overlay showing.
            rl_loading.setVisibility(View.GONE);
        }
    }

    @Override
    public void setListener() {
        mIvBack.setOnClickListener(this);
        iv_more.setOnClickListener(this);
        tv_edit.setOnClickListener(this);
        tv_add_notice.setOnClickListener(this);
        iv_call_phone.setOnClickListener(this);
        iv_send_msg.setOnClickListener(this);

        // This asks the server before opening the refund screen. A true "data" opens
        // ApplyCancelOrderActivity, and false shows the server's "msg". A missing key throws
        // JSONException, which is only printed.
        tvChargeBack.setOnClickListener(v -> {
            String url = Constants.XINDAIKE_CONSUME_URL + "/clientRefundRequestBefore";
            Map<String, Object> map = new HashMap<>();
            // The customer id is sent here and forwarded as "orderId" when the refund screen
            // opens.
            map.put("id", id);
            requestData(url, map, new RequestInfter() {
                @Override
                public void requestSuccess(String data) {
                    KLog.e(data);
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        boolean canRequestRefund = jsonObject.getBoolean("data");
                        if (canRequestRefund) {
                            Intent intent = new Intent(CustomerDetailsActivity.this, ApplyCancelOrderActivity.class);
                            intent.putExtra("orderId", id);
                            startActivity(intent);
                        } else {
                            Toast.makeText(CustomerDetailsActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void requestError(String errorData) {
                    KLog.e(errorData);
                    // The raw error text is shown to the user as the toast message.
                    Toast.makeText(CustomerDetailsActivity.this, errorData, Toast.LENGTH_SHORT).show();
                }
            });
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back: // 返回
                finish();
                break;
            case R.id.iv_more: // 更多
                showWindow(ll_more);
                break;
            // Same target and extras as the popup's edit entry; the "isEdit" extra marks edit mode
            // for AddCustomerActivity.
            case R.id.tv_edit: // 编辑
                Intent intent = new Intent(CustomerDetailsActivity.this, AddCustomerActivity.class);
                intent.putExtra("isEdit", "isEdit");
                intent.putExtra("id", id);
                startActivity(intent);
                break;
            case R.id.tv_add_notice: //添加本地日历提醒
                // Opens the system calendar through its content URI. Any failure, such as no
                // activity handling the Intent, is caught and shown as a toast.
                try {
                    Uri uri = Uri.parse("content://com.android.calendar");
                    Intent calendarIntent = new Intent(Intent.ACTION_VIEW, uri);
                    calendarIntent.setDataAndType(uri, "time/epoch");
                    startActivity(calendarIntent);
                } catch (Exception e) {
                    Toast.makeText(this, "打开日历失败", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                break;
            case R.id.iv_call_phone:
                // The station name is passed only when non-empty; otherwise "default" selects the
                // fallback greeting.
                setCallPhoneDialog(!TextUtils.isEmpty(channelNew) ? channelNew : "default");
                break;
            case R.id.iv_send_msg:
                setSendMsg(!TextUtils.isEmpty(channelNew) ? channelNew : "default");
                break;
        }

    }

    /**
     * The popup and its child views are created once and cached in fields. Share visibility and
     * every click listener are set again on each show, because content may have arrived since the
     * last one.
     */
    private void showWindow(View parent) {
        if (popupWindow == null) {
            View view = View.inflate(this, R.layout.cutomer_details_more_layout, null);
            popupWindow = new MyPopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            ll_dismiss = (LinearLayout) view.findViewById(R.id.ll_dismiss);
            ll_pop = (LinearLayout) view.findViewById(R.id.ll_pop);
            tv_pop_edit = (TextView) view.findViewById(R.id.tv_pop_edit);
            tv_go_post_order = (TextView) view.findViewById(R.id.tv_go_post_order);
            v_line = view.findViewById(R.id.v_line);
            tv_share_order = (TextView) view.findViewById(R.id.tv_share_order);
        }
        // The share entry and its divider line are hidden together while no share URL has been
        // received.
        if (TextUtils.isEmpty(content)) {
            tv_share_order.setVisibility(View.GONE);
            v_line.setVisibility(View.GONE);
        } else {
            tv_share_order.setVisibility(View.VISIBLE);
            v_line.setVisibility(View.VISIBLE);
        }

        // Focusable, outside-touchable and a transparent background drawable together let a tap
        // outside close the popup.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.popup_style_alpha);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.showAsDropDown(parent);

        tv_pop_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                Intent intent = new Intent(CustomerDetailsActivity.this, AddCustomerActivity.class);
                intent.putExtra("isEdit", "isEdit");
                intent.putExtra("id", id);
                startActivity(intent);

            }
        });
        // Passes largeCreditDealId, which is null if the details parse has not succeeded yet.
        tv_go_post_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                Intent intent = new Intent(CustomerDetailsActivity.this, IWantPostOrderActivity.class);
                intent.putExtra("largeCreditDealId", largeCreditDealId);
                startActivity(intent);
            }
        });
        tv_share_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                showShareDialog();
            }
        });
        // Both the dim area and the menu container close the popup.
        ll_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        ll_pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

    }

    /**
     * Each dialog button maps to the platform key matched by shareToPlatform. The finishing check
     * keeps the dialog from opening on a closing activity.
     */
    private void showShareDialog() {
        final ShareDialog dialog = new ShareDialog(this);
        dialog.setOnPayListener(new ShareDialog.OnPayListener() {
            @Override
            public void shareWX() {
                shareToPlatform("WX");
            }

            @Override
            public void shareWXFriend() {
                shareToPlatform("WXFriend");
            }

            @Override
            public void shareQQ() {
                shareToPlatform("QQ");
            }

            @Override
            public void shareQzone() {
                shareToPlatform("QQZone");
            }

            @Override
            public void onDismiss() {
                dialog.dismiss();
            }
        });
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * The two blocks are independent, and each key matches only one of them. QQ and Qzone both
     * require QQ to be installed, and both WeChat targets require WeChat; a missing app shows a
     * toast and returns. The link title is name + shareTitle with shareDesc as description.
     */
    private void shareToPlatform(String platform) {
        KLog.e("shareUrl---" + content);

        if ("QQ".equals(platform) || "QQZone".equals(platform)) {
            if (!UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ)) {
                Toast.makeText(this, "您未安装手机QQ，请安装！", Toast.LENGTH_SHORT).show();
                return;
            }
            UMWeb web = new UMWeb(content);
            web.setTitle(name + shareTitle);//标题
            web.setThumb(imagelocal);  //缩略图
            web.setDescription(shareDesc); //描述
            if ("QQ".equals(platform)) {
                new ShareAction(this).setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
            } else {
                new ShareAction(this).setPlatform(SHARE_MEDIA.QZONE)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
            }
        }

        if ("WX".equals(platform) || "WXFriend".equals(platform)) {
            if (!UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                Toast.makeText(this, "您未安装微信，请安装！", Toast.LENGTH_SHORT).show();
                return;
            }

            UMWeb web = new UMWeb(content);
            web.setTitle(name + shareTitle);//标题
            web.setThumb(imagelocal);  //缩略图
            web.setDescription(shareDesc); //描述

            if ("WX".equals(platform)) {
                new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
            } else {
                new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
            }
        }
    }

    /**
     * Reports the outcome of each share with a long toast, and the error text is shown on failure;
     * the start callback does nothing.
     */
    public UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(CustomerDetailsActivity.this, "成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(CustomerDetailsActivity.this, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(CustomerDetailsActivity.this, "取消了", Toast.LENGTH_LONG).show();
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's hold on this activity when it is destroyed.
        UMShareAPI.get(this).release();
    }

    /**
     * Builds the greeting shown before dialling and highlights the channel name in it. Nothing
     * happens if the activity is already finishing.
     */
    private void setCallPhoneDialog(String channelName) {
        if (!isFinishing()) {
            final CallCustomerPhoneDialog dialog = new CallCustomerPhoneDialog(this);
            String line1;
            String partnerChannel;
            if (TextUtils.isEmpty(channelName) || "default".equals(channelName)) {
                line1 = "您好！我是来自大金贷的信贷经理，您的贷款需求我们收到了...";
                partnerChannel = "大金贷";
            } else {
                line1 = "您好！我是来自" + channelName + "的信贷经理，您的贷款需求我们收到了...";
                partnerChannel = channelName;
            }
            // The greeting's fixed prefix before the name is 7 characters long. For the default
            // three-character name the span covers 7 to 10, so exactly the name is bold and theme
            // blue.
            int start = 7;
            int end = 7 + partnerChannel.length();
            SpannableString spannableString = new SpannableString(line1);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.application_theme_blue)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            dialog.setContent(spannableString);
            dialog.setOnOkListener(new CallCustomerPhoneDialog.OnOkListener() {
                @Override
                public void onOk() {
                    // The number comes from the displayed text, not phoneNum. With no number
                    // shown, OK does nothing and the dialog stays open. ACTION_DIAL only fills in
                    // the dialer and does not place the call.
                    if (!TextUtils.isEmpty(tv_phone_num.getText().toString().trim())) {
                        Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + tv_phone_num.getText().toString().trim()));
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
     * Does nothing without a phone number. Otherwise it opens the SMS app addressed to phoneNum,
     * with the greeting filled in as "sms_body".
     */
    private void setSendMsg(String channelName) {
        if (!TextUtils.isEmpty(phoneNum)) {
            String message;
            if (!TextUtils.isEmpty(channelName) && !"default".equals(channelName)) {
                message = "您好！我是来自" + channelName + "的信贷经理，您的贷款需求我们收到了...";
            } else {
                message = "您好！我是来自大金贷的信贷经理，您的贷款需求我们收到了...";
            }
            Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse("smsto:" + phoneNum));
            intent.putExtra("sms_body", message);
            startActivity(intent);
        }
    }

    /**
     * Setting isFirst to false before reloading makes the new response refresh only the header
     * fields, keeping the existing tags and pager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(AddSuccessEvent event) {
        if (event != null) {
            //刷新数据
            isFirst = false;
            getCustomerDetails(id);
        }
    }

    /**
     * Same refresh as the AddSuccessEvent handler, triggered when a follow-up record is added.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(AddRecordEvent event) {
        if (event != null) {
            //刷新数据
            isFirst = false;
            getCustomerDetails(id);
        }
    }
}
