/*
 * One timestamped float sample with optional name/value attributes, serialized as an object with a
 * timestamp, a value and an attributes array in insertion order.
 */
package com.networkbench.agent.impl.performance.coulometry.battery.metrics;

import com.networkbench.agent.impl.harvest.type.HarvestableObject;
import com.networkbench.com.google.gson.JsonArray;
import com.networkbench.com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class DataPoint extends HarvestableObject {
    private long timestamp;
    private float value;

    /**
     * Starts empty and is replaced outright by setAttributes, after which addAttribute appends to
     * the caller's list.
     */
    private List<NameValue> attributes = new ArrayList<NameValue>();

    public DataPoint(long timestamp, float value) {
        this.timestamp = timestamp;
        this.value = value;
    }

    private JsonArray attributesAsJson() {
        JsonArray array = new JsonArray();

        for (NameValue attribute : attributes) {
            array.add(attribute.asJson());
        }

        return array;
    }

    public void addAttribute(NameValue attribute) {
        // Null attributes are ignored.
        if (attribute == null) {
            return;
        }
        attributes.add(attribute);
    }

    @Override
    public JsonObject asJsonObject() {
        JsonObject object = new JsonObject();

        object.addProperty("timestamp", timestamp);
        // The float value is written as a JSON number; getValue widens it to double.
        object.addProperty("value", value);
        object.add("attributes", attributesAsJson());

        return object;
    }

    public double getValue() {
        return value;
    }

    public List<NameValue> getAttributes() {
        return attributes;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public void setAttributes(List<NameValue> attributes) {
        this.attributes = attributes;
    }
}
