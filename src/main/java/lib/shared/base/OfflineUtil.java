package lib.shared.base;

import com.ralsavex.zennolio.R;

/** Resource ids of the app, read by name from the generated R. */
public final class OfflineUtil {
    public static final int ic_pause = R.drawable.ic_pause;
    public static final int ic_start = R.drawable.ic_start;
}
