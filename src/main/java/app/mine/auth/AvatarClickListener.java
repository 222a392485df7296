/*
 * Opens the avatar picker when the share dialog's avatar image is tapped, by forwarding the click
 * to uploadAvatar on the dialog passed in at construction.
 */
package app.mine.auth;

import android.view.View;

import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.ralsavex.autotrack.sdk.AutoTrackClick;

public final class AvatarClickListener implements View.OnClickListener {
    public final MineFirstShareDialog dialog;

    public AvatarClickListener(MineFirstShareDialog mineFirstShareDialog) {
        this.dialog = mineFirstShareDialog;
    }

    @Override
    public final void onClick(View view) {
        MineFirstShareDialog dialog = this.dialog;
        NBSActionInstrumentation.onClickEventEnter(view);
        // When a Robust patch claims the call, the local body is skipped, but onClickEventExit
        // still runs, so each enter is matched by an exit.
        if (PatchProxy.proxy(new Object[]{view}, dialog, MineFirstShareDialog.changeQuickRedirect, false, 7367,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            AutoTrackClick.INSTANCE.autoTrackOnClick(view);
            dialog.uploadAvatar();
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
