/*
 * Holds a fixed table of named int constants and nothing else: no methods, no instance state, only
 * static final fields that callers read by name. Most fields get their value from a literal in the
 * declaration, which makes them constant variables that javac copies into each class that reads
 * them. Twelve fields are declared blank and get their values in the static block at the end.
 * Those are read from this class at run time, and the first such read triggers class
 * initialization. Editing an inline literal therefore reaches callers only when they are
 * recompiled, while editing a static-block value does not require that.
 */
package app.res.strings;

/**
 * The class is final, so no subclass can add or shadow fields. No constructor is declared, so the
 * implicit public one exists, although an instance would carry no state.
 */
public final class ColorResources {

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

	public static final int bright_foreground_disabled_material_dark = 2131099819;

	public static final int bright_foreground_disabled_material_light = 2131099820;

	public static final int bright_foreground_inverse_material_dark = 2131099821;

	public static final int bright_foreground_inverse_material_light = 2131099822;

	public static final int bright_foreground_material_dark = 2131099823;

	public static final int bright_foreground_material_light = 2131099824;

	public static final int button_material_dark = 2131099840;

	public static final int button_material_light = 2131099841;

	public static final int cardview_dark_background = 2131099844;

	public static final int cardview_light_background = 2131099845;

	public static final int cardview_shadow_end_color = 2131099846;

	public static final int cardview_shadow_start_color = 2131099847;

	/**
	 * This is a lone entry: the previous value is 2131099847 and the next is 2131100183. Values
	 * 2131099951 to 2131100017, used by the colorMain, colorText and colorView fields further
	 * down, fall inside this gap.
	 */
	public static final int checkbox_themeable_attribute_color = 2131099941;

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

	public static final int foreground_material_dark = 2131100250;

	public static final int foreground_material_light = 2131100251;

	public static final int highlighted_text_material_dark = 2131100267;

	public static final int highlighted_text_material_light = 2131100268;

	/**
	 * The suffixes are compared as strings, so material_grey_50 (2131100313) sorts after
	 * material_grey_300 (2131100312) and before material_grey_600 (2131100314). The numbers follow
	 * that string order, not the numeric size of the suffix.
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
	 * These names mix capitals into the suffix, and the capitalised entries get lower values
	 * (2131100452 to 2131100456) than the lowercase ones (2131100457 onward), because upper-case
	 * letters sort before lower-case.
	 */
	public static final int privacy_ColorTextFirst = 2131100452;

	public static final int privacy_ColorTextLink = 2131100453;

	public static final int privacy_ColorTextSub = 2131100454;

	public static final int privacy_ColorViewBgGray = 2131100455;

	public static final int privacy_ColorViewLineSeparator = 2131100456;

	public static final int privacy_activity_result_handler_background = 2131100457;

	public static final int privacy_dialog_background = 2131100458;

	public static final int privacy_divider_color = 2131100459;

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
	 * The names carry a test prefix, but the fields are ordinary public constants with consecutive
	 * values, 2131100538 and 2131100539, like their neighbours.
	 */
	public static final int test_mtrl_calendar_day = 2131100538;

	public static final int test_mtrl_calendar_day_selected = 2131100539;

	public static final int tm = 2131100570;

	public static final int tooltip_background_dark = 2131100573;

	public static final int tooltip_background_light = 2131100574;

	/**
	 * 完全透明
	 */
	public static final int transparent = 2131100575;

	/**
	 * 白色按键普通文本颜色
	 */
	public static final int white_btn_normal_text_color = 2131100661;

	/**
	 * Both fields in this pair are plain literals, 2131100665 and 2131100666, placed between
	 * white_btn_normal_text_color (2131100661) and the zz entries (2131100683 onward).
	 */
	public static final int ralsavex_alpha_color = 2131100665;

	public static final int ralsavex_color = 2131100666;

	public static final int zzBlackColorForToast = 2131100683;

	public static final int zzGrayColorForBackground = 2131100689;

	public static final int zzGrayColorForButton = 2131100690;

	public static final int zzGrayColorForButtonClick = 2131100691;

	public static final int zzGrayColorForButtonTextUnClick = 2131100692;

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

	public static final int zzYellowColorForWarning = 2131100708;
	public static final int black_wireframe_text_color1 = 2131099817;
	public static final int black_wireframe_text_color2 = 2131099818;
	public static final int btn_weak_color;
	public static final int btn_second_color;
	public static final int btn_strong_color;
	/**
	 * 黑色 按钮 正常 文字颜色
	 */
	public static final int black_btn_normal_text_color = 2131099810;
	/**
	 * 黑色 按钮 点击 文字颜色
	 */
	public static final int black_btn_click_text_color = 2131099808;
	/**
	 * 黑色 按钮 不可点击 文字颜色
	 */
	public static final int black_btn_disable_click_text_color = 2131099809;
	/**
	 * 主色值
	 */
	public static final int colorMain;
	/**
	 * The colorMainOpacity run counts up by one per field, from 2131099958 to 2131099980, in the
	 * string order of the suffix. For example, colorMainOpacity45 is 2131099965 and
	 * colorMainOpacity5 is 2131099966, before colorMainOpacity50 at 2131099967. colorMain itself
	 * gets 2131099957, one below this field, in the static block.
	 */
	public static final int colorMainOpacity10 = 2131099958;
	/**
	 * 主色值 15%透明度
	 */
	public static final int colorMainOpacity15 = 2131099959;
	/**
	 * 主色值 20%透明度
	 */
	public static final int colorMainOpacity20 = 2131099960;
	/**
	 * 主色值 25%透明度
	 */
	public static final int colorMainOpacity25 = 2131099961;
	/**
	 * 主色值 30%透明度
	 */
	public static final int colorMainOpacity30 = 2131099962;
	/**
	 * 主色值 35%透明度
	 */
	public static final int colorMainOpacity35 = 2131099963;
	/**
	 * 主色值 40%透明度
	 */
	public static final int colorMainOpacity40 = 2131099964;
	/**
	 * 主色值 45%透明度
	 */
	public static final int colorMainOpacity45 = 2131099965;
	/**
	 * 主色值 5%透明度
	 */
	public static final int colorMainOpacity5 = 2131099966;
	/**
	 * 主色值 50%透明度
	 */
	public static final int colorMainOpacity50 = 2131099967;
	/**
	 * This field has no descriptive comment, unlike most of the run, but its value 2131099968
	 * keeps the step-of-one count between colorMainOpacity50 (2131099967) and colorMainOpacity55
	 * (2131099969).
	 */
	public static final int colorMainOpacity53 = 2131099968;
	/**
	 * 主色值 55%透明度
	 */
	public static final int colorMainOpacity55 = 2131099969;
	/**
	 * 主色值 60%透明度
	 */
	public static final int colorMainOpacity60 = 2131099970;
	/**
	 * 主色值 65%透明度
	 */
	public static final int colorMainOpacity65 = 2131099971;
	/**
	 * The value 2131099972 sits between colorMainOpacity65 (2131099971) and colorMainOpacity70
	 * (2131099973), so the plus-one pattern holds across suffixes that are not multiples of five.
	 */
	public static final int colorMainOpacity66 = 2131099972;
	/**
	 * 主色值 70%透明度
	 */
	public static final int colorMainOpacity70 = 2131099973;
	/**
	 * The value is 2131099974, between colorMainOpacity70 and colorMainOpacity75.
	 */
	public static final int colorMainOpacity73 = 2131099974;
	/**
	 * 主色值 75%透明度
	 */
	public static final int colorMainOpacity75 = 2131099975;
	/**
	 * 主色值 80%透明度
	 */
	public static final int colorMainOpacity80 = 2131099976;
	/**
	 * 主色值 85%透明度
	 */
	public static final int colorMainOpacity85 = 2131099977;
	/**
	 * The value is 2131099978, between colorMainOpacity85 (2131099977) and colorMainOpacity90
	 * (2131099979). The run ends at colorMainOpacity95 with 2131099980.
	 */
	public static final int colorMainOpacity86 = 2131099978;
	/**
	 * 主色值 90%透明度
	 */
	public static final int colorMainOpacity90 = 2131099979;
	/**
	 * 主色值 95%透明度
	 */
	public static final int colorMainOpacity95 = 2131099980;
	/**
	 * 次色值
	 */
	public static final int colorSub = 2131099987;
	/**
	 * 主要文字颜色
	 */
	public static final int colorTextFirst;
	/**
	 * black (2131099801) and black_opacity_70 (2131099815) bracket the other black-prefixed
	 * literals. The black_alpha fields use 2131099802 and 2131099805 to 2131099807, the button
	 * text fields use 2131099808 to 2131099810, and the line-button fields use 2131099812 to
	 * 2131099814.
	 */
	public static final int black = 2131099801;
	public static final int black_opacity_70 = 2131099815;
	/**
	 * 白色
	 */
	public static final int white;
	/**
	 * The two colorTextFirstOpacity values, 2131099992 and 2131099993, follow directly after
	 * colorTextFirst, whose value 2131099991 is set in the static block rather than here.
	 */
	public static final int colorTextFirstOpacity20 = 2131099992;
	public static final int colorTextFirstOpacity53 = 2131099993;
	/**
	 * The alpha suffixes are not contiguous: 10 is 2131099802, then 60 to 85 are 2131099805 to
	 * 2131099807. Values 2131099803 and 2131099804 are unused in this class.
	 */
	public static final int black_alpha_10 = 2131099802;
	public static final int black_alpha_60 = 2131099805;
	public static final int black_alpha_80 = 2131099806;
	public static final int black_alpha_85 = 2131099807;
	public static final int colorTextSecond = 2131099995;
	public static final int colorTextSecondOpacity53 = 2131099996;
	/**
	 * Declared before colorTextSub, yet its value 2131099998 is one higher than colorTextSub's
	 * 2131099997, which again shows that field order here does not follow value.
	 */
	public static final int colorTextSubOpacity53 = 2131099998;
	public static final int colorTextSub = 2131099997;
	public static final int colorTextUnclickable = 2131099999;
	public static final int colorTextWhite = 2131100000;
	public static final int colorTextBanned;
	public static final int colorTextBanned2;
	public static final int colorTextCoterie = 2131099990;
	/**
	 * 链接文字颜色
	 */
	public static final int colorTextLink = 2131099994;
	public static final int zzBlackColorForButtonText = 2131100679;
	public static final int zzBlackColorForButtonTextClick = 2131100680;
	public static final int zzBlackColorForText = 2131100681;
	/**
	 * This is a blank final set to 2131100684 in the static block, filling the slot between
	 * zzBlackColorForToast (2131100683) and zzDarkBodColorText (2131100685).
	 */
	public static final int zzBlueColorForLink;
	public static final int zzDarkBodColorText = 2131100685;
	public static final int zzDarkGrayColorForText = 2131100686;
	public static final int zzDarkYpColorText = 2131100687;
	/**
	 * Its value 2131100693 fills the slot between zzGrayColorForButtonTextUnClick (2131100692) and
	 * zzGrayColorForTag (2131100694) from the first section.
	 */
	public static final int zzGrayColorForSeparatorLine = 2131100693;
	/**
	 * 灰色边框颜色
	 */
	public static final int colorBorderGray = 2131099951;
	/**
	 * 背景,灰色
	 */
	public static final int colorViewBgGray = 2131100002;
	/**
	 * 红色背景颜色
	 */
	public static final int colorViewBgRed = 2131100003;
	/**
	 * 黄色视图背景颜色
	 */
	public static final int colorViewBgYellow = 2131100005;
	/**
	 * Together with the static-block fields colorViewBgWhite and colorViewLineSeparator, the
	 * colorView values form an unbroken run from 2131100001 to 2131100007, directly after
	 * colorTextWhite at 2131100000.
	 */
	public static final int colorViewBgBanned;
	public static final int colorViewBgZPlusService = 2131100006;
	public static final int colorViewBgWhite;
	/**
	 * 线条分割线颜色
	 */
	public static final int colorViewLineSeparator;

	/**
	 * These three are declared in falling value order (2131100017, 2131100016, 2131100012). The
	 * names stay as they are, and nothing in this class ties a field's name text to its number.
	 */
	public static final int color_ff0000 = 2131100017;

	public static final int color_d8d8d8 = 2131100016;

	public static final int color_80ff0000 = 2131100012;
	/**
	 * The value pair 2131100474 and 2131100475 continues with red_right_angle_click at 2131100476,
	 * while red_50alpha takes 2131100473 just before them.
	 */
	public static final int red_btn_click_text_color = 2131100474;
	public static final int red_btn_disable_click_text_color = 2131100475;
	/**
	 * The line-button trio is declared in the order normal, click, disable, but its values run
	 * click 2131099812, disable 2131099813, normal 2131099814.
	 */
	public static final int black_line_btn_normal_bg = 2131099814;
	public static final int black_line_btn_click_bg = 2131099812;
	public static final int black_line_btn_disable_click_bg = 2131099813;
	/**
	 * The normal field is declared before the click field here too, but its value 2131100259 is
	 * one above the click field's 2131100258.
	 */
	public static final int gray_right_angle_normal_bg = 2131100259;
	public static final int gray_right_angle_click_bg = 2131100258;
	public static final int red_right_angle_click = 2131100476;
	public static final int red_50alpha = 2131100473;

	static {
		// The static block runs once, during class initialization, and assigns each of the twelve
		// blank finals exactly once, in alphabetical name order. Java rejects the class at compile
		// time if any blank final is left unassigned or is assigned twice. No assignment reads
		// another field, so reordering these lines changes nothing.
		btn_second_color = 2131099830;
		btn_strong_color = 2131099838;
		btn_weak_color = 2131099839;
		// colorMain's value, 2131099957, is exactly one below colorMainOpacity10 (2131099958), the
		// first of the opacity fields.
		colorMain = 2131099957;
		colorTextBanned = 2131099988;
		colorTextBanned2 = 2131099989;
		colorTextFirst = 2131099991;
		colorViewBgBanned = 2131100001;
		colorViewBgWhite = 2131100004;
		// This field has the last value of the colorView run, 2131100007, which is followed by the
		// color_ literals at 2131100012 and above.
		colorViewLineSeparator = 2131100007;
		white = 2131100654;
		zzBlueColorForLink = 2131100684;
	}
}
