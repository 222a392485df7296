/*
 * Maps string resource names to int ids held in public static final fields, grouped by topic, with
 * values rising in field order. Most fields are constant expressions that javac copies into each
 * class that reads them, so changing one means recompiling those classes as well. The beauty
 * settings panel fields are blank finals filled by the static initializer. Readers therefore load
 * those values at runtime, and the first read of one runs that initializer.
 */
package app.beauty.ui;

// String resource ids
public final class ResourceIds {
    /**
     * The abc_ ids begin at 2131820900 and rise by exactly one per field through
     * abc_toolbar_collapse_description at 2131820926, which makes 27 fields in a row.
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
     * Ids jump by 100 here, from 2131820926 to 2131821026, and then by 4 to 2131821030 on the next
     * field; no field in this class holds the values in between.
     */
    public static final int app_name = 2131821026;
    public static final int appbar_scrolling_view_behavior = 2131821030;

    // Beauty settings panel
    public static final int beauty_setting_pannel_beauty_big_eye;
    /**
     * Because these fields have no initializer, they are not constant expressions. They cannot
     * serve as switch case labels or annotation element values, and a class reading them gets the
     * value set in the static initializer rather than a compiled-in copy.
     */
    public static final int beauty_setting_pannel_beauty_chin;
    public static final int beauty_setting_pannel_beauty_ruddy;
    public static final int beauty_setting_pannel_beauty_short_face;
    public static final int beauty_setting_pannel_beauty_small_nose;
    public static final int beauty_setting_pannel_beauty_thin_face;
    public static final int beauty_setting_pannel_beauty_v_face;
    public static final int beauty_setting_pannel_beauty_whitening;
    public static final int beauty_setting_pannel_filter_Japanese;
    public static final int beauty_setting_pannel_filter_beautiful;
    public static final int beauty_setting_pannel_filter_blues;
    public static final int beauty_setting_pannel_filter_cool;
    public static final int beauty_setting_pannel_filter_fresh;
    public static final int beauty_setting_pannel_filter_none;
    public static final int beauty_setting_pannel_filter_pink;
    public static final int beauty_setting_pannel_filter_reminiscence;
    public static final int beauty_setting_pannel_filter_romantic;
    public static final int beauty_setting_pannel_filter_white;
    public static final int beauty_setting_pannel_style_hazy;
    public static final int beauty_setting_pannel_style_natural;
    public static final int beauty_setting_pannel_style_smooth;

    /**
     * Resumes at 2131821076 after the beauty ids, which end at 2131821073, so the values keep
     * rising; no field holds 2131821074 or 2131821075.
     */
    public static final int bottom_sheet_behavior = 2131821076;
    public static final int character_counter_content_description = 2131821145;
    public static final int character_counter_overflowed_content_description = 2131821146;
    public static final int character_counter_pattern = 2131821147;
    public static final int chip_text = 2131821263;
    public static final int clear_text_end_icon_content_description = 2131821269;
    public static final int error_icon_content_description = 2131821604;
    public static final int exposed_dropdown_menu_content_description = 2131821663;
    public static final int fab_transformation_scrim_behavior = 2131821665;
    public static final int fab_transformation_sheet_behavior = 2131821666;
    public static final int hide_bottom_view_on_scroll_behavior = 2131821791;
    /**
     * The hms_ ids run from 2131821797 to 2131821803 but skip 2131821802, so hms_spoof_hints is
     * not hms_is_spoof plus one.
     */
    public static final int hms_apk_not_installed_hints = 2131821797;
    public static final int hms_bindfaildlg_message = 2131821798;
    public static final int hms_bindfaildlg_title = 2131821799;
    public static final int hms_confirm = 2131821800;
    public static final int hms_is_spoof = 2131821801;
    public static final int hms_spoof_hints = 2131821803;
    public static final int icon_content_description = 2131821812;
    public static final int identifier_hiad_str_2 = 2131821813;
    public static final int identifier_hiad_str_3 = 2131821814;
    /**
     * The image_ ids are 2131821840, 2131821841, 2131821843 and 2131821844; no field holds
     * 2131821842, which would fall between image_not_found and image_save_complete.
     */
    public static final int image_has_save = 2131821840;
    public static final int image_not_found = 2131821841;
    public static final int image_save_complete = 2131821843;
    public static final int image_save_fail = 2131821844;

    // Material design UI
    public static final int mtrl_badge_numberless_content_description = 2131822145;
    /**
     * Counting from mtrl_badge_numberless_content_description at 2131822145, this group climbs by
     * one per field, except that 2131822147 is skipped before mtrl_exceed_max_badge_number_suffix.
     * From there each of the 31 mtrl_picker_ ids is its predecessor plus one, ending at
     * 2131822179.
     */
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
     * password_toggle_content_description and the four path_ fields take 2131822215 through
     * 2131822219 with no gaps.
     */
    public static final int password_toggle_content_description = 2131822215;
    public static final int path_password_eye = 2131822216;
    public static final int path_password_eye_mask_strike_through = 2131822217;
    public static final int path_password_eye_mask_visible = 2131822218;
    public static final int path_password_strike_through = 2131822219;
    /**
     * push_cat_body and push_cat_head sit at 2131822354 and 2131822355, while recently jumps ahead
     * to 2131822364.
     */
    public static final int push_cat_body = 2131822354;
    public static final int push_cat_head = 2131822355;
    public static final int recently = 2131822364;

    // Search and menu
    public static final int search_menu_title = 2131822436;

    // Time format
    public static final int several_days_ago = 2131822466;
    /**
     * The several_ ids run from 2131822466 to 2131822470 in alphabetical field order: days, hours,
     * minutes, month, year. That is not the order of time-unit size, so comparing these ids says
     * nothing about which unit is larger.
     */
    public static final int several_hours_ago = 2131822467;
    public static final int several_minutes_ago = 2131822468;
    public static final int several_month_ago = 2131822469;
    public static final int several_year_ago = 2131822470;

    public static final int status_bar_notification_info_overflow = 2131822500;
    /**
     * to_expand_hint and to_shrink_hint are adjacent at 2131822540 and 2131822541, which makes
     * to_shrink_hint the highest id in the class.
     */
    public static final int to_expand_hint = 2131822540;
    public static final int to_shrink_hint = 2131822541;

    // Beauty panel ids are set at class init, not as compile-time constants
    static {
        // Each blank final must be definitely assigned exactly once in this block, so removing or
        // repeating an assignment is a compile error. The assignments run top to bottom during
        // class initialization, counting up from 2131821053.
        beauty_setting_pannel_beauty_big_eye = 2131821053;
        beauty_setting_pannel_beauty_chin = 2131821054;
        beauty_setting_pannel_beauty_ruddy = 2131821055;
        beauty_setting_pannel_beauty_short_face = 2131821056;
        beauty_setting_pannel_beauty_small_nose = 2131821057;
        beauty_setting_pannel_beauty_thin_face = 2131821058;
        beauty_setting_pannel_beauty_v_face = 2131821059;
        beauty_setting_pannel_beauty_whitening = 2131821060;
        beauty_setting_pannel_filter_Japanese = 2131821061;
        beauty_setting_pannel_filter_beautiful = 2131821062;
        beauty_setting_pannel_filter_blues = 2131821063;
        beauty_setting_pannel_filter_cool = 2131821064;
        beauty_setting_pannel_filter_fresh = 2131821065;
        beauty_setting_pannel_filter_none = 2131821066;
        beauty_setting_pannel_filter_pink = 2131821067;
        beauty_setting_pannel_filter_reminiscence = 2131821068;
        beauty_setting_pannel_filter_romantic = 2131821069;
        beauty_setting_pannel_filter_white = 2131821070;
        beauty_setting_pannel_style_hazy = 2131821071;
        beauty_setting_pannel_style_natural = 2131821072;
        // style_smooth receives 2131821073, which is 2131821053 plus 20. It is the last of 21
        // consecutive ids, one per beauty field in declaration order.
        beauty_setting_pannel_style_smooth = 2131821073;
    }
}
