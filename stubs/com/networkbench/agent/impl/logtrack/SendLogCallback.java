/* Stand-in for com.networkbench.agent.impl.logtrack.SendLogCallback of the Tingyun APM agent: told how a log upload ended. */
package com.networkbench.agent.impl.logtrack;

public interface SendLogCallback {
    /** statusCode is the HTTP status, or -1 when the request failed; data is the response body. */
    void onLogSendCompleted(int statusCode, byte[] data);
}
