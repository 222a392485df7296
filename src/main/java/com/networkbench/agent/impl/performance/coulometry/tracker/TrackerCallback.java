/*
 * Contract the manager calls on every registered tracker: periodic update, reset and flush.
 */
package com.networkbench.agent.impl.performance.coulometry.tracker;

/**
 * 电量事件跟踪器回调.
 */
public interface TrackerCallback {


    /**
     * 定时器驱动：更新此类中的功耗时间指标。
     */
    void update();

    void reset();

    void flush(boolean clear);
}
