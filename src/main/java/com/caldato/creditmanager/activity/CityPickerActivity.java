/*
 * Lets the user pick cities from a local database list, by alphabet jump, by search, or from the
 * device location, in one of two modes chosen by the single extra. In single-select mode a picked
 * city becomes the activity result and the screen closes. Otherwise picks build up in citys, shown
 * in a grid and capped at max, until save joins them into comma-separated names and codes. Saving
 * then does one of three things: it posts them on EventBus for an auto_order caller, sends the
 * names to the server when a token exists, or writes them to UserInfo and SharedPreferences
 * directly. isChange records unsaved edits so that leaving asks through a dialog.
 */
package com.caldato.creditmanager.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.adapter.CityListAdapter;
import com.caldato.creditmanager.adapter.FiveCitySelectAdapter;
import com.caldato.creditmanager.adapter.ResultListAdapter;
import com.caldato.creditmanager.bean.City;
import com.caldato.creditmanager.bean.CodesToNamesBean;
import com.caldato.creditmanager.bean.CustomerSelectBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.event.CitySelectEvent;
import com.caldato.creditmanager.event.CitySelectFotAutoOrderEvent;
import com.caldato.creditmanager.event.SettingCityEvent;
import com.caldato.creditmanager.utils.DBManager;
import com.caldato.creditmanager.utils.LocationUtils;
import com.caldato.creditmanager.utils.NetUtils;
import com.caldato.creditmanager.utils.klog.KLog;
import com.caldato.creditmanager.view.SaveCitysDialog;
import com.caldato.creditmanager.view.SideLetterBar;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CityPickerActivity extends BaseActivity implements View.OnClickListener {
    private GridView gv_select_city;
    /**
     * Cities chosen in multi-select mode, each holding a name as content plus its code; preloaded
     * from intent extras, grown by onSelectCity, shrunk by citySelectEvent and joined on save.
     */
    private List<CustomerSelectBean> citys = new ArrayList<>();
    private FiveCitySelectAdapter adapter;
    private LinearLayout ll_back,ll_five_city;
    private TextView tv_title;
    private TextView tv_more;
    private ListView mListView;
    private EditText searchBox;
    private ImageView clearBtn;
    private ViewGroup emptyView;
    private ListView mResultListView;
    private SideLetterBar mLetterBar;
    private ImageView backBtn;
    private String fiveCity;
    private String fiveCityCodes;

    private ResultListAdapter mResultAdapter;
    private List<City> mAllCities;
    private DBManager dbManager;
    private CityListAdapter mCityAdapter;
    /**
     * Non-empty means single-select mode: a pick closes the screen with a result, and the save
     * button and selected-city grid are hidden.
     */
    private String single;
    /**
     * Comma-joined names and codes built from citys when save is pressed; saveCitys and the server
     * callback read regionCodes from this field, so it must be rebuilt before either runs.
     */
    String regionNames = "";
    /**
     * Last located or reset city; in single-select mode the back key and back button return it,
     * and it stays null until a name lookup succeeds or the locate row is tapped.
     */
    public City cityNew;
    public String city;
    String regionCodes="";

    /**
     * Set whenever citys is edited or a search result is taken, so leaving in multi-select mode
     * asks through SaveCitysDialog instead of closing at once.
     */
    private boolean isChange = false;
    private CityListAdapter.OnCityClickListener mCityClickListener;
    private int max = 5;//默认最多可选城市数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_address);

        // Setup runs inside the permission callback, so no view is bound until the request
        // answers; initData must come before initView because it builds mCityAdapter, which
        // initView attaches, and setListener needs the views that initView finds.
        getRxPermissions()
                .request(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    initData();
                    initView();
                    setListener();
                    // Location starts last, after mCityAdapter exists, because a successful fix
                    // reaches names2Code, which updates that adapter.
                    LocationUtils locationUtils = new LocationUtils(getApplication());
                    locationUtils.initLocation();
                    locationUtils.setOnSuccessListener(new CityLocateListener(this));
                });
    }

    /**
     * 通过中文名字查询编码
     */
    final void names2Code(String names) {
        // With no connection nothing is requested and the locate row keeps its current state.
        if (NetUtils.isConnected(this)) {
            RequestInter inter = new RequestInter(this);
            String url = Constants.XINDAIKE_SYSTEM_URL + "names2Codes";
            Map<String, String> params = new HashMap<>();
            params.put("names", names);
            inter.getData(url, true, params);
            inter.setRequestListener(new RequestInter.RequestListener() {
                @Override
                public void startLoading() {

                }

                @Override
                public void parseData(String response) {
                    KLog.e(response);
                    // The name is kept only when the server reports success with a non-empty code
                    // string; the adapter then gets state 888 with the new city, while failures
                    // are only logged.
                    CodesToNamesBean bean = new Gson().fromJson(response, CodesToNamesBean.class);
                    if (bean.isSuccess()) {
                        String codes = bean.getData().getCodes();
                        if (!TextUtils.isEmpty(codes)) {
                            city = names;
                            cityNew = new City(codes, city);
                            mCityAdapter.updateLocateState(888, cityNew);
                        }
                    }
                }

                @Override
                public void parseErrorData(String response) {
                    KLog.e(response);
                }
            });
        }
    }

    @Override
    public void initData() {
        dbManager = new DBManager(this);
        // copyDBFile runs before getAllCities here and before any later searchCity call from the
        // search box.
        dbManager.copyDBFile();
        mAllCities = dbManager.getAllCities();
        mCityAdapter = new CityListAdapter(this, mAllCities);
        // The listener is also stored in mCityClickListener so search-result clicks can reuse
        // onSelectCity and its checks.
        mCityAdapter.setOnCityClickListener(mCityClickListener = new CityListAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(String code, String name) {
                // In multi-select mode back sets the result but the screen stays open, and this
                // click does not add to citys.
                back(new City(code, name, ""));
            }

            @Override
            public void onLocateClick() {
                Log.e("onLocateClick", "重新定位...");
                // Replacing cityNew with an empty-code placeholder means a later back in
                // single-select mode returns this placeholder, not the earlier located city.
                cityNew = new City("", "重新定位...");
                mCityAdapter.updateLocateState(111, cityNew);
            }

            @Override
            public void onSelectCity(String code, String name) {
                // Ignored in single-select mode. The cap test compares size to max exactly: with
                // max 5 and four chosen, a fifth is added and a sixth is refused; with max 0, from
                // an auto_order intent lacking the max extra, and nothing chosen, the first pick
                // is refused.
                if (TextUtils.isEmpty(single)) {
                    KLog.e("id---" + code + "---name---" + name);
                    if (citys.size() == max) {
                        Toast.makeText(CityPickerActivity.this, "最多只能选择" + max + "个城市", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        // Duplicates are matched by name, not code, so two entries sharing a name
                        // cannot both be kept.
                        for (int i = 0; i < citys.size(); i++) {
                            if (citys.get(i).getContent().equals(name)) {
                                Toast.makeText(CityPickerActivity.this, "该城市已经选择了", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        citys.add(new CustomerSelectBean(name, code));
                        // A new adapter is built for each change and set on the grid, rather than
                        // notifying the old one.
                        adapter = new FiveCitySelectAdapter(CityPickerActivity.this, citys);
                        gv_select_city.setAdapter(adapter);
                        isChange = true;
                    }
                }
            }
        });

        // Starts with no rows; changeData fills it from the search box.
        mResultAdapter = new ResultListAdapter(this, null);
    }

    @Override
    public void setListener() {
        tv_more.setOnClickListener(this);
        ll_back.setOnClickListener(this);
    }

    @Override
    public void initView() {
        ll_back = findViewById(R.id.ll_back);
        tv_title = findViewById(R.id.tv_title);
        tv_more = findViewById(R.id.tv_more);
        tv_title.setText("选择城市");
        tv_more.setText("保存");

        gv_select_city = findViewById(R.id.gv_select_city);
        ll_five_city = findViewById(R.id.ll_five_city);
        mListView = (ListView) this.findViewById(R.id.listview_all_city);
        mListView.setAdapter(mCityAdapter);
        // 加载侧边栏字母栏
        TextView overlay = (TextView) findViewById(R.id.tv_letter_overlay);
        mLetterBar = (SideLetterBar) findViewById(R.id.side_letter_bar);
        mLetterBar.setOverlay(overlay);
        mLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // Jumps the city list to the row the adapter maps to the tapped letter.
                int position = mCityAdapter.getLetterPosition(letter);
                mListView.setSelection(position);
            }
        });

        // 初始化搜索相关
        searchBox = (EditText) findViewById(R.id.et_search);
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString();
                if (TextUtils.isEmpty(keyword)) {
                    clearBtn.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                    mResultListView.setVisibility(View.GONE);
                } else {
                    clearBtn.setVisibility(View.VISIBLE);
                    mResultListView.setVisibility(View.VISIBLE);
                    List<City> result = dbManager.searchCity(keyword);
                    // changeData is called only for a non-empty result; for a null or empty result
                    // the empty view is shown instead.
                    if (result == null || result.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        mResultAdapter.changeData(result);
                    }
                }
            }
        });
        emptyView = (ViewGroup) findViewById(R.id.empty_view);
        mResultListView = (ListView) findViewById(R.id.listview_search_result);
        mResultListView.setAdapter(mResultAdapter);
        mResultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                City data = mResultAdapter.getItem(position);
                // In multi-select mode a non-null result goes through onSelectCity with its cap
                // and duplicate checks; otherwise back closes in single-select mode, while a null
                // result in multi-select mode only sets isChange.
                if (data != null && TextUtils.isEmpty(single)) {
                    mCityClickListener.onSelectCity(data.getId(), data.getName());
                } else {
                    back(data);
                    isChange = true;
                }
            }
        });

        clearBtn = (ImageView) findViewById(R.id.iv_search_clear);
        clearBtn.setOnClickListener(this);

        Intent intent = getIntent();
        //是否是单选
        single = intent.getStringExtra("single");
        fiveCity = intent.getStringExtra("fiveCity");
        fiveCityCodes = intent.getStringExtra("fiveCityCodes");
        String from = intent.getStringExtra("from");
        // For an auto_order caller, max and the preselected names and codes come from other
        // extras; a missing max extra gives 0.
        if ("auto_order".equals(from)) {
            max = intent.getIntExtra("max", 0);
            fiveCity = intent.getStringExtra("cities");
            fiveCityCodes = intent.getStringExtra("city_code");
        }
        TextView tv_city_num = (TextView) findViewById(R.id.tv_city_num);
        tv_city_num.setText("选择地区，最多可选" + max + "个");


        if (!TextUtils.isEmpty(single)) {
            tv_more.setVisibility(View.GONE);
            ll_five_city.setVisibility(View.GONE);
        }
        // Names and codes are paired by index after splitting on commas, so both strings must list
        // the same number of entries in the same order; any exception here is caught and printed.
        try {
            //在五个城市GridView中显示
            if (!TextUtils.isEmpty(fiveCity)) {
                String[] cityNames = fiveCity.split(",");
                String[] cityCodes;
                if (!TextUtils.isEmpty(fiveCityCodes)) {
                    cityCodes = fiveCityCodes.split(",");
                } else {
                    cityCodes = regionCodes.split(",");
                }
                for (int i = 0; i < cityNames.length; i++) {
                    if (i < cityNames.length) {
                        citys.add(new CustomerSelectBean(cityNames[i], cityCodes[i]));
                    }
                }
                adapter = new FiveCitySelectAdapter(this, citys);
                gv_select_city.setAdapter(adapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A null city sets no result: single-select mode closes, multi-select mode does nothing. In
     * multi-select mode the result is set but the screen stays open.
     */
    private void back(City data) {
        if (data != null) {
            Intent intent = new Intent();
            // putExtra with a City compiles only because City is Parcelable or Serializable.
            intent.putExtra("address", data);
            this.setResult(Activity.RESULT_OK, intent);
            KLog.e("id---" + data.getId() + "---name---" + data.getName());
            //单选时直接关闭
            if (!TextUtils.isEmpty(single)) {
                CityPickerActivity.this.finish();
            }
        } else if (!TextUtils.isEmpty(single)) {
            finish();
        }
    }

    /**
     * Runs on the main thread for each CitySelectEvent received, removing a selected city whose
     * name matches and rebuilding the grid; as in onSelectCity, entries are matched by name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void citySelectEvent(CitySelectEvent citySelectEvent) {
        if (citySelectEvent != null) {
            String cityName = citySelectEvent.getCityName();
            for (int i = 0; i < citys.size(); i++) {
                if (cityName.equals(citys.get(i).getContent())) {
                    citys.remove(i);
                    adapter = new FiveCitySelectAdapter(CityPickerActivity.this, citys);
                    gv_select_city.setAdapter(adapter);
                    // Marking the change makes leaving ask through the save dialog.
                    isChange = true;
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled here; other keys keep their normal behaviour.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // The outer if has no braces, so the first else pairs with the isChange test and the
        // second with the single-select test.
        if (TextUtils.isEmpty(single))
            if (isChange) {
                SaveCitysDialog dialog = new SaveCitysDialog(CityPickerActivity.this);
                dialog.setCanceledOnTouchOutside(true);
                // The OK action only dismisses and finishes, so nothing is saved on this path and
                // the unsaved picks are dropped.
                dialog.setOnOkListener(new SaveCitysDialog.OnOkListener() {
                    @Override
                    public void onOk() {
                        dialog.dismiss();
                        CityPickerActivity.this.finish();
                    }
                });
                // Android cannot show a dialog for an activity that is already finishing, so it is
                // shown only while the activity is still live.
                if (!CityPickerActivity.this.isFinishing()) {
                    dialog.show();
                }
            } else {
                finish();
            }
        else {
            // In single-select mode, back returns cityNew. Until a location or reset sets it,
            // cityNew is null and back closes the screen with no result.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                back(cityNew);
            }
        }

        // Returning true consumes the back key, so the default back handling does not also finish
        // the activity.
        return true;

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search_clear:
                // Setting empty text also triggers afterTextChanged, which hides the same views.
                searchBox.setText("");
                clearBtn.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                mResultListView.setVisibility(View.GONE);
                break;
            case R.id.ll_back:
                // Mirrors the back-key handling in onKeyDown, so a change to one should be made in
                // both.
                if (TextUtils.isEmpty(single)) {
                    if (isChange) {
                        SaveCitysDialog dialog = new SaveCitysDialog(this);
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.setOnOkListener(new SaveCitysDialog.OnOkListener() {
                            @Override
                            public void onOk() {
                                dialog.dismiss();
                                CityPickerActivity.this.finish();
                            }
                        });
                        if (!CityPickerActivity.this.isFinishing()) {
                            dialog.show();
                        }
                    } else {
                        finish();
                    }
                } else {
                    back(cityNew);
                }
                break;
            case R.id.tv_more:
                if (citys == null || citys.size() == 0) {
                    Toast.makeText(this, "您没有选中相应的城市", Toast.LENGTH_SHORT).show();
                    return;
                }
                regionNames = "";
                regionCodes = "";
                if (citys != null && citys.size() > 0) {
                    // Example: citys holding (A,1) and (B,2) gives regionNames A,B and regionCodes
                    // 1,2, with no trailing comma after the last entry.
                    for (int i = 0; i < citys.size(); i++) {
                        CustomerSelectBean customerSelectBean = citys.get(i);
                        String content = customerSelectBean.getContent();
                        String code = customerSelectBean.getCode();
                        KLog.e("content---" + content);
                        if (i == citys.size() - 1) {//最后一个
                            regionNames = regionNames + content;
                            regionCodes = regionCodes + code;
                        } else {
                            regionNames = regionNames + content + ",";
                            regionCodes = regionCodes + code + ",";
                        }
                    }
                }
                KLog.e("regionCodes---" + regionCodes);
                KLog.e("regionNames---" + regionNames);
                String from = this.getIntent().getStringExtra("from");
                // An auto_order caller gets the joined strings by EventBus and the screen closes
                // without persisting anything; any other caller goes through saveCitys.
                if ("auto_order".equals(from)) {
                    EventBus.getDefault().post(new CitySelectFotAutoOrderEvent(regionNames, regionCodes));
                    this.finish();
                } else {
                    saveCitys(regionNames);
                }
                break;
        }
    }

    private void saveCitys(String regionNames) {
        // With citys non-empty, regionCodes can be empty only for a single entry whose code is
        // empty, since each further entry adds a comma.
        if (!TextUtils.isEmpty(regionCodes)) {
            // With a non-empty token the names are saved on the server first; otherwise the choice
            // goes straight into UserInfo and the userInfo preferences.
            if (!TextUtils.isEmpty(UserInfo.token)) {
                saveCityInfoNames(regionNames);
            } else {
                UserInfo.regionNames = regionNames;
                UserInfo.regionCodes = regionCodes;

                SharedPreferences sp = this.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("regionCodes", regionCodes);
                editor.putString("regionNames", regionNames);
                // commit writes synchronously, so the values are stored before SettingCityEvent is
                // posted and the screen closes.
                editor.commit();
                SettingCityEvent settingCityEvent = new SettingCityEvent();
                EventBus.getDefault().post(settingCityEvent);
                this.finish();
            }
        } else {
            Toast.makeText(this, "您还未选择城市", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 保存选中的城市名称
     */
    private void saveCityInfoNames(final String regionNames) {
        RequestInter inter = new RequestInter(this);
        String url = Constants.XINDAIKE_CONSUME_URL + "updateRegionNames";
        Map<String, String> params = new HashMap<>();
        // Only names are sent; the codes are stored locally after the server accepts.
        params.put("regionNames", regionNames);
        inter.getData(url, true, params);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String response) {
                KLog.e(response);
                // Success is judged by the response text containing true anywhere, not by parsing
                // it.
                if (response.contains("true")) {
                    Toast.makeText(CityPickerActivity.this, "城市保存成功", Toast.LENGTH_SHORT).show();
                    if (!TextUtils.isEmpty(regionNames)) {
                        UserInfo.regionNames = regionNames;
                        // regionCodes is read from the field when the response arrives, not
                        // captured together with regionNames.
                        UserInfo.regionCodes = regionCodes;

                        SharedPreferences sp = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("regionCodes", regionCodes);
                        editor.putString("regionNames", regionNames);
                        editor.commit();
                        SettingCityEvent settingCityEvent = new SettingCityEvent();
                        EventBus.getDefault().post(settingCityEvent);
                    }
                    CityPickerActivity.this.finish();
                } else {
                    // On a failed reply, or on an error below, the screen stays open so the user
                    // can save again.
                    Toast.makeText(CityPickerActivity.this, "城市保存失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void parseErrorData(String response) {
                KLog.e(response);
                Toast.makeText(CityPickerActivity.this, "城市保存出错来了", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
