/*
 * Runnable posted by commitDialog that closes a dialog once its delay ends; it keeps strong
 * references to the shower and dialog until it runs.
 */
package app.dialog.impl;

import com.meituan.robust.PatchProxy;

import app.dialog3.DialogContract;

import java.util.Objects;

/**
 * Description: 弹窗自动消失的任务
 *
 */
public final class DismissTask implements Runnable {
    public final DialogShowerImpl shower;
    public final DialogContract dialog;

    public DismissTask(DialogShowerImpl shower, DialogContract dialog) {
        this.shower = shower;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        DialogShowerImpl shower = this.shower;
        DialogContract dialog = this.dialog;
        // A null shower throws here. The two patch hooks are checked in order and, if either
        // handles the call, the dialog stays open; a null dialog is skipped.
        Objects.requireNonNull(shower);
        // 到时自动关闭弹窗
        if (!PatchProxy.proxy(new Object[]{dialog}, shower, DialogShowerImpl.changeQuickRedirect, false, 29800, new Class[]{DialogContract.class}, Void.TYPE).isSupported
                && !PatchProxy.proxy(new Object[]{dialog}, shower, DialogShowerImpl.changeQuickRedirect, false, 29797, new Class[]{DialogContract.class}, Void.TYPE).isSupported
                && dialog != null) {
            dialog.closeDialog();
        }
    }
}
