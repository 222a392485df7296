package app.base.uilib.res;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class FileDownloader {
    public static final int bg_red_dot_big_hunter = R.drawable.bg_red_dot_big_hunter;
    public static final int bg_red_dot_character_hunter = R.drawable.bg_red_dot_character_hunter;
    public static final int bg_red_dot_small_hunter = R.drawable.bg_red_dot_small_hunter;
}
