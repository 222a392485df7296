/*
 * Maps each name to a fixed int id, so code can refer to an entry by name instead of by a raw
 * number. All values share the high sixteen bits 0x7f11. In declaration order they rise strictly
 * from 0x7f110164 to 0x7f11080d, following the names' order by character code. Most fields are
 * compile-time constants, so Java copies their values into any class that uses them. Nine are
 * blank finals that the trailing static block fills when the class initializes. Nothing here holds
 * mutable state or calls other code, so reads need no ordering beyond Java's own class
 * initialization.
 */
package app.res3;

/**
 * Holds only static int fields and one static initializer. Being final, it cannot be subclassed to
 * add entries beside these. It declares no constructor, so Java supplies an implicit public one,
 * but an instance carries no state of its own.
 */
public final class  StringRes2 {
  /**
   * Values step by one through this opening run, 0x7f110164 to 0x7f11017e. Adjacency holds only
   * inside a run, though: the next group starts at 0x7f110186. Code must look an id up by its name
   * and never compute one from a neighbour's value.
   */
  public static final int abc_action_bar_home_description = 0x7f110164;
  public static final int abc_action_bar_up_description = 0x7f110165;
  public static final int abc_action_menu_overflow_description = 0x7f110166;
  public static final int abc_action_mode_done = 0x7f110167;
  public static final int abc_activity_chooser_view_see_all = 0x7f110168;
  public static final int abc_activitychooserview_choose_application = 0x7f110169;
  public static final int abc_capital_off = 0x7f11016a;
  public static final int abc_capital_on = 0x7f11016b;
  public static final int abc_menu_alt_shortcut_label = 0x7f11016c;
  public static final int abc_menu_ctrl_shortcut_label = 0x7f11016d;
  public static final int abc_menu_delete_shortcut_label = 0x7f11016e;
  public static final int abc_menu_enter_shortcut_label = 0x7f11016f;
  public static final int abc_menu_function_shortcut_label = 0x7f110170;
  public static final int abc_menu_meta_shortcut_label = 0x7f110171;
  public static final int abc_menu_shift_shortcut_label = 0x7f110172;
  public static final int abc_menu_space_shortcut_label = 0x7f110173;
  public static final int abc_menu_sym_shortcut_label = 0x7f110174;
  public static final int abc_prepend_shortcut_label = 0x7f110175;
  public static final int abc_search_hint = 0x7f110176;
  public static final int abc_searchview_description_clear = 0x7f110177;
  public static final int abc_searchview_description_query = 0x7f110178;
  public static final int abc_searchview_description_search = 0x7f110179;
  public static final int abc_searchview_description_submit = 0x7f11017a;
  public static final int abc_searchview_description_voice = 0x7f11017b;
  public static final int abc_shareactionprovider_share_with = 0x7f11017c;
  public static final int abc_shareactionprovider_share_with_application = 0x7f11017d;
  public static final int abc_toolbar_collapse_description = 0x7f11017e;
  /**
   * The jump from 0x7f11017e above to 0x7f110186 here skips seven values, 0x7f11017f through
   * 0x7f110185, that no field in this class holds.
   */
  public static final int action_tip_show_default = 0x7f110186;
  public static final int action_tip_show_select_content = 0x7f110187;
  public static final int action_tip_show_select_position = 0x7f110188;
  public static final int action_tip_show_select_total = 0x7f110189;
  public static final int add_qrcode = 0x7f110192;
  public static final int androidx_startup = 0x7f1101d8;
  public static final int app_name = 0x7f1101e2;
  public static final int app_name_eng = 0x7f1101e3;
  public static final int appbar_scrolling_view_behavior = 0x7f1101e6;
  public static final int beauty_setting_pannel_beauty_big_eye = 0x7f1101fd;
  public static final int beauty_setting_pannel_beauty_chin = 0x7f1101fe;
  public static final int beauty_setting_pannel_beauty_ruddy = 0x7f1101ff;
  public static final int beauty_setting_pannel_beauty_short_face = 0x7f110200;
  public static final int beauty_setting_pannel_beauty_small_nose = 0x7f110201;
  public static final int beauty_setting_pannel_beauty_thin_face = 0x7f110202;
  public static final int beauty_setting_pannel_beauty_v_face = 0x7f110203;
  public static final int beauty_setting_pannel_beauty_whitening = 0x7f110204;
  /**
   * Ordering is by character code, and uppercase letters come before lowercase ones. So
   * filter_Japanese gets 0x7f110205, just ahead of filter_beautiful at 0x7f110206, even though a
   * case-insensitive sort would place it later.
   */
  public static final int beauty_setting_pannel_filter_Japanese = 0x7f110205;
  public static final int beauty_setting_pannel_filter_beautiful = 0x7f110206;
  public static final int beauty_setting_pannel_filter_blues = 0x7f110207;
  public static final int beauty_setting_pannel_filter_cool = 0x7f110208;
  public static final int beauty_setting_pannel_filter_fresh = 0x7f110209;
  public static final int beauty_setting_pannel_filter_none = 0x7f11020a;
  public static final int beauty_setting_pannel_filter_pink = 0x7f11020b;
  public static final int beauty_setting_pannel_filter_reminiscence = 0x7f11020c;
  public static final int beauty_setting_pannel_filter_romantic = 0x7f11020d;
  public static final int beauty_setting_pannel_filter_white = 0x7f11020e;
  public static final int beauty_setting_pannel_style_hazy = 0x7f11020f;
  public static final int beauty_setting_pannel_style_natural = 0x7f110210;
  public static final int beauty_setting_pannel_style_smooth = 0x7f110211;
  public static final int bind_success = 0x7f110212;
  public static final int bottom_sheet_behavior = 0x7f110214;
  public static final int bottomsheet_action_expand_halfway = 0x7f110215;
  public static final int btn_commit = 0x7f11021a;
  /**
   * A blank final with no initializer here; the static block gives it 0x7f11022c. That keeps the
   * rise between btn_commit at 0x7f11021a and change_mobile_activity at 0x7f110256. Because it is
   * not a constant expression, it cannot serve as a switch case label or an annotation element
   * value, so callers must compare it with if statements instead.
   */
  public static final int cancel;
  public static final int change_mobile_activity = 0x7f110256;
  public static final int character_counter_content_description = 0x7f110259;
  public static final int character_counter_overflowed_content_description = 0x7f11025a;
  public static final int character_counter_pattern = 0x7f11025b;
  public static final int check_it_out = 0x7f1102cd;
  public static final int checkbox_content_str = 0x7f1102ce;
  public static final int chip_text = 0x7f1102cf;
  public static final int choose_to_first_page = 0x7f1102d1;
  public static final int clear_text_end_icon_content_description = 0x7f1102d5;
  /**
   * This run covers 0x7f110327 through 0x7f110336 with no gap. It then skips 0x7f110337 and
   * 0x7f110338 before common_signin_button_text, so the count of names between two fields does not
   * tell the distance between their ids.
   */
  public static final int common_google_play_services_enable_button = 0x7f110327;
  public static final int common_google_play_services_enable_text = 0x7f110328;
  public static final int common_google_play_services_enable_title = 0x7f110329;
  public static final int common_google_play_services_install_button = 0x7f11032a;
  public static final int common_google_play_services_install_text = 0x7f11032b;
  public static final int common_google_play_services_install_title = 0x7f11032c;
  public static final int common_google_play_services_notification_channel_name = 0x7f11032d;
  public static final int common_google_play_services_notification_ticker = 0x7f11032e;
  public static final int common_google_play_services_unknown_issue = 0x7f11032f;
  public static final int common_google_play_services_unsupported_text = 0x7f110330;
  public static final int common_google_play_services_update_button = 0x7f110331;
  public static final int common_google_play_services_update_text = 0x7f110332;
  public static final int common_google_play_services_update_title = 0x7f110333;
  public static final int common_google_play_services_updating_text = 0x7f110334;
  public static final int common_google_play_services_wear_update_text = 0x7f110335;
  public static final int common_open_on_phone = 0x7f110336;
  public static final int common_signin_button_text = 0x7f110339;
  public static final int common_signin_button_text_long = 0x7f11033a;
  public static final int complete = 0x7f11033d;
  public static final int countdown_text = 0x7f110394;
  public static final int cube_ptr_pull_down_to_refresh = 0x7f11039a;
  public static final int cube_ptr_refreshing = 0x7f11039b;
  public static final int cube_ptr_release_to_refresh = 0x7f11039c;
  public static final int current_bind_phone_tip = 0x7f11039d;
  public static final int current_page_tag = 0x7f11039e;
  public static final int delete = 0x7f1103c0;
  public static final int delete_circle_title = 0x7f1103c3;
  public static final int delete_circle_title_content = 0x7f1103c4;
  public static final int delete_picture = 0x7f1103c5;
  public static final int demo_module_name = 0x7f1103e8;
  public static final int dialog_zzcommand_hint = 0x7f11040e;
  public static final int dialog_zzcommand_network_error = 0x7f11040f;
  public static final int dialog_zzcommand_new_tips = 0x7f110410;
  public static final int dialog_zzcommand_no_qrcode = 0x7f110411;
  public static final int dialog_zzcommand_no_qrcode_tips = 0x7f110412;
  public static final int dialog_zzcommand_ok = 0x7f110413;
  public static final int dialog_zzcommand_report_success = 0x7f110414;
  public static final int dialog_zzcommand_tips = 0x7f110415;
  public static final int edit = 0x7f11041f;
  /**
   * Blank final set to 0x7f110423 in the static block, between edit at 0x7f11041f and
   * error_icon_content_description at 0x7f110424. Unlike the constants around it, another class
   * reads this field at run time rather than a copied value. That read triggers this class's
   * initialization if it has not yet run.
   */
  public static final int ensure_security_change_phone_need_login_auth;
  public static final int error_icon_content_description = 0x7f110424;
  public static final int error_tips_null_data = 0x7f110426;
  /**
   * Gaps inside this run, such as 0x7f11042e to 0x7f110431 and 0x7f110436 to 0x7f110439, show that
   * even alphabetically adjacent names need not have adjacent ids.
   */
  public static final int exo_controls_fastforward_description = 0x7f11042e;
  public static final int exo_controls_hide = 0x7f110431;
  public static final int exo_controls_next_description = 0x7f110432;
  public static final int exo_controls_pause_description = 0x7f110435;
  public static final int exo_controls_play_description = 0x7f110436;
  public static final int exo_controls_previous_description = 0x7f110439;
  public static final int exo_controls_repeat_all_description = 0x7f11043a;
  public static final int exo_controls_repeat_off_description = 0x7f11043b;
  public static final int exo_controls_repeat_one_description = 0x7f11043c;
  public static final int exo_controls_rewind_description = 0x7f11043d;
  public static final int exo_controls_show = 0x7f110440;
  public static final int exo_controls_shuffle_off_description = 0x7f110441;
  public static final int exo_controls_shuffle_on_description = 0x7f110442;
  public static final int exo_controls_stop_description = 0x7f110443;
  public static final int exo_controls_vr_description = 0x7f110445;
  public static final int exo_download_completed = 0x7f110446;
  public static final int exo_download_description = 0x7f110447;
  public static final int exo_download_downloading = 0x7f110448;
  public static final int exo_download_failed = 0x7f110449;
  public static final int exo_download_notification_channel_name = 0x7f11044a;
  public static final int exo_download_removing = 0x7f11044b;
  public static final int exo_item_list = 0x7f11044c;
  public static final int exo_track_bitrate = 0x7f11044d;
  public static final int exo_track_mono = 0x7f11044e;
  public static final int exo_track_resolution = 0x7f11044f;
  public static final int exo_track_role_alternate = 0x7f110450;
  public static final int exo_track_role_closed_captions = 0x7f110451;
  public static final int exo_track_role_commentary = 0x7f110452;
  public static final int exo_track_role_supplementary = 0x7f110453;
  public static final int exo_track_selection_auto = 0x7f110454;
  public static final int exo_track_selection_none = 0x7f110455;
  public static final int exo_track_selection_title_audio = 0x7f110456;
  public static final int exo_track_selection_title_text = 0x7f110457;
  public static final int exo_track_selection_title_video = 0x7f110458;
  public static final int exo_track_stereo = 0x7f110459;
  public static final int exo_track_surround = 0x7f11045a;
  public static final int exo_track_surround_5_point_1 = 0x7f11045b;
  public static final int exo_track_surround_7_point_1 = 0x7f11045c;
  public static final int exo_track_unknown = 0x7f11045d;
  public static final int exposed_dropdown_menu_content_description = 0x7f11045f;
  public static final int fab_transformation_scrim_behavior = 0x7f110461;
  public static final int fab_transformation_sheet_behavior = 0x7f110462;
  public static final int for_account_security_tip = 0x7f11046e;
  public static final int has_been_first_page = 0x7f1104d4;
  public static final int has_copy_link_to_clip = 0x7f1104d5;
  public static final int has_not_pt_refresh_line = 0x7f1104d6;
  public static final int has_pt_refresh_line = 0x7f1104d7;
  public static final int has_pt_refreshing = 0x7f1104d8;
  /**
   * Blank final; the static block assigns 0x7f1104dd. That places it between has_pt_refreshing at
   * 0x7f1104d8 and hide_bottom_view_on_scroll_behavior at 0x7f1104df, in keeping with the
   * ascending order.
   */
  public static final int her;
  public static final int hide_bottom_view_on_scroll_behavior = 0x7f1104df;
  /**
   * Blank final assigned 0x7f1104e0 in the static block, one above
   * hide_bottom_view_on_scroll_behavior at 0x7f1104df. Like the other eight blank finals, it is
   * unusable wherever Java demands a constant expression.
   */
  public static final int him;
  public static final int hms_apk_not_installed_hints = 0x7f1104e5;
  public static final int hms_bindfaildlg_message = 0x7f1104e6;
  public static final int hms_bindfaildlg_title = 0x7f1104e7;
  public static final int hms_confirm = 0x7f1104e8;
  public static final int hms_is_spoof = 0x7f1104e9;
  public static final int hms_spoof_hints = 0x7f1104eb;
  public static final int home_font_family = 0x7f1104ed;
  public static final int i_have_agree = 0x7f1104f3;
  public static final int icon_content_description = 0x7f1104f4;
  public static final int identifier_hiad_str_2 = 0x7f1104f5;
  public static final int identifier_hiad_str_3 = 0x7f1104f6;
  public static final int image_has_save = 0x7f110510;
  public static final int image_not_found = 0x7f110511;
  public static final int image_pager_want_delete = 0x7f110512;
  public static final int image_save_complete = 0x7f110513;
  public static final int image_save_fail = 0x7f110514;
  public static final int item_view_role_description = 0x7f110527;
  public static final int jump_profile_disable_toast = 0x7f11052c;
  public static final int lib_basepage_loading_tip = 0x7f11054e;
  public static final int loading_more = 0x7f110559;
  public static final int loading_tip = 0x7f11055a;
  public static final int login_activity = 0x7f11055e;
  public static final int login_bind_activity = 0x7f110564;
  public static final int login_button = 0x7f110565;
  public static final int login_hint = 0x7f110567;
  public static final int login_slogan_tip = 0x7f110569;
  public static final int long_press_see_details = 0x7f11056f;
  public static final int material_clock_display_divider = 0x7f11057b;
  public static final int material_clock_toggle_content_description = 0x7f11057c;
  public static final int material_hour_selection = 0x7f11057d;
  public static final int material_hour_suffix = 0x7f11057e;
  public static final int material_minute_selection = 0x7f11057f;
  public static final int material_minute_suffix = 0x7f110580;
  public static final int material_motion_easing_accelerated = 0x7f110581;
  public static final int material_motion_easing_decelerated = 0x7f110582;
  public static final int material_motion_easing_emphasized = 0x7f110583;
  public static final int material_motion_easing_linear = 0x7f110584;
  public static final int material_motion_easing_standard = 0x7f110585;
  public static final int material_slider_range_end = 0x7f110586;
  public static final int material_slider_range_start = 0x7f110587;
  public static final int material_timepicker_am = 0x7f110588;
  public static final int material_timepicker_clock_mode_description = 0x7f110589;
  public static final int material_timepicker_hour = 0x7f11058a;
  public static final int material_timepicker_minute = 0x7f11058b;
  public static final int material_timepicker_pm = 0x7f11058c;
  public static final int material_timepicker_select_time = 0x7f11058d;
  public static final int material_timepicker_text_input_mode_description = 0x7f11058e;
  public static final int me = 0x7f11058f;
  public static final int modify_success = 0x7f110623;
  public static final int money_rmb = 0x7f11063b;
  /**
   * Contiguous run of thirty-five ids from 0x7f110641 to 0x7f110663 with no gap. Here alone a
   * name's position in the run equals its offset from the first value, 0x7f110641.
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f110641;
  public static final int mtrl_chip_close_icon_content_description = 0x7f110642;
  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f110643;
  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f110644;
  public static final int mtrl_picker_a11y_next_month = 0x7f110645;
  public static final int mtrl_picker_a11y_prev_month = 0x7f110646;
  public static final int mtrl_picker_announce_current_selection = 0x7f110647;
  public static final int mtrl_picker_cancel = 0x7f110648;
  public static final int mtrl_picker_confirm = 0x7f110649;
  public static final int mtrl_picker_date_header_selected = 0x7f11064a;
  public static final int mtrl_picker_date_header_title = 0x7f11064b;
  public static final int mtrl_picker_date_header_unselected = 0x7f11064c;
  public static final int mtrl_picker_day_of_week_column_header = 0x7f11064d;
  public static final int mtrl_picker_invalid_format = 0x7f11064e;
  public static final int mtrl_picker_invalid_format_example = 0x7f11064f;
  public static final int mtrl_picker_invalid_format_use = 0x7f110650;
  public static final int mtrl_picker_invalid_range = 0x7f110651;
  public static final int mtrl_picker_navigate_to_year_description = 0x7f110652;
  public static final int mtrl_picker_out_of_range = 0x7f110653;
  public static final int mtrl_picker_range_header_only_end_selected = 0x7f110654;
  public static final int mtrl_picker_range_header_only_start_selected = 0x7f110655;
  public static final int mtrl_picker_range_header_selected = 0x7f110656;
  public static final int mtrl_picker_range_header_title = 0x7f110657;
  public static final int mtrl_picker_range_header_unselected = 0x7f110658;
  public static final int mtrl_picker_save = 0x7f110659;
  public static final int mtrl_picker_text_input_date_hint = 0x7f11065a;
  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f11065b;
  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f11065c;
  public static final int mtrl_picker_text_input_day_abbr = 0x7f11065d;
  public static final int mtrl_picker_text_input_month_abbr = 0x7f11065e;
  public static final int mtrl_picker_text_input_year_abbr = 0x7f11065f;
  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f110660;
  public static final int mtrl_picker_toggle_to_day_selection = 0x7f110661;
  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f110662;
  public static final int mtrl_picker_toggle_to_year_selection = 0x7f110663;
  public static final int net_useless_tip = 0x7f110668;
  public static final int network_error_please_retry = 0x7f110669;
  public static final int network_not_available = 0x7f11066a;
  public static final int no_more_data = 0x7f110674;
  public static final int no_more_data_prompt_text = 0x7f110675;
  public static final int password_tip_str = 0x7f110686;
  public static final int password_toggle_content_description = 0x7f110687;
  public static final int path_password_eye = 0x7f110688;
  public static final int path_password_eye_mask_strike_through = 0x7f110689;
  public static final int path_password_eye_mask_visible = 0x7f11068a;
  public static final int path_password_strike_through = 0x7f11068b;
  public static final int pg_save_fail = 0x7f11069c;
  public static final int pg_save_success = 0x7f11069d;
  /**
   * Blank final set to 0x7f11069f, directly below phone_number_has_already_bind_when_login_wechat
   * at 0x7f1106a0. This name is a prefix of that longer one, so it sorts first.
   */
  public static final int phone_number_has_already_bind;
  public static final int phone_number_has_already_bind_when_login_wechat = 0x7f1106a0;
  /**
   * Blank final set to 0x7f1106a5 in the static block, one below position_pref at 0x7f1106a6,
   * where the constants resume.
   */
  public static final int please_input_verification_code;
  public static final int position_pref = 0x7f1106a6;
  public static final int position_suff = 0x7f1106a7;
  public static final int price_prefix = 0x7f1106b8;
  /**
   * The twenty-seven entries text0 to text26 run from 0x7f1106d3 to 0x7f1106ed in string order,
   * not numeric order. text1 is 0x7f1106d4, then text10 to text19 take 0x7f1106d5 to 0x7f1106de,
   * and text2 comes only at 0x7f1106df. The number in a name is therefore not an offset: adding 2
   * to text0's id gives 0x7f1106d5, which is text10, not text2.
   */
  public static final int ptr_prompt_text0 = 0x7f1106d3;
  public static final int ptr_prompt_text1 = 0x7f1106d4;
  public static final int ptr_prompt_text10 = 0x7f1106d5;
  public static final int ptr_prompt_text11 = 0x7f1106d6;
  public static final int ptr_prompt_text12 = 0x7f1106d7;
  public static final int ptr_prompt_text13 = 0x7f1106d8;
  public static final int ptr_prompt_text14 = 0x7f1106d9;
  public static final int ptr_prompt_text15 = 0x7f1106da;
  public static final int ptr_prompt_text16 = 0x7f1106db;
  public static final int ptr_prompt_text17 = 0x7f1106dc;
  public static final int ptr_prompt_text18 = 0x7f1106dd;
  public static final int ptr_prompt_text19 = 0x7f1106de;
  /**
   * Sits after text19 at 0x7f1106de because names compare character by character, and "2" follows
   * "1" whatever comes after it. That is also why text20 to text26 follow here before text3.
   */
  public static final int ptr_prompt_text2 = 0x7f1106df;
  public static final int ptr_prompt_text20 = 0x7f1106e0;
  public static final int ptr_prompt_text21 = 0x7f1106e1;
  public static final int ptr_prompt_text22 = 0x7f1106e2;
  public static final int ptr_prompt_text23 = 0x7f1106e3;
  public static final int ptr_prompt_text24 = 0x7f1106e4;
  public static final int ptr_prompt_text25 = 0x7f1106e5;
  public static final int ptr_prompt_text26 = 0x7f1106e6;
  public static final int ptr_prompt_text3 = 0x7f1106e7;
  public static final int ptr_prompt_text4 = 0x7f1106e8;
  public static final int ptr_prompt_text5 = 0x7f1106e9;
  public static final int ptr_prompt_text6 = 0x7f1106ea;
  public static final int ptr_prompt_text7 = 0x7f1106eb;
  public static final int ptr_prompt_text8 = 0x7f1106ec;
  public static final int ptr_prompt_text9 = 0x7f1106ed;
  public static final int ptr_pull_down_to_refresh = 0x7f1106ee;
  public static final int ptr_refresh_complete = 0x7f1106ef;
  public static final int ptr_refreshing = 0x7f1106f0;
  public static final int ptr_release_to_refresh = 0x7f1106f1;
  /**
   * Six consecutive ids, 0x7f11070c to 0x7f110711. The from_bottom names come before pull_label
   * because "f" precedes "p" at the first differing character.
   */
  public static final int pull_to_refresh_from_bottom_pull_label = 0x7f11070c;
  public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f11070d;
  public static final int pull_to_refresh_from_bottom_release_label = 0x7f11070e;
  public static final int pull_to_refresh_pull_label = 0x7f11070f;
  public static final int pull_to_refresh_refreshing_label = 0x7f110710;
  public static final int pull_to_refresh_release_label = 0x7f110711;
  public static final int push_cat_body = 0x7f110712;
  public static final int push_cat_head = 0x7f110713;
  public static final int recently = 0x7f11071c;
  public static final int recognize_url = 0x7f11071d;
  public static final int recycle_order_left_btn = 0x7f110727;
  public static final int recycle_order_right_btn = 0x7f110728;
  public static final int save = 0x7f110749;
  public static final int scan_qrcode = 0x7f11074e;
  public static final int scan_qrcode_album = 0x7f11074f;
  public static final int scan_qrcode_tip = 0x7f110750;
  public static final int scanner_qrcode = 0x7f110751;
  public static final int scanner_qrcode_album = 0x7f110752;
  public static final int scanner_qrcode_init_camera_error = 0x7f110753;
  public static final int scanner_qrcode_init_camera_error_ok = 0x7f110754;
  public static final int scanner_qrcode_init_camera_error_tips = 0x7f110755;
  public static final int scanner_qrcode_no_qrcode = 0x7f110756;
  public static final int scanner_qrcode_no_qrcode_ok = 0x7f110757;
  public static final int scanner_qrcode_no_qrcode_tips = 0x7f110758;
  public static final int scanner_qrcode_tip = 0x7f110759;
  public static final int search_menu_title = 0x7f110764;
  public static final int several_days_ago = 0x7f110782;
  public static final int several_hours_ago = 0x7f110783;
  public static final int several_minutes_ago = 0x7f110784;
  public static final int several_month_ago = 0x7f110785;
  public static final int several_year_ago = 0x7f110786;
  /**
   * Eight consecutive ids from 0x7f11078b to 0x7f110792, one per field through
   * share_dialog_weixin, with no gap in between.
   */
  public static final int share_dialog_fuzhilianjie = 0x7f11078b;
  public static final int share_dialog_kongjian = 0x7f11078c;
  public static final int share_dialog_pengyouquan = 0x7f11078d;
  public static final int share_dialog_poster = 0x7f11078e;
  public static final int share_dialog_qq = 0x7f11078f;
  public static final int share_dialog_title = 0x7f110790;
  public static final int share_dialog_weibo = 0x7f110791;
  public static final int share_dialog_weixin = 0x7f110792;
  public static final int slogan = 0x7f110794;
  public static final int status_bar_notification_info_overflow = 0x7f1107a4;
  /**
   * Blank final set to 0x7f1107af in the static block. Of the values between
   * status_bar_notification_info_overflow at 0x7f1107a4 and tag_home_tab_vo at 0x7f1107b9, this is
   * the only one a field here holds.
   */
  public static final int sure_quit_bind_process;
  public static final int tag_home_tab_vo = 0x7f1107b9;
  public static final int to_expand_hint = 0x7f1107cc;
  public static final int to_shrink_hint = 0x7f1107cd;
  /**
   * Blank final set to 0x7f1107ce, the one value between to_shrink_hint at 0x7f1107cd and
   * toast_uid_illegal at 0x7f1107cf. Together these three ids are consecutive.
   */
  public static final int to_verify;
  public static final int toast_uid_illegal = 0x7f1107cf;
  public static final int uilib_video_play_error = 0x7f1107d8;
  public static final int user_info_tip = 0x7f1107e0;
  public static final int user_privacy_tip = 0x7f1107e4;
  public static final int video_delete_tip = 0x7f1107e8;
  public static final int view_attached_content = 0x7f1107eb;
  public static final int view_attached_id = 0x7f1107ec;
  public static final int view_detail = 0x7f1107ed;
  public static final int view_menuitem_attached_id = 0x7f1107ee;
  public static final int view_status_tag = 0x7f1107f0;
  public static final int webcontainer_cancel = 0x7f1107f7;
  public static final int webcontainer_confirm = 0x7f1107f8;
  public static final int webcontainer_tip = 0x7f1107f9;
  public static final int webview_loading_dialog_text = 0x7f1107fa;
  public static final int webview_uuid_tag = 0x7f1107fb;
  /**
   * Blank final set to 0x7f1107fc, between webview_uuid_tag at 0x7f1107fb and wifi_change_tip at
   * 0x7f1107fe. No field here holds 0x7f1107fd.
   */
  public static final int wechat_id_not_same_bind_failed;
  public static final int wifi_change_tip = 0x7f1107fe;
  /**
   * The last fourteen fields run without a gap from 0x7f110800 to 0x7f11080d.
   */
  public static final int zk_app_name = 0x7f110800;
  public static final int zk_back = 0x7f110801;
  public static final int zk_cancel = 0x7f110802;
  public static final int zk_confirm = 0x7f110803;
  public static final int zk_delete = 0x7f110804;
  public static final int zk_kit_file_explorer = 0x7f110805;
  public static final int zk_share = 0x7f110806;
  public static final int zk_submit = 0x7f110807;
  public static final int zz_generate_share_poster_fail = 0x7f110808;
  public static final int zz_leave_tip_content = 0x7f110809;
  public static final int zz_place_holder_empty_data = 0x7f11080a;
  public static final int zz_place_holder_error_data = 0x7f11080b;
  public static final int zz_place_holder_loading_data = 0x7f11080c;
  /**
   * Highest id in the class; every other field, including the nine set in the static block, holds
   * a smaller value.
   */
  public static final int zz_share_poster_fail = 0x7f11080d;

  // Assigned here, so these ids are not compile-time constants.
  static {
    // Each blank final must be assigned exactly once here, or compilation fails. A new field
    // declared without an initializer therefore needs its own line in this block. Java copies
    // constant values into the classes that use them, so a changed constant reaches those callers
    // only when they are recompiled. A change on these lines, by contrast, reaches every reader at
    // run time.
    cancel = 0x7f11022c;
    // The block reads no other class and calls nothing. So no outside code can observe these
    // fields at their default of 0: any read from another class waits for the block to finish
    // first.
    ensure_security_change_phone_need_login_auth = 0x7f110423;
    her = 0x7f1104dd;
    him = 0x7f1104e0;
    phone_number_has_already_bind = 0x7f11069f;
    please_input_verification_code = 0x7f1106a5;
    sure_quit_bind_process = 0x7f1107af;
    to_verify = 0x7f1107ce;
    wechat_id_not_same_bind_failed = 0x7f1107fc;
  }
}
