/*
 * Holds a fixed table of named int values, one public static final field per name, with no methods
 * and no instance state; callers read the fields directly by name. Every value is larger than the
 * one declared before it, from 2131099763 at the top to 2131100708 at the bottom, so no two names
 * share a value, though the sequence has holes: for example, 2131099795 is followed by 2131099801.
 * Most fields are compile-time constants that the compiler copies into each class that reads them.
 * colorTextLink and common_dialog_btn_color_black are blank finals set in the static block at the
 * end, and they are read from this class at run time.
 */
package app.res.dimen2;

/**
 * The class is final, so nothing can extend it. It declares no constructor, so the compiler's
 * default one exists, but an instance would carry nothing of its own, and every value is reached
 * through the class name.
 */
public final class ColorRes2 {
    /**
     * Each initializer here is a literal, which makes the field a compile-time constant. An
     * expression or a switch case label in another class gets the number copied in when that class
     * is compiled, so a value edited here does not reach already-compiled callers until they are
     * rebuilt too. The entries from here through background_material_light take the unbroken run
     * 2131099763 to 2131099795, one step per name.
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
     * The value jumps here from 2131099795 to 2131099801, and no field in this class holds any of
     * the five numbers in between. The rising order is not checked anywhere in the file; it holds
     * only because each literal was written that way, so a hand edit can break it without any
     * error.
     */
    public static final int black = 2131099801;
    public static final int black_alpha_10 = 2131099802;
    /**
     * black_alpha_10 is 2131099802 and this field is 2131099805, so the two numbers between them
     * have no name here. The numeric suffixes in these names do not follow the step of the values:
     * 10 to 60 in the names is only 3 in the values.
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
    /**
     * btn_second_color at 2131099830 and btn_strong_color at 2131099838 leave seven unused values
     * between them. btn_strong_color, btn_weak_color and the two button_material fields that
     * follow are consecutive, 2131099838 to 2131099841.
     */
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
     * This value, 2131099941, is 94 above the previous field's 2131099847, so none of the numbers
     * in that span is held by a field in this class.
     */
    public static final int checkbox_themeable_attribute_color = 2131099941;
    public static final int colorBorderGray = 2131099951;
    /**
     * colorMain is 2131099957, and the twenty-three suffixed names after it take the twenty-three
     * consecutive values 2131099958 to 2131099980. The suffixed names are in text order, not
     * numeric order, and their values follow that text order: colorMainOpacity45 is 2131099965,
     * colorMainOpacity5 is 2131099966 and colorMainOpacity50 is 2131099967, so the value does not
     * grow with the number in the name.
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
     * colorSub at 2131099987 follows colorMainOpacity95 at 2131099980. From here the colorText and
     * colorView names run on consecutive values up to colorViewLineSeparator at 2131100007.
     * colorTextLink fills 2131099994 in that run even though its value is assigned later, in the
     * static block.
     */
    public static final int colorSub = 2131099987;
    public static final int colorTextBanned = 2131099988;
    public static final int colorTextBanned2 = 2131099989;
    public static final int colorTextCoterie = 2131099990;
    public static final int colorTextFirst = 2131099991;
    public static final int colorTextFirstOpacity20 = 2131099992;
    public static final int colorTextFirstOpacity53 = 2131099993;
    /**
     * This field has no initializer, so it is a blank final rather than a compile-time constant,
     * and the static block must assign it exactly once; the compiler rejects the class if that
     * assignment is removed or doubled. Because it is not a constant, callers read it from this
     * class at run time, and the first such read initializes the class. It also cannot serve as a
     * switch case label or an annotation value.
     */
    public static final int colorTextLink;
    /**
     * This value, 2131099995, is one above the number the static block gives colorTextLink. That
     * keeps the blank final in the rising order, between colorTextFirstOpacity53 and this field.
     */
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
     * The names below carry extra characters after color_, but each field's value is just the next
     * number in the rising sequence (2131100012, 2131100016 and 2131100017) and does not repeat
     * those characters.
     */
    public static final int color_80ff0000 = 2131100012;
    public static final int color_d8d8d8 = 2131100016;
    public static final int color_ff0000 = 2131100017;
    /**
     * Like colorTextLink, this is a blank final given its value, 2131100025, in the static block.
     * That is one below common_dialog_btn_color_blue, so the common_dialog group runs on
     * consecutive values from 2131100025 to 2131100037. Unlike the constant fields, a new value
     * here reaches callers without recompiling them, since they read it at run time.
     */
    public static final int common_dialog_btn_color_black;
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
     * After 2131100037 the next value is 2131100183, a jump of 146 and the widest gap in the file.
     * The design_ fields then take thirty-eight consecutive values, through
     * design_snackbar_background_color at 2131100220.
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
    /**
     * This group and the design_dark_default_color group above have the same thirteen suffixes in
     * the same order. Each value here is thirteen above its partner in that group: background is
     * 2131100185 there and 2131100198 here, and error is 2131100186 and 2131100199.
     */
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
    /**
     * These three names are in text order, so the suffix 10 comes before 7, and emui_color_gray_10
     * gets 2131100228 while emui_color_gray_7 gets 2131100229.
     */
    public static final int emui_color_gray_1 = 2131100227;
    public static final int emui_color_gray_10 = 2131100228;
    public static final int emui_color_gray_7 = 2131100229;
    public static final int error_color_material_dark = 2131100230;
    public static final int error_color_material_light = 2131100231;
    public static final int foreground_material_dark = 2131100250;
    public static final int foreground_material_light = 2131100251;
    public static final int ghostwhite = 2131100253;
    public static final int gray_right_angle_click_bg = 2131100258;
    public static final int gray_right_angle_normal_bg = 2131100259;
    public static final int highlighted_text_material_dark = 2131100267;
    public static final int highlighted_text_material_light = 2131100268;
    public static final int lineSeparator = 2131100291;
    /**
     * material_blue_grey_950 at 2131100307 and material_deep_teal_200 at 2131100309 leave one
     * value unused. As with the names above, material_grey_50 at 2131100313 comes after
     * material_grey_300 at 2131100312, because the list follows the text order of the names.
     */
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
     * The mtrl_ fields start at 2131100374, 48 above material_on_surface_emphasis_medium's
     * 2131100326, and run consecutively through mtrl_error at 2131100393.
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
    /**
     * mtrl_error at 2131100393 and this field at 2131100396 leave two values unused. Similar holes
     * follow: 2131100401 to 2131100404 before mtrl_navigation_item_background_color, and
     * 2131100409 before mtrl_outlined_icon_tint.
     */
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
    /**
     * These three fields take 2131100430 to 2131100432, five above the 2131100424 of
     * mtrl_textinput_hovered_box_stroke_color.
     */
    public static final int notification_action_color_filter = 2131100430;
    public static final int notification_icon_bg_color = 2131100431;
    public static final int notification_material_background_media_default_color = 2131100432;
    public static final int primary_dark_material_dark = 2131100444;
    public static final int primary_dark_material_light = 2131100445;
    public static final int primary_material_dark = 2131100446;
    public static final int primary_material_light = 2131100447;
    public static final int primary_text_default_material_dark = 2131100448;
    public static final int primary_text_default_material_light = 2131100449;
    public static final int primary_text_disabled_material_dark = 2131100450;
    public static final int primary_text_disabled_material_light = 2131100451;
    /**
     * The privacy_ fields run consecutively from 2131100452 to 2131100459, straight after
     * primary_text_disabled_material_light at 2131100451. Several of these names echo colorText or
     * colorView names above but hold different values: privacy_ColorTextLink is 2131100453, while
     * colorTextLink is 2131099994. The two are separate entries, so swapping one name for the
     * other changes the number a caller gets.
     */
    public static final int privacy_ColorTextFirst = 2131100452;
    public static final int privacy_ColorTextLink = 2131100453;
    public static final int privacy_ColorTextSub = 2131100454;
    public static final int privacy_ColorViewBgGray = 2131100455;
    public static final int privacy_ColorViewLineSeparator = 2131100456;
    public static final int privacy_activity_result_handler_background = 2131100457;
    public static final int privacy_dialog_background = 2131100458;
    public static final int privacy_divider_color = 2131100459;
    /**
     * The red_ fields hold the consecutive values 2131100473 to 2131100476, after a gap of
     * thirteen from privacy_divider_color's 2131100459.
     */
    public static final int red_50alpha = 2131100473;
    public static final int red_btn_click_text_color = 2131100474;
    public static final int red_btn_disable_click_text_color = 2131100475;
    public static final int red_right_angle_click = 2131100476;
    public static final int ripple_material_dark = 2131100488;
    public static final int ripple_material_light = 2131100489;
    public static final int secondary_text_default_material_dark = 2131100511;
    public static final int secondary_text_default_material_light = 2131100512;
    public static final int secondary_text_disabled_material_dark = 2131100513;
    public static final int secondary_text_disabled_material_light = 2131100514;
    public static final int switch_thumb_disabled_material_dark = 2131100527;
    public static final int switch_thumb_disabled_material_light = 2131100528;
    public static final int switch_thumb_material_dark = 2131100529;
    public static final int switch_thumb_material_light = 2131100530;
    public static final int switch_thumb_normal_material_dark = 2131100531;
    public static final int switch_thumb_normal_material_light = 2131100532;
    /**
     * These fields are public constants like every other field here; nothing in the class limits
     * who reads them.
     */
    public static final int test_mtrl_calendar_day = 2131100538;
    public static final int test_mtrl_calendar_day_selected = 2131100539;
    public static final int tm = 2131100570;
    public static final int tooltip_background_dark = 2131100573;
    public static final int tooltip_background_light = 2131100574;
    public static final int transparent = 2131100575;
    /**
     * This value, 2131100580, is followed by 2131100654 for white, a jump of 74, so no field here
     * holds any number in between.
     */
    public static final int unstep = 2131100580;
    public static final int white = 2131100654;
    public static final int white_btn_normal_text_color = 2131100661;
    /**
     * These two names break the alphabetical order of the list by coming after
     * white_btn_normal_text_color, but their values 2131100665 and 2131100666 still continue the
     * rising sequence. Position in the list follows value, not name.
     */
    public static final int ralsavex_alpha_color = 2131100665;
    public static final int ralsavex_color = 2131100666;
    /**
     * The zz fields run from 2131100679 to 2131100708, with no field holding 2131100682 or
     * 2131100688.
     */
    public static final int zzBlackColorForButtonText = 2131100679;
    public static final int zzBlackColorForButtonTextClick = 2131100680;
    public static final int zzBlackColorForText = 2131100681;
    public static final int zzBlackColorForToast = 2131100683;
    public static final int zzBlueColorForLink = 2131100684;
    public static final int zzDarkBodColorText = 2131100685;
    public static final int zzDarkGrayColorForText = 2131100686;
    public static final int zzDarkYpColorText = 2131100687;
    public static final int zzGrayColorForBackground = 2131100689;
    public static final int zzGrayColorForButton = 2131100690;
    public static final int zzGrayColorForButtonClick = 2131100691;
    public static final int zzGrayColorForButtonTextUnClick = 2131100692;
    public static final int zzGrayColorForSeparatorLine = 2131100693;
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
     * This is the last and highest value, 2131100708. A field added below it with a lower literal
     * would break the rising order, and nothing in the class would report it.
     */
    public static final int zzYellowColorForWarning = 2131100708;

    static {
        // Runs once, when the class is initialized, and gives the two blank finals their values.
        // The other fields do not depend on this block, because their literals are copied into
        // readers at compile time; reading one of them from another class does not initialize this
        // class, while reading colorTextLink or common_dialog_btn_color_black does. The number
        // 2131099994 places colorTextLink between 2131099993 and 2131099995.
        colorTextLink = 2131099994;
        // The number 2131100025 sits one below common_dialog_btn_color_blue. Leaving either blank
        // final unassigned, or assigning it twice, is a compile error, so this block and the two
        // declarations must be changed together.
        common_dialog_btn_color_black = 2131100025;
    }
}
