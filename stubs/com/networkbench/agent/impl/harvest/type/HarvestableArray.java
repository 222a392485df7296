/* Stand-in for com.networkbench.agent.impl.harvest.type.HarvestableArray of the Tingyun APM agent: harvested data sent as a JSON array. */
package com.networkbench.agent.impl.harvest.type;

import com.networkbench.com.google.gson.JsonArray;
import com.networkbench.com.google.gson.JsonElement;

public abstract class HarvestableArray {
    public abstract JsonArray asJsonArray();

    public JsonElement asJson() {
        return asJsonArray();
    }
}
