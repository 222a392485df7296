/*
 * Defines a fixed table of named int constants and nothing else: no methods, no instance state, no
 * code that runs at class load beyond constant assignment. Callers read a value by qualified name,
 * such as ColorRes2.white. Each field is static final and set from a literal, so it is a
 * compile-time constant that javac copies into every class that reads it. Values rise strictly in
 * declaration order and no two fields share a value, so any of them can sit together as case
 * labels in one switch.
 */
package app.res4;

/**
 * Final with no declared constructor, so the implicit public constructor still lets code write new
 * ColorRes2(), but the object carries no state; the class cannot be subclassed, and every read
 * goes through the static fields.
 */
public final class ColorRes2 {
  /**
   * Because this value is inlined into readers at compile time, editing the literal changes
   * nothing in classes already compiled against it until they are rebuilt; the _dark and _light
   * pair sits one apart, 0x7f060073 then 0x7f060074.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0x7f060073;

  public static final int abc_background_cache_hint_selector_material_light = 0x7f060074;

  public static final int abc_btn_colored_borderless_text_material = 0x7f060075;

  public static final int abc_btn_colored_text_material = 0x7f060076;

  public static final int abc_color_highlight_material = 0x7f060077;

  public static final int abc_decor_view_status_guard = 0x7f060078;

  public static final int abc_decor_view_status_guard_light = 0x7f060079;

  public static final int abc_hint_foreground_material_dark = 0x7f06007a;

  public static final int abc_hint_foreground_material_light = 0x7f06007b;

  public static final int abc_primary_text_disable_only_material_dark = 0x7f06007c;

  public static final int abc_primary_text_disable_only_material_light = 0x7f06007d;

  public static final int abc_primary_text_material_dark = 0x7f06007e;

  public static final int abc_primary_text_material_light = 0x7f06007f;

  /**
   * This field and the three that follow share a name prefix and take the four consecutive values
   * 0x7f060080 to 0x7f060083, but nothing in the code groups them, so code that needs all four
   * must name each one.
   */
  public static final int abc_search_url_text = 0x7f060080;

  public static final int abc_search_url_text_normal = 0x7f060081;

  public static final int abc_search_url_text_pressed = 0x7f060082;

  public static final int abc_search_url_text_selected = 0x7f060083;

  public static final int abc_secondary_text_material_dark = 0x7f060084;

  public static final int abc_secondary_text_material_light = 0x7f060085;

  public static final int abc_tint_btn_checkable = 0x7f060086;

  public static final int abc_tint_default = 0x7f060087;

  public static final int abc_tint_edittext = 0x7f060088;

  public static final int abc_tint_seek_thumb = 0x7f060089;

  public static final int abc_tint_spinner = 0x7f06008a;

  public static final int abc_tint_switch_track = 0x7f06008b;

  public static final int accent_material_dark = 0x7f06008c;

  public static final int accent_material_light = 0x7f06008d;

  public static final int androidx_core_ripple_material_light = 0x7f06008e;

  public static final int androidx_core_secondary_text_default_material_light = 0x7f06008f;

  public static final int background_floating_material_dark = 0x7f060090;

  public static final int background_floating_material_light = 0x7f060091;

  public static final int background_material_dark = 0x7f060092;

  public static final int background_material_light = 0x7f060093;

  /**
   * The next field jumps from 0x7f060094 to 0x7f060097, and no field here holds 0x7f060095 or
   * 0x7f060096, so a value cannot be found by adding an offset to its neighbour in this table.
   */
  public static final int beauty_item_selected = 0x7f060094;

  public static final int bg_sv_white_text_color = 0x7f060097;

  /**
   * Holds 0x7f060099, a nonzero int unrelated to the colour the name suggests, so comparing it
   * with 0 or with a colour value read elsewhere compares against this constant, not a colour.
   */
  public static final int black = 0x7f060099;

  /**
   * The suffixes in this run, 10, 60, 80 and 85, do not track the values 0x7f06009a, 0x7f06009d,
   * 0x7f06009e and 0x7f06009f: the step from 10 to 60 is three in value while the step from 60 to
   * 80 is one.
   */
  public static final int black_alpha_10 = 0x7f06009a;

  public static final int black_alpha_60 = 0x7f06009d;

  public static final int black_alpha_80 = 0x7f06009e;

  public static final int black_alpha_85 = 0x7f06009f;

  public static final int black_btn_click_text_color = 0x7f0600a0;

  public static final int black_btn_disable_click_text_color = 0x7f0600a1;

  public static final int black_btn_normal_text_color = 0x7f0600a2;

  public static final int black_line_btn_click_bg = 0x7f0600a4;

  public static final int black_line_btn_disable_click_bg = 0x7f0600a5;

  public static final int black_line_btn_normal_bg = 0x7f0600a6;

  public static final int black_opacity_70 = 0x7f0600a7;

  public static final int black_wireframe_text_color1 = 0x7f0600a9;

  public static final int black_wireframe_text_color2 = 0x7f0600aa;

  public static final int bright_foreground_disabled_material_dark = 0x7f0600ab;

  public static final int bright_foreground_disabled_material_light = 0x7f0600ac;

  public static final int bright_foreground_inverse_material_dark = 0x7f0600ad;

  public static final int bright_foreground_inverse_material_light = 0x7f0600ae;

  public static final int bright_foreground_material_dark = 0x7f0600af;

  public static final int bright_foreground_material_light = 0x7f0600b0;

  public static final int btn_second_color = 0x7f0600b6;

  public static final int btn_strong_color = 0x7f0600be;

  public static final int btn_weak_color = 0x7f0600bf;

  public static final int button_material_dark = 0x7f0600c0;

  public static final int button_material_light = 0x7f0600c1;

  /**
   * The four cardview fields take 0x7f0600c4 through 0x7f0600c7, the last values below the jump to
   * 0x7f060125 on the next declaration.
   */
  public static final int cardview_dark_background = 0x7f0600c4;

  public static final int cardview_light_background = 0x7f0600c5;

  public static final int cardview_shadow_end_color = 0x7f0600c6;

  public static final int cardview_shadow_start_color = 0x7f0600c7;

  public static final int checkbox_themeable_attribute_color = 0x7f060125;

  public static final int code_parting_line_color = 0x7f060127;

  public static final int colorBorderGray = 0x7f06012f;

  /**
   * colorMain and its twenty-three opacity variants take one run of 24 consecutive values,
   * 0x7f060135 through 0x7f06014c, so each variant is one above the previous declaration, not a
   * value worked out from its suffix.
   */
  public static final int colorMain = 0x7f060135;

  public static final int colorMainOpacity10 = 0x7f060136;

  public static final int colorMainOpacity15 = 0x7f060137;

  public static final int colorMainOpacity20 = 0x7f060138;

  public static final int colorMainOpacity25 = 0x7f060139;

  public static final int colorMainOpacity30 = 0x7f06013a;

  public static final int colorMainOpacity35 = 0x7f06013b;

  public static final int colorMainOpacity40 = 0x7f06013c;

  public static final int colorMainOpacity45 = 0x7f06013d;

  /**
   * Placed after colorMainOpacity45 and before colorMainOpacity50 because the names run in
   * character order, where "5" followed by end of name sorts between "45" and "50"; its value,
   * 0x7f06013e, keeps to that slot.
   */
  public static final int colorMainOpacity5 = 0x7f06013e;

  public static final int colorMainOpacity50 = 0x7f06013f;

  public static final int colorMainOpacity53 = 0x7f060140;

  public static final int colorMainOpacity55 = 0x7f060141;

  public static final int colorMainOpacity60 = 0x7f060142;

  public static final int colorMainOpacity65 = 0x7f060143;

  public static final int colorMainOpacity66 = 0x7f060144;

  public static final int colorMainOpacity70 = 0x7f060145;

  public static final int colorMainOpacity73 = 0x7f060146;

  public static final int colorMainOpacity75 = 0x7f060147;

  public static final int colorMainOpacity80 = 0x7f060148;

  public static final int colorMainOpacity85 = 0x7f060149;

  public static final int colorMainOpacity86 = 0x7f06014a;

  public static final int colorMainOpacity90 = 0x7f06014b;

  public static final int colorMainOpacity95 = 0x7f06014c;

  /**
   * Holds 0x7f06014d, not the digits in its name, and colorMain_666666 holds 0x7f06014e; code that
   * wants the digits themselves cannot get them from these fields.
   */
  public static final int colorMain_111111 = 0x7f06014d;

  public static final int colorMain_666666 = 0x7f06014e;

  public static final int colorSub = 0x7f060153;

  public static final int colorTextBanned = 0x7f060154;

  public static final int colorTextBanned2 = 0x7f060155;

  public static final int colorTextCoterie = 0x7f060156;

  /**
   * The Opacity53 variants are not a fixed step from their base: colorTextFirst is 0x7f060157 and
   * its Opacity53 is 0x7f060159, two above because Opacity20 sits between, while colorTextSecond
   * 0x7f06015b and colorTextSub 0x7f06015d each have their Opacity53 just one above.
   */
  public static final int colorTextFirst = 0x7f060157;

  public static final int colorTextFirstOpacity20 = 0x7f060158;

  public static final int colorTextFirstOpacity53 = 0x7f060159;

  public static final int colorTextLink = 0x7f06015a;

  public static final int colorTextSecond = 0x7f06015b;

  public static final int colorTextSecondOpacity53 = 0x7f06015c;

  public static final int colorTextSub = 0x7f06015d;

  public static final int colorTextSubOpacity53 = 0x7f06015e;

  public static final int colorTextUnclickable = 0x7f06015f;

  public static final int colorTextWhite = 0x7f060160;

  public static final int colorViewBgBanned = 0x7f060161;

  public static final int colorViewBgGray = 0x7f060162;

  public static final int colorViewBgRed = 0x7f060163;

  public static final int colorViewBgWhite = 0x7f060164;

  public static final int colorViewBgYellow = 0x7f060165;

  public static final int colorViewBgZPlusService = 0x7f060166;

  public static final int colorViewLineSeparator = 0x7f060167;

  /**
   * As with the other color_ fields, the hex-like name is only a name: color_333333 holds
   * 0x7f06016a, and the four color_ values are not consecutive, with 0x7f06016c, 0x7f060170 and
   * 0x7f060171 following.
   */
  public static final int color_333333 = 0x7f06016a;

  public static final int color_80ff0000 = 0x7f06016c;

  public static final int color_d8d8d8 = 0x7f060170;

  public static final int color_ff0000 = 0x7f060171;

  /**
   * The thirteen common_dialog fields fill 0x7f060179 through 0x7f060185 with no gaps, so
   * inserting one among them would shift every later value if the run is kept contiguous.
   */
  public static final int common_dialog_btn_color_black = 0x7f060179;

  public static final int common_dialog_btn_color_blue = 0x7f06017a;

  public static final int common_dialog_btn_normal_bg_blue = 0x7f06017b;

  public static final int common_dialog_btn_press_bg_color1 = 0x7f06017c;

  public static final int common_dialog_btn_press_bg_color2 = 0x7f06017d;

  public static final int common_dialog_btn_top_divider_color = 0x7f06017e;

  public static final int common_dialog_text_blue = 0x7f06017f;

  public static final int common_dialog_text_danger_red = 0x7f060180;

  public static final int common_dialog_text_normal_black = 0x7f060181;

  public static final int common_dialog_title_bg_danger_red = 0x7f060182;

  public static final int common_dialog_title_bg_risk_yellow = 0x7f060183;

  public static final int common_dialog_title_bg_safe_blue = 0x7f060184;

  public static final int common_dialog_title_bottom_shadow_divider_color = 0x7f060185;

  public static final int design_bottom_navigation_shadow_color = 0x7f060217;

  public static final int design_box_stroke_color = 0x7f060218;

  /**
   * The thirteen design_dark_default fields use the same suffixes in the same order as the
   * thirteen design_default fields below, so each pair differs by exactly 0xd; for example
   * 0x7f060219 plus 0xd gives 0x7f060226, design_default_color_background. Nothing in the code
   * relies on that offset, and adding a field to either run would break it.
   */
  public static final int design_dark_default_color_background = 0x7f060219;

  public static final int design_dark_default_color_error = 0x7f06021a;

  public static final int design_dark_default_color_on_background = 0x7f06021b;

  public static final int design_dark_default_color_on_error = 0x7f06021c;

  public static final int design_dark_default_color_on_primary = 0x7f06021d;

  public static final int design_dark_default_color_on_secondary = 0x7f06021e;

  public static final int design_dark_default_color_on_surface = 0x7f06021f;

  public static final int design_dark_default_color_primary = 0x7f060220;

  public static final int design_dark_default_color_primary_dark = 0x7f060221;

  public static final int design_dark_default_color_primary_variant = 0x7f060222;

  public static final int design_dark_default_color_secondary = 0x7f060223;

  public static final int design_dark_default_color_secondary_variant = 0x7f060224;

  public static final int design_dark_default_color_surface = 0x7f060225;

  /**
   * Starts the second run of thirteen, 0x7f060226 through 0x7f060232, directly after
   * design_dark_default_color_surface at 0x7f060225.
   */
  public static final int design_default_color_background = 0x7f060226;

  public static final int design_default_color_error = 0x7f060227;

  public static final int design_default_color_on_background = 0x7f060228;

  public static final int design_default_color_on_error = 0x7f060229;

  public static final int design_default_color_on_primary = 0x7f06022a;

  public static final int design_default_color_on_secondary = 0x7f06022b;

  public static final int design_default_color_on_surface = 0x7f06022c;

  public static final int design_default_color_primary = 0x7f06022d;

  public static final int design_default_color_primary_dark = 0x7f06022e;

  public static final int design_default_color_primary_variant = 0x7f06022f;

  public static final int design_default_color_secondary = 0x7f060230;

  public static final int design_default_color_secondary_variant = 0x7f060231;

  public static final int design_default_color_surface = 0x7f060232;

  public static final int design_error = 0x7f060233;

  /**
   * The three fab shadow fields run end, mid, start, 0x7f060234 to 0x7f060236, in name order
   * rather than the order the words suggest, so code that walks them by value gets end first.
   */
  public static final int design_fab_shadow_end_color = 0x7f060234;

  public static final int design_fab_shadow_mid_color = 0x7f060235;

  public static final int design_fab_shadow_start_color = 0x7f060236;

  public static final int design_fab_stroke_end_inner_color = 0x7f060237;

  public static final int design_fab_stroke_end_outer_color = 0x7f060238;

  public static final int design_fab_stroke_top_inner_color = 0x7f060239;

  public static final int design_fab_stroke_top_outer_color = 0x7f06023a;

  public static final int design_icon_tint = 0x7f06023b;

  public static final int design_snackbar_background_color = 0x7f06023c;

  public static final int dim_foreground_disabled_material_dark = 0x7f06023e;

  public static final int dim_foreground_disabled_material_light = 0x7f06023f;

  public static final int dim_foreground_material_dark = 0x7f060240;

  public static final int dim_foreground_material_light = 0x7f060241;

  /**
   * Here too the numbers in the names do not order the values: gray_1 is 0x7f060243, gray_10 is
   * 0x7f060244 and gray_7 is 0x7f060245.
   */
  public static final int emui_color_gray_1 = 0x7f060243;

  public static final int emui_color_gray_10 = 0x7f060244;

  public static final int emui_color_gray_7 = 0x7f060245;

  public static final int error_color_material_dark = 0x7f060246;

  public static final int error_color_material_light = 0x7f060247;

  public static final int exo_edit_mode_background_color = 0x7f060251;

  public static final int exo_error_message_background_color = 0x7f060252;

  public static final int foreground_material_dark = 0x7f06025a;

  public static final int foreground_material_light = 0x7f06025b;

  public static final int ghostwhite = 0x7f06025d;

  public static final int gray = 0x7f06025e;

  public static final int gray_bg_color = 0x7f060261;

  public static final int gray_right_angle_click_bg = 0x7f060262;

  public static final int gray_right_angle_normal_bg = 0x7f060263;

  public static final int highlighted_text_material_dark = 0x7f06026b;

  public static final int highlighted_text_material_light = 0x7f06026c;

  public static final int lib_basepage_list_divider = 0x7f06027f;

  public static final int lineSeparator = 0x7f060283;

  public static final int loading_center = 0x7f060285;

  public static final int loading_side = 0x7f060286;

  public static final int look_original_btn_bg = 0x7f06028f;

  public static final int material_blue_grey_800 = 0x7f060291;

  public static final int material_blue_grey_900 = 0x7f060292;

  public static final int material_blue_grey_950 = 0x7f060293;

  public static final int material_deep_teal_200 = 0x7f060295;

  public static final int material_deep_teal_500 = 0x7f060296;

  /**
   * material_grey_100, 300 and 50 take 0x7f060297, 0x7f060298 and 0x7f060299, so the smallest
   * suffix has the largest value in this trio.
   */
  public static final int material_grey_100 = 0x7f060297;

  public static final int material_grey_300 = 0x7f060298;

  public static final int material_grey_50 = 0x7f060299;

  public static final int material_grey_600 = 0x7f06029a;

  public static final int material_grey_800 = 0x7f06029b;

  public static final int material_grey_850 = 0x7f06029c;

  public static final int material_grey_900 = 0x7f06029d;

  /**
   * Nine fields form three groups of three, for background, primary and surface, each with the
   * same three suffixes, so matching suffixes lie 3 apart: 0x7f06029e, 0x7f0602a1 and 0x7f0602a4
   * are the three disabled entries.
   */
  public static final int material_on_background_disabled = 0x7f06029e;

  public static final int material_on_background_emphasis_high_type = 0x7f06029f;

  public static final int material_on_background_emphasis_medium = 0x7f0602a0;

  public static final int material_on_primary_disabled = 0x7f0602a1;

  public static final int material_on_primary_emphasis_high_type = 0x7f0602a2;

  public static final int material_on_primary_emphasis_medium = 0x7f0602a3;

  public static final int material_on_surface_disabled = 0x7f0602a4;

  public static final int material_on_surface_emphasis_high_type = 0x7f0602a5;

  public static final int material_on_surface_emphasis_medium = 0x7f0602a6;

  /**
   * The mtrl run starts at 0x7f0602d6 and stays consecutive through mtrl_error at 0x7f0602e9, then
   * skips to 0x7f0602ec for mtrl_fab_ripple_color.
   */
  public static final int mtrl_btn_bg_color_selector = 0x7f0602d6;

  public static final int mtrl_btn_ripple_color = 0x7f0602d7;

  public static final int mtrl_btn_stroke_color_selector = 0x7f0602d8;

  public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f0602d9;

  public static final int mtrl_btn_text_btn_ripple_color = 0x7f0602da;

  public static final int mtrl_btn_text_color_disabled = 0x7f0602db;

  public static final int mtrl_btn_text_color_selector = 0x7f0602dc;

  public static final int mtrl_btn_transparent_bg_color = 0x7f0602dd;

  public static final int mtrl_calendar_item_stroke_color = 0x7f0602de;

  public static final int mtrl_calendar_selected_range = 0x7f0602df;

  public static final int mtrl_card_view_foreground = 0x7f0602e0;

  public static final int mtrl_card_view_ripple = 0x7f0602e1;

  public static final int mtrl_chip_background_color = 0x7f0602e2;

  public static final int mtrl_chip_close_icon_tint = 0x7f0602e3;

  public static final int mtrl_chip_surface_color = 0x7f0602e4;

  public static final int mtrl_chip_text_color = 0x7f0602e5;

  public static final int mtrl_choice_chip_background_color = 0x7f0602e6;

  public static final int mtrl_choice_chip_ripple_color = 0x7f0602e7;

  public static final int mtrl_choice_chip_text_color = 0x7f0602e8;

  public static final int mtrl_error = 0x7f0602e9;

  public static final int mtrl_fab_ripple_color = 0x7f0602ec;

  public static final int mtrl_filled_background_color = 0x7f0602ed;

  public static final int mtrl_filled_icon_tint = 0x7f0602ee;

  public static final int mtrl_filled_stroke_color = 0x7f0602ef;

  public static final int mtrl_indicator_text_color = 0x7f0602f0;

  public static final int mtrl_navigation_item_background_color = 0x7f0602f5;

  public static final int mtrl_navigation_item_icon_tint = 0x7f0602f6;

  public static final int mtrl_navigation_item_text_color = 0x7f0602f7;

  public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f0602f8;

  public static final int mtrl_outlined_icon_tint = 0x7f0602fa;

  public static final int mtrl_outlined_stroke_color = 0x7f0602fb;

  public static final int mtrl_popupmenu_overlay_color = 0x7f0602fc;

  public static final int mtrl_scrim_color = 0x7f0602fd;

  public static final int mtrl_tabs_colored_ripple_color = 0x7f0602fe;

  public static final int mtrl_tabs_icon_color_selector = 0x7f0602ff;

  public static final int mtrl_tabs_icon_color_selector_colored = 0x7f060300;

  public static final int mtrl_tabs_legacy_text_color_selector = 0x7f060301;

  public static final int mtrl_tabs_ripple_color = 0x7f060302;

  public static final int mtrl_text_btn_text_color_selector = 0x7f060303;

  public static final int mtrl_textinput_default_box_stroke_color = 0x7f060304;

  public static final int mtrl_textinput_disabled_color = 0x7f060305;

  public static final int mtrl_textinput_filled_box_default_background_color = 0x7f060306;

  public static final int mtrl_textinput_focused_box_stroke_color = 0x7f060307;

  public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f060308;

  public static final int normal_bg_color = 0x7f06030d;

  public static final int notification_action_color_filter = 0x7f06030e;

  public static final int notification_icon_bg_color = 0x7f06030f;

  public static final int notification_material_background_media_default_color = 0x7f060310;

  public static final int order_list_btn_right_text_color = 0x7f060312;

  public static final int parting_line_color = 0x7f060317;

  public static final int primary_dark_material_dark = 0x7f06031c;

  public static final int primary_dark_material_light = 0x7f06031d;

  public static final int primary_material_dark = 0x7f06031e;

  public static final int primary_material_light = 0x7f06031f;

  public static final int primary_text_default_material_dark = 0x7f060320;

  public static final int primary_text_default_material_light = 0x7f060321;

  public static final int primary_text_disabled_material_dark = 0x7f060322;

  public static final int primary_text_disabled_material_light = 0x7f060323;

  /**
   * Java names are case-sensitive, so privacy_ColorTextFirst, with its capital C, is a separate
   * field from colorTextFirst and holds 0x7f060324, not 0x7f060157.
   */
  public static final int privacy_ColorTextFirst = 0x7f060324;

  public static final int privacy_ColorTextLink = 0x7f060325;

  public static final int privacy_ColorTextSub = 0x7f060326;

  public static final int privacy_ColorViewBgGray = 0x7f060327;

  public static final int privacy_ColorViewLineSeparator = 0x7f060328;

  public static final int privacy_activity_result_handler_background = 0x7f060329;

  public static final int privacy_dialog_background = 0x7f06032a;

  public static final int privacy_divider_color = 0x7f06032b;

  public static final int real_person_verify_dialog_btn_color = 0x7f060337;

  public static final int red = 0x7f060338;

  public static final int red_50alpha = 0x7f060339;

  public static final int red_btn_click_text_color = 0x7f06033a;

  public static final int red_btn_disable_click_text_color = 0x7f06033b;

  public static final int red_right_angle_click = 0x7f06033c;

  public static final int ripple_material_dark = 0x7f060348;

  public static final int ripple_material_light = 0x7f060349;

  public static final int secondary_text_default_material_dark = 0x7f06035f;

  public static final int secondary_text_default_material_light = 0x7f060360;

  public static final int secondary_text_disabled_material_dark = 0x7f060361;

  public static final int secondary_text_disabled_material_light = 0x7f060362;

  /**
   * Six fields in three dark/light pairs, 0x7f06036f through 0x7f060374, each pair one apart with
   * dark first.
   */
  public static final int switch_thumb_disabled_material_dark = 0x7f06036f;

  public static final int switch_thumb_disabled_material_light = 0x7f060370;

  public static final int switch_thumb_material_dark = 0x7f060371;

  public static final int switch_thumb_material_light = 0x7f060372;

  public static final int switch_thumb_normal_material_dark = 0x7f060373;

  public static final int switch_thumb_normal_material_light = 0x7f060374;

  public static final int test_mtrl_calendar_day = 0x7f06037a;

  public static final int test_mtrl_calendar_day_selected = 0x7f06037b;

  public static final int text_brick_red_color = 0x7f06037d;

  public static final int text_gray_color = 0x7f060382;

  public static final int text_hard_gray_color = 0x7f060383;

  public static final int text_hard_gray_color_new = 0x7f060384;

  public static final int text_hint_color = 0x7f060385;

  public static final int text_light_gray_color = 0x7f060389;

  public static final int text_white_alpha_color = 0x7f060393;

  public static final int text_white_yellow_color = 0x7f060394;

  public static final int tm = 0x7f06039a;

  public static final int tooltip_background_dark = 0x7f06039d;

  public static final int tooltip_background_light = 0x7f06039e;

  /**
   * Holds 0x7f06039f, not zero, so a test against 0 never matches this field.
   */
  public static final int transparent = 0x7f06039f;

  public static final int unstep = 0x7f0603a4;

  /**
   * The value jumps by 0x4a from unstep at 0x7f0603a4 to 0x7f0603ee here.
   */
  public static final int white = 0x7f0603ee;

  public static final int white_btn_normal_text_color = 0x7f0603f5;

  public static final int yellow_red = 0x7f0603f8;

  /**
   * Declared after yellow_red although its name sorts earlier, which shows the file is ordered by
   * value: 0x7f0603f8, then 0x7f0603f9 and 0x7f0603fa for the two ralsavex fields.
   */
  public static final int ralsavex_alpha_color = 0x7f0603f9;

  public static final int ralsavex_color = 0x7f0603fa;

  /**
   * The zz fields take 0x7f060407 through 0x7f06040f, then 0x7f060411 onward after
   * zzDarkYpColorText, so 0x7f060410 is held by no field here.
   */
  public static final int zzBlackColorForButtonText = 0x7f060407;

  public static final int zzBlackColorForButtonTextClick = 0x7f060408;

  public static final int zzBlackColorForText = 0x7f060409;

  public static final int zzBlackColorForText2 = 0x7f06040a;

  public static final int zzBlackColorForToast = 0x7f06040b;

  public static final int zzBlueColorForLink = 0x7f06040c;

  public static final int zzDarkBodColorText = 0x7f06040d;

  public static final int zzDarkGrayColorForText = 0x7f06040e;

  public static final int zzDarkYpColorText = 0x7f06040f;

  /**
   * Twenty consecutive values, 0x7f060411 through 0x7f060424, run from this field to the end of
   * the class.
   */
  public static final int zzGrayColorForBackground = 0x7f060411;

  public static final int zzGrayColorForButton = 0x7f060412;

  public static final int zzGrayColorForButtonClick = 0x7f060413;

  public static final int zzGrayColorForButtonTextUnClick = 0x7f060414;

  public static final int zzGrayColorForSeparatorLine = 0x7f060415;

  public static final int zzGrayColorForTag = 0x7f060416;

  public static final int zzGrayColorForWidget = 0x7f060417;

  public static final int zzLightGrayColorForText = 0x7f060418;

  public static final int zzMsgGrayColorForText = 0x7f060419;

  public static final int zzRedColorForBackground = 0x7f06041a;

  public static final int zzRedColorForButtonClick = 0x7f06041b;

  public static final int zzRedColorForButtonTextClick = 0x7f06041c;

  public static final int zzRedColorForButtonTextUnClick = 0x7f06041d;

  public static final int zzRedColorForZZ = 0x7f06041e;

  public static final int zzWhiteColorForBackground = 0x7f06041f;

  public static final int zzWhiteColorForButtonText = 0x7f060420;

  public static final int zzWhiteColorForPersonCentered = 0x7f060421;

  public static final int zzWhiteColorForText = 0x7f060422;

  public static final int zzYellowColorForBackground = 0x7f060423;

  /**
   * The largest value in the table is 0x7f060424 and the smallest is 0x7f060073 on the first
   * field; both are below 0x7fffffff, so every constant here is a positive int and casts or
   * comparisons on them do not involve sign changes.
   */
  public static final int zzYellowColorForWarning = 0x7f060424;
}
