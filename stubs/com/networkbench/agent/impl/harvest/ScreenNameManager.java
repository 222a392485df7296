/* Stand-in for com.networkbench.agent.impl.harvest.ScreenNameManager of the Tingyun APM agent: the screen in front. */
package com.networkbench.agent.impl.harvest;

import com.networkbench.agent.impl.data.action.ActionPageManager;

public class ScreenNameManager {
    public static String getCurrentActivityName() {
        return Harvest.currentActivity;
    }

    /** The alias registered for the current activity, or its name. */
    public static String getCurrentScreenName() {
        return ActionPageManager.INSTANCE.resolvePageName(Harvest.currentActivity);
    }
}
