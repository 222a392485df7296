/*
 * Holds integer ids for animation resources as named constants, with no behavior. All but
 * webmodule_second_floor_dialog_close have literal initializers, which makes them compile-time
 * constants that javac copies into each caller, so changing a value means recompiling every class
 * that uses it. No two constants share a value, and that should hold when one is added.
 */
package app.ui.data.anim;

/**
 * anim 资源 id 常量
 */
public final class AnimationResIds {
    /**
     * Values are not declared in numeric order. Numerically this pair falls just before the
     * skeleton pair below, so check for clashes by value, not by position.
     */
    public static final int scale_from_big_to_small = 2130772075;
    public static final int scale_from_small_to_big = 2130772076;

    /**
     * pophidden_anim and popshow_anim, 2130772047 and 2130772048, lie between
     * mtrl_card_lowers_interpolator and popwindow_layout_alpha_in numerically.
     */
    public static final int pophidden_anim = 2130772047;
    public static final int popshow_anim = 2130772048;
    public static final int skeleton_anim_hide = 2130772077;
    public static final int skeleton_anim_show = 2130772078;

    /**
     * These twelve values run consecutively from 2130771968 to 2130771979, the lowest in the
     * class.
     */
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

    /**
     * No constant here uses 2130771980, and this run starts just after it.
     */
    public static final int alpha_enter = 2130771981;
    public static final int alpha_exit = 2130771982;
    public static final int alpha_next_show=2130771983;
    public static final int alpha_show = 2130771984;

    public static final int base_page_alpha_enter = 2130771985;
    public static final int base_page_alpha_exit = 2130771986;

    /**
     * These twelve constants take the consecutive values 2130771989 to 2130772000.
     */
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


    /**
     * These four constants take the consecutive values 2130772011 to 2130772014.
     */
    public static final int common_bottom_dialog_slide_in_from_bottom = 2130772011;
    public static final int common_bottom_dialog_slide_out_to_bottom = 2130772012;
    public static final int common_dialog_in = 2130772013;
    public static final int common_dialog_out = 2130772014;

    public static final int design_bottom_sheet_slide_in = 2130772018;
    public static final int design_bottom_sheet_slide_out = 2130772019;

    public static final int design_snackbar_in = 2130772020;
    public static final int design_snackbar_out = 2130772021;

    public static final int fragment_fast_out_extra_slow_in  = 2130772024;

    /**
     * hide_to_top_right and the eight lib_basepage constants form one consecutive run, 2130772025
     * to 2130772033.
     */
    public static final int hide_to_top_right = 2130772025;
    public static final int lib_basepage_slide_in_from_bottom = 2130772026;
    public static final int lib_basepage_slide_in_from_left = 2130772027;
    public static final int lib_basepage_slide_in_from_right =2130772028;
    public static final int lib_basepage_slide_in_from_top = 2130772029;
    public static final int lib_basepage_slide_out_to_bottom = 2130772030;
    public static final int lib_basepage_slide_out_to_left = 2130772031;
    public static final int lib_basepage_slide_out_to_right = 2130772032;
    public static final int lib_basepage_slide_out_to_top = 2130772033;

    public static final int mtrl_bottom_sheet_slide_in = 2130772044;
    public static final int mtrl_bottom_sheet_slide_out = 2130772045;

    public static final int mtrl_card_lowers_interpolator = 2130772046;

    public static final int popwindow_layout_alpha_in = 2130772049;
    public static final int popwindow_layout_alpha_in_call_phone = 2130772050;
    public static final int popwindow_layout_alpha_out = 2130772051;
    public static final int popwindow_layout_alpha_out_long = 2130772052;
    public static final int popwindow_layout_translate_out = 2130772053;

    /**
     * These eleven constants take the consecutive values 2130772080 to 2130772090, the last run
     * before the webview pair.
     */
    public static final int slide_in_from_bottom = 2130772080;
    public static final int slide_in_from_bottom_call_phone = 2130772081;
    public static final int slide_in_from_bottom_test = 2130772082;
    public static final int slide_in_from_left = 2130772083;
    public static final int slide_in_from_right = 2130772084;
    public static final int slide_in_from_top = 2130772085;
    public static final int slide_out_to_bottom = 2130772086;
    public static final int slide_out_to_bottom_test =2130772087;
    public static final int slide_out_to_left = 2130772088;
    public static final int slide_out_to_right = 2130772089;
    public static final int slide_out_to_top = 2130772090;

    /**
     * Its value is one above that of webmodule_second_floor_dialog_close, and the two names differ
     * only in their first word.
     */
    public static final int webview_second_floor_dialog_close = 2130772095;
    /**
     * This field is declared final without an initializer, so the static block below must assign
     * it exactly once. That also makes it a runtime constant: it cannot be a switch case label,
     * and its value is read from this class wherever it is used.
     */
    public static final int webmodule_second_floor_dialog_close;

    static {
        // Runs once at class initialization, and it is the only assignment the compiler allows for
        // this blank final field.
        webmodule_second_floor_dialog_close = 2130772094;
    }
}
