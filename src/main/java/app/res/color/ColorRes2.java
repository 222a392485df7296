/*
 * Holds one flat table of named int constants that other code refers to by field name instead of
 * by literal number. The class has no methods and no mutable state. Each field is static, final
 * and set from a literal, so it is a compile-time constant that javac copies into every class that
 * reads it; a changed value here reaches those callers only when they are recompiled too. Every
 * value shares the upper sixteen bits 0x7f06, and no two fields hold the same value.
 */
package app.res.color;

/**
 * Marked final so it cannot be subclassed; all members are static, so fields are read as
 * ColorRes2.name without creating an instance.
 */
public final class ColorRes2 {
	/**
	 * The first twelve fields, black through white, are listed out of numeric order: black is
	 * 0x7f060099, the next field is 0x7f0602ca, and white at 0x7f0603ee is the largest value in
	 * the class. From the field after white to the end of the class, each field holds a higher
	 * value than the one before it.
	 */
	public final static int black = 0x7f060099;
	/**
	 * The color_picker values run from 0x7f0602ca to 0x7f0602d5 except 0x7f0602d0 and 0x7f0602d2,
	 * which belong to semi_black_transparent and tool_bg further down. Sorting all twelve
	 * module_image_editor names as text yields exactly this ascending run, e.g. red_orange
	 * 0x7f0602cf, then semi_black_transparent 0x7f0602d0, then sky_blue 0x7f0602d1.
	 */
	public final static int module_image_editor_blue_color_picker = 0x7f0602ca;
	public final static int module_image_editor_brown_color_picker = 0x7f0602cb;
	public final static int module_image_editor_green_color_picker = 0x7f0602cc;
	public final static int module_image_editor_orange_color_picker = 0x7f0602cd;
	public final static int module_image_editor_red_color_picker = 0x7f0602ce;
	public final static int module_image_editor_red_orange_color_picker = 0x7f0602cf;
	public final static int module_image_editor_sky_blue_color_picker = 0x7f0602d1;
	public final static int module_image_editor_violet_color_picker = 0x7f0602d3;
	public final static int module_image_editor_yellow_color_picker = 0x7f0602d4;
	public final static int module_image_editor_yellow_green_color_picker = 0x7f0602d5;
	/**
	 * Written public static final rather than final static like its neighbours; Java treats both
	 * modifier orders the same, so this is a compile-time constant exactly like the others.
	 */
	public static final int white = 0x7f0603ee;
	/**
	 * Across the whole class, including black and white, a higher value goes with a name that
	 * sorts later as text. For example, abc_background_cache_hint_selector_material_dark is
	 * 0x7f060073, each following abc_ name adds one, and the run continues up to
	 * background_material_light at 0x7f060093. black at 0x7f060099 falls between the background_
	 * and bright_ names, and white follows tooltip_.
	 */
	public final static int abc_background_cache_hint_selector_material_dark = 0x7f060073;
	public final static int abc_background_cache_hint_selector_material_light = 0x7f060074;
	public final static int abc_btn_colored_borderless_text_material = 0x7f060075;
	public final static int abc_btn_colored_text_material = 0x7f060076;
	public final static int abc_color_highlight_material = 0x7f060077;
	public final static int abc_decor_view_status_guard = 0x7f060078;
	public final static int abc_decor_view_status_guard_light = 0x7f060079;
	public final static int abc_hint_foreground_material_dark = 0x7f06007a;
	public final static int abc_hint_foreground_material_light = 0x7f06007b;
	public final static int abc_primary_text_disable_only_material_dark = 0x7f06007c;
	public final static int abc_primary_text_disable_only_material_light = 0x7f06007d;
	public final static int abc_primary_text_material_dark = 0x7f06007e;
	public final static int abc_primary_text_material_light = 0x7f06007f;
	public final static int abc_search_url_text = 0x7f060080;
	public final static int abc_search_url_text_normal = 0x7f060081;
	public final static int abc_search_url_text_pressed = 0x7f060082;
	public final static int abc_search_url_text_selected = 0x7f060083;
	public final static int abc_secondary_text_material_dark = 0x7f060084;
	public final static int abc_secondary_text_material_light = 0x7f060085;
	public final static int abc_tint_btn_checkable = 0x7f060086;
	public final static int abc_tint_default = 0x7f060087;
	public final static int abc_tint_edittext = 0x7f060088;
	public final static int abc_tint_seek_thumb = 0x7f060089;
	public final static int abc_tint_spinner = 0x7f06008a;
	public final static int abc_tint_switch_track = 0x7f06008b;
	/**
	 * Names that differ only in a dark versus light part always take adjacent values, with the
	 * dark one lower because it sorts first; here 0x7f06008c and 0x7f06008d, and likewise
	 * cardview_dark_background 0x7f0600c4 and cardview_light_background 0x7f0600c5.
	 */
	public final static int accent_material_dark = 0x7f06008c;
	public final static int accent_material_light = 0x7f06008d;
	public final static int androidx_core_ripple_material_light = 0x7f06008e;
	public final static int androidx_core_secondary_text_default_material_light = 0x7f06008f;
	public final static int background_floating_material_dark = 0x7f060090;
	public final static int background_floating_material_light = 0x7f060091;
	public final static int background_material_dark = 0x7f060092;
	public final static int background_material_light = 0x7f060093;
	/**
	 * Values in this class are not contiguous: after background_material_light at 0x7f060093 the
	 * next value used is black at 0x7f060099 and then 0x7f0600ab here, so stepping by one from a
	 * known value does not reliably land on another field.
	 */
	public final static int bright_foreground_disabled_material_dark = 0x7f0600ab;
	public final static int bright_foreground_disabled_material_light = 0x7f0600ac;
	public final static int bright_foreground_inverse_material_dark = 0x7f0600ad;
	public final static int bright_foreground_inverse_material_light = 0x7f0600ae;
	public final static int bright_foreground_material_dark = 0x7f0600af;
	public final static int bright_foreground_material_light = 0x7f0600b0;
	public final static int button_material_dark = 0x7f0600c0;
	public final static int button_material_light = 0x7f0600c1;
	public final static int cardview_dark_background = 0x7f0600c4;
	public final static int cardview_light_background = 0x7f0600c5;
	public final static int cardview_shadow_end_color = 0x7f0600c6;
	public final static int cardview_shadow_start_color = 0x7f0600c7;
	public final static int checkbox_themeable_attribute_color = 0x7f060125;
	/**
	 * The design_ names take the unbroken run 0x7f060217 to 0x7f06023c, thirty-eight values.
	 * design_dark_default_ names sort before design_default_, so the dark variants receive the
	 * lower values, e.g. design_dark_default_color_background 0x7f060219 against
	 * design_default_color_background 0x7f060226.
	 */
	public final static int design_bottom_navigation_shadow_color = 0x7f060217;
	public final static int design_box_stroke_color = 0x7f060218;
	public final static int design_dark_default_color_background = 0x7f060219;
	public final static int design_dark_default_color_error = 0x7f06021a;
	public final static int design_dark_default_color_on_background = 0x7f06021b;
	public final static int design_dark_default_color_on_error = 0x7f06021c;
	public final static int design_dark_default_color_on_primary = 0x7f06021d;
	public final static int design_dark_default_color_on_secondary = 0x7f06021e;
	public final static int design_dark_default_color_on_surface = 0x7f06021f;
	public final static int design_dark_default_color_primary = 0x7f060220;
	public final static int design_dark_default_color_primary_dark = 0x7f060221;
	public final static int design_dark_default_color_primary_variant = 0x7f060222;
	public final static int design_dark_default_color_secondary = 0x7f060223;
	public final static int design_dark_default_color_secondary_variant = 0x7f060224;
	public final static int design_dark_default_color_surface = 0x7f060225;
	public final static int design_default_color_background = 0x7f060226;
	public final static int design_default_color_error = 0x7f060227;
	public final static int design_default_color_on_background = 0x7f060228;
	public final static int design_default_color_on_error = 0x7f060229;
	public final static int design_default_color_on_primary = 0x7f06022a;
	public final static int design_default_color_on_secondary = 0x7f06022b;
	public final static int design_default_color_on_surface = 0x7f06022c;
	public final static int design_default_color_primary = 0x7f06022d;
	public final static int design_default_color_primary_dark = 0x7f06022e;
	public final static int design_default_color_primary_variant = 0x7f06022f;
	public final static int design_default_color_secondary = 0x7f060230;
	public final static int design_default_color_secondary_variant = 0x7f060231;
	public final static int design_default_color_surface = 0x7f060232;
	public final static int design_error = 0x7f060233;
	public final static int design_fab_shadow_end_color = 0x7f060234;
	public final static int design_fab_shadow_mid_color = 0x7f060235;
	public final static int design_fab_shadow_start_color = 0x7f060236;
	public final static int design_fab_stroke_end_inner_color = 0x7f060237;
	public final static int design_fab_stroke_end_outer_color = 0x7f060238;
	public final static int design_fab_stroke_top_inner_color = 0x7f060239;
	public final static int design_fab_stroke_top_outer_color = 0x7f06023a;
	public final static int design_icon_tint = 0x7f06023b;
	public final static int design_snackbar_background_color = 0x7f06023c;
	public final static int dim_foreground_disabled_material_dark = 0x7f06023e;
	public final static int dim_foreground_disabled_material_light = 0x7f06023f;
	public final static int dim_foreground_material_dark = 0x7f060240;
	public final static int dim_foreground_material_light = 0x7f060241;
	public final static int error_color_material_dark = 0x7f060246;
	public final static int error_color_material_light = 0x7f060247;
	public final static int foreground_material_dark = 0x7f06025a;
	public final static int foreground_material_light = 0x7f06025b;
	public final static int highlighted_text_material_dark = 0x7f06026b;
	public final static int highlighted_text_material_light = 0x7f06026c;
	public final static int material_blue_grey_800 = 0x7f060291;
	public final static int material_blue_grey_900 = 0x7f060292;
	public final static int material_blue_grey_950 = 0x7f060293;
	public final static int material_deep_teal_200 = 0x7f060295;
	public final static int material_deep_teal_500 = 0x7f060296;
	public final static int material_grey_100 = 0x7f060297;
	public final static int material_grey_300 = 0x7f060298;
	/**
	 * The numeric suffixes are compared as text, not as numbers. material_grey_50 (0x7f060299)
	 * therefore comes after material_grey_300 (0x7f060298) and before material_grey_600
	 * (0x7f06029a).
	 */
	public final static int material_grey_50 = 0x7f060299;
	public final static int material_grey_600 = 0x7f06029a;
	public final static int material_grey_800 = 0x7f06029b;
	public final static int material_grey_850 = 0x7f06029c;
	public final static int material_grey_900 = 0x7f06029d;
	public final static int material_on_background_disabled = 0x7f06029e;
	public final static int material_on_background_emphasis_high_type = 0x7f06029f;
	public final static int material_on_background_emphasis_medium = 0x7f0602a0;
	public final static int material_on_primary_disabled = 0x7f0602a1;
	public final static int material_on_primary_emphasis_high_type = 0x7f0602a2;
	public final static int material_on_primary_emphasis_medium = 0x7f0602a3;
	public final static int material_on_surface_disabled = 0x7f0602a4;
	public final static int material_on_surface_emphasis_high_type = 0x7f0602a5;
	public final static int material_on_surface_emphasis_medium = 0x7f0602a6;
	/**
	 * These are the two module_image_editor names kept out of the first group. They sit at their
	 * ascending places, 0x7f0602d0 and 0x7f0602d2, between the material_ run ending at 0x7f0602a6
	 * and the mtrl_ run starting at 0x7f0602d6.
	 */
	public final static int module_image_editor_semi_black_transparent = 0x7f0602d0;
	public final static int module_image_editor_tool_bg = 0x7f0602d2;
	/**
	 * The mtrl_ names run from 0x7f0602d6 to 0x7f060308 with some values skipped. For example,
	 * mtrl_error at 0x7f0602e9 is followed by mtrl_fab_ripple_color at 0x7f0602ec, and
	 * mtrl_on_primary_text_btn_text_color_selector at 0x7f0602f8 by mtrl_outlined_icon_tint at
	 * 0x7f0602fa.
	 */
	public final static int mtrl_btn_bg_color_selector = 0x7f0602d6;
	public final static int mtrl_btn_ripple_color = 0x7f0602d7;
	public final static int mtrl_btn_stroke_color_selector = 0x7f0602d8;
	public final static int mtrl_btn_text_btn_bg_color_selector = 0x7f0602d9;
	public final static int mtrl_btn_text_btn_ripple_color = 0x7f0602da;
	public final static int mtrl_btn_text_color_disabled = 0x7f0602db;
	public final static int mtrl_btn_text_color_selector = 0x7f0602dc;
	public final static int mtrl_btn_transparent_bg_color = 0x7f0602dd;
	public final static int mtrl_calendar_item_stroke_color = 0x7f0602de;
	public final static int mtrl_calendar_selected_range = 0x7f0602df;
	public final static int mtrl_card_view_foreground = 0x7f0602e0;
	public final static int mtrl_card_view_ripple = 0x7f0602e1;
	public final static int mtrl_chip_background_color = 0x7f0602e2;
	public final static int mtrl_chip_close_icon_tint = 0x7f0602e3;
	public final static int mtrl_chip_surface_color = 0x7f0602e4;
	public final static int mtrl_chip_text_color = 0x7f0602e5;
	public final static int mtrl_choice_chip_background_color = 0x7f0602e6;
	public final static int mtrl_choice_chip_ripple_color = 0x7f0602e7;
	public final static int mtrl_choice_chip_text_color = 0x7f0602e8;
	public final static int mtrl_error = 0x7f0602e9;
	public final static int mtrl_fab_ripple_color = 0x7f0602ec;
	public final static int mtrl_filled_background_color = 0x7f0602ed;
	public final static int mtrl_filled_icon_tint = 0x7f0602ee;
	public final static int mtrl_filled_stroke_color = 0x7f0602ef;
	public final static int mtrl_indicator_text_color = 0x7f0602f0;
	public final static int mtrl_navigation_item_background_color = 0x7f0602f5;
	public final static int mtrl_navigation_item_icon_tint = 0x7f0602f6;
	public final static int mtrl_navigation_item_text_color = 0x7f0602f7;
	public final static int mtrl_on_primary_text_btn_text_color_selector = 0x7f0602f8;
	public final static int mtrl_outlined_icon_tint = 0x7f0602fa;
	public final static int mtrl_outlined_stroke_color = 0x7f0602fb;
	public final static int mtrl_popupmenu_overlay_color = 0x7f0602fc;
	public final static int mtrl_scrim_color = 0x7f0602fd;
	public final static int mtrl_tabs_colored_ripple_color = 0x7f0602fe;
	public final static int mtrl_tabs_icon_color_selector = 0x7f0602ff;
	public final static int mtrl_tabs_icon_color_selector_colored = 0x7f060300;
	public final static int mtrl_tabs_legacy_text_color_selector = 0x7f060301;
	public final static int mtrl_tabs_ripple_color = 0x7f060302;
	public final static int mtrl_text_btn_text_color_selector = 0x7f060303;
	public final static int mtrl_textinput_default_box_stroke_color = 0x7f060304;
	public final static int mtrl_textinput_disabled_color = 0x7f060305;
	public final static int mtrl_textinput_filled_box_default_background_color = 0x7f060306;
	public final static int mtrl_textinput_focused_box_stroke_color = 0x7f060307;
	public final static int mtrl_textinput_hovered_box_stroke_color = 0x7f060308;
	/**
	 * Because every field is a constant variable, callers may use these names as case labels in a
	 * switch. A switch rejects two labels with equal values at compile time, and the values here
	 * are pairwise distinct, so any mix of them is accepted.
	 */
	public final static int notification_action_color_filter = 0x7f06030e;
	public final static int notification_icon_bg_color = 0x7f06030f;
	public final static int notification_material_background_media_default_color = 0x7f060310;
	/**
	 * Here the dark/light pairing applies to the last word only. primary_dark_material_dark and
	 * primary_dark_material_light take 0x7f06031c and 0x7f06031d, and the primary_material_ pair
	 * follows at 0x7f06031e and 0x7f06031f, because primary_dark sorts before primary_material.
	 */
	public final static int primary_dark_material_dark = 0x7f06031c;
	public final static int primary_dark_material_light = 0x7f06031d;
	public final static int primary_material_dark = 0x7f06031e;
	public final static int primary_material_light = 0x7f06031f;
	public final static int primary_text_default_material_dark = 0x7f060320;
	public final static int primary_text_default_material_light = 0x7f060321;
	public final static int primary_text_disabled_material_dark = 0x7f060322;
	public final static int primary_text_disabled_material_light = 0x7f060323;
	public final static int ripple_material_dark = 0x7f060348;
	public final static int ripple_material_light = 0x7f060349;
	public final static int secondary_text_default_material_dark = 0x7f06035f;
	public final static int secondary_text_default_material_light = 0x7f060360;
	public final static int secondary_text_disabled_material_dark = 0x7f060361;
	public final static int secondary_text_disabled_material_light = 0x7f060362;
	public final static int switch_thumb_disabled_material_dark = 0x7f06036f;
	public final static int switch_thumb_disabled_material_light = 0x7f060370;
	public final static int switch_thumb_material_dark = 0x7f060371;
	public final static int switch_thumb_material_light = 0x7f060372;
	public final static int switch_thumb_normal_material_dark = 0x7f060373;
	public final static int switch_thumb_normal_material_light = 0x7f060374;
	/**
	 * test_mtrl_calendar_day and its _selected variant hold the adjacent values 0x7f06037a and
	 * 0x7f06037b. The shorter name sorts first as text and so takes the lower value.
	 */
	public final static int test_mtrl_calendar_day = 0x7f06037a;
	public final static int test_mtrl_calendar_day_selected = 0x7f06037b;
	/**
	 * The tooltip_background pair, 0x7f06039d and 0x7f06039e, holds the largest values in the
	 * class after white, and ends the ascending run that begins with the abc_ names.
	 */
	public final static int tooltip_background_dark = 0x7f06039d;
	public final static int tooltip_background_light = 0x7f06039e;
}
