package app.res;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class DrawableResources {
    public static final int icon_large_notification = R.drawable.icon_large_notification;
    public static final int icon_small_notification = R.drawable.icon_small_notification;
}
