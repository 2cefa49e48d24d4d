package com.caldato.creditmanager;

import androidx.annotation.IdRes;

/**
 * Holds view ID constants as static final int fields with constant initializers. Java therefore
 * treats each one as a compile-time constant. That lets them appear in annotation arguments and as
 * switch case labels, where non-final fields are rejected. It also means every using class copies
 * the number into its own bytecode when compiled. If a value here changes, every class that reads
 * it must be recompiled, or it keeps the old number.
 */
public final class R2 {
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

  }
}
