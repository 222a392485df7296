/*
 * Holds int identifiers for integer entries as public static final constants that callers read by
 * name. Like any compile-time constant they are inlined into the classes that use them, so those
 * classes must be recompiled when a value here changes. The numbers rise by one in name order no
 * matter what the name describes: config_animTime is 2131427333, just one above
 * cancel_button_image_alpha at 2131427332.
 */
package app.res3;

public final class IntegerRes {
    /**
     * Lowest value in the class; the sequence runs without a break from here to
     * mtrl_tab_indicator_anim_duration_ms at 2131427358.
     */
    public static final int abc_config_activityDefaultDur = 2131427328;
    public static final int abc_config_activityShortDur = 2131427329;
    public static final int app_bar_elevation_anim_duration = 2131427330;
    public static final int bottom_sheet_slide_duration = 2131427331;
    public static final int cancel_button_image_alpha = 2131427332;
    public static final int config_animTime = 2131427333;
    public static final int config_animTime_call_phone = 2131427334;
    public static final int config_tooltipAnimTime = 2131427335;
    public static final int design_snackbar_text_max_lines = 2131427336;
    public static final int design_tab_indicator_anim_duration_ms = 2131427337;
    public static final int exo_media_button_opacity_percentage_disabled = 2131427338;
    public static final int exo_media_button_opacity_percentage_enabled = 2131427339;
    public static final int google_play_services_version = 2131427340;
    public static final int hide_password_duration = 2131427341;
    public static final int material_motion_duration_long_1 = 2131427342;
    public static final int material_motion_duration_long_2 = 2131427343;
    public static final int material_motion_duration_medium_1 = 2131427344;
    public static final int material_motion_duration_medium_2 = 2131427345;
    public static final int material_motion_duration_short_1 = 2131427346;
    public static final int material_motion_duration_short_2 = 2131427347;
    public static final int material_motion_path = 2131427348;
    public static final int mtrl_badge_max_character_count = 2131427349;
    public static final int mtrl_btn_anim_delay_ms = 2131427350;
    public static final int mtrl_btn_anim_duration_ms = 2131427351;
    public static final int mtrl_calendar_header_orientation = 2131427352;
    public static final int mtrl_calendar_selection_text_lines = 2131427353;
    public static final int mtrl_calendar_year_selector_span = 2131427354;
    public static final int mtrl_card_anim_delay_ms = 2131427355;
    public static final int mtrl_card_anim_duration_ms = 2131427356;
    public static final int mtrl_chip_anim_duration = 2131427357;
    public static final int mtrl_tab_indicator_anim_duration_ms = 2131427358;
    /**
     * Jumps from 2131427358 to 2131427361, so 2131427359 and 2131427360 belong to no constant
     * here.
     */
    public static final int show_password_duration = 2131427361;
    public static final int status_bar_notification_info_maxnum = 2131427362;
    /**
     * Highest value in the class, one above status_bar_notification_info_maxnum.
     */
    public static final int validate_code_length = 2131427363;
}
