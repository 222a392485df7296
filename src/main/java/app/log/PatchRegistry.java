/*
 * Holds only a static ChangeQuickRedirect field, with no other members.
 */
package app.log;

import com.meituan.robust.ChangeQuickRedirect;

public class PatchRegistry {
    public static ChangeQuickRedirect changeQuickRedirect;
}
