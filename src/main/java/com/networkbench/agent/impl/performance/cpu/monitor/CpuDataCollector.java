/*
 * Measures this process's CPU use by taking two snapshots 360 ms apart, of process CPU time and of
 * per-thread data, and passes the results to a CpuCollectorState. applyConfig must run first to
 * supply a CpuConfigure, which is also pushed to the CpuExceptionManager singleton.
 * scheduleCollection copies that config into CpuModule's collector state, creates that state's
 * task once, and schedules it on CpuTaskManager. Each run is throttled by the configured CPU
 * interval through state.lastCollectTime.
 */
package com.networkbench.agent.impl.performance.cpu.monitor;

import android.os.Process;

import com.networkbench.agent.impl.harvest.ScreenNameManager;
import com.networkbench.agent.impl.harvest.model.config.ModuleConfig;
import com.networkbench.agent.impl.log.AgentLog;
import com.networkbench.agent.impl.performance.cpu2.CpuModuleWrapper;
import com.networkbench.agent.impl.performance.cpu.collector.CpuCollectorState;
import com.networkbench.agent.impl.performance.cpu.task.CpuTask;
import com.networkbench.agent.impl.performance.cpu.task.CpuTaskManager;
import com.networkbench.agent.impl.performance.cpu.config.CpuConfigure;
import com.networkbench.agent.impl.performance.cpu.data.CpuInfo;
import com.networkbench.agent.impl.performance.cpu.data.ThreadExceptionItem;
import com.networkbench.agent.impl.performance.cpu.CpuStats;
import com.networkbench.agent.impl.performance.cpu.ThreadCpuExceptionUtils;

import java.util.HashMap;

/**
 * CpuData收集器
 */


public class CpuDataCollector {

    private CpuConfigure config = new CpuConfigure();

    /**
     * The argument must be a non-null CpuConfigure: any other type fails the cast, and the log
     * line dereferences it.
     */
    public void applyConfig(ModuleConfig configuration) {
        this.config = (CpuConfigure) configuration;


        AgentLog.debug("updateConfig :" + this.config.toString());
        CpuExceptionManager.CpuExceptionManagerHolder.getInstance().updateConfig(this.config);
    }

    /**
     * Nothing happens without a config. The task is created once per state and reused, but every
     * call schedules it again.
     */
    public void scheduleCollection(CpuDataCollector collector, CpuModule cpuModule) {
        //申领并且设置收集策略
        if (this.config != null) {
            CpuCollectorState state = cpuModule.collectorState;
            state.config = this.config;
            if (state.task == null) {
                // The no-argument CpuTask has zero delay and no period, so each scheduling runs
                // exactly one collection, immediately.
                state.task = new CpuTask() {
                    @Override
                    public void run() {
                        try {
                            runCollection(CpuDataCollector.this, state);
                        } catch (Throwable e) {
                            AgentLog.error("CpuDataCollector run error: " + e.getMessage(), e);
                        }
                    }
                };
            }
            if (state.task != null) {
                CpuTaskManager.getInstance().scheduleTask(state.task);
            }
        }
    }

    private void handleCpuDataCollection(CpuCollectorState cpuCollectorState) {

        long cpuInterval = cpuCollectorState.config.getCpuInterval();
        AgentLog.debug("CpuDataCollector handleCpuDataCollection cpuInterval : " + cpuInterval);


        long curMillis = System.currentTimeMillis();
        // Throttle example: interval 3000 ms, last collection at 10000, now 12000. The gap of 2000
        // is less than 3000, so this run returns without measuring.
        if (curMillis - cpuCollectorState.lastCollectTime < cpuInterval) {
            AgentLog.debug("CpuDataCollector handleCpuDataCollection return : " + (curMillis - cpuCollectorState.lastCollectTime) + " " + cpuInterval);

            return;
        }
        // The time is recorded before measuring, so an interrupted or failed run still counts
        // against the interval.
        cpuCollectorState.lastCollectTime = curMillis;

        long cpuTime1 = CpuStats.getProcessCpuTime();
        long now = System.currentTimeMillis();
        HashMap<Integer, ThreadExceptionItem> cpuInfoMap1 = new HashMap<Integer, ThreadExceptionItem>();
        HashMap<Integer, ThreadExceptionItem> cpuInfoMap2 = new HashMap<Integer, ThreadExceptionItem>();
        ThreadCpuExceptionUtils.fillCpuInfoMap(Process.myPid(), cpuInfoMap1);

        try {
            // This sleep is the measurement window. It blocks the single CpuTaskManager thread for
            // 360 ms.
            Thread.sleep(360);
        } catch (InterruptedException e) {
            AgentLog.error("CpuDataCollector InterruptedException stop error", e);
            // Restores the interrupt flag that cancelTask(…, true) sets, then abandons the run.
            Thread.currentThread().interrupt();
            return;
        }

        ThreadCpuExceptionUtils.fillCpuInfoMap(Process.myPid(), cpuInfoMap2);

        long cpuTime2 = CpuStats.getProcessCpuTime();
        // Treats the CPU time delta as clock ticks and turns it into cores in use. Example: 36
        // ticks over 360 ms at 100 ticks/s gives 36*1000/360 = 100, and 100/100 = 1.0, one full
        // core.
        double cpuRate = ((cpuTime2 - cpuTime1) * 1000.0 / (System.currentTimeMillis() - now)) / CpuStats.getClockTicksPerSecond();

        long time = System.currentTimeMillis() - now;
        long cpuCore = CpuStats.getCoreCount();
        // A negative elapsed time means the wall clock went backwards, and a negative core count
        // means it could not be read. Either stops the task held by CpuModuleWrapper.
        if (time <= -1 || cpuCore < 0) {
            CpuTaskManager.getInstance().cancelTask(CpuModuleWrapper.getInstance().getTask());
            AgentLog.debug("CpuTaskManager cancelTask CpuModuleWrapper CpuTask ,  getCpuUsageTime error!");
            return;
        }
        AgentLog.debug("CpuDataCollector handleCpuDataCollection cpuRatetime : " + ((float) cpuTime2 - cpuTime1));

        // Divides the ticks used by the ticks all cores could supply. Example: 36 ticks, 100
        // ticks/s, 4 cores, 360 ms gives 100*(4*360)/1000 = 144, and 36/144 = 0.25.
        float cpuCompareRate = ((float) cpuTime2 - cpuTime1) / ((CpuStats.getClockTicksPerSecond() * (cpuCore * time)) / 1000f);
        CpuInfo cpuInfo = new CpuInfo(ScreenNameManager.getCurrentActivityName(), cpuCompareRate, cpuRate);

        // The first argument is the ticks one core could supply in the window: 100*360/1000 = 36
        // in the example above.
        cpuCollectorState.handleCpuData((CpuStats.getClockTicksPerSecond() * time) / 1000f, cpuInfoMap1, cpuInfoMap2, cpuInfo);
    }

    public static void runCollection(CpuDataCollector collector, CpuCollectorState cpuCollectorState) {
        collector.handleCpuDataCollection(cpuCollectorState);
    }

    public void start() {
        CpuExceptionManager.CpuExceptionManagerHolder.getInstance().start();
    }

}
