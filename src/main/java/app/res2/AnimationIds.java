package app.res2;

/** Animation definitions in the resources. */
public final class AnimationIds {

  /** Animation definitions in the resources. */
  public static final int abc_fade_in = 2130771968;

  /** Animation definitions in the resources. */
  public static final int abc_fade_out = 2130771969;

  /** Animation definitions in the resources. */
  public static final int abc_grow_fade_in_from_bottom = 2130771970;

  /** Animation definitions in the resources. */
  public static final int abc_popup_enter = 2130771971;

  /** Animation definitions in the resources. */
  public static final int abc_popup_exit = 2130771972;

  /** Animation definitions in the resources. */
  public static final int abc_shrink_fade_out_from_bottom = 2130771973;

  /** Animation definitions in the resources. */
  public static final int abc_slide_in_bottom = 2130771974;

  /** Animation definitions in the resources. */
  public static final int abc_slide_in_top = 2130771975;

  /** Animation definitions in the resources. */
  public static final int abc_slide_out_bottom = 2130771976;

  /** Animation definitions in the resources. */
  public static final int abc_slide_out_top = 2130771977;

  /** Animation definitions in the resources. */
  public static final int abc_tooltip_enter = 2130771978;

  /** Animation definitions in the resources. */
  public static final int abc_tooltip_exit = 2130771979;

  /** Animation definitions in the resources. */
  public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771989;

  /** Animation definitions in the resources. */
  public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771990;

  /** Animation definitions in the resources. */
  public static final int btn_checkbox_to_checked_icon_null_animation = 2130771991;

  /** Animation definitions in the resources. */
  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771992;

  /** Animation definitions in the resources. */
  public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771993;

  /** Animation definitions in the resources. */
  public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771994;

  /** Animation definitions in the resources. */
  public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771995;

  /** Animation definitions in the resources. */
  public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771996;

  /** Animation definitions in the resources. */
  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771997;

  /** Animation definitions in the resources. */
  public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771998;

  /** Animation definitions in the resources. */
  public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771999;

  /** Animation definitions in the resources. */
  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130772000;

  /** Animation definitions in the resources. */
  public static final int design_bottom_sheet_slide_in = 2130772018;

  /** Animation definitions in the resources. */
  public static final int design_bottom_sheet_slide_out = 2130772019;

  /** Animation definitions in the resources. */
  public static final int design_snackbar_in = 2130772020;

  /** Animation definitions in the resources. */
  public static final int design_snackbar_out = 2130772021;

  /** Animation definitions in the resources. */
  public static final int fragment_fast_out_extra_slow_in = 2130772024;

  /** Animation definitions in the resources. */
  public static final int lib_basepage_slide_in_from_bottom = 2130772026;

  /** Animation definitions in the resources. */
  public static final int lib_basepage_slide_in_from_left = 2130772027;

  /** Animation definitions in the resources. */
  public static final int lib_basepage_slide_in_from_right = 2130772028;

  /** Animation definitions in the resources. */
  public static final int lib_basepage_slide_in_from_top = 2130772029;

  /** Animation definitions in the resources. */
  public static final int lib_basepage_slide_out_to_bottom = 2130772030;

  /** Animation definitions in the resources. */
  public static final int lib_basepage_slide_out_to_left = 2130772031;

  /** Animation definitions in the resources. */
  public static final int lib_basepage_slide_out_to_right = 2130772032;

  /** Animation definitions in the resources. */
  public static final int lib_basepage_slide_out_to_top = 2130772033;

  /** Animation definitions in the resources. */
  public static final int mtrl_bottom_sheet_slide_in = 2130772044;

  /** Animation definitions in the resources. */
  public static final int mtrl_bottom_sheet_slide_out = 2130772045;

  /** Animation definitions in the resources. */
  public static final int mtrl_card_lowers_interpolator = 2130772046;
}
