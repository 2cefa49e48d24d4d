package com.caldato.creditmanager.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldato.creditmanager.bean.City;

import java.util.List;
import java.util.Locale;

/**
 * City list of the city picker: a location row first, then every city under the letter of its
 * pinyin. Cities are expected in pinyin order. A city tap reports the city through both
 * onCityClick and onSelectCity (the screen uses whichever fits its mode); a tap on the location
 * row reports the located city the same way, or asks to locate again while none is known.
 */
public class CityListAdapter extends BaseAdapter {
    /**
     * Locate state: locating, the row shows the given city's name as its status text.
     */
    private static final int LOCATING = 111;
    /**
     * Locate state: located, the row shows the city and a tap picks it.
     */
    private static final int SUCCESS = 888;

    /**
     * Position 0 is always the location row, so city i sits at position i + 1.
     */
    private static final int VIEW_TYPE_LOCATE = 0;
    private static final int VIEW_TYPE_CITY = 1;

    private final Context context;
    private final List<City> cities;
    /**
     * Starts as LOCATING with no city, so the row shows "正在定位..." until updateLocateState is
     * called.
     */
    private int locateState = LOCATING;
    private City locatedCity;
    private OnCityClickListener onCityClickListener;

    public CityListAdapter(Context context, List<City> cities) {
        this.context = context;
        this.cities = cities;
    }

    public void setOnCityClickListener(OnCityClickListener listener) {
        this.onCityClickListener = listener;
    }

    /**
     * @param state LOCATING or SUCCESS
     * @param city  the located city, or for LOCATING a city whose name is the status text
     */
    public void updateLocateState(int state, City city) {
        this.locateState = state;
        this.locatedCity = city;
        notifyDataSetChanged();
    }

    /**
     * List position for a letter of the side bar: 0 for the location entry, otherwise the first
     * city whose letter is that one or, when there is none, the next letter that has cities.
     */
    public int getLetterPosition(String letter) {
        // A null list, a null letter or one that is not a single character scrolls to the top.
        if (cities == null || letter == null || letter.length() != 1) {
            return 0;
        }
        for (int i = 0; i < cities.size(); i++) {
            // Relies on pinyin order. With cities Anqing, Beijing, Dalian and the letter "C",
            // Dalian (index 2) is found and position 3 is returned.
            if (letterOf(cities.get(i)).compareTo(letter) >= 0) {
                return i + 1;
            }
        }
        // No letter at or after the requested one gives the last row. With no cities this is 0.
        return getCount() - 1;
    }

    private static String letterOf(City city) {
        String pinyin = city.getPinyin();
        // A city without pinyin goes under "#". Locale.ROOT keeps the uppercasing the same on
        // every device locale.
        return TextUtils.isEmpty(pinyin) ? "#" : pinyin.substring(0, 1).toUpperCase(Locale.ROOT);
    }

    @Override
    public int getCount() {
        // The extra row is the location entry, present even when there are no cities.
        return (cities == null ? 0 : cities.size()) + 1;
    }

    @Override
    public City getItem(int position) {
        // Position 0 can return null while no city has been located.
        return position == 0 ? locatedCity : cities.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? VIEW_TYPE_LOCATE : VIEW_TYPE_CITY;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Both row types are built the same way: a letter header above a name row.
        if (convertView == null) {
            holder = new ViewHolder();
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            holder.tv_letter = text(13, Color.parseColor("#999999"));
            holder.tv_letter.setBackgroundColor(Color.parseColor("#F5F5F5"));
            layout.addView(holder.tv_letter, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(28)));
            holder.tv_name = text(15, Color.parseColor("#333333"));
            layout.addView(holder.tv_name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(46)));
            convertView = layout;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (position == 0) {
            holder.tv_letter.setText("当前定位城市");
            holder.tv_letter.setVisibility(View.VISIBLE);
            if (locateState == SUCCESS && locatedCity != null) {
                holder.tv_name.setText(locatedCity.getName());
            } else {
                // While locating, the given city's name is the status text. With no city,
                // "正在定位..." shows, even after SUCCESS.
                holder.tv_name.setText(locatedCity == null ? "正在定位..." : locatedCity.getName());
            }
            // Click listeners are set again on every bind because rows are recycled. This one
            // reads the locate state at tap time.
            holder.tv_name.setOnClickListener(v -> {
                if (onCityClickListener == null) {
                    return;
                }
                if (locateState == SUCCESS && locatedCity != null) {
                    onCityClickListener.onCityClick(locatedCity.getId(), locatedCity.getName());
                    onCityClickListener.onSelectCity(locatedCity.getId(), locatedCity.getName());
                } else {
                    onCityClickListener.onLocateClick();
                }
            });
        } else {
            City city = cities.get(position - 1);
            String letter = letterOf(city);
            // The letter heads only the first city of its group.
            boolean first = position == 1 || !letter.equals(letterOf(cities.get(position - 2)));
            holder.tv_letter.setText(letter);
            // GONE rather than INVISIBLE, so rows without a header take no space for one.
            holder.tv_letter.setVisibility(first ? View.VISIBLE : View.GONE);
            holder.tv_name.setText(city.getName());
            holder.tv_name.setOnClickListener(v -> {
                if (onCityClickListener != null) {
                    onCityClickListener.onCityClick(city.getId(), city.getName());
                    onCityClickListener.onSelectCity(city.getId(), city.getName());
                }
            });
        }
        return convertView;
    }

    private TextView text(float sp, int color) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(dp(15), 0, dp(15), 0);
        return view;
    }

    private int dp(float value) {
        // Converts dp to whole pixels, e.g. dp(28) at density 2.0 is 56 px. The cast drops any
        // fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    class ViewHolder {
        TextView tv_letter;
        TextView tv_name;
    }

    public interface OnCityClickListener {
        /**
         * A city was tapped; the picker returns it.
         */
        void onCityClick(String code, String name);

        /**
         * The location row was tapped while no city is located.
         */
        void onLocateClick();

        /**
         * A city was tapped; the picker adds it to its selection.
         */
        void onSelectCity(String code, String name);
    }
}
