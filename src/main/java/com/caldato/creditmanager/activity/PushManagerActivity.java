/*
 * Lets the user edit push-notification preferences: an on/off switch, an hour window, the she_bao
 * and gjj choices (three radio buttons each, mapped to codes 2, 1, 0) and a multi-select grid of
 * loan amounts. Loading runs in a chain: initData fetches the amount list into the grid adapter
 * and marks every position selected, then getPushMessage fetches the saved settings and
 * initBaseView applies them over those defaults and hides the spinner. The selection lives in
 * selectMoney, keyed by adapter position and read by both the adapter and getLoanFilter. Saving
 * posts all fields and closes the screen on success, and the switch is reset to off whenever
 * system notifications are disabled.
 */
package com.caldato.creditmanager.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.DoublePicker;
import cn.qqtheme.framework.widget.WheelView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldato.common.filter.LoanMoney;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.common.BaseData;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.utils.SpaceItemDecoration;
import com.caldato.creditmanager.utils.klog.KLog;
import com.caldato.creditmanager.view.SettingPermissionDialog;
import com.google.gson.Gson;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class PushManagerActivity extends BaseActivity {

    @BindView(R.id.tv_time_select)
    TextView tvTimeSelect;
    @BindView(R.id.rv_loan_money)
    RecyclerView rvLoanMoney;
    @BindView(R.id.radio_she_bao)
    RadioGroup radioSheBao;
    @BindView(R.id.radio_gjj)
    RadioGroup radioGjj;
    @BindView(R.id.sc_toggle)
    SwitchCompat switchToggle;
    @BindView(R.id.radio_she_bao1)
    RadioButton radioSheBao1;
    @BindView(R.id.radio_she_bao2)
    RadioButton radioSheBao2;
    @BindView(R.id.radio_she_bao3)
    RadioButton radioSheBao3;
    @BindView(R.id.radio_gjj1)
    RadioButton radioGjj1;
    @BindView(R.id.radio_gjj2)
    RadioButton radioGjj2;
    @BindView(R.id.radio_gjj3)
    RadioButton radioGjj3;
    @BindView(R.id.av_loading)
    AVLoadingIndicatorView avLoading;
    @BindView(R.id.ll_base)
    LinearLayout llBase;

    /**
     * Codes sent as security and fund: 2, 1 and 0 belong to the first, second and third button of
     * each group, and 2 matches the buttons initView checks by default.
     */
    private int paramsSheBao = 2, paramsGjj = 2;
    /**
     * The default window spans the hour list the picker offers; both values are replaced by server
     * values in initBaseView or by a valid pick in showTimePicker.
     */
    private String startTime = "00:00", endTime = "23:00";

    /**
     * Selected loan-amount positions; key and value are both the adapter index, so only the key
     * set matters. The click handler refuses to remove the last entry.
     */
    private Map<Integer, Integer> selectMoney;
    private ThisMoneyAdapter adapter;

    /**
     * Toolbar views looked up with findViewById in initView rather than bound by ButterKnife;
     * setListener attaches their click handlers.
     */
    private LinearLayout mIvBack;
    private TextView mTvTitle;
    private TextView mTvMore;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_manager);
        // bind must follow setContentView so the bound views exist, and initView must follow bind
        // because it uses rvLoanMoney and the radio buttons.
        ButterKnife.bind(this);
        initView();
        initData();
        setListener();

    }

    @Override
    public void initView() {
        // Created before any request starts, because getLoanMoney's callback fills it.
        selectMoney = new HashMap<>();
        mIvBack = findViewById(R.id.ll_back);
        mTvTitle = findViewById(R.id.tv_title);
        mTvMore = findViewById(R.id.tv_more);
        mTvTitle.setText("推送管理");
        mTvMore.setText("保存");
        rvLoanMoney.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new ThisMoneyAdapter();
        rvLoanMoney.setAdapter(adapter);
        RecyclerView.ItemDecoration topDecoration = new SpaceItemDecoration(
                false,
                0,
                true,
                getDimen(R.dimen.margin_5),
                true,
                getDimen(R.dimen.margin_5),
                true,
                getDimen(R.dimen.margin_10));
        rvLoanMoney.addItemDecoration(topDecoration);
        // Toggles the tapped position in selectMoney and sets the check state directly instead of
        // rebinding; the cast assumes the item view is a RadioButton. Example: with only position
        // 2 selected, tapping it shows the message and leaves it checked.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (selectMoney.containsKey(position)) {
                if (selectMoney.size() == 1) {
                    showMessage("至少选择一个额度");
                    return;
                }
                selectMoney.remove(position);
                ((RadioButton) view).setChecked(false);
            } else {
                selectMoney.put(position, position);
                ((RadioButton) view).setChecked(true);
            }
        });

        // These run before setListener attaches the group listeners, so they leave paramsSheBao
        // and paramsGjj at their default of 2.
        radioSheBao1.setChecked(true);
        radioGjj1.setChecked(true);
        tvTimeSelect.setText(startTime + "-" + endTime);
    }

    /**
     * 初始化数据,根据数据初始化控件状态
     */
    private void initBaseView(PushManagerActivity.PushData data) {

        llBase.setVisibility(View.VISIBLE);
        // data is null when the settings request fails or does not parse; the defaults from
        // initView and getLoanMoney then stay in place.
        if (data != null) {
            switchToggle.setChecked(data.isOpenPush());
            // The stored window is used only when both ends are present; otherwise the current
            // startTime and endTime remain.
            if (!TextUtils.isEmpty(data.getStartTime()) && !TextUtils.isEmpty(data.getEndTime())) {
                startTime = data.getStartTime();
                endTime = data.getEndTime();
                tvTimeSelect.setText(startTime + "-" + endTime);
            }
            // Checking a button fires the group listener set in setListener, which updates
            // paramsSheBao, so a later save sends the server's code back. Values other than 2, 1
            // and 0 leave the default checked.
            if ("2".equals(data.getSecurity())) {
                radioSheBao1.setChecked(true);
            }
            if ("1".equals(data.getSecurity())) {
                radioSheBao2.setChecked(true);
            }
            if ("0".equals(data.getSecurity())) {
                radioSheBao3.setChecked(true);
            }
            if ("2".equals(data.getFund())) {
                radioGjj1.setChecked(true);
            }
            if ("1".equals(data.getFund())) {
                radioGjj2.setChecked(true);
            }
            if ("0".equals(data.getFund())) {
                radioGjj3.setChecked(true);
            }
            // A value of all or an empty value keeps every position selected as getLoanMoney set
            // them. Otherwise each item whose description occurs in the string, tested with
            // String.contains, is selected. Example: money "A,B" with items A, B, C selects
            // positions 0 and 1.
            if (!TextUtils.isEmpty(data.getMoney()) && !"all".equals(data.getMoney())) {
                selectMoney.clear();
                // This depends on the adapter already holding the amount list, which is why
                // getPushMessage is only started from getLoanMoney's callbacks.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (data.getMoney().contains(adapter.getData().get(i).getFieldValue_description())) {
                        selectMoney.put(i, i);
                    }
                }
                adapter.notifyDataSetChanged();
            }

        }
        llBase.setVisibility(View.VISIBLE);
        // The indicator stays visible until both requests have finished.
        avLoading.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // Starts only the amount request; the settings request is chained from its callbacks.
        getLoanMoney();
    }

    /**
     * 获取推送信息
     */
    private void getPushMessage() {
        String url = Constants.XINDAIKE_CONSUME_URL + "getPushSetMyself";
        requestData(url, new RequestInter.RequestListener() {
            @Override
            public void parseData(String response) {
                try {
                    // PushData's getters read nested data.pushSet, so a success reply missing
                    // those objects throws inside initBaseView; the catch shows the exception
                    // message and execution falls through to initBaseView(null).
                    PushManagerActivity.PushData data = new Gson().fromJson(response, PushManagerActivity.PushData.class);
                    if (data != null && data.isSuccess()) {
                        initBaseView(data);
                        return;
                    }
                } catch (Exception e) {
                    showMessage(e.getMessage());
                }
                // Reached on a parse failure, an unsuccessful reply or an exception, so the screen
                // is always shown with defaults.
                KLog.e(response);
                initBaseView(null);
            }

            @Override
            public void parseErrorData(String response) {
                KLog.e(response);
                initBaseView(null);
            }

            @Override
            public void startLoading() {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return, including from the settings page opened by openSetting; it only
        // turns the switch off, and that setChecked(false) does nothing in the switch listener
        // because isChecked is false.
        if (!isNotificationEnabled()) {
            switchToggle.setChecked(false);
        }

    }

    /**
     * 获取贷款额度
     */
    private void getLoanMoney() {
        String url = Constants.XINDAIKE_SELECT_LIST + "getAllFieldDescription";
        requestData(url, new RequestInter.RequestListener() {
            @Override
            public void parseData(String response) {
                try {
                    LoanMoney data = new Gson().fromJson(response, LoanMoney.class);
                    // Every amount starts selected, so the default filter is all. If data or its
                    // list is null the loop throws, the adapter gets null and selectMoney is left
                    // as it was.
                    for (int i = 0; i < data.getMoney().size(); i++) {
                        selectMoney.put(i, i);
                    }
                    adapter.setNewInstance(data.getMoney());
                } catch (Exception e) {
                    adapter.setNewInstance(null);

                }
                // Called after both success and error so the settings request always runs, and
                // only once the adapter holds its data.
                getPushMessage();
            }

            @Override
            public void parseErrorData(String response) {
                KLog.e(response);
                getPushMessage();
            }

            @Override
            public void startLoading() {
            }

        });
    }

    @Override
    public void setListener() {
        mIvBack.setOnClickListener(v -> finish());
        mTvMore.setOnClickListener(v -> savePushManager());
        // Tapping the time row opens the hour picker, which writes startTime, endTime and the
        // row's tag.
        findViewById(R.id.cl_select_time).setOnClickListener(v -> {
            showTimePicker();
        });

        //设置勾选事件
        radioSheBao.setOnCheckedChangeListener((group, checkedId) -> {
            // Only the three known ids change the code; any other checkedId, such as -1 when the
            // group is cleared, keeps the last value.
            if (checkedId == radioSheBao1.getId()) {
                paramsSheBao = 2;
            }
            if (checkedId == radioSheBao2.getId()) {
                paramsSheBao = 1;
            }
            if (checkedId == radioSheBao3.getId()) {
                paramsSheBao = 0;
            }
        });
        radioGjj.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == radioGjj1.getId()) {
                paramsGjj = 2;
            }
            if (checkedId == radioGjj2.getId()) {
                paramsGjj = 1;
            }
            if (checkedId == radioGjj3.getId()) {
                paramsGjj = 0;
            }
        });

        // Turning the switch on while system notifications are disabled reverts it after 200 ms
        // and opens the permission dialog; posting defers the revert until after this listener
        // returns.
        switchToggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isNotificationEnabled() && isChecked) {
                switchToggle.postDelayed(() -> {
                    switchToggle.setChecked(false);
                    openSetting();
                }, 200);
            }
        });
    }

    /**
     * 保存推送设置
     */
    private void savePushManager() {
        String url = Constants.XINDAIKE_CONSUME_URL + "updatePushSet";
        // Every value is sent as a string: openPush as true or false, security and fund as 0 to 2.
        // typeCodes is always all and regionCodes comes from the shared UserInfo field.
        String openPush = String.valueOf(switchToggle.isChecked());
        String typeCodes = "all";
        String regionCodes = UserInfo.regionCodes;
        String startTimes = startTime;
        String endTimess = endTime;
        String money = getLoanFilter();
        String security = String.valueOf(paramsSheBao);
        String fund = String.valueOf(paramsGjj);
        Map<String, String> map = new HashMap<>();
        map.put("openPush", openPush);
        map.put("typeCodes", typeCodes);
        map.put("regionCodes", regionCodes);
        map.put("startTime", startTimes);
        map.put("endTime", endTimess);
        map.put("money", money);
        map.put("security", security);
        map.put("fund", fund);
        // The screen closes only on a success reply; otherwise it stays open and the raw response
        // is logged.
        requestData(url, map, true, new RequestInter.RequestListener() {
            @Override
            public void parseData(String response) {
                try {
                    BaseData data = new Gson().fromJson(response, BaseData.class);
                    // A null parse result throws here and is caught, so its message is shown
                    // instead.
                    if (data.isSuccess()) {
                        finish();
                    }
                } catch (Exception e) {
                    showMessage(e.getMessage());
                }
                KLog.e(response);
            }

            @Override
            public void parseErrorData(String response) {
                KLog.e(response);
            }

            @Override
            public void startLoading() {
            }
        });
    }

    private void openSetting() {
        SettingPermissionDialog dialog = new SettingPermissionDialog(this);
        dialog.setContent("您还没有开启通知权限,设置订单推送需要开启通知，否则将无法收到订单推送哦！");
        dialog.setOnOkListener(new SettingPermissionDialog.OnOkListener() {
            @Override
            public void onOk() {
                // Opens this app's details page in system settings, where notifications can be
                // enabled; onResume rechecks on return.
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);

                dialog.dismiss();
            }

            @Override
            public void onCancel() {
                // Cancelling closes the push settings screen as well as the dialog.
                dialog.dismiss();
                finish();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        // The dialog is skipped once the activity is finishing, since it is posted from the switch
        // listener and may run late.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * 初始化时间选择控件
     */
    private void showTimePicker() {
        final ArrayList<String> list = new ArrayList<>();
        // Builds 24 labels from 00:00 to 23:00, padding hours below 10 with a zero. The same list
        // serves both wheels, so an index equals its hour.
        for (int hour = 0; hour <= 23; hour++) {
            list.add((hour < 10 ? "0" + hour : hour) + ":00");
        }

        DoublePicker picker = new DoublePicker(this, list, list);
        picker.setTopHeight(50);
        picker.setTopLineColor(getResources().getColor(R.color.gray_line));
        picker.setTopLineHeight(1);
        picker.setCancelTextColor(getResources().getColor(R.color.application_text_color_black));
        picker.setCancelTextSize(14);
        picker.setSubmitTextColor(getResources().getColor(R.color.application_text_color_black));
        picker.setSubmitTextSize(14);
        picker.setTextColor(getResources().getColor(R.color.application_text_color_black), getResources().getColor(R.color.gray_line));

        WheelView.DividerConfig dividerConfig = new WheelView.DividerConfig();
        dividerConfig.setColor(getResources().getColor(R.color.gray));
        dividerConfig.setThick(0.5f);
        dividerConfig.setAlpha(140);
        picker.setDividerConfig(dividerConfig);
        picker.setCanceledOnTouchOutside(true);
        picker.setDividerRatio(1);
        // The tag holds the start and end indices of the last valid pick on this screen; without
        // one both wheels start at 0, even when the times came from the server.
        int id1 = 0, id2 = 0;
        if (tvTimeSelect.getTag() != null) {
            String[] selectedIndices = tvTimeSelect.getTag().toString().split(",");
            id1 = Integer.parseInt(selectedIndices[0]);
            id2 = Integer.parseInt(selectedIndices[1]);
        }
        picker.setSelectedIndex(id1, id2);
        picker.setCycleDisable(true);
        picker.setTextSize(16);
        picker.setOnPickListener((selectedLeftIndex, selectedRightIndex) -> {
            // End must be later than start, so equal hours or a window crossing midnight such as
            // 23:00 to 00:00 are rejected and nothing changes. Example: picking 08:00 and 20:00
            // gives indices 8 and 20 and the tag "8,20".
            if (selectedLeftIndex >= selectedRightIndex) {
                showMessage("请选择正确的时间范围！");
                return;
            }

            tvTimeSelect.setTag(selectedLeftIndex + "," + selectedRightIndex);
            startTime = list.get(selectedLeftIndex);
            endTime = list.get(selectedRightIndex);
            tvTimeSelect.setText(list.get(selectedLeftIndex) + "-" + list.get(selectedRightIndex));
        });
        picker.show();

    }

    /**
     * Reads the app-level notification setting, which the switch listener and onResume check
     * before keeping the switch on.
     */
    private boolean isNotificationEnabled() {

        return NotificationManagerCompat.from(this).areNotificationsEnabled();
    }


    /**
     * Gson target for the settings reply, where the fields sit two levels down as data.pushSet
     * beside BaseData's own fields. The getters read through both levels without null checks.
     */
    public class PushData extends BaseData {

        private PushManagerActivity.PushData.PushSet data;

        public boolean isOpenPush() {
            return data.pushSet.openPush;
        }

        public String getStartTime() {
            return data.pushSet.startTime;
        }

        public String getEndTime() {
            return data.pushSet.endTime;
        }

        public String getMoney() {
            return data.pushSet.money;
        }

        public String getSecurity() {
            return data.pushSet.security;
        }

        public String getFund() {
            return data.pushSet.fund;
        }


        /**
         * Middle level of the JSON: the data object, which holds only pushSet.
         */
        private class PushSet {

            private PushManagerActivity.PushData.PushItem pushSet;

        }

        /**
         * Innermost settings object; its field names must match the JSON keys for Gson to fill
         * them.
         */
        private class PushItem {

            private boolean openPush;
            private String startTime;
            private String endTime;
            private String money;
            private String security;
            private String fund;

            @Override
            public String toString() {
                return "PushItem{" +
                        "openPush=" + openPush +
                        ", startTime='" + startTime + '\'' +
                        ", endTime='" + endTime + '\'' +
                        ", money='" + money + '\'' +
                        ", security='" + security + '\'' +
                        ", fund='" + fund + '\'' +
                        '}';
            }
        }

        @Override
        public String toString() {
            return "PushData{" +
                    "pushSet=" + data.pushSet.toString() +
                    '}';
        }

    }

    /**
     * Each grid cell shows an amount description and is checked when its position is in
     * selectMoney, so notifyDataSetChanged after a change to selectMoney refreshes every check.
     */
    class ThisMoneyAdapter extends BaseQuickAdapter<LoanMoney.MoneyItem, BaseViewHolder> {

        public ThisMoneyAdapter() {
            super(R.layout.push_select_item);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder holder, LoanMoney.MoneyItem item) {
            holder.setText(R.id.tv_name, item.getFieldValue_description());
            ((RadioButton) holder.getView(R.id.tv_name)).setChecked(selectMoney.containsKey(holder.getAdapterPosition()));
        }
    }

    /**
     * Returns all when every loaded amount is selected, otherwise the selected descriptions joined
     * by commas in the map's key order. Example: items A, B, C with positions 0 and 2 selected
     * give A and C joined by a comma. With an empty adapter and an empty map the sizes match and
     * all is returned.
     */
    public String getLoanFilter() {
        if (selectMoney.size() == adapter.getData().size()) {
            return "all";
        }
        StringBuilder s = new StringBuilder();
        for (Integer item : selectMoney.keySet()) {
            // A comma goes before every description except the first.
            if (!TextUtils.isEmpty(s.toString())) {
                s.append(",");
            }
            s.append(adapter.getData().get(item).getFieldValue_description());
        }
        return s.toString();
    }
}
