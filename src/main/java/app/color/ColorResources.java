/*
 * Holds a flat table of named int constants with no methods and no mutable state. Callers read the
 * fields directly, and nothing here computes or checks a value. Most fields are constant
 * variables, so other classes copy their values in when they compile. Four fields are blank finals
 * filled by the static initializer at the end, so reading one of those loads and initializes this
 * class when the code runs. Values rise strictly in declaration order from 2131099763 to
 * 2131100708, so no two names share a value.
 */
package app.color;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so the compiler
 * supplies a public no-argument one. All 386 fields are static, so an instance would carry no
 * state of its own, and every field is reached as ColorResources.name. The 386 fields are 382
 * constant variables plus the four blank finals assigned in the static block.
 */
public final class ColorResources {
    /**
     * Because this field is static final and initialized with a literal, it is a constant
     * variable. Any class that reads it gets 2131099763 copied into its own compiled form. If this
     * number changes and that class is not recompiled, the class keeps the old value. Fields like
     * this one may also appear in switch case labels and annotation element values.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099763;
    public static final int abc_background_cache_hint_selector_material_light = 2131099764;
    public static final int abc_btn_colored_borderless_text_material = 2131099765;
    public static final int abc_btn_colored_text_material = 2131099766;
    public static final int abc_color_highlight_material = 2131099767;
    public static final int abc_decor_view_status_guard = 2131099768;
    public static final int abc_decor_view_status_guard_light = 2131099769;
    public static final int abc_hint_foreground_material_dark = 2131099770;
    public static final int abc_hint_foreground_material_light = 2131099771;
    public static final int abc_primary_text_disable_only_material_dark = 2131099772;
    public static final int abc_primary_text_disable_only_material_light = 2131099773;
    public static final int abc_primary_text_material_dark = 2131099774;
    public static final int abc_primary_text_material_light = 2131099775;
    public static final int abc_search_url_text = 2131099776;
    public static final int abc_search_url_text_normal = 2131099777;
    public static final int abc_search_url_text_pressed = 2131099778;
    public static final int abc_search_url_text_selected = 2131099779;
    public static final int abc_secondary_text_material_dark = 2131099780;
    public static final int abc_secondary_text_material_light = 2131099781;
    public static final int abc_tint_btn_checkable = 2131099782;
    public static final int abc_tint_default = 2131099783;
    public static final int abc_tint_edittext = 2131099784;
    public static final int abc_tint_seek_thumb = 2131099785;
    public static final int abc_tint_spinner = 2131099786;
    public static final int abc_tint_switch_track = 2131099787;
    public static final int accent_material_dark = 2131099788;
    public static final int accent_material_light = 2131099789;
    public static final int androidx_core_ripple_material_light = 2131099790;
    public static final int androidx_core_secondary_text_default_material_light = 2131099791;
    public static final int background_floating_material_dark = 2131099792;
    public static final int background_floating_material_light = 2131099793;
    public static final int background_material_dark = 2131099794;
    public static final int background_material_light = 2131099795;
    /**
     * The values here are not packed: beauty_item_selected holds 2131099796 and the next field
     * holds 2131099799. No field in this class holds 2131099797 or 2131099798. A value cannot be
     * worked out from a field's position in the list; it has to be read here.
     */
    public static final int beauty_item_selected = 2131099796;
    public static final int bg_sv_white_text_color = 2131099799;
    public static final int black = 2131099801;
    public static final int black_alpha_10 = 2131099802;
    /**
     * The number inside a name does not follow the value. black_alpha_10 holds 2131099802, and
     * black_alpha_60 holds 2131099805, a step of three. Code that needs one of these must name the
     * field rather than compute an offset from a neighbour.
     */
    public static final int black_alpha_60 = 2131099805;
    public static final int black_alpha_80 = 2131099806;
    public static final int black_alpha_85 = 2131099807;
    public static final int black_btn_click_text_color = 2131099808;
    public static final int black_btn_disable_click_text_color = 2131099809;
    public static final int black_btn_normal_text_color = 2131099810;
    public static final int black_line_btn_click_bg = 2131099812;
    public static final int black_line_btn_disable_click_bg = 2131099813;
    public static final int black_line_btn_normal_bg = 2131099814;
    public static final int black_opacity_70 = 2131099815;
    public static final int black_wireframe_text_color1 = 2131099817;
    public static final int black_wireframe_text_color2 = 2131099818;
    public static final int bright_foreground_disabled_material_dark = 2131099819;
    public static final int bright_foreground_disabled_material_light = 2131099820;
    public static final int bright_foreground_inverse_material_dark = 2131099821;
    public static final int bright_foreground_inverse_material_light = 2131099822;
    public static final int bright_foreground_material_dark = 2131099823;
    public static final int bright_foreground_material_light = 2131099824;
    public static final int btn_second_color = 2131099830;
    public static final int btn_strong_color = 2131099838;
    public static final int btn_weak_color = 2131099839;
    public static final int button_material_dark = 2131099840;
    public static final int button_material_light = 2131099841;
    public static final int cardview_dark_background = 2131099844;
    public static final int cardview_light_background = 2131099845;
    public static final int cardview_shadow_end_color = 2131099846;
    public static final int cardview_shadow_start_color = 2131099847;
    /**
     * Between cardview_shadow_start_color at 2131099847 and this field at 2131099941, the values
     * jump by 94. Only a few fields later a larger jump of 106 appears, so the spacing differs
     * widely from one neighbour to the next.
     */
    public static final int checkbox_themeable_attribute_color = 2131099941;
    /**
     * This is a blank final with no initializer on this line. Java requires it to be assigned
     * exactly once in a static initializer before class initialization completes. Because it is
     * not a constant variable, it cannot be used in a switch case label or an annotation value,
     * and each read fetches the field when the code runs. The value set later, 2131099942, sits
     * between its neighbours 2131099941 and 2131099943.
     */
    public static final int choose_first_page_color;
    public static final int code_parting_line_color = 2131099943;
    public static final int colorBorderGray = 2131099951;
    /**
     * colorMain and its 23 opacity variants take the consecutive values 2131099957 to 2131099980.
     * The order follows the text of the names, not the number at their end. For example,
     * colorMainOpacity5 holds 2131099966, after colorMainOpacity45 at 2131099965 and before
     * colorMainOpacity50 at 2131099967.
     */
    public static final int colorMain = 2131099957;
    public static final int colorMainOpacity10 = 2131099958;
    public static final int colorMainOpacity15 = 2131099959;
    public static final int colorMainOpacity20 = 2131099960;
    public static final int colorMainOpacity25 = 2131099961;
    public static final int colorMainOpacity30 = 2131099962;
    public static final int colorMainOpacity35 = 2131099963;
    public static final int colorMainOpacity40 = 2131099964;
    public static final int colorMainOpacity45 = 2131099965;
    public static final int colorMainOpacity5 = 2131099966;
    public static final int colorMainOpacity50 = 2131099967;
    public static final int colorMainOpacity53 = 2131099968;
    public static final int colorMainOpacity55 = 2131099969;
    public static final int colorMainOpacity60 = 2131099970;
    public static final int colorMainOpacity65 = 2131099971;
    public static final int colorMainOpacity66 = 2131099972;
    public static final int colorMainOpacity70 = 2131099973;
    public static final int colorMainOpacity73 = 2131099974;
    public static final int colorMainOpacity75 = 2131099975;
    public static final int colorMainOpacity80 = 2131099976;
    public static final int colorMainOpacity85 = 2131099977;
    public static final int colorMainOpacity86 = 2131099978;
    public static final int colorMainOpacity90 = 2131099979;
    public static final int colorMainOpacity95 = 2131099980;
    /**
     * The values jump from 2131099980 to 2131099987, and then 20 fields run consecutively from
     * colorSub at 2131099987 to colorViewLineSeparator at 2131100007. Each of these is separate
     * from the same-looking names under other prefixes further down, which hold different values.
     */
    public static final int colorSub = 2131099987;
    public static final int colorTextBanned = 2131099988;
    public static final int colorTextBanned2 = 2131099989;
    public static final int colorTextCoterie = 2131099990;
    public static final int colorTextFirst = 2131099991;
    public static final int colorTextFirstOpacity20 = 2131099992;
    public static final int colorTextFirstOpacity53 = 2131099993;
    public static final int colorTextLink = 2131099994;
    public static final int colorTextSecond = 2131099995;
    public static final int colorTextSecondOpacity53 = 2131099996;
    public static final int colorTextSub = 2131099997;
    public static final int colorTextSubOpacity53 = 2131099998;
    public static final int colorTextUnclickable = 2131099999;
    public static final int colorTextWhite = 2131100000;
    public static final int colorViewBgBanned = 2131100001;
    public static final int colorViewBgGray = 2131100002;
    public static final int colorViewBgRed = 2131100003;
    public static final int colorViewBgWhite = 2131100004;
    public static final int colorViewBgYellow = 2131100005;
    public static final int colorViewBgZPlusService = 2131100006;
    public static final int colorViewLineSeparator = 2131100007;
    /**
     * The text after color_ is part of the name only. The field's value is an ordinary entry in
     * the rising sequence: color_333333 holds 2131100010, and color_D2D2D2 holds 2131100013.
     * Editing the name changes nothing about the value, and editing the value changes nothing
     * about the name.
     */
    public static final int color_2E3135 = 2131100009;
    public static final int color_333333 = 2131100010;
    public static final int color_80ff0000 = 2131100012;
    public static final int color_D2D2D2 = 2131100013;
    public static final int color_d8d8d8 = 2131100016;
    public static final int color_ff0000 = 2131100017;
    public static final int color_primary = 2131100021;
    public static final int color_primary_dark = 2131100022;
    public static final int color_zz_press = 2131100023;
    public static final int common_dialog_btn_color_black = 2131100025;
    public static final int common_dialog_btn_color_blue = 2131100026;
    public static final int common_dialog_btn_normal_bg_blue = 2131100027;
    public static final int common_dialog_btn_press_bg_color1 = 2131100028;
    public static final int common_dialog_btn_press_bg_color2 = 2131100029;
    public static final int common_dialog_btn_top_divider_color = 2131100030;
    public static final int common_dialog_text_blue = 2131100031;
    public static final int common_dialog_text_danger_red = 2131100032;
    public static final int common_dialog_text_normal_black = 2131100033;
    public static final int common_dialog_title_bg_danger_red = 2131100034;
    public static final int common_dialog_title_bg_risk_yellow = 2131100035;
    public static final int common_dialog_title_bg_safe_blue = 2131100036;
    public static final int common_dialog_title_bottom_shadow_divider_color = 2131100037;
    /**
     * This is the widest gap between neighbours in the class. It runs from
     * common_dialog_title_bottom_shadow_divider_color at 2131100037 up to 2131100143 here, a
     * difference of 106.
     */
    public static final int coterie_poster_division_line = 2131100143;
    public static final int coterie_poster_gray_bg = 2131100144;
    public static final int dealPosterTextColor = 2131100155;
    /**
     * From this field to design_snackbar_background_color, 38 fields take consecutive values from
     * 2131100183 to 2131100220. The dark and default variants of each design_ name are separate
     * fields. For example, design_dark_default_color_error holds 2131100186, and
     * design_default_color_error holds 2131100199.
     */
    public static final int design_bottom_navigation_shadow_color = 2131100183;
    public static final int design_box_stroke_color = 2131100184;
    public static final int design_dark_default_color_background = 2131100185;
    public static final int design_dark_default_color_error = 2131100186;
    public static final int design_dark_default_color_on_background = 2131100187;
    public static final int design_dark_default_color_on_error = 2131100188;
    public static final int design_dark_default_color_on_primary = 2131100189;
    public static final int design_dark_default_color_on_secondary = 2131100190;
    public static final int design_dark_default_color_on_surface = 2131100191;
    public static final int design_dark_default_color_primary = 2131100192;
    public static final int design_dark_default_color_primary_dark = 2131100193;
    public static final int design_dark_default_color_primary_variant = 2131100194;
    public static final int design_dark_default_color_secondary = 2131100195;
    public static final int design_dark_default_color_secondary_variant = 2131100196;
    public static final int design_dark_default_color_surface = 2131100197;
    public static final int design_default_color_background = 2131100198;
    public static final int design_default_color_error = 2131100199;
    public static final int design_default_color_on_background = 2131100200;
    public static final int design_default_color_on_error = 2131100201;
    public static final int design_default_color_on_primary = 2131100202;
    public static final int design_default_color_on_secondary = 2131100203;
    public static final int design_default_color_on_surface = 2131100204;
    public static final int design_default_color_primary = 2131100205;
    public static final int design_default_color_primary_dark = 2131100206;
    public static final int design_default_color_primary_variant = 2131100207;
    public static final int design_default_color_secondary = 2131100208;
    public static final int design_default_color_secondary_variant = 2131100209;
    public static final int design_default_color_surface = 2131100210;
    public static final int design_error = 2131100211;
    public static final int design_fab_shadow_end_color = 2131100212;
    public static final int design_fab_shadow_mid_color = 2131100213;
    public static final int design_fab_shadow_start_color = 2131100214;
    public static final int design_fab_stroke_end_inner_color = 2131100215;
    public static final int design_fab_stroke_end_outer_color = 2131100216;
    public static final int design_fab_stroke_top_inner_color = 2131100217;
    public static final int design_fab_stroke_top_outer_color = 2131100218;
    public static final int design_icon_tint = 2131100219;
    public static final int design_snackbar_background_color = 2131100220;
    public static final int dim_foreground_disabled_material_dark = 2131100222;
    public static final int dim_foreground_disabled_material_light = 2131100223;
    public static final int dim_foreground_material_dark = 2131100224;
    public static final int dim_foreground_material_light = 2131100225;
    public static final int emui_color_gray_1 = 2131100227;
    public static final int emui_color_gray_10 = 2131100228;
    public static final int emui_color_gray_7 = 2131100229;
    public static final int error_color_material_dark = 2131100230;
    public static final int error_color_material_light = 2131100231;
    public static final int exo_edit_mode_background_color = 2131100241;
    public static final int exo_error_message_background_color = 2131100242;
    public static final int foreground_material_dark = 2131100250;
    public static final int foreground_material_light = 2131100251;
    public static final int ghostwhite = 2131100253;
    public static final int gray = 2131100254;
    public static final int gray_bg_color = 2131100257;
    public static final int gray_right_angle_click_bg = 2131100258;
    public static final int gray_right_angle_normal_bg = 2131100259;
    public static final int highlighted_text_material_dark = 2131100267;
    public static final int highlighted_text_material_light = 2131100268;
    public static final int leave_message_bg_grey = 2131100286;
    public static final int lib_basepage_list_divider = 2131100287;
    public static final int lineSeparator = 2131100291;
    public static final int loading_center = 2131100293;
    public static final int loading_side = 2131100294;
    public static final int look_original_btn_bg = 2131100303;
    public static final int material_blue_grey_800 = 2131100305;
    public static final int material_blue_grey_900 = 2131100306;
    public static final int material_blue_grey_950 = 2131100307;
    public static final int material_deep_teal_200 = 2131100309;
    public static final int material_deep_teal_500 = 2131100310;
    public static final int material_grey_100 = 2131100311;
    public static final int material_grey_300 = 2131100312;
    public static final int material_grey_50 = 2131100313;
    public static final int material_grey_600 = 2131100314;
    public static final int material_grey_800 = 2131100315;
    public static final int material_grey_850 = 2131100316;
    public static final int material_grey_900 = 2131100317;
    public static final int material_on_background_disabled = 2131100318;
    public static final int material_on_background_emphasis_high_type = 2131100319;
    public static final int material_on_background_emphasis_medium = 2131100320;
    public static final int material_on_primary_disabled = 2131100321;
    public static final int material_on_primary_emphasis_high_type = 2131100322;
    public static final int material_on_primary_emphasis_medium = 2131100323;
    public static final int material_on_surface_disabled = 2131100324;
    public static final int material_on_surface_emphasis_high_type = 2131100325;
    public static final int material_on_surface_emphasis_medium = 2131100326;
    /**
     * The mtrl_ entries hold separate runs. One runs 2131100374 to 2131100393. After a gap of two,
     * another runs 2131100396 to 2131100400. The next starts at 2131100405. A name that shares a
     * prefix is no sign that its value is adjacent to the others.
     */
    public static final int mtrl_btn_bg_color_selector = 2131100374;
    public static final int mtrl_btn_ripple_color = 2131100375;
    public static final int mtrl_btn_stroke_color_selector = 2131100376;
    public static final int mtrl_btn_text_btn_bg_color_selector = 2131100377;
    public static final int mtrl_btn_text_btn_ripple_color = 2131100378;
    public static final int mtrl_btn_text_color_disabled = 2131100379;
    public static final int mtrl_btn_text_color_selector = 2131100380;
    public static final int mtrl_btn_transparent_bg_color = 2131100381;
    public static final int mtrl_calendar_item_stroke_color = 2131100382;
    public static final int mtrl_calendar_selected_range = 2131100383;
    public static final int mtrl_card_view_foreground = 2131100384;
    public static final int mtrl_card_view_ripple = 2131100385;
    public static final int mtrl_chip_background_color = 2131100386;
    public static final int mtrl_chip_close_icon_tint = 2131100387;
    public static final int mtrl_chip_surface_color = 2131100388;
    public static final int mtrl_chip_text_color = 2131100389;
    public static final int mtrl_choice_chip_background_color = 2131100390;
    public static final int mtrl_choice_chip_ripple_color = 2131100391;
    public static final int mtrl_choice_chip_text_color = 2131100392;
    public static final int mtrl_error = 2131100393;
    public static final int mtrl_fab_ripple_color = 2131100396;
    public static final int mtrl_filled_background_color = 2131100397;
    public static final int mtrl_filled_icon_tint = 2131100398;
    public static final int mtrl_filled_stroke_color = 2131100399;
    public static final int mtrl_indicator_text_color = 2131100400;
    public static final int mtrl_navigation_item_background_color = 2131100405;
    public static final int mtrl_navigation_item_icon_tint = 2131100406;
    public static final int mtrl_navigation_item_text_color = 2131100407;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 2131100408;
    public static final int mtrl_outlined_icon_tint = 2131100410;
    public static final int mtrl_outlined_stroke_color = 2131100411;
    public static final int mtrl_popupmenu_overlay_color = 2131100412;
    public static final int mtrl_scrim_color = 2131100413;
    public static final int mtrl_tabs_colored_ripple_color = 2131100414;
    public static final int mtrl_tabs_icon_color_selector = 2131100415;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131100416;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131100417;
    public static final int mtrl_tabs_ripple_color = 2131100418;
    public static final int mtrl_text_btn_text_color_selector = 2131100419;
    public static final int mtrl_textinput_default_box_stroke_color = 2131100420;
    public static final int mtrl_textinput_disabled_color = 2131100421;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131100422;
    public static final int mtrl_textinput_focused_box_stroke_color = 2131100423;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131100424;
    public static final int normal_bg_color = 2131100429;
    public static final int notification_action_color_filter = 2131100430;
    public static final int notification_icon_bg_color = 2131100431;
    public static final int notification_material_background_media_default_color = 2131100432;
    public static final int order_list_btn_right_text_color = 2131100434;
    public static final int page_footer_divider = 2131100437;
    public static final int parting_line_color = 2131100439;
    public static final int possible_result_points = 2131100443;
    public static final int primary_dark_material_dark = 2131100444;
    public static final int primary_dark_material_light = 2131100445;
    public static final int primary_material_dark = 2131100446;
    public static final int primary_material_light = 2131100447;
    public static final int primary_text_default_material_dark = 2131100448;
    public static final int primary_text_default_material_light = 2131100449;
    public static final int primary_text_disabled_material_dark = 2131100450;
    public static final int primary_text_disabled_material_light = 2131100451;
    /**
     * The privacy_ fields are distinct from the unprefixed names they echo. privacy_ColorTextFirst
     * holds 2131100452, while colorTextFirst holds 2131099991. A change to one leaves the other as
     * it is. The eight privacy_ fields run consecutively to 2131100459.
     */
    public static final int privacy_ColorTextFirst = 2131100452;
    public static final int privacy_ColorTextLink = 2131100453;
    public static final int privacy_ColorTextSub = 2131100454;
    public static final int privacy_ColorViewBgGray = 2131100455;
    public static final int privacy_ColorViewLineSeparator = 2131100456;
    public static final int privacy_activity_result_handler_background = 2131100457;
    public static final int privacy_dialog_background = 2131100458;
    public static final int privacy_divider_color = 2131100459;
    public static final int real_person_verify_dialog_btn_color = 2131100471;
    public static final int red = 2131100472;
    public static final int red_50alpha = 2131100473;
    public static final int red_btn_click_text_color = 2131100474;
    public static final int red_btn_disable_click_text_color = 2131100475;
    public static final int red_right_angle_click = 2131100476;
    public static final int result_view = 2131100483;
    public static final int ripple_material_dark = 2131100488;
    public static final int ripple_material_light = 2131100489;
    public static final int secondary_text_default_material_dark = 2131100511;
    public static final int secondary_text_default_material_light = 2131100512;
    public static final int secondary_text_disabled_material_dark = 2131100513;
    public static final int secondary_text_disabled_material_light = 2131100514;
    public static final int share_bg_color = 2131100518;
    public static final int switch_thumb_disabled_material_dark = 2131100527;
    public static final int switch_thumb_disabled_material_light = 2131100528;
    public static final int switch_thumb_material_dark = 2131100529;
    public static final int switch_thumb_material_light = 2131100530;
    public static final int switch_thumb_normal_material_dark = 2131100531;
    public static final int switch_thumb_normal_material_light = 2131100532;
    /**
     * These two test_ fields hold 2131100538 and 2131100539. They are declared and compiled like
     * every other field, with nothing that limits them to test code.
     */
    public static final int test_mtrl_calendar_day = 2131100538;
    public static final int test_mtrl_calendar_day_selected = 2131100539;
    public static final int text_brick_red_color = 2131100541;
    public static final int text_gray_color = 2131100546;
    public static final int text_hard_gray_color = 2131100547;
    public static final int text_hard_gray_color_new = 2131100548;
    public static final int text_hint_color = 2131100549;
    public static final int text_light_gray_color = 2131100553;
    public static final int text_white_alpha_color = 2131100563;
    public static final int text_white_yellow_color = 2131100564;
    public static final int tm = 2131100570;
    public static final int tooltip_background_dark = 2131100573;
    public static final int tooltip_background_light = 2131100574;
    public static final int transparent = 2131100575;
    public static final int tv_original_price = 2131100579;
    public static final int unstep = 2131100580;
    public static final int viewfinder_frame = 2131100581;
    public static final int viewfinder_laser = 2131100582;
    public static final int viewfinder_mask = 2131100583;
    /**
     * The 18 webcontainer_ fields take the consecutive values 2131100636 to 2131100653. Again the
     * prefix gives a separate value: webcontainer_ColorMain holds 2131100636, while colorMain
     * holds 2131099957.
     */
    public static final int webcontainer_ColorMain = 2131100636;
    public static final int webcontainer_ColorTextFirst = 2131100637;
    public static final int webcontainer_ColorTextLink = 2131100638;
    public static final int webcontainer_ColorTextSub = 2131100639;
    public static final int webcontainer_ColorViewBgGray = 2131100640;
    public static final int webcontainer_ColorViewLineSeparator = 2131100641;
    public static final int webcontainer_GrayColorForBackground = 2131100642;
    public static final int webcontainer_LightGrayColorForText = 2131100643;
    public static final int webcontainer_black_alpha_15 = 2131100644;
    public static final int webcontainer_black_alpha_20 = 2131100645;
    public static final int webcontainer_black_alpha_30 = 2131100646;
    public static final int webcontainer_black_alpha_40 = 2131100647;
    public static final int webcontainer_black_alpha_50 = 2131100648;
    public static final int webcontainer_black_alpha_80 = 2131100649;
    public static final int webcontainer_divider_color = 2131100650;
    public static final int webcontainer_parting_line_color = 2131100651;
    public static final int webcontainer_text_hard_gray_color = 2131100652;
    public static final int webcontainer_unstep = 2131100653;
    /**
     * white is the second blank final, assigned 2131100654 in the static block. That fits between
     * webcontainer_unstep at 2131100653 and white_alpha_8 at 2131100659. Unlike its neighbours, it
     * cannot appear as a switch case label, and reading it from another class triggers this
     * class's initialization.
     */
    public static final int white;
    public static final int white_alpha_8 = 2131100659;
    public static final int white_alpha_80 = 2131100660;
    public static final int white_btn_normal_text_color = 2131100661;
    public static final int yellow = 2131100663;
    public static final int yellow_red = 2131100664;
    /**
     * Declaration order tracks the values, not the alphabet. ralsavex_alpha_color holds
     * 2131100665, one above yellow_red at 2131100664. ralsavex_color holds 2131100666, and the zz
     * names after it restart at 2131100679.
     */
    public static final int ralsavex_alpha_color = 2131100665;
    public static final int ralsavex_color = 2131100666;
    /**
     * The 30 zz fields from here to the end take consecutive values, 2131100679 to 2131100708. Two
     * of them are blank finals whose values come from the static block.
     */
    public static final int zzBlackColorForButtonText = 2131100679;
    public static final int zzBlackColorForButtonTextClick = 2131100680;
    public static final int zzBlackColorForText = 2131100681;
    public static final int zzBlackColorForText2 = 2131100682;
    public static final int zzBlackColorForToast = 2131100683;
    public static final int zzBlueColorForLink = 2131100684;
    public static final int zzDarkBodColorText = 2131100685;
    public static final int zzDarkGrayColorForText = 2131100686;
    public static final int zzDarkYpColorText = 2131100687;
    public static final int zzDeepBlue = 2131100688;
    /**
     * This blank final gets 2131100689 in the static block, which keeps the zz run unbroken
     * between zzDeepBlue at 2131100688 and zzGrayColorForButton at 2131100690. Removing its
     * assignment there would stop the class from compiling, because a static blank final must be
     * definitely assigned.
     */
    public static final int zzGrayColorForBackground;
    public static final int zzGrayColorForButton = 2131100690;
    public static final int zzGrayColorForButtonClick = 2131100691;
    public static final int zzGrayColorForButtonTextUnClick = 2131100692;
    /**
     * This is the last of the four blank finals. It gets 2131100693 in the static block, between
     * zzGrayColorForButtonTextUnClick at 2131100692 and zzGrayColorForTag at 2131100694.
     */
    public static final int zzGrayColorForSeparatorLine;
    public static final int zzGrayColorForTag = 2131100694;
    public static final int zzGrayColorForWidget = 2131100695;
    public static final int zzLightGrayColorForText = 2131100696;
    public static final int zzMsgGrayColorForText = 2131100697;
    public static final int zzRedColorForBackground = 2131100698;
    public static final int zzRedColorForButtonClick = 2131100699;
    public static final int zzRedColorForButtonTextClick = 2131100700;
    public static final int zzRedColorForButtonTextUnClick = 2131100701;
    public static final int zzRedColorForZZ = 2131100702;
    public static final int zzWhiteColorForBackground = 2131100703;
    public static final int zzWhiteColorForButtonText = 2131100704;
    public static final int zzWhiteColorForPersonCentered = 2131100705;
    public static final int zzWhiteColorForText = 2131100706;
    public static final int zzYellowColorForBackground = 2131100707;
    /**
     * This field holds the highest value in the class, 2131100708. Every declaration from the
     * first field to this one is a field, so the range 2131099763 to 2131100708 covers every value
     * this class defines.
     */
    public static final int zzYellowColorForWarning = 2131100708;

    // Assigned at class initialization so these are not inlined as compile-time constants
    static {
        // These four assignments run once, when the class is initialized. Reading a
        // constant-variable field from another class does not trigger that step, but reading any
        // of these four does. Each assignment stores a literal, so their order makes no
        // difference. Assigning any of these fields a second time, or dropping an assignment,
        // makes the class fail to compile.
        choose_first_page_color = 2131099942;
        white = 2131100654;
        // The two zz assignments follow the same rule as the others: the literal here is the only
        // source of the field's value. Giving it an initializer on its declaration instead would
        // make it a constant variable again, so readers would copy it when they compile.
        zzGrayColorForBackground = 2131100689;
        zzGrayColorForSeparatorLine = 2131100693;
    }
}
