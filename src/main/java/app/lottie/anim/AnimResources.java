/*
 * Holds named int ids for animation resources as public static final fields, with no methods or
 * logic. Most fields are initialized directly with literals, which makes them compile-time
 * constants that javac copies into every class that references them, so changing a value means
 * recompiling those classes. The last four are assigned in the static initializer instead. They
 * are therefore not constant expressions: they are read from this class at run time and cannot be
 * used as switch case labels.
 */
package app.lottie.anim;

/**
 * Animation resource ids.
 */
public final class AnimResources {

    public static final int abc_fade_in = 2130771968;

    public static final int abc_fade_out = 2130771969;

    public static final int abc_grow_fade_in_from_bottom = 2130771970;

    public static final int abc_popup_enter = 2130771971;

    public static final int abc_popup_exit = 2130771972;

    public static final int abc_shrink_fade_out_from_bottom = 2130771973;

    public static final int abc_slide_in_bottom = 2130771974;

    public static final int abc_slide_in_top = 2130771975;

    public static final int abc_slide_out_bottom = 2130771976;

    public static final int abc_slide_out_top = 2130771977;

    public static final int abc_tooltip_enter = 2130771978;

    public static final int abc_tooltip_exit = 2130771979;

    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771989;

    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771990;

    public static final int btn_checkbox_to_checked_icon_null_animation = 2130771991;

    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771992;

    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771993;

    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771994;

    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771995;

    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771996;

    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771997;

    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771998;

    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771999;

    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130772000;

    public static final int design_bottom_sheet_slide_in = 2130772018;

    public static final int design_bottom_sheet_slide_out = 2130772019;

    public static final int design_snackbar_in = 2130772020;

    public static final int design_snackbar_out = 2130772021;

    public static final int fragment_fast_out_extra_slow_in = 2130772024;

    public static final int mtrl_bottom_sheet_slide_in = 2130772044;

    public static final int mtrl_bottom_sheet_slide_out = 2130772045;

    public static final int mtrl_card_lowers_interpolator = 2130772046;

    /**
     * This field and the next three have no initializer, so they are blank finals, and the static
     * block below must assign each exactly once or the class will not compile.
     */
    public static final int slide_in_from_bottom;

    public static final int slide_in_from_top;

    public static final int slide_out_to_bottom;

    public static final int slide_out_to_top;

    static {
        // These values are set when the class is initialized; moving them into the declarations
        // would turn them into inlined constants like the fields above.
        slide_in_from_bottom = 2130772080;
        slide_in_from_top = 2130772085;
        slide_out_to_bottom = 2130772086;
        slide_out_to_top = 2130772090;
    }
}
