/*
 * Stand-in for com.meituan.robust.PatchManipulate (Meituan Robust hot-patch runtime): the app's side
 * of PatchExecutor, which finds the patches and makes sure their files are in place.
 */
package com.meituan.robust;

import android.content.Context;
import java.util.List;

public abstract class PatchManipulate {
    public abstract List<Patch> fetchPatchList(Context context);

    public abstract boolean verifyPatch(Context context, Patch patch);

    public abstract boolean ensurePatchExist(Patch patch);
}
