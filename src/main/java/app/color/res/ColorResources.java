/*
 * Maps each color name to an int resource id, so code can refer to a color by field instead of by
 * raw number. Nearly every field is a static final int set from a literal, which Java treats as a
 * compile-time constant and copies into each caller when that caller compiles; changing such a
 * value here means recompiling the callers. Five fields are instead set in the static initializer
 * at the end and are read at run time. Every id shares the high half 0x7f06, and the ids rise in
 * declaration order.
 */
package app.color.res;

/**
 * 颜色资源 id
 */
public final class ColorResources {
    /**
     * Entries are grouped by name prefix, and each group holds a run of ids one apart: this one is
     * 0x7f060073, the next is 0x7f060074, and the run continues to 0x7f06008b for
     * abc_tint_switch_track.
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
    /**
     * Many names come in _dark and _light pairs whose ids differ by one, such as 0x7f06008c and
     * 0x7f06008d here. That pairing comes only from these literals, not from a rule that a caller
     * can apply.
     */
    public static final int accent_material_dark = 0x7f06008c;
    public static final int accent_material_light = 0x7f06008d;
    public static final int androidx_core_ripple_material_light = 0x7f06008e;
    public static final int androidx_core_secondary_text_default_material_light = 0x7f06008f;
    public static final int background_floating_material_dark = 0x7f060090;
    public static final int background_floating_material_light = 0x7f060091;
    public static final int background_material_dark = 0x7f060092;
    public static final int background_material_light = 0x7f060093;
    /**
     * The run breaks here: background_material_light is 0x7f060093 and this one is 0x7f0600ab. An
     * id therefore cannot be found by adding an offset to a neighbour, so use the named field
     * instead.
     */
    public static final int bright_foreground_disabled_material_dark = 0x7f0600ab;
    public static final int bright_foreground_disabled_material_light = 0x7f0600ac;
    public static final int bright_foreground_inverse_material_dark = 0x7f0600ad;
    public static final int bright_foreground_inverse_material_light = 0x7f0600ae;
    public static final int bright_foreground_material_dark = 0x7f0600af;
    public static final int bright_foreground_material_light = 0x7f0600b0;
    public static final int button_material_dark = 0x7f0600c0;
    public static final int button_material_light = 0x7f0600c1;
    /**
     * The four cardview_ ids run from 0x7f0600c4 to 0x7f0600c7, three above button_material_light
     * at 0x7f0600c1.
     */
    public static final int cardview_dark_background = 0x7f0600c4;
    public static final int cardview_light_background = 0x7f0600c5;
    public static final int cardview_shadow_end_color = 0x7f0600c6;
    public static final int cardview_shadow_start_color = 0x7f0600c7;
    /**
     * The id jumps from 0x7f0600c7 to 0x7f060125 between the cardview_ entries and this one, which
     * is another gap in the sequence.
     */
    public static final int checkbox_themeable_attribute_color = 0x7f060125;
    /**
     * The common_ group has a base, default, disabled, focused and pressed id for each of dark and
     * light text, plus one tint, covering 0x7f060186 through 0x7f060190.
     */
    public static final int common_google_signin_btn_text_dark = 0x7f060186;
    public static final int common_google_signin_btn_text_dark_default = 0x7f060187;
    public static final int common_google_signin_btn_text_dark_disabled = 0x7f060188;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f060189;
    public static final int common_google_signin_btn_text_dark_pressed = 0x7f06018a;
    public static final int common_google_signin_btn_text_light = 0x7f06018b;
    public static final int common_google_signin_btn_text_light_default = 0x7f06018c;
    public static final int common_google_signin_btn_text_light_disabled = 0x7f06018d;
    public static final int common_google_signin_btn_text_light_focused = 0x7f06018e;
    public static final int common_google_signin_btn_text_light_pressed = 0x7f06018f;
    public static final int common_google_signin_btn_tint = 0x7f060190;
    public static final int design_bottom_navigation_shadow_color = 0x7f060217;
    public static final int design_box_stroke_color = 0x7f060218;
    /**
     * The design_dark_default_ entries come before design_default_ because, after design_d, 'a'
     * sorts before 'e'. The ids follow the same order: the dark set ends at 0x7f060225 and the
     * plain set starts at 0x7f060226.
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
    public static final int design_fab_shadow_end_color = 0x7f060234;
    public static final int design_fab_shadow_mid_color = 0x7f060235;
    public static final int design_fab_shadow_start_color = 0x7f060236;
    public static final int design_fab_stroke_end_inner_color = 0x7f060237;
    public static final int design_fab_stroke_end_outer_color = 0x7f060238;
    public static final int design_fab_stroke_top_inner_color = 0x7f060239;
    public static final int design_fab_stroke_top_outer_color = 0x7f06023a;
    public static final int design_icon_tint = 0x7f06023b;
    public static final int design_snackbar_background_color = 0x7f06023c;
    /**
     * dim_ begins at 0x7f06023e, which skips 0x7f06023d after design_snackbar_background_color at
     * 0x7f06023c.
     */
    public static final int dim_foreground_disabled_material_dark = 0x7f06023e;
    public static final int dim_foreground_disabled_material_light = 0x7f06023f;
    public static final int dim_foreground_material_dark = 0x7f060240;
    public static final int dim_foreground_material_light = 0x7f060241;
    public static final int error_color_material_dark = 0x7f060246;
    public static final int error_color_material_light = 0x7f060247;
    /**
     * foreground_material_dark sits at 0x7f06025a, well after error_color_material_light at
     * 0x7f060247, so neighbouring fields cannot be reached by arithmetic.
     */
    public static final int foreground_material_dark = 0x7f06025a;
    public static final int foreground_material_light = 0x7f06025b;
    public static final int highlighted_text_material_dark = 0x7f06026b;
    public static final int highlighted_text_material_light = 0x7f06026c;
    public static final int material_blue_grey_800 = 0x7f060291;
    public static final int material_blue_grey_900 = 0x7f060292;
    public static final int material_blue_grey_950 = 0x7f060293;
    public static final int material_deep_teal_200 = 0x7f060295;
    public static final int material_deep_teal_500 = 0x7f060296;
    /**
     * The suffix numbers are not in numeric order. grey_100, grey_300 and grey_50 get 0x7f060297,
     * 0x7f060298 and 0x7f060299, following character order, so code that walks shades must list
     * the fields explicitly rather than rely on their ids.
     */
    public static final int material_grey_100 = 0x7f060297;
    public static final int material_grey_300 = 0x7f060298;
    public static final int material_grey_50 = 0x7f060299;
    public static final int material_grey_600 = 0x7f06029a;
    public static final int material_grey_800 = 0x7f06029b;
    public static final int material_grey_850 = 0x7f06029c;
    public static final int material_grey_900 = 0x7f06029d;
    /**
     * The on_background, on_primary and on_surface groups each hold disabled, high and medium
     * entries in that order. Each group takes three consecutive ids, spanning 0x7f06029e to
     * 0x7f0602a6 in all.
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
     * The mtrl_ ids start at 0x7f0602d6, well after material_on_surface_emphasis_medium at
     * 0x7f0602a6.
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
    /**
     * mtrl_choice_chip_ comes after mtrl_chip_ even though 'o' sorts before 'p', so the
     * declaration order is not strictly alphabetical. Only the rise in ids holds across the whole
     * list.
     */
    public static final int mtrl_choice_chip_background_color = 0x7f0602e6;
    public static final int mtrl_choice_chip_ripple_color = 0x7f0602e7;
    public static final int mtrl_choice_chip_text_color = 0x7f0602e8;
    public static final int mtrl_error = 0x7f0602e9;
    /**
     * 0x7f0602ea and 0x7f0602eb are skipped between mtrl_error and this field.
     */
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
    public static final int notification_action_color_filter = 0x7f06030e;
    public static final int notification_icon_bg_color = 0x7f06030f;
    public static final int notification_material_background_media_default_color = 0x7f060310;
    /**
     * Unlike its literal-initialized neighbours, this blank final cannot appear as a switch case
     * label or an annotation value. Callers get its value only once the class initializes.
     */
    public static final int possible_result_points;
    public static final int primary_dark_material_dark = 0x7f06031c;
    public static final int primary_dark_material_light = 0x7f06031d;
    public static final int primary_material_dark = 0x7f06031e;
    public static final int primary_material_light = 0x7f06031f;
    public static final int primary_text_default_material_dark = 0x7f060320;
    public static final int primary_text_default_material_light = 0x7f060321;
    public static final int primary_text_disabled_material_dark = 0x7f060322;
    public static final int primary_text_disabled_material_light = 0x7f060323;
    /**
     * Its id 0x7f060343 still fits the ascending order, falling between
     * primary_text_disabled_material_light at 0x7f060323 and ripple_material_dark at 0x7f060348.
     */
    public static final int result_view;
    public static final int ripple_material_dark = 0x7f060348;
    public static final int ripple_material_light = 0x7f060349;
    public static final int secondary_text_default_material_dark = 0x7f06035f;
    public static final int secondary_text_default_material_light = 0x7f060360;
    public static final int secondary_text_disabled_material_dark = 0x7f060361;
    public static final int secondary_text_disabled_material_light = 0x7f060362;
    /**
     * The switch_thumb_ group gives a dark and a light id to each of disabled, plain and normal,
     * six consecutive values starting at 0x7f06036f.
     */
    public static final int switch_thumb_disabled_material_dark = 0x7f06036f;
    public static final int switch_thumb_disabled_material_light = 0x7f060370;
    public static final int switch_thumb_material_dark = 0x7f060371;
    public static final int switch_thumb_material_light = 0x7f060372;
    public static final int switch_thumb_normal_material_dark = 0x7f060373;
    public static final int switch_thumb_normal_material_light = 0x7f060374;
    public static final int test_mtrl_calendar_day = 0x7f06037a;
    public static final int test_mtrl_calendar_day_selected = 0x7f06037b;
    /**
     * The tooltip_ pair at 0x7f06039d and 0x7f06039e holds the last of the literal-initialized
     * ids.
     */
    public static final int tooltip_background_dark = 0x7f06039d;
    public static final int tooltip_background_light = 0x7f06039e;
    /**
     * Each of these three blank finals, like the two above, must be assigned exactly once in the
     * static block, or the class fails to compile.
     */
    public static final int viewfinder_frame;
    public static final int viewfinder_laser;
    public static final int viewfinder_mask;

    // 这几项在静态块中赋值，不作为编译期常量
    static {
        // 0x7f06031b is one below primary_dark_material_dark at 0x7f06031c, so the ascending order
        // holds across both kinds of field.
        possible_result_points = 0x7f06031b;
        result_view = 0x7f060343;
        // The viewfinder_ ids, 0x7f0603a5 to 0x7f0603a7, are the highest in the class and follow
        // tooltip_background_light at 0x7f06039e.
        viewfinder_frame = 0x7f0603a5;
        viewfinder_laser = 0x7f0603a6;
        viewfinder_mask = 0x7f0603a7;
    }
}
