package app.base.core.resource;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class OfflineUtil {
    public static final int icon_precision_publish = R.drawable.icon_precision_publish;
}
