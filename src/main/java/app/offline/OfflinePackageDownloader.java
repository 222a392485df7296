/*
 * Downloads and unpacks each package config on a background thread, collecting the bizids that
 * failed. Each package reports a download event with its state code. A package that downloaded
 * then reports an unzip event, and one that failed to unzip joins the failed list. The manager
 * merges the results with its current configs, the merged array goes to the main thread through
 * OfflinePackageSwap, and the manager's update is finished.
 */
package app.offline;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.ralsavex.module.zzwebresource.entity.PackageConfig;

import app.webres.util.BuryingPointUtils;
import app.webres.util.ThreadUtils2;
import offline.util.OfflineCacheManager;
import offline.util.OfflinePackageManager;
import app.log4.LoggerRegistry;

import java.util.ArrayList;
import java.util.List;

/**
 * Downloads and unpacks freshly fetched package definitions.
 * <p>
 * Upgrades each package, then schedules the swap step on the main thread.
 * </p>
 */
@NBSInstrumented
public class OfflinePackageDownloader implements Runnable {

    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    public final OfflineResourceManager manager;
    public final PackageConfig[] packageConfigs;

    public OfflinePackageDownloader(OfflineResourceManager manager, PackageConfig[] packageConfigs) {
        this.manager = manager;
        this.packageConfigs = packageConfigs;
    }
    // 下载后按包定义更新本地资源，并及时回调成功或失败信息。
    @Override
    public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 27785, new Class[]{}, Void.TYPE).isSupported) {
            NBSRunnableInstrumentation.sufRunMethod(this);
            return;
        }
        try {
            List<String> failedList = new ArrayList<>();
            for (PackageConfig config : packageConfigs) {
                int stateCode = OfflinePackageManager.upgradePackage(config);
                // A non-zero state from the upgrade call marks the download failed and is reported
                // as the event state; no unzip is attempted.
                if (stateCode != 0) {
                    failedList.add(config.getBizid());
                    BuryingPointUtils.reportDetailedEvent("mOfflinePage", "mOfflineDownload", "bizid", config.getBizid(), "state", String.valueOf(stateCode));
                } else {
                    BuryingPointUtils.reportDetailedEvent("mOfflinePage", "mOfflineDownload", "bizid", config.getBizid(), "state", "0");
                    // Only packages that downloaded reach this step; a false result reports unzip
                    // state -1 and counts the package as failed.
                    if (OfflineCacheManager.upgradeOfflinePackage(config)) {
                        BuryingPointUtils.reportDetailedEvent("mOfflinePage", "mOfflineUnZip", "bizid", config.getBizid(), "state", "0");
                    } else {
                        failedList.add(config.getBizid());
                        BuryingPointUtils.reportDetailedEvent("mOfflinePage", "mOfflineUnZip", "bizid", config.getBizid(), "state", "-1");
                    }
                }
            }
            // The manager combines its current configs, the downloaded definitions and the failed
            // bizids into the array that the main-thread swap will install.
            PackageConfig[] tmpPackageConfigs = OfflineResourceManager.updateConfigs(manager,
                    manager.offlineConfigs,
                    packageConfigs,
                    failedList);
            ThreadUtils2.runOnMainThread(new OfflinePackageSwap(this, tmpPackageConfigs));
        } catch (Throwable e) {
            LoggerRegistry.getErrorReporter().logError("onLoadPackageConfig error", e);
        }
        // Placed after the try, so the update is finished whether or not an exception was caught.
        OfflineResourceManager.finishUpdate(manager);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }

    public static ChangeQuickRedirect changeQuickRedirect;//热更新补丁入口
}
