/*
 * Holds only a static Robust redirect field for hot-fix patching.
 */
package app.pay.launch;

import com.meituan.robust.ChangeQuickRedirect;

public class PayLaunchPatchHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
}
