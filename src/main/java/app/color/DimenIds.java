/*
 * Maps each of several hundred names to a fixed int value through public static final fields, with
 * no methods and no instance state. Every field except normal_divider_height is initialized with
 * an int literal, so it is a compile-time constant: javac copies its value into each class that
 * reads it, and a changed value reaches those classes only after they are recompiled as well.
 * normal_divider_height is a blank final that the static block at the end assigns when DimenIds is
 * initialized, so its readers load it at run time, and the first such read triggers that
 * initialization.
 */
package app.color;

/**
 * Marked final so no subclass can be declared; every member is static, so callers read
 * DimenIds.name directly and never need an instance.
 */
public final class DimenIds {

  /**
   * A literal initializer makes the field a constant variable, so it may appear as a switch case
   * label or an annotation element value; normal_divider_height, assigned in the static block, may
   * not. The abc_ fields and the five after them take consecutive values, 2131165185 through
   * 2131165270, one per field in the order shown.
   */
  public static final int
      abc_action_bar_content_inset_material = 2131165185;
  public static final int
      abc_action_bar_content_inset_with_nav = 2131165186;
  public static final int
      abc_action_bar_default_height_material = 2131165187;
  public static final int
      abc_action_bar_default_padding_end_material = 2131165188;
  public static final int
      abc_action_bar_default_padding_start_material = 2131165189;
  public static final int
      abc_action_bar_elevation_material = 2131165190;
  public static final int
      abc_action_bar_icon_vertical_padding_material = 2131165191;
  public static final int
      abc_action_bar_overflow_padding_end_material = 2131165192;
  public static final int
      abc_action_bar_overflow_padding_start_material = 2131165193;
  public static final int
      abc_action_bar_stacked_max_height = 2131165194;
  public static final int
      abc_action_bar_stacked_tab_max_width = 2131165195;
  public static final int
      abc_action_bar_subtitle_bottom_margin_material = 2131165196;
  public static final int
      abc_action_bar_subtitle_top_margin_material = 2131165197;
  public static final int
      abc_action_button_min_height_material = 2131165198;
  public static final int
      abc_action_button_min_width_material = 2131165199;
  public static final int
      abc_action_button_min_width_overflow_material = 2131165200;
  public static final int
      abc_alert_dialog_button_bar_height = 2131165201;
  public static final int
      abc_alert_dialog_button_dimen = 2131165202;
  public static final int
      abc_button_inset_horizontal_material = 2131165203;
  public static final int
      abc_button_inset_vertical_material = 2131165204;
  public static final int
      abc_button_padding_horizontal_material = 2131165205;
  public static final int
      abc_button_padding_vertical_material = 2131165206;
  public static final int
      abc_cascading_menus_min_smallest_width = 2131165207;
  public static final int
      abc_config_prefDialogWidth = 2131165208;
  public static final int
      abc_control_corner_material = 2131165209;
  public static final int
      abc_control_inset_material = 2131165210;
  public static final int
      abc_control_padding_material = 2131165211;
  public static final int
      abc_dialog_corner_radius_material = 2131165212;
  public static final int
      abc_dialog_fixed_height_major = 2131165213;
  public static final int
      abc_dialog_fixed_height_minor = 2131165214;
  public static final int
      abc_dialog_fixed_width_major = 2131165215;
  public static final int
      abc_dialog_fixed_width_minor = 2131165216;
  public static final int
      abc_dialog_list_padding_bottom_no_buttons = 2131165217;
  public static final int
      abc_dialog_list_padding_top_no_title = 2131165218;
  public static final int
      abc_dialog_min_width_major = 2131165219;
  public static final int
      abc_dialog_min_width_minor = 2131165220;
  public static final int
      abc_dialog_padding_material = 2131165221;
  public static final int
      abc_dialog_padding_top_material = 2131165222;
  public static final int
      abc_dialog_title_divider_material = 2131165223;
  public static final int
      abc_disabled_alpha_material_dark = 2131165224;
  public static final int
      abc_disabled_alpha_material_light = 2131165225;
  public static final int
      abc_dropdownitem_icon_width = 2131165226;
  public static final int
      abc_dropdownitem_text_padding_left = 2131165227;
  public static final int
      abc_dropdownitem_text_padding_right = 2131165228;
  public static final int
      abc_edit_text_inset_bottom_material = 2131165229;
  public static final int
      abc_edit_text_inset_horizontal_material = 2131165230;
  public static final int
      abc_edit_text_inset_top_material = 2131165231;
  public static final int
      abc_floating_window_z = 2131165232;
  public static final int
      abc_list_item_height_large_material = 2131165233;
  public static final int
      abc_list_item_height_material = 2131165234;
  public static final int
      abc_list_item_height_small_material = 2131165235;
  public static final int
      abc_list_item_padding_horizontal_material = 2131165236;
  public static final int
      abc_panel_menu_list_width = 2131165237;
  public static final int
      abc_progress_bar_height_material = 2131165238;
  public static final int
      abc_search_view_preferred_height = 2131165239;
  public static final int
      abc_search_view_preferred_width = 2131165240;
  public static final int
      abc_seekbar_track_background_height_material = 2131165241;
  public static final int
      abc_seekbar_track_progress_height_material = 2131165242;
  public static final int
      abc_select_dialog_padding_start_material = 2131165243;
  public static final int
      abc_star_big = 2131165244;
  public static final int
      abc_star_medium = 2131165245;
  public static final int
      abc_star_small = 2131165246;
  public static final int
      abc_switch_padding = 2131165247;
  public static final int
      abc_text_size_body_1_material = 2131165248;
  public static final int
      abc_text_size_body_2_material = 2131165249;
  public static final int
      abc_text_size_button_material = 2131165250;
  public static final int
      abc_text_size_caption_material = 2131165251;
  public static final int
      abc_text_size_display_1_material = 2131165252;
  public static final int
      abc_text_size_display_2_material = 2131165253;
  public static final int
      abc_text_size_display_3_material = 2131165254;
  public static final int
      abc_text_size_display_4_material = 2131165255;
  public static final int
      abc_text_size_headline_material = 2131165256;
  public static final int
      abc_text_size_large_material = 2131165257;
  public static final int
      abc_text_size_medium_material = 2131165258;
  public static final int
      abc_text_size_menu_header_material = 2131165259;
  public static final int
      abc_text_size_menu_material = 2131165260;
  public static final int
      abc_text_size_small_material = 2131165261;
  public static final int
      abc_text_size_subhead_material = 2131165262;
  public static final int
      abc_text_size_subtitle_material_toolbar = 2131165263;
  public static final int
      abc_text_size_title_material = 2131165264;
  public static final int
      abc_text_size_title_material_toolbar = 2131165265;
  public static final int
      action_bar_size = 2131165266;
  public static final int
      activity_horizontal_margin = 2131165267;
  public static final int
      activity_vertical_margin = 2131165268;
  public static final int
      alert_dialog_content_width = 2131165269;
  public static final int
      appcompat_dialog_background_inset = 2131165270;
  /**
   * The twelve big_ fields run consecutively from 2131165272 to 2131165283 in the ASCII order of
   * their names, so big_drawable_padding comes first and big_width last.
   */
  public static final int
      big_drawable_padding = 2131165272;
  public static final int
      big_height = 2131165273;
  public static final int
      big_margin_bottom = 2131165274;
  public static final int
      big_margin_left = 2131165275;
  public static final int
      big_margin_right = 2131165276;
  public static final int
      big_margin_top = 2131165277;
  public static final int
      big_padding_bottom = 2131165278;
  public static final int
      big_padding_left = 2131165279;
  public static final int
      big_padding_right = 2131165280;
  public static final int
      big_padding_top = 2131165281;
  public static final int
      big_red_dot_height = 2131165282;
  public static final int
      big_width = 2131165283;
  /**
   * buttons_bar_, cardview_ and character_red_dot_height form one sequence of nine fields,
   * 2131165302 to 2131165310, in name order; buttons_bar_button_three_margin (2131165303) precedes
   * buttons_bar_button_two_margin (2131165304) because 'h' sorts before 'w'.
   */
  public static final int
      buttons_bar_button_margin = 2131165302;
  public static final int
      buttons_bar_button_three_margin = 2131165303;
  public static final int
      buttons_bar_button_two_margin = 2131165304;
  public static final int
      buttons_bar_padding_left_right = 2131165305;
  public static final int
      buttons_bar_padding_top_bottom = 2131165306;
  public static final int
      cardview_compat_inset_shadow = 2131165307;
  public static final int
      cardview_default_elevation = 2131165308;
  public static final int
      cardview_default_radius = 2131165309;
  public static final int
      character_red_dot_height = 2131165310;
  public static final int
      close_icon_width = 2131165348;
  /**
   * From here through compat_notification_large_icon_max_width the 26 fields take consecutive
   * values, 2131165350 to 2131165375.
   */
  public static final int
      common_dialog_btn_corners_radius = 2131165350;
  public static final int
      common_dialog_btn_height = 2131165351;
  public static final int
      common_dialog_btn_textSize = 2131165352;
  public static final int
      common_dialog_btn_top_divider_height = 2131165353;
  public static final int
      common_dialog_content_bottom_space = 2131165354;
  public static final int
      common_dialog_content_margin_bottom = 2131165355;
  public static final int
      common_dialog_content_margin_top = 2131165356;
  public static final int
      common_dialog_content_textSize = 2131165357;
  public static final int
      common_dialog_content_top_space = 2131165358;
  public static final int
      common_dialog_image_hight = 2131165359;
  public static final int
      common_dialog_image_width = 2131165360;
  public static final int
      common_dialog_left_right_space = 2131165361;
  public static final int
      common_dialog_root_width = 2131165362;
  public static final int
      common_dialog_title_bottom_large_space = 2131165363;
  public static final int
      common_dialog_title_bottom_shadow_divider_height = 2131165364;
  public static final int
      common_dialog_title_bottom_small_space = 2131165365;
  public static final int
      common_dialog_title_root_height = 2131165366;
  public static final int
      common_dialog_title_textSize = 2131165367;
  public static final int
      common_dialog_title_top_space = 2131165368;
  public static final int
      compat_button_inset_horizontal_material = 2131165369;
  public static final int
      compat_button_inset_vertical_material = 2131165370;
  public static final int
      compat_button_padding_horizontal_material = 2131165371;
  public static final int
      compat_button_padding_vertical_material = 2131165372;
  public static final int
      compat_control_corner_material = 2131165373;
  public static final int
      compat_notification_large_icon_max_height = 2131165374;
  public static final int
      compat_notification_large_icon_max_width = 2131165375;
  public static final int
      default_dimension = 2131165441;
  /**
   * The design_ values rise in name order but are not all one apart:
   * design_bottom_navigation_item_min_width is 2131165467 and the next field,
   * design_bottom_navigation_margin, is 2131165469.
   */
  public static final int
      design_appbar_elevation = 2131165459;
  public static final int
      design_bottom_navigation_active_item_max_width = 2131165460;
  public static final int
      design_bottom_navigation_active_item_min_width = 2131165461;
  public static final int
      design_bottom_navigation_active_text_size = 2131165462;
  public static final int
      design_bottom_navigation_elevation = 2131165463;
  public static final int
      design_bottom_navigation_height = 2131165464;
  public static final int
      design_bottom_navigation_icon_size = 2131165465;
  public static final int
      design_bottom_navigation_item_max_width = 2131165466;
  public static final int
      design_bottom_navigation_item_min_width = 2131165467;
  public static final int
      design_bottom_navigation_margin = 2131165469;
  public static final int
      design_bottom_navigation_shadow_height = 2131165470;
  public static final int
      design_bottom_navigation_text_size = 2131165471;
  public static final int
      design_bottom_sheet_elevation = 2131165472;
  public static final int
      design_bottom_sheet_modal_elevation = 2131165473;
  public static final int
      design_bottom_sheet_peek_height_min = 2131165474;
  public static final int
      design_fab_border_width = 2131165475;
  public static final int
      design_fab_elevation = 2131165476;
  public static final int
      design_fab_image_size = 2131165477;
  public static final int
      design_fab_size_mini = 2131165478;
  public static final int
      design_fab_size_normal = 2131165479;
  public static final int
      design_fab_translation_z_hovered_focused = 2131165480;
  public static final int
      design_fab_translation_z_pressed = 2131165481;
  public static final int
      design_navigation_elevation = 2131165482;
  public static final int
      design_navigation_icon_padding = 2131165483;
  public static final int
      design_navigation_icon_size = 2131165484;
  public static final int
      design_navigation_item_horizontal_padding = 2131165485;
  public static final int
      design_navigation_item_icon_padding = 2131165486;
  public static final int
      design_navigation_max_width = 2131165487;
  public static final int
      design_navigation_padding_bottom = 2131165488;
  public static final int
      design_navigation_separator_vertical_padding = 2131165489;
  public static final int
      design_snackbar_action_inline_max_width = 2131165490;
  public static final int
      design_snackbar_action_text_color_alpha = 2131165491;
  public static final int
      design_snackbar_background_corner_radius = 2131165492;
  public static final int
      design_snackbar_elevation = 2131165493;
  public static final int
      design_snackbar_extra_spacing_horizontal = 2131165494;
  public static final int
      design_snackbar_max_width = 2131165495;
  public static final int
      design_snackbar_min_width = 2131165496;
  public static final int
      design_snackbar_padding_horizontal = 2131165497;
  public static final int
      design_snackbar_padding_vertical = 2131165498;
  public static final int
      design_snackbar_padding_vertical_2lines = 2131165499;
  public static final int
      design_snackbar_text_size = 2131165500;
  public static final int
      design_tab_max_width = 2131165501;
  public static final int
      design_tab_scrollable_min_width = 2131165502;
  public static final int
      design_tab_text_size = 2131165503;
  public static final int
      design_tab_text_size_2line = 2131165504;
  public static final int
      design_textinput_caption_translate_y = 2131165505;
  public static final int
      dialog_cancel_normal_margin_top = 2131165506;
  public static final int
      dialog_zzcmd_title_height = 2131165507;
  public static final int
      disabled_alpha_material_dark = 2131165508;
  public static final int
      disabled_alpha_material_light = 2131165509;
  public static final int
      dp0_5 = 2131165515;
  public static final int
      dp1 = 2131165520;
  public static final int
      dp10 = 2131165521;
  public static final int
      dp100 = 2131165522;
  public static final int
      dp102 = 2131165526;
  public static final int
      dp103 = 2131165528;
  public static final int
      dp105 = 2131165532;
  public static final int
      dp11 = 2131165543;
  public static final int
      dp110 = 2131165544;
  public static final int
      dp113 = 2131165550;
  public static final int
      dp118 = 2131165560;
  public static final int
      dp12 = 2131165565;
  public static final int
      dp120 = 2131165566;
  public static final int
      dp128 = 2131165582;
  public static final int
      dp13 = 2131165587;
  public static final int
      dp130 = 2131165588;
  public static final int
      dp135 = 2131165598;
  public static final int
      dp14 = 2131165609;
  public static final int
      dp140 = 2131165610;
  public static final int
      dp145 = 2131165620;
  public static final int
      dp146 = 2131165622;
  public static final int
      dp15 = 2131165631;
  public static final int
      dp150 = 2131165632;
  public static final int
      dp155 = 2131165642;
  public static final int
      dp159 = 2131165650;
  public static final int
      dp16 = 2131165653;
  public static final int
      dp160 = 2131165654;
  public static final int
      dp168 = 2131165670;
  public static final int
      dp17 = 2131165675;
  public static final int
      dp170 = 2131165676;
  public static final int
      dp177 = 2131165690;
  public static final int
      dp18 = 2131165697;
  public static final int
      dp19 = 2131165719;
  /**
   * The dp fields follow the ASCII order of the full name rather than numeric order: dp19_5
   * (2131165740) sits after dp19 (2131165719) and before dp1_5 (2131165745) because '_' (code 95)
   * sorts after every digit, and dp2 (2131165750) comes only after both.
   */
  public static final int
      dp19_5 = 2131165740;
  public static final int
      dp1_5 = 2131165745;
  public static final int
      dp2 = 2131165750;
  public static final int
      dp20 = 2131165751;
  public static final int
      dp21 = 2131165773;
  public static final int
      dp210 = 2131165774;
  public static final int
      dp22 = 2131165795;
  public static final int
      dp220 = 2131165796;
  public static final int
      dp23 = 2131165817;
  public static final int
      dp24 = 2131165839;
  public static final int
      dp240 = 2131165840;
  public static final int
      dp25 = 2131165861;
  public static final int
      dp250 = 2131165862;
  public static final int
      dp26 = 2131165883;
  public static final int
      dp27 = 2131165905;
  public static final int
      dp270 = 2131165906;
  public static final int
      dp272 = 2131165910;
  public static final int
      dp28 = 2131165927;
  public static final int
      dp29 = 2131165949;
  public static final int
      dp3 = 2131165980;
  public static final int
      dp30 = 2131165981;
  /**
   * Name order puts dp309 (2131166000) between dp30 (2131165981) and dp31 (2131166003), since a
   * name that extends dp30 sorts directly after it.
   */
  public static final int
      dp309 = 2131166000;
  public static final int
      dp31 = 2131166003;
  public static final int
      dp318 = 2131166020;
  public static final int
      dp32 = 2131166025;
  public static final int
      dp33 = 2131166047;
  public static final int
      dp34 = 2131166069;
  public static final int
      dp35 = 2131166091;
  public static final int
      dp359 = 2131166110;
  public static final int
      dp36 = 2131166113;
  public static final int
      dp37 = 2131166135;
  public static final int
      dp370 = 2131166136;
  public static final int
      dp375 = 2131166146;
  public static final int
      dp38 = 2131166148;
  public static final int
      dp39 = 2131166150;
  /**
   * dp3_5 (2131166156) closes the names starting dp3, after dp39 (2131166150), and dp4 follows at
   * 2131166161.
   */
  public static final int
      dp3_5 = 2131166156;
  public static final int
      dp4 = 2131166161;
  public static final int
      dp40 = 2131166162;
  public static final int
      dp42 = 2131166166;
  public static final int
      dp43 = 2131166168;
  public static final int
      dp44 = 2131166170;
  public static final int
      dp45 = 2131166172;
  public static final int
      dp46 = 2131166174;
  public static final int
      dp47 = 2131166176;
  public static final int
      dp48 = 2131166178;
  public static final int
      dp49 = 2131166180;
  public static final int
      dp5 = 2131166191;
  public static final int
      dp50 = 2131166192;
  public static final int
      dp51 = 2131166194;
  public static final int
      dp52 = 2131166196;
  public static final int
      dp53 = 2131166198;
  public static final int
      dp54 = 2131166200;
  public static final int
      dp55 = 2131166202;
  public static final int
      dp56 = 2131166204;
  public static final int
      dp57 = 2131166206;
  public static final int
      dp58 = 2131166208;
  public static final int
      dp6 = 2131166221;
  public static final int
      dp60 = 2131166222;
  public static final int
      dp62 = 2131166226;
  public static final int
      dp64 = 2131166230;
  public static final int
      dp65 = 2131166232;
  /**
   * dp667 (2131166235) falls between dp65 and dp68 because names compare character by character:
   * its third character '6' sorts after the '5' of dp65 and before the '8' of dp68.
   */
  public static final int
      dp667 = 2131166235;
  public static final int
      dp68 = 2131166239;
  public static final int
      dp69 = 2131166241;
  public static final int
      dp6_5 = 2131166247;
  public static final int
      dp7 = 2131166252;
  public static final int
      dp70 = 2131166253;
  public static final int
      dp72 = 2131166257;
  public static final int
      dp73 = 2131166259;
  public static final int
      dp74 = 2131166261;
  public static final int
      dp75 = 2131166263;
  public static final int
      dp76 = 2131166265;
  public static final int
      dp77 = 2131166267;
  public static final int
      dp7_5 = 2131166277;
  public static final int
      dp8 = 2131166282;
  public static final int
      dp80 = 2131166283;
  public static final int
      dp83 = 2131166289;
  public static final int
      dp84 = 2131166291;
  public static final int
      dp85 = 2131166293;
  public static final int
      dp86 = 2131166295;
  public static final int
      dp87 = 2131166297;
  public static final int
      dp89 = 2131166301;
  public static final int
      dp9 = 2131166312;
  public static final int
      dp90 = 2131166313;
  public static final int
      dp94 = 2131166321;
  public static final int
      dp95 = 2131166323;
  public static final int
      dp96 = 2131166325;
  public static final int
      exo_media_button_height = 2131166357;
  public static final int
      exo_media_button_width = 2131166358;
  public static final int
      fastscroll_default_thickness = 2131166380;
  public static final int
      fastscroll_margin = 2131166381;
  public static final int
      fastscroll_minimum_range = 2131166382;
  /**
   * head_ through huge_width form one run of fifteen fields, 2131166402 to 2131166416, in name
   * order with no value skipped.
   */
  public static final int
      head_bar_height = 2131166402;
  public static final int
      head_tab_height = 2131166403;
  public static final int
      head_tab_indicator_height = 2131166404;
  public static final int
      head_tab_indicator_over_width = 2131166405;
  public static final int
      head_tab_text_margin = 2131166406;
  public static final int
      head_tab_text_size = 2131166407;
  public static final int
      highlight_alpha_material_colored = 2131166408;
  public static final int
      highlight_alpha_material_dark = 2131166409;
  public static final int
      highlight_alpha_material_light = 2131166410;
  public static final int
      hint_alpha_material_dark = 2131166411;
  public static final int
      hint_alpha_material_light = 2131166412;
  public static final int
      hint_pressed_alpha_material_dark = 2131166413;
  public static final int
      hint_pressed_alpha_material_light = 2131166414;
  public static final int
      huge_height = 2131166415;
  public static final int
      huge_width = 2131166416;
  public static final int
      indicator_corner_radius = 2131166418;
  public static final int
      indicator_internal_padding = 2131166419;
  public static final int
      indicator_right_padding = 2131166420;
  public static final int
      item_inner_large_margin = 2131166422;
  public static final int
      item_inner_textsize = 2131166423;
  public static final int
      item_middle_textsize = 2131166424;
  public static final int
      item_touch_helper_max_drag_scroll_per_frame = 2131166425;
  public static final int
      item_touch_helper_swipe_escape_max_velocity = 2131166426;
  public static final int
      item_touch_helper_swipe_escape_velocity = 2131166427;
  public static final int
      labels_gap = 2131166437;
  public static final int
      layout_no_more_data_height = 2131166438;
  public static final int
      material_emphasis_disabled = 2131166462;
  public static final int
      material_emphasis_high_type = 2131166463;
  public static final int
      material_emphasis_medium = 2131166464;
  public static final int
      material_text_view_test_line_height = 2131166475;
  public static final int
      material_text_view_test_line_height_override = 2131166476;
  public static final int
      max_panel_height = 2131166483;
  public static final int
      menu_module_height = 2131166485;
  public static final int
      middle_drawable_padding = 2131166486;
  public static final int
      middle_height = 2131166487;
  public static final int
      middle_margin_bottom = 2131166489;
  public static final int
      middle_margin_left = 2131166490;
  public static final int
      middle_margin_right = 2131166491;
  public static final int
      middle_margin_top = 2131166492;
  public static final int
      middle_padding_bottom = 2131166493;
  public static final int
      middle_padding_left = 2131166494;
  public static final int
      middle_padding_right = 2131166495;
  public static final int
      middle_padding_top = 2131166496;
  public static final int
      middle_single_title_top = 2131166497;
  public static final int
      middle_width = 2131166498;
  public static final int
      min_keyboard_height = 2131166499;
  public static final int
      min_panel_height = 2131166500;
  /**
   * The mtrl_ fields start at 2131166527 and rise in name order;
   * mtrl_bottomappbar_fabOffsetEndMode (2131166540) comes before
   * mtrl_bottomappbar_fab_bottom_margin (2131166541) because uppercase 'O' (code 79) sorts before
   * '_' (code 95).
   */
  public static final int
      mtrl_alert_dialog_background_inset_bottom = 2131166527;
  public static final int
      mtrl_alert_dialog_background_inset_end = 2131166528;
  public static final int
      mtrl_alert_dialog_background_inset_start = 2131166529;
  public static final int
      mtrl_alert_dialog_background_inset_top = 2131166530;
  public static final int
      mtrl_alert_dialog_picker_background_inset = 2131166531;
  public static final int
      mtrl_badge_horizontal_edge_offset = 2131166532;
  public static final int
      mtrl_badge_long_text_horizontal_padding = 2131166533;
  public static final int
      mtrl_badge_radius = 2131166534;
  public static final int
      mtrl_badge_text_horizontal_edge_offset = 2131166535;
  public static final int
      mtrl_badge_text_size = 2131166536;
  public static final int
      mtrl_badge_with_text_radius = 2131166539;
  public static final int
      mtrl_bottomappbar_fabOffsetEndMode = 2131166540;
  public static final int
      mtrl_bottomappbar_fab_bottom_margin = 2131166541;
  public static final int
      mtrl_bottomappbar_fab_cradle_margin = 2131166542;
  public static final int
      mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131166543;
  public static final int
      mtrl_bottomappbar_fab_cradle_vertical_offset = 2131166544;
  public static final int
      mtrl_bottomappbar_height = 2131166545;
  public static final int
      mtrl_btn_corner_radius = 2131166546;
  public static final int
      mtrl_btn_dialog_btn_min_width = 2131166547;
  public static final int
      mtrl_btn_disabled_elevation = 2131166548;
  public static final int
      mtrl_btn_disabled_z = 2131166549;
  public static final int
      mtrl_btn_elevation = 2131166550;
  public static final int
      mtrl_btn_focused_z = 2131166551;
  public static final int
      mtrl_btn_hovered_z = 2131166552;
  public static final int
      mtrl_btn_icon_btn_padding_left = 2131166553;
  public static final int
      mtrl_btn_icon_padding = 2131166554;
  public static final int
      mtrl_btn_inset = 2131166555;
  public static final int
      mtrl_btn_letter_spacing = 2131166556;
  public static final int
      mtrl_btn_padding_bottom = 2131166558;
  public static final int
      mtrl_btn_padding_left = 2131166559;
  public static final int
      mtrl_btn_padding_right = 2131166560;
  public static final int
      mtrl_btn_padding_top = 2131166561;
  public static final int
      mtrl_btn_pressed_z = 2131166562;
  public static final int
      mtrl_btn_stroke_size = 2131166564;
  public static final int
      mtrl_btn_text_btn_icon_padding = 2131166565;
  public static final int
      mtrl_btn_text_btn_padding_left = 2131166566;
  public static final int
      mtrl_btn_text_btn_padding_right = 2131166567;
  public static final int
      mtrl_btn_text_size = 2131166568;
  public static final int
      mtrl_btn_z = 2131166569;
  /**
   * The 41 mtrl_calendar_ fields occupy 2131166571 through 2131166611 with no value skipped, one
   * per field in the order shown.
   */
  public static final int
      mtrl_calendar_action_height = 2131166571;
  public static final int
      mtrl_calendar_action_padding = 2131166572;
  public static final int
      mtrl_calendar_bottom_padding = 2131166573;
  public static final int
      mtrl_calendar_content_padding = 2131166574;
  public static final int
      mtrl_calendar_day_corner = 2131166575;
  public static final int
      mtrl_calendar_day_height = 2131166576;
  public static final int
      mtrl_calendar_day_horizontal_padding = 2131166577;
  public static final int
      mtrl_calendar_day_today_stroke = 2131166578;
  public static final int
      mtrl_calendar_day_vertical_padding = 2131166579;
  public static final int
      mtrl_calendar_day_width = 2131166580;
  public static final int
      mtrl_calendar_days_of_week_height = 2131166581;
  public static final int
      mtrl_calendar_dialog_background_inset = 2131166582;
  public static final int
      mtrl_calendar_header_content_padding = 2131166583;
  public static final int
      mtrl_calendar_header_content_padding_fullscreen = 2131166584;
  public static final int
      mtrl_calendar_header_divider_thickness = 2131166585;
  public static final int
      mtrl_calendar_header_height = 2131166586;
  public static final int
      mtrl_calendar_header_height_fullscreen = 2131166587;
  public static final int
      mtrl_calendar_header_selection_line_height = 2131166588;
  public static final int
      mtrl_calendar_header_text_padding = 2131166589;
  public static final int
      mtrl_calendar_header_toggle_margin_bottom = 2131166590;
  public static final int
      mtrl_calendar_header_toggle_margin_top = 2131166591;
  public static final int
      mtrl_calendar_landscape_header_width = 2131166592;
  public static final int
      mtrl_calendar_maximum_default_fullscreen_minor_axis = 2131166593;
  public static final int
      mtrl_calendar_month_horizontal_padding = 2131166594;
  public static final int
      mtrl_calendar_month_vertical_padding = 2131166595;
  public static final int
      mtrl_calendar_navigation_bottom_padding = 2131166596;
  public static final int
      mtrl_calendar_navigation_height = 2131166597;
  public static final int
      mtrl_calendar_navigation_top_padding = 2131166598;
  public static final int
      mtrl_calendar_pre_l_text_clip_padding = 2131166599;
  public static final int
      mtrl_calendar_selection_baseline_to_top_fullscreen = 2131166600;
  public static final int
      mtrl_calendar_selection_text_baseline_to_bottom = 2131166601;
  public static final int
      mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2131166602;
  public static final int
      mtrl_calendar_selection_text_baseline_to_top = 2131166603;
  public static final int
      mtrl_calendar_text_input_padding_top = 2131166604;
  public static final int
      mtrl_calendar_title_baseline_to_top = 2131166605;
  public static final int
      mtrl_calendar_title_baseline_to_top_fullscreen = 2131166606;
  public static final int
      mtrl_calendar_year_corner = 2131166607;
  public static final int
      mtrl_calendar_year_height = 2131166608;
  public static final int
      mtrl_calendar_year_horizontal_padding = 2131166609;
  public static final int
      mtrl_calendar_year_vertical_padding = 2131166610;
  public static final int
      mtrl_calendar_year_width = 2131166611;
  public static final int
      mtrl_card_checked_icon_margin = 2131166612;
  public static final int
      mtrl_card_checked_icon_size = 2131166613;
  public static final int
      mtrl_card_corner_radius = 2131166614;
  public static final int
      mtrl_card_dragged_z = 2131166615;
  public static final int
      mtrl_card_elevation = 2131166616;
  public static final int
      mtrl_card_spacing = 2131166617;
  public static final int
      mtrl_chip_pressed_translation_z = 2131166618;
  public static final int
      mtrl_chip_text_size = 2131166619;
  public static final int
      mtrl_exposed_dropdown_menu_popup_elevation = 2131166621;
  public static final int
      mtrl_exposed_dropdown_menu_popup_vertical_offset = 2131166622;
  public static final int
      mtrl_exposed_dropdown_menu_popup_vertical_padding = 2131166623;
  /**
   * The seventeen mtrl_extended_fab_ fields run consecutively from 2131166624 to 2131166640, and
   * mtrl_fab_elevation continues the run at 2131166641.
   */
  public static final int
      mtrl_extended_fab_bottom_padding = 2131166624;
  public static final int
      mtrl_extended_fab_corner_radius = 2131166625;
  public static final int
      mtrl_extended_fab_disabled_elevation = 2131166626;
  public static final int
      mtrl_extended_fab_disabled_translation_z = 2131166627;
  public static final int
      mtrl_extended_fab_elevation = 2131166628;
  public static final int
      mtrl_extended_fab_end_padding = 2131166629;
  public static final int
      mtrl_extended_fab_end_padding_icon = 2131166630;
  public static final int
      mtrl_extended_fab_icon_size = 2131166631;
  public static final int
      mtrl_extended_fab_icon_text_spacing = 2131166632;
  public static final int
      mtrl_extended_fab_min_height = 2131166633;
  public static final int
      mtrl_extended_fab_min_width = 2131166634;
  public static final int
      mtrl_extended_fab_start_padding = 2131166635;
  public static final int
      mtrl_extended_fab_start_padding_icon = 2131166636;
  public static final int
      mtrl_extended_fab_top_padding = 2131166637;
  public static final int
      mtrl_extended_fab_translation_z_base = 2131166638;
  public static final int
      mtrl_extended_fab_translation_z_hovered_focused = 2131166639;
  public static final int
      mtrl_extended_fab_translation_z_pressed = 2131166640;
  public static final int
      mtrl_fab_elevation = 2131166641;
  public static final int
      mtrl_fab_min_touch_target = 2131166642;
  public static final int
      mtrl_fab_translation_z_hovered_focused = 2131166643;
  public static final int
      mtrl_fab_translation_z_pressed = 2131166644;
  public static final int
      mtrl_high_ripple_default_alpha = 2131166645;
  public static final int
      mtrl_high_ripple_focused_alpha = 2131166646;
  public static final int
      mtrl_high_ripple_hovered_alpha = 2131166647;
  public static final int
      mtrl_high_ripple_pressed_alpha = 2131166648;
  public static final int
      mtrl_large_touch_target = 2131166649;
  public static final int
      mtrl_low_ripple_default_alpha = 2131166650;
  public static final int
      mtrl_low_ripple_focused_alpha = 2131166651;
  public static final int
      mtrl_low_ripple_hovered_alpha = 2131166652;
  public static final int
      mtrl_low_ripple_pressed_alpha = 2131166653;
  public static final int
      mtrl_min_touch_target_size = 2131166654;
  public static final int
      mtrl_navigation_elevation = 2131166657;
  public static final int
      mtrl_navigation_item_horizontal_padding = 2131166658;
  public static final int
      mtrl_navigation_item_icon_padding = 2131166659;
  public static final int
      mtrl_navigation_item_icon_size = 2131166660;
  public static final int
      mtrl_navigation_item_shape_horizontal_margin = 2131166661;
  public static final int
      mtrl_navigation_item_shape_vertical_margin = 2131166662;
  public static final int
      mtrl_shape_corner_size_large_component = 2131166686;
  public static final int
      mtrl_shape_corner_size_medium_component = 2131166687;
  public static final int
      mtrl_shape_corner_size_small_component = 2131166688;
  public static final int
      mtrl_snackbar_action_text_color_alpha = 2131166699;
  public static final int
      mtrl_snackbar_background_corner_radius = 2131166700;
  public static final int
      mtrl_snackbar_background_overlay_color_alpha = 2131166701;
  public static final int
      mtrl_snackbar_margin = 2131166702;
  public static final int
      mtrl_switch_thumb_elevation = 2131166705;
  public static final int
      mtrl_textinput_box_corner_radius_medium = 2131166706;
  public static final int
      mtrl_textinput_box_corner_radius_small = 2131166707;
  public static final int
      mtrl_textinput_box_label_cutout_padding = 2131166708;
  public static final int
      mtrl_textinput_box_stroke_width_default = 2131166709;
  public static final int
      mtrl_textinput_box_stroke_width_focused = 2131166710;
  public static final int
      mtrl_textinput_end_icon_margin_start = 2131166712;
  public static final int
      mtrl_textinput_outline_box_expanded_padding = 2131166713;
  public static final int
      mtrl_textinput_start_icon_margin_end = 2131166714;
  public static final int
      mtrl_toolbar_default_height = 2131166715;
  /**
   * new_normal_divider_height holds 2131166962 and the static block gives normal_divider_height
   * 2131166963, so the values stay one apart into normal_drawable_padding at 2131166964 even
   * though that middle value is not written on its own declaration.
   */
  public static final int
      new_normal_divider_height = 2131166962;
  // Assigned in the static initializer, so not a compile-time constant.
  public static final int
      normal_divider_height;
  /**
   * From normal_divider_height through notification_top_pad_large_text the 30 fields take
   * consecutive values, 2131166963 to 2131166992: the blank final, then 14 normal_ fields, then 15
   * notification_ fields.
   */
  public static final int
      normal_drawable_padding = 2131166964;
  public static final int
      normal_height = 2131166965;
  public static final int
      normal_item_gap = 2131166966;
  public static final int
      normal_margin_bottom = 2131166967;
  public static final int
      normal_margin_left = 2131166968;
  public static final int
      normal_margin_right = 2131166969;
  public static final int
      normal_margin_top = 2131166970;
  public static final int
      normal_padding_bottom = 2131166971;
  public static final int
      normal_padding_left = 2131166972;
  public static final int
      normal_padding_right = 2131166973;
  public static final int
      normal_padding_top = 2131166974;
  public static final int
      normal_radius = 2131166975;
  public static final int
      normal_text = 2131166976;
  public static final int
      normal_width = 2131166977;
  public static final int
      notification_action_icon_size = 2131166978;
  public static final int
      notification_action_text_size = 2131166979;
  public static final int
      notification_big_circle_margin = 2131166980;
  public static final int
      notification_content_margin_start = 2131166981;
  public static final int
      notification_large_icon_height = 2131166982;
  public static final int
      notification_large_icon_width = 2131166983;
  public static final int
      notification_main_column_padding_top = 2131166984;
  public static final int
      notification_media_narrow_margin = 2131166985;
  public static final int
      notification_right_icon_size = 2131166986;
  public static final int
      notification_right_side_padding_top = 2131166987;
  public static final int
      notification_small_icon_background_padding = 2131166988;
  public static final int
      notification_small_icon_size_as_large = 2131166989;
  public static final int
      notification_subtext_size = 2131166990;
  public static final int
      notification_top_pad = 2131166991;
  public static final int
      notification_top_pad_large_text = 2131166992;
  public static final int
      offset_top = 2131166993;
  public static final int
      parting_line = 2131166997;
  /**
   * The eleven privacy_ fields run one apart from 2131166998 to 2131167008, directly after
   * parting_line at 2131166997.
   */
  public static final int
      privacy_dialog_btn_height = 2131166998;
  public static final int
      privacy_dialog_btn_textSize = 2131166999;
  public static final int
      privacy_dialog_content_bottom_space = 2131167000;
  public static final int
      privacy_dialog_corners_radius = 2131167001;
  public static final int
      privacy_dialog_left_right_space = 2131167002;
  public static final int
      privacy_dialog_root_width = 2131167003;
  public static final int
      privacy_dialog_title_top_space = 2131167004;
  public static final int
      privacy_line_height = 2131167005;
  public static final int
      privacy_permission_prompt_margin_horizontal = 2131167006;
  public static final int
      privacy_permission_prompt_margin_top = 2131167007;
  public static final int
      privacy_permission_prompt_padding = 2131167008;
  public static final int
      red_dot_stroke = 2131167010;
  public static final int
      share_dialog_text_top = 2131167045;
  public static final int
      share_icon_width = 2131167046;
  public static final int
      share_right_and_left_padding = 2131167047;
  public static final int
      share_textsize = 2131167048;
  public static final int
      small_divider_height = 2131167049;
  public static final int
      small_drawable_padding = 2131167050;
  public static final int
      small_height = 2131167051;
  public static final int
      small_margin_bottom = 2131167053;
  public static final int
      small_margin_left = 2131167054;
  public static final int
      small_margin_right = 2131167055;
  public static final int
      small_margin_top = 2131167056;
  public static final int
      small_padding_bottom = 2131167057;
  public static final int
      small_padding_left = 2131167058;
  public static final int
      small_padding_right = 2131167059;
  public static final int
      small_padding_top = 2131167060;
  public static final int
      small_radius = 2131167061;
  public static final int
      small_red_dot_height = 2131167062;
  public static final int
      small_width = 2131167063;
  public static final int
      subtitle_corner_radius = 2131167065;
  public static final int
      subtitle_outline_width = 2131167066;
  public static final int
      subtitle_shadow_offset = 2131167067;
  public static final int
      subtitle_shadow_radius = 2131167068;
  public static final int
      test_mtrl_calendar_day_cornerSize = 2131167074;
  /**
   * The tooltip_ fields (2131167086 to 2131167093) and the uilib_ fields (2131167094 to
   * 2131167098) together form thirteen consecutive values in name order.
   */
  public static final int
      tooltip_corner_radius = 2131167086;
  public static final int
      tooltip_horizontal_padding = 2131167087;
  public static final int
      tooltip_margin = 2131167088;
  public static final int
      tooltip_precise_anchor_extra_offset = 2131167089;
  public static final int
      tooltip_precise_anchor_threshold = 2131167090;
  public static final int
      tooltip_vertical_padding = 2131167091;
  public static final int
      tooltip_y_offset_non_touch = 2131167092;
  public static final int
      tooltip_y_offset_touch = 2131167093;
  public static final int
      uilib_video_controller_btn_width_height = 2131167094;
  public static final int
      uilib_video_seekbar_corner = 2131167095;
  public static final int
      uilib_video_seekbar_m_height = 2131167096;
  public static final int
      uilib_video_seekbar_margin_start_end = 2131167097;
  public static final int
      uilib_video_seekbar_padding = 2131167098;
  /**
   * The nineteen webcontainer_ fields run from 2131167106 to 2131167124 with no value skipped;
   * webcontainer_head_bar_height precedes webcontainer_headbar_middle_title_textsize because '_'
   * (code 95) sorts before 'b' (code 98).
   */
  public static final int
      webcontainer_big_drawable_padding = 2131167106;
  public static final int
      webcontainer_dialog_btn_height = 2131167107;
  public static final int
      webcontainer_dialog_btn_textSize = 2131167108;
  public static final int
      webcontainer_dialog_cancel_normal_margin_top = 2131167109;
  public static final int
      webcontainer_dialog_content_bottom_space = 2131167110;
  public static final int
      webcontainer_dialog_corners_radius = 2131167111;
  public static final int
      webcontainer_dialog_left_right_space = 2131167112;
  public static final int
      webcontainer_dialog_root_width = 2131167113;
  public static final int
      webcontainer_dialog_title_top_space = 2131167114;
  public static final int
      webcontainer_head_bar_height = 2131167115;
  public static final int
      webcontainer_headbar_middle_title_textsize = 2131167116;
  public static final int
      webcontainer_horizontal_margin = 2131167117;
  public static final int
      webcontainer_item_inner_textsize = 2131167118;
  public static final int
      webcontainer_item_middle_textsize = 2131167119;
  public static final int
      webcontainer_line_height = 2131167120;
  public static final int
      webcontainer_menu_module_height = 2131167121;
  public static final int
      webcontainer_normal_padding_left = 2131167122;
  public static final int
      webcontainer_normal_padding_right = 2131167123;
  /**
   * At 2131167124 this is the largest literal in the class, still below Integer.MAX_VALUE of
   * 2147483647, so every value here fits an int without a cast or an L suffix.
   */
  public static final int
      webcontainer_vertical_margin = 2131167124;

  static {
    // Runs once, when the JVM initializes DimenIds, for example on the first read of
    // normal_divider_height from another class. Java requires a blank static final to be
    // definitely assigned exactly once by the end of static initialization, so deleting this
    // assignment or adding a second one is a compile error. Because the value is read at run time
    // rather than copied into callers, changing it here takes effect without recompiling the
    // classes that read it.
    normal_divider_height = 2131166963;
  }
}
