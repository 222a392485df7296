/*
 * Keeps every added time span and caches the length of their union. The union is recomputed by
 * sorting and merging the whole list on each add. The list grows until a caller clears it through
 * getTimeTasks.
 */
package com.networkbench.agent.impl.performance.coulometry.tracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UsageTimeCounter {
    private List<TimeTask> timeTasks = new ArrayList<>();
    private long totalTime = 0; // 使用时间(毫秒)

    public UsageTimeCounter() {}

    /**
     * 该方法是用于处理时间任务列表的排序和计算总时间的。
     */
    private void recalculate() {
        totalTime = 0; // 使用时间(毫秒)
        // 对时间任务列表进行排序
        Collections.sort(timeTasks, (task1, task2) -> Long.compare(task1.startTime, task2.startTime));
        // add appends before calling this, so the list holds at least one task here.
        long lastStartTime = timeTasks.get(0).startTime;
        long lastEndTime = timeTasks.get(0).endTime;
        for (int i = 1; i < timeTasks.size(); i++) {
            TimeTask currentTask = timeTasks.get(i);
            // 判断当前任务与上一个任务是否有重叠  有重叠的话 不做计算
            if (currentTask.startTime > lastEndTime) {
                totalTime += (lastEndTime - lastStartTime);
                lastStartTime = currentTask.startTime;
            }
            // 更新 lastEndTime
            lastEndTime = Math.max(lastEndTime, currentTask.endTime);
        }
        // 累加最后一个时间任务的时间段
        totalTime += (lastEndTime - lastStartTime);
    }

    /**
     * 添加到时间任务列表中并重新计算总时间
     * @param timeTask
     */
    public void add(TimeTask timeTask) {
        timeTasks.add(timeTask);
        recalculate();
    }

    /**
     * 公共方法 返回时间任务列表
     * @return 返回类型为List<TimeTask>
     */
    public List<TimeTask> getTimeTasks() {
        return timeTasks;
    }

    /**
     * 返回总耗时
     * @return
     */
    public int getTotalTime(){
        // Narrowing cast: totals above Integer.MAX_VALUE wrap.
        return (int) totalTime;
    }

}
