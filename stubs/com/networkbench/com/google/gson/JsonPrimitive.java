/*
 * Stand-in for the Tingyun agent's shaded gson JsonPrimitive: wraps a served
 * com.google.gson.JsonPrimitive, which rejects null like the served class does.
 */
package com.networkbench.com.google.gson;

public class JsonPrimitive extends JsonElement {
    public JsonPrimitive(Object value) {
        super(toGson(value));
    }

    static com.google.gson.JsonPrimitive toGson(Object value) {
        if (value instanceof Number) {
            return new com.google.gson.JsonPrimitive((Number) value);
        }
        if (value instanceof Boolean) {
            return new com.google.gson.JsonPrimitive((Boolean) value);
        }
        if (value instanceof Character) {
            return new com.google.gson.JsonPrimitive((Character) value);
        }
        return new com.google.gson.JsonPrimitive(value == null ? null : value.toString());
    }
}
