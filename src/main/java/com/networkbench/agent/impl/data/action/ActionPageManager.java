/*
 * Holds one process-wide map from real page names to alias names, reached through INSTANCE and
 * backed by a ConcurrentHashMap. registerAlias fills the map and stops accepting entries at 256.
 * The two lookups differ only when no alias exists: getAlias then returns "", while
 * resolvePageName returns the real name.
 */
package com.networkbench.agent.impl.data.action;

import com.networkbench.agent.impl.util.Logger;
import com.networkbench.agent.impl.util.StringUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ActionPageManager {
    private static final String TAG = "ActionPageManager";
    private static final int MAX_PAGE_ALIASES = 256;
    public static ActionPageManager INSTANCE = new ActionPageManager();
    private final Map<String, String> aliases;

    private ActionPageManager() {
        this.aliases = new ConcurrentHashMap();
    }

    public void registerAlias(String realPageName, String aliasName) {
        if ((StringUtils.isEmpty(realPageName)) || (StringUtils.isEmpty(aliasName))) {
            Logger.warning(TAG, "realPageName:" + realPageName + ", aliasName:" + aliasName);
            return;
        }
        // Once the map holds 256 entries, every call is dropped, including one that would only
        // replace the alias of a key that is already present.
        if (this.aliases.size() >= ActionPageManager.MAX_PAGE_ALIASES) {
            Logger.warning(TAG, "page alias is over flow");
            return;
        }
        this.aliases.put(realPageName, aliasName);
    }

    /**
     * Example: with nothing registered for "Main", getAlias("Main") returns "".
     */
    public String getAlias(String realPageName) {
        if (StringUtils.isEmpty(realPageName)) {
            return "";
        }

        if (!this.aliases.containsKey(realPageName)) {
            return "";
        }

        return this.aliases.get(realPageName);
    }

    /**
     * Example: with nothing registered for "Main", resolvePageName("Main") returns "Main"; after
     * registerAlias("Main", "Home") it returns "Home".
     */
    public String resolvePageName(String realPageName) {
        if (StringUtils.isEmpty(realPageName)) {
            return "";
        }

        if (!this.aliases.containsKey(realPageName)) {
            return realPageName;
        }

        return this.aliases.get(realPageName);
    }
}
