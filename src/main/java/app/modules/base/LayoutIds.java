package app.modules.base;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class LayoutIds {
    public static final int dialog_poster_share = R.layout.dialog_poster_share;
    public static final int item_personal_share_dialog = R.layout.item_personal_share_dialog;
}
