/*
 * Holds the offline-package state for web views and the steps around a config update. The static
 * helpers forward to instance methods, and each first offers the call to PatchProxy so a patch can
 * return its own result. onConfigsFetched either ends a failed fetch or hands the new configs to
 * OfflinePackageDownloader on a background thread. mergeConfigs combines the local and updated
 * configs, drops removed bizids, saves the result and clears the cache, and endUpdate clears the
 * updating flag on the main thread. buildCacheKey turns a request URL into a lookup key, and
 * isOfflineEnabled reads a stored switch.
 */
package app.offline;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.ralsavex.module.zzwebresource.entity.OfflineConfig;
import com.ralsavex.module.zzwebresource.entity.PackageConfig;

import app.module.web.resource.WebResourceManager;
import i.d0.i.h0.g.log.WebResourceLog;
import app.webres.util.CollectionUtils;
import app.webres.util.FileUtils;
import app.webres.util.SharedPrefsHelper;
import app.webres.util.ThreadUtils2;
import app.webres.intercept.OfflineListener;
import app.webres.intercept.OfflineResourceInterceptor;
import offline.util.OfflineCacheManager;
import offline.util.OfflineConfigUtils;
import offline.util.OfflinePackageManager;
import app.analytics.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class OfflineResourceManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read by isUpdating and reset to false on the main thread by endUpdate.
     */
    public boolean updating = false;
    public OfflineListener storage = new OfflineResourceInterceptor();
    /**
     * Current configs. isAvailable needs this to be non-null, and both a failed fetch and clear
     * set it back to null.
     */
    public PackageConfig[] offlineConfigs;
    public long lastUpdateTime = 0;
    /**
     * Timestamp of the previous logElapsedTime call. It starts at 0, so the first elapsed figure
     * is measured from the epoch.
     */
    public long lastLogTime;

    public static void logMessage(OfflineResourceManager manager, String message) {
        if (PatchProxy.proxy(new Object[]{manager, message}, null, changeQuickRedirect, true, 27765,
                new Class[]{OfflineResourceManager.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        manager.logInfo(message);
    }

    public static void logElapsed(OfflineResourceManager manager, String message) {
        if (PatchProxy.proxy(new Object[]{manager, message}, null, changeQuickRedirect, true, 27766,
                new Class[]{OfflineResourceManager.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        manager.logElapsedTime(message);
    }

    /**
     * A patched result wins. Otherwise this delegates to mergeConfigs and passes on its null
     * return when sourceConfigs is null or saving fails.
     */
    public static PackageConfig[] updateConfigs(OfflineResourceManager manager, PackageConfig[] sourceConfigs,
                                                PackageConfig[] updateConfigs, List removeBizids) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{manager, sourceConfigs, updateConfigs, removeBizids}, null,
                changeQuickRedirect, true, 27773,
                new Class[]{OfflineResourceManager.class, PackageConfig[].class, PackageConfig[].class, List.class},
                PackageConfig[].class);
        if (result.isSupported) {
            return (PackageConfig[]) result.result;
        }
        return manager.mergeConfigs(sourceConfigs, updateConfigs, removeBizids);
    }

    public static void finishUpdate(OfflineResourceManager manager) {
        if (PatchProxy.proxy(new Object[]{manager}, null, changeQuickRedirect, true, 27769,
                new Class[]{OfflineResourceManager.class}, Void.TYPE).isSupported) {
            return;
        }
        manager.endUpdate();
    }

    public static void onConfigsFetched(OfflineResourceManager manager, PackageConfig[] configs) {
        if (PatchProxy.proxy(new Object[]{manager, configs}, null, changeQuickRedirect, true, 27772,
                new Class[]{OfflineResourceManager.class, PackageConfig[].class}, Void.TYPE).isSupported) {
            return;
        }
        // A second patch check covers the instance-level handler. A null configs array marks a
        // failed fetch: the current configs are dropped and the update ends at once. Otherwise the
        // download runs on a background thread.
        if (!PatchProxy.proxy(new Object[]{configs}, manager, changeQuickRedirect, false, 27761,
                new Class[]{PackageConfig[].class}, Void.TYPE).isSupported) {
            manager.logElapsedTime("拉取离线包接口耗时");
            if (configs == null) {
                manager.logInfo("offline-> 更新离线包配置接口返回错误");
                manager.offlineConfigs = null;
                manager.endUpdate();
            } else {
                ThreadUtils2.runOnBackground(new OfflinePackageDownloader(manager, configs));
            }
        }
    }

    public final void endUpdate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27755, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The flag is reset and the end banner is logged on the main thread, whichever thread
        // calls endUpdate.
        ThreadUtils2.runOnMainThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27776, new Class[0], Void.TYPE).isSupported) {
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return;
                }
                updating = false;
                logMessage(OfflineResourceManager.this, "-----------------离线包更新结束-----------------");
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    public boolean isOfflineEnabled() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[0];
        // Returns false whenever web resources are disabled. Otherwise it reads the stored
        // webview_offline_switch, which defaults to true outside debug mode and false in it,
        // unless a patch supplies the default.
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 27750, clsArr, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (!WebResourceManager.isEnabled()) {
            return false;
        } else {
            SharedPrefsHelper sd = SharedPrefsHelper.getInstance();
            boolean defaultValue = false;
            PatchProxyResult defaultProxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27751,
                    new Class[0], Boolean.TYPE);
            if (defaultProxy.isSupported) {
                defaultValue = (Boolean) defaultProxy.result;
            } else if (!WebResourceManager.isDebugMode()) {
                defaultValue = true;
            }
            return sd.getBoolean("webview_offline_switch", defaultValue);
        }
    }

    /**
     * 忽略query，只保留host，path和fragment中的path
     */
    @NonNull
    public final String buildCacheKey(@Nullable String requestUrl) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{requestUrl}, this, changeQuickRedirect, false, 27753, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        } else if (requestUrl == null) {
            return "";
        } else {
            Uri requestUri = Uri.parse(requestUrl);
            StringBuilder urlKeyBuilder = new StringBuilder();
            String host = requestUri.getHost();
            if (host != null) {
                urlKeyBuilder.append(host);
            }
            String path = requestUri.getPath();
            if (path != null) {
                urlKeyBuilder.append(path);
            }
            String fragment = requestUri.getFragment();
            // An empty fragment adds nothing, so a URL ending in '#' gets the same key as one
            // without it.
            if (!TextUtils.isEmpty(fragment)) {
                Uri fragmentUri = Uri.parse(fragment);
                String fragmentPath = fragmentUri.getPath();
                if (fragmentPath != null) {
                    urlKeyBuilder.append("#");
                    urlKeyBuilder.append(fragmentPath);
                }
            }
            return urlKeyBuilder.toString();
        }
    }

    /**
     * Synchronized on the manager so two merges cannot interleave their writes of the saved
     * configs. Returns null when sourceConfigs is null or the save fails, and otherwise returns
     * the array that was saved.
     */
    @WorkerThread
    public final synchronized PackageConfig[] mergeConfigs(PackageConfig[] sourceConfigs, PackageConfig[] updateConfigs, List<String> removeBizids) {
        PackageConfig[] finalPackageConfigs;
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{sourceConfigs, updateConfigs, removeBizids}, this, changeQuickRedirect, false, 27757, new Class[]{PackageConfig[].class, PackageConfig[].class, List.class}, PackageConfig[].class);
        if (proxy2.isSupported) {
            return (PackageConfig[]) proxy2.result;
        } else if (sourceConfigs == null) {
            return null;
        } else {
            // Each updated config replaces the local one with the same bizid and moves to the end,
            // or is appended if it is new. For example, local [a,b,c] with updates [b,d] becomes
            // [a,c,b,d].
            if (updateConfigs != null) {
                logInfo("offline-> 需要更新的配置:" + Arrays.toString(updateConfigs));
                ArrayList<OfflineConfig> tempConfigList = new ArrayList<>();
                Collections.addAll(tempConfigList, sourceConfigs);
                List<String> localBizids = OfflineConfigUtils.getBizids(sourceConfigs);
                for (OfflineConfig updateConfig : updateConfigs) {
                    // 如果存在，把原配置删除，新配置放在最后
                    if (localBizids.contains(updateConfig.getBizid())) {
                        tempConfigList.remove(OfflineConfigUtils.indexOfBizid(tempConfigList, updateConfig.getBizid()));
                        tempConfigList.add(updateConfig);
                    } else {
                        // 不存在则直接添加
                        tempConfigList.add(updateConfig);
                    }
                }
                finalPackageConfigs = new PackageConfig[tempConfigList.size()];
                for (int i = 0; i < tempConfigList.size(); i++) {
                    finalPackageConfigs[i] = (PackageConfig) tempConfigList.get(i);
                }
            } else {
                // With no updates, the caller's array is used as it is. The removal step below
                // builds a new array rather than editing it.
                finalPackageConfigs = sourceConfigs;
            }

            if (CollectionUtils.size(removeBizids) > 0) {
                WebResourceLog.logDebug("offline-> 需要删除的配置:" + removeBizids);
                // Every config whose bizid is listed is dropped, and the array is trimmed to the
                // configs kept. Ids with no match are ignored.
                PackageConfig[] tempConfigs = new PackageConfig[finalPackageConfigs.length];
                int i = 0;
                for (PackageConfig finalPackageConfig : finalPackageConfigs) {
                    if (!removeBizids.contains(finalPackageConfig.getBizid())) {
                        tempConfigs[i] = finalPackageConfig;
                        i++;
                    }
                }
                // For example, [a,c,b,d] with removals [c,x] keeps a, b and d, so i ends at 3 and
                // the copy has length 3.
                finalPackageConfigs = Arrays.copyOf(tempConfigs, i);
            }

            logInfo("offline-> 写配置到文件, " + Arrays.toString(finalPackageConfigs));
            // On a failed save the caller gets null and the cache is left alone. The cache is
            // cleared only after a successful save.
            boolean bRet = OfflinePackageManager.saveConfigs(finalPackageConfigs);
            if (!bRet) {
                WebResourceLog.logDebug("offline-> 写配置到文件 failed");
                return null;
            }
            logInfo("offline-> 写配置到文件 success" + Arrays.toString(finalPackageConfigs));
            OfflineCacheManager.clearCache();
            return finalPackageConfigs;
        }
    }

    public final void logInfo(String msgFormat) {
        if (PatchProxy.proxy(new Object[]{msgFormat}, this, changeQuickRedirect, false, 27764, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        WebResourceLog.logInfo("[%s] %s", "ResourceManager", msgFormat);
    }

    public final void logElapsedTime(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 27763, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Logs "offline-> message:" followed by the milliseconds since the previous call, then
        // makes now the new reference. For example, calls at 1000 and 1250 log 250.
        long currTime = System.currentTimeMillis();
        StringBuilder sb = AppUtils.newBuilderConcat3("offline-> ", message, ":");
        sb.append(currTime - lastLogTime);
        logInfo(sb.toString());
        lastLogTime = currTime;
    }

    /**
     * The interceptor that serves requests from the offline packages.
     */
    public OfflineListener getInterceptor() {
        return storage;
    }

    /**
     * Offline packages are usable once their configs are loaded and the switch is on.
     */
    public boolean isAvailable() {
        return offlineConfigs != null && isOfflineEnabled();
    }

    public boolean isUpdating() {
        return updating;
    }

    public void setOfflineEnabled(boolean enabled) {
        // Writes the same key that isOfflineEnabled reads, so the stored value overrides the
        // debug-dependent default.
        SharedPrefsHelper.getInstance().putBoolean3("webview_offline_switch", enabled);
    }

    /**
     * Removes every downloaded offline package and forgets the loaded configs.
     */
    public boolean clear() {
        // The result reflects only the directory deletion. Configs, lastUpdateTime and
        // WebResourceManager state are reset whatever it returns.
        boolean deleted = FileUtils.deleteRecursively(new java.io.File(app.webview.offline.OfflineCacheDirs.offlineDir));
        offlineConfigs = null;
        lastUpdateTime = 0;
        WebResourceManager.resetState();
        return deleted;
    }

    public final void debugLog(String message) {
        logInfo(message);
    }

    public final void recordElapsed(String message) {
        logElapsedTime(message);
    }

    public final void completeUpdate() {
        // Same as endUpdate, so the flag is still cleared on the main thread.
        endUpdate();
    }
}
