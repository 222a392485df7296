package app.media.dir;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class StyleResources {
    public static final int media_store_dialog_theme = R.style.media_store_dialog_theme;
}
