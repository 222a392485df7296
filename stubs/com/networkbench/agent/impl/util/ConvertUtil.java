/* Stand-in for com.networkbench.agent.impl.util.ConvertUtil of the Tingyun APM agent. */
package com.networkbench.agent.impl.util;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import org.json.JSONObject;

public class ConvertUtil {
    public static byte[] toByteArray(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    public static JSONObject toJson(Map<String, Object> map) {
        return map == null ? new JSONObject() : new JSONObject(map);
    }
}
