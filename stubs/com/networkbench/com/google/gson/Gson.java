/*
 * Stand-in for the Tingyun agent's shaded com.networkbench.com.google.gson.Gson: hands the work to
 * the served com.google.gson.Gson; shaded elements inside the value are written as the JSON they
 * hold.
 */
package com.networkbench.com.google.gson;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonSerializer;
import java.lang.reflect.Type;

public class Gson {
    private final com.google.gson.Gson gson = new GsonBuilder()
            .registerTypeHierarchyAdapter(JsonElement.class,
                    (JsonSerializer<JsonElement>) (src, type, context) -> JsonElement.unwrap(src))
            .create();

    public JsonElement toJsonTree(Object src, Type typeOfSrc) {
        return JsonElement.wrap(gson.toJsonTree(src, typeOfSrc));
    }
}
