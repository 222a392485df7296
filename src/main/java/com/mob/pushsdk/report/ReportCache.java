/*
 * Keeps the work ids that still need reporting, with their recorded time and trace extras, in
 * static maps mirrored to LocalStore under the current push channel. Adding an id, or restoring
 * the stored set, queues a PendingReportTask on TaskRunner. A failed upload returns through
 * retryPending, which arms a single 30-second Timer task; a newly added id cancels that task and
 * uploads at once. cacheLock guards the maps and timerLock guards the timer; nothing is stored or
 * sent until the channel name is known.
 */
package com.mob.pushsdk.report;

import android.text.TextUtils;

import com.mob.pushsdk.store.LocalStore;
import com.mob.pushsdk.common.SafeTimerTask;
import com.mob.pushsdk.common.log.Logger2;
import com.mob.pushsdk.common.request.TaskRunner;
import com.mob.pushsdk.utils.CollectionUtils;
import com.mob.pushsdk.plugins.PluginManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 描述　缓存上报任务
 */
public class ReportCache {
    /**
     * workId to the time in milliseconds when it was added or restored; this same map is handed to
     * upload tasks.
     */
    private static final Map<String, Long> pendingTimes = new HashMap<String, Long>();
    /**
     * workId to trace extras, held only for ids added with non-empty extras or restored from
     * storage.
     */
    private static final Map<String, Map<String, Object>> pendingExtras = new HashMap<String, Map<String, Object>>();
    private static Object cacheLock = new Object();// 操作上述map时的锁
    private static Object timerLock = new Object();// 定时任务操作的锁
    private static Timer timer;
    private static TimerTask timerTask;
    private static ReportCache instance;
    /**
     * Lowercase push channel name, empty until ensureChannel succeeds, and used as the key for
     * stored ids.
     */
    private String channel;
    
    private ReportCache() {
        // Construction queues restoreCache, so the first getInstance call also triggers an upload
        // of anything persisted.
        restoreCache();
    }
    
    /**
     * 提交线程池发送请求
     */
    private static void uploadPending(Map<String, Long> pending, String channel, int retryNum) {
        TaskRunner.submit(new PendingReportTask(pending, retryNum, channel));
    }
    
    /**
     * 执行定时任务
     */
    private static void scheduleRetry(final Map<String, Long> pending, final String channel, final int retryNum) {
        // Only one retry is armed at a time: any earlier task is cancelled before the new one is
        // scheduled 30000 ms (30 s) later.
        try {
            synchronized (timerLock) {
                if (timer == null) {
                    timer = new Timer();
                }
                
                if (timerTask != null) {
                    timerTask.cancel();
                }
                timerTask = new SafeTimerTask() {
                    @Override
                    public void runSafely() {
                        // When the task fires it first tears down the timer and task, so the next
                        // scheduleRetry builds a fresh Timer, then it uploads the map it captured
                        // with its retry count.
                        synchronized (timerLock) {
                            cancelRetry();
                        }
                        
                        ReportCache.uploadPending(pending, channel, retryNum);
                    }
                };
                
                timer.schedule(timerTask, 30000);
            }
        } catch (Exception e) {
            Logger2.getInstance().logException(e);
        }
    }
    
    public static ReportCache getInstance() {
        if (instance == null) {
            synchronized (ReportCache.class) {
                if (instance == null) {
                    instance = new ReportCache();
                }
            }
        }
        return instance;
    }
    
    public static void cancelRetry() {
        synchronized (timerLock) {
            try {
                // Timer.cancel discards all of its scheduled tasks and ends its thread, so the
                // field is nulled and a new Timer is created on next use.
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                
                if (timerTask != null) {
                    timerTask.cancel();
                    timerTask = null;
                }
            } catch (Exception e) {
                Logger2.getInstance().logException(e);
            }
        }
    }
    
    /**
     * 将待上报的点加入缓存，同时保存
     */
    public void addPending(final String workId, final Map<String, Object> extras, final boolean isMobClick) {
        //==================保存本地==================start
        if (TextUtils.isEmpty(workId)) {
            return;
        }
        
        // Work runs on TaskRunner. An id already pending is ignored without re-sending; a new id
        // is recorded with the current time, persisted, and then all pending ids are uploaded at
        // once with retryNum 1.
        TaskRunner.submit(new TaskRunner.Task2() {
            @Override
            public void execute() {
                if (!isChannelReady(ReportCache.this)) {
                    Logger2.getInstance().log("failed to get Manufacturer channel");
                    return;
                }
                
                synchronized (getCacheLock()) {
                    if (getPendingTimes().containsKey(workId)) {
                        return;
                    }
                    //存入map
                    getPendingTimes().put(workId, System.currentTimeMillis());
                    if (!CollectionUtils.isEmpty(extras)) {
                        getPendingExtras().put(workId, extras);
                    }
                    //存入缓存
                    LocalStore.getInstance().savePendingTimes(getChannel(ReportCache.this), getPendingTimes());
                    LocalStore.getInstance().saveTraceExtras(getPendingExtras());
                }
                // Cancelling first drops any armed retry, so the pending map is not uploaded again
                // by the timer on top of this immediate upload.
                cancelRetry();
                ReportCache.uploadPending(getPendingTimes(), getChannel(ReportCache.this), 1);
            }
        });
        
        //==================保存本地==================end
    }
    
    private boolean ensureChannel() {
        try {
            if (TextUtils.isEmpty(channel)) {
                // The name comes from the push plugin, lowercased with Locale.ROOT so the storage
                // key does not depend on the device locale; an exception is logged and counts as
                // not ready.
                channel = PluginManager.getInstance().getPushPlugin().getChannelName().toLowerCase(Locale.ROOT);
            }
            return !TextUtils.isEmpty(channel);
        } catch (Exception e) {
            Logger2.getInstance().logException(e);
        }
        
        return false;
    }
    
    /**
     * 读取本地保存的待上报点并重新提交
     */
    private void restoreCache() {
        TaskRunner.submit(new TaskRunner.Task2() {
            @Override
            public void execute() {
                if (!isChannelReady(ReportCache.this)) {
                    Logger2.getInstance().log("failed to get Manufacturer channel");
                    return;
                }
                
                synchronized (getCacheLock()) {
                    // Restored ids get the current time rather than a stored one, and the stored
                    // id set is cleared once the ids are copied into memory.
                    Set<String> keyset = LocalStore.getInstance().getWorkIds(getChannel(ReportCache.this));
                    if (keyset != null && !keyset.isEmpty()) {
                        //上述为空表示没有存储
                        for (String s : keyset) {
                            getPendingTimes().put(s, System.currentTimeMillis());
                        }
                        //加入集合后，删除对应的key
                        LocalStore.getInstance().saveWorkIds(getChannel(ReportCache.this), (HashSet<String>) null);
                    }
                    
                    Map<String, Map<String, Object>> cExtras = LocalStore.getInstance().getTraceExtras();
                    if (!CollectionUtils.isEmpty(cExtras)) {
                        getPendingExtras().putAll(cExtras);
                    }
                }
                // Submitted even when nothing was restored; the task returns early on an empty
                // map.
                ReportCache.submit(getPendingTimes(), getChannel(ReportCache.this), 1);
            }
        });
    }
    
    public static void submit(Map pending, String channel, int retryNum) {
        uploadPending(pending, channel, retryNum);
    }
    
    public static void retryPending(Map pending, String channel, int retryNum) {
        scheduleRetry(pending, channel, retryNum);
    }
    
    public static Map getPendingTimes() {
        return pendingTimes;
    }
    
    public static Map getPendingExtras() {
        return pendingExtras;
    }
    
    public static Object getCacheLock() {
        return cacheLock;
    }
    
    public static Object getTimerLock() {
        return timerLock;
    }
    
    public static String getChannel(ReportCache cache) {
        return cache.channel;
    }
    
    /**
     * Resolves the channel on first use; the anonymous tasks above call this before touching the
     * maps.
     */
    public static boolean isChannelReady(ReportCache cache) {
        return cache.ensureChannel();
    }
}
