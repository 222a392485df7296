/*
 * Mutable set of five boolean switches, all false until set; GlobalState keeps one shared instance
 * in its flags field.
 */
package app.global;

import com.meituan.robust.ChangeQuickRedirect;

public final class ConfigFlags {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean isOnline = false;
    public boolean isDebug = false;
    public boolean isLogEnabled = false;
    public boolean launchEnabled = false;
    public boolean pageLaunchEnabled = false;
}
