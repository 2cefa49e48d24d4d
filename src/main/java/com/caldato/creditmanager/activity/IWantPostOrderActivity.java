/*
 * Builds and submits the "我要甩" order form: city, customer type, asset flags, cooperation type,
 * phone and description, posted as JSON to createLargeCreditTransfer. On start it loads the
 * profession list for the customer-type picker, then either imports a stored record by
 * largeCreditDealId or fills the city from the device location. City names are turned into codes
 * through names2Codes, so userCityCode follows the last city that got a code back. The asset flags
 * and professionCode are shared by the assets dialog, the import parser and postOrder.
 * checkInputInfo must pass before postOrder runs, and isLoading holds back a second submit until a
 * response arrives.
 */
package com.caldato.creditmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.widget.WheelView;

import com.alibaba.fastjson.JSON;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.bean.City;
import com.caldato.creditmanager.bean.CodesToNamesBean;
import com.caldato.creditmanager.bean.CommonBean;
import com.caldato.creditmanager.bean.CustomerInfoFieldBean;
import com.caldato.creditmanager.bean.InputCustomerBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.event.InputCustomerEvent;
import com.caldato.creditmanager.event.PostOrderSuccessEvent;
import com.caldato.creditmanager.utils.Helper;
import com.caldato.creditmanager.utils.KeyBoardUtils;
import com.caldato.creditmanager.utils.LocationUtils;
import com.caldato.creditmanager.utils.PhoneNumberUtil;
import com.caldato.creditmanager.utils.klog.KLog;
import com.caldato.creditmanager.view.PostOrderCusAssetsDialog;
import com.google.gson.Gson;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我要发单
 */
public class IWantPostOrderActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout mIvBack;
    private TextView mTvTitle;
    private TextView mTvMore;
    private RelativeLayout rl_post_target_city;
    private TextView tv_post_target_city;
    private RelativeLayout rl_customer_type;
    private TextView tv_customer_type;
    private RelativeLayout rl_customer_assets;
    private TextView tv_customer_assets;
    private RelativeLayout rl_cooperate_type;
    private TextView tv_cooperate_type;
    /**
     * Phone edit field shares its row with tv_customer_phone; the two swap visibility so only one
     * of them shows at a time.
     */
    private EditText et_customer_phone;
    private TextView tv_customer_phone;
    private EditText et_customer_details_desc;
    private Button btn_post_order;
    private String customerAssets;
    /**
     * Used only by getAllFieldDescription; the other requests each create their own RequestInter,
     * so their listeners are set on separate instances rather than on this one.
     */
    private RequestInter interType = new RequestInter(this);
    /**
     * Profession entries from getAllFieldDescription; postOrder searches it to turn the displayed
     * description back into its numeric fieldValue.
     */
    private List<CustomerInfoFieldBean.DataBean.MapBean.ProfessionBean> profession;
    /**
     * Descriptions copied from profession in the same order, used as the customer-type picker
     * items; it stays empty until the field response arrives, and while empty the picker does not
     * open.
     */
    private List<String> professions = new ArrayList<>();
    /**
     * Code for the city in tv_post_target_city, set from a names2Codes response or an imported
     * record; an empty code from the server leaves the previous value in place.
     */
    private String userCityCode;
    /**
     * Request code that onActivityResult compares against to recognise the city picker result.
     */
    private int USER_CITY_REQUEST = 10;
    /**
     * Asset flags. After the assets dialog each holds 0 or 1; after an import they hold the
     * record's raw values, which postOrder sends unchanged when they are above 1.
     */
    private int sb_security;
    private int sb_fund;
    private int house;
    private int car;
    private int bd;
    private int wld;
    private int no_assets;
    /**
     * Only set by parseCustomerData, so a form that was never imported leaves it null.
     */
    private String name;
    /**
     * Numeric profession code; kept from an import unless postOrder finds a description matching
     * the current customer type, and only sent when above 0.
     */
    private int professionCode;
    /**
     * Record id from the start intent or from an InputCustomerEvent; postOrder sends it back with
     * the order.
     */
    private String largeCreditDealId;
    private AVLoadingIndicatorView av_loading;
    /**
     * Submit guard: cleared when a submit starts and set again in both response callbacks, so
     * repeated taps send one request at a time.
     */
    private boolean isLoading = true;
    /**
     * Read from the start intent; when true, back navigation opens the home activity instead of
     * finishing this one.
     */
    private boolean isAd = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initData and setListener, because both read the view fields it
        // assigns.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iwant_post_order);
        initView();
        initData();
        setListener();
    }

    @Override
    public void initView() {
        mIvBack = (LinearLayout) findViewById(R.id.ll_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvMore = (TextView) findViewById(R.id.tv_more);
        rl_post_target_city = (RelativeLayout) findViewById(R.id.rl_post_target_city);
        tv_post_target_city = (TextView) findViewById(R.id.tv_post_target_city);
        rl_customer_type = (RelativeLayout) findViewById(R.id.rl_customer_type);
        tv_customer_type = (TextView) findViewById(R.id.tv_customer_type);
        rl_customer_assets = (RelativeLayout) findViewById(R.id.rl_customer_assets);
        tv_customer_assets = (TextView) findViewById(R.id.tv_customer_assets);
        rl_cooperate_type = (RelativeLayout) findViewById(R.id.rl_cooperate_type);
        tv_cooperate_type = (TextView) findViewById(R.id.tv_cooperate_type);
        et_customer_phone = (EditText) findViewById(R.id.et_customer_phone);
        tv_customer_phone = (TextView) findViewById(R.id.tv_customer_phone);
        et_customer_details_desc = (EditText) findViewById(R.id.et_customer_details_desc);
        btn_post_order = (Button) findViewById(R.id.btn_post_order);
        av_loading = (AVLoadingIndicatorView) findViewById(R.id.av_loading);
        // The title and the right-hand action label are set in code; onClick then treats tv_more
        // as the import button.
        mTvTitle.setText("我要甩");
        mTvMore.setText("导入");
    }

    @Override
    public void initData() {
        getAllFieldDescription();
        Intent intent = getIntent();
        largeCreditDealId = intent.getStringExtra("largeCreditDealId");

        isAd = intent.getBooleanExtra("isAd", false);

        KLog.e("largeCreditDealId---" + largeCreditDealId);
        if (!TextUtils.isEmpty(largeCreditDealId)) {
            InputCustomer(largeCreditDealId);
        } else {
            LocationUtils locationUtils = new LocationUtils(this);
            locationUtils.initLocation();
            locationUtils.setOnSuccessListener(new LocationUtils.OnSuccessListener() {
                @Override
                public void onSuccess(String province, String district, String street, String streetNumber, String longitude, String latitude, String adCode) {
                    KLog.e(district + "---" + street);

                    // Only the street value is shown and converted; a null street leaves the city
                    // row as it was, and the text colour is not changed here as it is for picked
                    // or imported cities.
                    if (street != null) {
                        tv_post_target_city.setText(street);
                        name2code(street);
                    }
                }
            });
        }
    }

    /**
     * Sends a city name to names2Codes and stores the returned codes string in userCityCode. Error
     * responses and unsuccessful bodies only log, leaving userCityCode unchanged.
     */
    private void name2code(String name) {
        RequestInter requestInter = new RequestInter(this);
        String url = Constants.XINDAIKE_SYSTEM_URL + "names2Codes";
        Map<String, String> allMap = new HashMap<>();
        allMap.put("names", name);
        KLog.e("name--" + name);
        requestInter.getData(url, true, allMap);
        requestInter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String response) {
                KLog.e(response);
                Gson gson = new Gson();
                CodesToNamesBean codesToNamesBean = gson.fromJson(response, CodesToNamesBean.class);
                if (codesToNamesBean.isSuccess()) {
                    CodesToNamesBean.DataBean data = codesToNamesBean.getData();
                    String names = data.getNames();
                    String codes = data.getCodes();
                    KLog.e("names--" + names);
                    KLog.e("codes--" + codes);
                    if (!TextUtils.isEmpty(codes)) {
                        userCityCode = codes;
                    }
                }
            }

            @Override
            public void parseErrorData(String response) {
                KLog.e(response);
            }
        });

    }

    /**
     * Loads field descriptions and appends each profession description to professions. Each call
     * appends to the list, and initData is its only caller, so the list is filled once per
     * activity start.
     */
    private void getAllFieldDescription() {
        String url = Constants.XINDAIKE_SELECT_LIST + "getAllFieldDescription";
        HashMap<String, String> map = new HashMap<>();
        interType.getData(url, false, map);
        interType.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String response) {
                KLog.e(response);
                CustomerInfoFieldBean customerInfoFieldBean = JSON.parseObject(response, CustomerInfoFieldBean.class);
                if (customerInfoFieldBean.isSuccess()) {
                    CustomerInfoFieldBean.DataBean data = customerInfoFieldBean.getData();
                    CustomerInfoFieldBean.DataBean.MapBean map = data.getMap();
                    profession = map.getProfession();
                    if (profession != null && profession.size() > 0) {
                        for (int i = 0; i < profession.size(); i++) {
                            String ageDescription = profession.get(i).getFieldValue_description();
                            professions.add(ageDescription);
                        }
                    }
                }
            }

            @Override
            public void parseErrorData(String response) {
                KLog.e(response);
            }
        });
    }

    @Override
    public void setListener() {
        mIvBack.setOnClickListener(this);
        mTvMore.setOnClickListener(this);
        rl_post_target_city.setOnClickListener(this);
        rl_customer_type.setOnClickListener(this);
        rl_customer_assets.setOnClickListener(this);
        rl_cooperate_type.setOnClickListener(this);
        btn_post_order.setOnClickListener(this);
        // The phone row starts as a text placeholder; tapping it swaps in the edit field, focuses
        // it and opens the keyboard.
        tv_customer_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_customer_phone.setVisibility(View.VISIBLE);
                tv_customer_phone.setVisibility(View.GONE);
                et_customer_phone.setFocusable(true);
                et_customer_phone.setFocusableInTouchMode(true);
                et_customer_phone.requestFocus();
                KeyBoardUtils.openKeybord(et_customer_phone, IWantPostOrderActivity.this);
            }
        });

        et_customer_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    tv_customer_phone.setVisibility(View.GONE);
                    et_customer_phone.setVisibility(View.VISIBLE);
                } else {
                    String phoneNumber = et_customer_phone.getText().toString().trim();
                    if (TextUtils.isEmpty(phoneNumber)) {
                        tv_customer_phone.setVisibility(View.VISIBLE);
                        et_customer_phone.setVisibility(View.GONE);
                    } else {
                        tv_customer_phone.setVisibility(View.GONE);
                        et_customer_phone.setVisibility(View.VISIBLE);
                        et_customer_phone.setSelection(et_customer_phone.getText().toString().length());
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_post_order://发起甩单
                // Validation runs on every tap, but a request is sent only while isLoading is
                // true; postOrder's callbacks set it back, so a failed submission can be retried.
                if (checkInputInfo()) {
                    if (isLoading) {
                        isLoading = false;
                        postOrder();
                    }
                }
                break;

            case R.id.ll_back:
                // With isAd the home activity is started and this screen is not finished;
                // otherwise the screen finishes. The keyboard is closed in both branches first.
                if (isAd) {
                    KeyBoardUtils.closeKeybord(et_customer_phone,IWantPostOrderActivity.this);
                    startActivity(new Intent(IWantPostOrderActivity.this, Helper.getHomeActivity(IWantPostOrderActivity.this)));
                } else {
                    KeyBoardUtils.closeKeybord(et_customer_phone,IWantPostOrderActivity.this);
                    finish();
                }
                break;

            case R.id.rl_cooperate_type:
                KeyBoardUtils.closeKeybord(et_customer_phone,IWantPostOrderActivity.this);
                // The picked label itself is stored in tv_cooperate_type; postOrder maps it back
                // to a request value by comparing these same strings.
                String[] cooperateTypes = {"换单", "返点", "可换单可返点"};
                OptionPicker cooperatePicker = new OptionPicker(this, cooperateTypes);
                setPicker(cooperatePicker);
                cooperatePicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        tv_cooperate_type.setText(item);
                        tv_cooperate_type.setTextColor(getResources().getColor(R.color.common_city_post_order_black));
                    }
                });
                cooperatePicker.show();
                break;

            case R.id.rl_customer_assets:
                KeyBoardUtils.closeKeybord(et_customer_phone,IWantPostOrderActivity.this);
                // The assets summary is rebuilt from scratch each time the dialog confirms.
                customerAssets = "";

                PostOrderCusAssetsDialog dialog = new PostOrderCusAssetsDialog(this);
                dialog.setCanceledOnTouchOutside(true);
                dialog.resetSelect();
                // Pre-selects the dialog from the current flags, so reopening it shows the last
                // choice or the imported values.
                dialog.selectLabel(no_assets, sb_security, sb_fund, house, car, bd, wld);

                // show is skipped while the activity is finishing; the window is sized to full
                // width and content height after it.
                if (!isFinishing()) {
                    dialog.show();
                }
                Window window = dialog.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
                dialog.setOnOkListener(new PostOrderCusAssetsDialog.OnOkListener() {
                    @Override
                    public void onOk(int noDatum, int shebaoDatum, int gongjijinDatum, int yourefangDatum, int youcheDatum, int baodanDatum, int wldDatum) {
                        // Each dialog value of 0 sets the matching flag to 1 and appends its
                        // label; any other value sets the flag to 0. For example, values
                        // 1,0,1,0,1,1,1 give sb_security=1, house=1, the others 0, and the text
                        // "社保 有房产".
                        if (noDatum == 0) {
                            customerAssets = "无资产";
                            no_assets = 1;
                        } else {
                            no_assets = 0;
                        }
                        if (shebaoDatum == 0) {
                            customerAssets = customerAssets + "社保";
                            sb_security = 1;
                        } else {
                            sb_security = 0;
                        }
                        if (gongjijinDatum == 0) {
                            customerAssets = customerAssets + " 公积金";
                            sb_fund = 1;
                        } else {
                            sb_fund = 0;
                        }
                        if (yourefangDatum == 0) {
                            customerAssets = customerAssets + " 有房产";
                            house = 1;
                        } else {
                            house = 0;
                        }
                        if (youcheDatum == 0) {
                            customerAssets = customerAssets + " 有车产";
                            car = 1;
                        } else {
                            car = 0;
                        }
                        if (baodanDatum == 0) {
                            customerAssets = customerAssets + " 保单";
                            bd = 1;
                        } else {
                            bd = 0;
                        }
                        if (wldDatum == 0) {
                            customerAssets = customerAssets + " 微粒贷";
                            wld = 1;
                        } else {
                            wld = 0;
                        }
                        KLog.e(customerAssets);
                        KLog.e("no_assets--" + no_assets + "--sb_security--" + sb_security
                                + "--sb_fund--" + sb_fund + "--house--" + house + "--car--" + car
                                + "---bd--" + bd + "---wld--" + wld);
                        tv_customer_assets.setText(customerAssets);
                        tv_customer_assets.setTextColor(getResources().getColor(R.color.common_city_post_order_black));
                        dialog.dismiss();
                    }
                });
                break;

            case R.id.rl_customer_type:
                KeyBoardUtils.closeKeybord(et_customer_phone,IWantPostOrderActivity.this);
                // The picker only opens once professions has been filled by
                // getAllFieldDescription; before that a tap does nothing.
                if (professions != null && professions.size() > 0) {
                    String[] customerTypes = new String[professions.size()];
                    professions.toArray(customerTypes);
                    OptionPicker customerTypePicker = new OptionPicker(this, customerTypes);
                    setPicker(customerTypePicker);
                    customerTypePicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            tv_customer_type.setText(item);
                            tv_customer_type.setTextColor(getResources().getColor(R.color.common_city_post_order_black));
                        }
                    });
                    customerTypePicker.show();
                }
                break;

            case R.id.rl_post_target_city:
                KeyBoardUtils.closeKeybord(et_customer_phone,IWantPostOrderActivity.this);
                Intent intent = new Intent(this, CityPickerActivity.class);
                // The picked city comes back through onActivityResult, which updates both the city
                // text and, via name2code, userCityCode.
                intent.putExtra("single", "single");
                startActivityForResult(intent, USER_CITY_REQUEST);
                break;

            case R.id.tv_more://导入客户
                KeyBoardUtils.closeKeybord(et_customer_phone,IWantPostOrderActivity.this);
                startActivity(new Intent(this, InputCustomerActivity.class));
                break;
        }
    }

    /**
     * Builds the request map from the shared fields and the current view text, then posts it as
     * JSON. Values go in as strings or integers depending on the branch taken.
     */
    private void postOrder() {
        KLog.e("largeCreditDealId----" + largeCreditDealId);
        RequestInter interTypeOrder = new RequestInter(this);
        String URL = Constants.XINDAIKE_POST_ORDER + "createLargeCreditTransfer";
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("largeCreditDealId", largeCreditDealId);
        map.put("work_city", userCityCode);
        map.put("work_city_name", tv_post_target_city.getText().toString().trim());


        String customerType = tv_customer_type.getText().toString().trim();

        // Looks for the fieldValue whose description equals the displayed customer type; with no
        // match professionCode keeps its earlier value, for example one set by an import.
        if (profession != null && profession.size() > 0) {
            for (int i = 0; i < profession.size(); i++) {
                CustomerInfoFieldBean.DataBean.MapBean.ProfessionBean desc = profession.get(i);
                int fieldValue = desc.getFieldValue();
                String description = desc.getFieldValue_description();
                if (description.equals(customerType)) {
                    professionCode = fieldValue;
                    KLog.e("profession---" + professionCode);
                }
            }
        }

        if (professionCode > 0) {
            map.put("profession", "" + professionCode);
        }

        // Flag conversion: 1 (set by the dialog) becomes a fixed string, a larger value (from an
        // import) is sent as the integer itself, and 0 or less becomes "0". For example
        // sb_security=1 sends "12", while an imported 6 sends 6.
        if (sb_security > 0) {
            if (sb_security == 1) {
                map.put("sb_security", "12");
            } else {
                map.put("sb_security", sb_security);
            }
        } else {
            map.put("sb_security", "0");
        }

        if (sb_fund > 0) {
            if (sb_fund == 1) {
                map.put("sb_fund", "12");
            } else {
                map.put("sb_fund", sb_fund);
            }
        } else {
            map.put("sb_fund", "0");
        }

        // house and car follow the same pattern, sending "2" for a flag set by the dialog.
        if (house > 0) {
            if (house == 1) {
                map.put("house", "2");
            } else {
                map.put("house", house);
            }
        } else {
            map.put("house", "0");
        }

        if (car > 0) {
            if (car == 1) {
                map.put("car", "2");
            } else {
                map.put("car", car);
            }
        } else {
            map.put("car", "0");
        }

        // bd is sent under the key zy_insurance, with "1" for a flag set by the dialog.
        if (bd > 0) {
            if (bd == 1) {
                map.put("zy_insurance", "1");
            } else {
                map.put("zy_insurance", bd);
            }
        } else {
            map.put("zy_insurance", "0");
        }

        KLog.e("bd---" + bd + "---wld--" + wld);
        // wld is sent as wld_money, with "10000" for a flag set by the dialog.
        if (wld > 0) {
            if (wld == 1) {
                map.put("wld_money", "10000");
            } else {
                map.put("wld_money", wld);
            }
        } else {
            map.put("wld_money", "0");
        }

        KLog.e("sb_security--" + sb_security + "--sb_fund--" + sb_fund + "--house--" + house + "--car--" + car + "--bd--" + bd + "--wld--" + wld);

        String cooperateType = tv_cooperate_type.getText().toString().trim();
        // Only the two exact labels map to change and repay; every other text, including "可换单可返点",
        // sends repayChange. checkInputInfo has already rejected the "请选择" placeholder.
        if ("换单".equals(cooperateType)) {
            map.put("cooperateType", "change");
        } else if ("返点".equals(cooperateType)) {
            map.put("cooperateType", "repay");
        } else {
            map.put("cooperateType", "repayChange");
        }
        String phone = et_customer_phone.getText().toString().trim();
        map.put("mobile", phone);
        map.put("describeContent", et_customer_details_desc.getText().toString().trim());
        // The map's entries become top-level JSON fields, and the same map is also nested under
        // the key "map", so the body carries each field twice.
        JSONObject allObject = new JSONObject(map);
        try {
            allObject.put("map", map);
            interTypeOrder.getDataByJson(URL, false, allObject);
            interTypeOrder.setRequestListener(new RequestInter.RequestListener() {
                @Override
                public void startLoading() {
                    av_loading.setVisibility(View.VISIBLE);
                }

                @Override
                public void parseData(String response) {
                    KLog.e(response);
                    av_loading.setVisibility(View.GONE);
                    Gson gson = new Gson();
                    CommonBean commonBean = gson.fromJson(response, CommonBean.class);
                    // On success a PostOrderSuccessEvent is posted and the screen finishes; on an
                    // unsuccessful body the loader hides and isLoading is restored so the user can
                    // submit again.
                    if (commonBean.isSuccess()) {
                        PostOrderSuccessEvent postOrderSuccessEvent = new PostOrderSuccessEvent();
                        EventBus.getDefault().post(postOrderSuccessEvent);
                        finish();
                    }

                    isLoading = true;
                }

                @Override
                public void parseErrorData(String response) {
                    KLog.e(response);
                    isLoading = true;
                    av_loading.setVisibility(View.GONE);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Checks fields in screen order and stops at the first failure with its own toast. The
     * selection rows are compared to the placeholder "请选择", so any other text counts as chosen.
     */
    private boolean checkInputInfo() {
        String postTargetCity = tv_post_target_city.getText().toString().trim();
        if (postTargetCity.equals("请选择")) {
            Toast.makeText(this, "请选择发布城市", Toast.LENGTH_SHORT).show();
            return false;
        }

        String customerType = tv_customer_type.getText().toString().trim();
        if (customerType.equals("请选择")) {
            Toast.makeText(this, "请选择客户类型", Toast.LENGTH_SHORT).show();
            return false;
        }

        String customerAssets = tv_customer_assets.getText().toString().trim();
        if (customerAssets.equals("请选择")) {
            Toast.makeText(this, "请选择客户资质", Toast.LENGTH_SHORT).show();
            return false;
        }

        String cooperateType = tv_cooperate_type.getText().toString().trim();
        if (cooperateType.equals("请选择")) {
            Toast.makeText(this, "请选择合作方式", Toast.LENGTH_SHORT).show();
            return false;
        }

        // The phone must be present, exactly 11 characters long and pass
        // PhoneNumberUtil.checkPhoneNumber; all three failures show the same message. For example,
        // a 10-digit entry fails on length before the util is called.
        String phone = et_customer_phone.getText().toString().trim();
        if (!TextUtils.isEmpty(phone)) {
            if (phone.length() != 11) {
                Toast.makeText(this, "请输入正确的电话号码", Toast.LENGTH_SHORT).show();
                return false;
            }

            if (!PhoneNumberUtil.checkPhoneNumber(phone)) {
                Toast.makeText(this, "请输入正确的电话号码", Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            Toast.makeText(this, "请输入正确的电话号码", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The description is required after trimming, so text made only of whitespace is rejected.
        String customerDetails = et_customer_details_desc.getText().toString().trim();
        if (TextUtils.isEmpty(customerDetails)) {
            Toast.makeText(this, "客户详情不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; a missing or empty city name, or the entry "定位失败", leaves the
        // current city text and code unchanged.
        if (requestCode == USER_CITY_REQUEST && resultCode == -1) {
            City city = (City) data.getSerializableExtra("address");
            if (city != null && !TextUtils.isEmpty(city.getName())) {
                if (!"定位失败".equals(city.getName())) {
                    tv_post_target_city.setTextColor(getResources().getColor(R.color.common_city_post_order_black));
                    tv_post_target_city.setText(city.getName());
                    name2code(city.getName());
                }
            }
        }
    }

    /**
     * Applies the shared look to both option pickers; the wheel starts at the first item and does
     * not wrap around.
     */
    private void setPicker(OptionPicker cooperatePicker) {
        cooperatePicker.setTopHeight(50);
        cooperatePicker.setTopLineColor(getResources().getColor(R.color.gray_line));
        cooperatePicker.setTopLineHeight(1);
        cooperatePicker.setCancelTextColor(getResources().getColor(R.color.application_text_color_black));
        cooperatePicker.setCancelTextSize(14);
        cooperatePicker.setSubmitTextColor(getResources().getColor(R.color.application_text_color_black));
        cooperatePicker.setSubmitTextSize(14);
        cooperatePicker.setTextColor(getResources().getColor(R.color.application_text_color_black), getResources().getColor(R.color.gray_line));
        cooperatePicker.setItemWidth(240);
        WheelView.DividerConfig dividerConfig = new WheelView.DividerConfig();
        dividerConfig.setColor(getResources().getColor(R.color.gray));
        dividerConfig.setThick(0.5f);
        dividerConfig.setAlpha(140);
        cooperatePicker.setDividerConfig(dividerConfig);
        cooperatePicker.setCanceledOnTouchOutside(true);
        cooperatePicker.setDividerRatio(1);
        cooperatePicker.setSelectedIndex(0);
        cooperatePicker.setCycleDisable(true);
        cooperatePicker.setTextSize(16);
    }

    /**
     * Fetches a stored record by id from client2LargeCreditTransfer and hands the body to
     * parseCustomerData; an error response shows an import-failed toast.
     */
    private void InputCustomer(final String id) {
        RequestInter requestInter = new RequestInter(this);
        String url = Constants.XINDAIKE_POST_ORDER + "client2LargeCreditTransfer";
        Map<String, String> allMap = new HashMap<>();
        allMap.put("id", id);
        requestInter.getData(url, false, allMap);
        requestInter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {
                av_loading.setVisibility(View.VISIBLE);
            }

            @Override
            public void parseData(String response) {
                KLog.e(response);
                av_loading.setVisibility(View.GONE);
                parseCustomerData(response);
            }

            @Override
            public void parseErrorData(String response) {
                KLog.e(response);
                Toast.makeText(IWantPostOrderActivity.this, "导入失败", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Copies an imported record into the shared fields and then redraws each form row from them;
     * an unsuccessful response changes nothing.
     */
    private void parseCustomerData(String response) {
        Gson gson = new Gson();
        InputCustomerBean inputCustomerBean = gson.fromJson(response, InputCustomerBean.class);
        if (inputCustomerBean.isSuccess()) {
            InputCustomerBean.DataBean dataBean = inputCustomerBean.getData();
            InputCustomerBean.DataBean.LargeCreditTransferBean largeCreditTransfer = dataBean.getLargeCreditTransfer();
            name = largeCreditTransfer.getName();
            String work_city_name = largeCreditTransfer.getWork_city_name();
            String work_city = largeCreditTransfer.getWork_city();
            // An empty city code or a profession of 0 or less keeps the existing value, so an
            // import does not clear them.
            if (!TextUtils.isEmpty(work_city)) {
                userCityCode = work_city;
            }
            String profession_description = largeCreditTransfer.getProfession_description();
            int profession = largeCreditTransfer.getProfession();
            if (profession > 0) {
                professionCode = profession;
            }
            sb_security = largeCreditTransfer.getSb_security();
            largeCreditTransfer.getSb_security_description();
            sb_fund = largeCreditTransfer.getSb_fund();
            largeCreditTransfer.getSb_fund_description();
            house = largeCreditTransfer.getHouse();
            largeCreditTransfer.getHouse_description();
            car = largeCreditTransfer.getCar();
            largeCreditTransfer.getCar_description();
            bd = largeCreditTransfer.getZy_insurance();
            wld = largeCreditTransfer.getWld_money();
            String mobile = largeCreditTransfer.getMobile();
            String describeContent = largeCreditTransfer.getDescribeContent();

            //1、发布城市
            if (!TextUtils.isEmpty(work_city_name)) {
                tv_post_target_city.setTextColor(getResources().getColor(R.color.common_city_post_order_black));
                tv_post_target_city.setText(work_city_name);
            }
            //2、客户类型
            if (!TextUtils.isEmpty(profession_description) && !"未填写".equals(profession_description)) {
                tv_customer_type.setText(profession_description);
                tv_customer_type.setTextColor(getResources().getColor(R.color.common_city_post_order_black));
            } else {
                tv_customer_type.setText("请选择");
                tv_customer_type.setTextColor(getResources().getColor(R.color.i_want_post_gray_text_color));
            }
            //3、客户资质
            String customerAssetsType = "";
            if (sb_security > 0) {
                customerAssetsType = customerAssetsType + " 社保";
                no_assets = 1;
            }

            if (sb_fund > 0) {
                customerAssetsType = customerAssetsType + " 公积金";
                no_assets = 1;
            }

            if (house > 0) {
                customerAssetsType = customerAssetsType + " 有房产";
                no_assets = 1;
            }

            if (car > 0) {
                customerAssetsType = customerAssetsType + " 有车产";
                no_assets = 1;
            }

            if (bd > 0) {
                customerAssetsType = customerAssetsType + " 保单";
                no_assets = 1;
            }

            if (wld > 0) {
                customerAssetsType = customerAssetsType + " 微粒贷";
                no_assets = 1;
            }

            if (!TextUtils.isEmpty(customerAssetsType)) {
                tv_customer_assets.setText(customerAssetsType);
                tv_customer_assets.setTextColor(getResources().getColor(R.color.common_city_post_order_black));
            } else {
                tv_customer_assets.setText("请选择");
                tv_customer_assets.setTextColor(getResources().getColor(R.color.i_want_post_gray_text_color));
            }

            //4、电话号码
            if (!TextUtils.isEmpty(mobile)) {
                et_customer_phone.setVisibility(View.VISIBLE);
                tv_customer_phone.setVisibility(View.GONE);
                et_customer_phone.setText(mobile);
                et_customer_phone.setSelection(mobile.length());
            }

            //5、客户详情
            if (!TextUtils.isEmpty(describeContent)) {
                et_customer_details_desc.setText(describeContent);
                et_customer_details_desc.setSelection(et_customer_details_desc.length());
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void inputCustomer(InputCustomerEvent inputCustomerEvent) {
        if (inputCustomerEvent != null) {
            String id = inputCustomerEvent.getId();
            KLog.e("id------" + id);
            if (!TextUtils.isEmpty(id)) {
                this.largeCreditDealId = id;
                InputCustomer(id);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isAd) {
                startActivity(new Intent(this, Helper.getHomeActivity(this)));
            }else{
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
