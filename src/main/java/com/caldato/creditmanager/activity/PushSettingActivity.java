/*
 * Lets the user choose a set of cities, show them in a label and save them for later. On tap the
 * label opens CityPickerActivity, and the choice comes back as a FiveCitySelectEvent, which
 * selectCity turns into comma-joined regionNames and regionCodes strings. The save button only
 * works after such an event has filled regionCodes in this instance. With a login token the names
 * are sent to the server through saveCityInfoNames. Without a token they are stored only on the
 * device. On success the values go into the static UserInfo fields and the "userInfo"
 * SharedPreferences, a SettingCityEvent is posted and the screen closes.
 */
package com.caldato.creditmanager.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.bean.CodesToNamesBean;
import com.caldato.creditmanager.bean.CustomerSelectBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.event.FiveCitySelectEvent;
import com.caldato.creditmanager.event.SettingCityEvent;
import com.caldato.creditmanager.utils.klog.KLog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PushSettingActivity extends BaseActivity
        implements View.OnClickListener {

    private LinearLayout mIvBack;
    private TextView mTvTitle;
    private TextView mTvMore;
    private TextView tv_city_select;
    /**
     * Comma-joined names and codes from the latest selection in this screen; both stay empty until
     * selectCity runs, and the save button treats an empty regionCodes as "no city chosen".
     */
    String regionNames = "";
    String regionCodes = "";
    /**
     * Two request helpers: inter serves the save calls and interCode serves the code-to-name
     * lookup in codeS2Names.
     */
    private RequestInter inter = new RequestInter(this);
    private RequestInter interCode = new RequestInter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_setting);
        initView();
        initData();
        setListener();
    }

    @Override
    public void initView() {
        mIvBack = (LinearLayout) findViewById(R.id.ll_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvMore = (TextView) findViewById(R.id.tv_more);
        tv_city_select = (TextView) findViewById(R.id.tv_city_select);
        mTvTitle.setText("城市");
        mTvMore.setText("保存");
    }

    @Override
    public void initData() {
        KLog.e(UserInfo.regionCodes);
        KLog.e(UserInfo.regionNames);
        // Starts from the names saved earlier in UserInfo; if there are none, the label keeps the
        // text it already had.
        if (!TextUtils.isEmpty(UserInfo.regionNames)) {
            tv_city_select.setText(UserInfo.regionNames);
        }
    }




    /**
     * Sends the saved UserInfo.regionCodes to the codes2Names endpoint. On a successful reply with
     * non-empty names, it shows those names in the city label; error replies are only logged.
     */
    private void codeS2Names() {
        String url = Constants.XINDAIKE_SYSTEM_URL + "codes2Names";
        Map<String, String> params = new HashMap<>();
        params.put("codes", UserInfo.regionCodes);
        interCode.getData(url, false, params);
        interCode.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void parseData(String result) {
                KLog.e(result);
                CodesToNamesBean codesToNamesBean = new Gson().fromJson(result, CodesToNamesBean.class);
                if (codesToNamesBean.isSuccess()) {
                    String names = codesToNamesBean.getData().getNames();
                    if (!TextUtils.isEmpty(names)) {
                        tv_city_select.setText(names);
                    }
                }
            }

            @Override
            public void parseErrorData(String result) {
                KLog.e(result);
            }

            @Override
            public void startLoading() {

            }
        });
    }

    @Override
    public void setListener() {
        mIvBack.setOnClickListener(this);
        mTvMore.setOnClickListener(this);
        tv_city_select.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            // Passes the label text and the codes to the picker, presumably so it can preselect
            // them. Codes chosen in this session win over the saved UserInfo codes, so reopening
            // the picker after a choice sends the new codes.
            case R.id.tv_city_select:
                Intent intent = new Intent(this, CityPickerActivity.class);
                intent.putExtra("push", "push");
                intent.putExtra("fiveCity", tv_city_select.getText().toString());
                if (!TextUtils.isEmpty(regionCodes)) {
                    intent.putExtra("fiveCityCodes", regionCodes);
                    KLog.e("11111111111111111" + regionCodes);
                } else {
                    intent.putExtra("fiveCityCodes", UserInfo.regionCodes);
                    KLog.e("22222222222222" + UserInfo.regionCodes);

                }

                startActivity(intent);
                break;
            // A selection must have been made in this screen. If regionCodes is empty, the "no
            // city selected" toast shows even when UserInfo already holds saved codes.
            case R.id.tv_more:
                if (!TextUtils.isEmpty(regionCodes)) {
                    if (!TextUtils.isEmpty(UserInfo.token)) {
                        saveCityInfoNames();
                    } else {
                        // Local-only save path: the static UserInfo copy and the preferences file
                        // get the same values under the keys regionCodes and regionNames.
                        UserInfo.regionNames = regionNames;
                        UserInfo.regionCodes = regionCodes;
                        SharedPreferences userInfo = this.getSharedPreferences("userInfo",
                                Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = userInfo.edit();
                        edit.putString("regionCodes", regionCodes);
                        edit.putString("regionNames", regionNames);
                        // commit() writes synchronously, so the values are on disk before the
                        // event is posted and the screen finishes.
                        edit.commit();
                        SettingCityEvent settingCityEvent = new SettingCityEvent();
                        // Tells subscribers that the chosen region changed; they read the new
                        // values from UserInfo.
                        EventBus.getDefault().post(settingCityEvent);
                        finish();
                    }
                } else {
                    Toast.makeText(this, "您还未选择城市", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Sends the label's current text as regionNames to updateRegionNames. The label always holds
     * the latest selection, because selectCity sets it whenever the names are non-empty.
     */
    private void saveCityInfoNames() {
        String url = Constants.XINDAIKE_CONSUME_URL + "updateRegionNames";
        Map<String, String> params = new HashMap<>();
        params.put("regionNames", tv_city_select.getText().toString());
        KLog.e(tv_city_select.getText().toString());
        inter.getData(url, true, params);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void parseData(String result) {
                KLog.e(result);
                // Success is judged by the raw reply containing the substring "true", not by
                // parsing it, so any body with that word counts as saved.
                if (result.contains("true")) {
                    Toast.makeText(PushSettingActivity.this, "城市保存成功", Toast.LENGTH_SHORT).show();
                    // The local copy and the SettingCityEvent only happen when a selection exists.
                    // The screen finishes on any successful reply.
                    if (!TextUtils.isEmpty(regionNames)) {
                        UserInfo.regionNames = regionNames;
                        UserInfo.regionCodes = regionCodes;
                        SharedPreferences userInfo = PushSettingActivity.this.getSharedPreferences("userInfo",
                                Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = userInfo.edit();
                        edit.putString("regionCodes", regionCodes);
                        edit.putString("regionNames", regionNames);
                        edit.commit();
                        SettingCityEvent settingCityEvent = new SettingCityEvent();
                        EventBus.getDefault().post(settingCityEvent);

                    }
                    finish();
                } else {
                    Toast.makeText(PushSettingActivity.this, "城市保存失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void parseErrorData(String result) {
                KLog.e(result);
                Toast.makeText(PushSettingActivity.this, "城市保存出错来了", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void startLoading() {

            }
        });
    }

    /**
     * 保存城市
     */
    private void saveCityInfo() {
        // Same flow as saveCityInfoNames, except it sends regionCodes to updateRegionCodes instead
        // of sending the names.
        String url = Constants.XINDAIKE_CONSUME_URL + "updateRegionCodes";
        Map<String, String> params = new HashMap<>();
        params.put("regionCodes", regionCodes);
        inter.getData(url, false, params);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void parseData(String result) {
                KLog.e(result);
                if (result.contains("true")) {
                    Toast.makeText(PushSettingActivity.this, "城市保存成功", Toast.LENGTH_SHORT).show();
                    if (!TextUtils.isEmpty(regionNames)) {
                        UserInfo.regionNames = regionNames;
                        UserInfo.regionCodes = regionCodes;
                        SharedPreferences userInfo = PushSettingActivity.this.getSharedPreferences("userInfo",
                                Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = userInfo.edit();
                        edit.putString("regionCodes", regionCodes);
                        edit.putString("regionNames", regionNames);
                        edit.commit();
                        SettingCityEvent settingCityEvent = new SettingCityEvent();
                        EventBus.getDefault().post(settingCityEvent);

                    }
                    finish();
                } else {
                    Toast.makeText(PushSettingActivity.this, "城市保存失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void parseErrorData(String result) {
                KLog.e(result);
                Toast.makeText(PushSettingActivity.this, "城市保存出错来了", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void startLoading() {

            }
        });
    }


    /**
     * 展示城市
     *
     * @param fiveCitySelectEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectCity(FiveCitySelectEvent fiveCitySelectEvent) {
        // Rebuilds both strings from the picked list. For two picks, Beijing with code 110000 and
        // Tianjin with code 120000, the result is "Beijing,Tianjin" and "110000,120000".
        if (fiveCitySelectEvent != null) {
            // Resetting first makes a new selection replace the old one instead of appending to
            // it.
            regionNames = "";
            regionCodes = "";
            List<CustomerSelectBean> citys = fiveCitySelectEvent.getCitys();

            if (citys != null && citys.size() > 0) {
                for (int i = 0; i < citys.size(); i++) {
                    CustomerSelectBean customerSelectBean = citys.get(i);
                    String content = customerSelectBean.getContent();
                    String code = customerSelectBean.getCode();
                    KLog.e("content---" + content);
                    // The last item gets no trailing comma; every earlier item is followed by one.
                    if (i == citys.size() - 1) {
                        regionNames += content;
                        regionCodes += code;
                    } else {
                        regionNames += content + ",";
                        regionCodes += code + ",";
                    }

                }
            }
            KLog.e(regionCodes);
            KLog.e("regionNames---" + regionNames);
            // An empty list leaves the label showing the old names while both strings are now
            // empty, so a save after that shows the "no city selected" toast.
            if (!TextUtils.isEmpty(regionNames)) {
                tv_city_select.setText(regionNames);
            }
        }
    }
}
