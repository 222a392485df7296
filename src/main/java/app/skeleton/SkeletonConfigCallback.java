/*
 * Receives the result of the skeleton config request and feeds it into
 * SkeletonManager.updateConfig. A usable config starts a download pass, while an error or a
 * non-zero response code passes null, which turns the skeleton switch off and drops the stored
 * config.
 */
package app.skeleton;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.module.zzwebresource.common.network.NetworkResponse;
import com.ralsavex.module.zzwebresource.common.network.response.SkeletonConfigResp;

import i.d0.i.h0.g.network.NetworkCallback;

public class SkeletonConfigCallback extends NetworkCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SkeletonManager manager;

    public SkeletonConfigCallback(SkeletonManager skeletonManager) {
        this.manager = skeletonManager;
    }

    @Override
    public void onError(Exception exc) {
        if (PatchProxy.proxy(new Object[]{exc}, this, changeQuickRedirect, false, 27840, new Class[]{Exception.class}, Void.TYPE).isSupported) {
            return;
        }
        SkeletonManager.updateConfig(this.manager, null);
    }

    @Override
    public void onSuccess(@NonNull Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 27841, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        NetworkResponse networkResponse = (NetworkResponse) obj;
        if (!PatchProxy.proxy(new Object[]{networkResponse}, this, changeQuickRedirect, false, 27839, new Class[]{NetworkResponse.class}, Void.TYPE).isSupported) {
            // Only a delivered response sets lastUpdateTime, even when its code then rejects the
            // data; onError leaves the previous time in place.
            this.manager.lastUpdateTime = System.currentTimeMillis();
            // A respCode of 0 is the only code whose data is used; any other code is handled like
            // an error.
            SkeletonManager.updateConfig(this.manager, networkResponse.getRespCode() == 0 ? (SkeletonConfigResp) networkResponse.getRespData() : null);
        }
    }
}
