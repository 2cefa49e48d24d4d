package com.caldato.creditmanager;
import androidx.annotation.StyleableRes;

/**
 * Every field here is static final with a literal int, so Java treats it as a compile-time
 * constant. A class that reads one gets the number copied into its own bytecode, so a changed
 * value reaches that class only after it is recompiled. Being constants, they can also serve as
 * annotation arguments and switch case labels.
 */
public final class R2 {

  /**
   * The values are all distinct and fill 8230 to 8480 with no gap. Each name prefix owns one
   * unbroken run; for example OnSwipe_ takes 8230 to 8235 and SearchView_ takes 8278 to 8294.
   * Lines are in name order, not number order, so the number on the line above says nothing about
   * the next free value. Two equal values used as case labels in one switch will not compile.
   */
  public static final class styleable {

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
  }
}
