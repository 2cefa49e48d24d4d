package com.caldato.creditmanager;

import androidx.annotation.AnimRes;
import androidx.annotation.ArrayRes;
import androidx.annotation.AttrRes;

/**
 * Holds int constants grouped by resource type, with one nested class per type, so a reference
 * reads as R2.anim.fade_in. Every field is static final and set from a literal, which makes each
 * one a constant expression. It can therefore be used as an annotation argument or a switch case
 * label, and javac copies the value into every class that reads it. Because of that copying, a
 * changed number here reaches a caller only after the caller is recompiled. A class compiled
 * against the old number keeps the old number.
 */
public final class R2 {
    /**
     * Values run from 1 to 98 with no gaps, in character-code order of the field names. For
     * example, abc_fade_in is 1, abc_fade_out is 2, and abc_tooltip_exit (12) comes before
     * activity_close (13). If a new name is inserted and the sequence is kept contiguous, every
     * later number shifts by one, including the array value that follows at 99. Each value must
     * stay unique within the class, because two fields with the same number cannot both be case
     * labels in one switch; that is a compile error.
     */
    public static final class anim {
        @AnimRes
        public static final int abc_fade_in = 1;
        @AnimRes
        public static final int abc_fade_out = 2;
        @AnimRes
        public static final int abc_grow_fade_in_from_bottom = 3;
        @AnimRes
        public static final int abc_popup_enter = 4;
        @AnimRes
        public static final int abc_popup_exit = 5;
        @AnimRes
        public static final int abc_shrink_fade_out_from_bottom = 6;
        @AnimRes
        public static final int abc_slide_in_bottom = 7;
        @AnimRes
        public static final int abc_slide_in_top = 8;
        @AnimRes
        public static final int abc_slide_out_bottom = 9;
        @AnimRes
        public static final int abc_slide_out_top = 10;
        @AnimRes
        public static final int abc_tooltip_enter = 11;
        @AnimRes
        public static final int abc_tooltip_exit = 12;
        @AnimRes
        public static final int activity_close = 13;
        @AnimRes
        public static final int activity_open = 14;
        @AnimRes
        public static final int alpha_enter = 15;
        @AnimRes
        public static final int alpha_exit = 16;
        @AnimRes
        public static final int anim_bottom_in = 17;
        @AnimRes
        public static final int anim_bottom_out = 18;
        @AnimRes
        public static final int anim_face_alpha_repeater = 19;
        @AnimRes
        public static final int anim_face_alpha_shotcut = 20;
        @AnimRes
        public static final int anim_face_bottom_in = 21;
        @AnimRes
        public static final int anim_face_bottom_out = 22;
        @AnimRes
        public static final int anim_face_circle_scale = 23;
        @AnimRes
        public static final int anim_face_left_in = 24;
        @AnimRes
        public static final int anim_face_left_out = 25;
        @AnimRes
        public static final int anim_face_nav_movein = 26;
        @AnimRes
        public static final int anim_face_result_icon_show = 27;
        @AnimRes
        public static final int anim_face_right_in = 28;
        @AnimRes
        public static final int anim_face_right_out = 29;
        @AnimRes
        public static final int anim_face_rotate_anti_clock = 30;
        @AnimRes
        public static final int anim_face_rotate_clock = 31;
        @AnimRes
        public static final int anim_face_scan_line_trans = 32;
        @AnimRes
        public static final int anim_face_scan_mask_scale = 33;
        @AnimRes
        public static final int anim_face_step_alpha = 34;
        @AnimRes
        public static final int anim_face_step_rotate = 35;
        @AnimRes
        public static final int anim_face_step_scale = 36;
        @AnimRes
        public static final int anim_face_step_trans = 37;
        @AnimRes
        public static final int anim_face_steptext_trans_in = 38;
        @AnimRes
        public static final int anim_face_steptext_trans_out = 39;
        @AnimRes
        public static final int anim_face_top_in = 40;
        @AnimRes
        public static final int anim_face_top_out = 41;
        @AnimRes
        public static final int anim_left_in = 42;
        @AnimRes
        public static final int anim_left_out = 43;
        @AnimRes
        public static final int anim_right_in = 44;
        @AnimRes
        public static final int anim_right_out = 45;
        @AnimRes
        public static final int anim_top_in = 46;
        @AnimRes
        public static final int anim_top_out = 47;
        @AnimRes
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 48;
        @AnimRes
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 49;
        @AnimRes
        public static final int btn_checkbox_to_checked_icon_null_animation = 50;
        @AnimRes
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 51;
        @AnimRes
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 52;
        @AnimRes
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 53;
        @AnimRes
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 54;
        @AnimRes
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 55;
        @AnimRes
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 56;
        @AnimRes
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 57;
        @AnimRes
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 58;
        @AnimRes
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 59;
        @AnimRes
        public static final int dd_mask_in = 60;
        @AnimRes
        public static final int dd_mask_out = 61;
        @AnimRes
        public static final int dd_menu_in = 62;
        @AnimRes
        public static final int dd_menu_out = 63;
        @AnimRes
        public static final int design_bottom_sheet_slide_in = 64;
        @AnimRes
        public static final int design_bottom_sheet_slide_out = 65;
        @AnimRes
        public static final int design_snackbar_in = 66;
        @AnimRes
        public static final int design_snackbar_out = 67;
        @AnimRes
        public static final int dialog_enter = 68;
        @AnimRes
        public static final int dialog_exit = 69;
        @AnimRes
        public static final int fade_in = 70;
        @AnimRes
        public static final int fade_out = 71;
        @AnimRes
        public static final int h_fragment_enter = 72;
        @AnimRes
        public static final int h_fragment_exit = 73;
        @AnimRes
        public static final int h_fragment_pop_enter = 74;
        @AnimRes
        public static final int h_fragment_pop_exit = 75;
        @AnimRes
        public static final int hide_to_bottom = 76;
        @AnimRes
        public static final int in_from_left = 77;
        @AnimRes
        public static final int in_from_right = 78;
        @AnimRes
        public static final int in_left_input = 79;
        @AnimRes
        public static final int in_left_output = 80;
        @AnimRes
        public static final int mtrl_bottom_sheet_slide_in = 81;
        @AnimRes
        public static final int mtrl_bottom_sheet_slide_out = 82;
        @AnimRes
        public static final int mtrl_card_lowers_interpolator = 83;
        @AnimRes
        public static final int no_anim = 84;
        @AnimRes
        public static final int out_to_left = 85;
        @AnimRes
        public static final int out_to_right = 86;
        @AnimRes
        public static final int pop_exit_no_anim = 87;
        @AnimRes
        public static final int popup_enter_alpha = 88;
        @AnimRes
        public static final int popup_exit_alpha = 89;
        @AnimRes
        public static final int realidentity_anim_face_scan_line_trans = 90;
        @AnimRes
        public static final int show_from_bottom = 91;
        @AnimRes
        public static final int top_in = 92;
        @AnimRes
        public static final int top_out = 93;
        @AnimRes
        public static final int ucrop_fade_in = 94;
        @AnimRes
        public static final int v_fragment_enter = 95;
        @AnimRes
        public static final int v_fragment_exit = 96;
        @AnimRes
        public static final int v_fragment_pop_enter = 97;
        @AnimRes
        public static final int v_fragment_pop_exit = 98;
    }
    /**
     * This class has a single entry. Its value, 99, continues directly after the last anim
     * constant (98), so anim and array share one numbering without overlap.
     */
    public static final class array {
        @ArrayRes
        public static final int super_mobile_model = 99;
    }
    /**
     * Values here start at 1021, not 100, and run without gaps to 1248, which is 228 entries. They
     * follow the same character-code order of names as anim. None of them collide with the anim
     * range 1 to 98 or with the array value 99. An int taken from any of the three classes
     * therefore names exactly one field, and any code that compares ids across these types would
     * depend on that separation.
     */
    public static final class attr {
        @AttrRes
        public static final int srlFinishDuration = 1021;
        @AttrRes
        public static final int srlFixedFooterViewId = 1022;
        @AttrRes
        public static final int srlFixedHeaderViewId = 1023;
        @AttrRes
        public static final int srlFloorDuration = 1024;
        @AttrRes
        public static final int srlFloorRage = 1025;
        @AttrRes
        public static final int srlFooterHeight = 1026;
        @AttrRes
        public static final int srlFooterInsetStart = 1027;
        @AttrRes
        public static final int srlFooterMaxDragRate = 1028;
        @AttrRes
        public static final int srlFooterTranslationViewId = 1029;
        @AttrRes
        public static final int srlFooterTriggerRate = 1030;
        @AttrRes
        public static final int srlHeaderHeight = 1031;
        @AttrRes
        public static final int srlHeaderInsetStart = 1032;
        @AttrRes
        public static final int srlHeaderMaxDragRate = 1033;
        @AttrRes
        public static final int srlHeaderTranslationViewId = 1034;
        @AttrRes
        public static final int srlHeaderTriggerRate = 1035;
        @AttrRes
        public static final int srlMaxRage = 1036;
        @AttrRes
        public static final int srlNormalColor = 1037;
        @AttrRes
        public static final int srlPrimaryColor = 1038;
        @AttrRes
        public static final int srlReboundDuration = 1039;
        @AttrRes
        public static final int srlRefreshRage = 1040;
        @AttrRes
        public static final int srlTextFailed = 1041;
        @AttrRes
        public static final int srlTextFinish = 1042;
        @AttrRes
        public static final int srlTextLoading = 1043;
        @AttrRes
        public static final int srlTextNothing = 1044;
        @AttrRes
        public static final int srlTextPulling = 1045;
        @AttrRes
        public static final int srlTextRefreshing = 1046;
        @AttrRes
        public static final int srlTextRelease = 1047;
        @AttrRes
        public static final int srlTextSecondary = 1048;
        @AttrRes
        public static final int srlTextSizeTime = 1049;
        @AttrRes
        public static final int srlTextSizeTitle = 1050;
        @AttrRes
        public static final int srlTextTimeMarginTop = 1051;
        @AttrRes
        public static final int srlTextUpdate = 1052;
        @AttrRes
        public static final int stackFromEnd = 1053;
        @AttrRes
        public static final int staggered = 1054;
        @AttrRes
        public static final int startIconCheckable = 1055;
        @AttrRes
        public static final int startIconContentDescription = 1056;
        @AttrRes
        public static final int startIconDrawable = 1057;
        @AttrRes
        public static final int startIconTint = 1058;
        @AttrRes
        public static final int startIconTintMode = 1059;
        @AttrRes
        public static final int state_above_anchor = 1060;
        @AttrRes
        public static final int state_collapsed = 1061;
        @AttrRes
        public static final int state_collapsible = 1062;
        @AttrRes
        public static final int state_dragged = 1063;
        @AttrRes
        public static final int state_liftable = 1064;
        @AttrRes
        public static final int state_lifted = 1065;
        @AttrRes
        public static final int statusBarBackground = 1066;
        @AttrRes
        public static final int statusBarForeground = 1067;
        @AttrRes
        public static final int statusBarScrim = 1068;
        @AttrRes
        public static final int strokeColor = 1069;
        @AttrRes
        public static final int strokeWidth = 1070;
        @AttrRes
        public static final int stuckShadowDrawable = 1071;
        @AttrRes
        public static final int stuckShadowHeight = 1072;
        @AttrRes
        public static final int subMenuArrow = 1073;
        /**
         * Follows subMenuArrow (1073) because ordering is by character code, so the uppercase 'M'
         * sorts before the lowercase 'm'.
         */
        @AttrRes
        public static final int submitBackground = 1074;
        @AttrRes
        public static final int subtitle = 1075;
        @AttrRes
        public static final int subtitleTextAppearance = 1076;
        @AttrRes
        public static final int subtitleTextColor = 1077;
        @AttrRes
        public static final int subtitleTextStyle = 1078;
        @AttrRes
        public static final int suffixText = 1079;
        @AttrRes
        public static final int suffixTextAppearance = 1080;
        @AttrRes
        public static final int suffixTextColor = 1081;
        @AttrRes
        public static final int suggestionRowLayout = 1082;
        @AttrRes
        public static final int swipeEnable = 1083;
        @AttrRes
        public static final int switchMinWidth = 1084;
        @AttrRes
        public static final int switchPadding = 1085;
        @AttrRes
        public static final int switchStyle = 1086;
        @AttrRes
        public static final int switchTextAppearance = 1087;
        @AttrRes
        public static final int tabBackground = 1088;
        @AttrRes
        public static final int tabContentStart = 1089;
        @AttrRes
        public static final int tabGravity = 1090;
        @AttrRes
        public static final int tabIconTint = 1091;
        @AttrRes
        public static final int tabIconTintMode = 1092;
        @AttrRes
        public static final int tabIndicator = 1093;
        @AttrRes
        public static final int tabIndicatorAnimationDuration = 1094;
        @AttrRes
        public static final int tabIndicatorColor = 1095;
        @AttrRes
        public static final int tabIndicatorFullWidth = 1096;
        @AttrRes
        public static final int tabIndicatorGravity = 1097;
        @AttrRes
        public static final int tabIndicatorHeight = 1098;
        @AttrRes
        public static final int tabInlineLabel = 1099;
        @AttrRes
        public static final int tabMaxWidth = 1100;
        @AttrRes
        public static final int tabMinWidth = 1101;
        @AttrRes
        public static final int tabMode = 1102;
        @AttrRes
        public static final int tabPadding = 1103;
        @AttrRes
        public static final int tabPaddingBottom = 1104;
        @AttrRes
        public static final int tabPaddingEnd = 1105;
        @AttrRes
        public static final int tabPaddingStart = 1106;
        @AttrRes
        public static final int tabPaddingTop = 1107;
        @AttrRes
        public static final int tabRippleColor = 1108;
        @AttrRes
        public static final int tabSelectedTextColor = 1109;
        @AttrRes
        public static final int tabStyle = 1110;
        @AttrRes
        public static final int tabTextAppearance = 1111;
        @AttrRes
        public static final int tabTextColor = 1112;
        @AttrRes
        public static final int tabUnboundedRipple = 1113;
        @AttrRes
        public static final int tag_gravity = 1114;
        @AttrRes
        public static final int targetId = 1115;
        @AttrRes
        public static final int telltales_tailColor = 1116;
        @AttrRes
        public static final int telltales_tailScale = 1117;
        @AttrRes
        public static final int telltales_velocityMode = 1118;
        @AttrRes
        public static final int textAllCaps = 1119;
        @AttrRes
        public static final int textAppearanceBody1 = 1120;
        @AttrRes
        public static final int textAppearanceBody2 = 1121;
        @AttrRes
        public static final int textAppearanceButton = 1122;
        @AttrRes
        public static final int textAppearanceCaption = 1123;
        @AttrRes
        public static final int textAppearanceHeadline1 = 1124;
        @AttrRes
        public static final int textAppearanceHeadline2 = 1125;
        @AttrRes
        public static final int textAppearanceHeadline3 = 1126;
        @AttrRes
        public static final int textAppearanceHeadline4 = 1127;
        @AttrRes
        public static final int textAppearanceHeadline5 = 1128;
        @AttrRes
        public static final int textAppearanceHeadline6 = 1129;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 1130;
        @AttrRes
        public static final int textAppearanceLineHeightEnabled = 1131;
        @AttrRes
        public static final int textAppearanceListItem = 1132;
        @AttrRes
        public static final int textAppearanceListItemSecondary = 1133;
        @AttrRes
        public static final int textAppearanceListItemSmall = 1134;
        @AttrRes
        public static final int textAppearanceOverline = 1135;
        @AttrRes
        public static final int textAppearancePopupMenuHeader = 1136;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 1137;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 1138;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 1139;
        @AttrRes
        public static final int textAppearanceSubtitle1 = 1140;
        @AttrRes
        public static final int textAppearanceSubtitle2 = 1141;
        @AttrRes
        public static final int textColorAlertDialogListItem = 1142;
        @AttrRes
        public static final int textColorSearchUrl = 1143;
        @AttrRes
        public static final int textEndPadding = 1144;
        @AttrRes
        public static final int textInputLayoutFocusedRectEnabled = 1145;
        @AttrRes
        public static final int textInputStyle = 1146;
        @AttrRes
        public static final int textLocale = 1147;
        @AttrRes
        public static final int textStartPadding = 1148;
        @AttrRes
        public static final int theme = 1149;
        @AttrRes
        public static final int themeLineHeight = 1150;
        @AttrRes
        public static final int thickness = 1151;
        @AttrRes
        public static final int thumbColor = 1152;
        @AttrRes
        public static final int thumbElevation = 1153;
        @AttrRes
        public static final int thumbRadius = 1154;
        @AttrRes
        public static final int thumbStrokeColor = 1155;
        @AttrRes
        public static final int thumbStrokeWidth = 1156;
        @AttrRes
        public static final int thumbTextPadding = 1157;
        @AttrRes
        public static final int thumbTint = 1158;
        @AttrRes
        public static final int thumbTintMode = 1159;
        @AttrRes
        public static final int tickColor = 1160;
        @AttrRes
        public static final int tickColorActive = 1161;
        @AttrRes
        public static final int tickColorInactive = 1162;
        @AttrRes
        public static final int tickMark = 1163;
        @AttrRes
        public static final int tickMarkTint = 1164;
        @AttrRes
        public static final int tickMarkTintMode = 1165;
        @AttrRes
        public static final int tickVisible = 1166;
        @AttrRes
        public static final int tint = 1167;
        @AttrRes
        public static final int tintMode = 1168;
        @AttrRes
        public static final int title = 1169;
        @AttrRes
        public static final int titleEnabled = 1170;
        @AttrRes
        public static final int titleMargin = 1171;
        @AttrRes
        public static final int titleMarginBottom = 1172;
        @AttrRes
        public static final int titleMarginEnd = 1173;
        @AttrRes
        public static final int titleMarginStart = 1174;
        @AttrRes
        public static final int titleMarginTop = 1175;
        /**
         * Comes after titleMarginTop (1175) rather than before titleMarginBottom, because the
         * uppercase 'T' has a lower character code than the lowercase 's'. A case-insensitive sort
         * would place these titleMargin fields in a different order.
         */
        @AttrRes
        public static final int titleMargins = 1176;
        @AttrRes
        public static final int titleTextAppearance = 1177;
        @AttrRes
        public static final int titleTextColor = 1178;
        @AttrRes
        public static final int titleTextStyle = 1179;
        @AttrRes
        public static final int toolbarId = 1180;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 1181;
        @AttrRes
        public static final int toolbarStyle = 1182;
        @AttrRes
        public static final int tooltipForegroundColor = 1183;
        @AttrRes
        public static final int tooltipFrameBackground = 1184;
        @AttrRes
        public static final int tooltipStyle = 1185;
        @AttrRes
        public static final int tooltipText = 1186;
        @AttrRes
        public static final int touchAnchorId = 1187;
        @AttrRes
        public static final int touchAnchorSide = 1188;
        @AttrRes
        public static final int touchRegionId = 1189;
        @AttrRes
        public static final int track = 1190;
        @AttrRes
        public static final int trackColor = 1191;
        @AttrRes
        public static final int trackColorActive = 1192;
        @AttrRes
        public static final int trackColorInactive = 1193;
        @AttrRes
        public static final int trackHeight = 1194;
        @AttrRes
        public static final int trackTint = 1195;
        @AttrRes
        public static final int trackTintMode = 1196;
        @AttrRes
        public static final int transitionDisable = 1197;
        @AttrRes
        public static final int transitionEasing = 1198;
        @AttrRes
        public static final int transitionFlags = 1199;
        @AttrRes
        public static final int transitionPathRotate = 1200;
        @AttrRes
        public static final int transitionShapeAppearance = 1201;
        @AttrRes
        public static final int triggerId = 1202;
        @AttrRes
        public static final int triggerReceiver = 1203;
        @AttrRes
        public static final int triggerSlack = 1204;
        @AttrRes
        public static final int ttcIndex = 1205;
        @AttrRes
        public static final int ucrop_artv_ratio_title = 1206;
        @AttrRes
        public static final int ucrop_artv_ratio_x = 1207;
        @AttrRes
        public static final int ucrop_artv_ratio_y = 1208;
        @AttrRes
        public static final int ucrop_aspect_ratio_x = 1209;
        @AttrRes
        public static final int ucrop_aspect_ratio_y = 1210;
        @AttrRes
        public static final int ucrop_dimmed_color = 1211;
        @AttrRes
        public static final int ucrop_frame_color = 1212;
        @AttrRes
        public static final int ucrop_frame_stroke_size = 1213;
        @AttrRes
        public static final int ucrop_grid_color = 1214;
        @AttrRes
        public static final int ucrop_grid_column_count = 1215;
        @AttrRes
        public static final int ucrop_grid_row_count = 1216;
        @AttrRes
        public static final int ucrop_grid_stroke_size = 1217;
        @AttrRes
        public static final int ucrop_oval_dimmed_layer = 1218;
        @AttrRes
        public static final int ucrop_show_frame = 1219;
        @AttrRes
        public static final int ucrop_show_grid = 1220;
        @AttrRes
        public static final int ucrop_show_oval_crop_frame = 1221;
        @AttrRes
        public static final int useCompatPadding = 1222;
        @AttrRes
        public static final int useMaterialThemeColors = 1223;
        @AttrRes
        public static final int valueTextColor = 1224;
        @AttrRes
        public static final int values = 1225;
        @AttrRes
        public static final int verticalOffset = 1226;
        @AttrRes
        public static final int viewInflaterClass = 1227;
        @AttrRes
        public static final int visibilityMode = 1228;
        @AttrRes
        public static final int voiceIcon = 1229;
        @AttrRes
        public static final int warmth = 1230;
        @AttrRes
        public static final int waveDecay = 1231;
        @AttrRes
        public static final int waveOffset = 1232;
        @AttrRes
        public static final int wavePeriod = 1233;
        @AttrRes
        public static final int waveShape = 1234;
        @AttrRes
        public static final int waveVariesBy = 1235;
        @AttrRes
        public static final int windowActionBar = 1236;
        @AttrRes
        public static final int windowActionBarOverlay = 1237;
        @AttrRes
        public static final int windowActionModeOverlay = 1238;
        @AttrRes
        public static final int windowFixedHeightMajor = 1239;
        @AttrRes
        public static final int windowFixedHeightMinor = 1240;
        @AttrRes
        public static final int windowFixedWidthMajor = 1241;
        @AttrRes
        public static final int windowFixedWidthMinor = 1242;
        @AttrRes
        public static final int windowMinWidthMajor = 1243;
        @AttrRes
        public static final int windowMinWidthMinor = 1244;
        @AttrRes
        public static final int windowNoTitle = 1245;
        @AttrRes
        public static final int yearSelectedStyle = 1246;
        @AttrRes
        public static final int yearStyle = 1247;
        /**
         * Last attr value. If numbering stays contiguous, an entry added after this name in
         * character-code order would take 1249, and an entry added before it would push this one
         * up to 1249.
         */
        @AttrRes
        public static final int yearTodayStyle = 1248;
    }
}
