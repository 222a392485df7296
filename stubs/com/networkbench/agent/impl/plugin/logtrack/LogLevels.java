/* Stand-in for com.networkbench.agent.impl.plugin.logtrack.LogLevels of the Tingyun APM agent: the log-upload callback; it logs the outcome. */
package com.networkbench.agent.impl.plugin.logtrack;

import com.networkbench.agent.impl.logtrack.SendLogCallback;
import com.networkbench.agent.impl.util.Logger;

class LogLevels implements SendLogCallback {
    @Override
    public void onLogSendCompleted(int statusCode, byte[] data) {
        Logger.debug("LogTrackWrapper", "log upload status " + statusCode + ", " + (data == null ? 0 : data.length) + " bytes back");
    }
}
