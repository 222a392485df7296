package lib.common.ui;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class Layouts {
    public static final int layout_tab_item = R.layout.layout_tab_item;
}
