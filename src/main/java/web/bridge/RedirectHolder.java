/*
 * Carries one static Robust redirect slot and no other members.
 */
package web.bridge;

import com.meituan.robust.ChangeQuickRedirect;

public final class RedirectHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
}
