package app.ui.ids3;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class DrawableIds {
    public static final int refresh_header_repeat_bg = R.drawable.refresh_header_repeat_bg;
}
