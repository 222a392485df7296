package app.core.beauty.ui;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class LogLevels {
    public static final int layout_base_setting_panel_v2 = R.layout.layout_base_setting_panel_v2;
    public static final int layout_filter_item_v2 = R.layout.layout_filter_item_v2;
}
