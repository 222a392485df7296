package app.media.dir;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class LogLevels {
    public static final int media_store_dialog_simple = R.layout.media_store_dialog_simple;
    public static final int media_store_view_placeholder = R.layout.media_store_view_placeholder;
}
