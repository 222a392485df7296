/*
 * Holds a static ChangeQuickRedirect slot for PatchProxy patch lookups.
 */
package app.common.patch;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 持有{@link ChangeQuickRedirect}
 *
 */
public class PatchHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
}
