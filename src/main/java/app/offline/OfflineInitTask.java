/*
 * Prepares the on-disk offline packages and then posts OfflineConfigFetchTask to the main thread
 * with the resulting configs. When the package directory is missing, it recreates the directories,
 * optionally extracts the built-in package and reports the outcome. It then loads the local
 * configs and upgrades each package; when the directory exists, it only loads the configs. Next it
 * drops every config whose version directory is missing or empty, deleting those packages and
 * rewriting the saved configs through mergeConfigs. Elapsed times are logged between stages
 * through the manager's shared lastLogTime.
 */
package app.offline;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.ralsavex.module.zzwebresource.entity.OfflineConfig;
import com.ralsavex.module.zzwebresource.entity.PackageConfig;

import app.module.web.resource.WebResourceManager;
import app.webres.util.BuryingPointUtils;
import app.webres.util.FileUtils;
import app.webres.util.ThreadUtils2;
import offline.util.BuiltInPackageUtil;
import offline.util.OfflineCacheManager;
import offline.util.OfflinePackageManager;
import app.webview.offline.OfflineCacheDirs;

import java.io.File;
import java.util.ArrayList;

/**
 * 这个task是离线包初始化，完成后执行OfflineConfigFetchTask
 */
@NBSInstrumented
public class OfflineInitTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    /**
     * Shared with OfflineConfigFetchTask, which reads it to build the config callback.
     */
    public final OfflineResourceManager resourceManager;

    public OfflineInitTask(OfflineResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }

    @Override
    public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27774, new Class[0], Void.TYPE).isSupported) {
            NBSRunnableInstrumentation.sufRunMethod(this);
            return;
        }
        PackageConfig[] loadConfigs;

        // The existence of the package directory is the only test for a first run, so a directory
        // that was only partly built still counts as initialized.
        File assets = new File(OfflineCacheDirs.packageDir);
        // 短路优化，如果缓存目录已存在，那么跳过初始化
        if (!assets.exists()) { // 资源目录不存在，对资源进行初始化
            OfflineResourceManager.logMessage(resourceManager, "offline-> 没有资源目录，开始初始化");

            // 创建资源目录
            BuiltInPackageUtil.cleanAndCreateFiles();
            OfflineResourceManager.logMessage(resourceManager, "offline-> 资源目录，初始化完毕");
            // Extraction needs both web resources enabled and builtInPackageEnabled. Otherwise it
            // is skipped and only a log line is written.
            if (WebResourceManager.isEnabled() && WebResourceManager.config.options.offline.builtInPackageEnabled) {
                boolean unzipSuccess = BuiltInPackageUtil.copyBuiltInPackageAndUnzipIfNeed();
                File targetFile = new File(OfflineCacheDirs.offlineDir);
                if (unzipSuccess) {
                    // 删除已存在的离线包缓存
                    if (targetFile.exists() && !FileUtils.deleteDirContents(targetFile)) {
                        BuiltInPackageUtil.log("offline-> 删除原有资源失败");
                    }
                } else {
                    BuiltInPackageUtil.log("offline-> 内置离线包提取失败");
                }
                if (!unzipSuccess) {
                    OfflineResourceManager.logMessage(resourceManager, "offline-> 内置离线包初始化失败");
                    // The event reports state "1" for a failed extraction and "0" for a successful
                    // one.
                    BuryingPointUtils.reportEventWithParams("mOfflinePage", "localOfflineInit", "state", "1");
                } else {
                    OfflineResourceManager.logMessage(resourceManager, "offline-> 内置离线包初始化成功");
                    BuryingPointUtils.reportEventWithParams("mOfflinePage", "localOfflineInit", "state", "0");
                }
            } else {
                OfflineResourceManager.logMessage(resourceManager, "offline-> 未启用内置离线包功能");
            }

            // 离线包升级
            loadConfigs = OfflinePackageManager.loadLocalConfigs();

            // On a first run, every locally saved config is passed to upgradeOfflinePackage before
            // the integrity check below.
            for (PackageConfig offlineConfig : loadConfigs) {
                OfflineCacheManager.upgradeOfflinePackage(offlineConfig);
            }
            OfflineResourceManager.logElapsed(resourceManager, "初始化资源耗时");
        } else {
            // 资源目录已存在，则从缓存读取离线包配置
            loadConfigs = OfflinePackageManager.loadLocalConfigs();
        }
        OfflineResourceManager.logElapsed(resourceManager, "读取本地配置耗时");

        // 检查所有的离线包资源文件是否都存在，不存在清除磁盘和相关配置缓存
        OfflineResourceManager manager = resourceManager;
        // Patch checks for the manager's static and instance entries come first. Either patched
        // result replaces loadConfigs and skips the scan below.
        PatchProxyResult checkResult = PatchProxy.proxy(new Object[]{manager, loadConfigs}, null,
                OfflineResourceManager.changeQuickRedirect, true, 27767,
                new Class[]{OfflineResourceManager.class, PackageConfig[].class}, PackageConfig[].class);
        if (checkResult.isSupported) {
            loadConfigs = (PackageConfig[]) checkResult.result;
        } else {
            PatchProxyResult instanceCheckResult = PatchProxy.proxy(new Object[]{loadConfigs}, manager,
                    OfflineResourceManager.changeQuickRedirect, false, 27756,
                    new Class[]{PackageConfig[].class}, PackageConfig[].class);
            if (instanceCheckResult.isSupported) {
                loadConfigs = (PackageConfig[]) instanceCheckResult.result;
            } else {
                ArrayList<String> brokenBizids = new ArrayList<>();
                for (OfflineConfig config : loadConfigs) {
                    PatchProxyResult completeResult = PatchProxy.proxy(new Object[]{config}, null,
                            OfflineCacheManager.changeQuickRedirect, true, 27814, new Class[]{PackageConfig.class},
                            Boolean.TYPE);
                    boolean complete;
                    if (completeResult.isSupported) {
                        complete = (Boolean) completeResult.result;
                    } else {
                        // 版本目录存在且不为空才算完整
                        File bizDir = new File(OfflineCacheDirs.offlineDir, config.getBizid());
                        if (bizDir.exists()) {
                            File versionDir = new File(bizDir, config.getVer());
                            if (versionDir.exists() && versionDir.isDirectory()) {
                                File[] files = versionDir.listFiles();
                                complete = files != null && files.length > 0;
                            } else {
                                complete = false;
                            }
                        } else {
                            complete = false;
                        }
                    }
                    if (!complete) {
                        brokenBizids.add(config.getBizid());
                    }
                }
                // Broken packages are deleted from disk and then filtered out of the saved
                // configs. mergeConfigs with no updates only filters and saves, and it returns
                // null if saving fails, so loadConfigs can become null here.
                if (brokenBizids.size() > 0) {
                    manager.logInfo("offline-> 删除错误的list：" + brokenBizids);
                    OfflineCacheManager.deletePackages(brokenBizids);
                    loadConfigs = manager.mergeConfigs(loadConfigs, null, brokenBizids);
                }
            }
        }
        OfflineResourceManager.logElapsed(resourceManager, "检查本地资源完整性耗时");

        // 在UI线程拉取离线包配置信息
        ThreadUtils2.runOnMainThread(new OfflineConfigFetchTask(this, loadConfigs));
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
