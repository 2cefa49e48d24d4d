package com.caldato.creditmanager;

import androidx.annotation.LayoutRes;
import androidx.annotation.MenuRes;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

/**
 * Every field is static final with a literal value, so each one is a compile-time constant. That
 * lets it appear in annotation values and switch case labels. Javac copies the value into each
 * class that reads it, so a class compiled earlier keeps the old number until it is rebuilt.
 */
public final class R2 {
    /**
     * These 32 ids run from 0x180b to 0x182a, one apart in name order. No value repeats one used
     * anywhere in R2. If two ids were equal, a switch using both as case labels would not compile,
     * and comparing ids could not tell the two resources apart.
     */
    public static final class string {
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
}
