/*
 * A name and value string pair serialized as a JSON object with name and value fields;
 * CommonAttributes holds a list of them.
 */
package com.networkbench.agent.impl.performance.coulometry.battery.metrics;

import com.networkbench.agent.impl.harvest.type.HarvestableObject;
import com.networkbench.com.google.gson.JsonObject;
import com.networkbench.com.google.gson.JsonPrimitive;

public class Attribute extends HarvestableObject {
    public String name;
    public String value;

    public Attribute(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public JsonObject asJsonObject() {
        JsonObject object = new JsonObject();

        object.add("name", new JsonPrimitive(name));
        object.add("value", new JsonPrimitive(value));

        return object;
    }
}
