package app.main.uilib;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class LayoutIds {
    public static final int c2b_mix_content_dialog = R.layout.c2b_mix_content_dialog;
    public static final int layout_count_down_coupon_dialog = R.layout.layout_count_down_coupon_dialog;
}
