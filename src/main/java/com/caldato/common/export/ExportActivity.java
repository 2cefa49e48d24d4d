/*
 * Lets the user pick a start and end date and asks the server to create a customer export for that
 * range. Each of the two date TextViews carries the shown text plus year, month and day tags.
 * initView fills them with defaults, and initData may move the start back by a day count the
 * server sends. The date picker reads the tags to preselect a date and rewrites both text and tags
 * when a date is picked. submit parses the shown text back into dates, checks their order, and on
 * success opens the export list screen, which the "more" entry in the title bar also opens.
 */
package com.caldato.common.export;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.widget.WheelView;

import com.caldato.creditmanager.activity.BaseActivity;
import com.caldato.creditmanager.common.BaseData;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.ParseActivity;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.utils.klog.KLog;
import com.caldato.haoqidai.R;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ExportActivity extends BaseActivity {
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.tv_more)
    TextView tvMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_export);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        initTitle("导出客户");
        findViewById(R.id.ll_more).setVisibility(View.VISIBLE);
        tvMore.setText("我的报表");

        // The default start is 15 days before today and the end is today; if initData's request
        // succeeds, it replaces the start.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -15);
        tvTimeStart.setText(new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime()));
        tvTimeStart.setTag(R.id.tag_year, String.valueOf(cal.get(Calendar.YEAR)));
        // Calendar.MONTH is zero-based, so March reads 2 and the tag stores "3"; selectDate parses
        // these one-based string tags to preselect the picker.
        tvTimeStart.setTag(R.id.tag_month, String.valueOf(cal.get(Calendar.MONTH) + 1));
        tvTimeStart.setTag(R.id.tag_day, String.valueOf(cal.get(Calendar.DAY_OF_MONTH)));

        // Each Calendar.getInstance call reads the clock again, so the end text and its tags all
        // describe today.
        tvTimeEnd.setText(new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime()));
        tvTimeEnd.setTag(R.id.tag_year, String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
        tvTimeEnd.setTag(R.id.tag_month, String.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1));
        tvTimeEnd.setTag(R.id.tag_day, String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)));
    }

    @Override
    public void initData() {
        super.initData();
        // The server supplies a day count, and the start moves to that many days before today; for
        // example, day 30 gives a start thirty days back. Any parse failure is swallowed and
        // leaves the 15-day default in place.
        requestData(Constants.XINDAIKE_COMMON_PART + "largeCreditDealExport/getHideDay", new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String serverData) {
                try {
                    int day = new JSONObject(serverData).getJSONObject("data").getInt("day");
                    Calendar cal = Calendar.getInstance();
                    cal.add(Calendar.DATE, -day);
                    tvTimeStart.setText(new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime()));
                    tvTimeStart.setTag(R.id.tag_year, String.valueOf(cal.get(Calendar.YEAR)));
                    tvTimeStart.setTag(R.id.tag_month, String.valueOf(cal.get(Calendar.MONTH) + 1));
                    tvTimeStart.setTag(R.id.tag_day, String.valueOf(cal.get(Calendar.DAY_OF_MONTH)));
                } catch (Exception e) {

                }
            }

            @Override
            public void parseErrorData(String serverData) {

            }
        });
    }


    /**
     * A single handler serves all four bound views and switches on the clicked view's ID.
     */
    @OnClick({R.id.ll_start, R.id.ll_end, R.id.tv_export, R.id.ll_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_start:
                selectDate(true);
                break;
            case R.id.ll_end:
                selectDate(false);
                break;
            case R.id.ll_more:
                ParseActivity.toActivity(ExportActivity.this, ExportListActivity.class);
                break;
            case R.id.tv_export:
                submit();
                break;
        }
    }

    /**
     * Both dates are re-parsed from the shown text, not from the tags. A start later than the end
     * shows a message and sends nothing, while equal dates pass.
     */
    private void submit() {
        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        try {
            startCalendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(tvTimeStart.getText().toString()));
            endCalendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(tvTimeEnd.getText().toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (startCalendar.getTimeInMillis() > endCalendar.getTimeInMillis()) {
            showMessage("请正确选择时间范围！");
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The range covers whole days: a single selected day D is sent as D 00:00:00 to D
        // 23:59:59.
        map.put("startTime", tvTimeStart.getText().toString() + " 00:00:00");
        map.put("endTime", tvTimeEnd.getText().toString() + " 23:59:59");
        requestData(Constants.XINDAIKE_COMMON_PART + "largeCreditDealExport/insert", map, new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String serverData) {
                try {
                    BaseData mData = new Gson().fromJson(serverData, BaseData.class);
                    // Only a response whose success flag is set opens the list; in every case the
                    // raw response is logged.
                    if (mData != null && mData.isSuccess()) {
                        ParseActivity.toActivity(ExportActivity.this, ExportListActivity.class);
                    }
                } catch (Exception e) {
                }
                KLog.e(serverData);
            }

            @Override
            public void parseErrorData(String serverData) {
                KLog.e(serverData);
            }
        });
    }

    /**
     * Builds a picker limited to the range from the first day of 2015 to today and preselects the
     * date stored in the target view's tags. On a pick, it writes the new date into that same
     * view's text, colour and tags, so the next open and submit both see it.
     */
    private void selectDate(final boolean isStart) {
        DatePicker picker = new DatePicker(this);
        picker.setRangeStart(2015, 1, 1);
        picker.setRangeEnd(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH) + 1, Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        picker.setTopHeight(50);
        picker.setTopLineColor(getResources().getColor(R.color.gray_line));//分隔线
        picker.setTopLineHeight(1);
        picker.setLabelTextColor(getResources().getColor(R.color.application_text_color_black));
        picker.setCancelTextColor(getResources().getColor(R.color.application_text_color_black));
        picker.setCancelTextSize(14);
        picker.setSubmitTextColor(getResources().getColor(R.color.application_text_color_black));
        picker.setSubmitTextSize(14);
        picker.setTextColor(getResources().getColor(R.color.application_text_color_black), getResources().getColor(R.color.gray_line));
        WheelView.DividerConfig config = new WheelView.DividerConfig();
        config.setColor(getResources().getColor(com.yyydjk.library.R.color.gray));//线颜色
        config.setThick(0.5f);//线粗
        config.setAlpha(140);//透明度
        picker.setDividerConfig(config);
        picker.setCanceledOnTouchOutside(true);
        picker.setDividerRatio(1.0f);
        // The tags hold strings, so they are parsed here; the strings that onDatePicked stores are
        // parsed the same way the next time the picker opens.
        picker.setSelectedItem(Integer.parseInt((String) (isStart ? tvTimeStart : tvTimeEnd).getTag(R.id.tag_year)), Integer.parseInt((String) (isStart ? tvTimeStart : tvTimeEnd).getTag(R.id.tag_month)), Integer.parseInt((String) (isStart ? tvTimeStart : tvTimeEnd).getTag(R.id.tag_day)));
        picker.setCycleDisable(true);
        picker.setTextSize(16);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                if (isStart) {
                    // The text is built as year-month-day from the picker's strings, and submit
                    // later parses it with the yyyy-MM-dd pattern.
                    tvTimeStart.setText(year + "-" + month + "-" + day);
                    tvTimeStart.setTextColor(getColorRes(R.color.black_36));
                    tvTimeStart.setTag(R.id.tag_year, year);
                    tvTimeStart.setTag(R.id.tag_month, month);
                    tvTimeStart.setTag(R.id.tag_day, day);
                } else {
                    tvTimeEnd.setText(year + "-" + month + "-" + day);
                    tvTimeEnd.setTextColor(getColorRes(R.color.black_36));
                    tvTimeEnd.setTag(R.id.tag_year, year);
                    tvTimeEnd.setTag(R.id.tag_month, month);
                    tvTimeEnd.setTag(R.id.tag_day, day);
                }
            }
        });
        picker.show();
    }
}
