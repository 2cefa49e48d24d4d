package com.caldato.creditmanager;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;

/**
 * Holds only int constants, grouped by resource kind in nested classes. Every field is static
 * final and set from a literal, so each is a compile-time constant that javac copies into any
 * class using it. Changing a value here has no effect on such a class until it is recompiled too.
 */
public final class R2 {
  /**
   * View id constants. Values rise by exactly one per entry, from 0x133a (4922) to 0x13a7 (5031),
   * which gives 110 ids. Entries are in ASCII order of their names, so uppercase sorts before
   * underscore and underscore before lowercase. For example, viewPager (0x137a) comes before
   * view_bg (0x137b), and viewfinder_view (0x138b) comes after view_xi_bao_top_line (0x138a).
   * Putting a new name in the middle while keeping both the order and the step of one means
   * renumbering every entry after it.
   */
  public static final class id {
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
}
