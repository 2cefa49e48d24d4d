package com.caldato.creditmanager;

import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

public final class R2 {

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
    }

    public static final class style {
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
}
