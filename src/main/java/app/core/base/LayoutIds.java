package app.core.base;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class LayoutIds {
    public static final int dialog_poster_edit_share = R.layout.dialog_poster_edit_share;
}
