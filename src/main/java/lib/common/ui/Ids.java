package lib.common.ui;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class Ids {
    public static final int img_tab_layout_item_sign = R.id.img_tab_layout_item_sign;
    public static final int sdv_tab_img = R.id.sdv_tab_img;
    public static final int tv_title = R.id.tv_title;
}
