/* Stand-in for com.networkbench.agent.impl.session.screen.NBSBitmapBeansControl of the Tingyun APM agent: holds the agent session id (a random UUID per process). */
package com.networkbench.agent.impl.session.screen;

import java.util.UUID;

public class NBSBitmapBeansControl {
    private static final NBSBitmapBeansControl INSTANCE = new NBSBitmapBeansControl();
    private final String sessionId = UUID.randomUUID().toString();

    public static NBSBitmapBeansControl getInstance() {
        return INSTANCE;
    }

    public String getSessionId() {
        return sessionId;
    }

    /** The session id as it is after the latest refresh; sessions are not renewed here. */
    public String getSessionIdRefresh() {
        return sessionId;
    }
}
