/*
 * Tracks location use reported by a LocationHook. Queries go to a ten-minute SlidingWindowCounter.
 * Location spans go both to the inherited UsageTimeCounter, whose merged total becomes
 * accumulatedTime, and to a ten-minute DurationWindow. recordDuration also reports once per
 * HookEvent when a single request has run longer than its configured limit, and flush measures
 * requests still running in the hook.
 */
package com.networkbench.agent.impl.performance.coulometry.tracker;

import com.networkbench.agent.impl.performance.coulometry.hooks.HookEvent;
import com.networkbench.agent.impl.performance.coulometry.hooks.ServiceHook;
import com.networkbench.agent.impl.performance.coulometry.battery.errors.BatteryErrorCollector;
import com.networkbench.agent.impl.performance.coulometry.battery.errors.BatteryErrorType;
import com.networkbench.agent.impl.performance.coulometry.hooks.location.LocationHook;
import com.networkbench.agent.impl.harvest.upload.config.HarvestMetric;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.log.AgentLog;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 定位电量事件数据管理和分析器
 */
public class LocationEvent  extends CoulometryEvent {
    /**
     * Built as a field initializer, so it runs after the superclass constructor but before the
     * windows below are assigned.
     */
    public LocationHook locationCollector = new LocationHook(AgentConfig.getInstance().getContext(), this);
    public SlidingWindowCounter queryWindow;
    public DurationWindow durationWindow;


    public LocationEvent(BatteryErrorCollector config, HarvestMetric harvestConfig) {
        super(config, harvestConfig);
        queryWindow = new SlidingWindowCounter(harvestConfig.getLocationQueryThreshold(), config,
                BatteryErrorType.LOCATION_QUERIES_IN_10_MINUTES_EXCEEDED);
        durationWindow = new DurationWindow(harvestConfig.getLocationDurationSeconds() * 1000, config,
                BatteryErrorType.LOCATION_DURATION_IN_10_MINUTES_EXCEEDED);
    }

    public ServiceHook getLocationCollector() {
        return locationCollector;
    }

    @Override
    public void onUpdate() {
    }

    //添加定位查询

    public void recordQuery(HookEvent event) {
        queryWindow.addTask(event.stackTrace);
    }

    /**
     * 以当前时间记录一次定位.
     */
    public void recordLocation() {
        // A zero-length span adds no time but still trims old entries and rechecks the threshold.
        durationWindow.addTask(new TimeTask(System.currentTimeMillis(), System.currentTimeMillis()));
    }

    /**
     * 记录一次定位的持续时间.
     *
     * @param elapsedRealtime 结束时间
     * @param startTime 开始时间
     */
    public void recordDuration(long elapsedRealtime, long startTime, HookEvent event) {
        //持续时间计数窗口
        usageTime.add(new TimeTask(startTime, elapsedRealtime));
        int usageTime = this.usageTime.getTotalTime();
        // This is the merged total, so overlapping requests are counted once.
        accumulatedTime.set(usageTime);

        // The limit is measured from triggerTime, not from the startTime argument, so repeated
        // flushes of a running request compare its whole lifetime; sampled keeps the report to one
        // per event.
        if (!event.sampled && (elapsedRealtime - event.triggerTime >= harvestConfig.getSingleLocationDurationSeconds() * 1000)) {
            config.addError(BatteryErrorType.SINGLE_LOCATION_DURATION_EXCEEDED, event.stackTrace);
            AgentLog.info("超过异常阈值(120), 单次 locationDurationTime :" + (elapsedRealtime - event.triggerTime));
            event.sampled = true;
        }else if (event.sampled){
            AgentLog.info("已经触发过异常, 单次 locationDurationTime :" + (elapsedRealtime - event.triggerTime));
        }else {
            AgentLog.info("没有超过异常阈值(120), 单次 locationDurationTime :" + (elapsedRealtime - event.triggerTime));
        }

        durationWindow.addTask(event.toRecord());
    }


    /**
     * 结算仍在进行的定位事件，reset 为 true 时清空记录和窗口
     */
    @Override
    public void flush(boolean reset) {
        ConcurrentHashMap<Integer, HookEvent> eventMap = getLocationCollector().getHook().getEvents();
        for (HookEvent hookEvent : eventMap.values()) {
            if (hookEvent != null) {
                hookEvent.endTime = System.currentTimeMillis();
                // Each flush records from the last startTime to now and then moves startTime
                // forward, so the next flush adds only the span since this one; the usage counter
                // merges spans in any case.
                recordDuration(System.currentTimeMillis(), hookEvent.startTime, hookEvent);
                hookEvent.startTime = System.currentTimeMillis();
            }
        }

        // Running requests are measured on every flush; reset only decides whether the pending map
        // and both windows are emptied afterwards.
        if (reset) {
            eventMap.clear();
            queryWindow.clearWindow();
            durationWindow.clear();
        }
    }
}
