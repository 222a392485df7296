package app.push.image;

import com.ralsavex.zennolio.R;

/** Drawable ids of the push notifications, read by name from the generated R. */
public final class PushDrawables {
    public static final int icon_small_notification = R.drawable.icon_small_notification;
}
