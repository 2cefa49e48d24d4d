// Stand-in for the DatePicker of AndroidPicker (cn.qqtheme.framework:WheelPicker), which no registry
// serves: a bottom dialog with year, month and day wheels kept within the set range (the day wheel
// follows the month's length); submit calls the listener with "yyyy", "MM", "dd" texts.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import cn.qqtheme.framework.widget.WheelView;

public class DatePicker extends WheelPicker {

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    private int startYear = 2000, startMonth = 1, startDay = 1;
    private int endYear = 2050, endMonth = 12, endDay = 31;
    private int year, month, day;
    private int monthMin, dayMin;
    private int labelTextColor = Color.BLACK;
    private OnYearMonthDayPickListener onDatePickListener;
    private WheelView yearWheel, monthWheel, dayWheel;

    public DatePicker(Activity activity) {
        super(activity);
        Calendar today = Calendar.getInstance();
        year = today.get(Calendar.YEAR);
        month = today.get(Calendar.MONTH) + 1;
        day = today.get(Calendar.DAY_OF_MONTH);
    }

    public void setRangeStart(int startYear, int startMonth, int startDay) {
        this.startYear = startYear;
        this.startMonth = startMonth;
        this.startDay = startDay;
    }

    public void setRangeEnd(int endYear, int endMonth, int endDay) {
        this.endYear = endYear;
        this.endMonth = endMonth;
        this.endDay = endDay;
    }

    public void setSelectedItem(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /** Colour of the 年/月/日 labels. */
    public void setLabelTextColor(int labelTextColor) {
        this.labelTextColor = labelTextColor;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        onDatePickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        year = clamp(year, startYear, endYear);
        LinearLayout row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER_VERTICAL);
        yearWheel = makeWheel(texts(startYear, endYear), year - startYear);
        monthWheel = makeWheel(new String[]{""}, 0);
        dayWheel = makeWheel(new String[]{""}, 0);
        addColumn(row, yearWheel, "年");
        addColumn(row, monthWheel, "月");
        addColumn(row, dayWheel, "日");
        yearWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            year = startYear + newVal;
            refreshMonths();
        });
        monthWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            month = monthMin + newVal;
            refreshDays();
        });
        dayWheel.setOnValueChangedListener((picker, oldVal, newVal) -> day = dayMin + newVal);
        refreshMonths();
        return row;
    }

    private void addColumn(LinearLayout row, WheelView wheel, String label) {
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView tv = new TextView(activity);
        tv.setText(label);
        tv.setTextColor(labelTextColor);
        tv.setTextSize(textSize);
        row.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void refreshMonths() {
        monthMin = year == startYear ? startMonth : 1;
        int max = year == endYear ? endMonth : 12;
        month = clamp(month, monthMin, max);
        monthWheel.setItems(texts(monthMin, max), month - monthMin, !cycleDisable);
        refreshDays();
    }

    private void refreshDays() {
        dayMin = year == startYear && month == startMonth ? startDay : 1;
        int max = new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == endYear && month == endMonth) max = Math.min(max, endDay);
        day = clamp(day, dayMin, max);
        dayWheel.setItems(texts(dayMin, max), day - dayMin, !cycleDisable);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    private static String[] texts(int from, int to) {
        String[] texts = new String[to - from + 1];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.format(Locale.US, "%02d", from + i);
        }
        return texts;
    }

    @Override
    protected void onSubmit() {
        if (onDatePickListener != null) {
            onDatePickListener.onDatePicked(String.valueOf(year),
                    String.format(Locale.US, "%02d", month), String.format(Locale.US, "%02d", day));
        }
    }
}
