package com.caldato.creditmanager;

import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;

/**
 * Every field here is a static final int set from a literal, so each one is a compile-time
 * constant. The compiler copies the value into any class that uses it, which lets these ids appear
 * in annotation values and switch case labels. Code compiled against an old value keeps that old
 * value until it is recompiled.
 */
public final class R2 {
  /**
   * The values here run from 100 to 338 with no gaps, one per name, in ASCII name order. Uppercase
   * letters sort before '_', and '_' sorts before lowercase letters. A new name placed between two
   * existing ones has no free value unless every later entry is renumbered.
   */
  public static final class attr {
    @AttrRes public static final int actionBarDivider=100;
    @AttrRes public static final int actionBarItemBackground=101;
    @AttrRes public static final int actionBarPopupTheme=102;
    @AttrRes public static final int actionBarSize=103;
    @AttrRes public static final int actionBarSplitStyle=104;
    @AttrRes public static final int actionBarStyle=105;
    @AttrRes public static final int actionBarTabBarStyle=106;
    @AttrRes public static final int actionBarTabStyle=107;
    @AttrRes public static final int actionBarTabTextStyle=108;
    @AttrRes public static final int actionBarTheme=109;
    @AttrRes public static final int actionBarWidgetTheme=110;
    @AttrRes public static final int actionButtonStyle=111;
    @AttrRes public static final int actionDropDownStyle=112;
    @AttrRes public static final int actionLayout=113;
    @AttrRes public static final int actionMenuTextAppearance=114;
    @AttrRes public static final int actionMenuTextColor=115;
    @AttrRes public static final int actionModeBackground=116;
    @AttrRes public static final int actionModeCloseButtonStyle=117;
    @AttrRes public static final int actionModeCloseDrawable=118;
    @AttrRes public static final int actionModeCopyDrawable=119;
    @AttrRes public static final int actionModeCutDrawable=120;
    @AttrRes public static final int actionModeFindDrawable=121;
    @AttrRes public static final int actionModePasteDrawable=122;
    @AttrRes public static final int actionModePopupWindowStyle=123;
    @AttrRes public static final int actionModeSelectAllDrawable=124;
    @AttrRes public static final int actionModeShareDrawable=125;
    @AttrRes public static final int actionModeSplitBackground=126;
    @AttrRes public static final int actionModeStyle=127;
    @AttrRes public static final int actionModeWebSearchDrawable=128;
    @AttrRes public static final int actionOverflowButtonStyle=129;
    @AttrRes public static final int actionOverflowMenuStyle=130;
    @AttrRes public static final int actionProviderClass=131;
    @AttrRes public static final int actionTextColorAlpha=132;
    @AttrRes public static final int actionViewClass=133;
    @AttrRes public static final int activityChooserViewStyle=134;
    @AttrRes public static final int alertDialogButtonGroupStyle=135;
    @AttrRes public static final int alertDialogCenterButtons=136;
    @AttrRes public static final int alertDialogStyle=137;
    @AttrRes public static final int alertDialogTheme=138;
    @AttrRes public static final int alignContent=139;
    @AttrRes public static final int alignItems=140;
    @AttrRes public static final int allowStacking=141;
    /**
     * This short name shares its spelling with other resource kinds. Only the enclosing class
     * tells which kind of id is meant, so refer to it with the class prefix rather than a static
     * import of several nested classes.
     */
    @AttrRes public static final int alpha=142;
    @AttrRes public static final int alphabeticModifiers=143;
    @AttrRes public static final int altSrc=144;
    @AttrRes public static final int animate_relativeTo=145;
    @AttrRes public static final int animationMode=146;
    @AttrRes public static final int appBarLayoutStyle=147;
    @AttrRes public static final int applyMotionScene=148;
    @AttrRes public static final int arcMode=149;
    @AttrRes public static final int arrowHeadLength=150;
    @AttrRes public static final int arrowShaftLength=151;
    @AttrRes public static final int attributeName=152;
    @AttrRes public static final int autoCompleteTextViewStyle=153;
    @AttrRes public static final int autoSizeMaxTextSize=154;
    @AttrRes public static final int autoSizeMinTextSize=155;
    @AttrRes public static final int autoSizePresetSizes=156;
    @AttrRes public static final int autoSizeStepGranularity=157;
    @AttrRes public static final int autoSizeTextType=158;
    @AttrRes public static final int autoTransition=159;
    @AttrRes public static final int background=160;
    @AttrRes public static final int backgroundColor=161;
    @AttrRes public static final int backgroundInsetBottom=162;
    @AttrRes public static final int backgroundInsetEnd=163;
    @AttrRes public static final int backgroundInsetStart=164;
    @AttrRes public static final int backgroundInsetTop=165;
    @AttrRes public static final int backgroundOverlayColorAlpha=166;
    @AttrRes public static final int backgroundSplit=167;
    @AttrRes public static final int backgroundStacked=168;
    @AttrRes public static final int backgroundTint=169;
    @AttrRes public static final int backgroundTintMode=170;
    @AttrRes public static final int badgeGravity=171;
    @AttrRes public static final int badgeStyle=172;
    @AttrRes public static final int badgeTextColor=173;
    /**
     * All banner_ entries share one prefix and sit together only because of the name sort. Their
     * values, 174 to 193, are consecutive like the rest.
     */
    @AttrRes public static final int banner_aspectRatio=174;
    @AttrRes public static final int banner_contentBottomMargin=175;
    @AttrRes public static final int banner_indicatorGravity=176;
    @AttrRes public static final int banner_isNeedShowIndicatorOnOnlyOnePage=177;
    @AttrRes public static final int banner_isNumberIndicator=178;
    @AttrRes public static final int banner_numberIndicatorBackground=179;
    @AttrRes public static final int banner_numberIndicatorTextColor=180;
    @AttrRes public static final int banner_numberIndicatorTextSize=181;
    @AttrRes public static final int banner_pageChangeDuration=182;
    @AttrRes public static final int banner_placeholderDrawable=183;
    @AttrRes public static final int banner_pointAutoPlayAble=184;
    @AttrRes public static final int banner_pointAutoPlayInterval=185;
    @AttrRes public static final int banner_pointContainerBackground=186;
    @AttrRes public static final int banner_pointContainerLeftRightPadding=187;
    @AttrRes public static final int banner_pointDrawable=188;
    @AttrRes public static final int banner_pointLeftRightMargin=189;
    @AttrRes public static final int banner_pointTopBottomMargin=190;
    @AttrRes public static final int banner_tipTextColor=191;
    @AttrRes public static final int banner_tipTextSize=192;
    @AttrRes public static final int banner_transitionEffect=193;
    @AttrRes public static final int barLength=194;
    @AttrRes public static final int barrierAllowsGoneWidgets=195;
    @AttrRes public static final int barrierDirection=196;
    @AttrRes public static final int barrierMargin=197;
    @AttrRes public static final int behavior_autoHide=198;
    @AttrRes public static final int behavior_autoShrink=199;
    @AttrRes public static final int behavior_draggable=200;
    @AttrRes public static final int behavior_expandedOffset=201;
    @AttrRes public static final int behavior_fitToContents=202;
    @AttrRes public static final int behavior_halfExpandedRatio=203;
    @AttrRes public static final int behavior_hideable=204;
    @AttrRes public static final int behavior_overlapTop=205;
    @AttrRes public static final int behavior_peekHeight=206;
    @AttrRes public static final int behavior_saveFlags=207;
    @AttrRes public static final int behavior_skipCollapsed=208;
    @AttrRes public static final int borderWidth=209;
    @AttrRes public static final int borderlessButtonStyle=210;
    @AttrRes public static final int bottomAppBarStyle=211;
    @AttrRes public static final int bottomNavigationStyle=212;
    @AttrRes public static final int bottomSheetDialogTheme=213;
    @AttrRes public static final int bottomSheetStyle=214;
    @AttrRes public static final int boxBackgroundColor=215;
    @AttrRes public static final int boxBackgroundMode=216;
    @AttrRes public static final int boxCollapsedPaddingTop=217;
    @AttrRes public static final int boxCornerRadiusBottomEnd=218;
    @AttrRes public static final int boxCornerRadiusBottomStart=219;
    @AttrRes public static final int boxCornerRadiusTopEnd=220;
    @AttrRes public static final int boxCornerRadiusTopStart=221;
    @AttrRes public static final int boxStrokeColor=222;
    @AttrRes public static final int boxStrokeErrorColor=223;
    @AttrRes public static final int boxStrokeWidth=224;
    @AttrRes public static final int boxStrokeWidthFocused=225;
    @AttrRes public static final int brightness=226;
    @AttrRes public static final int buttonBarButtonStyle=227;
    @AttrRes public static final int buttonBarNegativeButtonStyle=228;
    @AttrRes public static final int buttonBarNeutralButtonStyle=229;
    @AttrRes public static final int buttonBarPositiveButtonStyle=230;
    @AttrRes public static final int buttonBarStyle=231;
    @AttrRes public static final int buttonCompat=232;
    @AttrRes public static final int buttonGravity=233;
    @AttrRes public static final int buttonIconDimen=234;
    @AttrRes public static final int buttonPanelSideLayout=235;
    @AttrRes public static final int buttonStyle=236;
    @AttrRes public static final int buttonStyleSmall=237;
    @AttrRes public static final int buttonTint=238;
    @AttrRes public static final int buttonTintMode=239;
    @AttrRes public static final int cardBackgroundColor=240;
    @AttrRes public static final int cardCornerRadius=241;
    @AttrRes public static final int cardElevation=242;
    @AttrRes public static final int cardForegroundColor=243;
    @AttrRes public static final int cardMaxElevation=244;
    @AttrRes public static final int cardPreventCornerOverlap=245;
    @AttrRes public static final int cardUseCompatPadding=246;
    @AttrRes public static final int cardViewStyle=247;
    @AttrRes public static final int chainUseRtl=248;
    @AttrRes public static final int checkboxStyle=249;
    @AttrRes public static final int checkedButton=250;
    @AttrRes public static final int checkedChip=251;
    @AttrRes public static final int checkedIcon=252;
    @AttrRes public static final int checkedIconEnabled=253;
    @AttrRes public static final int checkedIconMargin=254;
    @AttrRes public static final int checkedIconSize=255;
    @AttrRes public static final int checkedIconTint=256;
    @AttrRes public static final int checkedIconVisible=257;
    @AttrRes public static final int checkedTextViewStyle=258;
    @AttrRes public static final int chipBackgroundColor=259;
    @AttrRes public static final int chipCornerRadius=260;
    @AttrRes public static final int chipEndPadding=261;
    @AttrRes public static final int chipGroupStyle=262;
    @AttrRes public static final int chipIcon=263;
    @AttrRes public static final int chipIconEnabled=264;
    @AttrRes public static final int chipIconSize=265;
    @AttrRes public static final int chipIconTint=266;
    @AttrRes public static final int chipIconVisible=267;
    @AttrRes public static final int chipMinHeight=268;
    @AttrRes public static final int chipMinTouchTargetSize=269;
    @AttrRes public static final int chipSpacing=270;
    @AttrRes public static final int chipSpacingHorizontal=271;
    @AttrRes public static final int chipSpacingVertical=272;
    @AttrRes public static final int chipStandaloneStyle=273;
    @AttrRes public static final int chipStartPadding=274;
    @AttrRes public static final int chipStrokeColor=275;
    @AttrRes public static final int chipStrokeWidth=276;
    @AttrRes public static final int chipStyle=277;
    @AttrRes public static final int chipSurfaceColor=278;
    @AttrRes public static final int circleRadius=279;
    @AttrRes public static final int circularInset=280;
    @AttrRes public static final int circularRadius=281;
    /**
     * The civ_ entries use underscores inside the name, unlike the camel-case names around them.
     * The sort still places them by plain character order, after circularRadius.
     */
    @AttrRes public static final int civ_border_color=282;
    @AttrRes public static final int civ_border_overlay=283;
    @AttrRes public static final int civ_border_width=284;
    @AttrRes public static final int civ_circle_background_color=285;
    @AttrRes public static final int clickAction=286;
    @AttrRes public static final int closeIcon=287;
    @AttrRes public static final int closeIconEnabled=288;
    @AttrRes public static final int closeIconEndPadding=289;
    @AttrRes public static final int closeIconSize=290;
    @AttrRes public static final int closeIconStartPadding=291;
    @AttrRes public static final int closeIconTint=292;
    @AttrRes public static final int closeIconVisible=293;
    @AttrRes public static final int closeItemLayout=294;
    @AttrRes public static final int collapseContentDescription=295;
    @AttrRes public static final int collapseIcon=296;
    @AttrRes public static final int collapsedSize=297;
    @AttrRes public static final int collapsedTitleGravity=298;
    @AttrRes public static final int collapsedTitleTextAppearance=299;
    @AttrRes public static final int collapsingToolbarLayoutStyle=300;
    @AttrRes public static final int color=301;
    @AttrRes public static final int colorAccent=302;
    @AttrRes public static final int colorBackgroundFloating=303;
    @AttrRes public static final int colorButtonNormal=304;
    @AttrRes public static final int colorControlActivated=305;
    @AttrRes public static final int colorControlHighlight=306;
    @AttrRes public static final int colorControlNormal=307;
    @AttrRes public static final int colorError=308;
    @AttrRes public static final int colorOnBackground=309;
    @AttrRes public static final int colorOnError=310;
    @AttrRes public static final int colorOnPrimary=311;
    @AttrRes public static final int colorOnPrimarySurface=312;
    @AttrRes public static final int colorOnSecondary=313;
    @AttrRes public static final int colorOnSurface=314;
    @AttrRes public static final int colorPrimary=315;
    @AttrRes public static final int colorPrimaryDark=316;
    @AttrRes public static final int colorPrimarySurface=317;
    @AttrRes public static final int colorPrimaryVariant=318;
    @AttrRes public static final int colorSecondary=319;
    @AttrRes public static final int colorSecondaryVariant=320;
    @AttrRes public static final int colorSurface=321;
    @AttrRes public static final int colorSwitchThumbNormal=322;
    @AttrRes public static final int commitIcon=323;
    @AttrRes public static final int constraintSet=324;
    @AttrRes public static final int constraintSetEnd=325;
    @AttrRes public static final int constraintSetStart=326;
    /**
     * Here constraintSetStart (326) comes before constraint_referenced_ids (327), which comes
     * before constraints (328). 'S' sorts before '_', and '_' sorts before 's'. The numbering
     * follows this character order, not a case-insensitive one.
     */
    @AttrRes public static final int constraint_referenced_ids=327;
    @AttrRes public static final int constraints=328;
    @AttrRes public static final int content=329;
    @AttrRes public static final int contentDescription=330;
    @AttrRes public static final int contentInsetEnd=331;
    @AttrRes public static final int contentInsetEndWithActions=332;
    @AttrRes public static final int contentInsetLeft=333;
    @AttrRes public static final int contentInsetRight=334;
    @AttrRes public static final int contentInsetStart=335;
    @AttrRes public static final int contentInsetStartWithNavigation=336;
    @AttrRes public static final int contentPadding=337;
    @AttrRes public static final int contentPaddingBottom=338;
  }
  /**
   * These values start at 1249 and do not continue from the attr range. Every id in this file is
   * distinct across all nested classes. Two ids used as case labels in the same switch must stay
   * distinct or that switch will not compile.
   */
  public static final class bool {
    @BoolRes public static final int abc_action_bar_embed_tabs=1249;
    @BoolRes public static final int abc_allow_stacked_button_bar=1250;
    @BoolRes public static final int abc_config_actionMenuItemAllCaps=1251;
    @BoolRes public static final int mtrl_btn_textappearance_all_caps=1252;
  }
  /**
   * The color ids run from 1587 to 1678, one per name, in the same ASCII name order as the attr
   * block. No value here repeats one from attr or bool.
   */
  public static final class color {
    @ColorRes public static final int rpsdk_ab_face_color_alpha40white=1587;
    @ColorRes public static final int rpsdk_ab_face_dialog_content=1588;
    @ColorRes public static final int rpsdk_ab_face_dialog_negative=1589;
    @ColorRes public static final int rpsdk_ab_face_dialog_positive=1590;
    @ColorRes public static final int rpsdk_common_text=1591;
    @ColorRes public static final int rpsdk_common_text_light_dark_color=1592;
    @ColorRes public static final int rpsdk_detile_parent_normalbg=1593;
    @ColorRes public static final int rpsdk_gap_line=1594;
    @ColorRes public static final int rpsdk_gray_a30=1595;
    @ColorRes public static final int rpsdk_gray_light=1596;
    @ColorRes public static final int rpsdk_identity_primary=1597;
    @ColorRes public static final int rpsdk_identity_white=1598;
    @ColorRes public static final int rpsdk_orange=1599;
    @ColorRes public static final int rpsdk_transparency_65=1600;
    @ColorRes public static final int rpsdk_white=1601;
    @ColorRes public static final int sbc_header_text=1602;
    @ColorRes public static final int sbc_header_view=1603;
    @ColorRes public static final int sbc_layout_view=1604;
    @ColorRes public static final int sbc_list_item=1605;
    @ColorRes public static final int sbc_page_number_text=1606;
    @ColorRes public static final int sbc_snippet_text=1607;
    @ColorRes public static final int secondary_text_default_material_dark=1608;
    @ColorRes public static final int secondary_text_default_material_light=1609;
    @ColorRes public static final int secondary_text_disabled_material_dark=1610;
    @ColorRes public static final int secondary_text_disabled_material_light=1611;
    @ColorRes public static final int selector_like_select_tag=1612;
    @ColorRes public static final int share_text=1613;
    @ColorRes public static final int share_view=1614;
    @ColorRes public static final int state_bar_bg=1615;
    @ColorRes public static final int status_text=1616;
    @ColorRes public static final int status_view=1617;
    @ColorRes public static final int step_dialog_bg=1618;
    @ColorRes public static final int super_real_status_bar=1619;
    @ColorRes public static final int switch_thumb_disabled_material_dark=1620;
    @ColorRes public static final int switch_thumb_disabled_material_light=1621;
    @ColorRes public static final int switch_thumb_material_dark=1622;
    @ColorRes public static final int switch_thumb_material_light=1623;
    @ColorRes public static final int switch_thumb_normal_material_dark=1624;
    @ColorRes public static final int switch_thumb_normal_material_light=1625;
    @ColorRes public static final int tab_text_color=1626;
    @ColorRes public static final int test_mtrl_calendar_day=1627;
    @ColorRes public static final int test_mtrl_calendar_day_selected=1628;
    @ColorRes public static final int text_color_deep_black=1629;
    @ColorRes public static final int text_simple_gray=1630;
    @ColorRes public static final int text_view_gray=1631;
    @ColorRes public static final int time_text_color=1632;
    @ColorRes public static final int tooltip_background_dark=1633;
    @ColorRes public static final int tooltip_background_light=1634;
    /**
     * Both transparent (1635) and transparent_bg (1636) exist as separate ids. Code that expects
     * one cannot use the other's number, even if both look alike on screen.
     */
    @ColorRes public static final int transparent=1635;
    @ColorRes public static final int transparent_bg=1636;
    /**
     * The ucrop_ entries, 1637 to 1648, stay together only because of the shared prefix and the
     * name sort. No field here groups them otherwise.
     */
    @ColorRes public static final int ucrop_color_crop_background=1637;
    @ColorRes public static final int ucrop_color_default_crop_frame=1638;
    @ColorRes public static final int ucrop_color_default_crop_grid=1639;
    @ColorRes public static final int ucrop_color_default_dimmed=1640;
    @ColorRes public static final int ucrop_color_default_logo=1641;
    @ColorRes public static final int ucrop_color_progress_wheel_line=1642;
    @ColorRes public static final int ucrop_color_title=1643;
    @ColorRes public static final int ucrop_color_widget=1644;
    @ColorRes public static final int ucrop_color_widget_active=1645;
    @ColorRes public static final int ucrop_color_widget_background=1646;
    @ColorRes public static final int ucrop_color_widget_text=1647;
    @ColorRes public static final int ucrop_scale_text_view_selector=1648;
    @ColorRes public static final int ud_theme_color=1649;
    /**
     * The umeng_socialize_ entries, 1650 to 1665, form one run under the same ordering rule.
     * Adding a name with this prefix shifts every id after it in this class.
     */
    @ColorRes public static final int umeng_socialize_color_group=1650;
    @ColorRes public static final int umeng_socialize_comments_bg=1651;
    @ColorRes public static final int umeng_socialize_divider=1652;
    @ColorRes public static final int umeng_socialize_edit_bg=1653;
    @ColorRes public static final int umeng_socialize_grid_divider_line=1654;
    @ColorRes public static final int umeng_socialize_list_item_bgcolor=1655;
    @ColorRes public static final int umeng_socialize_list_item_textcolor=1656;
    @ColorRes public static final int umeng_socialize_shareactivity=1657;
    @ColorRes public static final int umeng_socialize_shareactivitydefault=1658;
    @ColorRes public static final int umeng_socialize_text_friends_list=1659;
    @ColorRes public static final int umeng_socialize_text_share_content=1660;
    @ColorRes public static final int umeng_socialize_text_time=1661;
    @ColorRes public static final int umeng_socialize_text_title=1662;
    @ColorRes public static final int umeng_socialize_text_ucenter=1663;
    @ColorRes public static final int umeng_socialize_ucenter_bg=1664;
    @ColorRes public static final int umeng_socialize_web_bg=1665;
    @ColorRes public static final int un_press_color=1666;
    @ColorRes public static final int viewfinder_frame=1667;
    @ColorRes public static final int viewfinder_laser=1668;
    @ColorRes public static final int viewfinder_mask=1669;
    /**
     * Names such as white, white_a1 and yellow_f58817 are resource names as they stand. The int is
     * only an id and holds none of the text in the name. Reading the suffix as a color value from
     * this field does not work.
     */
    @ColorRes public static final int white=1670;
    @ColorRes public static final int white_a1=1671;
    @ColorRes public static final int white_c9=1672;
    @ColorRes public static final int white_dc=1673;
    @ColorRes public static final int white_f3=1674;
    /**
     * This is the last block of names. Its values end at 1678, and nothing in this class depends
     * on that upper bound.
     */
    @ColorRes public static final int yellow_f58817=1675;
    @ColorRes public static final int yellow_fddf17=1676;
    @ColorRes public static final int yellow_fe9704=1677;
    @ColorRes public static final int yellow_ffaa07=1678;
  }
}
