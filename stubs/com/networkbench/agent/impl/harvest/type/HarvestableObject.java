/* Stand-in for com.networkbench.agent.impl.harvest.type.HarvestableObject of the Tingyun APM agent: harvested data sent as a JSON object. */
package com.networkbench.agent.impl.harvest.type;

import com.networkbench.com.google.gson.JsonElement;
import com.networkbench.com.google.gson.JsonObject;

public abstract class HarvestableObject {
    public abstract JsonObject asJsonObject();

    public JsonElement asJson() {
        return asJsonObject();
    }
}
