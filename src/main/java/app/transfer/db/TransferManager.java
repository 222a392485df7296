/*
 * Holds the shared objects the transfer code works with: two fixed thread pools, maps from keys to
 * running download, upload and other stoppable tasks, the TransferDao, and the callbacks that
 * build task names. Each getter creates its object on the first call and returns the same one
 * afterwards. Most getters run the PatchProxy check first. The shared instance lives in Holder,
 * whose static fields are built when Holder is first used.
 */
package app.transfer.db;

import android.content.Context;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.download.chunk.ChunkThreadNamer;
import app.download.chunk.LaunchDownloadTask;
import app.download.chunk.LaunchThreadNamer;
import app.download.chunk.ThreadNames;
import chunk.upload.ChunkedUploadTask;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TransferManager {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created empty on the first getStoppables call; callers choose the keys.
     */
    public Map<String, LaunchDownloadTask> stoppables;
    public ExecutorService downloadExecutor;
    public ExecutorService uploadExecutor;
    public LaunchThreadNamer listener;
    public ChunkThreadNamer defaultListener;
    public Map<String, ChunkedUploadTask> tasks;
    public TransferDao dao;
    public ThreadNames chunkHelper;
    /**
     * entries and appContext are static, so every TransferManager shares one map and one context,
     * unlike the instance fields above.
     */
    public static Map<String, Stoppable> entries;
    public static Context appContext;

    public static class Holder {
        /**
         * Java runs these initializers once, when Holder is first touched, so INSTANCE is created
         * lazily without explicit locking.
         */
        public static TransferManager INSTANCE = new TransferManager();
        public static LaunchThreadNamer callback = new LaunchThreadNamer();
        public static ChunkThreadNamer transferDao = new ChunkThreadNamer();
        public static ThreadNames DEFAULT_CHUNK_HELPER = new ThreadNames();

        static {
            new Gson();
        }
    }

    /**
     * Returns Holder's shared ChunkThreadNamer, typed as TransferCallback; unlike most getters
     * here, it has no PatchProxy check.
     */
    public TransferCallback getDefaultListener() {
        if (defaultListener == null) {
            defaultListener = Holder.transferDao;
        }
        return defaultListener;
    }

    public ExecutorService getUploadExecutor() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20048, new Class[0], ExecutorService.class);
        if (result.isSupported) {
            return (ExecutorService) result.result;
        }
        if (uploadExecutor == null) {
            // At most five uploads run at once; further submissions wait in the pool's unbounded
            // queue.
            uploadExecutor = Executors.newFixedThreadPool(5);
        }
        return uploadExecutor;
    }

    public TransferDao getChunkHelper() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20053, new Class[0], TransferDao.class);
        if (result.isSupported) {
            return (TransferDao) result.result;
        }
        if (dao == null) {
            // appContext may still be null here, and TransferDao then falls back to the
            // ServiceRegistry context.
            dao = new TransferDao(appContext);
        }
        return dao;
    }

    public Map<String, LaunchDownloadTask> getStoppables() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20049, new Class[0], Map.class);
        if (result.isSupported) {
            return (Map) result.result;
        }
        if (stoppables == null) {
            stoppables = new HashMap<>();
        }
        return stoppables;
    }

    public TransferCallback getListener() {
        if (listener == null) {
            // Every instance that calls this gets the same LaunchThreadNamer object from Holder.
            listener = Holder.callback;
        }
        return listener;
    }

    public ExecutorService getDownloadExecutor() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20047, new Class[0], ExecutorService.class);
        if (result.isSupported) {
            return (ExecutorService) result.result;
        }
        if (downloadExecutor == null) {
            // At most three downloads run at once; extra submissions wait in the pool's queue.
            downloadExecutor = Executors.newFixedThreadPool(3);
        }
        return downloadExecutor;
    }

    public Map<String, ChunkedUploadTask> getTasks() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20050, new Class[0], Map.class);
        if (result.isSupported) {
            return (Map) result.result;
        }
        if (tasks == null) {
            tasks = new HashMap<>();
        }
        return tasks;
    }

    public Map<String, Stoppable> getEntries() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20054, new Class[0], Map.class);
        if (result.isSupported) {
            return (Map) result.result;
        }
        // Although this is an instance getter, it fills the static entries field, so the map it
        // creates is seen by all instances.
        if (entries == null) {
            entries = new HashMap<>();
        }
        return entries;
    }

    public void removeEntry(String key) {
        if (PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 20056, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Removing a key that is absent leaves the map unchanged.
        if (getEntries().containsKey(key)) {
            getEntries().remove(key);
        }
    }
}
