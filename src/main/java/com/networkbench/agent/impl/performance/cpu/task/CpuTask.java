/*
 * Runnable that carries the scheduling settings CpuTaskManager reads: an initial delay and a
 * period, both in milliseconds.
 */
package com.networkbench.agent.impl.performance.cpu.task;

public abstract class CpuTask implements Runnable {


    public final long initialDelay;
    public boolean periodic;
    public long period;

    public CpuTask() {
        this(0L);
    }

    public CpuTask(long initialDelay) {
        this(initialDelay, 0L);
    }

    public CpuTask(long initialDelay, long eachDelay) {
        this.initialDelay = initialDelay;
        this.period = eachDelay;
        // Only a positive period makes the task periodic. CpuTask(0, 1000) repeats with a fixed
        // delay of 1000 ms; CpuTask() runs once, at once.
        if (eachDelay > 0L) {
            periodic = true;
        }
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("CpuTask{");
        sb.append("initialDelay=").append(initialDelay);
        sb.append(", isPeriodic=").append(periodic);
        sb.append(", period=").append(period);
        sb.append('}').append("/\n");
        sb.append(super.toString());
        return sb.toString();
    }
}
