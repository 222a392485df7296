package app.common.base;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class Drawables {
    public static final int want_buy_no_select = R.drawable.want_buy_no_select;
    public static final int want_buy_select = R.drawable.want_buy_select;
}
