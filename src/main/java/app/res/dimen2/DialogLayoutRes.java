package app.res.dimen2;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class DialogLayoutRes {
    public static final int privacy_dialog_privacy_interrupt = R.layout.privacy_dialog_privacy_interrupt;
    public static final int uilib_common_dialog_layout_content = R.layout.uilib_common_dialog_layout_content;
}
