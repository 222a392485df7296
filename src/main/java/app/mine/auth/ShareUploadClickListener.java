/*
 * Opens the avatar picker when the share dialog's avatar placeholder is tapped, by forwarding the
 * click to uploadAvatar on the dialog given at construction.
 */
package app.mine.auth;

import android.view.View;

import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.ralsavex.autotrack.sdk.AutoTrackClick;

public final class ShareUploadClickListener implements View.OnClickListener {
    public final MineFirstShareDialog dialog;

    public ShareUploadClickListener(MineFirstShareDialog mineFirstShareDialog) {
        this.dialog = mineFirstShareDialog;
    }

    @Override
    public final void onClick(View view) {
        MineFirstShareDialog dialog = this.dialog;
        NBSActionInstrumentation.onClickEventEnter(view);
        // The patch check uses the dialog as its target, so a patch on the dialog class can take
        // over this click; exit is still called on that path.
        if (PatchProxy.proxy(new Object[]{view}, dialog, MineFirstShareDialog.changeQuickRedirect, false, 7368,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            AutoTrackClick.INSTANCE.autoTrackOnClick(view);
            dialog.uploadAvatar();
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
