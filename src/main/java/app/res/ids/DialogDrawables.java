package app.res.ids;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class DialogDrawables {
    public static final int webcontainer_dialog_bottom_button_background = R.drawable.webcontainer_dialog_bottom_button_background;
}
