package app.push.image;

import com.ralsavex.zennolio.R;

/** Layout ids of the push notifications, read by name from the generated R. */
public final class NotificationLayouts {
    public static final int notification_template_base_banner = R.layout.notification_template_base_banner;
}
