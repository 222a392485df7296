/*
 * Integer identifiers for animator resources, one public static final int per name, covering app
 * bar, floating action button, fragment transition, marquee, button, card and chip animations.
 * Because the fields are compile-time constants, code that reads them gets the numbers inlined
 * when it is compiled.
 */
package app.res4;

public final class AnimatorRes {
    public static final int design_appbar_state_list_animator = 2130837504;
    public static final int design_fab_hide_motion_spec = 2130837505;
    public static final int design_fab_show_motion_spec = 2130837506;
    public static final int fragment_close_enter = 2130837507;
    public static final int fragment_close_exit = 2130837508;
    public static final int fragment_fade_enter = 2130837509;
    public static final int fragment_fade_exit = 2130837510;
    public static final int fragment_open_enter = 2130837511;
    public static final int fragment_open_exit = 2130837512;
    /**
     * Values rise by one within each run, but not across the whole class. They jump between the
     * fragment and marquee entries, and again before the extended button specs, so never compute
     * one value from another.
     */
    public static final int marquee_fade_in = 2130837517;
    public static final int marquee_fade_out = 2130837518;
    public static final int mtrl_btn_state_list_anim = 2130837519;
    public static final int mtrl_btn_unelevated_state_list_anim = 2130837520;
    public static final int mtrl_card_state_list_anim = 2130837521;
    public static final int mtrl_chip_state_list_anim = 2130837522;
    public static final int mtrl_extended_fab_hide_motion_spec = 2130837525;
    public static final int mtrl_extended_fab_show_motion_spec = 2130837526;
    public static final int mtrl_extended_fab_state_list_animator = 2130837527;
    public static final int mtrl_fab_hide_motion_spec = 2130837528;
    public static final int mtrl_fab_show_motion_spec = 2130837529;
    public static final int mtrl_fab_transformation_sheet_collapse_spec = 2130837530;
    public static final int mtrl_fab_transformation_sheet_expand_spec = 2130837531;
}
