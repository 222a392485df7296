package app.share.personal;

import com.meituan.robust.ChangeQuickRedirect;
import app.share.list.ShareLinkHelper.ShareLinkTarget;

/**
 * Link share target.
 */
public class ShareLinkHolder implements ShareLinkTarget {
    /**
     * Robust hot-fix hook; stays null unless a patch is loaded.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Host share dialog.
     */
    public final ShareDialog presenter;

    /**
     * Creates a holder for a share dialog.
     *
     * @param presenter share dialog
     */
    public ShareLinkHolder(final ShareDialog presenter) {
        // The dialog is kept for the holder's lifetime and is not checked for null.
        this.presenter = presenter;
    }
}
