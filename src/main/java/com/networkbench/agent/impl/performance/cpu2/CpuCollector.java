/*
 * Gathers CPU output for the harvest: error events go through CrashReporter and into a CpuSampler,
 * and CPU data becomes entries in a cpuMetrics PerformanceMetrics batch. init must run first,
 * since every add method returns early while its target is null. formatInfo joins the sampler text
 * with the metrics line, and reset clears both for the next period.
 */
package com.networkbench.agent.impl.performance.cpu2;

import com.networkbench.agent.impl.performance.cpu.data.ThreadCpuExceptionData;
import app.analytics.AppUtils;
import com.networkbench.agent.impl.core.AgentLog;
import com.networkbench.agent.impl.crash.CrashReporter;
import com.networkbench.agent.impl.performance.JsonProvider;
import com.networkbench.agent.impl.performance.PerformanceMetrics;
import com.networkbench.agent.impl.performance.cpu.sampling.CpuErrorEvent;
import com.networkbench.agent.impl.performance.cpu.sampling.CpuSampler;
import com.networkbench.agent.impl.util.AgentConfig;

public class CpuCollector {

    public PerformanceMetrics metrics;
    public CpuSampler sampler;

    public void init(int collectInterval) {
        // The same interval feeds both the sampler and the metrics batch, whose lines get the
        // otelMetric prefix.
        sampler = new CpuSampler(collectInterval);
        metrics = new PerformanceMetrics("cpuMetrics",collectInterval,"otelMetric");
    }


    public void reset() {
        if (sampler != null) {
            sampler.reset();
            sampler.flush();
        }
        if (metrics != null) {
            metrics.reset();
        }
    }

    /**
     * A thread CPU exception found by ThreadDetectState, reported as a CPU error event of its page
     * at the average rate.
     */
    public void accept(ThreadCpuExceptionData data) {
        if (data == null) {
            return;
        }
        addErrorEvent(new CpuErrorEvent(data.activityName, data.averageRate));
    }

    public void addErrorEvent(CpuErrorEvent errorEvent) {
        if (sampler == null || errorEvent == null) {
            return;
        }
        CrashReporter.recordError(AgentConfig.getInstance().getCrashContext(), errorEvent);
        AgentLog.debug("addErrorEvent" + errorEvent.asJsonObject());
        sampler.addEvent(errorEvent);
    }

    public void addCpuEventData(JsonProvider cpuData) {
        if (metrics == null || cpuData == null) {
            return;
        }
        AgentLog.debug(AppUtils.newBuilderFromString("addCpuEventData").append(cpuData.asJsonObject()).toString());

        // A bound method reference is stored instead of a built object, so asJsonObject runs on
        // cpuData whenever that reference is invoked, not at this point.
        metrics.getMetrics().addMetric(cpuData::asJsonObject);
    }



    public String formatInfo() {
        String rtString ="";
        if (sampler != null) {
            rtString = sampler.formatInfo();
        }
        // Sampler text comes first; when metrics is null or holds no entries, the result is the
        // sampler text alone.
        return metrics != null ? AppUtils.newBuilderFromString(rtString).append(metrics.formatInfo()).toString() : rtString;
    }

}
