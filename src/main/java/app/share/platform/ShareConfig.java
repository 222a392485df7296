package app.share.platform;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Holds only the patch hook field.
 */
public class ShareConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
}
