/*
 * Installs the merged package configs on the manager from the main thread and reports the upgrade
 * outcome. A non-null array counts as success, reporting state 0 for both the overall state and
 * the update event. A null array counts as failure, reporting -12 and -1 and logging the failure
 * time instead.
 */
package app.offline;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.ralsavex.module.zzwebresource.entity.PackageConfig;

import app.webres.util.BuryingPointUtils;

/**
 * Runs on the main thread to swap in the freshly downloaded package metadata.
 * <p>
 * Applies the prepared configuration to the manager and reports success or failure to analytics.
 * </p>
 */
@NBSInstrumented
public class OfflinePackageSwap implements Runnable {

    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    public final OfflinePackageDownloader downloader;
    public final PackageConfig[] tmpPackageConfigs;

    public OfflinePackageSwap(OfflinePackageDownloader downloader, PackageConfig[] tmpPackageConfigs) {
        this.downloader = downloader;
        this.tmpPackageConfigs = tmpPackageConfigs;
    }
    // 刷新内存中的离线包配置并上报结果。
    @Override
    public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 27786, new Class[]{}, Void.TYPE).isSupported) {
            NBSRunnableInstrumentation.sufRunMethod(this);
            return;
        }
        // Assigned before the check, so a null result also clears the manager's configs.
        downloader.manager.offlineConfigs = tmpPackageConfigs;
        // The null test decides success or failure; no other part of the array is examined.
        if (downloader.manager.offlineConfigs != null) {
            OfflineResourceManager.logElapsed(downloader.manager, "升级离线包完成，耗时");
            BuryingPointUtils.reportEvent("mOfflinePage", "mOfflineState", "state", "0");
            BuryingPointUtils.reportEvent("mOfflinePage", "mOfflineUpdate", "state", "0");
        } else {
            OfflineResourceManager.logElapsed(downloader.manager, "升级失败，耗时");
            BuryingPointUtils.reportEvent("mOfflinePage", "mOfflineState", "state", "-12");
            BuryingPointUtils.reportEvent("mOfflinePage", "mOfflineUpdate", "state", "-1");
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }

    public static ChangeQuickRedirect changeQuickRedirect;//热更新补丁入口
}
