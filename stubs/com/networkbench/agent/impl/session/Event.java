/* Stand-in for com.networkbench.agent.impl.session.Event of the Tingyun APM agent: a named session event with JSON attributes. */
package com.networkbench.agent.impl.session;

import com.networkbench.com.google.gson.JsonObject;

public class Event {
    private final String name;
    private final int type;
    private final JsonObject attributes;
    private final long timestamp = System.currentTimeMillis();

    public Event(String name, int type, JsonObject attributes) {
        this.name = name;
        this.type = type;
        this.attributes = attributes == null ? new JsonObject() : attributes;
    }

    public JsonObject getAttributes() {
        return attributes;
    }

    @Override
    public String toString() {
        return "Event{name=" + name + ", type=" + type + ", time=" + timestamp + ", attributes=" + attributes + "}";
    }
}
