/* Stand-in for the Tingyun agent's shaded gson JsonObject: wraps a served com.google.gson.JsonObject. */
package com.networkbench.com.google.gson;

public class JsonObject extends JsonElement {
    public JsonObject() {
        this(new com.google.gson.JsonObject());
    }

    JsonObject(com.google.gson.JsonObject object) {
        super(object);
    }

    public void add(String property, JsonElement value) {
        ((com.google.gson.JsonObject) element).add(property, unwrap(value));
    }

    /** A null value is stored as JSON null. */
    public void addProperty(String property, Object value) {
        ((com.google.gson.JsonObject) element).add(property,
                value == null ? com.google.gson.JsonNull.INSTANCE : JsonPrimitive.toGson(value));
    }
}
