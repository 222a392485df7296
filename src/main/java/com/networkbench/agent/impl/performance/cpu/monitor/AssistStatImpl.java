/*
 * Judges a CPU speed abnormal only when a shared 5-second sampling gate is open and the speed is
 * at or above the configured threshold. One instance exists per process, built from the
 * application context with the default configuration. It owns a starter, which start() triggers,
 * and a SampleGate, which both isAbnormalProcess and isSampleEnvironment consult.
 */
package com.networkbench.agent.impl.performance.cpu.monitor;

import android.content.Context;

import com.networkbench.agent.impl.log.AgentLog;
import com.networkbench.agent.impl.performance.cpu.api.AssistStat;
import com.networkbench.agent.impl.performance.cpu.config.AssistStatConfig;
import com.networkbench.agent.impl.performance.cpu.data.StatDetail;
import com.networkbench.agent.impl.performance.cpu.data.StatInfo;

/**
 * 辅助采集:
 * 处于采样环境时, cpu 速度达到门限值即判定为异常
 */
public class AssistStatImpl implements AssistStat {
    private static volatile AssistStatImpl instance;
    private SampleGate gate;
    private AssistStatStarter collector;
    private Context context;
    private AssistStatConfig config;

    /**
     * Only the first caller's context is used; contexts passed on later calls are ignored.
     */
    public static AssistStatImpl getInstance(Context context) {
        // The instance field is volatile, so this double-checked lock publishes the
        // instance safely.
        if (instance == null) {
            synchronized (AssistStatImpl.class) {
                if (instance == null)
                    instance = new AssistStatImpl(context);
            }
        }
        return instance;
    }

    private AssistStatImpl(Context context) {
        this(context, AssistStatConfig.DEFAULT);
    }

    @Override
    public final AssistStat start() {
        AgentLog.debug("AssistStatImp start");
        collector.start();
        return this;
    }

    private AssistStatImpl(Context context, AssistStatConfig cfg) {
        // The context must be non-null; the factory checks this before getInstance is reached.
        this.context = context.getApplicationContext();
        // A null configuration falls back to DEFAULT, so config is never null afterwards.
        this.config = cfg == null ? AssistStatConfig.DEFAULT : cfg;
        this.collector = new AssistStatStarter(this.context, this);
        this.gate = new SampleGate(this);
    }

    /**
     * Each call to gate.shouldSample() consumes the gate. If isSampleEnvironment or another
     * isAbnormalProcess call opened it at t=0, a call at t=3s returns false whatever the speed,
     * until 5 s have passed.
     */
    @Override
    public final boolean isAbnormalProcess(float cpuSpeed) {
        if (!gate.shouldSample()) {
            AgentLog.debug("isAbnormalProcess false, cpuSpeed " + cpuSpeed + ", not sample environment");
            return false;
        }
        return cpuSpeed >= config.cpuThreshold;
    }

    @Override
    public final StatDetail getStatDetail() {
        return null;
    }

    @Override
    public final AssistStatConfig getConfig() {
        return config;
    }

    @Override
    public final StatInfo newStatInfo() {
        return new StatInfo();
    }

    @Override
    public final boolean isSampleEnvironment() {
        return gate.shouldSample();
    }

    @Override
    public final void stop() {
        AgentLog.debug("AssistStatImp stop");
    }
}
