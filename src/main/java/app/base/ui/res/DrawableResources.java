package app.base.ui.res;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class DrawableResources {
    public static final int bg_label_banned_tip_view = R.drawable.bg_label_banned_tip_view;
    public static final int ic_bannedtip_close = R.drawable.ic_bannedtip_close;
    public static final int icon_bannedtip_arrow = R.drawable.icon_bannedtip_arrow;
}
