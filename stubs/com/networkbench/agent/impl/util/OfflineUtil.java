/* Stand-in for com.networkbench.agent.impl.util.OfflineUtil of the Tingyun APM agent: where the agent keeps its files. */
package com.networkbench.agent.impl.util;

import android.content.Context;

public class OfflineUtil {
    public String getCachePath() {
        Context context = AgentConfig.getInstance().getContext();
        return context == null ? "" : context.getCacheDir().getAbsolutePath();
    }

    public String getLogRootPath() {
        Context context = AgentConfig.getInstance().getContext();
        return context == null ? "" : context.getFilesDir().getAbsolutePath();
    }
}
