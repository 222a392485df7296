/* Stand-in for com.networkbench.agent.impl.module.AgentModule of the Tingyun APM agent: a module whose data goes out with each harvest. */
package com.networkbench.agent.impl.module;

import android.content.Context;
import com.networkbench.agent.impl.common.AgentConfigSection;
import com.networkbench.agent.impl.harvest.metric.manager.MetricManager;

public interface AgentModule {
    String getModuleData();

    String getModuleName();

    void harvestRestart();

    void harvestStop();

    void initModule(Context context, AgentConfigSection section, MetricManager metricManager, int interval);
}
