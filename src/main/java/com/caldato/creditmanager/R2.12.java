package com.caldato.creditmanager;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;

/**
 * All fields are static final ints with constant initializers, so javac copies each value into
 * every class that reads it. Changing a number here without recompiling those classes leaves them
 * holding the old value. Being constants, they also work as annotation arguments and switch case
 * labels.
 */
public final class R2 {

        /**
         * Color constants run contiguously from 1253 to 1271, which is 1271 − 1253 + 1 = 19
         * entries, ascending in name order. The range does not overlap the dimen range, so no
         * value here equals any value in dimen.
         */
        public static final class color {

        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 1253;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 1254;
        @ColorRes
        public static final int abc_btn_colored_borderless_text_material = 1255;
        @ColorRes
        public static final int abc_btn_colored_text_material = 1256;
        @ColorRes
        public static final int abc_color_highlight_material = 1257;
        @ColorRes
        public static final int abc_decor_view_status_guard = 1258;
        @ColorRes
        public static final int abc_decor_view_status_guard_light = 1259;
        @ColorRes
        public static final int abc_hint_foreground_material_dark = 1260;
        @ColorRes
        public static final int abc_hint_foreground_material_light = 1261;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 1262;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 1263;
        @ColorRes
        public static final int abc_primary_text_material_dark = 1264;
        @ColorRes
        public static final int abc_primary_text_material_light = 1265;
        @ColorRes
        public static final int abc_search_url_text = 1266;
        @ColorRes
        public static final int abc_search_url_text_normal = 1267;
        @ColorRes
        public static final int abc_search_url_text_pressed = 1268;
        @ColorRes
        public static final int abc_search_url_text_selected = 1269;
        @ColorRes
        public static final int abc_secondary_text_material_dark = 1270;
        @ColorRes
        public static final int abc_secondary_text_material_light = 1271;
    }

    /**
     * Dimen constants run contiguously from 1957 to 2230, which is 2230 − 1957 + 1 = 274 entries,
     * ascending in string order of the names. Keep the range disjoint from the color range so that
     * a value identifies exactly one field in this class.
     */
    public static final class dimen {

        @DimenRes
        public static final int mtrl_btn_text_btn_padding_left = 1957;
        @DimenRes
        public static final int mtrl_btn_text_btn_padding_right = 1958;
        @DimenRes
        public static final int mtrl_btn_text_size = 1959;
        @DimenRes
        public static final int mtrl_btn_z = 1960;
        @DimenRes
        public static final int mtrl_calendar_action_confirm_button_min_width = 1961;
        @DimenRes
        public static final int mtrl_calendar_action_height = 1962;
        @DimenRes
        public static final int mtrl_calendar_action_padding = 1963;
        @DimenRes
        public static final int mtrl_calendar_bottom_padding = 1964;
        @DimenRes
        public static final int mtrl_calendar_content_padding = 1965;
        @DimenRes
        public static final int mtrl_calendar_day_corner = 1966;
        @DimenRes
        public static final int mtrl_calendar_day_height = 1967;
        @DimenRes
        public static final int mtrl_calendar_day_horizontal_padding = 1968;
        @DimenRes
        public static final int mtrl_calendar_day_today_stroke = 1969;
        @DimenRes
        public static final int mtrl_calendar_day_vertical_padding = 1970;
        @DimenRes
        public static final int mtrl_calendar_day_width = 1971;
        @DimenRes
        public static final int mtrl_calendar_days_of_week_height = 1972;
        @DimenRes
        public static final int mtrl_calendar_dialog_background_inset = 1973;
        @DimenRes
        public static final int mtrl_calendar_header_content_padding = 1974;
        @DimenRes
        public static final int mtrl_calendar_header_content_padding_fullscreen = 1975;
        @DimenRes
        public static final int mtrl_calendar_header_divider_thickness = 1976;
        @DimenRes
        public static final int mtrl_calendar_header_height = 1977;
        @DimenRes
        public static final int mtrl_calendar_header_height_fullscreen = 1978;
        @DimenRes
        public static final int mtrl_calendar_header_selection_line_height = 1979;
        @DimenRes
        public static final int mtrl_calendar_header_text_padding = 1980;
        @DimenRes
        public static final int mtrl_calendar_header_toggle_margin_bottom = 1981;
        @DimenRes
        public static final int mtrl_calendar_header_toggle_margin_top = 1982;
        @DimenRes
        public static final int mtrl_calendar_landscape_header_width = 1983;
        @DimenRes
        public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 1984;
        @DimenRes
        public static final int mtrl_calendar_month_horizontal_padding = 1985;
        @DimenRes
        public static final int mtrl_calendar_month_vertical_padding = 1986;
        @DimenRes
        public static final int mtrl_calendar_navigation_bottom_padding = 1987;
        @DimenRes
        public static final int mtrl_calendar_navigation_height = 1988;
        @DimenRes
        public static final int mtrl_calendar_navigation_top_padding = 1989;
        @DimenRes
        public static final int mtrl_calendar_pre_l_text_clip_padding = 1990;
        @DimenRes
        public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 1991;
        @DimenRes
        public static final int mtrl_calendar_selection_text_baseline_to_bottom = 1992;
        @DimenRes
        public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 1993;
        @DimenRes
        public static final int mtrl_calendar_selection_text_baseline_to_top = 1994;
        @DimenRes
        public static final int mtrl_calendar_text_input_padding_top = 1995;
        @DimenRes
        public static final int mtrl_calendar_title_baseline_to_top = 1996;
        @DimenRes
        public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 1997;
        @DimenRes
        public static final int mtrl_calendar_year_corner = 1998;
        @DimenRes
        public static final int mtrl_calendar_year_height = 1999;
        @DimenRes
        public static final int mtrl_calendar_year_horizontal_padding = 2000;
        @DimenRes
        public static final int mtrl_calendar_year_vertical_padding = 2001;
        @DimenRes
        public static final int mtrl_calendar_year_width = 2002;
        @DimenRes
        public static final int mtrl_card_checked_icon_margin = 2003;
        @DimenRes
        public static final int mtrl_card_checked_icon_size = 2004;
        @DimenRes
        public static final int mtrl_card_corner_radius = 2005;
        @DimenRes
        public static final int mtrl_card_dragged_z = 2006;
        @DimenRes
        public static final int mtrl_card_elevation = 2007;
        @DimenRes
        public static final int mtrl_card_spacing = 2008;
        @DimenRes
        public static final int mtrl_chip_pressed_translation_z = 2009;
        @DimenRes
        public static final int mtrl_chip_text_size = 2010;
        @DimenRes
        public static final int mtrl_edittext_rectangle_top_offset = 2011;
        @DimenRes
        public static final int mtrl_exposed_dropdown_menu_popup_elevation = 2012;
        @DimenRes
        public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2013;
        @DimenRes
        public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 2014;
        @DimenRes
        public static final int mtrl_extended_fab_bottom_padding = 2015;
        @DimenRes
        public static final int mtrl_extended_fab_corner_radius = 2016;
        @DimenRes
        public static final int mtrl_extended_fab_disabled_elevation = 2017;
        @DimenRes
        public static final int mtrl_extended_fab_disabled_translation_z = 2018;
        @DimenRes
        public static final int mtrl_extended_fab_elevation = 2019;
        @DimenRes
        public static final int mtrl_extended_fab_end_padding = 2020;
        @DimenRes
        public static final int mtrl_extended_fab_end_padding_icon = 2021;
        @DimenRes
        public static final int mtrl_extended_fab_icon_size = 2022;
        @DimenRes
        public static final int mtrl_extended_fab_icon_text_spacing = 2023;
        @DimenRes
        public static final int mtrl_extended_fab_min_height = 2024;
        @DimenRes
        public static final int mtrl_extended_fab_min_width = 2025;
        @DimenRes
        public static final int mtrl_extended_fab_start_padding = 2026;
        @DimenRes
        public static final int mtrl_extended_fab_start_padding_icon = 2027;
        @DimenRes
        public static final int mtrl_extended_fab_top_padding = 2028;
        @DimenRes
        public static final int mtrl_extended_fab_translation_z_base = 2029;
        @DimenRes
        public static final int mtrl_extended_fab_translation_z_hovered_focused = 2030;
        @DimenRes
        public static final int mtrl_extended_fab_translation_z_pressed = 2031;
        @DimenRes
        public static final int mtrl_fab_elevation = 2032;
        @DimenRes
        public static final int mtrl_fab_min_touch_target = 2033;
        @DimenRes
        public static final int mtrl_fab_translation_z_hovered_focused = 2034;
        @DimenRes
        public static final int mtrl_fab_translation_z_pressed = 2035;
        @DimenRes
        public static final int mtrl_high_ripple_default_alpha = 2036;
        @DimenRes
        public static final int mtrl_high_ripple_focused_alpha = 2037;
        @DimenRes
        public static final int mtrl_high_ripple_hovered_alpha = 2038;
        @DimenRes
        public static final int mtrl_high_ripple_pressed_alpha = 2039;
        @DimenRes
        public static final int mtrl_large_touch_target = 2040;
        @DimenRes
        public static final int mtrl_low_ripple_default_alpha = 2041;
        @DimenRes
        public static final int mtrl_low_ripple_focused_alpha = 2042;
        @DimenRes
        public static final int mtrl_low_ripple_hovered_alpha = 2043;
        @DimenRes
        public static final int mtrl_low_ripple_pressed_alpha = 2044;
        @DimenRes
        public static final int mtrl_min_touch_target_size = 2045;
        @DimenRes
        public static final int mtrl_navigation_elevation = 2046;
        @DimenRes
        public static final int mtrl_navigation_item_horizontal_padding = 2047;
        @DimenRes
        public static final int mtrl_navigation_item_icon_padding = 2048;
        @DimenRes
        public static final int mtrl_navigation_item_icon_size = 2049;
        @DimenRes
        public static final int mtrl_navigation_item_shape_horizontal_margin = 2050;
        @DimenRes
        public static final int mtrl_navigation_item_shape_vertical_margin = 2051;
        @DimenRes
        public static final int mtrl_progress_circular_inset = 2052;
        @DimenRes
        public static final int mtrl_progress_circular_radius = 2053;
        @DimenRes
        public static final int mtrl_progress_indicator_full_rounded_corner_radius = 2054;
        @DimenRes
        public static final int mtrl_progress_indicator_size = 2055;
        @DimenRes
        public static final int mtrl_shape_corner_size_large_component = 2056;
        @DimenRes
        public static final int mtrl_shape_corner_size_medium_component = 2057;
        @DimenRes
        public static final int mtrl_shape_corner_size_small_component = 2058;
        @DimenRes
        public static final int mtrl_slider_halo_radius = 2059;
        @DimenRes
        public static final int mtrl_slider_label_padding = 2060;
        @DimenRes
        public static final int mtrl_slider_label_radius = 2061;
        @DimenRes
        public static final int mtrl_slider_label_square_side = 2062;
        @DimenRes
        public static final int mtrl_slider_thumb_elevation = 2063;
        @DimenRes
        public static final int mtrl_slider_thumb_radius = 2064;
        @DimenRes
        public static final int mtrl_slider_track_height = 2065;
        @DimenRes
        public static final int mtrl_slider_track_side_padding = 2066;
        @DimenRes
        public static final int mtrl_slider_track_top = 2067;
        @DimenRes
        public static final int mtrl_slider_widget_height = 2068;
        @DimenRes
        public static final int mtrl_snackbar_action_text_color_alpha = 2069;
        @DimenRes
        public static final int mtrl_snackbar_background_corner_radius = 2070;
        @DimenRes
        public static final int mtrl_snackbar_background_overlay_color_alpha = 2071;
        @DimenRes
        public static final int mtrl_snackbar_margin = 2072;
        @DimenRes
        public static final int mtrl_snackbar_message_margin_horizontal = 2073;
        @DimenRes
        public static final int mtrl_snackbar_padding_horizontal = 2074;
        @DimenRes
        public static final int mtrl_switch_thumb_elevation = 2075;
        @DimenRes
        public static final int mtrl_textinput_box_corner_radius_medium = 2076;
        @DimenRes
        public static final int mtrl_textinput_box_corner_radius_small = 2077;
        @DimenRes
        public static final int mtrl_textinput_box_label_cutout_padding = 2078;
        @DimenRes
        public static final int mtrl_textinput_box_stroke_width_default = 2079;
        @DimenRes
        public static final int mtrl_textinput_box_stroke_width_focused = 2080;
        @DimenRes
        public static final int mtrl_textinput_counter_margin_start = 2081;
        @DimenRes
        public static final int mtrl_textinput_end_icon_margin_start = 2082;
        @DimenRes
        public static final int mtrl_textinput_outline_box_expanded_padding = 2083;
        @DimenRes
        public static final int mtrl_textinput_start_icon_margin_end = 2084;
        @DimenRes
        public static final int mtrl_toolbar_default_height = 2085;
        @DimenRes
        public static final int mtrl_tooltip_arrowSize = 2086;
        @DimenRes
        public static final int mtrl_tooltip_cornerSize = 2087;
        @DimenRes
        public static final int mtrl_tooltip_minHeight = 2088;
        @DimenRes
        public static final int mtrl_tooltip_minWidth = 2089;
        @DimenRes
        public static final int mtrl_tooltip_padding = 2090;
        @DimenRes
        public static final int mtrl_transition_shared_axis_slide_distance = 2091;
        /**
         * navigationBarTitle_fontSize = 2092 falls between the mtrl_ and notification_ entries
         * because "na" sorts before "no". Mixed case in a name does not change its place here.
         */
        @DimenRes
        public static final int navigationBarTitle_fontSize = 2092;
        @DimenRes
        public static final int notification_action_icon_size = 2093;
        @DimenRes
        public static final int notification_action_text_size = 2094;
        @DimenRes
        public static final int notification_big_circle_margin = 2095;
        @DimenRes
        public static final int notification_content_margin_start = 2096;
        @DimenRes
        public static final int notification_large_icon_height = 2097;
        @DimenRes
        public static final int notification_large_icon_width = 2098;
        @DimenRes
        public static final int notification_main_column_padding_top = 2099;
        @DimenRes
        public static final int notification_media_narrow_margin = 2100;
        @DimenRes
        public static final int notification_right_icon_size = 2101;
        @DimenRes
        public static final int notification_right_side_padding_top = 2102;
        @DimenRes
        public static final int notification_small_icon_background_padding = 2103;
        @DimenRes
        public static final int notification_small_icon_size_as_large = 2104;
        @DimenRes
        public static final int notification_subtext_size = 2105;
        @DimenRes
        public static final int notification_top_pad = 2106;
        @DimenRes
        public static final int notification_top_pad_large_text = 2107;
        /**
         * The ocr_ entries 2108 to 2120 follow the notification_ block because "oc" sorts after
         * "no". Each is a separate constant; sharing the fontSize suffix gives them no shared
         * value.
         */
        @DimenRes
        public static final int ocr_flashlight_fontSize = 2108;
        @DimenRes
        public static final int ocr_manual_albumUpload_fontSize = 2109;
        @DimenRes
        public static final int ocr_manual_subtips_fontSize = 2110;
        @DimenRes
        public static final int ocr_manual_tips_fontSize = 2111;
        @DimenRes
        public static final int ocr_needtoagree_fontSize = 2112;
        @DimenRes
        public static final int ocr_result_confirmButton_fontSize = 2113;
        @DimenRes
        public static final int ocr_result_detail_fontSize = 2114;
        @DimenRes
        public static final int ocr_result_idName_fontSize = 2115;
        @DimenRes
        public static final int ocr_result_idNumber_fontSize = 2116;
        @DimenRes
        public static final int ocr_result_subtitle_fontSize = 2117;
        @DimenRes
        public static final int ocr_result_tips_fontSize = 2118;
        @DimenRes
        public static final int ocr_scanTips_fontSize = 2119;
        @DimenRes
        public static final int ocr_takePhotoButton_fontSize = 2120;
        @DimenRes
        public static final int side_letter_bar_letter_size = 2121;
        @DimenRes
        public static final int side_letter_bar_width = 2122;
        /**
         * size_10 = 2123 through size_64 = 2133 are 11 consecutive values. The number in each name
         * is part of the name only; 2133 bears no relation to 64.
         */
        @DimenRes
        public static final int size_10 = 2123;
        @DimenRes
        public static final int size_13 = 2124;
        @DimenRes
        public static final int size_14 = 2125;
        @DimenRes
        public static final int size_15 = 2126;
        @DimenRes
        public static final int size_16 = 2127;
        @DimenRes
        public static final int size_17 = 2128;
        @DimenRes
        public static final int size_18 = 2129;
        @DimenRes
        public static final int size_20 = 2130;
        @DimenRes
        public static final int size_24 = 2131;
        @DimenRes
        public static final int size_26 = 2132;
        @DimenRes
        public static final int size_64 = 2133;
        /**
         * sp_14 = 2134 sits between size_64 = 2133 and space_0_5 = 2135. "si" sorts before "sp",
         * and "sp_" before "spa" because '_' (0x5F) is below 'a' (0x61).
         */
        @DimenRes
        public static final int sp_14 = 2134;
        @DimenRes
        public static final int space_0_5 = 2135;
        @DimenRes
        public static final int space_1 = 2136;
        @DimenRes
        public static final int space_10 = 2137;
        @DimenRes
        public static final int space_11 = 2138;
        @DimenRes
        public static final int space_12 = 2139;
        @DimenRes
        public static final int space_13 = 2140;
        @DimenRes
        public static final int space_14 = 2141;
        @DimenRes
        public static final int space_15 = 2142;
        @DimenRes
        public static final int space_16 = 2143;
        @DimenRes
        public static final int space_17 = 2144;
        @DimenRes
        public static final int space_18 = 2145;
        @DimenRes
        public static final int space_19 = 2146;
        /**
         * space_2 = 2147 comes right after space_19 = 2146. Numbering follows the string order of
         * the names, not the numeric suffix: "space_2" sorts after "space_19" because '2' > '1' at
         * the first differing character. The sequence is dense and sorted, so inserting a name
         * here renumbers every constant after it.
         */
        @DimenRes
        public static final int space_2 = 2147;
        @DimenRes
        public static final int space_20 = 2148;
        @DimenRes
        public static final int space_21 = 2149;
        @DimenRes
        public static final int space_22 = 2150;
        @DimenRes
        public static final int space_23 = 2151;
        @DimenRes
        public static final int space_24 = 2152;
        @DimenRes
        public static final int space_25 = 2153;
        @DimenRes
        public static final int space_26 = 2154;
        @DimenRes
        public static final int space_27 = 2155;
        @DimenRes
        public static final int space_28 = 2156;
        @DimenRes
        public static final int space_29 = 2157;
        @DimenRes
        public static final int space_3 = 2158;
        @DimenRes
        public static final int space_30 = 2159;
        @DimenRes
        public static final int space_31 = 2160;
        @DimenRes
        public static final int space_32 = 2161;
        @DimenRes
        public static final int space_33 = 2162;
        @DimenRes
        public static final int space_34 = 2163;
        @DimenRes
        public static final int space_4 = 2164;
        @DimenRes
        public static final int space_5 = 2165;
        @DimenRes
        public static final int space_6 = 2166;
        @DimenRes
        public static final int space_7 = 2167;
        /**
         * space_7_5 = 2168 lies between space_7 = 2167 and space_8 = 2169. "space_7" is a prefix
         * of "space_7_5", so the shorter name sorts first.
         */
        @DimenRes
        public static final int space_7_5 = 2168;
        @DimenRes
        public static final int space_8 = 2169;
        @DimenRes
        public static final int space_9 = 2170;
        /**
         * The subtitle_ entries 2171 to 2174 follow space_9 = 2170, since "sp" < "su".
         */
        @DimenRes
        public static final int subtitle_corner_radius = 2171;
        @DimenRes
        public static final int subtitle_outline_width = 2172;
        @DimenRes
        public static final int subtitle_shadow_offset = 2173;
        @DimenRes
        public static final int subtitle_shadow_radius = 2174;
        /**
         * test_mtrl_calendar_day_cornerSize = 2175 is placed by its leading "t". Its value has no
         * tie to mtrl_calendar_day_corner = 1966.
         */
        @DimenRes
        public static final int test_mtrl_calendar_day_cornerSize = 2175;
        @DimenRes
        public static final int text_margin = 2176;
        @DimenRes
        public static final int text_size_10 = 2177;
        @DimenRes
        public static final int text_size_11 = 2178;
        @DimenRes
        public static final int text_size_12 = 2179;
        @DimenRes
        public static final int text_size_13 = 2180;
        @DimenRes
        public static final int text_size_14 = 2181;
        @DimenRes
        public static final int text_size_15 = 2182;
        @DimenRes
        public static final int text_size_16 = 2183;
        @DimenRes
        public static final int text_size_17 = 2184;
        @DimenRes
        public static final int text_size_18 = 2185;
        @DimenRes
        public static final int text_size_19 = 2186;
        @DimenRes
        public static final int text_size_20 = 2187;
        @DimenRes
        public static final int text_size_21 = 2188;
        @DimenRes
        public static final int text_size_22 = 2189;
        @DimenRes
        public static final int text_size_23 = 2190;
        @DimenRes
        public static final int text_size_24 = 2191;
        @DimenRes
        public static final int text_size_25 = 2192;
        @DimenRes
        public static final int text_size_26 = 2193;
        @DimenRes
        public static final int text_size_27 = 2194;
        @DimenRes
        public static final int text_size_28 = 2195;
        @DimenRes
        public static final int text_size_29 = 2196;
        @DimenRes
        public static final int text_size_30 = 2197;
        @DimenRes
        public static final int text_size_31 = 2198;
        @DimenRes
        public static final int text_size_32 = 2199;
        @DimenRes
        public static final int text_size_40 = 2200;
        /**
         * text_size_7 = 2201 follows text_size_40 = 2200. This is string order again: '7' > '4' at
         * the first differing character. The suffix says nothing about where the value falls.
         */
        @DimenRes
        public static final int text_size_7 = 2201;
        @DimenRes
        public static final int text_size_8 = 2202;
        @DimenRes
        public static final int text_size_9 = 2203;
        @DimenRes
        public static final int textandiconmargin = 2204;
        @DimenRes
        public static final int tooltip_corner_radius = 2205;
        @DimenRes
        public static final int tooltip_horizontal_padding = 2206;
        @DimenRes
        public static final int tooltip_margin = 2207;
        @DimenRes
        public static final int tooltip_precise_anchor_extra_offset = 2208;
        @DimenRes
        public static final int tooltip_precise_anchor_threshold = 2209;
        @DimenRes
        public static final int tooltip_vertical_padding = 2210;
        @DimenRes
        public static final int tooltip_y_offset_non_touch = 2211;
        @DimenRes
        public static final int tooltip_y_offset_touch = 2212;
        /**
         * The ucrop_ entries 2213 to 2226 are consecutive. Their place after tooltip_ comes from
         * "to" < "uc".
         */
        @DimenRes
        public static final int ucrop_default_crop_frame_stoke_width = 2213;
        @DimenRes
        public static final int ucrop_default_crop_grid_stoke_width = 2214;
        @DimenRes
        public static final int ucrop_height_crop_aspect_ratio_text = 2215;
        @DimenRes
        public static final int ucrop_height_divider_shadow = 2216;
        @DimenRes
        public static final int ucrop_height_horizontal_wheel_progress_line = 2217;
        @DimenRes
        public static final int ucrop_height_wrapper_controls = 2218;
        @DimenRes
        public static final int ucrop_height_wrapper_states = 2219;
        @DimenRes
        public static final int ucrop_margin_horizontal_wheel_progress_line = 2220;
        @DimenRes
        public static final int ucrop_margit_top_widget_text = 2221;
        @DimenRes
        public static final int ucrop_padding_crop_frame = 2222;
        @DimenRes
        public static final int ucrop_size_dot_scale_text_view = 2223;
        @DimenRes
        public static final int ucrop_size_wrapper_rotate_button = 2224;
        @DimenRes
        public static final int ucrop_text_size_widget_text = 2225;
        @DimenRes
        public static final int ucrop_width_horizontal_wheel_progress_line = 2226;
        /**
         * umeng_socialize_pad_window_height = 2227 precedes ..._width = 2228 because 'h' < 'w'.
         * Reordering these fields in the source does not change their values, which are written
         * out literally.
         */
        @DimenRes
        public static final int umeng_socialize_pad_window_height = 2227;
        @DimenRes
        public static final int umeng_socialize_pad_window_width = 2228;
        /**
         * user_logo_size_little = 2230 is the highest value in the class, and big = 2229 sorts
         * before it ('b' < 'l'). A name added after it would take 2231.
         */
        @DimenRes
        public static final int user_logo_size_big = 2229;
        @DimenRes
        public static final int user_logo_size_little = 2230;

    }

}
