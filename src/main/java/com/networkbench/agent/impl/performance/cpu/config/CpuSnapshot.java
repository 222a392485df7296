/*
 * A single shared instance carrying one CPU rate value, starting at zero.
 */
package com.networkbench.agent.impl.performance.cpu.config;

public class CpuSnapshot {
    public static CpuSnapshot instance = new CpuSnapshot();
    public float cpuRate = 0.0F;
}
