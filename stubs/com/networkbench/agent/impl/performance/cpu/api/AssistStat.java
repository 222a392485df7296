/* Stand-in for com.networkbench.agent.impl.performance.cpu.api.AssistStat of the Tingyun APM agent: judges whether the process's CPU use is abnormal. */
package com.networkbench.agent.impl.performance.cpu.api;

import com.networkbench.agent.impl.performance.cpu.config.AssistStatConfig;
import com.networkbench.agent.impl.performance.cpu.data.StatDetail;
import com.networkbench.agent.impl.performance.cpu.data.StatInfo;

public interface AssistStat {
    AssistStat start();

    void stop();

    boolean isAbnormalProcess(float cpuSpeed);

    boolean isSampleEnvironment();

    StatDetail getStatDetail();

    AssistStatConfig getConfig();

    StatInfo newStatInfo();
}
