/*
 * Stand-in for com.meituan.robust.PatchExecutor (Meituan Robust hot-patch runtime, not served by any
 * registry). The thread really runs the app's job: it fetches the patch list through the
 * PatchManipulate, verifies and ensures each patch and reports every step through the RobustCallBack.
 * It loads no code: Robust patches are dex files, and dex patches cannot be applied on this host, so
 * every patch is reported as not applied.
 */
package com.meituan.robust;

import android.content.Context;
import java.util.List;

public class PatchExecutor extends Thread {
    protected final Context context;
    protected final PatchManipulate patchManipulate;
    protected final RobustCallBack robustCallBack;

    public PatchExecutor(Context context, PatchManipulate patchManipulate, RobustCallBack robustCallBack) {
        this.context = context;
        this.patchManipulate = patchManipulate;
        this.robustCallBack = robustCallBack;
    }

    @Override
    public void run() {
        try {
            List<Patch> patches = patchManipulate.fetchPatchList(context);
            // The list comes from the app's PatchManipulate, which may have read it from the network.
            robustCallBack.onPatchListFetched(patches != null, true, patches);
            if (patches == null) {
                return;
            }
            for (Patch patch : patches) {
                applyPatch(patch);
            }
        } catch (Throwable t) {
            robustCallBack.exceptionNotify(t, "class:PatchExecutor method:run");
        }
    }

    private void applyPatch(Patch patch) {
        boolean fetched = patchManipulate.verifyPatch(context, patch) && patchManipulate.ensurePatchExist(patch);
        robustCallBack.onPatchFetched(fetched, true, patch);
        if (!fetched) {
            robustCallBack.logNotify("patch not verified: " + patch, "class:PatchExecutor method:applyPatch");
            return;
        }
        robustCallBack.logNotify("dex patches cannot be loaded on this host: " + patch,
                "class:PatchExecutor method:applyPatch");
        patch.setAppliedSuccess(false);
        robustCallBack.onPatchApplied(false, patch);
    }
}
