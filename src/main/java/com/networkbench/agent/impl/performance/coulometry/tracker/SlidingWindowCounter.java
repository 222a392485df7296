/*
 * Counts calls in a ten-minute window of wall-clock timestamps and reports to the
 * BatteryErrorCollector, with the latest stack trace, when the count reaches the threshold. After
 * a report it ignores calls until the oldest stored timestamp is more than ten minutes old. It
 * then empties itself and counts from that call.
 */
package com.networkbench.agent.impl.performance.coulometry.tracker;

import com.networkbench.agent.impl.performance.coulometry.battery.errors.BatteryErrorCollector;
import com.networkbench.agent.impl.performance.coulometry.battery.errors.BatteryErrorType;
import com.networkbench.agent.impl.log.AgentLog;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicBoolean;

public class SlidingWindowCounter {
    /**
     * The default of 10 is replaced by the constructor argument.
     */
    private int threshold = 10;
    private Queue<Long> timestamps = new LinkedList<>();
    private AtomicBoolean overflowed = new AtomicBoolean(false);
    public BatteryErrorType alarmType;
    public BatteryErrorCollector callback;
    /**
     * Holds the trace of the most recent counted call; ignored calls do not replace it.
     */
    public StackTraceElement[] stackTrace;

    public SlidingWindowCounter(int threshold, BatteryErrorCollector callback, BatteryErrorType alarmType) {
        this.threshold = threshold;
        this.callback = callback;
        this.alarmType = alarmType;
        AgentLog.info("TrackerCount"+" threshold:" + threshold);

    }

    public synchronized void addTask(StackTraceElement[] taskInfo) {
        long currentTimestamp = System.currentTimeMillis();

        if (overflowed.get()) {
            // 判断超出10分钟的事件进行清理窗口
            if (!timestamps.isEmpty() && (currentTimestamp - timestamps.peek() > 10 * 60 * 1000)) {
                AgentLog.info("addTask  超出了滑动窗口,需要清空数据, type:" + alarmType);
                clearWindow();
            } else {
                // 已经触发异常，不再计算统计数据
                AgentLog.info("addTask  已经触发异常,不再计算数据, type:" + alarmType);
                return;
            }
        }

        stackTrace = taskInfo;

        timestamps.add(currentTimestamp);

        // 清理超出10分钟的事件
        while (!timestamps.isEmpty() && currentTimestamp - timestamps.peek() > 10 * 60 * 1000) {
            // Timestamps are appended in call order, so the oldest is always at the head and
            // expired ones leave from there.
            timestamps.poll();
        }

        // 检查是否超过设定的阈值
        if (timestamps.size() >= threshold && !overflowed.getAndSet(true)) {
            // 如果超过设定的阈值次数，触发异常上报
            AgentLog.info("次数计算的滑动窗口count 计数已经达到阈值....." + timestamps.size());
            // getAndSet makes the report fire once. With threshold 3, the third call inside ten
            // minutes sees size 3 and a false flag, so it reports and sets the flag, and later
            // calls hit the early return.
            callback.addError(alarmType, stackTrace);
        } else {
            AgentLog.info("这次异常是否发送过了 :" + overflowed.get());
            AgentLog.info("addTask   slidingWindow.size() : " + timestamps.size());
        }
    }

    /**
     * 用于清空窗口内的数据
     */
    public synchronized void clearWindow() {
        timestamps.clear();
        overflowed.set(false);
    }

    public synchronized int getCount() {
        // 返回窗口内事件的数量
        return timestamps.size();
    }

}
