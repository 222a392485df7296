/*
 * Constants mirroring view ids from the generated R class, so code in this package can refer to
 * kit layout views without importing R. Each constant holds the same int as the R.id field of the
 * same name.
 */
package app.welsatix.core.res;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class KitIds {
    public static final int et_search = R.id.et_search;
    public static final int item_debug_kit_group = R.id.item_debug_kit_group;
    public static final int item_debug_kit_icon = R.id.item_debug_kit_icon;
    public static final int item_debug_kit_name = R.id.item_debug_kit_name;
    public static final int item_debug_kit_switch = R.id.item_debug_kit_switch;
    public static final int rv_search_result = R.id.rv_search_result;
    public static final int rv_welsa_tix = R.id.rv_welsa_tix;
    public static final int tv_cancel = R.id.tv_cancel;
    /**
     * zz_debug_tool_entrance_im and zz_debug_tool_entrance_img are two separate ids, each taken
     * from its own R field.
     */
    public static final int zz_debug_tool_entrance_im = R.id.zz_debug_tool_entrance_im;
    public static final int zz_debug_tool_entrance_img = R.id.zz_debug_tool_entrance_img;
}
