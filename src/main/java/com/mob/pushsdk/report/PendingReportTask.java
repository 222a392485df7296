/*
 * Uploads the pending work ids as one type-3 report. execute copies the pending map under
 * ReportCache's lock, turns each entry into a workExtras item carrying its recorded time and any
 * stored trace extras, and sends it through EventReporter with a PendingReportCallback that holds
 * the copy.
 */
package com.mob.pushsdk.report;

import com.mob.pushsdk.common.request.TaskRunner;
import com.mob.pushsdk.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 描述　上报任务的执行类
 */
public final class PendingReportTask extends TaskRunner.Task2 {
    /**
     * As passed by ReportCache this is the shared pendingTimes map itself, which other threads
     * change, so it is read only under the cache lock.
     */
    public final Map pending;
    public final int retryNum;
    public final String channel;
    
    public PendingReportTask(Map pending, int retryNum, String channel) {
        this.pending = pending;
        this.retryNum = retryNum;
        this.channel = channel;
    }
    
    
    @Override
    public void execute() {
        HashMap<String, Object> _pending = null;
        
        synchronized (ReportCache.getCacheLock()) {
            if (CollectionUtils.isEmpty(pending)) {
                return;
            }
            // 防止ConcurrentModifiyException
            _pending = new HashMap<String, Object>(pending);
        }
        
        if (CollectionUtils.isEmpty(_pending)) {
            return;
        }
        
        HashMap<String, Object> data = new HashMap<>();
        // retryNum starts at 1 and rises by one on each failed attempt; every entry here carries
        // msgSubtype 2, unlike the 1 or 3 used for direct message reports.
        data.put("retryNum", retryNum);
        data.put("triggerType", 2);
        ArrayList<HashMap<String, Object>> _workExtras = new ArrayList<>();
        Set<Map.Entry<String, Object>> entrySet = _pending.entrySet();
        for (Map.Entry<String, Object> entry : entrySet) {
            HashMap<String, Object> tempWorkReportExtra = new HashMap<>();
            tempWorkReportExtra.put("workId", entry.getKey());
            tempWorkReportExtra.put("eventTime", entry.getValue());
            tempWorkReportExtra.put("msgSubtype", 2);
            // 找对应的extra上报
            synchronized (ReportCache.getCacheLock()) {
                if (ReportCache.getPendingExtras().containsKey(entry.getKey())) {
                    tempWorkReportExtra.put("traceExtras", ReportCache.getPendingExtras().get(entry.getKey()));
                }
            }
            _workExtras.add(tempWorkReportExtra);
        }
        data.put("workExtras", _workExtras);
        // 提交发送
        EventReporter.getInstance().reportType3(null, channel, data, new PendingReportCallback(this, _pending));
    }
}
