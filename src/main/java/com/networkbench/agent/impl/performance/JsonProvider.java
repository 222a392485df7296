/*
 * Lets a type supply its own Gson JsonObject form for reporting.
 */
package com.networkbench.agent.impl.performance;

import com.networkbench.com.google.gson.JsonObject;

public interface JsonProvider {
    public JsonObject asJsonObject();
}
