package framework.common.base;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class Colors {
    public static final int choose_first_page_color = R.color.choose_first_page_color;
    public static final int white = R.color.white;
}
