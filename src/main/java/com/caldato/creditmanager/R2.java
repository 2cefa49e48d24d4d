package com.caldato.creditmanager;
import androidx.annotation.StyleableRes;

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
    }
}
