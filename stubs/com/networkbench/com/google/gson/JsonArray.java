/* Stand-in for the Tingyun agent's shaded gson JsonArray: wraps a served com.google.gson.JsonArray. */
package com.networkbench.com.google.gson;

public class JsonArray extends JsonElement {
    public JsonArray() {
        this(new com.google.gson.JsonArray());
    }

    JsonArray(com.google.gson.JsonArray array) {
        super(array);
    }

    public void add(JsonElement value) {
        ((com.google.gson.JsonArray) element).add(unwrap(value));
    }
}
