/*
 * Holds a flat table of named int identifiers, each a public static final field of one class, with
 * no methods or logic. Most fields get their value from a literal initializer and are compile-time
 * constants. Thirteen are blank finals filled in by the static block at the end, which runs once
 * when the class is first initialized. Names sort lexicographically through the file and the
 * values rise strictly along that order, so no two names share a value. Because every field is
 * final, nothing can reassign a value after initialization.
 */
package app.color;

/**
 * Declared final, so it cannot be subclassed. It declares no constructor, so the compiler supplies
 * a default public one, but an instance carries no state because every field is static.
 */
public final class StringResources {
    /**
     * A field with a literal initializer like this one is a constant variable. The compiler copies
     * its value into every class that reads it, so a changed number here reaches a caller only
     * after that caller is recompiled. Reading such a field also does not trigger this class's
     * initialization.
     */
    public static final int abc_action_bar_home_description = 2131820900;
    public static final int abc_action_bar_up_description = 2131820901;
    public static final int abc_action_menu_overflow_description = 2131820902;
    public static final int abc_action_mode_done = 2131820903;
    public static final int abc_activity_chooser_view_see_all = 2131820904;
    public static final int abc_activitychooserview_choose_application = 2131820905;
    public static final int abc_capital_off = 2131820906;
    public static final int abc_capital_on = 2131820907;
    public static final int abc_menu_alt_shortcut_label = 2131820908;
    public static final int abc_menu_ctrl_shortcut_label = 2131820909;
    public static final int abc_menu_delete_shortcut_label = 2131820910;
    public static final int abc_menu_enter_shortcut_label = 2131820911;
    public static final int abc_menu_function_shortcut_label = 2131820912;
    public static final int abc_menu_meta_shortcut_label = 2131820913;
    public static final int abc_menu_shift_shortcut_label = 2131820914;
    public static final int abc_menu_space_shortcut_label = 2131820915;
    public static final int abc_menu_sym_shortcut_label = 2131820916;
    public static final int abc_prepend_shortcut_label = 2131820917;
    public static final int abc_search_hint = 2131820918;
    public static final int abc_searchview_description_clear = 2131820919;
    public static final int abc_searchview_description_query = 2131820920;
    public static final int abc_searchview_description_search = 2131820921;
    public static final int abc_searchview_description_submit = 2131820922;
    public static final int abc_searchview_description_voice = 2131820923;
    public static final int abc_shareactionprovider_share_with = 2131820924;
    public static final int abc_shareactionprovider_share_with_application = 2131820925;
    public static final int abc_toolbar_collapse_description = 2131820926;
    /**
     * The values are not contiguous: abc_toolbar_collapse_description is 2131820926 and add_qrcode
     * is 2131820946, a gap of 20. Code must not step from one identifier to the next by adding
     * one, or treat the values as a dense array index.
     */
    public static final int add_qrcode = 2131820946;
    public static final int app_name = 2131821026;
    public static final int appbar_scrolling_view_behavior = 2131821030;
    public static final int beauty_setting_pannel_beauty_big_eye = 2131821053;
    public static final int beauty_setting_pannel_beauty_chin = 2131821054;
    public static final int beauty_setting_pannel_beauty_ruddy = 2131821055;
    public static final int beauty_setting_pannel_beauty_short_face = 2131821056;
    public static final int beauty_setting_pannel_beauty_small_nose = 2131821057;
    public static final int beauty_setting_pannel_beauty_thin_face = 2131821058;
    public static final int beauty_setting_pannel_beauty_v_face = 2131821059;
    public static final int beauty_setting_pannel_beauty_whitening = 2131821060;
    /**
     * Names use a case-sensitive sort, so filter_Japanese comes before filter_beautiful because an
     * uppercase letter orders before any lowercase one. The values follow that order: 2131821061,
     * then 2131821062.
     */
    public static final int beauty_setting_pannel_filter_Japanese = 2131821061;
    public static final int beauty_setting_pannel_filter_beautiful = 2131821062;
    public static final int beauty_setting_pannel_filter_blues = 2131821063;
    public static final int beauty_setting_pannel_filter_cool = 2131821064;
    public static final int beauty_setting_pannel_filter_fresh = 2131821065;
    public static final int beauty_setting_pannel_filter_none = 2131821066;
    public static final int beauty_setting_pannel_filter_pink = 2131821067;
    public static final int beauty_setting_pannel_filter_reminiscence = 2131821068;
    public static final int beauty_setting_pannel_filter_romantic = 2131821069;
    public static final int beauty_setting_pannel_filter_white = 2131821070;
    public static final int beauty_setting_pannel_style_hazy = 2131821071;
    public static final int beauty_setting_pannel_style_natural = 2131821072;
    public static final int beauty_setting_pannel_style_smooth = 2131821073;
    public static final int bottom_sheet_behavior = 2131821076;
    /**
     * A blank final with no initializer; its value, 2131821100, is set in the static block below.
     * Java requires it to be assigned exactly once there, or the class fails to compile. Because
     * it is not a constant variable, readers fetch it at run time, and it cannot serve as a switch
     * case label or an annotation element value.
     */
    public static final int cancel;
    public static final int character_counter_content_description = 2131821145;
    public static final int character_counter_overflowed_content_description = 2131821146;
    public static final int character_counter_pattern = 2131821147;
    public static final int chip_text = 2131821263;
    /**
     * Set in the static block to 2131821265. That still falls between chip_text at 2131821263 and
     * clear_text_end_icon_content_description at 2131821269, so the rising order holds across both
     * ways of assigning a value.
     */
    public static final int choose_to_first_page;
    public static final int clear_text_end_icon_content_description = 2131821269;
    /**
     * Gets 2131821373 in the static block. Unlike a read of countdown_text below, a read of this
     * field forces the class to be initialized first, which runs the whole static block once.
     */
    public static final int complete;
    public static final int countdown_text = 2131821460;
    public static final int cube_ptr_pull_down_to_refresh = 2131821466;
    public static final int cube_ptr_refreshing = 2131821467;
    public static final int cube_ptr_release_to_refresh = 2131821468;
    public static final int delete = 2131821504;
    /**
     * The neighbours show the order: delete is 2131821504, this blank final receives 2131821509,
     * and demo_module_name is 2131821544.
     */
    public static final int delete_picture;
    public static final int demo_module_name = 2131821544;
    public static final int dialog_zzcommand_hint = 2131821582;
    public static final int dialog_zzcommand_network_error = 2131821583;
    public static final int dialog_zzcommand_new_tips = 2131821584;
    public static final int dialog_zzcommand_no_qrcode = 2131821585;
    public static final int dialog_zzcommand_no_qrcode_tips = 2131821586;
    public static final int dialog_zzcommand_ok = 2131821587;
    public static final int dialog_zzcommand_report_success = 2131821588;
    public static final int dialog_zzcommand_tips = 2131821589;
    public static final int edit = 2131821599;
    public static final int error_icon_content_description = 2131821604;
    /**
     * Gaps also appear inside one prefix group: exo_controls_fastforward_description is 2131821614
     * while exo_controls_hide is 2131821617. Only the listed values exist here, and an in-between
     * number matches no name in this class.
     */
    public static final int exo_controls_fastforward_description = 2131821614;
    public static final int exo_controls_hide = 2131821617;
    public static final int exo_controls_next_description = 2131821618;
    public static final int exo_controls_pause_description = 2131821621;
    public static final int exo_controls_play_description = 2131821622;
    public static final int exo_controls_previous_description = 2131821625;
    public static final int exo_controls_repeat_all_description = 2131821626;
    public static final int exo_controls_repeat_off_description = 2131821627;
    public static final int exo_controls_repeat_one_description = 2131821628;
    public static final int exo_controls_rewind_description = 2131821629;
    public static final int exo_controls_show = 2131821632;
    public static final int exo_controls_shuffle_off_description = 2131821633;
    public static final int exo_controls_shuffle_on_description = 2131821634;
    public static final int exo_controls_stop_description = 2131821635;
    public static final int exo_controls_vr_description = 2131821637;
    public static final int exo_download_completed = 2131821638;
    public static final int exo_download_description = 2131821639;
    public static final int exo_download_downloading = 2131821640;
    public static final int exo_download_failed = 2131821641;
    public static final int exo_download_notification_channel_name = 2131821642;
    public static final int exo_download_removing = 2131821643;
    public static final int exo_item_list = 2131821644;
    public static final int exo_track_bitrate = 2131821645;
    public static final int exo_track_mono = 2131821646;
    public static final int exo_track_resolution = 2131821647;
    public static final int exo_track_role_alternate = 2131821648;
    public static final int exo_track_role_closed_captions = 2131821649;
    public static final int exo_track_role_commentary = 2131821650;
    public static final int exo_track_role_supplementary = 2131821651;
    public static final int exo_track_selection_auto = 2131821652;
    public static final int exo_track_selection_none = 2131821653;
    public static final int exo_track_selection_title_audio = 2131821654;
    public static final int exo_track_selection_title_text = 2131821655;
    public static final int exo_track_selection_title_video = 2131821656;
    public static final int exo_track_stereo = 2131821657;
    public static final int exo_track_surround = 2131821658;
    public static final int exo_track_surround_5_point_1 = 2131821659;
    public static final int exo_track_surround_7_point_1 = 2131821660;
    public static final int exo_track_unknown = 2131821661;
    public static final int exposed_dropdown_menu_content_description = 2131821663;
    public static final int fab_transformation_scrim_behavior = 2131821665;
    public static final int fab_transformation_sheet_behavior = 2131821666;
    /**
     * The two has_ fields are consecutive blank finals, 2131821780 and 2131821781. They are
     * assigned next to each other in the static block, in the order they are declared.
     */
    public static final int has_been_first_page;
    public static final int has_copy_link_to_clip;
    public static final int hide_bottom_view_on_scroll_behavior = 2131821791;
    public static final int hms_apk_not_installed_hints = 2131821797;
    public static final int hms_bindfaildlg_message = 2131821798;
    public static final int hms_bindfaildlg_title = 2131821799;
    public static final int hms_confirm = 2131821800;
    public static final int hms_is_spoof = 2131821801;
    public static final int hms_spoof_hints = 2131821803;
    /**
     * Declared as an int like every other field. Its static block value, 2131821805, lies between
     * hms_spoof_hints at 2131821803 and icon_content_description at 2131821812.
     */
    public static final int home_font_family;
    public static final int icon_content_description = 2131821812;
    public static final int identifier_hiad_str_2 = 2131821813;
    public static final int identifier_hiad_str_3 = 2131821814;
    public static final int image_has_save = 2131821840;
    public static final int image_not_found = 2131821841;
    /**
     * Takes 2131821842 from the static block, exactly between image_not_found at 2131821841 and
     * image_save_complete at 2131821843, so these three values run without a gap.
     */
    public static final int image_pager_want_delete;
    public static final int image_save_complete = 2131821843;
    public static final int image_save_fail = 2131821844;
    public static final int lib_basepage_loading_tip = 2131821902;
    public static final int loading_more = 2131821913;
    public static final int loading_tip = 2131821914;
    public static final int long_press_see_details = 2131821935;
    public static final int money_rmb = 2131822139;
    /**
     * Values in the mtrl_ group mostly rise by one, but mtrl_exceed_max_badge_number_suffix is
     * 2131822148 right after mtrl_chip_close_icon_content_description at 2131822146, skipping
     * 2131822147.
     */
    public static final int mtrl_badge_numberless_content_description = 2131822145;
    public static final int mtrl_chip_close_icon_content_description = 2131822146;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131822148;
    public static final int mtrl_picker_a11y_next_month = 2131822149;
    public static final int mtrl_picker_a11y_prev_month = 2131822150;
    public static final int mtrl_picker_announce_current_selection = 2131822151;
    public static final int mtrl_picker_cancel = 2131822152;
    public static final int mtrl_picker_confirm = 2131822153;
    public static final int mtrl_picker_date_header_selected = 2131822154;
    public static final int mtrl_picker_date_header_title = 2131822155;
    public static final int mtrl_picker_date_header_unselected = 2131822156;
    public static final int mtrl_picker_day_of_week_column_header = 2131822157;
    public static final int mtrl_picker_invalid_format = 2131822158;
    public static final int mtrl_picker_invalid_format_example = 2131822159;
    public static final int mtrl_picker_invalid_format_use = 2131822160;
    public static final int mtrl_picker_invalid_range = 2131822161;
    public static final int mtrl_picker_navigate_to_year_description = 2131822162;
    public static final int mtrl_picker_out_of_range = 2131822163;
    public static final int mtrl_picker_range_header_only_end_selected = 2131822164;
    public static final int mtrl_picker_range_header_only_start_selected = 2131822165;
    public static final int mtrl_picker_range_header_selected = 2131822166;
    public static final int mtrl_picker_range_header_title = 2131822167;
    public static final int mtrl_picker_range_header_unselected = 2131822168;
    public static final int mtrl_picker_save = 2131822169;
    public static final int mtrl_picker_text_input_date_hint = 2131822170;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131822171;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131822172;
    public static final int mtrl_picker_text_input_day_abbr = 2131822173;
    public static final int mtrl_picker_text_input_month_abbr = 2131822174;
    public static final int mtrl_picker_text_input_year_abbr = 2131822175;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131822176;
    public static final int mtrl_picker_toggle_to_day_selection = 2131822177;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131822178;
    public static final int mtrl_picker_toggle_to_year_selection = 2131822179;
    /**
     * Set to 2131822184 at initialization, directly before network_error_please_retry at
     * 2131822185 in both name and value.
     */
    public static final int net_useless_tip;
    public static final int network_error_please_retry = 2131822185;
    public static final int network_not_available = 2131822186;
    public static final int no_more_data = 2131822196;
    public static final int no_more_data_prompt_text = 2131822197;
    public static final int password_toggle_content_description = 2131822215;
    public static final int path_password_eye = 2131822216;
    public static final int path_password_eye_mask_strike_through = 2131822217;
    public static final int path_password_eye_mask_visible = 2131822218;
    public static final int path_password_strike_through = 2131822219;
    /**
     * The pg_ pair are blank finals with adjacent values: 2131822236 for the fail name and
     * 2131822237 for the success name. Code that compares a result against them reads them at run
     * time, not in a constant expression.
     */
    public static final int pg_save_fail;
    public static final int pg_save_success;
    public static final int price_prefix = 2131822264;
    /**
     * Digits sort as text, not as numbers: ptr_prompt_text1 (2131822292) is followed by
     * ptr_prompt_text10 (2131822293) through ptr_prompt_text19, then ptr_prompt_text2
     * (2131822303). The suffix digit is therefore not an offset: ptr_prompt_text0 plus 2 gives the
     * value of ptr_prompt_text10, not ptr_prompt_text2.
     */
    public static final int ptr_prompt_text0 = 2131822291;
    public static final int ptr_prompt_text1 = 2131822292;
    public static final int ptr_prompt_text10 = 2131822293;
    public static final int ptr_prompt_text11 = 2131822294;
    public static final int ptr_prompt_text12 = 2131822295;
    public static final int ptr_prompt_text13 = 2131822296;
    public static final int ptr_prompt_text14 = 2131822297;
    public static final int ptr_prompt_text15 = 2131822298;
    public static final int ptr_prompt_text16 = 2131822299;
    public static final int ptr_prompt_text17 = 2131822300;
    public static final int ptr_prompt_text18 = 2131822301;
    public static final int ptr_prompt_text19 = 2131822302;
    public static final int ptr_prompt_text2 = 2131822303;
    public static final int ptr_prompt_text20 = 2131822304;
    public static final int ptr_prompt_text21 = 2131822305;
    public static final int ptr_prompt_text22 = 2131822306;
    public static final int ptr_prompt_text23 = 2131822307;
    public static final int ptr_prompt_text24 = 2131822308;
    public static final int ptr_prompt_text25 = 2131822309;
    public static final int ptr_prompt_text26 = 2131822310;
    public static final int ptr_prompt_text3 = 2131822311;
    public static final int ptr_prompt_text4 = 2131822312;
    public static final int ptr_prompt_text5 = 2131822313;
    public static final int ptr_prompt_text6 = 2131822314;
    public static final int ptr_prompt_text7 = 2131822315;
    public static final int ptr_prompt_text8 = 2131822316;
    public static final int ptr_prompt_text9 = 2131822317;
    /**
     * These four continue straight on from ptr_prompt_text9 at 2131822317, running from 2131822318
     * through 2131822321.
     */
    public static final int ptr_pull_down_to_refresh = 2131822318;
    public static final int ptr_refresh_complete = 2131822319;
    public static final int ptr_refreshing = 2131822320;
    public static final int ptr_release_to_refresh = 2131822321;
    /**
     * These sort after the ptr_ names because t orders before u at the second letter. Their
     * values, 2131822348 to 2131822353, continue above ptr_release_to_refresh at 2131822321.
     */
    public static final int pull_to_refresh_from_bottom_pull_label = 2131822348;
    public static final int pull_to_refresh_from_bottom_refreshing_label = 2131822349;
    public static final int pull_to_refresh_from_bottom_release_label = 2131822350;
    public static final int pull_to_refresh_pull_label = 2131822351;
    public static final int pull_to_refresh_refreshing_label = 2131822352;
    public static final int pull_to_refresh_release_label = 2131822353;
    public static final int push_cat_body = 2131822354;
    public static final int push_cat_head = 2131822355;
    public static final int recently = 2131822364;
    public static final int recognize_url = 2131822365;
    public static final int save = 2131822409;
    public static final int scan_qrcode = 2131822414;
    public static final int scan_qrcode_album = 2131822415;
    public static final int scan_qrcode_tip = 2131822416;
    public static final int search_menu_title = 2131822436;
    public static final int several_days_ago = 2131822466;
    public static final int several_hours_ago = 2131822467;
    public static final int several_minutes_ago = 2131822468;
    public static final int several_month_ago = 2131822469;
    public static final int several_year_ago = 2131822470;
    /**
     * The share_dialog_ values run from 2131822475 to 2131822482 without a gap, in name order.
     */
    public static final int share_dialog_fuzhilianjie = 2131822475;
    public static final int share_dialog_kongjian = 2131822476;
    public static final int share_dialog_pengyouquan = 2131822477;
    public static final int share_dialog_poster = 2131822478;
    public static final int share_dialog_qq = 2131822479;
    public static final int share_dialog_title = 2131822480;
    public static final int share_dialog_weibo = 2131822481;
    public static final int share_dialog_weixin = 2131822482;
    public static final int status_bar_notification_info_overflow = 2131822500;
    public static final int tag_home_tab_vo = 2131822521;
    public static final int to_expand_hint = 2131822540;
    public static final int to_shrink_hint = 2131822541;
    public static final int uilib_video_play_error = 2131822552;
    /**
     * Gets 2131822568 in the static block, between uilib_video_play_error at 2131822552 and
     * view_detail at 2131822573.
     */
    public static final int video_delete_tip;
    public static final int view_detail = 2131822573;
    public static final int webcontainer_cancel = 2131822583;
    public static final int webcontainer_confirm = 2131822584;
    public static final int webcontainer_tip = 2131822585;
    public static final int wifi_change_tip = 2131822590;
    /**
     * The last blank final in declaration order; its value, 2131822600, comes just before
     * zz_leave_tip_content at 2131822601.
     */
    public static final int zz_generate_share_poster_fail;
    public static final int zz_leave_tip_content = 2131822601;
    public static final int zz_place_holder_empty_data = 2131822602;
    public static final int zz_place_holder_error_data = 2131822603;
    public static final int zz_place_holder_loading_data = 2131822604;
    /**
     * The highest value in the table, 2131822605; the lowest is abc_action_bar_home_description at
     * 2131820900.
     */
    public static final int zz_share_poster_fail = 2131822605;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // Runs once, the first time the class is initialized, and not before. Each line gives one
        // of the blank finals its only value, and since no line reads another field, reordering
        // the lines changes nothing.
        cancel = 2131821100;
        choose_to_first_page = 2131821265;
        complete = 2131821373;
        delete_picture = 2131821509;
        has_been_first_page = 2131821780;
        has_copy_link_to_clip = 2131821781;
        home_font_family = 2131821805;
        image_pager_want_delete = 2131821842;
        net_useless_tip = 2131822184;
        pg_save_fail = 2131822236;
        pg_save_success = 2131822237;
        video_delete_tip = 2131822568;
        // Removing an assignment here, or adding a second one for the same field, is a compile
        // error, because every blank static final must be definitely assigned exactly once by the
        // end of the static initializers.
        zz_generate_share_poster_fail = 2131822600;
    }
}
