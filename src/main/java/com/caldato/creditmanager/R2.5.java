package com.caldato.creditmanager;

import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

/**
 * Holds int constants for style and styleable resources, grouped by resource type in nested
 * classes. Every field is static final with a literal initializer, so each is a compile-time
 * constant. It can appear in annotation arguments and switch case labels, and javac copies the
 * value into every class that reads it. Changing a number here does not affect already compiled
 * callers until they are rebuilt too.
 */
public final class R2 {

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
  }

  /**
   * Styleable constants form one unbroken run from 8481 to 8723, and each number is used once.
   * Within a group such as TextAppearance_ or Transform_, the android_ entries take the lowest
   * numbers, in an order that is not alphabetical, and the remaining entries follow. Treat each
   * value as an opaque id, not as a position computed from its neighbours.
   */
  public static final class styleable {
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
}
