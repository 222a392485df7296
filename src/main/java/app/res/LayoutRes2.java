package app.res;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class LayoutRes2 {
    public static final int dialog_grant_notification_permission = R.layout.dialog_grant_notification_permission;
}
