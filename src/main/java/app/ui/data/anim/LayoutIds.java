package app.ui.data.anim;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class LayoutIds {
    public static final int certiface_dialog_layout_content = R.layout.certiface_dialog_layout_content;
    public static final int webview_loading_dialog = R.layout.webview_loading_dialog;
}
