/*
 * Exposes layout resource ids of the app as int constants, each copied from R under its own name
 * when the class initializes. The class has no methods, so callers only read these fields. A
 * renamed or deleted layout file breaks compilation here until its field is changed. The names are
 * sorted alphabetically, which groups the content styles, the image_content variants and the
 * image_title_button variants.
 */
package app.dialog.countdown;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class LayoutRes2 {
    /**
     * These are the content_style ids, b through h. Styles b, d, e and g each have a second
     * variant ending in 2, while c, f and h have one id each.
     */
    public static final int common_dialog_layout_content_style_b = R.layout.common_dialog_layout_content_style_b;
    public static final int common_dialog_layout_content_style_b2 = R.layout.common_dialog_layout_content_style_b2;
    public static final int common_dialog_layout_content_style_c = R.layout.common_dialog_layout_content_style_c;
    public static final int common_dialog_layout_content_style_d = R.layout.common_dialog_layout_content_style_d;
    public static final int common_dialog_layout_content_style_d2 = R.layout.common_dialog_layout_content_style_d2;
    public static final int common_dialog_layout_content_style_e = R.layout.common_dialog_layout_content_style_e;
    public static final int common_dialog_layout_content_style_e2 = R.layout.common_dialog_layout_content_style_e2;
    public static final int common_dialog_layout_content_style_f = R.layout.common_dialog_layout_content_style_f;
    public static final int common_dialog_layout_content_style_g = R.layout.common_dialog_layout_content_style_g;
    public static final int common_dialog_layout_content_style_g2 = R.layout.common_dialog_layout_content_style_g2;
    public static final int common_dialog_layout_content_style_h = R.layout.common_dialog_layout_content_style_h;
    /**
     * common_dialog_layout_image is a single layout. The image_content ids after it combine an
     * optional style letter with suffixes such as all_high, left_high, no_high, top_high or
     * bottom_high, some of them ending in _vertical.
     */
    public static final int common_dialog_layout_image = R.layout.common_dialog_layout_image;
    /**
     * This is the unlettered image_content group. Here all_high and no_high also have _vertical
     * versions and left_high has none. bottom_high and top_high appear only as _vertical, and
     * top_high_vertical sorts after the lettered styles.
     */
    public static final int common_dialog_layout_image_content = R.layout.common_dialog_layout_image_content;
    public static final int common_dialog_layout_image_content_all_high = R.layout.common_dialog_layout_image_content_all_high;
    public static final int common_dialog_layout_image_content_all_high_vertical = R.layout.common_dialog_layout_image_content_all_high_vertical;
    public static final int common_dialog_layout_image_content_bottom_high_vertical = R.layout.common_dialog_layout_image_content_bottom_high_vertical;
    public static final int common_dialog_layout_image_content_left_high = R.layout.common_dialog_layout_image_content_left_high;
    public static final int common_dialog_layout_image_content_no_high = R.layout.common_dialog_layout_image_content_no_high;
    public static final int common_dialog_layout_image_content_no_high_vertical = R.layout.common_dialog_layout_image_content_no_high_vertical;
    /**
     * Style b carries the widest set: b and b2, then all_high, left_high, no_high and top_high,
     * where all_high and no_high also come as _vertical.
     */
    public static final int common_dialog_layout_image_content_style_b = R.layout.common_dialog_layout_image_content_style_b;
    public static final int common_dialog_layout_image_content_style_b2 = R.layout.common_dialog_layout_image_content_style_b2;
    public static final int common_dialog_layout_image_content_style_b_all_high = R.layout.common_dialog_layout_image_content_style_b_all_high;
    public static final int common_dialog_layout_image_content_style_b_all_high_vertical = R.layout.common_dialog_layout_image_content_style_b_all_high_vertical;
    public static final int common_dialog_layout_image_content_style_b_left_high = R.layout.common_dialog_layout_image_content_style_b_left_high;
    public static final int common_dialog_layout_image_content_style_b_no_high = R.layout.common_dialog_layout_image_content_style_b_no_high;
    public static final int common_dialog_layout_image_content_style_b_no_high_vertical = R.layout.common_dialog_layout_image_content_style_b_no_high_vertical;
    public static final int common_dialog_layout_image_content_style_b_top_high = R.layout.common_dialog_layout_image_content_style_b_top_high;
    /**
     * Styles c through f each appear as a plain id and a 2 variant, with no high or vertical
     * suffixes.
     */
    public static final int common_dialog_layout_image_content_style_c = R.layout.common_dialog_layout_image_content_style_c;
    public static final int common_dialog_layout_image_content_style_c2 = R.layout.common_dialog_layout_image_content_style_c2;
    public static final int common_dialog_layout_image_content_style_d = R.layout.common_dialog_layout_image_content_style_d;
    public static final int common_dialog_layout_image_content_style_d2 = R.layout.common_dialog_layout_image_content_style_d2;
    public static final int common_dialog_layout_image_content_style_e = R.layout.common_dialog_layout_image_content_style_e;
    public static final int common_dialog_layout_image_content_style_e2 = R.layout.common_dialog_layout_image_content_style_e2;
    public static final int common_dialog_layout_image_content_style_f = R.layout.common_dialog_layout_image_content_style_f;
    public static final int common_dialog_layout_image_content_style_f2 = R.layout.common_dialog_layout_image_content_style_f2;
    /**
     * This unlettered top_high_vertical belongs with the group that precedes the lettered styles;
     * alphabetical order places it here.
     */
    public static final int common_dialog_layout_image_content_top_high_vertical = R.layout.common_dialog_layout_image_content_top_high_vertical;
    /**
     * The image_title_button ids are plain and 2, then b, c, d and d2.
     */
    public static final int common_dialog_layout_image_title_button = R.layout.common_dialog_layout_image_title_button;
    public static final int common_dialog_layout_image_title_button2 = R.layout.common_dialog_layout_image_title_button2;
    public static final int common_dialog_layout_image_title_button_b = R.layout.common_dialog_layout_image_title_button_b;
    public static final int common_dialog_layout_image_title_button_c = R.layout.common_dialog_layout_image_title_button_c;
    public static final int common_dialog_layout_image_title_button_d = R.layout.common_dialog_layout_image_title_button_d;
    public static final int common_dialog_layout_image_title_button_d2 = R.layout.common_dialog_layout_image_title_button_d2;
    /**
     * This is the one id whose name starts with uilib_ rather than common_dialog_, so it sorts
     * last.
     */
    public static final int uilib_common_dialog_layout_content = R.layout.uilib_common_dialog_layout_content;
}
