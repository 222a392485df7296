/*
 * Tracks wake locks reported by a WakeLockHook. Acquisitions go to a ten-minute
 * SlidingWindowCounter. Held spans go to the inherited UsageTimeCounter and to a ten-minute
 * DurationWindow, and each window can report to the BatteryErrorCollector. recordWakeLockDuration
 * also reports once per HookEvent when one lock has been held longer than its configured limit.
 * flush measures locks still held and can then clear everything.
 */
package com.networkbench.agent.impl.performance.coulometry.tracker;

import com.networkbench.agent.impl.performance.coulometry.hooks.HookEvent;
import com.networkbench.agent.impl.performance.coulometry.hooks.ServiceHook;
import com.networkbench.agent.impl.performance.coulometry.battery.errors.BatteryErrorCollector;
import com.networkbench.agent.impl.performance.coulometry.battery.errors.BatteryErrorType;
import com.networkbench.agent.impl.performance.coulometry.hook.wakelock.WakeLockHook;
import com.networkbench.agent.impl.harvest.upload.config.HarvestMetric;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.log.AgentLog;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 唤醒电量事件数据管理和分析器
 */
public class WakeLockEvent extends CoulometryEvent {
    public ServiceHook collector;
    public SlidingWindowCounter wakeLockWindow;
    public DurationWindow durationWindow;

    public WakeLockEvent(BatteryErrorCollector config, HarvestMetric harvestConfig) {
        super(config, harvestConfig);
        // The hook is built with the application context and this object as its callback, before
        // the windows below are assigned.
        collector = new WakeLockHook(AgentConfig.getInstance().getContext().getApplicationContext(), this);
        wakeLockWindow = new SlidingWindowCounter(harvestConfig.getWakeLockThreshold(), this.config,
                BatteryErrorType.WAKE_LOCKS_IN_10_MINUTES_EXCEEDED);

        // Configured seconds become milliseconds for the window threshold.
        durationWindow = new DurationWindow(harvestConfig.getWakeLockDurationSeconds() * 1000, this.config,
                BatteryErrorType.WAKE_LOCK_DURATION_IN_10_MINUTES_EXCEEDED);
    }

    public ServiceHook getCollector() {
        return collector;
    }

    @Override
    public void onUpdate() {
    }

    /**
     * 记录唤醒事件
     */
    public void recordWakeLock() {
        //持续时间计算添加唤醒时间
        durationWindow.addTask(new TimeTask(System.currentTimeMillis(),System.currentTimeMillis()));
    }

    /**
     * @param taskInfo
     */
    public void recordWakeLockEvent(HookEvent taskInfo) {
        // Only the stack trace is used, and every call counts as one acquisition.
        wakeLockWindow.addTask(taskInfo.stackTrace);
    }

    /**
     * 记录一次唤醒锁的持续时间.
     *
     * @param releaseTime 结束时间
     */
    public void recordWakeLockDuration(long releaseTime, long startTime, HookEvent hookEvent) {
        usageTime.add(new TimeTask(startTime, releaseTime));
        int duration = usageTime.getTotalTime();
        // The merged held time is stored in eventCount, so getEventCount returns a duration here
        // rather than a count, and accumulatedTime is not touched.
        eventCount.set(duration);
        // 检查单次持续时间是否超过配置的限制

        if (!hookEvent.sampled && (releaseTime - hookEvent.triggerTime >= harvestConfig.getSingleWakeLockDurationSeconds() * 1000)) {
            // The single-lock limit is measured from triggerTime to releaseTime. The sampled flag
            // limits the report to one per HookEvent, including across repeated flushes.
            config.addError(BatteryErrorType.SINGLE_WAKE_LOCK_DURATION_EXCEEDED, hookEvent.stackTrace);
            AgentLog.info("超过异常阈值(" + (harvestConfig.getSingleWakeLockDurationSeconds() * 1000) + "), 单次 wakeLockDuration :" + (releaseTime - hookEvent.triggerTime));
            hookEvent.sampled = true;
        }else if (hookEvent.sampled){
            AgentLog.info("已经触发过异常, 单次 wakeLockDuration :" + (releaseTime - hookEvent.triggerTime));
        }else {
            AgentLog.info("没有超过异常阈值(" + (harvestConfig.getSingleWakeLockDurationSeconds() * 1000) + "), 单次 wakeLockDuration :" + (releaseTime - hookEvent.triggerTime));
        }
        durationWindow.addTask(hookEvent.toRecord());
    }

    @Override
    public void flush(boolean reset) {
        ConcurrentHashMap<Integer, HookEvent> eventMap = getCollector().getHook().getEvents();
        for (HookEvent hookEvent : eventMap.values()) {
            if (hookEvent != null) {
                hookEvent.endTime = System.currentTimeMillis();
                // Measures each lock still held up to now, then moves its startTime forward so the
                // next flush adds only the time since this one.
                recordWakeLockDuration(System.currentTimeMillis(), hookEvent.startTime, hookEvent);
                hookEvent.startTime = System.currentTimeMillis();
            }
        }

        // Held locks are measured on every flush; reset only decides whether the pending map and
        // both windows are emptied afterwards.
        if (reset) {
            eventMap.clear();
            wakeLockWindow.clearWindow();
            durationWindow.clear();
        }
    }
}
