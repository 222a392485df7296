package app.offline;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.util.List;

import i.d0.i.h0.g.network.NetworkCallback;
import i.d0.i.h0.g.network.NetworkRequest;
import okhttp3.FormBody;

/**
 * Requests update metadata for the provided list of bizids.
 * <p>
 * Triggered on the main thread after the manager creates the list of offline packages that should be refreshed.
 * Uses the app's network stack to fetch the new package metadata and handles the response through
 * {@link OfflineUpdateCallback}.
 * </p>
 */
@NBSInstrumented
public class OfflineUpdateRequest implements Runnable {

    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    public final OfflineResourceManager manager;
    /**
     * Raw list of bizid strings produced by OfflineConfigApplier.
     */
    public final List updateList;

    public OfflineUpdateRequest(OfflineResourceManager manager, List updateList) {
        this.manager = manager;
        this.updateList = updateList;
    }
    // 构造离线包配置的下载请求，负责拉取清单或具体包资源。
    @Override
    public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 27781, new Class[]{}, Void.TYPE).isSupported) {
            NBSRunnableInstrumentation.sufRunMethod(this);
            return;
        }
        // The two outer proxy checks let a patch replace the manager's static and instance request
        // entry points; the request is sent only when neither is supported.
        if (!PatchProxy.proxy(new Object[]{manager, updateList}, null, OfflineResourceManager.changeQuickRedirect, true, 27771,
                new Class[]{OfflineResourceManager.class, List.class}, Void.TYPE).isSupported) {
            if (!PatchProxy.proxy(new Object[]{updateList}, manager, OfflineResourceManager.changeQuickRedirect, false, 27760,
                    new Class[]{List.class}, Void.TYPE).isSupported) {
                OfflineUpdateCallback callback = new OfflineUpdateCallback(manager);
                if (!PatchProxy.proxy(new Object[]{updateList, callback}, null, NetworkRequest.changeQuickRedirect, true, 27884,
                        new Class[]{List.class, NetworkCallback.class}, Void.TYPE).isSupported) {
                    NetworkRequest.post("https://h5offline.example/api/offline/getofflinepkg",
                            new FormBody.Builder().add("bizid", updateList.toString()).build(), callback);
                }
            }
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }

    public static ChangeQuickRedirect changeQuickRedirect;//热更新补丁入口
}
