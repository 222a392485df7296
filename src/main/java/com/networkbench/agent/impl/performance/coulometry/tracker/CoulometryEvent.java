/*
 * Shared base for the battery trackers: it holds the error collector and the threshold
 * configuration passed in by subclasses, atomic counters they update from hook callbacks, and a
 * UsageTimeCounter of merged busy spans. update forwards to the subclass onUpdate. reset zeroes
 * the counters and empties the usage list so the next collection period starts from nothing.
 */
package com.networkbench.agent.impl.performance.coulometry.tracker;

import com.networkbench.agent.impl.performance.coulometry.battery.errors.BatteryErrorCollector;
import com.networkbench.agent.impl.harvest.upload.config.HarvestMetric;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 功耗事件数据管理和分析器，负责计数和处理功耗相关事件。
 */
public abstract class CoulometryEvent implements TrackerCallback {
    public BatteryErrorCollector config; // 异常上报回调
    public AtomicLong accumulatedTime = new AtomicLong(0); // 累计功耗时间
    public AtomicLong eventCount = new AtomicLong(0);
    public HarvestMetric harvestConfig; // 阈值配置
    public AtomicInteger alarmCount = new AtomicInteger(0); // 累计闹钟触发次数
    public UsageTimeCounter usageTime = new UsageTimeCounter(); // 使用时间计数器
    /**
     * Both timestamps are taken from the wall clock when the object is built and are not changed
     * by the code here.
     */
    public long startTime = System.currentTimeMillis(); // 初始化为当前时间
    public long lastUpdateTime = System.currentTimeMillis();

    public CoulometryEvent(BatteryErrorCollector config, HarvestMetric harvestConfig) {
        this.config = config;
        this.harvestConfig = harvestConfig;
    }

    /**
     * 公共方法：获取累计功耗时间
     *
     * @return 返回累计功耗时间的长整型值
     */
    public long getAccumulatedTime() {
        return accumulatedTime.get(); // 使用原子长整型获取累计的功耗时间
    }

    /**
     * 公共方法：获取闹钟次数
     *
     * @return 返回闹钟次数的长整型值
     */
    public long getAlarmCount() {
        return alarmCount.get(); // 使用原子整型获取当前的闹钟计数
    }

    /**
     * 公共方法：获取 eventCount 的值
     *
     * @return 返回 eventCount 的长整型值
     */
    public long getEventCount() {
        return eventCount.get();
    }

    /**
     * 调用 onUpdate 方法进行相应操作。
     */
    @Override
    public void update() {
        onUpdate();
    }

    @Override
    public void reset() {
        accumulatedTime.set(0);
        eventCount.set(0);
        alarmCount.set(0);
        // 重置活动时间计数器
        if (usageTime != null) {
            // Clears the live list returned by getTimeTasks; the counter's cached total is
            // recomputed from that list only on its next add.
            usageTime.getTimeTasks().clear();
        }
    }

    public abstract void onUpdate();
}
