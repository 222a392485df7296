/* Stand-in for com.networkbench.agent.impl.harvest.InitUrlConnection of the Tingyun APM agent: opens upload connections with the agent's headers. */
package com.networkbench.agent.impl.harvest;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class InitUrlConnection {
    private final String app;
    private final String userKey;
    private final String deviceId;

    public InitUrlConnection(String app, String userKey, String deviceId) {
        this.app = app;
        this.userKey = userKey;
        this.deviceId = deviceId;
    }

    public HttpURLConnection configureConnectionForLogTrack(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(20000);
        connection.setReadTimeout(30000);
        connection.setRequestProperty("X-App-Key", app);
        connection.setRequestProperty("X-User-Key", userKey);
        connection.setRequestProperty("X-Device-Id", deviceId);
        return connection;
    }
}
