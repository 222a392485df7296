/*
 * Static hooks that pass okhttp3 WebSocket events (pong read, message send, ping write) on to the
 * monitoring listener. Each hook returns early when collection is disabled or the target is null.
 * It then reads the private "listener" field of a RealWebSocket by reflection and forwards the
 * event only when that field holds an NBSWebSocketListener; any other listener is left alone.
 * Every Throwable is caught and logged, so no exception from a hook reaches the instrumented
 * socket code.
 */
package com.networkbench.agent.impl.instrumentation;

import com.networkbench.agent.impl.okhttp3.websocket.NBSWebSocketListener;
import com.networkbench.agent.impl.util.Logger;
import com.networkbench.agent.impl.util.ReflectUtils;
import com.networkbench.agent.impl.util.AgentConfig;

import okhttp3.WebSocketListener;
import okhttp3.internal.ws.RealWebSocket;

import okio.ByteString;

public class NBSRealWebSocketInstrumentation {

    private static final String TAG = "NBSRealWebSocketInstrumentation";

    /**
     * Read on every hook call, so a change in the global config applies to the very next event.
     */
    private static boolean isCollection() {
        return AgentConfig.getInstance().isCollectionEnabled();
    }

    public static void onReadPong(Object target, ByteString buffer) {
        try {
            if (!isCollection() || target == null) {
                return;
            }
            if (target instanceof RealWebSocket) {
                // A value that is not a WebSocketListener fails this cast and lands in the catch
                // block; a null value passes the cast but fails the instanceof check below.
                WebSocketListener field = (WebSocketListener) ReflectUtils.getFieldValue(target, "listener");
                if (field instanceof NBSWebSocketListener) {
                    NBSWebSocketListener listener = (NBSWebSocketListener) field;
                    listener.onReadPong(buffer);
                }
            }
        } catch (Throwable throwable) {
            Logger.error(TAG, "websocket onReadPong", throwable);
        }
    }

    /**
     * The payload and messageType go to the listener unchanged; this hook does not inspect them.
     */
    public static void send(Object target, ByteString writeBuffer, int messageType) {
        try {
            if (!isCollection() || target == null) {
                return;
            }
            if (target instanceof RealWebSocket) {
                WebSocketListener field = (WebSocketListener) ReflectUtils.getFieldValue(target, "listener");
                if (field instanceof NBSWebSocketListener) {
                    NBSWebSocketListener listener = (NBSWebSocketListener) field;
                    listener.send(writeBuffer, messageType);
                }
            }
        } catch (Throwable throwable) {
            Logger.error(TAG, "websocket send", throwable);
        }
    }

    /**
     * No payload is involved; only the fact that a ping frame was written is passed on.
     */
    public static void writePingFrame(Object target) {
        try {
            if (!isCollection() || target == null) {
                return;
            }
            if (target instanceof RealWebSocket) {
                WebSocketListener field = (WebSocketListener) ReflectUtils.getFieldValue(target, "listener");
                if (field instanceof NBSWebSocketListener) {
                    NBSWebSocketListener listener = (NBSWebSocketListener) field;
                    listener.writePingFrame();
                }
            }
        } catch (Throwable throwable) {
            Logger.error(TAG, "websocket send", throwable);
        }
    }
}
