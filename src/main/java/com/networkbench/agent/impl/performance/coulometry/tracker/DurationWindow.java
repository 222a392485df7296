/*
 * Sums the running time of tasks in a ten-minute window, merging overlaps, and reports to the
 * BatteryErrorCollector once the merged total reaches the threshold. Tasks are kept in a TreeSet
 * ordered by start then end; addTask inserts, trims and rechecks. After a report the window
 * freezes until a task arrives that ends at least ten minutes after the earliest stored end. That
 * task empties the window and counting starts again.
 */
package com.networkbench.agent.impl.performance.coulometry.tracker;

import com.networkbench.agent.impl.performance.coulometry.battery.errors.BatteryErrorCollector;
import com.networkbench.agent.impl.performance.coulometry.battery.errors.BatteryErrorType;
import com.networkbench.agent.impl.log.AgentLog;

import java.util.Comparator;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicBoolean;

public class DurationWindow {
    /**
     * Ten minutes in milliseconds, 600000.
     */
    public static final long WINDOW_MILLIS = 10 * 60 * 1000;
    private TreeSet<TimeTask> timeTasks;
    public AtomicBoolean triggered = new AtomicBoolean(false);
    /**
     * In milliseconds; callers convert configured seconds by multiplying by 1000.
     */
    private int thresholdTime;
    public BatteryErrorType alarmType;
    public BatteryErrorCollector callback;

    /**
     * 构造函数
     */
    public DurationWindow(int threshold, BatteryErrorCollector callback,BatteryErrorType type) {
        this.thresholdTime = threshold;
        this.callback = callback;
        this.alarmType = type;
        timeTasks = new TreeSet<TimeTask>(new Comparator<TimeTask>() {
            @Override
            public int compare(TimeTask o1, TimeTask o2) {
                // 自定义比较逻辑
                if (o1.getStartTime() != o2.getStartTime()) {
                    return Long.compare(o1.getStartTime(), o2.getStartTime());
                } else {
                    // Tasks with equal start and end compare as equal, so the TreeSet keeps only
                    // the first of such duplicates.
                    return Long.compare(o1.getEndTime(), o2.getEndTime());
                }
            }
        });
    }

    /**
     * 添加指定的任务到任务列表中
     */
    public synchronized void addTask(TimeTask task) {

        if (triggered.get()) {

            // 判断超出10分钟的事件进行清理窗口
            if (task.getEndTime() - timeTasks.first().getEndTime() < WINDOW_MILLIS) {
                // 已经触发异常，不再计算统计数据
                AgentLog.info("addTask  已经触发异常,不再计算数据, type:" + alarmType);
                return;
            } else {
                AgentLog.info("addTask  超出了滑动窗口,需要清空数据, type:" + alarmType);
            }

            // last() is the task with the latest start. Clipping the new task's start to that
            // task's end drops the part covered before the report; for example, stored [100, 500]
            // and new [300, 700000] give [500, 700000].
            if (task.getStartTime() < timeTasks.last().getEndTime()){
                task.setStartTime(timeTasks.last().getEndTime());
            }

            clear();
        }

        AgentLog.info("addTask:" + task.toString());

        this.timeTasks.add(task);
        // Drops tasks that ended more than ten minutes before the new task's end, so the window is
        // measured from the newest task rather than from the clock.
        trimExpired(task.getEndTime());

        // 计算当前时间窗口内的总时间

        long elapsedTime = getTotalTime();

        // 检查是否超过设定的阈值
        if (elapsedTime >= thresholdTime && !triggered.get()) {
            // 如果超过设定的阈值时间，触发异常上报
            AgentLog.info("占用时间计数的滑动窗口totalTime 已经达到阈值....." + thresholdTime);
            // The report fires at most once per window: triggered stays set until clear runs, and
            // the early return above skips adds until then.
            callback.addError(alarmType, task.getStackTrace());
            triggered.set(true);
        } else {
            AgentLog.info("这次异常是否发送过了 :" + triggered.get());
            AgentLog.info("addTask  totalTime:" + elapsedTime + "---  thresholdCount:" + thresholdTime);
        }
    }

    /**
     * 删除指定的任务
     */
    public synchronized void removeTask(TimeTask task) {
        this.timeTasks.remove(task);
    }

    /**
     * 返回当前时间窗口内的总时间
     */
    public long getTotalTime() {
        // 计算当前时间窗口内的总时间

        if (timeTasks.isEmpty()) {
            return 0;
        }

        long totalTime = 0;

        long startTime = timeTasks.first().getStartTime();
        long endTime = timeTasks.first().getEndTime();

        for (TimeTask timeTask : timeTasks) {
            // Tasks come sorted by start, so a task starting after the current merged end opens a
            // new span and any other task extends it. For example, [0,5], [3,8] and [10,12] merge
            // into [0,8] and [10,12], giving 8 + 2 = 10. Touching spans such as [0,5] and [5,9]
            // merge, because the test is strictly greater.
            if (timeTask.getStartTime() > endTime) {

                long tmpStart = timeTask.getStartTime();
                long tmpEnd = timeTask.getEndTime();

                totalTime += endTime - startTime;

                startTime = tmpStart;
                endTime = tmpEnd;

            } else {
                endTime = Math.max(endTime, timeTask.getEndTime());
            }

        }

        totalTime += (endTime - startTime);
        return totalTime;
    }

    /**
     * 用于清空窗口内的数据
     */
    public synchronized void clear() {
        this.timeTasks.clear();
        triggered.set(false);
    }

    /**
     * 该方法用于裁剪超出时间窗口的任务。
     *
     */
    private void trimExpired(long time) {
        // Example: at time 700000, a first task ending at 50000 is 650000 old, more than 600000,
        // so it is dropped. pollFirst removes the earliest start, so a later-starting task that
        // ended earlier stays until it becomes first.
        while (!timeTasks.isEmpty() && time - timeTasks.first().getEndTime() > WINDOW_MILLIS) {
            // 移除窗口中超出时间范围的任务
            timeTasks.pollFirst();
        }
    }
}
