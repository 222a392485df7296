/*
 * Diffs the freshly fetched offline configs against the local package configs on a background
 * thread and applies the result to the manager. It runs three passes. The first finds business
 * groups whose version changed and writes the new version into the local config. The second finds
 * local groups the server no longer lists. The third finds fetched groups that are not yet local.
 * Deleted groups lose their directory and cache entries, and the trimmed configs become the
 * manager's in-memory configs. If nothing needs an upgrade the update completes here; otherwise an
 * upgrade request is posted to the main thread.
 */
package app.offline;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.ralsavex.module.zzwebresource.common.network.NetworkResponse;
import com.ralsavex.module.zzwebresource.entity.OfflineConfig;
import com.ralsavex.module.zzwebresource.entity.PackageConfig;

import app.analytics.AppUtils;
import i.d0.i.h0.g.log.WebResourceLog;
import app.webres.util.BuryingPointUtils;
import app.webres.util.CollectionUtils;
import app.webres.util.FileUtils;
import app.webres.util.ThreadUtils2;
import offline.util.OfflineCacheManager;
import offline.util.OfflineConfigUtils;
import offline.util.OfflinePackageManager;
import app.webview.offline.OfflineCacheDirs;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Processes the offline configuration on a background thread.
 * <p>
 * Compares freshly fetched configurations with the ones stored locally. Removes obsolete packages, identifies
 * packages needing upgrade, and forwards the work back to the manager for further processing.
 * </p>
 */
@NBSInstrumented
public class OfflineConfigApplier implements Runnable {

    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    /**
     * Supplies both the manager and the local package configs captured when the config request was
     * made.
     */
    public final OfflineConfigCallback callback;
    public final NetworkResponse response;

    public OfflineConfigApplier(OfflineConfigCallback callback, NetworkResponse response) {
        this.callback = callback;
        this.response = response;
    }
    // 启用本地与远端配置的差异对比，确认是否需要拉取最新包。
    @Override
    public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        // When a hot-patch handles the call, the body is skipped, but sufRunMethod still runs so
        // the instrumentation's pre and post calls stay paired.
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 27780, new Class[]{}, Void.TYPE).isSupported) {
            NBSRunnableInstrumentation.sufRunMethod(this);
            return;
        }
        OfflineResourceManager manager = callback.manager;
        // The callback posts this runnable only when the response code is 0 and the data is
        // non-null, so the cast and the loops below see a real array.
        OfflineConfig[] fetchedConfigs = (OfflineConfig[]) response.getRespData();
        PackageConfig[] localConfigs = callback.packageConfigs;
        // Two nested patch checks: one for the static bridge and one for the manager's instance
        // method. If either is handled, the whole diff is skipped.
        if (!PatchProxy.proxy(new Object[]{manager, fetchedConfigs, localConfigs}, null, OfflineResourceManager.changeQuickRedirect, true, 27770,
                new Class[]{OfflineResourceManager.class, OfflineConfig[].class, PackageConfig[].class}, Void.TYPE).isSupported) {
            if (!PatchProxy.proxy(new Object[]{fetchedConfigs, localConfigs}, manager, OfflineResourceManager.changeQuickRedirect, false, 27759,
                    new Class[]{OfflineConfig[].class, PackageConfig[].class}, Void.TYPE).isSupported) {
                List<String> updateList = new ArrayList<>();
                List<String> deleteList = new ArrayList<>();
                // With no local configs, only the third pass runs, collecting new groups.
                if (localConfigs != null) {
                    // 版本不一致的业务组需要升级，并同步本地版本号
                    for (OfflineConfig localConfig : localConfigs) {
                        for (OfflineConfig fetchedConfig : fetchedConfigs) {
                            // Pairs with a null bizid on either side are never compared. The break
                            // below stops at the first fetched entry whose bizid matches.
                            if (localConfig.getBizid() == null || fetchedConfig.getBizid() == null
                                    || !localConfig.getBizid().equals(fetchedConfig.getBizid())) {
                                continue;
                            }
                            // TextUtils.equals treats two null versions as equal. A mismatch
                            // queues the group and overwrites the local version, so the in-memory
                            // config already carries the new version before any download.
                            if (!TextUtils.equals(localConfig.getVer(), fetchedConfig.getVer())) {
                                updateList.add(localConfig.getBizid());
                                localConfig.setVer(fetchedConfig.getVer());
                            }
                            break;
                        }
                    }
                    // 远端已不存在的业务组需要删除
                    for (OfflineConfig localConfig : localConfigs) {
                        // Example: local {A v1, B v1}, fetched {A v2, C v1}. The first pass queues
                        // A and sets its version to v2, this pass queues B for deletion, and the
                        // third pass adds C, giving updateList [A, C].
                        if (!OfflineConfigUtils.collectBizids(fetchedConfigs).contains(localConfig.getBizid())) {
                            deleteList.add(localConfig.getBizid());
                        }
                    }
                }
                // 本地没有的新业务组需要下载
                for (OfflineConfig fetchedConfig : fetchedConfigs) {
                    // Fetched groups with no local counterpart are queued for download.
                    if (!OfflineConfigUtils.collectBizids(localConfigs).contains(fetchedConfig.getBizid())) {
                        updateList.add(fetchedConfig.getBizid());
                    }
                }
                if (deleteList.size() > 0) {
                    manager.debugLog("offline-> 需要删除的本地离线业务组" + deleteList);
                    if (!PatchProxy.proxy(new Object[]{deleteList}, null, OfflinePackageManager.changeQuickRedirect, true, 27798,
                            new Class[]{List.class}, Void.TYPE).isSupported) {
                        WebResourceLog.log(AppUtils.concat("offline-> 删除离线包 ", String.valueOf(deleteList)));
                        for (String bizid : deleteList) {
                            // Each deleted group's files live in a directory named after its bizid
                            // under the offline root, and that whole directory is removed.
                            FileUtils.delete(new File(AppUtils.appendAndBuild(new StringBuilder().append(OfflineCacheDirs.offlineDir),
                                    File.separator, bizid)));
                        }
                    }
                    OfflineCacheManager.removeCachedPackages(deleteList);
                    // The merged result replaces localConfigs, so the array stored on the manager
                    // below reflects the deletions.
                    localConfigs = manager.mergeConfigs(localConfigs, null, deleteList);
                }
                // Assigned before any upgrade request, so the version bumps and deletions are
                // visible in memory even while the download is pending.
                manager.offlineConfigs = localConfigs;
                manager.debugLog(AppUtils.newBuilder("offline-> 现在内存配置：").append(Arrays.toString(localConfigs))
                        .toString());
                manager.recordElapsed("处理离线配置耗时");
                // An empty update list reports state 0 and ends the update here. Otherwise the
                // bizids go to the main thread to request package metadata.
                if (CollectionUtils.isEmpty(updateList)) {
                    BuryingPointUtils.reportEvent("mOfflinePage", "mOfflineState", "state", "0");
                    manager.completeUpdate();
                } else {
                    manager.debugLog("offline-> 请求升级离线业务组" + updateList);
                    ThreadUtils2.runOnMainThread(new OfflineUpdateRequest(manager, updateList));
                }
            }
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }

    public static ChangeQuickRedirect changeQuickRedirect;//热更新补丁入口
}
