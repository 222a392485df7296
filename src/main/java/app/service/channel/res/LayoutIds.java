package app.service.channel.res;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class LayoutIds {
    public static final int ui_moredialog_item = R.layout.ui_moredialog_item;
    public static final int ui_moredialog_more = R.layout.ui_moredialog_more;
}
