package app.res.ids;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class DialogStyles {
    public static final int webcontainer_base_dialog_theme = R.style.webcontainer_base_dialog_theme;
}
