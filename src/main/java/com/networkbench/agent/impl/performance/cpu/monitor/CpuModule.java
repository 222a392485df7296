/*
 * Singleton, created on first use, that holds the shared state for CPU sampling. Its
 * CpuCollectorState is built around an AssistStat and read by CpuDataCollector.scheduleCollection.
 * It also exposes the lifecycle dispatcher from CpuModuleWrapper and a sampling flag.
 */
package com.networkbench.agent.impl.performance.cpu.monitor;

import com.networkbench.agent.impl.performance.cpu2.CpuModuleWrapper;
import com.networkbench.agent.impl.performance.cpu.api.LifecycleDispatcher;
import com.networkbench.agent.impl.performance.cpu.collector.CpuCollectorState;
import com.networkbench.agent.impl.util.PreferenceStore;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * CPU采样业务类统筹类
 */
public class CpuModule {
    public static final class CpuModuleHolder{
        private static final CpuModule instance = new CpuModule();
        public static CpuModule getInstance(){
            return CpuModuleHolder.instance;
        }
    }

    public CpuCollectorState collectorState;
    private AssistStatImpl assistStat;
    public LifecycleDispatcher lifecycleDispatcher = CpuModuleWrapper.getInstance().getLifecycleDispatcher();
    public AtomicBoolean sampling = new AtomicBoolean(false);

    private CpuModule() {
        //CPU采样业务需要关注变化的环境
        try{
            // assistStat stays null if there is no context or creation throws; the collector state
            // is still built, with null.
            this.assistStat = AssistStatFactory.create(PreferenceStore.getInstance().getContext());
        }catch (Throwable e){
        }
        this.collectorState = new CpuCollectorState(assistStat);
    }

    public final boolean isEnabled(){
        return true;
    }



}
