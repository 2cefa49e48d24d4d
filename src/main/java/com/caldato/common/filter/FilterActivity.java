/*
 * Runs a filter panel that slides in from the right edge and edits three list filters kept in
 * static `UserInfo` fields: a "can buy" toggle, a multi-select grid of loan amounts, and an age
 * range. `initView` restores the current `UserInfo` values into the views, and `initData` loads
 * the amount options into `LoanMoneyAdapter`. Each view keeps its own pending state in its tag
 * until the user confirms. `submitInfo` then checks the age range, writes every value back to
 * `UserInfo`, posts an `OrderTypeEvent` and closes the screen.
 */
package com.caldato.common.filter;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.DoublePicker;
import cn.qqtheme.framework.widget.WheelView;

import com.caldato.crediteconomy.util.DensityUtil;
import com.caldato.creditmanager.activity.BaseActivity;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.event.OrderTypeEvent;
import com.caldato.creditmanager.utils.SpaceItemDecoration;
import com.caldato.haoqidai.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FilterActivity extends BaseActivity {

    @BindView(R.id.ll_tool_bar)
    LinearLayout llToolBar;
    @BindView(R.id.view_bg)
    View viewBg;
    @BindView(R.id.ll_base)
    LinearLayout llBase;
    @BindView(R.id.tv_filter_order)
    TextView tvFilterOrder;
    @BindView(R.id.rv_filter_money)
    RecyclerView rvFilterMoney;
    @BindView(R.id.tv_filter_age_small)
    TextView tvFilterAgeSmall;
    @BindView(R.id.tv_filter_age_big)
    TextView tvFilterAgeBig;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    private LoanMoneyAdapter adapter;

    /**
     * Age labels for both picker wheels, 43 entries where index i shows age 18 + i. The age views
     * store these indices in their tags, not the ages themselves.
     */
    List<String> times = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        for (int i = 18; i <= 60; i++) {
            times.add(i + "岁");
        }
        initStateBarView(true, findViewById(R.id.ll_tool_bar));
        // Pads the panel content down by the system status bar height when that dimension resource
        // exists, so the content starts below the status bar.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            int statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            llBase.setPadding(0, statusBarHeight, 0, 0);
        }
        // Tapping the dimmed area outside the panel slides it out and closes the screen.
        findViewById(R.id.view_bg).setOnClickListener(v -> closeView());
        rvFilterMoney.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new LoanMoneyAdapter();
        rvFilterMoney.setAdapter(adapter);
        rvFilterMoney.addItemDecoration(new SpaceItemDecoration(false, 0,
                true, getDimen(R.dimen.margin_5), true,
                getDimen(R.dimen.margin_5),
                true, getDimen(R.dimen.margin_10)));

        // Row clicks only toggle the selection inside the adapter. `UserInfo` is not touched until
        // `submitInfo` runs.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            this.adapter.onItemClick(position);
        });
        // The tag holds "1" when selected and "0" otherwise, so each click flips the toggle.
        tvFilterOrder.setOnClickListener(v -> updateOrderBuyView(!"1".equals(tvFilterOrder.getTag())));

        tvFilterAgeSmall.setOnClickListener(v -> showAgeSelectDialog());
        tvFilterAgeBig.setOnClickListener(v -> showAgeSelectDialog());
        // Reset writes the cleared values into `UserInfo` at once, without waiting for the confirm
        // button.
        tvReset.setOnClickListener(v -> {
            // 重置筛选
            adapter.resetMap();
            UserInfo.canBuy = false;
            UserInfo.loanMoney = null;
            UserInfo.startAge = -1;
            UserInfo.endAge = -1;

            updateOrderBuyView(UserInfo.canBuy);

            tvFilterAgeSmall.setTag(null);
            tvFilterAgeSmall.setText("最小年龄");
            // `updateOrderBuyView(false)` has just set the order tag to "0", so both age views
            // take the unselected colors and background here.
            tvFilterAgeSmall.setTextColor("1".equals(tvFilterOrder.getTag()) ? Color.WHITE : getColorRes(R.color.customer_select_text_color));
            tvFilterAgeSmall.setBackgroundResource("1".equals(tvFilterOrder.getTag()) ? R.drawable.customer_select_item_check : R.drawable.customer_select_item_unckeck);
            tvFilterAgeBig.setTag(null);
            tvFilterAgeBig.setText("最大年龄");
            tvFilterAgeBig.setTextColor(!"1".equals(tvFilterOrder.getTag()) ? getColorRes(R.color.customer_select_text_color) : Color.WHITE);
            tvFilterAgeBig.setBackgroundResource(!"1".equals(tvFilterOrder.getTag()) ? R.drawable.customer_select_item_unckeck : R.drawable.customer_select_item_check);
        });
        tvSure.setOnClickListener(v -> {
            submitInfo();
        });

        // Restores the last confirmed filter state. The age tags may hold -1, which `submitInfo`
        // and `showAgeSelectDialog` treat as "no age chosen".
        updateOrderBuyView(UserInfo.canBuy);
        tvFilterAgeSmall.setTag(UserInfo.startAge);
        tvFilterAgeBig.setTag(UserInfo.endAge);
        if (UserInfo.startAge >= 0 || UserInfo.endAge >= 0) {
            updateAgeView(UserInfo.startAge, UserInfo.endAge);
        }

        openView();
    }

    private void updateOrderBuyView(boolean selected) {
        // This tag is the only record of the toggle, and `submitInfo` and the reset handler read
        // it from here.
        tvFilterOrder.setTag(selected ? "1" : "0");
        tvFilterOrder.setTextColor(selected ? Color.WHITE : getColorRes(R.color.customer_select_text_color));
        tvFilterOrder.setBackgroundResource(selected ? R.drawable.customer_select_item_check : R.drawable.customer_select_item_unckeck);
    }

    @Override
    public void initData() {
        super.initData();
        // Fetches the amount options and hands the parsed list to the adapter. The adapter's
        // `setNewInstance` also reselects the amounts saved in `UserInfo.loanMoney`.
        requestData(Constants.XINDAIKE_SELECT_LIST + "getAllFieldDescription", new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String dataContent) {
                // Any parse failure, including a missing level in the JSON nesting that `getMoney`
                // reads, falls back to passing null to the adapter.
                try {
                    LoanMoney loanMoney = new Gson().fromJson(dataContent, LoanMoney.class);
                    adapter.setNewInstance(loanMoney.getMoney());
                } catch (Exception e) {
                    adapter.setNewInstance(null);
                }
            }

            @Override
            public void parseErrorData(String dataContent) {

            }
        });
    }

    private void submitInfo() {
        // A missing tag becomes -1, the same value the reset handler stores for "no age chosen".
        int startAge = tvFilterAgeSmall.getTag() != null ? (int) tvFilterAgeSmall.getTag() : -1;
        int endAge = tvFilterAgeBig.getTag() != null ? (int) tvFilterAgeBig.getTag() : -1;

        // The range is checked only when both ends are set. Indices follow age order, so start 10
        // (28岁) and end 5 (23岁) shows the message and keeps the screen open.
        if (startAge >= 0 && endAge >= 0 && startAge > endAge) {
            showMessage("请输入正确的年龄范围");
            return;
        }

        // `UserInfo` must be updated before the event is posted, so that any listener reading
        // `UserInfo` sees the new filter.
        UserInfo.canBuy = "1".equals(tvFilterOrder.getTag());
        UserInfo.loanMoney = adapter.getLoanFilter();
        UserInfo.startAge = startAge;
        UserInfo.endAge = endAge;
        EventBus.getDefault().post(new OrderTypeEvent());

        finish();
    }

    private void showAgeSelectDialog() {
        // Both wheels share the same 43 labels, so each picked index maps straight back into
        // `times`.
        DoublePicker picker = new DoublePicker(this, times, times);
        picker.setTopHeight(50);
        picker.setTopLineColor(getResources().getColor(R.color.gray_line));
        picker.setTopLineHeight(1);
        picker.setCancelTextColor(getResources().getColor(R.color.application_text_color_black));
        picker.setCancelTextSize(14);
        picker.setSubmitTextColor(getResources().getColor(R.color.application_text_color_black));
        picker.setSubmitTextSize(14);
        picker.setTextColor(getResources().getColor(R.color.application_text_color_black), getResources().getColor(R.color.gray_line));
        WheelView.DividerConfig config = new WheelView.DividerConfig();
        config.setColor(getResources().getColor(R.color.gray));
        config.setThick(0.5f);
        config.setAlpha(140);
        picker.setDividerConfig(config);
        picker.setCanceledOnTouchOutside(true);
        picker.setDividerRatio(1);
        // A null tag or -1 becomes wheel index 0, so the wheels start at 18岁. Index 0 itself also
        // falls through to 0.
        int startAge = tvFilterAgeSmall.getTag() != null ? (int) tvFilterAgeSmall.getTag() : 0;
        int endAge = tvFilterAgeBig.getTag() != null ? (int) tvFilterAgeBig.getTag() : 0;
        picker.setSelectedIndex(startAge > 0 ? startAge : 0, endAge > 0 ? endAge : 0);
        picker.setCycleDisable(true);
        picker.setTextSize(16);
        // The picker returns indices, and these are stored unchanged as the view tags.
        picker.setOnPickListener((startIndex, endIndex) -> {
            updateAgeView(startIndex, endIndex);
        });
        picker.show();
    }

    /**
     * Both arguments are indices into `times`, not ages: 0 displays "18岁" and 42 displays "60岁".
     */
    private void updateAgeView(int startAge, int endAge) {
        tvFilterAgeSmall.setTag(startAge);
        tvFilterAgeBig.setTag(endAge);
        tvFilterAgeSmall.setText(times.get(startAge));
        tvFilterAgeBig.setText(times.get(endAge));
        tvFilterAgeSmall.setTextColor(getColorRes(R.color.application_theme_blue));
        tvFilterAgeBig.setTextColor(getColorRes(R.color.application_theme_blue));
    }

    private void openView() {
        // Posting delays the work until after layout, so `getWidth` returns the measured width.
        // With a 1080 px screen and an 800 px panel, X animates from 1880 to 280, ending with the
        // panel's right edge on the screen edge.
        llBase.post(() -> {
            int width = llBase.getWidth();
            ValueAnimator animator = ValueAnimator.ofFloat(DensityUtil.getScreenWidth(this) + width, DensityUtil.getScreenWidth(this) - width);
            animator.setDuration(500);
            animator.setRepeatCount(0);
            animator.addUpdateListener(animation -> llBase.setX((float) animation.getAnimatedValue()));
            animator.start();
        });
    }

    private void closeView() {
        int width = llBase.getWidth();
        ValueAnimator animator = ValueAnimator.ofFloat(DensityUtil.getScreenWidth(this) - width, DensityUtil.getScreenWidth(this) + width);
        animator.setDuration(500);
        animator.setRepeatCount(0);
        animator.addUpdateListener(animation -> llBase.setX((float) animation.getAnimatedValue()));
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // `finish` runs 300 ms after the slide-out starts, before the 500 ms animation has
                // ended.
                llBase.postDelayed(() -> {
                    finish();
                }, 300);
            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.start();
    }

    @Override
    public void onBackPressedSupport() {
        closeView();
    }

    @Override
    public void finish() {
        super.finish();
        // Replaces the default activity exit transition with a fade.
        overridePendingTransition(R.anim.alpha_enter, R.anim.alpha_exit);
    }
}
