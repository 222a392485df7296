package app.common.ui.dialog;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class Styles {
    public static final int dialog_style = R.style.dialog_style;
}
