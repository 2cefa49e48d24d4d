/*
 * Builds a customer filter screen with six single-choice groups: labels, demand amount, source,
 * creation time, last follow-up time and qualification (loan type). It shows them in a
 * three-column grid, with a full-width title row above each group. At start two requests run, one
 * for loan types and one for labels. Whichever handler runs once both lists are non-empty builds
 * the grid, and isAdd keeps that from happening twice. Earlier choices arrive in the "seletMap"
 * intent extra and pre-check matching items. Taps update both the items' selected flags and
 * seletMap. Reset clears both, and confirm posts a SelectEvent carrying seletMap on EventBus and
 * then closes.
 */
package com.caldato.creditmanager.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.adapter.SelectAdapter;
import com.caldato.creditmanager.bean.FollowRecordLabelBean;
import com.caldato.creditmanager.bean.LoanTypeBean;
import com.caldato.creditmanager.bean.TitleBean;
import com.caldato.creditmanager.bean.TypeInter;
import com.caldato.creditmanager.bean.TypeItemBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.event.SelectEvent;
import com.caldato.creditmanager.utils.klog.KLog;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 客户页自定义筛选
 */
public class CustomerSelectActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView recyclerView;
    private List<MultiItemEntity> datas = new ArrayList<>();
    private SelectAdapter adapter;
    private LinearLayout ll_dismiss;
    private Button btn_reset;
    private Button btn_confirm;
    /**
     * Each of the two startup requests has its own RequestInter and its own listener.
     */
    private RequestInter interType = new RequestInter(this);
    private RequestInter interLabel = new RequestInter(this);
    private RelativeLayout rl_button;
    /**
     * Set after the grid is first filled so the second response handler does not append the groups
     * again.
     */
    private boolean isAdd = false;
    /**
     * Keys are group types as decimal strings "0" to "5", and each value holds the selected items
     * of that group. A group toggled off keeps an empty set rather than losing its key.
     */
    private Map<String, HashSet<TypeInter>> seletMap = new HashMap<>();
    private List<String> listNeed = new ArrayList<>();
    private List<String> listSource = new ArrayList<>();
    private List<String> listCreateTime = new ArrayList<>();
    private List<String> listFollowTime = new ArrayList<>();
    /**
     * Stays null until the label response succeeds; the grid cannot be built before then.
     */
    private List<String> listLabel;
    /**
     * Stays null until the loan type response succeeds; it supplies the options for group 5.
     */
    private List<LoanTypeBean.DataBean.ListBean> listLoanType;
    /**
     * Replaced by a new list on each getAllSelectLableData call, so it only holds the most
     * recently built group.
     */
    private List<MultiItemEntity> typeItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_customer_layout);
        initView();
        initData();
        setListener();
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        ll_dismiss = findViewById(R.id.ll_dismiss);
        rl_button = findViewById(R.id.rl_button);
        btn_reset = findViewById(R.id.btn_reset);
        btn_confirm = findViewById(R.id.btn_confirm);
        // Three columns, so an option takes one cell and a title row takes all three.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        adapter = new SelectAdapter(datas);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(@NonNull GridLayoutManager gridLayoutManager, int viewType, int i) {
                //标题占满一行
                if (i < datas.size() && datas.get(i).getItemType() == 6) {
                    return 3;
                }
                return 1;
            }
        });

        // Items of types 0 to 5 all use single-choice handling; tapping a title row only refreshes
        // the list.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (position < datas.size()) {
                MultiItemEntity item = datas.get(position);
                if (item.getItemType() == 0) {//标签为单选
                    handlerSingleType(item);
                }
                if (item.getItemType() == 1) {//客户需求标签为单选
                    handlerSingleType(item);
                }

                if (item.getItemType() == 2) {//客户来源为单选
                    handlerSingleType(item);
                }
                if (item.getItemType() == 3) {//抢单创建时间为单选
                    handlerSingleType(item);
                }
                if (item.getItemType() == 4) {//最后跟进时间为单选
                    handlerSingleType(item);
                }
                if (item.getItemType() == 5) {//客户资质为单选
                    handlerSingleType(item);
                }
                // The whole list is redrawn because one tap can deselect another item in the same
                // group.
                adapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * 类型的单选
     *
     * @param item item
     */
    private void handlerSingleType(MultiItemEntity item) {
        // Title rows are TitleBean instances and are ignored here.
        if (item instanceof TypeItemBean) {
            TypeItemBean typeItem = (TypeItemBean) item;
            // The key format, the type as a string, matches the one getAllSelectLableData reads
            // for pre-selection.
            HashSet<TypeInter> typeSet = seletMap.get(typeItem.getItemType() + "");
            if (typeSet == null) {
                typeSet = new HashSet<>();
                seletMap.put(typeItem.getItemType() + "", typeSet);
            }
            // Items of the tapped group with the same content flip their flag, and all other items
            // of that group are deselected and removed from the set. Example: with "5万-10万"
            // selected, tapping "10万以上" removes the first and adds the second. Tapping "10万以上"
            // again leaves the group's set empty.
            for (int i = 0; i < datas.size(); i++) {
                MultiItemEntity multiItem = datas.get(i);
                if (item.getItemType() == multiItem.getItemType() && item.getItemType() == multiItem.getItemType()) {
                    TypeItemBean type = (TypeItemBean) multiItem;
                    if (type.getContent().equals(typeItem.getContent())) {
                        type.setSelected(!type.isSelected());
                        // The item is added and then removed if it just turned off, so the set
                        // follows the selected flag.
                        typeSet.add(type);
                        if (!type.isSelected()) {
                            typeSet.remove(type);
                        }
                    } else {
                        type.setSelected(false);
                        typeSet.remove(type);
                    }
                }
            }
        }
    }

    /**
     * 选择复位时的赋值
     *
     * @param item item
     */
    public void checkReset(MultiItemEntity item) {
        // Clears the selected flag on every item in this item's group; seletMap is left for
        // resetSelect to clear.
        if (item instanceof TypeItemBean) {
            TypeItemBean typeItem = (TypeItemBean) item;
            for (int i = 0; i < datas.size(); i++) {
                MultiItemEntity multiItem = datas.get(i);
                if (item.getItemType() == multiItem.getItemType()) {
                    TypeItemBean type = (TypeItemBean) multiItem;
                    type.setSelected(false);
                }
            }
        }

    }

    /**
     * 类型的多选
     *
     * @param item item
     */
    private void handlerMoreType(MultiItemEntity item) {
        // Flips only the given item's flag and does not touch seletMap.
        if (item instanceof TypeItemBean) {
            TypeItemBean typeItem = (TypeItemBean) item;
            typeItem.setSelected(!typeItem.isSelected());
        }
    }

    @Override
    public void initData() {
        // The extra may be absent. The instanceof test also rejects null, and the cast to the
        // map's type is unchecked.
        Serializable map = getIntent().getSerializableExtra("seletMap");
        KLog.e("tseletMap---" + map);
        if (map != null && map instanceof Map) {
            seletMap.putAll((Map<? extends String, ? extends HashSet<TypeInter>>) map);
        }
        // Fixed option texts for groups 1 to 4. They are filled here before either response
        // handler can build the grid.
        listNeed.add("1万-5万");
        listNeed.add("5万-10万");
        listNeed.add("10万以上");
        listSource.add("抢单客户");
        listSource.add("手动添加客户");
        listCreateTime.add("1个月内");
        listCreateTime.add("2个月内");
        listCreateTime.add("3个月内");
        listCreateTime.add("6个月内");
        listCreateTime.add("12个月内");
        listCreateTime.add("24个月内");
        listFollowTime.add("1个月内");
        listFollowTime.add("2个月内");
        listFollowTime.add("3个月内");
        listFollowTime.add("6个月内");
        listFollowTime.add("12个月内");
        listFollowTime.add("24个月内");

        // Both requests start together; the grid is built in whichever handler finds both lists
        // filled.
        getLoanType();
        getFollowRecordLable();

    }

    /**
     * 获取标签  /getAllLable
     */
    private void getFollowRecordLable() {
        String url = Constants.XINDAIKE_LOAN_URL + "getAllLable";
        interLabel.getData(url, false, null);
        interLabel.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {
            }

            @Override
            public void parseData(String result) {
                parseLableData(result);
            }

            @Override
            public void parseErrorData(String error) {
            }
        });
    }

    private void parseLableData(String result) {
        Gson gson = new Gson();
        FollowRecordLabelBean bean = gson.fromJson(result, FollowRecordLabelBean.class);
        if (bean.isSuccess()) {

            // The buttons become visible on any successful label response, even if the grid is not
            // built yet.
            rl_button.setVisibility(View.VISIBLE);
            listLabel = bean.getData().getList();
            // If either list is missing or empty, this handler builds nothing; the loan type
            // handler runs the same check.
            if (listLoanType == null || listLoanType.size() <= 0 || listLabel == null || listLabel.size() <= 0) {
                return;
            }
            if (isAdd) {
                return;
            }
            // Groups are appended in type order 0 to 5, each led by its title row.
            datas.addAll(getAllSelectLableData(9, 0, "标签"));
            datas.addAll(getAllSelectLableData(4, 1, "客户需求"));
            datas.addAll(getAllSelectLableData(2, 2, "客户来源"));
            datas.addAll(getAllSelectLableData(6, 3, "抢单/创建时间"));
            datas.addAll(getAllSelectLableData(6, 4, "最后跟进时间"));
            datas.addAll(getAllSelectLableData(5, 5, "客户资质"));
            adapter.notifyDataSetChanged();
            isAdd = true;
        }
    }

    /**
     * 获取贷款类型
     */
    private void getLoanType() {
        String getAllValueCreditTypeUrl = Constants.getAllLargeCreditType(this);
        interType.getData(getAllValueCreditTypeUrl, false, null);
        interType.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {
            }

            @Override
            public void parseData(String result) {
                parseTypeData(result);

            }

            @Override
            public void parseErrorData(String error) {
                KLog.e(error);
            }
        });

    }

    private void parseTypeData(String result) {
        Gson gson = new Gson();
        LoanTypeBean bean = gson.fromJson(result, LoanTypeBean.class);
        if (bean.isSuccess()) {
            listLoanType = bean.getData().getList();
            // Same gate as in parseLableData: both lists must be non-empty, and the grid must not
            // be built yet.
            if (listLoanType == null || listLoanType.size() <= 0 || listLabel == null || listLabel.size() <= 0) {
                return;
            }
            if (isAdd) {
                return;
            }
            datas.addAll(getAllSelectLableData(9, 0, "标签"));
            datas.addAll(getAllSelectLableData(4, 1, "客户需求"));
            datas.addAll(getAllSelectLableData(2, 2, "客户来源"));
            datas.addAll(getAllSelectLableData(6, 3, "抢单/创建时间"));
            datas.addAll(getAllSelectLableData(6, 4, "最后跟进时间"));
            datas.addAll(getAllSelectLableData(5, 5, "客户资质"));
            adapter.notifyDataSetChanged();
            isAdd = true;
        }
    }

    /**
     * Returns a title row (type 6, with subItemType set to the group) followed by one TypeItemBean
     * per option. An option is pre-selected when the group's saved set contains it. Group 5 uses
     * the loan type name as content and its code as the third argument, while the other groups
     * pass "". Example: type 3 gives one title row plus six time options, seven entries in all.
     */
    private List<MultiItemEntity> getAllSelectLableData(int side, int type, String title) {
        typeItems = new ArrayList<>();
        TitleBean titleBean = new TitleBean();
        titleBean.setItemType(6);
        titleBean.setSubItemType(type);
        titleBean.setContent(title);
        typeItems.add(titleBean);
        // Null when the caller passed no selection for this group, and then no option is
        // pre-selected.
        HashSet<TypeInter> set = seletMap.get(type + "");
        if (type == 0) {
            if (listLabel != null && listLabel.size() > 0) {
                for (int i = 0; i < listLabel.size(); i++) {
                    TypeItemBean bean = new TypeItemBean(type, listLabel.get(i), "");
                    typeItems.add(bean);
                    if (set != null) {
                        if (set.contains(bean)) {
                            bean.setSelected(true);
                        }
                    }
                }
            }
        } else if (type == 1) {
            for (int i = 0; i < listNeed.size(); i++) {
                TypeItemBean bean2 = new TypeItemBean(type, listNeed.get(i), "");
                typeItems.add(bean2);
                if (set != null) {
                    if (set.contains(bean2)) {
                        bean2.setSelected(true);
                    }
                }
            }

        } else if (type == 2) {
            for (int i = 0; i < listSource.size(); i++) {
                TypeItemBean bean3 = new TypeItemBean(type, listSource.get(i), "");
                typeItems.add(bean3);
                if (set != null) {
                    if (set.contains(bean3)) {
                        bean3.setSelected(true);
                    }
                }
            }
        } else if (type == 3) {
            for (int i = 0; i < listCreateTime.size(); i++) {
                TypeItemBean bean4 = new TypeItemBean(type, listCreateTime.get(i), "");
                typeItems.add(bean4);
                if (set != null) {
                    if (set.contains(bean4)) {
                        bean4.setSelected(true);
                    }
                }
            }
        } else if (type == 4) {
            for (int i = 0; i < listFollowTime.size(); i++) {
                TypeItemBean bean5 = new TypeItemBean(type, listFollowTime.get(i), "");
                typeItems.add(bean5);
                if (set != null) {
                    if (set.contains(bean5)) {
                        bean5.setSelected(true);
                    }
                }
            }
        } else if (type == 5) {
            if (listLoanType != null && listLoanType.size() > 0) {
                for (int i = 0; i < listLoanType.size(); i++) {
                    TypeItemBean bean6 = new TypeItemBean(type, listLoanType.get(i).getTypeName(), listLoanType.get(i).getTypeCode());
                    typeItems.add(bean6);
                    if (set != null) {
                        if (set.contains(bean6)) {
                            bean6.setSelected(true);
                        }
                    }
                }
            }
        }

        return typeItems;
    }

    /**
     * 预先选择
     *
     * @param itemBean itemBean
     * @return bean
     */
    private MultiItemEntity handlerPreSelect(TypeItemBean itemBean) {
        HashSet<TypeInter> typeSet = seletMap.get(itemBean.getItemType());
        if (typeSet != null) {
            if (typeSet.contains(itemBean)) {
                itemBean.setSelected(true);
            }
        }
        return itemBean;
    }

    @Override
    public void setListener() {
        ll_dismiss.setOnClickListener(this);
        btn_reset.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);

    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.activity_close);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_reset:
                resetSelect();
                break;
            case R.id.btn_confirm:   //保存所选条件
                SelectEvent selectEvent = new SelectEvent();
                // The current seletMap is sent, including any empty sets left by groups that were
                // toggled off.
                selectEvent.setSeletMap(seletMap);
                EventBus.getDefault().post(selectEvent);
                finish();
                break;
            // Closes without posting any event.
            case R.id.ll_dismiss:
                finish();

                break;
        }
    }

    /**
     * 重置选择
     */
    private void resetSelect() {
        // Clears the flags group by group; title rows (type 6) match no branch and are skipped.
        for (int i = 0; i < datas.size(); i++) {
            MultiItemEntity item = datas.get(i);

            if (item.getItemType() == 0) {//标签
                checkReset(item);
            }
            if (item.getItemType() == 1) {//客户需求
                checkReset(item);

            }

            if (item.getItemType() == 2) {//客户来源
                checkReset(item);

            }
            if (item.getItemType() == 3) {//抢单创建时间
                checkReset(item);

            }
            if (item.getItemType() == 4) {//最后跟进时间
                checkReset(item);

            }
            if (item.getItemType() == 5) {//客户资质
                checkReset(item);

            }
            adapter.notifyDataSetChanged();

        }

        // Cleared after the flags. Reset alone posts nothing, so confirm is needed to send the
        // empty selection.
        seletMap.clear();

    }
}
