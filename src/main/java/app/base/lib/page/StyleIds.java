package app.base.lib.page;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class StyleIds {
    public static final int lib_basepage_alert_no_bg = R.style.lib_basepage_alert_no_bg;
}
