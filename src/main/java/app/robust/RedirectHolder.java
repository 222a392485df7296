/*
 * Exposes one public, mutable static ChangeQuickRedirect field, null until assigned.
 */
package app.robust;

import com.meituan.robust.ChangeQuickRedirect;

@Deprecated
public class RedirectHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
}
