package app.res.dimen2;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class DialogDrawableRes {
    public static final int common_dialog_bottom_button_background = R.drawable.common_dialog_bottom_button_background;
}
