/*
 * A mutable name/value string pair serialized as a JSON object with name and value fields;
 * DataPoint uses it for its attributes.
 */
package com.networkbench.agent.impl.performance.coulometry.battery.metrics;

import com.networkbench.agent.impl.harvest.type.HarvestableObject;
import com.networkbench.com.google.gson.JsonObject;

public class NameValue extends HarvestableObject {
    private String name;
    private String value;

    public NameValue(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    @Override
    public JsonObject asJsonObject() {

        JsonObject object = new JsonObject();
        // addProperty writes a null name or value as JSON null.
        object.addProperty("name", name);
        object.addProperty("value", value);

        return object;
    }

    public String getValue() {
        return value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
