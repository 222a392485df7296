/* Stand-in for com.networkbench.agent.impl.harvest.ApplicationInformation of the Tingyun APM agent. */
package com.networkbench.agent.impl.harvest;

import com.networkbench.agent.impl.privacy.AppVersionProvider;

public class ApplicationInformation {
    private final String channelId;

    public ApplicationInformation(String channelId) {
        this.channelId = channelId;
    }

    public String getAppVersion() {
        return AppVersionProvider.getAppVersion();
    }

    public String getChannelId() {
        return channelId;
    }
}
