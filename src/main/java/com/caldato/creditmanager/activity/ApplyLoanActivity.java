/*
 * Loan application form. On start it fetches the selectable loan amounts, keeping both the raw
 * entries (money) and their description strings (loanMoneys). Tapping the amount row opens an
 * OptionPicker over the descriptions and writes the pick into tv_select_money. Tapping ll_edit
 * swaps that placeholder for the phone input. The apply button runs checkInput, then submitApply
 * maps the chosen description back to its numeric fieldValue and sends it with the user id, name
 * and phone. On success it posts AddSuccessEvent on the default EventBus and closes.
 */
package com.caldato.creditmanager.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.widget.WheelView;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.bean.CommonBean;
import com.caldato.creditmanager.bean.SimpleInfoFieldBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.event.AddSuccessEvent;
import com.caldato.creditmanager.utils.KeyBoardUtils;
import com.caldato.creditmanager.utils.klog.KLog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Description :申请贷款
 */
public class ApplyLoanActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout mIvBack;
    private TextView mTvTitle;
    private TextView mTvMore;

    private TextView tv_select_money;//选择金额
    private RelativeLayout ll_loan_money;
    private TextView tv_loan_money;
    private EditText et_name;
    private EditText et_phone_num;
    private LinearLayout ll_edit;
    private Button btn_apply;

    /**
     * Amount entries from the server; null until getLoanMoney's response is parsed.
     */
    private List<SimpleInfoFieldBean.DataBean.ListBean> money;// 贷款金额数组
    /**
     * Descriptions in the same order as money, appended by parseMoneyData; the picker reads from
     * this list.
     */
    private List<String> loanMoneys = new ArrayList<>();//金额数组
    private boolean isLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_loan);
        initView();
        initData();
        setListener();
    }

    @Override
    public void initView() {
        mTvTitle = findViewById(R.id.tv_title);
        mIvBack = findViewById(R.id.ll_back);
        mTvMore = findViewById(R.id.tv_more);

        tv_select_money = findViewById(R.id.tv_select_money);
        ll_loan_money = findViewById(R.id.ll_loan_money);
        tv_loan_money = findViewById(R.id.tv_loan_money);
        et_name = findViewById(R.id.et_name);
        et_phone_num = findViewById(R.id.et_phone_num);
        ll_edit = findViewById(R.id.ll_edit);
        btn_apply = findViewById(R.id.btn_apply);

        mTvTitle.setText("申请");
        mTvMore.setVisibility(View.GONE);

    }

    @Override
    public void initData() {
        // The request is asynchronous, so the picker has no options until the response has been
        // parsed.
        getLoanMoney();
    }

    private void getLoanMoney() {
        RequestInter inter = new RequestInter(this);
        String url = Constants.XINDAIKE_SELECT_LIST + "getFieldDescriptionList";

        // field: 要查询的字段名称
        Map<String, Object> params = new HashMap<>();
        params.put("field", "money");
        inter.getData(url, false, params);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String response) {
                KLog.e(response);
                parseMoneyData(response);
            }

            @Override
            public void parseErrorData(String response) {

            }
        });
    }

    private void parseMoneyData(String data) {
        SimpleInfoFieldBean field = new Gson().fromJson(data, SimpleInfoFieldBean.class);
        // If the response is not a success, both lists stay as they were and tapping the amount
        // does nothing.
        if (field.isSuccess()) {
            money = field.getData().getList();
            if (money != null && money.size() > 0) {
                for (int i = 0; i < money.size(); i++) {
                    String fieldValue_description = money.get(i).getFieldValue_description();
                    loanMoneys.add(fieldValue_description);
                }
            }
        }
    }

    @Override
    public void setListener() {
        mIvBack.setOnClickListener(this);
        tv_select_money.setOnClickListener(this);
        ll_loan_money.setOnClickListener(this);
        tv_loan_money.setOnClickListener(this);
        ll_edit.setOnClickListener(this);
        btn_apply.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                KeyBoardUtils.closeKeybord(et_name, this);
                finish();
                break;
            case R.id.tv_select_money:
            case R.id.ll_loan_money:
                KeyBoardUtils.closeKeybord(et_name, this);
                // loanMoneys is created with the field, so in practice only the size check
                // matters: a tap before the options load opens no picker.
                if (loanMoneys != null && loanMoneys.size() > 0) {
                    final String[] loans = new String[loanMoneys.size()];
                    loanMoneys.toArray(loans);
                    OptionPicker picker = new OptionPicker(ApplyLoanActivity.this, loans);
                    setPicker(picker);

                    picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            // Only the description text is kept; submitApply finds the matching
                            // numeric value again by comparing strings.
                            tv_select_money.setText(item);
                        }
                    });
                    picker.show();
                }
                break;
            case R.id.ll_edit:
                // ll_edit is only a placeholder. The first tap hides it for good, shows the phone
                // field and moves focus and the keyboard there.
                ll_edit.setVisibility(View.GONE);
                et_phone_num.setVisibility(View.VISIBLE);

                et_phone_num.setFocusable(true);
                et_phone_num.setFocusableInTouchMode(true);
                et_phone_num.requestFocus();
                KeyBoardUtils.openKeybord(et_name, this);
                break;
            case R.id.btn_apply:
                if (checkInput()) {
                    // isLoading blocks a second request while one is pending; submitApply sets it,
                    // and both callbacks clear it.
                    if (!isLoading) {
                        submitApply();
                    }
                }
                break;
            default:
        }
    }

    private void submitApply() {
        isLoading = true;
        String selectedMoney = tv_select_money.getText().toString();
        String phone = et_phone_num.getText().toString().trim();
        String name = et_name.getText().toString().trim();
        RequestInter inter = new RequestInter(this);
        String url = Constants.XINDAIKE_LOAN_URL + "personCardApplyLargeCredit";
        Map<String, Object> params = new HashMap<>();
        params.put("personUserId", UserInfo.userId);
        params.put("mobile", phone);
        params.put("name", name);

        //money:贷款金额
        if (money != null && money.size() > 0) {
            for (int i = 0; i < money.size(); i++) {
                SimpleInfoFieldBean.DataBean.ListBean bean = money.get(i);
                String fieldValue_description = bean.getFieldValue_description();
                int fieldValue = bean.getFieldValue();
                // Example: if an entry has description "X" and fieldValue 5 and the picker chose
                // "X", money is sent as "5". If nothing matches, money is not sent at all; if
                // several entries match, put keeps the last one.
                if (fieldValue_description.equals(selectedMoney)) {
                    params.put("money", "" + fieldValue);
                    KLog.e("money---" + fieldValue);
                }
            }
        }

        inter.getData(url, true, params);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String response) {
                KLog.e(response);
                Gson gson = new Gson();
                CommonBean commonBean = gson.fromJson(response, CommonBean.class);

                boolean success = commonBean.isSuccess();
                // Cleared before the success check, so after a failed response the form stays open
                // and can be submitted again.
                isLoading = false;
                if (success) {
                    //发送添加成功事件
                    EventBus.getDefault().post(new AddSuccessEvent());

                    KeyBoardUtils.closeKeybord(et_name, ApplyLoanActivity.this);
                    ApplyLoanActivity.this.finish();
                }
            }

            @Override
            public void parseErrorData(String response) {
                isLoading = false;
            }
        });
    }

    private boolean checkInput() {
        String money = tv_select_money.getText().toString().trim();
        String name = et_name.getText().toString().trim();
        String phone = et_phone_num.getText().toString().trim();
        // Rejects empty text and the prompt string itself, so an amount has to be picked before
        // submitting.
        if (TextUtils.isEmpty(money) || "请选择您的贷款金额".equals(money)) {
            Toast.makeText(this, "您选择的金额有误", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "您输入的名字有误", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "您输入的电话号码有误", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Styles the amount picker: the wheel starts at the first option, does not wrap past either
     * end, and closes when touched outside.
     */
    private void setPicker(OptionPicker picker) {
        picker.setTopHeight(50);
        picker.setTopLineColor(getResources().getColor(R.color.gray_line));
        picker.setTopLineHeight(1);
        picker.setCancelTextColor(getResources().getColor(R.color.application_text_color_black));
        picker.setCancelTextSize(14);
        picker.setSubmitTextColor(getResources().getColor(R.color.application_text_color_black));
        picker.setSubmitTextSize(14);
        picker.setTextColor(getResources().getColor(R.color.application_text_color_black), getResources().getColor(R.color.gray_line));
        picker.setItemWidth(240);
        //分割线设置
        WheelView.DividerConfig config = new WheelView.DividerConfig();
        config.setColor(getResources().getColor(R.color.gray));//线颜色
        config.setThick(0.5f);// 0.5
        config.setAlpha(140);//线透明度
        picker.setDividerConfig(config);
        picker.setCanceledOnTouchOutside(true);
        picker.setDividerRatio(1.0f);//分割线长度
        picker.setSelectedIndex(0);
        picker.setCycleDisable(true);//禁用循环
        picker.setTextSize(16);
    }
}
