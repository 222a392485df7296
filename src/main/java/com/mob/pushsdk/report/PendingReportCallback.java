/*
 * Finishes a pending-report upload. On failure it schedules a delayed retry of the task's pending
 * map with the retry count raised by one. On success it removes the sent work ids from
 * ReportCache's shared maps and persists what remains.
 */
package com.mob.pushsdk.report;

import com.mob.pushsdk.store.LocalStore;
import com.mob.pushsdk.common.request.ReportCallback;

import java.util.Map;
import java.util.Set;

/**
 * 描述　上传结果的回调
 */
public class PendingReportCallback extends ReportCallback {
    public final PendingReportTask task;
    /**
     * Snapshot of the work ids actually sent; only these are cleared on success, so ids added
     * during the request stay pending.
     */
    public final Map pending;
    
    public PendingReportCallback(PendingReportTask task, Map pending) {
        super();
        this.task = task;
        this.pending = pending;
    }
    
    @Override
    public void onFailure(int i, Throwable throwable) {
        super.onFailure(i, throwable);
        ReportCache.retryPending(task.pending, task.channel, task.retryNum + 1);
    }
    
    @Override
    public void onSuccess(Object res) {
        super.onSuccess(res);
        synchronized (ReportCache.getCacheLock()) {
            for (String key : (Set<String>) pending.keySet()) {
                ReportCache.getPendingTimes().remove(key);
                ReportCache.getPendingExtras().remove(key);
            }
            // 清除存储数据
            LocalStore.getInstance().savePendingTimes(task.channel, ReportCache.getPendingTimes());
            LocalStore.getInstance().saveTraceExtras(ReportCache.getPendingExtras());
        }
    }
}
