/*
 * Holds named int constants with no behaviour; the class has only static fields, yet it keeps
 * Java's implicit public no-argument constructor. Names run in alphabetical order and the values
 * rise with them, in contiguous runs separated by gaps.
 */
package app.res.ids;

/**
 * Each field with a literal initializer is a compile-time constant: javac copies its value into
 * every class that reads it, so changing a value here does not reach those classes until they are
 * recompiled.
 */
public final class StringResIds {

    /**
     * The 27 names from here through abc_toolbar_collapse_description take the consecutive values
     * 2131820900 to 2131820926.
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
     * From abc_toolbar_collapse_description to app_name the value jumps by 100, so neighbouring
     * names do not imply neighbouring values.
     */
    public static final int app_name = 2131821026;

    public static final int appbar_scrolling_view_behavior = 2131821030;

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

    public static final int icon_content_description = 2131821812;

    public static final int mtrl_badge_numberless_content_description = 2131822145;

    public static final int mtrl_chip_close_icon_content_description = 2131822146;

    /**
     * 2131822147 is skipped between mtrl_chip_close_icon_content_description and this entry, so no
     * value can be computed by adding an offset to another one.
     */
    public static final int mtrl_exceed_max_badge_number_suffix = 2131822148;

    /**
     * This run of 31 picker names, ending at mtrl_picker_toggle_to_year_selection, has the
     * consecutive values 2131822149 to 2131822179.
     */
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
     * This name and the four path_password_ names below take the consecutive values 2131822215 to
     * 2131822219.
     */
    public static final int password_toggle_content_description = 2131822215;

    public static final int path_password_eye = 2131822216;

    public static final int path_password_eye_mask_strike_through = 2131822217;

    public static final int path_password_eye_mask_visible = 2131822218;

    public static final int path_password_strike_through = 2131822219;

    public static final int search_menu_title = 2131822436;

    public static final int status_bar_notification_info_overflow = 2131822500;

    /**
     * The three webcontainer_ fields are blank finals, so they are not constant variables: each
     * read goes to this class at run time, which runs its static initializer first, and they
     * cannot serve as switch case labels.
     */
    public static final int webcontainer_cancel;

    public static final int webcontainer_confirm;

    public static final int webcontainer_tip;

    static {
        // Each blank final must be assigned exactly once in the static initializer or the class
        // will not compile; these values keep the ascending order, 2131822583 to 2131822585.
        webcontainer_cancel = 2131822583;
        webcontainer_confirm = 2131822584;
        webcontainer_tip = 2131822585;
    }
}
