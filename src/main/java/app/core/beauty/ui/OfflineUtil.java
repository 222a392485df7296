/*
 * Exposes drawable resource ids of the app as int constants under the same names they carry in R,
 * so code can reach them through this class instead of through R. Each constant is copied from R
 * when the class initializes, and the class adds no behaviour of its own. Because each field reads
 * R by name, renaming or deleting a drawable breaks compilation here until the matching field is
 * changed or removed.
 */
package app.core.beauty.ui;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class OfflineUtil {
    /**
     * Eleven devil_beauty_style ids follow, one per suffix from big_eye to whitening, listed in
     * alphabetical order of their suffixes.
     */
    public static final int devil_beauty_style_big_eye = R.drawable.devil_beauty_style_big_eye;
    public static final int devil_beauty_style_chin = R.drawable.devil_beauty_style_chin;
    public static final int devil_beauty_style_hazy = R.drawable.devil_beauty_style_hazy;
    public static final int devil_beauty_style_natural = R.drawable.devil_beauty_style_natural;
    public static final int devil_beauty_style_ruddy = R.drawable.devil_beauty_style_ruddy;
    public static final int devil_beauty_style_short_face = R.drawable.devil_beauty_style_short_face;
    public static final int devil_beauty_style_small_nose = R.drawable.devil_beauty_style_small_nose;
    public static final int devil_beauty_style_smooth = R.drawable.devil_beauty_style_smooth;
    public static final int devil_beauty_style_thin_face = R.drawable.devil_beauty_style_thin_face;
    public static final int devil_beauty_style_v_face = R.drawable.devil_beauty_style_v_face;
    public static final int devil_beauty_style_whitening = R.drawable.devil_beauty_style_whitening;
    /**
     * Most filter ids come in pairs: a plain drawable and one ending in _template, kept side by
     * side in alphabetical order of the name between filter_ and the suffix.
     */
    public static final int filter_fennen = R.drawable.filter_fennen;
    public static final int filter_fennen_template = R.drawable.filter_fennen_template;
    public static final int filter_huaijiu = R.drawable.filter_huaijiu;
    public static final int filter_huaijiu_template = R.drawable.filter_huaijiu_template;
    public static final int filter_landiao = R.drawable.filter_landiao;
    public static final int filter_landiao_template = R.drawable.filter_landiao_template;
    public static final int filter_langman = R.drawable.filter_langman;
    public static final int filter_langman_template = R.drawable.filter_langman_template;
    /**
     * filter_orginal_template stands alone, since no plain filter_orginal id appears in this
     * class; keep its spelling as it is, because the field reads R by that exact name.
     */
    public static final int filter_orginal_template = R.drawable.filter_orginal_template;
    public static final int filter_qingliang = R.drawable.filter_qingliang;
    public static final int filter_qingliang_template = R.drawable.filter_qingliang_template;
    public static final int filter_qingxin = R.drawable.filter_qingxin;
    public static final int filter_qingxin_template = R.drawable.filter_qingxin_template;
    public static final int filter_rixi = R.drawable.filter_rixi;
    public static final int filter_rixi_template = R.drawable.filter_rixi_template;
    public static final int filter_weimei = R.drawable.filter_weimei;
    public static final int filter_weimei_template = R.drawable.filter_weimei_template;
    public static final int filter_white = R.drawable.filter_white;
    public static final int filter_white_template = R.drawable.filter_white_template;
}
