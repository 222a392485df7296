package lib.common.ui;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class Values {
    public static final int home_font_family = R.string.home_font_family;
    public static final int tag_home_tab_vo = R.id.tag_home_tab_vo;
}
