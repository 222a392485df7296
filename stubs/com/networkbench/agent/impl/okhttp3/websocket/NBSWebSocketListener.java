/*
 * Stand-in for com.networkbench.agent.impl.okhttp3.websocket.NBSWebSocketListener of the Tingyun APM
 * agent: the WebSocketListener that takes the frame notices of the agent's RealWebSocket hooks; it
 * only logs them.
 */
package com.networkbench.agent.impl.okhttp3.websocket;

import com.networkbench.agent.impl.util.Logger;
import okhttp3.WebSocketListener;
import okio.ByteString;

public class NBSWebSocketListener extends WebSocketListener {
    private static final String TAG = "NBSWebSocket";

    public void onReadPong(ByteString payload) {
        Logger.debug(TAG, "pong " + payload.size());
    }

    public void send(ByteString data, int messageType) {
        Logger.debug(TAG, "send type " + messageType + ", " + data.size() + " bytes");
    }

    public void writePingFrame() {
        Logger.debug(TAG, "ping");
    }
}
