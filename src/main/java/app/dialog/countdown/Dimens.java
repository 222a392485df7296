/*
 * Holds 1517 public static final int constants and nothing else: no methods, no instance fields
 * and no state that changes. The values run from 2131165184 for SW_DIMEN_WIDTH to 2131167093 for
 * tooltip_y_offset_touch. Each field is one more than the field declared before it, except at the
 * jumps noted below, so the 1517 fields spread over 1910 consecutive numbers and leave 393 of them
 * unassigned. Fields are declared in ASCII order of their names, and the values rise in that same
 * order. Every initializer is a constant expression, so each referencing class gets the literal
 * number copied in when that class is compiled.
 */
package app.dialog.countdown;

/**
 * Declared final, so it cannot be subclassed. No constructor is written, so Java provides a public
 * no-argument one, but an instance would carry nothing because every member is static. Because the
 * values strictly increase down the file, no two fields share a number. Any of them can therefore
 * appear together as case labels in one switch without a duplicate-label error.
 */
public final class Dimens {
    /**
     * Sorts first because uppercase S is 0x53 in ASCII, below lowercase a at 0x61, which starts
     * every following name. So it takes the lowest value, 2131165184. Because the constant is
     * inlined, changing 2131165184 here leaves already compiled callers holding the old number
     * until they are recompiled.
     */
    public static final int SW_DIMEN_WIDTH = 2131165184;

    /**
     * Starts a run of 81 abc_ fields with no jump, from 2131165185 here to 2131165265 at
     * abc_text_size_title_material_toolbar. For example, abc_action_bar_content_inset_with_nav is
     * 2131165186 and abc_action_bar_default_height_material is 2131165187.
     */
    public static final int abc_action_bar_content_inset_material = 2131165185;

    public static final int abc_action_bar_content_inset_with_nav = 2131165186;

    public static final int abc_action_bar_default_height_material = 2131165187;

    public static final int abc_action_bar_default_padding_end_material = 2131165188;

    public static final int abc_action_bar_default_padding_start_material = 2131165189;

    public static final int abc_action_bar_elevation_material = 2131165190;

    public static final int abc_action_bar_icon_vertical_padding_material = 2131165191;

    public static final int abc_action_bar_overflow_padding_end_material = 2131165192;

    public static final int abc_action_bar_overflow_padding_start_material = 2131165193;

    public static final int abc_action_bar_stacked_max_height = 2131165194;

    public static final int abc_action_bar_stacked_tab_max_width = 2131165195;

    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165196;

    public static final int abc_action_bar_subtitle_top_margin_material = 2131165197;

    public static final int abc_action_button_min_height_material = 2131165198;

    public static final int abc_action_button_min_width_material = 2131165199;

    public static final int abc_action_button_min_width_overflow_material = 2131165200;

    public static final int abc_alert_dialog_button_bar_height = 2131165201;

    public static final int abc_alert_dialog_button_dimen = 2131165202;

    public static final int abc_button_inset_horizontal_material = 2131165203;

    public static final int abc_button_inset_vertical_material = 2131165204;

    public static final int abc_button_padding_horizontal_material = 2131165205;

    public static final int abc_button_padding_vertical_material = 2131165206;

    public static final int abc_cascading_menus_min_smallest_width = 2131165207;

    /**
     * Mixed case inside a name follows the same byte order. Every abc_co... name here stays
     * between abc_cascading_menus_min_smallest_width (2131165207) and abc_control_corner_material
     * (2131165209), because comparing "conf" with "cont" puts f before t.
     */
    public static final int abc_config_prefDialogWidth = 2131165208;

    public static final int abc_control_corner_material = 2131165209;

    public static final int abc_control_inset_material = 2131165210;

    public static final int abc_control_padding_material = 2131165211;

    public static final int abc_dialog_corner_radius_material = 2131165212;

    public static final int abc_dialog_fixed_height_major = 2131165213;

    public static final int abc_dialog_fixed_height_minor = 2131165214;

    public static final int abc_dialog_fixed_width_major = 2131165215;

    public static final int abc_dialog_fixed_width_minor = 2131165216;

    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165217;

    public static final int abc_dialog_list_padding_top_no_title = 2131165218;

    public static final int abc_dialog_min_width_major = 2131165219;

    public static final int abc_dialog_min_width_minor = 2131165220;

    public static final int abc_dialog_padding_material = 2131165221;

    public static final int abc_dialog_padding_top_material = 2131165222;

    public static final int abc_dialog_title_divider_material = 2131165223;

    public static final int abc_disabled_alpha_material_dark = 2131165224;

    public static final int abc_disabled_alpha_material_light = 2131165225;

    public static final int abc_dropdownitem_icon_width = 2131165226;

    public static final int abc_dropdownitem_text_padding_left = 2131165227;

    public static final int abc_dropdownitem_text_padding_right = 2131165228;

    public static final int abc_edit_text_inset_bottom_material = 2131165229;

    public static final int abc_edit_text_inset_horizontal_material = 2131165230;

    public static final int abc_edit_text_inset_top_material = 2131165231;

    public static final int abc_floating_window_z = 2131165232;

    public static final int abc_list_item_height_large_material = 2131165233;

    public static final int abc_list_item_height_material = 2131165234;

    public static final int abc_list_item_height_small_material = 2131165235;

    public static final int abc_list_item_padding_horizontal_material = 2131165236;

    public static final int abc_panel_menu_list_width = 2131165237;

    public static final int abc_progress_bar_height_material = 2131165238;

    public static final int abc_search_view_preferred_height = 2131165239;

    public static final int abc_search_view_preferred_width = 2131165240;

    public static final int abc_seekbar_track_background_height_material = 2131165241;

    public static final int abc_seekbar_track_progress_height_material = 2131165242;

    public static final int abc_select_dialog_padding_start_material = 2131165243;

    public static final int abc_star_big = 2131165244;

    public static final int abc_star_medium = 2131165245;

    public static final int abc_star_small = 2131165246;

    public static final int abc_switch_padding = 2131165247;

    public static final int abc_text_size_body_1_material = 2131165248;

    public static final int abc_text_size_body_2_material = 2131165249;

    public static final int abc_text_size_button_material = 2131165250;

    public static final int abc_text_size_caption_material = 2131165251;

    public static final int abc_text_size_display_1_material = 2131165252;

    public static final int abc_text_size_display_2_material = 2131165253;

    public static final int abc_text_size_display_3_material = 2131165254;

    public static final int abc_text_size_display_4_material = 2131165255;

    public static final int abc_text_size_headline_material = 2131165256;

    public static final int abc_text_size_large_material = 2131165257;

    public static final int abc_text_size_medium_material = 2131165258;

    public static final int abc_text_size_menu_header_material = 2131165259;

    public static final int abc_text_size_menu_material = 2131165260;

    public static final int abc_text_size_small_material = 2131165261;

    public static final int abc_text_size_subhead_material = 2131165262;

    public static final int abc_text_size_subtitle_material_toolbar = 2131165263;

    public static final int abc_text_size_title_material = 2131165264;

    public static final int abc_text_size_title_material_toolbar = 2131165265;

    /**
     * Comes after abc_text_size_title_material_toolbar because the second characters differ: b in
     * abc_ sorts before c in action_. Its value, 2131165266, is one more than that field's
     * 2131165265.
     */
    public static final int action_bar_size = 2131165266;

    public static final int activity_horizontal_margin = 2131165267;

    public static final int activity_vertical_margin = 2131165268;

    public static final int alert_dialog_content_width = 2131165269;

    /**
     * Last field before the first jump. The next field, big_drawable_padding, holds 2131165272
     * rather than 2131165271.
     */
    public static final int appcompat_dialog_background_inset = 2131165270;

    /**
     * Begins the 12 big_ fields, 2131165272 through 2131165283. The number 2131165271, between
     * this and appcompat_dialog_background_inset's 2131165270, is held by no field here.
     */
    public static final int big_drawable_padding = 2131165272;

    public static final int big_height = 2131165273;

    public static final int big_margin_bottom = 2131165274;

    public static final int big_margin_left = 2131165275;

    public static final int big_margin_right = 2131165276;

    public static final int big_margin_top = 2131165277;

    public static final int big_padding_bottom = 2131165278;

    public static final int big_padding_left = 2131165279;

    public static final int big_padding_right = 2131165280;

    public static final int big_padding_top = 2131165281;

    public static final int big_red_dot_height = 2131165282;

    public static final int big_width = 2131165283;

    /**
     * Jumps from big_width's 2131165283 to 2131165302. The 18 numbers 2131165284 through
     * 2131165301 are assigned to no field here, so code that steps by one from big_width would
     * land on a number with no name in this class.
     */
    public static final int buttons_bar_button_margin = 2131165302;

    public static final int buttons_bar_button_three_margin = 2131165303;

    public static final int buttons_bar_button_two_margin = 2131165304;

    public static final int buttons_bar_padding_left_right = 2131165305;

    public static final int buttons_bar_padding_top_bottom = 2131165306;

    public static final int cardview_compat_inset_shadow = 2131165307;

    public static final int cardview_default_elevation = 2131165308;

    public static final int cardview_default_radius = 2131165309;

    /**
     * Last of a consecutive run: buttons_bar_button_margin through character_red_dot_height take
     * 2131165302 to 2131165310 with no jump.
     */
    public static final int character_red_dot_height = 2131165310;

    /**
     * Starts 19 common_dialog_ fields on consecutive numbers, 2131165350 through 2131165368. The
     * 39 numbers 2131165311 to 2131165349, between character_red_dot_height and this field, are
     * unassigned.
     */
    public static final int common_dialog_btn_corners_radius = 2131165350;

    public static final int common_dialog_btn_height = 2131165351;

    public static final int common_dialog_btn_textSize = 2131165352;

    public static final int common_dialog_btn_top_divider_height = 2131165353;

    public static final int common_dialog_content_bottom_space = 2131165354;

    public static final int common_dialog_content_margin_bottom = 2131165355;

    public static final int common_dialog_content_margin_top = 2131165356;

    public static final int common_dialog_content_textSize = 2131165357;

    public static final int common_dialog_content_top_space = 2131165358;

    public static final int common_dialog_image_hight = 2131165359;

    public static final int common_dialog_image_width = 2131165360;

    public static final int common_dialog_left_right_space = 2131165361;

    public static final int common_dialog_root_width = 2131165362;

    public static final int common_dialog_title_bottom_large_space = 2131165363;

    public static final int common_dialog_title_bottom_shadow_divider_height = 2131165364;

    public static final int common_dialog_title_bottom_small_space = 2131165365;

    public static final int common_dialog_title_root_height = 2131165366;

    public static final int common_dialog_title_textSize = 2131165367;

    public static final int common_dialog_title_top_space = 2131165368;

    /**
     * Starts seven compat_ fields, 2131165369 through 2131165375. They continue straight on from
     * common_dialog_title_top_space at 2131165368 because "comm" sorts before "comp".
     */
    public static final int compat_button_inset_horizontal_material = 2131165369;

    public static final int compat_button_inset_vertical_material = 2131165370;

    public static final int compat_button_padding_horizontal_material = 2131165371;

    public static final int compat_button_padding_vertical_material = 2131165372;

    public static final int compat_control_corner_material = 2131165373;

    public static final int compat_notification_large_icon_max_height = 2131165374;

    public static final int compat_notification_large_icon_max_width = 2131165375;

    /**
     * The largest single jump in the class. compat_notification_large_icon_max_width ends at
     * 2131165375, and this field is 2131165441, so the 65 numbers 2131165376 to 2131165440 belong
     * to no field here.
     */
    public static final int default_dimension = 2131165441;

    /**
     * Starts 46 design_ fields spread over 2131165459 to 2131165505. The 17 numbers 2131165442 to
     * 2131165458, between default_dimension and this field, are unassigned.
     */
    public static final int design_appbar_elevation = 2131165459;

    public static final int design_bottom_navigation_active_item_max_width = 2131165460;

    public static final int design_bottom_navigation_active_item_min_width = 2131165461;

    public static final int design_bottom_navigation_active_text_size = 2131165462;

    public static final int design_bottom_navigation_elevation = 2131165463;

    public static final int design_bottom_navigation_height = 2131165464;

    public static final int design_bottom_navigation_icon_size = 2131165465;

    public static final int design_bottom_navigation_item_max_width = 2131165466;

    public static final int design_bottom_navigation_item_min_width = 2131165467;

    /**
     * Holds 2131165469, two above design_bottom_navigation_item_min_width's 2131165467. The number
     * 2131165468 is the only unassigned value inside the design_ run.
     */
    public static final int design_bottom_navigation_margin = 2131165469;

    public static final int design_bottom_navigation_shadow_height = 2131165470;

    public static final int design_bottom_navigation_text_size = 2131165471;

    public static final int design_bottom_sheet_elevation = 2131165472;

    public static final int design_bottom_sheet_modal_elevation = 2131165473;

    public static final int design_bottom_sheet_peek_height_min = 2131165474;

    public static final int design_fab_border_width = 2131165475;

    public static final int design_fab_elevation = 2131165476;

    public static final int design_fab_image_size = 2131165477;

    public static final int design_fab_size_mini = 2131165478;

    public static final int design_fab_size_normal = 2131165479;

    public static final int design_fab_translation_z_hovered_focused = 2131165480;

    public static final int design_fab_translation_z_pressed = 2131165481;

    public static final int design_navigation_elevation = 2131165482;

    public static final int design_navigation_icon_padding = 2131165483;

    public static final int design_navigation_icon_size = 2131165484;

    public static final int design_navigation_item_horizontal_padding = 2131165485;

    public static final int design_navigation_item_icon_padding = 2131165486;

    public static final int design_navigation_max_width = 2131165487;

    public static final int design_navigation_padding_bottom = 2131165488;

    public static final int design_navigation_separator_vertical_padding = 2131165489;

    public static final int design_snackbar_action_inline_max_width = 2131165490;

    public static final int design_snackbar_action_text_color_alpha = 2131165491;

    public static final int design_snackbar_background_corner_radius = 2131165492;

    public static final int design_snackbar_elevation = 2131165493;

    public static final int design_snackbar_extra_spacing_horizontal = 2131165494;

    public static final int design_snackbar_max_width = 2131165495;

    public static final int design_snackbar_min_width = 2131165496;

    public static final int design_snackbar_padding_horizontal = 2131165497;

    public static final int design_snackbar_padding_vertical = 2131165498;

    public static final int design_snackbar_padding_vertical_2lines = 2131165499;

    public static final int design_snackbar_text_size = 2131165500;

    public static final int design_tab_max_width = 2131165501;

    public static final int design_tab_scrollable_min_width = 2131165502;

    public static final int design_tab_text_size = 2131165503;

    public static final int design_tab_text_size_2line = 2131165504;

    /**
     * Last design_ field at 2131165505. The next name starts with "di", and e sorts before i, so
     * the dialog_ fields follow with no jump.
     */
    public static final int design_textinput_caption_translate_y = 2131165505;

    public static final int dialog_cancel_normal_margin_top = 2131165506;

    public static final int dialog_zzcmd_title_height = 2131165507;

    public static final int disabled_alpha_material_dark = 2131165508;

    public static final int disabled_alpha_material_light = 2131165509;

    /**
     * First of 831 dp fields, which fill 2131165510 through 2131166341 with a single unassigned
     * number. The digits in the name are not the value: dp0 holds 2131165510, not zero. The names
     * are whole numbers 0 to 375, a _5 form for each whole number 10 to 374, and _1 to _9 forms
     * for each whole number 0 to 9.
     */
    public static final int dp0 = 2131165510;

    /**
     * dp0_1 through dp0_9 take 2131165511 to 2131165519, directly after dp0, because dp0 is a
     * prefix of each of them and a prefix sorts first.
     */
    public static final int dp0_1 = 2131165511;

    public static final int dp0_2 = 2131165512;

    public static final int dp0_3 = 2131165513;

    public static final int dp0_4 = 2131165514;

    public static final int dp0_5 = 2131165515;

    public static final int dp0_6 = 2131165516;

    public static final int dp0_7 = 2131165517;

    public static final int dp0_8 = 2131165518;

    public static final int dp0_9 = 2131165519;

    /**
     * Holds 2131165520 and comes after dp0_9 because, at the third character, 1 sorts above 0. It
     * is followed at once by dp10, not dp1_1, because digits sort before the underscore.
     */
    public static final int dp1 = 2131165520;

    /**
     * Holds 2131165521. dp100 follows at 2131165522, before dp10_5 and dp11, because after the
     * shared "dp10" a digit 0 sorts ahead of both an underscore and the digit 1.
     */
    public static final int dp10 = 2131165521;

    /**
     * dp100 through dp109_5 form 20 fields on 2131165522 to 2131165541. All of them sit between
     * dp10 and dp10_5.
     */
    public static final int dp100 = 2131165522;

    public static final int dp100_5 = 2131165523;

    public static final int dp101 = 2131165524;

    public static final int dp101_5 = 2131165525;

    public static final int dp102 = 2131165526;

    public static final int dp102_5 = 2131165527;

    public static final int dp103 = 2131165528;

    public static final int dp103_5 = 2131165529;

    public static final int dp104 = 2131165530;

    public static final int dp104_5 = 2131165531;

    public static final int dp105 = 2131165532;

    public static final int dp105_5 = 2131165533;

    public static final int dp106 = 2131165534;

    public static final int dp106_5 = 2131165535;

    public static final int dp107 = 2131165536;

    public static final int dp107_5 = 2131165537;

    public static final int dp108 = 2131165538;

    public static final int dp108_5 = 2131165539;

    public static final int dp109 = 2131165540;

    public static final int dp109_5 = 2131165541;

    /**
     * Placed after dp109_5 (2131165541) rather than next to dp10, because '_' is 0x5F in ASCII and
     * sorts after every digit (0x30 to 0x39). Its value is 2131165542, and dp11 follows at
     * 2131165543.
     */
    public static final int dp10_5 = 2131165542;

    /**
     * Holds 2131165543, and dp110 through dp119_5 follow on 2131165544 to 2131165563. This is the
     * same pattern as dp10: each two-digit whole number is followed by its twenty three-digit
     * neighbours before its own _5 form.
     */
    public static final int dp11 = 2131165543;

    public static final int dp110 = 2131165544;

    public static final int dp110_5 = 2131165545;

    public static final int dp111 = 2131165546;

    public static final int dp111_5 = 2131165547;

    public static final int dp112 = 2131165548;

    public static final int dp112_5 = 2131165549;

    public static final int dp113 = 2131165550;

    public static final int dp113_5 = 2131165551;

    public static final int dp114 = 2131165552;

    public static final int dp114_5 = 2131165553;

    public static final int dp115 = 2131165554;

    public static final int dp115_5 = 2131165555;

    public static final int dp116 = 2131165556;

    public static final int dp116_5 = 2131165557;

    public static final int dp117 = 2131165558;

    public static final int dp117_5 = 2131165559;

    public static final int dp118 = 2131165560;

    public static final int dp118_5 = 2131165561;

    public static final int dp119 = 2131165562;

    public static final int dp119_5 = 2131165563;

    /**
     * dp11_5 holds 2131165564 and closes the dp11 group. dp12 starts the next group at 2131165565.
     */
    public static final int dp11_5 = 2131165564;

    public static final int dp12 = 2131165565;

    public static final int dp120 = 2131165566;

    public static final int dp120_5 = 2131165567;

    public static final int dp121 = 2131165568;

    public static final int dp121_5 = 2131165569;

    public static final int dp122 = 2131165570;

    public static final int dp122_5 = 2131165571;

    public static final int dp123 = 2131165572;

    public static final int dp123_5 = 2131165573;

    public static final int dp124 = 2131165574;

    public static final int dp124_5 = 2131165575;

    public static final int dp125 = 2131165576;

    public static final int dp125_5 = 2131165577;

    public static final int dp126 = 2131165578;

    public static final int dp126_5 = 2131165579;

    public static final int dp127 = 2131165580;

    public static final int dp127_5 = 2131165581;

    public static final int dp128 = 2131165582;

    public static final int dp128_5 = 2131165583;

    public static final int dp129 = 2131165584;

    public static final int dp129_5 = 2131165585;

    public static final int dp12_5 = 2131165586;

    public static final int dp13 = 2131165587;

    public static final int dp130 = 2131165588;

    public static final int dp130_5 = 2131165589;

    public static final int dp131 = 2131165590;

    public static final int dp131_5 = 2131165591;

    public static final int dp132 = 2131165592;

    public static final int dp132_5 = 2131165593;

    public static final int dp133 = 2131165594;

    public static final int dp133_5 = 2131165595;

    public static final int dp134 = 2131165596;

    public static final int dp134_5 = 2131165597;

    public static final int dp135 = 2131165598;

    public static final int dp135_5 = 2131165599;

    public static final int dp136 = 2131165600;

    public static final int dp136_5 = 2131165601;

    public static final int dp137 = 2131165602;

    public static final int dp137_5 = 2131165603;

    public static final int dp138 = 2131165604;

    public static final int dp138_5 = 2131165605;

    public static final int dp139 = 2131165606;

    public static final int dp139_5 = 2131165607;

    public static final int dp13_5 = 2131165608;

    public static final int dp14 = 2131165609;

    public static final int dp140 = 2131165610;

    public static final int dp140_5 = 2131165611;

    public static final int dp141 = 2131165612;

    public static final int dp141_5 = 2131165613;

    public static final int dp142 = 2131165614;

    public static final int dp142_5 = 2131165615;

    public static final int dp143 = 2131165616;

    public static final int dp143_5 = 2131165617;

    public static final int dp144 = 2131165618;

    public static final int dp144_5 = 2131165619;

    public static final int dp145 = 2131165620;

    public static final int dp145_5 = 2131165621;

    public static final int dp146 = 2131165622;

    public static final int dp146_5 = 2131165623;

    public static final int dp147 = 2131165624;

    public static final int dp147_5 = 2131165625;

    public static final int dp148 = 2131165626;

    public static final int dp148_5 = 2131165627;

    public static final int dp149 = 2131165628;

    public static final int dp149_5 = 2131165629;

    public static final int dp14_5 = 2131165630;

    public static final int dp15 = 2131165631;

    public static final int dp150 = 2131165632;

    public static final int dp150_5 = 2131165633;

    public static final int dp151 = 2131165634;

    public static final int dp151_5 = 2131165635;

    public static final int dp152 = 2131165636;

    public static final int dp152_5 = 2131165637;

    public static final int dp153 = 2131165638;

    public static final int dp153_5 = 2131165639;

    public static final int dp154 = 2131165640;

    public static final int dp154_5 = 2131165641;

    public static final int dp155 = 2131165642;

    public static final int dp155_5 = 2131165643;

    public static final int dp156 = 2131165644;

    public static final int dp156_5 = 2131165645;

    public static final int dp157 = 2131165646;

    public static final int dp157_5 = 2131165647;

    public static final int dp158 = 2131165648;

    public static final int dp158_5 = 2131165649;

    public static final int dp159 = 2131165650;

    public static final int dp159_5 = 2131165651;

    public static final int dp15_5 = 2131165652;

    public static final int dp16 = 2131165653;

    public static final int dp160 = 2131165654;

    public static final int dp160_5 = 2131165655;

    public static final int dp161 = 2131165656;

    public static final int dp161_5 = 2131165657;

    public static final int dp162 = 2131165658;

    public static final int dp162_5 = 2131165659;

    public static final int dp163 = 2131165660;

    public static final int dp163_5 = 2131165661;

    public static final int dp164 = 2131165662;

    public static final int dp164_5 = 2131165663;

    public static final int dp165 = 2131165664;

    public static final int dp165_5 = 2131165665;

    public static final int dp166 = 2131165666;

    public static final int dp166_5 = 2131165667;

    public static final int dp167 = 2131165668;

    public static final int dp167_5 = 2131165669;

    public static final int dp168 = 2131165670;

    public static final int dp168_5 = 2131165671;

    public static final int dp169 = 2131165672;

    public static final int dp169_5 = 2131165673;

    public static final int dp16_5 = 2131165674;

    public static final int dp17 = 2131165675;

    public static final int dp170 = 2131165676;

    public static final int dp170_5 = 2131165677;

    public static final int dp171 = 2131165678;

    public static final int dp171_5 = 2131165679;

    public static final int dp172 = 2131165680;

    public static final int dp172_5 = 2131165681;

    public static final int dp173 = 2131165682;

    public static final int dp173_5 = 2131165683;

    public static final int dp174 = 2131165684;

    public static final int dp174_5 = 2131165685;

    public static final int dp175 = 2131165686;

    public static final int dp175_5 = 2131165687;

    public static final int dp176 = 2131165688;

    public static final int dp176_5 = 2131165689;

    public static final int dp177 = 2131165690;

    public static final int dp177_5 = 2131165691;

    public static final int dp178 = 2131165692;

    public static final int dp178_5 = 2131165693;

    public static final int dp179 = 2131165694;

    public static final int dp179_5 = 2131165695;

    public static final int dp17_5 = 2131165696;

    public static final int dp18 = 2131165697;

    public static final int dp180 = 2131165698;

    public static final int dp180_5 = 2131165699;

    public static final int dp181 = 2131165700;

    public static final int dp181_5 = 2131165701;

    public static final int dp182 = 2131165702;

    public static final int dp182_5 = 2131165703;

    public static final int dp183 = 2131165704;

    public static final int dp183_5 = 2131165705;

    public static final int dp184 = 2131165706;

    public static final int dp184_5 = 2131165707;

    public static final int dp185 = 2131165708;

    public static final int dp185_5 = 2131165709;

    public static final int dp186 = 2131165710;

    public static final int dp186_5 = 2131165711;

    public static final int dp187 = 2131165712;

    public static final int dp187_5 = 2131165713;

    public static final int dp188 = 2131165714;

    public static final int dp188_5 = 2131165715;

    public static final int dp189 = 2131165716;

    public static final int dp189_5 = 2131165717;

    public static final int dp18_5 = 2131165718;

    public static final int dp19 = 2131165719;

    public static final int dp190 = 2131165720;

    public static final int dp190_5 = 2131165721;

    public static final int dp191 = 2131165722;

    public static final int dp191_5 = 2131165723;

    public static final int dp192 = 2131165724;

    public static final int dp192_5 = 2131165725;

    public static final int dp193 = 2131165726;

    public static final int dp193_5 = 2131165727;

    public static final int dp194 = 2131165728;

    public static final int dp194_5 = 2131165729;

    public static final int dp195 = 2131165730;

    public static final int dp195_5 = 2131165731;

    public static final int dp196 = 2131165732;

    public static final int dp196_5 = 2131165733;

    public static final int dp197 = 2131165734;

    public static final int dp197_5 = 2131165735;

    public static final int dp198 = 2131165736;

    public static final int dp198_5 = 2131165737;

    public static final int dp199 = 2131165738;

    public static final int dp199_5 = 2131165739;

    public static final int dp19_5 = 2131165740;

    /**
     * dp1_1 through dp1_9 take 2131165741 to 2131165749. They come after dp19_5 (2131165740) for
     * the same underscore-after-digit reason, far from dp1 at 2131165520.
     */
    public static final int dp1_1 = 2131165741;

    public static final int dp1_2 = 2131165742;

    public static final int dp1_3 = 2131165743;

    public static final int dp1_4 = 2131165744;

    public static final int dp1_5 = 2131165745;

    public static final int dp1_6 = 2131165746;

    public static final int dp1_7 = 2131165747;

    public static final int dp1_8 = 2131165748;

    public static final int dp1_9 = 2131165749;

    /**
     * Holds 2131165750, one above dp1_9. The dp2 group then repeats the layout seen under dp1:
     * dp20, dp200 to dp209_5, dp20_5, and so on.
     */
    public static final int dp2 = 2131165750;

    public static final int dp20 = 2131165751;

    public static final int dp200 = 2131165752;

    public static final int dp200_5 = 2131165753;

    public static final int dp201 = 2131165754;

    public static final int dp201_5 = 2131165755;

    public static final int dp202 = 2131165756;

    public static final int dp202_5 = 2131165757;

    public static final int dp203 = 2131165758;

    public static final int dp203_5 = 2131165759;

    public static final int dp204 = 2131165760;

    public static final int dp204_5 = 2131165761;

    public static final int dp205 = 2131165762;

    public static final int dp205_5 = 2131165763;

    public static final int dp206 = 2131165764;

    public static final int dp206_5 = 2131165765;

    public static final int dp207 = 2131165766;

    public static final int dp207_5 = 2131165767;

    public static final int dp208 = 2131165768;

    public static final int dp208_5 = 2131165769;

    public static final int dp209 = 2131165770;

    public static final int dp209_5 = 2131165771;

    public static final int dp20_5 = 2131165772;

    public static final int dp21 = 2131165773;

    public static final int dp210 = 2131165774;

    public static final int dp210_5 = 2131165775;

    public static final int dp211 = 2131165776;

    public static final int dp211_5 = 2131165777;

    public static final int dp212 = 2131165778;

    public static final int dp212_5 = 2131165779;

    public static final int dp213 = 2131165780;

    public static final int dp213_5 = 2131165781;

    public static final int dp214 = 2131165782;

    public static final int dp214_5 = 2131165783;

    public static final int dp215 = 2131165784;

    public static final int dp215_5 = 2131165785;

    public static final int dp216 = 2131165786;

    public static final int dp216_5 = 2131165787;

    public static final int dp217 = 2131165788;

    public static final int dp217_5 = 2131165789;

    public static final int dp218 = 2131165790;

    public static final int dp218_5 = 2131165791;

    public static final int dp219 = 2131165792;

    public static final int dp219_5 = 2131165793;

    public static final int dp21_5 = 2131165794;

    public static final int dp22 = 2131165795;

    public static final int dp220 = 2131165796;

    public static final int dp220_5 = 2131165797;

    public static final int dp221 = 2131165798;

    public static final int dp221_5 = 2131165799;

    public static final int dp222 = 2131165800;

    public static final int dp222_5 = 2131165801;

    public static final int dp223 = 2131165802;

    public static final int dp223_5 = 2131165803;

    public static final int dp224 = 2131165804;

    public static final int dp224_5 = 2131165805;

    public static final int dp225 = 2131165806;

    public static final int dp225_5 = 2131165807;

    public static final int dp226 = 2131165808;

    public static final int dp226_5 = 2131165809;

    public static final int dp227 = 2131165810;

    public static final int dp227_5 = 2131165811;

    public static final int dp228 = 2131165812;

    public static final int dp228_5 = 2131165813;

    public static final int dp229 = 2131165814;

    public static final int dp229_5 = 2131165815;

    public static final int dp22_5 = 2131165816;

    public static final int dp23 = 2131165817;

    public static final int dp230 = 2131165818;

    public static final int dp230_5 = 2131165819;

    public static final int dp231 = 2131165820;

    public static final int dp231_5 = 2131165821;

    public static final int dp232 = 2131165822;

    public static final int dp232_5 = 2131165823;

    public static final int dp233 = 2131165824;

    public static final int dp233_5 = 2131165825;

    public static final int dp234 = 2131165826;

    public static final int dp234_5 = 2131165827;

    public static final int dp235 = 2131165828;

    public static final int dp235_5 = 2131165829;

    public static final int dp236 = 2131165830;

    public static final int dp236_5 = 2131165831;

    public static final int dp237 = 2131165832;

    public static final int dp237_5 = 2131165833;

    public static final int dp238 = 2131165834;

    public static final int dp238_5 = 2131165835;

    public static final int dp239 = 2131165836;

    public static final int dp239_5 = 2131165837;

    public static final int dp23_5 = 2131165838;

    public static final int dp24 = 2131165839;

    public static final int dp240 = 2131165840;

    public static final int dp240_5 = 2131165841;

    public static final int dp241 = 2131165842;

    public static final int dp241_5 = 2131165843;

    public static final int dp242 = 2131165844;

    public static final int dp242_5 = 2131165845;

    public static final int dp243 = 2131165846;

    public static final int dp243_5 = 2131165847;

    public static final int dp244 = 2131165848;

    public static final int dp244_5 = 2131165849;

    public static final int dp245 = 2131165850;

    public static final int dp245_5 = 2131165851;

    public static final int dp246 = 2131165852;

    public static final int dp246_5 = 2131165853;

    public static final int dp247 = 2131165854;

    public static final int dp247_5 = 2131165855;

    public static final int dp248 = 2131165856;

    public static final int dp248_5 = 2131165857;

    public static final int dp249 = 2131165858;

    public static final int dp249_5 = 2131165859;

    public static final int dp24_5 = 2131165860;

    public static final int dp25 = 2131165861;

    public static final int dp250 = 2131165862;

    public static final int dp250_5 = 2131165863;

    public static final int dp251 = 2131165864;

    public static final int dp251_5 = 2131165865;

    public static final int dp252 = 2131165866;

    public static final int dp252_5 = 2131165867;

    public static final int dp253 = 2131165868;

    public static final int dp253_5 = 2131165869;

    public static final int dp254 = 2131165870;

    public static final int dp254_5 = 2131165871;

    public static final int dp255 = 2131165872;

    public static final int dp255_5 = 2131165873;

    public static final int dp256 = 2131165874;

    public static final int dp256_5 = 2131165875;

    public static final int dp257 = 2131165876;

    public static final int dp257_5 = 2131165877;

    public static final int dp258 = 2131165878;

    public static final int dp258_5 = 2131165879;

    public static final int dp259 = 2131165880;

    public static final int dp259_5 = 2131165881;

    public static final int dp25_5 = 2131165882;

    public static final int dp26 = 2131165883;

    public static final int dp260 = 2131165884;

    public static final int dp260_5 = 2131165885;

    public static final int dp261 = 2131165886;

    public static final int dp261_5 = 2131165887;

    public static final int dp262 = 2131165888;

    public static final int dp262_5 = 2131165889;

    public static final int dp263 = 2131165890;

    public static final int dp263_5 = 2131165891;

    public static final int dp264 = 2131165892;

    public static final int dp264_5 = 2131165893;

    public static final int dp265 = 2131165894;

    public static final int dp265_5 = 2131165895;

    public static final int dp266 = 2131165896;

    public static final int dp266_5 = 2131165897;

    public static final int dp267 = 2131165898;

    public static final int dp267_5 = 2131165899;

    public static final int dp268 = 2131165900;

    public static final int dp268_5 = 2131165901;

    public static final int dp269 = 2131165902;

    public static final int dp269_5 = 2131165903;

    public static final int dp26_5 = 2131165904;

    public static final int dp27 = 2131165905;

    public static final int dp270 = 2131165906;

    public static final int dp270_5 = 2131165907;

    public static final int dp271 = 2131165908;

    public static final int dp271_5 = 2131165909;

    public static final int dp272 = 2131165910;

    public static final int dp272_5 = 2131165911;

    public static final int dp273 = 2131165912;

    public static final int dp273_5 = 2131165913;

    public static final int dp274 = 2131165914;

    public static final int dp274_5 = 2131165915;

    public static final int dp275 = 2131165916;

    public static final int dp275_5 = 2131165917;

    public static final int dp276 = 2131165918;

    public static final int dp276_5 = 2131165919;

    public static final int dp277 = 2131165920;

    public static final int dp277_5 = 2131165921;

    public static final int dp278 = 2131165922;

    public static final int dp278_5 = 2131165923;

    public static final int dp279 = 2131165924;

    public static final int dp279_5 = 2131165925;

    public static final int dp27_5 = 2131165926;

    public static final int dp28 = 2131165927;

    public static final int dp280 = 2131165928;

    public static final int dp280_5 = 2131165929;

    public static final int dp281 = 2131165930;

    public static final int dp281_5 = 2131165931;

    public static final int dp282 = 2131165932;

    public static final int dp282_5 = 2131165933;

    public static final int dp283 = 2131165934;

    public static final int dp283_5 = 2131165935;

    public static final int dp284 = 2131165936;

    public static final int dp284_5 = 2131165937;

    public static final int dp285 = 2131165938;

    public static final int dp285_5 = 2131165939;

    public static final int dp286 = 2131165940;

    public static final int dp286_5 = 2131165941;

    public static final int dp287 = 2131165942;

    public static final int dp287_5 = 2131165943;

    public static final int dp288 = 2131165944;

    public static final int dp288_5 = 2131165945;

    public static final int dp289 = 2131165946;

    public static final int dp289_5 = 2131165947;

    public static final int dp28_5 = 2131165948;

    public static final int dp29 = 2131165949;

    public static final int dp290 = 2131165950;

    public static final int dp290_5 = 2131165951;

    public static final int dp291 = 2131165952;

    public static final int dp291_5 = 2131165953;

    public static final int dp292 = 2131165954;

    public static final int dp292_5 = 2131165955;

    public static final int dp293 = 2131165956;

    public static final int dp293_5 = 2131165957;

    public static final int dp294 = 2131165958;

    public static final int dp294_5 = 2131165959;

    public static final int dp295 = 2131165960;

    public static final int dp295_5 = 2131165961;

    public static final int dp296 = 2131165962;

    public static final int dp296_5 = 2131165963;

    public static final int dp297 = 2131165964;

    public static final int dp297_5 = 2131165965;

    public static final int dp298 = 2131165966;

    public static final int dp298_5 = 2131165967;

    public static final int dp299 = 2131165968;

    public static final int dp299_5 = 2131165969;

    public static final int dp29_5 = 2131165970;

    /**
     * dp2_1 through dp2_9 take 2131165971 to 2131165979, placed after dp29_5 at 2131165970.
     */
    public static final int dp2_1 = 2131165971;

    public static final int dp2_2 = 2131165972;

    public static final int dp2_3 = 2131165973;

    public static final int dp2_4 = 2131165974;

    public static final int dp2_5 = 2131165975;

    public static final int dp2_6 = 2131165976;

    public static final int dp2_7 = 2131165977;

    public static final int dp2_8 = 2131165978;

    public static final int dp2_9 = 2131165979;

    public static final int dp3 = 2131165980;

    public static final int dp30 = 2131165981;

    public static final int dp300 = 2131165982;

    public static final int dp300_5 = 2131165983;

    public static final int dp301 = 2131165984;

    public static final int dp301_5 = 2131165985;

    public static final int dp302 = 2131165986;

    public static final int dp302_5 = 2131165987;

    public static final int dp303 = 2131165988;

    public static final int dp303_5 = 2131165989;

    public static final int dp304 = 2131165990;

    public static final int dp304_5 = 2131165991;

    public static final int dp305 = 2131165992;

    public static final int dp305_5 = 2131165993;

    public static final int dp306 = 2131165994;

    public static final int dp306_5 = 2131165995;

    public static final int dp307 = 2131165996;

    public static final int dp307_5 = 2131165997;

    public static final int dp308 = 2131165998;

    public static final int dp308_5 = 2131165999;

    public static final int dp309 = 2131166000;

    public static final int dp309_5 = 2131166001;

    public static final int dp30_5 = 2131166002;

    public static final int dp31 = 2131166003;

    public static final int dp310 = 2131166004;

    public static final int dp310_5 = 2131166005;

    public static final int dp311 = 2131166006;

    public static final int dp311_5 = 2131166007;

    public static final int dp312 = 2131166008;

    public static final int dp312_5 = 2131166009;

    public static final int dp313 = 2131166010;

    public static final int dp313_5 = 2131166011;

    public static final int dp314 = 2131166012;

    public static final int dp314_5 = 2131166013;

    public static final int dp315 = 2131166014;

    public static final int dp315_5 = 2131166015;

    public static final int dp316 = 2131166016;

    public static final int dp316_5 = 2131166017;

    public static final int dp317 = 2131166018;

    public static final int dp317_5 = 2131166019;

    public static final int dp318 = 2131166020;

    public static final int dp318_5 = 2131166021;

    public static final int dp319 = 2131166022;

    public static final int dp319_5 = 2131166023;

    public static final int dp31_5 = 2131166024;

    public static final int dp32 = 2131166025;

    public static final int dp320 = 2131166026;

    public static final int dp320_5 = 2131166027;

    public static final int dp321 = 2131166028;

    public static final int dp321_5 = 2131166029;

    public static final int dp322 = 2131166030;

    public static final int dp322_5 = 2131166031;

    public static final int dp323 = 2131166032;

    public static final int dp323_5 = 2131166033;

    public static final int dp324 = 2131166034;

    public static final int dp324_5 = 2131166035;

    public static final int dp325 = 2131166036;

    public static final int dp325_5 = 2131166037;

    public static final int dp326 = 2131166038;

    public static final int dp326_5 = 2131166039;

    public static final int dp327 = 2131166040;

    public static final int dp327_5 = 2131166041;

    public static final int dp328 = 2131166042;

    public static final int dp328_5 = 2131166043;

    public static final int dp329 = 2131166044;

    public static final int dp329_5 = 2131166045;

    public static final int dp32_5 = 2131166046;

    public static final int dp33 = 2131166047;

    public static final int dp330 = 2131166048;

    public static final int dp330_5 = 2131166049;

    public static final int dp331 = 2131166050;

    public static final int dp331_5 = 2131166051;

    public static final int dp332 = 2131166052;

    public static final int dp332_5 = 2131166053;

    public static final int dp333 = 2131166054;

    public static final int dp333_5 = 2131166055;

    public static final int dp334 = 2131166056;

    public static final int dp334_5 = 2131166057;

    public static final int dp335 = 2131166058;

    public static final int dp335_5 = 2131166059;

    public static final int dp336 = 2131166060;

    public static final int dp336_5 = 2131166061;

    public static final int dp337 = 2131166062;

    public static final int dp337_5 = 2131166063;

    public static final int dp338 = 2131166064;

    public static final int dp338_5 = 2131166065;

    public static final int dp339 = 2131166066;

    public static final int dp339_5 = 2131166067;

    public static final int dp33_5 = 2131166068;

    public static final int dp34 = 2131166069;

    public static final int dp340 = 2131166070;

    public static final int dp340_5 = 2131166071;

    public static final int dp341 = 2131166072;

    public static final int dp341_5 = 2131166073;

    public static final int dp342 = 2131166074;

    public static final int dp342_5 = 2131166075;

    public static final int dp343 = 2131166076;

    public static final int dp343_5 = 2131166077;

    public static final int dp344 = 2131166078;

    public static final int dp344_5 = 2131166079;

    public static final int dp345 = 2131166080;

    public static final int dp345_5 = 2131166081;

    public static final int dp346 = 2131166082;

    public static final int dp346_5 = 2131166083;

    public static final int dp347 = 2131166084;

    public static final int dp347_5 = 2131166085;

    public static final int dp348 = 2131166086;

    public static final int dp348_5 = 2131166087;

    public static final int dp349 = 2131166088;

    public static final int dp349_5 = 2131166089;

    public static final int dp34_5 = 2131166090;

    public static final int dp35 = 2131166091;

    public static final int dp350 = 2131166092;

    public static final int dp350_5 = 2131166093;

    public static final int dp351 = 2131166094;

    public static final int dp351_5 = 2131166095;

    public static final int dp352 = 2131166096;

    public static final int dp352_5 = 2131166097;

    public static final int dp353 = 2131166098;

    public static final int dp353_5 = 2131166099;

    public static final int dp354 = 2131166100;

    public static final int dp354_5 = 2131166101;

    public static final int dp355 = 2131166102;

    public static final int dp355_5 = 2131166103;

    public static final int dp356 = 2131166104;

    public static final int dp356_5 = 2131166105;

    public static final int dp357 = 2131166106;

    public static final int dp357_5 = 2131166107;

    public static final int dp358 = 2131166108;

    public static final int dp358_5 = 2131166109;

    public static final int dp359 = 2131166110;

    public static final int dp359_5 = 2131166111;

    public static final int dp35_5 = 2131166112;

    public static final int dp36 = 2131166113;

    public static final int dp360 = 2131166114;

    public static final int dp360_5 = 2131166115;

    public static final int dp361 = 2131166116;

    public static final int dp361_5 = 2131166117;

    public static final int dp362 = 2131166118;

    public static final int dp362_5 = 2131166119;

    public static final int dp363 = 2131166120;

    public static final int dp363_5 = 2131166121;

    public static final int dp364 = 2131166122;

    public static final int dp364_5 = 2131166123;

    public static final int dp365 = 2131166124;

    public static final int dp365_5 = 2131166125;

    public static final int dp366 = 2131166126;

    public static final int dp366_5 = 2131166127;

    public static final int dp367 = 2131166128;

    public static final int dp367_5 = 2131166129;

    public static final int dp368 = 2131166130;

    public static final int dp368_5 = 2131166131;

    public static final int dp369 = 2131166132;

    public static final int dp369_5 = 2131166133;

    public static final int dp36_5 = 2131166134;

    public static final int dp37 = 2131166135;

    public static final int dp370 = 2131166136;

    public static final int dp370_5 = 2131166137;

    public static final int dp371 = 2131166138;

    public static final int dp371_5 = 2131166139;

    public static final int dp372 = 2131166140;

    public static final int dp372_5 = 2131166141;

    public static final int dp373 = 2131166142;

    public static final int dp373_5 = 2131166143;

    public static final int dp374 = 2131166144;

    public static final int dp374_5 = 2131166145;

    /**
     * Highest whole-number dp name, holding 2131166146. The file has no dp375_5, so dp37_5 follows
     * directly at 2131166147 after dp374_5 at 2131166145.
     */
    public static final int dp375 = 2131166146;

    /**
     * Holds 2131166147. Unlike dp30 to dp36, the dp37 group has three-digit names only up to
     * dp375, so it is six fields shorter than a full group of 20.
     */
    public static final int dp37_5 = 2131166147;

    public static final int dp38 = 2131166148;

    public static final int dp38_5 = 2131166149;

    public static final int dp39 = 2131166150;

    public static final int dp39_5 = 2131166151;

    public static final int dp3_1 = 2131166152;

    public static final int dp3_2 = 2131166153;

    public static final int dp3_3 = 2131166154;

    public static final int dp3_4 = 2131166155;

    public static final int dp3_5 = 2131166156;

    public static final int dp3_6 = 2131166157;

    public static final int dp3_7 = 2131166158;

    public static final int dp3_8 = 2131166159;

    public static final int dp3_9 = 2131166160;

    /**
     * Holds 2131166161. From dp4 on, no three-digit names exist, so each group has only the whole
     * name, its _5 form and the next whole name. For example, dp40 is 2131166162, dp40_5 is
     * 2131166163 and dp41 is 2131166164.
     */
    public static final int dp4 = 2131166161;

    public static final int dp40 = 2131166162;

    public static final int dp40_5 = 2131166163;

    public static final int dp41 = 2131166164;

    public static final int dp41_5 = 2131166165;

    public static final int dp42 = 2131166166;

    public static final int dp42_5 = 2131166167;

    public static final int dp43 = 2131166168;

    public static final int dp43_5 = 2131166169;

    public static final int dp44 = 2131166170;

    public static final int dp44_5 = 2131166171;

    public static final int dp45 = 2131166172;

    public static final int dp45_5 = 2131166173;

    public static final int dp46 = 2131166174;

    public static final int dp46_5 = 2131166175;

    public static final int dp47 = 2131166176;

    public static final int dp47_5 = 2131166177;

    public static final int dp48 = 2131166178;

    public static final int dp48_5 = 2131166179;

    public static final int dp49 = 2131166180;

    public static final int dp49_5 = 2131166181;

    public static final int dp4_1 = 2131166182;

    public static final int dp4_2 = 2131166183;

    public static final int dp4_3 = 2131166184;

    public static final int dp4_4 = 2131166185;

    public static final int dp4_5 = 2131166186;

    public static final int dp4_6 = 2131166187;

    public static final int dp4_7 = 2131166188;

    public static final int dp4_8 = 2131166189;

    public static final int dp4_9 = 2131166190;

    public static final int dp5 = 2131166191;

    public static final int dp50 = 2131166192;

    public static final int dp50_5 = 2131166193;

    public static final int dp51 = 2131166194;

    public static final int dp51_5 = 2131166195;

    public static final int dp52 = 2131166196;

    public static final int dp52_5 = 2131166197;

    public static final int dp53 = 2131166198;

    public static final int dp53_5 = 2131166199;

    public static final int dp54 = 2131166200;

    public static final int dp54_5 = 2131166201;

    public static final int dp55 = 2131166202;

    public static final int dp55_5 = 2131166203;

    public static final int dp56 = 2131166204;

    public static final int dp56_5 = 2131166205;

    public static final int dp57 = 2131166206;

    public static final int dp57_5 = 2131166207;

    public static final int dp58 = 2131166208;

    public static final int dp58_5 = 2131166209;

    public static final int dp59 = 2131166210;

    public static final int dp59_5 = 2131166211;

    public static final int dp5_1 = 2131166212;

    public static final int dp5_2 = 2131166213;

    public static final int dp5_3 = 2131166214;

    public static final int dp5_4 = 2131166215;

    public static final int dp5_5 = 2131166216;

    public static final int dp5_6 = 2131166217;

    public static final int dp5_7 = 2131166218;

    public static final int dp5_8 = 2131166219;

    public static final int dp5_9 = 2131166220;

    public static final int dp6 = 2131166221;

    public static final int dp60 = 2131166222;

    public static final int dp60_5 = 2131166223;

    public static final int dp61 = 2131166224;

    public static final int dp61_5 = 2131166225;

    public static final int dp62 = 2131166226;

    public static final int dp62_5 = 2131166227;

    public static final int dp63 = 2131166228;

    public static final int dp63_5 = 2131166229;

    public static final int dp64 = 2131166230;

    public static final int dp64_5 = 2131166231;

    public static final int dp65 = 2131166232;

    public static final int dp65_5 = 2131166233;

    /**
     * Holds 2131166234. dp66_5, the next field, skips a number.
     */
    public static final int dp66 = 2131166234;

    /**
     * Holds 2131166236, two above dp66 at 2131166234. The number 2131166235 is the only unassigned
     * value inside the whole dp range, so arithmetic that assumes dp fields are evenly spaced is
     * off by one from here on.
     */
    public static final int dp66_5 = 2131166236;

    public static final int dp67 = 2131166237;

    public static final int dp67_5 = 2131166238;

    public static final int dp68 = 2131166239;

    public static final int dp68_5 = 2131166240;

    public static final int dp69 = 2131166241;

    public static final int dp69_5 = 2131166242;

    public static final int dp6_1 = 2131166243;

    public static final int dp6_2 = 2131166244;

    public static final int dp6_3 = 2131166245;

    public static final int dp6_4 = 2131166246;

    public static final int dp6_5 = 2131166247;

    public static final int dp6_6 = 2131166248;

    public static final int dp6_7 = 2131166249;

    public static final int dp6_8 = 2131166250;

    public static final int dp6_9 = 2131166251;

    public static final int dp7 = 2131166252;

    public static final int dp70 = 2131166253;

    public static final int dp70_5 = 2131166254;

    public static final int dp71 = 2131166255;

    public static final int dp71_5 = 2131166256;

    public static final int dp72 = 2131166257;

    public static final int dp72_5 = 2131166258;

    public static final int dp73 = 2131166259;

    public static final int dp73_5 = 2131166260;

    public static final int dp74 = 2131166261;

    public static final int dp74_5 = 2131166262;

    public static final int dp75 = 2131166263;

    public static final int dp75_5 = 2131166264;

    public static final int dp76 = 2131166265;

    public static final int dp76_5 = 2131166266;

    public static final int dp77 = 2131166267;

    public static final int dp77_5 = 2131166268;

    public static final int dp78 = 2131166269;

    public static final int dp78_5 = 2131166270;

    public static final int dp79 = 2131166271;

    public static final int dp79_5 = 2131166272;

    public static final int dp7_1 = 2131166273;

    public static final int dp7_2 = 2131166274;

    public static final int dp7_3 = 2131166275;

    public static final int dp7_4 = 2131166276;

    public static final int dp7_5 = 2131166277;

    public static final int dp7_6 = 2131166278;

    public static final int dp7_7 = 2131166279;

    public static final int dp7_8 = 2131166280;

    public static final int dp7_9 = 2131166281;

    public static final int dp8 = 2131166282;

    public static final int dp80 = 2131166283;

    public static final int dp80_5 = 2131166284;

    public static final int dp81 = 2131166285;

    public static final int dp81_5 = 2131166286;

    public static final int dp82 = 2131166287;

    public static final int dp82_5 = 2131166288;

    public static final int dp83 = 2131166289;

    public static final int dp83_5 = 2131166290;

    public static final int dp84 = 2131166291;

    public static final int dp84_5 = 2131166292;

    public static final int dp85 = 2131166293;

    public static final int dp85_5 = 2131166294;

    public static final int dp86 = 2131166295;

    public static final int dp86_5 = 2131166296;

    public static final int dp87 = 2131166297;

    public static final int dp87_5 = 2131166298;

    public static final int dp88 = 2131166299;

    public static final int dp88_5 = 2131166300;

    public static final int dp89 = 2131166301;

    public static final int dp89_5 = 2131166302;

    public static final int dp8_1 = 2131166303;

    public static final int dp8_2 = 2131166304;

    public static final int dp8_3 = 2131166305;

    public static final int dp8_4 = 2131166306;

    public static final int dp8_5 = 2131166307;

    public static final int dp8_6 = 2131166308;

    public static final int dp8_7 = 2131166309;

    public static final int dp8_8 = 2131166310;

    public static final int dp8_9 = 2131166311;

    public static final int dp9 = 2131166312;

    public static final int dp90 = 2131166313;

    public static final int dp90_5 = 2131166314;

    public static final int dp91 = 2131166315;

    public static final int dp91_5 = 2131166316;

    public static final int dp92 = 2131166317;

    public static final int dp92_5 = 2131166318;

    public static final int dp93 = 2131166319;

    public static final int dp93_5 = 2131166320;

    public static final int dp94 = 2131166321;

    public static final int dp94_5 = 2131166322;

    public static final int dp95 = 2131166323;

    public static final int dp95_5 = 2131166324;

    public static final int dp96 = 2131166325;

    public static final int dp96_5 = 2131166326;

    public static final int dp97 = 2131166327;

    public static final int dp97_5 = 2131166328;

    public static final int dp98 = 2131166329;

    public static final int dp98_5 = 2131166330;

    public static final int dp99 = 2131166331;

    public static final int dp99_5 = 2131166332;

    public static final int dp9_1 = 2131166333;

    public static final int dp9_2 = 2131166334;

    public static final int dp9_3 = 2131166335;

    public static final int dp9_4 = 2131166336;

    public static final int dp9_5 = 2131166337;

    public static final int dp9_6 = 2131166338;

    public static final int dp9_7 = 2131166339;

    public static final int dp9_8 = 2131166340;

    /**
     * Last dp field at 2131166341. Counting 2131165510 through 2131166341 gives 832 numbers, and
     * with one skipped that matches the 831 dp fields.
     */
    public static final int dp9_9 = 2131166341;

    /**
     * Starts three fastscroll_ fields at 2131166380 to 2131166382. The 38 numbers 2131166342 to
     * 2131166379, after dp9_9, are unassigned.
     */
    public static final int fastscroll_default_thickness = 2131166380;

    public static final int fastscroll_margin = 2131166381;

    public static final int fastscroll_minimum_range = 2131166382;

    /**
     * Jumps from fastscroll_minimum_range's 2131166382 to 2131166402. The 19 numbers in between
     * belong to no field here.
     */
    public static final int head_bar_height = 2131166402;

    public static final int head_tab_height = 2131166403;

    public static final int head_tab_indicator_height = 2131166404;

    public static final int head_tab_indicator_over_width = 2131166405;

    public static final int head_tab_text_margin = 2131166406;

    public static final int head_tab_text_size = 2131166407;

    /**
     * highlight_ and hint_ fields continue without a jump from head_tab_text_size (2131166407) up
     * to hint_pressed_alpha_material_light at 2131166414.
     */
    public static final int highlight_alpha_material_colored = 2131166408;

    public static final int highlight_alpha_material_dark = 2131166409;

    public static final int highlight_alpha_material_light = 2131166410;

    public static final int hint_alpha_material_dark = 2131166411;

    public static final int hint_alpha_material_light = 2131166412;

    public static final int hint_pressed_alpha_material_dark = 2131166413;

    public static final int hint_pressed_alpha_material_light = 2131166414;

    public static final int huge_height = 2131166415;

    public static final int huge_width = 2131166416;

    /**
     * Holds 2131166418, two above huge_width's 2131166416. The number 2131166417 is unassigned.
     */
    public static final int indicator_corner_radius = 2131166418;

    public static final int indicator_internal_padding = 2131166419;

    public static final int indicator_right_padding = 2131166420;

    /**
     * Holds 2131166422, so 2131166421, after indicator_right_padding at 2131166420, is unassigned.
     */
    public static final int item_inner_large_margin = 2131166422;

    public static final int item_inner_textsize = 2131166423;

    public static final int item_middle_textsize = 2131166424;

    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131166425;

    public static final int item_touch_helper_swipe_escape_max_velocity = 2131166426;

    public static final int item_touch_helper_swipe_escape_velocity = 2131166427;

    /**
     * Starts three material_emphasis_ fields at 2131166462. The 34 numbers 2131166428 to
     * 2131166461, after item_touch_helper_swipe_escape_velocity, are unassigned.
     */
    public static final int material_emphasis_disabled = 2131166462;

    public static final int material_emphasis_high_type = 2131166463;

    public static final int material_emphasis_medium = 2131166464;

    /**
     * Jumps from material_emphasis_medium's 2131166464 to 2131166475, leaving the 10 numbers
     * 2131166465 to 2131166474 without a field.
     */
    public static final int material_text_view_test_line_height = 2131166475;

    public static final int material_text_view_test_line_height_override = 2131166476;

    /**
     * Holds 2131166485. The eight numbers 2131166477 to 2131166484 after
     * material_text_view_test_line_height_override are unassigned.
     */
    public static final int menu_module_height = 2131166485;

    /**
     * Starts 11 middle_ fields spread over 2131166486 to 2131166498, with two single-number skips
     * inside the run.
     */
    public static final int middle_drawable_padding = 2131166486;

    public static final int middle_height = 2131166487;

    /**
     * Holds 2131166489, two above middle_height's 2131166487, leaving 2131166488 unassigned.
     */
    public static final int middle_margin_bottom = 2131166489;

    public static final int middle_margin_left = 2131166490;

    public static final int middle_margin_right = 2131166491;

    public static final int middle_margin_top = 2131166492;

    public static final int middle_padding_bottom = 2131166493;

    public static final int middle_padding_left = 2131166494;

    public static final int middle_padding_right = 2131166495;

    public static final int middle_padding_top = 2131166496;

    /**
     * Holds 2131166498, two above middle_padding_top's 2131166496, leaving 2131166497 unassigned.
     */
    public static final int middle_width = 2131166498;

    /**
     * Starts 145 mtrl_ fields spread over 2131166527 to 2131166715, a span of 189 numbers with 44
     * unassigned. The 28 numbers 2131166499 to 2131166526, before this field, are also unassigned.
     */
    public static final int mtrl_alert_dialog_background_inset_bottom = 2131166527;

    public static final int mtrl_alert_dialog_background_inset_end = 2131166528;

    public static final int mtrl_alert_dialog_background_inset_start = 2131166529;

    public static final int mtrl_alert_dialog_background_inset_top = 2131166530;

    public static final int mtrl_alert_dialog_picker_background_inset = 2131166531;

    public static final int mtrl_badge_horizontal_edge_offset = 2131166532;

    public static final int mtrl_badge_long_text_horizontal_padding = 2131166533;

    public static final int mtrl_badge_radius = 2131166534;

    public static final int mtrl_badge_text_horizontal_edge_offset = 2131166535;

    public static final int mtrl_badge_text_size = 2131166536;

    /**
     * Holds 2131166539, three above mtrl_badge_text_size's 2131166536, so 2131166537 and
     * 2131166538 are unassigned.
     */
    public static final int mtrl_badge_with_text_radius = 2131166539;

    /**
     * Sorts before mtrl_bottomappbar_fab_bottom_margin because, after the shared
     * "mtrl_bottomappbar_fab", uppercase O (0x4F) is below '_' (0x5F). So this field takes
     * 2131166540 and that one 2131166541.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131166540;

    public static final int mtrl_bottomappbar_fab_bottom_margin = 2131166541;

    public static final int mtrl_bottomappbar_fab_cradle_margin = 2131166542;

    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131166543;

    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131166544;

    public static final int mtrl_bottomappbar_height = 2131166545;

    public static final int mtrl_btn_corner_radius = 2131166546;

    public static final int mtrl_btn_dialog_btn_min_width = 2131166547;

    public static final int mtrl_btn_disabled_elevation = 2131166548;

    public static final int mtrl_btn_disabled_z = 2131166549;

    public static final int mtrl_btn_elevation = 2131166550;

    public static final int mtrl_btn_focused_z = 2131166551;

    public static final int mtrl_btn_hovered_z = 2131166552;

    public static final int mtrl_btn_icon_btn_padding_left = 2131166553;

    public static final int mtrl_btn_icon_padding = 2131166554;

    public static final int mtrl_btn_inset = 2131166555;

    public static final int mtrl_btn_letter_spacing = 2131166556;

    /**
     * Holds 2131166558, so 2131166557, after mtrl_btn_letter_spacing's 2131166556, is unassigned.
     */
    public static final int mtrl_btn_padding_bottom = 2131166558;

    public static final int mtrl_btn_padding_left = 2131166559;

    public static final int mtrl_btn_padding_right = 2131166560;

    public static final int mtrl_btn_padding_top = 2131166561;

    public static final int mtrl_btn_pressed_z = 2131166562;

    /**
     * Holds 2131166564, two above mtrl_btn_pressed_z's 2131166562, leaving 2131166563 unassigned.
     */
    public static final int mtrl_btn_stroke_size = 2131166564;

    public static final int mtrl_btn_text_btn_icon_padding = 2131166565;

    public static final int mtrl_btn_text_btn_padding_left = 2131166566;

    public static final int mtrl_btn_text_btn_padding_right = 2131166567;

    public static final int mtrl_btn_text_size = 2131166568;

    /**
     * Holds 2131166569. Both this name and mtrl_btn_text_size share "mtrl_btn_", and t sorts
     * before z, so this field comes after the mtrl_btn_text_ names.
     */
    public static final int mtrl_btn_z = 2131166569;

    /**
     * Starts the mtrl_calendar_ run at 2131166571, leaving 2131166570 unassigned. The run
     * continues without a jump to mtrl_calendar_year_width at 2131166611.
     */
    public static final int mtrl_calendar_action_height = 2131166571;

    public static final int mtrl_calendar_action_padding = 2131166572;

    public static final int mtrl_calendar_bottom_padding = 2131166573;

    public static final int mtrl_calendar_content_padding = 2131166574;

    public static final int mtrl_calendar_day_corner = 2131166575;

    public static final int mtrl_calendar_day_height = 2131166576;

    public static final int mtrl_calendar_day_horizontal_padding = 2131166577;

    public static final int mtrl_calendar_day_today_stroke = 2131166578;

    public static final int mtrl_calendar_day_vertical_padding = 2131166579;

    public static final int mtrl_calendar_day_width = 2131166580;

    public static final int mtrl_calendar_days_of_week_height = 2131166581;

    public static final int mtrl_calendar_dialog_background_inset = 2131166582;

    public static final int mtrl_calendar_header_content_padding = 2131166583;

    public static final int mtrl_calendar_header_content_padding_fullscreen = 2131166584;

    public static final int mtrl_calendar_header_divider_thickness = 2131166585;

    public static final int mtrl_calendar_header_height = 2131166586;

    public static final int mtrl_calendar_header_height_fullscreen = 2131166587;

    public static final int mtrl_calendar_header_selection_line_height = 2131166588;

    public static final int mtrl_calendar_header_text_padding = 2131166589;

    public static final int mtrl_calendar_header_toggle_margin_bottom = 2131166590;

    public static final int mtrl_calendar_header_toggle_margin_top = 2131166591;

    public static final int mtrl_calendar_landscape_header_width = 2131166592;

    public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2131166593;

    public static final int mtrl_calendar_month_horizontal_padding = 2131166594;

    public static final int mtrl_calendar_month_vertical_padding = 2131166595;

    public static final int mtrl_calendar_navigation_bottom_padding = 2131166596;

    public static final int mtrl_calendar_navigation_height = 2131166597;

    public static final int mtrl_calendar_navigation_top_padding = 2131166598;

    public static final int mtrl_calendar_pre_l_text_clip_padding = 2131166599;

    public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 2131166600;

    public static final int mtrl_calendar_selection_text_baseline_to_bottom = 2131166601;

    public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2131166602;

    public static final int mtrl_calendar_selection_text_baseline_to_top = 2131166603;

    public static final int mtrl_calendar_text_input_padding_top = 2131166604;

    public static final int mtrl_calendar_title_baseline_to_top = 2131166605;

    public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 2131166606;

    public static final int mtrl_calendar_year_corner = 2131166607;

    public static final int mtrl_calendar_year_height = 2131166608;

    public static final int mtrl_calendar_year_horizontal_padding = 2131166609;

    public static final int mtrl_calendar_year_vertical_padding = 2131166610;

    public static final int mtrl_calendar_year_width = 2131166611;

    public static final int mtrl_card_checked_icon_margin = 2131166612;

    public static final int mtrl_card_checked_icon_size = 2131166613;

    public static final int mtrl_card_corner_radius = 2131166614;

    public static final int mtrl_card_dragged_z = 2131166615;

    public static final int mtrl_card_elevation = 2131166616;

    public static final int mtrl_card_spacing = 2131166617;

    public static final int mtrl_chip_pressed_translation_z = 2131166618;

    public static final int mtrl_chip_text_size = 2131166619;

    /**
     * Holds 2131166621, two above mtrl_chip_text_size's 2131166619, leaving 2131166620 unassigned.
     */
    public static final int mtrl_exposed_dropdown_menu_popup_elevation = 2131166621;

    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2131166622;

    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 2131166623;

    public static final int mtrl_extended_fab_bottom_padding = 2131166624;

    public static final int mtrl_extended_fab_corner_radius = 2131166625;

    public static final int mtrl_extended_fab_disabled_elevation = 2131166626;

    public static final int mtrl_extended_fab_disabled_translation_z = 2131166627;

    public static final int mtrl_extended_fab_elevation = 2131166628;

    public static final int mtrl_extended_fab_end_padding = 2131166629;

    public static final int mtrl_extended_fab_end_padding_icon = 2131166630;

    public static final int mtrl_extended_fab_icon_size = 2131166631;

    public static final int mtrl_extended_fab_icon_text_spacing = 2131166632;

    public static final int mtrl_extended_fab_min_height = 2131166633;

    public static final int mtrl_extended_fab_min_width = 2131166634;

    public static final int mtrl_extended_fab_start_padding = 2131166635;

    public static final int mtrl_extended_fab_start_padding_icon = 2131166636;

    public static final int mtrl_extended_fab_top_padding = 2131166637;

    public static final int mtrl_extended_fab_translation_z_base = 2131166638;

    public static final int mtrl_extended_fab_translation_z_hovered_focused = 2131166639;

    public static final int mtrl_extended_fab_translation_z_pressed = 2131166640;

    public static final int mtrl_fab_elevation = 2131166641;

    public static final int mtrl_fab_min_touch_target = 2131166642;

    public static final int mtrl_fab_translation_z_hovered_focused = 2131166643;

    public static final int mtrl_fab_translation_z_pressed = 2131166644;

    public static final int mtrl_high_ripple_default_alpha = 2131166645;

    public static final int mtrl_high_ripple_focused_alpha = 2131166646;

    public static final int mtrl_high_ripple_hovered_alpha = 2131166647;

    public static final int mtrl_high_ripple_pressed_alpha = 2131166648;

    public static final int mtrl_large_touch_target = 2131166649;

    public static final int mtrl_low_ripple_default_alpha = 2131166650;

    public static final int mtrl_low_ripple_focused_alpha = 2131166651;

    public static final int mtrl_low_ripple_hovered_alpha = 2131166652;

    public static final int mtrl_low_ripple_pressed_alpha = 2131166653;

    public static final int mtrl_min_touch_target_size = 2131166654;

    /**
     * Holds 2131166657, three above mtrl_min_touch_target_size's 2131166654, so 2131166655 and
     * 2131166656 are unassigned.
     */
    public static final int mtrl_navigation_elevation = 2131166657;

    public static final int mtrl_navigation_item_horizontal_padding = 2131166658;

    public static final int mtrl_navigation_item_icon_padding = 2131166659;

    public static final int mtrl_navigation_item_icon_size = 2131166660;

    public static final int mtrl_navigation_item_shape_horizontal_margin = 2131166661;

    public static final int mtrl_navigation_item_shape_vertical_margin = 2131166662;

    /**
     * Jumps from mtrl_navigation_item_shape_vertical_margin's 2131166662 to 2131166686, leaving
     * the 23 numbers 2131166663 to 2131166685 unassigned.
     */
    public static final int mtrl_shape_corner_size_large_component = 2131166686;

    public static final int mtrl_shape_corner_size_medium_component = 2131166687;

    public static final int mtrl_shape_corner_size_small_component = 2131166688;

    /**
     * Holds 2131166699, so the 10 numbers 2131166689 to 2131166698, after
     * mtrl_shape_corner_size_small_component, belong to no field here.
     */
    public static final int mtrl_snackbar_action_text_color_alpha = 2131166699;

    public static final int mtrl_snackbar_background_corner_radius = 2131166700;

    public static final int mtrl_snackbar_background_overlay_color_alpha = 2131166701;

    public static final int mtrl_snackbar_margin = 2131166702;

    /**
     * Holds 2131166705, three above mtrl_snackbar_margin's 2131166702, leaving 2131166703 and
     * 2131166704 unassigned.
     */
    public static final int mtrl_switch_thumb_elevation = 2131166705;

    public static final int mtrl_textinput_box_corner_radius_medium = 2131166706;

    public static final int mtrl_textinput_box_corner_radius_small = 2131166707;

    public static final int mtrl_textinput_box_label_cutout_padding = 2131166708;

    public static final int mtrl_textinput_box_stroke_width_default = 2131166709;

    public static final int mtrl_textinput_box_stroke_width_focused = 2131166710;

    /**
     * Holds 2131166712, two above mtrl_textinput_box_stroke_width_focused's 2131166710, leaving
     * 2131166711 unassigned.
     */
    public static final int mtrl_textinput_end_icon_margin_start = 2131166712;

    public static final int mtrl_textinput_outline_box_expanded_padding = 2131166713;

    public static final int mtrl_textinput_start_icon_margin_end = 2131166714;

    /**
     * Last mtrl_ field at 2131166715. The ndp fields begin six numbers later.
     */
    public static final int mtrl_toolbar_default_height = 2131166715;

    /**
     * First of 240 ndp fields, which fill 2131166722 to 2131166961 with no skip. The numbers
     * 2131166716 to 2131166721 before it are unassigned. There is no ndp0 field; the names are
     * whole numbers 1 to 80, a _5 form for each whole number 10 to 79, and _1 to _9 forms for each
     * whole number 0 to 9.
     */
    public static final int ndp0_1 = 2131166722;

    public static final int ndp0_2 = 2131166723;

    public static final int ndp0_3 = 2131166724;

    public static final int ndp0_4 = 2131166725;

    public static final int ndp0_5 = 2131166726;

    public static final int ndp0_6 = 2131166727;

    public static final int ndp0_7 = 2131166728;

    public static final int ndp0_8 = 2131166729;

    public static final int ndp0_9 = 2131166730;

    /**
     * Holds 2131166731, right after ndp0_9 at 2131166730. Because ndp names have no three-digit
     * forms, ndp10 follows at once.
     */
    public static final int ndp1 = 2131166731;

    public static final int ndp10 = 2131166732;

    /**
     * Holds 2131166733, one above ndp10. Unlike dp10_5, it sits right beside ndp10, because no
     * ndp100-style names exist to sort between them.
     */
    public static final int ndp10_5 = 2131166733;

    public static final int ndp11 = 2131166734;

    public static final int ndp11_5 = 2131166735;

    public static final int ndp12 = 2131166736;

    public static final int ndp12_5 = 2131166737;

    public static final int ndp13 = 2131166738;

    public static final int ndp13_5 = 2131166739;

    public static final int ndp14 = 2131166740;

    public static final int ndp14_5 = 2131166741;

    public static final int ndp15 = 2131166742;

    public static final int ndp15_5 = 2131166743;

    public static final int ndp16 = 2131166744;

    public static final int ndp16_5 = 2131166745;

    public static final int ndp17 = 2131166746;

    public static final int ndp17_5 = 2131166747;

    public static final int ndp18 = 2131166748;

    public static final int ndp18_5 = 2131166749;

    public static final int ndp19 = 2131166750;

    public static final int ndp19_5 = 2131166751;

    /**
     * ndp1_1 through ndp1_9 take 2131166752 to 2131166760, placed after ndp19_5 at 2131166751
     * since '_' sorts after digits.
     */
    public static final int ndp1_1 = 2131166752;

    public static final int ndp1_2 = 2131166753;

    public static final int ndp1_3 = 2131166754;

    public static final int ndp1_4 = 2131166755;

    public static final int ndp1_5 = 2131166756;

    public static final int ndp1_6 = 2131166757;

    public static final int ndp1_7 = 2131166758;

    public static final int ndp1_8 = 2131166759;

    public static final int ndp1_9 = 2131166760;

    public static final int ndp2 = 2131166761;

    public static final int ndp20 = 2131166762;

    public static final int ndp20_5 = 2131166763;

    public static final int ndp21 = 2131166764;

    public static final int ndp21_5 = 2131166765;

    public static final int ndp22 = 2131166766;

    public static final int ndp22_5 = 2131166767;

    public static final int ndp23 = 2131166768;

    public static final int ndp23_5 = 2131166769;

    public static final int ndp24 = 2131166770;

    public static final int ndp24_5 = 2131166771;

    public static final int ndp25 = 2131166772;

    public static final int ndp25_5 = 2131166773;

    public static final int ndp26 = 2131166774;

    public static final int ndp26_5 = 2131166775;

    public static final int ndp27 = 2131166776;

    public static final int ndp27_5 = 2131166777;

    public static final int ndp28 = 2131166778;

    public static final int ndp28_5 = 2131166779;

    public static final int ndp29 = 2131166780;

    public static final int ndp29_5 = 2131166781;

    public static final int ndp2_1 = 2131166782;

    public static final int ndp2_2 = 2131166783;

    public static final int ndp2_3 = 2131166784;

    public static final int ndp2_4 = 2131166785;

    public static final int ndp2_5 = 2131166786;

    public static final int ndp2_6 = 2131166787;

    public static final int ndp2_7 = 2131166788;

    public static final int ndp2_8 = 2131166789;

    public static final int ndp2_9 = 2131166790;

    public static final int ndp3 = 2131166791;

    public static final int ndp30 = 2131166792;

    public static final int ndp30_5 = 2131166793;

    public static final int ndp31 = 2131166794;

    public static final int ndp31_5 = 2131166795;

    public static final int ndp32 = 2131166796;

    public static final int ndp32_5 = 2131166797;

    public static final int ndp33 = 2131166798;

    public static final int ndp33_5 = 2131166799;

    public static final int ndp34 = 2131166800;

    public static final int ndp34_5 = 2131166801;

    public static final int ndp35 = 2131166802;

    public static final int ndp35_5 = 2131166803;

    public static final int ndp36 = 2131166804;

    public static final int ndp36_5 = 2131166805;

    public static final int ndp37 = 2131166806;

    public static final int ndp37_5 = 2131166807;

    public static final int ndp38 = 2131166808;

    public static final int ndp38_5 = 2131166809;

    public static final int ndp39 = 2131166810;

    public static final int ndp39_5 = 2131166811;

    public static final int ndp3_1 = 2131166812;

    public static final int ndp3_2 = 2131166813;

    public static final int ndp3_3 = 2131166814;

    public static final int ndp3_4 = 2131166815;

    public static final int ndp3_5 = 2131166816;

    public static final int ndp3_6 = 2131166817;

    public static final int ndp3_7 = 2131166818;

    public static final int ndp3_8 = 2131166819;

    public static final int ndp3_9 = 2131166820;

    public static final int ndp4 = 2131166821;

    public static final int ndp40 = 2131166822;

    public static final int ndp40_5 = 2131166823;

    public static final int ndp41 = 2131166824;

    public static final int ndp41_5 = 2131166825;

    public static final int ndp42 = 2131166826;

    public static final int ndp42_5 = 2131166827;

    public static final int ndp43 = 2131166828;

    public static final int ndp43_5 = 2131166829;

    public static final int ndp44 = 2131166830;

    public static final int ndp44_5 = 2131166831;

    public static final int ndp45 = 2131166832;

    public static final int ndp45_5 = 2131166833;

    public static final int ndp46 = 2131166834;

    public static final int ndp46_5 = 2131166835;

    public static final int ndp47 = 2131166836;

    public static final int ndp47_5 = 2131166837;

    public static final int ndp48 = 2131166838;

    public static final int ndp48_5 = 2131166839;

    public static final int ndp49 = 2131166840;

    public static final int ndp49_5 = 2131166841;

    public static final int ndp4_1 = 2131166842;

    public static final int ndp4_2 = 2131166843;

    public static final int ndp4_3 = 2131166844;

    public static final int ndp4_4 = 2131166845;

    public static final int ndp4_5 = 2131166846;

    public static final int ndp4_6 = 2131166847;

    public static final int ndp4_7 = 2131166848;

    public static final int ndp4_8 = 2131166849;

    public static final int ndp4_9 = 2131166850;

    public static final int ndp5 = 2131166851;

    public static final int ndp50 = 2131166852;

    public static final int ndp50_5 = 2131166853;

    public static final int ndp51 = 2131166854;

    public static final int ndp51_5 = 2131166855;

    public static final int ndp52 = 2131166856;

    public static final int ndp52_5 = 2131166857;

    public static final int ndp53 = 2131166858;

    public static final int ndp53_5 = 2131166859;

    public static final int ndp54 = 2131166860;

    public static final int ndp54_5 = 2131166861;

    public static final int ndp55 = 2131166862;

    public static final int ndp55_5 = 2131166863;

    public static final int ndp56 = 2131166864;

    public static final int ndp56_5 = 2131166865;

    public static final int ndp57 = 2131166866;

    public static final int ndp57_5 = 2131166867;

    public static final int ndp58 = 2131166868;

    public static final int ndp58_5 = 2131166869;

    public static final int ndp59 = 2131166870;

    public static final int ndp59_5 = 2131166871;

    public static final int ndp5_1 = 2131166872;

    public static final int ndp5_2 = 2131166873;

    public static final int ndp5_3 = 2131166874;

    public static final int ndp5_4 = 2131166875;

    public static final int ndp5_5 = 2131166876;

    public static final int ndp5_6 = 2131166877;

    public static final int ndp5_7 = 2131166878;

    public static final int ndp5_8 = 2131166879;

    public static final int ndp5_9 = 2131166880;

    public static final int ndp6 = 2131166881;

    public static final int ndp60 = 2131166882;

    public static final int ndp60_5 = 2131166883;

    public static final int ndp61 = 2131166884;

    public static final int ndp61_5 = 2131166885;

    public static final int ndp62 = 2131166886;

    public static final int ndp62_5 = 2131166887;

    public static final int ndp63 = 2131166888;

    public static final int ndp63_5 = 2131166889;

    public static final int ndp64 = 2131166890;

    public static final int ndp64_5 = 2131166891;

    public static final int ndp65 = 2131166892;

    public static final int ndp65_5 = 2131166893;

    public static final int ndp66 = 2131166894;

    public static final int ndp66_5 = 2131166895;

    public static final int ndp67 = 2131166896;

    public static final int ndp67_5 = 2131166897;

    public static final int ndp68 = 2131166898;

    public static final int ndp68_5 = 2131166899;

    public static final int ndp69 = 2131166900;

    public static final int ndp69_5 = 2131166901;

    public static final int ndp6_1 = 2131166902;

    public static final int ndp6_2 = 2131166903;

    public static final int ndp6_3 = 2131166904;

    public static final int ndp6_4 = 2131166905;

    public static final int ndp6_5 = 2131166906;

    public static final int ndp6_6 = 2131166907;

    public static final int ndp6_7 = 2131166908;

    public static final int ndp6_8 = 2131166909;

    public static final int ndp6_9 = 2131166910;

    public static final int ndp7 = 2131166911;

    public static final int ndp70 = 2131166912;

    public static final int ndp70_5 = 2131166913;

    public static final int ndp71 = 2131166914;

    public static final int ndp71_5 = 2131166915;

    public static final int ndp72 = 2131166916;

    public static final int ndp72_5 = 2131166917;

    public static final int ndp73 = 2131166918;

    public static final int ndp73_5 = 2131166919;

    public static final int ndp74 = 2131166920;

    public static final int ndp74_5 = 2131166921;

    public static final int ndp75 = 2131166922;

    public static final int ndp75_5 = 2131166923;

    public static final int ndp76 = 2131166924;

    public static final int ndp76_5 = 2131166925;

    public static final int ndp77 = 2131166926;

    public static final int ndp77_5 = 2131166927;

    public static final int ndp78 = 2131166928;

    public static final int ndp78_5 = 2131166929;

    public static final int ndp79 = 2131166930;

    public static final int ndp79_5 = 2131166931;

    public static final int ndp7_1 = 2131166932;

    public static final int ndp7_2 = 2131166933;

    public static final int ndp7_3 = 2131166934;

    public static final int ndp7_4 = 2131166935;

    public static final int ndp7_5 = 2131166936;

    public static final int ndp7_6 = 2131166937;

    public static final int ndp7_7 = 2131166938;

    public static final int ndp7_8 = 2131166939;

    public static final int ndp7_9 = 2131166940;

    public static final int ndp8 = 2131166941;

    /**
     * Highest whole-number ndp name, holding 2131166942. There is no ndp80_5, so ndp8_1 follows
     * directly at 2131166943.
     */
    public static final int ndp80 = 2131166942;

    public static final int ndp8_1 = 2131166943;

    public static final int ndp8_2 = 2131166944;

    public static final int ndp8_3 = 2131166945;

    public static final int ndp8_4 = 2131166946;

    public static final int ndp8_5 = 2131166947;

    public static final int ndp8_6 = 2131166948;

    public static final int ndp8_7 = 2131166949;

    public static final int ndp8_8 = 2131166950;

    public static final int ndp8_9 = 2131166951;

    public static final int ndp9 = 2131166952;

    public static final int ndp9_1 = 2131166953;

    public static final int ndp9_2 = 2131166954;

    public static final int ndp9_3 = 2131166955;

    public static final int ndp9_4 = 2131166956;

    public static final int ndp9_5 = 2131166957;

    public static final int ndp9_6 = 2131166958;

    public static final int ndp9_7 = 2131166959;

    public static final int ndp9_8 = 2131166960;

    /**
     * Last ndp field at 2131166961. Counting 2131166722 to 2131166961 gives 240 numbers, matching
     * the 240 ndp fields with none skipped.
     */
    public static final int ndp9_9 = 2131166961;

    /**
     * Holds 2131166962, straight after ndp9_9, because "nd" sorts before "ne". It also sorts
     * before normal_divider_height (2131166963), because e comes before o.
     */
    public static final int new_normal_divider_height = 2131166962;

    /**
     * Starts 15 normal_ fields on consecutive numbers, 2131166963 through 2131166977.
     */
    public static final int normal_divider_height = 2131166963;

    public static final int normal_drawable_padding = 2131166964;

    public static final int normal_height = 2131166965;

    public static final int normal_item_gap = 2131166966;

    public static final int normal_margin_bottom = 2131166967;

    public static final int normal_margin_left = 2131166968;

    public static final int normal_margin_right = 2131166969;

    public static final int normal_margin_top = 2131166970;

    public static final int normal_padding_bottom = 2131166971;

    public static final int normal_padding_left = 2131166972;

    public static final int normal_padding_right = 2131166973;

    public static final int normal_padding_top = 2131166974;

    public static final int normal_radius = 2131166975;

    public static final int normal_text = 2131166976;

    public static final int normal_width = 2131166977;

    /**
     * Starts 15 notification_ fields, 2131166978 through 2131166992, with no skip. They follow
     * normal_width directly because "nor" sorts before "not".
     */
    public static final int notification_action_icon_size = 2131166978;

    public static final int notification_action_text_size = 2131166979;

    public static final int notification_big_circle_margin = 2131166980;

    public static final int notification_content_margin_start = 2131166981;

    public static final int notification_large_icon_height = 2131166982;

    public static final int notification_large_icon_width = 2131166983;

    public static final int notification_main_column_padding_top = 2131166984;

    public static final int notification_media_narrow_margin = 2131166985;

    public static final int notification_right_icon_size = 2131166986;

    public static final int notification_right_side_padding_top = 2131166987;

    public static final int notification_small_icon_background_padding = 2131166988;

    public static final int notification_small_icon_size_as_large = 2131166989;

    public static final int notification_subtext_size = 2131166990;

    public static final int notification_top_pad = 2131166991;

    public static final int notification_top_pad_large_text = 2131166992;

    public static final int offset_top = 2131166993;

    /**
     * Holds 2131166997, four above offset_top's 2131166993, leaving 2131166994 to 2131166996
     * unassigned.
     */
    public static final int parting_line = 2131166997;

    /**
     * Starts 11 privacy_ fields on consecutive numbers, 2131166998 through 2131167008.
     */
    public static final int privacy_dialog_btn_height = 2131166998;

    public static final int privacy_dialog_btn_textSize = 2131166999;

    public static final int privacy_dialog_content_bottom_space = 2131167000;

    public static final int privacy_dialog_corners_radius = 2131167001;

    public static final int privacy_dialog_left_right_space = 2131167002;

    public static final int privacy_dialog_root_width = 2131167003;

    public static final int privacy_dialog_title_top_space = 2131167004;

    public static final int privacy_line_height = 2131167005;

    public static final int privacy_permission_prompt_margin_horizontal = 2131167006;

    public static final int privacy_permission_prompt_margin_top = 2131167007;

    public static final int privacy_permission_prompt_padding = 2131167008;

    /**
     * Holds 2131167010, two above privacy_permission_prompt_padding's 2131167008, leaving
     * 2131167009 unassigned.
     */
    public static final int red_dot_stroke = 2131167010;

    /**
     * Starts 14 small_ fields spread over 2131167049 to 2131167063. The 38 numbers 2131167011 to
     * 2131167048, after red_dot_stroke, are unassigned.
     */
    public static final int small_divider_height = 2131167049;

    public static final int small_drawable_padding = 2131167050;

    public static final int small_height = 2131167051;

    /**
     * Holds 2131167053, two above small_height's 2131167051, leaving 2131167052 unassigned.
     */
    public static final int small_margin_bottom = 2131167053;

    public static final int small_margin_left = 2131167054;

    public static final int small_margin_right = 2131167055;

    public static final int small_margin_top = 2131167056;

    public static final int small_padding_bottom = 2131167057;

    public static final int small_padding_left = 2131167058;

    public static final int small_padding_right = 2131167059;

    public static final int small_padding_top = 2131167060;

    public static final int small_radius = 2131167061;

    public static final int small_red_dot_height = 2131167062;

    public static final int small_width = 2131167063;

    /**
     * Holds 2131167065, two above small_width's 2131167063, leaving 2131167064 unassigned.
     */
    public static final int subtitle_corner_radius = 2131167065;

    public static final int subtitle_outline_width = 2131167066;

    public static final int subtitle_shadow_offset = 2131167067;

    public static final int subtitle_shadow_radius = 2131167068;

    /**
     * Holds 2131167074, so the five numbers 2131167069 to 2131167073, after
     * subtitle_shadow_radius, are unassigned.
     */
    public static final int test_mtrl_calendar_day_cornerSize = 2131167074;

    /**
     * Starts eight tooltip_ fields on consecutive numbers, 2131167086 through 2131167093. The 11
     * numbers 2131167075 to 2131167085 before it are unassigned.
     */
    public static final int tooltip_corner_radius = 2131167086;

    public static final int tooltip_horizontal_padding = 2131167087;

    public static final int tooltip_margin = 2131167088;

    public static final int tooltip_precise_anchor_extra_offset = 2131167089;

    public static final int tooltip_precise_anchor_threshold = 2131167090;

    public static final int tooltip_vertical_padding = 2131167091;

    /**
     * Sorts before tooltip_y_offset_touch because, after the shared "tooltip_y_offset_", n sorts
     * before t.
     */
    public static final int tooltip_y_offset_non_touch = 2131167092;

    /**
     * Highest value in the class, 2131167093. That is 1909 above the lowest, 2131165184, and
     * 16316554 below Integer.MAX_VALUE (2147483647), so adding a small offset to any field stays
     * within int range.
     */
    public static final int tooltip_y_offset_touch = 2131167093;
}
