/*
 * Gives each animation a name bound to a fixed int identifier and holds nothing else, with no
 * state or methods, so callers only read its fields. Because the fields are static final int
 * constants, the Java compiler copies their values into each class that uses them, so changing a
 * value here only takes effect in callers that are recompiled.
 */
package app.dialog.countdown;

/**
 * Final and made only of static constants, so there is no reason to extend it or create an
 * instance.
 */
public final class AnimRes {
	/**
	 * Every value starts with 0x7f01 and the rest rises in declaration order, e.g. 0x7f010000 here
	 * and 0x7f010001 for abc_fade_out; keep each value unique, since two names sharing one would
	 * be indistinguishable to callers.
	 */
	public static final int abc_fade_in = 0x7f010000;
	public static final int abc_fade_out = 0x7f010001;
	public static final int abc_grow_fade_in_from_bottom = 0x7f010002;
	public static final int abc_popup_enter = 0x7f010003;
	public static final int abc_popup_exit = 0x7f010004;
	public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
	public static final int abc_slide_in_bottom = 0x7f010006;
	public static final int abc_slide_in_top = 0x7f010007;
	public static final int abc_slide_out_bottom = 0x7f010008;
	public static final int abc_slide_out_top = 0x7f010009;
	public static final int abc_tooltip_enter = 0x7f01000a;
	public static final int abc_tooltip_exit = 0x7f01000b;
	/**
	 * The sequence is not contiguous: it jumps from 0x7f01000b to 0x7f010015 here, so no
	 * identifier may be computed by adding an offset to a neighbour's value.
	 */
	public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010015;
	public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010016;
	public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010017;
	public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010018;
	public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010019;
	public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f01001a;
	public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f01001b;
	public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f01001c;
	public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f01001d;
	public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f01001e;
	public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f01001f;
	public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f010020;
	/**
	 * Another gap, from 0x7f010020 to 0x7f01002b; look up each constant by name rather than by its
	 * position.
	 */
	public static final int common_bottom_dialog_slide_in_from_bottom = 0x7f01002b;
	public static final int common_bottom_dialog_slide_out_to_bottom = 0x7f01002c;
	public static final int common_dialog_in = 0x7f01002d;
	public static final int common_dialog_out = 0x7f01002e;
	public static final int design_bottom_sheet_slide_in = 0x7f010032;
	public static final int design_bottom_sheet_slide_out = 0x7f010033;
	public static final int design_snackbar_in = 0x7f010034;
	public static final int design_snackbar_out = 0x7f010035;
	public static final int fragment_fast_out_extra_slow_in = 0x7f010038;
	public static final int mtrl_bottom_sheet_slide_in = 0x7f01004c;
	public static final int mtrl_bottom_sheet_slide_out = 0x7f01004d;
	public static final int mtrl_card_lowers_interpolator = 0x7f01004e;
	public static final int popwindow_layout_alpha_in = 0x7f010051;
	public static final int popwindow_layout_alpha_in_call_phone = 0x7f010052;
	public static final int popwindow_layout_alpha_out = 0x7f010053;
	public static final int popwindow_layout_alpha_out_long = 0x7f010054;
	public static final int popwindow_layout_translate_out = 0x7f010055;
	/**
	 * Jumps from 0x7f010055 to 0x7f01006b, again showing that the values are sparse.
	 */
	public static final int scale_from_big_to_small = 0x7f01006b;
	public static final int scale_from_small_to_big = 0x7f01006c;
	public static final int slide_in_from_bottom = 0x7f010070;
	public static final int slide_in_from_bottom_call_phone = 0x7f010071;
	public static final int slide_in_from_bottom_test = 0x7f010072;
	public static final int slide_in_from_left = 0x7f010073;
	public static final int slide_in_from_right = 0x7f010074;
	public static final int slide_in_from_top = 0x7f010075;
	public static final int slide_out_to_bottom = 0x7f010076;
	public static final int slide_out_to_bottom_test = 0x7f010077;
	public static final int slide_out_to_left = 0x7f010078;
	public static final int slide_out_to_right = 0x7f010079;
	public static final int slide_out_to_top = 0x7f01007a;
}
