/*
 * Carries only the static patch redirect field; instances hold no state.
 */
package app.di.module.patch;

import com.meituan.robust.ChangeQuickRedirect;

public class PatchSwitch{
    public static ChangeQuickRedirect changeQuickRedirect;

    public PatchSwitch() {
    }
}
