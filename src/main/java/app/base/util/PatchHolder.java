/*
 * Holds only a static hot-patch redirect field and has no methods.
 */
package app.base.util;

import com.meituan.robust.ChangeQuickRedirect;

public class PatchHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
}
