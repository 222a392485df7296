package app.beauty.ui;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class LayoutIds {
    public static final int layout_base_setting_panel = R.layout.layout_base_setting_panel;
    public static final int layout_filter_item = R.layout.layout_filter_item;
}
