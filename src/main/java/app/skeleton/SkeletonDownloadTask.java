/*
 * Brings the on-disk skeleton images in line with a config, on a background thread. The config is
 * walked as a map of group name to SkeletonGroup. Each route's SkeletonModel maps to a directory
 * named by its id under the skeleton root, holding one file named imgName. A model whose file
 * already exists under that name is left alone; otherwise the old directory is removed, the bitmap
 * cache is cleared and the image is downloaded again. When the pass ends, a ResetTask is posted to
 * the main thread to clear the manager's updating flag.
 */
package app.skeleton;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.ralsavex.module.zzwebresource.common.network.response.SkeletonConfigResp;
import com.ralsavex.module.zzwebresource.entity.SkeletonGroup;
import com.ralsavex.module.zzwebresource.entity.SkeletonModel;

import app.analytics.AppUtils;
import app.webres.util.FileDownloader;
import app.webres.util.FileUtils;
import app.webres.util.MapUtils;
import app.webres.util.ThreadUtils;
import app.webview.offline.OfflineCacheDirs;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

@NBSInstrumented
public class SkeletonDownloadTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    public final SkeletonManager manager;
    public final SkeletonConfigResp config;

    public SkeletonDownloadTask(SkeletonManager skeletonManager, SkeletonConfigResp skeletonConfigResp) {
        this.manager = skeletonManager;
        this.config = skeletonConfigResp;
    }

    @Override // java.lang.Runnable
    public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27842, new Class[0], Void.TYPE).isSupported) {
            NBSRunnableInstrumentation.sufRunMethod(this);
            return;
        }
        SkeletonManager skeletonManager = this.manager;
        // The config object itself is the group map; entries with empty keys, and null or
        // route-less groups, are skipped instead of ending the pass.
        HashMap groupMap = this.config;
        if (!PatchProxy.proxy(new Object[]{skeletonManager, groupMap}, null, SkeletonManager.changeQuickRedirect, true, 27837,
                new Class[]{SkeletonManager.class, SkeletonConfigResp.class}, Void.TYPE).isSupported) {
            if (!PatchProxy.proxy(new Object[]{groupMap}, skeletonManager, SkeletonManager.changeQuickRedirect, false, 27829,
                    new Class[]{SkeletonConfigResp.class}, Void.TYPE).isSupported) {
                for (Map.Entry entry : (Set<Map.Entry>) groupMap.entrySet()) {
                    if (entry == null || TextUtils.isEmpty((CharSequence) entry.getKey())) {
                        continue;
                    }
                    SkeletonGroup group = (SkeletonGroup) entry.getValue();
                    if (group == null || MapUtils.isEmpty(group.getRoutes())) {
                        continue;
                    }
                    for (Map.Entry<String, SkeletonModel> routeEntry : group.getRoutes().entrySet()) {
                        if (routeEntry == null || routeEntry.getKey() == null) {
                            continue;
                        }
                        SkeletonModel model = routeEntry.getValue();
                        // A model needs a download URL, an image name and an id, because these
                        // form the download request and the target path; incomplete models are
                        // skipped one by one.
                        if (model == null || TextUtils.isEmpty(model.getDownloadUrl())
                                || TextUtils.isEmpty(model.getImgName()) || TextUtils.isEmpty(model.getId())
                                || PatchProxy.proxy(new Object[]{model}, skeletonManager, SkeletonManager.changeQuickRedirect, false,
                                27830, new Class[]{SkeletonModel.class}, Void.TYPE).isSupported) {
                            continue;
                        }
                        // The root directory is checked for each model, so a failed mkdirs skips
                        // only that model and the next one tries again.
                        File rootDir = new File(OfflineCacheDirs.skeletonDir);
                        if (!rootDir.exists()) {
                            skeletonManager.log("骨架屏：创建总目录");
                            if (!rootDir.mkdirs()) {
                                skeletonManager.log("骨架屏：创建总目录失败");
                                continue;
                            }
                        }
                        File idDir = new File(rootDir, model.getId());
                        // Both id and imgName come from the config; comparing canonical paths
                        // rejects values such as an id of "../x" that would place files outside
                        // the root or outside the id directory.
                        if (!isWithin(rootDir, idDir) || !isWithin(idDir, new File(idDir, model.getImgName()))) {
                            skeletonManager.log(AppUtils.newStringBuilder("骨架屏：id:").append(model.getId())
                                    .append("路径无效").toString());
                            continue;
                        }
                        if (!idDir.exists()) {
                            skeletonManager.log("骨架屏：创建id目录");
                            if (!idDir.mkdirs()) {
                                skeletonManager.log("骨架屏：创建id目录失败");
                                continue;
                            }
                        }
                        // Each id directory holds one image; a different name means a newer version
                        File[] files = idDir.listFiles();
                        File oldFile = null;
                        if (files != null && files.length > 0) {
                            // Only the first listed entry is compared, and listFiles gives no
                            // defined order, so this depends on the directory holding at most one
                            // file.
                            oldFile = files[0];
                        }
                        // A subdirectory found here is not treated as an old image, and the
                        // download goes ahead without deleting anything.
                        if (oldFile != null && oldFile.isFile()) {
                            if (TextUtils.equals(model.getImgName(), oldFile.getName())) {
                                skeletonManager.log(AppUtils.newStringBuilder("骨架屏：id:").append(model.getId())
                                        .append("不需要更新").toString());
                                continue;
                            }
                            skeletonManager.log(AppUtils.newStringBuilder("骨架屏：id:").append(model.getId())
                                    .append("需要更新，删除旧的骨架图").toString());
                            // The whole id directory is deleted, not just the old file. The bitmap
                            // cache is emptied because its entries may have been decoded from the
                            // image being replaced.
                            FileUtils.deleteFile(idDir);
                            skeletonManager.evictCache();
                        }
                        // The file lands at idDir/imgName, the name the next pass compares against
                        // to decide whether an update is needed.
                        if (FileDownloader.download(model.getDownloadUrl(), idDir.getAbsolutePath(), model.getImgName())) {
                            skeletonManager.log(AppUtils.newStringBuilder("骨架屏：id:").append(model.getId())
                                    .append("下载成功").toString());
                            continue;
                        }
                        skeletonManager.log(AppUtils.newStringBuilder("骨架屏：id:").append(model.getId())
                                .append("下载失败").toString());
                        // A failed download removes the id directory, so the next pass finds no
                        // old file and downloads again instead of keeping a partial image.
                        FileUtils.deleteFile(idDir);
                    }
                }
            }
        }
        // Posted also when PatchProxy handled the pass, so the updating flag is cleared on every
        // path that reaches the end of run.
        ThreadUtils.runOnMainThread(new ResetTask(this));
        NBSRunnableInstrumentation.sufRunMethod(this);
    }

    /**
     * Returns true only when file's canonical path lies strictly below base; a path equal to base,
     * or an IOException while resolving either path, counts as outside.
     */
    private static boolean isWithin(File base, File file) {
        try {
            String basePath = base.getCanonicalPath();
            // The trailing separator stops sibling prefixes from matching: a base of /data/skel
            // must not accept /data/skeleton2/a.png.
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return file.getCanonicalPath().startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }
}
