/*
 * Counts alarm triggers reported by an AlarmHook and feeds two ten-minute SlidingWindowCounters.
 * One window takes every alarm and the other only type-0 alarms, and each reports to the
 * BatteryErrorCollector once its threshold is reached. The hook is created with this object as its
 * callback and passes alarms to recordEvent. flush with reset clears the hook's pending events and
 * both windows, while the inherited reset zeroes alarmCount.
 */
package com.networkbench.agent.impl.performance.coulometry.tracker;

import com.networkbench.agent.impl.performance.coulometry.hooks.HookEvent;
import com.networkbench.agent.impl.performance.coulometry.hooks.ServiceHook;
import com.networkbench.agent.impl.performance.coulometry.battery.errors.BatteryErrorCollector;
import com.networkbench.agent.impl.performance.coulometry.battery.errors.BatteryErrorType;
import com.networkbench.agent.impl.performance.coulometry.hooks.alarm.AlarmHook;
import com.networkbench.agent.impl.harvest.upload.config.HarvestMetric;
import com.networkbench.agent.impl.util.AgentConfig;

/**
 * 闹钟耗电项数据管理和分析器，对应 AlarmHook 采集的功耗数据
 */
public class AlarmEvent extends CoulometryEvent {
    public AlarmHook collector;
    public SlidingWindowCounter alarmWindow;
    public SlidingWindowCounter wakeUpAlarmWindow;


    public AlarmEvent(BatteryErrorCollector config, HarvestMetric harvestConfig) {
        super(config, harvestConfig);
        this.config = config;
        collector = new AlarmHook(AgentConfig.getInstance().getContext(), this);
        // 初始化闹钟次数计数器和唤醒闹钟次数计数器
        alarmWindow = new SlidingWindowCounter(harvestConfig.getAlarmThreshold(), this.config,
                BatteryErrorType.ALARMS_IN_10_MINUTES_EXCEEDED);
        wakeUpAlarmWindow = new SlidingWindowCounter(harvestConfig.getWakeUpAlarmThreshold(), this.config,
                BatteryErrorType.WAKE_UP_ALARMS_IN_10_MINUTES_EXCEEDED);
    }

    public ServiceHook getCollector() {
        return collector;
    }

    @Override
    public void onUpdate() {
    }

    /**
     * 记录闹钟触发事件
     */
    public void incrementAlarmCount() {
        alarmCount.incrementAndGet();
    }

    public void recordEvent(HookEvent taskInfo) {
        // 类型为 0 的闹钟只计入一次唤醒闹钟窗口
        if (taskInfo.type == 0 && !taskInfo.sampled) {
            wakeUpAlarmWindow.addTask(taskInfo.stackTrace);
            taskInfo.sampled = true;
        }

        // The finished flag keeps a HookEvent that is passed in again from entering the alarm
        // window twice; alarmCount below still grows on every call, so repeats are counted there.
        if (!taskInfo.finished) {
            alarmWindow.addTask(taskInfo.stackTrace);
            taskInfo.finished = true;
        }

        incrementAlarmCount();
    }

    @Override
    public void flush(boolean reset) {
        if (reset) {
            // With reset false nothing is cleared, and alarmCount is zeroed only by reset(), not
            // by flush.
            getCollector().getHook().getEvents().clear();
            alarmWindow.clearWindow();
            wakeUpAlarmWindow.clearWindow();
        }
    }
}
