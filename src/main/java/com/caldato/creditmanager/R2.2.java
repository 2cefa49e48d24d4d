package com.caldato.creditmanager;

import androidx.annotation.StyleableRes;

// Resource-id holder for the package. The nested styleable class holds the attribute indices
// for the BGABanner, Badge, BallPulseFooter, BezierRadarHeader, BottomAppBar,
// BottomNavigationView, BottomSheetBehavior, BounceBackViewPager, ButtonBarLayout, CardView,
// Chip, ChipGroup, CircleImageView, ClassicsFooter, ClassicsHeader, ClockFaceView, ClockHandView,
// CollapsingToolbarLayout, ColorStateListItem, CompoundButton and ConstraintLayout styleables.
public final class R2 {

    /**
     * Every field is a static final int set from a literal, so each one is a compile-time
     * constant. Java copies the number into any class that uses it, and the constant can appear in
     * annotation arguments and switch case labels. A changed value reaches callers that are
     * already compiled only after they are rebuilt.
     */
    public static final class styleable {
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
    }
}
