/*
 * Stand-in for the Tingyun agent's shaded gson (com.networkbench.com.google.gson.JsonElement; no
 * registry serves the agent). A thin wrapper: every element holds a served gson element
 * (com.google.gson) that does the work.
 */
package com.networkbench.com.google.gson;

import com.google.gson.JsonNull;

public class JsonElement {
    final com.google.gson.JsonElement element;

    JsonElement(com.google.gson.JsonElement element) {
        this.element = element == null ? JsonNull.INSTANCE : element;
    }

    static JsonElement wrap(com.google.gson.JsonElement element) {
        if (element != null && element.isJsonObject()) {
            return new JsonObject(element.getAsJsonObject());
        }
        if (element != null && element.isJsonArray()) {
            return new JsonArray(element.getAsJsonArray());
        }
        return new JsonElement(element);
    }

    static com.google.gson.JsonElement unwrap(JsonElement element) {
        return element == null ? JsonNull.INSTANCE : element.element;
    }

    @Override
    public String toString() {
        return element.toString();
    }
}
