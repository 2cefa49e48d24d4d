package com.caldato.creditmanager;
import androidx.annotation.StyleableRes;
import androidx.annotation.AnimRes;
import androidx.annotation.ArrayRes;
import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.MenuRes;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

/**
 * Every field below is a static final int set from a literal, so each is a compile-time constant.
 * It may appear as an annotation argument or a switch case label, and javac copies the value into
 * every class that reads it. Changing a number here does not reach callers that are already
 * compiled until they are rebuilt as well.
 */
public final class R2 {
    /**
     * The values form one unbroken run from 6974 to 7219, with no gaps and no repeats. Each name
     * prefix (AVLoadingIndicatorView, ActionBar and so on) owns a consecutive block, and the
     * blocks follow one another in name order. Two equal values would make their names
     * indistinguishable, and javac rejects duplicate case labels in a switch.
     */
    public static final class styleable {
        @StyleableRes
        public static final int AVLoadingIndicatorView_indicator = 6974;
        @StyleableRes
        public static final int AVLoadingIndicatorView_indicatorColor = 6975;
        @StyleableRes
        public static final int AVLoadingIndicatorView_indicatorName = 6976;
        /**
         * AVLoadingIndicatorView_indicatorColor (6975) and this field (6977) are two separate
         * constants with separate values, and nothing in this class ties one to the other.
         */
        @StyleableRes
        public static final int AVLoadingIndicatorView_indicator_color = 6977;
        @StyleableRes
        public static final int AVLoadingIndicatorView_maxHeight = 6978;
        @StyleableRes
        public static final int AVLoadingIndicatorView_maxWidth = 6979;
        @StyleableRes
        public static final int AVLoadingIndicatorView_minHeight = 6980;
        @StyleableRes
        public static final int AVLoadingIndicatorView_minWidth = 6981;
        @StyleableRes
        public static final int ActionBar_background = 6982;
        @StyleableRes
        public static final int ActionBar_backgroundSplit = 6983;
        @StyleableRes
        public static final int ActionBar_backgroundStacked = 6984;
        @StyleableRes
        public static final int ActionBar_contentInsetEnd = 6985;
        @StyleableRes
        public static final int ActionBar_contentInsetEndWithActions = 6986;
        @StyleableRes
        public static final int ActionBar_contentInsetLeft = 6987;
        @StyleableRes
        public static final int ActionBar_contentInsetRight = 6988;
        @StyleableRes
        public static final int ActionBar_contentInsetStart = 6989;
        @StyleableRes
        public static final int ActionBar_contentInsetStartWithNavigation = 6990;
        @StyleableRes
        public static final int ActionBar_customNavigationLayout = 6991;
        @StyleableRes
        public static final int ActionBar_displayOptions = 6992;
        @StyleableRes
        public static final int ActionBar_divider = 6993;
        @StyleableRes
        public static final int ActionBar_elevation = 6994;
        @StyleableRes
        public static final int ActionBar_height = 6995;
        @StyleableRes
        public static final int ActionBar_hideOnContentScroll = 6996;
        @StyleableRes
        public static final int ActionBar_homeAsUpIndicator = 6997;
        @StyleableRes
        public static final int ActionBar_homeLayout = 6998;
        @StyleableRes
        public static final int ActionBar_icon = 6999;
        @StyleableRes
        public static final int ActionBar_indeterminateProgressStyle = 7000;
        @StyleableRes
        public static final int ActionBar_itemPadding = 7001;
        @StyleableRes
        public static final int ActionBar_logo = 7002;
        @StyleableRes
        public static final int ActionBar_navigationMode = 7003;
        @StyleableRes
        public static final int ActionBar_popupTheme = 7004;
        @StyleableRes
        public static final int ActionBar_progressBarPadding = 7005;
        @StyleableRes
        public static final int ActionBar_progressBarStyle = 7006;
        @StyleableRes
        public static final int ActionBar_subtitle = 7007;
        @StyleableRes
        public static final int ActionBar_subtitleTextStyle = 7008;
        @StyleableRes
        public static final int ActionBar_title = 7009;
        @StyleableRes
        public static final int ActionBar_titleTextStyle = 7010;
        /**
         * ActionBarLayout (7011) and ActionMenuItemView (7012) each have one field, and each
         * single-field group still takes its own number in the run.
         */
        @StyleableRes
        public static final int ActionBarLayout_android_layout_gravity = 7011;
        @StyleableRes
        public static final int ActionMenuItemView_android_minWidth = 7012;
        @StyleableRes
        public static final int ActionMode_background = 7013;
        @StyleableRes
        public static final int ActionMode_backgroundSplit = 7014;
        @StyleableRes
        public static final int ActionMode_closeItemLayout = 7015;
        @StyleableRes
        public static final int ActionMode_height = 7016;
        @StyleableRes
        public static final int ActionMode_subtitleTextStyle = 7017;
        @StyleableRes
        public static final int ActionMode_titleTextStyle = 7018;
        @StyleableRes
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 7019;
        @StyleableRes
        public static final int ActivityChooserView_initialActivityCount = 7020;
        /**
         * The AlertDialog block runs from 7021 to 7028 in declaration order. The android_layout
         * field is both first declared and lowest here only because it also sorts first by name.
         */
        @StyleableRes
        public static final int AlertDialog_android_layout = 7021;
        @StyleableRes
        public static final int AlertDialog_buttonIconDimen = 7022;
        @StyleableRes
        public static final int AlertDialog_buttonPanelSideLayout = 7023;
        @StyleableRes
        public static final int AlertDialog_listItemLayout = 7024;
        @StyleableRes
        public static final int AlertDialog_listLayout = 7025;
        @StyleableRes
        public static final int AlertDialog_multiChoiceItemLayout = 7026;
        @StyleableRes
        public static final int AlertDialog_showTitle = 7027;
        @StyleableRes
        public static final int AlertDialog_singleChoiceItemLayout = 7028;
        /**
         * Inside a group the fields are declared alphabetically but numbered in a different order,
         * so declaration order says nothing about value order. In this group android_dither is
         * lowest (7029), android_visible is 7030, android_variablePadding is 7031 and this field
         * is 7032. Adding 1 to this field's value gives android_enterFadeDuration (7033), not the
         * next declared name, so each value must be read by name.
         */
        @StyleableRes
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 7032;
        @StyleableRes
        public static final int AnimatedStateListDrawableCompat_android_dither = 7029;
        @StyleableRes
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 7033;
        @StyleableRes
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 7034;
        @StyleableRes
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 7031;
        @StyleableRes
        public static final int AnimatedStateListDrawableCompat_android_visible = 7030;
        @StyleableRes
        public static final int AnimatedStateListDrawableItem_android_drawable = 7036;
        @StyleableRes
        public static final int AnimatedStateListDrawableItem_android_id = 7035;
        @StyleableRes
        public static final int AnimatedStateListDrawableTransition_android_drawable = 7037;
        @StyleableRes
        public static final int AnimatedStateListDrawableTransition_android_fromId = 7039;
        @StyleableRes
        public static final int AnimatedStateListDrawableTransition_android_reversible = 7040;
        @StyleableRes
        public static final int AnimatedStateListDrawableTransition_android_toId = 7038;
        /**
         * AppBarLayoutStates (7049–7052) and AppBarLayout_Layout (7053–7054) are numbered after
         * the whole AppBarLayout block (7041–7048), even though they are declared before it. They
         * share the AppBarLayout prefix, but each one is a separate block.
         */
        @StyleableRes
        public static final int AppBarLayoutStates_state_collapsed = 7049;
        @StyleableRes
        public static final int AppBarLayoutStates_state_collapsible = 7050;
        @StyleableRes
        public static final int AppBarLayoutStates_state_liftable = 7051;
        @StyleableRes
        public static final int AppBarLayoutStates_state_lifted = 7052;
        @StyleableRes
        public static final int AppBarLayout_Layout_layout_scrollFlags = 7053;
        @StyleableRes
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 7054;
        /**
         * In this group the android_ fields take the first numbers, 7041–7043, and the rest follow
         * from 7044 (elevation) to 7048. Within that first run, android_keyboardNavigationCluster
         * is 7043 and android_touchscreenBlocksFocus is 7042, the reverse of their declaration
         * order.
         */
        @StyleableRes
        public static final int AppBarLayout_android_background = 7041;
        @StyleableRes
        public static final int AppBarLayout_android_keyboardNavigationCluster = 7043;
        @StyleableRes
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 7042;
        @StyleableRes
        public static final int AppBarLayout_elevation = 7044;
        @StyleableRes
        public static final int AppBarLayout_expanded = 7045;
        @StyleableRes
        public static final int AppBarLayout_liftOnScroll = 7046;
        @StyleableRes
        public static final int AppBarLayout_liftOnScrollTargetViewId = 7047;
        @StyleableRes
        public static final int AppBarLayout_statusBarForeground = 7048;
        @StyleableRes
        public static final int AppCompatImageView_android_src = 7055;
        @StyleableRes
        public static final int AppCompatImageView_srcCompat = 7056;
        @StyleableRes
        public static final int AppCompatImageView_tint = 7057;
        @StyleableRes
        public static final int AppCompatImageView_tintMode = 7058;
        @StyleableRes
        public static final int AppCompatSeekBar_android_thumb = 7059;
        @StyleableRes
        public static final int AppCompatSeekBar_tickMark = 7060;
        @StyleableRes
        public static final int AppCompatSeekBar_tickMarkTint = 7061;
        @StyleableRes
        public static final int AppCompatSeekBar_tickMarkTintMode = 7062;
        /**
         * The AppCompatTextHelper block runs from 7063 to 7069. android_textAppearance holds 7063,
         * declared last but lowest in value. The drawable fields are numbered Top 7064, Bottom
         * 7065, Left 7066, Right 7067, Start 7068, End 7069, which is not their alphabetical
         * order.
         */
        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableBottom = 7065;
        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableEnd = 7069;
        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableLeft = 7066;
        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableRight = 7067;
        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableStart = 7068;
        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableTop = 7064;
        @StyleableRes
        public static final int AppCompatTextHelper_android_textAppearance = 7063;
        /**
         * AppCompatTextView begins at 7070, right after the last AppCompatTextHelper value (7069).
         * Its android_textAppearance is numbered apart from the AppCompatTextHelper field of the
         * same suffix (7063), because the prefix is part of the name.
         */
        @StyleableRes
        public static final int AppCompatTextView_android_textAppearance = 7070;
        @StyleableRes
        public static final int AppCompatTextView_autoSizeMaxTextSize = 7071;
        @StyleableRes
        public static final int AppCompatTextView_autoSizeMinTextSize = 7072;
        @StyleableRes
        public static final int AppCompatTextView_autoSizePresetSizes = 7073;
        @StyleableRes
        public static final int AppCompatTextView_autoSizeStepGranularity = 7074;
        @StyleableRes
        public static final int AppCompatTextView_autoSizeTextType = 7075;
        @StyleableRes
        public static final int AppCompatTextView_drawableBottomCompat = 7076;
        @StyleableRes
        public static final int AppCompatTextView_drawableEndCompat = 7077;
        @StyleableRes
        public static final int AppCompatTextView_drawableLeftCompat = 7078;
        @StyleableRes
        public static final int AppCompatTextView_drawableRightCompat = 7079;
        @StyleableRes
        public static final int AppCompatTextView_drawableStartCompat = 7080;
        @StyleableRes
        public static final int AppCompatTextView_drawableTint = 7081;
        @StyleableRes
        public static final int AppCompatTextView_drawableTintMode = 7082;
        @StyleableRes
        public static final int AppCompatTextView_drawableTopCompat = 7083;
        @StyleableRes
        public static final int AppCompatTextView_firstBaselineToTopHeight = 7084;
        @StyleableRes
        public static final int AppCompatTextView_fontFamily = 7085;
        @StyleableRes
        public static final int AppCompatTextView_fontVariationSettings = 7086;
        @StyleableRes
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 7087;
        @StyleableRes
        public static final int AppCompatTextView_lineHeight = 7088;
        @StyleableRes
        public static final int AppCompatTextView_textAllCaps = 7089;
        @StyleableRes
        public static final int AppCompatTextView_textLocale = 7090;
        /**
         * AppCompatTheme is the largest block, 7091–7215, which is 125 values. Its first declared
         * field is 7093 because the two android_ fields declared further down hold 7091 and 7092.
         */
        @StyleableRes
        public static final int AppCompatTheme_actionBarDivider = 7093;
        @StyleableRes
        public static final int AppCompatTheme_actionBarItemBackground = 7094;
        @StyleableRes
        public static final int AppCompatTheme_actionBarPopupTheme = 7095;
        @StyleableRes
        public static final int AppCompatTheme_actionBarSize = 7096;
        @StyleableRes
        public static final int AppCompatTheme_actionBarSplitStyle = 7097;
        @StyleableRes
        public static final int AppCompatTheme_actionBarStyle = 7098;
        @StyleableRes
        public static final int AppCompatTheme_actionBarTabBarStyle = 7099;
        @StyleableRes
        public static final int AppCompatTheme_actionBarTabStyle = 7100;
        @StyleableRes
        public static final int AppCompatTheme_actionBarTabTextStyle = 7101;
        @StyleableRes
        public static final int AppCompatTheme_actionBarTheme = 7102;
        @StyleableRes
        public static final int AppCompatTheme_actionBarWidgetTheme = 7103;
        @StyleableRes
        public static final int AppCompatTheme_actionButtonStyle = 7104;
        @StyleableRes
        public static final int AppCompatTheme_actionDropDownStyle = 7105;
        @StyleableRes
        public static final int AppCompatTheme_actionMenuTextAppearance = 7106;
        @StyleableRes
        public static final int AppCompatTheme_actionMenuTextColor = 7107;
        @StyleableRes
        public static final int AppCompatTheme_actionModeBackground = 7108;
        @StyleableRes
        public static final int AppCompatTheme_actionModeCloseButtonStyle = 7109;
        @StyleableRes
        public static final int AppCompatTheme_actionModeCloseDrawable = 7110;
        @StyleableRes
        public static final int AppCompatTheme_actionModeCopyDrawable = 7111;
        @StyleableRes
        public static final int AppCompatTheme_actionModeCutDrawable = 7112;
        @StyleableRes
        public static final int AppCompatTheme_actionModeFindDrawable = 7113;
        @StyleableRes
        public static final int AppCompatTheme_actionModePasteDrawable = 7114;
        @StyleableRes
        public static final int AppCompatTheme_actionModePopupWindowStyle = 7115;
        @StyleableRes
        public static final int AppCompatTheme_actionModeSelectAllDrawable = 7116;
        @StyleableRes
        public static final int AppCompatTheme_actionModeShareDrawable = 7117;
        @StyleableRes
        public static final int AppCompatTheme_actionModeSplitBackground = 7118;
        @StyleableRes
        public static final int AppCompatTheme_actionModeStyle = 7119;
        @StyleableRes
        public static final int AppCompatTheme_actionModeWebSearchDrawable = 7120;
        @StyleableRes
        public static final int AppCompatTheme_actionOverflowButtonStyle = 7121;
        @StyleableRes
        public static final int AppCompatTheme_actionOverflowMenuStyle = 7122;
        @StyleableRes
        public static final int AppCompatTheme_activityChooserViewStyle = 7123;
        @StyleableRes
        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 7124;
        @StyleableRes
        public static final int AppCompatTheme_alertDialogCenterButtons = 7125;
        @StyleableRes
        public static final int AppCompatTheme_alertDialogStyle = 7126;
        @StyleableRes
        public static final int AppCompatTheme_alertDialogTheme = 7127;
        /**
         * These two android_ fields appear among the other names in alphabetical order, yet they
         * hold the two lowest numbers of the AppCompatTheme block. android_windowIsFloating is
         * 7091 and android_windowAnimationStyle is 7092.
         */
        @StyleableRes
        public static final int AppCompatTheme_android_windowAnimationStyle = 7092;
        @StyleableRes
        public static final int AppCompatTheme_android_windowIsFloating = 7091;
        @StyleableRes
        public static final int AppCompatTheme_autoCompleteTextViewStyle = 7128;
        @StyleableRes
        public static final int AppCompatTheme_borderlessButtonStyle = 7129;
        @StyleableRes
        public static final int AppCompatTheme_buttonBarButtonStyle = 7130;
        @StyleableRes
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 7131;
        @StyleableRes
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 7132;
        @StyleableRes
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 7133;
        @StyleableRes
        public static final int AppCompatTheme_buttonBarStyle = 7134;
        @StyleableRes
        public static final int AppCompatTheme_buttonStyle = 7135;
        @StyleableRes
        public static final int AppCompatTheme_buttonStyleSmall = 7136;
        @StyleableRes
        public static final int AppCompatTheme_checkboxStyle = 7137;
        @StyleableRes
        public static final int AppCompatTheme_checkedTextViewStyle = 7138;
        @StyleableRes
        public static final int AppCompatTheme_colorAccent = 7139;
        @StyleableRes
        public static final int AppCompatTheme_colorBackgroundFloating = 7140;
        @StyleableRes
        public static final int AppCompatTheme_colorButtonNormal = 7141;
        @StyleableRes
        public static final int AppCompatTheme_colorControlActivated = 7142;
        @StyleableRes
        public static final int AppCompatTheme_colorControlHighlight = 7143;
        @StyleableRes
        public static final int AppCompatTheme_colorControlNormal = 7144;
        @StyleableRes
        public static final int AppCompatTheme_colorError = 7145;
        @StyleableRes
        public static final int AppCompatTheme_colorPrimary = 7146;
        @StyleableRes
        public static final int AppCompatTheme_colorPrimaryDark = 7147;
        @StyleableRes
        public static final int AppCompatTheme_colorSwitchThumbNormal = 7148;
        @StyleableRes
        public static final int AppCompatTheme_controlBackground = 7149;
        @StyleableRes
        public static final int AppCompatTheme_dialogCornerRadius = 7150;
        @StyleableRes
        public static final int AppCompatTheme_dialogPreferredPadding = 7151;
        @StyleableRes
        public static final int AppCompatTheme_dialogTheme = 7152;
        @StyleableRes
        public static final int AppCompatTheme_dividerHorizontal = 7153;
        @StyleableRes
        public static final int AppCompatTheme_dividerVertical = 7154;
        @StyleableRes
        public static final int AppCompatTheme_dropDownListViewStyle = 7155;
        @StyleableRes
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 7156;
        @StyleableRes
        public static final int AppCompatTheme_editTextBackground = 7157;
        @StyleableRes
        public static final int AppCompatTheme_editTextColor = 7158;
        @StyleableRes
        public static final int AppCompatTheme_editTextStyle = 7159;
        @StyleableRes
        public static final int AppCompatTheme_homeAsUpIndicator = 7160;
        @StyleableRes
        public static final int AppCompatTheme_imageButtonStyle = 7161;
        @StyleableRes
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 7162;
        @StyleableRes
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 7163;
        @StyleableRes
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 7164;
        @StyleableRes
        public static final int AppCompatTheme_listDividerAlertDialog = 7165;
        @StyleableRes
        public static final int AppCompatTheme_listMenuViewStyle = 7166;
        @StyleableRes
        public static final int AppCompatTheme_listPopupWindowStyle = 7167;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemHeight = 7168;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemHeightLarge = 7169;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemHeightSmall = 7170;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemPaddingEnd = 7171;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 7172;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemPaddingRight = 7173;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemPaddingStart = 7174;
        @StyleableRes
        public static final int AppCompatTheme_panelBackground = 7175;
        @StyleableRes
        public static final int AppCompatTheme_panelMenuListTheme = 7176;
        @StyleableRes
        public static final int AppCompatTheme_panelMenuListWidth = 7177;
        @StyleableRes
        public static final int AppCompatTheme_popupMenuStyle = 7178;
        @StyleableRes
        public static final int AppCompatTheme_popupWindowStyle = 7179;
        @StyleableRes
        public static final int AppCompatTheme_radioButtonStyle = 7180;
        @StyleableRes
        public static final int AppCompatTheme_ratingBarStyle = 7181;
        @StyleableRes
        public static final int AppCompatTheme_ratingBarStyleIndicator = 7182;
        @StyleableRes
        public static final int AppCompatTheme_ratingBarStyleSmall = 7183;
        @StyleableRes
        public static final int AppCompatTheme_searchViewStyle = 7184;
        @StyleableRes
        public static final int AppCompatTheme_seekBarStyle = 7185;
        @StyleableRes
        public static final int AppCompatTheme_selectableItemBackground = 7186;
        @StyleableRes
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 7187;
        @StyleableRes
        public static final int AppCompatTheme_spinnerDropDownItemStyle = 7188;
        @StyleableRes
        public static final int AppCompatTheme_spinnerStyle = 7189;
        @StyleableRes
        public static final int AppCompatTheme_switchStyle = 7190;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 7191;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceListItem = 7192;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceListItemSecondary = 7193;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceListItemSmall = 7194;
        @StyleableRes
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 7195;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 7196;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 7197;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 7198;
        @StyleableRes
        public static final int AppCompatTheme_textColorAlertDialogListItem = 7199;
        @StyleableRes
        public static final int AppCompatTheme_textColorSearchUrl = 7200;
        @StyleableRes
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 7201;
        @StyleableRes
        public static final int AppCompatTheme_toolbarStyle = 7202;
        @StyleableRes
        public static final int AppCompatTheme_tooltipForegroundColor = 7203;
        @StyleableRes
        public static final int AppCompatTheme_tooltipFrameBackground = 7204;
        @StyleableRes
        public static final int AppCompatTheme_viewInflaterClass = 7205;
        @StyleableRes
        public static final int AppCompatTheme_windowActionBar = 7206;
        @StyleableRes
        public static final int AppCompatTheme_windowActionBarOverlay = 7207;
        @StyleableRes
        public static final int AppCompatTheme_windowActionModeOverlay = 7208;
        @StyleableRes
        public static final int AppCompatTheme_windowFixedHeightMajor = 7209;
        @StyleableRes
        public static final int AppCompatTheme_windowFixedHeightMinor = 7210;
        @StyleableRes
        public static final int AppCompatTheme_windowFixedWidthMajor = 7211;
        @StyleableRes
        public static final int AppCompatTheme_windowFixedWidthMinor = 7212;
        @StyleableRes
        public static final int AppCompatTheme_windowMinWidthMajor = 7213;
        @StyleableRes
        public static final int AppCompatTheme_windowMinWidthMinor = 7214;
        @StyleableRes
        public static final int AppCompatTheme_windowNoTitle = 7215;
        /**
         * BGABanner holds 7216–7219, and 7219 is the highest value in the class.
         */
        @StyleableRes
        public static final int BGABanner_android_scaleType = 7216;
        @StyleableRes
        public static final int BGABanner_banner_aspectRatio = 7217;
        @StyleableRes
        public static final int BGABanner_banner_contentBottomMargin = 7218;
        @StyleableRes
        public static final int BGABanner_banner_indicatorGravity = 7219;
    /**
     * Every field is a static final int set from a literal, so each one is a compile-time
     * constant. Java copies the number into any class that uses it, and the constant can appear in
     * annotation arguments and switch case labels. A changed value reaches callers that are
     * already compiled only after they are rebuilt.
     */
    
        @StyleableRes
        public static final int BGABanner_banner_isNeedShowIndicatorOnOnlyOnePage = 7220;
        @StyleableRes
        public static final int BGABanner_banner_isNumberIndicator = 7221;
        @StyleableRes
        public static final int BGABanner_banner_numberIndicatorBackground = 7222;
        @StyleableRes
        public static final int BGABanner_banner_numberIndicatorTextColor = 7223;
        @StyleableRes
        public static final int BGABanner_banner_numberIndicatorTextSize = 7224;
        @StyleableRes
        public static final int BGABanner_banner_pageChangeDuration = 7225;
        @StyleableRes
        public static final int BGABanner_banner_placeholderDrawable = 7226;
        @StyleableRes
        public static final int BGABanner_banner_pointAutoPlayAble = 7227;
        @StyleableRes
        public static final int BGABanner_banner_pointAutoPlayInterval = 7228;
        @StyleableRes
        public static final int BGABanner_banner_pointContainerBackground = 7229;
        @StyleableRes
        public static final int BGABanner_banner_pointContainerLeftRightPadding = 7230;
        @StyleableRes
        public static final int BGABanner_banner_pointDrawable = 7231;
        @StyleableRes
        public static final int BGABanner_banner_pointLeftRightMargin = 7232;
        @StyleableRes
        public static final int BGABanner_banner_pointTopBottomMargin = 7233;
        @StyleableRes
        public static final int BGABanner_banner_tipTextColor = 7234;
        @StyleableRes
        public static final int BGABanner_banner_tipTextSize = 7235;
        @StyleableRes
        public static final int BGABanner_banner_transitionEffect = 7236;
        @StyleableRes
        public static final int Badge_backgroundColor = 7237;
        @StyleableRes
        public static final int Badge_badgeGravity = 7238;
        @StyleableRes
        public static final int Badge_badgeTextColor = 7239;
        @StyleableRes
        public static final int Badge_horizontalOffset = 7240;
        @StyleableRes
        public static final int Badge_maxCharacterCount = 7241;
        @StyleableRes
        public static final int Badge_number = 7242;
        @StyleableRes
        public static final int Badge_verticalOffset = 7243;
        @StyleableRes
        public static final int BallPulseFooter_srlAnimatingColor = 7244;
        @StyleableRes
        public static final int BallPulseFooter_srlClassicsSpinnerStyle = 7245;
        @StyleableRes
        public static final int BallPulseFooter_srlNormalColor = 7246;
        @StyleableRes
        public static final int BezierRadarHeader_srlAccentColor = 7247;
        @StyleableRes
        public static final int BezierRadarHeader_srlEnableHorizontalDrag = 7248;
        @StyleableRes
        public static final int BezierRadarHeader_srlPrimaryColor = 7249;
        @StyleableRes
        public static final int BottomAppBar_backgroundTint = 7250;
        @StyleableRes
        public static final int BottomAppBar_elevation = 7251;
        @StyleableRes
        public static final int BottomAppBar_fabAlignmentMode = 7252;
        @StyleableRes
        public static final int BottomAppBar_fabAnimationMode = 7253;
        @StyleableRes
        public static final int BottomAppBar_fabCradleMargin = 7254;
        @StyleableRes
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 7255;
        @StyleableRes
        public static final int BottomAppBar_fabCradleVerticalOffset = 7256;
        @StyleableRes
        public static final int BottomAppBar_hideOnScroll = 7257;
        @StyleableRes
        public static final int BottomAppBar_paddingBottomSystemWindowInsets = 7258;
        @StyleableRes
        public static final int BottomAppBar_paddingLeftSystemWindowInsets = 7259;
        @StyleableRes
        public static final int BottomAppBar_paddingRightSystemWindowInsets = 7260;
        /**
         * BottomAppBar also uses the names backgroundTint and elevation, at 7250 and 7251. This
         * group gives them 7261 and 7262, so keep each constant with the view whose prefix it
         * carries.
         */
        @StyleableRes
        public static final int BottomNavigationView_backgroundTint = 7261;
        @StyleableRes
        public static final int BottomNavigationView_elevation = 7262;
        @StyleableRes
        public static final int BottomNavigationView_itemBackground = 7263;
        @StyleableRes
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 7264;
        @StyleableRes
        public static final int BottomNavigationView_itemIconSize = 7265;
        @StyleableRes
        public static final int BottomNavigationView_itemIconTint = 7266;
        @StyleableRes
        public static final int BottomNavigationView_itemRippleColor = 7267;
        @StyleableRes
        public static final int BottomNavigationView_itemTextAppearanceActive = 7268;
        @StyleableRes
        public static final int BottomNavigationView_itemTextAppearanceInactive = 7269;
        @StyleableRes
        public static final int BottomNavigationView_itemTextColor = 7270;
        @StyleableRes
        public static final int BottomNavigationView_labelVisibilityMode = 7271;
        @StyleableRes
        public static final int BottomNavigationView_menu = 7272;
        /**
         * This group puts its only android: attribute, elevation, first at 7273. The alphabetical
         * run then starts with backgroundTint at 7274.
         */
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_android_elevation = 7273;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_backgroundTint = 7274;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_draggable = 7275;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 7276;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 7277;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 7278;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 7279;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 7280;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 7281;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 7282;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 7283;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_shapeAppearance = 7284;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 7285;
        @StyleableRes
        public static final int BounceBackViewPager_scroll_animation_duration_bounce = 7286;
        @StyleableRes
        public static final int BounceBackViewPager_scroll_translation_bounce = 7287;
        @StyleableRes
        public static final int ButtonBarLayout_allowStacking = 7288;
        /**
         * minHeight is 7290, while minWidth, declared after it, is 7289. Both android: attributes
         * sit before cardBackgroundColor at 7291. Re-sorting these fields by name leaves the
         * values unchanged. Swapping the two numbers would make each name index the other
         * attribute's slot.
         */
        @StyleableRes
        public static final int CardView_android_minHeight = 7290;
        @StyleableRes
        public static final int CardView_android_minWidth = 7289;
        @StyleableRes
        public static final int CardView_cardBackgroundColor = 7291;
        @StyleableRes
        public static final int CardView_cardCornerRadius = 7292;
        @StyleableRes
        public static final int CardView_cardElevation = 7293;
        @StyleableRes
        public static final int CardView_cardMaxElevation = 7294;
        @StyleableRes
        public static final int CardView_cardPreventCornerOverlap = 7295;
        @StyleableRes
        public static final int CardView_cardUseCompatPadding = 7296;
        @StyleableRes
        public static final int CardView_contentPadding = 7297;
        @StyleableRes
        public static final int CardView_contentPaddingBottom = 7298;
        @StyleableRes
        public static final int CardView_contentPaddingLeft = 7299;
        @StyleableRes
        public static final int CardView_contentPaddingRight = 7300;
        @StyleableRes
        public static final int CardView_contentPaddingTop = 7301;
        /**
         * Chip's android: attributes hold 7302 to 7308, ahead of every other Chip entry. Their
         * order is textAppearance, textSize, textColor, ellipsize, maxWidth, text, checkable, so
         * the alphabetical field order here does not match the numbers. Chip_checkedIcon, at 7309,
         * is the first value that is not an android: attribute.
         */
        @StyleableRes
        public static final int Chip_android_checkable = 7308;
        @StyleableRes
        public static final int Chip_android_ellipsize = 7305;
        @StyleableRes
        public static final int Chip_android_maxWidth = 7306;
        @StyleableRes
        public static final int Chip_android_text = 7307;
        @StyleableRes
        public static final int Chip_android_textAppearance = 7302;
        @StyleableRes
        public static final int Chip_android_textColor = 7304;
        @StyleableRes
        public static final int Chip_android_textSize = 7303;
        @StyleableRes
        public static final int Chip_checkedIcon = 7309;
        @StyleableRes
        public static final int Chip_checkedIconEnabled = 7310;
        @StyleableRes
        public static final int Chip_checkedIconTint = 7311;
        @StyleableRes
        public static final int Chip_checkedIconVisible = 7312;
        @StyleableRes
        public static final int Chip_chipBackgroundColor = 7313;
        @StyleableRes
        public static final int Chip_chipCornerRadius = 7314;
        @StyleableRes
        public static final int Chip_chipEndPadding = 7315;
        @StyleableRes
        public static final int Chip_chipIcon = 7316;
        @StyleableRes
        public static final int Chip_chipIconEnabled = 7317;
        @StyleableRes
        public static final int Chip_chipIconSize = 7318;
        @StyleableRes
        public static final int Chip_chipIconTint = 7319;
        @StyleableRes
        public static final int Chip_chipIconVisible = 7320;
        @StyleableRes
        public static final int Chip_chipMinHeight = 7321;
        @StyleableRes
        public static final int Chip_chipMinTouchTargetSize = 7322;
        @StyleableRes
        public static final int Chip_chipStartPadding = 7323;
        @StyleableRes
        public static final int Chip_chipStrokeColor = 7324;
        @StyleableRes
        public static final int Chip_chipStrokeWidth = 7325;
        @StyleableRes
        public static final int Chip_chipSurfaceColor = 7326;
        @StyleableRes
        public static final int Chip_closeIcon = 7327;
        @StyleableRes
        public static final int Chip_closeIconEnabled = 7328;
        @StyleableRes
        public static final int Chip_closeIconEndPadding = 7329;
        @StyleableRes
        public static final int Chip_closeIconSize = 7330;
        @StyleableRes
        public static final int Chip_closeIconStartPadding = 7331;
        @StyleableRes
        public static final int Chip_closeIconTint = 7332;
        @StyleableRes
        public static final int Chip_closeIconVisible = 7333;
        @StyleableRes
        public static final int Chip_ensureMinTouchTargetSize = 7334;
        @StyleableRes
        public static final int Chip_hideMotionSpec = 7335;
        @StyleableRes
        public static final int Chip_iconEndPadding = 7336;
        @StyleableRes
        public static final int Chip_iconStartPadding = 7337;
        @StyleableRes
        public static final int Chip_rippleColor = 7338;
        @StyleableRes
        public static final int Chip_shapeAppearance = 7339;
        @StyleableRes
        public static final int Chip_shapeAppearanceOverlay = 7340;
        @StyleableRes
        public static final int Chip_showMotionSpec = 7341;
        @StyleableRes
        public static final int Chip_textEndPadding = 7342;
        @StyleableRes
        public static final int Chip_textStartPadding = 7343;
        @StyleableRes
        public static final int ChipGroup_checkedChip = 7344;
        @StyleableRes
        public static final int ChipGroup_chipSpacing = 7345;
        @StyleableRes
        public static final int ChipGroup_chipSpacingHorizontal = 7346;
        @StyleableRes
        public static final int ChipGroup_chipSpacingVertical = 7347;
        @StyleableRes
        public static final int ChipGroup_selectionRequired = 7348;
        @StyleableRes
        public static final int ChipGroup_singleLine = 7349;
        @StyleableRes
        public static final int ChipGroup_singleSelection = 7350;
        @StyleableRes
        public static final int CircleImageView_civ_border_color = 7351;
        @StyleableRes
        public static final int CircleImageView_civ_border_overlay = 7352;
        @StyleableRes
        public static final int CircleImageView_civ_border_width = 7353;
        @StyleableRes
        public static final int CircleImageView_civ_circle_background_color = 7354;
        /**
         * The name srlAccentColor also appears under BezierRadarHeader (7247), ClassicsFooter
         * (7355) and ClassicsHeader (7373). Each value means something only with its own group
         * prefix: passing ClassicsHeader_srlAccentColor where the footer's constant belongs
         * indexes a different slot. The footer group spans 7355 to 7372, eighteen entries, and
         * includes srlTextNothing, which the header lacks.
         */
        @StyleableRes
        public static final int ClassicsFooter_srlAccentColor = 7355;
        @StyleableRes
        public static final int ClassicsFooter_srlClassicsSpinnerStyle = 7356;
        @StyleableRes
        public static final int ClassicsFooter_srlDrawableArrow = 7357;
        @StyleableRes
        public static final int ClassicsFooter_srlDrawableArrowSize = 7358;
        @StyleableRes
        public static final int ClassicsFooter_srlDrawableMarginRight = 7359;
        @StyleableRes
        public static final int ClassicsFooter_srlDrawableProgress = 7360;
        @StyleableRes
        public static final int ClassicsFooter_srlDrawableProgressSize = 7361;
        @StyleableRes
        public static final int ClassicsFooter_srlDrawableSize = 7362;
        @StyleableRes
        public static final int ClassicsFooter_srlFinishDuration = 7363;
        @StyleableRes
        public static final int ClassicsFooter_srlPrimaryColor = 7364;
        @StyleableRes
        public static final int ClassicsFooter_srlTextFailed = 7365;
        @StyleableRes
        public static final int ClassicsFooter_srlTextFinish = 7366;
        @StyleableRes
        public static final int ClassicsFooter_srlTextLoading = 7367;
        @StyleableRes
        public static final int ClassicsFooter_srlTextNothing = 7368;
        @StyleableRes
        public static final int ClassicsFooter_srlTextPulling = 7369;
        @StyleableRes
        public static final int ClassicsFooter_srlTextRefreshing = 7370;
        @StyleableRes
        public static final int ClassicsFooter_srlTextRelease = 7371;
        @StyleableRes
        public static final int ClassicsFooter_srlTextSizeTitle = 7372;
        /**
         * ClassicsHeader spans 7373 to 7394, twenty-two entries. That is the footer's set of
         * eighteen without srlTextNothing, plus srlEnableLastTime, srlTextSecondary,
         * srlTextSizeTime, srlTextTimeMarginTop and srlTextUpdate.
         */
        @StyleableRes
        public static final int ClassicsHeader_srlAccentColor = 7373;
        @StyleableRes
        public static final int ClassicsHeader_srlClassicsSpinnerStyle = 7374;
        @StyleableRes
        public static final int ClassicsHeader_srlDrawableArrow = 7375;
        @StyleableRes
        public static final int ClassicsHeader_srlDrawableArrowSize = 7376;
        @StyleableRes
        public static final int ClassicsHeader_srlDrawableMarginRight = 7377;
        @StyleableRes
        public static final int ClassicsHeader_srlDrawableProgress = 7378;
        @StyleableRes
        public static final int ClassicsHeader_srlDrawableProgressSize = 7379;
        @StyleableRes
        public static final int ClassicsHeader_srlDrawableSize = 7380;
        @StyleableRes
        public static final int ClassicsHeader_srlEnableLastTime = 7381;
        @StyleableRes
        public static final int ClassicsHeader_srlFinishDuration = 7382;
        @StyleableRes
        public static final int ClassicsHeader_srlPrimaryColor = 7383;
        @StyleableRes
        public static final int ClassicsHeader_srlTextFailed = 7384;
        @StyleableRes
        public static final int ClassicsHeader_srlTextFinish = 7385;
        @StyleableRes
        public static final int ClassicsHeader_srlTextLoading = 7386;
        @StyleableRes
        public static final int ClassicsHeader_srlTextPulling = 7387;
        @StyleableRes
        public static final int ClassicsHeader_srlTextRefreshing = 7388;
        @StyleableRes
        public static final int ClassicsHeader_srlTextRelease = 7389;
        @StyleableRes
        public static final int ClassicsHeader_srlTextSecondary = 7390;
        @StyleableRes
        public static final int ClassicsHeader_srlTextSizeTime = 7391;
        @StyleableRes
        public static final int ClassicsHeader_srlTextSizeTitle = 7392;
        @StyleableRes
        public static final int ClassicsHeader_srlTextTimeMarginTop = 7393;
        @StyleableRes
        public static final int ClassicsHeader_srlTextUpdate = 7394;
        @StyleableRes
        public static final int ClockFaceView_valueTextColor = 7395;
        @StyleableRes
        public static final int ClockHandView_materialCircleRadius = 7396;
        @StyleableRes
        public static final int ClockHandView_selectorSize = 7397;
        @StyleableRes
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 7398;
        @StyleableRes
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 7399;
        @StyleableRes
        public static final int CollapsingToolbarLayout_contentScrim = 7400;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 7401;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 7402;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 7403;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 7404;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 7405;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 7406;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 7407;
        @StyleableRes
        public static final int CollapsingToolbarLayout_maxLines = 7408;
        @StyleableRes
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 7409;
        @StyleableRes
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 7410;
        @StyleableRes
        public static final int CollapsingToolbarLayout_statusBarScrim = 7411;
        @StyleableRes
        public static final int CollapsingToolbarLayout_title = 7412;
        @StyleableRes
        public static final int CollapsingToolbarLayout_titleEnabled = 7413;
        @StyleableRes
        public static final int CollapsingToolbarLayout_toolbarId = 7414;
        /**
         * This is a separate group from CollapsingToolbarLayout, even though its values, 7415 and
         * 7416, follow straight on from toolbarId at 7414.
         */
        @StyleableRes
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 7415;
        @StyleableRes
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 7416;
        /**
         * ColorStateListItem has both android_alpha (7418) and alpha (7419). They are separate
         * entries with separate values. The android: forms come first, with color at 7417 ahead of
         * alpha.
         */
        @StyleableRes
        public static final int ColorStateListItem_android_color = 7417;
        @StyleableRes
        public static final int ColorStateListItem_android_alpha = 7418;
        @StyleableRes
        public static final int ColorStateListItem_alpha = 7419;
        /**
         * CompoundButton's four entries run from 7420 to 7423. The next group here starts at 7533,
         * not 7424, so no value may be computed as the previous group's last index plus one.
         */
        @StyleableRes
        public static final int CompoundButton_android_button = 7420;
        @StyleableRes
        public static final int CompoundButton_buttonCompat = 7421;
        @StyleableRes
        public static final int CompoundButton_buttonTint = 7422;
        @StyleableRes
        public static final int CompoundButton_buttonTintMode = 7423;
        /**
         * Constants in this group are not in numeric order. ConstraintLayout_Layout's android:
         * attributes take the lowest values, 7533 to 7546, in an order that is neither
         * alphabetical nor the order they are declared in: orientation 7533, padding 7534,
         * paddingLeft 7535, paddingTop 7536, paddingRight 7537, paddingBottom 7538, visibility
         * 7539, maxWidth 7540, maxHeight 7541, minWidth 7542, minHeight 7543, paddingStart 7544,
         * paddingEnd 7545, elevation 7546. The group's other attributes then run alphabetically
         * from barrierAllowsGoneWidgets at 7547. Look a value up by its exact name and never work
         * it out from its position in this file.
         */
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_elevation = 7546;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_maxHeight = 7541;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_maxWidth = 7540;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_minHeight = 7543;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_minWidth = 7542;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_orientation = 7533;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_padding = 7534;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_paddingBottom = 7538;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_paddingEnd = 7545;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_paddingLeft = 7535;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_paddingRight = 7537;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_paddingStart = 7544;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_paddingTop = 7536;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_visibility = 7539;
        @StyleableRes
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 7547;
        @StyleableRes
        public static final int ConstraintLayout_Layout_barrierDirection = 7548;
        @StyleableRes
        public static final int ConstraintLayout_Layout_barrierMargin = 7549;
        @StyleableRes
        public static final int ConstraintLayout_Layout_chainUseRtl = 7550;
        @StyleableRes
        public static final int ConstraintLayout_Layout_constraintSet = 7551;
        @StyleableRes
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 7552;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 7553;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 7554;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 7555;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 7556;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_horizontalAlign = 7557;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_horizontalBias = 7558;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_horizontalGap = 7559;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_horizontalStyle = 7560;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 7561;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = 7562;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_lastVerticalBias = 7563;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 7564;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 7565;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_verticalAlign = 7566;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_verticalBias = 7567;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_verticalGap = 7568;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_verticalStyle = 7569;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_wrapMode = 7570;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layoutDescription = 7571;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 7572;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 7573;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 7574;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 7575;
    
    /**
     * There is one field per styleable group and attribute pair, named Group_attribute. Fields are
     * sorted by name as character codes, and '_' sorts after the uppercase letters. So
     * MaterialButtonToggleGroup_ comes before MaterialButton_, and MotionHelper_ comes before
     * Motion_. Values follow a different order, so neither declaration order nor arithmetic
     * between neighbouring constants gives a valid index. No two fields here share a value.
     */
    
        @StyleableRes
        public static final int Layout_layout_constraintBaseline_toBaselineOf = 7970;
        @StyleableRes
        public static final int Layout_layout_constraintBottom_creator = 7971;
        @StyleableRes
        public static final int Layout_layout_constraintBottom_toBottomOf = 7972;
        @StyleableRes
        public static final int Layout_layout_constraintBottom_toTopOf = 7973;
        @StyleableRes
        public static final int Layout_layout_constraintCircle = 7974;
        @StyleableRes
        public static final int Layout_layout_constraintCircleAngle = 7975;
        @StyleableRes
        public static final int Layout_layout_constraintCircleRadius = 7976;
        @StyleableRes
        public static final int Layout_layout_constraintDimensionRatio = 7977;
        @StyleableRes
        public static final int Layout_layout_constraintEnd_toEndOf = 7978;
        @StyleableRes
        public static final int Layout_layout_constraintEnd_toStartOf = 7979;
        @StyleableRes
        public static final int Layout_layout_constraintGuide_begin = 7980;
        @StyleableRes
        public static final int Layout_layout_constraintGuide_end = 7981;
        @StyleableRes
        public static final int Layout_layout_constraintGuide_percent = 7982;
        @StyleableRes
        public static final int Layout_layout_constraintHeight_default = 7983;
        @StyleableRes
        public static final int Layout_layout_constraintHeight_max = 7984;
        @StyleableRes
        public static final int Layout_layout_constraintHeight_min = 7985;
        @StyleableRes
        public static final int Layout_layout_constraintHeight_percent = 7986;
        @StyleableRes
        public static final int Layout_layout_constraintHorizontal_bias = 7987;
        @StyleableRes
        public static final int Layout_layout_constraintHorizontal_chainStyle = 7988;
        @StyleableRes
        public static final int Layout_layout_constraintHorizontal_weight = 7989;
        @StyleableRes
        public static final int Layout_layout_constraintLeft_creator = 7990;
        @StyleableRes
        public static final int Layout_layout_constraintLeft_toLeftOf = 7991;
        @StyleableRes
        public static final int Layout_layout_constraintLeft_toRightOf = 7992;
        @StyleableRes
        public static final int Layout_layout_constraintRight_creator = 7993;
        @StyleableRes
        public static final int Layout_layout_constraintRight_toLeftOf = 7994;
        @StyleableRes
        public static final int Layout_layout_constraintRight_toRightOf = 7995;
        @StyleableRes
        public static final int Layout_layout_constraintStart_toEndOf = 7996;
        @StyleableRes
        public static final int Layout_layout_constraintStart_toStartOf = 7997;
        @StyleableRes
        public static final int Layout_layout_constraintTop_creator = 7998;
        @StyleableRes
        public static final int Layout_layout_constraintTop_toBottomOf = 7999;
        @StyleableRes
        public static final int Layout_layout_constraintTop_toTopOf = 8000;
        @StyleableRes
        public static final int Layout_layout_constraintVertical_bias = 8001;
        @StyleableRes
        public static final int Layout_layout_constraintVertical_chainStyle = 8002;
        @StyleableRes
        public static final int Layout_layout_constraintVertical_weight = 8003;
        @StyleableRes
        public static final int Layout_layout_constraintWidth_default = 8004;
        @StyleableRes
        public static final int Layout_layout_constraintWidth_max = 8005;
        @StyleableRes
        public static final int Layout_layout_constraintWidth_min = 8006;
        @StyleableRes
        public static final int Layout_layout_constraintWidth_percent = 8007;
        @StyleableRes
        public static final int Layout_layout_editor_absoluteX = 8008;
        @StyleableRes
        public static final int Layout_layout_editor_absoluteY = 8009;
        @StyleableRes
        public static final int Layout_layout_goneMarginBottom = 8010;
        @StyleableRes
        public static final int Layout_layout_goneMarginEnd = 8011;
        @StyleableRes
        public static final int Layout_layout_goneMarginLeft = 8012;
        @StyleableRes
        public static final int Layout_layout_goneMarginRight = 8013;
        @StyleableRes
        public static final int Layout_layout_goneMarginStart = 8014;
        @StyleableRes
        public static final int Layout_layout_goneMarginTop = 8015;
        @StyleableRes
        public static final int Layout_maxHeight = 8016;
        @StyleableRes
        public static final int Layout_maxWidth = 8017;
        @StyleableRes
        public static final int Layout_minHeight = 8018;
        @StyleableRes
        public static final int Layout_minWidth = 8019;
        /**
         * The LinearLayoutCompat_Layout_ group holds 8029 to 8032, yet it is declared before the
         * LinearLayoutCompat_ group, which holds 8020 to 8028. Within the group, width is 8030 but
         * height is 8031, so the alphabetical order of these lines does not match the numbering.
         */
        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 8029;
        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_height = 8031;
        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 8032;
        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_width = 8030;
        /**
         * These android_ entries are numbered gravity 8020, orientation 8021, baselineAligned
         * 8022, baselineAlignedChildIndex 8023, weightSum 8024. That order differs from their
         * alphabetical listing.
         */
        @StyleableRes
        public static final int LinearLayoutCompat_android_baselineAligned = 8022;
        @StyleableRes
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 8023;
        @StyleableRes
        public static final int LinearLayoutCompat_android_gravity = 8020;
        @StyleableRes
        public static final int LinearLayoutCompat_android_orientation = 8021;
        @StyleableRes
        public static final int LinearLayoutCompat_android_weightSum = 8024;
        @StyleableRes
        public static final int LinearLayoutCompat_divider = 8025;
        @StyleableRes
        public static final int LinearLayoutCompat_dividerPadding = 8026;
        @StyleableRes
        public static final int LinearLayoutCompat_measureWithLargestChild = 8027;
        @StyleableRes
        public static final int LinearLayoutCompat_showDividers = 8028;
        @StyleableRes
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 8033;
        @StyleableRes
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 8034;
        @StyleableRes
        public static final int MarqueeViewStyle_mvAnimDuration = 8035;
        @StyleableRes
        public static final int MarqueeViewStyle_mvBold = 8036;
        @StyleableRes
        public static final int MarqueeViewStyle_mvDirection = 8037;
        @StyleableRes
        public static final int MarqueeViewStyle_mvFont = 8038;
        @StyleableRes
        public static final int MarqueeViewStyle_mvGravity = 8039;
        @StyleableRes
        public static final int MarqueeViewStyle_mvInterval = 8040;
        @StyleableRes
        public static final int MarqueeViewStyle_mvSingleLine = 8041;
        @StyleableRes
        public static final int MarqueeViewStyle_mvTextColor = 8042;
        @StyleableRes
        public static final int MarqueeViewStyle_mvTextSize = 8043;
        /**
         * The MaterialAlertDialogTheme_ group (8048 to 8052) is listed ahead of the
         * MaterialAlertDialog_ group (8044 to 8047). Each group's values stay in its own block.
         */
        @StyleableRes
        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 8048;
        @StyleableRes
        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 8049;
        @StyleableRes
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 8050;
        @StyleableRes
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 8051;
        @StyleableRes
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 8052;
        @StyleableRes
        public static final int MaterialAlertDialog_backgroundInsetBottom = 8044;
        @StyleableRes
        public static final int MaterialAlertDialog_backgroundInsetEnd = 8045;
        @StyleableRes
        public static final int MaterialAlertDialog_backgroundInsetStart = 8046;
        @StyleableRes
        public static final int MaterialAlertDialog_backgroundInsetTop = 8047;
        @StyleableRes
        public static final int MaterialAutoCompleteTextView_android_inputType = 8053;
        /**
         * MaterialButtonToggleGroup_ (8075 to 8077) sorts before MaterialButton_ (8054 to 8074)
         * only because of the '_' ordering. The two groups are separate and their indices do not
         * overlap.
         */
        @StyleableRes
        public static final int MaterialButtonToggleGroup_checkedButton = 8075;
        @StyleableRes
        public static final int MaterialButtonToggleGroup_selectionRequired = 8076;
        @StyleableRes
        public static final int MaterialButtonToggleGroup_singleSelection = 8077;
        /**
         * The inset values run Left 8055, Right 8056, Top 8057, Bottom 8058, then checkable 8059.
         * Look each one up by name, not by its position in the list.
         */
        @StyleableRes
        public static final int MaterialButton_android_background = 8054;
        @StyleableRes
        public static final int MaterialButton_android_checkable = 8059;
        @StyleableRes
        public static final int MaterialButton_android_insetBottom = 8058;
        @StyleableRes
        public static final int MaterialButton_android_insetLeft = 8055;
        @StyleableRes
        public static final int MaterialButton_android_insetRight = 8056;
        @StyleableRes
        public static final int MaterialButton_android_insetTop = 8057;
        @StyleableRes
        public static final int MaterialButton_backgroundTint = 8060;
        @StyleableRes
        public static final int MaterialButton_backgroundTintMode = 8061;
        @StyleableRes
        public static final int MaterialButton_cornerRadius = 8062;
        @StyleableRes
        public static final int MaterialButton_elevation = 8063;
        @StyleableRes
        public static final int MaterialButton_icon = 8064;
        @StyleableRes
        public static final int MaterialButton_iconGravity = 8065;
        @StyleableRes
        public static final int MaterialButton_iconPadding = 8066;
        @StyleableRes
        public static final int MaterialButton_iconSize = 8067;
        @StyleableRes
        public static final int MaterialButton_iconTint = 8068;
        @StyleableRes
        public static final int MaterialButton_iconTintMode = 8069;
        /**
         * MaterialButton_rippleColor is 8070, while MaterialCardView_rippleColor is 8103. An
         * attribute name shared by two groups still gets a separate constant in each. Use the one
         * matching the group the attributes were obtained with.
         */
        @StyleableRes
        public static final int MaterialButton_rippleColor = 8070;
        @StyleableRes
        public static final int MaterialButton_shapeAppearance = 8071;
        @StyleableRes
        public static final int MaterialButton_shapeAppearanceOverlay = 8072;
        @StyleableRes
        public static final int MaterialButton_strokeColor = 8073;
        @StyleableRes
        public static final int MaterialButton_strokeWidth = 8074;
        /**
         * MaterialCalendarItem_ (8087 to 8096) is declared before MaterialCalendar_ (8078 to 8086)
         * because 'I' sorts before '_'. Within it, the insets again run Left, Right, Top, Bottom
         * as 8087 to 8090.
         */
        @StyleableRes
        public static final int MaterialCalendarItem_android_insetBottom = 8090;
        @StyleableRes
        public static final int MaterialCalendarItem_android_insetLeft = 8087;
        @StyleableRes
        public static final int MaterialCalendarItem_android_insetRight = 8088;
        @StyleableRes
        public static final int MaterialCalendarItem_android_insetTop = 8089;
        @StyleableRes
        public static final int MaterialCalendarItem_itemFillColor = 8091;
        @StyleableRes
        public static final int MaterialCalendarItem_itemShapeAppearance = 8092;
        @StyleableRes
        public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 8093;
        @StyleableRes
        public static final int MaterialCalendarItem_itemStrokeColor = 8094;
        @StyleableRes
        public static final int MaterialCalendarItem_itemStrokeWidth = 8095;
        @StyleableRes
        public static final int MaterialCalendarItem_itemTextColor = 8096;
        /**
         * These nine MaterialCalendar_ values, 8078 to 8086, sit between
         * MaterialButtonToggleGroup_ and MaterialCalendarItem_ in numeric order.
         */
        @StyleableRes
        public static final int MaterialCalendar_android_windowFullscreen = 8078;
        @StyleableRes
        public static final int MaterialCalendar_dayInvalidStyle = 8079;
        @StyleableRes
        public static final int MaterialCalendar_daySelectedStyle = 8080;
        @StyleableRes
        public static final int MaterialCalendar_dayStyle = 8081;
        @StyleableRes
        public static final int MaterialCalendar_dayTodayStyle = 8082;
        @StyleableRes
        public static final int MaterialCalendar_rangeFillColor = 8083;
        @StyleableRes
        public static final int MaterialCalendar_yearSelectedStyle = 8084;
        @StyleableRes
        public static final int MaterialCalendar_yearStyle = 8085;
        @StyleableRes
        public static final int MaterialCalendar_yearTodayStyle = 8086;
        /**
         * MaterialCardView_ shares shapeAppearance, shapeAppearanceOverlay, strokeColor and
         * strokeWidth names with MaterialButton_, but here they are 8104, 8105, 8107 and 8108.
         * Those are not MaterialButton's 8071 to 8074.
         */
        @StyleableRes
        public static final int MaterialCardView_android_checkable = 8097;
        @StyleableRes
        public static final int MaterialCardView_cardForegroundColor = 8098;
        @StyleableRes
        public static final int MaterialCardView_checkedIcon = 8099;
        @StyleableRes
        public static final int MaterialCardView_checkedIconMargin = 8100;
        @StyleableRes
        public static final int MaterialCardView_checkedIconSize = 8101;
        @StyleableRes
        public static final int MaterialCardView_checkedIconTint = 8102;
        @StyleableRes
        public static final int MaterialCardView_rippleColor = 8103;
        @StyleableRes
        public static final int MaterialCardView_shapeAppearance = 8104;
        @StyleableRes
        public static final int MaterialCardView_shapeAppearanceOverlay = 8105;
        @StyleableRes
        public static final int MaterialCardView_state_dragged = 8106;
        @StyleableRes
        public static final int MaterialCardView_strokeColor = 8107;
        @StyleableRes
        public static final int MaterialCardView_strokeWidth = 8108;
        /**
         * buttonTint and useMaterialThemeColors appear under both MaterialCheckBox_ (8109, 8110)
         * and MaterialRadioButton_ (8111, 8112). The group prefix selects which value applies.
         */
        @StyleableRes
        public static final int MaterialCheckBox_buttonTint = 8109;
        @StyleableRes
        public static final int MaterialCheckBox_useMaterialThemeColors = 8110;
        @StyleableRes
        public static final int MaterialRadioButton_buttonTint = 8111;
        @StyleableRes
        public static final int MaterialRadioButton_useMaterialThemeColors = 8112;
        @StyleableRes
        public static final int MaterialRatingBar_mrb_fillBackgroundStars = 8113;
        @StyleableRes
        public static final int MaterialRatingBar_mrb_indeterminateTint = 8114;
        @StyleableRes
        public static final int MaterialRatingBar_mrb_indeterminateTintMode = 8115;
        @StyleableRes
        public static final int MaterialRatingBar_mrb_progressBackgroundTint = 8116;
        @StyleableRes
        public static final int MaterialRatingBar_mrb_progressBackgroundTintMode = 8117;
        @StyleableRes
        public static final int MaterialRatingBar_mrb_progressTint = 8118;
        @StyleableRes
        public static final int MaterialRatingBar_mrb_progressTintMode = 8119;
        @StyleableRes
        public static final int MaterialRatingBar_mrb_secondaryProgressTint = 8120;
        @StyleableRes
        public static final int MaterialRatingBar_mrb_secondaryProgressTintMode = 8121;
        @StyleableRes
        public static final int MaterialShape_shapeAppearance = 8122;
        @StyleableRes
        public static final int MaterialShape_shapeAppearanceOverlay = 8123;
        /**
         * The android_ prefixed lineHeight (8125) and the unprefixed lineHeight (8126) are
         * separate entries in this group. They are not interchangeable.
         */
        @StyleableRes
        public static final int MaterialTextAppearance_android_letterSpacing = 8124;
        @StyleableRes
        public static final int MaterialTextAppearance_android_lineHeight = 8125;
        @StyleableRes
        public static final int MaterialTextAppearance_lineHeight = 8126;
        /**
         * In MaterialTextView_, textAppearance is 8127 but is declared after android_lineHeight
         * 8128. The unprefixed lineHeight follows at 8129.
         */
        @StyleableRes
        public static final int MaterialTextView_android_lineHeight = 8128;
        @StyleableRes
        public static final int MaterialTextView_android_textAppearance = 8127;
        @StyleableRes
        public static final int MaterialTextView_lineHeight = 8129;
        @StyleableRes
        public static final int MaterialToolbar_navigationIconColor = 8130;
        /**
         * MenuGroup_ values are enabled 8131, id 8132, visible 8133, menuCategory 8134,
         * orderInCategory 8135, checkableBehavior 8136. The alphabetical lines below do not follow
         * that sequence.
         */
        @StyleableRes
        public static final int MenuGroup_android_checkableBehavior = 8136;
        @StyleableRes
        public static final int MenuGroup_android_enabled = 8131;
        @StyleableRes
        public static final int MenuGroup_android_id = 8132;
        @StyleableRes
        public static final int MenuGroup_android_menuCategory = 8134;
        @StyleableRes
        public static final int MenuGroup_android_orderInCategory = 8135;
        @StyleableRes
        public static final int MenuGroup_android_visible = 8133;
        /**
         * The unprefixed MenuItem_ attributes hold 8150 to 8159 and come after every android_
         * entry numerically. Alphabetically, actionLayout through alphabeticModifiers are listed
         * before them.
         */
        @StyleableRes
        public static final int MenuItem_actionLayout = 8150;
        @StyleableRes
        public static final int MenuItem_actionProviderClass = 8151;
        @StyleableRes
        public static final int MenuItem_actionViewClass = 8152;
        @StyleableRes
        public static final int MenuItem_alphabeticModifiers = 8153;
        /**
         * The MenuItem_android_ values are scattered across 8137 to 8149 relative to this listing.
         * For example, icon is the lowest at 8137, and onClick is the highest at 8149.
         */
        @StyleableRes
        public static final int MenuItem_android_alphabeticShortcut = 8146;
        @StyleableRes
        public static final int MenuItem_android_checkable = 8148;
        @StyleableRes
        public static final int MenuItem_android_checked = 8140;
        @StyleableRes
        public static final int MenuItem_android_enabled = 8138;
        @StyleableRes
        public static final int MenuItem_android_icon = 8137;
        @StyleableRes
        public static final int MenuItem_android_id = 8139;
        @StyleableRes
        public static final int MenuItem_android_menuCategory = 8142;
        @StyleableRes
        public static final int MenuItem_android_numericShortcut = 8147;
        @StyleableRes
        public static final int MenuItem_android_onClick = 8149;
        @StyleableRes
        public static final int MenuItem_android_orderInCategory = 8143;
        @StyleableRes
        public static final int MenuItem_android_title = 8144;
        @StyleableRes
        public static final int MenuItem_android_titleCondensed = 8145;
        @StyleableRes
        public static final int MenuItem_android_visible = 8141;
        @StyleableRes
        public static final int MenuItem_contentDescription = 8154;
        @StyleableRes
        public static final int MenuItem_iconTint = 8155;
        @StyleableRes
        public static final int MenuItem_iconTintMode = 8156;
        @StyleableRes
        public static final int MenuItem_numericModifiers = 8157;
        @StyleableRes
        public static final int MenuItem_showAsAction = 8158;
        @StyleableRes
        public static final int MenuItem_tooltipText = 8159;
        /**
         * MenuView_android_ entries span 8160 to 8166 starting from windowAnimationStyle. The two
         * unprefixed attributes take 8167 and 8168.
         */
        @StyleableRes
        public static final int MenuView_android_headerBackground = 8164;
        @StyleableRes
        public static final int MenuView_android_horizontalDivider = 8162;
        @StyleableRes
        public static final int MenuView_android_itemBackground = 8165;
        @StyleableRes
        public static final int MenuView_android_itemIconDisabledAlpha = 8166;
        @StyleableRes
        public static final int MenuView_android_itemTextAppearance = 8161;
        @StyleableRes
        public static final int MenuView_android_verticalDivider = 8163;
        @StyleableRes
        public static final int MenuView_android_windowAnimationStyle = 8160;
        @StyleableRes
        public static final int MenuView_preserveIconSpacing = 8167;
        @StyleableRes
        public static final int MenuView_subMenuArrow = 8168;
        @StyleableRes
        public static final int MockView_mock_diagonalsColor = 8169;
        @StyleableRes
        public static final int MockView_mock_label = 8170;
        @StyleableRes
        public static final int MockView_mock_labelBackgroundColor = 8171;
        @StyleableRes
        public static final int MockView_mock_labelColor = 8172;
        @StyleableRes
        public static final int MockView_mock_showDiagonals = 8173;
        @StyleableRes
        public static final int MockView_mock_showLabel = 8174;
        /**
         * MotionHelper_ (8181, 8182) and MotionTelltales_ (8191 to 8193) sort ahead of Motion_
         * because '_' sorts after letters. Numerically, Motion_ comes first at 8175 to 8180.
         */
        @StyleableRes
        public static final int MotionHelper_onHide = 8181;
        @StyleableRes
        public static final int MotionHelper_onShow = 8182;
        @StyleableRes
        public static final int MotionTelltales_telltales_tailColor = 8191;
        @StyleableRes
        public static final int MotionTelltales_telltales_tailScale = 8192;
        @StyleableRes
        public static final int MotionTelltales_telltales_velocityMode = 8193;
        /**
         * Motion_ holds 8175 to 8180. MotionLayout_ (8183 to 8188) and MotionScene_ (8189, 8190)
         * follow in both name and number.
         */
        @StyleableRes
        public static final int Motion_animate_relativeTo = 8175;
        @StyleableRes
        public static final int Motion_drawPath = 8176;
        @StyleableRes
        public static final int Motion_motionPathRotate = 8177;
        @StyleableRes
        public static final int Motion_motionStagger = 8178;
        @StyleableRes
        public static final int Motion_pathMotionArc = 8179;
        @StyleableRes
        public static final int Motion_transitionEasing = 8180;
        @StyleableRes
        public static final int MotionLayout_applyMotionScene = 8183;
        @StyleableRes
        public static final int MotionLayout_currentState = 8184;
        @StyleableRes
        public static final int MotionLayout_layoutDescription = 8185;
        @StyleableRes
        public static final int MotionLayout_motionDebug = 8186;
        @StyleableRes
        public static final int MotionLayout_motionProgress = 8187;
        @StyleableRes
        public static final int MotionLayout_showPaths = 8188;
        @StyleableRes
        public static final int MotionScene_defaultDuration = 8189;
        @StyleableRes
        public static final int MotionScene_layoutDuringTransition = 8190;
        /**
         * NavigationView_ holds 8194 to 8216, starting with its three android_ entries. Its
         * shapeAppearance pair (8215, 8216) is distinct from the same names in MaterialButton_ and
         * MaterialCardView_.
         */
        @StyleableRes
        public static final int NavigationView_android_background = 8194;
        @StyleableRes
        public static final int NavigationView_android_fitsSystemWindows = 8195;
        @StyleableRes
        public static final int NavigationView_android_maxWidth = 8196;
        @StyleableRes
        public static final int NavigationView_elevation = 8197;
        @StyleableRes
        public static final int NavigationView_headerLayout = 8198;
        @StyleableRes
        public static final int NavigationView_itemBackground = 8199;
        @StyleableRes
        public static final int NavigationView_itemHorizontalPadding = 8200;
        @StyleableRes
        public static final int NavigationView_itemIconPadding = 8201;
        @StyleableRes
        public static final int NavigationView_itemIconSize = 8202;
        @StyleableRes
        public static final int NavigationView_itemIconTint = 8203;
        @StyleableRes
        public static final int NavigationView_itemMaxLines = 8204;
        @StyleableRes
        public static final int NavigationView_itemShapeAppearance = 8205;
        @StyleableRes
        public static final int NavigationView_itemShapeAppearanceOverlay = 8206;
        @StyleableRes
        public static final int NavigationView_itemShapeFillColor = 8207;
        @StyleableRes
        public static final int NavigationView_itemShapeInsetBottom = 8208;
        @StyleableRes
        public static final int NavigationView_itemShapeInsetEnd = 8209;
        @StyleableRes
        public static final int NavigationView_itemShapeInsetStart = 8210;
        @StyleableRes
        public static final int NavigationView_itemShapeInsetTop = 8211;
        @StyleableRes
        public static final int NavigationView_itemTextAppearance = 8212;
        @StyleableRes
        public static final int NavigationView_itemTextColor = 8213;
        @StyleableRes
        public static final int NavigationView_menu = 8214;
        @StyleableRes
        public static final int NavigationView_shapeAppearance = 8215;
        @StyleableRes
        public static final int NavigationView_shapeAppearanceOverlay = 8216;
        /**
         * The NineGridView_ entries use an ngv_ attribute prefix and take 8217 to 8221.
         */
        @StyleableRes
        public static final int NineGridView_ngv_gridSpacing = 8217;
        @StyleableRes
        public static final int NineGridView_ngv_maxSize = 8218;
        @StyleableRes
        public static final int NineGridView_ngv_mode = 8219;
        @StyleableRes
        public static final int NineGridView_ngv_singleImageRatio = 8220;
        @StyleableRes
        public static final int NineGridView_ngv_singleImageSize = 8221;
        /**
         * OnClick_ holds only 8222 and 8223. OnSwipe_ continues directly from 8224 to 8229, the
         * highest value in this class.
         */
        @StyleableRes
        public static final int OnClick_clickAction = 8222;
        @StyleableRes
        public static final int OnClick_targetId = 8223;
        @StyleableRes
        public static final int OnSwipe_dragDirection = 8224;
        @StyleableRes
        public static final int OnSwipe_dragScale = 8225;
        @StyleableRes
        public static final int OnSwipe_dragThreshold = 8226;
        @StyleableRes
        public static final int OnSwipe_limitBoundsTo = 8227;
        @StyleableRes
        public static final int OnSwipe_maxAcceleration = 8228;
        @StyleableRes
        public static final int OnSwipe_maxVelocity = 8229;
    
  /**
   * The values are all distinct and fill 8230 to 8480 with no gap. Each name prefix owns one
   * unbroken run; for example OnSwipe_ takes 8230 to 8235 and SearchView_ takes 8278 to 8294.
   * Lines are in name order, not number order, so the number on the line above says nothing about
   * the next free value. Two equal values used as case labels in one switch will not compile.
   */
  
    @StyleableRes
    public static final int OnSwipe_moveWhenScrollAtTop = 8230;

    @StyleableRes
    public static final int OnSwipe_nestedScrollFlags = 8231;

    @StyleableRes
    public static final int OnSwipe_onTouchUp = 8232;

    @StyleableRes
    public static final int OnSwipe_touchAnchorId = 8233;

    @StyleableRes
    public static final int OnSwipe_touchAnchorSide = 8234;

    @StyleableRes
    public static final int OnSwipe_touchRegionId = 8235;

    @StyleableRes
    public static final int PopupWindowBackgroundState_state_above_anchor = 8239;

    /**
     * The numbers here run against the line order: popupBackground is 8236 and popupAnimationStyle
     * is 8237. Anything that relies on these two being adjacent must go by the values.
     */
    @StyleableRes
    public static final int PopupWindow_android_popupAnimationStyle = 8237;

    @StyleableRes
    public static final int PopupWindow_android_popupBackground = 8236;

    @StyleableRes
    public static final int PopupWindow_overlapAnchor = 8238;

    @StyleableRes
    public static final int ProgressIndicator_android_indeterminate = 8240;

    @StyleableRes
    public static final int ProgressIndicator_circularInset = 8241;

    @StyleableRes
    public static final int ProgressIndicator_circularRadius = 8242;

    @StyleableRes
    public static final int ProgressIndicator_growMode = 8243;

    @StyleableRes
    public static final int ProgressIndicator_indicatorColor = 8244;

    @StyleableRes
    public static final int ProgressIndicator_indicatorColors = 8245;

    @StyleableRes
    public static final int ProgressIndicator_indicatorCornerRadius = 8246;

    @StyleableRes
    public static final int ProgressIndicator_indicatorSize = 8247;

    @StyleableRes
    public static final int ProgressIndicator_indicatorType = 8248;

    @StyleableRes
    public static final int ProgressIndicator_inverse = 8249;

    @StyleableRes
    public static final int ProgressIndicator_linearSeamless = 8250;

    @StyleableRes
    public static final int ProgressIndicator_minHideDelay = 8251;

    @StyleableRes
    public static final int ProgressIndicator_showDelay = 8252;

    @StyleableRes
    public static final int ProgressIndicator_trackColor = 8253;

    @StyleableRes
    public static final int PropertySet_android_alpha = 8255;

    @StyleableRes
    public static final int PropertySet_android_visibility = 8254;

    @StyleableRes
    public static final int PropertySet_layout_constraintTag = 8256;

    @StyleableRes
    public static final int PropertySet_motionProgress = 8257;

    @StyleableRes
    public static final int PropertySet_visibilityMode = 8258;

    @StyleableRes
    public static final int RadialViewGroup_materialCircleRadius = 8259;

    @StyleableRes
    public static final int RangeSlider_minSeparation = 8260;

    @StyleableRes
    public static final int RangeSlider_values = 8261;

    @StyleableRes
    public static final int RecycleListView_paddingBottomNoButtons = 8262;

    @StyleableRes
    public static final int RecycleListView_paddingTopNoTitle = 8263;

    /**
     * RecyclerView_android_orientation is 8264, the lowest in the RecyclerView_ run, though it is
     * declared third. Here, and in SearchView_, Slider_, Spinner_ and PropertySet_, the android_
     * names take the lowest numbers of their prefix. Among themselves they are not in name order.
     */
    @StyleableRes
    public static final int RecyclerView_android_clipToPadding = 8265;

    @StyleableRes
    public static final int RecyclerView_android_descendantFocusability = 8266;

    @StyleableRes
    public static final int RecyclerView_android_orientation = 8264;

    @StyleableRes
    public static final int RecyclerView_fastScrollEnabled = 8267;

    @StyleableRes
    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 8268;

    @StyleableRes
    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 8269;

    @StyleableRes
    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 8270;

    @StyleableRes
    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 8271;

    @StyleableRes
    public static final int RecyclerView_layoutManager = 8272;

    @StyleableRes
    public static final int RecyclerView_reverseLayout = 8273;

    @StyleableRes
    public static final int RecyclerView_spanCount = 8274;

    @StyleableRes
    public static final int RecyclerView_stackFromEnd = 8275;

    @StyleableRes
    public static final int ScrimInsetsFrameLayout_insetForeground = 8276;

    @StyleableRes
    public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 8277;

    /**
     * The numbers are focusable 8278, maxWidth 8279, inputType 8280 and imeOptions 8281, the
     * reverse of the line order for the last three. The non-android names then follow from 8282 in
     * name order.
     */
    @StyleableRes
    public static final int SearchView_android_focusable = 8278;

    @StyleableRes
    public static final int SearchView_android_imeOptions = 8281;

    @StyleableRes
    public static final int SearchView_android_inputType = 8280;

    @StyleableRes
    public static final int SearchView_android_maxWidth = 8279;

    @StyleableRes
    public static final int SearchView_closeIcon = 8282;

    @StyleableRes
    public static final int SearchView_commitIcon = 8283;

    @StyleableRes
    public static final int SearchView_defaultQueryHint = 8284;

    @StyleableRes
    public static final int SearchView_goIcon = 8285;

    @StyleableRes
    public static final int SearchView_iconifiedByDefault = 8286;

    @StyleableRes
    public static final int SearchView_layout = 8287;

    @StyleableRes
    public static final int SearchView_queryBackground = 8288;

    @StyleableRes
    public static final int SearchView_queryHint = 8289;

    @StyleableRes
    public static final int SearchView_searchHintIcon = 8290;

    @StyleableRes
    public static final int SearchView_searchIcon = 8291;

    @StyleableRes
    public static final int SearchView_submitBackground = 8292;

    @StyleableRes
    public static final int SearchView_suggestionRowLayout = 8293;

    @StyleableRes
    public static final int SearchView_voiceIcon = 8294;

    @StyleableRes
    public static final int ShapeAppearance_cornerFamily = 8295;

    @StyleableRes
    public static final int ShapeAppearance_cornerFamilyBottomLeft = 8296;

    @StyleableRes
    public static final int ShapeAppearance_cornerFamilyBottomRight = 8297;

    @StyleableRes
    public static final int ShapeAppearance_cornerFamilyTopLeft = 8298;

    @StyleableRes
    public static final int ShapeAppearance_cornerFamilyTopRight = 8299;

    @StyleableRes
    public static final int ShapeAppearance_cornerSize = 8300;

    @StyleableRes
    public static final int ShapeAppearance_cornerSizeBottomLeft = 8301;

    @StyleableRes
    public static final int ShapeAppearance_cornerSizeBottomRight = 8302;

    @StyleableRes
    public static final int ShapeAppearance_cornerSizeTopLeft = 8303;

    @StyleableRes
    public static final int ShapeAppearance_cornerSizeTopRight = 8304;

    @StyleableRes
    public static final int ShapeableImageView_shapeAppearance = 8305;

    @StyleableRes
    public static final int ShapeableImageView_shapeAppearanceOverlay = 8306;

    @StyleableRes
    public static final int ShapeableImageView_strokeColor = 8307;

    @StyleableRes
    public static final int ShapeableImageView_strokeWidth = 8308;

    @StyleableRes
    public static final int Slider_android_enabled = 8309;

    /**
     * stepSize is 8311, while value, declared after it, is 8310. The order by number is enabled,
     * value, stepSize, valueFrom, valueTo.
     */
    @StyleableRes
    public static final int Slider_android_stepSize = 8311;

    @StyleableRes
    public static final int Slider_android_value = 8310;

    @StyleableRes
    public static final int Slider_android_valueFrom = 8312;

    @StyleableRes
    public static final int Slider_android_valueTo = 8313;

    @StyleableRes
    public static final int Slider_haloColor = 8314;

    @StyleableRes
    public static final int Slider_haloRadius = 8315;

    @StyleableRes
    public static final int Slider_labelBehavior = 8316;

    @StyleableRes
    public static final int Slider_labelStyle = 8317;

    @StyleableRes
    public static final int Slider_thumbColor = 8318;

    @StyleableRes
    public static final int Slider_thumbElevation = 8319;

    @StyleableRes
    public static final int Slider_thumbRadius = 8320;

    @StyleableRes
    public static final int Slider_thumbStrokeColor = 8321;

    @StyleableRes
    public static final int Slider_thumbStrokeWidth = 8322;

    @StyleableRes
    public static final int Slider_tickColor = 8323;

    @StyleableRes
    public static final int Slider_tickColorActive = 8324;

    @StyleableRes
    public static final int Slider_tickColorInactive = 8325;

    @StyleableRes
    public static final int Slider_tickVisible = 8326;

    @StyleableRes
    public static final int Slider_trackColor = 8327;

    @StyleableRes
    public static final int Slider_trackColorActive = 8328;

    @StyleableRes
    public static final int Slider_trackColorInactive = 8329;

    @StyleableRes
    public static final int Slider_trackHeight = 8330;

    /**
     * These two are declared before the SmartRefreshLayout_srl names but are numbered after them.
     * They take 8366 and 8367, right after the last srl value, 8365. Snackbar_ and SnackbarLayout_
     * follow the same pattern: 8368 to 8370, then 8371 to 8378.
     */
    @StyleableRes
    public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 8366;

    @StyleableRes
    public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 8367;

    @StyleableRes
    public static final int SmartRefreshLayout_srlAccentColor = 8331;

    @StyleableRes
    public static final int SmartRefreshLayout_srlDisableContentWhenLoading = 8332;

    @StyleableRes
    public static final int SmartRefreshLayout_srlDisableContentWhenRefresh = 8333;

    @StyleableRes
    public static final int SmartRefreshLayout_srlDragRate = 8334;

    @StyleableRes
    public static final int SmartRefreshLayout_srlEnableAutoLoadMore = 8335;

    @StyleableRes
    public static final int SmartRefreshLayout_srlEnableClipFooterWhenFixedBehind = 8336;

    @StyleableRes
    public static final int SmartRefreshLayout_srlEnableClipHeaderWhenFixedBehind = 8337;

    @StyleableRes
    public static final int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished = 8338;

    @StyleableRes
    public static final int SmartRefreshLayout_srlEnableFooterFollowWhenNoMoreData = 8339;

    @StyleableRes
    public static final int SmartRefreshLayout_srlEnableFooterTranslationContent = 8340;

    @StyleableRes
    public static final int SmartRefreshLayout_srlEnableHeaderTranslationContent = 8341;

    @StyleableRes
    public static final int SmartRefreshLayout_srlEnableLoadMore = 8342;

    @StyleableRes
    public static final int SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull = 8343;

    @StyleableRes
    public static final int SmartRefreshLayout_srlEnableNestedScrolling = 8344;

    @StyleableRes
    public static final int SmartRefreshLayout_srlEnableOverScrollBounce = 8345;

    @StyleableRes
    public static final int SmartRefreshLayout_srlEnableOverScrollDrag = 8346;

    @StyleableRes
    public static final int SmartRefreshLayout_srlEnablePreviewInEditMode = 8347;

    @StyleableRes
    public static final int SmartRefreshLayout_srlEnablePureScrollMode = 8348;

    @StyleableRes
    public static final int SmartRefreshLayout_srlEnableRefresh = 8349;

    @StyleableRes
    public static final int SmartRefreshLayout_srlEnableScrollContentWhenLoaded = 8350;

    @StyleableRes
    public static final int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed = 8351;

    @StyleableRes
    public static final int SmartRefreshLayout_srlFixedFooterViewId = 8352;

    @StyleableRes
    public static final int SmartRefreshLayout_srlFixedHeaderViewId = 8353;

    @StyleableRes
    public static final int SmartRefreshLayout_srlFooterHeight = 8354;

    @StyleableRes
    public static final int SmartRefreshLayout_srlFooterInsetStart = 8355;

    @StyleableRes
    public static final int SmartRefreshLayout_srlFooterMaxDragRate = 8356;

    @StyleableRes
    public static final int SmartRefreshLayout_srlFooterTranslationViewId = 8357;

    @StyleableRes
    public static final int SmartRefreshLayout_srlFooterTriggerRate = 8358;

    @StyleableRes
    public static final int SmartRefreshLayout_srlHeaderHeight = 8359;

    @StyleableRes
    public static final int SmartRefreshLayout_srlHeaderInsetStart = 8360;

    @StyleableRes
    public static final int SmartRefreshLayout_srlHeaderMaxDragRate = 8361;

    @StyleableRes
    public static final int SmartRefreshLayout_srlHeaderTranslationViewId = 8362;

    @StyleableRes
    public static final int SmartRefreshLayout_srlHeaderTriggerRate = 8363;

    @StyleableRes
    public static final int SmartRefreshLayout_srlPrimaryColor = 8364;

    @StyleableRes
    public static final int SmartRefreshLayout_srlReboundDuration = 8365;

    @StyleableRes
    public static final int Snackbar_snackbarButtonStyle = 8368;

    @StyleableRes
    public static final int Snackbar_snackbarStyle = 8369;

    @StyleableRes
    public static final int Snackbar_snackbarTextViewStyle = 8370;

    @StyleableRes
    public static final int SnackbarLayout_actionTextColorAlpha = 8372;

    /**
     * SnackbarLayout_android_maxWidth is 8371, first of its run, though it is declared second.
     */
    @StyleableRes
    public static final int SnackbarLayout_android_maxWidth = 8371;

    @StyleableRes
    public static final int SnackbarLayout_animationMode = 8373;

    @StyleableRes
    public static final int SnackbarLayout_backgroundOverlayColorAlpha = 8374;

    @StyleableRes
    public static final int SnackbarLayout_backgroundTint = 8375;

    @StyleableRes
    public static final int SnackbarLayout_backgroundTintMode = 8376;

    @StyleableRes
    public static final int SnackbarLayout_elevation = 8377;

    @StyleableRes
    public static final int SnackbarLayout_maxActionInlineWidth = 8378;

    /**
     * dropDownWidth is declared first but is 8382, the last of the four android_ values. The
     * numbers run entries 8379, popupBackground 8380, prompt 8381, dropDownWidth 8382, then
     * popupTheme 8383.
     */
    @StyleableRes
    public static final int Spinner_android_dropDownWidth = 8382;

    @StyleableRes
    public static final int Spinner_android_entries = 8379;

    @StyleableRes
    public static final int Spinner_android_popupBackground = 8380;

    @StyleableRes
    public static final int Spinner_android_prompt = 8381;

    @StyleableRes
    public static final int Spinner_popupTheme = 8383;

    /**
     * StateListDrawableItem (8392) and StateSet (8393) are declared before State_ (8384) but
     * numbered above it. By number the order is State_, then StateListDrawable_ (8386 to 8391),
     * then StateListDrawableItem, then StateSet.
     */
    @StyleableRes
    public static final int StateListDrawableItem_android_drawable = 8392;

    @StyleableRes
    public static final int StateSet_defaultState = 8393;

    @StyleableRes
    public static final int State_android_id = 8384;

    @StyleableRes
    public static final int State_constraints = 8385;

    /**
     * Within this run the numbers are dither 8386, visible 8387, variablePadding 8388,
     * constantSize 8389, enterFadeDuration 8390, exitFadeDuration 8391. That is not the order of
     * the lines.
     */
    @StyleableRes
    public static final int StateListDrawable_android_constantSize = 8389;

    @StyleableRes
    public static final int StateListDrawable_android_dither = 8386;

    @StyleableRes
    public static final int StateListDrawable_android_enterFadeDuration = 8390;

    @StyleableRes
    public static final int StateListDrawable_android_exitFadeDuration = 8391;

    @StyleableRes
    public static final int StateListDrawable_android_variablePadding = 8388;

    @StyleableRes
    public static final int StateListDrawable_android_visible = 8387;

    @StyleableRes
    public static final int StickyScrollView_stuckShadowDrawable = 8394;

    @StyleableRes
    public static final int StickyScrollView_stuckShadowHeight = 8395;

    /**
     * SuperTextView_ holds the last 85 values, 8396 to 8480, in name order with no android_ names.
     */
    @StyleableRes
    public static final int SuperTextView_sBackgroundColor = 8396;

    @StyleableRes
    public static final int SuperTextView_sBothLineMargin = 8397;

    @StyleableRes
    public static final int SuperTextView_sBothLineWidth = 8398;

    @StyleableRes
    public static final int SuperTextView_sBottomLineMargin = 8399;

    @StyleableRes
    public static final int SuperTextView_sBottomLineWidth = 8400;

    @StyleableRes
    public static final int SuperTextView_sCenterSpaceHeight = 8401;

    @StyleableRes
    public static final int SuperTextView_sCenterTextColor = 8402;

    @StyleableRes
    public static final int SuperTextView_sCenterTextMaxEms = 8403;

    @StyleableRes
    public static final int SuperTextView_sCenterTextMaxLines = 8404;

    @StyleableRes
    public static final int SuperTextView_sCenterTextSingleLine = 8405;

    @StyleableRes
    public static final int SuperTextView_sCenterTextSize = 8406;

    @StyleableRes
    public static final int SuperTextView_sCenterTextString = 8407;

    @StyleableRes
    public static final int SuperTextView_sIsChecked = 8408;

    @StyleableRes
    public static final int SuperTextView_sIsSingLines = 8409;

    @StyleableRes
    public static final int SuperTextView_sLeftBottomTextColor = 8410;

    /**
     * Where a name exists both with and without a trailing 2, the suffixed one takes the next
     * number. For example, sLeftBottomTextColor is 8410 and sLeftBottomTextColor2 is 8411.
     */
    @StyleableRes
    public static final int SuperTextView_sLeftBottomTextColor2 = 8411;

    @StyleableRes
    public static final int SuperTextView_sLeftBottomTextMarginLeft = 8412;

    @StyleableRes
    public static final int SuperTextView_sLeftBottomTextMarginLeft2 = 8413;

    @StyleableRes
    public static final int SuperTextView_sLeftBottomTextMaxEms = 8414;

    @StyleableRes
    public static final int SuperTextView_sLeftBottomTextMaxEms2 = 8415;

    @StyleableRes
    public static final int SuperTextView_sLeftBottomTextMaxLines = 8416;

    @StyleableRes
    public static final int SuperTextView_sLeftBottomTextMaxLines2 = 8417;

    @StyleableRes
    public static final int SuperTextView_sLeftBottomTextSingleLine = 8418;

    @StyleableRes
    public static final int SuperTextView_sLeftBottomTextSingleLine2 = 8419;

    @StyleableRes
    public static final int SuperTextView_sLeftBottomTextSize = 8420;

    @StyleableRes
    public static final int SuperTextView_sLeftBottomTextSize2 = 8421;

    @StyleableRes
    public static final int SuperTextView_sLeftBottomTextString = 8422;

    @StyleableRes
    public static final int SuperTextView_sLeftBottomTextString2 = 8423;

    @StyleableRes
    public static final int SuperTextView_sLeftIconHeight = 8424;

    @StyleableRes
    public static final int SuperTextView_sLeftIconMarginLeft = 8425;

    @StyleableRes
    public static final int SuperTextView_sLeftIconRes = 8426;

    @StyleableRes
    public static final int SuperTextView_sLeftIconWidth = 8427;

    @StyleableRes
    public static final int SuperTextView_sLeftTextColor = 8428;

    @StyleableRes
    public static final int SuperTextView_sLeftTextColor2 = 8429;

    @StyleableRes
    public static final int SuperTextView_sLeftTextMarginLeft = 8430;

    @StyleableRes
    public static final int SuperTextView_sLeftTextMarginLeft2 = 8431;

    /**
     * sLeftTextMarginRight2 has no unsuffixed partner. It sits at 8432, between
     * sLeftTextMarginLeft2 (8431) and sLeftTextMaxEms (8433).
     */
    @StyleableRes
    public static final int SuperTextView_sLeftTextMarginRight2 = 8432;

    @StyleableRes
    public static final int SuperTextView_sLeftTextMaxEms = 8433;

    @StyleableRes
    public static final int SuperTextView_sLeftTextMaxEms2 = 8434;

    @StyleableRes
    public static final int SuperTextView_sLeftTextMaxLines = 8435;

    @StyleableRes
    public static final int SuperTextView_sLeftTextMaxLines2 = 8436;

    @StyleableRes
    public static final int SuperTextView_sLeftTextSingleLine = 8437;

    @StyleableRes
    public static final int SuperTextView_sLeftTextSingleLine2 = 8438;

    @StyleableRes
    public static final int SuperTextView_sLeftTextSize = 8439;

    @StyleableRes
    public static final int SuperTextView_sLeftTextSize2 = 8440;

    @StyleableRes
    public static final int SuperTextView_sLeftTextString = 8441;

    @StyleableRes
    public static final int SuperTextView_sLeftTextString2 = 8442;

    @StyleableRes
    public static final int SuperTextView_sLeftTopTextColor = 8443;

    @StyleableRes
    public static final int SuperTextView_sLeftTopTextColor2 = 8444;

    @StyleableRes
    public static final int SuperTextView_sLeftTopTextMarginLeft = 8445;

    @StyleableRes
    public static final int SuperTextView_sLeftTopTextMarginLeft2 = 8446;

    @StyleableRes
    public static final int SuperTextView_sLeftTopTextMaxEms = 8447;

    @StyleableRes
    public static final int SuperTextView_sLeftTopTextMaxEms2 = 8448;

    @StyleableRes
    public static final int SuperTextView_sLeftTopTextMaxLines = 8449;

    @StyleableRes
    public static final int SuperTextView_sLeftTopTextMaxLines2 = 8450;

    @StyleableRes
    public static final int SuperTextView_sLeftTopTextSingleLine = 8451;

    @StyleableRes
    public static final int SuperTextView_sLeftTopTextSingleLine2 = 8452;

    @StyleableRes
    public static final int SuperTextView_sLeftTopTextSize = 8453;

    @StyleableRes
    public static final int SuperTextView_sLeftTopTextSize2 = 8454;

    @StyleableRes
    public static final int SuperTextView_sLeftTopTextString = 8455;

    @StyleableRes
    public static final int SuperTextView_sLeftTopTextString2 = 8456;

    @StyleableRes
    public static final int SuperTextView_sLineColor = 8457;

    @StyleableRes
    public static final int SuperTextView_sLineShow = 8458;

    @StyleableRes
    public static final int SuperTextView_sLineSpacingExtra = 8459;

    @StyleableRes
    public static final int SuperTextView_sLineSpacingMultiplier = 8460;

    @StyleableRes
    public static final int SuperTextView_sMaxEms = 8461;

    @StyleableRes
    public static final int SuperTextView_sMaxLines = 8462;

    @StyleableRes
    public static final int SuperTextView_sRightCheckBoxMarginRight = 8463;

    @StyleableRes
    public static final int SuperTextView_sRightCheckBoxRes = 8464;

    @StyleableRes
    public static final int SuperTextView_sRightCheckBoxShow = 8465;

    /**
     * The right-side icon names are uneven. Height and width exist only with the 2 suffix (8466,
     * 8471), while margin and res exist in both forms (8467 and 8468, 8469 and 8470).
     */
    @StyleableRes
    public static final int SuperTextView_sRightIconHeight2 = 8466;

    @StyleableRes
    public static final int SuperTextView_sRightIconMarginRight = 8467;

    @StyleableRes
    public static final int SuperTextView_sRightIconMarginRight2 = 8468;

    @StyleableRes
    public static final int SuperTextView_sRightIconRes = 8469;

    @StyleableRes
    public static final int SuperTextView_sRightIconRes2 = 8470;

    @StyleableRes
    public static final int SuperTextView_sRightIconWidth2 = 8471;

    @StyleableRes
    public static final int SuperTextView_sRightTextColor = 8472;

    @StyleableRes
    public static final int SuperTextView_sRightTextMarginRight = 8473;

    @StyleableRes
    public static final int SuperTextView_sRightTextMaxEms = 8474;

    @StyleableRes
    public static final int SuperTextView_sRightTextMaxLines = 8475;

    @StyleableRes
    public static final int SuperTextView_sRightTextSingleLine = 8476;

    @StyleableRes
    public static final int SuperTextView_sRightTextSize = 8477;

    @StyleableRes
    public static final int SuperTextView_sRightTextString = 8478;

    /**
     * These two keep the name-order rule. sRightTextString is 8478, sRightTextStringRightIconRes
     * is 8479, and its Padding variant is 8480, the highest value in the class.
     */
    @StyleableRes
    public static final int SuperTextView_sRightTextStringRightIconRes = 8479;

    @StyleableRes
    public static final int SuperTextView_sRightTextStringRightIconResPadding = 8480;
  
  /**
   * Styleable constants form one unbroken run from 8481 to 8723, and each number is used once.
   * Within a group such as TextAppearance_ or Transform_, the android_ entries take the lowest
   * numbers, in an order that is not alphabetical, and the remaining entries follow. Treat each
   * value as an opaque id, not as a position computed from its neighbours.
   */
  
    @StyleableRes
    public static final int SuperTextView_sTopLineMargin=8481;
    @StyleableRes
    public static final int SuperTextView_sTopLineWidth=8482;
    @StyleableRes
    public static final int SuperTextView_sUseRipple=8483;
    @StyleableRes
    public static final int SwipeMenuLayout_ios=8484;
    @StyleableRes
    public static final int SwipeMenuLayout_leftSwipe=8485;
    @StyleableRes
    public static final int SwipeMenuLayout_swipeEnable=8486;
    @StyleableRes
    public static final int SwitchCompat_android_textOff=8488;
    /**
     * SwitchCompat_android_textOn (8487) is numbered below SwitchCompat_android_textOff (8488)
     * although it is listed after it. The same happens in several groups below, so ordering by
     * name and ordering by value disagree.
     */
    @StyleableRes
    public static final int SwitchCompat_android_textOn=8487;
    @StyleableRes
    public static final int SwitchCompat_android_thumb=8489;
    @StyleableRes
    public static final int SwitchCompat_showText=8490;
    @StyleableRes
    public static final int SwitchCompat_splitTrack=8491;
    @StyleableRes
    public static final int SwitchCompat_switchMinWidth=8492;
    @StyleableRes
    public static final int SwitchCompat_switchPadding=8493;
    @StyleableRes
    public static final int SwitchCompat_switchTextAppearance=8494;
    @StyleableRes
    public static final int SwitchCompat_thumbTextPadding=8495;
    @StyleableRes
    public static final int SwitchCompat_thumbTint=8496;
    @StyleableRes
    public static final int SwitchCompat_thumbTintMode=8497;
    @StyleableRes
    public static final int SwitchCompat_track=8498;
    @StyleableRes
    public static final int SwitchCompat_trackTint=8499;
    @StyleableRes
    public static final int SwitchCompat_trackTintMode=8500;
    @StyleableRes
    public static final int SwitchMaterial_useMaterialThemeColors=8501;
    @StyleableRes
    public static final int TabItem_android_icon=8502;
    @StyleableRes
    public static final int TabItem_android_layout=8503;
    @StyleableRes
    public static final int TabItem_android_text=8504;
    @StyleableRes
    public static final int TabLayout_tabBackground=8505;
    @StyleableRes
    public static final int TabLayout_tabContentStart=8506;
    @StyleableRes
    public static final int TabLayout_tabGravity=8507;
    @StyleableRes
    public static final int TabLayout_tabIconTint=8508;
    @StyleableRes
    public static final int TabLayout_tabIconTintMode=8509;
    @StyleableRes
    public static final int TabLayout_tabIndicator=8510;
    @StyleableRes
    public static final int TabLayout_tabIndicatorAnimationDuration=8511;
    @StyleableRes
    public static final int TabLayout_tabIndicatorColor=8512;
    @StyleableRes
    public static final int TabLayout_tabIndicatorFullWidth=8513;
    @StyleableRes
    public static final int TabLayout_tabIndicatorGravity=8514;
    @StyleableRes
    public static final int TabLayout_tabIndicatorHeight=8515;
    @StyleableRes
    public static final int TabLayout_tabInlineLabel=8516;
    @StyleableRes
    public static final int TabLayout_tabMaxWidth=8517;
    @StyleableRes
    public static final int TabLayout_tabMinWidth=8518;
    @StyleableRes
    public static final int TabLayout_tabMode=8519;
    @StyleableRes
    public static final int TabLayout_tabPadding=8520;
    @StyleableRes
    public static final int TabLayout_tabPaddingBottom=8521;
    @StyleableRes
    public static final int TabLayout_tabPaddingEnd=8522;
    @StyleableRes
    public static final int TabLayout_tabPaddingStart=8523;
    @StyleableRes
    public static final int TabLayout_tabPaddingTop=8524;
    @StyleableRes
    public static final int TabLayout_tabRippleColor=8525;
    @StyleableRes
    public static final int TabLayout_tabSelectedTextColor=8526;
    @StyleableRes
    public static final int TabLayout_tabTextAppearance=8527;
    @StyleableRes
    public static final int TabLayout_tabTextColor=8528;
    @StyleableRes
    public static final int TabLayout_tabUnboundedRipple=8529;
    @StyleableRes
    public static final int TagFlowLayout_max_select=8530;
    @StyleableRes
    public static final int TagFlowLayout_tag_gravity=8531;
    /**
     * In TextAppearance the twelve android_ attributes take 8532 to 8543 and the four others take
     * 8544 to 8547. For example, android_textSize is 8532, the lowest, while android_fontFamily,
     * listed first, is 8542.
     */
    @StyleableRes
    public static final int TextAppearance_android_fontFamily=8542;
    @StyleableRes
    public static final int TextAppearance_android_shadowColor=8538;
    @StyleableRes
    public static final int TextAppearance_android_shadowDx=8539;
    @StyleableRes
    public static final int TextAppearance_android_shadowDy=8540;
    @StyleableRes
    public static final int TextAppearance_android_shadowRadius=8541;
    @StyleableRes
    public static final int TextAppearance_android_textColor=8535;
    @StyleableRes
    public static final int TextAppearance_android_textColorHint=8536;
    @StyleableRes
    public static final int TextAppearance_android_textColorLink=8537;
    @StyleableRes
    public static final int TextAppearance_android_textFontWeight=8543;
    @StyleableRes
    public static final int TextAppearance_android_textSize=8532;
    @StyleableRes
    public static final int TextAppearance_android_typeface=8533;
    @StyleableRes
    public static final int TextAppearance_android_textStyle=8534;
    /**
     * TextAppearance_fontFamily (8544) is a separate constant from
     * TextAppearance_android_fontFamily (8542). The android_ part belongs to the name, so the two
     * must not be used interchangeably.
     */
    @StyleableRes
    public static final int TextAppearance_fontFamily=8544;
    @StyleableRes
    public static final int TextAppearance_fontVariationSettings=8545;
    @StyleableRes
    public static final int TextAppearance_textAllCaps=8546;
    @StyleableRes
    public static final int TextAppearance_textLocale=8547;
    @StyleableRes
    public static final int TextInputEditText_textInputLayoutFocusedRectEnabled=8548;
    @StyleableRes
    public static final int TextInputLayout_android_enabled=8549;
    /**
     * TextInputLayout_android_hint is 8551 and android_textColorHint is 8550, so the three
     * android_ entries here are not numbered in listing order either.
     */
    @StyleableRes
    public static final int TextInputLayout_android_hint=8551;
    @StyleableRes
    public static final int TextInputLayout_android_textColorHint=8550;
    @StyleableRes
    public static final int TextInputLayout_boxBackgroundColor=8552;
    @StyleableRes
    public static final int TextInputLayout_boxBackgroundMode=8553;
    @StyleableRes
    public static final int TextInputLayout_boxCollapsedPaddingTop=8554;
    @StyleableRes
    public static final int TextInputLayout_boxCornerRadiusBottomEnd=8555;
    @StyleableRes
    public static final int TextInputLayout_boxCornerRadiusBottomStart=8556;
    @StyleableRes
    public static final int TextInputLayout_boxCornerRadiusTopEnd=8557;
    @StyleableRes
    public static final int TextInputLayout_boxCornerRadiusTopStart=8558;
    @StyleableRes
    public static final int TextInputLayout_boxStrokeColor=8559;
    @StyleableRes
    public static final int TextInputLayout_boxStrokeErrorColor=8560;
    @StyleableRes
    public static final int TextInputLayout_boxStrokeWidth=8561;
    @StyleableRes
    public static final int TextInputLayout_boxStrokeWidthFocused=8562;
    @StyleableRes
    public static final int TextInputLayout_counterEnabled=8563;
    @StyleableRes
    public static final int TextInputLayout_counterMaxLength=8564;
    @StyleableRes
    public static final int TextInputLayout_counterOverflowTextAppearance=8565;
    @StyleableRes
    public static final int TextInputLayout_counterOverflowTextColor=8566;
    @StyleableRes
    public static final int TextInputLayout_counterTextAppearance=8567;
    @StyleableRes
    public static final int TextInputLayout_counterTextColor=8568;
    @StyleableRes
    public static final int TextInputLayout_endIconCheckable=8569;
    @StyleableRes
    public static final int TextInputLayout_endIconContentDescription=8570;
    @StyleableRes
    public static final int TextInputLayout_endIconDrawable=8571;
    @StyleableRes
    public static final int TextInputLayout_endIconMode=8572;
    @StyleableRes
    public static final int TextInputLayout_endIconTint=8573;
    @StyleableRes
    public static final int TextInputLayout_endIconTintMode=8574;
    @StyleableRes
    public static final int TextInputLayout_errorContentDescription=8575;
    @StyleableRes
    public static final int TextInputLayout_errorEnabled=8576;
    @StyleableRes
    public static final int TextInputLayout_errorIconDrawable=8577;
    @StyleableRes
    public static final int TextInputLayout_errorIconTint=8578;
    @StyleableRes
    public static final int TextInputLayout_errorIconTintMode=8579;
    @StyleableRes
    public static final int TextInputLayout_errorTextAppearance=8580;
    @StyleableRes
    public static final int TextInputLayout_errorTextColor=8581;
    @StyleableRes
    public static final int TextInputLayout_expandedHintEnabled=8582;
    @StyleableRes
    public static final int TextInputLayout_helperText=8583;
    @StyleableRes
    public static final int TextInputLayout_helperTextEnabled=8584;
    @StyleableRes
    public static final int TextInputLayout_helperTextTextAppearance=8585;
    @StyleableRes
    public static final int TextInputLayout_helperTextTextColor=8586;
    @StyleableRes
    public static final int TextInputLayout_hintAnimationEnabled=8587;
    @StyleableRes
    public static final int TextInputLayout_hintEnabled=8588;
    @StyleableRes
    public static final int TextInputLayout_hintTextAppearance=8589;
    @StyleableRes
    public static final int TextInputLayout_hintTextColor=8590;
    @StyleableRes
    public static final int TextInputLayout_passwordToggleContentDescription=8591;
    @StyleableRes
    public static final int TextInputLayout_passwordToggleDrawable=8592;
    @StyleableRes
    public static final int TextInputLayout_passwordToggleEnabled=8593;
    @StyleableRes
    public static final int TextInputLayout_passwordToggleTint=8594;
    @StyleableRes
    public static final int TextInputLayout_passwordToggleTintMode=8595;
    @StyleableRes
    public static final int TextInputLayout_placeholderText=8596;
    @StyleableRes
    public static final int TextInputLayout_placeholderTextAppearance=8597;
    @StyleableRes
    public static final int TextInputLayout_placeholderTextColor=8598;
    @StyleableRes
    public static final int TextInputLayout_prefixText=8599;
    @StyleableRes
    public static final int TextInputLayout_prefixTextAppearance=8600;
    @StyleableRes
    public static final int TextInputLayout_prefixTextColor=8601;
    @StyleableRes
    public static final int TextInputLayout_shapeAppearance=8602;
    @StyleableRes
    public static final int TextInputLayout_shapeAppearanceOverlay=8603;
    @StyleableRes
    public static final int TextInputLayout_startIconCheckable=8604;
    @StyleableRes
    public static final int TextInputLayout_startIconContentDescription=8605;
    @StyleableRes
    public static final int TextInputLayout_startIconDrawable=8606;
    @StyleableRes
    public static final int TextInputLayout_startIconTint=8607;
    @StyleableRes
    public static final int TextInputLayout_startIconTintMode=8608;
    @StyleableRes
    public static final int TextInputLayout_suffixText=8609;
    @StyleableRes
    public static final int TextInputLayout_suffixTextAppearance=8610;
    @StyleableRes
    public static final int TextInputLayout_suffixTextColor=8611;
    @StyleableRes
    public static final int ThemeEnforcement_android_textAppearance=8612;
    @StyleableRes
    public static final int ThemeEnforcement_enforceMaterialTheme=8613;
    @StyleableRes
    public static final int ThemeEnforcement_enforceTextAppearance=8614;
    @StyleableRes
    public static final int Toolbar_android_gravity=8615;
    @StyleableRes
    public static final int Toolbar_android_minHeight=8616;
    @StyleableRes
    public static final int Toolbar_buttonGravity=8617;
    @StyleableRes
    public static final int Toolbar_collapseContentDescription=8618;
    @StyleableRes
    public static final int Toolbar_collapseIcon=8619;
    @StyleableRes
    public static final int Toolbar_contentInsetEnd=8620;
    @StyleableRes
    public static final int Toolbar_contentInsetEndWithActions=8621;
    @StyleableRes
    public static final int Toolbar_contentInsetLeft=8622;
    @StyleableRes
    public static final int Toolbar_contentInsetRight=8623;
    @StyleableRes
    public static final int Toolbar_contentInsetStart=8624;
    @StyleableRes
    public static final int Toolbar_contentInsetStartWithNavigation=8625;
    @StyleableRes
    public static final int Toolbar_logo=8626;
    @StyleableRes
    public static final int Toolbar_logoDescription=8627;
    @StyleableRes
    public static final int Toolbar_maxButtonHeight=8628;
    @StyleableRes
    public static final int Toolbar_menu=8629;
    @StyleableRes
    public static final int Toolbar_navigationContentDescription=8630;
    @StyleableRes
    public static final int Toolbar_navigationIcon=8631;
    @StyleableRes
    public static final int Toolbar_popupTheme=8632;
    @StyleableRes
    public static final int Toolbar_subtitle=8633;
    @StyleableRes
    public static final int Toolbar_subtitleTextAppearance=8634;
    @StyleableRes
    public static final int Toolbar_subtitleTextColor=8635;
    @StyleableRes
    public static final int Toolbar_title=8636;
    @StyleableRes
    public static final int Toolbar_titleMargin=8637;
    @StyleableRes
    public static final int Toolbar_titleMarginBottom=8638;
    @StyleableRes
    public static final int Toolbar_titleMarginEnd=8639;
    @StyleableRes
    public static final int Toolbar_titleMarginStart=8640;
    @StyleableRes
    public static final int Toolbar_titleMarginTop=8641;
    @StyleableRes
    public static final int Toolbar_titleMargins=8642;
    @StyleableRes
    public static final int Toolbar_titleTextAppearance=8643;
    @StyleableRes
    public static final int Toolbar_titleTextColor=8644;
    /**
     * Tooltip spans 8645 to 8651. android_textAppearance has the lowest number even though it is
     * listed last of the android_ entries, android_text is 8650, and backgroundTint ends the group
     * at 8651.
     */
    @StyleableRes
    public static final int Tooltip_android_layout_margin=8647;
    @StyleableRes
    public static final int Tooltip_android_minHeight=8649;
    @StyleableRes
    public static final int Tooltip_android_minWidth=8648;
    @StyleableRes
    public static final int Tooltip_android_padding=8646;
    @StyleableRes
    public static final int Tooltip_android_text=8650;
    @StyleableRes
    public static final int Tooltip_android_textAppearance=8645;
    @StyleableRes
    public static final int Tooltip_backgroundTint=8651;
    /**
     * Transform spans 8652 to 8662, with android_transformPivotX first and android_elevation last
     * by value, while android_elevation is listed first.
     */
    @StyleableRes
    public static final int Transform_android_elevation=8662;
    @StyleableRes
    public static final int Transform_android_rotation=8658;
    @StyleableRes
    public static final int Transform_android_rotationX=8659;
    @StyleableRes
    public static final int Transform_android_rotationY=8660;
    @StyleableRes
    public static final int Transform_android_scaleX=8656;
    @StyleableRes
    public static final int Transform_android_scaleY=8657;
    @StyleableRes
    public static final int Transform_android_transformPivotX=8652;
    @StyleableRes
    public static final int Transform_android_transformPivotY=8653;
    @StyleableRes
    public static final int Transform_android_translationX=8654;
    @StyleableRes
    public static final int Transform_android_translationY=8655;
    @StyleableRes
    public static final int Transform_android_translationZ=8661;
    @StyleableRes
    public static final int Transition_android_id=8663;
    @StyleableRes
    public static final int Transition_autoTransition=8664;
    @StyleableRes
    public static final int Transition_constraintSetEnd=8665;
    @StyleableRes
    public static final int Transition_constraintSetStart=8666;
    @StyleableRes
    public static final int Transition_duration=8667;
    @StyleableRes
    public static final int Transition_layoutDuringTransition=8668;
    @StyleableRes
    public static final int Transition_motionInterpolator=8669;
    @StyleableRes
    public static final int Transition_pathMotionArc=8670;
    @StyleableRes
    public static final int Transition_staggered=8671;
    @StyleableRes
    public static final int Transition_transitionDisable=8672;
    @StyleableRes
    public static final int Transition_transitionFlags=8673;
    @StyleableRes
    public static final int TwoLevelHeader_srlEnablePullToCloseTwoLevel=8674;
    @StyleableRes
    public static final int TwoLevelHeader_srlEnableTwoLevel=8675;
    @StyleableRes
    public static final int TwoLevelHeader_srlFloorDuration=8676;
    @StyleableRes
    public static final int TwoLevelHeader_srlFloorRage=8677;
    @StyleableRes
    public static final int TwoLevelHeader_srlMaxRage=8678;
    @StyleableRes
    public static final int TwoLevelHeader_srlRefreshRage=8679;
    @StyleableRes
    public static final int Variant_constraints=8680;
    @StyleableRes
    public static final int Variant_region_heightLessThan=8681;
    @StyleableRes
    public static final int Variant_region_heightMoreThan=8682;
    @StyleableRes
    public static final int Variant_region_widthLessThan=8683;
    @StyleableRes
    public static final int Variant_region_widthMoreThan=8684;
    /**
     * ViewBackgroundHelper starts at 8690, right after the View_ group (8685 to 8689), which is
     * listed further down. By name the View_ entries sort after ViewBackgroundHelper, ViewPager2
     * and ViewStubCompat, but by value they come before them.
     */
    @StyleableRes
    public static final int ViewBackgroundHelper_android_background=8690;
    @StyleableRes
    public static final int ViewBackgroundHelper_backgroundTint=8691;
    @StyleableRes
    public static final int ViewBackgroundHelper_backgroundTintMode=8692;
    @StyleableRes
    public static final int ViewPager2_android_orientation=8693;
    @StyleableRes
    public static final int ViewStubCompat_android_id=8694;
    /**
     * ViewStubCompat_android_inflatedId is 8696 and android_layout is 8695, one below the entry
     * listed before it.
     */
    @StyleableRes
    public static final int ViewStubCompat_android_inflatedId=8696;
    @StyleableRes
    public static final int ViewStubCompat_android_layout=8695;
    @StyleableRes
    public static final int View_android_focusable=8686;
    /**
     * View_android_theme (8685) and View_theme (8689) are distinct constants, as with the two
     * fontFamily entries above. The android_ one has the lower number.
     */
    @StyleableRes
    public static final int View_android_theme=8685;
    @StyleableRes
    public static final int View_paddingEnd=8687;
    @StyleableRes
    public static final int View_paddingStart=8688;
    @StyleableRes
    public static final int View_theme=8689;
    @StyleableRes
    public static final int ViewfinderView_inner_corner_color=8697;
    @StyleableRes
    public static final int ViewfinderView_inner_corner_length=8698;
    @StyleableRes
    public static final int ViewfinderView_inner_corner_width=8699;
    @StyleableRes
    public static final int ViewfinderView_inner_height=8700;
    @StyleableRes
    public static final int ViewfinderView_inner_margintop=8701;
    @StyleableRes
    public static final int ViewfinderView_inner_scan_bitmap=8702;
    @StyleableRes
    public static final int ViewfinderView_inner_scan_iscircle=8703;
    @StyleableRes
    public static final int ViewfinderView_inner_scan_speed=8704;
    @StyleableRes
    public static final int ViewfinderView_inner_width=8705;
    /**
     * The lower-case prefixes linewarplayout_ and ucrop_ are listed after all upper-case ones and
     * carry the highest numbers, from 8706 on. Names such as linewarplayout_magin are used exactly
     * as spelled, so references must match that spelling.
     */
    @StyleableRes
    public static final int linewarplayout_itemBg=8706;
    @StyleableRes
    public static final int linewarplayout_magin=8707;
    @StyleableRes
    public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title=8708;
    @StyleableRes
    public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x=8709;
    @StyleableRes
    public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y=8710;
    @StyleableRes
    public static final int ucrop_UCropView_ucrop_aspect_ratio_x=8711;
    @StyleableRes
    public static final int ucrop_UCropView_ucrop_aspect_ratio_y=8712;
    @StyleableRes
    public static final int ucrop_UCropView_ucrop_dimmed_color=8713;
    @StyleableRes
    public static final int ucrop_UCropView_ucrop_frame_color=8714;
    @StyleableRes
    public static final int ucrop_UCropView_ucrop_frame_stroke_size=8715;
    @StyleableRes
    public static final int ucrop_UCropView_ucrop_grid_color=8716;
    @StyleableRes
    public static final int ucrop_UCropView_ucrop_grid_column_count=8717;
    @StyleableRes
    public static final int ucrop_UCropView_ucrop_grid_row_count=8718;
    @StyleableRes
    public static final int ucrop_UCropView_ucrop_grid_stroke_size=8719;
    @StyleableRes
    public static final int ucrop_UCropView_ucrop_oval_dimmed_layer=8720;
    @StyleableRes
    public static final int ucrop_UCropView_ucrop_show_frame=8721;
    @StyleableRes
    public static final int ucrop_UCropView_ucrop_show_grid=8722;
    /**
     * This is the last styleable constant, at 8723. Any new entry needs a number not already used
     * here, since two fields sharing one value could not be told apart by value.
     */
    @StyleableRes
    public static final int ucrop_UCropView_ucrop_show_oval_crop_frame=8723;
  
    }

  /**
   * Style constants run from 6187 to 6212 with no gaps, one number per name. The listing is
   * alphabetical by name, but the numbers do not always follow that order. Never derive one
   * constant from another by adding an offset.
   */
  public static final class style {
    @StyleRes
    public static final int ACPLDialog=6187;
    @StyleRes
    public static final int ALBiometricsNavigator_Transparent=6188;
    @StyleRes
    public static final int AVLoadingIndicatorView=6189;
    @StyleRes
    public static final int AVLoadingIndicatorView_Large=6190;
    @StyleRes
    public static final int AVLoadingIndicatorView_Small=6191;
    @StyleRes
    public static final int ActivityEntryAnimation=6192;
    @StyleRes
    public static final int AlertDialog_AppCompat=6193;
    @StyleRes
    public static final int AlertDialog_AppCompat_Light=6194;
    @StyleRes
    public static final int AndroidThemeColorAccentYellow=6195;
    @StyleRes
    public static final int Animation_AppCompat_Dialog=6196;
    @StyleRes
    public static final int Animation_AppCompat_DropDownUp=6197;
    @StyleRes
    public static final int Animation_AppCompat_Tooltip=6198;
    @StyleRes
    public static final int Animation_Design_BottomSheetDialog=6199;
    @StyleRes
    public static final int Animation_MaterialComponents_BottomSheetDialog=6200;
    @StyleRes
    public static final int AnimationLeftFade=6201;
    @StyleRes
    public static final int AnimationLeftShow=6202;
    @StyleRes
    public static final int AppBaseTheme=6203;
    @StyleRes
    public static final int AppBlueTheme=6204;
    @StyleRes
    public static final int AppTheme=6205;
    @StyleRes
    public static final int AppTheme_Animation=6206;
    @StyleRes
    public static final int AppTheme_Animation_Transparent=6207;
    @StyleRes
    public static final int AppTheme_AppBarOverlay=6208;
    @StyleRes
    public static final int AppTheme_DD=6209;
    /**
     * AppTheme_DD2 is 6212, above AppTheme_DD_Login (6210) and AppTheme_DD_Main (6211), although
     * it is listed before them. Code that steps through these by value would meet them in a
     * different order than they appear here, so refer to each one by name.
     */
    @StyleRes
    public static final int AppTheme_DD2=6212;
    @StyleRes
    public static final int AppTheme_DD_Login=6210;
    @StyleRes
    public static final int AppTheme_DD_Main=6211;
  
  /**
   * Values run from 6213 to 6435 with no gaps, and no two fields share a value. That matters for
   * switch statements: two fields with the same value used as case labels in one switch would not
   * compile, and two equal values would make the styles impossible to tell apart at run time. When
   * adding a field, pick a number that is not already taken.
   */
  
    @StyleRes
    public static final int AppTheme_Fullscreen=6213;

    @StyleRes
    public static final int AppTheme_Gray=6214;

    @StyleRes
    public static final int AppTheme_PopupOverlay=6215;

    @StyleRes
    public static final int AppTheme_Transparent=6216;

    @StyleRes
    public static final int Base_AlertDialog_AppCompat=6217;

    @StyleRes
    public static final int Base_AlertDialog_AppCompat_Light=6218;

    /**
     * 动画
     */
    @StyleRes
    public static final int Base_Animation_AppCompat_Dialog=6219;

    @StyleRes
    public static final int Base_Animation_AppCompat_DropDownUp=6220;

    @StyleRes
    public static final int Base_Animation_AppCompat_Tooltip=6221;

    /**
     * 视图
     */
    @StyleRes
    public static final int Base_CardView=6222;

    @StyleRes
    public static final int Base_DialogWindowTitle_AppCompat=6223;

    @StyleRes
    public static final int Base_DialogWindowTitleBackground_AppCompat=6224;

    @StyleRes
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon=6225;

    @StyleRes
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel=6226;

    @StyleRes
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text=6227;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat=6228;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Body1=6229;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Body2=6230;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Button=6231;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Caption=6232;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Display1=6233;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Display2=6234;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Display3=6235;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Display4=6236;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Headline=6237;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Inverse=6238;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Large=6239;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Large_Inverse=6240;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=6241;

    /**
     * 弹出菜单
     */
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=6242;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Medium=6243;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse=6244;

    /**
     * 菜单
     */
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Menu=6245;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_SearchResult=6246;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle=6247;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title=6248;

    /**
     * 文本
     */
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Small=6249;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Small_Inverse=6250;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Subhead=6251;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse=6252;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Title=6253;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Title_Inverse=6254;

    /**
     * 提示
     */
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Tooltip=6255;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu=6256;

    /**
     * 操作栏
     */
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle=6257;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=6258;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title=6259;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=6260;

    /**
     * 操作模式
     */
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle=6261;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title=6262;

    /**
     * 按钮
     */
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_Button=6263;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored=6264;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored=6265;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse=6266;

    /**
     * 下拉菜单
     */
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem=6267;

    /**
     * 弹出菜单
     */
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header=6268;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large=6269;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small=6270;

    /**
     * 开关
     */
    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_Switch=6271;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem=6272;

    @StyleRes
    public static final int Base_TextAppearance_MaterialComponents_Badge=6273;

    @StyleRes
    public static final int Base_TextAppearance_MaterialComponents_Button=6274;

    @StyleRes
    public static final int Base_TextAppearance_MaterialComponents_Headline6=6275;

    @StyleRes
    public static final int Base_TextAppearance_MaterialComponents_Subtitle2=6276;

    @StyleRes
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item=6277;

    @StyleRes
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle=6278;

    /**
     * The highest value in the first run of numbers. The next field by value is
     * Base_Theme_AppCompat (6280), further down, not the ThemeOverlay group that follows this
     * line. Declaration order does not match numeric order, so do not infer a field's value from
     * its neighbour.
     */
    @StyleRes
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title=6279;

    /**
     * 主题叠加
     */
    @StyleRes
    public static final int Base_ThemeOverlay_AppCompat=6313;

    /**
     * The ThemeOverlay group takes 6313 to 6324, after the whole Base_Theme group (6280 to 6312),
     * even though it is declared first. Moving declarations around has no effect on the values,
     * because each value is written out explicitly.
     */
    @StyleRes
    public static final int Base_ThemeOverlay_AppCompat_ActionBar=6314;

    @StyleRes
    public static final int Base_ThemeOverlay_AppCompat_Dark=6315;

    @StyleRes
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar=6316;

    @StyleRes
    public static final int Base_ThemeOverlay_AppCompat_Dialog=6317;

    @StyleRes
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert=6318;

    @StyleRes
    public static final int Base_ThemeOverlay_AppCompat_Light=6319;

    @StyleRes
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog=6320;

    @StyleRes
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert=6321;

    @StyleRes
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework=6322;

    @StyleRes
    public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework=6323;

    @StyleRes
    public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog=6324;

    /**
     * Picks up at 6280, directly after Base_TextAppearance_Widget_AppCompat_Toolbar_Title (6279).
     * The group runs to Base_Theme_MaterialComponents_Light_DialogWhenLarge (6312).
     */
    @StyleRes
    public static final int Base_Theme_AppCompat=6280;

    @StyleRes
    public static final int Base_Theme_AppCompat_CompactMenu=6281;

    @StyleRes
    public static final int Base_Theme_AppCompat_Dialog=6282;

    @StyleRes
    public static final int Base_Theme_AppCompat_Dialog_Alert=6283;

    @StyleRes
    public static final int Base_Theme_AppCompat_Dialog_FixedSize=6284;

    @StyleRes
    public static final int Base_Theme_AppCompat_Dialog_MinWidth=6285;

    @StyleRes
    public static final int Base_Theme_AppCompat_DialogWhenLarge=6286;

    @StyleRes
    public static final int Base_Theme_AppCompat_Light=6287;

    @StyleRes
    public static final int Base_Theme_AppCompat_Light_DarkActionBar=6288;

    @StyleRes
    public static final int Base_Theme_AppCompat_Light_Dialog=6289;

    @StyleRes
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert=6290;

    @StyleRes
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize=6291;

    @StyleRes
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth=6292;

    @StyleRes
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge=6293;

    @StyleRes
    public static final int Base_Theme_MaterialComponents=6294;

    @StyleRes
    public static final int Base_Theme_MaterialComponents_Bridge=6295;

    @StyleRes
    public static final int Base_Theme_MaterialComponents_CompactMenu=6296;

    @StyleRes
    public static final int Base_Theme_MaterialComponents_Dialog=6297;

    @StyleRes
    public static final int Base_Theme_MaterialComponents_Dialog_Alert=6298;

    @StyleRes
    public static final int Base_Theme_MaterialComponents_Dialog_Bridge=6299;

    @StyleRes
    public static final int Base_Theme_MaterialComponents_Dialog_FixedSize=6300;

    @StyleRes
    public static final int Base_Theme_MaterialComponents_Dialog_MinWidth=6301;

    @StyleRes
    public static final int Base_Theme_MaterialComponents_DialogWhenLarge=6302;

    @StyleRes
    public static final int Base_Theme_MaterialComponents_Light=6303;

    @StyleRes
    public static final int Base_Theme_MaterialComponents_Light_Bridge=6304;

    @StyleRes
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar=6305;

    @StyleRes
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge=6306;

    @StyleRes
    public static final int Base_Theme_MaterialComponents_Light_Dialog=6307;

    @StyleRes
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert=6308;

    @StyleRes
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge=6309;

    @StyleRes
    public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize=6310;

    @StyleRes
    public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth=6311;

    @StyleRes
    public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge=6312;

    /**
     * Resumes at 6325, just after the last ThemeOverlay value (6324). From here to the end of the
     * class, declaration order and numeric order agree again.
     */
    @StyleRes
    public static final int Base_V14_Theme_MaterialComponents=6325;

    @StyleRes
    public static final int Base_V14_Theme_MaterialComponents_Bridge=6326;

    @StyleRes
    public static final int Base_V14_Theme_MaterialComponents_Dialog=6327;

    @StyleRes
    public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge=6328;

    @StyleRes
    public static final int Base_V14_Theme_MaterialComponents_Light=6329;

    @StyleRes
    public static final int Base_V14_Theme_MaterialComponents_Light_Bridge=6330;

    @StyleRes
    public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge=6331;

    @StyleRes
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog=6332;

    @StyleRes
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge=6333;

    @StyleRes
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog=6334;

    @StyleRes
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert=6335;

    @StyleRes
    public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog=6336;

    @StyleRes
    public static final int Base_V21_Theme_AppCompat=6337;

    @StyleRes
    public static final int Base_V21_Theme_AppCompat_Dialog=6338;

    @StyleRes
    public static final int Base_V21_Theme_AppCompat_Light=6339;

    @StyleRes
    public static final int Base_V21_Theme_AppCompat_Light_Dialog=6340;

    @StyleRes
    public static final int Base_V21_Theme_MaterialComponents=6341;

    @StyleRes
    public static final int Base_V21_Theme_MaterialComponents_Dialog=6342;

    @StyleRes
    public static final int Base_V21_Theme_MaterialComponents_Light=6343;

    @StyleRes
    public static final int Base_V21_Theme_MaterialComponents_Light_Dialog=6344;

    @StyleRes
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog=6345;

    @StyleRes
    public static final int Base_V22_Theme_AppCompat=6346;

    @StyleRes
    public static final int Base_V22_Theme_AppCompat_Light=6347;

    @StyleRes
    public static final int Base_V23_Theme_AppCompat=6348;

    @StyleRes
    public static final int Base_V23_Theme_AppCompat_Light=6349;

    @StyleRes
    public static final int Base_V26_Theme_AppCompat=6350;

    @StyleRes
    public static final int Base_V26_Theme_AppCompat_Light=6351;

    @StyleRes
    public static final int Base_V26_Widget_AppCompat_Toolbar=6352;

    @StyleRes
    public static final int Base_V28_Theme_AppCompat=6353;

    @StyleRes
    public static final int Base_V28_Theme_AppCompat_Light=6354;

    @StyleRes
    public static final int Base_V7_Theme_AppCompat=6355;

    @StyleRes
    public static final int Base_V7_Theme_AppCompat_Dialog=6356;

    @StyleRes
    public static final int Base_V7_Theme_AppCompat_Light=6357;

    @StyleRes
    public static final int Base_V7_Theme_AppCompat_Light_Dialog=6358;

    /**
     * The last of the Base_V* theme entries. The Base_V7 widget entries that follow keep the count
     * going without a gap.
     */
    @StyleRes
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog=6359;

    /**
     * 自动完成文本视图
     */
    @StyleRes
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView=6360;

    /**
     * 编辑文本
     */
    @StyleRes
    public static final int Base_V7_Widget_AppCompat_EditText=6361;

    @StyleRes
    public static final int Base_V7_Widget_AppCompat_Toolbar=6362;

    @StyleRes
    public static final int Base_Widget_AppCompat_ActionBar=6363;

    @StyleRes
    public static final int Base_Widget_AppCompat_ActionBar_Solid=6364;

    @StyleRes
    public static final int Base_Widget_AppCompat_ActionBar_TabBar=6365;

    @StyleRes
    public static final int Base_Widget_AppCompat_ActionBar_TabText=6366;

    @StyleRes
    public static final int Base_Widget_AppCompat_ActionBar_TabView=6367;

    /**
     * 操作按钮
     */
    @StyleRes
    public static final int Base_Widget_AppCompat_ActionButton=6368;

    @StyleRes
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode=6369;

    @StyleRes
    public static final int Base_Widget_AppCompat_ActionButton_Overflow=6370;

    /**
     * 操作模式
     */
    @StyleRes
    public static final int Base_Widget_AppCompat_ActionMode=6371;

    /**
     * 活动选择器视图
     */
    @StyleRes
    public static final int Base_Widget_AppCompat_ActivityChooserView=6372;

    @StyleRes
    public static final int Base_Widget_AppCompat_AutoCompleteTextView=6373;

    /**
     * 按钮
     */
    @StyleRes
    public static final int Base_Widget_AppCompat_Button=6374;

    /**
     * 无边框
     */
    @StyleRes
    public static final int Base_Widget_AppCompat_Button_Borderless=6375;

    @StyleRes
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored=6376;

    @StyleRes
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog=6377;

    @StyleRes
    public static final int Base_Widget_AppCompat_Button_Colored=6378;

    @StyleRes
    public static final int Base_Widget_AppCompat_Button_Small=6379;

    /**
     * 按钮栏
     */
    @StyleRes
    public static final int Base_Widget_AppCompat_ButtonBar=6380;

    @StyleRes
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog=6381;

    @StyleRes
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox=6382;

    @StyleRes
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton=6383;

    @StyleRes
    public static final int Base_Widget_AppCompat_CompoundButton_Switch=6384;

    @StyleRes
    public static final int Base_Widget_AppCompat_DrawerArrowToggle=6385;

    @StyleRes
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common=6386;

    @StyleRes
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner=6387;

    /**
     * 编辑文本
     */
    @StyleRes
    public static final int Base_Widget_AppCompat_EditText=6388;

    /**
     * 图像按钮
     */
    @StyleRes
    public static final int Base_Widget_AppCompat_ImageButton=6389;

    @StyleRes
    public static final int Base_Widget_AppCompat_Light_ActionBar=6390;

    @StyleRes
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid=6391;

    @StyleRes
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar=6392;

    @StyleRes
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText=6393;

    @StyleRes
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse=6394;

    @StyleRes
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView=6395;

    /**
     * 弹出菜单
     */
    @StyleRes
    public static final int Base_Widget_AppCompat_Light_PopupMenu=6396;

    @StyleRes
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow=6397;

    @StyleRes
    public static final int Base_Widget_AppCompat_ListMenuView=6398;

    /**
     * 列表弹出窗口
     */
    @StyleRes
    public static final int Base_Widget_AppCompat_ListPopupWindow=6399;

    @StyleRes
    public static final int Base_Widget_AppCompat_ListView=6400;

    @StyleRes
    public static final int Base_Widget_AppCompat_ListView_DropDown=6401;

    @StyleRes
    public static final int Base_Widget_AppCompat_ListView_Menu=6402;

    @StyleRes
    public static final int Base_Widget_AppCompat_PopupMenu=6403;

    @StyleRes
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow=6404;

    @StyleRes
    public static final int Base_Widget_AppCompat_PopupWindow=6405;

    @StyleRes
    public static final int Base_Widget_AppCompat_ProgressBar=6406;

    @StyleRes
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal=6407;

    @StyleRes
    public static final int Base_Widget_AppCompat_RatingBar=6408;

    @StyleRes
    public static final int Base_Widget_AppCompat_RatingBar_Indicator=6409;

    @StyleRes
    public static final int Base_Widget_AppCompat_RatingBar_Small=6410;

    @StyleRes
    public static final int Base_Widget_AppCompat_SearchView=6411;

    @StyleRes
    public static final int Base_Widget_AppCompat_SearchView_ActionBar=6412;

    @StyleRes
    public static final int Base_Widget_AppCompat_SeekBar=6413;

    @StyleRes
    public static final int Base_Widget_AppCompat_SeekBar_Discrete=6414;

    @StyleRes
    public static final int Base_Widget_AppCompat_Spinner=6415;

    @StyleRes
    public static final int Base_Widget_AppCompat_Spinner_Underlined=6416;

    /**
     * 文本
     */
    @StyleRes
    public static final int Base_Widget_AppCompat_TextView=6417;

    @StyleRes
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem=6418;

    @StyleRes
    public static final int Base_Widget_AppCompat_Toolbar=6419;

    @StyleRes
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation=6420;

    @StyleRes
    public static final int Base_Widget_Design_TabLayout=6421;

    @StyleRes
    public static final int Base_Widget_MaterialComponents_AutoCompleteTextView=6422;

    @StyleRes
    public static final int Base_Widget_MaterialComponents_CheckedTextView=6423;

    @StyleRes
    public static final int Base_Widget_MaterialComponents_Chip=6424;

    @StyleRes
    public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton=6425;

    /**
     * 弹出菜单
     */
    @StyleRes
    public static final int Base_Widget_MaterialComponents_PopupMenu=6426;

    @StyleRes
    public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu=6427;

    @StyleRes
    public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow=6428;

    @StyleRes
    public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow=6429;

    @StyleRes
    public static final int Base_Widget_MaterialComponents_ProgressIndicator=6430;

    @StyleRes
    public static final int Base_Widget_MaterialComponents_ProgressIndicator_Circular=6431;

    @StyleRes
    public static final int Base_Widget_MaterialComponents_ProgressIndicator_Linear=6432;

    @StyleRes
    public static final int Base_Widget_MaterialComponents_Slider=6433;

    @StyleRes
    public static final int Base_Widget_MaterialComponents_Snackbar=6434;

    /**
     * The highest value in the class. A constant added after it would take the next number,
     * keeping the range free of gaps.
     */
    @StyleRes
    public static final int Base_Widget_MaterialComponents_TextInputEditText=6435;
  
    /**
     * Only style ids are kept in this nested class. Each name is fixed to one int, and no two
     * names in it share a value. That keeps switch statements over these constants legal, because
     * Java rejects duplicate case labels. It also keeps the constants telling styles apart. If you
     * add or renumber an entry, keep every value unique within this class.
     */
    
        @StyleRes
        public static final int Base_Widget_MaterialComponents_TextInputLayout = 6436;

        @StyleRes
        public static final int Base_Widget_MaterialComponents_TextView = 6437;

        @StyleRes
        public static final int CardView = 6438;

        @StyleRes
        public static final int CardView_Dark = 6439;

        @StyleRes
        public static final int CardView_Light = 6440;

        @StyleRes
        public static final int DDAppTheme_Transparent = 6441;

        @StyleRes
        public static final int DialogShowStyle = 6442;

        @StyleRes
        public static final int DialogStyle = 6443;

        @StyleRes
        public static final int EmptyTheme = 6444;

        @StyleRes
        public static final int ImagePickerTheme = 6445;

        @StyleRes
        public static final int ImagePickerThemeFullScreen = 6446;

        @StyleRes
        public static final int ImageStarRatingBar = 6447;

        @StyleRes
        public static final int LetterIndexTextViewStyle = 6448;

        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents = 6449;

        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 6450;

        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 6451;

        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 6452;

        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 6453;

        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 6454;

        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 6455;

        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 6456;

        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 6457;

        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 6458;

        /**
         * The Platform_ and RtlOverlay_ / RtlUnderlay_ entries continue the same single-step run,
         * 6459 through 6491. Like every other entry, they are public and can be read from any
         * package.
         */
        @StyleRes
        public static final int Platform_AppCompat = 6459;

        @StyleRes
        public static final int Platform_AppCompat_Light = 6460;

        @StyleRes
        public static final int Platform_MaterialComponents = 6461;

        @StyleRes
        public static final int Platform_MaterialComponents_Dialog = 6462;

        @StyleRes
        public static final int Platform_MaterialComponents_Light = 6463;

        @StyleRes
        public static final int Platform_MaterialComponents_Light_Dialog = 6464;

        @StyleRes
        public static final int Platform_ThemeOverlay_AppCompat = 6465;

        @StyleRes
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 6466;

        @StyleRes
        public static final int Platform_ThemeOverlay_AppCompat_Light = 6467;

        @StyleRes
        public static final int Platform_V21_AppCompat = 6468;

        @StyleRes
        public static final int Platform_V21_AppCompat_Light = 6469;

        @StyleRes
        public static final int Platform_V25_AppCompat = 6470;

        @StyleRes
        public static final int Platform_V25_AppCompat_Light = 6471;

        @StyleRes
        public static final int Platform_Widget_AppCompat_Spinner = 6472;

        @StyleRes
        public static final int RealIdentityTransparent = 6473;

        @StyleRes
        public static final int RpSDK_Transparent = 6474;

        @StyleRes
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 6475;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 6476;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 6477;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 6478;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 6479;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 6480;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 6481;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 6482;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 6483;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 6484;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 6485;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 6486;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 6487;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 6488;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 6489;

        @StyleRes
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 6490;

        @StyleRes
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 6491;

        @StyleRes
        public static final int SettingDialog = 6492;

        @StyleRes
        public static final int ShapeAppearance_MaterialComponents = 6493;

        @StyleRes
        public static final int ShapeAppearance_MaterialComponents_LargeComponent = 6494;

        @StyleRes
        public static final int ShapeAppearance_MaterialComponents_MediumComponent = 6495;

        @StyleRes
        public static final int ShapeAppearance_MaterialComponents_SmallComponent = 6496;

        @StyleRes
        public static final int ShapeAppearance_MaterialComponents_Test = 6497;

        @StyleRes
        public static final int ShapeAppearance_MaterialComponents_Tooltip = 6498;

        @StyleRes
        public static final int ShapeAppearanceOverlay = 6499;

        @StyleRes
        public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 6500;

        @StyleRes
        public static final int ShapeAppearanceOverlay_BottomRightCut = 6501;

        @StyleRes
        public static final int ShapeAppearanceOverlay_Cut = 6502;

        @StyleRes
        public static final int ShapeAppearanceOverlay_DifferentCornerSize = 6503;

        @StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 6504;

        @StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 6505;

        @StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 6506;

        @StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 6507;

        @StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 6508;

        @StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 6509;

        @StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 6510;

        @StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 6511;

        @StyleRes
        public static final int ShapeAppearanceOverlay_TopLeftCut = 6512;

        @StyleRes
        public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 6513;

        /**
         * Each id is only an int key. The style it names is looked up elsewhere by that number,
         * and nothing in this class checks that the key resolves. A stale value compiled into a
         * caller still passes the compiler, and fails only when the lookup runs.
         */
        @StyleRes
        public static final int SuperAppTheme = 6514;

        @StyleRes
        public static final int SuperCheckboxTheme = 6515;

        /**
         * The Test_ and TestStyle / TestTheme names are declared exactly like the rest. They are
         * ordinary public constants in the same numbering run, 6516 through 6526, and nothing here
         * keeps them out of non-test code.
         */
        @StyleRes
        public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 6516;

        @StyleRes
        public static final int Test_Theme_MaterialComponents_MaterialCalendar = 6517;

        @StyleRes
        public static final int Test_Widget_MaterialComponents_MaterialCalendar = 6518;

        @StyleRes
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 6519;

        @StyleRes
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 6520;

        @StyleRes
        public static final int TestStyleWithLineHeight = 6521;

        @StyleRes
        public static final int TestStyleWithLineHeightAppearance = 6522;

        @StyleRes
        public static final int TestStyleWithThemeLineHeightAttribute = 6523;

        @StyleRes
        public static final int TestStyleWithoutLineHeight = 6524;

        @StyleRes
        public static final int TestThemeWithLineHeight = 6525;

        @StyleRes
        public static final int TestThemeWithLineHeightDisabled = 6526;

        @StyleRes
        public static final int TextAppearance_AppCompat = 6527;

        @StyleRes
        public static final int TextAppearance_AppCompat_Body1 = 6528;

        @StyleRes
        public static final int TextAppearance_AppCompat_Body2 = 6529;

        @StyleRes
        public static final int TextAppearance_AppCompat_Button = 6530;

        @StyleRes
        public static final int TextAppearance_AppCompat_Caption = 6531;

        @StyleRes
        public static final int TextAppearance_AppCompat_Display1 = 6532;

        @StyleRes
        public static final int TextAppearance_AppCompat_Display2 = 6533;

        @StyleRes
        public static final int TextAppearance_AppCompat_Display3 = 6534;

        @StyleRes
        public static final int TextAppearance_AppCompat_Display4 = 6535;

        @StyleRes
        public static final int TextAppearance_AppCompat_Headline = 6536;

        @StyleRes
        public static final int TextAppearance_AppCompat_Inverse = 6537;

        @StyleRes
        public static final int TextAppearance_AppCompat_Large = 6538;

        @StyleRes
        public static final int TextAppearance_AppCompat_Large_Inverse = 6539;

        @StyleRes
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 6540;

        @StyleRes
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 6541;

        @StyleRes
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 6542;

        @StyleRes
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 6543;

        @StyleRes
        public static final int TextAppearance_AppCompat_Medium = 6544;

        @StyleRes
        public static final int TextAppearance_AppCompat_Medium_Inverse = 6545;

        @StyleRes
        public static final int TextAppearance_AppCompat_Menu = 6546;

        @StyleRes
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 6547;

        @StyleRes
        public static final int TextAppearance_AppCompat_SearchResult_Title = 6548;

        @StyleRes
        public static final int TextAppearance_AppCompat_Small = 6549;

        @StyleRes
        public static final int TextAppearance_AppCompat_Small_Inverse = 6550;

        @StyleRes
        public static final int TextAppearance_AppCompat_Subhead = 6551;

        @StyleRes
        public static final int TextAppearance_AppCompat_Subhead_Inverse = 6552;

        @StyleRes
        public static final int TextAppearance_AppCompat_Title = 6553;

        @StyleRes
        public static final int TextAppearance_AppCompat_Title_Inverse = 6554;

        @StyleRes
        public static final int TextAppearance_AppCompat_Tooltip = 6555;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 6556;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 6557;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 6558;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 6559;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 6560;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 6561;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 6562;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 6563;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 6564;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_Button = 6565;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 6566;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_Button_Colored = 6567;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 6568;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 6569;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 6570;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 6571;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 6572;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_Switch = 6573;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 6574;

        @StyleRes
        public static final int TextAppearance_Compat_Notification = 6575;

        @StyleRes
        public static final int TextAppearance_Compat_Notification_Info = 6576;

        @StyleRes
        public static final int TextAppearance_Compat_Notification_Info_Media = 6577;

        @StyleRes
        public static final int TextAppearance_Compat_Notification_Line2 = 6578;

        @StyleRes
        public static final int TextAppearance_Compat_Notification_Line2_Media = 6579;

        @StyleRes
        public static final int TextAppearance_Compat_Notification_Media = 6580;

        @StyleRes
        public static final int TextAppearance_Compat_Notification_Time = 6581;

        @StyleRes
        public static final int TextAppearance_Compat_Notification_Time_Media = 6582;

        @StyleRes
        public static final int TextAppearance_Compat_Notification_Title = 6583;

        @StyleRes
        public static final int TextAppearance_Compat_Notification_Title_Media = 6584;

        @StyleRes
        public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 6585;

        @StyleRes
        public static final int TextAppearance_Design_Counter = 6586;

        @StyleRes
        public static final int TextAppearance_Design_Counter_Overflow = 6587;

        @StyleRes
        public static final int TextAppearance_Design_Error = 6588;

        @StyleRes
        public static final int TextAppearance_Design_HelperText = 6589;

        @StyleRes
        public static final int TextAppearance_Design_Hint = 6590;

        @StyleRes
        public static final int TextAppearance_Design_Placeholder = 6591;

        @StyleRes
        public static final int TextAppearance_Design_Prefix = 6592;

        @StyleRes
        public static final int TextAppearance_Design_Snackbar_Message = 6593;

        @StyleRes
        public static final int TextAppearance_Design_Suffix = 6594;

        @StyleRes
        public static final int TextAppearance_Design_Tab = 6595;

        @StyleRes
        public static final int TextAppearance_MaterialComponents_Badge = 6596;

        @StyleRes
        public static final int TextAppearance_MaterialComponents_Body1 = 6597;

        @StyleRes
        public static final int TextAppearance_MaterialComponents_Body2 = 6598;

        @StyleRes
        public static final int TextAppearance_MaterialComponents_Button = 6599;

        @StyleRes
        public static final int TextAppearance_MaterialComponents_Caption = 6600;

        @StyleRes
        public static final int TextAppearance_MaterialComponents_Chip = 6601;

        @StyleRes
        public static final int TextAppearance_MaterialComponents_Headline1 = 6602;

        @StyleRes
        public static final int TextAppearance_MaterialComponents_Headline2 = 6603;

        @StyleRes
        public static final int TextAppearance_MaterialComponents_Headline3 = 6604;

        @StyleRes
        public static final int TextAppearance_MaterialComponents_Headline4 = 6605;

        @StyleRes
        public static final int TextAppearance_MaterialComponents_Headline5 = 6606;

        @StyleRes
        public static final int TextAppearance_MaterialComponents_Headline6 = 6607;

        @StyleRes
        public static final int TextAppearance_MaterialComponents_Overline = 6608;

        @StyleRes
        public static final int TextAppearance_MaterialComponents_Subtitle1 = 6609;

        @StyleRes
        public static final int TextAppearance_MaterialComponents_Subtitle2 = 6610;

        @StyleRes
        public static final int TextAppearance_MaterialComponents_Tooltip = 6611;

        @StyleRes
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 6612;

        @StyleRes
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 6613;

        @StyleRes
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 6614;

        /**
         * This is the last of the block that rises by exactly one per entry from 6436. That gives
         * 6615 - 6436 + 1 = 180 consecutive values, from
         * Base_Widget_MaterialComponents_TextInputLayout through here.
         */
        @StyleRes
        public static final int TextNormalTitle = 6615;

        /**
         * The numbering jumps here from 6615 to 6695, so the ids in this class are not one
         * unbroken run. Never derive a style id by adding an offset to a neighbour or by counting
         * positions. Before this entry, 6615 + 1 would give 6616, which matches no constant in
         * this class.
         */
        @StyleRes
        public static final int ThemeOverlay_AppCompat = 6695;

        @StyleRes
        public static final int ThemeOverlay_AppCompat_ActionBar = 6696;

        @StyleRes
        public static final int ThemeOverlay_AppCompat_Dark = 6697;

        @StyleRes
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 6698;

        @StyleRes
        public static final int ThemeOverlay_AppCompat_DayNight = 6699;

        @StyleRes
        public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 6700;

        @StyleRes
        public static final int ThemeOverlay_AppCompat_Dialog = 6701;

        @StyleRes
        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 6702;

        @StyleRes
        public static final int ThemeOverlay_AppCompat_Light = 6703;

        @StyleRes
        public static final int ThemeOverlay_Design_TextInputEditText = 6704;

        @StyleRes
        public static final int ThemeOverlay_MaterialComponents = 6705;

        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_ActionBar = 6706;

        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 6707;

        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 6708;

        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 6709;

        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 6710;

        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 6711;

        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 6712;

        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 6713;

        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 6714;

        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 6715;

        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 6716;

        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_Dark = 6717;

        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 6718;

        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 6719;

        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_Dialog = 6720;

        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 6721;

        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 6722;

        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_Light = 6723;

        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_Light_BottomSheetDialog = 6724;

        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 6725;

        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 6726;

        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 6727;

        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 6728;

        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 6729;

        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 6730;

        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 6731;

        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 6732;

        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 6733;

        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 6734;

        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 6735;

        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 6736;

        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 6737;

        /**
         * This is the end of the second consecutive block, which rises by one from 6695. That
         * gives 6738 - 6695 + 1 = 44 values, from ThemeOverlay_AppCompat through here.
         */
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 6738;

        /**
         * The numbering jumps again, from 6738 to 6742. This last entry sits four above the one
         * before it, not one. A loop or range check over 6436..6738 would leave it out.
         */
        @StyleRes
        public static final int ThemeOverlayColorAccentRed = 6742;

    
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 6891;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar_Item = 6892;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton = 6893;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar_MonthTextView = 6894;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar_Year = 6895;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton = 6898;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 6896;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 6897;
        @StyleRes
        public static final int Widget_MaterialComponents_NavigationView = 6899;
        @StyleRes
        public static final int Widget_MaterialComponents_PopupMenu = 6900;
        @StyleRes
        public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 6901;
        @StyleRes
        public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 6902;
        @StyleRes
        public static final int Widget_MaterialComponents_PopupMenu_Overflow = 6903;
        @StyleRes
        public static final int Widget_MaterialComponents_ProgressIndicator_Circular_Determinate = 6904;
        @StyleRes
        public static final int Widget_MaterialComponents_ProgressIndicator_Circular_Indeterminate = 6905;
        @StyleRes
        public static final int Widget_MaterialComponents_ProgressIndicator_Linear_Determinate = 6906;
        @StyleRes
        public static final int Widget_MaterialComponents_ProgressIndicator_Linear_Indeterminate = 6907;
        @StyleRes
        public static final int Widget_MaterialComponents_ShapeableImageView = 6908;
        @StyleRes
        public static final int Widget_MaterialComponents_Slider = 6909;
        @StyleRes
        public static final int Widget_MaterialComponents_Snackbar = 6910;
        @StyleRes
        public static final int Widget_MaterialComponents_Snackbar_FullWidth = 6911;
        @StyleRes
        public static final int Widget_MaterialComponents_Snackbar_TextView = 6912;
        @StyleRes
        public static final int Widget_MaterialComponents_TabLayout = 6913;
        @StyleRes
        public static final int Widget_MaterialComponents_TabLayout_Colored = 6914;
        @StyleRes
        public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 6915;
        @StyleRes
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 6916;
        @StyleRes
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 6917;
        @StyleRes
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 6918;
        @StyleRes
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 6919;
        @StyleRes
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 6920;
        @StyleRes
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 6921;
        @StyleRes
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 6922;
        @StyleRes
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 6923;
        @StyleRes
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 6924;
        @StyleRes
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 6925;
        @StyleRes
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 6926;
        @StyleRes
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 6927;
        @StyleRes
        public static final int Widget_MaterialComponents_TextView = 6928;
        @StyleRes
        public static final int Widget_MaterialComponents_TimePicker = 6929;
        @StyleRes
        public static final int Widget_MaterialComponents_TimePicker_Button = 6930;
        @StyleRes
        public static final int Widget_MaterialComponents_TimePicker_Display = 6931;
        @StyleRes
        public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText = 6932;
        @StyleRes
        public static final int Widget_MaterialComponents_Toolbar = 6933;
        @StyleRes
        public static final int Widget_MaterialComponents_Toolbar_Primary = 6934;
        @StyleRes
        public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 6935;
        @StyleRes
        public static final int Widget_MaterialComponents_Toolbar_Surface = 6936;
        @StyleRes
        public static final int Widget_MaterialComponents_Tooltip = 6937;
        @StyleRes
        public static final int Widget_MaterialRatingBar_RatingBar = 6938;
        @StyleRes
        public static final int Widget_MaterialRatingBar_RatingBar_Indicator = 6939;
        @StyleRes
        public static final int Widget_MaterialRatingBar_RatingBar_Indicator_Small = 6940;
        @StyleRes
        public static final int Widget_MaterialRatingBar_RatingBar_Small = 6941;
        @StyleRes
        public static final int Widget_Support_CoordinatorLayout = 6942;
        @StyleRes
        public static final int base_dialog_style = 6943;
        @StyleRes
        public static final int foot_bar = 6944;
        @StyleRes
        public static final int foot_button = 6945;
        @StyleRes
        public static final int foot_button_qddd = 6946;
        @StyleRes
        public static final int foot_button_qddd2 = 6947;
        @StyleRes
        public static final int loading_dialog = 6948;
        @StyleRes
        public static final int loading_dialog_transparent = 6949;
        @StyleRes
        public static final int my_actionbar_style = 6950;
        @StyleRes
        public static final int pay_dialog = 6951;
        @StyleRes
        public static final int popup_style_alpha = 6952;
        @StyleRes
        public static final int popupwindow_anim_style = 6953;
        @StyleRes
        public static final int post_order_button = 6954;
        @StyleRes
        public static final int step_dialog_style = 6955;
        @StyleRes
        public static final int style_live_lip_movement_number_row = 6956;
        @StyleRes
        public static final int style_ocr_image = 6957;
        @StyleRes
        public static final int style_ocr_row = 6958;
        @StyleRes
        public static final int tabLayoutTextStyle = 6959;
        @StyleRes
        public static final int title_button = 6960;
        @StyleRes
        public static final int title_button_trade_record = 6961;
        @StyleRes
        public static final int ucrop_ImageViewWidgetIcon = 6962;
        @StyleRes
        public static final int ucrop_TextViewCropAspectRatio = 6963;
        @StyleRes
        public static final int ucrop_TextViewWidgetText = 6964;
        @StyleRes
        public static final int ucrop_WrapperIconState = 6965;
        @StyleRes
        public static final int ucrop_WrapperRotateButton = 6966;
        @StyleRes
        public static final int umeng_socialize_action_bar_item_im = 6967;
        @StyleRes
        public static final int umeng_socialize_action_bar_item_tv = 6968;
        @StyleRes
        public static final int umeng_socialize_action_bar_itemlayout = 6969;
        @StyleRes
        public static final int umeng_socialize_divider = 6970;
        @StyleRes
        public static final int umeng_socialize_edit_padding = 6971;
        @StyleRes
        public static final int umeng_socialize_list_item = 6972;
        @StyleRes
        public static final int umeng_socialize_popup_dialog = 6973;
    
    }

    public static final class string {
        @StringRes
        public static final int abc_action_bar_home_description = 5616;
        @StringRes
        public static final int abc_action_bar_up_description = 5617;
        @StringRes
        public static final int abc_action_menu_overflow_description = 5618;
        @StringRes
        public static final int abc_action_mode_done = 5619;
        @StringRes
        public static final int abc_activity_chooser_view_see_all = 5620;
        @StringRes
        public static final int abc_activitychooserview_choose_application = 5621;
        @StringRes
        public static final int abc_capital_off = 5622;
        @StringRes
        public static final int abc_capital_on = 5623;
        @StringRes
        public static final int abc_menu_alt_shortcut_label = 5624;
        @StringRes
        public static final int abc_menu_ctrl_shortcut_label = 5625;
        @StringRes
        public static final int abc_menu_delete_shortcut_label = 5626;
        @StringRes
        public static final int abc_menu_enter_shortcut_label = 5627;
        @StringRes
        public static final int abc_menu_function_shortcut_label = 5628;
        @StringRes
        public static final int abc_menu_meta_shortcut_label = 5629;
        @StringRes
        public static final int abc_menu_shift_shortcut_label = 5630;
        @StringRes
        public static final int abc_menu_space_shortcut_label = 5631;
        @StringRes
        public static final int abc_menu_sym_shortcut_label = 5632;
        @StringRes
        public static final int abc_prepend_shortcut_label = 5633;
        @StringRes
        public static final int abc_search_hint = 5634;
        @StringRes
        public static final int abc_searchview_description_clear = 5635;
        @StringRes
        public static final int abc_searchview_description_query = 5636;
        @StringRes
        public static final int abc_searchview_description_search = 5637;
        @StringRes
        public static final int abc_searchview_description_submit = 5638;
        @StringRes
        public static final int abc_searchview_description_voice = 5639;
        @StringRes
        public static final int abc_shareactionprovider_share_with = 5640;
        @StringRes
        public static final int abc_shareactionprovider_share_with_application = 5641;
        @StringRes
        public static final int abc_toolbar_collapse_description = 5642;
        @StringRes
        public static final int action_settings = 5643;
        @StringRes
        public static final int app_name = 5644;
        @StringRes
        public static final int appbar_scrolling_view_behavior = 5645;
        @StringRes
        public static final int bottom_sheet_behavior = 5646;
        @StringRes
        public static final int bottomsheet_action_expand_halfway = 5647;
        @StringRes
        public static final int brvah_load_complete = 5648;
        @StringRes
        public static final int brvah_load_end = 5649;
        @StringRes
        public static final int brvah_load_failed = 5650;
        @StringRes
        public static final int brvah_loading = 5651;
        @StringRes
        public static final int cancel = 5652;
        @StringRes
        public static final int character_counter_content_description = 5653;
        @StringRes
        public static final int character_counter_overflowed_content_description = 5654;
        @StringRes
        public static final int character_counter_pattern = 5655;
        @StringRes
        public static final int chip_text = 5656;
        @StringRes
        public static final int clear_text_end_icon_content_description = 5657;
        @StringRes
        public static final int close_gesture = 5658;
        @StringRes
        public static final int compare_progress_title = 5659;
        @StringRes
        public static final int error_icon_content_description = 5660;
        @StringRes
        public static final int exposed_dropdown_menu_content_description = 5661;
        @StringRes
        public static final int fab_transformation_scrim_behavior = 5662;
        @StringRes
        public static final int fab_transformation_sheet_behavior = 5663;
        @StringRes
        public static final int face_auth_announce = 5664;
        @StringRes
        public static final int face_detect_action_blink = 5665;
        @StringRes
        public static final int face_detect_action_face_in_screen = 5666;
        @StringRes
        public static final int face_detect_action_mirror = 5667;
        @StringRes
        public static final int face_detect_action_mounth = 5668;
        @StringRes
        public static final int face_detect_action_movein_circle = 5669;
        @StringRes
        public static final int face_detect_action_pitch_down_head = 5670;
        @StringRes
        public static final int face_detect_action_raise_head = 5671;
        @StringRes
        public static final int face_detect_action_turn_left = 5672;
        @StringRes
        public static final int face_detect_action_turn_right = 5673;
        @StringRes
        public static final int face_detect_action_turn_right_or_left = 5674;
        @StringRes
        public static final int face_detect_alert_dialog_msg_cancle_text = 5675;
        @StringRes
        public static final int face_detect_alert_dialog_msg_exit_text = 5676;
        @StringRes
        public static final int face_detect_alert_dialog_msg_light_enough = 5677;
        @StringRes
        public static final int face_detect_alert_dialog_msg_not_too_fast = 5678;
        @StringRes
        public static final int face_detect_alert_dialog_msg_ok_text = 5679;
        @StringRes
        public static final int face_detect_alert_dialog_msg_right_pose = 5680;
        @StringRes
        public static final int face_detect_alert_dialog_msg_timeout = 5681;
        @StringRes
        public static final int face_detect_auth_begin_cancel = 5682;
        @StringRes
        public static final int face_detect_auth_begin_ok = 5683;
        @StringRes
        public static final int face_detect_auth_begin_text = 5684;
        @StringRes
        public static final int face_detect_auth_begin_title = 5685;
        @StringRes
        public static final int face_detect_auth_pass = 5686;
        @StringRes
        public static final int face_detect_btn_text = 5687;
        @StringRes
        public static final int face_detect_camera_configuration_cpu_low_title = 5688;
        @StringRes
        public static final int face_detect_camera_configuration_nofront_text = 5689;
        @StringRes
        public static final int face_detect_camera_configuration_nofront_title = 5690;
        @StringRes
        public static final int face_detect_camera_no_permission_text = 5691;
        @StringRes
        public static final int face_detect_camera_no_permission_title = 5692;
        @StringRes
        public static final int face_detect_camera_open_permission_text = 5693;
        @StringRes
        public static final int face_detect_camera_unconnect_cancle_text = 5694;
        @StringRes
        public static final int face_detect_camera_unconnect_ok_text = 5695;
        @StringRes
        public static final int face_detect_camera_unconnect_text = 5696;
        @StringRes
        public static final int face_detect_camera_unconnect_title = 5697;
        @StringRes
        public static final int face_detect_circle_process_dialog_success = 5698;
        @StringRes
        public static final int face_detect_circle_process_dialog_upload = 5699;
        @StringRes
        public static final int face_detect_dialog_algorithm_init_error = 5700;
        @StringRes
        public static final int face_detect_dialog_btn_cancel = 5701;
        @StringRes
        public static final int face_detect_dialog_btn_ok = 5702;
        @StringRes
        public static final int face_detect_dialog_btn_retry = 5703;
        @StringRes
        public static final int face_detect_dialog_btn_reupload = 5704;
        @StringRes
        public static final int face_detect_dialog_btn_sure = 5705;
        @StringRes
        public static final int face_detect_dialog_interrupt_error = 5706;
        @StringRes
        public static final int face_detect_dialog_network_error = 5707;
        @StringRes
        public static final int face_detect_dialog_preview_frame_error = 5708;
        @StringRes
        public static final int face_detect_dialog_quality_not_enough_error = 5709;
        @StringRes
        public static final int face_detect_dialog_too_much_error = 5710;
        @StringRes
        public static final int face_detect_error_upload_retry_text = 5711;
        @StringRes
        public static final int face_detect_identify = 5712;
        @StringRes
        public static final int face_detect_mine = 5713;
        @StringRes
        public static final int face_detect_recap_fail = 5714;
        @StringRes
        public static final int face_detect_reflect_fail = 5715;
        @StringRes
        public static final int face_detect_sample = 5716;
        @StringRes
        public static final int face_detect_toast_action_too_small = 5717;
        @StringRes
        public static final int face_detect_toast_face_light = 5718;
        @StringRes
        public static final int face_detect_toast_no_dectect_action = 5719;
        @StringRes
        public static final int face_detect_toast_not_in_region = 5720;
        @StringRes
        public static final int face_detect_toast_pitch_angle_not_suitable = 5721;
        @StringRes
        public static final int face_detect_toast_raise_phone = 5722;
        @StringRes
        public static final int face_detect_toast_too_close = 5723;
        @StringRes
        public static final int face_detect_toast_too_dark = 5724;
        @StringRes
        public static final int face_detect_toast_too_far = 5725;
        @StringRes
        public static final int face_detect_toast_too_shake = 5726;
        @StringRes
        public static final int face_detect_top_back_text = 5727;
        @StringRes
        public static final int face_detect_upload_process_text = 5728;
        @StringRes
        public static final int face_detect_windows_close = 5729;
        @StringRes
        public static final int face_liveness_action_fail = 5730;
        @StringRes
        public static final int face_liveness_action_fail_msg = 5731;
        @StringRes
        public static final int face_liveness_action_fail_msg_action_wrong = 5732;
        @StringRes
        public static final int face_liveness_action_fail_msg_face_error = 5733;
        @StringRes
        public static final int face_liveness_action_fail_msg_occlusion = 5734;
        @StringRes
        public static final int face_liveness_action_fail_msg_timeout = 5735;
        @StringRes
        public static final int face_liveness_action_fail_tip_action_wrong = 5736;
        @StringRes
        public static final int face_liveness_action_fail_tip_common = 5737;
        @StringRes
        public static final int face_liveness_action_fail_tip_face_error = 5738;
        @StringRes
        public static final int face_liveness_action_fail_tip_occlusion = 5739;
        @StringRes
        public static final int face_liveness_adjust_fail = 5740;
        @StringRes
        public static final int face_liveness_adjust_fail_msg = 5741;
        @StringRes
        public static final int face_liveness_business_reach_retry_threshold_1 = 5742;
        @StringRes
        public static final int face_liveness_business_reach_retry_threshold_2 = 5743;
        @StringRes
        public static final int face_liveness_business_reach_retry_threshold_first = 5744;
        @StringRes
        public static final int face_liveness_env_too_bright = 5745;
        @StringRes
        public static final int face_liveness_nav_button_text = 5746;
        @StringRes
        public static final int face_liveness_nav_hint_text = 5747;
        @StringRes
        public static final int face_liveness_nav_tip_text = 5748;
        @StringRes
        public static final int face_liveness_nav_title = 5749;
        @StringRes
        public static final int face_liveness_ok = 5750;
        @StringRes
        public static final int face_liveness_reach_retry_threshold = 5751;
        @StringRes
        public static final int face_liveness_recognize_fail = 5752;
        @StringRes
        public static final int face_liveness_recognize_fail_hint = 5753;
        @StringRes
        public static final int face_liveness_recognize_fail_msg = 5754;
        @StringRes
        public static final int face_liveness_success = 5755;
        @StringRes
        public static final int face_liveness_upload_fail = 5756;
        @StringRes
        public static final int face_liveness_upload_fail_msg = 5757;
        @StringRes
        public static final int face_nav_btn_video = 5758;
        @StringRes
        public static final int flavor_app_name = 5759;
        @StringRes
        public static final int fragmentation_stack_help = 5760;
        @StringRes
        public static final int fragmentation_stack_view = 5761;
        @StringRes
        public static final int gesture_tips_hint = 5762;
        @StringRes
        public static final int gesture_tips_title = 5763;
        @StringRes
        public static final int get_wechat_app_name = 5764;
        @StringRes
        public static final int gravity_center = 5765;
        @StringRes
        public static final int gravity_left = 5766;
        @StringRes
        public static final int gravity_right = 5767;
        @StringRes
        public static final int hello_blank_fragment = 5768;
        @StringRes
        public static final int hide_bottom_view_on_scroll_behavior = 5769;
        @StringRes
        public static final int hint_search_box = 5770;
        @StringRes
        public static final int hk_id_tips_hint = 5771;
        @StringRes
        public static final int hk_id_tips_title = 5772;
        @StringRes
        public static final int hot_city = 5773;
        @StringRes
        public static final int icon_content_description = 5774;
        @StringRes
        public static final int id_hk_back_title = 5775;
        @StringRes
        public static final int id_hk_front_title = 5776;
        @StringRes
        public static final int id_hk_hint = 5777;
        @StringRes
        public static final int id_tw_back_title = 5778;
        @StringRes
        public static final int id_tw_front_title = 5779;
        @StringRes
        public static final int id_tw_hint = 5780;
        @StringRes
        public static final int idauth_progress_title = 5781;
        @StringRes
        public static final int identity_back_title = 5782;
        @StringRes
        public static final int identity_fg_back_title = 5783;
        @StringRes
        public static final int identity_fg_front_title = 5784;
        @StringRes
        public static final int identity_fg_hint = 5785;
        @StringRes
        public static final int identity_front_title = 5786;
        @StringRes
        public static final int identity_hint = 5787;
        @StringRes
        public static final int identity_hk_back_title = 5788;
        @StringRes
        public static final int identity_hk_front_title = 5789;
        @StringRes
        public static final int identity_hk_hint = 5790;
        @StringRes
        public static final int identity_tw_back_title = 5791;
        @StringRes
        public static final int identity_tw_front_title = 5792;
        @StringRes
        public static final int identity_tw_hint = 5793;
        @StringRes
        public static final int ip_all_images = 5794;
        @StringRes
        public static final int ip_complete = 5795;
        @StringRes
        public static final int ip_folder_image_count = 5796;
        @StringRes
        public static final int ip_origin = 5797;
        @StringRes
        public static final int ip_origin_size = 5798;
        @StringRes
        public static final int ip_photo_crop = 5799;
        @StringRes
        public static final int ip_preview = 5800;
        @StringRes
        public static final int ip_preview_count = 5801;
        @StringRes
        public static final int ip_preview_image_count = 5802;
        @StringRes
        public static final int ip_select_complete = 5803;
        @StringRes
        public static final int ip_select_limit = 5804;
        @StringRes
        public static final int item_view_role_description = 5805;
        @StringRes
        public static final int listview_header_hint_normal = 5806;
        @StringRes
        public static final int listview_header_hint_release = 5807;
        @StringRes
        public static final int listview_header_last_time = 5808;
        @StringRes
        public static final int listview_loading = 5809;
        @StringRes
        public static final int live_alert_text = 5810;
        @StringRes
        public static final int live_progress_title = 5811;
        @StringRes
        public static final int live_title = 5812;
        @StringRes
        public static final int load_gesture_img_faild = 5813;
        @StringRes
        public static final int loading_done = 5814;
        @StringRes
        public static final int located_city = 5815;
        @StringRes
        public static final int located_failed = 5816;
        @StringRes
        public static final int locating = 5817;
        @StringRes
        public static final int main_foot_button_cart = 5818;
        @StringRes
        public static final int main_foot_button_community = 5819;
        @StringRes
        public static final int main_foot_button_home = 5820;
        @StringRes
        public static final int main_foot_button_post_order = 5821;
    
    /**
     * These 32 ids run from 0x180b to 0x182a, one apart in name order. No value repeats one used
     * anywhere in R2. If two ids were equal, a switch using both as case labels would not compile,
     * and comparing ids could not tell the two resources apart.
     */
    
        @StringRes
        public static final int umeng_socialize_text_foursquare_key = 0x180b;
        @StringRes
        public static final int umeng_socialize_text_googleplus_key = 0x180c;
        @StringRes
        public static final int umeng_socialize_text_instagram_key = 0x180d;
        @StringRes
        public static final int umeng_socialize_text_kakao_key = 0x180e;
        @StringRes
        public static final int umeng_socialize_text_laiwangdynamic_key = 0x180f;
        @StringRes
        public static final int umeng_socialize_text_line_key = 0x1810;
        @StringRes
        public static final int umeng_socialize_text_linkedin_key = 0x1811;
        @StringRes
        public static final int umeng_socialize_text_more_key = 0x1812;
        @StringRes
        public static final int umeng_socialize_text_pinterest_key = 0x1813;
        @StringRes
        public static final int umeng_socialize_text_pocket_key = 0x1814;
        @StringRes
        public static final int umeng_socialize_text_qq_key = 0x1815;
        @StringRes
        public static final int umeng_socialize_text_qq_zone_key = 0x1816;
        @StringRes
        public static final int umeng_socialize_text_renren_key = 0x1817;
        @StringRes
        public static final int umeng_socialize_text_sina_key = 0x1818;
        @StringRes
        public static final int umeng_socialize_text_tencent_key = 0x1819;
        @StringRes
        public static final int umeng_socialize_text_tumblr_key = 0x181a;
        @StringRes
        public static final int umeng_socialize_text_twitter_key = 0x181b;
        @StringRes
        public static final int umeng_socialize_text_vkontakte_key = 0x181c;
        @StringRes
        public static final int umeng_socialize_text_waitting_share = 0x181d;
        @StringRes
        public static final int umeng_socialize_text_weixin_circle_key = 0x181e;
        @StringRes
        public static final int umeng_socialize_text_weixin_fav_key = 0x181f;
        @StringRes
        public static final int umeng_socialize_text_weixin_key = 0x1820;
        @StringRes
        public static final int umeng_socialize_text_wenxin_fav = 0x1821;
        @StringRes
        public static final int umeng_socialize_text_whatsapp_key = 0x1822;
        @StringRes
        public static final int umeng_socialize_text_ydnote_key = 0x1823;
        @StringRes
        public static final int umeng_socialize_text_yixin_key = 0x1824;
        @StringRes
        public static final int umeng_socialize_text_yixincircle_key = 0x1825;
        @StringRes
        public static final int upper_body_tips_hint = 0x1826;
        @StringRes
        public static final int upper_body_tips_title = 0x1827;
        @StringRes
        public static final int vest = 0x1828;
        /**
         * This field is an id to look up at run time, for example through Resources.getString. It
         * is not the text itself, so reading the field never gives the string's content.
         */
        @StringRes
        public static final int wechat_app_id = 0x1829;
        @StringRes
        public static final int wechat_app_secret = 0x182a;
    
    }

    public static final class plurals {
        @PluralsRes
        public static final int mtrl_badge_content_description = 0x15ef;
    
    }

    /**
     * The menu id (0x15ee) and the plurals id (0x15ef) are adjacent. Neither range touches the
     * layout range (ending 0x14ce) or the string range (starting 0x180b). Any new id must stay
     * clear of all four ranges.
     */
    public static final class menu {
        @MenuRes
        public static final int menu_scrolling = 0x15ee;
    
    }

    /**
     * These 274 ids run from 0x13bd to 0x14ce, one apart in name order. For example,
     * activity_login is 0x1410, which is 0x53 (83) after abc_action_bar_title_item at 0x13bd.
     * Inserting a name in the middle while keeping the order shifts every later value.
     */
    public static final class layout {
        @LayoutRes
        public static final int abc_action_bar_title_item = 0x13bd;
        @LayoutRes
        public static final int abc_action_bar_up_container = 0x13be;
        @LayoutRes
        public static final int abc_action_menu_item_layout = 0x13bf;
        @LayoutRes
        public static final int abc_action_menu_layout = 0x13c0;
        @LayoutRes
        public static final int abc_action_mode_bar = 0x13c1;
        @LayoutRes
        public static final int abc_action_mode_close_item_material = 0x13c2;
        @LayoutRes
        public static final int abc_activity_chooser_view = 0x13c3;
        @LayoutRes
        public static final int abc_activity_chooser_view_list_item = 0x13c4;
        @LayoutRes
        public static final int abc_alert_dialog_button_bar_material = 0x13c5;
        @LayoutRes
        public static final int abc_alert_dialog_material = 0x13c6;
        @LayoutRes
        public static final int abc_alert_dialog_title_material = 0x13c7;
        @LayoutRes
        public static final int abc_cascading_menu_item_layout = 0x13c8;
        @LayoutRes
        public static final int abc_dialog_title_material = 0x13c9;
        @LayoutRes
        public static final int abc_expanded_menu_layout = 0x13ca;
        @LayoutRes
        public static final int abc_list_menu_item_checkbox = 0x13cb;
        @LayoutRes
        public static final int abc_list_menu_item_icon = 0x13cc;
        @LayoutRes
        public static final int abc_list_menu_item_layout = 0x13cd;
        @LayoutRes
        public static final int abc_list_menu_item_radio = 0x13ce;
        @LayoutRes
        public static final int abc_popup_menu_header_item_layout = 0x13cf;
        @LayoutRes
        public static final int abc_popup_menu_item_layout = 0x13d0;
        @LayoutRes
        public static final int abc_screen_content_include = 0x13d1;
        @LayoutRes
        public static final int abc_screen_simple = 0x13d2;
        @LayoutRes
        public static final int abc_screen_simple_overlay_action_mode = 0x13d3;
        @LayoutRes
        public static final int abc_screen_toolbar = 0x13d4;
        @LayoutRes
        public static final int abc_search_dropdown_item_icons_2line = 0x13d5;
        @LayoutRes
        public static final int abc_search_view = 0x13d6;
        @LayoutRes
        public static final int abc_select_dialog_material = 0x13d7;
        @LayoutRes
        public static final int abc_tooltip = 0x13d8;
        @LayoutRes
        public static final int activity_about_we = 0x13d9;
        @LayoutRes
        public static final int activity_accept_order_success = 0x13da;
        @LayoutRes
        public static final int activity_add_customer = 0x13db;
        @LayoutRes
        public static final int activity_add_customer_back = 0x13dc;
        @LayoutRes
        public static final int activity_add_follow_record = 0x13dd;
        @LayoutRes
        public static final int activity_advert = 0x13de;
        @LayoutRes
        public static final int activity_apply_cancel_order = 0x13df;
        @LayoutRes
        public static final int activity_apply_loan = 0x13e0;
        @LayoutRes
        public static final int activity_automatic_order = 0x13e1;
        @LayoutRes
        public static final int activity_bill_search = 0x13e2;
        @LayoutRes
        public static final int activity_business_cooperation = 0x13e3;
        @LayoutRes
        public static final int activity_c_c_customer = 0x13e4;
        @LayoutRes
        public static final int activity_change_phone = 0x13e5;
        @LayoutRes
        public static final int activity_city_address = 0x13e6;
        @LayoutRes
        public static final int activity_complain = 0x13e7;
        @LayoutRes
        public static final int activity_complain_success = 0x13e8;
        @LayoutRes
        public static final int activity_connect_service = 0x13e9;
        @LayoutRes
        public static final int activity_credit_info = 0x13ea;
        @LayoutRes
        public static final int activity_credit_info_search = 0x13eb;
        @LayoutRes
        public static final int activity_credit_manager_info = 0x13ec;
        @LayoutRes
        public static final int activity_customer_details = 0x13ed;
        @LayoutRes
        public static final int activity_customer_msg = 0x13ee;
        @LayoutRes
        public static final int activity_customer_msg_details = 0x13ef;
        @LayoutRes
        public static final int activity_customer_select = 0x13f0;
        @LayoutRes
        public static final int activity_d_d2_customer = 0x13f1;
        @LayoutRes
        public static final int activity_d_d2_forget_pwd = 0x13f2;
        @LayoutRes
        public static final int activity_d_d2_login = 0x13f3;
        @LayoutRes
        public static final int activity_d_d2_main = 0x13f4;
        @LayoutRes
        public static final int activity_d_d_forget_pwd = 0x13f5;
        @LayoutRes
        public static final int activity_d_d_login = 0x13f6;
        @LayoutRes
        public static final int activity_d_d_main = 0x13f7;
        @LayoutRes
        public static final int activity_d_d_message = 0x13f8;
        @LayoutRes
        public static final int activity_delete_account = 0x13f9;
        @LayoutRes
        public static final int activity_evaluate = 0x13fa;
        @LayoutRes
        public static final int activity_evaluate_success = 0x13fb;
        @LayoutRes
        public static final int activity_expand_poster = 0x13fc;
        @LayoutRes
        public static final int activity_export = 0x13fd;
        @LayoutRes
        public static final int activity_export_list = 0x13fe;
        @LayoutRes
        public static final int activity_face_biometrics_dialog_contract = 0x13ff;
        @LayoutRes
        public static final int activity_face_dialog_widget_contract = 0x1400;
        @LayoutRes
        public static final int activity_filter = 0x1401;
        @LayoutRes
        public static final int activity_frequently_question = 0x1402;
        @LayoutRes
        public static final int activity_guide = 0x1403;
        @LayoutRes
        public static final int activity_identify_manager = 0x1404;
        @LayoutRes
        public static final int activity_identify_manager_no_face = 0x1405;
        @LayoutRes
        public static final int activity_identify_manager_over = 0x1406;
        @LayoutRes
        public static final int activity_identify_manager_over_back = 0x1407;
        @LayoutRes
        public static final int activity_identify_manager_three = 0x1408;
        @LayoutRes
        public static final int activity_identify_manager_two = 0x1409;
        @LayoutRes
        public static final int activity_image_crop = 0x140a;
        @LayoutRes
        public static final int activity_image_grid = 0x140b;
        @LayoutRes
        public static final int activity_image_preview = 0x140c;
        @LayoutRes
        public static final int activity_input_customer = 0x140d;
        @LayoutRes
        public static final int activity_invite_friend = 0x140e;
        @LayoutRes
        public static final int activity_iwant_post_order = 0x140f;
        @LayoutRes
        public static final int activity_login = 0x1410;
        @LayoutRes
        public static final int activity_main = 0x1411;
        @LayoutRes
        public static final int activity_main_economy = 0x1412;
        @LayoutRes
        public static final int activity_main_ke = 0x1413;
        @LayoutRes
        public static final int activity_message = 0x1414;
        @LayoutRes
        public static final int activity_my_business_card = 0x1415;
        @LayoutRes
        public static final int activity_my_business_card_edit = 0x1416;
        @LayoutRes
        public static final int activity_my_buy_order_details = 0x1417;
        @LayoutRes
        public static final int activity_my_note = 0x1418;
        @LayoutRes
        public static final int activity_my_point = 0x1419;
        @LayoutRes
        public static final int activity_my_point_detail = 0x141a;
        @LayoutRes
        public static final int activity_my_point_ruler = 0x141b;
        @LayoutRes
        public static final int activity_my_post_order = 0x141c;
        @LayoutRes
        public static final int activity_my_post_order_details = 0x141d;
        @LayoutRes
        public static final int activity_note_details = 0x141e;
        @LayoutRes
        public static final int activity_note_details_web = 0x141f;
        @LayoutRes
        public static final int activity_notice = 0x1420;
        @LayoutRes
        public static final int activity_notice_and_message_detail = 0x1421;
        @LayoutRes
        public static final int activity_online_pay = 0x1422;
        @LayoutRes
        public static final int activity_order_detail_special = 0x1423;
        @LayoutRes
        public static final int activity_order_detail_special_dd2 = 0x1424;
        @LayoutRes
        public static final int activity_order_details = 0x1425;
        @LayoutRes
        public static final int activity_order_details_back = 0x1426;
        @LayoutRes
        public static final int activity_order_details_czd = 0x1427;
        @LayoutRes
        public static final int activity_order_details_dd2 = 0x1428;
        @LayoutRes
        public static final int activity_pass_word_login = 0x1429;
        @LayoutRes
        public static final int activity_password_manager = 0x142a;
        @LayoutRes
        public static final int activity_post_note = 0x142b;
        @LayoutRes
        public static final int activity_post_order = 0x142c;
        @LayoutRes
        public static final int activity_post_order_details = 0x142d;
        @LayoutRes
        public static final int activity_post_order_success = 0x142e;
        @LayoutRes
        public static final int activity_poster_details = 0x142f;
        @LayoutRes
        public static final int activity_poster_search_details = 0x1430;
        @LayoutRes
        public static final int activity_preview = 0x1431;
        @LayoutRes
        public static final int activity_privacy = 0x1432;
        @LayoutRes
        public static final int activity_push_manager = 0x1433;
        @LayoutRes
        public static final int activity_push_setting = 0x1434;
        @LayoutRes
        public static final int activity_recharge = 0x1435;
        @LayoutRes
        public static final int activity_recharge_instruction = 0x1436;
        @LayoutRes
        public static final int activity_red_packet = 0x1437;
        @LayoutRes
        public static final int activity_red_packet_back = 0x1438;
        @LayoutRes
        public static final int activity_red_packet_user_rule = 0x1439;
        @LayoutRes
        public static final int activity_register = 0x143a;
        @LayoutRes
        public static final int activity_reset_password = 0x143b;
        @LayoutRes
        public static final int activity_sale_market = 0x143c;
        @LayoutRes
        public static final int activity_sale_market_dd2 = 0x143d;
        @LayoutRes
        public static final int activity_search_organization = 0x143e;
        @LayoutRes
        public static final int activity_second_kill = 0x143f;
        @LayoutRes
        public static final int activity_security_confirm = 0x1440;
        @LayoutRes
        public static final int activity_security_confirm_two = 0x1441;
        @LayoutRes
        public static final int activity_send_email = 0x1442;
        @LayoutRes
        public static final int activity_setting = 0x1443;
        @LayoutRes
        public static final int activity_splash = 0x1444;
        @LayoutRes
        public static final int activity_splash_ke = 0x1445;
        @LayoutRes
        public static final int activity_splash_ke2 = 0x1446;
        @LayoutRes
        public static final int activity_splash_qiangdanduoduo = 0x1447;
        @LayoutRes
        public static final int activity_splash_qiangdanduoduo2 = 0x1448;
        @LayoutRes
        public static final int activity_test = 0x1449;
        @LayoutRes
        public static final int activity_trade_record = 0x144a;
        @LayoutRes
        public static final int activity_user_info_edit = 0x144b;
        @LayoutRes
        public static final int activity_video_collection = 0x144c;
        @LayoutRes
        public static final int activity_web = 0x144d;
        @LayoutRes
        public static final int activity_wxbind_phone = 0x144e;
        @LayoutRes
        public static final int activity_xi_bao_list = 0x144f;
        @LayoutRes
        public static final int adapter_camera_item = 0x1450;
        @LayoutRes
        public static final int adapter_folder_list_item = 0x1451;
        @LayoutRes
        public static final int adapter_image_list_item = 0x1452;
        @LayoutRes
        public static final int adapter_select_item = 0x1453;
        @LayoutRes
        public static final int adapter_select_title_item = 0x1454;
        @LayoutRes
        public static final int add_customer_details_info_layout = 0x1455;
        @LayoutRes
        public static final int add_customer_loan_need_layout = 0x1456;
        @LayoutRes
        public static final int add_customer_other_info_layout = 0x1457;
        @LayoutRes
        public static final int add_follow_record_head = 0x1458;
        @LayoutRes
        public static final int add_follow_record_tag = 0x1459;
        @LayoutRes
        public static final int add_follow_record_title_layout = 0x145a;
        @LayoutRes
        public static final int address_mg_head_view = 0x145b;
        @LayoutRes
        public static final int all_type_layout = 0x145c;
        @LayoutRes
        public static final int alrealidentity_activity_rp_preview_photo = 0x145d;
        @LayoutRes
        public static final int alrealidentity_activity_rp_take_photo = 0x145e;
        @LayoutRes
        public static final int alrealidentity_activity_rph5 = 0x145f;
        @LayoutRes
        public static final int alrealidentity_alert_dialog = 0x1460;
        @LayoutRes
        public static final int alrealidentity_top_bar = 0x1461;
        @LayoutRes
        public static final int apply_cancel_order_dialog_layout = 0x1462;
        @LayoutRes
        public static final int bga_banner_item_image = 0x1463;
        @LayoutRes
        public static final int brvah_quick_view_load_more = 0x1464;
        @LayoutRes
        public static final int business_card_add_product_btn_layout = 0x1465;
        @LayoutRes
        public static final int business_card_product_item = 0x1466;
        @LayoutRes
        public static final int camera = 0x1467;
        @LayoutRes
        public static final int cannot_user_red_head_layout = 0x1468;
        @LayoutRes
        public static final int captcha_progress_dialog_layout = 0x1469;
        @LayoutRes
        public static final int circle_gray_label = 0x146a;
        @LayoutRes
        public static final int circle_note_adapter_item = 0x146b;
        @LayoutRes
        public static final int circle_top_adapter_item = 0x146c;
        @LayoutRes
        public static final int city_no_search_result = 0x146d;
        @LayoutRes
        public static final int city_search = 0x146e;
        @LayoutRes
        public static final int city_select_five = 0x146f;
        @LayoutRes
        public static final int city_select_five_back = 0x1470;
        @LayoutRes
        public static final int common_city_fragment = 0x1471;
        @LayoutRes
        public static final int common_city_fragment_back = 0x1472;
        @LayoutRes
        public static final int common_city_post_order_item_layout = 0x1473;
        @LayoutRes
        public static final int common_dialog_layout = 0x1474;
        @LayoutRes
        public static final int common_fragment = 0x1475;
        @LayoutRes
        public static final int community_fragment = 0x1476;
        @LayoutRes
        public static final int community_title_bar = 0x1477;
        @LayoutRes
        public static final int content_advert = 0x1478;
        @LayoutRes
        public static final int content_fragment = 0x1479;
        @LayoutRes
        public static final int content_my_post_order_details = 0x147a;
        @LayoutRes
        public static final int content_web = 0x147b;
        @LayoutRes
        public static final int credit_info_search_label = 0x147c;
        @LayoutRes
        public static final int credit_manager_evaluate_item = 0x147d;
        @LayoutRes
        public static final int credit_manager_info_title = 0x147e;
        @LayoutRes
        public static final int credit_maneger_evaluate_fragment = 0x147f;
        @LayoutRes
        public static final int custom_dialog = 0x1480;
        @LayoutRes
        public static final int customer_assests_select_layout = 0x1481;
        @LayoutRes
        public static final int customer_assets_label = 0x1482;
        @LayoutRes
        public static final int customer_details_head = 0x1483;
        @LayoutRes
        public static final int customer_details_info_fragment_layout = 0x1484;
        @LayoutRes
        public static final int customer_fragment = 0x1485;
        @LayoutRes
        public static final int customer_info_follow_record = 0x1486;
        @LayoutRes
        public static final int customer_item_layout = 0x1487;
        @LayoutRes
        public static final int customer_item_layout_back = 0x1488;
        @LayoutRes
        public static final int customer_item_layout_cc = 0x1489;
        @LayoutRes
        public static final int customer_item_layout_dd2 = 0x148a;
        @LayoutRes
        public static final int customer_item_layout_qddd = 0x148b;
        @LayoutRes
        public static final int customer_loan_need_layout = 0x148c;
        @LayoutRes
        public static final int customer_msg_item_layout = 0x148d;
        @LayoutRes
        public static final int customer_other_info_fragment_layout = 0x148e;
        @LayoutRes
        public static final int customer_title_bar = 0x148f;
        @LayoutRes
        public static final int cutomer_assets_item_layout = 0x1490;
        @LayoutRes
        public static final int cutomer_details_more_layout = 0x1491;
        @LayoutRes
        public static final int cutomer_option = 0x1492;
        @LayoutRes
        public static final int delete_dialog_layout = 0x1493;
        @LayoutRes
        public static final int design_bottom_navigation_item = 0x1494;
        @LayoutRes
        public static final int design_bottom_sheet_dialog = 0x1495;
        @LayoutRes
        public static final int design_layout_snackbar = 0x1496;
        @LayoutRes
        public static final int design_layout_snackbar_include = 0x1497;
        @LayoutRes
        public static final int design_layout_tab_icon = 0x1498;
        @LayoutRes
        public static final int design_layout_tab_text = 0x1499;
        @LayoutRes
        public static final int design_menu_item_action_area = 0x149a;
        @LayoutRes
        public static final int design_navigation_item = 0x149b;
        @LayoutRes
        public static final int design_navigation_item_header = 0x149c;
        @LayoutRes
        public static final int design_navigation_item_separator = 0x149d;
        @LayoutRes
        public static final int design_navigation_item_subheader = 0x149e;
        @LayoutRes
        public static final int design_navigation_menu = 0x149f;
        @LayoutRes
        public static final int design_navigation_menu_item = 0x14a0;
        @LayoutRes
        public static final int design_text_input_end_icon = 0x14a1;
        @LayoutRes
        public static final int design_text_input_start_icon = 0x14a2;
        @LayoutRes
        public static final int details_info_fragment_layout = 0x14a3;
        @LayoutRes
        public static final int dialog_add_product = 0x14a4;
        @LayoutRes
        public static final int dialog_add_product_demo = 0x14a5;
        @LayoutRes
        public static final int dialog_apply_loan_demo = 0x14a6;
        @LayoutRes
        public static final int dialog_call_customer_phone_layout = 0x14a7;
        @LayoutRes
        public static final int dialog_call_phone_layout = 0x14a8;
        @LayoutRes
        public static final int dialog_com_logo_image_select = 0x14a9;
        @LayoutRes
        public static final int dialog_custom_image_select = 0x14aa;
        @LayoutRes
        public static final int dialog_delete_discuss = 0x14ab;
        @LayoutRes
        public static final int dialog_expand_demo_one = 0x14ac;
        @LayoutRes
        public static final int dialog_going_wx_layout = 0x14ad;
        @LayoutRes
        public static final int dialog_going_wx_layout_ke = 0x14ae;
        @LayoutRes
        public static final int dialog_layout_home_activity = 0x14af;
        @LayoutRes
        public static final int dialog_layout_normal_option = 0x14b0;
        @LayoutRes
        public static final int dialog_layout_normal_option_with_close = 0x14b1;
        @LayoutRes
        public static final int dialog_layout_point_exchange_fail = 0x14b2;
        @LayoutRes
        public static final int dialog_layout_point_exchange_sucess = 0x14b3;
        @LayoutRes
        public static final int dialog_pay_layout = 0x14b4;
        @LayoutRes
        public static final int dialog_personal_card_image_select = 0x14b5;
        @LayoutRes
        public static final int dialog_post_order_cus_assets_layout = 0x14b6;
        @LayoutRes
        public static final int dialog_second_order_fail_layout = 0x14b7;
        @LayoutRes
        public static final int dialog_second_order_success_layout = 0x14b8;
        @LayoutRes
        public static final int dialog_share_bill_layout = 0x14b9;
        @LayoutRes
        public static final int dialog_share_layout = 0x14ba;
        @LayoutRes
        public static final int dsz_info_layout = 0x14bb;
        @LayoutRes
        public static final int empty_add_product_btn_layout = 0x14bc;
        @LayoutRes
        public static final int empty_cusome = 0x14bd;
        @LayoutRes
        public static final int empty_cusome_tuidan = 0x14be;
        @LayoutRes
        public static final int empty_cusome_tuidan_dd2 = 0x14bf;
        @LayoutRes
        public static final int empty_home_page = 0x14c0;
        @LayoutRes
        public static final int empty_home_page_before_renzheng = 0x14c1;
        @LayoutRes
        public static final int empty_home_page_before_renzheng_dd2_home = 0x14c2;
        @LayoutRes
        public static final int empty_home_page_before_renzheng_dd2_order = 0x14c3;
        @LayoutRes
        public static final int expand_business_banner_item = 0x14c4;
        @LayoutRes
        public static final int expand_business_banner_layout = 0x14c5;
        @LayoutRes
        public static final int expand_business_banner_layout_ke = 0x14c6;
        @LayoutRes
        public static final int expand_business_fragment = 0x14c7;
        @LayoutRes
        public static final int expand_business_fragment_ke = 0x14c8;
        @LayoutRes
        public static final int expand_business_label = 0x14c9;
        @LayoutRes
        public static final int expand_business_label_ke = 0x14ca;
        @LayoutRes
        public static final int expand_note_item = 0x14cb;
        @LayoutRes
        public static final int expand_note_tkb = 0x14cc;
        @LayoutRes
        public static final int expand_note_type_one_layout = 0x14cd;
        @LayoutRes
        public static final int expand_note_type_three_layout = 0x14ce;
    
    }
  /**
   * Only groups the ID constants under the name R2.id. It declares no state and no methods, so
   * nothing here needs to be constructed or initialised.
   */
  public static final class id {
    @IdRes
    public static final int ALT = 0xc04;

    @IdRes
    public static final int BOTTOM_END = 0xc05;

    @IdRes
    public static final int BOTTOM_START = 0xc06;

    @IdRes
    public static final int BallBeat = 0xc07;

    @IdRes
    public static final int BallClipRotate = 0xc08;

    @IdRes
    public static final int BallClipRotateMultiple = 0xc09;

    @IdRes
    public static final int BallClipRotatePulse = 0xc0a;

    @IdRes
    public static final int BallGridBeat = 0xc0b;

    @IdRes
    public static final int BallGridPulse = 0xc0c;

    @IdRes
    public static final int BallPulse = 0xc0d;

    @IdRes
    public static final int BallPulseRise = 0xc0e;

    @IdRes
    public static final int BallPulseSync = 0xc0f;

    @IdRes
    public static final int BallRotate = 0xc10;

    @IdRes
    public static final int BallScale = 0xc11;

    @IdRes
    public static final int BallScaleMultiple = 0xc12;

    @IdRes
    public static final int BallScaleRipple = 0xc13;

    @IdRes
    public static final int BallScaleRippleMultiple = 0xc14;

    @IdRes
    public static final int BallSpinFadeLoader = 0xc15;

    @IdRes
    public static final int BallTrianglePath = 0xc16;

    @IdRes
    public static final int BallZigZag = 0xc17;

    @IdRes
    public static final int BallZigZagDeflect = 0xc18;

    /**
     * The order is a plain character comparison of the names, not a dictionary order.
     * "BallZigZagDeflect" (0xc18) comes before "BaseQuickAdapter_databinding_support" (0xc19)
     * because the third letter 'l' sorts before 's'.
     */
    @IdRes
    public static final int BaseQuickAdapter_databinding_support = 0xc19;

    @IdRes
    public static final int BaseQuickAdapter_dragging_support = 0xc1a;

    @IdRes
    public static final int BaseQuickAdapter_swiping_support = 0xc1b;

    @IdRes
    public static final int BaseQuickAdapter_viewholder_support = 0xc1c;

    @IdRes
    public static final int CTRL = 0xc1d;

    @IdRes
    public static final int CubeTransition = 0xc1e;

    @IdRes
    public static final int FUNCTION = 0xc1f;

    @IdRes
    public static final int FixedBehind = 0xc20;

    @IdRes
    public static final int FixedFront = 0xc21;

    @IdRes
    public static final int LineScale = 0xc22;

    @IdRes
    public static final int LineScaleParty = 0xc23;

    @IdRes
    public static final int LineScalePulseOut = 0xc24;

    @IdRes
    public static final int LineScalePulseOutRapid = 0xc25;

    @IdRes
    public static final int LineSpinFadeLoader = 0xc26;

    @IdRes
    public static final int META = 0xc27;

    @IdRes
    public static final int MatchLayout = 0xc28;

    @IdRes
    public static final int NO_DEBUG = 0xc29;

    @IdRes
    public static final int Pacman = 0xc2a;

    @IdRes
    public static final int SHIFT = 0xc2b;

    @IdRes
    public static final int SHOW_ALL = 0xc2c;

    @IdRes
    public static final int SHOW_PATH = 0xc2d;

    @IdRes
    public static final int SHOW_PROGRESS = 0xc2e;

    @IdRes
    public static final int SYM = 0xc2f;

    @IdRes
    public static final int Scale = 0xc30;

    @IdRes
    public static final int SemiCircleSpin = 0xc31;

    @IdRes
    public static final int SquareSpin = 0xc32;

    @IdRes
    public static final int TOP_END = 0xc33;

    @IdRes
    public static final int TOP_START = 0xc34;

    @IdRes
    public static final int Translate = 0xc35;

    @IdRes
    public static final int TriangleSkewSpin = 0xc36;

    /**
     * Every upper-case name above comes before every lower-case name from here on.
     * "TriangleSkewSpin" is 0xc36 and "abfl_detect_layout" follows at 0xc37, because capital
     * letters sort ahead of small letters in this ordering.
     */
    @IdRes
    public static final int abfl_detect_layout = 0xc37;

    @IdRes
    public static final int abfl_dialog_content = 0xc38;

    @IdRes
    public static final int abfl_dialog_content_text = 0xc39;

    @IdRes
    public static final int abfl_dialog_negative_btn = 0xc3a;

    @IdRes
    public static final int abfl_dialog_positive_btn = 0xc3b;

    @IdRes
    public static final int abfl_dialog_widget_detectaction = 0xc3c;

    @IdRes
    public static final int abfl_widget_camera = 0xc3d;

    @IdRes
    public static final int abfl_widget_camera_surface = 0xc3e;

    @IdRes
    public static final int abfl_widget_da_actionGuidance = 0xc3f;

    @IdRes
    public static final int abfl_widget_da_actionGuidance_desc = 0xc40;

    @IdRes
    public static final int abfl_widget_da_actionGuidance_image = 0xc41;

    @IdRes
    public static final int abfl_widget_da_imageImmediateGuidance = 0xc42;

    @IdRes
    public static final int abfl_widget_da_mainPrompt = 0xc43;

    @IdRes
    public static final int abfl_widget_da_maskview = 0xc44;

    @IdRes
    public static final int abfl_widget_da_maskview_blurview = 0xc45;

    @IdRes
    public static final int abfl_widget_da_textImmediateGuidance = 0xc46;

    @IdRes
    public static final int abfl_widget_da_textImmediateGuidance_text = 0xc47;

    @IdRes
    public static final int abfl_widget_da_waiting = 0xc48;

    @IdRes
    public static final int abfl_widget_da_waiting_image = 0xc49;

    @IdRes
    public static final int abfl_widget_da_waiting_scan = 0xc4a;

    @IdRes
    public static final int abfl_widget_da_waiting_scan_line = 0xc4b;

    @IdRes
    public static final int abfl_widget_da_waiting_scan_mask = 0xc4c;

    @IdRes
    public static final int abfl_widget_da_waiting_text = 0xc4d;

    @IdRes
    public static final int abfl_widget_dar_back_btn = 0xc4e;

    @IdRes
    public static final int abfl_widget_dar_btn = 0xc4f;

    @IdRes
    public static final int abfl_widget_dar_content = 0xc50;

    @IdRes
    public static final int abfl_widget_dar_icon = 0xc51;

    @IdRes
    public static final int abfl_widget_dar_other_btn = 0xc52;

    @IdRes
    public static final int abfl_widget_dar_title = 0xc53;

    @IdRes
    public static final int abfl_widget_detectaction = 0xc54;

    @IdRes
    public static final int abfl_widget_detectactionresult = 0xc55;

    @IdRes
    public static final int abfl_widget_dialog_da_actionGuidance = 0xc56;

    @IdRes
    public static final int abfl_widget_dialog_da_actionGuidance_desc = 0xc57;

    @IdRes
    public static final int abfl_widget_dialog_da_actionGuidance_image = 0xc58;

    @IdRes
    public static final int abfl_widget_dialog_da_imageImmediateGuidance = 0xc59;

    @IdRes
    public static final int abfl_widget_dialog_da_mainPrompt = 0xc5a;

    @IdRes
    public static final int abfl_widget_dialog_da_maskview = 0xc5b;

    @IdRes
    public static final int abfl_widget_dialog_da_maskview_blurview = 0xc5c;

    @IdRes
    public static final int abfl_widget_dialog_da_name = 0xc5d;

    @IdRes
    public static final int abfl_widget_dialog_da_textImmediateGuidance = 0xc5e;

    @IdRes
    public static final int abfl_widget_dialog_da_textImmediateGuidance_text = 0xc5f;

    @IdRes
    public static final int abfl_widget_dialog_da_waiting = 0xc60;

    @IdRes
    public static final int abfl_widget_dialog_da_waiting_image = 0xc61;

    @IdRes
    public static final int abfl_widget_dialog_da_waiting_scan = 0xc62;

    @IdRes
    public static final int abfl_widget_dialog_da_waiting_scan_line = 0xc63;

    @IdRes
    public static final int abfl_widget_dialog_da_waiting_scan_mask = 0xc64;

    @IdRes
    public static final int abfl_widget_dialog_da_waiting_text = 0xc65;

    @IdRes
    public static final int abfl_widget_guide = 0xc66;

    @IdRes
    public static final int abfl_widget_guide_back_btn = 0xc67;

    @IdRes
    public static final int abfl_widget_guide_btn = 0xc68;

    @IdRes
    public static final int abfl_widget_guide_copyright = 0xc69;

    @IdRes
    public static final int abfl_widget_guide_icon = 0xc6a;

    @IdRes
    public static final int abfl_widget_guide_icon_text = 0xc6b;

    @IdRes
    public static final int abfl_widget_guide_subtext = 0xc6c;

    @IdRes
    public static final int abfl_widget_guide_text = 0xc6d;

    @IdRes
    public static final int abfl_widget_pda_bottom_image = 0xc6e;

    @IdRes
    public static final int abfl_widget_pda_image = 0xc6f;

    @IdRes
    public static final int abfl_widget_pda_top_image = 0xc70;

    @IdRes
    public static final int abfl_widget_predetectaction = 0xc71;

    @IdRes
    public static final int abfl_widget_tb_close = 0xc72;

    @IdRes
    public static final int abfl_widget_tb_close_area = 0xc73;

    @IdRes
    public static final int abfl_widget_tb_sound_switch = 0xc74;

    @IdRes
    public static final int abfl_widget_tb_sound_switch_area = 0xc75;

    @IdRes
    public static final int abfl_widget_titlebar = 0xc76;

    @IdRes
    public static final int accelerate = 0xc77;

    @IdRes
    public static final int accessibility_action_clickable_span = 0xc78;

    /**
     * The numbered accessibility actions are ordered by text, not by number. _0 is 0xc79, _1 is
     * 0xc7a, and then _10 through _19 take 0xc7b to 0xc84 before _2 appears. So the suffix number
     * cannot be used to compute an ID from _0's value. Each one has to be referenced by name.
     */
    @IdRes
    public static final int accessibility_custom_action_0 = 0xc79;

    @IdRes
    public static final int accessibility_custom_action_1 = 0xc7a;

    @IdRes
    public static final int accessibility_custom_action_10 = 0xc7b;

    @IdRes
    public static final int accessibility_custom_action_11 = 0xc7c;

    @IdRes
    public static final int accessibility_custom_action_12 = 0xc7d;

    @IdRes
    public static final int accessibility_custom_action_13 = 0xc7e;

    @IdRes
    public static final int accessibility_custom_action_14 = 0xc7f;

    @IdRes
    public static final int accessibility_custom_action_15 = 0xc80;

    @IdRes
    public static final int accessibility_custom_action_16 = 0xc81;

    @IdRes
    public static final int accessibility_custom_action_17 = 0xc82;

    @IdRes
    public static final int accessibility_custom_action_18 = 0xc83;

    @IdRes
    public static final int accessibility_custom_action_19 = 0xc84;

    /**
     * _2 is 0xc85, not 0xc7b. The ten two-digit suffixes starting with 1 sort ahead of it.
     */
    @IdRes
    public static final int accessibility_custom_action_2 = 0xc85;

    @IdRes
    public static final int accessibility_custom_action_20 = 0xc86;

    @IdRes
    public static final int accessibility_custom_action_21 = 0xc87;

    @IdRes
    public static final int accessibility_custom_action_22 = 0xc88;

    @IdRes
    public static final int accessibility_custom_action_23 = 0xc89;

    @IdRes
    public static final int accessibility_custom_action_24 = 0xc8a;

    @IdRes
    public static final int accessibility_custom_action_25 = 0xc8b;

    @IdRes
    public static final int accessibility_custom_action_26 = 0xc8c;

    @IdRes
    public static final int accessibility_custom_action_27 = 0xc8d;

    @IdRes
    public static final int accessibility_custom_action_28 = 0xc8e;

    @IdRes
    public static final int accessibility_custom_action_29 = 0xc8f;

    /**
     * _3 is 0xc90. It follows _29 (0xc8f) rather than _2, for the same text-ordering reason.
     */
    @IdRes
    public static final int accessibility_custom_action_3 = 0xc90;

    @IdRes
    public static final int accessibility_custom_action_30 = 0xc91;

    @IdRes
    public static final int accessibility_custom_action_31 = 0xc92;

    /**
     * From _4 to _9 the suffixes run in numeric order again, at 0xc93 to 0xc98. No two-digit
     * suffix starting with 4 to 9 exists to interleave.
     */
    @IdRes
    public static final int accessibility_custom_action_4 = 0xc93;

    @IdRes
    public static final int accessibility_custom_action_5 = 0xc94;

    @IdRes
    public static final int accessibility_custom_action_6 = 0xc95;

    @IdRes
    public static final int accessibility_custom_action_7 = 0xc96;

    @IdRes
    public static final int accessibility_custom_action_8 = 0xc97;

    @IdRes
    public static final int accessibility_custom_action_9 = 0xc98;

    @IdRes
    public static final int accordion = 0xc99;

    @IdRes
    public static final int action0 = 0xc9a;

    @IdRes
    public static final int action_bar = 0xc9b;

    @IdRes
    public static final int action_bar_activity_content = 0xc9c;

    @IdRes
    public static final int action_bar_container = 0xc9d;

    @IdRes
    public static final int action_bar_root = 0xc9e;

    @IdRes
    public static final int action_bar_spinner = 0xc9f;

    @IdRes
    public static final int action_bar_subtitle = 0xca0;

    @IdRes
    public static final int action_bar_title = 0xca1;

    @IdRes
    public static final int action_container = 0xca2;

    @IdRes
    public static final int action_context_bar = 0xca3;

    @IdRes
    public static final int action_divider = 0xca4;

    @IdRes
    public static final int action_image = 0xca5;

    @IdRes
    public static final int action_menu_divider = 0xca6;

    @IdRes
    public static final int action_menu_presenter = 0xca7;

    @IdRes
    public static final int action_mode_bar = 0xca8;

    @IdRes
    public static final int action_mode_bar_stub = 0xca9;

    @IdRes
    public static final int action_mode_close_button = 0xcaa;

    @IdRes
    public static final int action_settings = 0xcab;

    @IdRes
    public static final int action_text = 0xcac;

    @IdRes
    public static final int actions = 0xcad;

    @IdRes
    public static final int activity_about_we = 0xcae;

    @IdRes
    public static final int activity_accept_order_success2 = 0xcaf;

    @IdRes
    public static final int activity_add_customer = 0xcb0;

    @IdRes
    public static final int activity_apply_loan = 0xcb1;

    @IdRes
    public static final int activity_change_phone = 0xcb2;

    @IdRes
    public static final int activity_chooser_view_content = 0xcb3;

    @IdRes
    public static final int activity_complain = 0xcb4;

    @IdRes
    public static final int activity_credit_info = 0xcb5;

    @IdRes
    public static final int activity_credit_info_search = 0xcb6;

    @IdRes
    public static final int activity_customer_msg = 0xcb7;

    @IdRes
    public static final int activity_customer_select = 0xcb8;

    @IdRes
    public static final int activity_evaluate = 0xcb9;

    @IdRes
    public static final int activity_evaluate_success = 0xcba;

    @IdRes
    public static final int activity_expand_poster = 0xcbb;

    @IdRes
    public static final int activity_guide = 0xcbc;

    @IdRes
    public static final int activity_identify_manager_over = 0xcbd;

    @IdRes
    public static final int activity_identify_manager_three = 0xcbe;

    @IdRes
    public static final int activity_identify_manager_two = 0xcbf;

    @IdRes
    public static final int activity_input_customer = 0xcc0;

    @IdRes
    public static final int activity_invite_friend = 0xcc1;

    @IdRes
    public static final int activity_iwant_post_order = 0xcc2;

    @IdRes
    public static final int activity_login = 0xcc3;

    @IdRes
    public static final int activity_main = 0xcc4;

    @IdRes
    public static final int activity_message = 0xcc5;

    @IdRes
    public static final int activity_my_business_card = 0xcc6;

    @IdRes
    public static final int activity_my_buy_order_details = 0xcc7;

    @IdRes
    public static final int activity_my_post_order = 0xcc8;

    @IdRes
    public static final int activity_note_details = 0xcc9;

    @IdRes
    public static final int activity_notice = 0xcca;

    @IdRes
    public static final int activity_notice_and_message_detail = 0xccb;

    @IdRes
    public static final int activity_order_details = 0xccc;

    @IdRes
    public static final int activity_password_manager = 0xccd;

    @IdRes
    public static final int activity_play_record = 0xcce;

    @IdRes
    public static final int activity_post_note = 0xccf;

    @IdRes
    public static final int activity_post_order_details = 0xcd0;

    @IdRes
    public static final int activity_post_order_success = 0xcd1;

    @IdRes
    public static final int activity_poster_details = 0xcd2;

    @IdRes
    public static final int activity_poster_search_details = 0xcd3;

    @IdRes
    public static final int activity_push_manager = 0xcd4;

    @IdRes
    public static final int activity_push_setting = 0xcd5;

    @IdRes
    public static final int activity_reset_password = 0xcd6;

    @IdRes
    public static final int activity_sale_market = 0xcd7;

    @IdRes
    public static final int activity_second_kill = 0xcd8;

    @IdRes
    public static final int activity_security_confirm = 0xcd9;

    @IdRes
    public static final int activity_shopping_cart = 0xcda;

    @IdRes
    public static final int activity_splash = 0xcdb;

    @IdRes
    public static final int activity_test = 0xcdc;

    /**
     * This name and the next one differ in a single letter and have separate values, 0xcdd and
     * 0xcde. A view tagged with one is not found by looking up the other.
     */
    @IdRes
    public static final int activity_video_cellection = 0xcdd;

    @IdRes
    public static final int activity_video_collection = 0xcde;

    @IdRes
    public static final int activity_wxbind_phone = 0xcdf;

    @IdRes
    public static final int add = 0xce0;

    @IdRes
    public static final int alertTitle = 0xce1;

    @IdRes
    public static final int aligned = 0xce2;

    @IdRes
    public static final int all = 0xce3;

    @IdRes
    public static final int alpha = 0xce4;

    @IdRes
    public static final int always = 0xce5;

    @IdRes
    public static final int animateToEnd = 0xce6;

    @IdRes
    public static final int animateToStart = 0xce7;

    /**
     * Names here are case-sensitive. "appBar" (0xce8) and "appbar" (0xce9) are two different IDs.
     * Using one in place of the other finds no view, or the wrong one.
     */
    @IdRes
    public static final int appBar = 0xce8;

    /**
     * Lower-case 'b' sorts after upper-case 'B', which is why this field takes the higher value of
     * the pair.
     */
    @IdRes
    public static final int appbar = 0xce9;

    @IdRes
    public static final int asConfigured = 0xcea;

    @IdRes
    public static final int async = 0xceb;

    @IdRes
    public static final int auto = 0xcec;

    @IdRes
    public static final int autoComplete = 0xced;

    @IdRes
    public static final int autoCompleteToEnd = 0xcee;

    @IdRes
    public static final int autoCompleteToStart = 0xcef;

    @IdRes
    public static final int auto_focus = 0xcf0;

    @IdRes
    public static final int av_loading = 0xcf1;

    @IdRes
    public static final int background = 0xcf2;

    @IdRes
    public static final int banner = 0xcf3;

    @IdRes
    public static final int banner_indicatorId = 0xcf4;

    @IdRes
    public static final int barrier = 0xcf5;

    @IdRes
    public static final int baseline = 0xcf6;

    @IdRes
    public static final int beginOnFirstDraw = 0xcf7;

    @IdRes
    public static final int beginning = 0xcf8;

    @IdRes
    public static final int bg = 0xcf9;

    @IdRes
    public static final int bga_banner = 0xcfa;

    @IdRes
    public static final int bidirectional = 0xcfb;

    @IdRes
    public static final int blocking = 0xcfc;

    @IdRes
    public static final int both = 0xcfd;

    @IdRes
    public static final int bottom = 0xcfe;

    @IdRes
    public static final int bottom_bar = 0xcff;

    /**
     * The sequence simply carries on past 0xcff to 0xd00. Nothing about this boundary breaks the
     * one-step increase.
     */
    @IdRes
    public static final int bottom_layout = 0xd00;

    @IdRes
    public static final int bottom_to_top = 0xd01;

    @IdRes
    public static final int bounce = 0xd02;

    @IdRes
    public static final int browser_fragment_layout = 0xd03;

    @IdRes
    public static final int btnDelete = 0xd04;

    @IdRes
    public static final int btn_agree_contract = 0xd05;

    @IdRes
    public static final int btn_apply = 0xd06;

    @IdRes
    public static final int btn_back = 0xd07;

    @IdRes
    public static final int btn_bill = 0xd08;

    @IdRes
    public static final int btn_buy = 0xd09;

    @IdRes
    public static final int btn_change_phone = 0xd0a;

    @IdRes
    public static final int btn_confirm = 0xd0b;

    @IdRes
    public static final int btn_contract_detail = 0xd0c;

    @IdRes
    public static final int btn_del = 0xd0d;

    @IdRes
    public static final int btn_dismiss = 0xd0e;

    @IdRes
    public static final int btn_get_code = 0xd0f;

    @IdRes
    public static final int btn_go_order_details = 0xd10;

    @IdRes
    public static final int btn_invite = 0xd11;

    @IdRes
    public static final int btn_login = 0xd12;

    @IdRes
    public static final int btn_meet = 0xd13;

    @IdRes
    public static final int btn_next = 0xd14;

    @IdRes
    public static final int btn_next_edit = 0xd15;

    @IdRes
    public static final int btn_ok = 0xd16;

    @IdRes
    public static final int btn_order = 0xd17;

    @IdRes
    public static final int btn_pay = 0xd18;

    @IdRes
    public static final int btn_phone = 0xd19;

    @IdRes
    public static final int btn_post = 0xd1a;

    @IdRes
    public static final int btn_post_order = 0xd1b;

    @IdRes
    public static final int btn_preview = 0xd1c;

    @IdRes
    public static final int btn_recharge = 0xd1d;

    @IdRes
    public static final int btn_reset = 0xd1e;

    @IdRes
    public static final int btn_reset_password = 0xd1f;

    @IdRes
    public static final int btn_send = 0xd20;

    @IdRes
    public static final int btn_share = 0xd21;

    @IdRes
    public static final int btn_shared_customer = 0xd22;

    @IdRes
    public static final int btn_submit = 0xd23;

    @IdRes
    public static final int btn_submit_apply = 0xd24;

    @IdRes
    public static final int btn_submit_feed = 0xd25;

    @IdRes
    public static final int btn_test = 0xd26;

    @IdRes
    public static final int buttonPanel = 0xd27;

    @IdRes
    public static final int cache_measures = 0xd28;

    @IdRes
    public static final int camera = 0xd29;

    @IdRes
    public static final int cancel_action = 0xd2a;

    @IdRes
    public static final int cancel_button = 0xd2b;

    @IdRes
    public static final int cancel_text = 0xd2c;

    @IdRes
    public static final int card_box = 0xd2d;

    @IdRes
    public static final int cb_check = 0xd2e;

    @IdRes
    public static final int cb_origin = 0xd2f;

    @IdRes
    public static final int center = 0xd30;

    @IdRes
    public static final int center_horizontal = 0xd31;

    @IdRes
    public static final int center_vertical = 0xd32;

    @IdRes
    public static final int chain = 0xd33;

    @IdRes
    public static final int chains = 0xd34;

    @IdRes
    public static final int checkView = 0xd35;

    @IdRes
    public static final int checkbox = 0xd36;

    @IdRes
    public static final int checked = 0xd37;

    @IdRes
    public static final int chip = 0xd38;

    @IdRes
    public static final int chip1 = 0xd39;

    @IdRes
    public static final int chip2 = 0xd3a;

    @IdRes
    public static final int chip3 = 0xd3b;

    @IdRes
    public static final int chip_group = 0xd3c;

    @IdRes
    public static final int chronometer = 0xd3d;

    @IdRes
    public static final int circle = 0xd3e;

    @IdRes
    public static final int circleImageView = 0xd3f;

    @IdRes
    public static final int circle_center = 0xd40;

    @IdRes
    public static final int circular = 0xd41;

    @IdRes
    public static final int cl_base = 0xd42;

    @IdRes
    public static final int cl_select_time = 0xd43;

    @IdRes
    public static final int cl_tip_vip = 0xd44;

    @IdRes
    public static final int cl_tuikabao = 0xd45;

    @IdRes
    public static final int clear_text = 0xd46;

    @IdRes
    public static final int clip_horizontal = 0xd47;

    @IdRes
    public static final int clip_vertical = 0xd48;

    @IdRes
    public static final int collapseActionView = 0xd49;

    @IdRes
    public static final int column = 0xd4a;

    @IdRes
    public static final int column_reverse = 0xd4b;

    @IdRes
    public static final int com_nine_grid_images = 0xd4c;

    @IdRes
    public static final int confirm_button = 0xd4d;

    @IdRes
    public static final int container = 0xd4e;

    @IdRes
    public static final int content = 0xd4f;

    @IdRes
    public static final int contentPanel = 0xd50;

    @IdRes
    public static final int content_advert = 0xd51;

    @IdRes
    public static final int content_web = 0xd52;

    @IdRes
    public static final int coordinator = 0xd53;

    @IdRes
    public static final int cos = 0xd54;

    @IdRes
    public static final int crop_aspect_ratio_16_9 = 0xd55;

    @IdRes
    public static final int crop_aspect_ratio_1_1 = 0xd56;

    @IdRes
    public static final int crop_aspect_ratio_3_2 = 0xd57;

    @IdRes
    public static final int crop_aspect_ratio_3_4 = 0xd58;

    @IdRes
    public static final int crop_aspect_ratio_original = 0xd59;

    @IdRes
    public static final int cube = 0xd5a;

    @IdRes
    public static final int custom = 0xd5b;

    @IdRes
    public static final int customPanel = 0xd5c;

    @IdRes
    public static final int cut = 0xd5d;

    @IdRes
    public static final int cv_banner = 0xd5e;

    @IdRes
    public static final int cv_base = 0xd5f;

    @IdRes
    public static final int cv_crop_image = 0xd60;

    @IdRes
    public static final int cv_layout1 = 0xd61;

    @IdRes
    public static final int cv_layout2 = 0xd62;

    /**
     * This is the highest value in the class, 0xd63. There are 352 fields in all, from 0xc04 to
     * 0xd63 inclusive: 0xd63 − 0xc04 + 1 = 0x160 = 352. Any value added to this sequence must not
     * reuse one in that range.
     */
    @IdRes
    public static final int cv_layout_chongzhi = 0xd63;

  
  /**
   * View id constants. Values rise by exactly one per entry, from 0x133a (4922) to 0x13a7 (5031),
   * which gives 110 ids. Entries are in ASCII order of their names, so uppercase sorts before
   * underscore and underscore before lowercase. For example, viewPager (0x137a) comes before
   * view_bg (0x137b), and viewfinder_view (0x138b) comes after view_xi_bao_top_line (0x138a).
   * Putting a new name in the middle while keeping both the order and the step of one means
   * renumbering every entry after it.
   */
  
    @IdRes
    public static final int udcredit_tip_sub_title_camera = 0x133a;

    @IdRes
    public static final int udcredit_toolbar_help = 0x133b;

    @IdRes
    public static final int udcredit_toolbar_ib_right = 0x133c;

    @IdRes
    public static final int udcredit_toolbar_image_back = 0x133d;

    @IdRes
    public static final int udcredit_toolbar_live = 0x133e;

    @IdRes
    public static final int udcredit_toolbar_ocr_bank = 0x133f;

    @IdRes
    public static final int udcredit_toolbar_ocr_confirm = 0x1340;

    @IdRes
    public static final int udcredit_toolbar_ocr_drive = 0x1341;

    @IdRes
    public static final int udcredit_toolbar_ocr_id = 0x1342;

    @IdRes
    public static final int udcredit_toolbar_ocr_vehicle = 0x1343;

    @IdRes
    public static final int udcredit_toolbar_tv_right = 0x1344;

    @IdRes
    public static final int udcredit_toolbar_tv_title = 0x1345;

    @IdRes
    public static final int udcredit_top_layout_live = 0x1346;

    @IdRes
    public static final int udcredit_tv_front_back_tips_bank = 0x1347;

    @IdRes
    public static final int udcredit_tv_front_back_tips_drive = 0x1348;

    @IdRes
    public static final int udcredit_tv_front_back_tips_id = 0x1349;

    @IdRes
    public static final int udcredit_tv_front_back_tips_vehicle = 0x134a;

    @IdRes
    public static final int udcredit_tv_identify_live = 0x134b;

    @IdRes
    public static final int udcredit_tv_ocr_flash = 0x134c;

    @IdRes
    public static final int udcredit_tv_ocr_flash_tip = 0x134d;

    @IdRes
    public static final int udcredit_tv_open_album = 0x134e;

    @IdRes
    public static final int udcredit_tv_progress_common = 0x134f;

    @IdRes
    public static final int udcredit_tv_save_live = 0x1350;

    @IdRes
    public static final int udcredit_tv_start_live = 0x1351;

    @IdRes
    public static final int udcredit_tv_text_id = 0x1352;

    @IdRes
    public static final int udcredit_tv_timer_live = 0x1353;

    @IdRes
    public static final int udcredit_tv_tip_long_live = 0x1354;

    @IdRes
    public static final int udcredit_tv_tip_long_time_bank = 0x1355;

    @IdRes
    public static final int udcredit_tv_tip_long_time_camera = 0x1356;

    @IdRes
    public static final int udcredit_tv_tip_long_time_drive = 0x1357;

    @IdRes
    public static final int udcredit_tv_tip_long_time_id = 0x1358;

    @IdRes
    public static final int udcredit_tv_tip_long_time_vehicle = 0x1359;

    @IdRes
    public static final int udcredit_tv_tip_start_live = 0x135a;

    @IdRes
    public static final int udcredit_tv_warning = 0x135b;

    @IdRes
    public static final int udcredit_web_error_img = 0x135c;

    @IdRes
    public static final int udcredit_web_view_help = 0x135d;

    @IdRes
    public static final int umeng_back = 0x135e;

    @IdRes
    public static final int umeng_share_btn = 0x135f;

    @IdRes
    public static final int umeng_socialize_follow = 0x1360;

    @IdRes
    public static final int umeng_socialize_follow_check = 0x1361;

    @IdRes
    public static final int umeng_socialize_titlebar = 0x1362;

    @IdRes
    public static final int umeng_title = 0x1363;

    @IdRes
    public static final int unchecked = 0x1364;

    @IdRes
    public static final int uniform = 0x1365;

    @IdRes
    public static final int unlabeled = 0x1366;

    @IdRes
    public static final int up = 0x1367;

    @IdRes
    public static final int useLogo = 0x1368;

    @IdRes
    public static final int v_cart_asset = 0x1369;

    @IdRes
    public static final int v_credit_card_money = 0x136a;

    @IdRes
    public static final int v_details_info = 0x136b;

    @IdRes
    public static final int v_gray = 0x136c;

    @IdRes
    public static final int v_line = 0x136d;

    @IdRes
    public static final int v_loan_need = 0x136e;

    @IdRes
    public static final int v_other_info = 0x136f;

    @IdRes
    public static final int v_profession_line = 0x1370;

    @IdRes
    public static final int v_security = 0x1371;

    @IdRes
    public static final int v_target_bd_asset = 0x1372;

    @IdRes
    public static final int v_target_cart_asset = 0x1373;

    @IdRes
    public static final int v_target_house_asset = 0x1374;

    @IdRes
    public static final int v_target_no_assets = 0x1375;

    @IdRes
    public static final int v_target_public_funds = 0x1376;

    @IdRes
    public static final int v_target_social_security = 0x1377;

    @IdRes
    public static final int v_target_wld_asset = 0x1378;

    @IdRes
    public static final int view = 0x1379;

    /**
     * Differs from viewpager (0x138c) only in letter case. The two are separate constants with
     * different values, so using one in place of the other refers to a different id.
     */
    @IdRes
    public static final int viewPager = 0x137a;

    @IdRes
    public static final int view_bg = 0x137b;

    @IdRes
    public static final int view_click = 0x137c;

    @IdRes
    public static final int view_close = 0x137d;

    @IdRes
    public static final int view_close_bottom = 0x137e;

    @IdRes
    public static final int view_close_top = 0x137f;

    @IdRes
    public static final int view_dot_message = 0x1380;

    @IdRes
    public static final int view_dot_public = 0x1381;

    @IdRes
    public static final int view_label = 0x1382;

    @IdRes
    public static final int view_line = 0x1383;

    @IdRes
    public static final int view_line1 = 0x1384;

    @IdRes
    public static final int view_line2 = 0x1385;

    @IdRes
    public static final int view_offset_helper = 0x1386;

    @IdRes
    public static final int view_overlay = 0x1387;

    @IdRes
    public static final int view_space = 0x1388;

    @IdRes
    public static final int view_top_bg = 0x1389;

    @IdRes
    public static final int view_xi_bao_top_line = 0x138a;

    @IdRes
    public static final int viewfinder_view = 0x138b;

    /**
     * Differs from viewPager (0x137a) only in letter case, and its value is different.
     */
    @IdRes
    public static final int viewpager = 0x138c;

    @IdRes
    public static final int visible = 0x138d;

    @IdRes
    public static final int vp_expand = 0x138e;

    @IdRes
    public static final int vp_home = 0x138f;

    @IdRes
    public static final int vp_record = 0x1390;

    /**
     * webView (0x1391) and web_view (0x1392) differ only by case and an underscore but hold
     * different values. Use the exact name the caller expects.
     */
    @IdRes
    public static final int webView = 0x1391;

    @IdRes
    public static final int web_view = 0x1392;

    @IdRes
    public static final int widget_abfl_detectaction = 0x1393;

    @IdRes
    public static final int widget_abfl_detectactionresult = 0x1394;

    @IdRes
    public static final int widget_abfl_guide = 0x1395;

    @IdRes
    public static final int widget_da_self_name = 0x1396;

    @IdRes
    public static final int widget_dialog_abfl_detectaction = 0x1397;

    @IdRes
    public static final int widget_pre_detect_action = 0x1398;

    @IdRes
    public static final int widget_title_bar = 0x1399;

    @IdRes
    public static final int withText = 0x139a;

    @IdRes
    public static final int withinBounds = 0x139b;

    @IdRes
    public static final int wrap = 0x139c;

    @IdRes
    public static final int wrap_content = 0x139d;

    @IdRes
    public static final int wrap_reverse = 0x139e;

    @IdRes
    public static final int wrapper_controls = 0x139f;

    @IdRes
    public static final int wrapper_reset_rotate = 0x13a0;

    @IdRes
    public static final int wrapper_rotate_by_angle = 0x13a1;

    @IdRes
    public static final int wrapper_states = 0x13a2;

    @IdRes
    public static final int zero_corner_chip = 0x13a3;

    @IdRes
    public static final int zoom = 0x13a4;

    @IdRes
    public static final int zoomCenter = 0x13a5;

    @IdRes
    public static final int zoomFade = 0x13a6;

    /**
     * This is the highest id value in the class, 0x13a7. The next new id in ASCII order would take
     * 0x13a8 to keep the step of one.
     */
    @IdRes
    public static final int zoomStack = 0x13a7;
  
    }

  /**
   * Drawable constants. This range, 0x8b7 (2231) to 0x979 (2425), is 195 consecutive values and
   * does not overlap the id range above. An int therefore cannot be read as both an id and a
   * drawable from this class. The same ASCII name order and step of one as in the id class apply
   * here.
   */
  public static final class drawable {
    @DrawableRes
    public static final int abc_ab_share_pack_mtrl_alpha = 0x8b7;

    @DrawableRes
    public static final int abc_action_bar_item_background_material = 0x8b8;

    @DrawableRes
    public static final int abc_btn_borderless_material = 0x8b9;

    @DrawableRes
    public static final int abc_btn_check_material = 0x8ba;

    @DrawableRes
    public static final int abc_btn_check_material_anim = 0x8bb;

    /**
     * The numeric suffixes sort as text, not as numbers, so _000 comes before _015. A suffix such
     * as _005 would fall between them and shift every later value.
     */
    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_000 = 0x8bc;

    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_015 = 0x8bd;

    @DrawableRes
    public static final int abc_btn_colored_material = 0x8be;

    @DrawableRes
    public static final int abc_btn_default_mtrl_shape = 0x8bf;

    @DrawableRes
    public static final int abc_btn_radio_material = 0x8c0;

    @DrawableRes
    public static final int abc_btn_radio_material_anim = 0x8c1;

    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x8c2;

    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x8c3;

    /**
     * The five-digit suffixes _00001 and _00012 sort as text, so a new suffix like _00002 would go
     * between them and shift every later value by one.
     */
    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x8c4;

    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x8c5;

    @DrawableRes
    public static final int abc_cab_background_internal_bg = 0x8c6;

    @DrawableRes
    public static final int abc_cab_background_top_material = 0x8c7;

    @DrawableRes
    public static final int abc_cab_background_top_mtrl_alpha = 0x8c8;

    @DrawableRes
    public static final int abc_control_background_material = 0x8c9;

    @DrawableRes
    public static final int abc_dialog_material_background = 0x8ca;

    @DrawableRes
    public static final int abc_edit_text_material = 0x8cb;

    @DrawableRes
    public static final int abc_ic_ab_back_material = 0x8cc;

    @DrawableRes
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x8cd;

    @DrawableRes
    public static final int abc_ic_clear_material = 0x8ce;

    @DrawableRes
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x8cf;

    @DrawableRes
    public static final int abc_ic_go_search_api_material = 0x8d0;

    @DrawableRes
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x8d1;

    @DrawableRes
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x8d2;

    @DrawableRes
    public static final int abc_ic_menu_overflow_material = 0x8d3;

    @DrawableRes
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x8d4;

    @DrawableRes
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x8d5;

    @DrawableRes
    public static final int abc_ic_menu_share_mtrl_alpha = 0x8d6;

    @DrawableRes
    public static final int abc_ic_search_api_material = 0x8d7;

    @DrawableRes
    public static final int abc_ic_star_black_16dp = 0x8d8;

    @DrawableRes
    public static final int abc_ic_star_black_36dp = 0x8d9;

    @DrawableRes
    public static final int abc_ic_star_black_48dp = 0x8da;

    @DrawableRes
    public static final int abc_ic_star_half_black_16dp = 0x8db;

    @DrawableRes
    public static final int abc_ic_star_half_black_36dp = 0x8dc;

    @DrawableRes
    public static final int abc_ic_star_half_black_48dp = 0x8dd;

    @DrawableRes
    public static final int abc_ic_voice_search_api_material = 0x8de;

    @DrawableRes
    public static final int abc_item_background_holo_dark = 0x8df;

    @DrawableRes
    public static final int abc_item_background_holo_light = 0x8e0;

    @DrawableRes
    public static final int abc_list_divider_material = 0x8e1;

    @DrawableRes
    public static final int abc_list_divider_mtrl_alpha = 0x8e2;

    @DrawableRes
    public static final int abc_list_focused_holo = 0x8e3;

    @DrawableRes
    public static final int abc_list_longpressed_holo = 0x8e4;

    @DrawableRes
    public static final int abc_list_pressed_holo_dark = 0x8e5;

    @DrawableRes
    public static final int abc_list_pressed_holo_light = 0x8e6;

    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_dark = 0x8e7;

    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_light = 0x8e8;

    @DrawableRes
    public static final int abc_list_selector_disabled_holo_dark = 0x8e9;

    @DrawableRes
    public static final int abc_list_selector_disabled_holo_light = 0x8ea;

    @DrawableRes
    public static final int abc_list_selector_holo_dark = 0x8eb;

    @DrawableRes
    public static final int abc_list_selector_holo_light = 0x8ec;

    @DrawableRes
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x8ed;

    @DrawableRes
    public static final int abc_popup_background_mtrl_mult = 0x8ee;

    @DrawableRes
    public static final int abc_ratingbar_indicator_material = 0x8ef;

    @DrawableRes
    public static final int abc_ratingbar_material = 0x8f0;

    @DrawableRes
    public static final int abc_ratingbar_small_material = 0x8f1;

    @DrawableRes
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x8f2;

    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x8f3;

    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x8f4;

    @DrawableRes
    public static final int abc_scrubber_primary_mtrl_alpha = 0x8f5;

    @DrawableRes
    public static final int abc_scrubber_track_mtrl_alpha = 0x8f6;

    @DrawableRes
    public static final int abc_seekbar_thumb_material = 0x8f7;

    @DrawableRes
    public static final int abc_seekbar_tick_mark_material = 0x8f8;

    @DrawableRes
    public static final int abc_seekbar_track_material = 0x8f9;

    @DrawableRes
    public static final int abc_spinner_mtrl_am_alpha = 0x8fa;

    @DrawableRes
    public static final int abc_spinner_textfield_background_material = 0x8fb;

    @DrawableRes
    public static final int abc_switch_thumb_material = 0x8fc;

    @DrawableRes
    public static final int abc_switch_track_mtrl_alpha = 0x8fd;

    @DrawableRes
    public static final int abc_tab_indicator_material = 0x8fe;

    @DrawableRes
    public static final int abc_tab_indicator_mtrl_alpha = 0x8ff;

    /**
     * The value moves from 0x8ff to 0x900 here as the count carries into the next hex digit. That
     * is still a step of one (2303 to 2304), not a gap.
     */
    @DrawableRes
    public static final int abc_text_cursor_material = 0x900;

    @DrawableRes
    public static final int abc_text_select_handle_left_mtrl_dark = 0x901;

    @DrawableRes
    public static final int abc_text_select_handle_left_mtrl_light = 0x902;

    @DrawableRes
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x903;

    @DrawableRes
    public static final int abc_text_select_handle_middle_mtrl_light = 0x904;

    @DrawableRes
    public static final int abc_text_select_handle_right_mtrl_dark = 0x905;

    @DrawableRes
    public static final int abc_text_select_handle_right_mtrl_light = 0x906;

    @DrawableRes
    public static final int abc_textfield_activated_mtrl_alpha = 0x907;

    @DrawableRes
    public static final int abc_textfield_default_mtrl_alpha = 0x908;

    @DrawableRes
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x909;

    @DrawableRes
    public static final int abc_textfield_search_default_mtrl_alpha = 0x90a;

    @DrawableRes
    public static final int abc_textfield_search_material = 0x90b;

    @DrawableRes
    public static final int abc_vector_test = 0x90c;

    @DrawableRes
    public static final int about_we = 0x90d;

    @DrawableRes
    public static final int about_we_dd = 0x90e;

    @DrawableRes
    public static final int add_follow_record = 0x90f;

    @DrawableRes
    public static final int add_follow_record_tag_bg = 0x910;

    @DrawableRes
    public static final int add_img = 0x911;

    @DrawableRes
    public static final int add_product_btn_bg = 0x912;

    @DrawableRes
    public static final int alrealidentity_face_biometrics_dialog_shape = 0x913;

    @DrawableRes
    public static final int app_icon = 0x914;

    @DrawableRes
    public static final int avd_hide_password = 0x915;

    @DrawableRes
    public static final int avd_show_password = 0x916;

    @DrawableRes
    public static final int background_custerm_bd_left = 0x917;

    @DrawableRes
    public static final int background_custerm_bd_right = 0x918;

    @DrawableRes
    public static final int background_custerm_full_left = 0x919;

    @DrawableRes
    public static final int background_custerm_full_right = 0x91a;

    @DrawableRes
    public static final int background_dd2_button_active = 0x91b;

    @DrawableRes
    public static final int background_dd2_button_inactive = 0x91c;

    @DrawableRes
    public static final int background_review_fail = 0x91d;

    @DrawableRes
    public static final int background_review_ing = 0x91e;

    @DrawableRes
    public static final int background_review_pass = 0x91f;

    @DrawableRes
    public static final int banner_gif = 0x920;

    @DrawableRes
    public static final int banner_select_point = 0x921;

    @DrawableRes
    public static final int banner_unselect_point = 0x922;

    @DrawableRes
    public static final int bd_auto_order_add = 0x923;

    @DrawableRes
    public static final int bd_black_cc_customer = 0x924;

    @DrawableRes
    public static final int bd_cc_mine_state = 0x925;

    @DrawableRes
    public static final int bd_dd_ming_vip_bg = 0x926;

    @DrawableRes
    public static final int bd_dd_order_price = 0x927;

    @DrawableRes
    public static final int bd_xibao_small = 0x928;

    @DrawableRes
    public static final int bd_yellow_cc_home = 0x929;

    @DrawableRes
    public static final int bg = 0x92a;

    @DrawableRes
    public static final int bg_auto_order_close = 0x92b;

    @DrawableRes
    public static final int bg_auto_order_multi_item_select = 0x92c;

    @DrawableRes
    public static final int bg_auto_order_multi_item_un_select = 0x92d;

    @DrawableRes
    public static final int bg_auto_order_ok = 0x92e;

    @DrawableRes
    public static final int bg_auto_order_open = 0x92f;

    @DrawableRes
    public static final int bg_auto_order_open2 = 0x930;

    @DrawableRes
    public static final int bg_btn_click = 0x931;

    @DrawableRes
    public static final int bg_btn_dis = 0x932;

    @DrawableRes
    public static final int bg_btn_nor = 0x933;

    @DrawableRes
    public static final int bg_btn_pre = 0x934;

    @DrawableRes
    public static final int bg_chezhudai = 0x935;

    @DrawableRes
    public static final int bg_chezhudai_cc = 0x936;

    @DrawableRes
    public static final int bg_folder_item = 0x937;

    @DrawableRes
    public static final int bg_gr = 0x938;

    @DrawableRes
    public static final int bg_home_more_ke = 0x939;

    @DrawableRes
    public static final int bg_image_folder = 0x93a;

    @DrawableRes
    public static final int bg_msg_read = 0x93b;

    @DrawableRes
    public static final int bg_order_item_ke = 0x93c;

    @DrawableRes
    public static final int bg_order_item_qddd = 0x93d;

    @DrawableRes
    public static final int bg_order_item_qddd2 = 0x93e;

    @DrawableRes
    public static final int bg_pink_0dp = 0x93f;

    @DrawableRes
    public static final int bg_rect_gray = 0x940;

    @DrawableRes
    public static final int bg_rect_white = 0x941;

    @DrawableRes
    public static final int bga_banner_point_disabled = 0x942;

    @DrawableRes
    public static final int bga_banner_point_enabled = 0x943;

    @DrawableRes
    public static final int bga_banner_point_selected = 0x944;

    @DrawableRes
    public static final int bga_banner_point_un_select = 0x945;

    @DrawableRes
    public static final int bga_banner_selector_point = 0x946;

    @DrawableRes
    public static final int bga_banner_selector_point_hollow = 0x947;

    @DrawableRes
    public static final int bga_banner_selector_point_solid = 0x948;

    @DrawableRes
    public static final int bill_bg = 0x949;

    @DrawableRes
    public static final int biometrics_pop_close = 0x94a;

    @DrawableRes
    public static final int border_bg = 0x94b;

    @DrawableRes
    public static final int border_charge_back_tip = 0x94c;

    @DrawableRes
    public static final int bottom_bg = 0x94d;

    @DrawableRes
    public static final int brvah_sample_footer_loading = 0x94e;

    @DrawableRes
    public static final int brvah_sample_footer_loading_progress = 0x94f;

    @DrawableRes
    public static final int btn_background = 0x950;

    @DrawableRes
    public static final int btn_checkbox_checked_mtrl = 0x951;

    @DrawableRes
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x952;

    @DrawableRes
    public static final int btn_checkbox_unchecked_mtrl = 0x953;

    @DrawableRes
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x954;

    @DrawableRes
    public static final int btn_login_bg = 0x955;

    @DrawableRes
    public static final int btn_radio_off_mtrl = 0x956;

    @DrawableRes
    public static final int btn_radio_off_to_on_mtrl_animation = 0x957;

    @DrawableRes
    public static final int btn_radio_on_mtrl = 0x958;

    @DrawableRes
    public static final int btn_radio_on_to_off_mtrl_animation = 0x959;

    @DrawableRes
    public static final int btn_register_bg = 0x95a;

    @DrawableRes
    public static final int btn_yellow_normal = 0x95b;

    @DrawableRes
    public static final int business_card_circle_bg = 0x95c;

    @DrawableRes
    public static final int button_bg = 0x95d;

    @DrawableRes
    public static final int button_bg_gray = 0x95e;

    @DrawableRes
    public static final int button_border_bg = 0x95f;

    @DrawableRes
    public static final int can_get_oder_bg = 0x960;

    @DrawableRes
    public static final int can_get_oder_bg_ke = 0x961;

    @DrawableRes
    public static final int can_get_oder_bg_qddd = 0x962;

    @DrawableRes
    public static final int can_get_oder_bg_qddd2 = 0x963;

    @DrawableRes
    public static final int can_not_get_oder_bg = 0x964;

    @DrawableRes
    public static final int can_not_get_oder_bg_ke = 0x965;

    @DrawableRes
    public static final int can_not_get_oder_bg_qddd2 = 0x966;

    @DrawableRes
    public static final int check_bg = 0x967;

    @DrawableRes
    public static final int check_select_bg = 0x968;

    @DrawableRes
    public static final int circle_bd_for_cc_home = 0x969;

    @DrawableRes
    public static final int circle_bg_for_cc_order = 0x96a;

    @DrawableRes
    public static final int circle_bg_for_red_dot = 0x96b;

    @DrawableRes
    public static final int circle_charge_back_select = 0x96c;

    @DrawableRes
    public static final int circle_charge_back_un_select = 0x96d;

    @DrawableRes
    public static final int circle_elves_ball = 0x96e;

    @DrawableRes
    public static final int circle_yellow_cc_home = 0x96f;

    @DrawableRes
    public static final int circle_yellow_dd2_home = 0x970;

    @DrawableRes
    public static final int com_logo_sample = 0x971;

    @DrawableRes
    public static final int common_bottom_circle_big_whrite_bg = 0x972;

    @DrawableRes
    public static final int common_city_post_order_item_bg = 0x973;

    @DrawableRes
    public static final int connect_service_bg = 0x974;

    @DrawableRes
    public static final int connect_service_big_bg = 0x975;

    @DrawableRes
    public static final int corners_bg = 0x976;

    @DrawableRes
    public static final int credit_info_search_lable_bg = 0x977;

    @DrawableRes
    public static final int customer_assets_select = 0x978;

    /**
     * This is the highest drawable value in the class, 0x979. A new drawable whose name sorts
     * after this one would take 0x97a.
     */
    @DrawableRes
    public static final int customer_assets_un_select = 0x979;
  
    }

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
    
  /**
   * The color ids run from 1587 to 1678, one per name, in the same ASCII name order as the attr
   * block. No value here repeats one from attr or bool.
   */
  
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
  
    /**
     * Values here start at 1021, not 100, and run without gaps to 1248, which is 228 entries. They
     * follow the same character-code order of names as anim. None of them collide with the anim
     * range 1 to 98 or with the array value 99. An int taken from any of the three classes
     * therefore names exactly one field, and any code that compares ids across these types would
     * depend on that separation.
     */
    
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
}
