/*
 * Stand-in for com.networkbench.agent.impl.session.screen.NBSScreenShotController of the Tingyun APM
 * agent: screenshots for session replay. Replay never runs in this app (the agent is not started),
 * so no screenshot is taken.
 */
package com.networkbench.agent.impl.session.screen;

import android.view.View;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.Logger;

public class NBSScreenShotController {
    public enum ShotControllerType {
        SCREEN_SHOT_TYPE
    }

    private static final NBSScreenShotController SCREEN_SHOT = new NBSScreenShotController();

    public static NBSScreenShotController getShotController(ShotControllerType type) {
        return SCREEN_SHOT;
    }

    public void doShot(long time, Object gesture, View view) {
        if (!AgentConfig.getInstance().isEnabled()) {
            Logger.debug("NBSScreenShot", "replay off, no shot at " + time);
        }
    }
}
