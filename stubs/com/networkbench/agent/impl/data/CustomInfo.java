/* Stand-in for com.networkbench.agent.impl.data.CustomInfo of the Tingyun APM agent: app-given extras attached to an error. */
package com.networkbench.agent.impl.data;

import com.networkbench.agent.impl.util.ConvertUtils;
import com.networkbench.agent.impl.util.PreferenceStore;
import com.networkbench.com.google.gson.JsonObject;

public class CustomInfo {
    private final PreferenceStore store;
    private final String sessionId;
    private final long time;

    public CustomInfo(PreferenceStore store, String sessionId, long time) {
        this.store = store;
        this.sessionId = sessionId;
        this.time = time;
    }

    public JsonObject asJsonObject() {
        JsonObject object = new JsonObject();
        object.addProperty("sid", sessionId);
        object.addProperty("time", store.getServerTimestamp(time));
        object.addProperty("extra", ConvertUtils.toAdditionalString(store.getAdditionalInfo(), true));
        return object;
    }
}
