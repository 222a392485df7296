package lib.common.ui.res;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class Drawables {
    public static final int bg_red_dot_big = R.drawable.bg_red_dot_big;
    public static final int bg_red_dot_character = R.drawable.bg_red_dot_character;
    public static final int bg_red_dot_small = R.drawable.bg_red_dot_small;
}
