package com.caldato.creditmanager;

import androidx.annotation.StyleableRes;

/**
 * Every field is a constant variable: static, final, and set from a literal. That lets it appear
 * where Java requires a constant expression, such as annotation arguments and switch case labels.
 * Javac copies constant values into every class that reads them. If a number here changes, classes
 * compiled against it keep the old value until they are rebuilt.
 */
public final class R2 {
    /**
     * There is one field per styleable group and attribute pair, named Group_attribute. Fields are
     * sorted by name as character codes, and '_' sorts after the uppercase letters. So
     * MaterialButtonToggleGroup_ comes before MaterialButton_, and MotionHelper_ comes before
     * Motion_. Values follow a different order, so neither declaration order nor arithmetic
     * between neighbouring constants gives a valid index. No two fields here share a value.
     */
    public static final class styleable {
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
    }
}
