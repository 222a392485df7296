/*
 * Maps string resource names to fixed int identifiers, with no methods and no state beyond these
 * constants. Every value is distinct, and the values rise as the names run alphabetically, with
 * gaps between groups. Every field but one is a compile-time constant; the exception gets its
 * value in the static block at the end.
 */
package app.res.color;

/**
 * Contains string resources.
 */
public final class StringResources {

    /**
     * Every field initialized on its own line is a constant expression, so javac copies its value
     * into each class that reads it. Changing a value without recompiling those readers leaves
     * them with the old number. The 27 abc_ entries form one unbroken run from 0x7f110164 to
     * 0x7f11017e.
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
     * From here the values jump between entries, for example from 0x7f11017e to 0x7f1101d8, so the
     * numbers are unique but not dense, and code must not derive one identifier by adding an
     * offset to another.
     */
    public static final int androidx_startup = 0x7f1101d8;
    public static final int app_name = 0x7f1101e2;
    public static final int appbar_scrolling_view_behavior = 0x7f1101e6;
    public static final int bottom_sheet_behavior = 0x7f110214;
    public static final int character_counter_content_description = 0x7f110259;
    public static final int character_counter_overflowed_content_description = 0x7f11025a;
    public static final int character_counter_pattern = 0x7f11025b;
    public static final int chip_text = 0x7f1102cf;
    public static final int clear_text_end_icon_content_description = 0x7f1102d5;
    public static final int error_icon_content_description = 0x7f110424;
    public static final int exposed_dropdown_menu_content_description = 0x7f11045f;
    public static final int fab_transformation_scrim_behavior = 0x7f110461;
    public static final int fab_transformation_sheet_behavior = 0x7f110462;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f1104df;
    public static final int icon_content_description = 0x7f1104f4;
    /**
     * The module_image_editor_ entries run from 0x7f11062a through 0x7f11063a with no gap once the
     * statically assigned entry is counted. That entry takes 0x7f110638, between label_text at
     * 0x7f110637 and msg_save_image_to_share at 0x7f110639.
     */
    public static final int module_image_editor_app_intent_name = 0x7f11062a;
    public static final int module_image_editor_label_adjust = 0x7f11062b;
    public static final int module_image_editor_label_arrow = 0x7f11062c;
    public static final int module_image_editor_label_brush = 0x7f11062d;
    public static final int module_image_editor_label_emoji = 0x7f11062e;
    public static final int module_image_editor_label_eraser = 0x7f11062f;
    public static final int module_image_editor_label_eraser_mode = 0x7f110630;
    public static final int module_image_editor_label_filter = 0x7f110631;
    public static final int module_image_editor_label_line = 0x7f110632;
    public static final int module_image_editor_label_oval = 0x7f110633;
    public static final int module_image_editor_label_rectangle = 0x7f110634;
    public static final int module_image_editor_label_shape = 0x7f110635;
    public static final int module_image_editor_label_sticker = 0x7f110636;
    public static final int module_image_editor_label_text = 0x7f110637;
    /**
     * Declared as a blank final, so unlike its neighbours it is not a compile-time constant.
     * Readers fetch it from this class at run time instead of inlining it, and it cannot serve as
     * a switch case label or an annotation value. Java's definite-assignment rules require the
     * static block below to set it exactly once.
     */
    public static final int module_image_editor_msg_save_image;
    public static final int module_image_editor_msg_save_image_to_share = 0x7f110639;
    public static final int module_image_editor_msg_share_image = 0x7f11063a;
    /**
     * The mtrl_ entries do not form one run: 0x7f110643 is skipped between
     * mtrl_chip_close_icon_content_description and mtrl_exceed_max_badge_number_suffix. The
     * mtrl_picker_ entries from 0x7f110645 to 0x7f110663 are contiguous.
     */
    public static final int mtrl_badge_numberless_content_description = 0x7f110641;
    public static final int mtrl_chip_close_icon_content_description = 0x7f110642;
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
    /**
     * The password_ and path_ entries continue without a gap from 0x7f110687 to 0x7f11068b.
     */
    public static final int password_toggle_content_description = 0x7f110687;
    public static final int path_password_eye = 0x7f110688;
    public static final int path_password_eye_mask_strike_through = 0x7f110689;
    public static final int path_password_eye_mask_visible = 0x7f11068a;
    public static final int path_password_strike_through = 0x7f11068b;
    public static final int search_menu_title = 0x7f110764;
    /**
     * Holds the highest value in the class, 0x7f1107a4, so the ascending order holds to the last
     * field.
     */
    public static final int status_bar_notification_info_overflow = 0x7f1107a4;

    static {
        // This is the only assignment of module_image_editor_msg_save_image. It runs once at class
        // initialization, after the field initializers above, and removing it would stop
        // compilation because a static final field must be definitely assigned.
        module_image_editor_msg_save_image = 0x7f110638;
    }
}
