/*
 * Hands the package metadata response to the manager through a static bridge. Both outcomes go
 * through onConfigsFetched, so the manager handles success and failure in one place, with null
 * standing for a network error.
 */
package app.offline;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.module.zzwebresource.common.network.NetworkResponse;
import com.ralsavex.module.zzwebresource.entity.PackageConfig;

import i.d0.i.h0.g.network.NetworkCallback;

/**
 * Callback used while downloading offline package update metadata.
 * <p>
 * Delegates the response data to the manager; on failure the manager receives {@code null}.
 * </p>
 */
public class OfflineUpdateCallback extends NetworkCallback<NetworkResponse<PackageConfig[]>> {

    public final OfflineResourceManager manager;

    public OfflineUpdateCallback(OfflineResourceManager manager) {
        this.manager = manager;
    }

    @Override
    public void onError(Exception exception) {
        if (PatchProxy.proxy(new Object[]{exception}, this, changeQuickRedirect, false, 27783, new Class[]{Exception.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null tells the manager that no metadata arrived.
        OfflineResourceManager.onConfigsFetched(manager, null);
    }

    @Override
    public void onSuccess(@NonNull NetworkResponse<PackageConfig[]> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 27784, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        NetworkResponse response = (NetworkResponse) data;
        // An extra patch hook lets a patch intercept the response before it reaches the manager.
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 27782, new Class[]{NetworkResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        // The payload is passed on unchecked; the response code is not inspected here, unlike in
        // the config callback.
        OfflineResourceManager.onConfigsFetched(manager, (PackageConfig[]) response.getRespData());
    }

    public static ChangeQuickRedirect changeQuickRedirect;//热更新补丁入口
}
