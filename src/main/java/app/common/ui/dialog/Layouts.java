package app.common.ui.dialog;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class Layouts {
    public static final int uilib_fragment_dialog = R.layout.uilib_fragment_dialog;
}
