/* Stand-in for com.networkbench.agent.impl.harvest.process.LogTrackDataProcess of the Tingyun APM agent. */
package com.networkbench.agent.impl.harvest.process;

import com.networkbench.agent.impl.util.AgentConfig;

public class LogTrackDataProcess {
    /** Log upload address on the agent's server (its host comes with the agent session, so it is empty here). */
    public String getUploadUrl() {
        return "/uploadLogFile?token=" + AgentConfig.getInstance().getToken();
    }
}
