package app.base.share;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class LayoutIds {
    public static final int add_poster_share_menu_module = R.layout.add_poster_share_menu_module;
}
