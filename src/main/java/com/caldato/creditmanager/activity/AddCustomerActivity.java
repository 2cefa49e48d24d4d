/*
 * Runs the screen that creates a new customer record or edits an existing one. It collects contact
 * details, loan needs, one profession-specific section, assets and up to two uploaded images.
 * initData reads the "isEdit" and "id" extras; when both are non-empty, getCustomerDetails fetches
 * the stored record and parseInterData fills the views, and getAllFieldDescription loads the
 * server's option lists in either mode. Those lists feed the OptionPicker dialogs in onClick,
 * which only write display text into the views. submitCustomerInfo later maps each shown text back
 * to its numeric value by matching option descriptions, then posts JSON to createClient or
 * updateClient. Images pass through permission requests, the selection dialog, UCrop cropping in
 * onActivityResult, upload in submitImage and placement into imgFiles by parseData.
 */
package com.caldato.creditmanager.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.widget.WheelView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.bean.City;
import com.caldato.creditmanager.bean.CustomerDetailsBean;
import com.caldato.creditmanager.bean.CustomerInfoFieldBean;
import com.caldato.creditmanager.bean.IdentifyImageUpdateBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.ParseActivity;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.event.AddSuccessEvent;
import com.caldato.creditmanager.utils.Helper;
import com.caldato.creditmanager.utils.IdCardValidator;
import com.caldato.creditmanager.utils.KeyBoardUtils;
import com.caldato.creditmanager.utils.LoginUtils;
import com.caldato.creditmanager.utils.MoneyFormatUtil;
import com.caldato.creditmanager.utils.PictureUtil;
import com.caldato.creditmanager.utils.klog.KLog;
import com.caldato.creditmanager.view.CustomImageSelectDialog;
import com.caldato.creditmanager.view.ucrop.UCrop;
import com.caldato.creditmanager.view.ucrop.UCropFileUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新增或编辑客户信息
 */

public class AddCustomerActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Container of the title-bar back control; onClick handles its id by closing the keyboard and
     * finishing, so nothing typed is saved.
     */
    private LinearLayout mIvBack;
    private ImageView iv_back;
    private TextView mTvTitle;
    private TextView mTvMore;
    private TextView tv_cancel;
    /**
     * First of the three tab labels; onClick recolours the tapped label and its underline view and
     * shows only the matching panel among ll_loan_need, ll_details_info and ll_other_info.
     */
    private TextView tv_loan_need;
    private TextView tv_details_info;
    private TextView tv_other_info;
    private EditText et_name;//客户名称
    private EditText et_phone;//联系方式
    private TextView tv_user_city;//所在城市
    private TextView tv_loan_money;//借款金额
    private TextView tv_loan_goal;//贷款目的
    private TextView tv_dead_line;//贷款期限
    private TextView tv_credit_money;//信用卡额度
    private TextView tv_wld_money;//网络贷额度
    private TextView tv_contact_time;//联系时间
    private EditText et_id_card;//身份证号码
    private TextView tv_profession;//职业身份
    private TextView tv_social_security;//社保
    private TextView tv_public_funds;//公积金
    private TextView tv_house_asset;//房产
    private TextView tv_cart_asset;//汽车
    private TextView tv_personal_safe;//个人安全

    /**
     * Bound by ButterKnife.bind in onCreate rather than findViewById. submitCustomerInfo sends its
     * trimmed text as "carModel" directly, without any option lookup.
     */
    @BindView(R.id.tv_cart_number)
    EditText tvCartNumber;

    /**
     * Receives the numeric loan amount when an existing record is loaded in parseInterData; the
     * form shows the amount's description text in tv_loan_money instead.
     */
    private int loanMoney;

    //个人安全
    private LinearLayout ll_safe_info;
    /**
     * Insurance company row, filled either from a loaded record or from the zyInsuranceCompanys
     * picker; submitCustomerInfo converts its text back to a company value.
     */
    private TextView tv_safe_com;
    private EditText et_safe_value;
    private TextView tv_safe_value;

    private LinearLayout ll_house_info;//房产
    private TextView tv_house_value;//房产价值
    private TextView tv_house_age;//房产年限
    private TextView tv_house_type;//房产性质
    private TextView tv_education_degree;//学历

    //汽车
    private LinearLayout ll_cart_info;
    private TextView tv_cart_value;

    //展开更多信息
    private LinearLayout ll_more_info;
    /**
     * Toggle label for the expandable block; onClick compares its current text with "收起" to decide
     * whether to collapse or expand ll_more_info, so the label text doubles as the state.
     */
    private TextView tv_more_info;

    //三个视图
    private LinearLayout ll_loan_need;
    /**
     * Panel for the second tab; its visibility is only changed by the three tab cases in onClick,
     * which keep exactly one panel of the three visible after any tap.
     */
    private LinearLayout ll_details_info;
    private LinearLayout ll_other_info;
    /**
     * Underline strips under the three tabs; the selected one gets the accent colour and the
     * others a light grey, always set together in each tab case.
     */
    private View v_loan_need, v_details_info, v_other_info;

    //各职业身份的信息视图
    private LinearLayout ll_sbz;
    /**
     * These five profession panels are switched as a group: showProfessionInfo and parseInterData
     * make the one matching the profession text visible and hide the other four.
     */
    private LinearLayout ll_gth;
    private LinearLayout ll_dsz;
    private LinearLayout ll_zyzy;
    private LinearLayout ll_qyz;

    //上班族信息
    private TextView tv_sbz_com_type;
    private EditText et_sbz_com_name;
    private EditText et_sbz_month_income;
    private TextView tv_sbz_month_income;
    private TextView tv_sbz_salary_type;
    private TextView tv_sbz_work_years;

    //个体户信息
    private TextView tv_gth_com_city;
    /**
     * Looked up and kept here, but submitCustomerInfo reads the POS monthly flow from
     * tv_gth_pos_order, which is filled by the gtPosIncomes picker.
     */
    private EditText et_gth_pos_order;
    private TextView tv_gth_month_income;
    private TextView tv_gth_operate_time;
    private TextView tv_ght_business_licence;
    private TextView tv_gth_have_pos;

    /**
     * Row holding the POS monthly flow; it is made visible only when the POS answer reads "有",
     * both when picked in onClick and when loaded in parseInterData.
     */
    private LinearLayout ll_gth_pos_order;
    private TextView tv_gth_pos_order;


    //电商主信息
    private TextView tv_ds_platform;
    private EditText et_dsz_month_income;
    private TextView tv_dsz_month_income;
    private TextView tv_dsz_operate_years;
    private TextView tv_dsz_business_licence;

    //自由职业者
    private EditText et_zyzy_month_income;
    private TextView tv_zyzy_month_income;

    //企业主
    private TextView tv_qyz_city;
    private TextView tv_qyz_com_type;
    private EditText et_public_month_income;
    private EditText et_private_month_income;
    private TextView tv_public_month_income;
    private TextView tv_private_month_income;
    private TextView tv_qyz_operate_years;
    private TextView tv_qyz_have_business_licence;

    /**
     * Created in initView and shown only after the needed permissions are granted and the activity
     * is not finishing, both from the add-image area and from the permission chain ending in
     * getWritePermission.
     */
    private CustomImageSelectDialog selectDialog;

    /**
     * Request code for the customer's own city; onActivityResult tells the three city pickers
     * apart by these codes and stores the result in userCityCode.
     */
    private int USER_CITY_REQUEST = 10;

    /**
     * Request code for the sole-trader company city; its result goes to tv_gth_com_city and
     * gth_CityCode.
     */
    private int GTH_CITY_REQUEST = 11;

    /**
     * Request code for the business-owner registration city; its result goes to tv_qyz_city and
     * qyz_CityCode. The three values differ from each other and from the image request codes 6709,
     * 9162 and 9163 handled in the same method.
     */
    private int QYZ_CITY_REQUEST = 12;

    //添加图片
    private RelativeLayout rl_add_img;
    /**
     * First image slot; tapping it sets isPositive to true before the permission chain, so the
     * next upload is placed with first-slot rules in parseData.
     */
    private ImageView iv_one;
    private ImageView iv_two;
    private ImageView iv_delete_one;
    private ImageView iv_delete_two;
    /**
     * Wrapper of the second image slot, made visible by parseData after any successful upload.
     */
    private RelativeLayout ll_img_two;

    private ImageView iv_three;
    private ImageView iv_delete_three;
    private RelativeLayout ll_img_three;

    /**
     * Whole image strip, hidden when the last image is removed by the first delete button and
     * shown again by parseData or by loading a record that has images.
     */
    private LinearLayout ll_imgs;//整体的图片视图

    /**
     * Two separate request helpers: inter serves the getClient detail fetch and interMoney the
     * option-list fetch, so each request sets its own listener on its own object.
     */
    private RequestInter inter = new RequestInter(this);
    private RequestInter interMoney = new RequestInter(this);

    private Uri uri_card;
    private Uri uri_logo;

    //true 上传第一张图片，false 上传第二张图片
    private boolean isPositive = true;

    /**
     * Destination file for the current crop, recreated with a new name by iniFileDir before each
     * crop and deleted in handleCropResult once the result has been copied.
     */
    private File pictureFile;

    /**
     * City codes returned by the city picker; each stays null until a city is picked on this
     * screen. Loading a record fills only the city names, so an edit that does not re-pick a city
     * sends the name without a code.
     */
    private String gth_CityCode;//个体户城市
    private String qyz_CityCode;//企业主城市
    private String userCityCode;//用户所在城市
    /**
     * Raw option beans from getAllFieldDescription, each pairing a display description with an int
     * fieldValue. submitCustomerInfo scans these lists to turn on-screen text back into values,
     * and each stays null until that request succeeds.
     */
    private List<CustomerInfoFieldBean.DataBean.MapBean.MoneyBean> money;
    private List<CustomerInfoFieldBean.DataBean.MapBean.LimitBean> limit;
    private List<CustomerInfoFieldBean.DataBean.MapBean.PurposeBean> purpose;
    private List<CustomerInfoFieldBean.DataBean.MapBean.CreditCardMoneyBean> credit_card_money;
    private List<CustomerInfoFieldBean.DataBean.MapBean.WLDMoneyBean> wld_money;

    /**
     * Profession options; their descriptions must equal the literals tested in showProfessionInfo
     * and submitCustomerInfo (for example "上班族") for the matching section to appear and its fields
     * to be sent.
     */
    private List<CustomerInfoFieldBean.DataBean.MapBean.ProfessionBean> profession;
    private List<CustomerInfoFieldBean.DataBean.MapBean.SbCompanyTypeBean> sb_company_type;
    private List<CustomerInfoFieldBean.DataBean.MapBean.SbPayTypeBean> sb_pay_type;
    private List<CustomerInfoFieldBean.DataBean.MapBean.SbWorkTimeBean> sb_work_time;
    private List<CustomerInfoFieldBean.DataBean.MapBean.GtCompanyAgeBean> gt_company_age;
    private List<CustomerInfoFieldBean.DataBean.MapBean.GtLicenseBean> gt_license;
    private List<CustomerInfoFieldBean.DataBean.MapBean.DsPlatformBean> ds_platform;
    private List<CustomerInfoFieldBean.DataBean.MapBean.DsLicenseBean> ds_license;
    private List<CustomerInfoFieldBean.DataBean.MapBean.DsCompanyAgeBean> ds_company_age;
    private List<CustomerInfoFieldBean.DataBean.MapBean.QyCompanyTypeBean> qy_company_type;
    private List<CustomerInfoFieldBean.DataBean.MapBean.QyCompanyAgeBean> qy_company_age;
    private List<CustomerInfoFieldBean.DataBean.MapBean.QyLicenseBean> qy_license;
    private List<CustomerInfoFieldBean.DataBean.MapBean.SbSecurityBean> sb_security;
    private List<CustomerInfoFieldBean.DataBean.MapBean.SbFundBean> sb_fund;
    private List<CustomerInfoFieldBean.DataBean.MapBean.HouseBean> house;
    private List<CustomerInfoFieldBean.DataBean.MapBean.HouseValueBean> house_value;
    private List<CustomerInfoFieldBean.DataBean.MapBean.HouseAgeBean> house_age;
    private List<CustomerInfoFieldBean.DataBean.MapBean.HouseTypeBean> house_type;
    private List<CustomerInfoFieldBean.DataBean.MapBean.CarBean> car;
    private List<CustomerInfoFieldBean.DataBean.MapBean.CarValueBean> car_value;
    private List<CustomerInfoFieldBean.DataBean.MapBean.ZyInsuranceTimeBean> zy_insurance_time;
    private List<CustomerInfoFieldBean.DataBean.MapBean.ZyInsuranceCompanyBean> zy_insurance_company;
    private List<CustomerInfoFieldBean.DataBean.MapBean.ZyIncomeBean> zy_income;
    private List<CustomerInfoFieldBean.DataBean.MapBean.ZyInsuranceValueBean> zy_insurance_value;

    //上班族
    private List<CustomerInfoFieldBean.DataBean.MapBean.SbIncomeBean> sb_income;
    //企业主
    private List<CustomerInfoFieldBean.DataBean.MapBean.QyIncomePublicBean> qy_income_public;
    /**
     * Business-owner private-account income options, looked up only when the profession text is
     * the business-owner literal.
     */
    private List<CustomerInfoFieldBean.DataBean.MapBean.QyIncomePrivateBean> qy_income_private;

    //个体户
    private List<CustomerInfoFieldBean.DataBean.MapBean.GtIncomeBean> gt_income;
    /**
     * Sole-trader POS monthly flow options, consulted at submit only when the POS answer is "有".
     */
    private List<CustomerInfoFieldBean.DataBean.MapBean.GtPosIncomeBean> gt_pos_income;

    //电商
    private List<CustomerInfoFieldBean.DataBean.MapBean.DsIncomeBean> ds_income;

    /**
     * Loader overlay: initData hides it at once for a new customer, the detail request hides it
     * when it answers, and the save request shows it on start and hides it on success or error.
     */
    private AVLoadingIndicatorView av_loading;//数据加载

    //选择器数据集合
    private List<String> loanMoneys = new ArrayList<>();
    /**
     * Picker label lists, appended once per successful option-list response in the same order as
     * their bean lists and never cleared, so a picker index equals the bean index and the server
     * order is kept.
     */
    private List<String> loanLimits = new ArrayList<>();
    private List<String> loanPurposes = new ArrayList<>();
    private List<String> creditCardMoneys = new ArrayList<>();
    private List<String> wldMoneys = new ArrayList<>();
    private List<String> professions = new ArrayList<>();
    private List<String> sbCompanyTypes = new ArrayList<>();
    private List<String> sbPayTypes = new ArrayList<>();
    private List<String> sbWorkTimes = new ArrayList<>();
    private List<String> gtCompanyAges = new ArrayList<>();
    private List<String> gtLicenses = new ArrayList<>();
    private List<String> dsPlatforms = new ArrayList<>();
    private List<String> dsCompanyAges = new ArrayList<>();
    private List<String> dsLicenses = new ArrayList<>();
    private List<String> qyCompanyTypes = new ArrayList<>();
    private List<String> qyCompanyAges = new ArrayList<>();
    private List<String> qyLicenses = new ArrayList<>();
    private List<String> sbSecuritys = new ArrayList<>();
    private List<String> sbFunds = new ArrayList<>();
    private List<String> houses = new ArrayList<>();
    private List<String> houseValues = new ArrayList<>();
    private List<String> houseAges = new ArrayList<>();
    private List<String> houseTypes = new ArrayList<>();
    private List<String> cars = new ArrayList<>();
    private List<String> carValues = new ArrayList<>();
    private List<String> zyInsurances = new ArrayList<>();
    private List<String> zyInsuranceCompanys = new ArrayList<>();
    private List<String> zyIncomes = new ArrayList<>();
    private List<String> zyInsuranceValues = new ArrayList<>();

    //上班族
    private List<String> sbIncomes = new ArrayList<>();
    //企业主
    private List<String> qyIncomePublics = new ArrayList<>();
    /**
     * Label list for the private income picker; an empty list makes the picker click do nothing.
     */
    private List<String> qyIncomePrivates = new ArrayList<>();

    //个体户
    private List<String> gtIncomes = new ArrayList<>();
    /**
     * Label list for the POS flow picker, built from gt_pos_income descriptions.
     */
    private List<String> gtPosIncomes = new ArrayList<>();
    //电商
    private List<String> dsIncomes = new ArrayList<>();

    //贷款额度的索引
    private int loanMoneyIndex = -1;

    //是否加载
    private boolean isLoad = false;

    //保存修改的客户信息
    private String isEdit;//不为空时为编辑客户
    /**
     * Record id passed in by the caller; when non-empty it is added to the save body and, together
     * with isEdit, selects updateClient.
     */
    private String id;
    //网络图片url
    private String imgUrls;
    /**
     * Slot 0 holds the first image path and slot 1 the second; an empty or null entry means no
     * image. parseInterData may replace the whole array with the parts of the stored comma list,
     * and the paths are sent back joined by a comma.
     */
    private String[] imgFiles = new String[3];//已上传图片的地址
    /**
     * Sent as the zy_insurance flag on save; submitCustomerInfo sets it to 1 whenever the
     * insurance time, company or value text matches one of their options.
     */
    private int zy_insurance = 0;//个人安全大分类 0 无 1 有

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind and initView, since both look views up in
        // it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_customer);
        // Binds the annotated tvCartNumber field; it must run after setContentView or the view
        // lookup finds nothing.
        ButterKnife.bind(this);
        // initView must come first: initData writes to mTvTitle and av_loading, and setListener
        // registers listeners on the same references.
        initView();
        // Starts the detail fetch in edit mode and always the option-list fetch; both answer
        // asynchronously, so the pickers stay empty until the option lists arrive.
        initData();
        // Listeners are attached last so every referenced view already exists.
        setListener();
    }

    /**
     * Looks up every view by id and sets up the title bar for a new customer; all later methods
     * rely on these fields being non-null.
     */
    @Override
    public void initView() {
        mIvBack = (LinearLayout) findViewById(R.id.ll_back);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvMore = (TextView) findViewById(R.id.tv_more);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);

        et_name = (EditText) findViewById(R.id.et_name);
        et_phone = (EditText) findViewById(R.id.et_phone);

        //添加图片
        rl_add_img = (RelativeLayout) findViewById(R.id.rl_add_img);
        ll_imgs = (LinearLayout) findViewById(R.id.ll_imgs);
        iv_one = (ImageView) findViewById(R.id.iv_one);
        iv_delete_one = (ImageView) findViewById(R.id.iv_delete_one);
        iv_two = (ImageView) findViewById(R.id.iv_two);
        iv_delete_two = (ImageView) findViewById(R.id.iv_delete_two);
        ll_img_two = (RelativeLayout) findViewById(R.id.ll_img_two);

        iv_three = (ImageView) findViewById(R.id.iv_three);
        iv_delete_three = (ImageView) findViewById(R.id.iv_delete_three);
        ll_img_three = (RelativeLayout) findViewById(R.id.ll_img_three);

        ll_more_info = (LinearLayout) findViewById(R.id.ll_more_info);

        tv_loan_need = (TextView) findViewById(R.id.tv_loan_need);
        tv_details_info = (TextView) findViewById(R.id.tv_details_info);
        tv_other_info = (TextView) findViewById(R.id.tv_other_info);

        v_loan_need = findViewById(R.id.v_loan_need);
        v_details_info = findViewById(R.id.v_details_info);
        v_other_info = findViewById(R.id.v_other_info);

        ll_loan_need = (LinearLayout) findViewById(R.id.ll_loan_need);
        ll_details_info = (LinearLayout) findViewById(R.id.ll_details_info);
        ll_other_info = (LinearLayout) findViewById(R.id.ll_other_info);

        tv_user_city = (TextView) findViewById(R.id.tv_user_city);
        tv_loan_money = (TextView) findViewById(R.id.tv_loan_money);
        tv_loan_goal = (TextView) findViewById(R.id.tv_loan_goal);
        tv_dead_line = (TextView) findViewById(R.id.tv_dead_line);
        tv_credit_money = (TextView) findViewById(R.id.tv_credit_money);
        tv_wld_money = (TextView) findViewById(R.id.tv_wld_money);
        tv_contact_time = (TextView) findViewById(R.id.tv_contact_time);
        et_id_card = (EditText) findViewById(R.id.et_id_card);
        tv_profession = (TextView) findViewById(R.id.tv_profession);

        //上班族的信息视图
        ll_sbz = (LinearLayout) findViewById(R.id.ll_sbz);
        tv_sbz_com_type = (TextView) findViewById(R.id.tv_sbz_com_type);
        et_sbz_com_name = (EditText) findViewById(R.id.et_sbz_com_name);
        et_sbz_month_income = (EditText) findViewById(R.id.et_sbz_month_income);
        tv_sbz_month_income = (TextView) findViewById(R.id.tv_sbz_month_income);
        tv_sbz_salary_type = (TextView) findViewById(R.id.tv_sbz_salary_type);
        tv_sbz_work_years = (TextView) findViewById(R.id.tv_sbz_work_years);

        //个体户
        ll_gth = (LinearLayout) findViewById(R.id.ll_gth);
        tv_gth_com_city = (TextView) findViewById(R.id.tv_gth_com_city);

        tv_gth_month_income = (TextView) findViewById(R.id.tv_gth_month_income);
        tv_gth_operate_time = (TextView) findViewById(R.id.tv_gth_operate_time);
        tv_ght_business_licence = (TextView) findViewById(R.id.tv_ght_business_licence);
        tv_gth_have_pos = (TextView) findViewById(R.id.tv_gth_have_pos);
        et_gth_pos_order = (EditText) findViewById(R.id.et_gth_pos_order);
        tv_gth_pos_order = (TextView) findViewById(R.id.tv_gth_pos_order);
        ll_gth_pos_order = (LinearLayout) findViewById(R.id.ll_gth_pos_order);

        //电商主
        ll_dsz = (LinearLayout) findViewById(R.id.ll_dsz);
        tv_ds_platform = (TextView) findViewById(R.id.tv_ds_platform);
        et_dsz_month_income = (EditText) findViewById(R.id.et_dsz_month_income);
        tv_dsz_month_income = (TextView) findViewById(R.id.tv_dsz_month_income);
        tv_dsz_operate_years = (TextView) findViewById(R.id.tv_dsz_operate_years);
        tv_dsz_business_licence = (TextView) findViewById(R.id.tv_dsz_business_licence);

        //自由职业者
        ll_zyzy = (LinearLayout) findViewById(R.id.ll_zyzy);
        et_zyzy_month_income = (EditText) findViewById(R.id.et_zyzy_month_income);
        tv_zyzy_month_income = (TextView) findViewById(R.id.tv_zyzy_month_income);

        //企业主信息
        ll_qyz = (LinearLayout) findViewById(R.id.ll_qyz);
        tv_qyz_city = (TextView) findViewById(R.id.tv_qyz_city);
        tv_qyz_com_type = (TextView) findViewById(R.id.tv_qyz_com_type);
        et_public_month_income = (EditText) findViewById(R.id.et_public_month_income);
        et_private_month_income = (EditText) findViewById(R.id.et_private_month_income);
        tv_public_month_income = (TextView) findViewById(R.id.tv_public_month_income);
        tv_private_month_income = (TextView) findViewById(R.id.tv_private_month_income);
        tv_qyz_operate_years = (TextView) findViewById(R.id.tv_qyz_operate_years);
        tv_qyz_have_business_licence = (TextView) findViewById(R.id.tv_qyz_have_business_licence);

        tv_social_security = (TextView) findViewById(R.id.tv_social_security);
        tv_public_funds = (TextView) findViewById(R.id.tv_public_funds);

        //房产
        tv_house_asset = (TextView) findViewById(R.id.tv_house_asset);
        //汽车
        tv_cart_asset = (TextView) findViewById(R.id.tv_cart_asset);
        //个人安全
        tv_personal_safe = (TextView) findViewById(R.id.tv_personal_safe);
        //学历
        tv_education_degree = (TextView) findViewById(R.id.tv_education_degree);

        //房产信息
        ll_house_info = (LinearLayout) findViewById(R.id.ll_house_info);
        tv_house_value = (TextView) findViewById(R.id.tv_house_value);
        tv_house_age = (TextView) findViewById(R.id.tv_house_age);
        tv_house_type = (TextView) findViewById(R.id.tv_house_type);

        //汽车
        ll_cart_info = (LinearLayout) findViewById(R.id.ll_cart_info);
        tv_cart_value = (TextView) findViewById(R.id.tv_cart_value);

        //个人安全
        ll_safe_info = (LinearLayout) findViewById(R.id.ll_safe_info);
        tv_safe_com = (TextView) findViewById(R.id.tv_safe_com);
        et_safe_value = (EditText) findViewById(R.id.et_safe_value);
        tv_safe_value = (TextView) findViewById(R.id.tv_safe_value);

        //数据加载视图
        av_loading = (AVLoadingIndicatorView) findViewById(R.id.av_loading);

        //更多信息
        tv_more_info = (TextView) findViewById(R.id.tv_more_info);

        // The title bar shows the cancel text in place of the arrow, while taps still go through
        // ll_back; the right-hand text becomes the save action handled under R.id.tv_more.
        iv_back.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.VISIBLE);
        // Starts as the new-customer title; initData replaces it with the edit title when editing.
        mTvTitle.setText("新增客户");
        mTvMore.setText("保存");

        //选择图片的弹框对象
        selectDialog = new CustomImageSelectDialog(this);
    }

    /**
     * Chooses between edit and create mode from the launching intent, then loads the option lists
     * that every picker depends on.
     */
    @Override
    public void initData() {

        // Both extras are read as strings; a caller that omits them gets null, which
        // TextUtils.isEmpty treats as empty.
        Intent intent = getIntent();
        isEdit = intent.getStringExtra("isEdit");
        id = intent.getStringExtra("id");
        // Edit mode needs both extras non-empty; with either missing the screen acts as a new
        // customer and the loader is hidden right away, since no detail request will hide it.
        if (!TextUtils.isEmpty(isEdit) && !TextUtils.isEmpty(id)) {//编辑客户时根据传入的id获取对应的客户信息
            mTvTitle.setText("编辑客户");
            getCustomerDetails(id);
        } else {
            //数据加载视图
            av_loading.setVisibility(View.GONE);
        }

        // Runs in both modes, in parallel with the detail fetch; until it succeeds, tapping a
        // server-driven picker row does nothing because its label list is still empty.
        getAllFieldDescription();
    }

    /**
     * Loads every option list in one request. Each list is kept twice: as beans for value lookup
     * at submit time and as plain labels for the pickers.
     */
    private void getAllFieldDescription() {
        // The endpoint name is appended to the select-list base; the request carries an empty
        // parameter map.
        String url = Constants.XINDAIKE_SELECT_LIST + "getAllFieldDescription";
        Map<String, Object> params = new HashMap<>();
        // The request is issued before the listener is attached on the next line, and interMoney
        // is used only here.
        interMoney.getData(url, false, params);
        interMoney.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void parseData(String msg) {
                KLog.e(msg);
                // Parsed with fastjson into the nested field bean; a body that parses but has
                // success false leaves every list null and every label list empty.
                CustomerInfoFieldBean fieldBean = JSON.parseObject(msg, CustomerInfoFieldBean.class);
                boolean success = fieldBean.isSuccess();
                // Only a successful response fills anything; each block below follows the same
                // pattern and skips a list that is null or empty.
                if (success) {
                    CustomerInfoFieldBean.DataBean data = fieldBean.getData();
                    CustomerInfoFieldBean.DataBean.MapBean map = data.getMap();
                    // Example: if money holds beans with descriptions "A" and "B", loanMoneys
                    // becomes ["A","B"], so picking index 1 shows "B" and submit later finds bean
                    // 1 by that text.
                    money = map.getMoney();
                    if (money != null && money.size() > 0) {
                        for (int i = 0; i < money.size(); i++) {
                            CustomerInfoFieldBean.DataBean.MapBean.MoneyBean moneyBean = money.get(i);
                            String description = moneyBean.getFieldValue_description();
                            loanMoneys.add(description);
                        }
                    }

                    // Loan term options feed the tv_dead_line picker, and the beans are used at
                    // submit for the "limit" value.
                    limit = map.getLimit();
                    if (limit != null && limit.size() > 0) {
                        for (int i = 0; i < limit.size(); i++) {
                            CustomerInfoFieldBean.DataBean.MapBean.LimitBean limitBean = limit.get(i);
                            String description = limitBean.getFieldValue_description();
                            loanLimits.add(description);
                        }
                    }

                    purpose = map.getPurpose();
                    if (purpose != null && purpose.size() > 0) {
                        for (int i = 0; i < purpose.size(); i++) {
                            CustomerInfoFieldBean.DataBean.MapBean.PurposeBean purposeBean = purpose.get(i);
                            String description = purposeBean.getFieldValue_description();
                            loanPurposes.add(description);
                        }
                    }

                    credit_card_money = map.getCredit_card_money();
                    if (credit_card_money != null && credit_card_money.size() > 0) {
                        for (int i = 0; i < credit_card_money.size(); i++) {
                            CustomerInfoFieldBean.DataBean.MapBean.CreditCardMoneyBean creditCardMoneyBean = credit_card_money.get(i);
                            String description = creditCardMoneyBean.getFieldValue_description();
                            creditCardMoneys.add(description);
                        }
                    }

                    wld_money = map.getWld_money();
                    if (wld_money != null && wld_money.size() > 0) {
                        for (int i = 0; i < wld_money.size(); i++) {
                            CustomerInfoFieldBean.DataBean.MapBean.WLDMoneyBean wldMoneyBean = wld_money.get(i);
                            String description = wldMoneyBean.getFieldValue_description();
                            wldMoneys.add(description);
                        }
                    }

                    // The profession labels appear in the picker as sent; only the five literals
                    // tested in showProfessionInfo switch a section.
                    profession = map.getProfession();
                    if (profession != null && profession.size() > 0) {
                        for (int i = 0; i < profession.size(); i++) {
                            CustomerInfoFieldBean.DataBean.MapBean.ProfessionBean professionBean = profession.get(i);
                            String description = professionBean.getFieldValue_description();
                            professions.add(description);
                        }
                    }

                    // The salaried-worker lists from here on are used at submit only when the
                    // profession text is the salaried literal.
                    sb_company_type = map.getSb_company_type();
                    if (sb_company_type != null && sb_company_type.size() > 0) {
                        for (int i = 0; i < sb_company_type.size(); i++) {
                            CustomerInfoFieldBean.DataBean.MapBean.SbCompanyTypeBean sbCompanyTypeBean = sb_company_type.get(i);
                            String description = sbCompanyTypeBean.getFieldValue_description();
                            sbCompanyTypes.add(description);
                        }
                    }

                    sb_pay_type = map.getSb_pay_type();
                    if (sb_pay_type != null && sb_pay_type.size() > 0) {
                        for (int i = 0; i < sb_pay_type.size(); i++) {
                            CustomerInfoFieldBean.DataBean.MapBean.SbPayTypeBean sbPayTypeBean = sb_pay_type.get(i);
                            String description = sbPayTypeBean.getFieldValue_description();
                            sbPayTypes.add(description);
                        }
                    }

                    sb_work_time = map.getSb_work_time();
                    if (sb_work_time != null && sb_work_time.size() > 0) {
                        for (int i = 0; i < sb_work_time.size(); i++) {
                            CustomerInfoFieldBean.DataBean.MapBean.SbWorkTimeBean sbWorkTimeBean = sb_work_time.get(i);
                            String description = sbWorkTimeBean.getFieldValue_description();
                            sbWorkTimes.add(description);
                        }
                    }

                    gt_company_age = map.getGt_company_age();
                    if (gt_company_age != null && gt_company_age.size() > 0) {
                        for (int i = 0; i < gt_company_age.size(); i++) {
                            CustomerInfoFieldBean.DataBean.MapBean.GtCompanyAgeBean gtCompanyAgeBean = gt_company_age.get(i);
                            String description = gtCompanyAgeBean.getFieldValue_description();
                            gtCompanyAges.add(description);
                        }
                    }

                    // Licence options for sole traders; the matching value is sent as gt_license.
                    gt_license = map.getGt_license();
                    if (gt_license != null && gt_license.size() > 0) {
                        for (int i = 0; i < gt_license.size(); i++) {
                            CustomerInfoFieldBean.DataBean.MapBean.GtLicenseBean gtLicenseBean = gt_license.get(i);
                            String description = gtLicenseBean.getFieldValue_description();
                            gtLicenses.add(description);
                        }
                    }

                    ds_platform = map.getDs_platform();
                    if (ds_platform != null && ds_platform.size() > 0) {
                        for (int i = 0; i < ds_platform.size(); i++) {
                            CustomerInfoFieldBean.DataBean.MapBean.DsPlatformBean dsPlatformBean = ds_platform.get(i);
                            String description = dsPlatformBean.getFieldValue_description();
                            dsPlatforms.add(description);
                        }
                    }

                    ds_company_age = map.getDs_company_age();
                    if (ds_company_age != null && ds_company_age.size() > 0) {
                        for (int i = 0; i < ds_company_age.size(); i++) {
                            CustomerInfoFieldBean.DataBean.MapBean.DsCompanyAgeBean dsCompanyAgeBean = ds_company_age.get(i);
                            String description = dsCompanyAgeBean.getFieldValue_description();
                            dsCompanyAges.add(description);
                        }
                    }

                    ds_license = map.getDs_license();
                    if (ds_license != null && ds_license.size() > 0) {
                        for (int i = 0; i < ds_license.size(); i++) {
                            CustomerInfoFieldBean.DataBean.MapBean.DsLicenseBean dsLicenseBean = ds_license.get(i);
                            String description = dsLicenseBean.getFieldValue_description();
                            dsLicenses.add(description);
                        }
                    }

                    qy_company_type = map.getQy_company_type();
                    if (qy_company_type != null && qy_company_type.size() > 0) {
                        for (int i = 0; i < qy_company_type.size(); i++) {
                            CustomerInfoFieldBean.DataBean.MapBean.QyCompanyTypeBean qyCompanyTypeBean = qy_company_type.get(i);
                            String description = qyCompanyTypeBean.getFieldValue_description();
                            qyCompanyTypes.add(description);
                        }
                    }

                    qy_company_age = map.getQy_company_age();
                    if (qy_company_age != null && qy_company_age.size() > 0) {
                        for (int i = 0; i < qy_company_age.size(); i++) {
                            CustomerInfoFieldBean.DataBean.MapBean.QyCompanyAgeBean qyCompanyAgeBean = qy_company_age.get(i);
                            String description = qyCompanyAgeBean.getFieldValue_description();
                            qyCompanyAges.add(description);
                        }
                    }

                    qy_license = map.getQy_license();
                    if (qy_license != null && qy_license.size() > 0) {
                        for (int i = 0; i < qy_license.size(); i++) {
                            CustomerInfoFieldBean.DataBean.MapBean.QyLicenseBean qyLicenseBean = qy_license.get(i);
                            String description = qyLicenseBean.getFieldValue_description();
                            qyLicenses.add(description);
                        }
                    }

                    sb_security = map.getSb_security();
                    if (sb_security != null && sb_security.size() > 0) {
                        for (int i = 0; i < sb_security.size(); i++) {
                            CustomerInfoFieldBean.DataBean.MapBean.SbSecurityBean sbSecurityBean = sb_security.get(i);
                            String description = sbSecurityBean.getFieldValue_description();
                            sbSecuritys.add(description);
                        }
                    }

                    sb_fund = map.getSb_fund();
                    if (sb_fund != null && sb_fund.size() > 0) {
                        for (int i = 0; i < sb_fund.size(); i++) {
                            CustomerInfoFieldBean.DataBean.MapBean.SbFundBean sbFundBean = sb_fund.get(i);
                            String description = sbFundBean.getFieldValue_description();
                            sbFunds.add(description);
                        }
                    }

                    // House options; the house picker hides the house detail panel whenever the
                    // picked label contains "无".
                    house = map.getHouse();
                    if (house != null && house.size() > 0) {
                        for (int i = 0; i < house.size(); i++) {
                            CustomerInfoFieldBean.DataBean.MapBean.HouseBean houseBean = house.get(i);
                            String description = houseBean.getFieldValue_description();
                            houses.add(description);
                        }
                    }

                    house_value = map.getHouse_value();
                    if (house_value != null && house_value.size() > 0) {
                        for (int i = 0; i < house_value.size(); i++) {
                            CustomerInfoFieldBean.DataBean.MapBean.HouseValueBean houseValueBean = house_value.get(i);
                            String description = houseValueBean.getFieldValue_description();
                            houseValues.add(description);
                        }
                    }

                    house_age = map.getHouse_age();
                    if (house_age != null && house_age.size() > 0) {
                        for (int i = 0; i < house_age.size(); i++) {
                            CustomerInfoFieldBean.DataBean.MapBean.HouseAgeBean houseAgeBean = house_age.get(i);
                            String description = houseAgeBean.getFieldValue_description();
                            houseAges.add(description);
                        }
                    }

                    house_type = map.getHouse_type();
                    if (house_type != null && house_type.size() > 0) {
                        for (int i = 0; i < house_type.size(); i++) {
                            CustomerInfoFieldBean.DataBean.MapBean.HouseTypeBean houseTypeBean = house_type.get(i);
                            String description = houseTypeBean.getFieldValue_description();
                            houseTypes.add(description);
                        }
                    }

                    // Car options; as with house, a picked label containing "无" hides the car
                    // detail panel.
                    car = map.getCar();
                    if (car != null && car.size() > 0) {
                        for (int i = 0; i < car.size(); i++) {
                            CustomerInfoFieldBean.DataBean.MapBean.CarBean carBean = car.get(i);
                            String description = carBean.getFieldValue_description();
                            cars.add(description);
                        }
                    }

                    car_value = map.getCar_value();
                    if (car_value != null && car_value.size() > 0) {
                        for (int i = 0; i < car_value.size(); i++) {
                            CustomerInfoFieldBean.DataBean.MapBean.CarValueBean carValueBean = car_value.get(i);
                            String description = carValueBean.getFieldValue_description();
                            carValues.add(description);
                        }
                    }

                    // Insurance duration descriptions go into zyInsurances, the list behind the
                    // tv_personal_safe picker, whose label also drives the zy_insurance flag at
                    // submit.
                    zy_insurance_time = map.getZy_insurance_time();
                    if (zy_insurance_time != null && zy_insurance_time.size() > 0) {
                        for (int i = 0; i < zy_insurance_time.size(); i++) {
                            CustomerInfoFieldBean.DataBean.MapBean.ZyInsuranceTimeBean zyInsuranceTimeBean = zy_insurance_time.get(i);
                            String description = zyInsuranceTimeBean.getFieldValue_description();
                            zyInsurances.add(description);
                        }
                    }

                    zy_insurance_company = map.getZy_insurance_company();
                    if (zy_insurance_company != null && zy_insurance_company.size() > 0) {
                        for (int i = 0; i < zy_insurance_company.size(); i++) {
                            CustomerInfoFieldBean.DataBean.MapBean.ZyInsuranceCompanyBean zyInsuranceCompanyBean = zy_insurance_company.get(i);
                            String description = zyInsuranceCompanyBean.getFieldValue_description();
                            zyInsuranceCompanys.add(description);
                        }
                    }

                    // Freelancer income options, sent as zy_income only when the profession is the
                    // freelancer literal.
                    zy_income = map.getZy_income();
                    if (zy_income != null && zy_income.size() > 0) {
                        for (int i = 0; i < zy_income.size(); i++) {
                            CustomerInfoFieldBean.DataBean.MapBean.ZyIncomeBean zyIncomeBean = zy_income.get(i);
                            String description = zyIncomeBean.getFieldValue_description();
                            zyIncomes.add(description);
                        }
                    }

                    zy_insurance_value = map.getZy_insurance_value();
                    if (zy_insurance_value != null && zy_insurance_value.size() > 0) {
                        for (int i = 0; i < zy_insurance_value.size(); i++) {
                            CustomerInfoFieldBean.DataBean.MapBean.ZyInsuranceValueBean zyInsuranceValueBean = zy_insurance_value.get(i);
                            String description = zyInsuranceValueBean.getFieldValue_description();
                            zyInsuranceValues.add(description);
                        }
                    }

                    // Income lists per profession are kept apart because each profession submits
                    // its income under its own key.
                    sb_income = map.getSb_income();
                    if (sb_income != null && sb_income.size() > 0) {
                        for (int i = 0; i < sb_income.size(); i++) {
                            CustomerInfoFieldBean.DataBean.MapBean.SbIncomeBean sbIncomeBean = sb_income.get(i);
                            String description = sbIncomeBean.getFieldValue_description();
                            sbIncomes.add(description);
                        }
                    }

                    qy_income_public = map.getQy_income_public();
                    if (qy_income_public != null && qy_income_public.size() > 0) {
                        for (int i = 0; i < qy_income_public.size(); i++) {
                            CustomerInfoFieldBean.DataBean.MapBean.QyIncomePublicBean qyIncomePublicBean = qy_income_public.get(i);
                            String description = qyIncomePublicBean.getFieldValue_description();
                            qyIncomePublics.add(description);
                        }
                    }

                    qy_income_private = map.getQy_income_private();
                    if (qy_income_private != null && qy_income_private.size() > 0) {
                        for (int i = 0; i < qy_income_private.size(); i++) {
                            CustomerInfoFieldBean.DataBean.MapBean.QyIncomePrivateBean qyIncomePrivateBean = qy_income_private.get(i);
                            String description = qyIncomePrivateBean.getFieldValue_description();
                            qyIncomePrivates.add(description);
                        }
                    }

                    gt_income = map.getGt_income();
                    if (gt_income != null && gt_income.size() > 0) {
                        for (int i = 0; i < gt_income.size(); i++) {
                            CustomerInfoFieldBean.DataBean.MapBean.GtIncomeBean gtIncomeBean = gt_income.get(i);
                            String description = gtIncomeBean.getFieldValue_description();
                            gtIncomes.add(description);
                        }
                    }

                    // POS flow options; the label list behind the tv_gth_pos_order picker.
                    gt_pos_income = map.getGt_pos_income();
                    if (gt_pos_income != null && gt_pos_income.size() > 0) {
                        for (int i = 0; i < gt_pos_income.size(); i++) {
                            CustomerInfoFieldBean.DataBean.MapBean.GtPosIncomeBean gtPosIncomeBean = gt_pos_income.get(i);
                            String description = gtPosIncomeBean.getFieldValue_description();
                            gtPosIncomes.add(description);
                        }
                    }

                    ds_income = map.getDs_income();
                    if (ds_income != null && ds_income.size() > 0) {
                        for (int i = 0; i < ds_income.size(); i++) {
                            CustomerInfoFieldBean.DataBean.MapBean.DsIncomeBean dsIncomeBean = ds_income.get(i);
                            String description = dsIncomeBean.getFieldValue_description();
                            dsIncomes.add(description);
                        }
                    }
                }
            }

            // Failures are only logged: the option lists stay empty, the pickers stay inert and
            // submit sends no looked-up values.
            @Override
            public void parseErrorData(String msg) {
                KLog.e(msg);
            }

            // No loading state is shown for this request.
            @Override
            public void startLoading() {

            }
        });
    }

    /**
     * 根据客户id查询客户详情
     *
     * @param id
     */
    private void getCustomerDetails(String id) {

        // Posts the record id to getClient through inter. Success and error both hide the loader,
        // and only success passes the body to parseInterData.
        String url = Constants.XINDAIKE_LOAN_URL + "getClient";
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        inter.getData(url, false, map);
        // Attached to inter only, so the option-list request on interMoney keeps its own listener.
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void parseData(String msg) {
                KLog.e(msg);
                //数据加载视图
                av_loading.setVisibility(View.GONE);
                // The loader is hidden before parsing, so a parse failure still leaves the form
                // visible.
                parseInterData(msg);
            }

            @Override
            public void parseErrorData(String msg) {
                KLog.e(msg);
                //数据加载视图
                av_loading.setVisibility(View.GONE);
            }

            @Override
            public void startLoading() {

            }
        });
    }

    /**
     * 接口数据解析
     *
     * @param msg
     */
    private void parseInterData(String msg) {
        // Fills the form from a getClient response parsed with Gson. It sets display text only, so
        // submit later derives values again by matching these texts against the option
        // descriptions; nothing happens when success is false.
        Gson gson = new Gson();
        CustomerDetailsBean bean = gson.fromJson(msg, CustomerDetailsBean.class);
        boolean success = bean.isSuccess();
        // The item is used without a null check, so a success response is expected to carry it.
        if (success) {
            CustomerDetailsBean.DataBean detailsData = bean.getData();
            CustomerDetailsBean.DataBean.ItemBean item = detailsData.getItem();

            // The local imgUrls hides the field of the same name; only this local is used in the
            // block below.
            String imgUrls = item.getImgUrls();

            if (!TextUtils.isEmpty(imgUrls)) {
                // Example: "x.jpg,y.jpg" splits into ["x.jpg","y.jpg"], replacing imgFiles, and
                // both slots load XINDAIKE_COMMON_PART plus the path. Parts beyond the second are
                // kept in the array but not displayed.
                if (imgUrls.contains(",")) {
                    // After this the array length equals the number of comma-separated parts.
                    imgFiles = imgUrls.split(",");
                    iv_one.setVisibility(View.VISIBLE);
                    iv_delete_one.setVisibility(View.VISIBLE);
                    iv_two.setVisibility(View.VISIBLE);
                    iv_delete_two.setVisibility(View.VISIBLE);
                    ll_imgs.setVisibility(View.VISIBLE);
                    //第一张图片
                    Glide.with(mContext).load(Constants.XINDAIKE_COMMON_PART + imgFiles[0]).into(iv_one);
                    //第二张图片
                    Glide.with(mContext).load(Constants.XINDAIKE_COMMON_PART + imgFiles[1]).into(iv_two);
                } else {
                    // A single path goes into slot 0. The second slot is shown without its delete
                    // button so it acts as the add control for a second image.
                    imgFiles[0] = imgUrls;
                    iv_one.setVisibility(View.VISIBLE);
                    iv_delete_one.setVisibility(View.VISIBLE);
                    iv_two.setVisibility(View.VISIBLE);
                    iv_delete_two.setVisibility(View.GONE);
                    ll_imgs.setVisibility(View.VISIBLE);
                    //第一张图片
                    Glide.with(mContext).load(Constants.XINDAIKE_COMMON_PART + imgFiles[0]).into(iv_one);
                }
            }

            // The caret is moved to the end of a loaded name so further typing appends.
            String name = item.getName();
            String mobile = item.getMobile();
            if (!TextUtils.isEmpty(name)) {
                et_name.setText(name);
                et_name.setSelection(name.length());
            }
            // Mobile is set without an empty check; a null value leaves the field empty.
            et_phone.setText(mobile);
            //用户所在城市
            tv_user_city.setText(item.getWork_city_name());

            // The numeric amount is kept, while the visible text is the amount's description.
            loanMoney = item.getMoney();
            tv_loan_money.setText(item.getMoney_description());
            tv_dead_line.setText(item.getLimit_description());
            tv_loan_goal.setText(item.getPurpose_description());

            // credit_card 0 or -1 keeps the server description. Otherwise the code 1 to 4, or the
            // credit_card_money strings "3000", "10000", "30000" or "30001", pick a fixed label;
            // example: credit_card 2 shows "3000-1万元以下". Submit sends credit_card_money only when
            // the shown label equals an option description.
            if (item.getCredit_card() == 0 || item.getCredit_card() == -1) {//数据为无信用卡，保持原样
                tv_credit_money.setText(item.getCredit_card_description());
            } else if (item.getCredit_card() == 1 || "3000".equals(item.getCredit_card_money())) {
                // The first matching branch wins, so a code of 1 shows this label even if
                // credit_card_money holds another amount.
                tv_credit_money.setText("3000元以下");
            } else if (item.getCredit_card() == 2 || "10000".equals(item.getCredit_card_money())) {
                tv_credit_money.setText("3000-1万元以下");
            } else if (item.getCredit_card() == 3 || "30000".equals(item.getCredit_card_money())) {
                tv_credit_money.setText("1万-3万元以下");
            } else if (item.getCredit_card() == 4 || "30001".equals(item.getCredit_card_money())) {
                tv_credit_money.setText("3万元以上");
            }

            // Empty descriptions are skipped so the layout's text stays in place.
            if (!TextUtils.isEmpty(item.getWld_money_description())) {
                tv_wld_money.setText(item.getWld_money_description());
            }

            tv_contact_time.setText(item.getContactTime());
            et_id_card.setText(item.getId_card());
            // The profession description both fills the row and, below, chooses which section is
            // shown.
            tv_profession.setText(item.getProfession_description());
            //职业身份的选择，显示相关的数据信息
            if ("上班族".equals(item.getProfession_description())) {
                ll_sbz.setVisibility(View.VISIBLE);
                ll_gth.setVisibility(View.GONE);
                ll_dsz.setVisibility(View.GONE);
                ll_zyzy.setVisibility(View.GONE);
                ll_qyz.setVisibility(View.GONE);
            } else if ("个体户".equals(item.getProfession_description())) {
                ll_sbz.setVisibility(View.GONE);
                ll_gth.setVisibility(View.VISIBLE);
                ll_dsz.setVisibility(View.GONE);
                ll_zyzy.setVisibility(View.GONE);
                ll_qyz.setVisibility(View.GONE);
            } else if ("电商主".equals(item.getProfession_description())) {
                ll_sbz.setVisibility(View.GONE);
                ll_gth.setVisibility(View.GONE);
                ll_dsz.setVisibility(View.VISIBLE);
                ll_zyzy.setVisibility(View.GONE);
                ll_qyz.setVisibility(View.GONE);
            } else if ("自由职业者".equals(item.getProfession_description())) {
                ll_sbz.setVisibility(View.GONE);
                ll_gth.setVisibility(View.GONE);
                ll_dsz.setVisibility(View.GONE);
                ll_zyzy.setVisibility(View.VISIBLE);
                ll_qyz.setVisibility(View.GONE);
            } else if ("企业主".equals(item.getProfession_description())) {
                ll_sbz.setVisibility(View.GONE);
                ll_gth.setVisibility(View.GONE);
                ll_dsz.setVisibility(View.GONE);
                ll_zyzy.setVisibility(View.GONE);
                ll_qyz.setVisibility(View.VISIBLE);
            }
            //上班族
            if (!TextUtils.isEmpty(item.getSb_company_type_description())) {
                tv_sbz_com_type.setText(item.getSb_company_type_description());
            }

            if (!TextUtils.isEmpty(item.getSb_company_name())) {
                //显示公司名称
                et_sbz_com_name.setText(item.getSb_company_name());
            }

            // Income fields store numbers; only positive values are formatted with
            // MoneyFormatUtil.fomart and shown, so zero leaves the row at its layout text.
            if (item.getSb_income() > 0) {//月收入
                tv_sbz_month_income.setText(MoneyFormatUtil.fomart(item.getSb_income()));
            }

            if (!TextUtils.isEmpty(item.getSb_pay_type_description())) {//发薪方式
                tv_sbz_salary_type.setText(item.getSb_pay_type_description());
            }

            if (!TextUtils.isEmpty(item.getSb_work_time_description())) {
                tv_sbz_work_years.setText(item.getSb_work_time_description());
            }

            // City names are shown, but the codes are not restored, so gth_CityCode stays null
            // unless the city is picked again.
            if (!TextUtils.isEmpty(item.getGt_company_city_name())) {//公司所在城市
                tv_gth_com_city.setText(item.getGt_company_city_name());
            }
            if (item.getGt_income() > 0) {
                tv_gth_month_income.setText(MoneyFormatUtil.fomart(item.getGt_income()));
            }
            if (!TextUtils.isEmpty(item.getGt_company_age_description())) {//经营年限
                tv_gth_operate_time.setText(item.getGt_company_age_description());
            }
            if (!TextUtils.isEmpty(item.getGt_license_description())) {//营业执照
                tv_ght_business_licence.setText(item.getGt_license_description());
            }

            // The POS row is updated only when a description exists; an empty one leaves the flow
            // row at its layout visibility.
            if (!TextUtils.isEmpty(item.getGt_pos_description())) {//是否有pos机
                tv_gth_have_pos.setText(item.getGt_pos_description());
                //是否有pos机的相关操作
                if ("有".equals(item.getGt_pos_description())) {
                    ll_gth_pos_order.setVisibility(View.VISIBLE);
                } else {
                    ll_gth_pos_order.setVisibility(View.GONE);
                }
            }
            // Filled even when the POS answer is not "有"; the row is simply hidden in that case.
            if (item.getGt_pos_income() > 0) {//pos机月流水
                tv_gth_pos_order.setText(MoneyFormatUtil.fomart(item.getGt_pos_income()));
            }


            if (!TextUtils.isEmpty(item.getDs_platform_description())) {//电商平台描述
                tv_ds_platform.setText(item.getDs_platform_description());
            }

            if (item.getDs_income() > 0) {//月收入
                tv_dsz_month_income.setText(MoneyFormatUtil.fomart(item.getDs_income()));
            }

            if (!TextUtils.isEmpty(item.getDs_company_age_description())) {//经营年限
                tv_dsz_operate_years.setText(item.getDs_company_age_description());
            }

            if (!TextUtils.isEmpty(item.getDs_license_description())) {//营业执照描述
                tv_dsz_business_licence.setText(item.getDs_license_description());
            }

            if (item.getZy_income() > 0) {//自由职业者月收入
                tv_zyzy_month_income.setText(MoneyFormatUtil.fomart(item.getZy_income()));
            }


            //企业主信息
            if (!TextUtils.isEmpty(item.getQy_company_city_name())) {//注册城市
                tv_qyz_city.setText(item.getQy_company_city_name());
            }

            if (!TextUtils.isEmpty(item.getQy_company_type_description())) {//企业类型描述
                tv_qyz_com_type.setText(item.getQy_company_type_description());
            }

            // Public and private incomes are formatted independently; each appears only when
            // positive.
            if (item.getQy_income_public() > 0) {//对公收入
                tv_public_month_income.setText(MoneyFormatUtil.fomart(item.getQy_income_public()));
            }

            if (item.getQy_income_private() > 0) {//对私收入
                tv_private_month_income.setText(MoneyFormatUtil.fomart(item.getQy_income_private()));
            }

            if (!TextUtils.isEmpty(item.getQy_license_description())) {//营业执照描述
                tv_qyz_have_business_licence.setText(item.getQy_license_description());
            }

            if (!TextUtils.isEmpty(item.getQy_company_age_description())) {//经营年限描述
                tv_qyz_operate_years.setText(item.getQy_company_age_description());
            }

            // Sets the business-owner licence row from the same description as the earlier licence
            // check.
            if (!TextUtils.isEmpty(item.getQy_license_description())) {//营业执照描述
                tv_qyz_have_business_licence.setText(item.getQy_license_description());
            }

            // Social security and housing fund rows are shared by all professions.
            if (!TextUtils.isEmpty(item.getSb_security_description())) {//社保
                tv_social_security.setText(item.getSb_security_description());
            }

            if (!TextUtils.isEmpty(item.getSb_fund_description())) {//公积金
                tv_public_funds.setText(item.getSb_fund_description());
            }

            // house 0 or -1 shows only the description; any other value also reveals the house
            // detail panel. Example: house 1 shows the panel and the house description.
            if (item.getHouse() == 0 || item.getHouse() == -1) {
                tv_house_asset.setText(item.getHouse_description());
            } else {
                ll_house_info.setVisibility(View.VISIBLE);
                tv_house_asset.setText(item.getHouse_description());
            }

            if (!TextUtils.isEmpty(item.getHouse_value_description())) {//房产价值
                tv_house_value.setText(item.getHouse_value_description());
            }
            if (!TextUtils.isEmpty(item.getHouse_age_description())) {//房产年限
                tv_house_age.setText(item.getHouse_age_description());
            }
            if (!TextUtils.isEmpty(item.getHouse_type_description())) {//房产类型
                tv_house_type.setText(item.getHouse_type_description());
            }

            // Same rule for the car: 0 or -1 keeps the detail panel as laid out, any other value
            // reveals it.
            if (item.getCar() == 0 || item.getCar() == -1) {
                tv_cart_asset.setText(item.getCar_description());
            } else {
                ll_cart_info.setVisibility(View.VISIBLE);
                tv_cart_asset.setText(item.getCar_description());
            }

            // The car value label needs both a description and a positive stored value.
            if (!TextUtils.isEmpty(item.getCar_value_description()) && item.getCar_value() > 0) {//汽车价值
                tv_cart_value.setText(item.getCar_value_description());
            }

            // A positive zy_insurance reveals the insurance panel. If the duration description is
            // "未填写" or "无" the row shows the overall insurance description, otherwise "投保" plus
            // the duration; example: a duration "3年" shows "投保3年".
            if (item.getZy_insurance() > 0) {//个人安全
                ll_safe_info.setVisibility(View.VISIBLE);
                // Both literals are compared exactly, so other wording falls through to the "投保"
                // form.
                if ("未填写".equals(item.getZy_insurance_time_description()) || "无".equals(item.getZy_insurance_time_description())) {
                    tv_personal_safe.setText(item.getZy_insurance_description());
                } else {
                    tv_personal_safe.setText("投保" + item.getZy_insurance_time_description());
                }
            } else {
                // Reached only when zy_insurance is zero or less, so the inner positive check
                // never reveals the panel here; only the description text is set.
                if (!TextUtils.isEmpty(item.getZy_insurance_description())) {//个人安全
                    if (item.getZy_insurance() > 0) {//个人安全
                        ll_safe_info.setVisibility(View.VISIBLE);
                    }
                    tv_personal_safe.setText(item.getZy_insurance_description());
                }
            }

            if (!TextUtils.isEmpty(item.getZy_insurance_company_description())) {//保险公司
                tv_safe_com.setText(item.getZy_insurance_company_description());
            }

            // The insured amount is formatted like the incomes and shown only when positive.
            if (item.getZy_insurance_value() > 0) {//投保金额
                tv_safe_value.setText(MoneyFormatUtil.fomart(item.getZy_insurance_value()));
            }
        }
    }

    /**
     * Routes every tappable row, image control and title-bar action to onClick; each view is
     * dispatched there by its id.
     */
    @Override
    public void setListener() {

        mIvBack.setOnClickListener(this);
        mTvMore.setOnClickListener(this);
        rl_add_img.setOnClickListener(this);

        // Both image slots start the camera and storage permission chain; the two delete buttons
        // change imgFiles directly.
        iv_one.setOnClickListener(this);
        iv_delete_one.setOnClickListener(this);
        iv_delete_two.setOnClickListener(this);
        iv_two.setOnClickListener(this);

        // Third-slot controls are wired too; their click cases are handled in onClick.
        iv_delete_three.setOnClickListener(this);
        iv_three.setOnClickListener(this);

        tv_loan_need.setOnClickListener(this);
        tv_details_info.setOnClickListener(this);
        tv_other_info.setOnClickListener(this);

        tv_user_city.setOnClickListener(this);
        tv_loan_goal.setOnClickListener(this);
        tv_loan_money.setOnClickListener(this);
        tv_dead_line.setOnClickListener(this);
        tv_credit_money.setOnClickListener(this);
        tv_wld_money.setOnClickListener(this);
        tv_contact_time.setOnClickListener(this);
        tv_profession.setOnClickListener(this);

        //自由职业者
        tv_zyzy_month_income.setOnClickListener(this);

        //上班族
        tv_sbz_com_type.setOnClickListener(this);
        tv_sbz_salary_type.setOnClickListener(this);
        tv_sbz_month_income.setOnClickListener(this);
        tv_sbz_work_years.setOnClickListener(this);

        //个体户
        tv_gth_com_city.setOnClickListener(this);
        tv_gth_month_income.setOnClickListener(this);
        tv_gth_operate_time.setOnClickListener(this);
        tv_ght_business_licence.setOnClickListener(this);
        tv_gth_have_pos.setOnClickListener(this);
        tv_gth_pos_order.setOnClickListener(this);

        //电商主
        tv_ds_platform.setOnClickListener(this);
        tv_dsz_month_income.setOnClickListener(this);
        tv_dsz_operate_years.setOnClickListener(this);
        tv_dsz_business_licence.setOnClickListener(this);

        //企业主
        tv_qyz_city.setOnClickListener(this);
        tv_qyz_com_type.setOnClickListener(this);
        tv_public_month_income.setOnClickListener(this);
        tv_private_month_income.setOnClickListener(this);
        tv_qyz_operate_years.setOnClickListener(this);
        tv_qyz_have_business_licence.setOnClickListener(this);

        tv_social_security.setOnClickListener(this);
        tv_public_funds.setOnClickListener(this);

        //其他信息设置
        tv_house_asset.setOnClickListener(this);
        tv_house_value.setOnClickListener(this);
        tv_house_age.setOnClickListener(this);
        tv_house_type.setOnClickListener(this);

        tv_cart_asset.setOnClickListener(this);
        tv_cart_value.setOnClickListener(this);

        tv_personal_safe.setOnClickListener(this);
        tv_safe_com.setOnClickListener(this);
        tv_safe_value.setOnClickListener(this);

        tv_education_degree.setOnClickListener(this);

        tv_more_info.setOnClickListener(this);

    }

    /**
     * Dispatches by view id. Each picker case builds an OptionPicker from its label list only when
     * that list is non-empty, styles it with setPicker, and writes the picked label into its
     * TextView. Some cases also toggle dependent panels, and the save case guards against repeated
     * requests.
     */
    @Override
    public void onClick(View v) {

        // Every case ends with break; ids with no case fall through to the empty default.
        switch (v.getId()) {
            // The keyboard is closed before finishing, using et_name as the focus anchor.
            case R.id.ll_back:
                //关闭键盘并退出
                KeyBoardUtils.closeKeybord(et_name, AddCustomerActivity.this);
                finish();
                break;
            // All three permissions are requested in one call and the callback receives a single
            // combined flag; on refusal only a message is shown and no dialog opens.
            case R.id.rl_add_img:
                //获取拍照及读写权限
                getRxPermissions().request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                //选择第一张图片
                                isPositive = true;
                                if (!isFinishing()) {
                                    selectDialog.show();
                                }
                            } else {
                                showMessage("拒绝权限将无法使用该功能！");
                            }
                        });
                break;
            // Tapping the first slot targets slot 0 for the next upload.
            case R.id.iv_one:
                isPositive = true;
                getCameraPermission();
                break;
            // Tapping the second slot sets isPositive false, so parseData writes the next upload
            // into slot 1 even if one is already there.
            case R.id.iv_two:
                isPositive = false;
                getCameraPermission();
                break;

            // Clears slot 1 and turns the second slot back into the add icon without touching slot
            // 0.
            case R.id.iv_delete_two:
                imgFiles[1] = "";
                iv_delete_two.setVisibility(View.GONE);
                iv_two.setImageResource(R.drawable.selector_image_add);//设置为添加的图标
                break;
            case R.id.iv_delete_one:

                // With a second image present, it moves up. Example: ["a","b"] becomes ["b",""],
                // iv_one reloads "b" and the second slot shows the add icon.
                if (!TextUtils.isEmpty(imgFiles[1])) {
                    //删除第一张时，第二张则变为第一张
                    imgFiles[0] = imgFiles[1];
                    imgFiles[1] = "";
                    Glide.with(mContext).load(Constants.XINDAIKE_COMMON_PART + imgFiles[0]).into(iv_one);
                    iv_one.setVisibility(View.VISIBLE);
                    iv_delete_one.setVisibility(View.VISIBLE);
                    iv_delete_two.setVisibility(View.GONE);//第二个是不可见的
                    iv_two.setImageResource(R.drawable.selector_image_add);//设置为添加的图标
                } else {
                    // With no second image, slot 0 is cleared and the whole strip is hidden, which
                    // is the state of a new form with no images.
                    imgFiles[0] = "";
                    iv_one.setVisibility(View.GONE);
                    iv_delete_one.setVisibility(View.GONE);
                    iv_two.setVisibility(View.GONE);
                    ll_imgs.setVisibility(View.GONE);
                }

                break;
            // Only shows a short toast; imgFiles and the views are not changed.
            case R.id.iv_delete_three:
                Toast.makeText(this, "删除3", Toast.LENGTH_SHORT).show();
                break;
            // Each tab case sets all three labels, all three underlines and all three panels, so
            // the result does not depend on which tab was shown before.
            case R.id.tv_loan_need:

                tv_loan_need.setTextColor(Color.parseColor("#FF5832"));
                tv_details_info.setTextColor(Color.BLACK);
                tv_other_info.setTextColor(Color.BLACK);

                v_loan_need.setBackgroundColor(Color.parseColor("#FF5832"));
                v_details_info.setBackgroundColor(Color.parseColor("#F3F4F5"));
                v_other_info.setBackgroundColor(Color.parseColor("#F3F4F5"));

                ll_loan_need.setVisibility(View.VISIBLE);
                ll_details_info.setVisibility(View.GONE);
                ll_other_info.setVisibility(View.GONE);

                break;
            // Second tab: the details panel becomes the only visible one.
            case R.id.tv_details_info:

                tv_loan_need.setTextColor(Color.BLACK);
                tv_details_info.setTextColor(Color.parseColor("#FF5832"));
                tv_other_info.setTextColor(Color.BLACK);

                v_loan_need.setBackgroundColor(Color.parseColor("#F3F4F5"));
                v_details_info.setBackgroundColor(Color.parseColor("#FF5832"));
                v_other_info.setBackgroundColor(Color.parseColor("#F3F4F5"));

                ll_loan_need.setVisibility(View.GONE);
                ll_details_info.setVisibility(View.VISIBLE);
                ll_other_info.setVisibility(View.GONE);

                break;
            // Third tab: the other-information panel becomes the only visible one.
            case R.id.tv_other_info:

                tv_loan_need.setTextColor(Color.BLACK);
                tv_details_info.setTextColor(Color.BLACK);
                tv_other_info.setTextColor(Color.parseColor("#FF5832"));

                v_loan_need.setBackgroundColor(Color.parseColor("#F3F4F5"));
                v_details_info.setBackgroundColor(Color.parseColor("#F3F4F5"));
                v_other_info.setBackgroundColor(Color.parseColor("#FF5832"));

                ll_loan_need.setVisibility(View.GONE);
                ll_details_info.setVisibility(View.GONE);
                ll_other_info.setVisibility(View.VISIBLE);

                break;
            // Opens the city picker with the "single" extra; the chosen city returns through
            // onActivityResult under USER_CITY_REQUEST.
            case R.id.tv_user_city:
                Intent user_city_intent = new Intent(this, CityPickerActivity.class);
                user_city_intent.putExtra("single", "single");
                startActivityForResult(user_city_intent, USER_CITY_REQUEST);
                break;
            // Besides the text, the picked index is stored in loanMoneyIndex; submit still derives
            // the value from the text.
            case R.id.tv_loan_money://借款金额
                if (loanMoneys != null && loanMoneys.size() > 0) {
                    String[] loanMoneyStrings = new String[loanMoneys.size()];
                    loanMoneys.toArray(loanMoneyStrings);
                    OptionPicker withLoanMoneyPicker = new OptionPicker(this, loanMoneyStrings);
                    setPicker(withLoanMoneyPicker);
                    withLoanMoneyPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            tv_loan_money.setText(item);
                            loanMoneyIndex = index;
                        }
                    });
                    withLoanMoneyPicker.show();
                }
                break;
            // The loan term text is converted back to a "limit" value at submit by description
            // match.
            case R.id.tv_dead_line:
                if (loanLimits != null && loanLimits.size() > 0) {
                    String[] loanLimitStrings = new String[loanLimits.size()];
                    loanLimits.toArray(loanLimitStrings);
                    OptionPicker timeLimitPicker = new OptionPicker(this, loanLimitStrings);
                    setPicker(timeLimitPicker);
                    timeLimitPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            tv_dead_line.setText(item);
                        }
                    });
                    timeLimitPicker.show();
                }
                break;
            case R.id.tv_loan_goal://贷款目的
                if (loanPurposes != null && loanPurposes.size() > 0) {
                    String[] loanPurposeStrings = new String[loanPurposes.size()];
                    loanPurposes.toArray(loanPurposeStrings);
                    OptionPicker loanGoalPicker = new OptionPicker(this, loanPurposeStrings);
                    setPicker(loanGoalPicker);
                    loanGoalPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            tv_loan_goal.setText(item);
                        }
                    });
                    loanGoalPicker.show();
                }
                break;
            // Picking here replaces any fixed label that parseInterData set, with one of the
            // server descriptions.
            case R.id.tv_credit_money:
                if (creditCardMoneys != null && creditCardMoneys.size() > 0) {
                    String[] credit_card_moneyStrings = new String[creditCardMoneys.size()];
                    creditCardMoneys.toArray(credit_card_moneyStrings);
                    OptionPicker creditCardPicker = new OptionPicker(this, credit_card_moneyStrings);
                    setPicker(creditCardPicker);
                    creditCardPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            tv_credit_money.setText(item);
                        }
                    });
                    creditCardPicker.show();
                }
                break;
            case R.id.tv_wld_money:
                if (wldMoneys != null && wldMoneys.size() > 0) {
                    String[] wldMoneyStrings = new String[wldMoneys.size()];
                    wldMoneys.toArray(wldMoneyStrings);
                    OptionPicker wldMoneyLimitPicker = new OptionPicker(this, wldMoneyStrings);
                    setPicker(wldMoneyLimitPicker);
                    wldMoneyLimitPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            tv_wld_money.setText(item);
                        }
                    });
                    wldMoneyLimitPicker.show();
                }
                break;
            // The four contact-time labels are fixed in code, and contactTime is sent as the shown
            // text, not as a value.
            case R.id.tv_contact_time:
                OptionPicker timePicker = new OptionPicker(this, new String[]{
                        "不限时间", "工作上班时间", "工作下班时间", "休息日"
                });
                setPicker(timePicker);
                timePicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        tv_contact_time.setText(item);
                    }
                });
                timePicker.show();
                break;
            // Besides filling the row, the picked label switches the visible profession section
            // through showProfessionInfo.
            case R.id.tv_profession:
                if (professions != null && professions.size() > 0) {
                    String[] professionStrings = new String[professions.size()];
                    professions.toArray(professionStrings);
                    OptionPicker professionPicker = new OptionPicker(this, professionStrings);
                    setPicker(professionPicker);
                    professionPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            tv_profession.setText(item);
                            // Fields in hidden sections keep their text, but submit only sends the
                            // section that matches the current profession.
                            showProfessionInfo(item);
                        }
                    });
                    professionPicker.show();
                }
                break;

            //上班族信息
            case R.id.tv_sbz_com_type://公司类型
                // The salaried-worker pickers below all follow the same pattern; their texts are
                // read at submit only for the salaried profession.
                if (sbCompanyTypes != null && sbCompanyTypes.size() > 0) {
                    String[] sb_company_typeString = new String[sbCompanyTypes.size()];
                    sbCompanyTypes.toArray(sb_company_typeString);
                    OptionPicker sbCompanyPicker = new OptionPicker(this, sb_company_typeString);
                    setPicker(sbCompanyPicker);
                    sbCompanyPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            tv_sbz_com_type.setText(item);

                        }
                    });
                    sbCompanyPicker.show();
                }
                break;
            case R.id.tv_sbz_salary_type://发薪方式
                if (sbPayTypes != null && sbPayTypes.size() > 0) {
                    String[] sb_pay_typeString = new String[sbPayTypes.size()];
                    sbPayTypes.toArray(sb_pay_typeString);
                    OptionPicker sbSalaryTypePicker = new OptionPicker(this, sb_pay_typeString);
                    setPicker(sbSalaryTypePicker);
                    sbSalaryTypePicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            tv_sbz_salary_type.setText(item);
                        }
                    });
                    sbSalaryTypePicker.show();
                }
                break;
            case R.id.tv_sbz_work_years://工作年限

                if (sbWorkTimes != null && sbWorkTimes.size() > 0) {
                    String[] sb_work_timeString = new String[sbWorkTimes.size()];
                    sbWorkTimes.toArray(sb_work_timeString);
                    OptionPicker sbWorkYearPicker = new OptionPicker(this, sb_work_timeString);
                    setPicker(sbWorkYearPicker);
                    sbWorkYearPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            tv_sbz_work_years.setText(item);
                        }
                    });
                    sbWorkYearPicker.show();
                }
                break;
            // The income picker writes a description; submit maps it back to sb_income by exact
            // text match.
            case R.id.tv_sbz_month_income://上班族月收入
                if (sbIncomes != null && sbIncomes.size() > 0) {
                    String[] sb_incomeString = new String[sbIncomes.size()];
                    sbIncomes.toArray(sb_incomeString);
                    OptionPicker sbMonthIncomePicker = new OptionPicker(this, sb_incomeString);
                    setPicker(sbMonthIncomePicker);
                    sbMonthIncomePicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            tv_sbz_month_income.setText(item);
                        }
                    });
                    sbMonthIncomePicker.show();
                }
                break;

            //个体户
            case R.id.tv_gth_month_income://个体户月收入
                // The list is checked before the picker is built, and an empty list means the tap
                // does nothing.
                if (gtIncomes != null && gtIncomes.size() > 0) {
                    if (gtIncomes != null && gtIncomes.size() > 0) {
                        String[] gt_incomeString = new String[gtIncomes.size()];
                        gtIncomes.toArray(gt_incomeString);
                        OptionPicker gthMonthIncomePicker = new OptionPicker(this, gt_incomeString);
                        setPicker(gthMonthIncomePicker);
                        gthMonthIncomePicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                            @Override
                            public void onOptionPicked(int index, String item) {
                                tv_gth_month_income.setText(item);
                            }
                        });
                        gthMonthIncomePicker.show();
                    }
                }

                break;
            // Sole-trader company city, returned under GTH_CITY_REQUEST and kept apart from the
            // customer's own city.
            case R.id.tv_gth_com_city://公司城市
                Intent gth_city_intent = new Intent(this, CityPickerActivity.class);
                gth_city_intent.putExtra("single", "single");
                startActivityForResult(gth_city_intent, GTH_CITY_REQUEST);
                break;
            case R.id.tv_gth_operate_time://经营年限
                if (gtCompanyAges != null && gtCompanyAges.size() > 0) {
                    String[] gt_company_ageString = new String[gtCompanyAges.size()];
                    gtCompanyAges.toArray(gt_company_ageString);
                    OptionPicker gthOperateTimePicker = new OptionPicker(this, gt_company_ageString);
                    setPicker(gthOperateTimePicker);
                    gthOperateTimePicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            tv_gth_operate_time.setText(item);
                        }
                    });
                    gthOperateTimePicker.show();
                }

                break;
            case R.id.tv_ght_business_licence://营业执照
                if (gtLicenses != null && gtLicenses.size() > 0) {
                    String[] gt_licenseString = new String[gtLicenses.size()];
                    gtLicenses.toArray(gt_licenseString);
                    OptionPicker ghtBusinessLicencePicker = new OptionPicker(this, gt_licenseString);
                    setPicker(ghtBusinessLicencePicker);
                    ghtBusinessLicencePicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            tv_ght_business_licence.setText(item);
                        }
                    });
                    ghtBusinessLicencePicker.show();
                }
                break;
            // A fixed yes/no choice. "有" reveals the POS flow row and any other answer hides it;
            // at submit "有" sends gt_pos 1 and anything else, including an empty row, sends 0.
            case R.id.tv_gth_have_pos://是否有pos机
                OptionPicker gthHavePosPicker = new OptionPicker(this, new String[]{
                        "有", "无"
                });
                setPicker(gthHavePosPicker);
                gthHavePosPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        tv_gth_have_pos.setText(item);
                        // The POS row follows the picked text at once, so changing the answer
                        // hides or shows the row without clearing the chosen flow value.
                        if ("有".equals(item)) {
                            ll_gth_pos_order.setVisibility(View.VISIBLE);
                        } else {
                            ll_gth_pos_order.setVisibility(View.GONE);
                        }
                    }
                });
                gthHavePosPicker.show();
                break;
            // The flow value is sent at submit only while the POS answer reads "有".
            case R.id.tv_gth_pos_order://pos机月流水
                if (gtPosIncomes != null && gtPosIncomes.size() > 0) {
                    String[] gth_pos_order = new String[gtPosIncomes.size()];
                    gtPosIncomes.toArray(gth_pos_order);
                    OptionPicker gthPosOrderPicker = new OptionPicker(this, gth_pos_order);
                    setPicker(gthPosOrderPicker);
                    gthPosOrderPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            tv_gth_pos_order.setText(item);
                        }
                    });
                    gthPosOrderPicker.show();
                }
                break;
            //企业主信息

            case R.id.tv_qyz_city://注册城市
                // Business-owner registration city; the result fills tv_qyz_city and qyz_CityCode.
                Intent qyz_city_intent = new Intent(this, CityPickerActivity.class);
                qyz_city_intent.putExtra("single", "single");
                startActivityForResult(qyz_city_intent, QYZ_CITY_REQUEST);
                break;
            case R.id.tv_qyz_com_type://企业类型
                if (qyCompanyTypes != null && qyCompanyTypes.size() > 0) {
                    String[] qy_company_typeString = new String[qyCompanyTypes.size()];
                    qyCompanyTypes.toArray(qy_company_typeString);
                    OptionPicker qyzCompanyPicker = new OptionPicker(this, qy_company_typeString);
                    setPicker(qyzCompanyPicker);
                    qyzCompanyPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            tv_qyz_com_type.setText(item);
                        }
                    });
                    qyzCompanyPicker.show();
                }
                break;
            // Public and private income have separate label lists and are sent under separate
            // keys.
            case R.id.tv_public_month_income://对公收入
                if (qyIncomePublics != null && qyIncomePublics.size() > 0) {
                    String[] qy_income_publicString = new String[qyIncomePublics.size()];
                    qyIncomePublics.toArray(qy_income_publicString);
                    OptionPicker publicIncomePicker = new OptionPicker(this, qy_income_publicString);
                    setPicker(publicIncomePicker);
                    publicIncomePicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            tv_public_month_income.setText(item);
                        }
                    });
                    publicIncomePicker.show();
                }

                break;
            case R.id.tv_private_month_income://对私收入
                if (qyIncomePrivates != null && qyIncomePrivates.size() > 0) {
                    String[] qy_income_privateString = new String[qyIncomePrivates.size()];
                    qyIncomePrivates.toArray(qy_income_privateString);
                    OptionPicker privateIncomePicker = new OptionPicker(this, qy_income_privateString);
                    setPicker(privateIncomePicker);
                    privateIncomePicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            tv_private_month_income.setText(item);
                        }
                    });
                    privateIncomePicker.show();
                }
                break;
            case R.id.tv_qyz_operate_years://经营年限
                if (qyCompanyAges != null && qyCompanyAges.size() > 0) {
                    String[] qy_company_ageString = new String[qyCompanyAges.size()];
                    qyCompanyAges.toArray(qy_company_ageString);
                    OptionPicker qyzOperateTimePicker = new OptionPicker(this, qy_company_ageString);
                    setPicker(qyzOperateTimePicker);
                    qyzOperateTimePicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            tv_qyz_operate_years.setText(item);
                        }
                    });
                    qyzOperateTimePicker.show();
                }
                break;
            // Licence choice for business owners, sent as qy_license.
            case R.id.tv_qyz_have_business_licence://是否有营业执照
                if (qyLicenses != null && qyLicenses.size() > 0) {
                    String[] qy_licenseString = new String[qyLicenses.size()];
                    qyLicenses.toArray(qy_licenseString);
                    OptionPicker qyzLicencePicker = new OptionPicker(this, qy_licenseString);
                    setPicker(qyzLicencePicker);
                    qyzLicencePicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            tv_qyz_have_business_licence.setText(item);
                        }
                    });
                    qyzLicencePicker.show();
                }
                break;

            //电商主信息
            case R.id.tv_ds_platform://电商平台
                // E-commerce section pickers, whose texts are used at submit only when the
                // profession is the e-commerce literal.
                if (dsPlatforms != null && dsPlatforms.size() > 0) {
                    String[] ds_platformString = new String[dsPlatforms.size()];
                    dsPlatforms.toArray(ds_platformString);
                    OptionPicker dszPlatformtPicker = new OptionPicker(this, ds_platformString);
                    setPicker(dszPlatformtPicker);
                    dszPlatformtPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            tv_ds_platform.setText(item);
                        }
                    });
                    dszPlatformtPicker.show();
                }
                break;
            case R.id.tv_dsz_month_income://电商主月收入
                if (dsIncomes != null && dsIncomes.size() > 0) {
                    String[] ds_incomeString = new String[dsIncomes.size()];
                    dsIncomes.toArray(ds_incomeString);
                    OptionPicker dszMonthIncomePicker = new OptionPicker(this, ds_incomeString);
                    setPicker(dszMonthIncomePicker);
                    dszMonthIncomePicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            tv_dsz_month_income.setText(item);
                        }
                    });
                    dszMonthIncomePicker.show();
                }
                break;
            case R.id.tv_dsz_operate_years://电商主经营年限
                if (dsCompanyAges != null && dsCompanyAges.size() > 0) {
                    String[] ds_company_ageString = new String[dsCompanyAges.size()];
                    dsCompanyAges.toArray(ds_company_ageString);
                    OptionPicker dszOperateTimePicker = new OptionPicker(this, ds_company_ageString);
                    setPicker(dszOperateTimePicker);
                    dszOperateTimePicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            tv_dsz_operate_years.setText(item);
                        }
                    });
                    dszOperateTimePicker.show();
                }
                break;
            case R.id.tv_dsz_business_licence://电商主营业执照情况
                if (dsLicenses != null && dsLicenses.size() > 0) {
                    String[] ds_licenseString = new String[dsLicenses.size()];
                    dsLicenses.toArray(ds_licenseString);
                    OptionPicker ghtBusinessLicencePicker = new OptionPicker(this, ds_licenseString);
                    setPicker(ghtBusinessLicencePicker);
                    ghtBusinessLicencePicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            tv_dsz_business_licence.setText(item);
                        }
                    });
                    ghtBusinessLicencePicker.show();
                }
                break;

            //自由职业者
            case R.id.tv_zyzy_month_income://自由职业者月收入
                // The single freelancer field is the monthly income.
                if (zyIncomes != null && zyIncomes.size() > 0) {
                    String[] zy_incomeString = new String[zyIncomes.size()];
                    zyIncomes.toArray(zy_incomeString);
                    OptionPicker zyzyMonthIncomePicker = new OptionPicker(this, zy_incomeString);
                    setPicker(zyzyMonthIncomePicker);
                    zyzyMonthIncomePicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            tv_zyzy_month_income.setText(item);
                        }
                    });
                    zyzyMonthIncomePicker.show();
                }
                break;

            //社保
            case R.id.tv_social_security:
                // Social security and housing fund are sent for every profession.
                if (sbSecuritys != null && sbSecuritys.size() > 0) {
                    String[] sb_securityString = new String[sbSecuritys.size()];
                    sbSecuritys.toArray(sb_securityString);
                    OptionPicker shePublicSecurityPicker = new OptionPicker(this, sb_securityString);
                    setPicker(shePublicSecurityPicker);
                    shePublicSecurityPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            tv_social_security.setText(item);
                        }
                    });
                    shePublicSecurityPicker.show();
                }
                break;

            //公积金
            case R.id.tv_public_funds:
                if (sbFunds != null && sbFunds.size() > 0) {
                    String[] sb_fundString = new String[sbFunds.size()];
                    sbFunds.toArray(sb_fundString);
                    OptionPicker sbPublicFundPicker = new OptionPicker(this, sb_fundString);
                    setPicker(sbPublicFundPicker);
                    sbPublicFundPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            tv_public_funds.setText(item);
                        }
                    });
                    sbPublicFundPicker.show();
                }
                break;

            //房产信息
            case R.id.tv_house_asset:
                // Any picked house label containing "无" hides the house details; other labels show
                // them.
                if (houses != null && houses.size() > 0) {
                    String[] houseString = new String[houses.size()];
                    houses.toArray(houseString);
                    OptionPicker houseAssetPicker = new OptionPicker(this, houseString);
                    setPicker(houseAssetPicker);
                    houseAssetPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            tv_house_asset.setText(item);
                            // The test is a substring check, so any label containing that
                            // character counts as "no house".
                            if (item.contains("无")) {
                                ll_house_info.setVisibility(View.GONE);
                            } else {
                                ll_house_info.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                    houseAssetPicker.show();
                }
                break;
            case R.id.tv_house_value:
                if (houseValues != null && houseValues.size() > 0) {
                    String[] house_valueString = new String[houseValues.size()];
                    houseValues.toArray(house_valueString);
                    OptionPicker houseValuePicker = new OptionPicker(this, house_valueString);
                    setPicker(houseValuePicker);
                    houseValuePicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            tv_house_value.setText(item);
                        }
                    });
                    houseValuePicker.show();
                }
                break;
            case R.id.tv_house_age:
                if (houseAges != null && houseAges.size() > 0) {
                    String[] house_ageString = new String[houseAges.size()];
                    houseAges.toArray(house_ageString);
                    OptionPicker houseAgePicker = new OptionPicker(this, house_ageString);
                    setPicker(houseAgePicker);
                    houseAgePicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            tv_house_age.setText(item);
                        }
                    });
                    houseAgePicker.show();
                }
                break;
            // The house type picker applies the same "无" substring rule to the house detail panel.
            case R.id.tv_house_type:
                if (houseTypes != null && houseTypes.size() > 0) {
                    String[] house_typeString = new String[houseTypes.size()];
                    houseTypes.toArray(house_typeString);
                    OptionPicker houseTypePicker = new OptionPicker(this, house_typeString);
                    setPicker(houseTypePicker);
                    houseTypePicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            tv_house_type.setText(item);
                            if (item.contains("无")) {
                                ll_house_info.setVisibility(View.GONE);
                            } else {
                                ll_house_info.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                    houseTypePicker.show();
                }
                break;

            //汽车信息
            case R.id.tv_cart_asset:
                // Car detail visibility follows the same substring rule as the house.
                if (cars != null && cars.size() > 0) {
                    String[] carString = new String[cars.size()];
                    cars.toArray(carString);
                    OptionPicker cartAssetPicker = new OptionPicker(this, carString);
                    setPicker(cartAssetPicker);
                    cartAssetPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            tv_cart_asset.setText(item);
                            if (item.contains("无")) {
                                ll_cart_info.setVisibility(View.GONE);
                            } else {
                                ll_cart_info.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                    cartAssetPicker.show();
                }
                break;
            case R.id.tv_cart_value:
                if (carValues != null && carValues.size() > 0) {
                    String[] car_valueString = new String[carValues.size()];
                    carValues.toArray(car_valueString);
                    OptionPicker carValuePicker = new OptionPicker(this, car_valueString);
                    setPicker(carValuePicker);
                    carValuePicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            tv_cart_value.setText(item);
                        }
                    });
                    carValuePicker.show();
                }
                break;
            // The duration label also decides whether the insurance detail panel shows; at submit,
            // any match among duration, company or value sets the zy_insurance flag.
            case R.id.tv_personal_safe://投保保险时长
                if (zyInsurances != null && zyInsurances.size() > 0) {
                    String[] zy_insurance_timeString = new String[zyInsurances.size()];
                    zyInsurances.toArray(zy_insurance_timeString);
                    OptionPicker safeTimePicker = new OptionPicker(this, zy_insurance_timeString);
                    setPicker(safeTimePicker);
                    safeTimePicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            tv_personal_safe.setText(item);
                            // A label containing "无" hides the company and amount rows, but their
                            // earlier texts stay and can still match at submit.
                            if (item.contains("无")) {
                                ll_safe_info.setVisibility(View.GONE);
                            } else {
                                ll_safe_info.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                    safeTimePicker.show();
                }
                break;
            // Company and amount pickers live inside the insurance panel and only fill their rows.
            case R.id.tv_safe_com://保险公司
                if (zyInsuranceCompanys != null && zyInsuranceCompanys.size() > 0) {
                    String[] zy_insurance_companyString = new String[zyInsuranceCompanys.size()];
                    zyInsuranceCompanys.toArray(zy_insurance_companyString);
                    OptionPicker safeComPicker = new OptionPicker(this, zy_insurance_companyString);
                    setPicker(safeComPicker);
                    safeComPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            tv_safe_com.setText(item);
                        }
                    });
                    safeComPicker.show();
                }
                break;
            case R.id.tv_safe_value://保险金额
                if (zyInsuranceValues != null && zyInsuranceValues.size() > 0) {
                    String[] zy_insurance_valueString = new String[zyInsuranceValues.size()];
                    zyInsuranceValues.toArray(zy_insurance_valueString);
                    OptionPicker safeValuePicker = new OptionPicker(this, zy_insurance_valueString);
                    setPicker(safeValuePicker);
                    safeValuePicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            tv_safe_value.setText(item);
                        }
                    });
                    safeValuePicker.show();
                }
                break;
            // The education labels are fixed in code and the choice is only displayed; submit does
            // not read it.
            case R.id.tv_education_degree://学历
                OptionPicker educationPicker = new OptionPicker(this, new String[]{
                        "初中", "高中", "中专", "大专", "本科以上"
                });
                setPicker(educationPicker);
                educationPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        tv_education_degree.setText(item);
                    }
                });
                educationPicker.show();
                break;
            // Saving is blocked while isLoad is true. It is set true only after checkInput passes,
            // and the save callbacks set it false again, so a second tap during a request is
            // ignored.
            case R.id.tv_more:

                // Example: two quick taps; the first sets isLoad and starts the request, the
                // second finds it true and does nothing.
                if (!isLoad) {

                    // A failed check shows its own toast and leaves isLoad false, so the user can
                    // correct the input and tap again.
                    if (checkInput()) {
                        //提交新增或编辑的客户信息
                        isLoad = true;
                        submitCustomerInfo();
                    }
                }
                break;
            // Expands or collapses the extra fields; the label text itself records the current
            // state.
            case R.id.tv_more_info://展开更多信息

                // The label is trimmed before the comparison, so surrounding spaces do not change
                // the outcome.
                if ("收起".equals(tv_more_info.getText().toString().trim())) {
                    tv_more_info.setText("展开更多字段");
                    ll_more_info.setVisibility(View.GONE);
                } else {
                    tv_more_info.setText("收起");
                    ll_more_info.setVisibility(View.VISIBLE);
                }

                break;
            default:
                break;
        }
    }

    /**
     * 根据职业身份显示数据以及隐藏数据
     *
     * @param item
     */
    private void showProfessionInfo(String item) {
        // Shows the section for a known profession label and hides the other four; an unrecognised
        // label changes no visibility.
        if ("上班族".equals(item)) {
            ll_sbz.setVisibility(View.VISIBLE);
            ll_gth.setVisibility(View.GONE);
            ll_dsz.setVisibility(View.GONE);
            ll_zyzy.setVisibility(View.GONE);
            ll_qyz.setVisibility(View.GONE);
        } else if ("个体户".equals(item)) {
            ll_sbz.setVisibility(View.GONE);
            ll_gth.setVisibility(View.VISIBLE);
            ll_dsz.setVisibility(View.GONE);
            ll_zyzy.setVisibility(View.GONE);
            ll_qyz.setVisibility(View.GONE);
        } else if ("电商主".equals(item)) {
            ll_sbz.setVisibility(View.GONE);
            ll_gth.setVisibility(View.GONE);
            ll_dsz.setVisibility(View.VISIBLE);
            ll_zyzy.setVisibility(View.GONE);
            ll_qyz.setVisibility(View.GONE);
        } else if ("自由职业者".equals(item)) {
            ll_sbz.setVisibility(View.GONE);
            ll_gth.setVisibility(View.GONE);
            ll_dsz.setVisibility(View.GONE);
            ll_zyzy.setVisibility(View.VISIBLE);
            ll_qyz.setVisibility(View.GONE);
        } else if ("企业主".equals(item)) {
            ll_sbz.setVisibility(View.GONE);
            ll_gth.setVisibility(View.GONE);
            ll_dsz.setVisibility(View.GONE);
            ll_zyzy.setVisibility(View.GONE);
            ll_qyz.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 输入数据检查
     */
    private boolean checkInput() {

        // Only name and phone are required. The ID number is checked only when its trimmed length
        // is 15 or 18, so an empty number, or any other length, passes.
        String name = et_name.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();

        // Each failure shows its own toast and returns at once, so only the first problem is
        // reported.
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "客户名称不能为空，请输入", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "联系方式不能为空，请输入", Toast.LENGTH_SHORT).show();
            return false;
        }

        //身份证号码检验
        String id_card = et_id_card.getText().toString().trim();//身份证

        //身份证验证
        IdCardValidator idCardValidator = new IdCardValidator();

        // A 15-character number is first converted to 18-character form and that result is
        // validated, so both lengths go through the same check.
        if (id_card.length() == 15) {//15位身份证
            String outResult_1 = idCardValidator.convertIdcarBy15bit(id_card);
            boolean isTrue = idCardValidator.isValidate18Idcard(outResult_1);
            if (!isTrue) {
                Toast.makeText(this, "身份证号码不正确，请重新输入", Toast.LENGTH_SHORT).show();
                return false;
            }
        } else if (id_card.length() == 18) {//18位身份证
            //检验身份证号码
            boolean isValid = idCardValidator.isValidate18Idcard(id_card);
            // Same message as the 15-character case, so the user cannot tell which form failed.
            if (!isValid) {
                Toast.makeText(this, "身份证号码不正确，请重新输入", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        // Reaching here means submitCustomerInfo may run; it checks nothing further.
        return true;
    }

    /**
     * 提交客户信息
     */
    private void submitCustomerInfo() {

        // Reads every field, turns chosen labels back into their server values, adds the image
        // paths and the record id, and posts the result. Local Strings such as money and limit
        // hide the same-named bean lists, which is why the lookups below use this.money and
        // similar.
        String name = et_name.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();
        String work_city_name = tv_user_city.getText().toString();
        String money = tv_loan_money.getText().toString().trim();
        String limit = tv_dead_line.getText().toString().trim();
        String purpose = tv_loan_goal.getText().toString().trim();
        String credit_card_money = tv_credit_money.getText().toString().trim();
        String wld_money = tv_wld_money.getText().toString().trim();
        String contactTime = tv_contact_time.getText().toString().trim();
        String id_card = et_id_card.getText().toString().trim();

        // The profession text decides both the profession value and which section's fields are
        // added below.
        String profession = tv_profession.getText().toString().trim();

        //上班族
        String sb_company_type = tv_sbz_com_type.getText().toString().trim();
        String sb_company_name = et_sbz_com_name.getText().toString().trim();
        String sb_income = tv_sbz_month_income.getText().toString().trim();
        String sb_pay_type = tv_sbz_salary_type.getText().toString().trim();
        String sb_work_time = tv_sbz_work_years.getText().toString().trim();

        //个体户
        String gt_company_city = tv_gth_com_city.getText().toString().trim();
        String gt_income = tv_gth_month_income.getText().toString().trim();
        String gt_company_age = tv_gth_operate_time.getText().toString().trim();
        String gt_license = tv_ght_business_licence.getText().toString().trim();
        String gt_pos = tv_gth_have_pos.getText().toString().trim();
        String gt_pos_income = tv_gth_pos_order.getText().toString().trim();

        //电商主
        String ds_platform = tv_ds_platform.getText().toString().trim();
        String ds_income = tv_dsz_month_income.getText().toString().trim();//电商主月收入
        String ds_company_age = tv_dsz_operate_years.getText().toString().trim();
        String ds_license = tv_dsz_business_licence.getText().toString().trim();

        //自由职业者
        String zy_income = tv_zyzy_month_income.getText().toString().trim();

        //企业主
        String qy_company_city = tv_qyz_city.getText().toString().trim();
        String qy_company_type = tv_qyz_com_type.getText().toString().trim();
        String qy_income_public = tv_public_month_income.getText().toString().trim();
        String qy_income_private = tv_private_month_income.getText().toString().trim();
        String qy_company_age = tv_qyz_operate_years.getText().toString().trim();
        String qy_license = tv_qyz_have_business_licence.getText().toString().trim();

        //其他信息设置
        String sb_security = tv_social_security.getText().toString().trim();//社保
        String sb_fund = tv_public_funds.getText().toString().trim();//公积金

        String house = tv_house_asset.getText().toString().trim();
        String house_value = tv_house_value.getText().toString().trim();
        String house_age = tv_house_age.getText().toString().trim();
        String house_type = tv_house_type.getText().toString().trim();

        String car = tv_cart_asset.getText().toString().trim();
        String car_value = tv_cart_value.getText().toString().trim();
        //个人安全
        String zy_insurance_timeStr = tv_personal_safe.getText().toString().trim();
        String zy_insurance_companyStr = tv_safe_com.getText().toString().trim();
        String zy_insurance_valueStr = tv_safe_value.getText().toString().trim();

        //其他信息设置
        String education_degree = tv_education_degree.getText().toString().trim();

        // Keys are added only when a value is known, so an unmatched picker row leaves its key out
        // of the body entirely.
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("mobile", phone);
        KLog.e("name---" + name);
        KLog.e("mobile---" + phone);

        // work_city is the code from the city picker. It is null until a city is picked on this
        // screen, and is only sent once one has been picked.
        if (!TextUtils.isEmpty(userCityCode)) {
            map.put("work_city", userCityCode);
        }
        // The city name is always sent, as shown; it is empty when nothing was picked or loaded.
        map.put("work_city_name", work_city_name);
        KLog.e("work_city---" + userCityCode);
        KLog.e("work_city_name---" + work_city_name);

        // Lookup pattern used throughout: scan every bean, and when its description equals the
        // shown text put its fieldValue as a string. Example: beans ("A",1) and ("B",2) with text
        // "B" give money = "2"; no match leaves the key out.
        if (this.money != null && this.money.size() > 0) {
            for (int i = 0; i < this.money.size(); i++) {
                CustomerInfoFieldBean.DataBean.MapBean.MoneyBean money_bean = this.money.get(i);
                String fieldValue_description = money_bean.getFieldValue_description();
                int fieldValue = money_bean.getFieldValue();
                // The shown text is the argument of equals, and the loop does not stop at a match,
                // so with repeated descriptions the last match wins.
                if (fieldValue_description.equals(money)) {
                    map.put("money", fieldValue + "");//贷款金额值
                    KLog.e("money---" + fieldValue);
                }
            }
        }

        // this.limit is the bean list; the plain limit is the shown term text.
        if (this.limit != null && this.limit.size() > 0) {
            for (int i = 0; i < this.limit.size(); i++) {
                CustomerInfoFieldBean.DataBean.MapBean.LimitBean limit_bean = this.limit.get(i);
                String fieldValue_description = limit_bean.getFieldValue_description();
                int fieldValue = limit_bean.getFieldValue();
                if (fieldValue_description.equals(limit)) {
                    map.put("limit", fieldValue + "");//贷款期限值
                    KLog.e("limit---" + fieldValue);
                }
            }
        }

        if (this.purpose != null && this.purpose.size() > 0) {
            for (int i = 0; i < this.purpose.size(); i++) {
                CustomerInfoFieldBean.DataBean.MapBean.PurposeBean purpose_bean = this.purpose.get(i);
                String fieldValue_description = purpose_bean.getFieldValue_description();
                int fieldValue = purpose_bean.getFieldValue();
                if (fieldValue_description.equals(purpose)) {
                    map.put("purpose", fieldValue + "");//贷款目的值
                    KLog.e("purpose---" + fieldValue);
                }
            }
        }

        if (this.credit_card_money != null && this.credit_card_money.size() > 0) {
            for (int i = 0; i < this.credit_card_money.size(); i++) {
                CustomerInfoFieldBean.DataBean.MapBean.CreditCardMoneyBean creditCardMoneyBean = this.credit_card_money.get(i);
                String fieldValue_description = creditCardMoneyBean.getFieldValue_description();
                int fieldValue = creditCardMoneyBean.getFieldValue();
                if (fieldValue_description.equals(credit_card_money)) {
                    map.put("credit_card_money", fieldValue + "");//信用卡额度值
                    KLog.e("credit_card_money---" + fieldValue);
                }
            }
        }

        if (this.wld_money != null && this.wld_money.size() > 0) {
            for (int i = 0; i < this.wld_money.size(); i++) {
                CustomerInfoFieldBean.DataBean.MapBean.WLDMoneyBean wldMoneyBean = this.wld_money.get(i);
                String fieldValue_description = wldMoneyBean.getFieldValue_description();
                int fieldValue = wldMoneyBean.getFieldValue();
                if (fieldValue_description.equals(wld_money)) {
                    map.put("wld_money", fieldValue + "");//网络贷额度值
                    KLog.e("wld_money---" + fieldValue);
                }
            }
        }

        // Contact time and ID number are sent as raw text, with no lookup.
        map.put("contactTime", contactTime);
        KLog.e("contactTime---" + contactTime);
        // The ID number is sent even when empty, since checkInput accepts an empty value.
        map.put("id_card", id_card);

        // The profession is sent as its value; the branch below chooses the section by comparing
        // the raw text.
        if (this.profession != null && this.profession.size() > 0) {
            for (int i = 0; i < this.profession.size(); i++) {
                CustomerInfoFieldBean.DataBean.MapBean.ProfessionBean professionBean = this.profession.get(i);
                int fieldValue = professionBean.getFieldValue();
                String description = professionBean.getFieldValue_description();
                if (description.equals(profession)) {
                    map.put("profession", fieldValue + "");
                    KLog.e("profession---" + fieldValue);
                }
            }
        }

        //上班族
        if ("上班族".equals(profession)) {
            // Only the chosen profession's branch runs, so fields filled in other, hidden sections
            // are never sent.
            if (this.sb_company_type != null && this.sb_company_type.size() > 0) {
                for (int i = 0; i < this.sb_company_type.size(); i++) {
                    CustomerInfoFieldBean.DataBean.MapBean.SbCompanyTypeBean sbCompanyTypeBean = this.sb_company_type.get(i);
                    int fieldValue = sbCompanyTypeBean.getFieldValue();
                    String description = sbCompanyTypeBean.getFieldValue_description();
                    if (description.equals(sb_company_type)) {
                        map.put("sb_company_type", fieldValue + "");
                        KLog.e("sb_company_type---" + fieldValue);
                    }
                }
            }
            // The company name is free text and is sent even when empty.
            map.put("sb_company_name", sb_company_name);
            KLog.e("sb_company_name---" + sb_company_name);
            if (this.sb_income != null && this.sb_income.size() > 0) {
                for (int i = 0; i < this.sb_income.size(); i++) {
                    CustomerInfoFieldBean.DataBean.MapBean.SbIncomeBean sbIncomeBean = this.sb_income.get(i);
                    int fieldValue = sbIncomeBean.getFieldValue();
                    String description = sbIncomeBean.getFieldValue_description();
                    if (description.equals(sb_income)) {
                        map.put("sb_income", fieldValue + "");
                        KLog.e("sb_income---" + fieldValue);
                    }
                }
            }
            if (this.sb_pay_type != null && this.sb_pay_type.size() > 0) {
                for (int i = 0; i < this.sb_pay_type.size(); i++) {
                    CustomerInfoFieldBean.DataBean.MapBean.SbPayTypeBean sbPayTypeBean = this.sb_pay_type.get(i);
                    int fieldValue = sbPayTypeBean.getFieldValue();
                    String description = sbPayTypeBean.getFieldValue_description();
                    if (description.equals(sb_pay_type)) {
                        map.put("sb_pay_type", fieldValue + "");
                        KLog.e("sb_pay_type---" + fieldValue);
                    }
                }
            }
            if (this.sb_work_time != null && this.sb_work_time.size() > 0) {
                for (int i = 0; i < this.sb_work_time.size(); i++) {
                    CustomerInfoFieldBean.DataBean.MapBean.SbWorkTimeBean sbWorkTimeBean = this.sb_work_time.get(i);
                    int fieldValue = sbWorkTimeBean.getFieldValue();
                    String description = sbWorkTimeBean.getFieldValue_description();
                    if (description.equals(sb_work_time)) {
                        map.put("sb_work_time", fieldValue + "");
                        KLog.e("sb_work_time---" + fieldValue);
                    }
                }
            }

        } else if ("个体户".equals(profession)) {

            // The city code is added only after a city was picked on this screen; the name is sent
            // regardless.
            if (!TextUtils.isEmpty(gth_CityCode)) {
                map.put("gt_company_city", gth_CityCode);
            }
            // The name comes from the row text, so a city shown from a loaded record is sent by
            // name only.
            map.put("gt_company_city_name", gt_company_city);
            KLog.e("gt_company_city---" + gth_CityCode);
            KLog.e("gt_company_city_name---" + gt_company_city);
            if (this.gt_company_age != null && this.gt_company_age.size() > 0) {
                for (int i = 0; i < this.gt_company_age.size(); i++) {
                    CustomerInfoFieldBean.DataBean.MapBean.GtCompanyAgeBean gtCompanyAgeBean = this.gt_company_age.get(i);
                    int fieldValue = gtCompanyAgeBean.getFieldValue();
                    String description = gtCompanyAgeBean.getFieldValue_description();
                    if (description.equals(gt_company_age)) {
                        map.put("gt_company_age", fieldValue + "");
                        KLog.e("gt_company_age---" + fieldValue);
                    }
                }
            }
            if (this.gt_income != null && this.gt_income.size() > 0) {
                for (int i = 0; i < this.gt_income.size(); i++) {
                    CustomerInfoFieldBean.DataBean.MapBean.GtIncomeBean gtIncomeBean = this.gt_income.get(i);
                    int fieldValue = gtIncomeBean.getFieldValue();
                    String description = gtIncomeBean.getFieldValue_description();
                    if (description.equals(gt_income)) {
                        map.put("gt_income", fieldValue + "");
                        KLog.e("gt_income---" + fieldValue);
                    }
                }
            }
            if (this.gt_license != null && this.gt_license.size() > 0) {
                for (int i = 0; i < this.gt_license.size(); i++) {
                    CustomerInfoFieldBean.DataBean.MapBean.GtLicenseBean gtLicenseBean = this.gt_license.get(i);
                    int fieldValue = gtLicenseBean.getFieldValue();
                    String description = gtLicenseBean.getFieldValue_description();
                    if (description.equals(gt_license)) {
                        map.put("gt_license", fieldValue + "");
                        KLog.e("gt_license---" + fieldValue);
                    }
                }
            }

            // Example: "有" sends gt_pos "1"; "无" or an empty row sends "0".
            if (gt_pos.equals("有")) {
                map.put("gt_pos", 1 + "");
                KLog.e("gt_pos---" + 1);
            } else {
                map.put("gt_pos", 0 + "");
                KLog.e("gt_pos---" + 0);
            }

            //是否有POS机
            if (gt_pos.equals("有")) {
                // The POS flow value is looked up only when the answer is "有", so a hidden flow
                // row is never sent.
                if (this.gt_pos_income != null && this.gt_pos_income.size() > 0) {
                    for (int i = 0; i < this.gt_pos_income.size(); i++) {
                        CustomerInfoFieldBean.DataBean.MapBean.GtPosIncomeBean gtPosIncomeBean = this.gt_pos_income.get(i);
                        int fieldValue = gtPosIncomeBean.getFieldValue();
                        String description = gtPosIncomeBean.getFieldValue_description();
                        if (description.equals(gt_pos_income)) {
                            map.put("gt_pos_income", fieldValue + "");
                            KLog.e("gt_pos_income---" + fieldValue);
                        }
                    }
                }
            }
        }
        //电商主
        else if ("电商主".equals(profession)) {

            // E-commerce fields are looked up by the same description match as the other option
            // rows.
            if (this.ds_platform != null && this.ds_platform.size() > 0) {
                for (int i = 0; i < this.ds_platform.size(); i++) {
                    CustomerInfoFieldBean.DataBean.MapBean.DsPlatformBean dsPlatformBean = this.ds_platform.get(i);
                    int fieldValue = dsPlatformBean.getFieldValue();
                    String description = dsPlatformBean.getFieldValue_description();
                    if (description.equals(ds_platform)) {
                        map.put("ds_platform", fieldValue + "");
                        KLog.e("ds_platform---" + fieldValue);
                    }
                }
            }
            if (this.ds_income != null && this.ds_income.size() > 0) {
                for (int i = 0; i < this.ds_income.size(); i++) {
                    CustomerInfoFieldBean.DataBean.MapBean.DsIncomeBean dsIncomeBean = this.ds_income.get(i);
                    int fieldValue = dsIncomeBean.getFieldValue();
                    String description = dsIncomeBean.getFieldValue_description();
                    if (description.equals(ds_income)) {
                        map.put("ds_income", fieldValue + "");
                        KLog.e("ds_income---" + fieldValue);
                    }
                }
            }
            if (this.ds_company_age != null && this.ds_company_age.size() > 0) {
                for (int i = 0; i < this.ds_company_age.size(); i++) {
                    CustomerInfoFieldBean.DataBean.MapBean.DsCompanyAgeBean dsCompanyAgeBean = this.ds_company_age.get(i);
                    int fieldValue = dsCompanyAgeBean.getFieldValue();
                    String description = dsCompanyAgeBean.getFieldValue_description();
                    if (description.equals(ds_company_age)) {
                        map.put("ds_company_age", fieldValue + "");
                        KLog.e("ds_company_age---" + fieldValue);
                    }
                }
            }
            if (this.ds_license != null && this.ds_license.size() > 0) {
                for (int i = 0; i < this.ds_license.size(); i++) {
                    CustomerInfoFieldBean.DataBean.MapBean.DsLicenseBean dsLicenseBean = this.ds_license.get(i);
                    int fieldValue = dsLicenseBean.getFieldValue();
                    String description = dsLicenseBean.getFieldValue_description();
                    if (description.equals(ds_license)) {
                        map.put("ds_license", fieldValue + "");
                        KLog.e("ds_license---" + fieldValue);
                    }
                }
            }
        }

        //自由职业者
        else if ("自由职业者".equals(profession)) {

            // The freelancer branch sends only the income value.
            if (this.zy_income != null && this.zy_income.size() > 0) {
                for (int i = 0; i < this.zy_income.size(); i++) {
                    CustomerInfoFieldBean.DataBean.MapBean.ZyIncomeBean zyIncomeBean = this.zy_income.get(i);
                    int fieldValue = zyIncomeBean.getFieldValue();
                    String description = zyIncomeBean.getFieldValue_description();
                    if (description.equals(zy_income)) {
                        map.put("zy_income", fieldValue + "");
                        KLog.e("zy_income---" + fieldValue);
                    }
                }
            }
        }
        //企业主信息
        else if ("企业主".equals(profession)) {

            // Same code rule as the sole-trader city: a code only after a pick on this screen, the
            // name always.
            if (!TextUtils.isEmpty(qyz_CityCode)) {
                map.put("qy_company_city", qyz_CityCode);
            }
            map.put("qy_company_city_name", qy_company_city);
            KLog.e("qy_company_city---" + qyz_CityCode);
            KLog.e("qy_company_city_name---" + qy_company_city);

            // Business-owner lookups for company type, both incomes, operating years and licence
            // follow the shared match pattern.
            if (this.qy_company_type != null && this.qy_company_type.size() > 0) {
                for (int i = 0; i < this.qy_company_type.size(); i++) {
                    CustomerInfoFieldBean.DataBean.MapBean.QyCompanyTypeBean qyCompanyTypeBean = this.qy_company_type.get(i);
                    int fieldValue = qyCompanyTypeBean.getFieldValue();
                    String description = qyCompanyTypeBean.getFieldValue_description();
                    if (description.equals(qy_company_type)) {
                        map.put("qy_company_type", fieldValue + "");
                        KLog.e("qy_company_type---" + fieldValue);
                    }
                }
            }
            if (this.qy_income_public != null && this.qy_income_public.size() > 0) {
                for (int i = 0; i < this.qy_income_public.size(); i++) {
                    CustomerInfoFieldBean.DataBean.MapBean.QyIncomePublicBean qyIncomePublicBean = this.qy_income_public.get(i);
                    int fieldValue = qyIncomePublicBean.getFieldValue();
                    String description = qyIncomePublicBean.getFieldValue_description();
                    if (description.equals(qy_income_public)) {
                        map.put("qy_income_public", fieldValue + "");
                        KLog.e("qy_income_public---" + fieldValue);
                    }
                }
            }

            if (this.qy_income_private != null && this.qy_income_private.size() > 0) {
                for (int i = 0; i < this.qy_income_private.size(); i++) {
                    CustomerInfoFieldBean.DataBean.MapBean.QyIncomePrivateBean qyIncomePrivateBean = this.qy_income_private.get(i);
                    int fieldValue = qyIncomePrivateBean.getFieldValue();
                    String description = qyIncomePrivateBean.getFieldValue_description();
                    if (description.equals(qy_income_private)) {
                        map.put("qy_income_private", fieldValue + "");
                        KLog.e("qy_income_private---" + fieldValue);
                    }
                }
            }
            if (this.qy_company_age != null && this.qy_company_age.size() > 0) {
                for (int i = 0; i < this.qy_company_age.size(); i++) {
                    CustomerInfoFieldBean.DataBean.MapBean.QyCompanyAgeBean qyCompanyAgeBean = this.qy_company_age.get(i);
                    int fieldValue = qyCompanyAgeBean.getFieldValue();
                    String description = qyCompanyAgeBean.getFieldValue_description();
                    if (description.equals(qy_company_age)) {
                        map.put("qy_company_age", fieldValue + "");
                        KLog.e("qy_company_age---" + fieldValue);
                    }
                }
            }
            if (this.qy_license != null && this.qy_license.size() > 0) {
                for (int i = 0; i < this.qy_license.size(); i++) {
                    CustomerInfoFieldBean.DataBean.MapBean.QyLicenseBean qyLicenseBean = this.qy_license.get(i);
                    int fieldValue = qyLicenseBean.getFieldValue();
                    String description = qyLicenseBean.getFieldValue_description();
                    if (description.equals(qy_license)) {
                        map.put("qy_license", fieldValue + "");
                        KLog.e("qy_license---" + fieldValue);
                    }
                }
            }
        }

        // From here on, fields are sent for every profession.
        if (this.sb_security != null && this.sb_security.size() > 0) {
            for (int i = 0; i < this.sb_security.size(); i++) {
                CustomerInfoFieldBean.DataBean.MapBean.SbSecurityBean sbSecurityBean = this.sb_security.get(i);
                int fieldValue = sbSecurityBean.getFieldValue();
                String description = sbSecurityBean.getFieldValue_description();
                if (description.equals(sb_security)) {
                    map.put("sb_security", fieldValue + "");
                    KLog.e("sb_security---" + fieldValue);
                }
            }
        }

        if (this.sb_fund != null && this.sb_fund.size() > 0) {
            for (int i = 0; i < this.sb_fund.size(); i++) {
                CustomerInfoFieldBean.DataBean.MapBean.SbFundBean sbFundBean = this.sb_fund.get(i);
                int fieldValue = sbFundBean.getFieldValue();
                String description = sbFundBean.getFieldValue_description();
                if (description.equals(sb_fund)) {
                    map.put("sb_fund", fieldValue + "");
                    KLog.e("sb_fund---" + fieldValue);
                }
            }
        }
        // The house value is looked up whether or not the detail panel is visible.
        if (this.house != null && this.house.size() > 0) {
            for (int i = 0; i < this.house.size(); i++) {
                CustomerInfoFieldBean.DataBean.MapBean.HouseBean houseBean = this.house.get(i);
                int fieldValue = houseBean.getFieldValue();
                String description = houseBean.getFieldValue_description();
                if (description.equals(house)) {
                    map.put("house", fieldValue + "");
                    KLog.e("house---" + fieldValue);
                }
            }
        }

        if (this.house_value != null && this.house_value.size() > 0) {
            for (int i = 0; i < this.house_value.size(); i++) {
                CustomerInfoFieldBean.DataBean.MapBean.HouseValueBean houseValueBean = this.house_value.get(i);
                int fieldValue = houseValueBean.getFieldValue();
                String description = houseValueBean.getFieldValue_description();
                if (description.equals(house_value)) {
                    map.put("house_value", fieldValue + "");
                    KLog.e("house_value---" + fieldValue);
                }
            }
        }

        if (this.house_age != null && this.house_age.size() > 0) {
            for (int i = 0; i < this.house_age.size(); i++) {
                CustomerInfoFieldBean.DataBean.MapBean.HouseAgeBean houseAgeBean = this.house_age.get(i);
                int fieldValue = houseAgeBean.getFieldValue();
                String description = houseAgeBean.getFieldValue_description();
                if (description.equals(house_age)) {
                    map.put("house_age", fieldValue + "");
                    KLog.e("house_age---" + fieldValue);
                }
            }
        }

        if (this.house_type != null && this.house_type.size() > 0) {
            for (int i = 0; i < this.house_type.size(); i++) {
                CustomerInfoFieldBean.DataBean.MapBean.HouseTypeBean houseTypeBean = this.house_type.get(i);
                int fieldValue = houseTypeBean.getFieldValue();
                String description = houseTypeBean.getFieldValue_description();
                if (description.equals(house_type)) {
                    map.put("house_type", fieldValue + "");
                    KLog.e("house_type---" + fieldValue);
                }
            }
        }

        // Car fields, like house fields, are sent whenever their text matches, regardless of panel
        // visibility.
        if (this.car != null && this.car.size() > 0) {
            for (int i = 0; i < this.car.size(); i++) {
                CustomerInfoFieldBean.DataBean.MapBean.CarBean carBean = this.car.get(i);
                int fieldValue = carBean.getFieldValue();
                String description = carBean.getFieldValue_description();
                if (description.equals(car)) {
                    map.put("car", fieldValue + "");
                    KLog.e("car---" + fieldValue);
                }
            }
        }
        if (this.car_value != null && this.car_value.size() > 0) {
            for (int i = 0; i < this.car_value.size(); i++) {
                CustomerInfoFieldBean.DataBean.MapBean.CarValueBean carValueBean = this.car_value.get(i);
                int fieldValue = carValueBean.getFieldValue();
                String description = carValueBean.getFieldValue_description();
                if (description.equals(car_value)) {
                    map.put("car_value", fieldValue + "");
                    KLog.e("car_value---" + fieldValue);
                }
            }
        }

        // Free text from the ButterKnife-bound field, sent as carModel even when empty.
        map.put("carModel", tvCartNumber.getText().toString().trim());//汽车输入框中的内容

        // Any matched insurance field sets the instance flag to 1; the flag is a field, so its
        // value carries over between save attempts in the same screen.
        if (zy_insurance_time != null && zy_insurance_time.size() > 0) {
            for (int i = 0; i < zy_insurance_time.size(); i++) {
                CustomerInfoFieldBean.DataBean.MapBean.ZyInsuranceTimeBean zyInsuranceTimeBean = this.zy_insurance_time.get(i);
                int fieldValue = zyInsuranceTimeBean.getFieldValue();
                String description = zyInsuranceTimeBean.getFieldValue_description();
                if (description.equals(zy_insurance_timeStr)) {
                    map.put("zy_insurance_time", fieldValue + "");
                    KLog.e("zy_insurance---" + fieldValue);
                    // The key is zy_insurance_time, though the log line labels it zy_insurance.
                    zy_insurance = 1;
                }
            }
        }

        if (zy_insurance_company != null && zy_insurance_company.size() > 0) {
            for (int i = 0; i < zy_insurance_company.size(); i++) {
                CustomerInfoFieldBean.DataBean.MapBean.ZyInsuranceCompanyBean zyInsuranceCompanyBean = this.zy_insurance_company.get(i);
                int fieldValue = zyInsuranceCompanyBean.getFieldValue();
                String description = zyInsuranceCompanyBean.getFieldValue_description();
                if (description.equals(zy_insurance_companyStr)) {
                    map.put("zy_insurance_company", fieldValue + "");
                    KLog.e("zy_insurance_company---" + fieldValue);
                    zy_insurance = 1;
                }
            }
        }

        if (zy_insurance_value != null && zy_insurance_value.size() > 0) {
            for (int i = 0; i < zy_insurance_value.size(); i++) {
                CustomerInfoFieldBean.DataBean.MapBean.ZyInsuranceValueBean zyInsuranceValueBean = this.zy_insurance_value.get(i);
                int fieldValue = zyInsuranceValueBean.getFieldValue();
                String description = zyInsuranceValueBean.getFieldValue_description();
                if (description.equals(zy_insurance_valueStr)) {
                    // Unlike the other lookups, this value goes into the map as an int rather than
                    // a string.
                    map.put("zy_insurance_value", fieldValue);
                    KLog.e("zy_insurance_value---" + MoneyFormatUtil.fomartToNum(zy_insurance_valueStr));
                    zy_insurance = 1;
                }
            }
        }
        // Sent as an int: 0 unless some insurance text matched in this or an earlier attempt.
        map.put("zy_insurance", zy_insurance);

        //学历不提交

        //图片地址，多张时用逗号分隔
        if (!TextUtils.isEmpty(imgFiles[1]) && !TextUtils.isEmpty(imgFiles[0])) {
            // Example: ["a","b"] gives "a,b"; only slot 0 gives "a"; only slot 1 gives "b"; none
            // gives "". The key is always present.
            String currentImgUr = imgFiles[0] + "," + imgFiles[1];
            map.put("imgUrls", currentImgUr);
            KLog.e("图片---" + currentImgUr);
        } else if (!TextUtils.isEmpty(imgFiles[0])) {
            // A single image is sent without a comma, the same form parseInterData splits on.
            map.put("imgUrls", imgFiles[0]);
            KLog.e("图片---" + imgUrls);
        } else if (!TextUtils.isEmpty(imgFiles[1])) {
            map.put("imgUrls", imgFiles[1]);
            KLog.e("图片---" + imgUrls);
        } else {
            map.put("imgUrls", "");
            KLog.e("图片---" + imgUrls);
        }

        // The id is included whenever present, whichever endpoint is chosen below.
        if (!TextUtils.isEmpty(id)) {
            map.put("id", id);
            KLog.e("id---" + id);
        }

        // The body holds every key at the top level and also the whole map under "map". Example:
        // {"name":"N","map":{"name":"N",...}}.
        JSONObject jsonObject = new JSONObject(map);

        try {
            // Adding the "map" key is what can throw JSONException here; the catch only logs it.
            jsonObject.put("map", map);
            // With only the id present, the body still carries it but createClient is chosen,
            // because updateClient needs both id and isEdit.
            String requestUrl = "";
            //编辑客户时调用修改接口，否则调用新增接口
            if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(isEdit)) {
                requestUrl = "updateClient";
            } else {
                requestUrl = "createClient";
            }
            KLog.e(requestUrl);

            // Posted as a JSON body with the token in the authorization header; the tag ties the
            // request to this activity.
            OkGo.<String>post(Constants.XINDAIKE_LOAN_URL + requestUrl)//请求方式和请求url
                    .tag(this)//请求的 tag, 主要用于取消对应的请求
                    .cacheKey("cacheKey")//设置当前请求的缓存key
                    .headers("authorization", UserInfo.token)//权限认证
                    .upJson(jsonObject.toString())//上传的集合
                    .cacheMode(CacheMode.DEFAULT)
                    .execute(new StringCallback() {

                        // The loader shows when the request starts and is hidden in both result
                        // callbacks.
                        @Override
                        public void onStart(Request<String, ? extends Request> request) {
                            super.onStart(request);
                            //数据加载视图
                            av_loading.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onSuccess(Response<String> response) {
                            // Success is decided by the body containing the substring "true". On
                            // success it shows a toast, posts AddSuccessEvent on the default
                            // EventBus, closes the keyboard and finishes; handleInterfaceMessage
                            // runs in either case.
                            String body = response.body();
                            KLog.e(body);
                            // Cleared before the result is inspected, so a reply without "true"
                            // lets the user save again.
                            isLoad = false;
                            //数据加载视图
                            av_loading.setVisibility(View.GONE);
                            // Any occurrence of the substring counts, not only a success field.
                            if (body.contains("true")) {
                                Toast.makeText(AddCustomerActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                                AddSuccessEvent event = new AddSuccessEvent();
                                EventBus.getDefault().post(event);
                                KeyBoardUtils.closeKeybord(et_name, AddCustomerActivity.this);
                                finish();
                            }
                            //交给统一的接口消息处理
                            ParseActivity.handleInterfaceMessage(mContext, response.body());
                        }

                        // On failure the response code and body are logged and the screen stays
                        // open with its input intact.
                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            KLog.e(response.code());
                            KLog.e(response.body());
                            // Clearing the flag lets the user retry after an error.
                            isLoad = false;
                            //数据加载视图
                            av_loading.setVisibility(View.GONE);
                        }
                    });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 选择器样式设置
     *
     * @param picker
     */
    private void setPicker(OptionPicker picker) {

        // Styles every picker the same way. The selected index is reset to 0 on each open, so a
        // previous choice is not preselected, and scrolling stops at the ends instead of wrapping.
        picker.setTopHeight(50);
        picker.setTopLineColor(getResources().getColor(R.color.gray_line));
        picker.setTopLineHeight(1);
        picker.setCancelTextColor(getResources().getColor(R.color.application_text_color_black));
        picker.setCancelTextSize(14);
        picker.setSubmitTextColor(getResources().getColor(R.color.application_text_color_black));
        picker.setSubmitTextSize(14);
        picker.setTextColor(getResources().getColor(R.color.application_text_color_black), getResources().getColor(R.color.gray_line));
        picker.setItemWidth(240);
        // Divider lines are grey at 0.5 thickness with alpha 140 out of 255.
        WheelView.DividerConfig config = new WheelView.DividerConfig();
        config.setColor(getResources().getColor(R.color.gray));//线颜色
        config.setThick(0.5f);//线粗
        config.setAlpha(140);//线透明度
        picker.setDividerConfig(config);

        // Touching outside the picker cancels it without changing the row.
        picker.setCanceledOnTouchOutside(true);
        picker.setDividerRatio(1f);
        picker.setSelectedIndex(0);
        //禁止循环滚动
        picker.setCycleDisable(true);
        picker.setTextSize(16);
    }

    /**
     * Handles two groups independently: city results by their request codes, then image results.
     * In the image group, 9162 is a picked image, 9163 a taken photo and 6709 a finished crop.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A city result needs RESULT_OK; a cancelled picker changes nothing.
        if (requestCode == USER_CITY_REQUEST && resultCode == RESULT_OK) {
            City city = (City) data.getSerializableExtra("address");
            // A null city, an empty name or the literal "定位失败" is ignored, so neither the row nor
            // its code changes; a valid result sets both the shown name and the code.
            if (city != null && !TextUtils.isEmpty(city.getName()) && !"定位失败".equals(city.getName())) {
                tv_user_city.setText(city.getName());
                userCityCode = city.getId();
            }
        } else if (requestCode == GTH_CITY_REQUEST && resultCode == RESULT_OK) {
            City city = (City) data.getSerializableExtra("address");
            if (city != null && !TextUtils.isEmpty(city.getName()) && !"定位失败".equals(city.getName())) {
                tv_gth_com_city.setText(city.getName());
                gth_CityCode = city.getId();
            }
        } else if (requestCode == QYZ_CITY_REQUEST && resultCode == RESULT_OK) {
            City city = (City) data.getSerializableExtra("address");
            if (city != null && !TextUtils.isEmpty(city.getName()) && !"定位失败".equals(city.getName())) {
                tv_qyz_city.setText(city.getName());
                qyz_CityCode = city.getId();
            }
        }

        // Only a RESULT_OK crop is uploaded; cancelling the crop leaves the images as they were.
        if (requestCode == 6709) {//裁剪结果
            if (resultCode == RESULT_OK) {
                handleCropResult(data);
            }
        } else if (requestCode == 9162) {//选择图片
            // A picked image goes to cropping through the URI the picker returned.
            if (resultCode == RESULT_OK) {
                startCropActivity(data.getData());
            }
        } else if (requestCode == 9163) {//拍照
            if (RESULT_OK == resultCode) {
                // The photo is read back from the file UCropFileUtils gives for "icon", then
                // cropped.
                Uri uri = Uri.fromFile(UCropFileUtils.getInstence().iniFileDirTakePhoto("icon"));
                startCropActivity(uri);
            }
        }
    }

    /**
     * 普通裁剪以及高级裁剪
     *
     * @param uri
     */
    private void startCropActivity(@NonNull Uri uri) {
        // Prepares a new destination file, configures UCrop, keeps the source aspect ratio and
        // starts the crop screen, which answers in onActivityResult. Any exception is logged and
        // no crop starts.
        try {
            iniFileDir();
            // iniFileDir must run first so pictureFile points at a new file for this crop.
            UCrop uCrop = advancedConfig(UCrop.of(uri, Uri.fromFile(pictureFile)));
            // Locks the crop to the source image's proportions.
            uCrop.useSourceImageAspectRatio();
            uCrop.start(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 个性化图片裁剪参数设置
     */
    private UCrop advancedConfig(@NonNull UCrop uCrop) {
        // Sets the crop output to JPEG at quality 35 and keeps the bottom controls visible.
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);//加载压缩格式
        // A low quality value keeps the uploaded file small.
        options.setCompressionQuality(35);
        //修改为false即可显示全部控件
        options.setHideBottomControls(false);
        return uCrop.withOptions(options);
    }

    /**
     * 初始化保存路径
     */
    private void iniFileDir() {
        // Uses the app's private cache directory, creating it if missing. The file name is the current
        // time in milliseconds plus ".jpg", so every crop writes a new file.
        File directory = getCacheDir();
        // Creates the cache directory if needed, so writing the crop output does not fail for a
        // missing folder.
        if (!directory.exists()) {
            directory.mkdirs();
        }
        // Example: a crop at millisecond time 1700 writes "<cache>/1700.jpg", so each crop gets a
        // distinct name.
        pictureFile = new File(directory.getAbsoluteFile() + "/" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * 裁剪后调用，复制裁剪结果并上传图片
     *
     * @param result
     */
    private void handleCropResult(Intent result) {
        // After a crop: copies the output to the "temp" file, deletes the crop destination, then
        // uploads the file at the "temp" path. Any exception is logged and nothing is uploaded.
        try {
            final Uri resultUri = UCrop.getOutput(result);
            // The copy target comes from UCropFileUtils under the name "temp".
            File file = UCropFileUtils.getInstence().iniFileDirTakePhoto("temp");
            UCropFileUtils.getInstence().copyFileToDownloads(resultUri, file);
            // The crop was written to pictureFile, so it is deleted only after the copy; deleting
            // it earlier would lose the image.
            if (pictureFile != null) {
                pictureFile.delete();
            }
            // The upload reads the path UCropFileUtils gives for "temp", the same name used for
            // the copy above.
            String imagePath = UCropFileUtils.getInstence().getpath("temp");

            KLog.e("imagePath---" + imagePath);

            File compressFile = new File(imagePath);

            //有了选中的图像，开始图像上传
            submitImage(compressFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 图片上传
     *
     * @param file
     */
    private void submitImage(File file) {

        // Uploads one file as multipart under "imgAttach" with the token header. On success a body
        // containing "令牌失效" logs the user out and finishes; any other body goes to parseData.
        // handleInterfaceMessage runs in both cases.
        List<File> files = new ArrayList<>();
        files.add(file);

        // Posted to the system upload endpoint; the tag ties the request to this activity.
        OkGo.<String>post(Constants.XINDAIKE_SYSTEM_URL + "uploadFile")//请求方式和请求url
                .tag(this)//请求的 tag, 主要用于取消对应的请求
                .isMultipart(true)//强制使用 multipart/form-data 表单上传
                .headers("authorization", UserInfo.token)
                .cacheKey("cacheKey")//设置当前请求的缓存key
                .addFileParams("imgAttach", files)//添加文件集合
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);

                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        KLog.e(body);
                        // The token check is a substring test on the raw body, done before any
                        // parsing.
                        if (body.contains("令牌失效")) {
                            Toast.makeText(AddCustomerActivity.this, "登录失效，请重新登录", Toast.LENGTH_SHORT).show();
                            LoginUtils.outOfLogin(AddCustomerActivity.this);
                            KeyBoardUtils.closeKeybord(et_name, AddCustomerActivity.this);
                            finish();
                        } else {
                            KLog.e(body);
                            // Only here can a returned path reach imgFiles and the image views.
                            parseData(body);
                        }
                        //交给统一的接口消息处理
                        ParseActivity.handleInterfaceMessage(mContext, response.body());
                    }

                    // Upload failures are only logged; the image slots stay as they were.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        KLog.e(response.body());
                    }
                });
    }

    /**
     * 解析数据
     *
     * @param msg
     */
    private void parseData(String msg) {
        // Reads the upload reply with Gson and places fileUrl by the isPositive target. Nothing
        // changes when success is false or the URL is empty.
        Gson gson = new Gson();
        IdentifyImageUpdateBean bean = gson.fromJson(msg, IdentifyImageUpdateBean.class);
        boolean success = bean.isSuccess();
        if (success) {
            IdentifyImageUpdateBean.DataBean data = bean.getData();
            String fileUrl = data.getFileUrl();

            // A successful reply always reveals the strip and the second slot, so the user can add
            // another image.
            if (!TextUtils.isEmpty(fileUrl)) {
                ll_imgs.setVisibility(View.VISIBLE);
                ll_img_two.setVisibility(View.VISIBLE);
                // First-slot target: fills slot 0 if empty, otherwise slot 1. Example: ["a",""]
                // with upload "c" gives ["a","c"]; ["",""] gives ["c",""].
                if (isPositive) {
                    iv_one.setVisibility(View.VISIBLE);
                    iv_two.setVisibility(View.VISIBLE);
                    iv_delete_one.setVisibility(View.VISIBLE);
                    iv_delete_two.setVisibility(View.GONE);
                    //设置图片
                    if (!TextUtils.isEmpty(imgFiles[0])) {//已经有了第一张图片，加载到第二张
                        // Slot 0 is already taken, so the new path goes into the second slot and
                        // its delete button is shown.
                        imgFiles[1] = fileUrl;
                        iv_delete_two.setVisibility(View.VISIBLE);
                        imgFiles[1] = fileUrl;
                        //设置第二张图片
                        Glide.with(mContext).load(Constants.XINDAIKE_COMMON_PART + imgFiles[1]).into(iv_two);
                    } else {
                        // The first upload goes into slot 0; iv_one below then loads it.
                        imgFiles[0] = fileUrl;
                    }
                    //设置第一张图片
                    Glide.with(mContext).load(Constants.XINDAIKE_COMMON_PART + imgFiles[0]).into(iv_one);
                } else {
                    // Second-slot target: slot 1 is always overwritten, replacing any image
                    // already there.
                    iv_delete_two.setVisibility(View.VISIBLE);
                    imgFiles[1] = fileUrl;
                    //设置第二张图片
                    Glide.with(mContext).load(Constants.XINDAIKE_COMMON_PART + imgFiles[1]).into(iv_two);
                }
            }
        }
    }

    /**
     * 根据uri获取图片文件，并按文件大小进行压缩
     *
     * @param uri
     */

    private File uri2File(Uri uri) {
        // Resolves a URI to a file path through the MediaStore DATA column, falling back to the
        // URI path when the query returns no cursor. It then compresses to the path plus
        // "compressPic.jpg", with quality chosen by size.
        String img_path;
        String[] proj = {MediaStore.Images.Media.DATA};
        // managedQuery ties the cursor to the activity's lifecycle; a null result means the URI is
        // used as a plain path.
        Cursor cursor = managedQuery(uri, proj, null, null, null);
        if (cursor == null) {
            img_path = uri.getPath();
        } else {
            // Reads the first row's DATA column as the file path.
            int actual_image_column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            img_path = cursor.getString(actual_image_column_index);
        }
        File file = new File(img_path);
        //如果照片太大，就进行相应的压缩
        String targetPath = img_path + "compressPic.jpg";
        // Logs the size in bytes and both paths before compressing.
        KLog.e("文件大小：" + file.length());
        KLog.e("img_path：" + img_path);
        KLog.e("targetPath：" + targetPath);
        // Thresholds are decimal bytes: above 5,000,000 uses quality 50, then 55, 60, 65 and 70
        // for each million down, and 80 above 500,000. Example: a 2,500,000-byte file passes the
        // 2,000,000 check and uses 65.
        if (file.length() > (5 * 1000 * 1000)) {
            //压缩图片
            img_path = PictureUtil.compressImage(img_path, targetPath, 50);
        } else if (file.length() > (4 * 1000 * 1000)) {
            //压缩图片
            img_path = PictureUtil.compressImage(img_path, targetPath, 55);
        } else if (file.length() > (3 * 1000 * 1000)) {
            //压缩图片
            img_path = PictureUtil.compressImage(img_path, targetPath, 60);
        } else if (file.length() > (2 * 1000 * 1000)) {
            //压缩图片
            img_path = PictureUtil.compressImage(img_path, targetPath, 65);
        } else if (file.length() > (1 * 1000 * 1000)) {
            //压缩图片
            img_path = PictureUtil.compressImage(img_path, targetPath, 70);
        } else if (file.length() > (500 * 1000)) {
            //压缩图片
            img_path = PictureUtil.compressImage(img_path, targetPath, 80);
        } else {
            // Files of 500,000 bytes or less are still re-encoded, at quality 85.
            img_path = PictureUtil.compressImage(img_path, targetPath, 85);
        }
        // Returns the file at whatever path compressImage returned, not necessarily the target
        // path above.
        File compressFile = new File(img_path);
        return compressFile;
    }

    //获取相机访问权限
    @SuppressLint("CheckResult")
    private void getCameraPermission() {

        // Step one of a chain: camera, then getReadPermission, then getWritePermission, which
        // opens the selection dialog. A plain denial requests the same permission again; a denial
        // with "don't ask again" shows the settings dialog via Helper.
        getRxPermissions().requestEach(Manifest.permission.CAMERA)
                .subscribe(permission -> {
                    // Granted moves to the next step of the chain.
                    if (permission.granted) {//权限允许
                        getReadPermission();
                    } else if (permission.shouldShowRequestPermissionRationale) {//权限拒绝但没有勾选不再询问
                        // Re-requesting repeats for as long as the user keeps denying without the
                        // "don't ask again" option.
                        getCameraPermission();
                    } else {//权限拒绝且勾选不再询问
                        // The label passed to the dialog names the camera permission.
                        Helper.showPermissionDialog(AddCustomerActivity.this, "相机");
                    }
                });
    }

    //获取写入权限
    @SuppressLint("CheckResult")
    private void getReadPermission() {

        // Despite its name, this step requests WRITE_EXTERNAL_STORAGE and, once granted, moves to
        // the READ step.
        getRxPermissions().requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (permission.granted) {//权限允许
                        getWritePermission();
                    } else if (permission.shouldShowRequestPermissionRationale) {//权限拒绝但没有勾选不再询问
                        getReadPermission();
                    } else {//权限拒绝且勾选不再询问
                        Helper.showPermissionDialog(AddCustomerActivity.this, "读写文件");
                    }
                });
    }

    //获取读取权限
    @SuppressLint("CheckResult")
    private void getWritePermission() {

        // Final step: requests READ_EXTERNAL_STORAGE and, once granted, opens the selection
        // dialog.
        getRxPermissions().requestEach(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (permission.granted) {//权限允许
                        // The finishing check keeps the dialog from opening on an activity that is
                        // closing.
                        if (!isFinishing()) {
                            selectDialog.show();
                        }
                    } else if (permission.shouldShowRequestPermissionRationale) {//权限拒绝但没有勾选不再询问
                        getWritePermission();
                    } else {//权限拒绝且勾选不再询问
                        Helper.showPermissionDialog(AddCustomerActivity.this, "读写文件");
                    }
                });
    }
}
