/*
 * Runs the CPU module inside the harvest cycle as a lazily created singleton. On initModule it
 * wires an activity listener into the float button manager, builds a CpuCollector, fills CpuConfig
 * from agent settings and schedules a repeating CpuTask that asks the CpuDataCollector to schedule
 * collection. harvestStop cancels that task, and harvestRestart schedules a new one with the same
 * config. Each getModuleData call returns the collector's formatted text and then resets it, so
 * the next call covers only data gathered since.
 */
package com.networkbench.agent.impl.performance.cpu2;

import com.networkbench.agent.impl.performance.cpu.api.LifecycleDispatcher;
import android.content.Context;

import app.analytics.AppUtils;
import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.core.AgentLog;
import com.networkbench.agent.impl.core.ConfigSection;
import com.networkbench.agent.impl.module.HarvestModule;
import com.networkbench.agent.impl.floatbtnmanager.FloatButtonManager;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.harvest.config.base.HarvestConfig;
import com.networkbench.agent.impl.performance.cpu.config.CpuConfig;
import com.networkbench.agent.impl.performance.cpu.monitor.CpuDataCollector;
import com.networkbench.agent.impl.performance.cpu.monitor.CpuModule;
import com.networkbench.agent.impl.performance.cpu.task.CpuTask;
import com.networkbench.agent.impl.performance.cpu.task.CpuTaskManager;

import java.util.concurrent.atomic.AtomicBoolean;

public class CpuModuleWrapper implements HarvestModule {
    private CpuActivityListener activityListener;
    public CpuConfig config;
    private CpuDataCollector collector;
    private static CpuModuleWrapper instance;
    private CpuCollector cpuData;
    private CpuTask task;
    private AtomicBoolean started = new AtomicBoolean(false);
    private final LifecycleDispatcher lifecycleDispatcher = new LifecycleDispatcher();

    /**
     * Falls back to 40, the CpuConfig default, when any part of the settings chain is missing or
     * throws.
     */
    private int getConfigStackDepth() {
        try {
            return (NBSAgent.getImpl().getAgentSettings().getCpuSettings().getStackDepth());
        } catch (Throwable e) {
            return 40;
        }
    }

    /**
     * Returns seconds: the CPU settings interval when the harvest configuration has a non-zero
     * interval, otherwise 60. Example: a zero harvest interval yields 60, which
     * getFrontCollectIntervalMillis turns into 60000 ms for the task.
     */
    private long checkIntervalTime() {
        long time = 0;
        if (Harvest.getInstance().getConfiguration().getInterval() != 0) {
            time = NBSAgent.getImpl().getAgentSettings().getCpuSettings().getInterval();
            AgentLog.debug("CpuModuleWrapper checkIntervalTime time:" + time);
        } else {
            time = 60L;
        }
        return time;
    }





    @Override
    public void initModule(Context context, ConfigSection configSection, HarvestConfig harvestConfig, int moduleStatus) {
        try {
            // A harvestConfig that is not a CpuConfig throws here; the outer catch logs it, and
            // started is not set.
            config = (CpuConfig) harvestConfig;
            activityListener = new CpuActivityListener();
            FloatButtonManager.getInstance().addListener(activityListener);
            cpuData = new CpuCollector();
            cpuData.init((int)Harvest.getInstance().getConfiguration().getInterval());
            // Both overrides must land before the task is built, because its interval argument is
            // read from config at construction.
            config.frontCollectInterval = checkIntervalTime();
            config.stackDepth = getConfigStackDepth();
            collector.applyConfig(harvestConfig);
            // The run body catches every Throwable, so a failed collection is only logged and does
            // not escape to the task manager.
            task = new CpuTask(0L, config.getFrontCollectIntervalMillis()) {
                @Override
                public void run() {
                    try {
                        AgentLog.debug("cpuTask--->CpuModuleWrapper initModule cpuOnlineConfigManager  run---->" + task.toString());
                        collector.scheduleCollection(collector, CpuModule.CpuModuleHolder.getInstance());
                    } catch (Throwable e) {
                        AgentLog.debug(AppUtils.newBuilderFromString("CpuModuleWrapper updateCpuCollectTasks error:").append(e.getMessage()).toString());
                    }
                }
            };
            CpuTaskManager.getInstance().scheduleTask(task);
            // Set only after scheduling succeeds, so harvestStop cancels nothing if initialization
            // failed.
            started.set(true);
        } catch (Throwable e) {
            AgentLog.debug(AppUtils.newBuilderFromString("CpuModuleWrapper initModule error:").append(e.getMessage()).toString());
        }
    }

    @Override
    public void harvestStop() {
        if (started.get()) {
            CpuTaskManager.getInstance().cancelTask(task);
        }
    }

    @Override
    public void harvestRestart() {
        // Reads the config and collector set up by initModule, so it must follow a successful
        // initModule; a new task object replaces the cancelled one.
        task = new CpuTask(0L, config.getFrontCollectIntervalMillis()) {
            @Override
            public void run() {
                try {
                    AgentLog.debug("cpuTask--->CpuModuleWrapper initModule cpuOnlineConfigManager  run---->" + task.toString());
                    collector.scheduleCollection(collector, CpuModule.CpuModuleHolder.getInstance());
                } catch (Throwable e) {
                    AgentLog.debug(AppUtils.newBuilderFromString("CpuModuleWrapper updateCpuCollectTasks error:").append(e.getMessage()).toString());
                }
            }
        };
        CpuTaskManager.getInstance().scheduleTask(task);
        started.set(true);
    }

    /**
     * Synchronized so concurrent first calls create a single instance; the constructor already
     * creates the CpuDataCollector, so it exists before initModule.
     */
    public static synchronized CpuModuleWrapper getInstance() {
        if (instance == null) instance = new CpuModuleWrapper();
        return instance;
    }

    private CpuModuleWrapper() {
        collector = new CpuDataCollector();
    }

    public CpuTask getTask() {
        return task;
    }
    public CpuCollector getCpuData(){
        return cpuData;
    }
    public CpuActivityListener getActivityListener(){
        return activityListener;
    }

    /** Lifecycle listeners of the CPU monitor (CpuModule, CpuExceptionPolicy) register here. */
    public LifecycleDispatcher getLifecycleDispatcher() {
        return lifecycleDispatcher;
    }

    @Override
    public String getModuleData() {
        String info = "";
        try{
            if(cpuData != null){
                // Data is read before it is cleared; if formatting throws, reset is skipped and
                // the empty string is returned.
                info = cpuData.formatInfo();
                cpuData.reset();
            }
        }catch (Throwable e){
            AgentLog.debug(AppUtils.newBuilderFromString("CpuModuleWrapper getModuleData error:").append(e.getMessage()).toString());
            return "";
        }
        return info;
    }
    @Override

    public String getModuleName() {
        return "cpu";
    }


}
