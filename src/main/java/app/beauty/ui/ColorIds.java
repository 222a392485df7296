package app.beauty.ui;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class ColorIds {
    public static final int bg_sv_white_text_color = R.color.bg_sv_white_text_color;
}
