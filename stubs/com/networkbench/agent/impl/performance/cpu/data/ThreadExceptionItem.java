/*
 * Stand-in for com.networkbench.agent.impl.performance.cpu.data.ThreadExceptionItem of the Tingyun APM
 * agent: CPU figures of one thread. The tree also imports it as cpu.model.ThreadExceptionItem;
 * both names must be one class (maps and lists of it pass between them), so those imports point here.
 */
package com.networkbench.agent.impl.performance.cpu.data;

public class ThreadExceptionItem {
    public int tid;
    public String name;
    public String threadName;
    public long cpuTime;
    public long collectTime;
    public float cpuUsage;
    public int nice;
    public String stackTrace;
    public String usageText;

    @Override
    public String toString() {
        return "ThreadExceptionItem{tid=" + tid + ", name=" + name + ", cpuTime=" + cpuTime + ", usage=" + cpuUsage + ", nice=" + nice + "}";
    }
}
