/*
 * A flat table of named int ids, grouped by name prefix, with no methods. Values are unique and
 * rise strictly in the ASCII order of the field names, with gaps between some neighbours, so
 * lexical neighbours such as ptr_prompt_text1 and ptr_prompt_text10 get adjacent numbers. Most
 * fields are compile-time constants set inline; the ptr_prompt_text fields,
 * ptr_pull_down_to_refresh, ptr_release_to_refresh and the pull_to_refresh_ fields are blank
 * finals assigned in the static initializer, which changes how callers bind to them.
 */
package app.lottie.anim;

/**
 * Final and holding only static fields, so nothing here depends on an instance.
 */
public final class StringResourceIds {

    /**
     * The abc_ group runs without gaps from 2131820900 to 2131820926, one step per field in name
     * order, so abc_action_bar_up_description is exactly one above
     * abc_action_bar_home_description.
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
     * A jump of 100 from abc_toolbar_collapse_description shows the numbering is not dense across
     * prefixes, so one id cannot be derived from another by adding an offset.
     */
    public static final int app_name = 2131821026;
    public static final int appbar_scrolling_view_behavior = 2131821030;
    public static final int bottom_sheet_behavior = 2131821076;
    public static final int character_counter_content_description = 2131821145;
    public static final int character_counter_overflowed_content_description = 2131821146;
    public static final int character_counter_pattern = 2131821147;
    public static final int chip_text = 2131821263;
    public static final int clear_text_end_icon_content_description = 2131821269;
    /**
     * The three cube_ptr_ labels are consecutive, from 2131821466 to 2131821468, in the order
     * pull, refreshing, release.
     */
    public static final int cube_ptr_pull_down_to_refresh = 2131821466;
    public static final int cube_ptr_refreshing = 2131821467;
    public static final int cube_ptr_release_to_refresh = 2131821468;
    public static final int error_icon_content_description = 2131821604;
    public static final int exposed_dropdown_menu_content_description = 2131821663;
    public static final int fab_transformation_scrim_behavior = 2131821665;
    public static final int fab_transformation_sheet_behavior = 2131821666;
    public static final int hide_bottom_view_on_scroll_behavior = 2131821791;
    public static final int hms_apk_not_installed_hints = 2131821797;
    public static final int hms_bindfaildlg_message = 2131821798;
    public static final int hms_bindfaildlg_title = 2131821799;
    public static final int hms_confirm = 2131821800;
    public static final int hms_is_spoof = 2131821801;
    /**
     * hms_spoof_hints skips 2131821802 after hms_is_spoof, so the hms_ group is not one contiguous
     * range.
     */
    public static final int hms_spoof_hints = 2131821803;
    public static final int icon_content_description = 2131821812;
    public static final int identifier_hiad_str_2 = 2131821813;
    public static final int identifier_hiad_str_3 = 2131821814;
    public static final int image_has_save = 2131821840;
    public static final int image_not_found = 2131821841;
    /**
     * image_save_complete skips 2131821842 after image_not_found, so the four image_ values are
     * not evenly spaced.
     */
    public static final int image_save_complete = 2131821843;
    public static final int image_save_fail = 2131821844;
    public static final int mtrl_badge_numberless_content_description = 2131822145;
    public static final int mtrl_chip_close_icon_content_description = 2131822146;
    /**
     * This field skips 2131822147; from mtrl_picker_a11y_next_month onward the picker fields are
     * contiguous, 31 values ending at 2131822179.
     */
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
     * password_toggle sorts before path_ because 's' precedes 't', matching 2131822215 coming just
     * before 2131822216.
     */
    public static final int password_toggle_content_description = 2131822215;
    public static final int path_password_eye = 2131822216;
    public static final int path_password_eye_mask_strike_through = 2131822217;
    public static final int path_password_eye_mask_visible = 2131822218;
    public static final int path_password_strike_through = 2131822219;
    /**
     * Blank final: with no initializer here, exactly one assignment in the static block is
     * required, and the field is not a constant variable, so callers read it at runtime instead of
     * inlining it and cannot use it as a switch case label or annotation value.
     */
    public static final int ptr_prompt_text0;
    public static final int ptr_prompt_text1;
    /**
     * Declared in string order, so text10 follows text1; its value 2131822293 sits between text1
     * and text2, not after text9.
     */
    public static final int ptr_prompt_text10;
    public static final int ptr_prompt_text11;
    public static final int ptr_prompt_text12;
    public static final int ptr_prompt_text13;
    public static final int ptr_prompt_text14;
    public static final int ptr_prompt_text15;
    public static final int ptr_prompt_text16;
    public static final int ptr_prompt_text17;
    public static final int ptr_prompt_text18;
    public static final int ptr_prompt_text19;
    /**
     * ptr_prompt_text2 comes after all the text1x fields: text0 is 2131822291, and adding 2 gives
     * 2131822293, which is ptr_prompt_text10, so ptr_prompt_text0 plus n equals ptr_prompt_textn
     * only for n of 0 and 1.
     */
    public static final int ptr_prompt_text2;
    public static final int ptr_prompt_text20;
    public static final int ptr_prompt_text21;
    public static final int ptr_prompt_text22;
    public static final int ptr_prompt_text23;
    public static final int ptr_prompt_text24;
    public static final int ptr_prompt_text25;
    public static final int ptr_prompt_text26;
    public static final int ptr_prompt_text3;
    public static final int ptr_prompt_text4;
    public static final int ptr_prompt_text5;
    public static final int ptr_prompt_text6;
    public static final int ptr_prompt_text7;
    public static final int ptr_prompt_text8;
    public static final int ptr_prompt_text9;
    public static final int ptr_pull_down_to_refresh;
    /**
     * ptr_refresh_complete and ptr_refreshing are inline constants while their neighbours are
     * blank finals; "refresh_" sorts before "refreshi" since '_' is below 'i', giving 2131822319
     * then 2131822320.
     */
    public static final int ptr_refresh_complete = 2131822319;
    public static final int ptr_refreshing = 2131822320;
    public static final int ptr_release_to_refresh;
    /**
     * The six pull_to_refresh_ labels take 2131822348 through 2131822353, and the from_bottom ones
     * come first because 'f' precedes 'p'.
     */
    public static final int pull_to_refresh_from_bottom_pull_label;
    public static final int pull_to_refresh_from_bottom_refreshing_label;
    public static final int pull_to_refresh_from_bottom_release_label;
    public static final int pull_to_refresh_pull_label;
    public static final int pull_to_refresh_refreshing_label;
    public static final int pull_to_refresh_release_label;
    public static final int push_cat_body = 2131822354;
    public static final int push_cat_head = 2131822355;
    public static final int recently = 2131822364;
    public static final int search_menu_title = 2131822436;
    /**
     * The several_..._ago fields are consecutive from 2131822466 to 2131822470; minutes precedes
     * month because 'i' sorts before 'o'.
     */
    public static final int several_days_ago = 2131822466;
    public static final int several_hours_ago = 2131822467;
    public static final int several_minutes_ago = 2131822468;
    public static final int several_month_ago = 2131822469;
    public static final int several_year_ago = 2131822470;
    public static final int status_bar_notification_info_overflow = 2131822500;
    /**
     * The last two values, 2131822540 and 2131822541, are the largest in the table because to_
     * sorts last.
     */
    public static final int to_expand_hint = 2131822540;
    public static final int to_shrink_hint = 2131822541;

    static {
        // Runs once when the class is initialised; each blank final above must be assigned here
        // exactly once or the class does not compile.
        ptr_prompt_text0 = 2131822291;
        ptr_prompt_text1 = 2131822292;
        ptr_prompt_text10 = 2131822293;
        ptr_prompt_text11 = 2131822294;
        ptr_prompt_text12 = 2131822295;
        ptr_prompt_text13 = 2131822296;
        ptr_prompt_text14 = 2131822297;
        ptr_prompt_text15 = 2131822298;
        ptr_prompt_text16 = 2131822299;
        ptr_prompt_text17 = 2131822300;
        ptr_prompt_text18 = 2131822301;
        ptr_prompt_text19 = 2131822302;
        // ptr_prompt_text2 gets 2131822303, eleven above ptr_prompt_text1 at 2131822292, because
        // the ten text1x fields sit between them.
        ptr_prompt_text2 = 2131822303;
        ptr_prompt_text20 = 2131822304;
        ptr_prompt_text21 = 2131822305;
        ptr_prompt_text22 = 2131822306;
        ptr_prompt_text23 = 2131822307;
        ptr_prompt_text24 = 2131822308;
        ptr_prompt_text25 = 2131822309;
        ptr_prompt_text26 = 2131822310;
        ptr_prompt_text3 = 2131822311;
        ptr_prompt_text4 = 2131822312;
        ptr_prompt_text5 = 2131822313;
        ptr_prompt_text6 = 2131822314;
        ptr_prompt_text7 = 2131822315;
        ptr_prompt_text8 = 2131822316;
        ptr_prompt_text9 = 2131822317;
        // 2131822318 is one above ptr_prompt_text9, and the inline ptr_refresh_complete and
        // ptr_refreshing fill 2131822319 and 2131822320 before ptr_release_to_refresh takes
        // 2131822321 next.
        ptr_pull_down_to_refresh = 2131822318;
        ptr_release_to_refresh = 2131822321;
        // The pull_to_refresh_ values start at 2131822348, leaving 26 numbers after 2131822321
        // with no field in this table.
        pull_to_refresh_from_bottom_pull_label = 2131822348;
        pull_to_refresh_from_bottom_refreshing_label = 2131822349;
        pull_to_refresh_from_bottom_release_label = 2131822350;
        pull_to_refresh_pull_label = 2131822351;
        pull_to_refresh_refreshing_label = 2131822352;
        pull_to_refresh_release_label = 2131822353;
    }
}
