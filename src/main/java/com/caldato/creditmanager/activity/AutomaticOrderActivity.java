/*
 * Shows and saves the user's automatic order-dispatch settings as one list: a base row for cities
 * and order count at index 0 of workList, then saved filter rows, then a trailing row for adding a
 * filter. Loading is a chain of requests: initData fetches a description text, afterGetMessage
 * fetches the option lists, initSelectData builds the base row, and getAutoOrderInfo passes the
 * saved settings to restoreSaveData. Adapter callbacks change workList in place and refresh the
 * adapter, and saving or deleting a filter re-fetches the settings to rebuild the filter rows.
 * hasUndone allows only one open add or edit at a time, and autoBuyOpen decides whether base-row
 * changes are saved at once.
 */
package com.caldato.creditmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.picker.OptionPicker.OnOptionPickListener;
import cn.qqtheme.framework.widget.WheelView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.adapter.AutoOrderWorkAdapter;
import com.caldato.creditmanager.bean.AutoOrderBaseData;
import com.caldato.creditmanager.bean.AutoOrderCommonData;
import com.caldato.creditmanager.bean.AutoOrderData;
import com.caldato.creditmanager.bean.AutoOrderItem;
import com.caldato.creditmanager.bean.AutoOrderSaveData;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.event.AutoBuyChangeEvent;
import com.caldato.creditmanager.event.CitySelectFotAutoOrderEvent;
import com.caldato.creditmanager.utils.DialogUtil;
import com.caldato.creditmanager.utils.SimpleOptionDialogListener;
import com.caldato.creditmanager.utils.SpaceItemDecoration;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Receives row callbacks from AutoOrderWorkAdapter; each position it passes is an index into
 * workList, which the adapter displays.
 */
public class AutomaticOrderActivity extends BaseActivity implements AutoOrderWorkAdapter.AutoOrderWorkClickListener {

    private RecyclerView rvDetail;
    private TextView tvAction, tvState;
    private AutoOrderWorkAdapter autoOrderWorkAdapter;
    /**
     * Index 0 is always the AutoOrderBaseData row and later entries are AutoOrderCommonData, so
     * the casts throughout this class depend on that order.
     */
    private List<MultiItemEntity> workList;//整个列表的数据集
    /**
     * Copied from the server map in initSelectData, given to every new filter row, and used by
     * restoreSaveData to map a saved profession value back to its index.
     */
    private List<AutoOrderData.AutoOrderMapItem> professionList;//用于添加部分的jobNameList
    /**
     * Start empty; they are updated by the city event and by codes2Names, and cityCodes is what
     * the base-setting requests send as regionCodes.
     */
    private String cityNames = "", cityCodes = "";
    /**
     * Index 0 pairs with the value "share" and index 1 with "exclusive", both in onSelectBuyType
     * and in restoreSaveData.
     */
    private String[] arrayBuyType = {"只要共享派单", "只要独享派单"};
    /**
     * Index into the server's buySize list for the initial order count; a list with fewer than
     * three entries throws inside afterGetMessage's try block, which then closes the screen
     * through onErrorFinish.
     */
    private int defaultOrders = 2;//默认订单数量选项的下标
    /**
     * Shown when hasUndone blocks an edit or delete: it asks the user to save the filter currently
     * being edited first.
     */
    private String message = "当前有编辑中的筛选条件\n" +
            "请先保存编辑中的筛选条件！";
    /**
     * Set when a row is opened for adding or editing, cleared by onDeleteNewItem, and recomputed
     * by every restoreSaveData that finds saved data.
     */
    private boolean hasUndone = false;
    /**
     * Mirrors the server's flag from the last restore; while true, city and order-count changes
     * are saved immediately without closing the screen.
     */
    private boolean autoBuyOpen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_automatic_order);
        // initView must run first because it creates workList and the adapter that initData's
        // callbacks write into.
        initView();
        initData();
    }

    @Override
    public void initView() {
        rvDetail = findViewById(R.id.rv_poster);
        tvAction = findViewById(R.id.tv_action);
        tvState = findViewById(R.id.tv_auto_order_state);
        // Stays hidden until restoreSaveData reports auto-buy as open; tapping it sends the close
        // request.
        tvState.setVisibility(View.GONE);
        tvState.setOnClickListener(v -> closeAutoBuy());
        tvAction.setText("立即开启派单");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Opening requires a chosen city; saveBaseData(true) then sends the settings and closes
        // the screen on a response.
        findViewById(R.id.tv_action).setOnClickListener((View v) -> {
            AutoOrderBaseData baseData = (AutoOrderBaseData) workList.get(0);
            if (!baseData.getCityItem().isSelect()) {
                showMessage("请选择自动派单城市！");
                return;
            }
            saveBaseData(true);
        });
        workList = new ArrayList<>();
        rvDetail.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; initSelectData later hands the adapter workList itself through
        // setNewInstance.
        autoOrderWorkAdapter = new AutoOrderWorkAdapter(null, this);
        rvDetail.setAdapter(autoOrderWorkAdapter);
        rvDetail.addItemDecoration(new SpaceItemDecoration(true, true, getDimen(R.dimen.space_12),
                false, 0, false, 0, false, 0));
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initData() {
        // Fetches a description text for the adapter; success, parse failure and error all
        // continue to afterGetMessage, so this text is optional.
        requestData(Constants.IPADDRESS + "/creditUnion/generalDaoController/keyValueGet?key=autoBuyTimeDescription", null, new RequestInter.RequestListener() {
            @Override
            public void startLoading() {
                showLoading();
            }

            @Override
            public void parseData(String response) {
                dismissLoading();
                try {
                    JSONObject object = new JSONObject(response);
                    JSONObject dataObject = object.getJSONObject("data");
                    autoOrderWorkAdapter.setMessage(dataObject.getString("keyValue"));
                } catch (Exception e) {

                }
                afterGetMessage();
            }

            @Override
            public void parseErrorData(String response) {
                afterGetMessage();
            }
        });
    }

    private void afterGetMessage() {
        // Fetches the option lists for order count and profession; an unsuccessful flag, a parse
        // exception or a request error each end the screen through onErrorFinish.
        requestData(Constants.XINDAIKE_CONSUME_URL + "getAllAutoBuyFieldDescription", null, new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String response) {
                dismissLoading();
                try {
                    AutoOrderData data = new Gson().fromJson(response, AutoOrderData.class);
                    if (data.isSuccess()) {
                        initSelectData(data.getData().getMap());
                        return;
                    }
                } catch (Exception e) {

                }
                onErrorFinish();
            }

            @Override
            public void parseErrorData(String response) {
                onErrorFinish();
            }
        });
    }

    /**
     * finish is overridden below, so this exit also posts AutoBuyChangeEvent.
     */
    private void onErrorFinish() {
        showMessage("获取数据失败！");
        finish();
    }

    @Override
    public void onAddNewItem(int position) {
        // Switches the row at position to type 3 and marks an open edit; nothing is sent until the
        // row is saved.
        AutoOrderCommonData data = (AutoOrderCommonData) workList.get(position);
        data.setType(3);
        autoOrderWorkAdapter.notifyDataSetChanged();
        hasUndone = true;
    }

    @Override
    public void onDeleteNewItem(int position) {
        // Cancels an add locally by returning the row to type 2; no request is made.
        hasUndone = false;
        AutoOrderCommonData data = (AutoOrderCommonData) workList.get(position);
        data.setType(2);
        autoOrderWorkAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSaveNewItem(int position) {
        // New and existing rows share one save path, which sends the row's id as it stands.
        saveItemFilter(position);
    }

    @Override
    public void onSaveItem(int position) {
        saveItemFilter(position);
    }

    @Override
    public void onEditItem(int position) {
        // Only one row may be open at a time, so a second edit is refused while hasUndone is set.
        if (hasUndone) {
            showMessage(message);
            return;
        }
        // The last entry removed here is the trailing add row, which restoreSaveData always
        // appends; the re-fetch after saving rebuilds it.
        hasUndone = true;
        ((AutoOrderCommonData) workList.get(position)).setType(4);
        //编辑筛选条件时将原本的添加意向的item删除，编辑完保存后再把item添加回来
        workList.remove(workList.size() - 1);
        autoOrderWorkAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDeleteItem(int position) {
        if (hasUndone) {
            showMessage(message);
            return;
        }
        //当只有2个一个基础条件一个筛选条件时，阻止删除
        if (workList.size() == 3 && position == 1) {
            // workList of size 3 means base row, one filter and the add row, so position 1 is the
            // only filter.
            showMessage("至少要有一个筛选条件存在！");
            return;
        }
        // The row is deleted on the server only when the left button is pressed; the right button
        // does nothing.
        DialogUtil.showNormalOptionDialog(mContext, "提示", "确定要删除该筛选条件吗？", "确定", getColorRes(R.color.footer_text_color_selected), "取消", getColorRes(R.color.black),
                new SimpleOptionDialogListener() {
                    @Override
                    public void onLeftClick() {
                        deleteItem(position);
                    }

                    @Override
                    public void onRightClick() {

                    }
                });
    }

    @Override
    public void onSelectCity() {
        // Opens the city picker with at most 3 cities and the current names and codes preselected;
        // the result comes back as a CitySelectFotAutoOrderEvent, not an activity result.
        Intent intent = new Intent(this, CityPickerActivity.class);
        intent.putExtra("from", "auto_order");
        intent.putExtra("max", 3);
        intent.putExtra("cities", cityNames);
        intent.putExtra("city_code", cityCodes);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void citySelectEvent(CitySelectFotAutoOrderEvent event) {
        // Marks the base row's city as chosen, which the open button checks, and saves the base
        // settings immediately only if auto-buy is already open.
        if (event != null) {
            cityNames = event.getCityName();
            cityCodes = event.getCityCode();
            ((AutoOrderBaseData) workList.get(0)).getCityItem().setShowText(cityNames);
            ((AutoOrderBaseData) workList.get(0)).getCityItem().setSelect(true);
            autoOrderWorkAdapter.notifyDataSetChanged();
            if (autoBuyOpen) {
                saveBaseData(false);
            }
        }
    }

    @Override
    public void onSelectOrderNum() {
        // The picker shows the display texts; the chosen index is also used in getSelectList to
        // find the value sent as buySize, and storing it preselects that entry next time.
        String[] arrayOrders = ((AutoOrderBaseData) workList.get(0)).getOrderNumItem().getArrays();
        showPicker(arrayOrders, ((AutoOrderBaseData) workList.get(0)).getOrderNumItem().getIndex(), new OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                ((AutoOrderBaseData) workList.get(0)).getOrderNumItem().setShowText(arrayOrders[index]);
                ((AutoOrderBaseData) workList.get(0)).getOrderNumItem().setValue(((AutoOrderBaseData) workList.get(0)).getOrderNumItem().getSelectList().get(index).getFieldValue());
                ((AutoOrderBaseData) workList.get(0)).getOrderNumItem().setIndex(index);
                autoOrderWorkAdapter.notifyDataSetChanged();
                if (autoBuyOpen) {
                    saveBaseData(false);
                }
            }
        });
    }

    @Override
    public void onSelectWork(int position) {
        // Changes only the local row; the profession value reaches the server when the row is
        // saved.
        String[] arrayWork = ((AutoOrderCommonData) workList.get(position)).getWorkItem().getArrays();
        showPicker(arrayWork, ((AutoOrderCommonData) workList.get(position)).getWorkItem().getIndex(), new OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                ((AutoOrderCommonData) workList.get(position)).getWorkItem().setIndex(index);
                ((AutoOrderCommonData) workList.get(position)).getWorkItem().setShowText(arrayWork[index]);
                ((AutoOrderCommonData) workList.get(position)).getWorkItem().setValue(((AutoOrderCommonData) workList.get(position)).getWorkItem().getSelectList().get(index).getFieldValue());
                ((AutoOrderCommonData) workList.get(position)).getWorkItem().setSelect(true);
                autoOrderWorkAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onSelectMoreType(int position, int index, boolean isChecked) {
        // Caps the extra conditions at two per row: with two already counted, checking an
        // unselected one is refused, while unchecking a selected one passes because its isSelect
        // is true.
        AutoOrderCommonData data = (AutoOrderCommonData) workList.get(position);
        if (data.getCommonCount() >= 2) {//当一条件内已选满2个的时候
            if (!((AutoOrderItem) data.getMoreItem().get(index)).isSelect()) {//当又点击选择时
                showMessage("最多可选2项！");
                return;
            }
        }
        ((AutoOrderItem) ((AutoOrderCommonData) workList.get(position)).getMoreItem().get(index)).setSelect(isChecked);
        autoOrderWorkAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSelectBuyType(int position) {
        // Index 0 stores "share" and index 1 stores "exclusive" as the value that saveItemFilter
        // later sends as buyType.
        showPicker(arrayBuyType, ((AutoOrderCommonData) workList.get(position)).getBuyTypeItem().getIndex(), new OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                ((AutoOrderCommonData) workList.get(position)).getBuyTypeItem().setShowText(arrayBuyType[index]);
                ((AutoOrderCommonData) workList.get(position)).getBuyTypeItem().setIndex(index);
                ((AutoOrderCommonData) workList.get(position)).getBuyTypeItem().setValue(index == 0 ? "share" : "exclusive");
                ((AutoOrderCommonData) workList.get(position)).getBuyTypeItem().setSelect(true);
                autoOrderWorkAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 初始化
     */
    private void initSelectData(AutoOrderData.AutoOrderMap autoOrderMap) {
        // Rebuilds the list from scratch: a city item with value "-1", index 1 and nothing
        // selected, and an order-count item preset to buySize[defaultOrders]; the saved settings
        // are then fetched with needRefreshAll true.
        workList.clear();
        workList.add(new AutoOrderBaseData(new AutoOrderItem("", "-1", 1, false), new AutoOrderItem(autoOrderMap.getBuySize().get(defaultOrders).getFieldValue_description(), autoOrderMap.getBuySize().get(defaultOrders).getFieldValue(), defaultOrders, false, autoOrderMap.getBuySize())));
        professionList = new ArrayList<>();
        professionList.addAll(autoOrderMap.getProfession());
        autoOrderWorkAdapter.setNewInstance(workList);
        getAutoOrderInfo(true);
    }

    /**
     * 查询派单数据
     */
    private void getAutoOrderInfo(boolean needRefreshAll) {
        // needRefreshAll true restores the base row too; false, used after a save or delete, keeps
        // the local base row and rebuilds only the filter rows.
        requestData(Constants.XINDAIKE_CONSUME_URL + "getAutoBuySettingMyself", null, new RequestInter.RequestListener() {
            @Override
            public void startLoading() {
                showLoading();
            }

            @Override
            public void parseData(String response) {
                dismissLoading();
                try {
                    AutoOrderSaveData data = new Gson().fromJson(response, AutoOrderSaveData.class);
                    if (data.isSuccess()) {
                        restoreSaveData(data.getData().getItem(), needRefreshAll);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A response that is unsuccessful or fails to parse closes the screen, while a
                // request error only hides the loading view.
                onErrorFinish();
            }

            @Override
            public void parseErrorData(String response) {
                dismissLoading();
            }
        });
    }

    /**
     * 恢复保存过的数据, 之前没有保存过数据时显示添加按钮
     */
    private void restoreSaveData(AutoOrderSaveData.AutoOrderSaveDataItemDetail itemDetail, boolean needRefreshAll) {
        // With nothing saved, only the add row is appended; hasUndone and autoBuyOpen keep their
        // current values.
        if (itemDetail == null) {//第一次进入没有保存过数据的时候
            workList.add(new AutoOrderCommonData(2, professionList));
            autoOrderWorkAdapter.notifyDataSetChanged();
            tvState.setVisibility(View.GONE);
            tvAction.setVisibility(View.VISIBLE);
            tvAction.setText("立即开启派单");
            return;
        }
        if (needRefreshAll) {
            // Runs asynchronously, so the city text appears on the base row only when that
            // response arrives.
            codes2Names(itemDetail.getRegionCodes());
            if (!TextUtils.isEmpty(itemDetail.getBuySize())) {
                // Finds the option whose value matches the saved buySize; if none matches, the
                // default from initSelectData remains.
                for (int i = 0; i < ((AutoOrderBaseData) workList.get(0)).getOrderNumItem().getSelectList().size(); i++) {
                    if (((AutoOrderBaseData) workList.get(0)).getOrderNumItem().getSelectList().get(i).getFieldValue().equals(itemDetail.getBuySize())) {
                        ((AutoOrderBaseData) workList.get(0)).getOrderNumItem().setIndex(i);
                        ((AutoOrderBaseData) workList.get(0)).getOrderNumItem().setValue(itemDetail.getBuySize());
                        ((AutoOrderBaseData) workList.get(0)).getOrderNumItem().setShowText(((AutoOrderBaseData) workList.get(0)).getOrderNumItem().getSelectList().get(i).getFieldValue_description());
                        ((AutoOrderBaseData) workList.get(0)).getOrderNumItem().setSelect(true);
                    }
                }
            }
        } else {
            // Keeps the local base row, so unsaved city or count choices survive, and drops every
            // filter row so they can be rebuilt from the response.
            AutoOrderBaseData firstItem = (AutoOrderBaseData) workList.get(0);
            workList.clear();
            workList.add(firstItem);
        }

        if (itemDetail.getAutoBuyFilterList() != null && itemDetail.getAutoBuyFilterList().size() > 0) {
            for (int i = 0; i < itemDetail.getAutoBuyFilterList().size(); i++) {
                AutoOrderSaveData.AutoOrderSaveDataItemDetailListItem filterItem = itemDetail.getAutoBuyFilterList().get(i);
                // Each saved filter becomes a type 1 row that carries the server id, so later
                // saves and deletes address it.
                AutoOrderCommonData commonData = new AutoOrderCommonData(professionList);
                commonData.setType(1);
                commonData.setId(filterItem.getId());
                //设置选中的职业
                if (!TextUtils.isEmpty(filterItem.getProfession())) {
                    // If no profession option matches the saved value, the work item stays
                    // unselected.
                    for (int j = 0; j < professionList.size(); j++) {
                        if (filterItem.getProfession().equals(professionList.get(j).getFieldValue())) {
                            commonData.getWorkItem().setSelect(true);
                            commonData.getWorkItem().setShowText(professionList.get(j).getFieldValue_description());
                            commonData.getWorkItem().setValue(professionList.get(j).getFieldValue());
                            commonData.getWorkItem().setIndex(j);
                        }
                    }
                }
                //设置选中的派单类型
                commonData.getBuyTypeItem().setSelect(true);
                // Any value other than "share" is displayed as exclusive with index 1, while the
                // stored value keeps the raw server string.
                commonData.getBuyTypeItem().setShowText("share".equals(filterItem.getBuyType()) ? arrayBuyType[0] : arrayBuyType[1]);
                commonData.getBuyTypeItem().setValue(filterItem.getBuyType());
                commonData.getBuyTypeItem().setIndex("share".equals(filterItem.getBuyType()) ? 0 : 1);
                //设置选中的更多条件
                ((AutoOrderItem) commonData.getMoreItem().get(0)).setSelect("1".equals(filterItem.getSb_security()));
                ((AutoOrderItem) commonData.getMoreItem().get(1)).setSelect("1".equals(filterItem.getSb_fund()));
                ((AutoOrderItem) commonData.getMoreItem().get(2)).setSelect("1".equals(filterItem.getZy_insurance()));
                ((AutoOrderItem) commonData.getMoreItem().get(3)).setSelect("1".equals(filterItem.getCar()));
                ((AutoOrderItem) commonData.getMoreItem().get(4)).setSelect("1".equals(filterItem.getHouse()));
                ((AutoOrderItem) commonData.getMoreItem().get(5)).setSelect("1".equals(filterItem.getWld_money()));
                // Positions 0 to 5 of moreItem were filled from sb_security, sb_fund,
                // zy_insurance, car, house and wld_money, with "1" meaning selected;
                // saveItemFilter reads the same positions, so both orders must stay aligned.
                workList.add(commonData);
            }
        }
        // With no saved filters only the base row is left, so the new row opens as type 3 and
        // hasUndone is set; for example, two saved filters give size 3, a type 2 add row and
        // hasUndone false.
        hasUndone = workList.size() == 1;
        workList.add(new AutoOrderCommonData(workList.size() == 1 ? 3 : 2, professionList));
        autoOrderWorkAdapter.notifyDataSetChanged();
        // The server flag decides which bottom control shows: the close label while auto-buy is
        // open, the open button otherwise.
        autoBuyOpen = itemDetail.isAutoBuyOpen();
        tvState.setVisibility(autoBuyOpen ? View.VISIBLE : View.GONE);
        tvAction.setVisibility(autoBuyOpen ? View.GONE : View.VISIBLE);
        tvAction.setText("立即开启派单");
    }

    /**
     * 获取城市code对应的实际地名
     */
    private void codes2Names(String codes) {
        // Sends the codes and reads data.names; cityCodes changes only when parsing succeeds, and
        // errors leave the city row as it was.
        String requestUrl = Constants.XINDAIKE_SYSTEM_URL + "codes2Names";
        Map<String, String> params = new HashMap<>();
        params.put("codes", codes);
        requestData(requestUrl, params, new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    JSONObject dataObject = object.getJSONObject("data");
                    cityNames = dataObject.getString("names");
                    cityCodes = codes;
                    ((AutoOrderBaseData) workList.get(0)).getCityItem().setShowText(cityNames);
                    ((AutoOrderBaseData) workList.get(0)).getCityItem().setSelect(true);
                    autoOrderWorkAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            }

            @Override
            public void parseErrorData(String response) {

            }
        });
    }

    /**
     * 删除某一项筛选条件
     */
    private void deleteItem(int position) {
        // Any parsed response triggers a re-fetch without checking its content; a request error
        // leaves the list unchanged.
        String requestUrl = Constants.XINDAIKE_CONSUME_URL + "deleteAutoBuyFilter";
        Map<String, String> params = new HashMap<>();
        params.put("id", ((AutoOrderCommonData) workList.get(position)).getId());
        requestData(requestUrl, params, new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String response) {
                getAutoOrderInfo(false);
            }

            @Override
            public void parseErrorData(String response) {

            }
        });
    }

    /**
     * 保存某一项筛选
     */
    private void saveItemFilter(int position) {
        // Collects the row's current values; the re-fetch after the response runs restoreSaveData,
        // which recomputes hasUndone and restores the add row.
        AutoOrderCommonData data = (AutoOrderCommonData) workList.get(position);
        //保存选项的数据
        Map<String, String> params = new HashMap<>();
        params.put("id", data.getId());
        params.put("profession", data.getWorkItem().getValue());
        params.put("sb_security", ((AutoOrderItem) data.getMoreItem().get(0)).getCommonValue());
        params.put("sb_fund", ((AutoOrderItem) data.getMoreItem().get(1)).getCommonValue());
        params.put("zy_insurance", ((AutoOrderItem) data.getMoreItem().get(2)).getCommonValue());
        params.put("car", ((AutoOrderItem) data.getMoreItem().get(3)).getCommonValue());
        params.put("house", ((AutoOrderItem) data.getMoreItem().get(4)).getCommonValue());
        params.put("wld_money", ((AutoOrderItem) data.getMoreItem().get(5)).getCommonValue());
        params.put("buyType", data.getBuyTypeItem().getValue());
        requestData(Constants.XINDAIKE_CONSUME_URL + "setAutoBuyFilter", params, new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String response) {
                getAutoOrderInfo(false);
            }

            @Override
            public void parseErrorData(String response) {
                // Only hides the loading view, so the row stays open and hasUndone stays set.
                dismissLoading();
            }
        });
    }

    /**
     * Sends the same base fields as saveBaseData but with autoBuyOpen false, and closes the screen
     * on a response.
     */
    private void closeAutoBuy() {
        //保存基本数据
        Map<String, String> params = new HashMap<>();
        params.put("regionCodes", cityCodes);
        params.put("buySize", ((AutoOrderBaseData) workList.get(0)).getOrderNumItem().getValue());
        params.put("autoBuyOpen", String.valueOf(false));
        updateAutoBuy(true, params);
    }

    /**
     * 保存基本的自动派单设置
     */
    private void saveBaseData(boolean isClickOpen) {
        //保存基本数据
        Map<String, String> params = new HashMap<>();
        // Sends autoBuyOpen true; isClickOpen is true from the open button, which closes the
        // screen, and false for the immediate saves triggered by city or count changes.
        params.put("regionCodes", cityCodes);
        params.put("buySize", ((AutoOrderBaseData) workList.get(0)).getOrderNumItem().getValue());
        params.put("autoBuyOpen", String.valueOf(true));
        updateAutoBuy(isClickOpen, params);
    }

    private void updateAutoBuy(boolean isClickOpen, Map<String, String> params) {
        // The response body is not inspected; any parsed response counts as done, and isClickOpen
        // alone decides whether the screen closes.
        requestData(Constants.XINDAIKE_CONSUME_URL + "setAutoBuyNew", params, new RequestInter.RequestListener() {
            @Override
            public void startLoading() {
                showLoading();
            }

            @Override
            public void parseData(String response) {
                dismissLoading();
                if (isClickOpen) {
                    finish();
                }
            }

            @Override
            public void parseErrorData(String response) {
                dismissLoading();
            }
        });
    }

    @Override
    public void finish() {
        // Every exit posts AutoBuyChangeEvent first, including back, onErrorFinish and a
        // successful open or close, so subscribers hear of it each time.
        EventBus.getDefault().post(new AutoBuyChangeEvent());
        super.finish();
    }

    /**
     * 底部选择弹窗
     */
    private void showPicker(String[] items, int selectedIndex, OnOptionPickListener onOptionPickListener) {
        // Builds a bottom option wheel that preselects selectedIndex, does not wrap around, and
        // reports the picked index and text to the given listener.
        OptionPicker picker = new OptionPicker(this, items);
        picker.setTopHeight(50);
        picker.setTopLineColor(getResources().getColor(R.color.gray_line));
        picker.setTopLineHeight(1);
        picker.setCancelTextColor(getResources().getColor(R.color.application_text_color_black));
        picker.setCancelTextSize(14);
        picker.setSubmitTextColor(getResources().getColor(R.color.application_text_color_black));
        picker.setSubmitTextSize(14);
        picker.setTextColor(getResources().getColor(R.color.application_text_color_black), getResources().getColor(R.color.gray_line));
        picker.setItemWidth(240);
        WheelView.DividerConfig config = new WheelView.DividerConfig();
        config.setColor(getResources().getColor(R.color.gray));
        config.setThick(0.5f);
        config.setAlpha(140);
        picker.setDividerConfig(config);
        picker.setCanceledOnTouchOutside(true);
        picker.setDividerRatio(1.0f);
        picker.setSelectedIndex(selectedIndex);
        picker.setCycleDisable(true);
        picker.setTextSize(16);
        picker.setOnOptionPickListener(onOptionPickListener);
        picker.show();
    }
}
