package app.base.lib.page;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class LayoutIds {
    public static final int lib_basepage_busy_progress_dialog = R.layout.lib_basepage_busy_progress_dialog;
    public static final int lib_basepage_progress_dialog = R.layout.lib_basepage_progress_dialog;
}
